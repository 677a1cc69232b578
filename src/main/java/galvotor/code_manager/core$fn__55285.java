/*
 * Installs metric-name by attaching arglists and doc metadata to the var and binding its root to a
 * metric_name instance. register-timer! and register-gauge! build their registry names through it.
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
 * Defines metric-name (a top-level form of the namespace; the function is the nested class).
 */
public final class core$fn__55285 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.core", "metric-name");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "hostname"), Symbol.intern(null, "k"))})), RT.keyword(null, "doc"), "The registry name of the code manager's metric k on hostname.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new metric_name());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The registry name of the code manager's metric k on hostname.
     */
    public static final class metric_name extends AFunction {
        public static final Var name = RT.var("clojure.core", "name");

        public static Object invokeStatic(Object hostname, Object k) {
            // k goes through clojure.core/name, which drops a keyword's colon and namespace, e.g.
            // host "h1" and :r10k-deploy give "galvotor.h1.code-manager.r10k-deploy"; a nil
            // hostname becomes "null" in the string.
            return "galvotor." + hostname + ".code-manager." + ((IFn) name.getRawRoot()).invoke(k);
        }

        @Override
        public Object invoke(Object hostname, Object k) {
            return invokeStatic(hostname, k);
        }
    }
}
