/*
 * Builds a JSON error body from the settings error, and passes add-app the app that constant-app
 * builds from status 500, a JSON content type and that body.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Serves, through add-app, an app that answers every request 500 with the invalid-config error.
 */
public final class services$add_invalid_config_app extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.app", "constant-app");
    public static final Var const__1 = RT.var("clojure.data.json", "write-str");

    public static Object invokeStatic(Object add_app, Object error) {
        // The error appears in two places, in msg and in details through String.valueOf, so a null
        // error gives "null" in both.
        Object body = ((IFn) const__1.getRawRoot()).invoke(RT.map("kind", "galvotor.code-manager/invalid-config",
                "msg", "The code manager settings are invalid: " + error, "details", String.valueOf(error)));
        return ((IFn) add_app).invoke(((IFn) const__0.getRawRoot()).invoke(500L, RT.map("Content-Type", "application/json"), body));
    }

    @Override
    public Object invoke(Object add_app, Object error) {
        return invokeStatic(add_app, error);
    }
}
