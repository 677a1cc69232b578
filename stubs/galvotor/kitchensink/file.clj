;; Stand-in for the outside utility library's file helpers (galvotor.kitchensink.file):
;; only the member this project calls.
(ns galvotor.kitchensink.file
  (:import (java.nio.file.attribute PosixFilePermissions)))

(defn perms->attribute
  "The FileAttribute for a permission string such as \"rwx------\", for the java.nio.file
  create methods."
  [perms]
  (PosixFilePermissions/asFileAttribute (PosixFilePermissions/fromString perms)))

(defn is-file?
  "True when path names a regular file; a symbolic link is not followed, so it is false for one."
  [path]
  (java.nio.file.Files/isRegularFile (.toPath (clojure.java.io/file path))
                                     (into-array java.nio.file.LinkOption [java.nio.file.LinkOption/NOFOLLOW_LINKS])))

(defn atomic-write
  "Calls write-fn with a UTF-8 java.io.Writer on a temporary file beside path, gives that file the
  permission string perms (such as \"rw-r--r--\"), then moves it over path in one step."
  [path write-fn perms]
  (let [target (.toAbsolutePath (.toPath (clojure.java.io/file path)))
        tmp (java.nio.file.Files/createTempFile (.getParent target) (str "." (.getFileName target)) ".tmp"
                                                (into-array java.nio.file.attribute.FileAttribute []))]
    (try
      (with-open [w (clojure.java.io/writer (.toFile tmp))]
        (write-fn w))
      (java.nio.file.Files/setPosixFilePermissions tmp (PosixFilePermissions/fromString perms))
      (java.nio.file.Files/move tmp target (into-array java.nio.file.CopyOption
                                                       [java.nio.file.StandardCopyOption/ATOMIC_MOVE
                                                        java.nio.file.StandardCopyOption/REPLACE_EXISTING]))
      nil
      (finally (java.nio.file.Files/deleteIfExists tmp)))))

(defn atomic-write-string
  "atomic-write of the string s to path with the permission string perms."
  [path s perms]
  (atomic-write path #(.write ^java.io.Writer % ^String s) perms))
