;; Stand-in for the outside schema library's coercion namespace (schema.coerce), working on the
;; schema.core stand-in's plain-data schemas: only coercer!, the member this project calls.
(ns schema.coerce
  (:require [schema.core :as s]))

(defn- key-schema
  "The value schema that map-schema gives key k, or nil."
  [map-schema k]
  (or (some (fn [[ks vs]] (when (and (#'s/specific-key? ks) (= (#'s/explicit-key ks) k)) vs)) map-schema)
      (some (fn [[ks vs]] (when-not (or (#'s/specific-key? ks) (s/check ks k)) vs)) map-schema)))

(defn- coerce
  "value with matcher's coercion applied at schema and then inside it, following the schema."
  [schema matcher value]
  (let [f (matcher schema)
        v (if f (f value) value)]
    (cond
      (instance? schema.core.Maybe schema) (when (some? v) (coerce (:schema schema) matcher v))
      (instance? schema.core.ConditionalSchema schema)
      (if-let [[_ branch] (first (filter (fn [[p? _]] (p? v)) (:preds-and-schemas schema)))]
        (coerce branch matcher v)
        v)
      (instance? schema.core.Recursive schema) (coerce @(:schema-var schema) matcher v)
      (instance? schema.core.NamedSchema schema) (coerce (:schema schema) matcher v)
      (record? schema) v
      (and (map? schema) (map? v))
      (into (empty v) (map (fn [[k x]] [k (if-let [vs (key-schema schema k)] (coerce vs matcher x) x)]) v))
      (and (vector? schema) (sequential? v)) (mapv #(coerce (first schema) matcher %) v)
      :else v)))

(defn coercer!
  "A function of one value: value coerced to schema, where matcher maps a schema to the function
  that turns a value into its form (or nil), then validated; throws when it does not match."
  [schema matcher]
  (fn [value] (s/validate schema (coerce schema matcher value))))
