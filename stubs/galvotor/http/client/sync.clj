;; Stand-in for the maker's synchronous HTTP client (galvotor.http.client.sync): only the calls
;; this project makes, on the JDK's java.net.http.HttpClient. The options :ssl-cert, :ssl-key and
;; :ssl-ca-cert (PEM files) give the TLS client certificate and the trusted CA.
(ns galvotor.http.client.sync
  (:refer-clojure :exclude [get])
  (:require [clojure.string :as str]
            [galvotor.http.client.common :as common])
  (:import (java.io ByteArrayInputStream)
           (java.net URI)
           (java.net.http HttpClient HttpRequest HttpResponse HttpResponse$BodyHandlers)
           (java.security KeyFactory KeyStore)
           (java.security.cert CertificateFactory)
           (java.security.spec PKCS8EncodedKeySpec)
           (java.util Base64)
           (javax.net.ssl KeyManagerFactory SSLContext TrustManagerFactory)))

(defn- pem-bytes
  "The decoded bodies of the PEM blocks in path whose label matches label-re, as [label bytes]."
  [path label-re]
  (for [[_ label body] (re-seq #"-----BEGIN ([A-Z ]+)-----([^-]+)-----END \1-----" (slurp path))
        :when (re-matches label-re label)]
    [label (.decode (Base64/getMimeDecoder) ^String body)]))

(defn- der-length [n]
  (if (< n 128)
    [n]
    (let [bs (loop [n n acc ()] (if (zero? n) acc (recur (bit-shift-right n 8) (conj acc (bit-and n 0xff)))))]
      (cons (+ 0x80 (count bs)) bs))))

(defn- pkcs1->pkcs8
  "Wraps a PKCS#1 RSA key in the PKCS#8 structure that KeyFactory reads."
  [^bytes pkcs1]
  (let [der (fn [tag content] (concat [tag] (der-length (count content)) content))
        rsa-algorithm [0x30 0x0d 0x06 0x09 0x2a 0x86 0x48 0x86 0xf7 0x0d 0x01 0x01 0x01 0x05 0x00]]
    (byte-array (map unchecked-byte (der 0x30 (concat [0x02 0x01 0x00] rsa-algorithm (der 0x04 (seq pkcs1))))))))

(defn- private-key [path]
  (let [[label data] (first (pem-bytes path #"(RSA |EC )?PRIVATE KEY"))
        spec (PKCS8EncodedKeySpec. (if (= label "RSA PRIVATE KEY") (pkcs1->pkcs8 data) data))]
    (or (some #(try (.generatePrivate (KeyFactory/getInstance %) spec) (catch Exception _ nil)) ["RSA" "EC"])
        (throw (IllegalArgumentException. (str "No private key found in " path))))))

(defn- certificates [path]
  (let [factory (CertificateFactory/getInstance "X.509")]
    (for [[_ data] (pem-bytes path #"CERTIFICATE")]
      (.generateCertificate factory (ByteArrayInputStream. data)))))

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

(defn- request*
  "Sends one request; opts may hold :headers (a map), :query-params (a map), :body (a string), an
   :ssl-context or the SSL files. Returns {:status :headers :body}, the body a string, header names
   in lower case."
  [method url {:keys [headers body] :as opts}]
  (let [ssl (or (:ssl-context opts) (ssl-context opts))
        client (.build (cond-> (HttpClient/newBuilder) ssl (.sslContext ssl)))
        ^java.net.http.HttpRequest$Builder builder (reduce (fn [^java.net.http.HttpRequest$Builder b [k v]] (.header b (name k) (str v)))
                        (HttpRequest/newBuilder (URI. (with-query url (:query-params opts))))
                        headers)
        publisher (if body
                    (java.net.http.HttpRequest$BodyPublishers/ofString body)
                    (java.net.http.HttpRequest$BodyPublishers/noBody))
        ^HttpResponse response (.send client (.build (.method builder (str/upper-case (name method)) publisher))
                                      (HttpResponse$BodyHandlers/ofString))]
    {:status (.statusCode response)
     :headers (into {} (map (fn [[k v]] [k (first v)])) (.map (.headers response)))
     :body (.body response)}))

(def ^:private restricted-headers #{"connection" "content-length" "expect" "host" "upgrade" "transfer-encoding"})

(defn request
  "One request from a map: :url, :method, :headers (a map), :body (nil, a string or an
   InputStream) and the SSL files. Returns {:status :headers :body}, the body an InputStream."
  [{:keys [url method headers body] :as opts}]
  (let [ssl (ssl-context opts)
        client (.build (cond-> (.version (HttpClient/newBuilder) java.net.http.HttpClient$Version/HTTP_1_1)
                         ssl (.sslContext ssl)))
        builder (reduce (fn [^java.net.http.HttpRequest$Builder b [k v]]
                          (if (restricted-headers (str/lower-case (name k))) b (.header b (name k) (str v))))
                        (HttpRequest/newBuilder (URI. url))
                        headers)
        publisher (cond
                    (string? body) (java.net.http.HttpRequest$BodyPublishers/ofString body)
                    (and (instance? java.io.InputStream body) (not (#{:get :head} method)))
                    (java.net.http.HttpRequest$BodyPublishers/ofInputStream (constantly body))
                    :else (java.net.http.HttpRequest$BodyPublishers/noBody))
        ^HttpResponse response (.send client (.build (.method builder (str/upper-case (name method)) publisher))
                                      (HttpResponse$BodyHandlers/ofInputStream))]
    {:status (.statusCode response)
     :headers (into {} (for [[k vs] (.map (.headers response)) :when (not (restricted-headers (str/lower-case k)))]
                         [k (str/join "," vs)]))
     :body (.body response)}))

(defn get
  "A GET of url with opts, see request."
  [url opts]
  (request* :get url opts))

(defn create-client
  "A client (galvotor.http.client.common/HTTPClient) whose requests go through request with
   client-opts merged under each call's opts."
  [client-opts]
  (let [closed? (atom false)]
    (reify common/HTTPClient
      (post [_ url opts]
        (when @closed? (throw (IllegalStateException. "HTTP client is closed")))
        (request* :post url (merge client-opts opts)))
      (close [_] (reset! closed? true)))))
