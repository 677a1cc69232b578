/*
 * Walks a client state map along :repos, the keywordized repo id, :latest_commit and :commit, and
 * returns the commit found there.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The commit of repo-id that a file sync client's state (its check-in) reports, or nil.
 */
public final class core$parse_client_state extends AFunction {
    public static final Var keyword = RT.var("clojure.core", "keyword");
    public static final Keyword repos = RT.keyword(null, "repos");
    public static final Keyword latestCommit = RT.keyword(null, "latest_commit");
    public static final Keyword commit = RT.keyword(null, "commit");

    public static Object invokeStatic(Object state, Object repo_id) {
        // RT.get on nil yields nil, so a state without :repos or without this repo gives a nil
        // result; e.g. repo_id "code" looks up :code.
        Object repo = RT.get(RT.get(state, repos), ((IFn) keyword.getRawRoot()).invoke(repo_id));
        return RT.get(RT.get(repo, latestCommit), commit);
    }

    @Override
    public Object invoke(Object state, Object repo_id) {
        return invokeStatic(state, repo_id);
    }
}
