(ns galvotor.code-manager.webhooks-test
  (:require [clojure.test :refer [deftest is testing]]
            [galvotor.code-manager.webhooks :as webhooks]))

(deftest payload-parsers-test
  (testing "each provider's push payload gives the pushed branches as environments"
    (is (= ["feature/x"] (webhooks/github->env-list {:ref "refs/heads/feature/x" :deleted false})))
    (is (= ["production" "dev"]
           (webhooks/tfs-git->env-list {:eventType "git.push"
                                        :resource {:refUpdates [{:name "refs/heads/production" :newObjectId "b"}
                                                                {:name "refs/heads/dev" :newObjectId "c"}]}})))
    (is (= ["production"] (webhooks/stash->env-list {:refChanges [{:refId "refs/heads/production" :type "UPDATE"}]})))
    (is (= ["production"]
           (webhooks/bitbucket-server->env-list {:eventKey "repo:refs_changed"
                                                 :changes [{:ref {:id "refs/heads/production" :displayId "production"
                                                                  :type "BRANCH"}
                                                            :refId "refs/heads/production"}]}))))
  (testing "a Bitbucket Cloud push names the new branch, or the old one when the branch was deleted"
    (is (= ["production" "gone"]
           (webhooks/bitbucket->env-list {:push {:changes [{:new {:type "branch" :name "production"} :old nil}
                                                           {:new nil :old {:type "branch" :name "gone"}}]}}))))
  (testing "a prefix is put in front of each environment"
    (is (= ["site_production" "site_dev"] (webhooks/prefix-envs ["production" "dev"] "site")))))
