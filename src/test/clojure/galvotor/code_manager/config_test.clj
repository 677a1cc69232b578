(ns galvotor.code-manager.config-test
  (:require [clojure.data.json :as json]
            [clojure.test :refer [deftest is testing]]
            [galvotor.code-manager.config :as config])
  (:import (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)))

(defn- temp-dir []
  (str (Files/createTempDirectory "cm-config" (make-array FileAttribute 0))))

(defn- user-config [datadir]
  {:datadir datadir
   :git {:private-key "/keys/id_rsa" :repositories [{:remote "git@host:mod.git" :oauth-token "/t"}]}
   :environments {:environmentdir (str datadir "/environments")
                  :invalid-branches "correct"
                  :purge-levels ["environment"]
                  :sources {:main {:remote "file:///control.git" :prefix true
                                   :ignore-branch-prefixes ["wip"]}}}})

(deftest settings-written-to-r10k-yaml
  (let [datadir (temp-dir)
        cfg (config/build-config (user-config datadir))
        path (config/write-r10k-configs cfg)
        r10k (json/read-str (slurp path) :key-fn keyword)]
    (testing "defaults are merged under the user's settings, cachedir under the data directory"
      (is (= [2 "1h" 600 "warn"] [(:deploy-pool-size cfg) (:deploy-ttl cfg) (get-in cfg [:timeouts :deploy]) (:r10k-log-level cfg)]))
      (is (= (str datadir "/cache") (:cachedir cfg))))
    (testing "r10k.yaml lands in the data directory with '-' keys turned to '_'"
      (is (= (str datadir "/r10k.yaml") path))
      (is (= {:remote "file:///control.git" :prefix true :ignore_branch_prefixes ["wip"]
              :basedir (str datadir "/environments") :invalid_branches "correct"}
             (get-in r10k [:sources :main])))
      (is (= {:private_key "/keys/id_rsa" :provider "rugged"
              :repositories [{:remote "git@host:mod.git" :oauth_token "/t"}]}
             (:git r10k)))
      (is (= 4 (:pool_size r10k))))
    (testing "the environments' own settings win over the top level's"
      (is (= {:purge_levels ["environment"] :purge_allowlist [] :exclude_spec true} (:deploy r10k))))))

(deftest invalid-settings-are-reported
  (let [datadir (temp-dir)]
    (is (nil? (config/detect-errors (user-config datadir))))
    (doseq [bad [{:deploy-pool-size 0} {:r10k-log-level "loud"} {:invalid-branches "maybe"}
                 {:timeouts {:fetch 30 :deploy 0 :hook 30 :shutdown 0 :sync 0 :wait 0}}
                 {:environments {:sources {:main {:remote "file:///x"}}}}]]
      (is (string? (config/detect-errors (merge (user-config datadir) bad))) (pr-str bad)))))

(deftest runtime-settings
  (let [datadir (temp-dir)
        runtime (config/build-runtime-cfg (config/build-config (user-config datadir)) "/code-manager" nil)]
    (is (= (str datadir "/environments") (:environmentdir runtime)))
    (testing "projects deploy with the top-level r10k settings they leave unset"
      (is (= "/keys/id_rsa" (get-in (config/build-r10k-proj-config runtime) [:git :private_key])))
      (is (nil? (:sources (config/build-r10k-proj-config runtime)))))
    (is (thrown? Exception (config/build-runtime-cfg (config/build-config (user-config datadir)) nil nil)))))

(deftest deploy-ttl
  (is (= [3600000 1800000 45000 172800000]
         (map #(config/deploy-ttl-ms {:deploy-ttl %}) ["1h" "30m" "45" "2d"])))
  (is (thrown? IllegalArgumentException (config/deploy-ttl-ms {:deploy-ttl "soon"}))))
