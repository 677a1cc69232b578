/*
 * Defines the var puppet-code-status. When the outer function is invoked, it attaches the var's
 * metadata and binds the var's root to the nested function. The nested function turns a repo
 * status map and a repo config into a PuppetCodeStatus map: it starts from codedir-status, adds
 * environment lists taken from the submodule lists, and passes the result through schema
 * validation. Every helper is reached through its var's root at call time, so rebinding one of
 * those vars changes what the next call uses.
 */
package galvotor.enterprise.file_sync;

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
 * (s/defn puppet-code-status :- PuppetCodeStatus [repo-status repo-config]): the status the hook commands get, environments being the submodules.
 */
public final class puppet_code_utils$fn__45327 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "puppet-code-status");
    public static final IPersistentMap const__1 = RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "repo-status"), Symbol.intern(null, "repo-config")))),
            RT.keyword(null, "doc"), "Builds the PuppetCodeStatus handed to the pre-commit hook commands from the\n  status of the puppet-code repo (a PreCommitHookRepoStatus) and its config:\n  its environments are the repo's submodules.",
            RT.keyword(null, "line"), 139, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "codedir-status");
    public static final Keyword const__3 = RT.keyword(null, "staging_dir");
    public static final Keyword const__4 = RT.keyword(null, "submodules-dir");
    public static final Var const__5 = RT.var("clojure.core", "vec");
    public static final Var const__6 = RT.var("clojure.core", "concat");
    public static final Keyword const__7 = RT.keyword(null, "all_environments");
    public static final Keyword const__8 = RT.keyword(null, "all-submodules");
    public static final Keyword const__9 = RT.keyword(null, "deleted_environments");
    public static final Keyword const__10 = RT.keyword(null, "deleted-submodules");
    public static final Keyword const__11 = RT.keyword(null, "new_environments");
    public static final Keyword const__12 = RT.keyword(null, "new-submodules");
    public static final Keyword const__13 = RT.keyword(null, "updated_environments");
    public static final Var const__14 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "updated-environments");
    public static final Keyword const__15 = RT.keyword(null, "submodules");
    public static final Keyword const__16 = RT.keyword(null, "modified-submodules");
    public static final Var const__17 = RT.var("schema.core", "validate");
    public static final Var const__18 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "PuppetCodeStatus");

    public static final class puppet_code_status extends AFunction {
        public static Object invokeStatic(Object repo_status, Object repo_config) {
            IFn vec = (IFn) const__5.getRawRoot();
            // The base map comes from codedir-status, given the status's :staging_dir and the
            // config's :submodules-dir. The four environment keys below are added to it, replacing
            // any values it already holds under them.
            Object status = ((IFn) const__2.getRawRoot()).invoke(RT.get(repo_status, const__3), RT.get(repo_config, const__4));
            // Computed once and reused both as :new_environments and at the front of the updated
            // list, so the two always agree. vec turns a missing :new-submodules into [].
            Object newEnvs = vec.invoke(RT.get(repo_status, const__12));
            // New environments are updated too: all of their files are new.
            Object updated = ((IFn) const__6.getRawRoot()).invoke(newEnvs, RT.get(repo_status, const__16));
            // vec makes each list a vector, so a status without :all-submodules still gets
            // all_environments [].
            status = RT.assoc(status, const__7, vec.invoke(RT.get(repo_status, const__8)));
            status = RT.assoc(status, const__9, vec.invoke(RT.get(repo_status, const__10)));
            status = RT.assoc(status, const__11, newEnvs);
            // Example: new-submodules ("dev") and modified-submodules ("prod") give updated ("dev"
            // "prod"), which updated-environments receives together with the status's :submodules.
            status = RT.assoc(status, const__13, ((IFn) const__14.getRawRoot()).invoke(RT.get(repo_status, const__15), updated));
            // schema.core/validate returns status unchanged when it matches PuppetCodeStatus and
            // throws otherwise, so callers never receive a map that fails the schema.
            return ((IFn) const__17.getRawRoot()).invoke(const__18.getRawRoot(), status);
        }

        @Override
        public Object invoke(Object repo_status, Object repo_config) {
            return invokeStatic(repo_status, repo_config);
        }
    }

    public static Object invokeStatic() {
        // The arglists, doc and source-position metadata go on the var first, then the root is
        // bound. Invoking again replaces the root with a fresh function object.
        const__0.setMeta(const__1);
        const__0.bindRoot(new puppet_code_status());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
