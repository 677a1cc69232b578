/*
 * Binds live-dir-status, which turns JGit's Status of a repository with a work tree into a map of
 * path sets. Untracked files and untracked folders are merged into one sorted set, and each JGit
 * category becomes an immutable Clojure set under its keyword. :clean comes from JGit's own
 * verdict plus the merged untracked set. The map then goes to
 * file-sync-common/remove-submodules-from-status with submodule-paths, and whatever that returns
 * is the result.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.Status;
import org.eclipse.jgit.lib.Repository;

/**
 * The WorkingDirStatus of the live dir of repo (a repository whose work tree is
 * the live dir), leaving out the paths in its submodules; :untracked holds the
 * untracked files and directories.
 */
public final class file_sync_client_core$fn__41477 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "live-dir-status");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo"), Symbol.intern(null, "submodule-paths"))})), RT.keyword(null, "doc"), "The WorkingDirStatus of the live dir of repo (a repository whose work tree is\n  the live dir), leaving out the paths in its submodules; :untracked holds the\n  untracked files and directories.");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "remove-submodules-from-status");
    public static final Keyword const__3 = RT.keyword(null, "clean");
    public static final Keyword const__4 = RT.keyword(null, "added");
    public static final Keyword const__5 = RT.keyword(null, "changed");
    public static final Keyword const__6 = RT.keyword(null, "missing");
    public static final Keyword const__7 = RT.keyword(null, "modified");
    public static final Keyword const__8 = RT.keyword(null, "removed");
    public static final Keyword const__9 = RT.keyword(null, "untracked");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new live_dir_status());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn live-dir-status [repo submodule-paths]) */
    public static final class live_dir_status extends AFunction {

        /**
         * Copies a JGit path collection into a persistent set. An empty collection gives an empty
         * set, because RT.seq of it is nil.
         */
        static Object strings(Collection<String> paths) {
            return PersistentHashSet.create(RT.seq(paths));
        }

        public static Object invokeStatic(Object repo, Object submodule_paths) throws Exception {
            // repo must be a JGit Repository with a work tree, because status compares the index,
            // HEAD and the working files.
            Status st = Git.wrap((Repository) repo).status().call();
            // TreeSet both sorts and removes duplicates, so a path reported in both collections
            // appears once. For example, files {a.txt} and folders {tmp} give {a.txt, tmp}.
            Set<String> untracked = new TreeSet<>(st.getUntracked());
            untracked.addAll(st.getUntrackedFolders());
            // :clean requires isClean() and an empty merged set, so a single untracked folder
            // makes it false. The flag is computed before the submodule paths are removed.
            Object status = RT.mapUniqueKeys(const__3, st.isClean() && untracked.isEmpty(), const__4, strings(st.getAdded()),
                    const__5, strings(st.getChanged()), const__6, strings(st.getMissing()), const__7, strings(st.getModified()),
                    const__8, strings(st.getRemoved()), const__9, strings(untracked));
            // The finished map, with every category including :untracked, goes to
            // remove-submodules-from-status as the last step.
            return ((IFn) const__2.getRawRoot()).invoke(status, submodule_paths);
        }

        @Override
        public Object invoke(Object repo, Object submodule_paths) {
            // JGit's checked GitAPIException is rethrown unwrapped through sneakyThrow.
            try {
                return invokeStatic(repo, submodule_paths);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
