package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;
import java.util.Arrays;

/**
 * (s/defn staging-submodules :- [Str] [staging-dir submodules-dir]): the submodules of a staging
 * dir, one a directory under its submodules-dir.
 */
public final class file_sync_common$fn__37633 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "staging-submodules");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([staging-dir submodules-dir])"),
            RT.keyword(null, "doc"), "The names, sorted, of the submodules in a repo's staging dir: the directories\n  directly under staging-dir/submodules-dir. Empty when submodules-dir is nil\n  or not a directory.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    /** Lists the directories under submodules-dir. */
    public static final class staging_submodules extends AFunction {
        public static Object invokeStatic(Object staging_dir, Object submodules_dir) {
            // With no submodules-dir there is nothing to list, and an empty vector comes back
            // rather than nil.
            if (submodules_dir == null) {
                return PersistentVector.EMPTY;
            }
            // Only direct child directories count; plain files are skipped. listFiles returns null
            // when the path does not exist or is not a directory.
            File[] dirs = new File(staging_dir.toString(), submodules_dir.toString()).listFiles(File::isDirectory);
            if (dirs == null) {
                return PersistentVector.EMPTY;
            }
            // Names are sorted so the result does not depend on the file system's listing order.
            // For example, directories b and a give ["a" "b"].
            String[] names = Arrays.stream(dirs).map(File::getName).sorted().toArray(String[]::new);
            return PersistentVector.create((Object[]) names);
        }

        @Override
        public Object invoke(Object staging_dir, Object submodules_dir) {
            return invokeStatic(staging_dir, submodules_dir);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new staging_submodules());
        return const__0;
    }
}
