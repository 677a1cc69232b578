;; Stand-in for the RBAC sign-in and permissions service (:RbacConsumerService) and its client
;; middleware, which are not rebuilt: the tokens of the settings' rbac-consumer.tokens list
;; ({token login permissions}) map to subjects, and a permission "type:action:instance" is held
;; when the subject lists it or the same with "*" as instance.
(ns galvotor.rbac-client.services.rbac
  (:require [clojure.data.json :as json]
            [galvotor.trapperkeeper.services.config :as config])
  (:import (galvotor.trapperkeeper.services Lifecycle ServiceDefinition)
           (java.util UUID)))

(defn valid-token->subject
  "The subject {:id :login :permissions} of token, or nil when no user has that token."
  [svc token]
  (some (fn [{t :token :keys [login permissions]}]
          (when (and token (= t token))
            {:id (str (UUID/nameUUIDFromBytes (.getBytes (str login) "UTF-8")))
             :login login
             :permissions (set permissions)}))
        (config/get-in-config svc [:rbac-consumer :tokens])))

(defn is-permitted?
  "Whether subject holds permission (\"type:action:instance\"), directly or by a \"*\" instance."
  [_svc subject permission]
  (let [[t a _] (.split ^String permission ":" 3)]
    (boolean (some #(or (= permission %) (= (str t ":" a ":*") %)) (:permissions subject)))))

(defn wrap-token-only-access
  "Answers 401 unless the request carries a valid token (X-Authentication header or token query
  parameter); else calls handler with the request's :subject set."
  [handler svc]
  (fn [request]
    (if-let [subject (valid-token->subject svc (or (get-in request [:headers "x-authentication"])
                                                   (get-in request [:params "token"])))]
      (handler (assoc request :subject subject))
      {:status 401
       :headers {"Content-Type" "application/json"}
       :body (json/write-str {:kind "galvotor.rbac/token-required"
                              :msg "A valid token is required (X-Authentication header or token parameter)"})})))

(def rbac-consumer-service
  (reify
    ServiceDefinition
    (service_def_id [_] :RbacConsumerService)
    (service_map [_] {:service-id :RbacConsumerService :dependencies [:ConfigService] :optional-dependencies []})
    Lifecycle
    (init [_ context] context)
    (start [_ context] context)
    (stop [_ context] context)))
