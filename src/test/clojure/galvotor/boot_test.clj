(ns galvotor.boot-test
  (:require [clojure.data.json :as json]
            [clojure.test :refer [deftest is]]
            [galvotor.trapperkeeper.main :as main]
            [galvotor.trapperkeeper.services.webserver :as webserver]))

(deftest program-boots-from-shipped-settings-and-serves-status
  (let [config (assoc-in (main/read-config "dev/conf.d") [:webserver :port] 0)
        app (main/boot-app config (doall (main/read-bootstrap "dev/bootstrap.cfg")))]
    (try
      (let [port (webserver/bound-port (main/app-service app :WebserverService))
            conn (.openConnection (java.net.URL. (str "http://127.0.0.1:" port "/status/v1/services")))]
        (is (= 200 (.getResponseCode ^java.net.HttpURLConnection conn)))
        (is (map? (json/read-str (slurp (.getInputStream conn))))))
      (finally (main/shutdown-app app)))))
