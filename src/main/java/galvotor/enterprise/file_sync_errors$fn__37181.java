/*
 * Installs the sync-error function into its namespace var. Invoking the outer function sets the
 * var's metadata (arglists, doc, source file), binds the var's root to a new sync_error instance
 * and returns the var. The nested function turns its arguments into a persistent map tagged under
 * :kind with the root of error-type-sync, converting names and paths to strings through str. Both
 * arities go through invokeStatic, so the five-argument form behaves like passing a null cause.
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
 * (s/defn sync-error :- SyncError ...): Returns a sync error for the repo repo-name, whose
 * live-dir could not be synced from repo-path; live-dir-diff may be nil. Optional cause.
 */
public final class file_sync_errors$fn__37181 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-errors", "sync-error");
    /**
     * Read with getRawRoot each time a map is built, so :kind holds whatever this var's root is at
     * call time, not at load time.
     */
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-errors", "error-type-sync");
    public static final Keyword const__2 = RT.keyword(null, "repo-name");
    public static final Keyword const__3 = RT.keyword(null, "msg");
    public static final Keyword const__4 = RT.keyword(null, "repo-path");
    public static final Keyword const__5 = RT.keyword(null, "live-dir");
    public static final Keyword const__6 = RT.keyword(null, "live-dir-diff");
    public static final Keyword const__7 = RT.keyword(null, "cause");
    /**
     * Set on the var at install time; its two arglists match the five- and six-argument invoke
     * arities of the nested class.
     */
    public static final IPersistentMap const__8 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                    Tuple.create(Symbol.intern(null, "repo-name"), Symbol.intern(null, "msg"), Symbol.intern(null, "repo-path"), Symbol.intern(null, "live-dir"), Symbol.intern(null, "live-dir-diff")),
                    Tuple.create(Symbol.intern(null, "repo-name"), Symbol.intern(null, "msg"), Symbol.intern(null, "repo-path"), Symbol.intern(null, "live-dir"), Symbol.intern(null, "live-dir-diff"), Symbol.intern(null, "cause")))),
            RT.keyword(null, "doc"), "Returns a sync error for the repo repo-name, whose live-dir could not be synced from repo-path; live-dir-diff may be nil. Optional cause.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
    public static final Keyword const__9 = RT.keyword(null, "kind");

    /** Builds the error map; a nil cause is left out. */
    public static final class sync_error extends AFunction {
        static Object str(Object v) {
            // Keywords and symbols give their bare name, so :main becomes "main". Null stays null
            // rather than the string "null", and anything else uses toString.
            return v instanceof Named ? ((Named) v).getName() : v == null ? null : v.toString();
        }

        public static Object invokeStatic(Object repo_name, Object msg, Object repo_path, Object live_dir, Object live_dir_diff, Object cause) {
            // live-dir-diff is stored exactly as given, so it keeps its structure or null; every
            // other argument goes through str. The six keys are distinct constants, as
            // mapUniqueKeys requires.
            Object m = RT.mapUniqueKeys(const__9, const__1.getRawRoot(), const__2, str(repo_name), const__3, str(msg),
                    const__4, str(repo_path), const__5, str(live_dir), const__6, live_dir_diff);
            // A null cause leaves the :cause key absent rather than present with nil; any non-null
            // cause, of any type, is added unconverted.
            return cause == null ? m : RT.assoc(m, const__7, cause);
        }

        @Override
        public Object invoke(Object repo_name, Object msg, Object repo_path, Object live_dir, Object live_dir_diff) {
            // Passes null as the cause, so the map has no :cause key.
            return invokeStatic(repo_name, msg, repo_path, live_dir, live_dir_diff, null);
        }

        @Override
        public Object invoke(Object repo_name, Object msg, Object repo_path, Object live_dir, Object live_dir_diff, Object cause) {
            return invokeStatic(repo_name, msg, repo_path, live_dir, live_dir_diff, cause);
        }
    }

    @Override
    public Object invoke() {
        // The metadata is set before the root is bound, and the var itself is the return value.
        const__0.setMeta(const__8);
        const__0.bindRoot(new sync_error());
        return const__0;
    }
}
