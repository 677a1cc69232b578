/*
 * Defines the var initialize-repos!. Invoking the outer function sets its metadata, binds its root
 * to the nested function and returns the var. The nested function first initializes data-dir.
 * Then, for each repo entry, it initializes the bare repo at file-sync-common's bare-repo-path,
 * and it creates the submodules repos directory when the repo config has :submodules-dir.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.io.File;
import java.util.Arrays;

/**
 * Defines initialize-repos! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38511 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "initialize-repos!");
    /**
     * One arity, [data-dir repos].
     */
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-dir"), Symbol.intern(null, "repos"))})), RT.keyword(null, "doc"), "Creates data-dir and a bare repository for every configured repo (and the directory for its\n  submodules' repositories) that does not exist yet.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new initialize_repos_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Creates data-dir and a bare repository for every configured repo (and the directory for its
     * submodules' repositories) that does not exist yet.
     */
    public static final class initialize_repos_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "initialize-data-dir!");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "initialize-bare-repo!");
        public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-common", "bare-repo-path");
        public static final Keyword const__5 = RT.keyword(null, "submodules-dir");
        public static final Var const__6 = RT.var("galvotor.enterprise.file-sync-common", "submodules-bare-repos-dir");

        public static Object invokeStatic(Object data_dir, Object repos) {
            ((IFn) const__2.getRawRoot()).invoke(data_dir);
            // repos is walked as a map; each element must be an IMapEntry of repo id to repo
            // config, or the cast below throws.
            for (ISeq s = RT.seq(repos); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry) s.first();
                ((IFn) const__3.getRawRoot()).invoke(((IFn) const__4.getRawRoot()).invoke(data_dir, e.key()));
                // Only the presence of :submodules-dir is tested; its value is not used to build
                // the path. A key present with nil counts as absent.
                if (RT.get(e.val(), const__5) != null) {
                    ((File) ((IFn) const__6.getRawRoot()).invoke(data_dir, e.key())).mkdirs();
                }
            }
            // Called for its side effects; the result is always nil.
            return null;
        }

        @Override
        public Object invoke(Object data_dir, Object repos) {
            return invokeStatic(data_dir, repos);
        }
    }
}
