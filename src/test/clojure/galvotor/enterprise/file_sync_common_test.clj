(ns galvotor.enterprise.file-sync-common-test
  (:require [clojure.java.io :as io]
            [clojure.test :refer [deftest is testing]]
            [galvotor.enterprise.file-sync-common :as common]
            [galvotor.enterprise.file-sync-errors :as errors]
            [schema.core :as s])
  (:import (clojure.lang ExceptionInfo)
           (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)))

(defn- thrown [f]
  (try (f) nil (catch ExceptionInfo e e)))

(deftest config-validation
  (let [client {:server-api-url "https://127.0.0.1/file-sync/v1" :poll-interval 5
                :server-repo-url "https://127.0.0.1/file-sync-git"}
        config {:data-dir "/d" :client client
                :repos {:puppet-code {:staging-dir "/s" :live-dir "/l"}}}]
    (testing "a repo's :client-active decides which of its keys are required"
      (is (= config (common/validate-config config common/FileSyncConfig)))
      (is (nil? (s/check common/GitRepoConfig {:client-active false :staging-dir "/s"})))
      (is (some? (s/check common/GitRepoConfig {:client-active true :staging-dir "/s"}))))
    (testing "a config that does not match throws a config error naming the fault"
      (let [e (thrown #(common/validate-config (assoc-in config [:client :poll-interval] "5")
                                                    common/FileSyncConfig))]
        (is (errors/config-error? e))
        (is (not (errors/file-sync-error? e)))
        (is (re-find #"poll-interval" (.getMessage e)))))
    (testing "the configured client-identifier must be among :client-identifiers"
      (let [config (assoc-in config [:client :client-identifier] "agent-1")]
        (is (= config (common/check-client-identifier! config)))
        (is (errors/config-error?
             (thrown #(common/check-client-identifier! (assoc config :client-identifiers ["x"])))))))))

(deftest response-parsing
  (let [ok {:status 200 :headers {"content-type" "application/json; charset=utf-8"}
            :body "{\"puppet-code\": {\"commit\": \"abc\"}}"}
        poll-error-message (fn [response]
                             (let [e (thrown #(common/parse-response response))]
                               (is (errors/poll-error? e))
                               (.getMessage e)))]
    (is (= {:puppet-code {:commit "abc"}} (common/parse-response ok)))
    (is (re-find #"status 503.*busy" (poll-error-message (assoc ok :status 503 :body "busy"))))
    (is (re-find #"Unexpected" (poll-error-message (assoc ok :headers {"content-type" "text/html"}))))
    (is (re-find #"JSON" (poll-error-message (assoc ok :body "{oops"))))
    (is (re-find #"refused" (poll-error-message {:error (java.net.ConnectException. "refused")})))))

(deftest error-predicates
  (let [commit (errors/commit-error :puppet-code "hook failed" "/d/puppet-code.git" "/s"
                                    (Exception. "boom"))]
    (testing "an error is recognised as a map and when thrown, by its kind only"
      (is (errors/commit-error? commit))
      (is (errors/commit-error? (thrown #(errors/throw-error! commit))))
      (is (not (errors/fetch-error? commit)))
      (is (not (errors/file-sync-error? (assoc commit :kind errors/error-type-config)))))
    (testing "a poll error's cause must stay an exception, other causes may become strings"
      (is (errors/commit-error? (errors/serializable-error commit)))
      (is (not (errors/poll-error? (errors/serializable-error (errors/poll-error "x" (Exception. "y")))))))
    (is (nil? (s/check common/ClientSyncStatusV1
                       {:puppet-code (common/repo-error commit)
                        :other (errors/serializable-error (errors/sync-error :other "m" "/p" "/l" nil))})))))

(deftest submodules-leave-the-parent-status
  (is (= {:clean false :untracked #{"environments.txt" ".gitmodules.orig"} :added #{}}
         (common/remove-submodules-from-status
          {:clean false :added #{".gitmodules"}
           :untracked #{"environments/production/site.pp" "environments.txt" ".gitmodules.orig"}}
          ["environments/" ".gitmodules"]))))

(deftest lock-file-cleaning
  (let [data-dir (.toFile (Files/createTempDirectory "fsc-locks" (make-array FileAttribute 0)))
        repos {:puppet-code {:staging-dir "/s" :submodules-dir "environments"}}
        lock-in (fn [git-dir name] (doto (io/file git-dir name) io/make-parents (spit "")))
        repo-lock (lock-in (common/bare-repo-path data-dir :puppet-code) "HEAD.lock")
        ref-lock (lock-in (common/bare-repo-path data-dir :puppet-code) "refs/heads/main.lock")
        _ (spit (io/file (common/bare-repo-path data-dir :puppet-code) "refs/heads/main") "")
        sub-lock (lock-in (common/submodule-bare-repo-path data-dir :puppet-code "environments/production")
                          "index.lock")]
    (is (nil? (common/clean-lock-files! data-dir {:repos repos})))
    (is (every? #(.exists %) [repo-lock ref-lock sub-lock]))
    (is (= (set (map str [repo-lock ref-lock sub-lock]))
           (set (common/clean-lock-files! data-dir {:repos repos :clean-lock-files-at-startup true}))))
    (is (not-any? #(.exists %) [repo-lock ref-lock sub-lock]))))
