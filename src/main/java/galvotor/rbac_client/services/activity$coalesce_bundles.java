/*
 * Merges several activity bundles into one. Each input is converted with v1->v2, the :events of
 * every converted bundle's :commit are concatenated in input order, and the result is the first
 * converted bundle with its :commit replaced.
 */
package galvotor.rbac_client.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Coalesces bundles of one (service, subject, objects) group into one v2 bundle: the head's
 * :commit with every bundle's :events concatenated and the earliest :service_commit_time.
 */
public final class activity$coalesce_bundles extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "map");
    public static final Var const__1 = RT.var("galvotor.rbac-client.services.activity", "v1->v2");
    public static final Keyword const__2 = RT.keyword(null, "commit");
    public static final Keyword const__3 = RT.keyword(null, "events");
    public static final Var const__4 = RT.var("galvotor.rbac-client.services.activity", "earliest-commit-time");
    public static final Keyword const__5 = RT.keyword(null, "service_commit_time");
    public static final Var const__6 = RT.var("clojure.core", "vec");
    public static final Var const__7 = RT.var("clojure.core", "mapcat");
    public static final Var const__8 = RT.var("clojure.core", "comp");

    public static Object invokeStatic(Object bundles) {
        // map is lazy, and v2s is read three times below; a lazy seq caches its realized elements,
        // so v1->v2 still runs once per bundle.
        Object v2s = ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), bundles);
        // (comp :events :commit) reads each bundle's commit events, and vec realizes them; for
        // example, bundles with 2 and 3 events give one vector of 5.
        Object events = ((IFn) const__6.getRawRoot()).invoke(((IFn) const__7.getRawRoot()).invoke(
                ((IFn) const__8.getRawRoot()).invoke(const__3, const__2), v2s));
        Object head = RT.first(v2s);
        Object commit = RT.assoc(RT.get(head, const__2), const__3, events);
        Object earliest = ((IFn) const__4.getRawRoot()).invoke(v2s);
        // When earliest-commit-time returns nil, the head's own :service_commit_time is kept,
        // because only :events was replaced in its commit.
        if (earliest != null) {
            commit = RT.assoc(commit, const__5, earliest);
        }
        return RT.assoc(head, const__2, commit);
    }

    @Override
    public Object invoke(Object bundles) {
        return invokeStatic(bundles);
    }
}
