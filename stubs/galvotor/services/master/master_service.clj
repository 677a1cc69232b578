;; Stand-in for the master host (:MasterService): the Ruby master that compiles agents' catalogs
;; is not rebuilt. It keeps the action collectors registered with it and, through collect-action,
;; lets a test or a try call them as the master does when it acts on a host.
(ns galvotor.services.master.master-service
  (:require [galvotor.trapperkeeper.services :as tk])
  (:import (galvotor.trapperkeeper.services Lifecycle ServiceDefinition)))

(defn register-action-collector
  "Adds f, called as (f type target details) for each action the master takes on a host."
  [svc f]
  (swap! (:collectors (tk/service-context svc)) conj f))

(defn collect-action
  "Calls the registered action collectors with an action, as the master does; details is the
  Java map the Ruby side hands over."
  [svc type target details]
  (doseq [f @(:collectors (tk/service-context svc))]
    (f type target details)))

(def master-service
  (reify
    ServiceDefinition
    (service_def_id [_] :MasterService)
    (service_map [_] {:service-id :MasterService :dependencies [] :optional-dependencies []})
    Lifecycle
    (init [_ context] (assoc context :collectors (atom [])))
    (start [_ context] context)
    (stop [_ context] context)))
