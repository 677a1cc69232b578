/*
 * Records the outcome of a deploy step by swapping the deploys atom with update on the deploy's id
 * and a closure over data. The closure merges data into the deploy and moves data's :error onto
 * the :errors vector. It sets :status :failed whenever :errors ends up non-empty, overriding any
 * status that data supplied.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Merges data into deploy id in the deploys atom; data's :error goes onto the deploy's :errors
 * vector, and a deploy with errors is marked :failed.
 */
public final class deploys$update_result extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "swap!");
    public static final Var const__1 = RT.var("clojure.core", "update");
    public static final Keyword const__2 = RT.keyword(null, "error");
    public static final Keyword const__3 = RT.keyword(null, "errors");
    public static final Keyword const__4 = RT.keyword(null, "status");
    public static final Keyword const__5 = RT.keyword(null, "failed");
    public static final Var const__6 = RT.var("clojure.core", "merge");

    public static Object invokeStatic(Object id, Object data, Object deploys) {
        return ((IFn) const__0.getRawRoot()).invoke(deploys, const__1.getRawRoot(), id, new fn__53360(data));
    }

    @Override
    public Object invoke(Object id, Object data, Object deploys) {
        return invokeStatic(id, data, deploys);
    }

    /** Merges data into one deploy. */
    public static final class fn__53360 extends AFunction {
        /**
         * Captured once per call; the closure has no side effects, so swap! can rerun it safely
         * when the atom is contended.
         */
        final Object data;

        public fn__53360(Object data) {
            this.data = data;
        }

        @Override
        public Object invoke(Object deploy) {
            Object error = RT.get(data, const__2);
            Object merged = ((IFn) const__6.getRawRoot()).invoke(deploy, ((IPersistentMap) data).without(const__2));
            Object errors = RT.get(merged, const__3);
            if (error != null) {
                errors = RT.conj(errors == null ? PersistentVector.EMPTY : (IPersistentCollection) errors, error);
                merged = RT.assoc(merged, const__3, errors);
            }
            // For deploy {:status :running :errors []} and data {:status :complete :error e},
            // merge gives :complete, then e is appended and the result is {:status :failed :errors
            // [e]}. A deploy with earlier errors is marked failed even without a new one.
            return RT.seq(errors) == null ? merged : RT.assoc(merged, const__4, const__5);
        }
    }
}
