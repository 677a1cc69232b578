/*
 * Reads the :client-identifiers setting from the context's :config map, so callers always get a
 * value they can iterate.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines get-client-identifiers (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40063 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "get-client-identifiers");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"))})), RT.keyword(null, "doc"), "The clients listed in the file-sync :client-identifiers setting; an empty vector when there are none.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_client_identifiers());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The clients listed in the file-sync :client-identifiers setting; an empty vector when there are none.
     */
    public static final class get_client_identifiers extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "config");
        public static final Keyword const__3 = RT.keyword(null, "client-identifiers");

        public static Object invokeStatic(Object context) {
            Object identifiers = RT.get(RT.get(context, const__2), const__3);
            // Only nil is replaced: a missing config, a missing key or an explicit nil all give
            // []. Any non-nil value, even false or an empty list, is returned unchanged.
            return identifiers != null ? identifiers : PersistentVector.EMPTY;
        }

        @Override
        public Object invoke(Object context) {
            return invokeStatic(context);
        }
    }
}
