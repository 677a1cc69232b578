(ns impl.streams-test
  (:require [clojure.test :refer [deftest is testing]])
  (:import (impl BigEndianDataInputStream CountingInputStream RandomAccessInputStream)
           (java.io ByteArrayInputStream ByteArrayOutputStream EOFException)))

(deftest random-access-read-stops-at-end-of-stream
  (let [data (byte-array (map #(unchecked-byte (inc (mod % 250))) (range 1500)))
        in (RandomAccessInputStream. (ByteArrayInputStream. data))
        buffer (byte-array 1024)
        out (ByteArrayOutputStream.)]
    (loop []
      (let [n (.read in buffer 0 1024)]
        (when (pos? n)
          (.write out buffer 0 n)
          (recur))))
    (is (= (seq data) (seq (.toByteArray out))))))

(deftest unsigned-long-reads-all-eight-bytes-or-throws
  (let [stream #(BigEndianDataInputStream. (CountingInputStream. (ByteArrayInputStream. (byte-array %))))]
    (testing "a full value is read big-endian and unsigned"
      (is (= 18446744073709551615N (.readUnsignedLong (stream (repeat 8 -1))))))
    (testing "a short read at the end of the stream"
      (is (thrown? EOFException (.readUnsignedLong (stream [0 0 0 1])))))))
