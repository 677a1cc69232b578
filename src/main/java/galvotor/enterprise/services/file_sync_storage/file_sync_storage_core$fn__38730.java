/*
 * Defines the var submodule-ids, whose function lists a repo's submodule ids. It passes the repo
 * config's :staging-dir and :submodules-dir to file-sync-common's staging-submodules. It then
 * converts each name returned into a keyword, keeping the order staging-submodules gives.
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
 * Defines submodule-ids (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38730 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "submodule-ids");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo-config"))})), RT.keyword(null, "doc"), "The ids (keywords) of a repo's submodules: the directories under its staging directory's\n  submodules-dir (file-sync-common/staging-submodules). Empty without a submodules-dir.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new submodule_ids());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The ids (keywords) of a repo's submodules: the directories under its staging directory's
     * submodules-dir (file-sync-common/staging-submodules). Empty without a submodules-dir.
     */
    public static final class submodule_ids extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "staging-submodules");
        public static final Keyword const__3 = RT.keyword(null, "staging-dir");
        public static final Keyword const__4 = RT.keyword(null, "submodules-dir");
        public static final Var const__5 = RT.var("clojure.core", "mapv");
        public static final Var const__6 = RT.var("clojure.core", "keyword");

        public static Object invokeStatic(Object repo_config) {
            // mapv returns a vector. For example, names "alpha" and "beta" become [:alpha :beta],
            // and a name containing a slash such as "x/y" becomes the namespaced keyword :x/y.
            // Missing config keys are passed on as nil.
            return ((IFn) const__5.getRawRoot()).invoke(const__6.getRawRoot(),
                    ((IFn) const__2.getRawRoot()).invoke(RT.get(repo_config, const__3), RT.get(repo_config, const__4)));
        }

        @Override
        public Object invoke(Object repo_config) {
            return invokeStatic(repo_config);
        }
    }
}
