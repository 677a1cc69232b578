;; Stand-in for the outside service framework: the functions a running service calls on itself.
(ns galvotor.trapperkeeper.services
  (:import (galvotor.trapperkeeper.services ServiceDefinition)
           (java.util Collections IdentityHashMap)))

;; Each service object maps to the app it is running in; booting it again replaces the entry.
(defonce ^:private apps (Collections/synchronizedMap (IdentityHashMap.)))

(defn register-app!
  "Used by the framework at boot: svc now runs in app."
  [svc app]
  (.put apps svc app))

(defn app-of
  "The app that svc is running in."
  [svc]
  (or (.get apps svc)
      (throw (ex-info (str "Service is not running in any app: " svc) {}))))

(defn service-context
  "The current context map of svc."
  [svc]
  (get @(:contexts (app-of svc)) (.service_def_id ^ServiceDefinition svc)))

(defn maybe-get-service
  "The service with id service-id in svc's app, or nil."
  [svc service-id]
  (get (:services (app-of svc)) service-id))

(defn get-service
  "The service with id service-id in svc's app; throws when there is none."
  [svc service-id]
  (or (maybe-get-service svc service-id)
      (throw (ex-info (str "Service " service-id " not found") {:service-id service-id}))))

(defn request-shutdown
  "Asks the framework to stop svc's app; returns at once."
  [svc]
  ((:request-shutdown (app-of svc))))
