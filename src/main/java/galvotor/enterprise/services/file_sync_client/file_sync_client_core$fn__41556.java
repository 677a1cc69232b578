/*
 * Binds synced-commit-id into its Var. The function resolves the local branch named by
 * file-sync-common's synced-commit-branch-name in a Repository and returns that commit's id as a
 * hex string, or nil when the branch does not resolve.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.IOException;
import java.util.Arrays;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Repository;

/**
 * The id of the commit that the synced-commit branch of repo points at, or nil.
 */
public final class file_sync_client_core$fn__41556 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "synced-commit-id");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo"))})), RT.keyword(null, "doc"), "The id of the commit that the synced-commit branch of repo points at, or nil.");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "synced-commit-branch-name");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new synced_commit_id());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn synced-commit-id [repo]) */
    public static final class synced_commit_id extends AFunction {

        public static Object invokeStatic(Object repo) throws IOException {
            // The ref is built as refs/heads/ plus the branch name, so only a local branch of that
            // name is looked up, never a tag or a remote ref.
            ObjectId id = ((Repository) repo).resolve(Constants.R_HEADS + const__2.getRawRoot());
            // resolve gives null for an absent ref, and name() renders the full hex id.
            return id == null ? null : id.name();
        }

        @Override
        public Object invoke(Object repo) {
            try {
                return invokeStatic(repo);
            } catch (IOException e) {
                // An IOException from resolve is rethrown unwrapped, since invoke cannot declare
                // it.
                throw Util.sneakyThrow(e);
            }
        }
    }
}
