/*
 * Ensures each bundle carries a commit time from now-iso before it is queued, keeping any time the
 * caller supplied.
 */
package galvotor.rbac_client.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Sets :service_commit_time on the bundle's :commit map to the current time unless it is
 * already there.
 */
public final class activity$stamp_service_commit_time extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "commit");
    public static final Keyword const__1 = RT.keyword(null, "service_commit_time");
    public static final Var const__2 = RT.var("galvotor.rbac-client.services.activity", "now-iso");

    public static Object invokeStatic(Object event_bundle) {
        Object commit = RT.get(event_bundle, const__0);
        Object time = RT.get(commit, const__1);
        // Only nil and false count as missing; any other value is returned as is.
        if (time != null && time != Boolean.FALSE) {
            return event_bundle;
        }
        // With no :commit map, assoc on nil creates one holding just the time.
        return RT.assoc(event_bundle, const__0,
                RT.assoc(commit, const__1, ((IFn) const__2.getRawRoot()).invoke()));
    }

    @Override
    public Object invoke(Object event_bundle) {
        return invokeStatic(event_bundle);
    }
}
