;; Stand-in for the maker's synchronous HTTP client (galvotor.http.client.sync): only the calls
;; this project makes, on the JDK's java.net.http.HttpClient. The options :ssl-cert, :ssl-key and
;; :ssl-ca-cert (PEM files) give the TLS client certificate and the trusted CA.
(ns galvotor.http.client.sync
  (:refer-clojure :exclude [get])
  (:require [clojure.java.io :as io]
            [clojure.string :as str]
            [galvotor.http.client.common :as common])
  (:import (java.net URI)
           (java.net.http HttpClient HttpRequest HttpResponse HttpResponse$BodyHandlers)
           (java.security KeyStore)
           (java.security.cert CertificateFactory)
           (javax.net.ssl KeyManagerFactory SSLContext TrustManagerFactory)
           (org.bouncycastle.openssl PEMKeyPair PEMParser)
           (org.bouncycastle.openssl.jcajce JcaPEMKeyConverter)))

(defn- private-key
  "The private key of a PEM file, in PKCS#8 or PKCS#1 (RSA or EC) form."
  [path]
  (with-open [r (io/reader path)]
    (let [pem (.readObject (PEMParser. r))
          converter (JcaPEMKeyConverter.)]
      (if (instance? PEMKeyPair pem)
        (.getPrivate (.getKeyPair converter pem))
        (.getPrivateKey converter pem)))))

(defn- certificates [path]
  (with-open [in (io/input-stream path)]
    (vec (.generateCertificates (CertificateFactory/getInstance "X.509") in))))

(defn ssl-context
  "An SSLContext from the PEM files of opts, or nil when none is given."
  [{:keys [ssl-cert ssl-key ssl-ca-cert]}]
  (when (or ssl-cert ssl-ca-cert)
    (let [key-managers (when (and ssl-cert ssl-key)
                         (let [ks (doto (KeyStore/getInstance "PKCS12") (.load nil nil))
                               password (char-array "client")]
                           (.setKeyEntry ks "client" (private-key ssl-key) password
                                         (into-array java.security.cert.Certificate (certificates ssl-cert)))
                           (.getKeyManagers (doto (KeyManagerFactory/getInstance (KeyManagerFactory/getDefaultAlgorithm))
                                              (.init ks password)))))
          trust-managers (when ssl-ca-cert
                           (let [ks (doto (KeyStore/getInstance "PKCS12") (.load nil nil))]
                             (doseq [[i cert] (map-indexed vector (certificates ssl-ca-cert))]
                               (.setCertificateEntry ks (str "ca-" i) cert))
                             (.getTrustManagers (doto (TrustManagerFactory/getInstance (TrustManagerFactory/getDefaultAlgorithm))
                                                  (.init ks)))))]
      (doto (SSLContext/getInstance "TLS") (.init key-managers trust-managers nil)))))

(defn- with-query
  "url with query-params (a map) appended, URL-encoded."
  [url query-params]
  (if (empty? query-params)
    url
    (str url (if (str/includes? url "?") "&" "?")
         (str/join "&" (for [[k v] query-params]
                         (str (java.net.URLEncoder/encode (name k) "UTF-8") "=" (java.net.URLEncoder/encode (str v) "UTF-8")))))))

(def ^:private restricted-headers #{"connection" "content-length" "expect" "host" "upgrade" "transfer-encoding"})

(defn request
  "One request from a map: :url, :method, :headers and :query-params (maps), :body (nil, a string
   or an InputStream), an :ssl-context or the SSL files, and :as (:text for a string body, else an
   InputStream). Returns {:status :headers :body}, header names in lower case."
  [{:keys [url method headers body as] :as opts}]
  (let [ssl (or (:ssl-context opts) (ssl-context opts))
        client (.build (cond-> (.version (HttpClient/newBuilder) java.net.http.HttpClient$Version/HTTP_1_1)
                         ssl (.sslContext ssl)))
        builder (reduce (fn [^java.net.http.HttpRequest$Builder b [k v]]
                          (if (restricted-headers (str/lower-case (name k))) b (.header b (name k) (str v))))
                        (HttpRequest/newBuilder (URI. (with-query url (:query-params opts))))
                        headers)
        publisher (cond
                    (string? body) (java.net.http.HttpRequest$BodyPublishers/ofString body)
                    (and (instance? java.io.InputStream body) (not (#{:get :head} method)))
                    (java.net.http.HttpRequest$BodyPublishers/ofInputStream (constantly body))
                    :else (java.net.http.HttpRequest$BodyPublishers/noBody))
        ^HttpResponse response (.send client (.build (.method builder (str/upper-case (name method)) publisher))
                                      (if (= :text as) (HttpResponse$BodyHandlers/ofString) (HttpResponse$BodyHandlers/ofInputStream)))]
    {:status (.statusCode response)
     :headers (into {} (for [[k vs] (.map (.headers response)) :when (not (restricted-headers (str/lower-case k)))]
                         [k (str/join "," vs)]))
     :body (.body response)}))

(defn get
  "A GET of url with opts, see request."
  [url opts]
  (request (assoc opts :url url :method :get :as :text)))

(defn create-client
  "A client (galvotor.http.client.common/HTTPClient) whose POSTs go through request with
   client-opts merged under each call's opts."
  [client-opts]
  (let [closed? (atom false)]
    (reify common/HTTPClient
      (post [_ url opts]
        (when @closed? (throw (IllegalStateException. "HTTP client is closed")))
        (request (merge client-opts opts {:url url :method :post :as :text})))
      (close [_] (reset! closed? true)))))
