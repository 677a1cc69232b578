/*
 * Defines register-repo-callback!, which the outer invokeStatic binds to its var. The inner
 * function turns repo-id into a keyword and assocs f under it in the callbacks atom, replacing any
 * earlier callback for that repo. It returns the new map after checking it against the
 * RepoCallbacks schema.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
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
 * Registers f as the callback of repo-id in callbacks, an atom of RepoCallbacks
 * (the init or the sync functions).
 */
public final class file_sync_client_core$fn__41068 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "register-repo-callback!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "callbacks"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "f"))})), RT.keyword(null, "doc"), "Registers f as the callback of repo-id in callbacks, an atom of RepoCallbacks\n  (the init or the sync functions).");
    public static final Var const__2 = RT.var("schema.core", "validate");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "RepoCallbacks");
    public static final Var const__4 = RT.var("clojure.core", "assoc");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new register_repo_callback_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn register-repo-callback! [callbacks repo-id f]) */
    public static final class register_repo_callback_BANG_ extends AFunction {

        public static Object invokeStatic(Object callbacks, Object repo_id, Object f) {
            // Keywords pass through, and anything else becomes a keyword of its toString. For
            // example, the string "main" and :main both become :main and share one slot. A null
            // repo-id throws NullPointerException.
            Object repo = repo_id instanceof Keyword ? repo_id : RT.keyword(null, repo_id.toString());
            // The swap finishes before validation, so a map that fails RepoCallbacks is already
            // stored when validate throws.
            return ((IFn) const__2.getRawRoot()).invoke(const__3.getRawRoot(), ((Atom) callbacks).swap((IFn) const__4.getRawRoot(), repo, f));
        }

        @Override
        public Object invoke(Object callbacks, Object repo_id, Object f) {
            return invokeStatic(callbacks, repo_id, f);
        }
    }
}
