/*
 * Defines the var add-puppet-code-pre-commit-hook!, whose function registers the puppet-code hook
 * through the file-sync-storage protocol when hook commands are configured. It reads the commands
 * first and returns nil when there are none, so the repo id setting is required only once commands
 * exist. Otherwise it resolves the repo id, calls puppet-code-repo-config with config and that id,
 * builds the hook from the commands and adds it for the repo.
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
 * (defn add-puppet-code-pre-commit-hook! [storage-service config]): registers the hook for the puppet-code repo when commands are set.
 */
public final class puppet_code_utils$fn__45536 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "add-puppet-code-pre-commit-hook!");
    public static final IPersistentMap const__1 = RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "storage-service"), Symbol.intern(null, "config")))),
            RT.keyword(null, "doc"), "When pre-commit hook commands are configured, registers the puppet-code pre-commit\n  hook with storage-service for the repo named by `pe-puppetserver.puppet-code-repo`.",
            RT.keyword(null, "line"), 206, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "pre-commit-hook-commands");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "puppet-code-repo-id");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "puppet-code-repo-config");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.protocols.file-sync-storage", "add-pre-commit-hook");
    public static final Var const__6 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "puppet-code-pre-commit-hook");

    public static final class add_puppet_code_pre_commit_hook_BANG_ extends AFunction {
        public static Object invokeStatic(Object storage_service, Object config) {
            Object commands = ((IFn) const__2.getRawRoot()).invoke(config);
            // An empty vector, which is what pre-commit-hook-commands returns for a missing
            // setting, yields a null seq. Nothing is then registered and no repo setting is
            // checked.
            if (RT.seq(commands) == null) {
                return null;
            }
            // puppet-code-repo-id throws an ExceptionInfo when pe-puppetserver.puppet-code-repo is
            // unset, so registration stops before the hook is built.
            Object repoId = ((IFn) const__3.getRawRoot()).invoke(config);
            ((IFn) const__4.getRawRoot()).invoke(config, repoId);
            // The repo is named by a keyword built from the id's string form; for example,
            // "puppet-code" becomes :puppet-code. The result of add-pre-commit-hook is returned to
            // the caller.
            return ((IFn) const__5.getRawRoot()).invoke(storage_service,
                    ((IFn) const__6.getRawRoot()).invoke(commands), RT.keyword(null, String.valueOf(repoId)));
        }

        @Override
        public Object invoke(Object storage_service, Object config) {
            return invokeStatic(storage_service, config);
        }
    }

    public static Object invokeStatic() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new add_puppet_code_pre_commit_hook_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
