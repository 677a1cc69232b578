/*
 * Wraps handler so every request first checks that the files named by config's private-key, and by
 * its git map's private-key, can be read. If one cannot, it throws private-key-unreadable with the
 * failing path in details. config is captured when the handler is wrapped, but the check runs on
 * each request, so a file that later turns unreadable is still caught.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.io.File;

/**
 * Before a deploy, checks that the private-key file(s) that r10k will use (the private-key and
 * git.private-key settings) can be read; throws a private-key error otherwise.
 */
public final class app$wrap_private_key_check extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "private-key");
    public static final Keyword const__1 = RT.keyword(null, "git");
    public static final Keyword const__2 = RT.keyword(null, "kind");
    public static final Keyword const__3 = RT.keyword("galvotor.code-manager", "private-key-unreadable");
    public static final Keyword const__4 = RT.keyword(null, "msg");
    public static final Keyword const__5 = RT.keyword(null, "details");

    /** The handler behind the private-key check. */
    public static final class fn__55931 extends AFunction {
        final Object handler;
        final Object config;

        public fn__55931(Object handler, Object config) {
            this.handler = handler;
            this.config = config;
        }

        @Override
        public Object invoke(Object request) {
            // The top-level path is checked first, so when both fail the error names it. An unset
            // setting is skipped.
            for (Object path : new Object[]{RT.get(config, const__0), RT.get(RT.get(config, const__1), const__0)}) {
                // canRead is false both for a missing file and for one the process may not read.
                if (path != null && !new File(path.toString()).canRead()) {
                    String msg = "Unable to read r10k's private-key file " + path + ": check the code manager private-key setting";
                    // Under wrap_format_errors, this kind's name matches no 4xx rule, so it gives
                    // 500.
                    throw new ExceptionInfo(msg, (IPersistentMap) RT.mapUniqueKeys(const__2, const__3, const__4, msg,
                            const__5, RT.mapUniqueKeys(const__0, path)));
                }
            }
            return ((IFn) handler).invoke(request);
        }
    }

    public static Object invokeStatic(Object handler, Object config) {
        return new fn__55931(handler, config);
    }

    @Override
    public Object invoke(Object handler, Object config) {
        return invokeStatic(handler, config);
    }
}
