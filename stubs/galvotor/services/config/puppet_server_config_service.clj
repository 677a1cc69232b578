;; Stand-in for the host program's settings service (:PuppetServerConfigService), which in the host
;; merges the server's settings with the Puppet settings (the CA paths among them). Here the Puppet
;; settings are the `puppetserver` section of the shipped settings.
(ns galvotor.services.config.puppet-server-config-service
  (:require [galvotor.trapperkeeper.services :as tk]
            [galvotor.trapperkeeper.services.config :as config])
  (:import (galvotor.trapperkeeper.services Lifecycle ServiceDefinition)))

(defn get-in-config
  "The setting at the key path ks of the whole settings map, the Puppet settings under :puppetserver."
  [svc ks]
  (config/get-in-config (tk/get-service svc :ConfigService) ks))

(def puppet-server-config-service
  (reify
    ServiceDefinition
    (service_def_id [_] :PuppetServerConfigService)
    (service_map [_] {:service-id :PuppetServerConfigService :dependencies [:ConfigService] :optional-dependencies []})
    Lifecycle
    (init [_ context] context)
    (start [_ context] context)
    (stop [_ context] context)))
