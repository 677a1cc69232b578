;; Stand-in for the outside ExtendedConfigService protocol: its functions, calling the service's interface.
(ns galvotor.enterprise.services.protocols.extended-config
  (:import (galvotor.enterprise.services.protocols.extended_config ExtendedConfigService)))

(defn get-in-config
  "The (enriched) setting of svc at the key path ks."
  [^ExtendedConfigService svc ks]
  (.get_in_config svc ks))
