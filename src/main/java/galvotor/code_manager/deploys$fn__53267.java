/*
 * Installs deliver-synced! in the deploys namespace by setting the var's metadata, binding its
 * root to the nested function and returning the var. The nested function delivers true to the
 * promise under the deploy's :synced key. update-deploy-sync-status calls it through the var once
 * every file-sync client has reported.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.AFunction;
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
 * Defines deliver-synced! (a top-level form of the namespace; the function is the nested class).
 */
public final class deploys$fn__53267 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.deploys", "deliver-synced!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "deploy"))})), RT.keyword(null, "doc"), "Delivers the deploy's :synced promise (true) and returns the deploy; a second delivery does nothing.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new deliver_synced_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Delivers the deploy's :synced promise (true) and returns the deploy; a second delivery does nothing.
     */
    public static final class deliver_synced_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "deliver");
        public static final Keyword const__3 = RT.keyword(null, "synced");

        public static Object invokeStatic(Object deploy) {
            ((IFn) const__2.getRawRoot()).invoke(RT.get(deploy, const__3), Boolean.TRUE);
            return deploy;
        }

        @Override
        public Object invoke(Object deploy) {
            return invokeStatic(deploy);
        }
    }
}
