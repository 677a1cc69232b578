/*
 * Installs collect-garbage!. Running the outer function sets the var's doc metadata and binds its
 * root to the nested function. That function reads the current deploys map from the atom, asks
 * get-garbage-ids for the expired ids, and passes the atom and those ids to remove-deploys!.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines collect-garbage! (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class services$fn__56345 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.services", "collect-garbage!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "deploys"), Symbol.intern(null, "deploy-ttl-ms"))})), RT.keyword(null, "doc"), "Removes from the deploys atom the deploys that get-garbage-ids names; returns the new deploys map.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new collect_garbage_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** Removes the finished deploys older than deploy-ttl-ms from the deploys atom. */
    public static final class collect_garbage_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("galvotor.code-manager.services", "get-garbage-ids");
        public static final Var const__3 = RT.var("galvotor.code-manager.deploys", "remove-deploys!");

        public static Object invokeStatic(Object deploys, Object deploy_ttl_ms) {
            // The ids are chosen from a single snapshot of the atom; deploys added or changed
            // after this deref wait for the next run.
            Object ids = ((IFn) const__2.getRawRoot()).invoke(((IDeref) deploys).deref(), deploy_ttl_ms);
            // The atom itself, not the snapshot, goes to remove-deploys!, and whatever that call
            // returns is returned unchanged.
            return ((IFn) const__3.getRawRoot()).invoke(deploys, ids);
        }

        @Override
        public Object invoke(Object deploys, Object deploy_ttl_ms) {
            return invokeStatic(deploys, deploy_ttl_ms);
        }
    }
}
