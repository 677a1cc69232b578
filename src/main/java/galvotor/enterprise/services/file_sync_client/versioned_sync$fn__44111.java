/*
 * Repoints a repo's live dir at a new target. If the live path is still a real directory,
 * delete-tree! removes it first. Then replace-link! puts the link in place, and its result is
 * returned. invoke() binds update-live-dir! with its doc metadata.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * (s/defn update-live-dir! [live-dir target]): Points the live dir link at target; a live dir that
 * is still a plain directory is removed first.
 */
public final class versioned_sync$fn__44111 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "delete-tree!");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "replace-link!");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "update-live-dir!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([live-dir target])"),
            RT.keyword(null, "doc"), "Points the live dir link at target; a live dir that is still a plain directory is removed first.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class update_live_dir_BANG_ extends AFunction {
        public static Object invokeStatic(Object live_dir, Object target) {
            // live_dir goes through toString, so a File, Path or String is accepted. The Path
            // built here, not the argument, is what gets passed on.
            Path live = Paths.get(live_dir.toString());
            // With NOFOLLOW_LINKS, a symlink to a directory tests false, so an existing link is
            // left for replace-link! to handle. Only a plain directory is deleted, and a missing
            // path also tests false.
            if (Files.isDirectory(live, LinkOption.NOFOLLOW_LINKS)) {
                ((IFn) const__0.getRawRoot()).invoke(live);
            }
            // Runs after the delete, so a plain directory no longer occupies the live path when
            // the link is made.
            return ((IFn) const__1.getRawRoot()).invoke(live, target);
        }

        @Override
        public Object invoke(Object live_dir, Object target) {
            return invokeStatic(live_dir, target);
        }
    }

    @Override
    public Object invoke() {
        const__2.setMeta(meta);
        const__2.bindRoot(new update_live_dir_BANG_());
        return const__2;
    }
}
