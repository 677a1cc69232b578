/*
 * Loading this form sets the doc and arglists metadata on the add-pre-commit-hook! Var and binds
 * its root to the nested function. Anything that registers hooks therefore needs this form loaded
 * first. The function keeps hooks per repo in the :pre-commit-hooks atom of the context map, as
 * vectors keyed by repo keyword.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines add-pre-commit-hook! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39845 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "add-pre-commit-hook!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "f"), Symbol.intern(null, "repo-id"))})), RT.keyword(null, "doc"), "Registers f as a pre-commit hook of repo repo-id; hooks run in the order they are added.");

    /**
     * Sets the metadata before binding the root, and returns the Var itself.
     */
    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new add_pre_commit_hook_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Registers f as a pre-commit hook of repo repo-id; hooks run in the order they are added.
     */
    public static final class add_pre_commit_hook_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "name");
        public static final Keyword const__3 = RT.keyword(null, "pre-commit-hooks");
        public static final Var const__4 = RT.var("clojure.core", "update");
        public static final Var const__5 = RT.var("clojure.core", "fnil");
        public static final Var const__6 = RT.var("clojure.core", "conj");

        public static Object invokeStatic(Object context, Object f, Object repo_id) {
            // Normalises repo-id with name, so :r1 and "r1" both give the key :r1.
            Object key = RT.keyword(null, String.valueOf(((IFn) const__2.getRawRoot()).invoke(repo_id)));
            // Atomically runs (update hooks key (fnil conj []) f). A repo's first hook starts a
            // fresh vector and later hooks are appended, which keeps the order they were added in.
            // A duplicate f is stored again. Returns the new map of all hooks. The context must
            // hold an atom under :pre-commit-hooks, or the cast fails.
            return ((Atom) RT.get(context, const__3)).swap((IFn) const__4.getRawRoot(), key,
                    ((IFn) const__5.getRawRoot()).invoke(const__6.getRawRoot(), PersistentVector.EMPTY), RT.list(f));
        }

        @Override
        public Object invoke(Object context, Object f, Object repo_id) {
            return invokeStatic(context, f, repo_id);
        }
    }
}
