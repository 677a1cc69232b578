/*
 * Looks for :enable-forceful-sync in a file sync config and logs one warning at warn level through
 * clojure.tools.logging when it is false; it always returns nil.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Logs a warning when the file sync config turns the client's forceful sync off
 * (:enable-forceful-sync false under :client, or at the top of a client config).
 */
public final class file_sync_common$warn_on_disabled_force_sync_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__1 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__2 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__3 = RT.keyword(null, "warn");
    public static final Keyword const__4 = RT.keyword(null, "client");
    public static final Keyword const__5 = RT.keyword(null, "enable-forceful-sync");

    public static Object invokeStatic(Object config) {
        // A config that contains :client is treated as the full config, and its client section is
        // checked; otherwise the map itself is taken as the client config.
        Object client = RT.contains(config, const__4) == Boolean.TRUE ? RT.get(config, const__4) : config;
        // Only a literal false triggers the warning; a missing key (nil) or true stays silent.
        if (RT.get(client, const__5) == Boolean.FALSE) {
            // The logger is looked up on each call from the current *logger-factory*, under this
            // namespace's name.
            Object logger = ((IFn) const__0.getRawRoot()).invoke(const__1.get(), "galvotor.enterprise.file-sync-common");
            ((IFn) const__2.getRawRoot()).invoke(logger, const__3, null,
                    "Forceful sync is disabled (enable-forceful-sync is false): the file sync client will not"
                            + " sync a live directory that has local changes, and will report it instead.");
        }
        return null;
    }

    @Override
    public Object invoke(Object config) {
        return invokeStatic(config);
    }
}
