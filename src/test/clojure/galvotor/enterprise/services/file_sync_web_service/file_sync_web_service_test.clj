(ns galvotor.enterprise.services.file-sync-web-service.file-sync-web-service-test
  (:require [clojure.test :refer [deftest is]]
            [galvotor.enterprise.services.file-sync-web-service.file-sync-web-service :refer [file-sync-web-service]]
            [galvotor.enterprise.services.protocols.file-sync-web-service :refer [register-ring-handler]]
            [galvotor.trapperkeeper.main :as tk]
            [galvotor.trapperkeeper.services :as services]
            [galvotor.trapperkeeper.services.config :refer [config-service]]
            [galvotor.trapperkeeper.services.webserver :as webserver :refer [webserver-service]]
            [schema.core :as s])
  (:import (galvotor.trapperkeeper.services Lifecycle ServiceDefinition)
           (java.net HttpURLConnection URL)))

(def api-service
  "A service that registers its handler in init, as the storage service does."
  (reify
    ServiceDefinition
    (service_def_id [_] :ApiService)
    (service_map [_] {:service-id :ApiService :dependencies [:FileSyncWebService] :optional-dependencies []})
    Lifecycle
    (init [this context]
      (register-ring-handler (services/get-service this :FileSyncWebService)
                             (fn [{:keys [path-info]}]
                               (when (= "/v1/thing" path-info)
                                 (s/validate {:name s/Str} {}))))
      context)
    (start [_ context] context)
    (stop [_ context] context)))

(deftest register-ring-handler-test
  (let [app (tk/boot-app {:webserver {:host "127.0.0.1" :port 0}
                          :web-router-service {:galvotor.enterprise.services.file-sync-web-service.file-sync-web-service/file-sync-web-service "/file-sync"}}
                         [config-service webserver-service file-sync-web-service api-service])]
    (try
      (let [port (webserver/bound-port (tk/app-service app :WebserverService))
            conn ^HttpURLConnection (.openConnection (URL. (str "http://127.0.0.1:" port "/file-sync/v1/thing")))]
        (is (= 400 (.getResponseCode conn)))
        (is (re-find #"schema-violation.*name" (slurp (.getErrorStream conn)))))
      (is (thrown-with-msg? IllegalStateException #"init phase"
                            (register-ring-handler (tk/app-service app :FileSyncWebService) (constantly nil))))
      (finally (tk/shutdown-app app)))))
