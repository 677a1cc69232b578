(ns galvotor.code-manager.app-test
  (:require [clojure.data.json :as json]
            [clojure.java.io :as io]
            [clojure.java.shell :as sh]
            [clojure.string :as str]
            [clojure.test :refer [deftest is testing]]
            [galvotor.code-manager.app :as app]
            [galvotor.code-manager.analytics.analytics-core :as analytics]
            [galvotor.code-manager.services :as services]
            [galvotor.stubs.activity-service :as activity-service]
            [galvotor.stubs.analytics-receiver :as receiver]
            [galvotor.trapperkeeper.main :as tk]
            [galvotor.trapperkeeper.services :as tk-services]
            [galvotor.trapperkeeper.services.webserver :as webserver])
  (:import (java.net URI)
           (java.net.http HttpClient HttpRequest HttpRequest$BodyPublishers HttpResponse$BodyHandlers)
           (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)
           (org.joda.time DateTime)))

(defn- temp-dir []
  (.toFile (Files/createTempDirectory "code-manager" (make-array FileAttribute 0))))

(defn- git! [dir & args]
  (let [{:keys [exit out err]} (apply sh/sh "git" "-c" "user.name=t" "-c" "user.email=t@t" (concat args [:dir (str dir)]))]
    (assert (zero? exit) (str "git " args ": " err))
    out))

(defn- control-repo!
  "A bare control repository under dir with the branches production and development, whose
  Puppetfile names the module apache of the bare repository apache.git."
  [dir]
  (let [work (io/file dir "work") bare (io/file dir "control.git") module (io/file dir "apache")]
    (.mkdirs (io/file module "manifests"))
    (git! dir "init" "-q" "-b" "main" (str module))
    (spit (io/file module "manifests/init.pp") "class apache {}\n")
    (git! module "add" "-A")
    (git! module "commit" "-q" "-m" "apache")
    (git! dir "clone" "-q" "--bare" (str module) "apache.git")
    (.mkdirs (io/file work "manifests"))
    (git! dir "init" "-q" "-b" "production" (str work))
    (spit (io/file work "manifests/site.pp") "node default {}\n")
    (spit (io/file work "Puppetfile") (str "mod 'apache', :git => '" (io/file dir "apache.git") "'\n"))
    (git! work "add" "-A")
    (git! work "commit" "-q" "-m" "production")
    (git! work "checkout" "-q" "-b" "development")
    (git! work "clone" "-q" "--bare" (str work) (str bare))
    (str bare)))

(def tokens [{:token "admin" :login "admin" :permissions ["environments:deploy:*" "projects:deploy:*"]}
             {:token "dev" :login "dev" :permissions ["environments:deploy:development"]}])

(defn- boot!
  "Boots the code manager as the program joins it (port 0) with cm-settings over the test's own
  code-manager settings, and the file-sync client-identifiers and activity-url of opts; returns
  {:app :base :dir}."
  [cm-settings & [opts]]
  (let [dir (temp-dir)
        staging (io/file dir "staging")
        config {:webserver {:host "127.0.0.1" :port 0}
                :web-router-service
                {:galvotor.enterprise.services.file-sync-web-service.file-sync-web-service/file-sync-web-service "/file-sync"
                 :galvotor.enterprise.services.file-sync-storage.file-sync-storage-service/file-sync-storage-service "/file-sync-git"
                 :galvotor.code-manager.services/code-manager-v1 "/code-manager"}
                :file-sync {:client-identifiers (:client-identifiers opts [])
                            :data-dir (str (io/file dir "data"))
                            :repos {:puppet-code {:staging-dir (str (io/file staging "puppet-code")) :submodules-dir "environments"}
                                    :projects {:staging-dir (str (io/file staging "projects")) :submodules-dir "projects"}}}
                :rbac-consumer {:tokens tokens}
                :activity-consumer {:api-url (:activity-url opts "http://127.0.0.1:1") :queue-size 100
                                    :offer-timeout-ms 100 :drain-timeout-ms 1000 :max-batch-size 10}
                :code-manager (merge {:datadir (str (io/file dir "cm"))
                                      :r10k-bin (.getAbsolutePath (io/file "stubs/r10k/r10k"))
                                      :environments {:environmentdir (str (io/file staging "puppet-code/environments"))}
                                      :projects {:projectsdir (str (io/file staging "projects/projects"))}
                                      :sources {:control {:remote (control-repo! dir)}}}
                                     cm-settings)}
        app (tk/boot-app config (mapv #(deref (requiring-resolve %))
                                      '[galvotor.trapperkeeper.services.config/config-service
                                        galvotor.trapperkeeper.services.webserver/webserver-service
                                        galvotor.trapperkeeper.services.status/status-service
                                        galvotor.trapperkeeper.services.scheduler/scheduler-service
                                        galvotor.trapperkeeper.services.metrics/metrics-service
                                        galvotor.rbac-client.services.rbac/rbac-consumer-service
                                        galvotor.rbac-client.services.activity/remote-activity-reporter
                                        galvotor.enterprise.services.file-sync-web-service.file-sync-web-service/file-sync-web-service
                                        galvotor.enterprise.services.file-sync-storage.file-sync-storage-service/file-sync-storage-service
                                        galvotor.code-manager.services/code-manager-v1]))]
    {:app app :dir dir
     :base (str "http://127.0.0.1:" (webserver/bound-port (tk/app-service app :WebserverService)))}))

