;; Stand-in for the analytics receiver that the code manager's deploy analytics and the analytics
;; service's check-ins post to, which these machines lack: a small HTTP server on 127.0.0.1 that
;; accepts POSTed JSON events on any path and records them, in arrival order, as
;; {:path .. :query .. :event ..}, logging each.
(ns galvotor.stubs.analytics-receiver
  (:require [clojure.data.json :as json]
            [clojure.tools.logging :as log])
  (:import (com.sun.net.httpserver HttpExchange HttpHandler HttpServer)
           (java.net InetSocketAddress)
           (java.util.concurrent ExecutorService Executors)))

(defn- handle! [events ^HttpExchange ex]
  (let [uri (.getRequestURI ex)
        event (json/read-str (slurp (.getRequestBody ex) :encoding "UTF-8"))]
    (swap! events conj {:path (.getPath uri) :query (.getQuery uri) :event event})
    (log/info "Analytics receiver stand-in got at" (.getPath uri) (json/write-str event))
    (.sendResponseHeaders ex 204 -1)
    (.close ex)))

(defn start!
  "Starts the server; opts {:port N} (0 = any free port). Returns {:port :events ...}."
  [{:keys [port] :or {port 0}}]
  (let [events (atom [])
        server (HttpServer/create (InetSocketAddress. "127.0.0.1" (int port)) 0)
        executor (Executors/newCachedThreadPool)]
    (.createContext server "/" (reify HttpHandler (handle [_ ex] (handle! events ex))))
    (.setExecutor server executor)
    (.start server)
    {:port (.getPort (.getAddress server)) :events events :server server :executor executor}))

(defn stop!
  "Stops the server at once."
  [{:keys [^HttpServer server ^ExecutorService executor]}]
  (.stop server 0)
  (.shutdownNow executor))
