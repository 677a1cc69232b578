/*
 * Wraps a core.async sliding buffer of buffer_size in a new channel.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Returns a core.async channel using a sliding buffer of the given size.
 */
public final class file_sync_storage_core$chan_with_sliding_buffer extends AFunction {
    public static final Var const__0 = RT.var("clojure.core.async", "chan");
    public static final Var const__1 = RT.var("clojure.core.async", "sliding-buffer");

    public static Object invokeStatic(Object buffer_size) {
        // With a sliding buffer, a put on a full channel still succeeds and the oldest buffered
        // value is dropped, so producers do not block.
        return ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(buffer_size));
    }

    @Override
    public Object invoke(Object buffer_size) {
        return invokeStatic(buffer_size);
    }
}
