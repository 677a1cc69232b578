(ns galvotor.trapperkeeper.services.license-client.license-client-test
  (:require [clojure.test :refer [deftest is testing]]
            [clojure.tools.logging :as log]
            [clojure.tools.logging.test :as log-test]
            [galvotor.enterprise.services.config.license-aware-config-service :refer [license-aware-config-service]]
            [galvotor.enterprise.services.protocols.extended-config :as extended-config]
            [galvotor.stubs.host-action-collector :as collector]
            [galvotor.trapperkeeper.main :as main]
            [galvotor.trapperkeeper.services :as tk]
            [galvotor.trapperkeeper.services.config :as config]
            [galvotor.trapperkeeper.services.license-client.license-client-core :as core]
            [galvotor.trapperkeeper.services.license-client.license-client-service :refer [license-client-service]]
            [galvotor.trapperkeeper.services.protocols.license-client :as lc]
            [galvotor.trapperkeeper.services.scheduler :as scheduler])
  (:import (java.net ServerSocket)
           (java.time Instant)))

(defn- boot [url]
  (main/boot-app {:license-client {:host-action-collector-url url
                                   :refresh-interval-seconds 3600
                                   :retry-base-delay-ms 100
                                   :retry-max-delay-ms 1000
                                   :retry-max-attempts 2}}
                 [config/config-service scheduler/scheduler-service
                  license-client-service license-aware-config-service]))

(defn- wait-for [pred]
  (loop [n 100] (or (pred) (when (pos? n) (Thread/sleep 50) (recur (dec n))))))

(deftest refused-license-gives-the-trial-state
  (let [stand-in (collector/start! {:port 0})
        app (boot (str "http://127.0.0.1:" (:port stand-in)))
        client (main/app-service app :LicenseClientService)
        calls (atom [])
        listener-id (lc/register-change-listener client #(swap! calls conj %))
        broken-id (lc/register-change-listener client (fn [_] (throw (RuntimeException. "broken listener"))))]
    (try
      (is (wait-for #(seq @calls)) "a listener is called when the state first changes")
      (testing "a refused fetch is tried 1 + retry-max-attempts times with doubling backoff"
        (let [times @(:license-requests stand-in)]
          (is (= 3 (count times)))
          (is (<= 100 (- (second times) (first times))))
          (is (<= 200 (- (nth times 2) (second times))))))
      (is (= [core/trial-license] @calls))
      (is (= :none (lc/get-license-validity client)))
      (is (= 10 (lc/get-node-count client)))
      (is (= [] (lc/get-entitlements client)))
      (is (nil? (lc/get-expiration-date client)))
      (is (= {} @(extended-config/get-in-config (main/app-service app :ExtendedConfigService) [:entitlements])))
      (let [ctx (assoc-in (tk/service-context client) [:license-config :retry-max-attempts] 0)]
        (core/refresh-license! ctx)
        (is (= 1 (count @calls)) "a failed refresh keeps the cached state without notifying")
        (lc/deregister-change-listener client listener-id)
        (lc/deregister-change-listener client broken-id)
        (reset! (:license-cache ctx) nil)
        (core/refresh-license! ctx)
        (is (= core/trial-license @(:license-cache ctx)))
        (is (= 1 (count @calls)) "a deregistered listener is not called")
        (is (= 1 (count @(:listeners ctx))) "ExtendedConfigService's listener is registered")
        (main/shutdown-app app)
        (is (empty? @(:listeners ctx)) "and removed when it stops"))
      (finally
        (main/shutdown-app app)
        (collector/stop! stand-in)))))

(deftest unreachable-collector-leaves-the-trial-state-with-a-warning
  (let [port (with-open [socket (ServerSocket. 0)] (.getLocalPort socket))
        entries (log-test/atomic-log log-test/->LogEntry)]
    (with-redefs [log/*logger-factory* (log-test/logger-factory entries (constantly true))]
      (let [app (boot (str "http://127.0.0.1:" port))
            client (main/app-service app :LicenseClientService)]
        (try
          (is (wait-for #(some? @(:license-cache (tk/service-context client)))))
          (is (= core/trial-license @(:license-cache (tk/service-context client))))
          (is (= :none (lc/get-license-validity client)))
          (is (some #(and (= :warn (:level %)) (re-find #"Could not fetch the license" (:message %)))
                    (log-test/entries entries)))
          (finally (main/shutdown-app app)))))))

(deftest license-rules
  (testing "dates: ISO instants, and local dates as midnight UTC; nil when unparseable"
    (is (= (Instant/parse "2025-01-01T10:00:00Z") (core/parse-date "2025-01-01T10:00:00Z")))
    (is (= (Instant/parse "2025-01-01T00:00:00Z") (core/parse-date "2025-01-01")))
    (is (nil? (core/parse-date "01/01/2025"))))
  (testing "backoff doubles from the base delay up to the cap"
    (is (= [1000 2000 8000 30000] (map #(core/exponential-backoff-ms % 1000 2 30000) [0 1 3 5]))))
  (testing "service SSL settings win over the global ones"
    (is (= {:ssl-cert "service.pem" :ssl-key "global.key" :headers {"accept" "application/json"}}
           (core/build-http-opts {:host-action-collector-url "x" :ssl-cert "service.pem"}
                                 {:ssl-cert "global.pem" :ssl-key "global.key"})))))
