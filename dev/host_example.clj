;; The host's part, as a short example (`mvn -q compile exec:java@host-example`): boots the
;; program from its start with the shipped settings and bootstrap, calls the jobs that only the
;; host program calls (the licence client, the licence-aware settings, the CA storage and the CA
;; migration protocols: a bulk import, then the status) once on the running services with input
;; that it makes, prints what they return, and stops the program. The CA storage calls need the
;; CA that README's try makes in var/ca.
(ns host-example
  (:require [clojure.pprint :refer [pprint]]
            [galvotor.enterprise.services.protocols.extended-config :as extended-config]
            [galvotor.services.protocols.ca-migration :as migration]
            [galvotor.services.protocols.ca-storage :as ca]
            [galvotor.trapperkeeper.main :as main]
            [galvotor.trapperkeeper.services.protocols.license-client :as license])
  (:import (java.io ByteArrayInputStream ByteArrayOutputStream StringWriter)
           (java.security KeyPairGenerator)
           (java.security.cert CertificateFactory)
           (java.util Date)
           (org.bouncycastle.asn1.x500 X500Name)
           (org.bouncycastle.asn1.x509 Extension)
           (org.bouncycastle.cert.jcajce JcaX509CertificateConverter JcaX509ExtensionUtils JcaX509v3CertificateBuilder)
           (org.bouncycastle.openssl.jcajce JcaPEMWriter)
           (org.bouncycastle.operator ContentSigner DefaultSignatureAlgorithmIdentifierFinder)))

(defn- show [label f]
  (println (str "== " label))
  (pprint (try (f) (catch Exception e {:error (str (class e) ": " (ex-message e)) :data (ex-data e)}))))

(defn- ca-signer
  "A ContentSigner whose signature comes from the CA storage's sign-with-ca-key, as the host signs."
  [storage]
  (let [out (ByteArrayOutputStream.)]
    (reify ContentSigner
      (getAlgorithmIdentifier [_] (.find (DefaultSignatureAlgorithmIdentifierFinder.) "SHA256withRSA"))
      (getOutputStream [_] out)
      (getSignature [_] (ca/sign-with-ca-key storage (.toByteArray out) "SHA256withRSA")))))

(defn- sign-certificate
  "A PEM certificate for certname with a key made here, issued by the CA with the next serial and
  carrying the CA certificate's key id as its Authority Key Identifier."
  [storage certname]
  (let [ca-cert (.generateCertificate (CertificateFactory/getInstance "X.509")
                                      (ByteArrayInputStream. (.getBytes ^String (:ca-cert-chain-pem (ca/get-ca-chain storage)))))
        key-pair (.generateKeyPair (doto (KeyPairGenerator/getInstance "RSA") (.initialize 2048)))
        now (System/currentTimeMillis)
        holder (.build (doto (JcaX509v3CertificateBuilder. (X500Name/getInstance (.getEncoded (.getSubjectX500Principal ca-cert)))
                                                           (biginteger (ca/claim-serial! storage)) (Date. now)
                                                           (Date. (+ now (* 365 86400000))) (X500Name. (str "CN=" certname))
                                                           (.getPublic key-pair))
                         (.addExtension Extension/authorityKeyIdentifier false
                                        (.createAuthorityKeyIdentifier (JcaX509ExtensionUtils.) ca-cert)))
                       (ca-signer storage))
        writer (StringWriter.)]
    (with-open [pem (JcaPEMWriter. writer)]
      (.writeObject pem (.getCertificate (JcaX509CertificateConverter.) holder)))
    (str writer)))

(defn -main [& _]
  ;; Only what the calls return is printed: the services' own logging is turned off.
  (.setLevel ^ch.qos.logback.classic.Logger (org.slf4j.LoggerFactory/getLogger "ROOT") ch.qos.logback.classic.Level/OFF)
  (let [app (main/boot-app (main/read-config "dev/conf.d") (main/read-bootstrap "dev/bootstrap.cfg"))
        licence (main/app-service app :LicenseClientService)
        storage (main/app-service app :CaStorageService)
        certname "host-example.local"]
    (try
      (show "licence validity" #(license/get-license-validity licence))
      (show "licence node count" #(license/get-node-count licence))
      (show "licence entitlements" #(license/get-entitlements licence))
      (show "licence expiration date" #(license/get-expiration-date licence))
      (show "licence change listener registered, then deregistered"
            #(let [id (license/register-change-listener licence (fn [_]))] [id (license/deregister-change-listener licence id)]))
      (show "settings' :entitlements" #(deref (extended-config/get-in-config (main/app-service app :ExtendedConfigService) [:entitlements])))
      (show (str "CA storage: certificate stored for " certname)
            #(do (ca/store-certificate! storage certname (sign-certificate storage certname)) certname))
      (show "CA storage: certificates listed" #(ca/list-certificates storage))
      (show "CA storage: certificate read back" #(let [cert (ca/get-certificate storage certname)]
                                                   {:subject (str (.getSubjectX500Principal cert)) :serial (.getSerialNumber cert)
                                                    :issuer (str (.getIssuerX500Principal cert))}))
      (show "CA migration: bulk import from the filesystem"
            #(migration/import-from-filesystem! (main/app-service app :CaMigrationProtocol) true))
      (show "CA migration status" #(migration/get-migration-status (main/app-service app :CaMigrationProtocol)))
      (finally (main/shutdown-app app) (shutdown-agents)))))

(-main)
