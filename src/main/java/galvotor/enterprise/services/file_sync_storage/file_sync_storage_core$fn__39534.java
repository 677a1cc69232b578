/*
 * Registers submodule-repo in its namespace and supplies its function, which opens a submodule's
 * bare repository with the submodule's staging directory as work tree. The relative submodule path
 * is derived once, from the repo config's :submodules-dir and the submodule id. That path then
 * both locates the bare repository under data-dir and repo-id and places the work tree under
 * :staging-dir. The returned repository belongs to the caller, who must close it.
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
import java.io.File;
import java.util.Arrays;

/**
 * Defines submodule-repo (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39534 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "submodule-repo");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-dir"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "repo-config"), Symbol.intern(null, "submodule-id"))})), RT.keyword(null, "doc"), "Opens the bare repository of a submodule with its staging directory as work tree; the caller\n  closes it.");

    /**
     * Sets the var's metadata before binding its root to a new function instance, and returns the
     * var itself.
     */
    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new submodule_repo());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Opens the bare repository of a submodule with its staging directory as work tree; the caller
     * closes it.
     */
    public static final class submodule_repo extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.jgit-utils", "get-repository");
        public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "submodule-bare-repo-path");
        public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-common", "submodule-path");
        public static final Keyword const__5 = RT.keyword(null, "submodules-dir");
        public static final Keyword const__6 = RT.keyword(null, "staging-dir");

        public static Object invokeStatic(Object data_dir, Object repo_id, Object repo_config, Object submodule_id) {
            // The cast requires submodule-path to return a String; any other value fails here with
            // a ClassCastException before a repository is opened.
            String path = (String) ((IFn) const__4.getRawRoot()).invoke(RT.get(repo_config, const__5), submodule_id);
            // Example: with :staging-dir "/stage" and a path "docs/a", the work tree is the File
            // /stage/docs/a, while submodule-bare-repo-path turns the same path into the bare
            // repository's location.
            return ((IFn) const__2.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(data_dir, repo_id, path),
                    new File(String.valueOf(RT.get(repo_config, const__6)), path));
        }

        @Override
        public Object invoke(Object data_dir, Object repo_id, Object repo_config, Object submodule_id) {
            return invokeStatic(data_dir, repo_id, repo_config, submodule_id);
        }
    }
}
