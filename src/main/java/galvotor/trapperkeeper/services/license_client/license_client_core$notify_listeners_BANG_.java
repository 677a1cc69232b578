/*
 * Notifies every listener in the atom's map of a new state, passing the same value to each.
 */
package galvotor.trapperkeeper.services.license_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

/**
 * Calls each registered listener with the new licence state; a listener's error is logged at WARN
 * and the others still run.
 */
public final class license_client_core$notify_listeners_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "deref");
    public static final Var const__1 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__2 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__3 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__4 = RT.keyword(null, "warn");

    public static Object invokeStatic(Object listeners_atom, Object new_state) {
        // The atom is dereferenced once, so listeners added or removed during the loop do not
        // affect this pass. An empty map gives a nil seq and no calls.
        for (ISeq s = RT.seq(((IFn) const__0.getRawRoot()).invoke(listeners_atom)); s != null; s = s.next()) {
            // Each entry maps a listener key to the function to call; the key appears only in the
            // failure log.
            Map.Entry entry = (Map.Entry) s.first();
            // Catching Throwable also catches Errors, so one failing listener never stops the
            // rest.
            try {
                ((IFn) entry.getValue()).invoke(new_state);
            } catch (Throwable t) {
                Object logger = ((IFn) const__1.getRawRoot()).invoke(const__2.get(), "galvotor.trapperkeeper.services.license-client.license-client-core");
                ((IFn) const__3.getRawRoot()).invoke(logger, const__4, t, "License change listener " + entry.getKey() + " failed");
            }
        }
        // Always returns nil.
        return null;
    }

    @Override
    public Object invoke(Object listeners_atom, Object new_state) {
        return invokeStatic(listeners_atom, new_state);
    }
}
