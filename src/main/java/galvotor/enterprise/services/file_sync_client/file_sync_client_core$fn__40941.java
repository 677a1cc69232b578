/*
 * Defines initial-client-status, which the outer invokeStatic binds to its var. Each call returns
 * a fresh status map. check-in, sync time and last sync are nil; the active-commits response,
 * repos and active-commits repos are empty maps; state is :starting; and current_activity is read
 * from the client-activity-idle var at call time.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * The ClientStatusV1 of a client that hasn't synced yet.
 */
public final class file_sync_client_core$fn__40941 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "initial-client-status");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "doc"), "The ClientStatusV1 of a client that hasn't synced yet.");
    /**
     * Read with getRawRoot on every call, so this var must be bound before initial-client-status
     * runs. An unbound var yields its Unbound marker object instead of the idle activity.
     */
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-activity-idle");
    public static final Keyword const__3 = RT.keyword(null, "last_check_in");
    public static final Keyword const__4 = RT.keyword(null, "last_successful_sync_time");
    public static final Keyword const__5 = RT.keyword(null, "last_sync");
    public static final Keyword const__6 = RT.keyword(null, "last_active_commits_response");
    public static final Keyword const__7 = RT.keyword(null, "current_activity");
    public static final Keyword const__8 = RT.keyword(null, "state");
    public static final Keyword const__9 = RT.keyword(null, "starting");
    public static final Keyword const__10 = RT.keyword(null, "repos");
    public static final Keyword const__11 = RT.keyword(null, "active_commits_repos");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new initial_client_status());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn initial-client-status []) */
    public static final class initial_client_status extends AFunction {

        public static Object invokeStatic() {
            // mapUniqueKeys expects distinct keys, which holds for these eight constants; any key
            // added here must stay distinct from the others.
            return RT.mapUniqueKeys(const__3, null, const__4, null, const__5, null,
                    const__6, PersistentArrayMap.EMPTY, const__7, const__2.getRawRoot(),
                    const__8, const__9, const__10, PersistentArrayMap.EMPTY, const__11, PersistentArrayMap.EMPTY);
        }

        @Override
        public Object invoke() {
            return invokeStatic();
        }
    }
}
