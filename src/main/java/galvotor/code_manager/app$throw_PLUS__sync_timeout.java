/*
 * Builds and throws the ExceptionInfo for a timeout while waiting on deploys. invokeStatic hands
 * off to error, which dereferences the deploys ref and fetches the deploys of deploy-ids through
 * get-deploys. It sorts them into unfinished, complete but unsynced, and failed groups, joins the
 * per-group messages after a head line and attaches a details map. throw+-wait-timeout reuses
 * error with wait set to true to add the unfinished group, while this sync variant passes false.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPending;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Throws the sync-timeout error: the deploys of deploy-ids that completed but are not synced to
 * every client (with those clients' errors), and those that failed.
 */
public final class app$throw_PLUS__sync_timeout extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.app", "get-deploys");
    public static final Var const__1 = RT.var("galvotor.code-manager.app", "build-unsynced-deploys");
    public static final Var const__2 = RT.var("galvotor.code-manager.app", "build-unsynced-message");
    public static final Var const__3 = RT.var("galvotor.code-manager.app", "build-errored-message");
    public static final Var const__4 = RT.var("clojure.core", "mapv");
    public static final Var const__5 = RT.var("galvotor.code-manager.core", "deploy->response");
    public static final Keyword const__6 = RT.keyword(null, "status");
    public static final Keyword const__7 = RT.keyword(null, "complete");
    public static final Keyword const__8 = RT.keyword(null, "failed");
    public static final Keyword const__9 = RT.keyword(null, "synced");
    public static final Keyword const__10 = RT.keyword(null, "kind");
    public static final Keyword const__11 = RT.keyword("galvotor.code-manager", "sync-timeout");
    public static final Keyword const__12 = RT.keyword(null, "msg");
    public static final Keyword const__13 = RT.keyword(null, "details");
    public static final Keyword const__14 = RT.keyword(null, "unsynced-deploys");
    public static final Keyword const__15 = RT.keyword(null, "errored-deploys");
    public static final Var const__16 = RT.var("galvotor.code-manager.app", "build-unfinish-message");
    public static final Keyword const__17 = RT.keyword(null, "unfinished-deploys");
    public static final Keyword const__18 = RT.keyword(null, "done");

    /** The deploys of ds with status status, and only those not yet synced when unsynced is true. */
    static PersistentVector select(Object ds, Keyword status, boolean unsynced) {
        PersistentVector found = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(ds); s != null; s = s.next()) {
            // A deploy counts as synced only when its :synced value is a realized pending, such as
            // a delivered promise. A missing or unrealized value leaves it in the unsynced list.
            Object synced = RT.get(s.first(), const__9);
            // Example: with unsynced true, a :complete deploy whose :synced promise is delivered
            // is dropped; with unsynced false, as used for :failed, the synced state is not
            // checked.
            if (Util.equiv(RT.get(s.first(), const__6), status)
                    && !(unsynced && synced instanceof IPending && ((IPending) synced).isRealized())) {
                found = found.cons(s.first());
            }
        }
        return found;
    }

    /** The timeout error of kind: head, then (when wait) the unfinished deploys, the unsynced and the failed ones (throw+-wait-timeout's too). */
    static ExceptionInfo error(Keyword kind, String head, boolean wait, Object deploys, Object deploy_ids, Object file_sync_clients, Object latest_sync_events) {
        Object ds = ((IFn) const__0.getRawRoot()).invoke(((IDeref) deploys).deref(), deploy_ids);
        IFn mapv = (IFn) const__4.getRawRoot();
        PersistentVector unfinished = PersistentVector.EMPTY;
        // The loop runs only when wait is true, so for the sync timeout unfinished stays empty and
        // no :unfinished-deploys entry is added.
        for (ISeq s = wait ? RT.seq(ds) : null; s != null; s = s.next()) {
            Object done = RT.get(s.first(), const__18);
            // A deploy is finished when its :done value is a realized pending, and nil or an
            // undelivered promise marks it unfinished.
            if (!(done instanceof IPending && ((IPending) done).isRealized())) {
                unfinished = unfinished.cons(s.first());
            }
        }
        PersistentVector unsynced = select(ds, const__7, true);
        PersistentVector errored = select(ds, const__8, false);
        // The parts are concatenated after the head in the order unfinished, unsynced, failed.
        // trim removes the trailing space the head leaves when the other parts add no text.
        String msg = (head + ((IFn) const__16.getRawRoot()).invoke(unfinished, deploy_ids) + ((IFn) const__2.getRawRoot()).invoke(unsynced, deploy_ids)
                + ((IFn) const__3.getRawRoot()).invoke(errored, deploy_ids)).trim();
        // Unsynced deploys carry their errored clients through build-unsynced-deploys, while
        // failed ones are only converted with deploy->response.
        IPersistentMap details = (IPersistentMap) RT.mapUniqueKeys(const__14, ((IFn) const__1.getRawRoot()).invoke(file_sync_clients, latest_sync_events, unsynced),
                const__15, mapv.invoke(const__5.getRawRoot(), errored));
        // The data map holds :kind, :msg (the same text as the exception message) and :details,
        // and details gains :unfinished-deploys only when wait is true.
        return new ExceptionInfo(msg, (IPersistentMap) RT.mapUniqueKeys(const__10, kind, const__12, msg, const__13,
                wait ? details.assoc(const__17, mapv.invoke(const__5.getRawRoot(), unfinished)) : details));
    }

    public static Object invokeStatic(Object sync_timeout, Object deploys, Object deploy_ids, Object file_sync_clients, Object latest_sync_events) {
        // Example: a sync-timeout of 30 gives the head "Timed out after 30 seconds waiting for
        // file sync. ", and wait false skips the unfinished scan.
        throw error(const__11, "Timed out after " + sync_timeout + " seconds waiting for file sync. ", false, deploys, deploy_ids,
                file_sync_clients, latest_sync_events);
    }

    @Override
    public Object invoke(Object sync_timeout, Object deploys, Object deploy_ids, Object file_sync_clients, Object latest_sync_events) {
        return invokeStatic(sync_timeout, deploys, deploy_ids, file_sync_clients, latest_sync_events);
    }
}
