;; Stand-in for the maker's HTTP client protocol (galvotor.http.client.common): only the calls
;; this project makes on a client that galvotor.http.client.sync/create-client returns.
(ns galvotor.http.client.common)

(defprotocol HTTPClient
  (post [client url opts] "POSTs to url with opts (:headers, :body); returns {:status :body}.")
  (close [client] "Closes the client; later requests throw."))
