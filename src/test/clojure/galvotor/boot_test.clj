(ns galvotor.boot-test
  (:require [clojure.data.json :as json]
            [clojure.test :refer [deftest is]]
            [galvotor.trapperkeeper.main :as main]))

(deftest program-boots-from-shipped-settings-and-serves-status
  (let [port (with-open [s (java.net.ServerSocket. 0)] (.getLocalPort s))
        base (str "http://127.0.0.1:" port)
        ;; The program's own file sync client is pointed at the storage of this run.
        config (-> (main/read-config "dev/conf.d")
                   (assoc-in [:webserver :port] port)
                   (assoc-in [:file-sync :client :server-api-url] (str base "/file-sync/v1"))
                   (assoc-in [:file-sync :client :server-repo-url] (str base "/file-sync-git")))
        app (main/boot-app config (doall (main/read-bootstrap "dev/bootstrap.cfg")))]
    (try
      ;; Services such as the file sync client report :running once their first work is done.
      (let [status #(let [conn ^java.net.HttpURLConnection (.openConnection (java.net.URL. (str base "/status/v1/services")))]
                      [(.getResponseCode conn) (json/read-str (slurp (or (.getErrorStream conn) (.getInputStream conn))))])
            [code body] (loop [n 60]
                          (let [[code :as answer] (status)]
                            (if (or (= 200 code) (zero? n)) answer (do (Thread/sleep 500) (recur (dec n))))))]
        (is (= 200 code) (pr-str body))
        (is (map? body)))
      (finally (main/shutdown-app app)))))
