/*
 * Loads a Clojure namespace of configuration schemas and helpers. The static initializer first
 * fills the constant fields, then runs load with the namespace and class loader pushed as thread
 * bindings. load switches into the namespace and binds var roots one by one: first schema maps
 * built from schema.core values, then three function objects. Later schemas read the roots of
 * earlier ones, so the binding order inside load must be kept.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class analytics_utils__init {
    /**
     * Static fields hold the vars, keywords, symbols and metadata maps that load uses. __init0
     * sets every one of them, so it must run before load or load would dereference null fields.
     */
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__10;
    public static Keyword const__11;
    public static Var const__12;
    public static Keyword const__13;
    public static Keyword const__14;
    public static Var const__15;
    public static AFn const__17;
    public static Keyword const__18;
    public static Var const__19;
    public static Var const__20;
    public static AFn const__22;
    public static Var const__23;
    public static Keyword const__24;
    public static Keyword const__25;
    public static Keyword const__26;
    public static Keyword const__27;
    public static Keyword const__28;
    public static Keyword const__29;
    public static Keyword const__30;
    public static Keyword const__31;
    public static Var const__32;
    public static AFn const__34;
    public static Keyword const__35;
    public static Var const__36;
    public static Keyword const__37;
    public static Var const__38;
    public static AFn const__40;
    public static Keyword const__41;
    public static Keyword const__42;
    public static Keyword const__43;
    public static Var const__44;
    public static AFn const__46;
    public static Var const__47;
    public static Keyword const__48;
    public static Keyword const__49;
    public static Var const__50;
    public static Var const__51;
    public static AFn const__53;
    public static Keyword const__54;
    /**
     * Typed as Object because it holds a Class rather than a keyword or var; as a schema value, a
     * Class accepts only instances of that class.
     */
    public static Object const__55;
    public static Keyword const__56;
    public static Keyword const__57;
    public static Keyword const__58;
    public static Var const__59;
    public static AFn const__61;
    public static Keyword const__62;
    public static Keyword const__63;
    public static Keyword const__64;
    public static Var const__65;
    public static AFn const__69;
    public static Var const__70;
    public static AFn const__73;
    public static Var const__74;
    public static AFn const__77;

    /**
     * Every step sets metadata first and then binds the root, because setMeta replaces the var's
     * whole metadata map rather than merging into it.
     */
    public static void load() {
        // Any Throwable, checked ones included, passes through unchanged via rethrow instead of
        // being wrapped.
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new analytics_utils$loading__6814__auto____25071()).invoke();
            // The transaction is skipped only when the namespace symbol equals clojure.core; for
            // this namespace the two symbols always differ, so it always runs.
            if (!((Symbol) const__1).equals(const__2))
                LockingTransaction.runInTransaction((Callable) new analytics_utils$fn__25073());
            Var sslOpts = const__3;

            sslOpts.setMeta((IPersistentMap) const__10);
            // mapUniqueKeys builds the map without checking keys, which holds here because the
            // three keywords are distinct. Each certificate path must be a schema.core Str.
            sslOpts.bindRoot(RT.mapUniqueKeys(new Object[] { const__11, const__12.getRawRoot(), const__13, const__12.getRawRoot(), const__14, const__12.getRawRoot()}));
            Var puppetServerConfig = const__15;

            puppetServerConfig.setMeta((IPersistentMap) const__17);
            // The Any-to-Any entry leaves the map open, so extra keys pass validation; only
            // certname is checked as a string.
            puppetServerConfig.bindRoot(RT.map(new Object[] { const__18, const__12.getRawRoot(), const__19.getRawRoot(), const__19.getRawRoot()}));
            Var productConfig = const__20;

            productConfig.setMeta((IPersistentMap) const__22);
            // The name entry is a nested map in which group-id and artifact-id are both required,
            // but only when name is present; the other five optional keys take strings, and
            // Any-to-Any accepts further keys.
            productConfig.bindRoot(RT.map(new Object[] { ((IFn) const__23.getRawRoot()).invoke(const__24), RT.mapUniqueKeys(new Object[] { const__25, const__12.getRawRoot(), const__26, const__12.getRawRoot()}), ((IFn) const__23.getRawRoot()).invoke(const__27), const__12.getRawRoot(), ((IFn) const__23.getRawRoot()).invoke(const__28), const__12.getRawRoot(), ((IFn) const__23.getRawRoot()).invoke(const__29), const__12.getRawRoot(), ((IFn) const__23.getRawRoot()).invoke(const__30), const__12.getRawRoot(), ((IFn) const__23.getRawRoot()).invoke(const__31), const__12.getRawRoot(), const__19.getRawRoot(), const__19.getRawRoot()}));
            Var globalConfig = const__32;

            globalConfig.setMeta((IPersistentMap) const__34);
            // certs reuses the SSLOpts root extended by assoc with an Any-to-Any entry, so certs
            // may carry extra keys beyond the three SSL ones. SSLOpts must already be bound here,
            // or assoc would receive an unbound placeholder.
            globalConfig.bindRoot(RT.map(new Object[] { ((IFn) const__23.getRawRoot()).invoke(const__35), ((IFn) const__36.getRawRoot()).invoke(const__3.getRawRoot(), const__19.getRawRoot(), const__19.getRawRoot()), ((IFn) const__23.getRawRoot()).invoke(const__37), const__12.getRawRoot(), const__19.getRawRoot(), const__19.getRawRoot()}));
            Var tkConfig = const__38;

            tkConfig.setMeta((IPersistentMap) const__40);
            // Nests the roots of PuppetServerConfig, GlobalConfig and ProductConfig, all bound
            // above; moving this binding earlier would capture unbound values. puppetserver and
            // global are plain keywords, so they are required; product is optional.
            tkConfig.bindRoot(RT.map(new Object[] { const__41, const__15.getRawRoot(), const__42, const__32.getRawRoot(), ((IFn) const__23.getRawRoot()).invoke(const__43), const__20.getRawRoot(), const__19.getRawRoot(), const__19.getRawRoot()}));
            Var puppetServerUsageOpts = const__44;

            puppetServerUsageOpts.setMeta((IPersistentMap) const__46);
            // required-key marks each key as mandatory, just as a plain keyword would. No
            // Any-to-Any entry is added, so under schema.core any other key fails validation; for
            // example, a map that also holds a product key is rejected.
            puppetServerUsageOpts.bindRoot(RT.map(new Object[] { ((IFn) const__47.getRawRoot()).invoke(const__48), const__3.getRawRoot(), ((IFn) const__47.getRawRoot()).invoke(const__18), const__12.getRawRoot(), ((IFn) const__47.getRawRoot()).invoke(const__49), const__50.getRawRoot()}));
            Var versionCheckOpts = const__51;

            versionCheckOpts.setMeta((IPersistentMap) const__53);
            // The opt-out path must be a java.io.File instance rather than a string, while
            // updates-url must be a string. pe-version and product-name are optional. The map is
            // closed, so unknown keys are rejected.
            versionCheckOpts.bindRoot(RT.map(new Object[] { const__54, const__55, const__56, const__12.getRawRoot(), ((IFn) const__23.getRawRoot()).invoke(const__57), const__12.getRawRoot(), ((IFn) const__23.getRawRoot()).invoke(const__58), const__12.getRawRoot()}));
            Var deploymentOpts = const__59;

            deploymentOpts.setMeta((IPersistentMap) const__61);
            // ssl-opts is optional here, unlike in PuppetServerUsageOpts. The four path keys must
            // hold File objects, puppetserver-port must be an Int, and certname must be a string.
            // Every key except ssl-opts is required.
            deploymentOpts.bindRoot(RT.map(new Object[] { ((IFn) const__23.getRawRoot()).invoke(const__48), const__3.getRawRoot(), const__49, const__50.getRawRoot(), const__62, const__55, const__63, const__55, const__31, const__55, const__18, const__12.getRawRoot(), const__64, const__55}));
            Var httpErrorAsNil = const__65;

            httpErrorAsNil.setMeta((IPersistentMap) const__69);
            // Binds a new function object as the var's root after its metadata is set. The
            // arglists in that metadata declare the parameters request-fn, url and opts.
            httpErrorAsNil.bindRoot(new analytics_utils$http_error_as_nil());
            Var httpGetOrNil = const__70;

            httpGetOrNil.setMeta((IPersistentMap) const__73);
            // The metadata declares two arities, taking url and ssl-opts with an optional third
            // query-params argument.
            httpGetOrNil.bindRoot(new analytics_utils$http_get_or_nil());
            Var stringifyVals = const__74;

            stringifyVals.setMeta((IPersistentMap) const__77);
            // Binds the last var; its metadata declares a single map argument.
            stringifyVals.bindRoot(new analytics_utils$stringify_vals());
        } catch (Throwable throwable) {
            // rethrow never returns. Its RuntimeException return type only lets this throw
            // statement compile while the original Throwable propagates unchanged.
            throw rethrow(throwable);
        }
    }

    static {
        // Constants must exist before load reads them, so this call comes first.
        __init0();
        Class clazz = RT.classForName("galvotor.enterprise.services.analytics.analytics_utils__init");
        ClassLoader loader = clazz.getClassLoader();

        // Pushes thread bindings for the current namespace and the loader that defined this class,
        // so vars and classes resolved during load use that loader.
        Compiler.pushNSandLoader(loader);
        try {
            load();
        } finally {
            // Runs in finally so the pushed bindings are popped even when load throws, which
            // leaves the loading thread's bindings as they were before.
            Var.popThreadBindings();
        }
    }

    /**
     * Generic erasure lets a checked Throwable escape without a throws clause or wrapping; the
     * cast to T is unchecked and never fails at runtime.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    public static void __init0() {
        // in-ns is called with the namespace symbol as the first step of load, making it the
        // current namespace.
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern(null, "galvotor.enterprise.services.analytics.analytics-utils");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("galvotor.enterprise.services.analytics.analytics-utils", "SSLOpts");
        // Metadata for SSLOpts; the doc string here becomes the var's doc.
        const__10 = (AFn) RT.map(
            RT.keyword(null, "line"), 12, 
            RT.keyword(null, "column"), 1, 
            RT.keyword(null, "file"), "galvotor/enterprise/services/analytics/analytics_utils.clj", 
            RT.keyword(null, "doc"), "A schema map of the expected keys for making an SSL request.");
        const__11 = (Keyword) RT.keyword(null, "ssl-cert");
        // Str is used as the value schema for nearly every string-valued key.
        const__12 = (Var) RT.var("schema.core", "Str");
        const__13 = (Keyword) RT.keyword(null, "ssl-key");
        const__14 = (Keyword) RT.keyword(null, "ssl-ca-cert");
        const__15 = (Var) RT.var("galvotor.enterprise.services.analytics.analytics-utils", "PuppetServerConfig");
        const__17 = (AFn) RT.map(
            RT.keyword(null, "line"), 19, 
            RT.keyword(null, "column"), 1, 
            RT.keyword(null, "file"), "galvotor/enterprise/services/analytics/analytics_utils.clj", 
            RT.keyword(null, "doc"), "Required puppet server config settings that help configure the analytics\n  service. All other additional keys are ignored.");
        const__18 = (Keyword) RT.keyword(null, "certname");
        // Any serves as both key and value in the open-map entries, letting extra keys through.
        const__19 = (Var) RT.var("schema.core", "Any");
        const__20 = (Var) RT.var("galvotor.enterprise.services.analytics.analytics-utils", "ProductConfig");
        const__22 = (AFn) RT.map(
            RT.keyword(null, "line"), 25, 
            RT.keyword(null, "column"), 1, 
            RT.keyword(null, "file"), "galvotor/enterprise/services/analytics/analytics_utils.clj", 
            RT.keyword(null, "doc"), "Optional product keys that help the developer configure the analytics\n  service with local settings.");
        // optional-key wraps a keyword so that the key may be absent; when present, its value must
        // still match.
        const__23 = (Var) RT.var("schema.core", "optional-key");
        const__24 = (Keyword) RT.keyword(null, "name");
        const__25 = (Keyword) RT.keyword(null, "group-id");
        const__26 = (Keyword) RT.keyword(null, "artifact-id");
        const__27 = (Keyword) RT.keyword(null, "update-server-url");
        const__28 = (Keyword) RT.keyword(null, "conf-dir");
        const__29 = (Keyword) RT.keyword(null, "version-path");
        const__30 = (Keyword) RT.keyword(null, "pe-version-path");
        const__31 = (Keyword) RT.keyword(null, "puppetdb-conf-path");
        const__32 = (Var) RT.var("galvotor.enterprise.services.analytics.analytics-utils", "GlobalConfig");
        // This metadata map has no doc entry, so GlobalConfig gets no documentation.
        const__34 = (AFn) RT.map(
            RT.keyword(null, "line"), 37, 
            RT.keyword(null, "column"), 1, 
            RT.keyword(null, "file"), "galvotor/enterprise/services/analytics/analytics_utils.clj");
        const__35 = (Keyword) RT.keyword(null, "certs");
        const__36 = (Var) RT.var("clojure.core", "assoc");
        const__37 = (Keyword) RT.keyword(null, "hostname");
        const__38 = (Var) RT.var("galvotor.enterprise.services.analytics.analytics-utils", "TKConfig");
        const__40 = (AFn) RT.map(
            RT.keyword(null, "line"), 42, 
            RT.keyword(null, "column"), 1, 
            RT.keyword(null, "file"), "galvotor/enterprise/services/analytics/analytics_utils.clj", 
            RT.keyword(null, "doc"), "The minimum required config settings for the analytics namespace");
        const__41 = (Keyword) RT.keyword(null, "puppetserver");
        const__42 = (Keyword) RT.keyword(null, "global");
        const__43 = (Keyword) RT.keyword(null, "product");
        const__44 = (Var) RT.var("galvotor.enterprise.services.analytics.analytics-utils", "PuppetServerUsageOpts");
        const__46 = (AFn) RT.map(
            RT.keyword(null, "line"), 51, 
            RT.keyword(null, "column"), 1, 
            RT.keyword(null, "file"), "galvotor/enterprise/services/analytics/analytics_utils.clj", 
            RT.keyword(null, "doc"), "The options required to gather puppetserver usage");
        // required-key is used only in PuppetServerUsageOpts; elsewhere a plain keyword gives the
        // same required meaning.
        const__47 = (Var) RT.var("schema.core", "required-key");
        const__48 = (Keyword) RT.keyword(null, "ssl-opts");
        const__49 = (Keyword) RT.keyword(null, "puppetserver-port");
        const__50 = (Var) RT.var("schema.core", "Int");
        const__51 = (Var) RT.var("galvotor.enterprise.services.analytics.analytics-utils", "VersionCheckOpts");
        const__53 = (AFn) RT.map(
            RT.keyword(null, "line"), 57, 
            RT.keyword(null, "column"), 1, 
            RT.keyword(null, "file"), "galvotor/enterprise/services/analytics/analytics_utils.clj", 
            RT.keyword(null, "doc"), "The options required to check for version updates");
        const__54 = (Keyword) RT.keyword(null, "version-check-opt-out-path");
        // Resolved by name through the runtime and stored as a Class for use as a schema in two
        // option maps.
        const__55 = RT.classForName("java.io.File");
        const__56 = (Keyword) RT.keyword(null, "updates-url");
        const__57 = (Keyword) RT.keyword(null, "pe-version");
        const__58 = (Keyword) RT.keyword(null, "product-name");
        const__59 = (Var) RT.var("galvotor.enterprise.services.analytics.analytics-utils", "DeploymentOpts");
        const__61 = (AFn) RT.map(
            RT.keyword(null, "line"), 67, 
            RT.keyword(null, "column"), 1, 
            RT.keyword(null, "file"), "galvotor/enterprise/services/analytics/analytics_utils.clj", 
            RT.keyword(null, "doc"), "These are various file paths and variables required\n  to create a checkin.");
        const__62 = (Keyword) RT.keyword(null, "license-key-path");
        const__63 = (Keyword) RT.keyword(null, "pe-conf-path");
        const__64 = (Keyword) RT.keyword(null, "mco-cli-log-path");
        const__65 = (Var) RT.var("galvotor.enterprise.services.analytics.analytics-utils", "http-error-as-nil");
        // The arglists list holds one vector of three symbols, which tools read to show call
        // signatures.
        const__69 = (AFn) RT.map(
            RT.keyword(null, "arglists"), 
            PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "request-fn"), Symbol.intern(null, "url"), Symbol.intern(null, "opts"))})), 
            RT.keyword(null, "line"), 78, 
            RT.keyword(null, "column"), 1, 
            RT.keyword(null, "file"), "galvotor/enterprise/services/analytics/analytics_utils.clj");
        const__70 = (Var) RT.var("galvotor.enterprise.services.analytics.analytics-utils", "http-get-or-nil");
        // Two vectors in the list record the two arities, of two and three parameters.
        const__73 = (AFn) RT.map(
            RT.keyword(null, "arglists"), 
            PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "url"), Symbol.intern(null, "ssl-opts")), Tuple.create(Symbol.intern(null, "url"), Symbol.intern(null, "ssl-opts"), Symbol.intern(null, "query-params"))})), 
            RT.keyword(null, "line"), 86, 
            RT.keyword(null, "column"), 1, 
            RT.keyword(null, "file"), "galvotor/enterprise/services/analytics/analytics_utils.clj");
        const__74 = (Var) RT.var("galvotor.enterprise.services.analytics.analytics-utils", "stringify-vals");
        // The arglists name the one parameter m; the doc entry becomes the var's documentation.
        const__77 = (AFn) RT.map(
            RT.keyword(null, "arglists"), 
            PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "m"))})), 
            RT.keyword(null, "doc"), "Turn all values in a map into strings", 
            RT.keyword(null, "line"), 92, 
            RT.keyword(null, "column"), 1, 
            RT.keyword(null, "file"), "galvotor/enterprise/services/analytics/analytics_utils.clj");
    }

}
