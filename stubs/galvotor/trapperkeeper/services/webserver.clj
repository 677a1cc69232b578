;; Stand-in for the outside service framework's web server service (:WebserverService):
;; a Jetty 12 server (ee8 servlets) serving ring handlers and servlets under path prefixes.
;; With ssl-cert, ssl-key and ssl-ca-cert (PEM files) and ssl-port in its settings it also serves
;; HTTPS on ssl-port, asking for a client certificate signed by that CA.
(ns galvotor.trapperkeeper.services.webserver
  (:require [clojure.java.io :as io]
            [clojure.string :as str]
            [clojure.tools.logging :as log]
            [galvotor.trapperkeeper.services :as tk]
            [galvotor.http.client.sync :as http]
            [galvotor.trapperkeeper.services.config :as config])
  (:import (galvotor.trapperkeeper.services Lifecycle ServiceDefinition)
           (java.io File InputStream)
           (java.net URLDecoder)
           (javax.servlet Servlet)
           (javax.servlet.http HttpServlet HttpServletRequest HttpServletResponse)
           (org.eclipse.jetty.ee8.servlet ServletContextHandler ServletHolder)
           (org.eclipse.jetty.server Handler Server ServerConnector)
           (org.eclipse.jetty.server.handler ContextHandler ContextHandlerCollection)
           (org.eclipse.jetty.util.ssl SslContextFactory$Server)))

(defn- decode [s] (URLDecoder/decode ^String s "UTF-8"))

(defn- query-params
  "String keys to a string, or a vector of strings when a name repeats."
  [query-string]
  (reduce (fn [m pair]
            (let [[k v] (str/split pair #"=" 2)
                  k (decode k)
                  v (decode (or v ""))]
              (if-let [old (get m k)]
                (assoc m k (if (vector? old) (conj old v) [old v]))
                (assoc m k v))))
          {}
          (remove str/blank? (str/split (or query-string "") #"&"))))

(defn- ring-request [^HttpServletRequest req]
  (let [params (query-params (.getQueryString req))]
    {:server-port (.getServerPort req)
     :server-name (.getServerName req)
     :remote-addr (.getRemoteAddr req)
     :uri (.getRequestURI req)
     :query-string (.getQueryString req)
     :scheme (keyword (.getScheme req))
     :protocol (.getProtocol req)
     :request-method (keyword (str/lower-case (.getMethod req)))
     :headers (into {} (for [name (enumeration-seq (.getHeaderNames req))]
                         [(str/lower-case name)
                          (str/join "," (enumeration-seq (.getHeaders req name)))]))
     :content-type (.getContentType req)
     :content-length (let [n (.getContentLengthLong req)] (when (>= n 0) n))
     :character-encoding (.getCharacterEncoding req)
     :ssl-client-cert (first (.getAttribute req "javax.servlet.request.X509Certificate"))
     :query-params params
     :params params
     :body (.getInputStream req)}))

(defn- write-response [^HttpServletResponse resp {:keys [status headers body]}]
  (.setStatus resp (or status 200))
  (doseq [[k v] headers
          v (if (coll? v) v [v])]
    (.addHeader resp (name k) (str v)))
  (when (and (string? body) (nil? (.getCharacterEncoding resp)))
    (.setCharacterEncoding resp "UTF-8"))
  (cond
    (string? body) (doto (.getWriter resp) (.write ^String body) (.flush))
    (instance? InputStream body) (with-open [in ^InputStream body] (io/copy in (.getOutputStream resp)))
    (instance? File body) (io/copy ^File body (.getOutputStream resp))
    (seq? body) (let [w (.getWriter resp)] (doseq [s body] (.write w (str s))) (.flush w))
    (nil? body) nil
    :else (throw (IllegalStateException. (str "Unsupported ring body: " (class body))))))

(defn- ring-servlet [handler]
  (proxy [HttpServlet] []
    (service [^HttpServletRequest req ^HttpServletResponse resp]
      (write-response resp (handler (ring-request req))))))

(defn- add-context! [svc ^Servlet servlet path]
  (let [^ContextHandlerCollection coll (:handlers (tk/service-context svc))
        path (str/replace path #"/+$" "")
        ctx (doto (ServletContextHandler.)
              (.setContextPath (if (= "" path) "/" path))
              (.setAllowNullPathInfo true)
              (.addServlet (ServletHolder. servlet) "/*"))
        ^Handler core (.get ctx)]
    (.addHandler coll core)
    (when (.isStarted coll)
      (.start core)
      (.mapContexts coll))
    (log/debugf "Mounted a handler at %s" (if (= "" path) "/" path))
    nil))

(defn add-ring-handler
  "Serves the ring handler under the path prefix; it sees the full :uri."
  [svc handler path]
  (add-context! svc (ring-servlet handler) path))

(defn add-servlet-handler
  "Serves the servlet under the path prefix."
  [svc servlet path]
  (add-context! svc servlet path))

(defn get-route
  "The route of service from the web-router-service settings: a path, or a map with :route."
  [svc service]
  (let [route (config/get-in-config svc [:web-router-service service])]
    (cond
      (string? route) route
      (map? route) (:route route)
      :else (throw (ex-info (str "No route for " service " in web-router-service settings")
                            {:service service})))))

(defn bound-port
  "The port the running server listens on (useful when the settings ask for port 0)."
  [svc]
  (.getLocalPort ^ServerConnector (first (.getConnectors ^Server (:server (tk/service-context svc))))))

(def webserver-service
  (reify
    ServiceDefinition
    (service_def_id [_] :WebserverService)
    (service_map [_] {:service-id :WebserverService :dependencies [:ConfigService] :optional-dependencies []})
    Lifecycle
    (init [_ context] (assoc context :handlers (ContextHandlerCollection. (make-array ContextHandler 0))))
    (start [this context]
      (let [{:keys [host port ssl-host ssl-port] :as settings} (config/get-in-config this [:webserver])
            server (Server.)
            connector (fn [^ServerConnector c host port]
                        (.addConnector server (doto c (.setHost host) (.setPort (int port)))))]
        (when (or port (not ssl-port))
          (connector (ServerConnector. server) host (or port 8080)))
        (when ssl-port
          (connector (ServerConnector. server (doto (SslContextFactory$Server.)
                                                (.setSslContext (http/ssl-context settings))
                                                (.setNeedClientAuth true)))
                     (or ssl-host host) ssl-port))
        (.setHandler server ^Handler (:handlers context))
        (.start server)
        (doseq [^ServerConnector c (.getConnectors server)]
          (log/infof "Web server listening on %s:%d" (.getHost c) (.getLocalPort c)))
        (assoc context :server server)))
    (stop [_ context]
      (when-let [^Server server (:server context)]
        (.stop server))
      (dissoc context :server))))
