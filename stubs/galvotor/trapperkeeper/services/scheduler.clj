;; Stand-in for the outside service framework's scheduler service (:SchedulerService):
;; jobs on a ScheduledExecutorService, kept by group so that a group can be stopped.
(ns galvotor.trapperkeeper.services.scheduler
  (:require [clojure.tools.logging :as log]
            [galvotor.trapperkeeper.services :as tk])
  (:import (galvotor.trapperkeeper.services Lifecycle ServiceDefinition)
           (java.util.concurrent Executors Future ScheduledExecutorService TimeUnit)))

(defn- job [f]
  (fn []
    (try (f)
         (catch Throwable e (log/error e "Scheduled job failed")))))

(defn- add-job! [svc group-id schedule]
  (let [{:keys [^ScheduledExecutorService executor jobs]} (tk/service-context svc)
        fut (schedule executor)]
    (swap! jobs update group-id (fnil conj []) fut)
    fut))

(defn interspaced
  "Runs f now and then again n ms after each run ends, until its group is stopped."
  [svc n f group-id]
  (add-job! svc group-id #(.scheduleWithFixedDelay ^ScheduledExecutorService % ^Runnable (job f) 0 (long n) TimeUnit/MILLISECONDS)))

(defn stop-jobs
  "Cancels every job of group-id, interrupting a running one."
  [svc group-id]
  (let [{:keys [jobs]} (tk/service-context svc)
        [old _] (swap-vals! jobs dissoc group-id)]
    (doseq [^Future fut (get old group-id)]
      (.cancel fut true))))

(def scheduler-service
  (reify
    ServiceDefinition
    (service_def_id [_] :SchedulerService)
    (service_map [_] {:service-id :SchedulerService :dependencies [] :optional-dependencies []})
    Lifecycle
    (init [_ context]
      (assoc context :executor (Executors/newScheduledThreadPool 4) :jobs (atom {})))
    (start [_ context] context)
    (stop [_ context]
      (.shutdownNow ^ScheduledExecutorService (:executor context))
      context)))
