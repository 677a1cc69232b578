(ns galvotor.enterprise.services.file-sync-client.versioned-sync-test
  (:require [clojure.data.json :as json]
            [clojure.java.io :as io]
            [clojure.string :as str]
            [clojure.test :refer [deftest is testing]]
            [galvotor.enterprise.services.file-sync-client.file-sync-client-service :refer [file-sync-client-service]]
            [galvotor.enterprise.services.file-sync-client.versioned-sync :as vs]
            [galvotor.enterprise.services.file-sync-storage.file-sync-storage-service :refer [file-sync-storage-service]]
            [galvotor.enterprise.services.file-sync-web-service.file-sync-web-service :refer [file-sync-web-service]]
            [galvotor.trapperkeeper.main :as tk]
            [galvotor.trapperkeeper.services.config :refer [config-service]]
            [galvotor.trapperkeeper.services.metrics :refer [metrics-service]]
            [galvotor.trapperkeeper.services.status :refer [status-service]]
            [galvotor.trapperkeeper.services.webserver :as webserver :refer [webserver-service]])
  (:import (java.net URI)
           (java.net.http HttpClient HttpRequest HttpRequest$BodyPublishers HttpResponse$BodyHandlers)
           (java.nio.file Files LinkOption)
           (java.nio.file.attribute FileAttribute)
           (java.util.concurrent Executors TimeUnit)))

(defn- git [dir & args]
  (let [pb (doto (ProcessBuilder. ^java.util.List (list* "git" "-C" (str dir) args)) (.redirectErrorStream true))
        env (.environment pb)
        _ (doseq [k ["GIT_AUTHOR_NAME" "GIT_COMMITTER_NAME"]] (.put env k "test"))
        _ (doseq [k ["GIT_AUTHOR_EMAIL" "GIT_COMMITTER_EMAIL"]] (.put env k "test@example.com"))
        process (.start pb)
        output (slurp (.getInputStream process))]
    (assert (zero? (.waitFor process)) (str "git " args ": " output))
    (str/trim output)))

(defn- repos
  "Work repos for puppet-code and its production submodule, pushed to bare repos under data."
  []
  (let [root (.toFile (Files/createTempDirectory "versioned-sync" (make-array FileAttribute 0)))
        data (io/file root "data")]
    (doseq [[work bare] [["src" "puppet-code.git"] ["production" "puppet-code/environments/production.git"]]]
      (.mkdirs (io/file root work))
      (git (io/file root work) "init" "-q" "-b" "main")
      (.mkdirs (io/file data bare))
      (git (io/file data bare) "init" "-q" "--bare"))
    {:root root :data data}))

(defn- commit-submodule! [{:keys [root data]} content]
  (let [dir (io/file root "production")]
    (spit (io/file dir "site.pp") content)
    (git dir "add" "-A")
    (git dir "commit" "-q" "-m" "sub")
    (git dir "push" "-q" (str (io/file data "puppet-code/environments/production.git")) "main")
    (git dir "rev-parse" "HEAD")))

(defn- commit-parent!
  "Commits content to common.yaml with the submodule at sub-commit (none when nil); the latest-commits entry."
  [{:keys [root data]} content sub-commit]
  (let [dir (io/file root "src")]
    (spit (io/file dir "common.yaml") content)
    (git dir "add" "common.yaml")
    (if sub-commit
      (git dir "update-index" "--add" "--cacheinfo" (str "160000," sub-commit ",environments/production"))
      (git dir "rm" "-q" "--cached" "--ignore-unmatch" "environments/production"))
    (git dir "commit" "-q" "-m" "parent")
    (git dir "push" "-q" (str (io/file data "puppet-code.git")) "main")
    (cond-> {:commit (git dir "rev-parse" "HEAD")}
      sub-commit (assoc :submodules {:production {:commit sub-commit :path "environments/production"}}))))

