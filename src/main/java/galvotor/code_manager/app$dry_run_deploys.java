/*
 * Lists the deploy entries that a request for the given environments would produce, without
 * queueing anything. Each name becomes one {:environment name :status :new} map.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/**
 * The deploys that a request for env-names would make, none queued: {:environment NAME :status :new} each.
 */
public final class app$dry_run_deploys extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "environment");
    public static final Keyword const__1 = RT.keyword(null, "status");
    public static final Keyword const__2 = RT.keyword(null, "new");

    public static Object invokeStatic(Object env_names) {
        PersistentVector result = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(env_names); s != null; s = s.next()) {
            // Names keep their input order and duplicates are not merged, and nil or empty
            // env-names yields an empty vector.
            result = result.cons(RT.mapUniqueKeys(const__0, s.first(), const__1, const__2));
        }
        return result;
    }

    @Override
    public Object invoke(Object env_names) {
        return invokeStatic(env_names);
    }
}
