/*
 * Waits in two rounds for queued deploy jobs: first until each job is done, then until each
 * completed deploy is synced. When a round fails, its timeout goes to throw+-wait-timeout or
 * throw+-sync-timeout. Each round shares one start time across all its jobs, so a waiter that
 * counts down from that start, as wait-for-job-done does, bounds the whole round rather than each
 * job. After the waits, the deploys are read from the deploys reference and mapped through
 * deploy->response into a 200 response.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Waits for the queued jobs to finish (wait-timeout) and the successful ones to sync (sync-timeout),
 * throwing the matching timeout error; returns a 200 response with every deploy's response map.
 */
public final class app$wait_for_deploys extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.app", "wait-for-job-done");
    public static final Var const__1 = RT.var("galvotor.code-manager.app", "wait-for-successful-job-synced");
    public static final Var const__2 = RT.var("galvotor.code-manager.app", "throw+-wait-timeout");
    public static final Var const__3 = RT.var("galvotor.code-manager.app", "throw+-sync-timeout");
    public static final Var const__4 = RT.var("galvotor.code-manager.app", "get-deploys");
    public static final Var const__5 = RT.var("clojure.core", "mapv");
    public static final Var const__6 = RT.var("galvotor.code-manager.core", "deploy->response");
    public static final Keyword const__7 = RT.keyword(null, "id");
    public static final Keyword const__8 = RT.keyword(null, "status");
    public static final Keyword const__9 = RT.keyword(null, "complete");
    public static final Keyword const__10 = RT.keyword(null, "body");

    public static Object invokeStatic(Object queued_jobs, Object wait_timeout, Object sync_timeout, Object deploys, Object file_sync_clients, Object latest_sync_events, Object metrics) {
        Object start = System.currentTimeMillis();
        PersistentVector ids = PersistentVector.EMPTY;
        boolean done = true;
        // ids keeps the queued jobs in order, since vector cons appends at the end.
        for (ISeq s = RT.seq(queued_jobs); s != null; s = s.next()) {
            ids = ids.cons(RT.get(s.first(), const__7));
            // The wait call comes before && done, so every job is still waited on and timed after
            // one has timed out. With a 10-second wait-timeout and a first job taking 7 seconds,
            // the second can wait only about 3.
            done = RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(start, wait_timeout, metrics, s.first())) && done;
        }
        if (!done) {
            ((IFn) const__2.getRawRoot()).invoke(wait_timeout, deploys, ids, file_sync_clients, latest_sync_events);
        }
        Object syncStart = System.currentTimeMillis();
        boolean synced = true;
        // Only deploys whose status is :complete are waited on for sync; the others are skipped
        // and leave synced unchanged.
        for (ISeq s = RT.seq(((IFn) const__4.getRawRoot()).invoke(((IDeref) deploys).deref(), ids)); s != null; s = s.next()) {
            if (Util.equiv(RT.get(s.first(), const__8), const__9)) {
                synced = RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(syncStart, sync_timeout, metrics, s.first())) && synced;
            }
        }
        if (!synced) {
            ((IFn) const__3.getRawRoot()).invoke(sync_timeout, deploys, ids, file_sync_clients, latest_sync_events);
        }
        // The deploys are read again after the sync wait, so the responses show their latest
        // state. With no queued jobs, both rounds pass and get-deploys is asked for an empty id
        // vector.
        Object ds = ((IFn) const__4.getRawRoot()).invoke(((IDeref) deploys).deref(), ids);
        return RT.mapUniqueKeys(const__8, 200L, const__10, ((IFn) const__5.getRawRoot()).invoke(const__6.getRawRoot(), ds));
    }

    @Override
    public Object invoke(Object queued_jobs, Object wait_timeout, Object sync_timeout, Object deploys, Object file_sync_clients, Object latest_sync_events, Object metrics) {
        return invokeStatic(queued_jobs, wait_timeout, sync_timeout, deploys, file_sync_clients, latest_sync_events, metrics);
    }
}
