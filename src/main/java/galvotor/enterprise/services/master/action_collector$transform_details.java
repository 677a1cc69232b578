package galvotor.enterprise.services.master;

import clojure.lang.AFunction;
import clojure.lang.ITransientCollection;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;

import java.util.List;
import java.util.Map;

/**
 * (transform-details type details): the details the master gives with an action of any type, as
 * Clojure data: its maps (string keys become keywords) and lists nested at any depth; no details
 * give an empty map.
 */
public final class action_collector$transform_details extends AFunction {
    public static Object invokeStatic(Object type, Object details) {
        // type is not used. Only null gives an empty map; any other value is converted.
        return details == null ? PersistentArrayMap.EMPTY : data(details);
    }

    static Object data(Object value) {
        if (value instanceof Map) {
            ITransientMap m = PersistentArrayMap.EMPTY.asTransient();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object k = e.getKey();
                // String keys become keywords, and other keys stay as they are. For example, {"a"
                // ["b" {"c" 1}]} becomes {:a ["b" {:c 1}]}. When two keys end up equal, the later
                // entry in iteration order wins.
                m = m.assoc(k instanceof String ? Keyword.intern((String) k) : k, data(e.getValue()));
            }
            return m.persistent();
        }
        if (value instanceof List) {
            ITransientCollection v = PersistentVector.EMPTY.asTransient();
            for (Object x : (List<?>) value) {
                v = v.conj(data(x));
            }
            return v.persistent();
        }
        // Strings, numbers, sets and any other value that is neither a Map nor a List pass through
        // unchanged.
        return value;
    }

    @Override
    public Object invoke(Object type, Object details) {
        return invokeStatic(type, details);
    }
}
