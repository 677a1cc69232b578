(ns galvotor.rbac-client.services.activity-test
  (:require [clojure.test :refer [deftest is testing]]
            [clojure.tools.logging :as log]
            [clojure.tools.logging.impl :as log-impl]
            [galvotor.rbac-client.protocols.activity :refer [report-activity!]]
            [galvotor.rbac-client.services.activity :as activity]
            [galvotor.stubs.activity-service :as stand-in]
            [galvotor.trapperkeeper.main :as tk]
            [galvotor.trapperkeeper.services.config :refer [config-service]])
  (:import (java.time Instant)))

(defn- bundle [subject time & events]
  {:commit (cond-> {:service {:id "code-manager"}
                    :subject {:id subject :name subject}
                    :objects [{:id "production" :type "environment"}]
                    :events (vec events)}
             time (assoc :service_commit_time time))})

(defn- wait-for [pred]
  (loop [n 0]
    (cond (pred) true
          (< n 250) (do (Thread/sleep 20) (recur (inc n)))
          :else false)))

(defn- posted [server subject]
  (filter #(= subject (get-in % [:bundle :commit :subject :id])) @(:bundles server)))

(defn- with-reporter
  "Boots the reporter against the activity stand-in. A \"warmup\" bundle is reported first and its
   POST is held by the stand-in until (release) is called, so what f reports next sits in the
   queue together. f gets {:server :svc :app :release}."
  [settings f]
  (let [server (stand-in/start! {:port 0})
        entered (promise)
        gate (promise)
        config {:activity-consumer (merge {:api-url (str "http://127.0.0.1:" (:port server) "/activity-api")}
                                          settings)}
        app (tk/boot-app config [config-service activity/remote-activity-reporter])
        svc (tk/app-service app :ActivityReportingService)
        fail? (fn [b] (when (= "bad" (get-in b [:commit :subject :id])) true))]
    (reset! (:fail? server) (fn [b]
                              (when (= "warmup" (get-in b [:commit :subject :id]))
                                (deliver entered true)
                                (deref gate 10000 nil))
                              (fail? b)))
    (try
      (report-activity! svc (bundle "warmup" nil {:type "warmup"}))
      (is (deref entered 5000 false))
      (f {:server server :svc svc :app app :release #(deliver gate true)})
      (finally
        (deliver gate true)
        (tk/shutdown-app app)
        (stand-in/stop! server)))))

(deftest reported-bundles-are-coalesced-per-group
  (with-reporter {}
    (fn [{:keys [server svc release]}]
      (is (nil? (report-activity! svc (bundle "alice" "2026-01-01T00:00:02Z" {:n 1}))))
      (report-activity! svc (update (bundle "alice" "2026-01-01T00:00:01Z" {:n 2})
                                    :commit #(-> % (dissoc :objects) (assoc :object {:id "production" :type "environment"}))))
      (report-activity! svc (bundle "alice" "2026-01-01T00:00:01.001Z" {:n 3} {:n 4}))
      (report-activity! svc (bundle "alice" "not a time" {:n 5}))
      (report-activity! svc (bundle "bob" nil {:n 6}))
      (let [released (Instant/now)]
        (release)
        (is (wait-for #(and (seq (posted server "alice")) (seq (posted server "bob")))))
        (let [[alice & more-alice] (posted server "alice")
              [bob & more-bob] (posted server "bob")]
          (testing "one POST per (service, subject, objects) group, v1 bundles grouped with v2"
            (is (nil? more-alice))
            (is (nil? more-bob))
            (is (= "/activity-api/v2/events" (:path alice))))
          (testing "events concatenated in order, earliest parseable commit time kept"
            (is (= [{:n 1} {:n 2} {:n 3} {:n 4} {:n 5}] (get-in alice [:bundle :commit :events])))
            (is (= "2026-01-01T00:00:01Z" (get-in alice [:bundle :commit :service_commit_time])))
            (is (= [{:id "production" :type "environment"}] (get-in alice [:bundle :commit :objects]))))
          (testing "a bundle without a commit time is stamped when it is reported"
            (is (.isBefore (Instant/parse (get-in bob [:bundle :commit :service_commit_time])) released))))))))

(deftest coalescing-keeps-the-head-time-when-none-parses
  (is (= "garbage" (get-in (activity/coalesce-bundles [(bundle "a" "garbage" {:n 1}) (bundle "a" nil {:n 2})])
                           [:commit :service_commit_time]))))

(deftest a-failing-group-does-not-stop-the-others
  (with-reporter {}
    (fn [{:keys [server svc release]}]
      (report-activity! svc (bundle "bad" nil {:n 1}))
      (report-activity! svc (bundle "good" nil {:n 2}))
      (release)
      (is (wait-for #(seq (posted server "good"))))
      (is (empty? (posted server "bad"))))))

(defn- recording-logger-factory [entries]
  (let [logger (reify log-impl/Logger
                 (enabled? [_ _] true)
                 (write! [_ level _ message] (swap! entries conj [level (str message)])))]
    (reify log-impl/LoggerFactory
      (name [_] "test")
      (get-logger [_ _] logger))))

(deftest a-full-queue-drops-with-a-warning-after-the-offer-timeout
  (with-reporter {:queue-size 1 :offer-timeout-ms 100}
    (fn [{:keys [server svc release]}]
      (let [entries (atom [])]
        (report-activity! svc (bundle "kept" nil {:n 1}))
        (let [start (System/nanoTime)
              result (binding [log/*logger-factory* (recording-logger-factory entries)]
                       (report-activity! svc (bundle "dropped" nil {:n 2})))
              waited-ms (/ (- (System/nanoTime) start) 1e6)]
          (is (nil? result))
          (is (<= 100 waited-ms 2000))
          (is (some (fn [[level message]] (and (= :warn level) (re-find #"dropped" message))) @entries)))
        (release)
        (is (wait-for #(seq (posted server "kept"))))
        (is (empty? (posted server "dropped")))))))

(deftest stopping-delivers-what-is-still-queued
  (with-reporter {}
    (fn [{:keys [server svc app]}]
      (report-activity! svc (bundle "late" nil {:n 1}))
      (report-activity! svc (bundle "late" nil {:n 2}))
      (tk/shutdown-app app)
      (is (= [[{:n 1} {:n 2}]] (map #(get-in % [:bundle :commit :events]) (posted server "late")))))))
