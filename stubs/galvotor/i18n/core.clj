;; Stand-in for the outside i18n library (galvotor.i18n.core): only the members this project calls.
;; There are no translation bundles here, so a message is formatted in the given locale as written.
(ns galvotor.i18n.core
  (:import (java.text MessageFormat)
           (java.util Locale)))

(defn system-locale
  "The JVM's default locale."
  []
  (Locale/getDefault))

(defn translate
  "Formats msg with args (java.text.MessageFormat patterns, {0} ...) in locale; bundle names where a
  translation would be looked up."
  [bundle locale msg & args]
  (.format (MessageFormat. msg locale) (to-array args)))
