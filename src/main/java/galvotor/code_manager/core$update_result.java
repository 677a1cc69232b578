/*
 * Stores new_data under new_key with its :error stripped, then copies that error to the top level
 * of result, e.g. {} with :deploy and {:out "x" :error e} gives {:deploy {:out "x"} :error e}.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * Updates a deploy result with new-data under new-key, moving new-data's :error to the result's.
 */
public final class core$update_result extends AFunction {
    public static final Keyword error = RT.keyword(null, "error");

    public static Object invokeStatic(Object result, Object new_key, Object new_data) {
        Object e = RT.get(new_data, error);
        // Data that is not a persistent map, such as a string, is stored unchanged.
        Object data = new_data instanceof IPersistentMap ? ((IPersistentMap) new_data).without(error) : new_data;
        Object r = RT.assoc(result, new_key, data);
        // A nil error leaves any earlier :error in result in place rather than clearing it.
        return e == null ? r : RT.assoc(r, error, e);
    }

    @Override
    public Object invoke(Object result, Object new_key, Object new_data) {
        return invokeStatic(result, new_key, new_data);
    }
}
