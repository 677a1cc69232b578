;; Stand-in for the host-action collector server, a host these machines lack: a small HTTP server
;; on 127.0.0.1. Its licence endpoint always refuses; it records the events posted to it.
(ns galvotor.stubs.host-action-collector
  (:require [clojure.data.json :as json]
            [galvotor.stubs.update-server :refer [respond!]])
  (:import (com.sun.net.httpserver HttpExchange HttpHandler HttpServer)
           (java.net InetSocketAddress)))

(defn- handler [f]
  (reify HttpHandler
    (handle [_ exchange] (f exchange))))

(defn start!
  "Starts the server on 127.0.0.1 at :port (0: any free port). The map it returns holds :port,
   :license-requests (an atom of the times, in ms, of each licence request), :events (an atom of
   the bodies posted to add-events) and :fail-events? (an atom: when true, add-events answers 503)."
  [{:keys [port] :or {port 0}}]
  (let [server (HttpServer/create (InetSocketAddress. "127.0.0.1" (int port)) 0)
        license-requests (atom [])
        events (atom [])
        fail-events? (atom false)]
    (.createContext server "/license/v1/current"
                    (handler (fn [exchange]
                               (swap! license-requests conj (System/currentTimeMillis))
                               (respond! exchange 403 {:error "license-refused"
                                                       :msg "This stand-in holds no license."}))))
    (.createContext server "/v1/command/add-events"
                    (handler (fn [^HttpExchange exchange]
                               (if @fail-events?
                                 (respond! exchange 503 {:error "unavailable"})
                                 (do (swap! events conj (json/read-str (slurp (.getRequestBody exchange)) :key-fn keyword))
                                     (respond! exchange 200 {}))))))
    (.start server)
    {:port (.getPort (.getAddress server))
     :server server
     :license-requests license-requests
     :events events
     :fail-events? fail-events?}))

(defn stop! [{:keys [^HttpServer server]}]
  (.stop server 0))
