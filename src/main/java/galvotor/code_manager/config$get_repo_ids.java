/*
 * Reads the :file-sync section of a config and returns its :repo-id and :projects-repo-id, in that
 * order, as a two-element vector.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * The file-sync repo ids of the settings: [repo-id projects-repo-id].
 */
public final class config$get_repo_ids extends AFunction {
    public static final Keyword fileSync = RT.keyword(null, "file-sync");
    public static final Keyword repoId = RT.keyword(null, "repo-id");
    public static final Keyword projectsRepoId = RT.keyword(null, "projects-repo-id");

    public static Object invokeStatic(Object config) {
        Object fs = RT.get(config, fileSync);
        // RT.get yields nil for a missing section or key. A config without :file-sync therefore
        // gives [nil nil] rather than failing.
        return RT.vector(RT.get(fs, repoId), RT.get(fs, projectsRepoId));
    }

    @Override
    public Object invoke(Object config) {
        return invokeStatic(config);
    }
}
