/*
 * Installs add-deploy! in the deploys namespace by setting the var's metadata, binding its root to
 * the nested function and returning the var. The nested function stores a deploy in the deploys
 * atom, keyed by the deploy's own :id.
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
 * Defines add-deploy! (a top-level form of the namespace; the function is the nested class).
 */
public final class deploys$fn__53318 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.deploys", "add-deploy!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "deploys"), Symbol.intern(null, "deploy"))})), RT.keyword(null, "doc"), "Adds deploy to the deploys atom under its :id and returns it.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new add_deploy_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Adds deploy to the deploys atom under its :id and returns it.
     */
    public static final class add_deploy_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "swap!");
        public static final Var const__3 = RT.var("clojure.core", "assoc");
        public static final Keyword const__4 = RT.keyword(null, "id");

        public static Object invokeStatic(Object deploys, Object deploy) {
            ((IFn) const__2.getRawRoot()).invoke(deploys, const__3.getRawRoot(), RT.get(deploy, const__4), deploy);
            return deploy;
        }

        @Override
        public Object invoke(Object deploys, Object deploy) {
            return invokeStatic(deploys, deploy);
        }
    }
}
