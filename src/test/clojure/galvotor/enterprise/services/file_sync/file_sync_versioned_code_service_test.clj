(ns galvotor.enterprise.services.file-sync.file-sync-versioned-code-service-test
  (:require [clojure.data.json :as json]
            [clojure.java.io :as io]
            [clojure.test :refer [deftest is testing]]
            [galvotor.enterprise.services.file-sync.file-sync-versioned-code-service :as docs]
            [galvotor.enterprise.services.file-sync-web-service.file-sync-web-service :refer [file-sync-web-service]]
            [galvotor.trapperkeeper.main :as tk]
            [galvotor.trapperkeeper.services.config :refer [config-service]]
            [galvotor.trapperkeeper.services.webserver :as webserver :refer [webserver-service]])
  (:import (java.net URI)
           (java.net.http HttpClient HttpRequest HttpResponse$BodyHandlers)
           (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)))

(defn- get-url [url]
  (let [response (.send (HttpClient/newHttpClient) (.build (HttpRequest/newBuilder (URI/create url)))
                        (HttpResponse$BodyHandlers/ofString))]
    {:status (.statusCode response) :body (.body response)}))

(deftest documentation-route-test
  (let [envs (.toFile (Files/createTempDirectory "environments" (make-array FileAttribute 0)))
        site (io/file envs "production" "manifests" "site.pp")
        _ (io/make-parents site)
        _ (spit site "class profile::base {\n}\n")
        _ (.mkdirs (io/file envs "empty"))
        app (tk/boot-app {:webserver {:host "127.0.0.1" :port 0}
                          :web-router-service
                          {:galvotor.enterprise.services.file-sync-web-service.file-sync-web-service/file-sync-web-service "/file-sync"}}
                         [config-service webserver-service file-sync-web-service docs/file-sync-versioned-code-service])
        base (str "http://127.0.0.1:" (webserver/bound-port (tk/app-service app :WebserverService))
                  "/file-sync/documentation/")]
    (try
      (with-redefs [docs/environmentspath (str envs "/")
                    docs/docs-generation-command (str (io/file "stubs/bin/generate-puppet-docs.rb"))]
        (testing "GET of an environment generates its docs once and lists them"
          (let [{:keys [status body]} (get-url (str base "production"))]
            (is (= 200 status))
            (is (= ["index.html"] (json/read-str body))))
          (is (.isFile (io/file envs "production" ".perforce-generated-docs" "index.html"))))
        (testing "GET of one doc serves it"
          (let [{:keys [status body]} (get-url (str base "production/index.html"))]
            (is (= 200 status))
            (is (re-find #"profile::base" body))))
        (testing "a doc that is missing, or outside the docs dir, is refused"
          (is (= 404 (:status (get-url (str base "production/nope.html")))))
          (is (= 400 (:status ((docs/documentation-route) {:request-method :get
                                                            :path-info "/documentation/production/../manifests/site.pp"})))))
        (testing "an environment whose generation fails, or that does not exist, has no docs"
          (with-redefs [docs/docs-generation-command "/bin/false"]
            (is (= 404 (:status (get-url (str base "empty"))))))
          (is (= 404 (:status (get-url (str base "staging")))))))
      (finally (tk/shutdown-app app)))))
