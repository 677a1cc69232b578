/*
 * Wraps handler to build :deploy-list from a webhook request. The type query parameter chooses a
 * parser from the valid-webhooks map, and that parser reads environment names from the JSON body.
 * prefix-envs then prefixes the names when a prefix parameter is present. An unknown type throws
 * invalid-webhook-type, which wrap_format_errors answers with 400.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Sets :deploy-list from a webhook payload: the parser of valid-webhooks named by the type query
 * parameter (github when none), its environments prefixed by the prefix parameter when given.
 */
public final class app$wrap_deploy_list_for_webhook extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.app", "valid-webhooks");
    public static final Var const__1 = RT.var("galvotor.code-manager.webhooks", "prefix-envs");
    public static final Var const__2 = RT.var("clojure.core", "vec");
    public static final Keyword const__3 = RT.keyword(null, "params");
    public static final Keyword const__4 = RT.keyword(null, "json-params");
    public static final Keyword const__5 = RT.keyword(null, "deploy-list");
    public static final Keyword const__6 = RT.keyword(null, "kind");
    public static final Keyword const__7 = RT.keyword("galvotor.code-manager", "invalid-webhook-type");
    public static final Keyword const__8 = RT.keyword(null, "msg");

    /** The handler given the payload's deploy list. */
    public static final class fn__55965 extends AFunction {
        final Object handler;

        public fn__55965(Object handler) {
            this.handler = handler;
        }

        @Override
        public Object invoke(Object request) {
            Object params = RT.get(request, const__3);
            // Query parameters are keyed by strings. "github" is used only when type is absent,
            // not when it is present with an empty value.
            Object type = RT.get(params, "type", "github");
            Object parse = RT.get(const__0.getRawRoot(), type);
            if (parse == null) {
                // The message lists the valid-webhooks keys so the caller sees which types are
                // accepted.
                String msg = "Unknown webhook type " + type + "; use one of " + RT.keys(const__0.getRawRoot());
                throw new ExceptionInfo(msg, (IPersistentMap) RT.mapUniqueKeys(const__6, const__7, const__8, msg));
            }
            Object envs = ((IFn) parse).invoke(RT.get(request, const__4));
            Object prefix = RT.get(params, "prefix");
            // Only a present prefix changes envs; when it is absent, the parser's names stay as
            // they are.
            if (prefix != null) {
                envs = ((IFn) const__1.getRawRoot()).invoke(envs, prefix);
            }
            return ((IFn) handler).invoke(RT.assoc(request, const__5, ((IFn) const__2.getRawRoot()).invoke(envs)));
        }
    }

    public static Object invokeStatic(Object handler) {
        return new fn__55965(handler);
    }

    @Override
    public Object invoke(Object handler) {
        return invokeStatic(handler);
    }
}
