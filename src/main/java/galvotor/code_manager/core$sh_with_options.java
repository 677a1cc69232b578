/*
 * Starts the command as a process, reads its stdout and stderr concurrently on daemon threads, and
 * writes the optional :stdin text before closing the process's input. It then waits, either
 * without limit or up to :timeout seconds. On normal completion it returns a numeric :exit-code
 * and both outputs. Start failure, timeout and interruption each return a map with a nil exit code
 * and an :error message instead of throwing.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs argv with a timeout (seconds), optionally sending stdin to it; returns {:exit-code :stdout
 * :stderr}, with an :error when it could not run or timed out.
 */
public final class core$sh_with_options extends AFunction {
    public static final Keyword timeout = RT.keyword(null, "timeout");
    public static final Keyword stdin = RT.keyword(null, "stdin");
    public static final Keyword exitCode = RT.keyword(null, "exit-code");
    public static final Keyword stdout = RT.keyword(null, "stdout");
    public static final Keyword stderr = RT.keyword(null, "stderr");
    public static final Keyword error = RT.keyword(null, "error");

    /** Reads in to its end on a thread of its own, so that neither output stream can block the command. */
    static CompletableFuture<String> read(InputStream in) {
        // An IOException yields an empty string instead of failing the future, so the joins below
        // do not throw for read errors.
        return CompletableFuture.supplyAsync(() -> {
            try {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                return "";
            }
        }, task -> {
            // Each read gets a new daemon thread, so blocking reads do not occupy common pool
            // threads and do not keep the JVM from exiting.
            Thread t = new Thread(task, "sh-with-options-reader");
            t.setDaemon(true);
            t.start();
        });
    }

    public static Object invokeStatic(Object argv, Object opts) {
        List<String> cmd = new ArrayList<>();
        // Each argv element is converted with String.valueOf, e.g. ["r10k" :x 2] becomes the
        // arguments r10k, :x and 2.
        for (ISeq s = RT.seq(argv); s != null; s = s.next()) cmd.add(String.valueOf(s.first()));
        Process p;
        try {
            p = new ProcessBuilder(cmd).start();
        } catch (IOException e) {
            return RT.mapUniqueKeys(exitCode, null, stdout, "", stderr, "", error, e.getMessage());
        }
        // Readers start before stdin is written, so a command that fills its output pipe while
        // input is still being written does not stall the writer.
        CompletableFuture<String> out = read(p.getInputStream());
        CompletableFuture<String> err = read(p.getErrorStream());
        // try-with-resources closes the process's input even when no :stdin is given, so the
        // command sees end of input.
        try (OutputStream in = p.getOutputStream()) {
            Object input = RT.get(opts, stdin);
            if (input != null) in.write(String.valueOf(input).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the command may exit without reading its input
        }
        Object limit = RT.get(opts, timeout);
        try {
            if (limit == null) {
                p.waitFor();
            } else if (!p.waitFor(((Number) limit).longValue(), TimeUnit.SECONDS)) {
                // Descendants are killed first, since killing only the parent could leave children
                // holding the output pipes open and block the joins below.
                p.descendants().forEach(ProcessHandle::destroyForcibly);
                // Waiting for exit after the forced kill lets the pipes close, so out.join and
                // err.join can finish.
                p.destroyForcibly().waitFor();
                return RT.mapUniqueKeys(exitCode, null, stdout, out.join(), stderr, err.join(), error,
                        "Command timed out after " + limit + " seconds: " + String.join(" ", cmd));
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored so callers still see the interruption; the outputs
            // are not joined on this path.
            p.destroyForcibly();
            Thread.currentThread().interrupt();
            return RT.mapUniqueKeys(exitCode, null, stdout, "", stderr, "", error, "Interrupted: " + String.join(" ", cmd));
        }
        // The process has exited on this path, so exitValue does not throw; each join waits for
        // its reader to reach end of stream.
        return RT.mapUniqueKeys(exitCode, (long) p.exitValue(), stdout, out.join(), stderr, err.join());
    }

    @Override
    public Object invoke(Object argv, Object opts) {
        return invokeStatic(argv, opts);
    }
}
