/*
 * Builds a ring response map for a JSON API. The caller gives the status code and a Clojure value,
 * and the value is serialized with clojure.data.json.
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
 * Defines json-response (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40007 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "json-response");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "status"), Symbol.intern(null, "body"))})), RT.keyword(null, "doc"), "A ring response with the given status whose body is body as JSON.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new json_response());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * A ring response with the given status whose body is body as JSON.
     */
    public static final class json_response extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "status");
        public static final Keyword const__3 = RT.keyword(null, "headers");
        public static final Keyword const__4 = RT.keyword(null, "body");
        public static final Var const__5 = RT.var("clojure.data.json", "write-str");

        public static Object invokeStatic(Object status, Object body) {
            // The body is serialized to a string right away, so a value that cannot be written as
            // JSON throws here rather than when the response is sent. Example: (json-response 200
            // {:ok true}) gives {:status 200, :headers {"content-type" "application/json"}, :body
            // "{\"ok\":true}"}. Only the content-type header is set.
            return RT.mapUniqueKeys(const__2, status, const__3, RT.map("content-type", "application/json"),
                    const__4, ((IFn) const__5.getRawRoot()).invoke(body));
        }

        @Override
        public Object invoke(Object status, Object body) {
            return invokeStatic(status, body);
        }
    }
}
