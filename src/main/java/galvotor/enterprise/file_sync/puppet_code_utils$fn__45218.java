/*
 * Defines puppet-code-repo-config, which finds a repo's settings in a configuration map under
 * :file-sync and then :repos, keyed by the repo id turned into a keyword. A missing entry throws
 * an ExceptionInfo, so a bad repo id fails at lookup rather than later. Running invokeStatic sets
 * the var's metadata and binds its root.
 */
package galvotor.enterprise.file_sync;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * (defn puppet-code-repo-config [config repo-id]): the file-sync.repos entry of the puppet-code repo; throws when missing.
 */
public final class puppet_code_utils$fn__45218 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "puppet-code-repo-config");
    public static final IPersistentMap const__1 = RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "repo-id")))),
            RT.keyword(null, "doc"), "Returns the file-sync.repos entry of the puppet-code repo repo-id, or throws\n  when there is none.",
            RT.keyword(null, "line"), 116, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
    public static final Keyword const__2 = RT.keyword(null, "file-sync");
    public static final Keyword const__3 = RT.keyword(null, "repos");
    public static final Keyword const__4 = RT.keyword(null, "setting");

    public static final class puppet_code_repo_config extends AFunction {
        public static Object invokeStatic(Object config, Object repo_id) {
            // The id becomes a keyword through String.valueOf, so the string puppet-code looks up
            // :puppet-code.
            Object repo = RT.get(RT.get(RT.get(config, const__2), const__3), RT.keyword(null, String.valueOf(repo_id)));
            // A config missing :file-sync or :repos also lands here, since each RT.get on nil
            // gives nil.
            if (repo == null) {
                // The :setting in the ex-data names the config key that held the id, so callers
                // can report which setting to correct.
                throw new ExceptionInfo("pe-puppetserver.puppet-code-repo names '" + repo_id + "', which is not a repo in file-sync.repos",
                        (IPersistentMap) RT.map(const__4, "pe-puppetserver.puppet-code-repo"));
            }
            return repo;
        }

        @Override
        public Object invoke(Object config, Object repo_id) {
            return invokeStatic(config, repo_id);
        }
    }

    public static Object invokeStatic() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new puppet_code_repo_config());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
