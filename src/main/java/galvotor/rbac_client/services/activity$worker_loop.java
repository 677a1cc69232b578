/*
 * Owns the consuming side of the queue: drain-batch blocks for a batch, process-batch posts it,
 * and the loop leaves only through a Throwable. An InterruptedException, as stop sends, leads to a
 * final drain-remaining pass. Any other Throwable ends the thread without draining, leaving
 * bundles in the queue.
 */
package galvotor.rbac_client.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The delivery thread's loop: takes a batch, posts its groups, and repeats until interrupted;
 * then drains what is still queued. Start, shutdown and exit are logged at INFO, any other exit
 * at ERROR.
 */
public final class activity$worker_loop extends AFunction {
    public static final Var const__0 = RT.var("galvotor.rbac-client.services.activity", "drain-batch");
    public static final Var const__1 = RT.var("galvotor.rbac-client.services.activity", "process-batch");
    public static final Var const__2 = RT.var("galvotor.rbac-client.services.activity", "drain-remaining");
    public static final Var const__3 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__4 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__5 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__6 = RT.keyword(null, "info");
    public static final Keyword const__7 = RT.keyword(null, "error");

    public static Object invokeStatic(Object context, Object queue, Object max_batch_size) {
        // The logger and the log function are fetched once when the thread starts and reused for
        // every message.
        Object logger = ((IFn) const__3.getRawRoot()).invoke(const__4.get(), "galvotor.rbac-client.services.activity");
        IFn log = (IFn) const__5.getRawRoot();
        log.invoke(logger, const__6, null, "Activity reporting worker started");
        try {
            while (true) {
                Object batch = ((IFn) const__0.getRawRoot()).invoke(queue, max_batch_size);
                ((IFn) const__1.getRawRoot()).invoke(context, batch);
            }
        } catch (Throwable t) {
            if (!(t instanceof InterruptedException)) {
                log.invoke(logger, const__7, t, "Activity reporting worker exited unexpectedly;"
                        + " later activity events will not be delivered");
                return null;
            }
        }
        LinkedBlockingQueue q = (LinkedBlockingQueue) queue;
        // The size is read before draining and again after, so bundles reported after drainTo show
        // up as left undelivered; e.g. 120 queued and 3 arriving after drainTo give drained 120, 3
        // left.
        log.invoke(logger, const__6, null, "Activity reporting worker asked to shut down; delivering "
                + q.size() + " queued activity bundle(s)");
        // If drain-remaining itself throws, the exception ends the thread and the final log line
        // is not written.
        Object drained = ((IFn) const__2.getRawRoot()).invoke(context, queue, max_batch_size);
        log.invoke(logger, const__6, null, "Activity reporting worker exited: drained " + drained
                + " activity bundle(s), " + q.size() + " left undelivered");
        return null;
    }

    @Override
    public Object invoke(Object context, Object queue, Object max_batch_size) {
        return invokeStatic(context, queue, max_batch_size);
    }
}
