/*
 * Decides whether a git HTTP request may proceed, refusing pushes and letting everything else
 * through. It is handed to authorized-jgit-servlet by jgit-servlet. A push can be recognised in
 * two ways: by a URI ending in /git-receive-pack, or by a service=git-receive-pack query parameter
 * on the discovery request. Either one yields a 403 map with a plain-text reason; any other
 * request yields a map holding only status 200.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines read-only-auth-check (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40370 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "read-only-auth-check");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "request"))})), RT.keyword(null, "doc"), "The authorization check of the git servlet: the repos are served for reading (clone and fetch);\n  a push (git-receive-pack) is refused with 403.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new read_only_auth_check());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The authorization check of the git servlet: the repos are served for reading (clone and fetch);
     * a push (git-receive-pack) is refused with 403.
     */
    public static final class read_only_auth_check extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "uri");
        public static final Keyword const__3 = RT.keyword(null, "query-string");
        public static final Keyword const__4 = RT.keyword(null, "status");
        public static final Keyword const__5 = RT.keyword(null, "headers");
        public static final Keyword const__6 = RT.keyword(null, "body");

        public static Object invokeStatic(Object request) {
            // A missing :uri becomes the text "null", which fails the suffix test, so such a
            // request is not refused on that ground.
            String uri = String.valueOf(RT.get(request, const__2));
            // Ring puts the raw query string under :query-string; it is null when the URL has
            // none.
            Object query = RT.get(request, const__3);
            // Both checks are needed: a push client first fetches its refs with
            // ?service=git-receive-pack and only then posts to /git-receive-pack. contains matches
            // the text anywhere in the query string. Fetch and clone use git-upload-pack and pass
            // both tests.
            if (uri.endsWith("/git-receive-pack") || (query != null && String.valueOf(query).contains("service=git-receive-pack"))) {
                // The header map uses a string key, as Ring response headers do.
                return RT.mapUniqueKeys(const__4, 403L, const__5, RT.map("content-type", "text/plain"),
                        const__6, "The file sync storage repositories are read-only: pushing to them is not allowed");
            }
            // Carries no headers or body, only the 200 status that lets the request through.
            return RT.mapUniqueKeys(const__4, 200L);
        }

        @Override
        public Object invoke(Object request) {
            return invokeStatic(request);
        }
    }
}
