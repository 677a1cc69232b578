/*
 * Defines repos-to-sync by binding its Clojure var to a function object with arglists and doc
 * metadata. The function keeps only those entries of a map of repo id to repo config that pass two
 * tests, and leaves each kept entry's key and value as they are.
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
 * The repos of the config (GitReposConfig) that the client syncs: those it is
 * active for.
 */
public final class file_sync_client_core$fn__41926 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "repos-to-sync");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repos"))})), RT.keyword(null, "doc"), "The repos of the config (GitReposConfig) that the client syncs: those it is\n  active for.");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "client-active?");
    public static final Keyword const__3 = RT.keyword(null, "live-dir");

    /**
     * Must run before any caller reaches repos-to-sync through the var; it sets the metadata
     * first, then binds the root, and returns the var itself.
     */
    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new repos_to_sync());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn repos-to-sync [repos]) */
    public static final class repos_to_sync extends AFunction {

        public static Object invokeStatic(Object repos) {
            Object out = PersistentArrayMap.EMPTY;
            // RT.seq gives null for a nil or empty repos map, so the loop never runs and the
            // result is the empty map.
            for (ISeq s = RT.seq(repos); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry) s.first();
                // An entry is kept only when client-active? is truthy for its config and the
                // config's :live-dir is non-nil; e.g. for {a {:live-dir d}, b {}}, b is always
                // dropped and a stays only if it is active.
                if (RT.booleanCast(((IFn) const__2.getRawRoot()).invoke(e.val())) && RT.get(e.val(), const__3) != null) {
                    out = RT.assoc(out, e.key(), e.val());
                }
            }
            // Keys and values come through unchanged, so the result is a sub-map of repos in the
            // input's seq order.
            return out;
        }

        @Override
        public Object invoke(Object repos) {
            return invokeStatic(repos);
        }
    }
}
