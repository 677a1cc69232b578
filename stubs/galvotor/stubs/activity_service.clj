;; Stand-in for the remote activity service that these machines lack: a small HTTP server on
;; 127.0.0.1 that accepts POSTed JSON event bundles on any path and records them, in arrival order,
;; as {:path .. :bundle ..}. While the predicate in :fail? answers true for a parsed bundle, that
;; POST is answered 500 and not recorded.
(ns galvotor.stubs.activity-service
  (:require [clojure.data.json :as json]
            [galvotor.stubs.update-server :refer [respond!]])
  (:import (com.sun.net.httpserver HttpExchange HttpHandler HttpServer)
           (java.net InetSocketAddress)
           (java.util.concurrent ExecutorService Executors)))

(defn- handle! [bundles fail? ^HttpExchange ex]
  (let [bundle (json/read-str (slurp (.getRequestBody ex) :encoding "UTF-8") :key-fn keyword)]
    (if (@fail? bundle)
      (respond! ex 500 {:error "failing as asked"})
      (do (swap! bundles conj {:path (.getPath (.getRequestURI ex)) :bundle bundle})
          (respond! ex 201 {})))))

(defn start!
  "Starts the server; opts {:port N} (0 = any free port). Returns {:port :bundles :fail? ...}."
  [{:keys [port] :or {port 0}}]
  (let [bundles (atom [])
        fail? (atom (constantly false))
        server (HttpServer/create (InetSocketAddress. "127.0.0.1" (int port)) 0)
        executor (Executors/newCachedThreadPool)]
    (.createContext server "/" (reify HttpHandler (handle [_ ex] (handle! bundles fail? ex))))
    (.setExecutor server executor)
    (.start server)
    {:port (.getPort (.getAddress server)) :bundles bundles :fail? fail? :server server :executor executor}))

(defn stop!
  "Stops the server at once."
  [{:keys [^HttpServer server ^ExecutorService executor]}]
  (.stop server 0)
  (.shutdownNow executor))
