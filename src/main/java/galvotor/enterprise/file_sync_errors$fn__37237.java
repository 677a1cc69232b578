/*
 * Installs the content-error function into its namespace var. The outer invoke sets the var's
 * metadata and binds the var's root to a new content_error, returning the var. The nested function
 * builds a map tagged under :kind with the root of error-type-content, holding repo name, message,
 * repo path, file and revision as strings. It adds :submodule only when one is given, so the
 * five-argument arity yields a map without that key.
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
 * (s/defn content-error :- ContentError ...): Returns a content error for file at revision of the
 * repo repo-name, optionally within submodule.
 */
public final class file_sync_errors$fn__37237 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-errors", "content-error");
    /**
     * Dereferenced on each call rather than captured at load, so :kind reflects the current root.
     */
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-errors", "error-type-content");
    public static final Keyword const__2 = RT.keyword(null, "repo-name");
    public static final Keyword const__3 = RT.keyword(null, "msg");
    public static final Keyword const__4 = RT.keyword(null, "repo-path");
    public static final Keyword const__5 = RT.keyword(null, "file");
    public static final Keyword const__6 = RT.keyword(null, "revision");
    public static final Keyword const__7 = RT.keyword(null, "submodule");
    /**
     * Arglists with and without submodule, matching the two invoke arities.
     */
    public static final IPersistentMap const__8 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                    Tuple.create(Symbol.intern(null, "repo-name"), Symbol.intern(null, "msg"), Symbol.intern(null, "repo-path"), Symbol.intern(null, "file"), Symbol.intern(null, "revision")),
                    Tuple.create(Symbol.intern(null, "repo-name"), Symbol.intern(null, "msg"), Symbol.intern(null, "repo-path"), Symbol.intern(null, "file"), Symbol.intern(null, "revision"), Symbol.intern(null, "submodule")))),
            RT.keyword(null, "doc"), "Returns a content error for file at revision of the repo repo-name, optionally within submodule.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
    public static final Keyword const__9 = RT.keyword(null, "kind");

    /** Builds the error map; a nil submodule is left out. */
    public static final class content_error extends AFunction {
        static Object str(Object v) {
            // Keywords and symbols give their name (for example :a becomes "a"), null stays null,
            // and other values use toString.
            return v instanceof Named ? ((Named) v).getName() : v == null ? null : v.toString();
        }

        public static Object invokeStatic(Object repo_name, Object msg, Object repo_path, Object file, Object revision, Object submodule) {
            // Every field, file and revision included, is converted with str, so a keyword
            // revision such as :head is stored as "head".
            Object m = RT.mapUniqueKeys(const__9, const__1.getRawRoot(), const__2, str(repo_name), const__3, str(msg),
                    const__4, str(repo_path), const__5, str(file), const__6, str(revision));
            // Unlike cause in the other builders, submodule is itself passed through str before it
            // is added. A null submodule leaves the key absent.
            return submodule == null ? m : RT.assoc(m, const__7, str(submodule));
        }

        @Override
        public Object invoke(Object repo_name, Object msg, Object repo_path, Object file, Object revision) {
            // Null submodule, so the map has no :submodule key.
            return invokeStatic(repo_name, msg, repo_path, file, revision, null);
        }

        @Override
        public Object invoke(Object repo_name, Object msg, Object repo_path, Object file, Object revision, Object submodule) {
            return invokeStatic(repo_name, msg, repo_path, file, revision, submodule);
        }
    }

    @Override
    public Object invoke() {
        // Metadata is set before the root is bound, and the var is returned.
        const__0.setMeta(const__8);
        const__0.bindRoot(new content_error());
        return const__0;
    }
}
