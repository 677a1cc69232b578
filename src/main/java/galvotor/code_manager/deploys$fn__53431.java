/*
 * Installs remove-deploys! in the deploys namespace by setting the var's metadata, binding its
 * root to the nested function and returning the var. The nested function drops a batch of deploy
 * ids from the deploys atom in one swap!.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines remove-deploys! (a top-level form of the namespace; the function is the nested class).
 */
public final class deploys$fn__53431 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.deploys", "remove-deploys!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "deploys"), Symbol.intern(null, "ids"))})), RT.keyword(null, "doc"), "Removes the deploys with ids from the deploys atom; returns the new deploys map.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new remove_deploys_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Removes the deploys with ids from the deploys atom; returns the new deploys map.
     */
    public static final class remove_deploys_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "swap!");
        public static final Var const__3 = RT.var("clojure.core", "apply");
        public static final Var const__4 = RT.var("clojure.core", "dissoc");

        public static Object invokeStatic(Object deploys, Object ids) {
            // apply spreads ids as trailing arguments, giving (swap! deploys dissoc id1 id2 ...),
            // so all removals land in one atomic update. Unknown ids are ignored, an empty ids
            // leaves the map as it was, and the result is swap!'s new map.
            return ((IFn) const__3.getRawRoot()).invoke(const__2.getRawRoot(), deploys, const__4.getRawRoot(), ids);
        }

        @Override
        public Object invoke(Object deploys, Object ids) {
            return invokeStatic(deploys, ids);
        }
    }
}
