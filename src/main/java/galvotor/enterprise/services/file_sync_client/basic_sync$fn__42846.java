/*
 * Binds delete-removed-submodules! to a function that compares the current submodule paths, read
 * from a latest-commits entry by submodule-paths, with the paths configured in the repository,
 * read by configured-submodules. Each configured path absent from the current set is passed, with
 * its bare repo path from submodule-bare-repo-path and its live dir from submodule-live-dir, to
 * delete-submodule-ref-in-parent-git-dir. The deleted paths are collected in order and returned.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import clojure.lang.ISeq;
import clojure.lang.PersistentVector;

/**
 * (s/defn delete-removed-submodules! [repo repo-id submodules data-dir live-dir]): Deletes the
 * submodules configured in repo that submodules (a latest-commits entry's) no longer names: config
 * section, bare repo and live dir. Returns their paths.
 */
public final class basic_sync$fn__42846 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "set");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "submodule-paths");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "configured-submodules");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "delete-submodule-ref-in-parent-git-dir");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-common", "submodule-bare-repo-path");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "submodule-live-dir");
    public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "delete-removed-submodules!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([repo repo-id submodules data-dir live-dir])"),
            RT.keyword(null, "doc"), "Deletes the submodules configured in repo that submodules (a latest-commits entry's) no longer\n  names: config section, bare repo and live dir. Returns their paths.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/basic_sync.clj");

    public static final class delete_removed_submodules_BANG_ extends AFunction {
        public static Object invokeStatic(Object repo, Object repo_id, Object submodules, Object data_dir, Object live_dir) {
            // Turning the path vector into a set makes each membership test below a hash lookup
            // instead of a scan.
            Object current = ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(submodules));
            // Starts empty, so a repo whose configured submodules are all still current returns
            // [].
            Object removed = PersistentVector.EMPTY;
            // configured-submodules returns sorted paths, so deletions run and are recorded in
            // sorted order; e.g. configured [a b c] against current {b} deletes a, then c, and
            // returns [a c].
            for (ISeq s = RT.seq(((IFn) const__2.getRawRoot()).invoke(repo)); s != null; s = s.next()) {
                Object path = s.first();
                // Names from the JGit config are strings, so they match only :path values that are
                // equal strings under Clojure equality.
                if (!RT.booleanCast(RT.contains(current, path))) {
                    ((IFn) const__3.getRawRoot()).invoke(repo, repo_id, path,
                            ((IFn) const__4.getRawRoot()).invoke(data_dir, repo_id, path), ((IFn) const__5.getRawRoot()).invoke(live_dir, path));
                    // Recorded only after the delete call returns; if it throws, the exception
                    // leaves the loop with no result, though earlier deletions have already
                    // happened.
                    removed = RT.conj((PersistentVector) removed, path);
                }
            }
            return removed;
        }

        @Override
        public Object invoke(Object repo, Object repo_id, Object submodules, Object data_dir, Object live_dir) {
            return invokeStatic(repo, repo_id, submodules, data_dir, live_dir);
        }
    }

    @Override
    public Object invoke() {
        const__6.setMeta(meta);
        const__6.bindRoot(new delete_removed_submodules_BANG_());
        return const__6;
    }
}
