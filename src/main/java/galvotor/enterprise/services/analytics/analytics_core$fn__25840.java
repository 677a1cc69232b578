/*
 * Binds config->checkin-requirements, which turns the settings map into the map that the check-in
 * and the update check consume. The function first validates the settings against TKConfig. It
 * then derives the product coordinates with defaults, reads the version files through
 * read-version-file, and collects the SSL options, port, certname and file paths under conf-dir.
 * It returns one map with five sections: analytics-config, local-puppetserver-analytics,
 * puppetserver-usage-opts, deployment-opts and version-check-opts. read-version-file and
 * get-local-puppetserver-analytics are looked up through their vars on each call, so those vars
 * must be bound before the first call.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.io.File;
import java.util.Arrays;

/**
 * Defines config->checkin-requirements (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class analytics_core$fn__25840 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "config->checkin-requirements");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"))})), RT.keyword(null, "doc"), "The CheckinRequirements from the settings (TKConfig): the product's analytics settings, the\n  server's own, and the files under the product's conf-dir that the check-in and update check read.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new config__GT_checkin_requirements());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The CheckinRequirements from the settings (TKConfig): the product's analytics settings, the
     * server's own, and the files under the product's conf-dir that the check-in and update check
     * read.
     */
    public static final class config__GT_checkin_requirements extends AFunction {
        /**
         * Each Var below is dereferenced with getRawRoot when the function runs, not when the
         * class loads, so a new root bound to any of them is used on the next call.
         */
        public static final Var const__2 = RT.var("schema.core", "validate");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.analytics.analytics-utils", "TKConfig");
        public static final Var const__5 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "read-version-file");
        public static final Var const__6 = RT.var("galvotor.trapperkeeper.services.status.status-core", "get-artifact-version");
        public static final Var const__7 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "get-local-puppetserver-analytics");
        public static final Var const__8 = RT.var("clojure.core", "select-keys");
        public static final Var const__9 = RT.var("clojure.core", "get-in");
        public static final Keyword const__10 = RT.keyword(null, "product");
        public static final Keyword const__11 = RT.keyword(null, "name");
        public static final Keyword const__12 = RT.keyword(null, "group-id");
        public static final Keyword const__13 = RT.keyword(null, "artifact-id");
        public static final Keyword const__14 = RT.keyword(null, "conf-dir");
        public static final Keyword const__15 = RT.keyword(null, "version-path");
        public static final Keyword const__16 = RT.keyword(null, "pe-version-path");
        public static final Keyword const__17 = RT.keyword(null, "puppetdb-conf-path");
        public static final Keyword const__18 = RT.keyword(null, "update-server-url");
        public static final Keyword const__19 = RT.keyword(null, "webserver");
        public static final Keyword const__20 = RT.keyword(null, "ssl-port");
        public static final Keyword const__21 = RT.keyword(null, "port");
        public static final Object const__22 = Tuple.create(RT.keyword(null, "global"), RT.keyword(null, "certs"));
        public static final Object const__23 = Tuple.create(RT.keyword(null, "ssl-cert"), RT.keyword(null, "ssl-key"), RT.keyword(null, "ssl-ca-cert"));
        public static final Object const__24 = Tuple.create(RT.keyword(null, "puppetserver"), RT.keyword(null, "certname"));
        public static final Object const__25 = Tuple.create(RT.keyword(null, "analytics"), RT.keyword(null, "url"));
        public static final Keyword const__26 = RT.keyword(null, "url");
        public static final Keyword const__27 = RT.keyword(null, "product-name");
        public static final Keyword const__28 = RT.keyword(null, "version");
        public static final Keyword const__29 = RT.keyword(null, "ssl-opts");
        public static final Keyword const__30 = RT.keyword(null, "certname");
        public static final Keyword const__31 = RT.keyword(null, "puppetserver-port");
        public static final Keyword const__32 = RT.keyword(null, "license-key-path");
        public static final Keyword const__33 = RT.keyword(null, "pe-conf-path");
        public static final Keyword const__34 = RT.keyword(null, "mco-cli-log-path");
        public static final Keyword const__35 = RT.keyword(null, "version-check-opt-out-path");
        public static final Keyword const__36 = RT.keyword(null, "updates-url");
        public static final Keyword const__37 = RT.keyword(null, "pe-version");
        public static final Keyword const__38 = RT.keyword(null, "analytics-config");
        public static final Keyword const__39 = RT.keyword(null, "local-puppetserver-analytics");
        public static final Keyword const__40 = RT.keyword(null, "puppetserver-usage-opts");
        public static final Keyword const__41 = RT.keyword(null, "deployment-opts");
        public static final Keyword const__42 = RT.keyword(null, "version-check-opts");

        /**
         * schema validate throws when config does not fit TKConfig; its return value is discarded,
         * so it acts only as a precondition before any field is read.
         */
        public static Object invokeStatic(Object config) {
            ((IFn) const__2.getRawRoot()).invoke(const__3.getRawRoot(), config);
            Object product = RT.get(config, const__10);
            Object name = RT.get(product, const__11);
            // With no :name under :product, the coordinates default to "galvotor" and
            // "galvotor-server". With a :name present, each coordinate is read from it and is nil
            // if its key is absent.
            Object group_id = name == null ? "galvotor" : RT.get(name, const__12);
            Object artifact_id = name == null ? "galvotor-server" : RT.get(name, const__13);
            // conf-dir defaults to "/etc/galvotor", and a non-string value throws on the cast. The
            // opt-out, license.key, pe.conf, mco-cli.log and default puppetdb.conf files are all
            // resolved under this directory.
            String conf_dir = (String) RT.get(product, const__14, "/etc/galvotor");
            // The version file takes precedence over the artifact lookup.
            Object version = ((IFn) const__5.getRawRoot()).invoke(RT.get(product, const__15));
            // Only when version-path is absent, missing or not a regular file does the version
            // come from get-artifact-version with the group and artifact ids.
            if (version == null) {
                version = ((IFn) const__6.getRawRoot()).invoke(group_id, artifact_id);
            }
            // pe-version has no fallback: it stays nil unless pe-version-path names an existing
            // file.
            Object pe_version = ((IFn) const__5.getRawRoot()).invoke(RT.get(product, const__16));
            // select-keys keeps only ssl-cert, ssl-key and ssl-ca-cert from [:global :certs]. Keys
            // that are absent are left out rather than set to nil, and a missing certs map gives
            // an empty map.
            Object ssl_opts = ((IFn) const__8.getRawRoot()).invoke(((IFn) const__9.getRawRoot()).invoke(config, const__22), const__23);
            Object webserver = RT.get(config, const__19);
            // The SSL port wins and the plain port is only the default: {:ssl-port 8140 :port
            // 8080} gives 8140, {:port 8080} gives 8080, and with neither key the port is nil.
            Object port = RT.get(webserver, const__20, RT.get(webserver, const__21));
            // The certname comes from [:puppetserver :certname] and is nil when either level is
            // absent.
            Object certname = ((IFn) const__9.getRawRoot()).invoke(config, const__24);
            // Kept raw here so that an explicit path can override the conf-dir default when
            // deployment-opts is built below.
            Object puppetdb_conf = RT.get(product, const__17);
            // The opt-out entry is always a File under conf-dir, whether or not that file exists;
            // version-check tests its existence each time it runs. The update-server-url and
            // artifact id are copied as given.
            Object version_check = RT.mapUniqueKeys(const__35, new File(conf_dir, "analytics-opt-out"), const__36, RT.get(product, const__18),
                    const__27, artifact_id);
            // pe-version is added only when read, so otherwise version-check-opts has no
            // :pe-version key; readers that use get still see nil in that case.
            if (pe_version != null) {
                version_check = RT.assoc(version_check, const__37, pe_version);
            }
            // The analytics url comes from [:analytics :url]. Under :product-name,
            // analytics-config holds a map of group and artifact ids, while version-check-opts
            // holds only the artifact id. In deployment-opts an explicit puppetdb-conf-path
            // replaces conf-dir/puppetdb.conf. local-puppetserver-analytics is computed once here,
            // from the whole config.
            return RT.mapUniqueKeys(
                    const__38, RT.mapUniqueKeys(const__26, ((IFn) const__9.getRawRoot()).invoke(config, const__25),
                            const__27, RT.mapUniqueKeys(const__12, group_id, const__13, artifact_id), const__28, version),
                    const__39, ((IFn) const__7.getRawRoot()).invoke(config),
                    const__40, RT.mapUniqueKeys(const__29, ssl_opts, const__30, certname, const__31, port),
                    const__41, RT.map(const__29, ssl_opts, const__31, port, const__30, certname,
                            const__32, new File(conf_dir, "license.key"), const__33, new File(conf_dir, "pe.conf"),
                            const__17, puppetdb_conf == null ? new File(conf_dir, "puppetdb.conf") : new File((String) puppetdb_conf),
                            const__34, new File(conf_dir, "mco-cli.log")),
                    const__42, version_check);
        }

        @Override
        public Object invoke(Object config) {
            return invokeStatic(config);
        }
    }
}
