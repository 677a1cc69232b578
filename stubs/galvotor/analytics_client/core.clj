;; Stand-in for the outside analytics client library (galvotor.analytics-client.core): only what
;; the analytics service calls, the AnalyticsConfig schema and sending a check-in, which it POSTs
;; as JSON to the receiver at the config's url.
(ns galvotor.analytics-client.core
  (:require [clojure.data.json :as json]
            [galvotor.http.client.sync :as http]
            [schema.core :as s]))

(def AnalyticsConfig
  "Where a product's check-ins go, and the product and version they are sent as."
  {:url s/Str
   :product-name {:group-id s/Str :artifact-id s/Str}
   :version s/Str})

(defn send-checkin
  "POSTs params, with the product and version of config, to the config's url; throws when the
  receiver does not answer 2xx."
  [config params]
  (let [{:keys [url product-name version]} (s/validate AnalyticsConfig config)
        {:keys [status]} (http/request {:url url :method :post
                                        :headers {"Content-Type" "application/json"}
                                        :body (json/write-str (assoc params :product product-name :version version))})]
    (when-not (<= 200 status 299)
      (throw (ex-info (str "Analytics receiver at " url " answered " status) {:status status})))
    status))
