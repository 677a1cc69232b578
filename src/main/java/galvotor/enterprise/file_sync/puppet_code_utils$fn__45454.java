package galvotor.enterprise.file_sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import java.util.Arrays;

/**
 * (defn run-pre-commit-hook-command! [command status-json config-json]): runs one hook command; throws when it fails.
 */
public final class puppet_code_utils$fn__45454 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "run-pre-commit-hook-command!");
    public static final IPersistentMap const__1 = RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "command"), Symbol.intern(null, "status-json"), Symbol.intern(null, "config-json")))),
            RT.keyword(null, "doc"), "Runs one pre-commit hook command with the config JSON as its argument and the\n  status JSON on its standard input. Returns its output; throws when it exits\n  with an error.",
            RT.keyword(null, "line"), 179, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "hook-command-error");

    public static final class run_pre_commit_hook_command_BANG_ extends AFunction {
        @Override
        public Object invoke(Object command, Object status_json, Object config_json) {
            try {
                Process process = new ProcessBuilder(String.valueOf(command), String.valueOf(config_json))
                        .redirectErrorStream(true).start();
                byte[] input = String.valueOf(status_json).getBytes(StandardCharsets.UTF_8);
                // Written from another thread, so a command that does not read its input cannot block us.
                Thread writer = new Thread(() -> {
                    try (OutputStream in = process.getOutputStream()) {
                        in.write(input);
                    } catch (IOException ignored) {
                        // The command exited without reading all of its input.
                    }
                });
                writer.start();
                String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                int exit = process.waitFor();
                writer.join();
                if (exit != 0) {
                    throw (Throwable) ((IFn) const__2.getRawRoot()).invoke(command, (long) exit, output);
                }
                return output;
            } catch (Throwable t) {
                throw Util.sneakyThrow(t);
            }
        }
    }

    public static Object invokeStatic() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new run_pre_commit_hook_command_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
