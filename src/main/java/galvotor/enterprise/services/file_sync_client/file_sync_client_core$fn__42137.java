/*
 * Binds run-sync!, one round of the client's sync, timed by the sync timer from context's metrics.
 * It sends the sync-begin event and then asks the server for latest commits. On a failed check-in,
 * it records a poll failure and returns a failed state. Otherwise, it syncs the repos, records
 * their states, notes the active versioned dirs, and runs init callbacks once per repo and sync
 * callbacks for repos with new commits; then it sends sync-end. Both returned states ask for
 * another run, and a finally block sets the activity to idle once the try is entered.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.File;
import java.util.Arrays;

/**
 * One sync of the client: checks in with the storage server, syncs each repo,
 * records the sync in the client's status, runs the init, sync and event
 * callbacks. Returns the sync agent's next AgentState.
 */
public final class file_sync_client_core$fn__42137 extends AFunction {
    /**
     * The var that invokeStatic binds to run_sync_BANG_; its metadata comes from const__1.
     */
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "run-sync!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "config"))})), RT.keyword(null, "doc"), "One sync of the client: checks in with the storage server, syncs each repo,\n  records the sync in the client's status, runs the init, sync and event\n  callbacks. Returns the sync agent's next AgentState.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "time-op");
    public static final Var const__3 = RT.var("clojure.core", "partial");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "get-latest-commits-from-server");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "update-client-status!");
    public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "poll-failure-sync-status");
    public static final Var const__7 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-repos!");
    public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-repos");
    public static final Var const__9 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "active-versioned-dirs");
    public static final Var const__10 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "path-to-data-dir");
    public static final Var const__11 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-results");
    public static final Var const__12 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "run-repo-callbacks!");
    public static final Var const__13 = RT.var("clojure.core", "keys");
    public static final Var const__14 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-failed?");
    public static final Var const__15 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "set-activity!");
    public static final Var const__16 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__17 = RT.var("clojure.tools.logging", "log*");
    public static final Var const__18 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "notify-event-callbacks!");
    public static final Var const__19 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-event-sync-begin");
    public static final Var const__20 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-event-sync-end");
    public static final Var const__21 = RT.var("clojure.core", "assoc");
    public static final Var const__22 = RT.var("clojure.core", "dissoc");
    public static final Var const__23 = RT.var("galvotor.enterprise.file-sync-common", "repo-status-new-commits");
    public static final Var const__24 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-activity-idle");
    public static final Var const__25 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Keyword const__26 = RT.keyword(null, "metrics");
    public static final Keyword const__27 = RT.keyword(null, "sync-timer");
    public static final Keyword const__28 = RT.keyword(null, "begin-sync-callback-timer");
    public static final Keyword const__29 = RT.keyword(null, "error");
    public static final Keyword const__30 = RT.keyword(null, "msg");
    public static final Keyword const__31 = RT.keyword(null, "repos");
    public static final Keyword const__32 = RT.keyword(null, "end-sync-callback-timer");
    public static final Keyword const__33 = RT.keyword(null, "status");
    public static final Keyword const__34 = RT.keyword(null, "failed");
    public static final Keyword const__35 = RT.keyword(null, "schedule-next-run?");
    public static final Keyword const__36 = RT.keyword(null, "client-status");
    public static final Keyword const__37 = RT.keyword(null, "active_commits_repos");
    public static final Keyword const__38 = RT.keyword(null, "data-dir");
    public static final Keyword const__39 = RT.keyword(null, "init-functions");
    public static final Keyword const__40 = RT.keyword(null, "sync-functions");
    public static final Keyword const__41 = RT.keyword(null, "partial-success");
    public static final Keyword const__42 = RT.keyword(null, "successful");

    /**
     * Must run before run-sync! is called through the var; it attaches metadata, binds the root
     * and returns the var.
     */
    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new run_sync_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn run-sync! [context config]) */
    public static final class run_sync_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object config) {
            // time-op gets the :sync-timer from context's :metrics and the closure below; its
            // result, the agent's next state, is returned unchanged.
            return ((IFn) const__2.getRawRoot()).invoke(RT.get(RT.get(context, const__26), const__27), new fn__42139(context, config));
        }

        @Override
        public Object invoke(Object context, Object config) {
            return invokeStatic(context, config);
        }

        /** The sync, timed by the sync timer. */
        public static final class fn__42139 extends AFunction {
            /**
             * Captured context and config, read by notify and by each step of the sync.
             */
            final Object context;
            final Object config;

            fn__42139(Object context, Object config) {
                this.context = context;
                this.config = config;
            }

            /**
             * Runs notify-event-callbacks! for event and data under the named metrics timer;
             * partial binds context, event and data so that time-op receives a no-argument
             * function.
             */
            Object notify(Object timer, Object event, Object data) {
                return ((IFn) const__2.getRawRoot()).invoke(RT.get(RT.get(context, const__26), timer),
                        ((IFn) const__3.getRawRoot()).invoke(const__18.getRawRoot(), context, event, data));
            }

            @Override
            public Object invoke() {
                // The begin event carries an empty map and is sent outside the try, so the finally
                // below covers only the work after it.
                notify(const__28, const__19.getRawRoot(), PersistentArrayMap.EMPTY);
                // The finally resets activity to client-activity-idle on both returns and on any
                // exception thrown inside this block.
                try {
                    Object latest_commits;
                    try {
                        // A failed check-in arrives as ExceptionInfo; other exceptions are not
                        // caught here and reach the caller after the finally runs.
                        latest_commits = ((IFn) const__4.getRawRoot()).invoke(context, config);
                    } catch (ExceptionInfo e) {
                        // The ex-data map is the error: its :msg goes into the log line, and the
                        // whole map goes into the poll-failure status, the end event and the
                        // returned state.
                        Object error = e.getData();
                        log(const__29, e, "File sync client could not check in with the storage server: " + RT.get(error, const__30));
                        ((IFn) const__5.getRawRoot()).invoke(context, null, ((IFn) const__6.getRawRoot()).invoke(RT.get(config, const__31), error));
                        // update-client-status! was just given null repo states, so the previous
                        // ones stay; the end event carries {:error error}, and no repo callbacks
                        // run on this path.
                        notify(const__32, const__20.getRawRoot(), RT.mapUniqueKeys(const__29, error));
                        // A failed check-in still schedules the next run: {:status :failed, :error
                        // error, :schedule-next-run? true}.
                        return RT.mapUniqueKeys(const__33, const__34, const__29, error, const__35, Boolean.TRUE);
                    }
                    // Failed repos are already error states in this map; it is passed as both the
                    // repo states and the last-sync of the status update.
                    Object states = ((IFn) const__7.getRawRoot()).invoke(context, config, latest_commits);
                    ((IFn) const__5.getRawRoot()).invoke(context, states, states);
                    // :active_commits_repos is replaced, from the active versioned dirs under the
                    // data dir, only when the config has at least one versioned repo; otherwise
                    // the old value stays.
                    if (RT.count(((IFn) const__8.getRawRoot()).invoke(RT.get(config, const__31))) > 0) {
                        ((Atom) RT.get(context, const__36)).swap((IFn) const__21.getRawRoot(), const__37,
                                ((IFn) const__9.getRawRoot()).invoke(((IFn) const__10.getRawRoot()).invoke(RT.get(config, const__38))));
                    }
                    // sync-results turns the states into results keyed by repo id; both callback
                    // passes below read this one map.
                    Object results = ((IFn) const__11.getRawRoot()).invoke(states);
                    Atom init_functions = (Atom) RT.get(context, const__39);
                    // The init pass runs on this snapshot of the atom's value.
                    Object init = init_functions.deref();
                    ((IFn) const__12.getRawRoot()).invoke(init, results);
                    // Every repo with a result is dissoc'ed from init-functions, even if its
                    // callback threw, so its init callback never runs again; repos without a
                    // result keep theirs for a later sync.
                    for (ISeq s = RT.seq(((IFn) const__13.getRawRoot()).invoke(results)); s != null; s = s.next()) {
                        init_functions.swap((IFn) const__22.getRawRoot(), s.first());
                    }
                    // Sync callbacks get only results whose repo state has status
                    // repo-status-new-commits; e.g. with states {a new-commits, b ok}, only a's
                    // result is passed.
                    Object new_commits = PersistentArrayMap.EMPTY;
                    for (ISeq s = RT.seq(results); s != null; s = s.next()) {
                        IMapEntry e = (IMapEntry) s.first();
                        if (Util.equiv(RT.get(RT.get(states, e.key()), const__33), const__23.getRawRoot())) {
                            new_commits = RT.assoc(new_commits, e.key(), e.val());
                        }
                    }
                    ((IFn) const__12.getRawRoot()).invoke(((Atom) RT.get(context, const__40)).deref(), new_commits);
                    // The end event carries every state, error states included.
                    notify(const__32, const__20.getRawRoot(), RT.mapUniqueKeys(const__31, states));
                    // Status is :partial-success when sync-failed? holds for the states and
                    // :successful otherwise; either way the next run is scheduled.
                    return RT.mapUniqueKeys(const__33, RT.booleanCast(((IFn) const__14.getRawRoot()).invoke(states)) ? const__41 : const__42,
                            const__35, Boolean.TRUE);
                } finally {
                    ((IFn) const__15.getRawRoot()).invoke(context, const__24.getRawRoot());
                }
            }
        }

        /**
         * Fetches the logger from the current *logger-factory* binding on each call, named after
         * the core namespace.
         */
        static void log(Object level, Throwable t, Object msg) {
            Object logger = ((IFn) const__16.getRawRoot()).invoke(const__25.get(), "galvotor.enterprise.services.file-sync-client.file-sync-client-core");
            ((IFn) const__17.getRawRoot()).invoke(logger, level, t, msg);
        }
    }
}
