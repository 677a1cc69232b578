/*
 * Turns a repo's committed gitlinks into the per-submodule version lists that add-active-commit
 * merges into the active commits; the outer function binds this as submodule-versions. For each
 * gitlink it derives the submodule's path from the repo's :submodules-dir and resolves that path
 * under :staging-dir to find the checkout. It asks submodule-latest-external-commit for that
 * checkout's commit and stores the result keyed by the submodule name as a keyword.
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
import java.io.File;
import java.util.Arrays;

/**
 * Defines submodule-versions (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39342 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "submodule-versions");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo-config"), Symbol.intern(null, "gitlinks"))})), RT.keyword(null, "doc"), "For each committed submodule (gitlinks: name to commit id), its versions: the commit in this\n  storage (internal) and the commit its staging checkout came from (external).");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new submodule_versions());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * For each committed submodule (gitlinks: name to commit id), its versions: the commit in this
     * storage (internal) and the commit its staging checkout came from (external).
     */
    public static final class submodule_versions extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "submodule-path");
        public static final Keyword const__3 = RT.keyword(null, "submodules-dir");
        public static final Keyword const__4 = RT.keyword(null, "staging-dir");
        public static final Keyword const__5 = RT.keyword(null, "internal-version");
        public static final Keyword const__6 = RT.keyword(null, "external-version");
        public static final Var const__7 = RT.var("galvotor.enterprise.file-sync-common", "submodule-latest-external-commit");
        public static final Keyword const__8 = RT.keyword(null, "path");

        public static Object invokeStatic(Object repo_config, Object gitlinks) {
            // Nil or empty gitlinks yields {}.
            IPersistentMap versions = PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(gitlinks); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry) s.first();
                // submodule-path must return a String, or this cast throws.
                String path = (String) ((IFn) const__2.getRawRoot()).invoke(RT.get(repo_config, const__3), e.key());
                // The checkout is the path resolved against the staging dir, e.g. staging dir /s
                // and path sub/lib give /s/sub/lib.
                File checkout = new File(String.valueOf(RT.get(repo_config, const__4)), path);
                // A gitlink named "lib" is stored under :lib, matching the keyword keys
                // read-active-commits gives submodule ids. Each value is a one-element vector so
                // add-active-commit can concatenate it onto the versions already recorded;
                // :internal-version is the gitlink's commit id as given.
                versions = versions.assoc(RT.keyword(null, String.valueOf(e.key())),
                        RT.vector(RT.mapUniqueKeys(const__5, e.val(),
                                const__6, ((IFn) const__7.getRawRoot()).invoke(checkout),
                                const__8, path)));
            }
            return versions;
        }

        @Override
        public Object invoke(Object repo_config, Object gitlinks) {
            return invokeStatic(repo_config, gitlinks);
        }
    }
}
