;; Stand-in for the outside service framework's status service (:StatusService):
;; services register a status function; GET /status/v1/services[/NAME]?level=... answers JSON.
(ns galvotor.trapperkeeper.services.status
  (:require [clojure.data.json :as json]
            [clojure.string :as str]
            [clojure.tools.logging :as log]
            [galvotor.trapperkeeper.services :as tk]
            [galvotor.trapperkeeper.services.webserver :as web])
  (:import (galvotor.trapperkeeper.services Lifecycle ServiceDefinition)
           (java.lang.management ManagementFactory)))

(defn register-status
  "Registers status-fn (level keyword -> {:state :status}) under service-name."
  [svc service-name version status-version status-fn]
  (swap! (:registry (tk/service-context svc)) assoc service-name
         {:service_version version :service_status_version status-version :status-fn status-fn}))

(defn- jvm-status
  "The status service's own status: at debug level, the JVM's heap and up-time."
  [level]
  {:state :running
   :status (when (= :debug level)
             (let [heap (.getHeapMemoryUsage (ManagementFactory/getMemoryMXBean))]
               {:experimental {:jvm-metrics {:heap-memory {:used (.getUsed heap) :max (.getMax heap)}
                                             :up-time-ms (.getUptime (ManagementFactory/getRuntimeMXBean))}}}))})

(defn- service-status [level {:keys [status-fn] :as entry}]
  (let [{:keys [state status alerts]} (try (status-fn level)
                                           (catch Exception e
                                             (log/error e "Status callback failed")
                                             {:state :unknown :status (.getMessage e)}))]
    (-> (dissoc entry :status-fn)
        (assoc :detail_level level :state (or state :unknown) :status status :active_alerts (vec alerts)))))

(defn- json-response [body]
  {:status (if (every? #(= :running (:state %)) (vals body)) 200 503)
   :headers {"Content-Type" "application/json; charset=utf-8"}
   :body (json/write-str body)})

(defn- status-handler [registry]
  (fn [{:keys [uri params]}]
    (let [level (keyword (get params "level" "info"))
          [_ svc-name] (re-find #"^/status/v1/services/?([^/]*)$" uri)]
      (cond
        (not (#{:critical :info :debug} level)) {:status 400 :body (str "Invalid level: " (name level))}
        (nil? svc-name) {:status 404 :body "Not found"}
        (str/blank? svc-name) (json-response (into {} (for [[n e] @registry] [n (service-status level e)])))
        :else (if-let [e (get @registry svc-name)]
                (let [s (service-status level e)]
                  (assoc (json-response {svc-name s}) :body (json/write-str (assoc s :service_name svc-name))))
                {:status 404 :body (str "No status for " svc-name)})))))

(def status-service
  (reify
    ServiceDefinition
    (service_def_id [_] :StatusService)
    (service_map [_] {:service-id :StatusService :dependencies [:ConfigService :WebserverService] :optional-dependencies []})
    Lifecycle
    (init [this context]
      (let [registry (atom {"status-service" {:service_version "1" :service_status_version 1 :status-fn jvm-status}})]
        (web/add-ring-handler (tk/get-service this :WebserverService) (status-handler registry) "/status")
        (assoc context :registry registry)))
    (start [_ context] context)
    (stop [_ context] context)))
