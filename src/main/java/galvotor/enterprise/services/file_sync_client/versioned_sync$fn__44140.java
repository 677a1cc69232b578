/*
 * Marks as superseded the versioned dirs a repo no longer uses, in two passes that share one
 * count. First, supersede-others! gets the parent versions dir and a one-element vector holding
 * the entry's :active. Then each subdirectory of the submodules versions dir gets
 * supersede-others! with the :internal-version values the entry lists for that submodule. RT.count
 * is taken of each call's result and the counts are summed. invoke() binds supersede-inactive!
 * with its doc metadata.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn supersede-inactive! [versioned-dirs-path repo-id manifest-entry]): Marks superseded the
 * repo's parent dirs and submodule versions that manifest-entry no longer names active (all
 * versions of removed submodules); returns how many.
 */
public final class versioned_sync$fn__44140 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "supersede-others!");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "parent-versions-path");
    public static final Keyword const__2 = RT.keyword(null, "active");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodules-versions-path");
    public static final Keyword const__4 = RT.keyword(null, "submodules");
    public static final Var const__5 = RT.var("clojure.core", "keyword");
    public static final Var const__6 = RT.var("clojure.core", "map");
    public static final Keyword const__7 = RT.keyword(null, "internal-version");
    public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "supersede-inactive!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versioned-dirs-path repo-id manifest-entry])"),
            RT.keyword(null, "doc"), "Marks superseded the repo's parent dirs and submodule versions that manifest-entry no longer\n  names active (all versions of removed submodules); returns how many.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class supersede_inactive_BANG_ extends AFunction {
        public static Object invokeStatic(Object versioned_dirs_path, Object repo_id, Object manifest_entry) {
            // The active parent is wrapped in a vector, so supersede-others! is handed a
            // collection. A nil :active gives [nil].
            long marked = RT.count(((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(versioned_dirs_path, repo_id),
                    RT.vector(RT.get(manifest_entry, const__2))));
            // submodules-versions-path must return a File, or the cast throws ClassCastException.
            // The File::isDirectory filter skips stray files. listFiles returns null when the path
            // is missing or cannot be listed, and the loop treats that as no submodules.
            File[] submodules = ((File) ((IFn) const__3.getRawRoot()).invoke(versioned_dirs_path, repo_id)).listFiles(File::isDirectory);
            for (File dir : submodules == null ? new File[0] : submodules) {
                // The directory name is turned into a keyword to look it up among the :submodules
                // keys. A dir with no matching entry gets nil versions.
                Object versions = RT.get(RT.get(manifest_entry, const__4), ((IFn) const__5.getRawRoot()).invoke(dir.getName()));
                // Mapping over nil gives an empty seq. For example, with {:submodules {:a
                // [{:internal-version 3}]}} and dirs a and b, supersede-others! receives (3) for a
                // and an empty seq for b.
                marked += RT.count(((IFn) const__0.getRawRoot()).invoke(dir, ((IFn) const__6.getRawRoot()).invoke(const__7, versions)));
            }
            // The sum of both passes comes back as a boxed Long.
            return marked;
        }

        @Override
        public Object invoke(Object versioned_dirs_path, Object repo_id, Object manifest_entry) {
            return invokeStatic(versioned_dirs_path, repo_id, manifest_entry);
        }
    }

    @Override
    public Object invoke() {
        const__8.setMeta(meta);
        const__8.bindRoot(new supersede_inactive_BANG_());
        return const__8;
    }
}
