package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn latest-commits-url :- Str [server-api-url]): server-api-url followed by
 * latest-commits-sub-path.
 */
public final class file_sync_common$fn__37413 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "latest-commits-url");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([server-api-url])"),
            RT.keyword(null, "doc"), "The URL of the storage server's latest-commits-sub-path endpoint under server-api-url.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "latest-commits-sub-path");

    /** Joins the API URL and the sub-path. */
    public static final class latest_commits_url extends AFunction {
        public static Object invokeStatic(Object server_api_url) {
            // toString lets a URL or URI object serve as well as a String. A null URL throws
            // NullPointerException.
            String base = server_api_url.toString();
            return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + const__2.getRawRoot();
        }

        @Override
        public Object invoke(Object server_api_url) {
            return invokeStatic(server_api_url);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new latest_commits_url());
        return const__0;
    }
}
