/*
 * Binds update-client-status!, which writes the outcome of a sync into the client-status atom held
 * in context. The work runs inside time-op under the client-status-update timer from context's
 * metrics. It is a no-argument closure that captures the three arguments. The closure builds the
 * new status from the atom's current value and stores it back with reset.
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
 * Records a sync in the client's status: its repo states (unless nil), last-sync
 * (ClientSyncStatusV1), the time of the last successful sync and its state.
 */
public final class file_sync_client_core$fn__42098 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "update-client-status!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "repo-states"), Symbol.intern(null, "last-sync"))})), RT.keyword(null, "doc"), "Records a sync in the client's status: its repo states (unless nil), last-sync\n  (ClientSyncStatusV1), the time of the last successful sync and its state.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "time-op");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-failed?");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "serializable-repo-states");
    public static final Var const__5 = RT.var("galvotor.enterprise.file-sync-common", "timestamp");
    public static final Keyword const__6 = RT.keyword(null, "metrics");
    public static final Keyword const__7 = RT.keyword(null, "client-status-update-timer");
    public static final Keyword const__8 = RT.keyword(null, "client-status");
    public static final Keyword const__9 = RT.keyword(null, "last_sync");
    public static final Keyword const__10 = RT.keyword(null, "repos");
    public static final Keyword const__11 = RT.keyword(null, "last_successful_sync_time");
    public static final Keyword const__12 = RT.keyword(null, "state");
    public static final Keyword const__13 = RT.keyword(null, "error");
    public static final Keyword const__14 = RT.keyword(null, "running");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new update_client_status_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn update-client-status! [context repo-states last-sync]) */
    public static final class update_client_status_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object repo_states, Object last_sync) {
            // Returns whatever time-op returns; the closure itself yields the new status map.
            return ((IFn) const__2.getRawRoot()).invoke(RT.get(RT.get(context, const__6), const__7), new fn__42100(context, repo_states, last_sync));
        }

        @Override
        public Object invoke(Object context, Object repo_states, Object last_sync) {
            return invokeStatic(context, repo_states, last_sync);
        }

        /** The swap! of the client status. */
        public static final class fn__42100 extends AFunction {
            /**
             * Captured arguments; repo_states is null when run-sync! reports a failed server
             * check-in.
             */
            final Object context;
            final Object repo_states;
            final Object last_sync;

            fn__42100(Object context, Object repo_states, Object last_sync) {
                this.context = context;
                this.repo_states = repo_states;
                this.last_sync = last_sync;
            }

            @Override
            public Object invoke() {
                // sync-failed? is judged on last_sync alone, not on repo_states; it decides both
                // :state and whether the success time moves.
                boolean failed = RT.booleanCast(((IFn) const__3.getRawRoot()).invoke(last_sync));
                // The new status starts from the atom's current value, so any key not set below
                // keeps its old value.
                Object status = ((Atom) RT.get(context, const__8)).deref();
                // last_sync and repo_states each pass through serializable-repo-states before they
                // are stored.
                status = RT.assoc(status, const__9, ((IFn) const__4.getRawRoot()).invoke(last_sync));
                // A null repo_states leaves the previous :repos in place, so a failed check-in
                // keeps the last known repo states.
                if (repo_states != null) {
                    status = RT.assoc(status, const__10, ((IFn) const__4.getRawRoot()).invoke(repo_states));
                }
                // On failure, :last_successful_sync_time keeps its old value; e.g. a failing sync
                // after a good one still shows the good sync's timestamp.
                if (!failed) {
                    status = RT.assoc(status, const__11, ((IFn) const__5.getRawRoot()).invoke());
                }
                // :state becomes :error when the sync failed and :running otherwise, overwriting
                // any earlier value.
                status = RT.assoc(status, const__12, failed ? const__13 : const__14);
                ((Atom) RT.get(context, const__8)).reset(status);
                return status;
            }
        }
    }
}
