(ns galvotor.code-manager.status-test
  (:require [clojure.data.json :as json]
            [clojure.test :refer [deftest is testing]]
            [galvotor.code-manager.status :as status]
            [galvotor.enterprise.services.file-sync-storage.file-sync-storage-core :as fss-core]
            [galvotor.trapperkeeper.main :as tk]
            [galvotor.trapperkeeper.services.config :refer [config-service]]
            [galvotor.trapperkeeper.services.status :as status-service :refer [status-service]]
            [galvotor.trapperkeeper.services.webserver :as webserver :refer [webserver-service]])
  (:import (com.codahale.metrics MetricRegistry)
           (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)))

(defn- storage-context []
  (let [dir (.toFile (Files/createTempDirectory "cm-status" (make-array FileAttribute 0)))]
    (fss-core/initialize-storage-service! {:data-dir (str dir "/data") :repos {:puppet-code {:staging-dir (str dir "/staging")}}}
                                          nil (fn []))))

(deftest status-callback-test
  (let [app (tk/boot-app {:webserver {:host "127.0.0.1" :port 0}} [config-service webserver-service status-service])
        url (str "http://127.0.0.1:" (webserver/bound-port (tk/app-service app :WebserverService))
                 "/status/v1/services/code-manager-service?level=")
        get-status #(json/read-str (slurp (str url %)) :key-fn keyword)
        cm-status (status/make-status)
        ctx (storage-context)
        metrics {:deploy (.timer (MetricRegistry.) "deploy")}]
    (try
      (status-service/register-status (tk/app-service app :StatusService) "code-manager-service" "1.0" 1
                                      #(status/status cm-status (partial fss-core/status-callback ctx) metrics %))
      (testing "the registered callback reports the state, the alerts and, at debug, the timers in milliseconds"
        (status/update-status! cm-status :running {:deploys 1})
        (status/add-alert! cm-status {:severity :warning :message "r10k private key missing"})
        (status/update-timer metrics :deploy 2500)
        (let [{:keys [state status active_alerts]} (get-status "debug")]
          (is (= "running" state))
          (is (= [{:severity "warning" :message "r10k private key missing"}] active_alerts))
          (is (= 1 (:deploys status)))
          (is (= {:count 1 :max 2500.0} (select-keys (get-in status [:metrics :deploy]) [:count :max]))))
        (is (nil? (get-in (get-status "info") [:status :metrics]))))
      (testing "cleared alerts are gone"
        (status/clear-alerts! cm-status)
        (is (= [] (:active_alerts (get-status "info")))))
      (finally (tk/shutdown-app app)))))

(deftest state-and-timer-rules-test
  (testing "the overall state is the worse of the code manager's and file sync storage's"
    (is (= :error (status/overall-state :running :error)))
    (is (= :starting (status/overall-state :starting :running)))
    (is (= :stopping (status/overall-state :running :stopping)))
    (is (= :running (status/overall-state :running :running))))
  (testing "a file sync error shows in the status' state though the code manager runs"
    (let [cm-status (status/make-status)]
      (status/update-status! cm-status :running {} [])
      (is (= :error (:state (status/status cm-status (constantly {:state :error}) {} :info))))))
  (testing "an unregistered timer gives no snapshot, no context and no error"
    (is (nil? (status/snap {} :deploy)))
    (is (nil? (status/get-timer {} :deploy)))
    (is (nil? (status/histo-map nil)))))
