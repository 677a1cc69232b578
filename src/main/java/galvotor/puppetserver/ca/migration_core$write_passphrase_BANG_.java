/*
 * Stores a passphrase so that readers of path see either the old file or the complete new one,
 * never a partly written file.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.Util;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermissions;

/**
 * Writes passphrase to path through a 0600 temporary file moved over it in one step, creating the
 * parent directories.
 */
public final class migration_core$write_passphrase_BANG_ extends AFunction {
    public static Object invokeStatic(Object path, Object passphrase) throws Exception {
        Path target = Paths.get(path.toString()).toAbsolutePath();
        Files.createDirectories(target.getParent());
        // The temp file sits in the target's own directory because an atomic move needs both paths
        // on one file system, and it is owner read/write only from creation; for target ca.pass
        // its name looks like .ca.pass<random>.tmp.
        Path tmp = Files.createTempFile(target.getParent(), "." + target.getFileName(), ".tmp",
                PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rw-------")));
        try {
            Files.write(tmp, passphrase.toString().getBytes(StandardCharsets.UTF_8));
            // ATOMIC_MOVE makes the move throw AtomicMoveNotSupportedException on a file system
            // that cannot rename atomically, instead of copying.
            Files.move(tmp, target, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } finally {
            // After a successful move, tmp no longer exists, so this delete only removes a
            // leftover when the write or the move failed.
            Files.deleteIfExists(tmp);
        }
        return null;
    }

    @Override
    public Object invoke(Object path, Object passphrase) {
        try {
            return invokeStatic(path, passphrase);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
