package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.nio.channels.FileChannel;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * Takes an exclusive OS lock on the sentinel at lock-path (created when missing) and returns the
 * FileChannel holding it, or nil when another holder has it.
 */
public final class filesystem_storage$try_acquire_crl_writer_flock extends AFunction {
    public static Object invokeStatic(Object lock_path) throws Exception {
        FileChannel ch = FileChannel.open(Paths.get(lock_path.toString()), StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        try {
            // tryLock returns null instead of blocking when another process holds the lock. On
            // success the open channel belongs to the caller, who must release it.
            if (ch.tryLock() != null) {
                return ch;
            }
        } catch (OverlappingFileLockException e) {
            // Another channel of this JVM holds it.
        } catch (Exception e) {
            // Any other failure closes the channel before rethrowing, so a failed attempt leaves
            // no open handle.
            ch.close();
            throw e;
        }
        // Reached when the lock is held by another process or by this JVM. The channel is closed
        // and nil means not acquired.
        ch.close();
        return null;
    }

    @Override
    public Object invoke(Object lock_path) {
        try {
            return invokeStatic(lock_path);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
