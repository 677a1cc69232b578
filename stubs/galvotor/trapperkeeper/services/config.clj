;; Stand-in for the outside service framework's configuration service (:ConfigService).
(ns galvotor.trapperkeeper.services.config
  (:require [galvotor.trapperkeeper.services :as tk])
  (:import (galvotor.trapperkeeper.services Lifecycle ServiceDefinition)))

(defn get-config
  "The whole settings map of svc's app."
  [svc]
  (:config (tk/app-of svc)))

(defn get-in-config
  "The setting at the key path ks, or default."
  ([svc ks] (get-in (get-config svc) ks))
  ([svc ks default] (get-in (get-config svc) ks default)))

(def config-service
  (reify
    ServiceDefinition
    (service_def_id [_] :ConfigService)
    (service_map [_] {:service-id :ConfigService :dependencies [] :optional-dependencies []})
    Lifecycle
    (init [_ context] context)
    (start [_ context] context)
    (stop [_ context] context)))
