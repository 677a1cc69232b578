(ns galvotor.services.ca.ca-migration-service-test
  "The CA migration jobs through the service as the program joins it, against the PostgreSQL of
  the shipped settings (127.0.0.1:5432, database and role galvotor_ca); the tests that need it
  are skipped, saying why, when it can't be reached."
  (:require [clojure.java.io :as io]
            [clojure.test :refer [deftest is testing]]
            [galvotor.puppetserver.ca.filesystem-storage :as fs]
            [galvotor.puppetserver.ca.migration-core :as mc]
            [galvotor.services.ca.ca-migration-service :as svc]
            [galvotor.services.ca.database-storage-metrics :as dsm]
            [galvotor.services.ca.filesystem-storage-service :as fss]
            [galvotor.services.config.puppet-server-config-service :as psc]
            [galvotor.services.protocols.ca-migration :as ca-migration]
            [galvotor.services.protocols.ca-storage :as ca-storage]
            [galvotor.trapperkeeper.main :as main]
            [galvotor.trapperkeeper.services :as tk]
            [galvotor.trapperkeeper.services.config :as config]
            [galvotor.trapperkeeper.services.metrics :as metrics]
            [galvotor.trapperkeeper.services.status :as status]
            [galvotor.trapperkeeper.services.webserver :as webserver])
  (:import (com.codahale.metrics MetricRegistry)
           (java.io StringWriter)
           (java.nio.file Files LinkOption)
           (java.nio.file.attribute FileAttribute PosixFilePermissions)
           (java.security KeyPairGenerator)
           (java.sql DriverManager)
           (java.util Date)
           (org.bouncycastle.asn1 ASN1Integer)
           (org.bouncycastle.asn1.x500 X500Name)
           (org.bouncycastle.asn1.x509 BasicConstraints Extension)
           (org.bouncycastle.cert X509v2CRLBuilder)
           (org.bouncycastle.cert.jcajce JcaX509CRLConverter JcaX509CertificateConverter
                                         JcaX509ExtensionUtils JcaX509v3CertificateBuilder)
           (org.bouncycastle.openssl.jcajce JcaPEMWriter)
           (org.bouncycastle.operator.jcajce JcaContentSignerBuilder)
           (org.bouncycastle.pkcs.jcajce JcaPKCS10CertificationRequestBuilder)))

(def ^:private db-config
  {:subname "//127.0.0.1:5432/galvotor_ca" :user "galvotor_ca" :password "galvotor_ca"})

(defn- connect []
  (DriverManager/getConnection (str "jdbc:postgresql:" (:subname db-config)) (:user db-config) (:password db-config)))

