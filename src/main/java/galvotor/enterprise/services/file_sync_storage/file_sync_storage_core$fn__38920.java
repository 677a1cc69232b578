/*
 * Installs debug-status as the root of its var and holds the function itself. debug-status builds
 * a debug report by merging three maps in order: the given info-status, the current value of the
 * request tracker atom in context, and a map with the status of every configured repo and the
 * commit metrics. Later maps win on shared keys, so the tracker's entries override info-status,
 * and the :repos and :experimental entries override both.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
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
 * Defines debug-status (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38920 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "debug-status");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "info-status"))})), RT.keyword(null, "doc"), "The DebugStatusV1: info-status with the clients' check-ins and the latest commit request, the full\n  status of every repo (staging directories included) and the commit metrics.");

    /**
     * Runs when the namespace loads. It sets the var's metadata to the arglists and doc map first,
     * then binds the var's root to a new debug_status, and returns the var.
     */
    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new debug_status());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The DebugStatusV1: info-status with the clients' check-ins and the latest commit request, the full
     * status of every repo (staging directories included) and the commit metrics.
     */
    public static final class debug_status extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "config");
        public static final Var const__3 = RT.var("clojure.core", "merge");
        public static final Keyword const__4 = RT.keyword(null, "request-tracker");
        public static final Keyword const__5 = RT.keyword(null, "repos");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "repos-status");
        public static final Keyword const__7 = RT.keyword(null, "data-dir");
        public static final Keyword const__8 = RT.keyword(null, "experimental");
        public static final Keyword const__9 = RT.keyword(null, "metrics");
        public static final Var const__10 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "metrics-status");

        /**
         * Each callee is read through getRawRoot at call time, so a later rebinding of the root of
         * merge, repos-status or metrics-status takes effect on the next call.
         */
        public static Object invokeStatic(Object context, Object info_status) {
            Object config = RT.get(context, const__2);
            // The context must hold an Atom under :request-tracker. If none is there, the deref
            // throws a NullPointerException; if it holds another type, the cast throws a
            // ClassCastException. The atom is read once, so the report shows a single snapshot of
            // the tracker.
            return ((IFn) const__3.getRawRoot()).invoke(info_status, ((Atom) RT.get(context, const__4)).deref(),
                    RT.mapUniqueKeys(const__5, ((IFn) const__6.getRawRoot()).invoke(RT.get(config, const__7), RT.get(config, const__5), Boolean.TRUE),
                            const__8, RT.mapUniqueKeys(const__9, ((IFn) const__10.getRawRoot()).invoke(RT.get(context, const__9)))));
        }

        @Override
        public Object invoke(Object context, Object info_status) {
            return invokeStatic(context, info_status);
        }
    }
}
