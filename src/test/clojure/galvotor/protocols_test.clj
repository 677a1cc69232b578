(ns galvotor.protocols-test
  (:require [clojure.test :refer [deftest is]]
            [galvotor.host-action-collector.protocol :as hac]
            [galvotor.enterprise.services.protocols.file-sync-storage :as fss])
  (:import (galvotor.host_action_collector.protocol HostActionSubmission)
           (galvotor.enterprise.services.protocols.file_sync_storage FileSyncStorageService)))

(deftype Extended [])

(extend Extended hac/HostActionSubmission {:submit! (fn [_ events] [:extended events])})

(deftest protocol-functions-reach-their-implementations
  (is (= [:reified [1]] (hac/submit! (reify HostActionSubmission (submit_BANG_ [_ events] [:reified events])) [1])))
  (is (= [:extended [2]] (hac/submit! (Extended.) [2])))
  (let [storage (reify FileSyncStorageService
                  (client_status_channel [_ id] [id])
                  (client_status_channel [_ id size] [id size]))]
    (is (= [[:a] [:a 5]] [(fss/client-status-channel storage :a) (fss/client-status-channel storage :a 5)])))
  (is (thrown? IllegalArgumentException (hac/submit! "no implementation" []))))
