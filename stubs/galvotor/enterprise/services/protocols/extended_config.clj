;; Stand-in for the outside ExtendedConfigService protocol: its functions, calling the service's interface.
(ns galvotor.enterprise.services.protocols.extended-config
  (:import (galvotor.enterprise.services.protocols.extended_config ExtendedConfigService)))

(defn get-config
  "The whole (enriched) settings map of svc."
  [^ExtendedConfigService svc]
  (.get_config svc))

(defn get-in-config
  "The setting at the key path ks, or default."
  ([^ExtendedConfigService svc ks] (.get_in_config svc ks))
  ([^ExtendedConfigService svc ks default] (.get_in_config svc ks default)))
