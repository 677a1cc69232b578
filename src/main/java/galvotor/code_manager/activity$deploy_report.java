/*
 * Builds the activity-service report for one deploy request as nested persistent maps keyed by the
 * keywords in the static fields. The :events vector holds one deploy event whose message embeds
 * env-name. The :objects vector names the environment by env-name as both id and name. The subject
 * comes from rbac-subject->report-subject, looked up through its var on each call.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The activity-service event bundle for a deploy request of env-name by rbac-subject: the
 * code-manager service's commit on the environment object, holding one deploy event.
 */
public final class activity$deploy_report extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "commit");
    public static final Keyword const__1 = RT.keyword(null, "service");
    public static final Keyword const__2 = RT.keyword(null, "id");
    public static final Keyword const__3 = RT.keyword(null, "subject");
    /**
     * Resolved with getRawRoot at call time, so later calls pick up a rebinding of the var's root.
     */
    public static final Var const__4 = RT.var("galvotor.code-manager.activity", "rbac-subject->report-subject");
    public static final Keyword const__5 = RT.keyword(null, "objects");
    public static final Keyword const__6 = RT.keyword(null, "name");
    public static final Keyword const__7 = RT.keyword(null, "type");
    public static final Keyword const__8 = RT.keyword(null, "events");
    public static final Keyword const__9 = RT.keyword(null, "what");
    public static final Keyword const__10 = RT.keyword(null, "description");
    public static final Keyword const__11 = RT.keyword(null, "message");

    public static Object invokeStatic(Object rbac_subject, Object env_name) {
        // env-name is joined into the message by string concatenation, so a nil name reads as
        // "Deploy of environment null requested".
        Object event = RT.mapUniqueKeys(
                const__7, "deploy",
                const__9, "environment",
                const__10, "deploy_environment",
                const__11, "Deploy of environment " + env_name + " requested");
        return RT.mapUniqueKeys(const__0, RT.mapUniqueKeys(
                const__1, RT.mapUniqueKeys(const__2, "code-manager"),
                const__3, ((IFn) const__4.getRawRoot()).invoke(rbac_subject),
                const__5, RT.vector(RT.mapUniqueKeys(const__2, env_name, const__6, env_name, const__7, "environment")),
                const__8, RT.vector(event)));
    }

    @Override
    public Object invoke(Object rbac_subject, Object env_name) {
        return invokeStatic(rbac_subject, env_name);
    }
}
