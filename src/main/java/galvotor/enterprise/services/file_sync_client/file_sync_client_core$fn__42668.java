/*
 * Defines register-sync-callback! when the namespace loads: invokeStatic sets the var's arglists
 * and doc metadata, binds the var's root to a new function object and returns the var. The bound
 * function reads the context's :sync-functions entry and passes it, with the repo id and f, to
 * register-repo-callback!. That var's root is read on each call, so a later redefinition of
 * register-repo-callback! takes effect without rebinding this var.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Registers f, a function of a repo id and its SyncResult, to be called after each
 * sync that brings new commits of repo-id.
 */
public final class file_sync_client_core$fn__42668 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "register-sync-callback!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "f"))})), RT.keyword(null, "doc"), "Registers f, a function of a repo id and its SyncResult, to be called after each\n  sync that brings new commits of repo-id.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "register-repo-callback!");
    public static final Keyword const__3 = RT.keyword(null, "sync-functions");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new register_sync_callback_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn register-sync-callback! [context repo-id f]) */
    public static final class register_sync_callback_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object repo_id, Object f) {
            // A context without a :sync-functions key gives nil here, and register-repo-callback!
            // receives that nil unchanged.
            return ((IFn) const__2.getRawRoot()).invoke(RT.get(context, const__3), repo_id, f);
        }

        @Override
        public Object invoke(Object context, Object repo_id, Object f) {
            return invokeStatic(context, repo_id, f);
        }
    }
}
