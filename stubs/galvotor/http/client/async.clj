;; Stand-in for the outside asynchronous HTTP client library (galvotor.http.client.async):
;; only the members this project calls, on the JDK's java.net.http.HttpClient. The pool size
;; options are left to the JDK client, which manages its own connections.
(ns galvotor.http.client.async
  (:import (java.net URI)
           (java.net.http HttpClient HttpRequest HttpRequest$Builder HttpRequest$BodyPublishers HttpResponse
                          HttpResponse$BodyHandlers)
           (java.time Duration)
           (java.util.concurrent ExecutorService Executors)
           (java.util.function BiConsumer)
           (javax.net.ssl SSLContext)))

(defprotocol HTTPClient
  (post [client url opts]
    "Sends a POST of (:body opts) with (:headers opts) to url; returns a promise of the response
    {:status :headers :body}, or {:error e} when the request fails.")
  (close [client] "Stops the client; requests still running are abandoned."))

(defn create-client
  "A client for the options :ssl-context, :connect-timeout-milliseconds and
  :socket-timeout-milliseconds (the longest wait for a response)."
  [{:keys [ssl-context connect-timeout-milliseconds socket-timeout-milliseconds]}]
  (let [^ExecutorService executor (Executors/newCachedThreadPool)
        builder (cond-> (.executor (HttpClient/newBuilder) executor)
                  connect-timeout-milliseconds (.connectTimeout (Duration/ofMillis connect-timeout-milliseconds))
                  ssl-context (.sslContext ^SSLContext ssl-context))
        ^HttpClient client (.build builder)]
    (reify HTTPClient
      (post [_ url {:keys [body headers]}]
        (let [result (promise)
              builder (reduce (fn [^HttpRequest$Builder b [k v]] (.header b (name k) (str v)))
                              (.POST (HttpRequest/newBuilder (URI/create url))
                                     (HttpRequest$BodyPublishers/ofString (str body)))
                              headers)
              request (.build (cond-> ^HttpRequest$Builder builder
                                socket-timeout-milliseconds (.timeout (Duration/ofMillis socket-timeout-milliseconds))))]
          (.whenComplete (.sendAsync client request (HttpResponse$BodyHandlers/ofString))
                         (reify BiConsumer
                           (accept [_ response error]
                             (deliver result
                                      (if error
                                        {:error error}
                                        (let [^HttpResponse response response]
                                          {:status (.statusCode response)
                                           :headers (into {} (for [[k vs] (.map (.headers response))]
                                                               [k (first vs)]))
                                           :body (.body response)}))))))
          result))
      (close [_]
        (.shutdownNow executor)))))