(defn- target [link] (str (Files/readSymbolicLink (.toPath (io/file link)))))
(defn- metadata [dir] (json/read-str (slurp (str dir ".json")) :key-fn keyword))

(defn- sync-all!
  "Runs the syncs of latest-commits in turn, then waits for the cleanups on the pool."
  [{:keys [data]} config & latest-commits]
  (let [pool (Executors/newFixedThreadPool 2)
        states (mapv #(vs/sync-versioned-dirs! {:sync-pool pool :metrics {}} data :puppet-code config %) latest-commits)]
    (.shutdown pool)
    (.awaitTermination pool 30 TimeUnit/SECONDS)
    states))

(defn- post [url body]
  (let [request (-> (HttpRequest/newBuilder (URI/create url))
                    (.POST (HttpRequest$BodyPublishers/ofString (json/write-str body)))
                    (.header "content-type" "application/json")
                    .build)]
    (json/read-str (.body (.send (HttpClient/newHttpClient) request (HttpResponse$BodyHandlers/ofString))) :key-fn keyword)))

(deftest versioned-dirs-job-test
  (let [dir (.toFile (Files/createTempDirectory "versioned-sync" (make-array FileAttribute 0)))
        staging (io/file dir "staging")
        live (io/file dir "live")
        versions (io/file dir "data/client/versioned-dirs/puppet-code/versions")
        _ (spit (doto (io/file staging "environments/production/site.pp") io/make-parents) "class one {}")
        port (with-open [s (java.net.ServerSocket. 0)] (.getLocalPort s))
        base (str "http://127.0.0.1:" port "/file-sync/v1")
        app (tk/boot-app {:webserver {:host "127.0.0.1" :port port}
                          :web-router-service
                          {:galvotor.enterprise.services.file-sync-web-service.file-sync-web-service/file-sync-web-service "/file-sync"
                           :galvotor.enterprise.services.file-sync-storage.file-sync-storage-service/file-sync-storage-service "/file-sync-git"}
                          :file-sync {:data-dir (str (io/file dir "data"))
                                      :repos {:puppet-code {:staging-dir (str staging) :live-dir (str live)
                                                            :submodules-dir "environments" :versioned-dirs true}}
                                      :client {:server-api-url base :poll-interval 3600 :client-identifier "me"
                                               :server-repo-url (str "http://127.0.0.1:" port "/file-sync-git")}}}
                         [config-service webserver-service status-service metrics-service
                          file-sync-web-service file-sync-storage-service file-sync-client-service])
        commit! (fn [] (post (str base "/commit") {:commit-all true})
                  (post (str base "/force-sync") {})
                  (get-in (post (str base "/latest-commits") {:repos {} :last_sync nil}) [:puppet-code :commit]))]
    (try
      (testing "each commit gets its own directory and the latest link moves"
        (let [c1 (commit!)]
          (is (= (str (io/file versions c1)) (target live)))
          (is (= "class one {}" (slurp (io/file live "environments/production/site.pp"))))
          (spit (io/file staging "common.yaml") "a: 1")
          (let [c2 (commit!)]
            (is (= (str (io/file versions c2)) (target live)))
            (is (= "a: 1" (slurp (io/file live "common.yaml"))))
            (is (:superseded (metadata (io/file versions c1))))
            (is (= c2 (get-in (vs/active-versioned-dirs (io/file dir "data/client")) [:puppet-code :version]))))))
      (finally (tk/shutdown-app app)))))

(deftest versioned-dirs-test
  (let [r (repos)
        live (io/file (:root r) "live")
        config {:live-dir (str live) :versioned-dirs true :submodules-dir "environments"}
        versions (io/file (:data r) "versioned-dirs/puppet-code/versions")
        subs (io/file (:data r) "versioned-dirs/puppet-code/submodules/production")
        s1 (commit-submodule! r "class one {}")
        c1 (commit-parent! r "a: 1" s1)]
    (testing "a new version reports new-commits with its submodules, a sync without change ok"
      (let [states (sync-all! r config c1 c1)]
        (is (= [{:status "new-commits" :version (:commit c1)
                 :submodules {:production [{:status "new-commits" :internal-version s1 :external-version nil}]}}
                {:status "ok" :version (:commit c1)
                 :submodules {:production [{:status "ok" :internal-version s1 :external-version nil}]}}]
               states))))
    (testing "a commit that only moves a submodule keeps the parent dir and moves its link"
      (let [s2 (commit-submodule! r "class two {}")
            [state] (sync-all! r config (commit-parent! r "a: 1" s2))]
        (is (= "new-commits" (:status state)))
        (is (= (str (io/file versions (:commit c1))) (target live)))
        (is (= (str (io/file subs s2)) (target (io/file live "environments/production"))))
        (is (:superseded (metadata (io/file subs s1))))
        (is (nil? (:superseded (metadata (io/file versions (:commit c1))))))))))

(deftest live-dir-mode-all-test
  (let [r (repos)
        live (io/file (:root r) "live")
        s1 (commit-submodule! r "class one {}")
        s2 (commit-submodule! r "class two {}")]
    (sync-all! r {:live-dir (str live) :versioned-dirs true :live-dir-mode "all"}
               (commit-parent! r "a: 1" s1) (commit-parent! r "a: 1" s2))
    (is (= (str (io/file (:data r) "versioned-dirs/puppet-code/submodules")) (target live)))
    (is (= "class one {}" (slurp (io/file live "production" s1 "site.pp"))))
    (is (= "class two {}" (slurp (io/file live "production" s2 "site.pp"))))))

(deftest cleanup-test
  (let [r (repos)
        live (io/file (:root r) "live")
        s1 (commit-submodule! r "class one {}")
        c1 (commit-parent! r "a: 1" s1)]
    (spit (doto (io/file live "stale.txt") io/make-parents) "old")
    (testing "a plain live dir is replaced by the link; superseded dirs stay for their ttl, expired ones and removed submodules go"
      (sync-all! r {:live-dir (str live) :versioned-dirs true} c1 (commit-parent! r "a: 2" s1))
      (is (.isDirectory (io/file (:data r) "versioned-dirs/puppet-code/versions" (:commit c1))))
      (let [c3 (commit-parent! r "a: 3" nil)]
        (sync-all! r {:live-dir (str live) :versioned-dirs true :versioned-dirs-ttl 0} c3)
        (is (= [(:commit c3)] (map #(.getName %) (vs/versioned-dirs (io/file (:data r) "versioned-dirs/puppet-code/versions")))))
        (is (not (.exists (io/file (:data r) "versioned-dirs/puppet-code/submodules/production"))))
        (is (= ["common.yaml"] (vec (.list live))))))))

(deftest manifest-and-errors-test
  (let [r (repos)
        live (io/file (:root r) "live")
        vdp (vs/build-versioned-dirs-path (:data r))]
    (testing "a manifest of the older form, a submodule's commit alone, still parses"
      (.mkdirs vdp)
      (spit (vs/versioned-dirs-manifest vdp) (json/write-str {:puppet-code {:active "c1" :submodules {:production "s1"}}}))
      (is (= {:puppet-code {:status "ok" :version "c1"
                            :submodules {:production [{:status "ok" :internal-version "s1" :external-version nil}]}}}
             (vs/active-versioned-dirs (:data r)))))
    (testing "a sync that fails throws a sync error and leaves the live dir alone"
      (let [e (try (sync-all! r {:live-dir (str live) :versioned-dirs true} {:commit "0000000000000000000000000000000000000000"})
                   nil
                   (catch clojure.lang.ExceptionInfo e e))]
        (is (= ":galvotor.enterprise.file-sync-errors/sync-error" (:kind (ex-data e))))
        (is (not (Files/exists (.toPath live) (make-array LinkOption 0))))))))
