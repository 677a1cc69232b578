/*
 * Defines the var run-pre-commit-hook-commands!, whose function encodes the status and config maps
 * as JSON once and runs each command in sequence with the same two strings. Each success is logged
 * at info level with the command's output. A failure propagates from run-pre-commit-hook-command!
 * as its exception, so later commands never run and nothing is logged for the failing one. The
 * function returns nil when every command succeeds.
 */
package galvotor.enterprise.file_sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * (defn run-pre-commit-hook-commands! [commands status config]): runs the hook commands in order; the first failure is thrown.
 */
public final class puppet_code_utils$fn__45477 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "run-pre-commit-hook-commands!");
    public static final IPersistentMap const__1 = RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "commands"), Symbol.intern(null, "status"), Symbol.intern(null, "config")))),
            RT.keyword(null, "doc"), "Runs each pre-commit hook command in turn with the JSON of status and config;\n  the first that fails stops the rest and the commit.",
            RT.keyword(null, "line"), 187, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
    public static final Var const__2 = RT.var("clojure.data.json", "write-str");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "run-pre-commit-hook-command!");
    public static final Var const__4 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__5 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__6 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__7 = RT.keyword(null, "info");

    public static final class run_pre_commit_hook_commands_BANG_ extends AFunction {
        public static Object invokeStatic(Object commands, Object status, Object config) {
            // Encoding before the loop means every command sees identical JSON, and an encoding
            // failure throws before any command starts.
            Object statusJson = ((IFn) const__2.getRawRoot()).invoke(status);
            Object configJson = ((IFn) const__2.getRawRoot()).invoke(config);
            // The logger comes from the current *logger-factory* binding, named after the
            // puppet-code-utils namespace, and is looked up once per call.
            Object logger = ((IFn) const__4.getRawRoot()).invoke(const__5.get(), "galvotor.enterprise.file-sync.puppet-code-utils");
            // RT.seq returns null for nil or an empty collection; in that case no command runs and
            // the function returns nil.
            for (ISeq s = RT.seq(commands); s != null; s = s.next()) {
                Object output = ((IFn) const__3.getRawRoot()).invoke(s.first(), statusJson, configJson);
                ((IFn) const__6.getRawRoot()).invoke(logger, const__7, null, "Pre-commit hook command '" + s.first() + "' succeeded: " + output);
            }
            return null;
        }

        @Override
        public Object invoke(Object commands, Object status, Object config) {
            return invokeStatic(commands, status, config);
        }
    }

    public static Object invokeStatic() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new run_pre_commit_hook_commands_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
