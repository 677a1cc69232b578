/*
 * Broadcasts a client status event to every channel held in the context's :client-status-channels
 * atom, then checks each channel's fill level. The atom's map is read once per call, so the loop
 * works on that snapshot. Channels registered while it runs are not sent this event.
 * record-client-checkin! calls this when a client's state changed.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines notify-client-status-channels! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40201 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "notify-client-status-channels!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "event"))})), RT.keyword(null, "doc"), "Puts a ClientStatusEvent on every client status channel, warning about channels that are nearly full.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new notify_client_status_channels_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Puts a ClientStatusEvent on every client status channel, warning about channels that are nearly full.
     */
    public static final class notify_client_status_channels_BANG_ extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "client-status-channels");
        public static final Var const__3 = RT.var("clojure.core.async", "put!");
        public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "log-if-channel-is-nearly-full!");

        public static Object invokeStatic(Object context, Object event) {
            // A null or empty map gives a null seq, so the loop body never runs and nothing is
            // sent.
            for (ISeq s = RT.seq(((Atom) RT.get(context, const__2)).deref()); s != null; s = s.next()) {
                // Each entry pairs a key, passed on to the logging call, with the channel as its
                // value.
                IMapEntry e = (IMapEntry) s.first();
                ((IFn) const__3.getRawRoot()).invoke(e.val(), event);
                ((IFn) const__4.getRawRoot()).invoke(e.key(), e.val());
            }
            // Returns null whatever the channels did with the event.
            return null;
        }

        @Override
        public Object invoke(Object context, Object event) {
            return invokeStatic(context, event);
        }
    }
}
