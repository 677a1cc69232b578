(ns galvotor.code-manager.core-test
  (:require [clojure.core.async :as async]
            [clojure.data.json :as json]
            [clojure.java.io :as io]
            [clojure.java.shell :as shell]
            [clojure.string :as str]
            [clojure.test :refer [deftest is testing]]
            [galvotor.code-manager.config :as config]
            [galvotor.code-manager.core :as core]
            [galvotor.code-manager.deploys :as deploys]
            [galvotor.enterprise.services.protocols.file-sync-storage :as fss])
  (:import (com.sun.net.httpserver HttpHandler HttpServer)
           (java.net InetSocketAddress)
           (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)))

(defn- temp-dir []
  (str (Files/createTempDirectory "cm-core" (make-array FileAttribute 0))))

(def ^:private git-env
  (assoc (into {} (System/getenv)) "GIT_AUTHOR_NAME" "t" "GIT_AUTHOR_EMAIL" "t@t"
         "GIT_COMMITTER_NAME" "t" "GIT_COMMITTER_EMAIL" "t@t"))

(defn- git! [dir & args]
  (let [{:keys [exit out err]} (apply shell/sh "git" (concat args [:dir dir :env git-env]))]
    (assert (zero? exit) err)
    (str/trim out)))

(defn- bare-repo!
  "A bare repo at root/name.git whose branches hold the files that branch->files gives; returns its URL."
  [root name branch->files]
  (let [work (str root "/" name)]
    (io/make-parents (io/file work "x"))
    (git! work "init" "-q" "-b" (key (first branch->files)))
    (doseq [[branch files] branch->files]
      (git! work "checkout" "-q" "-B" branch)
      (doseq [[path content] files] (spit (io/file work path) content))
      (git! work "add" "-A")
      (git! work "commit" "-q" "--allow-empty" "-m" branch))
    (git! root "clone" "-q" "--bare" work (str name ".git"))
    (str "file://" root "/" name ".git")))

(defn- setup
  "A control repo (production naming a git module in its Puppetfile, dev, feature-x), the settings
   pointing r10k-bin at the stand-in, and r10k.yaml written."
  [invalid-branches & [remote]]
  (let [root (temp-dir)
        module (bare-repo! root "mod" {"main" {"init.pp" "class foo {}"}})
        control (bare-repo! root "control"
                            {"production" {"Puppetfile" (str "mod 'acme/foo',\n  :git => '" module "',\n  :branch => 'main'\n")}
                             "dev" {"site.pp" "node default {}"}
                             "feature-x" {}})
        cfg (config/build-config {:datadir (str root "/data")
                                  :r10k-bin (.getAbsolutePath (io/file "stubs/r10k/r10k"))
                                  :invalid-branches invalid-branches
                                  :projects {:projectsdir (str root "/projects")}
                                  :environments {:environmentdir (str root "/envs")
                                                 :sources {:main {:remote (or remote control)}}}})]
    (config/write-r10k-configs cfg)
    {:root root :control control :module module
     :runtime (assoc (config/build-runtime-cfg cfg "/code-manager" nil) :cachedir (str root "/cache/worker"))}))

(defn- env-deploy [name corrected] {:id 1 :type :environment :name name :corrected-name corrected})

(deftest environment-deploys-through-r10k
  (let [{:keys [root runtime]} (setup "error")
        envs (str root "/envs")]
    (testing "two branches deploy, production with its Puppetfile's module"
      (is (nil? (:error (core/inner-deploy (env-deploy "production" "production") runtime {:deploy-modules? true}))))
      (is (nil? (:error (core/inner-deploy (env-deploy "dev" "dev") runtime {}))))
      (is (.exists (io/file envs "production/modules/foo/init.pp")))
      (is (.exists (io/file envs "dev/site.pp")))
      (is (= (git! (str root "/control.git") "rev-parse" "dev") (:signature (core/get-deploy-data envs "dev")))))
    (testing "module-only deploy after fetching the environment"
      (is (nil? (:error (core/inner-deploy (env-deploy "production" "production") runtime {:modules ["foo"]}))))
      (is (re-find #"Could not find module\(s\) bar"
                   (get-in (core/inner-deploy (env-deploy "production" "production") runtime {:modules ["bar"]}) [:error :msg]))))
    (testing "r10k lists the valid environments; its caches are cleaned up with jgit"
      (is (= ["dev" "production"] (sort (core/collect-environments runtime))))
      (is (pos? (core/cleanup-caches! (:cachedir runtime) {}))))
    (testing "with invalid-branches error, an invalid branch is refused"
      (is (re-find #"feature-x not found"
                   (get-in (core/inner-deploy (env-deploy "feature-x" "feature_x") runtime {}) [:error :msg])))
      (is (not (.exists (io/file envs "feature_x")))))))

(deftest invalid-branch-corrected
  (let [{:keys [root runtime]} (setup "correct")]
    (is (nil? (:error (core/inner-deploy (env-deploy "feature-x" "feature_x") runtime {}))))
    (is (= "feature_x" (:name (core/get-deploy-data (str root "/envs") "feature_x"))))))

