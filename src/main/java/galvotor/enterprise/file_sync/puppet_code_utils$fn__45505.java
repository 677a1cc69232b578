/*
 * Defines the var puppet-code-pre-commit-hook, whose function closes over a command list and
 * returns a two-argument hook. Each call of the hook turns the repo's status and config into the
 * PuppetCodeStatus and PuppetCodeConfig. It then hands them, with the captured commands, to
 * run-pre-commit-hook-commands!.
 */
package galvotor.enterprise.file_sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * (defn puppet-code-pre-commit-hook [commands]): the hook function (fn [repo-status repo-config]) that runs the commands.
 */
public final class puppet_code_utils$fn__45505 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "puppet-code-pre-commit-hook");
    public static final IPersistentMap const__1 = RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "commands")))),
            RT.keyword(null, "doc"), "Returns the pre-commit hook of the puppet-code repo: given the repo's status and\n  config, it runs commands with the PuppetCodeStatus and PuppetCodeConfig.",
            RT.keyword(null, "line"), 197, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "run-pre-commit-hook-commands!");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "puppet-code-status");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "puppet-code-config");

    /**
     * The hook: runs the commands on the puppet-code status and config of one commit.
     */
    public static final class fn__45507 extends AFunction {
        /**
         * Set once at construction and final, so every call of this hook runs the same commands.
         */
        final Object commands;

        public fn__45507(Object commands) {
            this.commands = commands;
        }

        @Override
        public Object invoke(Object repo_status, Object repo_config) {
            // Java evaluates arguments left to right, so the status is built and validated, then
            // the config, before any command runs. A schema failure in either throws with no
            // command started. The result is whatever run-pre-commit-hook-commands! returns.
            return ((IFn) const__2.getRawRoot()).invoke(commands,
                    ((IFn) const__3.getRawRoot()).invoke(repo_status, repo_config),
                    ((IFn) const__4.getRawRoot()).invoke(repo_config));
        }
    }

    public static final class puppet_code_pre_commit_hook extends AFunction {
        public static Object invokeStatic(Object commands) {
            // Each call makes a new hook object, so hooks made from different command lists stay
            // independent.
            return new fn__45507(commands);
        }

        @Override
        public Object invoke(Object commands) {
            return invokeStatic(commands);
        }
    }

    public static Object invokeStatic() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new puppet_code_pre_commit_hook());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
