(ns galvotor.puppetserver.ca.filesystem-storage-test
  (:require [clojure.test :refer [deftest is testing]]
            [galvotor.puppetserver.ca.filesystem-storage :as fs])
  (:import (java.io StringWriter)
           (java.nio.file Files Path)
           (java.nio.file.attribute FileAttribute PosixFilePermissions)
           (java.security KeyPairGenerator)
           (java.time Instant)
           (java.util Date)
           (org.bouncycastle.asn1.x500 X500Name)
           (org.bouncycastle.asn1.x509 CRLReason Extension)
           (org.bouncycastle.cert.jcajce JcaX509CertificateConverter JcaX509CRLConverter
                                         JcaX509ExtensionUtils JcaX509v2CRLBuilder JcaX509v3CertificateBuilder)
           (org.bouncycastle.openssl.jcajce JcaPEMWriter)
           (org.bouncycastle.operator.jcajce JcaContentSignerBuilder)))

(defn- tmp-dir ^Path [] (Files/createTempDirectory "ca-fs" (make-array FileAttribute 0)))
(defn- path [^Path dir name] (str (.resolve dir ^String name)))

(defn- pem [o]
  (let [w (StringWriter.)]
    (with-open [p (JcaPEMWriter. w)] (.writeObject p o))
    (str w)))

(def ^:private ca
  (delay
    (let [kp (.generateKeyPair (doto (KeyPairGenerator/getInstance "RSA") (.initialize 2048)))
          signer (.build (JcaContentSignerBuilder. "SHA256withRSA") (.getPrivate kp))
          issue (fn [serial cn days]
                  (let [now (Date.)]
                    (.getCertificate (JcaX509CertificateConverter.)
                                     (.build (doto (JcaX509v3CertificateBuilder.
                                                    (X500Name. "CN=Test CA") (biginteger serial) now
                                                    (Date. (+ (.getTime now) (* days 86400000))) (X500Name. (str "CN=" cn)) (.getPublic kp))
                                               (.addExtension Extension/subjectKeyIdentifier false
                                                              (.createSubjectKeyIdentifier (JcaX509ExtensionUtils.) (.getPublic kp))))
                                             signer))))]
      {:kp kp :signer signer :issue issue :cert (issue 1 "Test CA" 365)})))

(defn- crl [serials]
  (let [{:keys [cert signer]} @ca
        b (JcaX509v2CRLBuilder. cert (Date.))]
    (.addExtension b Extension/authorityKeyIdentifier false (.createAuthorityKeyIdentifier (JcaX509ExtensionUtils.) cert))
    (doseq [s serials] (.addCRLEntry b (biginteger s) (Date.) CRLReason/keyCompromise))
    (.getCRL (JcaX509CRLConverter.) (.build b signer))))

(defn- inventory-line [serial certname cert]
  (str "0x" (fs/format-serial-number serial) " " (fs/format-inventory-date (.getNotBefore cert)) " "
       (fs/format-inventory-date (.getNotAfter cert)) " /CN=" certname "\n"))

(deftest a-stored-certificate-is-listed-read-back-and-in-the-inventory-with-its-serial
  (let [dir (tmp-dir) signed (path dir "signed") inv (path dir "inventory.txt")
        {:keys [issue]} @ca
        cert (issue 2 "agent.example.com" 30)
        old (issue 3 "old.example.com" -1)]
    (Files/createDirectories (.resolve dir "signed") (make-array FileAttribute 0))
    (fs/write-cert-pem! signed "agent.example.com" (pem cert))
    (fs/append-inventory-entry! inv (inventory-line 2 "agent.example.com" cert))
    (fs/append-inventory-entry! inv (inventory-line 3 "old.example.com" old))
    (is (= ["agent.example.com"] (fs/list-signed-certnames signed)))
    (is (= (pem cert) (fs/read-cert-pem signed "agent.example.com")))
    (is (= "agent.example.com" (fs/find-certname-by-serial inv 2N)))
    (testing "valid serials match the CN ignoring case, and leave out expired entries"
      (is (= {"Agent.Example.COM" [2N]} (fs/find-valid-serials-for-certnames inv ["Agent.Example.COM" "old.example.com"])))
      (is (= [3N] (fs/read-expired-serials inv))))
    (fs/delete-cert-file! signed "agent.example.com")
    (is (= [] (fs/list-signed-certnames signed)))
    (is (nil? (fs/read-cert-pem signed "agent.example.com")))))

(deftest serials-are-consecutive-and-persisted-as-padded-hex
  (let [serial (path (tmp-dir) "serial")]
    (fs/initialize-serial-file! serial)
    (dotimes [_ 2] (fs/write-serial-number! serial (inc (fs/read-serial-number serial))))
    (is (= 3N (fs/read-serial-number serial)))
    (is (= "0003" (slurp serial)))
    (is (= 42N (fs/parse-serial-number "002a")))))

(deftest unsafe-certnames-are-refused-and-not-listed
  (let [dir (tmp-dir)]
    (doseq [certname ["../x" "a/b" "a\\b" " " "a\u0000b"]]
      (is (thrown? IllegalArgumentException (fs/write-cert-pem! (str dir) certname "pem")) certname))
    (is (thrown? IllegalArgumentException (fs/write-csr! (str dir) "../x" "pem")))
    (spit (path dir "..x.pem") "pem")
    (spit (path dir "ok.pem") "pem")
    (is (= ["ok"] (fs/list-signed-certnames (str dir))))
    (is (= [{:certname "ok" :pem "pem"}] (fs/list-csrs (str dir))))))

