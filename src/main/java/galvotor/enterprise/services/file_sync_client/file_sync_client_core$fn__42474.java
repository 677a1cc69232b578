/*
 * Builds a function that reduces a client config to a status-friendly map, and installs it as a
 * var's root along with its doc metadata. The map holds only :data-dir and :repos. The data dir
 * goes through the same path-to-data-dir helper that init and start use. In each repo's config,
 * three directory entries are passed through update-if with str, so paths show up as strings.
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
 * The ClientConfigInfo of the client's status: its data dir and its repos' config,
 * paths as strings.
 */
public final class file_sync_client_core$fn__42474 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "config-info");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"))})), RT.keyword(null, "doc"), "The ClientConfigInfo of the client's status: its data dir and its repos' config,\n  paths as strings.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "update-if");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "path-to-data-dir");
    public static final Var const__4 = RT.var("clojure.core", "str");
    public static final Keyword const__5 = RT.keyword(null, "repos");
    public static final Keyword const__6 = RT.keyword(null, "live-dir");
    public static final Keyword const__7 = RT.keyword(null, "staging-dir");
    public static final Keyword const__8 = RT.keyword(null, "submodules-dir");
    public static final Keyword const__9 = RT.keyword(null, "data-dir");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new config_info());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn config-info [config]) */
    public static final class config_info extends AFunction {

        /**
         * Keys of config other than :data-dir and :repos are not carried over. If :repos is nil or
         * absent, the loop does nothing and :repos in the result is an empty map, not nil.
         */
        public static Object invokeStatic(Object config) {
            Object repos = PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(RT.get(config, const__5)); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry) s.first();
                Object repo = e.val();
                // Each key is wrapped in a one-element path vector and handed to update-if
                // together with the current root of clojure.core/str. The three keys are processed
                // in this fixed order, each call working on the result of the previous one.
                for (Object k : new Object[]{const__6, const__7, const__8}) {
                    repo = ((IFn) const__2.getRawRoot()).invoke(repo, RT.vector(k), const__4.getRawRoot());
                }
                // The repo keeps its original key. Each repo is kept whether or not any of the
                // three directory keys were present.
                repos = RT.assoc(repos, e.key(), repo);
            }
            // :data-dir is resolved through path-to-data-dir rather than str. Both keys are
            // distinct constants, so mapUniqueKeys can build the map without checking for
            // duplicates.
            return RT.mapUniqueKeys(const__9, ((IFn) const__3.getRawRoot()).invoke(RT.get(config, const__9)), const__5, repos);
        }

        @Override
        public Object invoke(Object config) {
            return invokeStatic(config);
        }
    }
}
