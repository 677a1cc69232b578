package galvotor.rbac_client.services;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * Converts a v2 event bundle (an :objects vector in its :commit) to the v1 shape (its first
 * object as :object); a bundle that is already v1 is returned unchanged.
 */
public final class activity$v2__GT_v1 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "commit");
    public static final Keyword const__1 = RT.keyword(null, "objects");
    public static final Keyword const__2 = RT.keyword(null, "object");

    public static Object invokeStatic(Object event_bundle) {
        Object commit = RT.get(event_bundle, const__0);
        // A commit with :object but no :objects passes through unchanged.
        if (!RT.booleanCast(RT.contains(commit, const__1))) {
            return event_bundle;
        }
        IPersistentMap v1 = ((IPersistentMap) commit).without(const__1);
        // Only the first object survives, so converting back gives a one-element :objects. An
        // empty :objects gives :object nil.
        return RT.assoc(event_bundle, const__0, RT.assoc(v1, const__2, RT.first(RT.get(commit, const__1))));
    }

    @Override
    public Object invoke(Object event_bundle) {
        return invokeStatic(event_bundle);
    }
}
