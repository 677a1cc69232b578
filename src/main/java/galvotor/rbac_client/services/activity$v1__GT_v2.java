package galvotor.rbac_client.services;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * Converts a v1 event bundle (a single :object in its :commit) to the v2 shape (an :objects
 * vector); a bundle that is already v2 is returned unchanged.
 */
public final class activity$v1__GT_v2 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "commit");
    public static final Keyword const__1 = RT.keyword(null, "object");
    public static final Keyword const__2 = RT.keyword(null, "objects");

    public static Object invokeStatic(Object event_bundle) {
        Object commit = RT.get(event_bundle, const__0);
        // This tests whether the key is present, so an :object of nil still converts, to [nil]. A
        // nil :commit is returned unchanged.
        if (!RT.booleanCast(RT.contains(commit, const__1))) {
            return event_bundle;
        }
        IPersistentMap v2 = ((IPersistentMap) commit).without(const__1);
        // If the commit already had :objects, it is replaced by the one-element vector.
        return RT.assoc(event_bundle, const__0, RT.assoc(v2, const__2, RT.vector(RT.get(commit, const__1))));
    }

    @Override
    public Object invoke(Object event_bundle) {
        return invokeStatic(event_bundle);
    }
}
