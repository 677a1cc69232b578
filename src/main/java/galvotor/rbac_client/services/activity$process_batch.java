/*
 * Delivers one batch: commit-key splits the bundles into groups, coalesce-bundles merges each
 * group into a single bundle, and report-activity posts it. Each group runs in its own try, so a
 * failed post loses only that group.
 */
package galvotor.rbac_client.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Groups the bundles by commit-key and reports one coalesced bundle per group; a failing group
 * is logged and the others still go, but an InterruptedException is rethrown.
 */
public final class activity$process_batch extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "group-by");
    public static final Var const__1 = RT.var("galvotor.rbac-client.services.activity", "commit-key");
    public static final Var const__2 = RT.var("galvotor.rbac-client.services.activity", "report-activity");
    public static final Var const__3 = RT.var("galvotor.rbac-client.services.activity", "coalesce-bundles");
    public static final Var const__4 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__5 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__6 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__7 = RT.keyword(null, "error");

    public static Object invokeStatic(Object context, Object bundles) {
        // Within a group the bundles keep their batch order, e.g. keys A, B, A give A=[b1, b3] and
        // B=[b2]; the order in which groups are visited follows the map, not the batch.
        Object groups = ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), bundles);
        for (ISeq s = RT.seq(groups); s != null; s = s.next()) {
            Object group = ((MapEntry) s.first()).val();
            try {
                ((IFn) const__2.getRawRoot()).invoke(context, ((IFn) const__3.getRawRoot()).invoke(group));
            } catch (Throwable t) {
                // An interrupt is passed on so the worker loop can stop and drain; every other
                // Throwable, errors included, is only logged.
                if (t instanceof InterruptedException) {
                    throw Util.sneakyThrow(t);
                }
                // The count in the message is of bundles in the group, not the one coalesced
                // bundle that was posted.
                Object logger = ((IFn) const__4.getRawRoot()).invoke(const__5.get(), "galvotor.rbac-client.services.activity");
                ((IFn) const__6.getRawRoot()).invoke(logger, const__7, t,
                        "Failed to report " + RT.count(group) + " activity bundle(s) to the activity service");
            }
        }
        return null;
    }

    @Override
    public Object invoke(Object context, Object bundles) {
        return invokeStatic(context, bundles);
    }
}
