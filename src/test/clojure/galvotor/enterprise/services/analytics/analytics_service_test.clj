(ns galvotor.enterprise.services.analytics.analytics-service-test
  (:require [clojure.data.json :as json]
            [clojure.string :as str]
            [clojure.test :refer [deftest is testing]]
            [galvotor.enterprise.services.analytics.analytics-core :as core]
            [galvotor.enterprise.services.analytics.deployment :as deployment]
            [galvotor.http.client.sync :as http]
            [galvotor.stubs.analytics-receiver :as receiver]
            [galvotor.stubs.node-inventory :as inventory]
            [galvotor.stubs.update-server :as update-server]
            [galvotor.trapperkeeper.main :as main])
  (:import (ch.qos.logback.classic Logger)
           (ch.qos.logback.classic.spi ILoggingEvent)
           (ch.qos.logback.core.read ListAppender)
           (java.math BigInteger)
           (java.net ServerSocket)
           (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)
           (java.security KeyPairGenerator)
           (java.util Base64 Date)
           (org.bouncycastle.asn1.x500 X500Name)
           (org.bouncycastle.asn1.x509 Extension GeneralName GeneralNames)
           (org.bouncycastle.cert.jcajce JcaX509v3CertificateBuilder)
           (org.bouncycastle.operator.jcajce JcaContentSignerBuilder)
           (org.slf4j LoggerFactory)))

(def services
  '[galvotor.trapperkeeper.services.config/config-service
    galvotor.trapperkeeper.services.webserver/webserver-service
    galvotor.trapperkeeper.services.status/status-service
    galvotor.trapperkeeper.services.scheduler/scheduler-service
    galvotor.enterprise.services.analytics.analytics-service/puppetserver-analytics-service])

(def facts
  [{"certname" "a1" "environment" "production" "classes" ["Apache" "Apache::Vhost" "Settings"]
    "facts" {"operatingsystem" "RedHat" "aio_agent_version" "8.1.0" "cloud" {"provider" "aws"}}}
   {"certname" "a2" "environment" "production" "classes" ["Apache"]
    "facts" {"operatingsystem" "RedHat" "aio_agent_version" "8.2.0" "cloud" {"provider" "azure"}}}
   {"certname" "a3" "environment" "production" "classes" []
    "facts" {"operatingsystem" "Debian" "aio_agent_version" "8.2.0"
             "pe_marketplace_image" {"marketplace" "aws" "type" "byol"}}}])

(defn- free-port [] (with-open [s (ServerSocket. 0)] (.getLocalPort s)))

(defn- pem [label ^bytes der]
  (str "-----BEGIN " label "-----\n" (.encodeToString (Base64/getMimeEncoder) der) "\n-----END " label "-----\n"))

(defn- write-self-signed-cert!
  "A key and a self-signed certificate for 127.0.0.1 in dir; the SSL opts naming them."
  [dir]
  (let [kp (.generateKeyPair (doto (KeyPairGenerator/getInstance "RSA") (.initialize 2048)))
        name (X500Name. "CN=127.0.0.1")
        now (System/currentTimeMillis)
        cert (.build (doto (JcaX509v3CertificateBuilder. name BigInteger/ONE (Date. (- now 60000)) (Date. (+ now 86400000)) name (.getPublic kp))
                       (.addExtension Extension/subjectAlternativeName false
                                      (GeneralNames. (GeneralName. GeneralName/iPAddress "127.0.0.1"))))
                     (.build (JcaContentSignerBuilder. "SHA256withRSA") (.getPrivate kp)))
        opts {:ssl-cert (str dir "/cert.pem") :ssl-key (str dir "/key.pem") :ssl-ca-cert (str dir "/cert.pem")}]
    (spit (:ssl-cert opts) (pem "CERTIFICATE" (.getEncoded cert)))
    (spit (:ssl-key opts) (pem "PRIVATE KEY" (.getEncoded (.getPrivate kp))))
    opts))

(defn- eventually [f]
  (loop [n 200] (or (f) (when (pos? n) (Thread/sleep 50) (recur (dec n))))))

