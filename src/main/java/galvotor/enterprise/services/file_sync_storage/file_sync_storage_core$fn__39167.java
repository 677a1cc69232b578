/*
 * Installs servlet-request->ring as the root of its var and holds its implementation. It copies
 * the uri, query string, method, remote address and headers of a servlet request into an immutable
 * map with Ring's key names. The request body is not read.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Locale;
import javax.servlet.http.HttpServletRequest;

/**
 * Defines servlet-request->ring (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39167 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "servlet-request->ring");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "request"))})), RT.keyword(null, "doc"), "The ring request map of a servlet request: uri, query string, method, remote address and headers\n  (lower-case names).");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new servlet_request__GT_ring());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The ring request map of a servlet request: uri, query string, method, remote address and headers
     * (lower-case names).
     */
    public static final class servlet_request__GT_ring extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "uri");
        public static final Keyword const__3 = RT.keyword(null, "query-string");
        public static final Keyword const__4 = RT.keyword(null, "request-method");
        public static final Keyword const__5 = RT.keyword(null, "remote-addr");
        public static final Keyword const__6 = RT.keyword(null, "headers");

        /**
         * The argument must be an HttpServletRequest; anything else fails the cast.
         */
        public static Object invokeStatic(Object request) {
            HttpServletRequest req = (HttpServletRequest) request;
            IPersistentMap headers = PersistentArrayMap.EMPTY;
            for (Enumeration<String> names = req.getHeaderNames(); names.hasMoreElements(); ) {
                String name = names.nextElement();
                // Names are lower-cased with Locale.ROOT so the result does not depend on the
                // default locale. Names that differ only in case collapse to one key, and
                // getHeader keeps only the first value of a repeated header.
                headers = headers.assoc(name.toLowerCase(Locale.ROOT), req.getHeader(name));
            }
            // The query string is nil when the request has none. The method becomes a lower-case
            // keyword, for example GET becomes :get.
            return RT.mapUniqueKeys(const__2, req.getRequestURI(), const__3, req.getQueryString(),
                    const__4, RT.keyword(null, req.getMethod().toLowerCase(Locale.ROOT)), const__5, req.getRemoteAddr(),
                    const__6, headers);
        }

        @Override
        public Object invoke(Object request) {
            return invokeStatic(request);
        }
    }
}
