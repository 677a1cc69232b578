/*
 * Binds shutdown-requested? as the root of its Var; it reads the shutdown flag atom stored under
 * :scheduled-jobs-state :shutdown-requested? in the context. stop-periodic-sync! resets that atom
 * to true. sync-loop! and sync-agent-action read it before each sync, so one flag stops both the
 * loop and any queued agent actions.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Whether the client's shutdown was requested, so that no more syncs run.
 */
public final class file_sync_client_core$fn__42219 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "shutdown-requested?");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"))})), RT.keyword(null, "doc"), "Whether the client's shutdown was requested, so that no more syncs run.");
    public static final Keyword const__2 = RT.keyword(null, "scheduled-jobs-state");
    public static final Keyword const__3 = RT.keyword(null, "shutdown-requested?");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new shutdown_requested_QMARK_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn shutdown-requested? [context]) */
    public static final class shutdown_requested_QMARK_ extends AFunction {

        public static Object invokeStatic(Object context) {
            // Returns the atom's current value as is, not cast to boolean; callers test it for
            // truthiness. A context lacking the map or the atom makes the deref throw a
            // NullPointerException, so the atom must exist whenever this is called.
            return ((Atom) RT.get(RT.get(context, const__2), const__3)).deref();
        }

        @Override
        public Object invoke(Object context) {
            return invokeStatic(context);
        }
    }
}