(deftest missing-remote-fails-with-r10k-error
  (let [{:keys [runtime]} (setup "error" "file:///nonexistent/control.git")
        deploys-atom (atom {})
        deploy (deploys/add-deploy! deploys-atom (assoc (deploys/new-deploy :environment "production") :corrected-name "production"))
        out (core/inner-deploy deploy runtime {})]
    (is (= 1 (get-in out [:error :details :exit-code])))
    (is (re-find #"git ls-remote failed: .*nonexistent" (get-in out [:error :msg])))
    (testing "deploy-generic records the failure and ends the deploy"
      (let [done (core/deploy-generic {:deploys deploys-atom :config runtime :metrics {}} deploy {})]
        (is (= :failed (:status done)))
        (is (re-find #"nonexistent" (:msg (first (:errors done)))))
        (is (and (realized? (:done done)) (realized? (:synced done))))))))

(deftest project-deploy
  (let [{:keys [root runtime control]} (setup "error")
        deploy {:id 2 :type :project :name "myproj" :corrected-name "myproj"}]
    (core/write-project-yaml runtime "myproj" "dev" control)
    (is (nil? (:error (core/inner-deploy deploy runtime {}))))
    (is (.exists (io/file root "projects/myproj/site.pp")))
    (is (= "myproj" (:name (core/get-deploy-data (str root "/projects") "myproj"))))))

(deftest deploy-data-and-errors
  (is (= :galvotor.code-manager/deploy-data-error (get-in (core/get-deploy-data (temp-dir) "nope") [:error :kind])))
  (is (nil? (core/r10k-output->deploy-failure {:exit-code 0 :stderr ""} "dev")))
  (is (re-find #"exit code 2\):\nboom" (:msg (core/r10k-output->deploy-failure {:exit-code 2 :stderr "boom"} "dev"))))
  (is (= ["r10k" "deploy" "environment" "dev" "--modules" "--config" "/r.yaml" "--verbose" "debug" "--trace"
          "--cachedir" "/c" "--private-key" "/k" "--oauth-token" "tok"]
         (core/deploy-cmd {:r10k-bin "r10k" :r10k-log-level "debug" :r10k-trace true :cachedir "/c"} "/r.yaml"
                          (core/build-deploy-environment-args "dev" nil true true) {:oauth-token "tok"} "/k")))
  (is (= {:exit-code 0 :stdout "hi" :stderr ""} (core/sh-with-options ["cat"] {:stdin "hi" :timeout 5})))
  (is (re-find #"timed out" (:error (deref (future (core/sh-with-options ["sh" "-c" "sleep 30; true"] {:timeout 1}))
                                           10000 {:error "still waiting on the command's child"})))))

(deftest name-validation
  (is (= ["production" "dev_2"] (core/validate-environments ["production" "dev_2"])))
  (is (= :galvotor.code-manager/invalid-environment-name
         (:kind (try (core/validate-environments ["ok" "feature-x"]) (catch clojure.lang.ExceptionInfo e (ex-data e))))))
  (is (thrown? clojure.lang.ExceptionInfo (core/validate-project-name "my project")))
  (is (= ["apache_2"] (core/validate-module-names ["apache_2"])))
  (is (thrown? clojure.lang.ExceptionInfo (core/validate-module-names ["Apache"]))))

(deftest post-environment-hooks
  (let [received (promise)
        server (doto (HttpServer/create (InetSocketAddress. "127.0.0.1" 0) 0)
                 (.createContext "/hook" (reify HttpHandler
                                           (handle [_ ex]
                                             (deliver received (json/read-str (slurp (.getRequestBody ex)) :key-fn keyword))
                                             (.sendResponseHeaders ex 204 -1)
                                             (.close ex))))
                 .start)
        url (str "http://127.0.0.1:" (.getPort (.getAddress server)) "/hook")]
    (try
      (let [results (core/run-environment-hooks
                     {:id 7 :type :environment :name "dev" :status :complete :deploy-data {:signature "abc"}}
                     {:hooks {:post-environment [{:url url} {:url "http://127.0.0.1:1/none"}]}})]
        (is (= {:id 7 :environment "dev" :status "complete" :deploy-signature "abc"} (deref received 5000 nil)))
        (is (= [204 nil] (map :status results)))
        (is (:error (second results))))
      (finally (.stop server 0)))))

(deftest status-events-deliver-synced
  (let [deploys-atom (atom {})
        deploy (deploys/add-deploy! deploys-atom (assoc (deploys/new-deploy :environment "dev")
                                                        :corrected-name "dev" :status :complete
                                                        :file-sync {:code-commit "c1"}))
        ch (async/chan)
        events (atom {})
        storage (reify fss/FileSyncStorageService (get-commits [_ _ _ _] []))
        context {:deploys deploys-atom :status-channel ch :latest-sync-events events :services {:file-sync storage}
                 :config {:file-sync {:repo-id "puppet-code" :projects-repo-id "projects"}}
                 :file-sync-clients (atom #{"a" "b"}) :metrics {}}
        checkin (fn [client commit] {:new-state {:client_identifier client :repos {:puppet-code {:latest_commit {:commit commit}}}}})]
    (core/handle-status-events context)
    (async/>!! ch (checkin "a" "c1"))
    (async/>!! ch (checkin "b" "old"))
    (Thread/sleep 200)
    (is (not (realized? (:synced deploy))))
    (is (= #{"a"} (:synced-clients (deploys/get-deploy deploys-atom (:id deploy)))))
    (async/>!! ch (checkin "b" "c1"))
    (is (deref (:synced deploy) 5000 false))
    (is (= #{"a" "b"} (set (keys @events))))
    (async/close! ch)))