(defmacro ^:private with-app [[sym & settings] & body]
  `(let [booted# (boot! ~@settings)
         ~sym booted#]
     (try ~@body (finally (tk/shutdown-app (:app booted#))))))

(defn- http
  "method on url with body (a string as is, else as JSON) and the token; {:status :version :body}."
  [method url body & [token]]
  (let [builder (cond-> (HttpRequest/newBuilder (URI/create url))
                  token (.header "X-Authentication" token))
        response (.send (HttpClient/newHttpClient)
                        (.build (.method builder method (if body
                                                          (HttpRequest$BodyPublishers/ofString (if (string? body) body (json/write-str body)))
                                                          (HttpRequest$BodyPublishers/noBody))))
                        (HttpResponse$BodyHandlers/ofString))]
    {:status (.statusCode response)
     :version (.orElse (.firstValue (.headers response) "X-Code-Manager-Version") nil)
     :body (try (json/read-str (.body response) :key-fn keyword) (catch Exception _ (.body response)))}))

(defn- module-dir [dir env]
  (io/file dir "staging/puppet-code/environments" env "modules/apache/manifests/init.pp"))

(defn- latest-commit-tree [dir]
  (git! (io/file dir "data/puppet-code.git") "ls-tree" "-r" "--name-only" "main"))

(deftest deploy-and-webhook-routes-test
  (let [events (receiver/start! {})
        activity (activity-service/start! {})]
    (try
      (with-app [{:keys [base dir]} {:analytics-url (str "http://127.0.0.1:" (:port events) "/analytics")}
                 {:activity-url (str "http://127.0.0.1:" (:port activity) "/activity-api")}]
        (testing "a deploy of two environments with wait answers when both are deployed and committed to file sync"
          (let [{:keys [status body version]} (http "POST" (str base "/code-manager/v1/deploys")
                                                    {:environments ["production" "development"] :wait true
                                                     :deploy-modules false} "admin")]
            (is (= 200 status))
            (is (some? version))
            (is (= ["complete" "complete"] (map :status body)))
            (is (= [(git! dir "--git-dir" "control.git" "rev-parse" "production")
                    (git! dir "--git-dir" "control.git" "rev-parse" "development")]
                   (map #(str (:deploy-signature %) "\n") body)))
            (is (= #{"production" "development"}
                   (->> (http "GET" (str base "/code-manager/v1/deploys/status") nil) :body :file-sync-storage-status :puppet-code
                        (filter :deploy-signature) (map :environment) set)))
            (is (every? (set (str/split-lines (latest-commit-tree dir))) ["environments/production" "environments/development"]))))
        (testing "modules are deployed alone when named, and with every environment by default"
          (is (not (.exists (module-dir dir "production"))))
          (is (= ["complete"] (map :status (:body (http "POST" (str base "/code-manager/v1/deploys")
                                                        {:environments ["production"] :modules ["apache"] :wait true} "admin")))))
          (is (.exists (module-dir dir "production")))
          (is (= #{["production" "complete"] ["development" "complete"]}
                 (set (map (juxt :environment :status)
                           (:body (http "POST" (str base "/code-manager/v1/deploys") {:deploy-all true :wait true} "admin"))))))
          (is (.exists (module-dir dir "development"))))
        (testing "a webhook payload in each provider's shape deploys the branch it names"
          (doseq [[type payload] {"github" {:ref "refs/heads/development"}
                                  "gitlab" {:ref "refs/heads/development"}
                                  "stash" {:refChanges [{:refId "refs/heads/development"}]}
                                  "tfs-git" {:resource {:refUpdates [{:name "refs/heads/development"}]}}
                                  "bitbucket" {:push {:changes [{:new {:name "development"}}]}}
                                  "bitbucket-server" {:changes [{:ref {:displayId "development"}}]}}]
            (let [{:keys [status body]} (http "POST" (str base "/code-manager/v1/webhook?type=" type "&wait=true&token=admin") payload)]
              (is (= 200 status) type)
              (is (= [["development" "complete"]] (map (juxt :environment :status) body)) type))))
        (testing "each deploy request's analytics event reaches the receiver, and each deploy is reported as activity"
          (loop [n 100]
            (when (and (pos? n) (< (count @(:events events)) 9))
              (Thread/sleep 100)
              (recur (dec n))))
          (Thread/sleep 1000)
          (is (= {"production" 3 "development" 8}
                 (apply merge-with + (for [{{:keys [commit]} :bundle} @(:bundles activity)]
                                       {(:id (first (:objects commit))) (count (:events commit))}))))
          (is (= 9 (count @(:events events))))
          (is (= {"event" "code-manager.deploy" "type" "environments" "count" 2 "wait" true "dry-run" false "status" 200}
                 (dissoc (:event (first @(:events events))) "duration-ms"))))
        (testing "a token that may not deploy an environment, or projects, is refused with 403"
          (is (= 403 (:status (http "POST" (str base "/code-manager/v1/deploys") {:environments ["production"]} "dev"))))
          (is (= 403 (:status (http "POST" (str base "/code-manager/v1/projects")
                                    {:project-id "demo" :ref "production" :remote "/nowhere"} "dev"))))
          (is (= 401 (:status (http "POST" (str base "/code-manager/v1/deploys") {:environments ["production"]}))))
          (is (= 401 (:status (http "POST" (str base "/code-manager/v1/webhook") {:ref "refs/heads/production"})))))
        (testing "a malformed body is a 400 with the reason"
          (let [{:keys [status body]} (http "POST" (str base "/code-manager/v1/deploys") "{not json" "admin")]
            (is (= 400 status))
            (is (= "galvotor.code-manager/malformed-request" (:kind body))))
          (let [{:keys [status body]} (http "POST" (str base "/code-manager/v1/deploys") {:environments "production"} "admin")]
            (is (= 400 status))
            (is (= {:environments ["environments must be a list whose every element is valid"]} (:details body)))))
        (testing "an unknown route is a 404"
          (is (= "galvotor.code-manager/not-found" (:kind (:body (http "GET" (str base "/code-manager/v1/nothing") nil))))))
        (testing "a project is deployed from its remote, and deleted from file sync"
          (let [remote (str (io/file dir "control.git"))]
            (is (= [["demo" "complete"]]
                   (map (juxt :project :status)
                        (:body (http "POST" (str base "/code-manager/v1/projects")
                                     {:project-id "demo" :ref "production" :remote remote :wait true} "admin")))))
            (is (= 200 (:status (http "DELETE" (str base "/code-manager/v1/projects") {:project-id "demo" :ref "production"} "admin"))))))
        (testing "the deploy data of an environment is r10k's record of its deploy"
          (let [{:keys [status body]} (http "GET" (str base "/code-manager/v1/deploy-data?environment=production") nil)]
            (is (= 200 status))
            (is (map? body))))
        (testing "the service status is given at the asked level, and another level is refused"
          (is (= "running" (:state (:body (http "GET" (str base "/code-manager/v1/status?level=debug") nil)))))
          (is (= 400 (:status (http "GET" (str base "/code-manager/v1/status?level=loud") nil)))))
        (testing "a dry run names the deploys without queueing them"
          (is (= [{:environment "production" :status "new"}]
                 (:body (http "POST" (str base "/code-manager/v1/deploys") {:environments ["production"] :dry-run true} "admin"))))))
      (finally (receiver/stop! events) (activity-service/stop! activity)))))

(deftest deploy-status-and-stop-test
  (let [slow (io/file (temp-dir) "r10k")
        _ (spit slow (str "#!/bin/sh\nsleep 3\nexec " (.getAbsolutePath (io/file "stubs/r10k/r10k")) " \"$@\"\n"))
        _ (.setExecutable slow true)
        {:keys [app base]} (boot! {:r10k-bin (str slow)
                                   :timeouts {:fetch 30 :deploy 600 :hook 30 :shutdown 610 :sync 60 :wait 1}}
                                  {:client-identifiers ["agent-1"]})
        context #(tk-services/service-context (tk/app-service app :CodeManagerV1))]
    (try
      (testing "the deploy status lists the unfinished deploys and each file sync client"
        (http "POST" (str base "/code-manager/v1/deploys") {:environments ["production" "development" "staging"]} "admin")
        (let [{:keys [status body]} (http "GET" (str base "/code-manager/v1/deploys/status") nil)]
          (is (= 200 status))
          (is (= #{"production" "development" "staging"} (set (map :environment (apply concat (vals (:deploys-status body)))))))
          (is (= ["agent-1"] (map :name (get-in body [:file-sync-client-status :clients]))))))
      (testing "a wait longer than the wait timeout is an error naming the unfinished deploy"
        (let [{:keys [status body]} (http "POST" (str base "/code-manager/v1/deploys") {:environments ["production"] :wait true} "admin")]
          (is (= 500 status))
          (is (= "galvotor.code-manager/wait-timeout" (:kind body)))
          (is (= ["production"] (map :environment (get-in body [:details :unfinished-deploys]))))))
      (finally (tk/shutdown-app app)))
    (testing "stopping the service lets the running deploys finish and fails those still queued"
      (is (.isShutdown ^java.util.concurrent.ExecutorService (first (:shell-workers (context)))))
      (is (= {["production" :complete] 1 ["development" :complete] 1 ["staging" :failed] 1 ["production" :failed] 1}
             (frequencies (map (juxt :name :status) (vals @(:deploys (context))))))))))

(deftest private-key-check-test
  (with-app [{:keys [base]} {:private-key "/nonexistent/id-control_repo.rsa" :authenticate-webhook false}]
    (testing "a deploy with an unreadable private-key file gets the private-key check's error"
      (let [{:keys [status body]} (http "POST" (str base "/code-manager/v1/deploys") {:environments ["production"]} "admin")]
        (is (= 500 status))
        (is (= "galvotor.code-manager/private-key-unreadable" (:kind body)))))
    (testing "without authenticate-webhook a webhook needs no token and meets the same check"
      (is (= "galvotor.code-manager/private-key-unreadable"
             (:kind (:body (http "POST" (str base "/code-manager/v1/webhook") {:ref "refs/heads/production"}))))))))

(deftest invalid-settings-app-test
  (with-app [{:keys [base]} {:deploy-pool-size 0}]
    (let [{:keys [status body]} (http "GET" (str base "/code-manager/v1/deploys/status") nil)]
      (is (= 500 status))
      (is (= "galvotor.code-manager/invalid-config" (:kind body))))))

(defn- deploy [id status & {:keys [done? synced?]}]
  {:id id :name (str "env" id) :status status :errors []
   :done (doto (promise) (cond-> done? (deliver true)))
   :synced (doto (promise) (cond-> synced? (deliver true)))})

(deftest wait-rules-test
  (let [deploys (atom {1 (deploy 1 :complete :done? true :synced? true)
                       2 (deploy 2 :complete :done? true)
                       3 (deploy 3 :failed :done? true :synced? true)
                       4 (deploy 4 :deploying)})
        error (fn [f] (try (f) nil (catch clojure.lang.ExceptionInfo e (ex-data e))))]
    (testing "a wait timeout names the unfinished, the unsynced and the failed deploys apart"
      (let [{:keys [kind details msg]} (error #(app/throw+-wait-timeout 5 deploys [1 2 3 4] (atom #{"c1"}) (atom {})))]
        (is (= :galvotor.code-manager/wait-timeout kind))
        (is (= [[4] [2] [3]] (map #(map :id (get details %)) [:unfinished-deploys :unsynced-deploys :errored-deploys])))
        (is (str/includes? msg "1 of 4 deploys did not finish in time: env4"))))
    (testing "a sync timeout carries each unsynced deploy's clients that reported an error"
      (let [{:keys [details]} (error #(app/throw+-sync-timeout 5 deploys [1 2] (atom #{"c1" "c2" "c3"})
                                                               (atom {"c1" {:status "error" :msg "no space"} "c2" {:status "ok"}})))]
        (is (= [{"c1" {:status "error" :msg "no space"}}] (map :sync-clients-status (:unsynced-deploys details))))))
    (testing "a job is waited for until the wait timeout counted from the shared start"
      (is (true? (app/wait-for-job-done (System/currentTimeMillis) 1 {} (get @deploys 1))))
      (is (false? (app/wait-for-job-done (- (System/currentTimeMillis) 5000) 1 {} (get @deploys 4)))))))

(deftest request-rules-test
  (testing "permission is checked per environment and every refused one is named"
    (is (= {:environments ["a" "c"]}
           (:details (ex-data (is (thrown? clojure.lang.ExceptionInfo (app/validate-permission ["a" "b" "c"] #{"b"}))))))))
  (testing "with invalid-branches correct the names are corrected before the permission check"
    (let [seen (atom nil)
          handler (app/wrap-shared-input-validation #(reset! seen (:deploy-list %)) {:invalid-branches "correct"}
                                                    (fn [_ name] (= "feature_x" name)))]
      (handler {:deploy-list ["feature-x"]})
      (is (= ["feature_x"] @seen))))
  (testing "one invalid name queues no deploy"
    (let [queued (atom [])]
      (is (thrown? clojure.lang.ExceptionInfo
                   (app/queue-deploy-request ["good" "bad-name"] (fn [n _] (swap! queued conj n)) (constantly nil) {})))
      (is (empty? @queued))))
  (testing "a project from an SSH remote needs credentials"
    (let [check (app/wrap-ensure-credentials-if-needed (constantly :deployed))]
      (is (= :galvotor.code-manager/missing-credentials
             (:kind (ex-data (is (thrown? clojure.lang.ExceptionInfo (check {:json-params {:remote "git@host:p.git"}})))))))
      (is (= :deployed (check {:json-params {:remote "git@host:p.git" :credentials {:private-key "k"}}})))
      (is (= :deployed (check {:json-params {:remote "https://host/p.git"}}))))))

(deftest error-format-rules-test
  (let [answer (fn [e] ((app/wrap-format-errors (fn [_] (throw e))) {}))]
    (testing "an error kind picks the status and the body is its JSON error"
      (is (= [403 400 404 500] (map #(:status (answer (ex-info "x" {:kind %})))
                                    [:galvotor.code-manager/permission-denied :galvotor.code-manager/invalid-environment-name
                                     :galvotor.code-manager/not-found :galvotor.code-manager/sync-timeout])))
      (is (= {"kind" "galvotor.code-manager/not-found" "msg" "gone" "details" nil}
             (json/read-str (:body (answer (ex-info "x" {:kind :galvotor.code-manager/not-found :msg "gone"})))))))
    (testing "a schema error is a 400; an error without a kind is left to the catch-all 500"
      (is (= 400 (:status (answer (ex-info "x" {:type :schema.core/error :error '{:a missing}})))))
      (is (thrown? clojure.lang.ExceptionInfo (answer (ex-info "x" {}))))
      (is (= 500 (:status ((app/wrap-catch-500 (fn [_] (throw (ex-info "x" {})))) {})))))))

(deftest service-rules-test
  (testing "only finished deploys queued longer ago than the ttl are garbage"
    (let [old (.minusHours (DateTime.) 2)]
      (is (= [1] (services/get-garbage-ids {1 (assoc (deploy 1 :complete) :queued-at old)
                                            2 (assoc (deploy 2 :queued) :queued-at old)
                                            3 (assoc (deploy 3 :failed) :queued-at (DateTime.))}
                                           3600000)))))
  (testing "analytics time rounds up to whole milliseconds, and a failed send is logged, not thrown"
    (is (= [1 :out] (analytics/time-body (constantly :out))))
    (is (nil? (analytics/send-analytics-and-log-errors {:analytics-url "http://127.0.0.1:1/nothing"} {} {})))))
