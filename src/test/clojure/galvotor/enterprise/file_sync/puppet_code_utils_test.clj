(ns galvotor.enterprise.file-sync.puppet-code-utils-test
  (:require [clojure.data.json :as json]
            [clojure.java.io :as io]
            [clojure.test :refer [deftest is testing]]
            [galvotor.enterprise.file-sync.puppet-code-utils :as pcu]
            [galvotor.enterprise.services.file-sync-storage.file-sync-storage-service :refer [file-sync-storage-service]]
            [galvotor.enterprise.services.file-sync-web-service.file-sync-web-service :refer [file-sync-web-service]]
            [galvotor.enterprise.services.protocols.file-sync-storage :as storage]
            [galvotor.trapperkeeper.main :as tk]
            [galvotor.trapperkeeper.services.config :refer [config-service]]
            [galvotor.trapperkeeper.services.metrics :refer [metrics-service]]
            [galvotor.trapperkeeper.services.status :refer [status-service]]
            [galvotor.trapperkeeper.services.webserver :refer [webserver-service]])
  (:import (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)))

(defn- temp-dir []
  (.toFile (Files/createTempDirectory "puppet-code-utils-test" (make-array FileAttribute 0))))

(defn- write! [dir path content]
  (let [f (io/file dir path)]
    (io/make-parents f)
    (spit f content)))

(defn- hook-command
  "A hook command that records its input in dir, and fails while dir holds a file named fail."
  [dir]
  (let [f (io/file dir "hook")]
    (spit f (format (str "#!/bin/sh\n"
                         "if [ -e %1$s/fail ]; then echo 'Syntax error in site.pp'; exit 3; fi\n"
                         "cat > %1$s/status.json\nprintf '%%s' \"$1\" > %1$s/config.json\n")
                    dir))
    (.setExecutable f true)
    (str f)))

(defn- recorded [dir name]
  (json/read-str (slurp (io/file dir name)) :key-fn keyword))

(deftest puppet-code-pre-commit-hook-test
  (let [dir (temp-dir)
        staging (io/file dir "staging")
        config {:webserver {:host "127.0.0.1" :port 0}
                :web-router-service {:galvotor.enterprise.services.file-sync-web-service.file-sync-web-service/file-sync-web-service "/file-sync"
                                     :galvotor.enterprise.services.file-sync-storage.file-sync-storage-service/file-sync-storage-service "/file-sync-git"}
                :file-sync {:data-dir (str (io/file dir "data"))
                            :repos {:puppet-code {:staging-dir (str staging) :submodules-dir "environments"}}}
                :pe-puppetserver {:puppet-code-repo "puppet-code" :pre-commit-hook-commands [(hook-command dir)]}}
        _ (do (write! staging "site.pp" "node default {}")
              (write! staging "common.yaml" "---")
              (write! staging "environments/production/manifests/a.pp" "class a {}"))
        app (tk/boot-app config [config-service webserver-service status-service metrics-service
                                 file-sync-web-service file-sync-storage-service])
        svc (tk/app-service app :FileSyncStorageService)]
    (try
      (storage/commit-content! svc)
      (testing "the hook commands get the added, deleted and changed files of the codedir and its environments"
        (write! staging "site.pp" "node default { include a }")
        (io/delete-file (io/file staging "common.yaml"))
        (write! staging "environments/production/manifests/b.pp" "class b {}")
        (write! staging "environments/dev/manifests/c.pp" "class c {}")
        (is (= "new-commits" (get-in (storage/commit-content! svc) [:puppet-code :status])))
        (is (= {:new_files [] :deleted_files ["common.yaml"] :updated_files ["site.pp"]
                :all_environments ["dev" "production"] :new_environments ["dev"] :deleted_environments []
                :updated_environments {:production {:new_files ["manifests/b.pp"] :deleted_files [] :updated_files []}
                                       :dev {:new_files ["manifests/c.pp"] :deleted_files [] :updated_files []}}}
               (recorded dir "status.json")))
        (is (= {:codedir_staging (str staging) :environmentpath_staging (str (io/file staging "environments"))}
               (recorded dir "config.json"))))
      (testing "a failing hook command stops the commit and says why"
        (spit (io/file dir "fail") "")
        (write! staging "site.pp" "node default { broken")
        (let [{:keys [status cause]} (:puppet-code (storage/commit-content! svc))]
          (is (= "error" status))
          (is (re-find #"exit code 3: Syntax error in site.pp" (:msg cause)))))
      (finally (tk/shutdown-app app)))))

(deftest add-puppet-code-pre-commit-hook-test
  (let [config {:file-sync {:repos {:puppet-code {:staging-dir "/tmp/staging"}}}
                :pe-puppetserver {:puppet-code-repo "puppet-code" :pre-commit-hook-commands ["/bin/true"]}}]
    (is (nil? (pcu/add-puppet-code-pre-commit-hook! nil (update config :pe-puppetserver dissoc :pre-commit-hook-commands))))
    (is (thrown-with-msg? clojure.lang.ExceptionInfo #"puppet-code-repo setting is required"
                          (pcu/add-puppet-code-pre-commit-hook! nil (update config :pe-puppetserver dissoc :puppet-code-repo))))
    (is (thrown-with-msg? clojure.lang.ExceptionInfo #"not a repo in file-sync.repos"
                          (pcu/add-puppet-code-pre-commit-hook! nil (assoc-in config [:pe-puppetserver :puppet-code-repo] "other"))))))
