/*
 * Binds stop-periodic-sync! as the root of its Var. It sets the shared shutdown-requested? atom to
 * true, which sync-loop!, sync-agent-action and force-sync! all observe. When :started? is set, it
 * derefs the :scheduled-jobs-completed? promise with a 30-second timeout and false as the timeout
 * value. It returns the context in every case.
 */
package galvotor.enterprise.services.file_sync_client;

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
 * Requests the shutdown of the client's syncs and, when its sync loop was started,
 * waits up to 30 seconds for the loop to finish.
 */
public final class file_sync_client_core$fn__42354 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "stop-periodic-sync!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"))})), RT.keyword(null, "doc"), "Requests the shutdown of the client's syncs and, when its sync loop was started,\n  waits up to 30 seconds for the loop to finish.");
    public static final Var const__2 = RT.var("clojure.core", "deref");
    public static final Keyword const__3 = RT.keyword(null, "scheduled-jobs-state");
    public static final Keyword const__4 = RT.keyword(null, "shutdown-requested?");
    public static final Keyword const__5 = RT.keyword(null, "started?");
    public static final Keyword const__6 = RT.keyword(null, "scheduled-jobs-completed?");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new stop_periodic_sync_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn stop-periodic-sync! [context]) */
    public static final class stop_periodic_sync_BANG_ extends AFunction {

        public static Object invokeStatic(Object context) {
            // The flag atom and the completion promise both live in this scheduled-jobs map.
            Object jobs = RT.get(context, const__3);
            ((Atom) RT.get(jobs, const__4)).reset(Boolean.TRUE);
            // Without :started? no loop exists to deliver the promise, so waiting would always
            // take the full 30 000 ms. With it, the wait returns when the loop's finally delivers
            // true, or returns false once the timeout passes.
            if (RT.booleanCast(RT.get(context, const__5))) {
                ((IFn) const__2.getRawRoot()).invoke(RT.get(jobs, const__6), 30000L, Boolean.FALSE);
            }
            // Returns the context unchanged, whether the loop finished or the wait ran out.
            return context;
        }

        @Override
        public Object invoke(Object context) {
            return invokeStatic(context);
        }
    }
}
