(ns galvotor.host-action-collector.service-test
  (:require [clojure.data.json :as json]
            [clojure.test :refer [deftest is testing]]
            [galvotor.enterprise.services.host-actions.client-events-service :refer [client-events-service]]
            [galvotor.enterprise.services.master.pe-master-service :refer [pe-master-service]]
            [galvotor.host-action-collector.service :refer [host-action-collector-service]]
            [galvotor.services.master.master-service :as master]
            [galvotor.stubs.host-action-collector :as collector]
            [galvotor.trapperkeeper.main :as tk]
            [galvotor.trapperkeeper.services.config :refer [config-service]]
            [galvotor.trapperkeeper.services.scheduler :refer [scheduler-service]]
            [galvotor.trapperkeeper.services.webserver :as web])
  (:import (java.net URI)
           (java.net.http HttpClient HttpRequest HttpRequest$BodyPublishers HttpResponse$BodyHandlers)
           (java.nio.file Files LinkOption Path)
           (java.nio.file.attribute FileAttribute PosixFilePermissions)))

(defn- post [port body]
  (let [request (-> (HttpRequest/newBuilder (URI/create (str "http://127.0.0.1:" port "/v1/command/add-events")))
                    (.POST (HttpRequest$BodyPublishers/ofString body))
                    (.build))
        response (.send (HttpClient/newHttpClient) request (HttpResponse$BodyHandlers/ofString))]
    [(.statusCode response) (.body response)]))

(defn- spooled [^Path dir]
  (with-open [paths (Files/walk dir (into-array java.nio.file.FileVisitOption []))]
    (doall (remove #(= dir %) (iterator-seq (.iterator paths))))))

(defn- perms [^Path p]
  (PosixFilePermissions/toString (Files/getPosixFilePermissions p (make-array LinkOption 0))))

(defn- wait-for [pred]
  (loop [n 100] (or (pred) (when (pos? n) (Thread/sleep 100) (recur (dec n))))))

(deftest host-actions-are-spooled-and-swept-to-the-collector
  (let [hac (collector/start! {:port 0})
        spool (Files/createTempDirectory "spool" (make-array FileAttribute 0))
        app (tk/boot-app {:webserver {:host "127.0.0.1" :port 0}
                          :host-action-collector {:url (str "http://127.0.0.1:" (:port hac))
                                                  :spool-dir (str spool)
                                                  :sweep-interval-seconds 0.3}}
                         [config-service scheduler-service web/webserver-service master/master-service
                          host-action-collector-service client-events-service pe-master-service])
        port (web/bound-port (tk/app-service app :WebserverService))
        id (str (random-uuid))]
    (try
      (reset! (:fail-events? hac) true)
      (is (= 200 (first (post port (json/write-str [{:id id :type "info" :origin ["console"]
                                                    :target "agent1.example.com" :details {:note "hi"}}])))))
      (master/collect-action (tk/app-service app :MasterService) "add" "agent2.example.com"
                             (java.util.HashMap. {"environment" "production"}))
      (let [files (filter #(Files/isRegularFile % (make-array LinkOption 0)) (spooled spool))]
        (is (= 2 (count files)))
        (is (= #{"rw-------"} (set (map perms files))))
        (is (= #{"rwx------"} (set (map perms (remove (set files) (spooled spool)))))))
      (testing "a collector answering an error leaves the files for the next sweep"
        (Thread/sleep 1000)
        (is (= 2 (count (filter #(Files/isRegularFile % (make-array LinkOption 0)) (spooled spool))))))
      (reset! (:fail-events? hac) false)
      (is (wait-for #(empty? (spooled spool))))
      (let [events (apply concat @(:events hac))]
        (is (= #{[id "info" "agent1.example.com" {:note "hi"}]
                 ["add" "agent2.example.com" {:environment "production"}]}
               (set (map (fn [e] (if (= id (:id e)) ((juxt :id :type :target :details) e)
                                     ((juxt :type :target :details) e)))
                         events)))))
      (testing "a body that breaks the schema is refused with the reason and spools nothing"
        (let [[status body] (post port (json/write-str [{:id "not-a-uuid" :type "info" :origin ["console"]
                                                         :target "agent1" :details {}}]))]
          (is (= 400 status))
          (is (re-find #":id" body))
          (is (empty? (spooled spool)))))
      (finally
        (tk/shutdown-app app)
        (collector/stop! hac)))))
