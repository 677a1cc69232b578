/*
 * Defines the var storage-repo, whose function opens a repo's storage repository. It first turns
 * data-dir and repo-id into the bare repository's path through file-sync-common's bare-repo-path.
 * It then hands that path and the repo config's staging-dir to jgit-utils' get-repository and
 * returns the result unchanged.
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
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines storage-repo (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38573 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "storage-repo");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-dir"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "repo-config"))})), RT.keyword(null, "doc"), "Opens repo repo-id's bare repository with its staging directory as work tree; the caller closes it.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new storage_repo());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Opens repo repo-id's bare repository with its staging directory as work tree; the caller closes it.
     */
    public static final class storage_repo extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.jgit-utils", "get-repository");
        public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "bare-repo-path");
        /**
         * Key read from repo-config for the directory used as work tree.
         */
        public static final Keyword const__4 = RT.keyword(null, "staging-dir");

        public static Object invokeStatic(Object data_dir, Object repo_id, Object repo_config) {
            // Both helpers are fetched through getRawRoot on every call, so a redefinition of
            // bare-repo-path or get-repository is picked up without rebinding storage-repo. A
            // repo-config without :staging-dir passes nil as the work tree.
            return ((IFn) const__2.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(data_dir, repo_id), RT.get(repo_config, const__4));
        }

        @Override
        public Object invoke(Object data_dir, Object repo_id, Object repo_config) {
            return invokeStatic(data_dir, repo_id, repo_config);
        }
    }
}
