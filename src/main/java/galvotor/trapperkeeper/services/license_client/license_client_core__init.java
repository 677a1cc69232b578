/*
 * Defines the license client core namespace by filling its vars with schemas, a default license
 * and function objects. The static initializer first runs __init0, which resolves every var,
 * keyword, symbol and metadata map into the static fields. It then pushes namespace and loader
 * thread bindings and calls load(), which reads those fields. load() binds the LicenseState and
 * LicenseConfig schemas and the trial-license map, then binds nine function vars, each to a fresh
 * instance of its function class. __init0 must finish first, because load() dereferences the
 * fields and would hit null on any that were still unset.
 */
package galvotor.trapperkeeper.services.license_client;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Compiled Clojure artifact; not intended for manual editing.
 */
public class license_client_core__init {

    /**
     * Every static field is assigned once in __init0 and only read afterwards by load(): fields
     * ending in Var hold vars resolved by namespace and name, fields ending in Meta hold the
     * metadata maps attached to those vars, and the Keyword fields hold the map keys used by the
     * schemas.
     */
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn coreSymbol;
    public static Var licenseStateVar;
    public static AFn licenseStateMeta;
    public static Keyword typeKey;
    public static Var enumVar;
    public static Keyword nodeCountKey;
    public static Var intVar;
    public static Keyword entitlementsKey;
    public static Var strVar;
    public static Var optionalKeyVar;
    public static Keyword idKey;
    public static Keyword customerKey;
    public static Keyword startDateKey;
    public static Var maybeVar;
    /**
     * Holds the java.time.Instant class, which is wrapped with schema.core's maybe so the optional
     * date keys accept either nil or an Instant.
     */
    public static Object instantClass;
    public static Keyword endDateKey;
    public static Var trialLicenseVar;
    public static AFn trialLicenseMeta;
    /**
     * Node count for the trial license, kept as a boxed Long with the value 10 so that the trial
     * map satisfies the Int schema for node_count.
     */
    public static Object trialNodeCount;
    public static Var licenseConfigVar;
    public static AFn licenseConfigMeta;
    public static Keyword hostActionCollectorUrlKey;
    public static Keyword refreshIntervalSecondsKey;
    public static Var constrainedVar;
    public static Var posIntPredVar;
    public static Keyword retryBaseDelayMsKey;
    public static Keyword retryMaxDelayMsKey;
    public static Keyword retryMaxAttemptsKey;
    public static Var natIntPredVar;
    public static Keyword sslCertKey;
    public static Keyword sslKeyKey;
    public static Keyword sslCaCertKey;
    public static Var parseDateVar;
    public static AFn parseDateMeta;
    public static Var exponentialBackoffMsVar;
    public static AFn exponentialBackoffMsMeta;
    public static Var sleepInterruptiblyVar;
    public static AFn sleepInterruptiblyMeta;
    public static Var fetchLicenseVar;
    public static AFn fetchLicenseMeta;
    public static Var fetchLicenseWithBackoffVar;
    public static AFn fetchLicenseWithBackoffMeta;
    public static Var notifyListenersVar;
    public static AFn notifyListenersMeta;
    public static Var refreshLicenseVar;
    public static AFn refreshLicenseMeta;
    public static Var buildHttpOptsVar;
    public static AFn buildHttpOptsMeta;
    public static Var createInitialContextVar;
    public static AFn createInitialContextMeta;

