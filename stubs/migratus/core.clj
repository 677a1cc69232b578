;; Stand-in for the migratus library (migratus.core), which no registry reachable here serves:
;; `migrate` applies the `<id>-<name>.up.sql` files of the classpath folder :migration-dir that the
;; schema_migrations table does not list yet, in id order, each in its own transaction, its
;; statements split at `--;;` lines.
(ns migratus.core
  (:require [clojure.java.io :as io]
            [clojure.string :as str])
  (:import (java.net JarURLConnection)
           (java.sql Connection DriverManager)))

(defn- migration-files
  "The file names of the up migrations in the classpath folder dir, sorted by id."
  [dir]
  (let [url (io/resource dir)
        names (if (= "jar" (.getProtocol url))
                (->> (enumeration-seq (.entries (.getJarFile ^JarURLConnection (.openConnection url))))
                     (map #(.getName ^java.util.jar.JarEntry %))
                     (filter #(str/starts-with? % (str dir "/")))
                     (map #(subs % (inc (count dir)))))
                (map #(.getName ^java.io.File %) (.listFiles (io/file url))))]
    (sort-by #(Long/parseLong (first (str/split % #"-" 2)))
             (filter #(re-matches #"\d+-.+\.up\.sql" %) names))))

(defn migrate
  "Applies the pending up migrations of :migration-dir to the database of the plain JDBC spec :db."
  [{:keys [migration-dir db]}]
  (let [{:keys [subprotocol subname user password]} db]
    (with-open [c (DriverManager/getConnection (str "jdbc:" subprotocol ":" subname) user password)]
      (with-open [st (.createStatement c)]
        (.execute st (str "CREATE TABLE IF NOT EXISTS schema_migrations"
                          " (id bigint PRIMARY KEY, applied timestamptz, description text)")))
      (let [applied (with-open [st (.createStatement c)
                                rs (.executeQuery st "SELECT id FROM schema_migrations")]
                      (set (take-while some? (repeatedly #(when (.next rs) (.getLong rs 1))))))]
        (doseq [f (migration-files migration-dir)
                :let [[id description] (str/split (str/replace f #"\.up\.sql$" "") #"-" 2)
                      id (Long/parseLong id)]
                :when (not (applied id))]
          (.setAutoCommit c false)
          (try
            (with-open [st (.createStatement c)]
              (doseq [sql (str/split (slurp (io/resource (str migration-dir "/" f))) #"(?m)^--;;.*$")
                      :when (not (str/blank? sql))]
                (.execute st sql)))
            (with-open [ps (.prepareStatement c (str "INSERT INTO schema_migrations (id, applied, description)"
                                                     " VALUES (?, now(), ?)"))]
              (.setLong ps 1 id)
              (.setString ps 2 description)
              (.executeUpdate ps))
            (.commit c)
            (catch Exception e
              (.rollback c)
              (throw e))))))))
