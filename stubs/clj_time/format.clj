;; Stand-in for the outside clj-time library's formatting (clj-time.format): only the members this
;; project calls, on joda-time, which does the work.
(ns clj-time.format
  (:import (org.joda.time.format DateTimeFormatter ISODateTimeFormat)))

(def formatters
  "Named Joda formatters; :date-time is ISO 8601 with milliseconds and the zone offset."
  {:date-time (.withZoneUTC (ISODateTimeFormat/dateTime))})

(defn unparse
  "Prints date-time (a Joda DateTime) with formatter."
  [^DateTimeFormatter formatter date-time]
  (.print formatter ^org.joda.time.ReadableInstant date-time))
