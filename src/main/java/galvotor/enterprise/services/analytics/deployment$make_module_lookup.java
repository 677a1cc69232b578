/*
 * Turns the decoded environment_modules JSON into a nested map for lookups. Each environment's
 * "name" maps to a map from each of its modules' "name" to that module's "version", all read with
 * string keys. nil or empty input gives an empty map.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;

/**
 * The environments' modules (EnvironmentModules) as {environment {module-name version}}.
 */
public final class deployment$make_module_lookup extends AFunction {
    public static Object invokeStatic(Object env_modules) {
        IPersistentMap lookup = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(env_modules); s != null; s = s.next()) {
            IPersistentMap modules = PersistentArrayMap.EMPTY;
            for (ISeq m = RT.seq(RT.get(s.first(), "modules")); m != null; m = m.next()) {
                // A repeated module name keeps the last version. A missing "modules" list gives
                // that environment an empty map.
                modules = modules.assoc(RT.get(m.first(), "name"), RT.get(m.first(), "version"));
            }
            // A repeated environment name replaces the earlier entry. Example: [{"name"
            // "production" "modules" [{"name" "apache" "version" "5.0.0"}]}] gives {"production"
            // {"apache" "5.0.0"}}.
            lookup = lookup.assoc(RT.get(s.first(), "name"), modules);
        }
        return lookup;
    }

    @Override
    public Object invoke(Object env_modules) {
        return invokeStatic(env_modules);
    }
}
