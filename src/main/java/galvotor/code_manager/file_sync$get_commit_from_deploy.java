package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * The file sync commit of the deploy's repo, the one its clients report: its :file-sync
 * :code-commit.
 */
public final class file_sync$get_commit_from_deploy extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "file-sync");
    public static final Keyword const__1 = RT.keyword(null, "code-commit");

    public static Object invokeStatic(Object deploy) {
        // Nil when the deploy has no :file-sync map or that map lacks :code-commit;
        // deploy-synced-by-client-commit? treats nil as not synced.
        return RT.get(RT.get(deploy, const__0), const__1);
    }

    @Override
    public Object invoke(Object deploy) {
        return invokeStatic(deploy);
    }
}
