/*
 * Defines create-versioned-dir!, which produces the directory named after commit-id under
 * versions-path. An existing directory is returned untouched; otherwise the commit is checked out
 * into a hidden .<commit-id>.tmp sibling, the caller's metadata with :commit set to commit-id and
 * :created set to now-timestamp is written for the final dir, and the temporary dir is then
 * renamed onto the final name. versioned-dirs skips names starting with a dot, so a partly written
 * checkout is never listed.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * (s/defn create-versioned-dir! [versions-path git-dir commit-id metadata]): The versioned dir of
 * commit-id under versions-path, checked out from git-dir into a hidden directory and renamed into
 * place with its metadata when it does not exist yet.
 */
public final class versioned_sync$fn__43361 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "delete-tree!");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "checkout-tree!");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "write-metadata!");
    public static final Keyword const__3 = RT.keyword(null, "commit");
    public static final Keyword const__4 = RT.keyword(null, "created");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "now-timestamp");
    public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "create-versioned-dir!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versions-path git-dir commit-id metadata])"),
            RT.keyword(null, "doc"), "The versioned dir of commit-id under versions-path, checked out from git-dir into a hidden\n  directory and renamed into place with its metadata when it does not exist yet.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class create_versioned_dir_BANG_ extends AFunction {
        public static Object invokeStatic(Object versions_path, Object git_dir, Object commit_id, Object metadata) throws Exception {
            // The final name is the commit id itself, e.g. versions/abc123, so versioned-dirs,
            // which sorts by name, orders dirs by commit id rather than by creation time.
            File dir = new File(versions_path.toString(), commit_id.toString());
            // Existence of the directory is the only check; contents and metadata are not
            // compared, so repeating a call for the same commit is cheap and returns the same
            // File.
            if (dir.isDirectory()) {
                return dir;
            }
            // The leading dot keeps this dir out of versioned-dirs, and because each commit always
            // gets the same temporary name, a leftover from an interrupted run is found again by
            // delete-tree! on the next attempt.
            File tmp = new File(versions_path.toString(), "." + commit_id + ".tmp");
            ((IFn) const__0.getRawRoot()).invoke(tmp);
            ((IFn) const__1.getRawRoot()).invoke(git_dir, commit_id, tmp);
            ((IFn) const__2.getRawRoot()).invoke(dir, RT.assoc(RT.assoc(metadata, const__3, commit_id), const__4, ((IFn) const__5.getRawRoot()).invoke()));
            // ATOMIC_MOVE asks for a single rename, so readers see either no dir or the complete
            // one; Files.move throws AtomicMoveNotSupportedException when the file system cannot
            // rename atomically.
            Files.move(tmp.toPath(), dir.toPath(), StandardCopyOption.ATOMIC_MOVE);
            return dir;
        }

        @Override
        public Object invoke(Object versions_path, Object git_dir, Object commit_id, Object metadata) {
            try {
                return invokeStatic(versions_path, git_dir, commit_id, metadata);
            } catch (Exception e) {
                // Checked exceptions from the checkout or the move escape unchanged through
                // sneakyThrow, since invoke cannot declare them.
                throw Util.sneakyThrow(e);
            }
        }
    }

    @Override
    public Object invoke() {
        const__6.setMeta(meta);
        const__6.bindRoot(new create_versioned_dir_BANG_());
        return const__6;
    }
}
