package galvotor.enterprise.services.analytics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * thing decoded as JSON (string keys), or nil when it is not a JSON string.
 */
public final class deployment$safe_decode_json extends AFunction {
    public static final Var const__0 = RT.var("clojure.data.json", "read-str");

    public static Object invokeStatic(Object thing) {
        try {
            // Only a String is parsed; nil or any other type gives nil. read-str keeps string
            // keys, which the module lookup and the class rows rely on.
            return thing instanceof String ? ((IFn) const__0.getRawRoot()).invoke(thing) : null;
        } catch (Exception e) {
            // Any parse failure becomes nil instead of propagating.
            return null;
        }
    }

    @Override
    public Object invoke(Object thing) {
        return invokeStatic(thing);
    }
}