    /**
     * Runs the namespace body in a fixed order: switch namespace, run the loading step, run the
     * transaction step, then bind each var. Any Throwable is rethrown unchanged, which aborts
     * class initialization.
     */
    public static void load()
    {
        try
        {
            // in-ns sets the current namespace by assigning to *ns*, and that assignment succeeds
            // only because the static initializer pushed a thread binding for it before calling
            // load().
            IFn inNsFn = (IFn) inNsVar.getRawRoot();
            inNsFn.invoke(nsSymbol);
            // Runs the namespace's loading step before any var below gets a root, so everything
            // that step sets up is in place when the schema.core var roots are read afterwards.
            IFn loadingFn = (IFn) new license_client_core$loading__6814__auto____73850();
            loadingFn.invoke();
            // The namespace symbol and clojure.core are both fixed symbols that are never equal,
            // so this branch always runs the callable inside an STM transaction.
            if ( !((Symbol) nsSymbol).equals(coreSymbol) )
            {
                LockingTransaction.runInTransaction((java.util.concurrent.Callable) new license_client_core$fn__73852());
            }
            
            // Metadata is attached before bindRoot, so the var already carries its source position
            // when its value becomes visible.
            Var licenseStateV = licenseStateVar;
            licenseStateV.setMeta((IPersistentMap) licenseStateMeta);
            // LicenseState schema: type must be one of the four listed strings, node_count an Int,
            // entitlements a sequence of Str (the one-element tuple), id and customer optional
            // Str, and start_date and end_date optional Instant-or-nil. RT.map is used because
            // several keys are computed at load time by optional-key, and it rejects duplicate
            // keys.
            licenseStateV.bindRoot(
                RT.map(
                    typeKey,
                    ((IFn) enumVar.getRawRoot()).invoke(
                        "valid",
                        "invalid",
                        "expired",
                        "none"
                    ),
                    nodeCountKey, intVar.getRawRoot(),
                    entitlementsKey,
                    Tuple.create(strVar.getRawRoot()),
                    ((IFn) optionalKeyVar.getRawRoot()).invoke(idKey), strVar.getRawRoot(),
                    ((IFn) optionalKeyVar.getRawRoot()).invoke(customerKey), strVar.getRawRoot(),
                    ((IFn) optionalKeyVar.getRawRoot()).invoke(startDateKey),
                    ((IFn) maybeVar.getRawRoot()).invoke(instantClass),
                    ((IFn) optionalKeyVar.getRawRoot()).invoke(endDateKey),
                    ((IFn) maybeVar.getRawRoot()).invoke(instantClass)
                )
            );
            // The trial license conforms to LicenseState: type "none" is one of the enum values,
            // 10 is an Int, the empty vector matches the Str sequence, and the optional keys are
            // simply absent.
            Var trialLicenseV = trialLicenseVar;
            trialLicenseV.setMeta((IPersistentMap) trialLicenseMeta);
            // mapUniqueKeys skips the duplicate-key check, which holds here because the three keys
            // are distinct constant keywords.
            trialLicenseV.bindRoot(
                RT.mapUniqueKeys(typeKey, "none",
                                 nodeCountKey, trialNodeCount,
                                 entitlementsKey, PersistentVector.EMPTY)
            );
            // LicenseConfig schema: only host-action-collector-url is required. Refresh interval,
            // retry base delay and retry max delay must satisfy pos-int?, so a value of 0 fails.
            // retry-max-attempts uses nat-int?, so 0 passes, and the three SSL entries are
            // optional Str values.
            Var licenseConfigV = licenseConfigVar;
            licenseConfigV.setMeta((IPersistentMap) licenseConfigMeta);
            licenseConfigV.bindRoot(
                RT.map(
                    hostActionCollectorUrlKey, strVar.getRawRoot(),
                    ((IFn) optionalKeyVar.getRawRoot()).invoke(refreshIntervalSecondsKey),
                    ((IFn) constrainedVar.getRawRoot()).invoke(intVar.getRawRoot(), posIntPredVar.getRawRoot()),
                    ((IFn) optionalKeyVar.getRawRoot()).invoke(retryBaseDelayMsKey),
                    ((IFn) constrainedVar.getRawRoot()).invoke(intVar.getRawRoot(), posIntPredVar.getRawRoot()),
                    ((IFn) optionalKeyVar.getRawRoot()).invoke(retryMaxDelayMsKey),
                    ((IFn) constrainedVar.getRawRoot()).invoke(intVar.getRawRoot(), posIntPredVar.getRawRoot()),
                    ((IFn) optionalKeyVar.getRawRoot()).invoke(retryMaxAttemptsKey),
                    ((IFn) constrainedVar.getRawRoot()).invoke(intVar.getRawRoot(), natIntPredVar.getRawRoot()),
                    ((IFn) optionalKeyVar.getRawRoot()).invoke(sslCertKey), strVar.getRawRoot(),
                    ((IFn) optionalKeyVar.getRawRoot()).invoke(sslKeyKey), strVar.getRawRoot(),
                    ((IFn) optionalKeyVar.getRawRoot()).invoke(sslCaCertKey), strVar.getRawRoot()
                )
            );
            // Each function var below follows the same two steps, metadata first and then a new
            // function instance as its root. Loading the namespace again therefore replaces every
            // root with a fresh object.
            Var parseDateV = parseDateVar;
            parseDateV.setMeta((IPersistentMap) parseDateMeta);
            parseDateV.bindRoot((Object) (new license_client_core$parse_date()));
            // The attached doc gives min(base-ms * factor^attempt, max-ms). For example, base 500,
            // factor 2 and attempt 3 give 4000, which a max of 3000 caps to 3000.
            Var exponentialBackoffMsV = exponentialBackoffMsVar;
            exponentialBackoffMsV.setMeta((IPersistentMap) exponentialBackoffMsMeta);
            exponentialBackoffMsV.bindRoot((Object) (new license_client_core$exponential_backoff_ms()));
            // Documented to return false when interrupted and to set the interrupt flag again,
            // which lets the retry loop stop early.
            Var sleepInterruptiblyV = sleepInterruptiblyVar;
            sleepInterruptiblyV.setMeta((IPersistentMap) sleepInterruptiblyMeta);
            sleepInterruptiblyV.bindRoot((Object) (new license_client_core$sleep_interruptibly_BANG_()));
            // Documented to make one GET and return nil on a non-200 status or on any exception,
            // so callers test for nil instead of catching.
            Var fetchLicenseV = fetchLicenseVar;
            fetchLicenseV.setMeta((IPersistentMap) fetchLicenseMeta);
            fetchLicenseV.bindRoot((Object) (new license_client_core$fetch_license()));
            // Documented to call fetch-license and to retry up to max-attempts more times, so
            // max-attempts 2 allows at most three fetches and 0 allows exactly one.
            Var fetchLicenseWithBackoffV = fetchLicenseWithBackoffVar;
            fetchLicenseWithBackoffV.setMeta((IPersistentMap) fetchLicenseWithBackoffMeta);
            fetchLicenseWithBackoffV.bindRoot((Object) (new license_client_core$fetch_license_with_backoff()));
            // Documented to catch each listener's Throwable separately, so a listener that fails
            // does not stop the others from being called.
            Var notifyListenersV = notifyListenersVar;
            notifyListenersV.setMeta((IPersistentMap) notifyListenersMeta);
            notifyListenersV.bindRoot((Object) (new license_client_core$notify_listeners_BANG_()));
            // Documented to fall back to trial-license only when a fetch fails and the cache is
            // still empty. It reads the atoms and config from the ctx map built by
            // create-initial-context.
            Var refreshLicenseV = refreshLicenseVar;
            refreshLicenseV.setMeta((IPersistentMap) refreshLicenseMeta);
            refreshLicenseV.bindRoot((Object) (new license_client_core$refresh_license_BANG_()));
            // Documented to let service-level SSL keys in license-config override the global
            // certificate map, and always to set the accept header to JSON. Its result becomes the
            // http-opts held in the context.
            Var buildHttpOptsV = buildHttpOptsVar;
            buildHttpOptsV.setMeta((IPersistentMap) buildHttpOptsMeta);
            buildHttpOptsV.bindRoot((Object) (new license_client_core$build_http_opts()));
            // Documented to return a context whose license-cache atom starts as nil and whose
            // listeners atom starts as an empty map; refresh-license! later fills both.
            Var createInitialContextV = createInitialContextVar;
            createInitialContextV.setMeta((IPersistentMap) createInitialContextMeta);
            createInitialContextV.bindRoot((Object) (new license_client_core$create_initial_context()));
        }
        catch (Throwable throwable)
        {
            // sneakyThrow rethrows the original Throwable, checked exceptions included, without
            // wrapping. Since this runs inside the static initializer, the JVM reports it as an
            // ExceptionInInitializerError with that original cause.
            throw Util.sneakyThrow((Throwable) throwable);
        }
    }

