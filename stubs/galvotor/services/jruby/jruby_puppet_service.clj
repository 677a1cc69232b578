;; Stand-in for the host's JRuby pool (:JRubyPuppetService): the Ruby master instances that run on
;; JRuby are not rebuilt. The pool holds `jruby-puppet.max-active-instances` instances (default 1);
;; an instance answers a ring request as the master's request handling would, here with 200 and
;; what it was asked (instance id, method, path, query), timed by the profiler the host was given.
(ns galvotor.services.jruby.jruby-puppet-service
  (:require [clojure.data.json :as json]
            [galvotor.trapperkeeper.services :as tk]
            [galvotor.trapperkeeper.services.config :as config])
  (:import (galvotor.trapperkeeper.services Lifecycle ServiceDefinition)
           (java.util.concurrent LinkedBlockingDeque TimeUnit)))

(defn borrow-instance
  "Takes a free instance, waiting up to timeout-ms; nil when none became free."
  [svc timeout-ms]
  (let [{:keys [pool counts]} (tk/service-context svc)]
    (swap! counts update :requested inc)
    (when-let [instance (.pollFirst ^LinkedBlockingDeque pool timeout-ms TimeUnit/MILLISECONDS)]
      (swap! counts update :borrowed inc)
      instance)))

(defn return-instance
  "Puts a borrowed instance back in the pool."
  [svc instance]
  (let [{:keys [pool counts]} (tk/service-context svc)]
    (swap! counts update :returned inc)
    (.putFirst ^LinkedBlockingDeque pool instance)))

(defn pool-state
  "The pool's size, free instances and request, borrow and return counts."
  [svc]
  (let [{:keys [pool size counts]} (tk/service-context svc)]
    (assoc @counts :size size :free (.size ^LinkedBlockingDeque pool))))

(defn set-profiler
  "Gives the instances profiler, called as (profiler metric-id f) around each request."
  [svc profiler]
  (reset! (:profiler (tk/service-context svc)) profiler))

(defn handle-request
  "What the Ruby master of instance answers to the ring request."
  [svc instance {:keys [request-method uri query-string]}]
  (let [answer #(hash-map :status 200 :headers {"content-type" "application/json"}
                          :body (json/write-str {:instance (:id instance) :method request-method
                                                 :path uri :query query-string}))
        profiler @(:profiler (tk/service-context svc))]
    (if profiler
      (profiler ["http" (name request-method)] answer)
      (answer))))

(def jruby-puppet-service
  (reify
    ServiceDefinition
    (service_def_id [_] :JRubyPuppetService)
    (service_map [_] {:service-id :JRubyPuppetService :dependencies [:ConfigService] :optional-dependencies []})
    Lifecycle
    (init [this context]
      (let [size (config/get-in-config (tk/get-service this :ConfigService) [:jruby-puppet :max-active-instances] 1)]
        (assoc context :size size :pool (LinkedBlockingDeque. ^java.util.Collection (map #(hash-map :id %) (range size)))
               :counts (atom {:requested 0 :borrowed 0 :returned 0}) :profiler (atom nil))))
    (start [_ context] context)
    (stop [_ context] context)))
