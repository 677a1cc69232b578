/*
 * Runs a commit request end to end. The caller's thread times the whole operation on the commit
 * timer, while the work itself runs as an action on the shared commit agent, so commits from
 * different callers run one at a time. The caller blocks on a promise that the agent action
 * delivers with either a map of repo id to repo-state or the thrown exception, which is then
 * rethrown on the caller's thread. The request tracker atom is updated with the origin, a
 * timestamp and the results only after the timed call returns.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Agent;
import clojure.lang.Atom;
import clojure.lang.IDeref;
import clojure.lang.IFn;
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
import java.util.Arrays;

/**
 * Defines do-commit! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40098 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "do-commit!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "commit-request"), Symbol.intern(null, "origin"))})), RT.keyword(null, "doc"), "Commits the repos that a valid commit request asks for, one commit at a time on the commit agent\n  and timed by the commit timer; records it as the latest commit request (with its origin) and\n  returns the RepoStates of the committed repos.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new do_commit_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Commits the repos that a valid commit request asks for, one commit at a time on the commit agent
     * and timed by the commit timer; records it as the latest commit request (with its origin) and
     * returns the RepoStates of the committed repos.
     */
    public static final class do_commit_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "time-op");
        public static final Keyword const__3 = RT.keyword(null, "metrics");
        public static final Keyword const__4 = RT.keyword(null, "commit-timer");
        public static final Keyword const__5 = RT.keyword(null, "request-tracker");
        public static final Var const__6 = RT.var("clojure.core", "assoc");
        public static final Keyword const__7 = RT.keyword(null, "latest_commit_request");
        public static final Keyword const__8 = RT.keyword(null, "origin");
        public static final Keyword const__9 = RT.keyword(null, "timestamp");
        public static final Var const__10 = RT.var("galvotor.enterprise.file-sync-common", "timestamp");
        public static final Keyword const__11 = RT.keyword(null, "repos");
        public static final Var const__12 = RT.var("clojure.core", "promise");
        public static final Keyword const__13 = RT.keyword(null, "commit-agent");
        public static final Var const__14 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "commit-info");
        public static final Var const__15 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "repos-to-commit");
        public static final Keyword const__16 = RT.keyword(null, "config");
        public static final Var const__17 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "commit-repo-content!");

        public static Object invokeStatic(Object context, Object commit_request, Object origin) {
            // time-op gets the timer from the context's :metrics along with the thunk below. The
            // tracker update that follows runs only if this call returns normally.
            Object results = ((IFn) const__2.getRawRoot()).invoke(RT.get(RT.get(context, const__3), const__4), new fn__40101(context, commit_request));
            ((Atom) RT.get(context, const__5)).swap((IFn) const__6.getRawRoot(), const__7,
                    RT.mapUniqueKeys(const__8, origin, const__9, ((IFn) const__10.getRawRoot()).invoke(), const__11, results));
            // The returned map is the same one stored as :repos under :latest_commit_request,
            // which replaces the previous entry.
            return results;
        }

        @Override
        public Object invoke(Object context, Object commit_request, Object origin) {
            return invokeStatic(context, commit_request, origin);
        }

        /** Sends the commit to the commit agent and waits for its result. */
        public static final class fn__40101 extends AFunction {
            /**
             * Captured so the agent action, which runs on another thread, sees the same context
             * and request.
             */
            final Object context;
            final Object commit_request;

            public fn__40101(Object context, Object commit_request) {
                this.context = context;
                this.commit_request = commit_request;
            }

            @Override
            public Object invoke() {
                // A fresh promise per call links this thread to its own agent action. Dispatching
                // on the solo executor runs the action on the pool send-off uses for blocking
                // work.
                Object result = ((IFn) const__12.getRawRoot()).invoke();
                ((Agent) RT.get(context, const__13)).dispatch(new fn__40105(context, commit_request, result), PersistentList.EMPTY, Agent.soloExecutor);
                // Blocks without a timeout until the agent action delivers.
                Object answer = ((IDeref) result).deref();
                // On failure the action delivers a Throwable instead of a result. sneakyThrow
                // rethrows it unchecked, keeping its original type.
                if (answer instanceof Throwable) {
                    throw Util.sneakyThrow((Throwable) answer);
                }
                return answer;
            }
        }

        /**
         * The agent action: commits each repo and delivers the RepoStates (or what was thrown). A fatal error
         * (not an Exception) is thrown on, so that the agent's error handler shuts the application down.
         */
        public static final class fn__40105 extends AFunction {
            final Object context;
            final Object commit_request;
            /**
             * The promise from fn__40101; invoking it with a value delivers that value and wakes
             * the waiting caller.
             */
            final Object result;

            public fn__40105(Object context, Object commit_request, Object result) {
                this.context = context;
                this.commit_request = commit_request;
                this.result = result;
            }

            @Override
            public Object invoke(Object state) {
                // An Exception thrown outside commit-repo-content!, e.g. from commit-info or
                // repos-to-commit, is delivered as the result instead of the map.
                try {
                    // The author and message are computed once and shared by every repo in the
                    // request.
                    Object info = ((IFn) const__14.getRawRoot()).invoke(commit_request);
                    IPersistentMap states = PersistentArrayMap.EMPTY;
                    // The repos come from the config's :repos map and the request; each pair is
                    // [repo-id submodule-ids].
                    for (ISeq s = RT.seq(((IFn) const__15.getRawRoot()).invoke(RT.get(RT.get(context, const__16), const__11), commit_request)); s != null; s = s.next()) {
                        Object repo_id = RT.nth(s.first(), 0);
                        // Each repo's state is keyed by its repo id. commit-repo-content! catches
                        // Exceptions and returns a repo-error, so one failing repo does not stop
                        // the rest. Example: [[:r1 nil] [:r2 nil]] gives {:r1 state1, :r2 state2}.
                        states = states.assoc(repo_id, ((IFn) const__17.getRawRoot()).invoke(context, repo_id, RT.nth(s.first(), 1), info));
                    }
                    ((IFn) result).invoke(states);
                } catch (Exception e) {
                    ((IFn) result).invoke(e);
                } catch (Throwable t) {
                    ((IFn) result).invoke(t);
                    // Other Throwables are delivered first so the caller is not left waiting, then
                    // rethrown into the agent.
                    throw t;
                }
                // The agent's own state is returned unchanged; the agent serves only to run
                // commits one at a time.
                return state;
            }
        }
    }
}
