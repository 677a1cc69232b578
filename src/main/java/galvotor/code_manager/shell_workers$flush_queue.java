/*
 * Drains the worker-state queue in one atomic step, then marks every drained deploy as failed with
 * the shutdown error, so anything blocked on its done or synced promise is released. swap-vals!
 * replaces the queue with a fresh ordered map through set-queue and returns the state from before
 * the swap, so only jobs queued at that instant are failed here. Each job is updated in the
 * deploys store by its :id before its promises are delivered.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Empties the queue of worker-state and fails each deploy it held: the shutdown error is added,
 * the status set to :failed, and its done and synced promises delivered. Returns the flushed jobs.
 */
public final class shell_workers$flush_queue extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "swap-vals!");
    public static final Var const__1 = RT.var("galvotor.code-manager.worker-queue", "set-queue");
    public static final Var const__2 = RT.var("flatland.ordered.map", "ordered-map");
    public static final Keyword const__3 = RT.keyword(null, "queue");
    public static final Keyword const__4 = RT.keyword(null, "id");
    public static final Var const__5 = RT.var("galvotor.code-manager.deploys", "add-error");
    public static final Var const__6 = RT.var("galvotor.code-manager.shell-workers", "shutdown-error");
    public static final Var const__7 = RT.var("galvotor.code-manager.deploys", "assoc-in-deploy");
    public static final Keyword const__8 = RT.keyword(null, "status");
    public static final Keyword const__9 = RT.keyword(null, "failed");
    public static final Var const__10 = RT.var("galvotor.code-manager.deploys", "get-deploy");
    public static final Var const__11 = RT.var("galvotor.code-manager.deploys", "deliver-done!");
    public static final Var const__12 = RT.var("galvotor.code-manager.deploys", "deliver-synced!");
    public static final Var const__13 = RT.var("clojure.core", "vals");

    public static Object invokeStatic(Object worker_state, Object deploys) {
        // RT.first of swap-vals!'s [old new] pair is the state before the swap; taking it from the
        // same call means no job can slip in between reading and clearing the queue.
        Object old = RT.first(((IFn) const__0.getRawRoot()).invoke(worker_state, const__1.getRawRoot(), ((IFn) const__2.getRawRoot()).invoke()));
        // vals of the drained queue map gives the jobs in the ordered map's insertion order; an
        // empty or missing queue gives nil and the loop does nothing.
        Object jobs = ((IFn) const__13.getRawRoot()).invoke(RT.get(old, const__3));
        for (ISeq s = RT.seq(jobs); s != null; s = s.next()) {
            Object id = RT.get(s.first(), const__4);
            ((IFn) const__5.getRawRoot()).invoke(id, const__6.getRawRoot(), deploys);
            ((IFn) const__7.getRawRoot()).invoke(id, RT.vector(const__8), const__9, deploys);
            // The deploy is read back after the error and :failed status are written, so
            // deliver-done! and deliver-synced! receive the updated entry.
            Object deploy = ((IFn) const__10.getRawRoot()).invoke(deploys, id);
            ((IFn) const__11.getRawRoot()).invoke(deploy);
            ((IFn) const__12.getRawRoot()).invoke(deploy);
        }
        // Returns the flushed jobs rather than the deploys, or nil when nothing was queued.
        return jobs;
    }

    @Override
    public Object invoke(Object worker_state, Object deploys) {
        return invokeStatic(worker_state, deploys);
    }
}
