;; Stand-in for the outside utility library's file helpers (galvotor.kitchensink.file):
;; only the member this project calls.
(ns galvotor.kitchensink.file
  (:import (java.nio.file.attribute PosixFilePermissions)))

(defn perms->attribute
  "The FileAttribute for a permission string such as \"rwx------\", for the java.nio.file
  create methods."
  [perms]
  (PosixFilePermissions/asFileAttribute (PosixFilePermissions/fromString perms)))
