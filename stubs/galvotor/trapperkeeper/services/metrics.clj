;; Stand-in for the outside service framework's metrics service (:MetricsService):
;; one Dropwizard MetricRegistry per domain.
(ns galvotor.trapperkeeper.services.metrics
  (:require [galvotor.trapperkeeper.services :as tk]
            [galvotor.trapperkeeper.services.config :as config])
  (:import (com.codahale.metrics MetricRegistry)
           (galvotor.trapperkeeper.services Lifecycle ServiceDefinition)))

(defn get-metrics-registry
  "The registry of domain (:default when not given), made on first use."
  ([svc] (get-metrics-registry svc :default))
  ([svc domain]
   (let [registries (:registries (tk/service-context svc))]
     (or (get @registries domain)
         (get (swap! registries #(if (% domain) % (assoc % domain (MetricRegistry.)))) domain)))))

(defn get-server-id
  "The server id from the [:metrics :server-id] setting, else \"localhost\"."
  [svc]
  (config/get-in-config svc [:metrics :server-id] "localhost"))

(def metrics-service
  (reify
    ServiceDefinition
    (service_def_id [_] :MetricsService)
    (service_map [_] {:service-id :MetricsService :dependencies [:ConfigService] :optional-dependencies []})
    Lifecycle
    (init [_ context] (assoc context :registries (atom {})))
    (start [_ context] context)
    (stop [_ context] context)))
