/*
 * Installs the submodule-error function into its namespace var. The outer invoke sets the var's
 * metadata, binds the var's root to a new submodule_error and returns the var. The nested function
 * builds a map tagged under :kind with the root of error-type-submodule, holding the repo name,
 * message, repo path, submodule path and live dir, each converted with str. An optional cause is
 * attached only when non-null, and the five-argument arity reaches the same invokeStatic with a
 * null cause.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * (s/defn submodule-error :- SubmoduleError ...): Returns a submodule error for the submodule at
 * submodule-path of the repo repo-name, with an optional cause.
 */
public final class file_sync_errors$fn__37209 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-errors", "submodule-error");
    /**
     * Its root is read on every call, so the :kind value follows the var's current root.
     */
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-errors", "error-type-submodule");
    public static final Keyword const__2 = RT.keyword(null, "repo-name");
    public static final Keyword const__3 = RT.keyword(null, "msg");
    public static final Keyword const__4 = RT.keyword(null, "repo-path");
    public static final Keyword const__5 = RT.keyword(null, "submodule-path");
    public static final Keyword const__6 = RT.keyword(null, "live-dir");
    public static final Keyword const__7 = RT.keyword(null, "cause");
    /**
     * The two arglists recorded here mirror the two invoke arities below.
     */
    public static final IPersistentMap const__8 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                    Tuple.create(Symbol.intern(null, "repo-name"), Symbol.intern(null, "msg"), Symbol.intern(null, "repo-path"), Symbol.intern(null, "submodule-path"), Symbol.intern(null, "live-dir")),
                    Tuple.create(Symbol.intern(null, "repo-name"), Symbol.intern(null, "msg"), Symbol.intern(null, "repo-path"), Symbol.intern(null, "submodule-path"), Symbol.intern(null, "live-dir"), Symbol.intern(null, "cause")))),
            RT.keyword(null, "doc"), "Returns a submodule error for the submodule at submodule-path of the repo repo-name, with an optional cause.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
    public static final Keyword const__9 = RT.keyword(null, "kind");

    /** Builds the error map; a nil cause is left out. */
    public static final class submodule_error extends AFunction {
        static Object str(Object v) {
            // Named values such as keywords give their name without the colon, for example :x
            // becomes "x". Null passes through as null, and other values use toString.
            return v instanceof Named ? ((Named) v).getName() : v == null ? null : v.toString();
        }

        public static Object invokeStatic(Object repo_name, Object msg, Object repo_path, Object submodule_path, Object live_dir, Object cause) {
            // All five descriptive fields are stringified, including submodule-path and live-dir.
            // mapUniqueKeys relies on the six constant keys being distinct.
            Object m = RT.mapUniqueKeys(const__9, const__1.getRawRoot(), const__2, str(repo_name), const__3, str(msg),
                    const__4, str(repo_path), const__5, str(submodule_path), const__6, str(live_dir));
            // With a null cause the map has no :cause entry at all. A non-null cause is stored as
            // is, without str, so a Throwable stays a Throwable.
            return cause == null ? m : RT.assoc(m, const__7, cause);
        }

        @Override
        public Object invoke(Object repo_name, Object msg, Object repo_path, Object submodule_path, Object live_dir) {
            // Supplies null for the cause, so the resulting map omits :cause.
            return invokeStatic(repo_name, msg, repo_path, submodule_path, live_dir, null);
        }

        @Override
        public Object invoke(Object repo_name, Object msg, Object repo_path, Object submodule_path, Object live_dir, Object cause) {
            return invokeStatic(repo_name, msg, repo_path, submodule_path, live_dir, cause);
        }
    }

    @Override
    public Object invoke() {
        // Sets the metadata first, then binds the root, then returns the var.
        const__0.setMeta(const__8);
        const__0.bindRoot(new submodule_error());
        return const__0;
    }
}
