/*
 * Builds the r10k argument vector in a fixed order: the binary, the caller's args, --config,
 * optional verbosity, trace and cache dir flags, and finally the credential options. A transient
 * vector collects the parts and is made persistent once at the end. The three-argument form reuses
 * the five-argument one with nil credentials and key path.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The r10k command line: r10k-bin, args, the r10k config file, the log level, trace, the worker's
 * cache dir and the credentials' options.
 */
public final class core$deploy_cmd extends AFunction {
    public static final Var convert = RT.var("galvotor.code-manager.core", "convert-credentials-to-cli");
    public static final Keyword r10kBin = RT.keyword(null, "r10k-bin");
    public static final Keyword logLevel = RT.keyword(null, "r10k-log-level");
    public static final Keyword trace = RT.keyword(null, "r10k-trace");
    public static final Keyword cachedir = RT.keyword(null, "cachedir");

    public static Object invokeStatic(Object runtime_cfg, Object r10k_config, Object args) {
        // The credential step still runs, with nil for both the credentials and the key path.
        return invokeStatic(runtime_cfg, r10k_config, args, null, null);
    }

    public static Object invokeStatic(Object cfg, Object r10k_config, Object args, Object credentials, Object sshkey_path) {
        ITransientCollection cmd = ((ITransientCollection) PersistentVector.EMPTY.asTransient()).conj(RT.get(cfg, r10kBin));
        for (ISeq s = RT.seq(args); s != null; s = s.next()) cmd = cmd.conj(s.first());
        // With args ["deploy" "environment"] and config "r.yaml" the vector so far is [bin
        // "deploy" "environment" "--config" "r.yaml"].
        cmd = cmd.conj("--config").conj(r10k_config);
        // Any non-nil log level becomes the value of --verbose; nil omits both tokens.
        if (RT.get(cfg, logLevel) != null) cmd = cmd.conj("--verbose").conj(RT.get(cfg, logLevel));
        // Trace uses Clojure truthiness: only nil and false leave out --trace.
        if (RT.booleanCast(RT.get(cfg, trace))) cmd = cmd.conj("--trace");
        if (RT.get(cfg, cachedir) != null) cmd = cmd.conj("--cachedir").conj(RT.get(cfg, cachedir));
        // convert-credentials-to-cli is resolved through its var at call time; each element of the
        // seq it returns is appended, and a nil or empty result adds nothing.
        for (ISeq s = RT.seq(((IFn) convert.getRawRoot()).invoke(credentials, sshkey_path)); s != null; s = s.next()) cmd = cmd.conj(s.first());
        return cmd.persistent();
    }

    @Override
    public Object invoke(Object runtime_cfg, Object r10k_config, Object args) {
        return invokeStatic(runtime_cfg, r10k_config, args);
    }

    @Override
    public Object invoke(Object runtime_cfg, Object r10k_config, Object args, Object credentials, Object sshkey_path) {
        return invokeStatic(runtime_cfg, r10k_config, args, credentials, sshkey_path);
    }
}
