;; Stand-in for the node inventory database that the analytics service queries, which these
;; machines lack: a small HTTP server on 127.0.0.1 answering GET /pdb/query/v4/ENDPOINT?query=AST
;; (endpoints nodes, facts, fact-contents, resources) from a facts file that it reads at each
;; request: a JSON array of nodes, each {"certname" "environment" "facts" {...} "classes" [...]}.
;; Queries: ["=" field value], ["and" ...], and ["extract" columns filter? ["group_by" ...]] with
;; ["function" "count"] among the columns.
(ns galvotor.stubs.node-inventory
  (:require [clojure.data.json :as json]
            [galvotor.stubs.update-server :as update-server])
  (:import (com.sun.net.httpserver HttpExchange HttpHandler HttpServer)
           (java.net InetSocketAddress)))

(defn- leaves
  "[path value] of each leaf of a structured fact value."
  [path v]
  (if (map? v)
    (mapcat (fn [[k x]] (leaves (conj path k) x)) v)
    [[path v]]))

(defn- rows [endpoint nodes]
  (for [{:strs [certname environment facts classes]} nodes
        row (case endpoint
              "nodes" [{}]
              "facts" (for [[k v] facts] {"name" k "value" v})
              "fact-contents" (for [[path v] (leaves [] facts)] {"name" (first path) "path" path "value" v})
              "resources" (for [c classes] {"type" "Class" "title" c}))]
    (assoc row "certname" certname "environment" environment)))

(defn- matches? [[op & args] row]
  (case op
    "=" (= (get row (first args)) (second args))
    "and" (every? #(matches? % row) args)
    (throw (ex-info (str "Unsupported operator " op) {}))))

(defn- extract [columns groups rows]
  (for [group (vals (group-by #(mapv % groups) rows))]
    (into {} (for [c columns]
               (if (= ["function" "count"] c) ["count" (count group)] [c (get (first group) c)])))))

(defn query
  "The answer to the query AST on endpoint over the nodes."
  [endpoint nodes ast]
  (if (= "extract" (first ast))
    (let [[_ columns & more] ast
          [where [_ & groups]] (if (= "group_by" (ffirst more)) [nil (first more)] more)
          selected (filter #(or (nil? where) (matches? where %)) (rows endpoint nodes))]
      (if (and (empty? groups) (= [["function" "count"]] columns))
        [{"count" (count selected)}]
        (extract columns groups selected)))
    (filter #(or (nil? ast) (matches? ast %)) (rows endpoint nodes))))

(defn start!
  "Starts the server; opts {:port N :facts-file F} (port 0 = any free port). Returns {:port ...}."
  [{:keys [port facts-file] :or {port 0}}]
  (let [server (HttpServer/create (InetSocketAddress. "127.0.0.1" (int port)) 0)]
    (.createContext server "/pdb/query/v4/"
                    (reify HttpHandler
                      (handle [_ ex]
                        (let [uri (.getRequestURI ^HttpExchange ex)
                              endpoint (subs (.getPath uri) (count "/pdb/query/v4/"))
                              ast (some-> ((update-server/query-params (.getRawQuery uri)) "query") json/read-str)
                              [status answer] (try [200 (query endpoint (json/read-str (slurp facts-file)) ast)]
                                                   (catch Exception e [400 {:error (str e)}]))]
                          (update-server/respond! ex status answer)))))
    (.start server)
    {:port (.getPort (.getAddress server)) :server server}))

(defn stop!
  "Stops the server at once."
  [{:keys [^HttpServer server]}]
  (.stop server 0))
