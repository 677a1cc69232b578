;; Stand-in for the maker's JDBC helper library (galvotor.jdbc-util.core): only the member this
;; project calls.
(ns galvotor.jdbc-util.core)

(defn spec->migration-db-spec
  "The plain JDBC spec for schema migrations: :migration-user and :migration-password, when given,
  take the place of :user and :password; both keys are dropped."
  [{:keys [migration-user migration-password] :as db-spec}]
  (cond-> (dissoc db-spec :migration-user :migration-password)
    migration-user (assoc :user migration-user :password migration-password)))
