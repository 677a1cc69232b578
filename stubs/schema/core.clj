;; Stand-in for the outside schema library (schema.core): only the members this project calls.
;; Schemas are plain data (classes, maps, vectors, sets) or the records below;
;; `validate` checks a value and throws ex-info {:type :schema.core/error} naming what failed.
(ns schema.core)

(defprotocol Schema
  (check* [schema value] "nil when value matches, else a description of the failure."))

(defn check
  "nil when value matches schema, else a description of what does not match."
  [schema value]
  (cond
    (satisfies? Schema schema) (check* schema value)
    (class? schema) (when-not (instance? schema value)
                      (list 'not (list 'instance? (symbol (.getName ^Class schema)) value)))
    (map? schema) (check* schema value)
    (vector? schema) (if (sequential? value)
                       (let [errs (mapv #(check (first schema) %) value)]
                         (when (some some? errs) errs))
                       (list 'not (list 'sequential? value)))
    (set? schema) (if (set? value)
                    (let [errs (keep #(check (first schema) %) value)]
                      (when (seq errs) (set errs)))
                    (list 'not (list 'set? value)))
    :else (throw (IllegalArgumentException. (str "Not a schema: " (pr-str schema))))))

(defn validate
  "Returns value when it matches schema, else throws ex-info of :type :schema.core/error."
  [schema value]
  (when-let [error (check schema value)]
    (throw (ex-info (str "Value does not match schema: " (pr-str error))
                    {:type ::error :schema schema :value value :error error})))
  value)

(defrecord Predicate [p? pred-name]
  Schema
  (check* [_ value]
    (when-not (try (p? value) (catch Exception _ false))
      (list 'not (list pred-name value)))))

(defn pred
  ([p?] (pred p? (symbol (str p?))))
  ([p?  pred-name] (->Predicate p? pred-name)))

(defrecord AnythingSchema []
  Schema
  (check* [_ _] nil))

(def Any (->AnythingSchema))
(def Str String)
(def Bool Boolean)
(def Num Number)
(def Keyword clojure.lang.Keyword)
(def Int (pred integer? 'integer?))

(defrecord EqSchema [v]
  Schema
  (check* [_ value] (when-not (= v value) (list 'not (list '= v value)))))

(defn eq [v] (->EqSchema v))

(defrecord EnumSchema [vs]
  Schema
  (check* [_ value] (when-not (contains? vs value) (list 'not (list vs value)))))

(defn enum [& vs] (->EnumSchema (set vs)))

(defrecord Maybe [schema]
  Schema
  (check* [_ value] (when (some? value) (check schema value))))

(defn maybe [schema] (->Maybe schema))

(defrecord Constrained [schema p? pred-name]
  Schema
  (check* [_ value]
    (or (check schema value)
        (when-not (p? value) (list 'not (list pred-name value))))))

(defn constrained
  ([schema p?] (constrained schema p? (symbol (str p?))))
  ([schema p? pred-name] (->Constrained schema p? pred-name)))

(defrecord ConditionalSchema [preds-and-schemas]
  Schema
  (check* [_ value]
    (if-let [[_ schema] (first (filter (fn [[p? _]] (p? value)) preds-and-schemas))]
      (check schema value)
      (list 'not (list 'matches-some-condition? value)))))

(defn conditional
  "Pairs of predicate and schema; the keyword :else as the last predicate matches anything."
  [& preds-and-schemas]
  (->ConditionalSchema (mapv (fn [[p? schema]] [(if (= :else p?) (constantly true) p?) schema])
                             (partition 2 preds-and-schemas))))

(defrecord CondPre [schemas]
  Schema
  (check* [_ value]
    (when (every? some? (map #(check % value) schemas))
      (list 'not (list 'matches-one-of? value)))))

(defn cond-pre
  "Matches a value that one of schemas matches."
  [& schemas]
  (->CondPre (vec schemas)))

(defn if [p? then-schema else-schema]
  (conditional p? then-schema :else else-schema))

(defrecord Recursive [schema-var]
  Schema
  (check* [_ value] (check @schema-var value)))

(defn recursive [schema-var] (->Recursive schema-var))

(defrecord NamedSchema [schema schema-name]
  Schema
  (check* [_ value] (check schema value)))

(defn schema-with-name [schema schema-name] (->NamedSchema schema schema-name))

(defrecord OptionalKey [k])
(defrecord RequiredKey [k])

(defn optional-key [k] (->OptionalKey k))
(defn required-key [k] (->RequiredKey k))

(defn- specific-key? [k]
  (or (keyword? k) (string? k) (instance? OptionalKey k) (instance? RequiredKey k)))

(defn- explicit-key [k] (if (or (instance? OptionalKey k) (instance? RequiredKey k)) (:k k) k))

(defn- check-map [schema value]
  (if-not (map? value)
    (list 'not (list 'map? value))
    (let [specific (filter (comp specific-key? key) schema)
          generic (remove (comp specific-key? key) schema)
          known (set (map (comp explicit-key key) specific))
          errors (concat
                  (for [[k v-schema] specific
                        :let [ek (explicit-key k)
                              present? (contains? value ek)
                              error (cond
                                      present? (check v-schema (get value ek))
                                      (instance? OptionalKey k) nil
                                      :else 'missing-required-key)]
                        :when error]
                    [ek error])
                  (for [[k v] value
                        :when (not (contains? known k))]
                    [k (if (empty? generic)
                         'disallowed-key
                         (let [errs (map (fn [[ks vs]] (or (check ks k) (check vs v))) generic)]
                           (when (every? some? errs) (first errs))))]))
          errors (filter second errors)]
      (when (seq errors) (into {} errors)))))

(extend-protocol Schema
  clojure.lang.APersistentMap
  (check* [schema value] (check-map schema value)))
