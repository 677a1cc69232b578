/*
 * Installs write-ring-response! as the root of its var and holds its implementation, which copies
 * a Ring-style response map onto a servlet response. Status goes first, then headers, then the
 * body. This order matters because a servlet container may commit the response once body bytes are
 * written, after which the status and headers can no longer change.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import javax.servlet.http.HttpServletResponse;

/**
 * Defines write-ring-response! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39193 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "write-ring-response!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "response"), Symbol.intern(null, "ring-response"))})), RT.keyword(null, "doc"), "Sends a ring response (status, headers and a string body) through a servlet response.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new write_ring_response_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Sends a ring response (status, headers and a string body) through a servlet response.
     */
    public static final class write_ring_response_BANG_ extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "status");
        public static final Keyword const__3 = RT.keyword(null, "headers");
        public static final Keyword const__4 = RT.keyword(null, "body");

        public static Object invokeStatic(Object response, Object ring_response) throws Exception {
            HttpServletResponse resp = (HttpServletResponse) response;
            // The status must be a Number; a missing status makes intValue throw a
            // NullPointerException before anything is sent.
            resp.setStatus(((Number) RT.get(ring_response, const__2)).intValue());
            // A nil headers map gives a nil seq, so no headers are set. setHeader replaces any
            // earlier value of the same name, so two keys whose strings are equal leave only the
            // later one.
            for (ISeq s = RT.seq(RT.get(ring_response, const__3)); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry) s.first();
                resp.setHeader(String.valueOf(e.key()), String.valueOf(e.val()));
            }
            Object body = RT.get(ring_response, const__4);
            if (body != null) {
                // The body is written as the UTF-8 bytes of its string form. No Content-Length is
                // set here, and a nil body writes nothing.
                resp.getOutputStream().write(String.valueOf(body).getBytes(StandardCharsets.UTF_8));
            }
            return null;
        }

        @Override
        public Object invoke(Object response, Object ring_response) {
            try {
                return invokeStatic(response, ring_response);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
