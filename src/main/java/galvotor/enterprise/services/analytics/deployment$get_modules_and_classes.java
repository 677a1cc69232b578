/*
 * Gathers the classes in use with their modules. It fetches the server's environment_modules over
 * HTTPS and the class counts through get-class-counts, then checks each against its schema with
 * schema.core/check. Invalid modules are dropped, but the classes are still reported with nil
 * module fields. Invalid or missing class counts make the whole result nil. Otherwise
 * classes-with-modules joins the two into {:classes [...]}.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The classes in use (from the node inventory database) with their modules and versions (from the
 * server's environment_modules, at certname:puppetserver-port), as {:classes ...}; nil when the
 * database answers no class counts.
 */
public final class deployment$get_modules_and_classes extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "safe-decode-json");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.analytics.analytics-utils", "http-get-or-nil");
    public static final Var const__2 = RT.var("schema.core", "check");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.analytics.deployment", "EnvironmentModules");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.analytics.deployment", "PuppetDBClassResults");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-class-counts");
    public static final Var const__6 = RT.var("galvotor.enterprise.services.analytics.deployment", "classes-with-modules");
    public static final Keyword const__7 = RT.keyword(null, "classes");

    public static Object invokeStatic(Object puppetdb_urls, Object certname, Object puppetserver_port, Object ssl_opts) {
        // The URL is built by plain concatenation, so certname and port appear exactly as given,
        // and a nil certname becomes the text "null".
        String url = "https://" + certname + ":" + puppetserver_port + "/puppet/v3/environment_modules";
        // safe-decode-json returns nil for anything that is not a String or does not parse, so a
        // non-string response or bad JSON leaves env_modules nil instead of throwing.
        Object env_modules = ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(url, ssl_opts));
        // schema.core/check returns nil when the value fits the schema and an error description
        // otherwise. A non-nil result therefore means env_modules fails EnvironmentModules, and it
        // is dropped.
        if (((IFn) const__2.getRawRoot()).invoke(const__3.getRawRoot(), env_modules) != null) {
            env_modules = null;
        }
        Object classes = ((IFn) const__5.getRawRoot()).invoke(puppetdb_urls, ssl_opts);
        // The nil test comes first, so nil class counts return nil before any schema check. A
        // schema failure also returns nil, and get-deployment-stats's merge skips that nil.
        if (classes == null || ((IFn) const__2.getRawRoot()).invoke(const__4.getRawRoot(), classes) != null) {
            return null;
        }
        return RT.mapUniqueKeys(const__7, ((IFn) const__6.getRawRoot()).invoke(classes, env_modules));
    }

    @Override
    public Object invoke(Object puppetdb_urls, Object certname, Object puppetserver_port, Object ssl_opts) {
        return invokeStatic(puppetdb_urls, certname, puppetserver_port, ssl_opts);
    }
}
