(ns galvotor.puppetserver.ca.crl-writer-test
  (:require [clojure.test :refer [deftest is testing]]
            [galvotor.puppetserver.ca.crl-writer :as writer])
  (:import (galvotor.services.protocols.ca_storage CaStorageService)))

(defn- storage
  "A storage with pending serials whose writer lock is busy or free; records what is compacted."
  [pending busy? compacted]
  (reify CaStorageService
    (pending_revoked_serials [_] pending)
    (try_with_crl_writer_lock [_ f] (if busy? :crl-writer-lock-busy (f)))
    (mark_pending_revocations_published_BANG_ [_ serials] (swap! compacted conj serials))))

(deftest regenerate-once-rules
  (let [regenerate! (var-get #'writer/regenerate-once!)]
    (testing "no pending work: regenerate-fn is not run"
      (let [compacted (atom [])]
        (regenerate! (storage #{} false compacted) (fn [_] (throw (AssertionError. "ran"))))
        (is (= [] @compacted))))
    (testing "lock busy: nothing is compacted and the after-lock work is skipped"
      (let [compacted (atom []) after (atom false)]
        (regenerate! (storage #{1} true compacted)
                     (fn [s] {:published-serials s :after-lock-fn #(reset! after true)}))
        (is (= [] @compacted))
        (is (false? @after))))
    (testing "published serials are compacted; a failing after-lock step is swallowed"
      (let [compacted (atom [])]
        (is (nil? (regenerate! (storage #{1 2} false compacted)
                               (fn [_] {:published-serials #{1} :after-lock-fn #(throw (RuntimeException. "infra"))}))))
        (is (= [#{1}] @compacted))))))

(defn- until [f] (loop [n 100] (or (f) (when (pos? n) (Thread/sleep 50) (recur (dec n))))))

(deftest writer-wakes-on-signal-and-survives-failures
  (let [runs (atom 0)
        w (writer/start! (storage #{1} false (atom [])) (fn [_] (swap! runs inc) (throw (RuntimeException. "boom"))) 60000)]
    (try
      (is (until #(= 1 @runs)))
      (writer/signal! w)
      (is (until #(= 2 @runs)) "a failed cycle is retried on the next wake, long before the poll interval")
      (finally (writer/stop! w)))
    (is (not (.isAlive ^Thread (:thread w))))))
