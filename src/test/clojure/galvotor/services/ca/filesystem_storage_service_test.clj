(ns galvotor.services.ca.filesystem-storage-service-test
  (:require [clojure.data.json :as json]
            [clojure.java.io :as io]
            [clojure.test :refer [deftest is testing]]
            [galvotor.services.ca.filesystem-storage-service :as fss]
            [galvotor.services.config.puppet-server-config-service :as psc]
            [galvotor.services.protocols.ca-storage :as ca-storage]
            [galvotor.trapperkeeper.main :as main]
            [galvotor.trapperkeeper.services :as tk]
            [galvotor.trapperkeeper.services.config :as config]
            [galvotor.trapperkeeper.services.metrics :as metrics]
            [galvotor.trapperkeeper.services.status :as status]
            [galvotor.trapperkeeper.services.webserver :as webserver])
  (:import (java.io StringWriter)
           (java.math BigInteger)
           (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)
           (java.security KeyPairGenerator)
           (java.security.cert CertificateFactory X509CRL)
           (java.time Instant)
           (java.util Date)
           (org.bouncycastle.asn1.x500 X500Name)
           (org.bouncycastle.asn1.x509 BasicConstraints Extension)
           (org.bouncycastle.cert X509v2CRLBuilder)
           (org.bouncycastle.cert.jcajce JcaX509CRLConverter JcaX509CertificateConverter
                                         JcaX509ExtensionUtils JcaX509v3CertificateBuilder)
           (org.bouncycastle.openssl.jcajce JcaPEMWriter)
           (org.bouncycastle.operator.jcajce JcaContentSignerBuilder)))

(defn- pem [x]
  (let [sw (StringWriter.)]
    (with-open [w (JcaPEMWriter. sw)] (.writeObject w x))
    (str sw)))

(defn- key-pair [] (.generateKeyPair (doto (KeyPairGenerator/getInstance "RSA") (.initialize 2048))))

(defn- signer [k] (.build (JcaContentSignerBuilder. "SHA256withRSA") k))

(defn- cert
  "A certificate for subject's key pair, issued by the CA (self-signed when ca is nil)."
  [subject kp serial ca]
  (let [issuer (if ca (X500Name. (.getName (.getSubjectX500Principal (:cert ca)))) (X500Name. subject))
        b (JcaX509v3CertificateBuilder. issuer (biginteger serial) (Date. (- (System/currentTimeMillis) 60000))
                                        (Date. (+ (System/currentTimeMillis) 86400000)) (X500Name. subject) (.getPublic kp))]
    (.addExtension b Extension/subjectKeyIdentifier false (.createSubjectKeyIdentifier (JcaX509ExtensionUtils.) (.getPublic kp)))
    (when-not ca (.addExtension b Extension/basicConstraints true (BasicConstraints. true)))
    (.getCertificate (JcaX509CertificateConverter.) (.build b (signer (.getPrivate (or (:key-pair ca) kp)))))))

(defn- make-ca-dir!
  "A CA directory with its key, public key, certificate and an empty CRL."
  []
  (let [dir (str (Files/createTempDirectory "ca-svc" (make-array FileAttribute 0)))
        kp (key-pair)
        ca-cert (cert "CN=Test CA" kp 1 nil)
        crl (.getCRL (JcaX509CRLConverter.)
                     (.build (doto (X509v2CRLBuilder. (X500Name. "CN=Test CA") (Date.))
                               (.setNextUpdate (Date. (+ (System/currentTimeMillis) 86400000))))
                             (signer (.getPrivate kp))))]
    (doseq [[f x] {"ca_crt.pem" ca-cert "ca_pub.pem" (.getPublic kp) "ca_key.pem" (.getPrivate kp) "ca_crl.pem" crl}]
      (spit (io/file dir f) (pem x)))
    {:dir dir :cert ca-cert :key-pair kp}))

(defn- settings [dir knobs]
  {:webserver {:host "127.0.0.1" :port 0}
   :puppetserver (into {:cadir dir}
                       (for [[k f] {:cacert "ca_crt.pem" :capub "ca_pub.pem" :cakey "ca_key.pem" :cacrl "ca_crl.pem"
                                    :infra-crl-path "infra_crl.pem" :signeddir "signed" :csrdir "requests"
                                    :serial "serial" :cert-inventory "inventory.txt" :autosign "autosign.conf"
                                    :infra-nodes-path "infra_inventory.txt"}]
                         [k (str dir "/" f)]))
   :certificate-authority knobs})

(defn- boot [dir knobs]
  (main/boot-app (settings dir knobs)
                 [config/config-service webserver/webserver-service status/status-service metrics/metrics-service
                  psc/puppet-server-config-service fss/filesystem-storage-service]))

(defn- with-storage [knobs f]
  (let [ca (make-ca-dir!)
        app (boot (:dir ca) knobs)]
    (try (f app (main/app-service app :CaStorageService) ca)
         (finally (main/shutdown-app app)))))

(defn- sign-agent [storage ca certname]
  (let [c (cert (str "CN=" certname) (key-pair) (ca-storage/claim-serial! storage) ca)]
    (ca-storage/store-certificate! storage certname (pem c))
    c))

(defn- eventually [f]
  (loop [n 100] (or (f) (when (pos? n) (Thread/sleep 50) (recur (dec n))))))

