/*
 * Warns when a client status channel's buffer is at least 90% full. It reads the buffer and its
 * capacity off the channel by field name through Reflector, and returns true when it warned, nil
 * otherwise.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Reflector;
import clojure.lang.Var;

/**
 * Logs a warning if channel the number of values in channel is 90% or more that its total capacity.
 */
public final class file_sync_storage_core$log_if_channel_is_nearly_full_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__1 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__2 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__3 = RT.keyword(null, "warn");

    public static Object invokeStatic(Object id, Object channel) {
        Object buffer = Reflector.getInstanceField(channel, "buf");
        long size = RT.count(buffer);
        long capacity = ((Number) Reflector.getInstanceField(buffer, "n")).longValue();
        // Comparing integers instead of a ratio avoids division and rounding. With capacity 1000
        // the warning starts at 900 events, and with capacity 0 even an empty buffer meets the
        // test.
        if (size * 10 >= capacity * 9) {
            Object logger = ((IFn) const__0.getRawRoot()).invoke(const__1.get(), "galvotor.enterprise.services.file-sync-storage.file-sync-storage-core");
            ((IFn) const__2.getRawRoot()).invoke(logger, const__3, null,
                    "Client status channel " + id + " is nearly full (" + size + " of " + capacity + " events); its oldest events are dropped once it is full");
            return Boolean.TRUE;
        }
        return null;
    }

    @Override
    public Object invoke(Object id, Object channel) {
        return invokeStatic(id, channel);
    }
}
