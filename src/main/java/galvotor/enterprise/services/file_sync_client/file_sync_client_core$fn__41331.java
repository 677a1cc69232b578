/*
 * Binds fetch-objects!, which runs a JGit fetch into an existing repository opened through
 * jgit-utils/get-repository. The refspec maps each remote branch refs/heads/X to
 * refs/remotes/origin/X. The leading + lets a branch update even when the new commit does not
 * descend from the old one, so rewritten server history is accepted.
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
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.RefSpec;

/**
 * Fetches every branch of the repo at url into the bare repo at git-dir, as
 * refs/remotes/origin/*, pruning the branches that the server no longer has.
 */
public final class file_sync_client_core$fn__41331 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "fetch-objects!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "git-dir"), Symbol.intern(null, "url"))})), RT.keyword(null, "doc"), "Fetches every branch of the repo at url into the bare repo at git-dir, as\n  refs/remotes/origin/*, pruning the branches that the server no longer has.");
    public static final Var const__2 = RT.var("galvotor.enterprise.jgit-utils", "get-repository");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new fetch_objects_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn fetch-objects! [git-dir url]) */
    public static final class fetch_objects_BANG_ extends AFunction {

        public static Object invokeStatic(Object git_dir, Object url) throws Exception {
            // Resources close in reverse order, Git first and then the Repository. Git.wrap does
            // not take ownership of the repository, so both are listed to release its files.
            try (Repository repo = (Repository) ((IFn) const__2.getRawRoot()).invoke(git_dir); Git git = Git.wrap(repo)) {
                // The URL goes straight to setRemote, so no named remote has to be configured.
                // setRemoveDeletedRefs(true) deletes local origin refs whose branch is gone from
                // the server.
                git.fetch().setRemote(url.toString()).setRefSpecs(new RefSpec("+refs/heads/*:refs/remotes/origin/*"))
                        .setRemoveDeletedRefs(true).call();
            }
            // Returns nil; the fetch result is not passed on.
            return null;
        }

        @Override
        public Object invoke(Object git_dir, Object url) {
            // JGit's checked exceptions are rethrown unwrapped through sneakyThrow. Callers such
            // as clone-repo! and fetch-repo! therefore catch the original exception type.
            try {
                return invokeStatic(git_dir, url);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
