(ns galvotor.enterprise.services.file-sync-client.file-sync-client-core-test
  (:require [clojure.data.json :as json]
            [clojure.java.io :as io]
            [clojure.test :refer [deftest is testing]]
            [galvotor.enterprise.file-sync-errors :as errors]
            [galvotor.enterprise.services.file-sync-client.file-sync-client-core :as core]
            [galvotor.enterprise.services.file-sync-client.file-sync-client-service :refer [file-sync-client-service]]
            [galvotor.enterprise.services.file-sync-storage.file-sync-storage-service :refer [file-sync-storage-service]]
            [galvotor.enterprise.services.file-sync-web-service.file-sync-web-service :refer [file-sync-web-service]]
            [galvotor.trapperkeeper.main :as tk]
            [galvotor.trapperkeeper.services :as services]
            [galvotor.trapperkeeper.services.config :refer [config-service]]
            [galvotor.trapperkeeper.services.metrics :refer [metrics-service]]
            [galvotor.trapperkeeper.services.status :refer [status-service]]
            [galvotor.trapperkeeper.services.webserver :refer [webserver-service]])
  (:import (java.net ServerSocket URI)
           (java.net.http HttpClient HttpRequest HttpRequest$BodyPublishers HttpResponse$BodyHandlers)
           (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)
           (org.eclipse.jgit.api Git)
           (org.eclipse.jgit.storage.file FileRepositoryBuilder)))

(defn- temp-dir []
  (.toFile (Files/createTempDirectory "file-sync-client" (make-array FileAttribute 0))))

(defn- free-port []
  (with-open [socket (ServerSocket. 0)] (.getLocalPort socket)))

(defn- http [method url body]
  (let [response (.send (HttpClient/newHttpClient)
                        (-> (HttpRequest/newBuilder (URI/create url))
                            (.method method (if body
                                              (HttpRequest$BodyPublishers/ofString (json/write-str body))
                                              (HttpRequest$BodyPublishers/noBody)))
                            (.header "content-type" "application/json")
                            .build)
                        (HttpResponse$BodyHandlers/ofString))]
    {:status (.statusCode response) :body (json/read-str (.body response) :key-fn keyword)}))

(defn- files [dir]
  (set (for [f (file-seq dir) :when (.isFile f)] (subs (str f) (inc (count (str dir)))))))

(defn- eventually [f]
  (loop [n 50] (or (f) (when (pos? n) (Thread/sleep 100) (recur (dec n))))))

