package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Ensures the user's settings are valid before they are merged with the defaults: each key they set
 * is checked against ConfigSchema, whose required keys the defaults may still supply.
 */
public final class config$munge_user_config extends AFunction {
    public static final Var validate = RT.var("schema.core", "validate");
    public static final Var optionalKey = RT.var("schema.core", "optional-key");
    public static final Var configSchema = RT.var("galvotor.code-manager.config", "ConfigSchema");

    public static Object invokeStatic(Object config) {
        // The relaxed schema is rebuilt on every call from ConfigSchema's current root.
        Object schema = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(configSchema.getRawRoot()); s != null; s = s.next()) {
            MapEntry e = (MapEntry) s.first();
            // Only keyword keys become optional. Other keys, such as schema type keys or existing
            // optional-keys, keep their meaning.
            Object k = e.key() instanceof Keyword ? ((IFn) optionalKey.getRawRoot()).invoke(e.key()) : e.key();
            schema = RT.assoc(schema, k, e.val());
        }
        // Throws on a mismatch and otherwise returns config.
        return ((IFn) validate.getRawRoot()).invoke(schema, config);
    }

    @Override
    public Object invoke(Object config) {
        return invokeStatic(config);
    }
}
