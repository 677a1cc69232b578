/*
 * Installs commit-error, whose nested function turns a failed file sync commit into an error map
 * of :kind and :msg. Running the outer function sets the var's doc metadata and binds its root.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines commit-error (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync$fn__54679 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.file-sync", "commit-error");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo-id"), Symbol.intern(null, "entity-name"), Symbol.intern(null, "cause"))})), RT.keyword(null, "doc"), "The deploy error for a commit of entity-name into the file sync repo repo-id that failed\n  with the message cause.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new commit_error());
        // Returns the var itself, as a def form does.
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The deploy error for a commit of entity-name into the file sync repo repo-id that failed
     * with the message cause.
     */
    public static final class commit_error extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "kind");
        /**
         * The kind keyword is namespace-qualified, so it cannot collide with unqualified kinds in
         * other error maps.
         */
        public static final Keyword const__3 = RT.keyword("galvotor.code-manager", "file-sync-error");
        public static final Keyword const__4 = RT.keyword(null, "msg");

        public static Object invokeStatic(Object repo_id, Object entity_name, Object cause) {
            // String concatenation prints null arguments as "null"; e.g. repo "envs", entity
            // "prod" and cause "timeout" give "Could not commit prod to the file sync repo envs:
            // timeout".
            return RT.mapUniqueKeys(const__2, const__3, const__4,
                    "Could not commit " + entity_name + " to the file sync repo " + repo_id + ": " + cause);
        }

        @Override
        public Object invoke(Object repo_id, Object entity_name, Object cause) {
            return invokeStatic(repo_id, entity_name, cause);
        }
    }
}
