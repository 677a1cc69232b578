(ns galvotor.code-manager.file-sync-test
  (:require [clojure.data.json :as json]
            [clojure.java.io :as io]
            [clojure.test :refer [deftest is testing]]
            [galvotor.code-manager.app :as app]
            [galvotor.code-manager.core :as core]
            [galvotor.code-manager.deploys :as deploys]
            [galvotor.code-manager.file-sync :as file-sync]
            [galvotor.enterprise.services.file-sync-storage.file-sync-storage-service :refer [file-sync-storage-service]]
            [galvotor.enterprise.services.file-sync-web-service.file-sync-web-service :refer [file-sync-web-service]]
            [galvotor.enterprise.services.protocols.file-sync-storage :as storage]
            [galvotor.trapperkeeper.main :as tk]
            [galvotor.trapperkeeper.services.config :refer [config-service]]
            [galvotor.trapperkeeper.services.metrics :refer [metrics-service]]
            [galvotor.trapperkeeper.services.status :refer [status-service]]
            [galvotor.trapperkeeper.services.webserver :as webserver :refer [webserver-service]])
  (:import (java.net URI)
           (java.net.http HttpClient HttpRequest HttpRequest$BodyPublishers HttpResponse$BodyHandlers)
           (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)))

(def config {:file-sync {:repo-id "puppet-code" :projects-repo-id "projects"}})

(defn- site! [staging env content]
  (let [f (io/file staging "environments" env "site.pp")]
    (io/make-parents f)
    (spit f content)))

(defn- boot-storage
  "The file sync storage service over a puppet-code repo whose environments are submodules; its
  pre-commit hook fails while the file refuse exists."
  [staging clients refuse]
  (let [dir (.toFile (Files/createTempDirectory "cm-file-sync" (make-array FileAttribute 0)))
        hook (io/file dir "hook.sh")]
    (spit hook (str "#!/bin/sh\nif [ -e " refuse " ]; then echo 'site.pp does not parse'; exit 1; fi\n"))
    (.setExecutable hook true)
    (tk/boot-app {:webserver {:host "127.0.0.1" :port 0}
                  :web-router-service
                  {:galvotor.enterprise.services.file-sync-web-service.file-sync-web-service/file-sync-web-service "/file-sync"
                   :galvotor.enterprise.services.file-sync-storage.file-sync-storage-service/file-sync-storage-service "/file-sync-git"}
                  :file-sync {:data-dir (str (io/file dir "data"))
                              :repos {:puppet-code {:staging-dir (str staging) :submodules-dir "environments"}}
                              :client-identifiers clients}
                  :pe-puppetserver {:puppet-code-repo "puppet-code" :pre-commit-hook-commands [(str hook)]}}
                 [config-service webserver-service status-service metrics-service
                  file-sync-web-service file-sync-storage-service])))

(defn- check-in!
  "A file sync client's check-in, over HTTP, reporting commit as its puppet-code commit."
  [storage-app client commit]
  (let [url (str "http://127.0.0.1:" (webserver/bound-port (tk/app-service storage-app :WebserverService))
                 "/file-sync/v1/latest-commits")
        body {:client_identifier client :last_sync nil
              :repos {:puppet-code {:status "ok"
                                    :latest_commit {:commit commit :date "2026-01-01T00:00:00Z" :message "synced"
                                                    :identity {:name "client" :email "client@example.com"}}}}}]
    (.send (HttpClient/newHttpClient)
           (-> (HttpRequest/newBuilder (URI/create url))
               (.POST (HttpRequest$BodyPublishers/ofString (json/write-str body)))
               (.header "content-type" "application/json")
               .build)
           (HttpResponse$BodyHandlers/discarding))))

(deftest deploy-commit-and-sync-test
  (let [staging (.toFile (Files/createTempDirectory "cm-staging" (make-array FileAttribute 0)))
        _ (site! staging "production" "node default {}\n")
        refuse (io/file staging "refuse")
        storage-app (boot-storage staging ["agent-1"] refuse)
        fs (tk/app-service storage-app :FileSyncStorageService)
        channel (file-sync/get-status-channel fs)
        deploy (fn [signature] {:type :environment :corrected-name "production" :deploy-data {:signature signature}})]
    (try
      (let [first-sync (file-sync/commit-deploy! fs config (deploy "1111aaaa"))
            _ (site! staging "production" "node default { include role }\n")
            second-sync (file-sync/commit-deploy! fs config (deploy "2222bbbb"))]
        (testing "a deploy is committed into its environment's submodule with its signature as message"
          (is (string? (:environment-commit second-sync)))
          (is (= "2222bbbb" (file-sync/parse-deploy-signature
                              (:message (last (storage/get-commits fs "puppet-code" (:code-commit first-sync)
                                                                   (:code-commit second-sync))))))))
        (testing "the clients' status events sync the deploy once every client has its commit, else the sync times out"
          (let [deploys (atom {})
                {:keys [id]} (deploys/add-deploy! deploys (deploys/new-deploy :environment "production"))
                _ (swap! deploys update id merge {:status :complete :file-sync second-sync})
                wait-synced #(app/wait-for-successful-job-synced (System/currentTimeMillis) % {} (get @deploys id))]
            (core/handle-status-events {:status-channel channel :latest-sync-events (atom {}) :config config
                                        :deploys deploys :services {:file-sync fs} :file-sync-clients ["agent-1"]
                                        :metrics {}})
            (check-in! storage-app "agent-1" (:code-commit first-sync))
            (is (false? (wait-synced 1)))
            (check-in! storage-app "agent-1" (:code-commit second-sync))
            (is (true? (wait-synced 10)))
            (is (= #{"agent-1"} (get-in @deploys [id :synced-clients])))
            (is (= ["agent-1"] (file-sync/get-client-identifiers fs))))))
      (testing "a commit that fails, or that the storage refuses, is the deploy's file sync error"
        (spit refuse "")
        (site! staging "production" "node default {\n")
        (is (re-find #"site.pp does not parse" (get-in (file-sync/commit-deploy! fs config (deploy "3333")) [:error :msg])))
        (is (re-find #"no submodule 'missing'"
                     (get-in (file-sync/commit-deploy! fs config (assoc (deploy "3333") :corrected-name "missing"))
                             [:error :msg]))))
      (finally (tk/shutdown-app storage-app)))))

(deftest commit-rules-test
  (testing "a project is committed into the projects repo, an environment into the code repo"
    (is (= "projects" (file-sync/deploy-repo-id config {:type :project})))
    (is (= "puppet-code" (file-sync/deploy-repo-id config {:type :environment}))))
  (testing "the signature is read back from the commit message; a message without one has none"
    (is (= "abc" (file-sync/parse-deploy-signature (file-sync/commit-message "abc"))))
    (is (nil? (file-sync/parse-deploy-signature "manual commit"))))
  (testing "a deploy without a commit is not synced"
    (is (false? (file-sync/deploy-synced-by-client-commit? nil "puppet-code" [1 {}] "abc")))))
