;; Stand-in for the outside request validation library galvotor.validators: the validators that
;; the code manager's request validation vectors name (required, boolean, map, every), and
;; validate, which checks a request body against such a vector.
(ns galvotor.validators
  (:refer-clojure :exclude [boolean map])
  (:require [clojure.string :as str]))

(defn required
  "True unless v is nil or a blank string."
  [v]
  (if (string? v) (not (str/blank? v)) (some? v)))

(defn boolean
  "True when v is absent or a boolean."
  [v]
  (or (nil? v) (instance? Boolean v)))

(defn map
  "True when v is absent or a map."
  [v]
  (or (nil? v) (map? v)))

(defn every
  "True when coll is absent, or a sequence whose every element satisfies pred."
  [coll pred]
  (or (nil? coll) (and (sequential? coll) (every? pred coll))))

(def ^:private messages
  {required "must be present" boolean "must be a boolean" map "must be a map"
   every "must be a list whose every element is valid"})

(defn validate
  "Checks m against validations, a sequence of keys each followed by its validator: a function of
  the value, or a vector of such functions and [f & args] vectors. Returns nil when every value
  passes, else a map of each failing key to the messages of the validators it fails."
  [m validations]
  (not-empty
   (into {}
         (for [[k v] (partition 2 validations)
               :let [checks (if (vector? v) v [v])
                     failed (for [check checks
                                  :let [[f & args] (if (vector? check) check [check])]
                                  :when (not (apply f (get m k) args))]
                              (str (name k) " " (get messages f "is invalid")))]
               :when (seq failed)]
           [k (vec failed)]))))
