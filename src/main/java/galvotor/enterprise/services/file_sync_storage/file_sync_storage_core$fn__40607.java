/*
 * Installs stop-storage-service!, the shutdown counterpart of initialize-storage-service!. The
 * nested function closes every channel registered in :client-status-channels, then waits on
 * :commit-agent, and returns the same context it was given.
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
 * Defines stop-storage-service! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40607 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "stop-storage-service!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"))})), RT.keyword(null, "doc"), "Closes the client status channels and waits (up to a minute) for the commit in progress; returns\n  the context.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new stop_storage_service_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Closes the client status channels and waits (up to a minute) for the commit in progress; returns
     * the context.
     */
    public static final class stop_storage_service_BANG_ extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "client-status-channels");
        public static final Var const__3 = RT.var("clojure.core.async", "close!");
        public static final Keyword const__4 = RT.keyword(null, "commit-agent");
        public static final Var const__5 = RT.var("clojure.core", "await-for");
        public static final Var const__6 = RT.var("clojure.core", "run!");

        /**
         * The channel map is dereferenced once, so a channel registered after this read is not
         * closed, and the atom is left holding the closed channels. Closing comes first, so
         * readers of those channels see them end before the wait on commits begins.
         */
        public static Object invokeStatic(Object context) {
            ((IFn) const__6.getRawRoot()).invoke(const__3.getRawRoot(), RT.vals(((Atom) RT.get(context, const__2)).deref()));
            ((IFn) const__5.getRawRoot()).invoke(60000L, RT.get(context, const__4));
            // await-for returns false when 60000 ms pass with actions still queued, but that
            // result is discarded. A timeout is therefore silent, and the context is returned
            // either way.
            return context;
        }

        @Override
        public Object invoke(Object context) {
            return invokeStatic(context);
        }
    }
}
