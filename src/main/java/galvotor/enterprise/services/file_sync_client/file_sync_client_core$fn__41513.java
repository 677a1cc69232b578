/*
 * Binds checkout-live-dir! into its Var. Given an open Repository, a commit id and a collection of
 * untracked paths, the function deletes each path under the work tree, then hard-resets to the
 * commit and returns the commit id unchanged.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.File;
import java.util.Arrays;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.ResetCommand;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.util.FileUtils;

/**
 * Makes the live dir of repo hold exactly commit commit-id: deletes the untracked
 * paths, then resets the live branch, the index and the work tree to the commit.
 */
public final class file_sync_client_core$fn__41513 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "checkout-live-dir!");
    /**
     * Metadata attached to the Var: one arglist of three symbols plus the doc string shown above.
     */
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo"), Symbol.intern(null, "commit-id"), Symbol.intern(null, "untracked"))})), RT.keyword(null, "doc"), "Makes the live dir of repo hold exactly commit commit-id: deletes the untracked\n  paths, then resets the live branch, the index and the work tree to the commit.");

    /**
     * Runs once to define the function: the metadata is set before the root is bound, and the Var
     * itself is returned.
     */
    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new checkout_live_dir_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn checkout-live-dir! [repo commit-id untracked]) */
    public static final class checkout_live_dir_BANG_ extends AFunction {

        public static Object invokeStatic(Object repo, Object commit_id, Object untracked) throws Exception {
            File work_tree = ((Repository) repo).getWorkTree();
            for (ISeq s = RT.seq(untracked); s != null; s = s.next()) {
                // Each entry is taken relative to the work tree. RECURSIVE lets whole directories
                // be removed, and SKIP_MISSING keeps a path that is already gone from failing. A
                // nil or empty untracked skips the loop.
                FileUtils.delete(new File(work_tree, s.first().toString()), FileUtils.RECURSIVE | FileUtils.SKIP_MISSING);
            }
            // A hard reset moves the branch HEAD points at, the index and the work tree to the
            // commit, but it leaves untracked files in place, which is why they are deleted first.
            Git.wrap((Repository) repo).reset().setMode(ResetCommand.ResetType.HARD).setRef(commit_id.toString()).call();
            return commit_id;
        }

        @Override
        public Object invoke(Object repo, Object commit_id, Object untracked) {
            try {
                return invokeStatic(repo, commit_id, untracked);
            } catch (Exception e) {
                // sneakyThrow rethrows the checked exception as it is, since invoke cannot declare
                // it.
                throw Util.sneakyThrow(e);
            }
        }
    }
}
