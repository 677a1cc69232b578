/*
 * Binds commit-info into its Var. The function opens the bare repo at git-dir, parses commit-id
 * into a RevCommit and returns what file-sync-common's format-commit makes of it.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevWalk;

/**
 * The Commit (id, date, message and author) of commit-id in the bare repo at
 * git-dir, for the client's repo states.
 */
public final class file_sync_client_core$fn__41708 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "commit-info");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "git-dir"), Symbol.intern(null, "commit-id"))})), RT.keyword(null, "doc"), "The Commit (id, date, message and author) of commit-id in the bare repo at\n  git-dir, for the client's repo states.");
    public static final Var const__2 = RT.var("galvotor.enterprise.jgit-utils", "get-repository");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "format-commit");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new commit_info());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn commit-info [git-dir commit-id]) */
    public static final class commit_info extends AFunction {

        /**
         * The commit must already be in the bare repo, which is why the submodule sync calls this
         * only after the fetch that brings it in.
         */
        public static Object invokeStatic(Object git_dir, Object commit_id) throws Exception {
            // Both resources close on every exit, the RevWalk first and then the Repository, since
            // they close in reverse order of opening.
            try (Repository repo = (Repository) ((IFn) const__2.getRawRoot()).invoke(git_dir); RevWalk walk = new RevWalk(repo)) {
                // ObjectId.fromString needs the full 40-character hex id, so an abbreviated or
                // malformed id throws IllegalArgumentException. An id that is absent from the repo
                // makes parseCommit throw MissingObjectException.
                return ((IFn) const__3.getRawRoot()).invoke(walk.parseCommit(ObjectId.fromString(commit_id.toString())));
            }
        }

        @Override
        public Object invoke(Object git_dir, Object commit_id) {
            try {
                return invokeStatic(git_dir, commit_id);
            } catch (Exception e) {
                // Checked exceptions from opening or parsing escape unwrapped through sneakyThrow.
                throw Util.sneakyThrow(e);
            }
        }
    }
}
