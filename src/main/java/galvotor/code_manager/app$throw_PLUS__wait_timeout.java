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
import clojure.lang.Var;

/**
 * Throws the wait-timeout error: the deploys of deploy-ids that did not finish, those that
 * completed but are not synced, and those that failed.
 */
public final class app$throw_PLUS__wait_timeout extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.app", "get-deploys");
    public static final Var const__1 = RT.var("galvotor.code-manager.app", "build-unsynced-deploys");
    public static final Var const__2 = RT.var("galvotor.code-manager.app", "build-unsynced-message");
    public static final Var const__3 = RT.var("galvotor.code-manager.app", "build-errored-message");
    public static final Var const__4 = RT.var("galvotor.code-manager.app", "build-unfinish-message");
    public static final Var const__5 = RT.var("clojure.core", "mapv");
    public static final Var const__6 = RT.var("galvotor.code-manager.core", "deploy->response");
    public static final Keyword const__7 = RT.keyword(null, "complete");
    public static final Keyword const__8 = RT.keyword(null, "failed");
    public static final Keyword const__9 = RT.keyword(null, "done");
    public static final Keyword const__10 = RT.keyword(null, "kind");
    public static final Keyword const__11 = RT.keyword("galvotor.code-manager", "wait-timeout");
    public static final Keyword const__12 = RT.keyword(null, "msg");
    public static final Keyword const__13 = RT.keyword(null, "details");
    public static final Keyword const__14 = RT.keyword(null, "unfinished-deploys");
    public static final Keyword const__15 = RT.keyword(null, "unsynced-deploys");
    public static final Keyword const__16 = RT.keyword(null, "errored-deploys");

    public static Object invokeStatic(Object wait_timeout, Object deploys, Object deploy_ids, Object file_sync_clients, Object latest_sync_events) {
        Object ds = ((IFn) const__0.getRawRoot()).invoke(deploys instanceof IDeref ? ((IDeref) deploys).deref() : deploys, deploy_ids);
        PersistentVector unfinished = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(ds); s != null; s = s.next()) {
            Object done = RT.get(s.first(), const__9);
            if (!(done instanceof IPending && ((IPending) done).isRealized())) {
                unfinished = unfinished.cons(s.first());
            }
        }
        PersistentVector unsynced = app$throw_PLUS__sync_timeout.select(ds, const__7, true);
        PersistentVector errored = app$throw_PLUS__sync_timeout.select(ds, const__8, false);
        String msg = ("Timed out after " + wait_timeout + " seconds waiting for the deploys. "
                + ((IFn) const__4.getRawRoot()).invoke(unfinished, deploy_ids) + ((IFn) const__2.getRawRoot()).invoke(unsynced, deploy_ids)
                + ((IFn) const__3.getRawRoot()).invoke(errored, deploy_ids)).trim();
        throw new ExceptionInfo(msg, (IPersistentMap) RT.mapUniqueKeys(const__10, const__11, const__12, msg, const__13, RT.mapUniqueKeys(
                const__14, ((IFn) const__5.getRawRoot()).invoke(const__6.getRawRoot(), unfinished),
                const__15, ((IFn) const__1.getRawRoot()).invoke(file_sync_clients, latest_sync_events, unsynced),
                const__16, ((IFn) const__5.getRawRoot()).invoke(const__6.getRawRoot(), errored))));
    }

    @Override
    public Object invoke(Object wait_timeout, Object deploys, Object deploy_ids, Object file_sync_clients, Object latest_sync_events) {
        return invokeStatic(wait_timeout, deploys, deploy_ids, file_sync_clients, latest_sync_events);
    }
}
