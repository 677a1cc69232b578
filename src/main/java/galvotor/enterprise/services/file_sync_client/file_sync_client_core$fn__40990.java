/*
 * Defines set-activity!, which the outer invokeStatic binds to its var. The inner function
 * replaces current_activity in the status map held by the context's :client-status atom. It uses
 * swap with assoc, so concurrent changes to other status keys are kept, and returns the new status
 * map.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Sets the client's current activity (ClientActivityV1) in its status.
 */
public final class file_sync_client_core$fn__40990 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "set-activity!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "activity"))})), RT.keyword(null, "doc"), "Sets the client's current activity (ClientActivityV1) in its status.");
    public static final Var const__2 = RT.var("clojure.core", "assoc");
    public static final Keyword const__3 = RT.keyword(null, "client-status");
    public static final Keyword const__4 = RT.keyword(null, "current_activity");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new set_activity_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn set-activity! [context activity]) */
    public static final class set_activity_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object activity) {
            // swap may retry assoc under contention, which is harmless because assoc has no side
            // effects. A context without :client-status yields null, and calling swap on it throws
            // NullPointerException.
            return ((Atom) RT.get(context, const__3)).swap((IFn) const__2.getRawRoot(), const__4, activity);
        }

        @Override
        public Object invoke(Object context, Object activity) {
            return invokeStatic(context, activity);
        }
    }
}
