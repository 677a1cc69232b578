;; Stand-in for the outside status library's core namespace (status-core): only the members this
;; project calls: the artifact version lookup and the schemas of a status callback's answer.
(ns galvotor.trapperkeeper.services.status.status-core
  (:require [clojure.java.io :as io]
            [schema.core :as s])
  (:import (java.util Properties)))

(def State
  "The state that a service's status callback reports."
  (s/enum :starting :running :error :unknown :stopping))

(def StatusCallbackResponse
  "What a status callback returns: its state and any status data."
  {:state State
   :status s/Any})

(defn get-artifact-version
  "The version of group-id/artifact-id from its Maven pom.properties on the classpath, else
  \"unknown\"."
  [group-id artifact-id]
  (or (when-let [url (io/resource (str "META-INF/maven/" group-id "/" artifact-id "/pom.properties"))]
        (with-open [in (io/input-stream url)]
          (.getProperty (doto (Properties.) (.load in)) "version")))
      "unknown"))