    /**
     * RT.var interns each var, creating it empty if absent, and RT.keyword interns each keyword,
     * so calling this again yields the same objects. The metadata maps without a doc string carry
     * only the source file, line and column.
     */
    public static void __init0()
    {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        // The namespace symbol uses hyphens, while the Java package and file paths use underscores
        // for the same name.
        nsSymbol = (AFn) Symbol.intern(null, "galvotor.trapperkeeper.services.license-client.license-client-core");
        coreSymbol = (AFn) Symbol.intern(null, "clojure.core");
        licenseStateVar = (Var) RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "LicenseState");
        licenseStateMeta = (AFn) RT.map(
            RT.keyword(null, "line"),
            Integer.valueOf(13),
            RT.keyword(null, "column"),
            Integer.valueOf(1),
            RT.keyword(null, "file"),
            "galvotor/trapperkeeper/services/license_client/license_client_core.clj"
        );
        typeKey = (Keyword) RT.keyword(null, "type");
        enumVar = (Var) RT.var("schema.core", "enum");
        nodeCountKey = (Keyword) RT.keyword(null, "node_count");
        intVar = (Var) RT.var("schema.core", "Int");
        entitlementsKey = (Keyword) RT.keyword(null, "entitlements");
        strVar = (Var) RT.var("schema.core", "Str");
        optionalKeyVar = (Var) RT.var("schema.core", "optional-key");
        idKey = (Keyword) RT.keyword(null, "id");
        customerKey = (Keyword) RT.keyword(null, "customer");
        startDateKey = (Keyword) RT.keyword(null, "start_date");
        maybeVar = (Var) RT.var("schema.core", "maybe");
        // Resolves the Instant class once at initialization; if it cannot be loaded, class
        // initialization fails here.
        instantClass = RT.classForName("java.time.Instant");
        endDateKey = (Keyword) RT.keyword(null, "end_date");
        trialLicenseVar = (Var) RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "trial-license");
        trialLicenseMeta = (AFn) RT.map(
            RT.keyword(null, "line"),
            Integer.valueOf(22),
            RT.keyword(null, "column"),
            Integer.valueOf(1),
            RT.keyword(null, "file"),
            "galvotor/trapperkeeper/services/license_client/license_client_core.clj"
        );
        trialNodeCount = Long.valueOf(10L);
        licenseConfigVar = (Var) RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "LicenseConfig");
        licenseConfigMeta = (AFn) RT.map(
            RT.keyword(null, "line"),
            Integer.valueOf(24),
            RT.keyword(null, "column"),
            Integer.valueOf(1),
            RT.keyword(null, "file"),
            "galvotor/trapperkeeper/services/license_client/license_client_core.clj"
        );
        hostActionCollectorUrlKey = (Keyword) RT.keyword(null, "host-action-collector-url");
        refreshIntervalSecondsKey = (Keyword) RT.keyword(null, "refresh-interval-seconds");
        constrainedVar = (Var) RT.var("schema.core", "constrained");
        // pos-int? accepts only integers greater than zero, unlike nat-int? further down, which
        // also accepts zero.
        posIntPredVar = (Var) RT.var("clojure.core", "pos-int?");
        retryBaseDelayMsKey = (Keyword) RT.keyword(null, "retry-base-delay-ms");
        retryMaxDelayMsKey = (Keyword) RT.keyword(null, "retry-max-delay-ms");
        retryMaxAttemptsKey = (Keyword) RT.keyword(null, "retry-max-attempts");
        natIntPredVar = (Var) RT.var("clojure.core", "nat-int?");
        sslCertKey = (Keyword) RT.keyword(null, "ssl-cert");
        sslKeyKey = (Keyword) RT.keyword(null, "ssl-key");
        sslCaCertKey = (Keyword) RT.keyword(null, "ssl-ca-cert");
        parseDateVar = (Var) RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "parse-date");
        // Function metadata adds arglists, a list holding one vector of parameter symbols, and a
        // doc string on top of the source position, so documentation lookups can show both.
        parseDateMeta = (AFn) RT.map(
            RT.keyword(null, "arglists"),
            PersistentList.create(
                Arrays.asList(Tuple.create((Object) Symbol.intern(null, "date-string")))
            ),
            RT.keyword(null, "doc"),
            "Parses an ISO instant string or ISO local date string to java.time.Instant.\n\n   Parameters:\n     date-string - a String in ISO-8601 instant format (e.g. \"2025-01-01T00:00:00Z\")\n                   or ISO local date format (e.g. \"2025-01-01\"), or nil.\n\n   Returns:\n     A java.time.Instant representing the parsed date (local dates are interpreted\n     as midnight UTC), or nil if date-string is nil or cannot be parsed in either\n     format.\n\n   Exceptions:\n     Does not throw; DateTimeParseException is caught internally and nil is returned.",
            RT.keyword(null, "line"),
            Integer.valueOf(37),
            RT.keyword(null, "column"),
            Integer.valueOf(1),
            RT.keyword(null, "file"),
            "galvotor/trapperkeeper/services/license_client/license_client_core.clj"
        );
        exponentialBackoffMsVar = (Var) RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "exponential-backoff-ms");
        exponentialBackoffMsMeta = (AFn) RT.map(
            RT.keyword(null, "arglists"),
            PersistentList.create(
                Arrays.asList(
                    Tuple.create(
                        (Object) Symbol.intern(null, "attempt"),
                        Symbol.intern(null, "base-ms"),
                        Symbol.intern(null, "factor"),
                        Symbol.intern(null, "max-ms")
                    )
                )
            ),
            RT.keyword(null, "doc"),
            "Returns the backoff delay in milliseconds for a given attempt number using\n   exponential backoff with a fixed factor of 2, capped at a maximum value.\n\n   Parameters:\n     attempt - non-negative integer representing the zero-based retry attempt index.\n     base-ms - positive integer base delay in milliseconds (applied at attempt 0).\n     factor  - numeric growth factor applied per attempt (typically 2).\n     max-ms  - positive integer maximum delay in milliseconds; result is capped here.\n\n   Returns:\n     A long representing the computed delay in milliseconds:\n       min(base-ms * factor^attempt, max-ms)\n\n   Exceptions:\n     Does not throw under normal use; may throw ArithmeticException if inputs\n     overflow long arithmetic at extreme values.",
            RT.keyword(null, "line"),
            Integer.valueOf(67),
            RT.keyword(null, "column"),
            Integer.valueOf(1),
            RT.keyword(null, "file"),
            "galvotor/trapperkeeper/services/license_client/license_client_core.clj"
        );
        sleepInterruptiblyVar = (Var) RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "sleep-interruptibly!");
        sleepInterruptiblyMeta = (AFn) RT.map(
            RT.keyword(null, "arglists"),
            PersistentList.create(
                Arrays.asList(Tuple.create((Object) Symbol.intern(null, "ms")))
            ),
            RT.keyword(null, "doc"),
            "Sleeps the current thread for the specified duration.\n\n   Parameters:\n     ms - positive long representing the number of milliseconds to sleep.\n\n   Returns:\n     true  if the sleep completed normally.\n     false if the thread was interrupted during sleep; the thread's interrupt\n           flag is re-set before returning so callers can detect the interrupt.\n\n   Exceptions:\n     Does not throw; InterruptedException is caught internally, the thread\n     interrupt flag is restored, and false is returned.",
            RT.keyword(null, "line"),
            Integer.valueOf(90),
            RT.keyword(null, "column"),
            Integer.valueOf(1),
            RT.keyword(null, "file"),
            "galvotor/trapperkeeper/services/license_client/license_client_core.clj"
        );
        fetchLicenseVar = (Var) RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "fetch-license");
        fetchLicenseMeta = (AFn) RT.map(
            RT.keyword(null, "arglists"),
            PersistentList.create(
                Arrays.asList(
                    Tuple.create(
                        (Object) Symbol.intern(null, "http-opts"),
                        Symbol.intern(null, "hac-url")
                    )
                )
            ),
            RT.keyword(null, "doc"),
            "Performs a single HTTP GET to {hac-url}/license/v1/current and returns\n   the parsed license data map on success.\n\n   Parameters:\n     http-opts - map of HTTP client options (SSL certs, headers, etc.) as\n                 accepted by galvotor.http.client.sync/get.\n     hac-url   - String base URL of the host-action-collector service\n                 (e.g. \"https://hac.example.com:8143\").\n\n   Returns:\n     On HTTP 200: a map of license data with :start_date and :end_date values\n       coerced to java.time.Instant (or nil if absent/unparseable).\n     On any other HTTP status: nil.\n     On exception: nil.\n\n   Exceptions:\n     Does not throw. InterruptedException restores the thread interrupt flag\n     and returns nil. All other exceptions are caught, logged at WARN level,\n     and nil is returned.",
            RT.keyword(null, "line"),
            Integer.valueOf(115),
            RT.keyword(null, "column"),
            Integer.valueOf(1),
            RT.keyword(null, "file"),
            "galvotor/trapperkeeper/services/license_client/license_client_core.clj"
        );
        fetchLicenseWithBackoffVar = (Var) RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "fetch-license-with-backoff");
        fetchLicenseWithBackoffMeta = (AFn) RT.map(
            RT.keyword(null, "arglists"),
            PersistentList.create(
                Arrays.asList(
                    Tuple.create(
                        (Object) Symbol.intern(null, "http-opts"),
                        Symbol.intern(null, "hac-url"),
                        Symbol.intern(null, "base-ms"),
                        Symbol.intern(null, "max-ms"),
                        Symbol.intern(null, "max-attempts")
                    )
                )
            ),
            RT.keyword(null, "doc"),
            "Repeatedly attempts to fetch the current license from the host-action-collector\n   service, sleeping with exponential backoff between failed attempts.\n\n   Parameters:\n     http-opts    - map of HTTP client options forwarded to fetch-license.\n     hac-url      - String base URL of the host-action-collector service.\n     base-ms      - positive integer base backoff delay in milliseconds.\n     max-ms       - positive integer maximum backoff delay cap in milliseconds.\n     max-attempts - non-negative integer maximum number of retry attempts after\n                    the initial fetch (0 means try once with no retries).\n\n   Returns:\n     The first non-nil result map returned by fetch-license, or nil if all\n     attempts are exhausted or the thread is interrupted between retries.\n\n   Exceptions:\n     Does not throw; interrupts during sleep cause early nil return with the\n     thread interrupt flag restored.",
            RT.keyword(null, "line"),
            Integer.valueOf(162),
            RT.keyword(null, "column"),
            Integer.valueOf(1),
            RT.keyword(null, "file"),
            "galvotor/trapperkeeper/services/license_client/license_client_core.clj"
        );
        notifyListenersVar = (Var) RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "notify-listeners!");
        notifyListenersMeta = (AFn) RT.map(
            RT.keyword(null, "arglists"),
            PersistentList.create(
                Arrays.asList(
                    Tuple.create(
                        (Object) Symbol.intern(null, "listeners-atom"),
                        Symbol.intern(null, "new-state")
                    )
                )
            ),
            RT.keyword(null, "doc"),
            "Invokes all registered change listener functions with the new license state.\n\n   Parameters:\n     listeners-atom - atom containing a map of {java.util.UUID -> 1-arity fn}\n                      where each fn accepts a LicenseState map.\n     new-state      - LicenseState map representing the current license data\n                      to deliver to each listener.\n\n   Returns:\n     nil (side-effecting only).\n\n   Exceptions:\n     Does not throw. Any Throwable raised by an individual listener function\n     is caught and logged at WARN level so that a misbehaving listener cannot\n     prevent other listeners from being notified.",
            RT.keyword(null, "line"),
            Integer.valueOf(205),
            RT.keyword(null, "column"),
            Integer.valueOf(1),
            RT.keyword(null, "file"),
            "galvotor/trapperkeeper/services/license_client/license_client_core.clj"
        );
        refreshLicenseVar = (Var) RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "refresh-license!");
        refreshLicenseMeta = (AFn) RT.map(
            RT.keyword(null, "arglists"),
            PersistentList.create(
                Arrays.asList(Tuple.create((Object) Symbol.intern(null, "ctx")))
            ),
            RT.keyword(null, "doc"),
            "Fetches the latest license data from the host-action-collector service and\n   updates the in-memory cache, notifying listeners when the data changes.\n\n   Behaviour by outcome:\n     - Successful fetch, data changed:    resets cache to new data, notifies listeners.\n     - Successful fetch, data unchanged:  no-op (avoids spurious listener notifications).\n     - Failed fetch, cache populated:     retains stale cached data, no notification.\n     - Failed fetch, cache empty:         applies trial-license, notifies listeners.\n\n   Parameters:\n     ctx - service context map containing:\n             :license-cache  - atom holding the current LicenseState map or nil.\n             :listeners      - atom holding the registered listener map.\n             :license-config - LicenseConfig map with :host-action-collector-url\n                               and optional retry/ssl keys.\n             :http-opts      - map of HTTP client options forwarded to the HTTP client.\n\n   Returns:\n     nil (side-effecting only).\n\n   Exceptions:\n     Does not throw under normal operation; exceptions from fetch or listener\n     invocation are handled internally.",
            RT.keyword(null, "line"),
            Integer.valueOf(233),
            RT.keyword(null, "column"),
            Integer.valueOf(1),
            RT.keyword(null, "file"),
            "galvotor/trapperkeeper/services/license_client/license_client_core.clj"
        );
        buildHttpOptsVar = (Var) RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "build-http-opts");
        buildHttpOptsMeta = (AFn) RT.map(
            RT.keyword(null, "arglists"),
            PersistentList.create(
                Arrays.asList(
                    Tuple.create(
                        (Object) Symbol.intern(null, "license-config"),
                        Symbol.intern(null, "global-certs")
                    )
                )
            ),
            RT.keyword(null, "doc"),
            "Constructs the HTTP client options map used for requests to the\n   host-action-collector service.\n\n   SSL options are resolved by merging global certificate configuration with any\n   service-level overrides from license-config. Service-level values take\n   precedence over global values for the keys :ssl-cert, :ssl-key, and\n   :ssl-ca-cert.  The Accept header is always set to \"application/json\".\n\n   Parameters:\n     license-config - LicenseConfig map; may contain :ssl-cert, :ssl-key,\n                      and/or :ssl-ca-cert entries that override global-certs.\n     global-certs   - map of global SSL options that may contain :ssl-cert,\n                      :ssl-key, and/or :ssl-ca-cert entries.\n\n   Returns:\n     A map suitable for use as http-opts in galvotor.http.client.sync/get,\n     containing merged SSL keys and {:headers {\"accept\" \"application/json\"}}.\n\n   Exceptions:\n     Does not throw.",
            RT.keyword(null, "line"),
            Integer.valueOf(284),
            RT.keyword(null, "column"),
            Integer.valueOf(1),
            RT.keyword(null, "file"),
            "galvotor/trapperkeeper/services/license_client/license_client_core.clj"
        );
        createInitialContextVar = (Var) RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "create-initial-context");
        createInitialContextMeta = (AFn) RT.map(
            RT.keyword(null, "arglists"),
            PersistentList.create(
                Arrays.asList(
                    Tuple.create(
                        (Object) Symbol.intern(null, "license-config"),
                        Symbol.intern(null, "http-opts")
                    )
                )
            ),
            RT.keyword(null, "doc"),
            "Creates the initial service context map used throughout the LicenseClientService\n   lifecycle.\n\n   Parameters:\n     license-config - LicenseConfig map holding :host-action-collector-url and\n                      optional retry/ssl/refresh configuration.\n     http-opts      - map of HTTP client options as returned by build-http-opts.\n\n   Returns:\n     A map with the following keys:\n       :license-cache  - atom initialised to nil; populated by refresh-license!.\n       :listeners      - atom initialised to {}; holds registered change listeners.\n       :license-config - the license-config map passed in.\n       :http-opts      - the http-opts map passed in.\n\n   Exceptions:\n     Does not throw.",
            RT.keyword(null, "line"),
            Integer.valueOf(315),
            RT.keyword(null, "column"),
            Integer.valueOf(1),
            RT.keyword(null, "file"),
            "galvotor/trapperkeeper/services/license_client/license_client_core.clj"
        );
    }

    /**
     * Order matters: the fields are filled first, then the thread bindings are pushed so that
     * in-ns inside load() can assign *ns*, and the finally block pops them even if load() throws.
     */
    static
    {
        __init0();
        // Uses this class's own loader as the context loader, so classes resolved while loading
        // come from the same loader that defined this namespace.
        Compiler.pushNSandLoader(RT.classForName("galvotor.trapperkeeper.services.license_client.license_client_core__init").getClassLoader());
        try
        {
            load();
        }
        finally
        {
            // Balances the push above; an unmatched push would leave the namespace and loader
            // bindings active on the initializing thread.
            Var.popThreadBindings();
        }
    }
}
