/*
 * Wraps handler so a request whose JSON remote is an SSH address but whose credentials are empty
 * throws missing-credentials, which wrap_format_errors answers with 400. Any other request goes on
 * to handler unchanged.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * A project deploy from an SSH remote (ssh:// or user@host:path) must carry credentials; without
 * them it is a 400 missing-credentials.
 */
public final class app$wrap_ensure_credentials_if_needed extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "json-params");
    public static final Keyword const__1 = RT.keyword(null, "remote");
    public static final Keyword const__2 = RT.keyword(null, "credentials");
    public static final Keyword const__3 = RT.keyword(null, "kind");
    public static final Keyword const__4 = RT.keyword("galvotor.code-manager", "missing-credentials");
    public static final Keyword const__5 = RT.keyword(null, "msg");

    /** The handler behind the credentials check. */
    public static final class fn__55951 extends AFunction {
        final Object handler;

        public fn__55951(Object handler) {
            this.handler = handler;
        }

        @Override
        public Object invoke(Object request) {
            Object body = RT.get(request, const__0);
            // A missing remote becomes the string "null", which matches neither SSH form and so
            // passes the check.
            String remote = String.valueOf(RT.get(body, const__1));
            boolean ssh = remote.startsWith("ssh://") || remote.matches("[^/:@]+@[^/:]+:.*");
            // count is 0 for missing credentials, an empty map or an empty string, so each of
            // these fails the check.
            if (ssh && RT.count(RT.get(body, const__2)) == 0) {
                String msg = "The remote " + remote + " needs credentials: give them in the request's credentials";
                throw new ExceptionInfo(msg, (IPersistentMap) RT.mapUniqueKeys(const__3, const__4, const__5, msg));
            }
            return ((IFn) handler).invoke(request);
        }
    }

    public static Object invokeStatic(Object handler) {
        return new fn__55951(handler);
    }

    @Override
    public Object invoke(Object handler) {
        return invokeStatic(handler);
    }
}
