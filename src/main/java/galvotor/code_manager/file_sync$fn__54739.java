/*
 * Installs commit-deploy!, whose nested function commits a deploy's content into file sync.
 * deploy-repo-id picks the repo, the deploy's :corrected-name names the submodule, commit-message
 * builds the message from the deploy signature, the storage protocol's commit-content! performs
 * the commit, and commit-result shapes the response. Running the outer function sets the var's doc
 * metadata and binds its root.
 */
package galvotor.code_manager;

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
 * Defines commit-deploy! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync$fn__54739 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.file-sync", "commit-deploy!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "file-sync"), Symbol.intern(null, "config"), Symbol.intern(null, "deploy"))})), RT.keyword(null, "doc"), "Commits the deployed environment (or project) of deploy, its :corrected-name submodule, into\n  file sync with its deploy signature (:deploy-data :signature) as message. Returns the deploy's\n  :file-sync data, or {:error ...} when the commit failed.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new commit_deploy_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Commits the deployed environment (or project) of deploy, its :corrected-name submodule, into
     * file sync with its deploy signature (:deploy-data :signature) as message. Returns the deploy's
     * :file-sync data, or {:error ...} when the commit failed.
     */
    public static final class commit_deploy_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("galvotor.code-manager.file-sync", "deploy-repo-id");
        public static final Var const__3 = RT.var("galvotor.code-manager.file-sync", "commit-message");
        public static final Var const__4 = RT.var("galvotor.code-manager.file-sync", "commit-result");
        public static final Var const__5 = RT.var("galvotor.code-manager.file-sync", "commit-error");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.protocols.file-sync-storage", "commit-content!");
        public static final Var const__7 = RT.var("clojure.tools.logging.impl", "get-logger");
        public static final Var const__8 = RT.var("clojure.tools.logging", "*logger-factory*");
        public static final Var const__9 = RT.var("clojure.tools.logging", "log*");
        public static final Keyword const__10 = RT.keyword(null, "corrected-name");
        public static final Keyword const__11 = RT.keyword(null, "deploy-data");
        public static final Keyword const__12 = RT.keyword(null, "signature");
        public static final Keyword const__13 = RT.keyword(null, "repo-id");
        public static final Keyword const__14 = RT.keyword(null, "submodule-id");
        public static final Keyword const__15 = RT.keyword(null, "message");
        public static final Keyword const__16 = RT.keyword(null, "error");

        public static Object invokeStatic(Object file_sync, Object config, Object deploy) {
            // The repo id, entity name and message are computed outside the try, so a failure in
            // deploy-repo-id or commit-message reaches the caller instead of becoming an error
            // map.
            Object repo_id = ((IFn) const__2.getRawRoot()).invoke(config, deploy);
            Object entity_name = RT.get(deploy, const__10);
            Object message = ((IFn) const__3.getRawRoot()).invoke(RT.get(RT.get(deploy, const__11), const__12));
            try {
                // The request map holds :repo-id, :submodule-id and :message; e.g. a deploy of
                // environment prod commits the submodule prod of the environments repo.
                Object result = ((IFn) const__6.getRawRoot()).invoke(file_sync,
                        RT.mapUniqueKeys(const__13, repo_id, const__14, entity_name, const__15, message));
                // commit-result returns {:error ...} when the repo reports an error status, so
                // callers get the same shape whether the storage call threw or returned a failure.
                return ((IFn) const__4.getRawRoot()).invoke(repo_id, entity_name, result);
            } catch (Exception e) {
                // The logger is looked up on each failure from the current *logger-factory* under
                // the file-sync namespace name, and the exception is logged at :error level with
                // its stack trace.
                Object logger = ((IFn) const__7.getRawRoot()).invoke(const__8.get(), "galvotor.code-manager.file-sync");
                ((IFn) const__9.getRawRoot()).invoke(logger, const__16, e, "File sync commit of " + entity_name + " failed");
                // The exception message becomes the cause text; an exception without a message
                // gives "null" in the error message.
                return RT.mapUniqueKeys(const__16, ((IFn) const__5.getRawRoot()).invoke(repo_id, entity_name, e.getMessage()));
            }
        }

        @Override
        public Object invoke(Object file_sync, Object config, Object deploy) {
            return invokeStatic(file_sync, config, deploy);
        }
    }
}
