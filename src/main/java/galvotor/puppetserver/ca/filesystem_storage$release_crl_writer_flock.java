/*
 * Closing the FileChannel also frees the OS lock taken through it, so no separate release call is
 * needed; the result is always nil.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.nio.channels.FileChannel;

/**
 * Releases a lock from try-acquire-crl-writer-flock by closing its channel; nil is allowed.
 */
public final class filesystem_storage$release_crl_writer_flock extends AFunction {
    public static Object invokeStatic(Object ch) throws Exception {
        if (ch != null) {
            ((FileChannel) ch).close();
        }
        return null;
    }

    @Override
    public Object invoke(Object ch) {
        try {
            return invokeStatic(ch);
        } catch (Exception e) {
            // invoke cannot declare checked exceptions, so an IOException from close is rethrown
            // unchanged through sneakyThrow.
            throw Util.sneakyThrow(e);
        }
    }
}
