/*
 * Builds the key that process-batch hands to group-by, so bundles whose commits agree on service,
 * subject and objects are posted together. Going through v1->v2 first gives a v1 bundle with
 * :object x the same key as a v2 bundle with :objects [x].
 */
package galvotor.rbac_client.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The batching group key of a bundle: [service subject objects] of its :commit, read from
 * the v2 shape.
 */
public final class activity$commit_key extends AFunction {
    public static final Var const__0 = RT.var("galvotor.rbac-client.services.activity", "v1->v2");
    public static final Keyword const__1 = RT.keyword(null, "commit");
    public static final Keyword const__2 = RT.keyword(null, "service");
    public static final Keyword const__3 = RT.keyword(null, "subject");
    public static final Keyword const__4 = RT.keyword(null, "objects");

    public static Object invokeStatic(Object event_bundle) {
        Object commit = RT.get(((IFn) const__0.getRawRoot()).invoke(event_bundle), const__1);
        // A bundle without :commit gets [nil nil nil], so all such bundles share one group.
        return RT.vector(RT.get(commit, const__2), RT.get(commit, const__3), RT.get(commit, const__4));
    }

    @Override
    public Object invoke(Object event_bundle) {
        return invokeStatic(event_bundle);
    }
}
