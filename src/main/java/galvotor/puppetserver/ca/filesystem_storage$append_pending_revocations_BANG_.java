/*
 * Formats every revocation with format-pending-line before taking the lock. It then appends the
 * text through an APPEND channel and forces it to disk before unlocking. The lock is the shared
 * pending-log-lock var, taken with a bounded wait, and a timeout throws ex-info carrying :kind
 * :pending-log-lock-timeout and :timeout-ms. When this call creates the log, force-parent-dir!
 * runs on its path after the data has been forced.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.FileAttribute;
import java.util.EnumSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Appends one line per revocation {:certname :serial :revoked-at} to the pending log and fsyncs it,
 * under pending-log-lock (with-pending-log-lock); empty input touches nothing.
 */
public final class filesystem_storage$append_pending_revocations_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "format-pending-line");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "pending-log-lock");
    public static final Var const__2 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "default-pending-log-lock-timeout-ms");
    public static final Var const__3 = RT.var("clojure.core", "ex-info");
    public static final Keyword const__4 = RT.keyword(null, "kind");
    public static final Keyword const__5 = RT.keyword(null, "pending-log-lock-timeout");
    public static final Keyword const__6 = RT.keyword(null, "timeout-ms");
    public static final Var const__7 = RT.var("galvotor.kitchensink.file", "perms->attribute");
    public static final Var const__8 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "pending-log-permissions");
    public static final Var const__9 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "force-parent-dir!");

    public static Object invokeStatic(Object log_path, Object revocations) throws Exception {
        StringBuilder lines = new StringBuilder();
        // Formatting happens outside the lock, so slow formatting doesn't lengthen the time other
        // appenders wait.
        for (ISeq s = RT.seq(revocations); s != null; s = s.next()) {
            lines.append(((IFn) const__0.getRawRoot()).invoke(s.first()));
        }
        // Zero characters here means nil input, an empty collection or all-empty lines. In those
        // cases neither the lock nor the file is touched.
        if (lines.length() == 0) {
            return null;
        }
        ReentrantLock lock = (ReentrantLock) const__1.getRawRoot();
        long timeout = RT.longCast(const__2.getRawRoot());
        // A false return throws before the try block, so the finally never unlocks a lock this
        // call doesn't hold.
        if (!lock.tryLock(timeout, TimeUnit.MILLISECONDS)) {
            throw (RuntimeException) ((IFn) const__3.getRawRoot()).invoke(
                    "Timed out after " + timeout + " ms waiting for the pending-revocations log lock",
                    RT.map(const__4, const__5, const__6, timeout));
        }
        try {
            Path path = Paths.get(log_path.toString());
            // Existence is checked before CREATE opens the file, while the lock is held. created
            // is therefore true only if no other appender holding this lock made the file in
            // between.
            boolean created = !Files.exists(path);
            // FileChannel.open applies these attributes only when it creates the file, so an
            // existing log keeps its current mode.
            FileAttribute<?> perms = (FileAttribute<?>) ((IFn) const__7.getRawRoot()).invoke(const__8.getRawRoot());
            try (FileChannel ch = FileChannel.open(path, EnumSet.of(StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.APPEND), perms)) {
                ByteBuffer bytes = ByteBuffer.wrap(lines.toString().getBytes(StandardCharsets.UTF_8));
                // One write call may transfer fewer bytes than remain, so the loop repeats until
                // the buffer is drained.
                while (bytes.hasRemaining()) {
                    ch.write(bytes);
                }
                // force(true) flushes both content and metadata, and it does so before the lock is
                // released.
                ch.force(true);
            }
            // force-parent-dir! runs only for a file this call created, and only after the channel
            // has been forced and closed.
            if (created) {
                ((IFn) const__9.getRawRoot()).invoke(path);
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Object invoke(Object log_path, Object revocations) {
        try {
            return invokeStatic(log_path, revocations);
        } catch (Exception e) {
            // Checked exceptions, including an InterruptedException from tryLock, are rethrown
            // unwrapped.
            throw Util.sneakyThrow(e);
        }
    }
}
