(ns galvotor.enterprise.services.file-sync-client.basic-sync-test
  (:require [clojure.java.io :as io]
            [clojure.test :refer [deftest is testing]]
            [galvotor.enterprise.services.file-sync-client.basic-sync :as bs])
  (:import (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)
           (org.eclipse.jgit.api Git)))

(defn- kind-of [f]
  (try (f) nil (catch clojure.lang.ExceptionInfo e (:kind (ex-data e)))))

(deftest validate-repo-for-sync-test
  (let [dir (.toFile (Files/createTempDirectory "basic-sync" (make-array FileAttribute 0)))
        repos {:puppet-code {:live-dir (str (io/file dir "live"))}
               :no-live {:staging-dir "s"}
               :inactive {:client-active false}}]
    (testing "a configured repo passes and gives its config"
      (is (= (:puppet-code repos) (bs/validate-repo-for-sync! repos :puppet-code dir))))
    (testing "an unknown repo, or an active one without live dir, is a config error"
      (is (= ":galvotor.enterprise.file-sync-errors/config-error" (kind-of #(bs/validate-repo-for-sync! repos :other dir))))
      (is (= ":galvotor.enterprise.file-sync-errors/config-error" (kind-of #(bs/validate-repo-for-sync! repos :no-live dir))))
      (is (= (:inactive repos) (bs/validate-repo-for-sync! repos :inactive dir))))
    (testing "a live dir that is a file or overlaps the bare repo is a sync error"
      (spit (io/file dir "file") "x")
      (is (= ":galvotor.enterprise.file-sync-errors/sync-error"
             (kind-of #(bs/validate-live-dir! (io/file dir "file") (io/file dir "puppet-code.git") :puppet-code))))
      (is (= ":galvotor.enterprise.file-sync-errors/sync-error"
             (kind-of #(bs/validate-live-dir! (io/file dir "puppet-code.git/x") (io/file dir "puppet-code.git") :puppet-code)))))))

(deftest set-submodule-urls-test
  (let [dir (.toFile (Files/createTempDirectory "basic-sync" (make-array FileAttribute 0)))]
    (with-open [git (.call (.setDirectory (Git/init) (io/file dir "work")))]
      (let [repo (.getRepository git)
            subs {:production {:commit "c" :path "environments/production"}}]
        (is (= 1 (bs/set-submodule-urls! repo :puppet-code subs (io/file dir "data"))))
        (is (= (str (io/file dir "data/puppet-code/environments/production.git"))
               (.getString (.getConfig repo) "submodule" "environments/production" "url")))
        (testing "entries already right are not written again"
          (is (= 0 (bs/set-submodule-urls! repo :puppet-code subs (io/file dir "data")))))
        (is (= ["environments/production"] (bs/configured-submodules repo)))))))
