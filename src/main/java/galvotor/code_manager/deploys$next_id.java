package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The next deploy id: increments the id counter atom and returns its new value.
 */
public final class deploys$next_id extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "swap!");
    public static final Var const__1 = RT.var("galvotor.code-manager.deploys", "id");
    public static final Var const__2 = RT.var("clojure.core", "inc");

    public static Object invokeStatic() {
        // swap! with inc is atomic, so concurrent callers never get the same id. A counter at n
        // yields n+1.
        return ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), const__2.getRawRoot());
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
