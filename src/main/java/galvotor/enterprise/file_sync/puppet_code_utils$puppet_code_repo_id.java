/*
 * Reads the repo id at pe-puppetserver.puppet-code-repo, so callers get either a usable id or an
 * ExceptionInfo naming the missing setting.
 */
package galvotor.enterprise.file_sync;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * The `pe-puppetserver.puppet-code-repo` setting of config; throws when it is not set.
 */
public final class puppet_code_utils$puppet_code_repo_id extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "pe-puppetserver");
    public static final Keyword const__1 = RT.keyword(null, "puppet-code-repo");
    public static final Keyword const__2 = RT.keyword(null, "setting");

    public static Object invokeStatic(Object config) {
        Object repoId = RT.get(RT.get(config, const__0), const__1);
        // Only null is rejected. RT.get gives null for a missing section or key, and the ex-data
        // names the setting under :setting for callers that report it.
        if (repoId == null) {
            throw new ExceptionInfo("The pe-puppetserver.puppet-code-repo setting is required when pre-commit hook commands are configured",
                    (IPersistentMap) RT.map(const__2, "pe-puppetserver.puppet-code-repo"));
        }
        return repoId;
    }

    @Override
    public Object invoke(Object config) {
        return invokeStatic(config);
    }
}
