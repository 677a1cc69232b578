/*
 * Turns one stored deploy into its response map, copying optional values only when they are
 * present. The base map always holds id, status and the name, under a key chosen by type. The
 * queued-at value is formatted through the format-date-time var, and the signature is lifted out
 * of the nested deploy-data map.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Creates a response map from a job: id, environment (or project) name, status, queue time, and
 * once deployed its deploy signature, file sync commits and first error.
 */
public final class core$deploy__GT_response extends AFunction {
    public static final Var formatDateTime = RT.var("galvotor.code-manager.core", "format-date-time");
    public static final Keyword id = RT.keyword(null, "id");
    public static final Keyword status = RT.keyword(null, "status");
    public static final Keyword type = RT.keyword(null, "type");
    public static final Keyword project = RT.keyword(null, "project");
    public static final Keyword environment = RT.keyword(null, "environment");
    public static final Keyword name = RT.keyword(null, "name");
    public static final Keyword queuedAt = RT.keyword(null, "queued-at");
    public static final Keyword deployData = RT.keyword(null, "deploy-data");
    public static final Keyword signature = RT.keyword(null, "signature");
    public static final Keyword deploySignature = RT.keyword(null, "deploy-signature");
    public static final Keyword fileSync = RT.keyword(null, "file-sync");
    public static final Keyword errors = RT.keyword(null, "errors");
    public static final Keyword error = RT.keyword(null, "error");

    public static Object invokeStatic(Object deploy) {
        // The name goes under :project only when :type equals :project; any other type, nil
        // included, files it under :environment, e.g. {:type :environment :name "prod"} gives
        // {:environment "prod"}.
        Object r = RT.mapUniqueKeys(id, RT.get(deploy, id), status, RT.get(deploy, status),
                project.equals(RT.get(deploy, type)) ? project : environment, RT.get(deploy, name));
        if (RT.get(deploy, queuedAt) != null) {
            // format-date-time is resolved through its var on each call, so rebinding its root
            // changes the output.
            r = RT.assoc(r, queuedAt, ((IFn) formatDateTime.getRawRoot()).invoke(RT.get(deploy, queuedAt)));
        }
        // RT.get on a nil deploy-data returns nil, so a deploy without deploy data yields no
        // :deploy-signature.
        Object sig = RT.get(RT.get(deploy, deployData), signature);
        if (sig != null) r = RT.assoc(r, deploySignature, sig);
        if (RT.get(deploy, fileSync) != null) r = RT.assoc(r, fileSync, RT.get(deploy, fileSync));
        // Only the first error is reported; seq returns nil for both a nil and an empty
        // collection, so either case leaves :error out.
        if (RT.seq(RT.get(deploy, errors)) != null) r = RT.assoc(r, error, RT.first(RT.get(deploy, errors)));
        return r;
    }

    @Override
    public Object invoke(Object deploy) {
        return invokeStatic(deploy);
    }
}
