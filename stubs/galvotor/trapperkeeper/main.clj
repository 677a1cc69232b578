;; Stand-in for the outside service framework's program start: reads the settings and the
;; bootstrap list, starts the services in dependency order and stops them in reverse.
(ns galvotor.trapperkeeper.main
  (:require [clojure.java.io :as io]
            [clojure.string :as str]
            [clojure.tools.logging :as log]
            [galvotor.trapperkeeper.services :as tk])
  (:import (com.typesafe.config Config ConfigFactory)
           (galvotor.trapperkeeper.services Lifecycle ServiceDefinition)
           (java.io File)
           (java.util List Map)))

(defn- clojurize [v]
  (cond
    (instance? Map v) (into {} (for [[k x] v] [(keyword k) (clojurize x)]))
    (instance? List v) (mapv clojurize v)
    (instance? Integer v) (long v)
    :else v))

(defn read-config
  "Every *.conf file in dir, merged (later names win), resolved, as a keyword map."
  [dir]
  (let [files (sort-by #(.getName ^File %)
                       (filter #(str/ends-with? (.getName ^File %) ".conf") (.listFiles (io/file dir))))
        ^Config merged (reduce (fn [^Config acc ^File f] (.withFallback (ConfigFactory/parseFile f) acc))
                               (ConfigFactory/empty) files)]
    (clojurize (.unwrapped (.root (.resolve merged))))))

(defn read-bootstrap
  "The service definitions named in file, one namespace/var a line."
  [file]
  (for [line (str/split-lines (slurp file))
        :let [line (str/trim (str/replace line #"#.*" ""))]
        :when (seq line)
        :let [sym (symbol line)]]
    (do (log/info "Loading service" line)
        (require (symbol (namespace sym)))
        (let [v (deref (find-var sym))]
          (when-not (instance? ServiceDefinition v)
            (throw (ex-info (str line " is not a service definition") {:var line})))
          v))))

(defn- service-id [svc] (.service_def_id ^ServiceDefinition svc))

(defn- order-services
  "svcs ordered so that each comes after the services it depends on."
  [svcs]
  (let [by-id (into {} (map (juxt service-id identity) svcs))
        deps (fn [svc]
               (let [{:keys [dependencies optional-dependencies]} (.service_map ^ServiceDefinition svc)]
                 (doseq [d dependencies :when (not (by-id d))]
                   (throw (ex-info (str "Service " (service-id svc) " depends on " d ", which is not in the app")
                                   {:service (service-id svc) :missing d})))
                 (concat dependencies (filter by-id optional-dependencies))))
        visit (fn visit [[done seen :as acc] svc]
                (let [id (service-id svc)]
                  (cond
                    (contains? (set (map service-id done)) id) acc
                    (seen id) (throw (ex-info (str "Dependency cycle at service " id) {:service id}))
                    :else (let [[done seen] (reduce visit [done (conj seen id)] (map by-id (deps svc)))]
                            [(conj done svc) seen]))))]
    (when (not= (count by-id) (count svcs))
      (throw (ex-info "Two services have the same id" {:ids (map service-id svcs)})))
    (first (reduce visit [[] #{}] svcs))))

(defn- stop-services! [app]
  (doseq [svc (reverse @(:inited app))
          :let [id (service-id svc)]]
    (log/info "Stopping" id)
    (try (swap! (:contexts app) assoc id (.stop ^Lifecycle svc (get @(:contexts app) id)))
         (catch Throwable e (log/error e "Error while stopping" id))))
  (reset! (:inited app) []))

(defn shutdown-app
  "Stops the services of app in reverse order; once only, later callers wait for it."
  [app]
  (when (compare-and-set! (:state app) :running :stopping)
    (stop-services! app)
    (reset! (:state app) :stopped)
    (deliver (:stopped app) true))
  (when-not (= :booting @(:state app))
    @(:stopped app)))

(defn boot-app
  "Runs init then start on the services, in dependency order, with config as the settings."
  [config svcs]
  (let [ordered (order-services svcs)
        app {:config config
             :services (into {} (map (juxt service-id identity) ordered))
             :contexts (atom (into {} (map (fn [svc] [(service-id svc) {}]) ordered)))
             :inited (atom [])
             :state (atom :booting)
             :shutdown-requested (atom false)
             :stopped (promise)}
        app (assoc app :request-shutdown (fn []
                                           (reset! (:shutdown-requested app) true)
                                           (future (shutdown-app app))
                                           nil))
        step! (fn [svc what f]
                (let [id (service-id svc)]
                  (log/info what id)
                  (swap! (:contexts app) assoc id (f svc (get @(:contexts app) id)))))]
    (doseq [svc ordered] (tk/register-app! svc app))
    (try
      (doseq [svc ordered]
        (step! svc "Initializing" #(.init ^Lifecycle %1 %2))
        (swap! (:inited app) conj svc))
      (doseq [svc ordered]
        (step! svc "Starting" #(.start ^Lifecycle %1 %2)))
      (catch Throwable e
        (log/error e "Error during service boot; stopping what was started")
        (stop-services! app)
        (reset! (:state app) :failed)
        (deliver (:stopped app) true)
        (throw e)))
    (reset! (:state app) :running)
    (log/info "All services started")
    (when @(:shutdown-requested app)
      (future (shutdown-app app)))
    app))

(defn app-service
  "The running service with id service-id in app."
  [app service-id]
  (get (:services app) service-id))

(defn- parse-args [args]
  (loop [opts {} [a v & more :as args] args]
    (cond
      (empty? args) opts
      (#{"--config" "-c"} a) (recur (assoc opts :config v) more)
      (#{"--bootstrap-config" "-b"} a) (recur (assoc opts :bootstrap-config v) more)
      :else (throw (ex-info (str "Unknown argument: " a) {:arg a})))))

(defn -main [& args]
  (let [{:keys [config bootstrap-config]} (parse-args args)
        app (try (boot-app (read-config config) (doall (read-bootstrap bootstrap-config)))
                 (catch Throwable e
                   (log/error e "Boot failed")
                   (System/exit 1)))]
    (.addShutdownHook (Runtime/getRuntime) (Thread. ^Runnable #(shutdown-app app)))
    @(:stopped app)
    (shutdown-agents)
    (System/exit 0)))