(deftest storage-to-live-dir-test
  (let [dir (temp-dir)
        staging (io/file dir "staging")
        live (io/file dir "live")
        base (str "http://127.0.0.1:" (free-port))
        write! #(doto (io/file staging %1) io/make-parents (spit %2))
        commit! #(get-in (http "POST" (str base "/file-sync/v1/commit") {:commit-all true})
                         [:body :puppet-code :latest_commit :commit])
        client-status #(:body (http "GET" (str base "/status/v1/services/file-sync-client-service?level=debug") nil))
        _ (write! "site.pp" "node default {}\n")
        _ (write! "old.pp" "class old {}\n")
        app (tk/boot-app {:webserver {:host "127.0.0.1" :port (Long/parseLong (subs base 17))}
                          :web-router-service
                          {:galvotor.enterprise.services.file-sync-web-service.file-sync-web-service/file-sync-web-service "/file-sync"
                           :galvotor.enterprise.services.file-sync-storage.file-sync-storage-service/file-sync-storage-service "/file-sync-git"}
                          :file-sync {:data-dir (str (io/file dir "data"))
                                      :repos {:puppet-code {:staging-dir (str staging) :live-dir (str live)
                                                            :submodules-dir "modules"}}
                                      :client {:server-api-url (str base "/file-sync/v1")
                                               :server-repo-url (str base "/file-sync-git")
                                               :poll-interval 1 :client-identifier "compiler-1"
                                               :enable-forceful-sync false}}}
                         [config-service webserver-service status-service metrics-service
                          file-sync-web-service file-sync-storage-service file-sync-client-service])
        client (tk/app-service app :FileSyncClientService)
        config (:file-sync (:config app))]
    (try
      (testing "a commit through the storage reaches the live dir, and both statuses show it"
        (let [commit (commit!)]
          (is (eventually #(= #{"site.pp" "old.pp"} (files live))))
          (is (eventually #(= commit (get-in (client-status) [:status :repos :puppet-code :latest_commit :commit]))))
          (is (= "running" (:state (client-status))))
          (is (= "compiler-1" (get-in (http "GET" (str base "/status/v1/services/file-sync-storage-service?level=debug") nil)
                                      [:body :status :clients :compiler-1 :client_identifier])))))
      (testing "a file deleted in staging disappears from the live dir"
        (io/delete-file (io/file staging "old.pp"))
        (commit!)
        (is (eventually #(= #{"site.pp"} (files live)))))
      (testing "a submodule added then removed follows, its bare repo deleted"
        (write! "modules/web/init.pp" "class web {}\n")
        (commit!)
        (is (eventually #(contains? (files live) "modules/web/init.pp")))
        (run! io/delete-file (reverse (file-seq (io/file staging "modules"))))
        (commit!)
        (is (eventually #(not-any? (fn [f] (.startsWith f "modules/")) (files live))))
        (is (not (.exists (io/file dir "data" "client" "puppet-code" "modules" "web.git")))))
      (testing "local changes stay, and are reported, unless forceful sync is enabled"
        (spit (io/file live "local.pp") "local\n")
        (let [state (core/force-sync! (services/service-context client) config)]
          (is (= :partial-success (:status state)))
          (is (= ["local.pp"] (get-in (client-status) [:status :repos :puppet-code :cause :live-dir-diff :status :untracked])))
          (is (.exists (io/file live "local.pp"))))
        (is (= :successful (:status (core/force-sync! (services/service-context client) (assoc-in config [:client :enable-forceful-sync] true)))))
        (is (= #{"site.pp"} (files live)))
        (is (= "successful" (get-in (http "POST" (str base "/file-sync/v1/force-sync") nil) [:body :status]))))
      (testing "an unreachable storage leaves the live dir as it was, and the status says why"
        (let [state (core/force-sync! (services/service-context client)
                                      (assoc-in config [:client :server-api-url] (str "http://127.0.0.1:" (free-port))))]
          (is (= :failed (:status state)))
          (is (= #{"site.pp"} (files live)))
          (is (= "error" (:state (client-status))))
          (is (re-find #"Unable to reach the file sync storage server"
                       (get-in (client-status) [:status :last_sync :puppet-code :msg])))))
      (finally (tk/shutdown-app app)))))

(defn- bare-repo-with-commit [dir]
  (let [work (io/file dir "work")]
    (with-open [git (.call (.setDirectory (Git/init) work))]
      (spit (io/file work "a.txt") "a")
      (.call (.addFilepattern (.add git) "."))
      (let [commit (.name (.call (.setMessage (.commit git) "one")))]
        (.call (.setURI (.setBare (.setDirectory (Git/cloneRepository) (io/file dir "bare.git")) true) (str work)))
        commit))))

(deftest synced-commit-branch-test
  (let [dir (temp-dir)
        commit (bare-repo-with-commit dir)]
    (with-open [repo (.build (.setBare (.setGitDir (FileRepositoryBuilder.) (io/file dir "bare.git"))))]
      (testing "a commit that wasn't fetched is a fetch error, and the branch goes back to its commit"
        (let [e (try (core/update-synced-commit-branch! repo :puppet-code (io/file dir "bare.git") commit
                                                        "0123456789012345678901234567890123456789")
                     nil
                     (catch clojure.lang.ExceptionInfo e e))]
          (is (errors/fetch-error? (ex-data e)))
          (is (= commit (core/synced-commit-id repo))))))))

(deftest sync-agent-rules-test
  (let [config {:data-dir (str (temp-dir)) :repos {}
                :client {:server-api-url "http://127.0.0.1:1" :server-repo-url "http://127.0.0.1:1" :poll-interval 1}}
        ctx (core/create-client-context config nil)]
    (testing "an unexpected failure of a sync becomes a failed state that schedules the next run"
      (with-redefs [core/run-sync! (fn [_ _] (throw (RuntimeException. "boom")))]
        (let [state (core/sync-agent-action {:status :created} ctx config)]
          (is (= [:failed true] [(:status state) (:schedule-next-run? state)]))
          (is (errors/poll-error? (:error state))))))
    (testing "a fatal error of a repo is rethrown, a JGit or file sync error becomes its error state, as any of a submodule"
      (is (thrown? OutOfMemoryError (core/repo-error-state :r "/x" (OutOfMemoryError.))))
      (is (= "error" (:status (core/repo-error-state :r "/x" (org.eclipse.jgit.api.errors.NoHeadException. "no head")))))
      (with-redefs [core/sync-submodule! (fn [& _] (throw (java.io.IOException. "disk")))]
        (is (errors/submodule-error? (get-in (core/sync-submodules! ctx config :r "/x" {:m {:path "m"}}) [:m :cause])))))
    (testing "a throwing event callback doesn't keep the others from running"
      (let [seen (atom [])]
        (core/register-event-callback! ctx (fn [_ _] (throw (RuntimeException. "bad callback"))))
        (core/register-event-callback! ctx (fn [event _] (swap! seen conj event)))
        (core/notify-event-callbacks! ctx core/client-event-sync-begin {})
        (is (= [core/client-event-sync-begin] @seen))))
    (testing "the sync loop stops on shutdown and says its jobs completed"
      (let [started (core/start-client-service! ctx config)]
        (core/stop-client-service! started)
        (is (true? (deref (get-in ctx [:scheduled-jobs-state :scheduled-jobs-completed?]) 5000 false)))))
    (testing "the status at :critical carries no status data"
      (is (nil? (:status (core/status-callback ctx config :critical)))))))
