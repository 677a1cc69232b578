(ns galvotor.enterprise.services.host-facing-services-test
  (:require [clojure.data.json :as json]
            [clojure.test :refer [deftest is testing]]
            [galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service-core :as core]
            [galvotor.services.jruby.jruby-puppet-service :as jruby]
            [galvotor.stubs.ca-echo :as ca-echo]
            [galvotor.trapperkeeper.main :as main]
            [galvotor.trapperkeeper.services.metrics :as metrics]
            [galvotor.trapperkeeper.services.webserver :as webserver])
  (:import (java.math BigInteger)
           (java.net HttpURLConnection URL URLDecoder)
           (java.security KeyPairGenerator)
           (java.util Date)
           (org.bouncycastle.asn1.x500 X500Name)
           (org.bouncycastle.cert.jcajce JcaX509CertificateConverter JcaX509v3CertificateBuilder)
           (org.bouncycastle.operator.jcajce JcaContentSignerBuilder)))

(def services
  '[galvotor.trapperkeeper.services.config/config-service
    galvotor.trapperkeeper.services.webserver/webserver-service
    galvotor.trapperkeeper.services.status/status-service
    galvotor.trapperkeeper.services.metrics/metrics-service
    galvotor.services.jruby.jruby-puppet-service/jruby-puppet-service
    galvotor.services.request-handler.request-handler-service/request-handler-service
    galvotor.enterprise.services.jruby.pe-jruby-metrics-service/pe-jruby-metrics-service
    galvotor.enterprise.services.puppet-profiler.pe-puppet-profiler-service/pe-metrics-puppet-profiler-service
    galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service/reverse-proxy-ca-service])

(defn- boot [target]
  (main/boot-app (-> (main/read-config "dev/conf.d")
                     (assoc-in [:webserver :port] 0)
                     (assoc-in [:reverse-proxy-ca :proxy-target-url] target)
                     (assoc-in [:jruby-puppet :borrow-timeout] 200))
                 (map #(do (require (symbol (namespace %))) @(resolve %)) services)))

(defn- http-get [app path headers]
  (let [port (webserver/bound-port (main/app-service app :WebserverService))
        conn ^HttpURLConnection (.openConnection (URL. (str "http://127.0.0.1:" port path)))]
    (doseq [[k v] headers] (.setRequestProperty conn k v))
    [(.getResponseCode conn) (slurp (or (.getErrorStream conn) (.getInputStream conn)))]))

(defn- self-signed-cert []
  (let [kp (.generateKeyPair (doto (KeyPairGenerator/getInstance "RSA") (.initialize 2048)))
        name (X500Name. "CN=agent1")
        now (System/currentTimeMillis)]
    (.getCertificate (JcaX509CertificateConverter.)
                     (.build (JcaX509v3CertificateBuilder. name BigInteger/ONE (Date. now) (Date. (+ now 86400000)) name (.getPublic kp))
                             (.build (JcaContentSignerBuilder. "SHA256withRSA") (.getPrivate kp))))))

(deftest reverse-proxy-forwards-ca-requests
  (let [ca (ca-echo/start! {})
        app (boot (str "http://127.0.0.1:" (:port ca) "/"))]
    (try
      (testing "path and query reach the CA, its answer comes back, a client's own cert header is dropped"
        (let [[status body] (http-get app "/puppet-ca/v1/certificate/ca?env=prod" {"X-Client-Cert" "forged"})
              echo (json/read-str body :key-fn keyword)]
          (is (= 200 status))
          (is (= {:method "GET" :path "/puppet-ca/v1/certificate/ca" :query "env=prod"}
                 (select-keys echo [:method :path :query])))
          (is (nil? (get-in echo [:headers :x-client-cert])))))
      (testing "the connection's client certificate travels in the header as URL-encoded PEM"
        (let [cert (self-signed-cert)
              answer (core/proxy-request-with-cert-header
                      {:request-method :get :uri "/puppet-ca/v1/x" :headers {} :ssl-client-cert cert}
                      (str "http://127.0.0.1:" (:port ca)) nil "X-Client-Cert")
              pem (-> (json/read-str (slurp (:body answer)) :key-fn keyword) :headers :x-client-cert (URLDecoder/decode "UTF-8"))]
          (is (.startsWith ^String pem "-----BEGIN CERTIFICATE-----"))
          (is (= cert (.generateCertificate (java.security.cert.CertificateFactory/getInstance "X.509")
                                            (java.io.ByteArrayInputStream. (.getBytes ^String pem)))))))
      (finally (main/shutdown-app app) (ca-echo/stop! ca))))
  (testing "an unreachable CA answers 502"
    (let [app (boot "http://127.0.0.1:1")]
      (try
        (is (= 502 (first (http-get app "/puppet-ca/v1/certificate/ca" {}))))
        (finally (main/shutdown-app app))))))

(deftest request-handler-metrics-and-profiler-through-the-pool
  (let [app (boot "http://127.0.0.1:1")]
    (try
      (let [[status body] (http-get app "/puppet/v3/catalog/agent1?environment=production" {})
            registry (metrics/get-metrics-registry (main/app-service app :MetricsService))
            gauge #(.getValue (get (.getGauges registry) %))]
        (is (= 200 status))
        (is (= "/puppet/v3/catalog/agent1" (:path (json/read-str body :key-fn keyword))))
        (is (= [2 2 1 1] (map gauge ["jruby.num-jrubies" "jruby.num-free-jrubies" "jruby.borrow-count" "jruby.return-count"])))
        (is (= 1 (.getCount (get (.getTimers registry) "puppet-profiler.http.get"))))
        (is (= 1 (get-in (json/read-str (second (http-get app "/status/v1/services/jruby-metrics" {})))
                         ["status" "metrics" "borrowed"]))))
      (testing "no free instance within the borrow timeout answers 503"
        (let [pool (main/app-service app :JRubyPuppetService)
              held (doall (repeatedly 2 #(jruby/borrow-instance pool 0)))]
          (is (= 503 (first (http-get app "/puppet/v3/catalog/agent1" {}))))
          (doseq [i held] (jruby/return-instance pool i))))
      (finally (main/shutdown-app app)))))
