/*
 * Builds a function that turns a map of repo states into a map from repo key to a sync-result, and
 * installs it as a var's root along with its doc metadata. Only repos whose state holds a commit
 * appear in the result. The helper commit() reads :commit under :latest_commit. It is applied both
 * to each repo and to each entry under that repo's :submodules. The repo's commit and the map of
 * its submodule commits are then handed to sync-result.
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
 * The SyncResult of each repo of repo-states synced to a commit: its commit and
 * its submodules' commits, for the init and sync callbacks.
 */
public final class file_sync_client_core$fn__42401 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-results");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo-states"))})), RT.keyword(null, "doc"), "The SyncResult of each repo of repo-states synced to a commit: its commit and\n  its submodules' commits, for the init and sync callbacks.");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "sync-result");
    public static final Keyword const__3 = RT.keyword(null, "latest_commit");
    public static final Keyword const__4 = RT.keyword(null, "commit");
    public static final Keyword const__5 = RT.keyword(null, "submodules");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new sync_results());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn sync-results [repo-states]) */
    public static final class sync_results extends AFunction {

        /**
         * Two lookups in a row. The result is nil if the state, its :latest_commit or that map's
         * :commit is absent, since RT.get on nil returns nil.
         */
        static Object commit(Object state) {
            return RT.get(RT.get(state, const__3), const__4);
        }

        /**
         * Example: {r1 {:latest_commit {:commit c1} :submodules {s1 {:latest_commit {:commit c2}}
         * s2 {}}}} gives {r1 (sync-result c1 {s1 c2})}. Submodule s2 has no commit, so it is
         * dropped, and any repo without a commit is skipped entirely.
         */
        public static Object invokeStatic(Object repo_states) {
            Object results = PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(repo_states); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry) s.first();
                if (commit(e.val()) == null) {
                    continue;
                }
                // This starts as nil rather than an empty map. RT.assoc on nil builds a new map,
                // but a repo with no submodule commits passes nil as sync-result's second
                // argument.
                Object submodules = null;
                for (ISeq sub = RT.seq(RT.get(e.val(), const__5)); sub != null; sub = sub.next()) {
                    IMapEntry se = (IMapEntry) sub.first();
                    if (commit(se.val()) != null) {
                        submodules = RT.assoc(submodules, se.key(), commit(se.val()));
                    }
                }
                // sync-result is read from its var root on each call and given the repo's commit
                // first and the submodule map second.
                results = RT.assoc(results, e.key(), ((IFn) const__2.getRawRoot()).invoke(commit(e.val()), submodules));
            }
            return results;
        }

        @Override
        public Object invoke(Object repo_states) {
            return invokeStatic(repo_states);
        }
    }
}
