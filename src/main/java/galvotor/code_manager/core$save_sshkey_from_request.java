/*
 * Gets the ssh subdirectory from config's ensure-dir and creates a uniquely named .pem file in it,
 * with owner read-write permission set at creation. It writes the key text as UTF-8 and returns
 * the file's path string.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;

/**
 * Saves the ssh key sent with a deploy request, readable by its owner only, under the data
 * directory's ssh dir; returns its path.
 */
public final class core$save_sshkey_from_request extends AFunction {
    public static final Var ensureDir = RT.var("galvotor.code-manager.config", "ensure-dir");

    public static Object invokeStatic(Object runtime_cfg, Object sshkey) {
        File dir = new File((String) ((IFn) ensureDir.getRawRoot()).invoke(runtime_cfg, "ssh"));
        try {
            // createTempFile creates a new file with a fresh name on each call, so requests do not
            // overwrite each other's keys. The permission attribute is applied as part of
            // creation, and creation throws on file systems without POSIX attributes.
            File key = Files.createTempFile(dir.toPath(), "sshkey", ".pem",
                    PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rw-------"))).toFile();
            Files.write(key.toPath(), ((String) sshkey).getBytes(StandardCharsets.UTF_8));
            return key.getPath();
        } catch (IOException e) {
            // I/O failures are rethrown wrapped in a RuntimeException, with the IOException as its
            // cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object invoke(Object runtime_cfg, Object sshkey) {
        return invokeStatic(runtime_cfg, sshkey);
    }
}
