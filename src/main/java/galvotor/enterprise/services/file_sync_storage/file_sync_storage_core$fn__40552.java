/*
 * Installs client-status-channel!, which gives a caller a client status channel and registers it
 * in the context. The nested function makes the channel through chan-with-sliding-buffer and
 * stores it under id in the :client-status-channels atom built by initialize-storage-service!.
 * That atom is where stop-storage-service! later finds the channels to close.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines client-status-channel! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40552 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "client-status-channel!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "id")), Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "id"), Symbol.intern(null, "buffer-size"))})), RT.keyword(null, "doc"), "Returns a new core.async channel on which a ClientStatusEvent is put whenever a client's status\n  changes. It uses a sliding buffer of buffer-size (default 1000), so the oldest events are dropped\n  when it is full; id names it in log messages.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new client_status_channel_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Returns a new core.async channel on which a ClientStatusEvent is put whenever a client's status
     * changes. It uses a sliding buffer of buffer-size (default 1000), so the oldest events are dropped
     * when it is full; id names it in log messages.
     */
    public static final class client_status_channel_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "chan-with-sliding-buffer");
        public static final Keyword const__3 = RT.keyword(null, "client-status-channels");
        public static final Var const__4 = RT.var("clojure.core", "assoc");

        public static Object invokeStatic(Object context, Object id) {
            // The two-argument form only supplies 1000L as the buffer size; both forms then share
            // the three-argument body.
            return invokeStatic(context, id, 1000L);
        }

        public static Object invokeStatic(Object context, Object id, Object buffer_size) {
            // The channel is created before it is registered, and swap! applies assoc atomically,
            // so concurrent calls with distinct ids all land in the map. A second call with an id
            // already present replaces the earlier channel, which then stays open when
            // stop-storage-service! closes the map's values. A context without
            // :client-status-channels makes the swap! call throw a NullPointerException.
            Object channel = ((IFn) const__2.getRawRoot()).invoke(buffer_size);
            ((Atom) RT.get(context, const__3)).swap((IFn) const__4.getRawRoot(), id, channel);
            return channel;
        }

        @Override
        public Object invoke(Object context, Object id) {
            return invokeStatic(context, id);
        }

        @Override
        public Object invoke(Object context, Object id, Object buffer_size) {
            return invokeStatic(context, id, buffer_size);
        }
    }
}