(defn- query [sql]
  (with-open [c (connect) rs (.executeQuery (.createStatement c) sql)]
    (vec (take-while some? (repeatedly #(when (.next rs) (.getObject rs 1)))))))

(defn- reset-db!
  "Drops the CA tables and the migrations log, so the service applies the schema afresh."
  []
  (with-open [c (connect)]
    (.execute (.createStatement c) (str "DROP TABLE IF EXISTS schema_migrations, ca_migration_metadata, ca_serial,"
                                        " ca_entities, ca_signed_certificates, ca_certificate_requests, ca_crls,"
                                        " ca_infra_nodes, ca_autosign_rules"))))

(def ^:private no-db-reason
  (delay (try (DriverManager/setLoginTimeout 3)
              (reset-db!)
              nil
              (catch Exception e (str "no PostgreSQL reachable at " (:subname db-config) ": " (.getMessage e))))))

(defmacro ^:private with-db
  "Runs body on an empty database, or prints why the test is skipped."
  [& body]
  `(if-let [reason# @no-db-reason]
     (println "SKIPPED (CA migration test):" reason#)
     (do (reset-db!) ~@body)))

(defn- pem [& xs]
  (let [sw (StringWriter.)]
    (with-open [w (JcaPEMWriter. sw)] (doseq [x xs] (.writeObject w x)))
    (str sw)))

(defn- key-pair [] (.generateKeyPair (doto (KeyPairGenerator/getInstance "RSA") (.initialize 1024))))

(defn- signer [k] (.build (JcaContentSignerBuilder. "SHA256withRSA") k))

(defn- cert
  "A certificate for subject's new key pair issued by ca (self-signed when nil), with its SKI and AKI."
  [subject serial ca]
  (let [kp (key-pair)
        utils (JcaX509ExtensionUtils.)
        issuer-kp (or (:key-pair ca) kp)
        b (JcaX509v3CertificateBuilder. (X500Name. (or (:subject ca) subject)) (biginteger serial)
                                        (Date. (- (System/currentTimeMillis) 60000))
                                        (Date. (+ (System/currentTimeMillis) 86400000)) (X500Name. subject) (.getPublic kp))]
    (.addExtension b Extension/subjectKeyIdentifier false (.createSubjectKeyIdentifier utils (.getPublic kp)))
    (.addExtension b Extension/authorityKeyIdentifier false (.createAuthorityKeyIdentifier utils (.getPublic issuer-kp)))
    (when (or (nil? ca) (re-find #"CA" subject)) (.addExtension b Extension/basicConstraints true (BasicConstraints. true)))
    {:subject subject :key-pair kp
     :cert (.getCertificate (JcaX509CertificateConverter.) (.build b (signer (.getPrivate issuer-kp))))}))

(defn- crl [ca number revoked]
  (let [b (doto (X509v2CRLBuilder. (X500Name. (:subject ca)) (Date.))
            (.addExtension Extension/authorityKeyIdentifier false
                           (.createAuthorityKeyIdentifier (JcaX509ExtensionUtils.) (.getPublic (:key-pair ca))))
            (.addExtension Extension/cRLNumber false (ASN1Integer. (long number))))]
    (doseq [s revoked] (.addCRLEntry b (biginteger s) (Date.) 1))
    (.getCRL (JcaX509CRLConverter.) (.build b (signer (.getPrivate (:key-pair ca)))))))

(defn- paths [dir]
  (into {:cadir dir}
        (for [[k f] {:cacert "ca_crt.pem" :capub "ca_pub.pem" :cakey "ca_key.pem" :root-key-path "root_key.pem"
                     :cacrl "ca_crl.pem" :infra-crl-path "infra_crl.pem" :signeddir "signed" :csrdir "requests"
                     :serial "serial" :cert-inventory "inventory.txt" :autosign "autosign.conf"
                     :infra-nodes-path "infra_inventory.txt"}]
          [k (str dir "/" f)])))

(defn- temp-dir [] (str (Files/createTempDirectory "ca-mig" (make-array FileAttribute 0))))

(defn- make-ca-dir!
  "A two-tier CA directory: root and signer, agent1 and agent2 (revoked) signed, agent3's CSR
  pending, serial 4, one infra node and autosign rules with a repeat."
  []
  (let [dir (temp-dir)
        p (paths dir)
        root (cert "CN=Test Root CA" 1 nil)
        ca (cert "CN=Test Signer CA" 2 root)
        agents (into {} (for [[n s] {"agent1" 2 "agent2" 3}] [n (cert (str "CN=" n) s ca)]))
        root-crl (crl root 1 [])]
    (.mkdirs (io/file (:signeddir p)))
    (.mkdirs (io/file (:csrdir p)))
    (doseq [[k x] {:cacert [(:cert ca) (:cert root)] :capub [(.getPublic (:key-pair ca))]
                   :cakey [(.getPrivate (:key-pair ca))] :root-key-path [(.getPrivate (:key-pair root))]
                   :cacrl [(crl ca 1 [3]) root-crl] :infra-crl-path [(crl ca 1 []) root-crl]}]
      (spit (k p) (apply pem x)))
    (doseq [[n a] agents] (spit (str (:signeddir p) "/" n ".pem") (pem (:cert a))))
    (spit (str (:csrdir p) "/agent3.pem")
          (pem (.build (JcaPKCS10CertificationRequestBuilder. (X500Name. "CN=agent3") (.getPublic (key-pair)))
                       (signer (.getPrivate (:key-pair ca))))))
    (spit (:serial p) "0004")
    (spit (:infra-nodes-path p) "puppet.example.com\n")
    (spit (:autosign p) "*.example.com\nfoo\n*.example.com\n")
    {:dir dir :paths p :root root :ca ca :agents agents}))

(defn- settings [dir database]
  {:webserver {:host "127.0.0.1" :port 0}
   :puppetserver (paths dir)
   :certificate-authority (when database {:database database})})

(defn- with-migration
  "Boots the config services and the migration service on the CA paths of dir; calls f with it."
  [dir database f]
  (let [app (main/boot-app (settings dir database)
                           [config/config-service psc/puppet-server-config-service svc/ca-migration-service])]
    (try (f (main/app-service app :CaMigrationProtocol))
         (finally (main/shutdown-app app)))))

(defn- database [ca-dir] (assoc db-config :passphrase-file (str ca-dir "/db_passphrase")))

(defn- counts []
  (into {} (for [t ["ca_entities" "ca_signed_certificates" "ca_certificate_requests" "ca_crls" "ca_infra_nodes"
                    "ca_autosign_rules" "ca_serial"]]
             [t (first (query (str "SELECT count(*) FROM " t)))])))

(deftest import-copies-the-ca-directory-and-the-status-shows-it-completed
  (with-db
    (let [{:keys [dir]} (make-ca-dir!)]
      (with-migration dir (database dir)
        (fn [m]
          (let [{:keys [status verification]} (ca-migration/import-from-filesystem! m false)]
            (is (= "completed" status))
            (is (every? :match? (vals (select-keys verification [:cert-count :serial :crl-count]))))
            (is (= [true true] (map :ok? (:key-round-trips verification)))))
          (is (= {"ca_entities" 2 "ca_signed_certificates" 2 "ca_certificate_requests" 1 "ca_crls" 3
                  "ca_infra_nodes" 1 "ca_autosign_rules" 2 "ca_serial" 1}
                 (counts)))
          (is (= ["signer"] (query "SELECT alias FROM ca_entities WHERE issuer_key_id IS NOT NULL")))
          (is (= ["agent2"] (query "SELECT certname FROM ca_signed_certificates WHERE revoked_at IS NOT NULL")))
          (is (= [4M] (query "SELECT next_serial FROM ca_serial")))
          (is (= ["*.example.com" "foo"] (query "SELECT rule FROM ca_autosign_rules ORDER BY sort_order")))
          (is (= ["common" "full" "infra"] (query "SELECT scope FROM ca_crls ORDER BY scope")))
          (is (= {:migration_type "bulk_import" :status "completed"}
                 (select-keys (ca-migration/get-migration-status m) [:migration_type :status])))
          (testing "the passphrase file was generated, owner-only"
            (is (= "rw-------" (PosixFilePermissions/toString
                                (Files/getPosixFilePermissions (.toPath (io/file dir "db_passphrase"))
                                                               (make-array LinkOption 0)))))))))))

(deftest a-certificate-and-a-revocation-added-on-disk-arrive-with-a-delta-sync
  (with-db
    (let [{:keys [dir paths ca root]} (make-ca-dir!)]
      (with-migration dir (database dir)
        (fn [m]
          (ca-migration/import-from-filesystem! m false)
          (spit (str (:signeddir paths) "/agent4.pem") (pem (:cert (cert "CN=agent4" 4 ca))))
          (spit (:serial paths) "0005")
          (spit (:cacrl paths) (pem (crl ca 2 [2 3]) (crl root 1 [])))
          (let [{:keys [verification]} (ca-migration/import-from-filesystem! m false)]
            (is (= {:new-certs 1 :revocations-reconciled 1 :new-csrs 0 :serial 5}
                   (update verification :serial long))))
          (is (= "delta_sync" (:migration_type (ca-migration/get-migration-status m))))
          (is (= ["agent1" "agent2"] (query (str "SELECT certname FROM ca_signed_certificates"
                                                 " WHERE revoked_at IS NOT NULL ORDER BY certname"))))
          (is (= [3] (query "SELECT count(*) FROM ca_signed_certificates")))
          (is (= [5M] (query "SELECT next_serial FROM ca_serial")))
          (is (= [2M] (query "SELECT crl_number FROM ca_crls WHERE scope = 'full'"))))))))

(deftest export-into-an-empty-directory-gives-files-the-filesystem-storage-service-reads
  (with-db
    (let [{:keys [dir ca agents]} (make-ca-dir!)
          out (temp-dir)]
      (with-migration dir (database dir) #(ca-migration/import-from-filesystem! % false))
      (with-migration out (database dir)
        (fn [m] (is (= {:cert-count 2 :csr-count 1} (dissoc (ca-migration/export-to-filesystem! m) :migration-id)))))
      (is (= (seq (.getEncoded (.getPrivate (:key-pair ca))))
             (seq (.getEncoded (fs/read-ca-private-key (str out "/ca_key.pem"))))))
      (is (.exists (io/file out "root_key.pem")))
      (let [app (main/boot-app (settings out nil)
                               [config/config-service webserver/webserver-service status/status-service
                                metrics/metrics-service psc/puppet-server-config-service fss/filesystem-storage-service])
            storage (main/app-service app :CaStorageService)]
        (try
          (is (= ["agent1" "agent2"] (sort (ca-storage/list-certificates storage))))
          (is (= (:cert (agents "agent1")) (ca-storage/get-certificate storage "agent1")))
          (is (ca-storage/cert-revoked? storage (:cert (agents "agent2"))))
          (is (not (ca-storage/cert-revoked? storage (:cert (agents "agent1")))))
          (is (= ["*.example.com" "foo"] (ca-storage/get-autosign-rules storage)))
          (is (= ["puppet.example.com"] (ca-storage/get-infra-nodes storage)))
          (is (= ["agent3"] (map :certname (fs/list-csrs (str out "/requests")))))
          (is (= 4 (long (fs/read-serial-number (str out "/serial")))))
          (finally (main/shutdown-app app)))))))

(deftest cleanup-empties-the-tables-and-keeps-the-migration-log
  (with-db
    (let [{:keys [dir]} (make-ca-dir!)]
      (with-migration dir (database dir)
        (fn [m]
          (ca-migration/import-from-filesystem! m false)
          (is (nil? (ca-migration/cleanup-db! m)))
          (is (= {"ca_entities" 0 "ca_signed_certificates" 0 "ca_certificate_requests" 0 "ca_crls" 0
                  "ca_infra_nodes" 0 "ca_autosign_rules" 0 "ca_serial" 1}
                 (counts)))
          (is (= [1M] (query "SELECT next_serial FROM ca_serial")))
          (is (= "completed" (:status (ca-migration/get-migration-status m))))
          (testing "the next import is a full one again"
            (is (= "completed" (:status (ca-migration/import-from-filesystem! m false))))
            (is (= "bulk_import" (:migration_type (ca-migration/get-migration-status m))))))))))

(deftest verifications-stop-the-import
  (with-db
    (let [{:keys [dir paths]} (make-ca-dir!)
          other (make-ca-dir!)]
      (with-migration dir (database dir)
        (fn [m]
          (testing "a certificate signed by another CA"
            (spit (str (:signeddir paths) "/stranger.pem") (pem (:cert (cert "CN=stranger" 9 (:ca other)))))
            (let [e (is (thrown? clojure.lang.ExceptionInfo (ca-migration/import-from-filesystem! m false)))]
              (is (= ::mc/signed-cert-aki-not-in-entities (:kind (ex-data e))))
              (is (= ["stranger"] (:affected-certnames (ex-data e)))))
            (is (= "failed" (:status (ca-migration/get-migration-status m))))
            (is (= {"ca_entities" 0 "ca_signed_certificates" 0} (select-keys (counts) ["ca_entities" "ca_signed_certificates"])))
            (io/delete-file (str (:signeddir paths) "/stranger.pem")))
          (testing "a signer replaced since the last import"
            (ca-migration/import-from-filesystem! m false)
            (io/copy (io/file (get-in other [:paths :cacert])) (io/file (:cacert paths)))
            (let [e (is (thrown? clojure.lang.ExceptionInfo (ca-migration/import-from-filesystem! m false)))]
              (is (= ::mc/signer-fingerprint-mismatch (:kind (ex-data e)))))))))))

(deftest without-a-database-the-service-answers-503
  (let [dir (temp-dir)]
    (with-migration dir nil
      (fn [m]
        (doseq [job [#(ca-migration/import-from-filesystem! % true) ca-migration/export-to-filesystem!
                     ca-migration/get-migration-status ca-migration/cleanup-db!]]
          (let [e (is (thrown? clojure.lang.ExceptionInfo (job m)))]
            (is (= 503 (:status (ex-data e))))))))))

(deftest passphrase-is-generated-once-and-a-replica-needs-the-file
  (let [f (str (temp-dir) "/sub/passphrase")]
    (is (= :galvotor.puppetserver.ca.migration-core/missing-passphrase-file
           (:kind (ex-data (is (thrown? clojure.lang.ExceptionInfo (#'svc/select-passphrase :replica f)))))))
    (let [p (#'svc/select-passphrase :none f)]
      (is (re-matches #"[0-9a-f]{64}" p))
      (is (= p (#'svc/select-passphrase :none f) (#'svc/select-passphrase :replica f))))))

(deftest pool-metrics-follow-the-pool
  (with-db
    (let [{:keys [dir]} (make-ca-dir!)]
      (with-migration dir (database dir)
        (fn [m]
          (let [!ds (atom nil)
                registry (MetricRegistry.)
                metrics (dsm/init-metrics "host1" registry (atom true) !ds)
                status #(dsm/v1-status metrics (atom true) !ds (atom "ski") (:db (tk/service-context m)) :debug)]
            (is (= :error (:state (status))))
            (is (= 0 (.getValue (.get (.getGauges registry) "galvotor.host1.ca.storage.db-pool.active-connections"))))
            (reset! !ds (:datasource (:db (tk/service-context m))))
            (with-open [_ (.getConnection @!ds)]
              (is (= 1 (.getValue (.get (.getGauges registry) "galvotor.host1.ca.storage.db-pool.active-connections"))))
              (is (= 1 (get-in (status) [:status :pool :active]))))
            (is (= :running (:state (status))))
            (is (= 1 (.getValue (.get (.getGauges registry) "galvotor.host1.ca.storage.migration.progress"))))))))))

(deftest entities-are-ordered-parents-first-and-a-cycle-is-refused
  (let [sort-entities #'mc/sort-entities-for-insertion]
    (is (= ["root" "mid" "leaf"]
           (map :subject-key-id (sort-entities [{:subject-key-id "leaf" :issuer-key-id "mid"}
                                                {:subject-key-id "mid" :issuer-key-id "root"}
                                                {:subject-key-id "root" :issuer-key-id nil}]))))
    (is (thrown? clojure.lang.ExceptionInfo
                 (sort-entities [{:subject-key-id "a" :issuer-key-id "b"} {:subject-key-id "b" :issuer-key-id "a"}])))))
