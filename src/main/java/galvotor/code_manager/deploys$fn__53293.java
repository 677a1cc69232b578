/*
 * Installs get-deploy in the deploys namespace by setting the var's metadata, binding its root to
 * the nested lookup function and returning the var.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines get-deploy (a top-level form of the namespace; the function is the nested class).
 */
public final class deploys$fn__53293 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.deploys", "get-deploy");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "deploys"), Symbol.intern(null, "id"))})), RT.keyword(null, "doc"), "The deploy with id in the deploys atom, or nil.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_deploy());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The deploy with id in the deploys atom, or nil.
     */
    public static final class get_deploy extends AFunction {
        public static Object invokeStatic(Object deploys, Object id) {
            // Dereferences the atom once and looks up id in that snapshot, so an unknown id gives
            // nil and a change made by another thread after the deref is not seen. A deploys value
            // that cannot be dereferenced fails the cast.
            return RT.get(((IDeref) deploys).deref(), id);
        }

        @Override
        public Object invoke(Object deploys, Object id) {
            return invokeStatic(deploys, id);
        }
    }
}
