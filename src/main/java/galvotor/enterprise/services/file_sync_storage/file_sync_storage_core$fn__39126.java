/*
 * Installs commit-submodules! as the root of its var and holds its implementation, which commits a
 * repo's submodules and builds the gitlinks map for the parent's next commit. It reads the
 * gitlinks already committed in the parent's bare repository. It then walks each submodule the
 * repo config lists, committing the selected ones through commit-submodule! and carrying over the
 * previous ids for the rest. Stale submodule repositories are cleaned up afterwards unless the
 * config preserves them.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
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
import org.eclipse.jgit.lib.Repository;

/**
 * Defines commit-submodules! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39126 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "commit-submodules!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "submodule-ids"), Symbol.intern(null, "commit-info"))})), RT.keyword(null, "doc"), "Commits the submodules of repo repo-id (only submodule-ids when given) and returns the gitlinks\n  (submodule name to commit id) of the parent's next commit: the new commits, and the last committed\n  ones of the submodules not committed now. The bare repositories of submodules gone from the\n  staging directory are deleted, unless preserve-deleted-submodules.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new commit_submodules_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Commits the submodules of repo repo-id (only submodule-ids when given) and returns the gitlinks
     * (submodule name to commit id) of the parent's next commit: the new commits, and the last committed
     * ones of the submodules not committed now. The bare repositories of submodules gone from the
     * staging directory are deleted, unless preserve-deleted-submodules.
     */
    public static final class commit_submodules_BANG_ extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "config");
        public static final Keyword const__3 = RT.keyword(null, "data-dir");
        public static final Keyword const__4 = RT.keyword(null, "repos");
        public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "storage-bare-repo");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "committed-submodules");
        public static final Var const__7 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "submodule-ids");
        public static final Var const__8 = RT.var("clojure.core", "name");
        public static final Var const__9 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "commit-submodule!");
        public static final Keyword const__10 = RT.keyword(null, "preserve-deleted-submodules");
        public static final Var const__11 = RT.var("galvotor.enterprise.file-sync-common", "delete-stale-submodule-repos!");
        public static final Keyword const__12 = RT.keyword(null, "submodules-dir");

        public static Object invokeStatic(Object context, Object repo_id, Object submodule_ids, Object commit_info) throws Exception {
            Object config = RT.get(context, const__2);
            Object data_dir = RT.get(config, const__3);
            Object repo_config = RT.get(RT.get(config, const__4), repo_id);
            Object previous;
            // The parent's bare repository is opened only to read the previous gitlinks, and is
            // closed before any submodule is committed.
            try (Repository parent = (Repository) ((IFn) const__5.getRawRoot()).invoke(data_dir, repo_id)) {
                previous = ((IFn) const__6.getRawRoot()).invoke(parent);
            }
            Object all = ((IFn) const__7.getRawRoot()).invoke(repo_config);
            // A nil submodule-ids selects every submodule. An empty collection selects none, so
            // every submodule keeps its previous id. Duplicate ids make RT.set throw an
            // IllegalArgumentException.
            Object selected = submodule_ids == null ? null : RT.set(RT.seqToArray(RT.seq(submodule_ids)));
            IPersistentMap gitlinks = PersistentArrayMap.EMPTY;
            // Only ids returned by submodule-ids for the config are visited, so selected ids
            // outside that list are ignored. Membership is tested on the id itself, so selected
            // ids must be of the same type as the listed ones.
            for (ISeq s = RT.seq(all); s != null; s = s.next()) {
                Object id = s.first();
                // Gitlinks are keyed by the id's name string, the same keys used to look up
                // previous.
                String name = (String) ((IFn) const__8.getRawRoot()).invoke(id);
                if (selected == null || RT.booleanCast(RT.contains(selected, id))) {
                    gitlinks = gitlinks.assoc(name, ((IFn) const__9.getRawRoot()).invoke(context, repo_id, id, commit_info));
                } else if (RT.get(previous, name) != null) {
                    gitlinks = gitlinks.assoc(name, RT.get(previous, name));
                }
            }
            // The flag is read from the top-level config, not the repo's. Deletion runs after all
            // commits and receives the full listed set of submodules.
            if (!RT.booleanCast(RT.get(config, const__10))) {
                ((IFn) const__11.getRawRoot()).invoke(data_dir, repo_id, RT.get(repo_config, const__12), all);
            }
            return gitlinks;
        }

        @Override
        public Object invoke(Object context, Object repo_id, Object submodule_ids, Object commit_info) {
            try {
                return invokeStatic(context, repo_id, submodule_ids, commit_info);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
