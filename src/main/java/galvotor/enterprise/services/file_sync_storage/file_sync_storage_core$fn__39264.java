/*
 * Maps every configured repo id to its latest-commits entry through compute-latest-commits, which
 * this outer function binds. For each entry of repos it makes a closure holding the data dir, the
 * id and that repo's config, and passes it with the id to latest-commit-or-error. When called, the
 * closure opens the bare repository via storage-bare-repo, asks latest-commits-entry for the
 * entry, and closes the repository again.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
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
import clojure.lang.Var;
import java.util.Arrays;
import org.eclipse.jgit.lib.Repository;

/**
 * Defines compute-latest-commits (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39264 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "compute-latest-commits");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-dir"), Symbol.intern(null, "repos"))})), RT.keyword(null, "doc"), "The latest-commits entry of every configured repo, read from the bare repositories; a repo that\n  cannot be read gets {:error message} (file-sync-common/latest-commit-or-error).");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new compute_latest_commits());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The latest-commits entry of every configured repo, read from the bare repositories; a repo that
     * cannot be read gets {:error message} (file-sync-common/latest-commit-or-error).
     */
    public static final class compute_latest_commits extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "latest-commit-or-error");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "storage-bare-repo");
        public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "latest-commits-entry");

        public static Object invokeStatic(Object data_dir, Object repos) {
            // Nil or empty repos gives {}, since RT.seq of either is null.
            IPersistentMap result = PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(repos); s != null; s = s.next()) {
                // repos must be a map, or a seq of map entries; any other element fails this cast.
                IMapEntry e = (IMapEntry) s.first();
                // The closure is only created here; the repository is opened if and when
                // latest-commit-or-error calls it. Past eight entries assoc turns the array map
                // into a hash map, so the result keeps no particular order.
                result = result.assoc(e.key(), ((IFn) const__2.getRawRoot()).invoke(e.key(), new fn__39270(data_dir, e.key(), e.val())));
            }
            return result;
        }

        @Override
        public Object invoke(Object data_dir, Object repos) {
            return invokeStatic(data_dir, repos);
        }

        /** Reads one repo's entry from its bare repository. */
        public static final class fn__39270 extends AFunction {
            /**
             * Captured per repo, so each closure reads its own repository even though all of them
             * are built in one loop.
             */
            final Object data_dir;
            final Object repo_id;
            final Object repo_config;

            public fn__39270(Object data_dir, Object repo_id, Object repo_config) {
                this.data_dir = data_dir;
                this.repo_id = repo_id;
                this.repo_config = repo_config;
            }

            @Override
            public Object invoke() {
                // try-with-resources closes the repository whether latest-commits-entry returns or
                // throws, so an exception reaches latest-commit-or-error only after the close.
                try (Repository repo = (Repository) ((IFn) const__3.getRawRoot()).invoke(data_dir, repo_id)) {
                    return ((IFn) const__4.getRawRoot()).invoke(repo, repo_config);
                }
            }
        }
    }
}
