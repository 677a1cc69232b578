(ns galvotor.host-action-collector.core-test
  (:require [clojure.test :refer [deftest is]]
            [galvotor.host-action-collector.core :as core]
            [galvotor.host-action-collector.http-async-client :as http]
            [galvotor.stubs.host-action-collector :as collector])
  (:import (java.nio.file Files Path)
           (java.nio.file.attribute FileAttribute FileTime)
           (java.time Duration Instant)))

(defn- write! [^Path dir name text]
  (Files/createDirectories dir (make-array FileAttribute 0))
  (spit (str (.resolve dir ^String name)) text))

(defn- names [^Path dir]
  (with-open [entries (Files/list dir)]
    (set (map #(str (.getFileName ^Path %)) (iterator-seq (.iterator entries))))))

(deftest a-sweep-posts-batches-sets-aside-unreadable-files-and-removes-emptied-directories
  (let [hac (collector/start! {:port 0})
        client (http/create-http-async-client {})
        spool (Files/createTempDirectory "spool" (make-array FileAttribute 0))
        day-1 (.resolve spool "2026-01-01")
        day-2 (.resolve spool "2026-01-02")]
    (write! day-1 "100000-a.json" "[{\"target\":\"a\"}]")
    (write! day-1 "100001-b.json" "[{\"target\":")
    (write! day-2 "100000-c.json" "[{\"target\":\"c\"}]")
    (try
      (with-redefs [core/files-per-submission 1]
        (core/read-submit-delete spool client (str "http://127.0.0.1:" (:port hac))))
      (is (= [[{:target "a"}] [{:target "c"}]] @(:events hac)))
      (is (= #{"2026-01-01"} (names spool)))
      (is (= #{"100001-b.json.failed"} (names day-1)))
      (finally
        (http/shutdown-http-async-client client)
        (collector/stop! hac)))))

(deftest cleanup-removes-only-spool-directories-older-than-30-days
  (let [spool (Files/createTempDirectory "spool" (make-array FileAttribute 0))
        old (.resolve spool "old")]
    (write! old "100000-a.json.failed" "[")
    (write! (.resolve spool "recent") "100000-b.json" "[]")
    (Files/setLastModifiedTime old (FileTime/from (.minus (Instant/now) (Duration/ofDays 31))))
    (core/periodic-cleanup spool)
    (is (= #{"recent"} (names spool)))))
