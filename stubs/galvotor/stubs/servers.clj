;; Starts the stand-ins for the outside hosts that these machines lack, on the ports the shipped
;; settings name: the host-action collector (licence always refused), the activity service, the CA
;; that the reverse proxy forwards to, the analytics receiver, the update server and the node
;; inventory database (which reads var/analytics/facts.json at each request).
(ns galvotor.stubs.servers
  (:require [clojure.tools.logging :as log]
            [galvotor.stubs.activity-service :as activity-service]
            [galvotor.stubs.analytics-receiver :as analytics-receiver]
            [galvotor.stubs.ca-echo :as ca-echo]
            [galvotor.stubs.host-action-collector :as host-action-collector]
            [galvotor.stubs.node-inventory :as node-inventory]
            [galvotor.stubs.update-server :as update-server]))

(defn -main [& _]
  (let [collector (host-action-collector/start! {:port 8171})
        activity (activity-service/start! {:port 8172})
        ca (ca-echo/start! {:port 8173})
        analytics (analytics-receiver/start! {:port 8174})
        updates (update-server/start! {:port 8175 :version "2026.2.0" :message "Version 2026.2.0 is available"
                                       :link "http://127.0.0.1:8175/release-notes"})
        inventory (node-inventory/start! {:port 8176 :facts-file "var/analytics/facts.json"})]
    (log/info "Host-action collector stand-in on 127.0.0.1:" (:port collector)
              "; activity service stand-in on 127.0.0.1:" (:port activity)
              "; CA stand-in on 127.0.0.1:" (:port ca)
              "; analytics receiver stand-in on 127.0.0.1:" (:port analytics)
              "; update server stand-in on 127.0.0.1:" (:port updates)
              "; node inventory stand-in on 127.0.0.1:" (:port inventory))
    @(promise)))
