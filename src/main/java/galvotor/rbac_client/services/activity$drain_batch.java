package galvotor.rbac_client.services;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Blocks for the head bundle of the queue, then drains up to max-batch-size - 1 more without
 * blocking; returns them as a vector, head first.
 */
public final class activity$drain_batch extends AFunction {
    public static Object invokeStatic(Object queue, Object max_batch_size) {
        LinkedBlockingQueue q = (LinkedBlockingQueue) queue;
        ArrayList batch = new ArrayList();
        try {
            // take blocks until a bundle arrives. An interrupt here is rethrown unchecked so the
            // worker loop can see it as the shutdown signal.
            batch.add(q.take());
        } catch (InterruptedException e) {
            throw Util.sneakyThrow(e);
        }
        // The minus one allows for the head already in the batch, so a size of 100 drains at most
        // 99 more. A size of 1 or less drains none.
        q.drainTo(batch, RT.intCast(max_batch_size) - 1);
        return PersistentVector.create(batch);
    }

    @Override
    public Object invoke(Object queue, Object max_batch_size) {
        return invokeStatic(queue, max_batch_size);
    }
}
