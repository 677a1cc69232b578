/*
 * Defines the var run-pre-commit-hook-command!, whose function runs one command as a child process
 * through clojure.java.shell/sh. A nonzero exit is turned into an exception from
 * hook-command-error. Standard output and standard error are joined into one string, which is
 * returned on success and carried in the exception on failure.
 */
package galvotor.enterprise.file_sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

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
    public static final Var const__3 = RT.var("clojure.java.shell", "sh");
    public static final Keyword const__4 = RT.keyword(null, "in");
    public static final Keyword const__5 = RT.keyword(null, "exit");
    public static final Keyword const__6 = RT.keyword(null, "out");
    public static final Keyword const__7 = RT.keyword(null, "err");

    public static final class run_pre_commit_hook_command_BANG_ extends AFunction {
        public static Object invokeStatic(Object command, Object status_json, Object config_json) {
            // sh passes the command and the config JSON as the process's arguments and writes the
            // :in text to its standard input. It waits for exit and returns a map with :exit, :out
            // and :err. The command string is the program itself, not a line for a shell.
            Object result = ((IFn) const__3.getRawRoot()).invoke(command, config_json, const__4, status_json);
            // Standard output comes first, then standard error, with nothing inserted between
            // them.
            String output = String.valueOf(RT.get(result, const__6)) + RT.get(result, const__7);
            long exit = ((Number) RT.get(result, const__5)).longValue();
            // Example: exit 1 with :out "" and :err "syntax error\n" throws with a message ending
            // "exit code 1: syntax error". Exit 0 returns the joined output.
            if (exit != 0) {
                // ExceptionInfo is a RuntimeException, so the cast holds and it can be thrown
                // without a throws clause.
                throw (RuntimeException) ((IFn) const__2.getRawRoot()).invoke(command, exit, output);
            }
            return output;
        }

        @Override
        public Object invoke(Object command, Object status_json, Object config_json) {
            return invokeStatic(command, status_json, config_json);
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
