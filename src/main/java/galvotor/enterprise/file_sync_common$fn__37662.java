package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Named;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn submodule-path :- Str [submodules-dir submodule]): a submodule's path in its parent
 * repo.
 */
public final class file_sync_common$fn__37662 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "submodule-path");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([submodules-dir submodule])"),
            RT.keyword(null, "doc"), "The path of a submodule within its parent repo: submodules-dir/submodule.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    /** submodules-dir/submodule, without a doubled slash. */
    public static final class submodule_path extends AFunction {
        public static Object invokeStatic(Object submodules_dir, Object submodule) {
            String dir = submodules_dir.toString();
            // A keyword submodule gives its bare name, with the colon and namespace dropped.
            String name = submodule instanceof Named ? ((Named) submodule).getName() : submodule.toString();
            // One trailing slash on submodules-dir is dropped so the join has exactly one:
            // ("submodules/", "a") gives "submodules/a". "/" is used on every OS because this is a
            // path inside the repo.
            return (dir.endsWith("/") ? dir.substring(0, dir.length() - 1) : dir) + "/" + name;
        }

        @Override
        public Object invoke(Object submodules_dir, Object submodule) {
            return invokeStatic(submodules_dir, submodule);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new submodule_path());
        return const__0;
    }
}