(defn- with-analytics
  "Boots the analytics service with its own settings and files in a temp dir, the stand-ins up (the
  first node inventory URL down), and calls f with a map of them and the logged messages."
  [{:keys [opt-out? receiver-down?]} f]
  (let [dir (str (Files/createTempDirectory "analytics" (make-array FileAttribute 0)))
        ssl (write-self-signed-cert! dir)
        rcv (receiver/start! {})
        upd (update-server/start! {:version "2.0.0" :message "Version 2.0.0 is out" :link "http://127.0.0.1/notes"})
        inv (inventory/start! {:facts-file (str dir "/facts.json")})
        appender (doto (ListAppender.) (.start))
        root ^Logger (LoggerFactory/getLogger Logger/ROOT_LOGGER_NAME)
        port (free-port)]
    (spit (str dir "/facts.json") (json/write-str facts))
    (spit (str dir "/puppetdb.conf") (str "[main]\nserver_urls = http://127.0.0.1:" (free-port) ",http://127.0.0.1:" (:port inv) "\n"))
    (spit (str dir "/pe.conf") "\"ha-replica-total\": [\"r1.example\"]\n")
    (spit (str dir "/license.key") "uuid: \"abc-123\"\nnodes: 100\n")
    (spit (str dir "/mco-cli.log") "run 1\nrun 2\n")
    (spit (str dir "/pe_version") "1.5.0\n")
    (when opt-out? (spit (str dir "/analytics-opt-out") ""))
    (.addAppender root appender)
    (let [app (main/boot-app {:webserver (assoc ssl :host "127.0.0.1" :ssl-port port)
                              :puppetserver {:certname "127.0.0.1"}
                              :global {:certs ssl}
                              :product {:name {:group-id "galvotor" :artifact-id "galvotor-server"}
                                        :update-server-url (str "http://127.0.0.1:" (:port upd) "/updates")
                                        :conf-dir dir
                                        :pe-version-path (str dir "/pe_version")}
                              :analytics {:url (str "http://127.0.0.1:" (if receiver-down? (free-port) (:port rcv)) "/checkin")}}
                             (map #(do (require (symbol (namespace %))) @(resolve %)) services))]
      (try
        (f {:events (:events rcv) :updates (:requests upd) :ssl ssl :port port
            :logged #(map (fn [^ILoggingEvent e] (.getFormattedMessage e)) (.list appender))})
        (finally
          (main/shutdown-app app)
          (.detachAppender root appender)
          (receiver/stop! rcv) (update-server/stop! upd) (inventory/stop! inv))))))

(deftest checkin-reaches-the-receiver-with-the-deployment-statistics
  (with-analytics {}
    (fn [{:keys [events]}]
      (let [event (:event (eventually #(first @events)))]
        (testing "the product data and the server's own settings and files"
          (is (= {"group-id" "galvotor" "artifact-id" "galvotor-server"} (event "product")))
          (is (= "1.5.0" (event "pe-version")))
          (is (= ["1" "abc-123" "100" 2] (map event ["ha-replica-total" "license-uuid" "license-nodes" "mco-cli-invocations"]))))
        (testing "the agents' counts computed from the facts file, the first inventory URL being down"
          (is (= 3 (event "agent-count")))
          (is (= #{{"os" "RedHat" "count" 2} {"os" "Debian" "count" 1}} (set (event "agent-os"))))
          (is (= #{{"version" "8.1.0" "count" 1} {"version" "8.2.0" "count" 2}} (set (event "agent-versions"))))
          (is (= #{{"platform" "aws" "count" 1} {"platform" "azure" "count" 1}} (set (event "agent_cloud_platforms"))))
          (is (= ["aws" "byol"] (map event ["marketplace" "marketplace-type"])))
          (is (= 2 (some #(when (= "Apache" (% "class")) (% "count")) (event "classes")))))
        (testing "the server's usage from its own status"
          (is (pos? (event "jvm-heap-max-bytes"))))))))

(deftest update-check-logs-the-update-servers-message-and-link
  (with-analytics {}
    (fn [{:keys [updates logged]}]
      (is (eventually #(some #{"Version 2.0.0 is out http://127.0.0.1/notes"} (logged))))
      (is (= {"product" "galvotor-server" "version" "1.5.0"} (first @updates))))))

(deftest opt-out-file-stops-the-update-check-only
  (with-analytics {:opt-out? true}
    (fn [{:keys [events updates]}]
      (is (eventually #(seq @events)))
      (is (empty? @updates)))))

(deftest receiver-down-is-logged-and-the-program-keeps-running
  (with-analytics {:receiver-down? true}
    (fn [{:keys [logged ssl port]}]
      (is (eventually #(some (fn [m] (str/starts-with? m "Could not send analytics to")) (logged))))
      (is (= 200 (:status (http/get (str "https://127.0.0.1:" port "/status/v1/services") ssl)))))))

(deftest classes-get-the-module-and-version-of-their-environment
  (is (= [{:class "Apache::Vhost" :environment "production" :count 2 :module "apache" :module-version "5.0.0"}
          {:class "Apache" :environment "test" :count 1 :module nil :module-version nil}]
         (deployment/classes-with-modules
          [{"title" "Apache::Vhost" "environment" "production" "count" 2}
           {"title" "Apache" "environment" "test" "count" 1}]
          [{"name" "production" "modules" [{"name" "apache" "version" "5.0.0"}]}
           {"name" "test" "modules" [{"name" "ntp" "version" nil}]}]))))

(deftest an-update-answer-of-another-shape-is-logged-not-thrown
  (let [facts-file (doto (java.io.File/createTempFile "facts" ".json") (spit "[]"))
        inv (inventory/start! {:facts-file (str facts-file)})]
    (try
      (is (nil? (core/check-for-update-and-log-errors {:product "x"} (str "http://127.0.0.1:" (:port inv) "/pdb/query/v4/nodes"))))
      (finally (inventory/stop! inv)))))
