/*
 * Looks up the hooks registered for a repo id in an atom held in the context and calls each with
 * the status and the repo config; run-pre-commit-hooks! is bound to this function. All hooks run
 * inside one call to time-op with the pre-commit-hook timer from the context's metrics. The first
 * hook that throws ends the run and later hooks are skipped. An ex-info naming the repo, carrying
 * its id and the original exception, is thrown instead.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines run-pre-commit-hooks! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39813 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "run-pre-commit-hooks!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "repo-config"), Symbol.intern(null, "status"))})), RT.keyword(null, "doc"), "Calls each pre-commit hook of repo repo-id with status and repo-config, timed by the\n  pre-commit-hook timer. A hook that throws stops the commit: this throws, saying why.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new run_pre_commit_hooks_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Calls each pre-commit hook of repo repo-id with status and repo-config, timed by the
     * pre-commit-hook timer. A hook that throws stops the commit: this throws, saying why.
     */
    public static final class run_pre_commit_hooks_BANG_ extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "pre-commit-hooks");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "time-op");
        public static final Keyword const__4 = RT.keyword(null, "metrics");
        public static final Keyword const__5 = RT.keyword(null, "pre-commit-hook-timer");
        public static final Var const__6 = RT.var("clojure.core", "ex-info");
        public static final Var const__7 = RT.var("clojure.core", "name");
        public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "safe-get-message");
        public static final Keyword const__9 = RT.keyword(null, "repo-id");

        public static Object invokeStatic(Object context, Object repo_id, Object repo_config, Object status) {
            // The atom is dereferenced once, so hooks added to it while these hooks run are not
            // seen; :pre-commit-hooks must hold an Atom or the cast throws.
            Object hooks = RT.get(((Atom) RT.get(context, const__2)).deref(), repo_id);
            // With no hooks, nil or empty, the method returns nil without touching the timer.
            if (RT.seq(hooks) == null) {
                return null;
            }
            // Whatever time-op returns is returned; the hooks run in the closure it is given.
            return ((IFn) const__3.getRawRoot()).invoke(RT.get(RT.get(context, const__4), const__5), new fn__39820(hooks, repo_id, repo_config, status));
        }

        @Override
        public Object invoke(Object context, Object repo_id, Object repo_config, Object status) {
            return invokeStatic(context, repo_id, repo_config, status);
        }

        /** Runs the hooks in the order they were added. */
        public static final class fn__39820 extends AFunction {
            /**
             * Captured at creation so the closure can run later inside time-op with the same
             * arguments.
             */
            final Object hooks;
            final Object repo_id;
            final Object repo_config;
            final Object status;

            public fn__39820(Object hooks, Object repo_id, Object repo_config, Object status) {
                this.hooks = hooks;
                this.repo_id = repo_id;
                this.repo_config = repo_config;
                this.status = status;
            }

            @Override
            public Object invoke() {
                // Hooks are called in the sequence order of the collection stored for the repo.
                for (ISeq s = RT.seq(hooks); s != null; s = s.next()) {
                    // Only Exception is caught; an Error thrown by a hook propagates unwrapped.
                    try {
                        ((IFn) s.first()).invoke(status, repo_config);
                    } catch (Exception e) {
                        // ex-info yields an ExceptionInfo, a RuntimeException, so the cast holds.
                        // Example: a hook failing for repo id :docs gives the message "Pre-commit
                        // hook failed for repo 'docs': " plus what safe-get-message returns for e,
                        // with data {:repo-id :docs}.
                        throw (RuntimeException) ((IFn) const__6.getRawRoot()).invoke(
                                "Pre-commit hook failed for repo '" + ((IFn) const__7.getRawRoot()).invoke(repo_id) + "': " + ((IFn) const__8.getRawRoot()).invoke(e),
                                RT.mapUniqueKeys(const__9, repo_id), e);
                    }
                }
                // nil means every hook ran without throwing.
                return null;
            }
        }
    }
}
