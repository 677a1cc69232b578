;; Stand-in for the update server that the analytics service's update check asks, which these
;; machines lack: a small HTTP server on 127.0.0.1 that answers a GET with the latest version, the
;; message and the link of its own settings, and whether that version is newer than the one asked
;; about (query parameter `version`). It records each request's query parameters.
(ns galvotor.stubs.update-server
  (:require [clojure.data.json :as json]
            [clojure.string :as str])
  (:import (com.sun.net.httpserver HttpExchange HttpHandler HttpServer)
           (java.net InetSocketAddress URLDecoder)))

(defn query-params
  "The decoded parameters of a raw query string."
  [raw]
  (into {} (for [pair (str/split (or raw "") #"&")
                 :let [[k v] (str/split pair #"=" 2)]
                 :when (seq k)]
             [(URLDecoder/decode k "UTF-8") (URLDecoder/decode (or v "") "UTF-8")])))

(defn respond!
  "Answers the exchange with status and body written as JSON."
  [^HttpExchange ex status body]
  (let [bytes (.getBytes (json/write-str body) "UTF-8")]
    (.add (.getResponseHeaders ex) "Content-Type" "application/json")
    (.sendResponseHeaders ex status (alength bytes))
    (with-open [out (.getResponseBody ex)] (.write out bytes))))

(defn- version-parts [v]
  (mapv #(Long/parseLong %) (re-seq #"\d+" (or v ""))))

(defn- newer? [latest asked]
  (let [[a b] (map version-parts [latest asked])
        n (max (count a) (count b))
        pad #(into % (repeat (- n (count %)) 0))]
    (pos? (compare (pad a) (pad b)))))

(defn start!
  "Starts the server; opts {:port N :version V :message M :link L} (port 0 = any free port).
  Returns {:port :requests ...}."
  [{:keys [port version message link] :or {port 0}}]
  (let [requests (atom [])
        server (HttpServer/create (InetSocketAddress. "127.0.0.1" (int port)) 0)]
    (.createContext server "/" (reify HttpHandler
                                 (handle [_ ex]
                                   (let [params (query-params (.getRawQuery (.getRequestURI ^HttpExchange ex)))]
                                     (swap! requests conj params)
                                     (respond! ex 200 {:version version :message message :link link
                                                       :newer (newer? version (params "version"))})))))
    (.start server)
    {:port (.getPort (.getAddress server)) :requests requests :server server}))

(defn stop!
  "Stops the server at once."
  [{:keys [^HttpServer server]}]
  (.stop server 0))
