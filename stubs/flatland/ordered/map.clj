;; Stand-in for the outside ordered-collections library (flatland.ordered.map): a persistent map
;; that keeps its keys in insertion order; only the members this project calls.
(ns flatland.ordered.map
  (:import (clojure.lang IPersistentMap MapEntry MapEquivalence)))

(declare empty-ordered-map)

(deftype OrderedMap [^IPersistentMap backing order]
  ;; backing: key -> value; order: vector of keys in insertion order
  IPersistentMap
  (assoc [this k v]
    (OrderedMap. (assoc backing k v) (if (contains? backing k) order (conj order k))))
  (assocEx [this k v]
    (if (contains? backing k) (throw (RuntimeException. "Key already present")) (.assoc this k v)))
  (without [this k]
    (if (contains? backing k)
      (OrderedMap. (dissoc backing k) (vec (remove #(= k %) order)))
      this))
  (containsKey [_ k] (contains? backing k))
  (entryAt [_ k] (when (contains? backing k) (MapEntry/create k (get backing k))))
  (valAt [_ k] (get backing k))
  (valAt [_ k not-found] (get backing k not-found))
  (count [_] (count backing))
  (cons [this o]
    (if (map? o)
      (reduce-kv assoc this o)
      (let [[k v] o] (.assoc this k v))))
  (empty [_] empty-ordered-map)
  (equiv [_ o] (and (map? o) (= backing (into {} o))))
  (seq [_] (seq (map #(MapEntry/create % (get backing %)) order)))
  (iterator [this] (clojure.lang.SeqIterator. (.seq this)))
  MapEquivalence
  clojure.lang.IFn
  (invoke [_ k] (get backing k))
  (invoke [_ k not-found] (get backing k not-found))
  Object
  (toString [this] (str (into [] (.seq this))))
  (hashCode [_] (.hashCode backing))
  (equals [_ o] (.equals backing o)))

(def ^:private empty-ordered-map (OrderedMap. {} []))

(defn ordered-map
  "An empty map that keeps its keys in the order they were added."
  []
  empty-ordered-map)
