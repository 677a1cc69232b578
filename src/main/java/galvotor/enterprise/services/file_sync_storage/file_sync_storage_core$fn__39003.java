/*
 * Installs commit-repo! as the root of its var and holds its implementation, which commits a
 * repo's staging directory into its storage repository. The repo's settings come from the :repos
 * map of the context's config, keyed by repo-id. With the repository open, it stages the work tree
 * under the add/rm timer. It then writes the submodules' gitlinks when the repo has a submodules
 * directory, and finally hands the index to write-commit!. The repository is closed when the call
 * ends, whether it returns or throws.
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
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;
import org.eclipse.jgit.lib.Repository;

/**
 * Defines commit-repo! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39003 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "commit-repo!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "commit-info"), Symbol.intern(null, "gitlinks"))})), RT.keyword(null, "doc"), "Stages repo repo-id's staging directory (timed by the commit-add-rm timer), puts its submodules'\n  gitlinks in place and commits it into its bare repository; returns the latest commit.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new commit_repo_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Stages repo repo-id's staging directory (timed by the commit-add-rm timer), puts its submodules'
     * gitlinks in place and commits it into its bare repository; returns the latest commit.
     */
    public static final class commit_repo_BANG_ extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "config");
        public static final Keyword const__3 = RT.keyword(null, "data-dir");
        public static final Keyword const__4 = RT.keyword(null, "repos");
        public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "storage-repo");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "time-op");
        public static final Keyword const__7 = RT.keyword(null, "metrics");
        public static final Keyword const__8 = RT.keyword(null, "commit-add-rm-timer");
        public static final Keyword const__9 = RT.keyword(null, "honor-gitignore");
        public static final Keyword const__10 = RT.keyword(null, "submodules-dir");
        public static final Var const__11 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "set-gitlinks!");
        public static final Var const__12 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "write-commit!");
        public static final Keyword const__13 = RT.keyword(null, "discard-history");
        public static final Var const__14 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "stage-working-dir!");

        /**
         * repo-id is used as given as the key into the :repos map. An unknown id leaves
         * repo_config nil, so every setting read from it below is nil.
         */
        public static Object invokeStatic(Object context, Object repo_id, Object commit_info, Object gitlinks) throws Exception {
            Object config = RT.get(context, const__2);
            Object data_dir = RT.get(config, const__3);
            Object repo_config = RT.get(RT.get(config, const__4), repo_id);
            // Staging is wrapped in a closure because time-op calls its function with no
            // arguments. The timer comes from the context's :metrics map; if it is missing,
            // time-op throws before staging runs.
            try (Repository repo = (Repository) ((IFn) const__5.getRawRoot()).invoke(data_dir, repo_id, repo_config)) {
                ((IFn) const__6.getRawRoot()).invoke(RT.get(RT.get(context, const__7), const__8), new fn__39010(repo, RT.get(repo_config, const__9)));
                // Gitlinks are written only for repos configured with a submodules directory; for
                // other repos the gitlinks argument is ignored.
                Object submodules_dir = RT.get(repo_config, const__10);
                if (submodules_dir != null) {
                    ((IFn) const__11.getRawRoot()).invoke(repo, repo_id, submodules_dir, gitlinks);
                }
                // write-commit! reads the index only now, so it commits whatever staging and the
                // gitlinks step left there. discard-history is a per-repo setting. The result is
                // the new commit or, when nothing changed, the unchanged head.
                return ((IFn) const__12.getRawRoot()).invoke(repo, commit_info, RT.get(repo_config, const__13));
            }
        }

        @Override
        public Object invoke(Object context, Object repo_id, Object commit_info, Object gitlinks) {
            // sneakyThrow rethrows checked exceptions, such as the IOException from a failed ref
            // update, without wrapping them, since invoke cannot declare them.
            try {
                return invokeStatic(context, repo_id, commit_info, gitlinks);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }

        /** Stages the work tree; the body that the add/rm timer measures. */
        public static final class fn__39010 extends AFunction {
            /**
             * Captured at construction so the timed body can run with no arguments.
             */
            final Object repo;
            final Object honor_gitignore;

            public fn__39010(Object repo, Object honor_gitignore) {
                this.repo = repo;
                this.honor_gitignore = honor_gitignore;
            }

            @Override
            public Object invoke() {
                return ((IFn) const__14.getRawRoot()).invoke(repo, honor_gitignore);
            }
        }
    }
}
