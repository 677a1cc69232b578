(ns galvotor.enterprise.services.file-sync-storage.file-sync-storage-test
  (:require [clojure.core.async :as async]
            [clojure.data.json :as json]
            [clojure.java.io :as io]
            [clojure.test :refer [deftest is testing]]
            [galvotor.enterprise.services.file-sync-storage.file-sync-storage-core :as core]
            [galvotor.enterprise.services.file-sync-storage.file-sync-storage-service :refer [file-sync-storage-service]]
            [galvotor.enterprise.services.file-sync-web-service.file-sync-web-service :refer [file-sync-web-service]]
            [galvotor.trapperkeeper.main :as tk]
            [galvotor.trapperkeeper.services.config :refer [config-service]]
            [galvotor.trapperkeeper.services.metrics :refer [metrics-service]]
            [galvotor.trapperkeeper.services.status :refer [status-service]]
            [galvotor.trapperkeeper.services.webserver :as webserver :refer [webserver-service]])
  (:import (java.net URI)
           (java.net.http HttpClient HttpRequest HttpRequest$BodyPublishers HttpResponse$BodyHandlers)
           (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)
           (org.eclipse.jgit.api Git)
           (org.eclipse.jgit.storage.file FileRepositoryBuilder)))

(defn- temp-dir []
  (.toFile (Files/createTempDirectory "file-sync-storage" (make-array FileAttribute 0))))

(defn- write! [dir path content]
  (let [f (io/file dir path)]
    (io/make-parents f)
    (spit f content)))

(defn- http [method url body]
  (let [request (-> (HttpRequest/newBuilder (URI/create url))
                    (.method method (if body
                                      (HttpRequest$BodyPublishers/ofString (json/write-str body))
                                      (HttpRequest$BodyPublishers/noBody)))
                    (.header "content-type" "application/json")
                    .build)
        response (.send (HttpClient/newHttpClient) request (HttpResponse$BodyHandlers/ofString))]
    {:status (.statusCode response) :body (json/read-str (.body response) :key-fn keyword)}))

(defn- main-commit [git-dir]
  (with-open [repo (.build (.setGitDir (FileRepositoryBuilder.) (io/file git-dir)))]
    (some-> (.resolve repo "refs/heads/main") .name)))

(defn- git [dir & args]
  (let [process (.start (.redirectErrorStream (ProcessBuilder. ^java.util.List (cons "git" args)) true))
        output (slurp (.getInputStream process))]
    (when-not (.waitFor process 60 java.util.concurrent.TimeUnit/SECONDS)
      (.destroy process))
    (assert (zero? (.exitValue process)) (str "git " args " in " dir ": " output))
    output))

