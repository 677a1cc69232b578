/*
 * Runs on the worker's shutdown path to deliver what is still queued. drainTo empties the queue
 * into a list in one call, and partition-all cuts that list into chunks handed to process-batch in
 * order.
 */
package galvotor.rbac_client.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Drains what is left in the queue without blocking and processes it in max-batch-size chunks;
 * returns the number of bundles drained.
 */
public final class activity$drain_remaining extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "partition-all");
    public static final Var const__1 = RT.var("galvotor.rbac-client.services.activity", "process-batch");

    public static Object invokeStatic(Object context, Object queue, Object max_batch_size) {
        ArrayList remaining = new ArrayList();
        ((LinkedBlockingQueue) queue).drainTo(remaining);
        // E.g. 250 bundles with max-batch-size 100 give chunks of 100, 100 and 50; an empty queue
        // gives no chunks and returns 0.
        Object chunks = ((IFn) const__0.getRawRoot()).invoke(max_batch_size, remaining);
        for (ISeq s = RT.seq(chunks); s != null; s = s.next()) {
            ((IFn) const__1.getRawRoot()).invoke(context, s.first());
        }
        // It counts bundles taken, not bundles posted.
        return (long) remaining.size();
    }

    @Override
    public Object invoke(Object context, Object queue, Object max_batch_size) {
        return invokeStatic(context, queue, max_batch_size);
    }
}
