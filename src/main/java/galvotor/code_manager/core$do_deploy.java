/*
 * Executes one r10k run for a deploy. It picks the config path by deploy type, saves a request ssh
 * key to a file when one is given, builds the command with deploy-cmd and runs it through
 * sh-with-options with the deploy timeout. The output is logged and returned with :error set from
 * r10k-output->deploy-failure. Any saved key file is deleted afterwards, whether the run returned
 * or threw.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;

/**
 * Runs r10k with args on the deploy's r10k config (the environments' or the project's), the
 * credentials' options and the deploy timeout; returns r10k's output with :error (nil on success).
 */
public final class core$do_deploy extends AFunction {
    public static final Var saveKey = RT.var("galvotor.code-manager.core", "save-sshkey-from-request");
    public static final Var deployCmd = RT.var("galvotor.code-manager.core", "deploy-cmd");
    public static final Var sh = RT.var("galvotor.code-manager.core", "sh-with-options");
    public static final Var logOutput = RT.var("galvotor.code-manager.core", "log-r10k-output");
    public static final Var failure = RT.var("galvotor.code-manager.core", "r10k-output->deploy-failure");
    public static final Var envConfigPath = RT.var("galvotor.code-manager.config", "r10k-config-path");
    public static final Var projectConfigPath = RT.var("galvotor.code-manager.config", "project-config-path");
    public static final Keyword correctedName = RT.keyword(null, "corrected-name");
    public static final Keyword type = RT.keyword(null, "type");
    public static final Keyword project = RT.keyword(null, "project");
    public static final Keyword sshkey = RT.keyword(null, "sshkey");
    public static final Keyword timeouts = RT.keyword(null, "timeouts");
    public static final Keyword deploy_ = RT.keyword(null, "deploy");
    public static final Keyword timeout = RT.keyword(null, "timeout");
    public static final Keyword error = RT.keyword(null, "error");

    public static Object invokeStatic(Object deploy, Object runtime_cfg, Object args) {
        // The three-argument form passes nil credentials, so no key is saved.
        return invokeStatic(deploy, runtime_cfg, args, null);
    }

    public static Object invokeStatic(Object deploy, Object runtime_cfg, Object args, Object credentials) {
        Object name = RT.get(deploy, correctedName);
        // Projects get a per-name config from project-config-path; any other type uses the single
        // r10k-config-path of the runtime config.
        Object r10kConfig = project.equals(RT.get(deploy, type))
                ? ((IFn) projectConfigPath.getRawRoot()).invoke(runtime_cfg, name)
                : ((IFn) envConfigPath.getRawRoot()).invoke(runtime_cfg);
        Object key = RT.get(credentials, sshkey);
        // A key is written only when the credentials hold :sshkey; otherwise keyPath stays nil and
        // the finally block has nothing to delete.
        Object keyPath = key == null ? null : ((IFn) saveKey.getRawRoot()).invoke(runtime_cfg, key);
        // The try starts after the key is saved, so a failure while saving leaves no path to clean
        // up.
        try {
            Object cmd = ((IFn) deployCmd.getRawRoot()).invoke(runtime_cfg, r10kConfig, args, credentials, keyPath);
            // The timeout is read from [:timeouts :deploy] of the runtime config; a missing entry
            // passes nil as :timeout.
            Object out = ((IFn) sh.getRawRoot()).invoke(cmd, RT.mapUniqueKeys(timeout, RT.get(RT.get(runtime_cfg, timeouts), deploy_)));
            ((IFn) logOutput.getRawRoot()).invoke(name, out);
            // :error is assoc'd even when the failure check returns nil, so callers can test
            // :error directly.
            return RT.assoc(out, error, ((IFn) failure.getRawRoot()).invoke(out, name));
        } finally {
            // keyPath must be a String for this cast.
            if (keyPath != null) new File((String) keyPath).delete();
        }
    }

    @Override
    public Object invoke(Object deploy, Object runtime_cfg, Object args) {
        return invokeStatic(deploy, runtime_cfg, args);
    }

    @Override
    public Object invoke(Object deploy, Object runtime_cfg, Object args, Object credentials) {
        return invokeStatic(deploy, runtime_cfg, args, credentials);
    }
}
