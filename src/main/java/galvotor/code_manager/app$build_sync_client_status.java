/*
 * Picks out the file sync clients that are not in synced-clients and whose latest sync event
 * reports an error. It dereferences the two references once, then walks the client sequence, looks
 * up each client's event in the event map and collects client to event pairs into a map.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Util;

/**
 * The latest event of each client that has not synced (not in synced-clients) when that event is
 * an error, as a map of client to event.
 */
public final class app$build_sync_client_status extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "status");
    public static final Keyword const__1 = RT.keyword(null, "error");

    public static Object invokeStatic(Object file_sync_clients, Object latest_sync_events, Object synced_clients) {
        Object clients = ((IDeref) file_sync_clients).deref();
        Object events = ((IDeref) latest_sync_events).deref();
        Object result = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(clients); s != null; s = s.next()) {
            Object client = s.first();
            Object event = RT.get(events, client);
            Object status = RT.get(event, const__0);
            // A client counts as errored when its event's :status is the keyword :error or the
            // string "error", or when the event has a non-nil :error entry. For example, an
            // unsynced client with event {:status :ok :error "x"} is kept, while a client with no
            // event gives nil for both and is skipped.
            if (!RT.booleanCast(RT.contains(synced_clients, client))
                    && (Util.equiv(status, const__1) || Util.equiv(status, "error") || RT.get(event, const__1) != null)) {
                result = RT.assoc(result, client, event);
            }
        }
        return result;
    }

    @Override
    public Object invoke(Object file_sync_clients, Object latest_sync_events, Object synced_clients) {
        return invokeStatic(file_sync_clients, latest_sync_events, synced_clients);
    }
}