(deftest csrs-are-written-into-a-new-directory-listed-and-deleted
  (let [csrdir (path (tmp-dir) "requests")]
    (fs/write-csr! csrdir "a" "csr-a")
    (is (= [{:certname "a" :pem "csr-a"}] (fs/list-csrs csrdir)))
    (fs/delete-csr! csrdir "a")
    (is (nil? (fs/read-csr csrdir "a")))))

(deftest the-ca-entity-is-stored-read-and-its-key-deleted
  (let [dir (tmp-dir) {:keys [kp cert]} @ca
        cacert (path dir "ca_crt.pem") cakey (path dir "ca_key.pem") capub (path dir "ca_pub.pem")]
    (fs/write-ca-cert! cacert (pem cert))
    (fs/write-ca-private-key! cakey (pem (.getPrivate kp)))
    (fs/write-ca-public-key! capub (pem (.getPublic kp)))
    (is (= "rw-r-----" (PosixFilePermissions/toString (Files/getPosixFilePermissions (.resolve dir "ca_key.pem") (make-array java.nio.file.LinkOption 0)))))
    (is (= {:ca-cert-chain-pem (pem cert) :ca-name "Test CA"} (fs/get-ca-chain cacert)))
    (is (= (.getPrivate kp) (fs/read-ca-private-key cakey)))
    (is (= (.getPublic kp) (fs/read-ca-public-key capub)))
    (fs/delete-ca-private-key! cakey)
    (is (false? (fs/ca-key-present? cakey)))
    (is (nil? (fs/read-ca-private-key cakey)))
    (spit cacert "not a certificate")
    (is (thrown? clojure.lang.ExceptionInfo (fs/get-ca-chain cacert)))))

(deftest a-crl-update-revokes-and-replaces-the-entry-of-the-same-issuer
  (let [crl-path (path (tmp-dir) "ca_crl.pem")
        cert ((:issue @ca) 5 "agent" 30)]
    (is (= [] (fs/read-crl-chain crl-path)))
    (fs/write-crl-chain! crl-path [(crl [])])
    (is (false? (.isRevoked (first (fs/read-crl-chain crl-path)) cert)))
    (fs/write-crl-chain! crl-path (fs/splice-crl (fs/read-crl-chain crl-path) (crl [5])))
    (let [chain (fs/read-crl-chain crl-path)]
      (is (= 1 (count chain)))
      (is (true? (.isRevoked (first chain) cert))))))

(deftest the-pending-log-appends-reads-and-compacts-only-published-serials
  (let [log (fs/pending-revocations-log-path (str (tmp-dir)))
        at (Instant/parse "2026-01-01T00:00:00.123Z")]
    (fs/append-pending-revocations! log [{:certname "a" :serial 1N :revoked-at at} {:certname "b" :serial 2N :revoked-at at}])
    (spit log "00" :append true)
    (is (= [{:certname "a" :serial 1N :revoked-at at} {:certname "b" :serial 2N :revoked-at at}]
           (fs/read-pending-revocations log)))
    (is (thrown? IllegalArgumentException (fs/append-pending-revocations! log [{:certname "x\ny" :serial 3N :revoked-at at}])))
    (is (= 1 (fs/compact-pending-revocations-log! log #{1N})))
    (is (= #{2N} (fs/pending-revoked-serials-on-disk log)))
    (is (= 1 (fs/compact-pending-revocations-log! log [2N])))
    (is (false? (.exists (java.io.File. log))))))

(deftest a-pending-log-lock-held-past-its-timeout-gives-the-timeout-error
  (let [lock @#'fs/pending-log-lock held (promise) release (promise)
        holder (future (.lock lock) (deliver held true) @release (.unlock lock))]
    @held
    (try
      (with-redefs [fs/default-pending-log-lock-timeout-ms 50]
        (let [e (is (thrown? clojure.lang.ExceptionInfo
                             (fs/append-pending-revocations! (path (tmp-dir) "log") [{:certname "a" :serial 1N :revoked-at (Instant/now)}])))]
          (is (= :pending-log-lock-timeout (:kind (ex-data e))))))
      (finally (deliver release true) @holder))))

(deftest the-crl-writer-lock-is-exclusive-until-released
  (let [lock-path (fs/crl-writer-lock-path (str (tmp-dir)))
        ch (fs/try-acquire-crl-writer-flock lock-path)]
    (is (some? ch))
    (is (nil? (fs/try-acquire-crl-writer-flock lock-path)))
    (fs/release-crl-writer-flock ch)
    (let [again (fs/try-acquire-crl-writer-flock lock-path)]
      (is (some? again))
      (fs/release-crl-writer-flock again))))

(deftest autosign-rules-and-infra-nodes-round-trip
  (let [dir (tmp-dir) autosign (path dir "autosign.conf") infra (path dir "infra_inventory.txt")]
    (fs/write-autosign-rules! autosign ["*.example.com" "# comment" "" " spaced "])
    (is (= ["*.example.com" " spaced "] (fs/read-autosign-rules autosign)))
    (is (thrown? IllegalArgumentException (fs/write-autosign-rules! autosign ["a\nb"])))
    (fs/write-infra-nodes! infra ["primary" "compiler"])
    (is (= ["primary" "compiler"] (fs/read-infra-nodes infra)))
    (is (= [] (fs/read-infra-nodes (path dir "none"))))))
