/*
 * Binds sync-repos!, which runs sync-repo! for each repo that repos-to-sync selects from the
 * config and gathers a map of repo id to state. A failure in one repo does not stop the others:
 * its exception goes to repo-error-state. That call either yields an error state, stored like any
 * other state, or rethrows the exception out of the whole loop.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Syncs each repo that the client is active for to its commit in latest-commits;
 * returns their states (RepoStates), a failed repo's as its RepoError.
 */
public final class file_sync_client_core$fn__42017 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-repos!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "config"), Symbol.intern(null, "latest-commits"))})), RT.keyword(null, "doc"), "Syncs each repo that the client is active for to its commit in latest-commits;\n  returns their states (RepoStates), a failed repo's as its RepoError.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "path-to-data-dir");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "repos-to-sync");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-repo!");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "repo-error-state");
    public static final Var const__6 = RT.var("galvotor.enterprise.file-sync-common", "bare-repo-path");
    public static final Keyword const__7 = RT.keyword(null, "data-dir");
    public static final Keyword const__8 = RT.keyword(null, "repos");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new sync_repos_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn sync-repos! [context config latest-commits]) */
    public static final class sync_repos_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object config, Object latest_commits) {
            // Computed once before the loop, only so that repo-error-state can be given a failed
            // repo's bare git dir.
            Object data_dir = ((IFn) const__2.getRawRoot()).invoke(RT.get(config, const__7));
            Object states = PersistentArrayMap.EMPTY;
            // Repos that repos-to-sync drops get no entry in the result at all, not even an error
            // state.
            for (ISeq s = RT.seq(((IFn) const__3.getRawRoot()).invoke(RT.get(config, const__8))); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry) s.first();
                Object state;
                try {
                    state = ((IFn) const__4.getRawRoot()).invoke(context, config, e.key(), e.val(), latest_commits);
                } catch (Exception ex) {
                    // Catches any Exception, including the checked ones sync-repo! passes on
                    // through sneakyThrow; an Error, or whatever repo-error-state rethrows, ends
                    // the loop and loses the states gathered so far.
                    state = ((IFn) const__5.getRawRoot()).invoke(e.key(), ((IFn) const__6.getRawRoot()).invoke(data_dir, e.key()), ex);
                }
                // Keys come from a map, so each repo id is assoc'ed once and no state is
                // overwritten; e.g. repos a and b, with b failing, give {a state-a, b
                // error-state-b}.
                states = RT.assoc(states, e.key(), state);
            }
            return states;
        }

        @Override
        public Object invoke(Object context, Object config, Object latest_commits) {
            return invokeStatic(context, config, latest_commits);
        }
    }
}
