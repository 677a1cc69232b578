/*
 * Reads a ring request's body as text and parses it as JSON with keyword keys, so handlers get a
 * map such as {:repo-id "r1"}. A blank body is reported as nil, and malformed JSON as a
 * bad-request error rather than a raw parse exception.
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
 * Defines parse-json-body (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40031 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "parse-json-body");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "request"))})), RT.keyword(null, "doc"), "The JSON body of a ring request, with keyword keys (nil when it is empty). Throws a bad-request\n  error when it is not JSON.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new parse_json_body());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The JSON body of a ring request, with keyword keys (nil when it is empty). Throws a bad-request
     * error when it is not JSON.
     */
    public static final class parse_json_body extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "body");
        public static final Var const__3 = RT.var("clojure.core", "slurp");
        public static final Var const__4 = RT.var("clojure.data.json", "read-str");
        public static final Keyword const__5 = RT.keyword(null, "key-fn");
        public static final Var const__6 = RT.var("clojure.core", "keyword");
        public static final Var const__7 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "bad-request");
        public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "safe-get-message");

        public static Object invokeStatic(Object request) {
            Object body = RT.get(request, const__2);
            // slurp reads the whole body, whether it is a string or a stream. A stream is
            // consumed, so a stream body can be parsed only once per request. A nil body counts as
            // empty.
            String text = body == null ? "" : (String) ((IFn) const__3.getRawRoot()).invoke(body);
            // Whitespace-only bodies return nil instead of failing to parse.
            if (text.trim().isEmpty()) {
                return null;
            }
            try {
                // JSON object keys become keywords, e.g. {"commit-all": true} -> {:commit-all
                // true}.
                return ((IFn) const__4.getRawRoot()).invoke(text, const__5, const__6.getRawRoot());
            } catch (Exception e) {
                // The parse error's text goes into the message and the error is kept as the cause.
                // bad-request must return a RuntimeException for this cast and throw to work.
                throw (RuntimeException) ((IFn) const__7.getRawRoot()).invoke("The request body is not valid JSON: " + ((IFn) const__8.getRawRoot()).invoke(e), e);
            }
        }

        @Override
        public Object invoke(Object request) {
            return invokeStatic(request);
        }
    }
}
