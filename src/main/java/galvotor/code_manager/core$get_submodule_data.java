/*
 * Looks up the submodules map of one repo in file sync data and turns each entry into a map of
 * :environment, :date and :deploy-signature. :environment is the submodule key's name, :date is
 * the date of its latest commit and :deploy-signature is parsed from that commit's message.
 * Entries come out in the map's own iteration order, and a missing repo or submodules map gives an
 * empty vector.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The environments (submodules) of repo-id in file sync data, each with its commit date and the
 * deploy signature of its latest commit's message.
 */
public final class core$get_submodule_data extends AFunction {
    public static final Var keyword = RT.var("clojure.core", "keyword");
    public static final Var name = RT.var("clojure.core", "name");
    public static final Var parseSignature = RT.var("galvotor.code-manager.file-sync", "parse-deploy-signature");
    public static final Keyword repos = RT.keyword(null, "repos");
    public static final Keyword submodules = RT.keyword(null, "submodules");
    public static final Keyword latestCommit = RT.keyword(null, "latest_commit");
    public static final Keyword message = RT.keyword(null, "message");
    public static final Keyword date = RT.keyword(null, "date");
    public static final Keyword environment = RT.keyword(null, "environment");
    public static final Keyword deploySignature = RT.keyword(null, "deploy-signature");

    public static Object invokeStatic(Object repo_id, Object file_sync_data) {
        // repo_id is keywordized so it matches keyword keys in file_sync_data, e.g. "code" looks
        // up :code; RT.get on nil yields nil at each missing level.
        Object subs = RT.get(RT.get(RT.get(file_sync_data, repos), ((IFn) keyword.getRawRoot()).invoke(repo_id)), submodules);
        PersistentVector result = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(subs); s != null; s = s.next()) {
            // Each element of a map's seq is a map entry: its key is the submodule name and its
            // value holds that submodule's commit data.
            MapEntry e = (MapEntry) s.first();
            Object commit = RT.get(e.val(), latestCommit);
            Object msg = RT.get(commit, message);
            // A missing message skips parse-deploy-signature and leaves the signature nil; name
            // turns a keyword key such as :production into "production".
            result = result.cons(RT.mapUniqueKeys(environment, ((IFn) name.getRawRoot()).invoke(e.key()), date, RT.get(commit, date),
                    deploySignature, msg == null ? null : ((IFn) parseSignature.getRawRoot()).invoke(msg)));
        }
        return result;
    }

    @Override
    public Object invoke(Object repo_id, Object file_sync_data) {
        return invokeStatic(repo_id, file_sync_data);
    }
}
