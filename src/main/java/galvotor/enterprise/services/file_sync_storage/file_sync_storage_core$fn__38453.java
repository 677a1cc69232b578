/*
 * Defines the var bad-request. Invoking the outer function sets its metadata, binds its root to
 * the nested function and returns the var. The nested function builds, but does not throw, an
 * ExceptionInfo tagged :kind ::bad-request; bad-request-response recognises that tag.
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
 * Defines bad-request (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38453 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "bad-request");
    /**
     * Two arities, [msg] and [msg cause].
     */
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "msg")), Tuple.create(Symbol.intern(null, "msg"), Symbol.intern(null, "cause"))})), RT.keyword(null, "doc"), "The error thrown for a request that the storage service refuses: an ExceptionInfo whose data is\n  {:kind ::bad-request :msg msg}.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new bad_request());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The error thrown for a request that the storage service refuses: an ExceptionInfo whose data is
     * {:kind ::bad-request :msg msg}.
     */
    public static final class bad_request extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "kind");
        /**
         * Namespaced keyword; bad-request-response matches on exactly this value.
         */
        public static final Keyword const__3 = RT.keyword("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "bad-request");
        public static final Keyword const__4 = RT.keyword(null, "msg");
        public static final Var const__5 = RT.var("clojure.core", "ex-info");

        /**
         * Returns the exception; the caller throws it. For example, (bad-request "no such repo")
         * gives message "no such repo" and data {:kind ::bad-request :msg "no such repo"}.
         */
        public static Object invokeStatic(Object msg, Object cause) {
            Object data = RT.mapUniqueKeys(const__2, const__3, const__4, msg);
            // A nil cause picks two-argument ex-info, so passing nil explicitly behaves like the
            // one-argument arity.
            return cause == null ? ((IFn) const__5.getRawRoot()).invoke(msg, data) : ((IFn) const__5.getRawRoot()).invoke(msg, data, cause);
        }

        @Override
        public Object invoke(Object msg) {
            // The one-argument arity forwards a null cause.
            return invokeStatic(msg, null);
        }

        @Override
        public Object invoke(Object msg, Object cause) {
            return invokeStatic(msg, cause);
        }
    }
}
