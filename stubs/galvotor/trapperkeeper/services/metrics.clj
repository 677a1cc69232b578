;; Stand-in for the outside service framework's metrics service (:MetricsService):
;; a Dropwizard MetricRegistry.
(ns galvotor.trapperkeeper.services.metrics
  (:require [galvotor.trapperkeeper.services :as tk])
  (:import (com.codahale.metrics MetricRegistry)
           (galvotor.trapperkeeper.services Lifecycle ServiceDefinition)))

(defn get-metrics-registry
  "The registry that the services' metrics go in."
  [svc]
  (:registry (tk/service-context svc)))

(def metrics-service
  (reify
    ServiceDefinition
    (service_def_id [_] :MetricsService)
    (service_map [_] {:service-id :MetricsService :dependencies [] :optional-dependencies []})
    Lifecycle
    (init [_ context] (assoc context :registry (MetricRegistry.)))
    (start [_ context] context)
    (stop [_ context] context)))