(deftest storage-service-jobs-test
  (let [dir (temp-dir)
        staging (io/file dir "staging")
        data-dir (io/file dir "data")
        marker (io/file dir "refuse")
        hook (io/file dir "hook.sh")
        _ (write! staging "environments/production/manifests/site.pp" "node default {}\n")
        _ (write! staging "settings/common.yaml" "---\n")
        _ (spit hook (str "#!/bin/sh\nif [ -e " marker " ]; then echo 'site.pp does not parse'; exit 1; fi\n"))
        _ (.setExecutable hook true)
        app (tk/boot-app {:webserver {:host "127.0.0.1" :port 0}
                          :web-router-service
                          {:galvotor.enterprise.services.file-sync-web-service.file-sync-web-service/file-sync-web-service "/file-sync"
                           :galvotor.enterprise.services.file-sync-storage.file-sync-storage-service/file-sync-storage-service "/file-sync-git"}
                          :file-sync {:data-dir (str data-dir)
                                      :repos {:puppet-code {:staging-dir (str staging) :live-dir "/unused"}}
                                      :client-identifiers ["agent-1"]}
                          :pe-puppetserver {:puppet-code-repo "puppet-code"
                                            :pre-commit-hook-commands [(str hook)]}}
                         [config-service webserver-service status-service metrics-service
                          file-sync-web-service file-sync-storage-service])
        base (str "http://127.0.0.1:" (webserver/bound-port (tk/app-service app :WebserverService)))
        bare (io/file data-dir "puppet-code.git")]
    (try
      (testing "a POST to the commit endpoint commits the staging content into the bare repo"
        (let [{:keys [status body]} (http "POST" (str base "/file-sync/v1/commit") {:commit-all true})
              commit (get-in body [:puppet-code :latest_commit :commit])]
          (is (= 200 status))
          (is (= "new-commits" (get-in body [:puppet-code :status])))
          (is (= (main-commit bare) commit))
          (testing "and git clone of the repo's URL gets that content"
            (let [clone (io/file dir "clone")]
              (git dir "clone" "-q" "-b" "main" (str base "/file-sync-git/puppet-code.git") (str clone))
              (is (= "node default {}\n" (slurp (io/file clone "environments/production/manifests/site.pp"))))
              (is (= commit (.trim ^String (git clone "-C" (str clone) "rev-parse" "HEAD"))))))
          (testing "a check-in to latest-commits answers that commit and shows the client in the debug status"
            (let [{:keys [status body]} (http "POST" (str base "/file-sync/v1/latest-commits")
                                              {:client_identifier "agent-1" :repos {} :last_sync nil})]
              (is (= 200 status))
              (is (= commit (get-in body [:puppet-code :commit]))))
            (let [{:keys [body]} (http "GET" (str base "/status/v1/services/file-sync-storage-service?level=debug") nil)]
              (is (= "agent-1" (get-in body [:status :clients :agent-1 :client_identifier])))
              (is (= 1 (get-in body [:status :experimental :metrics :num-commits])))))
          (testing "a body that breaks CommitRequestBody is refused with 400 and the reason"
            (let [{:keys [status body]} (http "POST" (str base "/file-sync/v1/commit") {:commit-all "yes"})]
              (is (= 400 status))
              (is (re-find #"CommitRequestBody.*commit-all" (:msg body)))))
          (testing "a failing pre-commit hook stops the commit and says why"
            (spit marker "")
            (write! staging "environments/production/manifests/site.pp" "node default {\n")
            (let [{:keys [status body]} (http "POST" (str base "/file-sync/v1/commit") {:repo-id "puppet-code"})]
              (is (= 500 status))
              (is (= "error" (get-in body [:puppet-code :status])))
              (is (re-find #"site.pp does not parse" (get-in body [:puppet-code :cause :msg])))
              (is (= commit (main-commit bare)))))))
      (finally (tk/shutdown-app app)))))

(defn- context
  "A storage context over one repo, puppet-code, whose staging dir holds files."
  [repo-config files & [settings]]
  (let [dir (temp-dir)
        staging (io/file dir "staging")]
    (doseq [[path content] files] (write! staging path content))
    (core/initialize-storage-service! (merge {:data-dir (str (io/file dir "data"))
                                              :repos {:puppet-code (assoc repo-config :staging-dir (str staging))}}
                                             settings)
                                      nil (fn []))))

(defn- staging [ctx] (io/file (get-in ctx [:config :repos :puppet-code :staging-dir])))
(defn- bare [ctx] (io/file (get-in ctx [:config :data-dir]) "puppet-code.git"))

(defn- committed-files [ctx]
  (with-open [git (Git/open (bare ctx))]
    (let [walk (doto (org.eclipse.jgit.treewalk.TreeWalk. (.getRepository git))
                 (.addTree (.getTree (.parseCommit (org.eclipse.jgit.revwalk.RevWalk. (.getRepository git))
                                                   (.resolve (.getRepository git) "refs/heads/main"))))
                 (.setRecursive true))]
      (set (loop [paths []] (if (.next walk) (recur (conj paths (.getPathString walk))) paths))))))

(deftest commit-rules-test
  (testing "honor-gitignore decides whether ignored files are committed"
    (let [files {".gitignore" "*.log\n" "a.pp" "a" "debug.log" "x"}]
      (let [ctx (context {} files)]
        (core/commit-content! ctx)
        (is (contains? (committed-files ctx) "debug.log")))
      (let [ctx (context {:honor-gitignore true} files)]
        (core/commit-content! ctx)
        (is (= #{".gitignore" "a.pp"} (committed-files ctx))))))
  (testing "nothing new to commit answers ok and makes no commit; deleted files are removed"
    (let [ctx (context {} {"a.pp" "a" "b.pp" "b"})
          first-commit (get-in (core/commit-content! ctx) [:puppet-code :latest_commit :commit])
          again (core/commit-content! ctx {:repo-id "puppet-code"})]
      (is (= ["ok" first-commit] [(get-in again [:puppet-code :status]) (get-in again [:puppet-code :latest_commit :commit])]))
      (io/delete-file (io/file (staging ctx) "b.pp"))
      (let [last-commit (get-in (core/commit-content! ctx) [:puppet-code :latest_commit :commit])]
        (is (= #{"a.pp"} (committed-files ctx)))
        (is (= [first-commit last-commit] (map :commit (core/get-commits ctx :puppet-code first-commit last-commit)))))))
  (testing "discard-history keeps a single parentless commit"
    (let [ctx (context {:discard-history true} {"a.pp" "1"})]
      (core/commit-content! ctx)
      (spit (io/file (staging ctx) "a.pp") "2")
      (core/commit-content! ctx)
      (is (= 1 (get-in (core/status-callback ctx :debug) [:status :repos :puppet-code :total_commits])))))
  (testing "requests naming an unknown repo or submodule are bad requests"
    (let [ctx (context {} {"a.pp" "a"})]
      (doseq [request [{:repo-id "nope"} {:repo-id "puppet-code" :submodule-id "production"} {:commit-all false}]]
        (is (= ::core/bad-request (:kind (ex-data (try (core/commit-content! ctx request) (catch Exception e e)))))
            (pr-str request)))))
  (testing "stale lock files are deleted at startup when asked"
    (let [ctx (context {} {})
          lock (io/file (bare ctx) "index.lock")]
      (spit lock "")
      (core/initialize-storage-service! (assoc (:config ctx) :clean-lock-files-at-startup true) nil (fn []))
      (is (not (.exists lock))))))

(deftest submodules-test
  (let [ctx (context {:submodules-dir "environments" :versioned-dirs true}
                     {"environments/production/site.pp" "p" "environments/test/site.pp" "t" "common.yaml" "h"})
        result (core/commit-content! ctx)
        production (get-in result [:puppet-code :submodules :production :latest_commit :commit])
        data-dir (get-in ctx [:config :data-dir])]
    (testing "each submodule is committed to its own bare repo and linked from the parent"
      (is (= #{".gitmodules" "common.yaml" "environments/production" "environments/test"} (committed-files ctx)))
      (is (= production (main-commit (io/file data-dir "puppet-code" "environments" "production.git"))))
      (is (= {:commit production :path "environments/production"}
             (get-in @(:latest-commits-cache ctx) [:puppet-code :submodules :production]))))
    (testing "committing one submodule keeps the others' last commits"
      (spit (io/file (staging ctx) "environments/test/site.pp") "t2")
      (spit (io/file (staging ctx) "environments/production/site.pp") "p2")
      (let [result (core/commit-content! ctx {:repo-id "puppet-code" :submodule-id "test"})]
        (is (= production (get-in result [:puppet-code :submodules :production :latest_commit :commit])))
        (is (not= production (get-in result [:puppet-code :submodules :test :latest_commit :commit])))
        (is (= "p2" (slurp (io/file (staging ctx) "environments/production/site.pp"))))))
    (testing "active commits collect each submodule version, and can be deleted"
      (is (= 2 (count (get-in (core/active-commits-entry ctx :puppet-code (get-in ctx [:config :repos :puppet-code]))
                              [:submodules :test]))))
      (core/delete-all-active-commits! ctx :puppet-code :test)
      (is (nil? (get-in @(:active-commits-cache ctx) [:puppet-code :submodules :test])))
      (is (= @(:active-commits-cache ctx) (core/read-active-commits data-dir))))
    (testing "a deleted submodule's bare repo is removed"
      (run! io/delete-file (reverse (file-seq (io/file (staging ctx) "environments" "test"))))
      (core/commit-content! ctx)
      (is (not (.exists (io/file data-dir "puppet-code" "environments" "test.git"))))
      (is (= #{".gitmodules" "common.yaml" "environments/production"} (committed-files ctx))))))

(deftest client-status-test
  (let [ctx (context {} {"a.pp" "a"})
        channel (core/client-status-channel! ctx :test 10)
        check-in (fn [repos] (core/record-client-checkin! ctx (core/client-checkin {:remote-addr "10.0.0.1"}
                                                                                   {:client_identifier "agent-1" :repos repos :last_sync nil})))]
    (testing "a client's first check-in and each change of state are events; a repeated state is not"
      (check-in {})
      (check-in {})
      (check-in {:puppet-code {:status "ok" :latest_commit nil}})
      (is (= [nil {}] (map (comp :repos :old-state) [(async/poll! channel) (async/poll! channel)])))
      (is (nil? (async/poll! channel))))
    (testing "the channel keeps the newest events and warns when nearly full"
      (dotimes [i 12] (core/notify-client-status-channels! ctx {:i i}))
      (is (core/log-if-channel-is-nearly-full! :test channel))
      (is (= 2 (:i (async/poll! channel)))))))

(deftest read-only-git-test
  (is (= 403 (:status (core/read-only-auth-check {:uri "/file-sync-git/puppet-code.git/git-receive-pack"}))))
  (is (= 403 (:status (core/read-only-auth-check {:uri "/file-sync-git/puppet-code.git/info/refs"
                                                  :query-string "service=git-receive-pack"}))))
  (is (= 200 (:status (core/read-only-auth-check {:uri "/file-sync-git/puppet-code.git/info/refs"
                                                  :query-string "service=git-upload-pack"})))))
