;; Stand-in for the remote CA that the reverse proxy forwards to: a small HTTP server on 127.0.0.1
;; that answers each request 200 with a JSON echo of what it got (method, path, query, headers).
(ns galvotor.stubs.ca-echo
  (:require [galvotor.stubs.update-server :as update-server])
  (:import (com.sun.net.httpserver HttpExchange HttpHandler HttpServer)
           (java.net InetSocketAddress)))

(defn- echo! [^HttpExchange ex]
  (let [uri (.getRequestURI ex)]
    (update-server/respond! ex 200 {:method (.getRequestMethod ex) :path (.getPath uri) :query (.getRawQuery uri)
                                    :headers (into {} (for [[k vs] (.getRequestHeaders ex)]
                                                        [(.toLowerCase ^String k) (first vs)]))})))

(defn start!
  "Starts the server; opts {:port N} (0 = any free port). Returns {:port :server}."
  [{:keys [port] :or {port 0}}]
  (let [server (HttpServer/create (InetSocketAddress. "127.0.0.1" (int port)) 0)]
    (.createContext server "/" (reify HttpHandler (handle [_ ex] (echo! ex))))
    (.start server)
    {:port (.getPort (.getAddress server)) :server server}))

(defn stop!
  "Stops the server at once."
  [{:keys [^HttpServer server]}]
  (.stop server 0))