(deftest service-status-is-served
  (with-storage {}
    (fn [app _ _]
      (let [port (webserver/bound-port (main/app-service app :WebserverService))
            body (json/read-str (slurp (str "http://127.0.0.1:" port "/status/v1/services?level=debug")))]
        (is (= "running" (get-in body ["ca-storage" "state"])))
        (is (true? (get-in body ["ca-storage" "status" "ca-initialized?"])))))))

(deftest stored-certificate-is-listed-read-back-and-in-the-inventory
  (with-storage {}
    (fn [_ storage ca]
      (let [c (sign-agent storage ca "agent1.example.com")]
        (is (= ["agent1.example.com"] (ca-storage/list-certificates storage)))
        (is (= c (ca-storage/get-certificate storage "agent1.example.com")))
        (is (ca-storage/certificate-exists? storage "agent1.example.com"))
        (is (= "agent1.example.com" (ca-storage/find-certname-by-serial storage (.getSerialNumber c))))
        (is (= {"agent1.example.com" [(.getSerialNumber c)]}
               (ca-storage/find-valid-serial-numbers-batch storage ["agent1.example.com"])))
        (testing "an unsafe certname is refused"
          (is (thrown? IllegalArgumentException (ca-storage/store-certificate! storage "../x" (pem c)))))
        (testing "deletion drops it from the listing and the cache"
          (ca-storage/delete-certificates! storage ["agent1.example.com"])
          (is (empty? (ca-storage/list-certificates storage)))
          (is (not (ca-storage/certificate-exists? storage "agent1.example.com"))))))))

(deftest serials-are-claimed-consecutively-and-persisted
  (with-storage {}
    (fn [_ storage {:keys [dir]}]
      (let [a (ca-storage/claim-serial! storage)
            b (ca-storage/claim-serial! storage)]
        (is (= (inc a) b))
        (is (= (inc b) (BigInteger. (clojure.string/trim (slurp (str dir "/serial"))) 16)))))))

(deftest revocation-is-published-by-the-crl-writer
  (with-storage {}
    (fn [_ storage {:keys [dir] :as ca}]
      (let [c (sign-agent storage ca "agent2")
            serial (.getSerialNumber c)]
        (is (false? (ca-storage/cert-revoked? storage c)))
        (io/copy (io/file dir "ca_crl.pem") (io/file dir "infra_crl.pem"))
        (ca-storage/set-infra-nodes! storage ["agent2"])
        (ca-storage/record-pending-revocations! storage [{:certname "agent2" :serial serial :revoked-at (Instant/now)}])
        (is (eventually #(ca-storage/cert-revoked? storage c)))
        (let [crl ^X509CRL (.generateCRL (CertificateFactory/getInstance "X.509") (io/input-stream (str dir "/ca_crl.pem")))]
          (is (some? (.getRevokedCertificate crl serial)))
          (is (nil? (.verify crl (.getPublic (:key-pair ca))))))
        (is (eventually #(empty? (ca-storage/pending-revoked-serials storage))))
        (is (= 1 (:crl-number (ca-storage/get-crl-with-metadata storage :full))))
        (testing "an infra node's revocation reaches the infra CRL after the lock"
          (is (eventually #(= 1 (:crl-number (ca-storage/get-crl-with-metadata storage :infra))))))))))

(deftest crl-rules
  (with-storage {:crl-cache-max-bytes 0}
    (fn [app storage {:keys [dir]}]
      (testing "a too-large CRL still answers from the cached serials"
        (is (= #{} (ca-storage/revoked-serials storage))))
      (testing "the CRL write lock held past its timeout"
        (let [lock (.writeLock (:crl-lock (tk/service-context storage)))
              held (promise) release (promise)
              holder (future (.lock lock) (deliver held true) @release (.unlock lock))]
          @held
          (try
            (is (= :lock-acquisition-timeout
                   (:kind (ex-data (is (thrown? clojure.lang.ExceptionInfo
                                               (ca-storage/update-crl! storage :full identity 1)))))))
            (finally (deliver release true) @holder))))
      (testing "a missing CRL file fails revocation checks closed"
        (io/delete-file (str dir "/ca_crl.pem"))
        (is (thrown? IllegalStateException (ca-storage/revoked-serials storage)))))))

(deftest private-key-is-guarded-by-the-entity-ski
  (with-storage {}
    (fn [_ storage {:keys [cert]}]
      (let [ski (->> (.getExtensionValue cert "2.5.29.14")
                     org.bouncycastle.asn1.ASN1OctetString/getInstance .getOctets
                     org.bouncycastle.asn1.x509.SubjectKeyIdentifier/getInstance .getKeyIdentifier
                     org.bouncycastle.util.encoders.Hex/toHexString)]
        (is (ca-storage/key-present? storage ski))
        (is (false? (ca-storage/delete-private-key! storage "00ff")))
        (is (ca-storage/key-present? storage ski))
        (is (true? (ca-storage/delete-private-key! storage ski)))
        (is (= :no-private-key (:kind (ex-data (is (thrown? clojure.lang.ExceptionInfo
                                                            (ca-storage/sign-with-ca-key storage (byte-array 1) "SHA256withRSA")))))))))))

(deftest knob-outside-its-schema-stops-init
  (let [{:keys [dir]} (make-ca-dir!)]
    (is (thrown-with-msg? clojure.lang.ExceptionInfo #"crl-lock-timeout-seconds"
                          (boot dir {:crl-lock-timeout-seconds 0})))))
