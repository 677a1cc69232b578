/*
 * Binds clone-or-fetch!, the single entry point for bringing one repo's bare copy at git-dir up to
 * date. It asks non-empty-dir? about git-dir. When the answer is truthy it passes the same four
 * arguments to fetch-repo!, otherwise to clone-repo!, and returns that function's result.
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
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Brings the bare repo at git-dir up to date with the repo at url: fetches when
 * it exists, else clones it.
 */
public final class file_sync_client_core$fn__41423 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "clone-or-fetch!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "url"), Symbol.intern(null, "git-dir"))})), RT.keyword(null, "doc"), "Brings the bare repo at git-dir up to date with the repo at url: fetches when\n  it exists, else clones it.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "non-empty-dir?");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "fetch-repo!");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "clone-repo!");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new clone_or_fetch_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn clone-or-fetch! [context repo-id url git-dir]) */
    public static final class clone_or_fetch_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object repo_id, Object url, Object git_dir) {
            // RT.booleanCast treats only nil and false as false, so any other return from
            // non-empty-dir? selects fetch-repo!. clone-repo! removes its directory when a clone
            // fails, so a later call here does not mistake the leftovers for a repo to fetch into.
            boolean exists = RT.booleanCast(((IFn) const__2.getRawRoot()).invoke(git_dir));
            // Both targets take the same arguments (context repo-id url git-dir), so one call form
            // serves either branch.
            return (exists ? ((IFn) const__3.getRawRoot()) : ((IFn) const__4.getRawRoot())).invoke(context, repo_id, url, git_dir);
        }

        @Override
        public Object invoke(Object context, Object repo_id, Object url, Object git_dir) {
            return invokeStatic(context, repo_id, url, git_dir);
        }
    }
}
