(ns galvotor.code-manager.engine-test
  "Deploys driven through the engine's queue of a booted code manager: r10k (its stand-in) deploys
  branches of a local control repository, file sync commits them, and the activity service hears of
  each."
  (:require [clojure.java.io :as io]
            [clojure.java.shell :as shell]
            [clojure.string :as str]
            [clojure.test :refer [deftest is testing]]
            [galvotor.code-manager.activity :as activity]
            [galvotor.code-manager.deploys :as deploys]
            [galvotor.code-manager.file-sync :as file-sync]
            [galvotor.code-manager.services :refer [code-manager-v1]]
            [galvotor.code-manager.shell-workers :as shell-workers]
            [galvotor.enterprise.services.file-sync-storage.file-sync-storage-service :refer [file-sync-storage-service]]
            [galvotor.enterprise.services.file-sync-web-service.file-sync-web-service :refer [file-sync-web-service]]
            [galvotor.enterprise.services.protocols.file-sync-storage :as storage]
            [galvotor.rbac-client.services.activity :refer [remote-activity-reporter]]
            [galvotor.rbac-client.services.rbac :refer [rbac-consumer-service]]
            [galvotor.stubs.activity-service :as activity-stand-in]
            [galvotor.trapperkeeper.main :as tk]
            [galvotor.trapperkeeper.services :as tk-services]
            [galvotor.trapperkeeper.services.config :refer [config-service]]
            [galvotor.trapperkeeper.services.metrics :refer [metrics-service]]
            [galvotor.trapperkeeper.services.scheduler :refer [scheduler-service]]
            [galvotor.trapperkeeper.services.status :refer [status-service]]
            [galvotor.trapperkeeper.services.webserver :refer [webserver-service]])
  (:import (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)))

(def ^:private git-env
  (assoc (into {} (System/getenv)) "GIT_AUTHOR_NAME" "t" "GIT_AUTHOR_EMAIL" "t@t"
         "GIT_COMMITTER_NAME" "t" "GIT_COMMITTER_EMAIL" "t@t"))

(defn- git! [dir & args]
  (let [{:keys [exit out err]} (apply shell/sh "git" (concat args [:dir (str dir) :env git-env]))]
    (assert (zero? exit) err)
    (str/trim out)))

(defn- control-repo!
  "A bare control repository at root/control.git with the branches production and feature_one."
  [root]
  (let [work (io/file root "control")]
    (.mkdirs work)
    (git! work "init" "-q" "-b" "production")
    (doseq [branch ["production" "feature_one"]]
      (git! work "checkout" "-q" "-B" branch)
      (spit (io/file work "site.pp") (str "node default { notify { '" branch "': } }\n"))
      (git! work "add" "-A")
      (git! work "commit" "-q" "-m" branch))
    (git! root "clone" "-q" "--bare" (str work) "control.git")
    (str (io/file root "control.git"))))

(defn- with-engine
  "Boots the code manager with file sync storage and activity reporting (to the activity stand-in),
  r10k deploying remote's branches into the staging environments; f gets {:ctx :app :server :envs}."
  [root remote f]
  (let [server (activity-stand-in/start! {:port 0})
        staging (io/file root "staging")
        envs (io/file staging "environments")
        _ (.mkdirs envs)
        app (tk/boot-app
             {:webserver {:host "127.0.0.1" :port 0}
              :web-router-service
              {:galvotor.code-manager.services/code-manager-v1 "/code-manager"
               :galvotor.enterprise.services.file-sync-web-service.file-sync-web-service/file-sync-web-service "/file-sync"
               :galvotor.enterprise.services.file-sync-storage.file-sync-storage-service/file-sync-storage-service "/file-sync-git"}
              :file-sync {:data-dir (str (io/file root "file-sync"))
                          :repos {:puppet-code {:staging-dir (str staging) :submodules-dir "environments"}}}
              :activity-consumer {:api-url (str "http://127.0.0.1:" (:port server) "/activity-api")}
              :code-manager {:datadir (str (io/file root "data"))
                             :r10k-bin (.getAbsolutePath (io/file "stubs/r10k/r10k"))
                             :environments {:environmentdir (str envs) :sources {:main {:remote remote}}}}}
             [config-service webserver-service status-service metrics-service scheduler-service
              rbac-consumer-service file-sync-web-service file-sync-storage-service remote-activity-reporter
              code-manager-v1])]
    (try
      (f {:ctx (tk-services/service-context (tk/app-service app :CodeManagerV1)) :app app :server server :envs envs})
      (finally
        (tk/shutdown-app app)
        (activity-stand-in/stop! server)))))

(defn- wait-for [pred]
  (loop [n 0]
    (cond (pred) true
          (< n 500) (do (Thread/sleep 20) (recur (inc n)))
          :else false)))

(defn- deploy!
  "Queues deploys of env-names as a request does: each through the queue, reported to the activity
  service. Returns the queued jobs."
  [{:keys [ctx]} env-names]
  (let [queue! (shell-workers/build-queue-fn ctx)
        jobs (mapv #(queue! % {}) env-names)]
    (doseq [env env-names]
      (activity/report-to-svc (get-in ctx [:services :activity]) {:id "42" :login "deployer"} env))
    jobs))

(deftest deploys-through-the-queue-test
  (let [root (Files/createTempDirectory "cm-engine" (make-array FileAttribute 0))
        control (control-repo! (str root))]
    (with-engine (str root) (str "file://" control)
      (fn [{:keys [ctx app server envs] :as engine}]
        (let [jobs (deploy! engine ["production" "feature_one"])
              fs (tk/app-service app :FileSyncStorageService)]
          (is (every? #(deref (:done %) 60000 false) jobs))
          (doseq [{:keys [id name]} jobs
                  :let [record (deploys/get-deploy (:deploys ctx) id)
                        signature (git! control "rev-parse" name)
                        code-commit (get-in record [:file-sync :code-commit])]]
            (testing (str name " is deployed by r10k, committed into file sync with its signature, and reported")
              (is (= :complete (:status record)) (pr-str (:errors record)))
              (is (= (str "node default { notify { '" name "': } }\n") (slurp (io/file envs name "site.pp"))))
              (is (= signature (get-in record [:deploy-data :signature])))
              (is (= signature (file-sync/parse-deploy-signature
                                (:message (last (storage/get-commits fs "puppet-code" code-commit code-commit))))))
              (is (realized? (:synced record)))
              (is (wait-for #(some (fn [{:keys [bundle]}]
                                     (= [name] (map :id (get-in bundle [:commit :objects]))))
                                   @(:bundles server)))))))))))
