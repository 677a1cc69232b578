/*
 * Installs commit-result, whose nested function reads a content commit response. It finds the
 * repo's entry by repo id, then either wraps a failure with commit-error or returns the new commit
 * ids of the repo and of the entity's submodule. Running the outer function sets the var's doc
 * metadata and binds its root.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines commit-result (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync$fn__54705 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.file-sync", "commit-result");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo-id"), Symbol.intern(null, "entity-name"), Symbol.intern(null, "result"))})), RT.keyword(null, "doc"), "The deploy's :file-sync data from a commit-content! result: the :environment-commit of\n  entity-name's submodule and the repo's :code-commit, or an :error when the commit failed.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new commit_result());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The deploy's :file-sync data from a commit-content! result: the :environment-commit of
     * entity-name's submodule and the repo's :code-commit, or an :error when the commit failed.
     */
    public static final class commit_result extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "keyword");
        public static final Var const__3 = RT.var("galvotor.code-manager.file-sync", "commit-error");
        public static final Keyword const__4 = RT.keyword(null, "status");
        public static final Keyword const__5 = RT.keyword(null, "cause");
        public static final Keyword const__6 = RT.keyword(null, "msg");
        public static final Keyword const__7 = RT.keyword(null, "error");
        public static final Keyword const__8 = RT.keyword(null, "submodules");
        public static final Keyword const__9 = RT.keyword(null, "latest_commit");
        public static final Keyword const__10 = RT.keyword(null, "commit");
        public static final Keyword const__11 = RT.keyword(null, "environment-commit");
        public static final Keyword const__12 = RT.keyword(null, "code-commit");

        public static Object invokeStatic(Object repo_id, Object entity_name, Object result) {
            IFn keyword = (IFn) const__2.getRawRoot();
            // The result is keyed by keywords, so repo-id is turned into one first; e.g. "envs"
            // becomes :envs. A repo id absent from the result gives a nil repo, which falls
            // through to the success branch with nil commits.
            Object repo = RT.get(result, keyword.invoke(repo_id));
            // Only a :status equal to the string "error" counts as a failure; any other status, or
            // none, is treated as success.
            if (Util.equiv("error", RT.get(repo, const__4))) {
                // The failure text is nested under :cause :msg; if it is absent, commit-error
                // receives null and writes "null" into the message.
                Object cause = RT.get(RT.get(repo, const__5), const__6);
                return RT.mapUniqueKeys(const__7, ((IFn) const__3.getRawRoot()).invoke(repo_id, entity_name, cause));
            }
            // Submodules are also keyed by keyword, so entity-name is converted the same way as
            // repo-id.
            Object submodule = RT.get(RT.get(repo, const__8), keyword.invoke(entity_name));
            // Each id is the :commit of a :latest_commit map; e.g. {:latest_commit {:commit "a1"}
            // :submodules {:prod {:latest_commit {:commit "b2"}}}} with entity "prod" gives
            // {:environment-commit "b2" :code-commit "a1"}.
            return RT.mapUniqueKeys(const__11, RT.get(RT.get(submodule, const__9), const__10),
                    const__12, RT.get(RT.get(repo, const__9), const__10));
        }

        @Override
        public Object invoke(Object repo_id, Object entity_name, Object result) {
            return invokeStatic(repo_id, entity_name, result);
        }
    }
}
