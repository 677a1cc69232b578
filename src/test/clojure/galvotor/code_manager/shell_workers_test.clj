(ns galvotor.code-manager.shell-workers-test
  (:require [clojure.java.io :as io]
            [clojure.test :refer [deftest is testing]]
            [galvotor.code-manager.deploys :as deploys]
            [galvotor.code-manager.services :as services]
            [galvotor.code-manager.shell-workers :as sw])
  (:import (org.joda.time DateTime)
           (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)))

(defn- context [pool-size]
  (let [config {:deploy-pool-size pool-size
                :cachedir (str (Files/createTempDirectory "cm-cache" (make-array FileAttribute 0)))}]
    {:config config :deploys (atom {}) :metrics {} :shell-workers (sw/init-pool config)}))

(defn- blocking-deploy-fn
  "Deploys by waiting for release; records the environments started, and leaves a file in the
  worker's cache directory."
  [{:keys [config deploys]} started release]
  (fn [{:keys [id name] :as job}]
    (let [cache (io/file (sw/cachedir-for-worker config (.getName (Thread/currentThread))) "repo")]
      (io/make-parents cache)
      (spit cache name))
    (swap! started conj name)
    @release
    (deploys/assoc-in-deploy id [:status] :complete deploys)
    (deploys/deliver-done! job)))

(defn- wait-for [pred]
  (loop [n 0]
    (cond (pred) true
          (< n 250) (do (Thread/sleep 20) (recur (inc n)))
          :else false)))

(defn- queue! [ctx env deploy-fn]
  (sw/enqueue-execute ctx env deploy-fn :environment (fn [_])))

(deftest one-job-per-environment-test
  (let [{:keys [deploys shell-workers] :as ctx} (context 2)
        [pool worker-state] shell-workers
        started (atom [])
        release (promise)
        deploy-fn (blocking-deploy-fn ctx started release)]
    (try
      (let [first-a (queue! ctx "a" deploy-fn)]
        (is (wait-for #(= ["a"] @started)))
        (testing "while one worker deploys a, a new request for a is queued and the idle worker leaves it"
          (let [second-a (queue! ctx "a" deploy-fn)
                third-a (queue! ctx "a" deploy-fn)]
            (is (not= (:id first-a) (:id second-a)))
            (is (= (:id second-a) (:id third-a)))
            (is (= 2 (count @deploys)))
            (Thread/sleep 100)
            (is (= ["a"] @started))
            (is (= ["a"] (keys (:queue @worker-state))))
            (is (= :queued (:status (deploys/get-deploy deploys (:id second-a)))))
            (testing "and the other environment is taken at once"
              (queue! ctx "b" deploy-fn)
              (is (wait-for #(= ["a" "b"] @started))))
            (deliver release true)
            (is (every? #(deref (:done %) 5000 false) (vals @deploys)))
            (is (= ["a" "b" "a"] @started))
            (is (every? #(= :complete (:status %)) (vals @deploys))))))
      (finally (deliver release true) (sw/shutdown-pool pool worker-state deploys 5000)))))

(deftest shutdown-fails-queued-deploys-test
  (let [{:keys [config deploys shell-workers] :as ctx} (context 1)
        [pool worker-state] shell-workers
        started (atom [])
        release (promise)
        deploy-fn (blocking-deploy-fn ctx started release)
        a (queue! ctx "a" deploy-fn)
        _ (wait-for #(= ["a"] @started))
        b (queue! ctx "b" deploy-fn)
        stopped (future (sw/shutdown-pool pool worker-state deploys 5000))]
    (is (deref (:done b) 5000 false))
    (let [failed (deploys/get-deploy deploys (:id b))]
      (is (= :failed (:status failed)))
      (is (= [sw/shutdown-error] (:errors failed)))
      (is (realized? (:synced failed))))
    (is (empty? (:queue @worker-state)))
    (deliver release true)
    (deref stopped 5000 nil)
    (testing "the running deploy finishes, and the worker's cache goes with its thread"
      (is (= :complete (:status (deploys/get-deploy deploys (:id a)))))
      (is (= ["a"] @started))
      (is (.isTerminated pool))
      (is (wait-for #(empty? (.list (io/file (:cachedir config)))))))))

(deftest finished-deploys-collected-after-ttl-test
  (let [deploys (atom {})
        add! (fn [status hours-ago]
               (:id (deploys/add-deploy! deploys (assoc (deploys/new-deploy :environment "a") :status status
                                                        :queued-at (.minusHours (DateTime.) hours-ago)))))
        [_ _ running fresh] [(add! :complete 2) (add! :failed 2) (add! :deploying 2) (add! :complete 0)]]
    (services/collect-garbage! deploys 3600000)
    (is (= #{running fresh} (set (keys @deploys))))))
