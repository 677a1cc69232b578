/*
 * Defines the var hook-command-error, whose function builds the ExceptionInfo for a failed hook
 * command but does not throw it; the runner of a single command throws what it returns. The
 * message names the command and exit code and ends with the output. The ex-data map keeps
 * :command, :exit-code and :output for callers that inspect it.
 */
package galvotor.enterprise.file_sync;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * (defn hook-command-error [command exit-code output]): the ex-info that stops the commit, saying why.
 */
public final class puppet_code_utils$fn__45417 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "hook-command-error");
    public static final IPersistentMap const__1 = RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "command"), Symbol.intern(null, "exit-code"), Symbol.intern(null, "output")))),
            RT.keyword(null, "doc"), "The exception that stops a commit when a pre-commit hook command fails; its\n  message carries the command's output.",
            RT.keyword(null, "line"), 172, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
    public static final Keyword const__2 = RT.keyword(null, "command");
    public static final Keyword const__3 = RT.keyword(null, "exit-code");
    public static final Keyword const__4 = RT.keyword(null, "output");

    public static final class hook_command_error extends AFunction {
        public static Object invokeStatic(Object command, Object exit_code, Object output) {
            // Only the message is trimmed; ex-data keeps output as given. Example: command
            // "check", exit code 2 and output "bad env\n" give the message "Pre-commit hook
            // command 'check' failed with exit code 2: bad env".
            return new ExceptionInfo("Pre-commit hook command '" + command + "' failed with exit code " + exit_code + ": "
                    + String.valueOf(output).trim(),
                    (IPersistentMap) RT.mapUniqueKeys(const__2, command, const__3, exit_code, const__4, output));
        }

        @Override
        public Object invoke(Object command, Object exit_code, Object output) {
            return invokeStatic(command, exit_code, output);
        }
    }

    public static Object invokeStatic() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new hook_command_error());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
