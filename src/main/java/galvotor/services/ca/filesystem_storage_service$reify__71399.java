/*
 * Implements a CA storage service over plain files. init reads CA paths and tuning knobs from
 * configuration into a context map, adds one read-write lock per resource and atoms for the CRL,
 * chain, signer-key and SKI caches and the signed-certname set, validates the map, then attaches
 * metrics and registers a status callback. start fills the certname set and the entity SKI from
 * disk and launches the CRL writer, whose regenerate callback (fn__71411) gathers pending
 * revocations, runs update-crl! with fn__71414 to build a CRL signed through reify__71420, and
 * passes infra work to fn__71417. Each protocol method fetches the live context, then reads or
 * writes files through the filesystem-storage functions under the matching lock, often timed.
 * Methods that replace CA files or CRLs reset the caches built from them.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.codahale.metrics.Counter;
import com.codahale.metrics.Timer;
import galvotor.services.protocols.ca_storage.CaStorageService;
import galvotor.trapperkeeper.services.Lifecycle;
import galvotor.trapperkeeper.services.ServiceDefinition;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.security.cert.X509CRL;
import java.time.Instant;
import java.util.Date;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.CRLNumber;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CRLConverter;
import org.bouncycastle.cert.jcajce.JcaX509CRLHolder;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * FilesystemStorageService (:CaStorageService): builds and validates its context from the CA paths
 * and knobs at init, registers its metrics and status, runs the CRL writer from start to stop, and
 * serves the CaStorageService methods from the CA directory under its locks and caches.
 */
public final class filesystem_storage_service$reify__71399 implements ServiceDefinition, Lifecycle, CaStorageService, IObj {
    /**
     * Namespace of the service's own helper vars (context schema, cache readers, lock descriptors,
     * knob defaults); FS names the file helpers and CS the storage protocol functions.
     */
    static final String NS = "galvotor.services.ca.filesystem-storage-service";
    static final String FS = "galvotor.puppetserver.ca.filesystem-storage";
    static final String CS = "galvotor.services.protocols.ca-storage";
    public static final Keyword const__0 = RT.keyword(null, "CaStorageService");
    /**
     * Service map given to the framework: all four listed services are dependencies with none
     * optional, and service() looks them up by these same ids.
     */
    public static final IPersistentMap const__1 = RT.map(RT.keyword(null, "service-id"), const__0,
            RT.keyword(null, "dependencies"), RT.vector(RT.keyword(null, "ConfigService"), RT.keyword(null, "PuppetServerConfigService"),
                    RT.keyword(null, "StatusService"), RT.keyword(null, "MetricsService")),
            RT.keyword(null, "optional-dependencies"), RT.vector());
    public static final Var getService = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Var serviceContext = RT.var("galvotor.trapperkeeper.services", "service-context");
    public static final Var configGetIn = RT.var("galvotor.trapperkeeper.services.config", "get-in-config");
    public static final Var puppetGetIn = RT.var("galvotor.services.config.puppet-server-config-service", "get-in-config");
    public static final Var metricsRegistry = RT.var("galvotor.trapperkeeper.services.metrics", "get-metrics-registry");
    public static final Var registerStatus = RT.var("galvotor.trapperkeeper.services.status", "register-status");
    public static final Var artifactVersion = RT.var("galvotor.trapperkeeper.services.status.status-core", "get-artifact-version");
    public static final Var validate = RT.var("schema.core", "validate");
    public static final Var merge = RT.var("clojure.core", "merge");
    public static final Var conj = RT.var("clojure.core", "conj");
    public static final Var disj = RT.var("clojure.core", "disj");
    public static final Var partitionAll = RT.var("clojure.core", "partition-all");
    public static final Var contextSchema = RT.var(NS, "FilesystemStorageContext");
    public static final Var assertCrlPresent = RT.var(NS, "assert-crl-file-present!");
    public static final Var cachedCrls = RT.var(NS, "get-cached-crls");
    public static final Var cachedRevoked = RT.var(NS, "get-cached-revoked-serials");
    public static final Var storeCertImpl = RT.var(NS, "store-cert-impl!");
    public static final Var signWithCakey = RT.var(NS, "sign-with-cakey");
    public static final Var cachedChain = RT.var(NS, "get-cached-cacert-chain");
    public static final Var signerSki = RT.var(NS, "signer-ski-from-cacert");
    public static final Var doUpdateCrl = RT.var(NS, "do-update-crl!");
    public static final Var initMetrics = RT.var("galvotor.services.ca.filesystem-storage-metrics", "init-metrics");
    public static final Var statusVersion = RT.var("galvotor.services.ca.filesystem-storage-metrics", "status-version");
    public static final Var assertNoPrefix = RT.var("galvotor.services.ca.storage-metrics-common", "assert-no-metric-prefix-override!");
    public static final Var startWriter = RT.var("galvotor.puppetserver.ca.crl-writer", "start!");
    public static final Var signalWriter = RT.var("galvotor.puppetserver.ca.crl-writer", "signal!");
    public static final Var stopWriter = RT.var("galvotor.puppetserver.ca.crl-writer", "stop!");
    public static final Keyword FULL = RT.keyword(null, "full");
    public static final Keyword INFRA = RT.keyword(null, "infra");
    /** The Puppet settings that the context takes over under the same keys. */
    static final String[] PATHS = {"cadir", "cacert", "capub", "cakey", "cacrl", "infra-crl-path", "signeddir", "csrdir",
            "serial", "cert-inventory", "autosign", "infra-nodes-path"};
    /** The knobs under certificate-authority, with the vars of their defaults. */
    static final String[][] KNOBS = {{"serial-lock-timeout-seconds", "default-serial-lock-timeout-seconds"},
            {"crl-lock-timeout-seconds", "default-crl-lock-timeout-seconds"},
            {"inventory-lock-timeout-seconds", "default-inventory-lock-timeout-seconds"},
            {"entity-lock-timeout-seconds", "default-entity-lock-timeout-seconds"},
            {"autosign-lock-timeout-seconds", "default-autosign-lock-timeout-seconds"},
            {"infra-lock-timeout-seconds", "default-infra-lock-timeout-seconds"},
            {"inventory-delete-chunk-size", "default-inventory-delete-chunk-size"},
            {"crl-cache-max-bytes", "default-crl-cache-max-bytes"}};
    /**
     * Each name becomes a <name>-lock ReentrantReadWriteLock at init, and locked() also reads
     * <name>-lock-descriptor and :<name>-lock-timeout-seconds, so every entry needs a matching
     * timeout in KNOBS and a descriptor var.
     */
    static final String[] LOCKS = {"serial", "crl", "inventory", "entity", "autosign", "infra"};
    /** (partial get-in-config config): the settings lookup handed to the metric-prefix check. */
    public static final class fn__71402 extends AFunction {
        final Object config;

        public fn__71402(Object config) {
            this.config = config;
        }

        @Override
        public Object invoke(Object ks) {
            // ks is passed through with no default argument.
            return callVar(configGetIn, config, ks);
        }
    }

    /** The status callback registered with the status service. */
    public static final class fn__71405 extends AFunction {
        public static final Var v1Status = RT.var("galvotor.services.ca.filesystem-storage-metrics", "v1-status");
        final Object ctx;

        public fn__71405(Object ctx) {
            this.ctx = ctx;
        }

        @Override
        public Object invoke(Object level) {
            // Gives v1-status the metrics and both CRL cache atoms of the context built at init,
            // plus a ca-initialized? thunk over the cacert path; the atoms are the same instances
            // the service methods reset, so status sees those resets.
            return callVar(v1Status, g(ctx, "metrics"), g(ctx, "!cacrl-cache"), g(ctx, "!infra-crl-cache"),
                    new fn__71408(g(ctx, "cacert")), level);
        }
    }

    /** ca-initialized?: whether the CA certificate is stored. */
    public static final class fn__71408 extends AFunction {
        public static final Var present = RT.var(FS, "ca-cert-present?");
        final Object cacert;

        public fn__71408(Object cacert) {
            this.cacert = cacert;
        }

        @Override
        public Object invoke() {
            return callVar(present, cacert);
        }
    }

    /**
     * Metadata of this instance; it is the only per-instance field, as all service state lives in
     * the context map.
     */
    final IPersistentMap __meta;

    public filesystem_storage_service$reify__71399(IPersistentMap meta) {
        this.__meta = meta;
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        // IObj is immutable here: attaching metadata yields a new instance instead of changing
        // this one.
        return new filesystem_storage_service$reify__71399(meta);
    }

    @Override
    public Object service_def_id() {
        return const__0;
    }

    @Override
    public Object service_map() {
        return const__1;
    }

    /**
     * Reads the var's root at every call and applies it to args as a seq, so redefining a var
     * takes effect on the next call, and an empty args array calls it with no arguments.
     */
    static Object callVar(Var v, Object... args) {
        return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
    }

    /**
     * Resolves the filesystem-storage function by name on each call and applies it through
     * callVar.
     */
    static Object fs(String name, Object... args) {
        return callVar(RT.var(FS, name), args);
    }

    /**
     * Keyword lookup, e.g. g(ctx, "cacrl") reads :cacrl; a missing key or a null map gives null.
     */
    static Object g(Object m, String key) {
        return RT.get(m, RT.keyword(null, key));
    }

    /**
     * Clojure truthiness: only null and Boolean.FALSE are false, so 0 or an empty collection count
     * as true.
     */
    static boolean truthy(Object x) {
        return x != null && x != Boolean.FALSE;
    }

    /**
     * Looks up a dependency by keyword, e.g. "ConfigService" becomes :ConfigService.
     */
    Object service(String id) {
        return callVar(getService, this, RT.keyword(null, id));
    }

    /**
     * Fetches the context the framework keeps for this service; methods call it afresh, so they
     * see what init merged and start added, including :crl-writer.
     */
    Object ctx() {
        return callVar(serviceContext, this);
    }

    /** Runs body under the read or write side of the named lock, taken within its timeout. */
    static Object locked(Object ctx, String lock, boolean write, Callable<?> body) {
        // Example: lock "crl" with write false reads :crl-lock, takes its read side, and times the
        // acquire with crl-lock-descriptor and :crl-lock-timeout-seconds.
        ReadWriteLock rw = (ReadWriteLock) g(ctx, lock + "-lock");
        Lock l = write ? rw.writeLock() : rw.readLock();
        // The acquire sits before the try, so if it throws the finally does not unlock a lock that
        // was never taken.
        filesystem_storage_service$do_update_crl_BANG_.acquire(l, RT.var(NS, lock + "-lock-descriptor").getRawRoot(),
                g(ctx, lock + "-lock-timeout-seconds"));
        try {
            return body.call();
        } catch (Exception e) {
            // Checked exceptions from the body are rethrown as they are, not wrapped, so callers
            // see the original type.
            throw Util.sneakyThrow(e);
        } finally {
            // Released on return and on throw; with ReentrantReadWriteLock a thread holding the
            // write side may take the read side again, but a read holder cannot move up to the
            // write side.
            l.unlock();
        }
    }

    /** Runs body timed by the named timer of the service's metrics. */
    static Object timed(Object ctx, String timer, Callable<?> body) {
        Timer.Context t = ((Timer) g(g(ctx, "metrics"), timer)).time();
        try {
            return body.call();
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        } finally {
            // Stopped in finally, so calls that throw are recorded by the timer as well.
            t.stop();
        }
    }

    static X509Certificate parseCert(Object pem) {
        try {
            // Parses the first certificate in the PEM text; for a chain only the leading
            // certificate is returned, and bad input rethrows the CertificateException unwrapped.
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(((String) pem).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    /** The arguments of get-or-populate-cache-entry and its wrappers for the :full or :infra CRL. */
    static Object[] cacheArgs(Object ctx, Object scope) {
        // Any scope other than :infra, including null, selects the full CRL.
        boolean infra = INFRA.equals(scope);
        Object metrics = g(ctx, "metrics");
        Keyword name = infra ? INFRA : FULL;
        // Positional order matters: cache atom, CRL path, lock, its descriptor, timeout, byte cap,
        // size-logged atom, then this scope's hit and miss counters taken from the metrics maps by
        // :full or :infra.
        return new Object[]{g(ctx, infra ? "!infra-crl-cache" : "!cacrl-cache"), g(ctx, infra ? "infra-crl-path" : "cacrl"),
                g(ctx, "crl-lock"), RT.var(NS, "crl-lock-descriptor").getRawRoot(), g(ctx, "crl-lock-timeout-seconds"),
                g(ctx, "crl-cache-max-bytes"), g(ctx, "!size-logged"), RT.get(g(metrics, "crl-hits"), name),
                RT.get(g(metrics, "crl-misses"), name)};
    }

    static Object crlPath(Object ctx, Object scope) {
        // As in cacheArgs, anything but :infra maps to the :cacrl path.
        return g(ctx, INFRA.equals(scope) ? "infra-crl-path" : "cacrl");
    }

    static Object pendingLog(Object ctx) {
        // The pending revocations log lives under cadir.
        return fs("pending-revocations-log-path", g(ctx, "cadir"));
    }

    @Override
    public Object init(Object context) {
        Object config = service("ConfigService");
        Object puppet = service("PuppetServerConfigService");
        IPersistentMap ctx = RT.map();
        // Each path is copied under its own keyword from the puppetserver section, e.g. :cadir
        // from [:puppetserver :cadir].
        for (String k : PATHS) {
            ctx = ctx.assoc(RT.keyword(null, k), callVar(puppetGetIn, puppet, RT.vector(RT.keyword(null, "puppetserver"), RT.keyword(null, k))));
        }
        // Each knob is read from [:certificate-authority <name>] with the var named in KNOBS as
        // fallback, e.g. an unset crl-cache-max-bytes takes default-crl-cache-max-bytes.
        for (String[] k : KNOBS) {
            ctx = ctx.assoc(RT.keyword(null, k[0]), callVar(configGetIn, config,
                    RT.vector(RT.keyword(null, "certificate-authority"), RT.keyword(null, k[0])), RT.var(NS, k[1]).getRawRoot()));
        }
        // Locks and atoms are made here, once per init; methods only fetch them from the context,
        // so every caller shares these instances.
        for (String l : LOCKS) {
            ctx = ctx.assoc(RT.keyword(null, l + "-lock"), new ReentrantReadWriteLock());
        }
        // A nil cache means not loaded yet; the two set atoms start empty instead.
        for (String a : new String[]{"!cacrl-cache", "!infra-crl-cache", "!cacert-chain-cache", "!cached-signer-key", "!entity-ski"}) {
            ctx = ctx.assoc(RT.keyword(null, a), new Atom(null));
        }
        ctx = ctx.assoc(RT.keyword(null, "!signed-certnames"), new Atom(PersistentHashSet.EMPTY))
                .assoc(RT.keyword(null, "!size-logged"), new Atom(PersistentHashSet.EMPTY));
        // Validation runs once the map is complete but before metrics are attached, so the schema
        // sees only paths, knobs, locks and atoms; a mismatch throws and init fails.
        callVar(validate, contextSchema.getRawRoot(), ctx);
        callVar(assertNoPrefix, new fn__71402(config));
        // The metrics hostname falls back to "localhost" when [:metrics :server-id] is unset.
        Object hostname = callVar(configGetIn, config, RT.vector(RT.keyword(null, "metrics"), RT.keyword(null, "server-id")), "localhost");
        ctx = ctx.assoc(RT.keyword(null, "metrics"), callVar(initMetrics, hostname, callVar(metricsRegistry, service("MetricsService"))));
        // The status callback gets ctx after metrics are attached and before the merge; it shares
        // the atoms, so later cache resets reach status reads.
        callVar(registerStatus, service("StatusService"), "ca-storage", callVar(artifactVersion, "galvotor", "galvotor-server"),
                statusVersion.getRawRoot(), new fn__71405(ctx));
        // Framework keys are kept; where a key collides, the value built here wins.
        return callVar(merge, context, ctx);
    }

    @Override
    public Object start(Object context) {
        ((Atom) g(context, "!signed-certnames")).reset(PersistentHashSet.create(RT.seq(fs("list-signed-certnames", g(context, "signeddir")))));
        // Filling the certname set from signeddir first lets certificate_exists_QMARK_ answer from
        // memory for every certificate already on disk; the entity SKI is then derived from the
        // current CA cert under the entity read lock.
        locked(context, "entity", false, () -> ((Atom) g(context, "!entity-ski")).reset(callVar(signerSki, g(context, "cacert"))));
        // The writer receives this service and the regenerate callback; its handle is stored under
        // :crl-writer so stop and record_pending_revocations_BANG_ can reach it.
        return RT.assoc(context, RT.keyword(null, "crl-writer"), callVar(startWriter, this, new fn__71411(this)));
    }

    @Override
    public Object stop(Object context) {
        Object writer = g(context, "crl-writer");
        // A context with no :crl-writer, e.g. one that never started, is returned unchanged
        // without stopping anything.
        if (writer != null) {
            callVar(stopWriter, writer);
        }
        return context;
    }

    @Override
    public Object get_ca_chain() {
        Object c = ctx();
        // The chain cache is filled and read by the helper, which receives the entity lock and its
        // timeout rather than having them taken here.
        return callVar(cachedChain, g(c, "!cacert-chain-cache"), g(c, "cacert"), g(c, "entity-lock"),
                RT.var(NS, "entity-lock-descriptor").getRawRoot(), g(c, "entity-lock-timeout-seconds"));
    }

    @Override
    public Object key_present_QMARK_(Object ski) {
        Object c = ctx();
        // True only when the SKI equals the one derived from the stored CA cert and the key file
        // exists; the comparison runs first, so a non-matching SKI never reaches the disk.
        return locked(c, "entity", false, () -> Util.equiv(ski, ((Atom) g(c, "!entity-ski")).deref())
                && truthy(fs("ca-key-present?", g(c, "cakey"))));
    }

    @Override
    public Object import_private_key_BANG_(Object ski, Object private_key_pem) {
        Object c = ctx();
        return locked(c, "entity", true, () -> {
            // An unknown SKI throws ExceptionInfo with :kind :unknown-ski, whereas
            // delete_private_key_BANG_ returns false in the same case.
            if (!Util.equiv(ski, ((Atom) g(c, "!entity-ski")).deref())) {
                throw new clojure.lang.ExceptionInfo("No CA entity with subject key identifier " + ski,
                        RT.map(RT.keyword(null, "kind"), RT.keyword(null, "unknown-ski"), RT.keyword(null, "ski"), ski));
            }
            fs("write-ca-private-key!", g(c, "cakey"), private_key_pem);
            // Clearing the cached signer key makes the next signing use the newly written key; the
            // result is nil, the atom's new value.
            return ((Atom) g(c, "!cached-signer-key")).reset(null);
        });
    }

    @Override
    public Object delete_private_key_BANG_(Object ski) {
        Object c = ctx();
        return locked(c, "entity", true, () -> {
            if (!Util.equiv(ski, ((Atom) g(c, "!entity-ski")).deref())) {
                // An SKI that does not match the stored CA deletes nothing.
                return Boolean.FALSE;
            }
            fs("delete-ca-private-key!", g(c, "cakey"));
            ((Atom) g(c, "!cached-signer-key")).reset(null);
            return Boolean.TRUE;
        });
    }

    @Override
    public Object store_ca_entity_BANG_(Object cert_chain_pem, Object public_key_pem) {
        // The two-argument form stores no private key.
        return store_ca_entity_BANG_(cert_chain_pem, public_key_pem, null);
    }

    @Override
    public Object store_ca_entity_BANG_(Object cert_chain_pem, Object public_key_pem, Object private_key_pem) {
        Object c = ctx();
        return locked(c, "entity", true, () -> {
            fs("write-ca-cert!", g(c, "cacert"), cert_chain_pem);
            fs("write-ca-public-key!", g(c, "capub"), public_key_pem);
            // Without a private key only the chain and public key are replaced, and any existing
            // key file stays.
            if (private_key_pem != null) {
                fs("write-ca-private-key!", g(c, "cakey"), private_key_pem);
            }
            ((Atom) g(c, "!cached-signer-key")).reset(null);
            ((Atom) g(c, "!cacert-chain-cache")).reset(null);
            // Caches are cleared and the SKI recomputed in the same write-lock hold, so readers
            // under the entity lock never see new files with the old SKI; the new SKI is returned.
            return ((Atom) g(c, "!entity-ski")).reset(callVar(signerSki, g(c, "cacert")));
        });
    }

    @Override
    public Object sign_with_ca_key(Object data, Object algorithm) {
        Object c = ctx();
        // Only the timing happens here; the lock and its timeout are passed on, leaving locking to
        // sign-with-cakey.
        return timed(c, "sign-timer", () -> callVar(signWithCakey, g(c, "cakey"), g(c, "!cached-signer-key"),
                g(c, "entity-lock"), g(c, "entity-lock-timeout-seconds"), data, algorithm));
    }

    @Override
    public Object claim_serial_BANG_() {
        Object c = ctx();
        Object path = g(c, "serial");
        // The timer wraps the lock, so claim time includes waiting for the serial lock.
        return timed(c, "claim-timer", () -> locked(c, "serial", true, () -> {
            // A missing serial file is created before reading, so the first claim on a fresh CA
            // returns whatever initialize-serial-file! wrote.
            if (!new File((String) path).exists()) {
                fs("initialize-serial-file!", path);
            }
            // Read, add one, write back under the write lock: a file holding 5 returns 5 and
            // leaves 6, so concurrent claims in this process get distinct serials.
            BigInteger serial = (BigInteger) fs("read-serial-number", path);
            fs("write-serial-number!", path, serial.add(BigInteger.ONE));
            return serial;
        }));
    }

    @Override
    public Object store_certificate_BANG_(Object certname, Object cert_pem) {
        Object c = ctx();
        return timed(c, "store-cert-timer", () -> {
            // Parsing comes before any directory work, so malformed PEM fails without touching the
            // disk; the serial passed on is the parsed certificate's own.
            X509Certificate cert = parseCert(cert_pem);
            // createDirectories succeeds when signeddir already exists.
            Files.createDirectories(Paths.get((String) g(c, "signeddir")));
            return callVar(storeCertImpl, c, certname, cert, cert_pem, cert.getSerialNumber());
        });
    }

    @Override
    public Object get_certificate(Object certname) {
        Object c = ctx();
        return timed(c, "get-cert-timer", () -> {
            Object pem = fs("read-cert-pem", g(c, "signeddir"), certname);
            // No file for the certname gives null, not an error.
            if (pem == null) {
                return null;
            }
            try {
                return parseCert(pem);
            } catch (Exception e) {
                filesystem_storage_service$load_crls.log(RT.keyword(null, "warn"), e, "Unreadable certificate for " + certname);
                return null;
            }
        });
    }

    @Override
    public Object certificate_exists_QMARK_(Object certname) {
        Object c = ctx();
        return timed(c, "cert-exists-timer", () -> {
            Atom names = (Atom) g(c, "!signed-certnames");
            Object metrics = g(c, "metrics");
            // A hit skips the disk; a miss reads and parses the file, and only a parseable
            // certificate is added, so later checks for it hit.
            if (((IPersistentSet) names.deref()).contains(certname)) {
                ((Counter) g(metrics, "cert-hits")).inc();
                return Boolean.TRUE;
            }
            ((Counter) g(metrics, "cert-misses")).inc();
            Object pem = fs("read-cert-pem", g(c, "signeddir"), certname);
            if (pem == null) {
                return Boolean.FALSE;
            }
            try {
                parseCert(pem);
            } catch (Exception e) {
                return Boolean.FALSE;
            }
            // swap with conj retries on contention, so concurrent additions are not lost.
            names.swap((IFn) conj.getRawRoot(), certname);
            return Boolean.TRUE;
        });
    }

    @Override
    public Object list_certificates() {
        Object c = ctx();
        // Listing reads signeddir under the inventory read lock, not from the certname set.
        return locked(c, "inventory", false, () -> fs("list-signed-certnames", g(c, "signeddir")));
    }

    @Override
    public Object delete_certificate_BANG_(Object certname) {
        return delete_certificates_BANG_(RT.vector(certname));
    }

    @Override
    public Object delete_certificates_BANG_(Object certnames) {
        Object c = ctx();
        Atom names = (Atom) g(c, "!signed-certnames");
        // Example: chunk size 100 with 250 names gives chunks of 100, 100 and 50, each under its
        // own write-lock hold, so readers can run between chunks; an empty list takes no lock.
        for (ISeq chunk = RT.seq(callVar(partitionAll, g(c, "inventory-delete-chunk-size"), certnames)); chunk != null; chunk = chunk.next()) {
            Object names_in_chunk = chunk.first();
            locked(c, "inventory", true, () -> {
                for (ISeq s = RT.seq(names_in_chunk); s != null; s = s.next()) {
                    fs("delete-cert-file!", g(c, "signeddir"), s.first());
                    // Each name leaves the set right after its file is deleted, so if a later
                    // deletion throws, set and disk still agree for the names already done.
                    names.swap((IFn) disj.getRawRoot(), s.first());
                }
                return null;
            });
        }
        return null;
    }

    @Override
    public Object store_csr_BANG_(Object certname, Object csr_pem) {
        // CSR operations take no lock and no timer; they go straight to the files under csrdir.
        return fs("write-csr!", g(ctx(), "csrdir"), certname, csr_pem);
    }

    @Override
    public Object get_csr(Object certname) {
        return fs("read-csr", g(ctx(), "csrdir"), certname);
    }

    @Override
    public Object delete_csr_BANG_(Object certname) {
        return fs("delete-csr!", g(ctx(), "csrdir"), certname);
    }

    @Override
    public Object list_csrs() {
        return fs("list-csrs", g(ctx(), "csrdir"));
    }

    @Override
    public Object find_certname_by_serial(Object serial) {
        Object c = ctx();
        // Inventory lookups read the cert-inventory file under the inventory read lock.
        return locked(c, "inventory", false, () -> fs("find-certname-by-serial", g(c, "cert-inventory"), serial));
    }

    @Override
    public Object find_valid_serial_numbers_batch(Object certnames) {
        Object c = ctx();
        return locked(c, "inventory", false, () -> fs("find-valid-serials-for-certnames", g(c, "cert-inventory"), certnames));
    }

    @Override
    public Object expired_serials() {
        Object c = ctx();
        return locked(c, "inventory", false, () -> fs("read-expired-serials", g(c, "cert-inventory")));
    }

    @Override
    public Object get_crl(Object scope) {
        Object c = ctx();
        // The PEM is read from disk on each call, not from the cache, and the timer includes the
        // wait for the CRL read lock.
        return timed(c, "get-crl-timer", () -> locked(c, "crl", false, () -> fs("read-crl-pem", crlPath(c, scope))));
    }

    @Override
    public Object get_crl_with_metadata(Object scope) {
        Object c = ctx();
        return timed(c, "get-crl-with-metadata-timer", () -> {
            // The CRL number comes from the first CRL in the cached parsed list, while the PEM is
            // read again from disk under the read lock.
            Object crls = callVar(cachedCrls, cacheArgs(c, scope));
            Object pem = locked(c, "crl", false, () -> fs("read-crl-pem", crlPath(c, scope)));
            // No CRL file gives null even though the cache call above has already run.
            if (pem == null) {
                return null;
            }
            return RT.map(RT.keyword(null, "crl-pem"), pem,
                    RT.keyword(null, "crl-number"), fn__71411.crlNumber(RT.first(crls)),
                    RT.keyword(null, "last-modified"), fs("file-mtime", crlPath(c, scope)));
        });
    }

    @Override
    public Object store_crl_BANG_(Object scope, Object crl_pem) {
        Object c = ctx();
        return locked(c, "crl", true, () -> {
            // The matching cache is reset to nil in the same write-lock hold, so the next cached
            // read loads the new file.
            fs("write-crl-pem!", crlPath(c, scope), crl_pem);
            return ((Atom) g(c, INFRA.equals(scope) ? "!infra-crl-cache" : "!cacrl-cache")).reset(null);
        });
    }

    @Override
    public Object update_crl_BANG_(Object scope, Object update_fn) {
        Object c = ctx();
        // This form uses the configured CRL lock timeout.
        return callVar(doUpdateCrl, c, scope, update_fn, g(c, "crl-lock-timeout-seconds"));
    }

    @Override
    public Object update_crl_BANG_(Object scope, Object update_fn, Object lock_timeout_seconds) {
        return callVar(doUpdateCrl, ctx(), scope, update_fn, lock_timeout_seconds);
    }

    @Override
    public Object cert_revoked_QMARK_(Object cert) {
        Object c = ctx();
        return timed(c, "cert-revoked-timer", () -> {
            // Revocation checks require the full CRL file and run that check before consulting the
            // cache.
            callVar(assertCrlPresent, g(c, "cacrl"), "full");
            // Membership is by the certificate's serial number in the cached set of revoked
            // serials.
            return ((IPersistentSet) callVar(cachedRevoked, cacheArgs(c, FULL))).contains(((X509Certificate) cert).getSerialNumber());
        });
    }

    @Override
    public Object revoked_serials() {
        Object c = ctx();
        return timed(c, "revoked-serials-timer", () -> {
            callVar(assertCrlPresent, g(c, "cacrl"), "full");
            return callVar(cachedRevoked, cacheArgs(c, FULL));
        });
    }

    @Override
    public Object record_pending_revocations_BANG_(Object revocations) {
        Object c = ctx();
        // Entries are appended before the writer is signalled, so the writer finds them in the
        // log; with no writer running they are only appended.
        fs("append-pending-revocations!", pendingLog(c), revocations);
        Object writer = g(c, "crl-writer");
        if (writer != null) {
            callVar(signalWriter, writer);
        }
        return null;
    }

    @Override
    public Object pending_revoked_serials() {
        Object c = ctx();
        Object pending = fs("pending-revoked-serials-on-disk", pendingLog(c));
        // An empty or missing log returns as is, without loading the full CRL.
        if (RT.seq(pending) == null) {
            return pending;
        }
        // Serials already in the full CRL are dropped, e.g. pending 3 and 7 with 7 revoked gives
        // #{3}.
        IPersistentSet revoked = (IPersistentSet) callVar(cachedRevoked, cacheArgs(c, FULL));
        ArrayList<Object> left = new ArrayList<>();
        for (ISeq s = RT.seq(pending); s != null; s = s.next()) {
            if (!revoked.contains(s.first())) {
                left.add(s.first());
            }
        }
        return PersistentHashSet.create(left);
    }

    @Override
    public Object mark_pending_revocations_published_BANG_(Object serials) {
        return fs("compact-pending-revocations-log!", pendingLog(ctx()), serials);
    }

    @Override
    public Object try_with_crl_writer_lock(Object f) {
        // A null channel means the file lock is held elsewhere; the busy keyword is returned and f
        // is not called.
        Object ch = fs("try-acquire-crl-writer-flock", fs("crl-writer-lock-path", g(ctx(), "cadir")));
        if (ch == null) {
            return RT.keyword(null, "crl-writer-lock-busy");
        }
        try {
            return ((IFn) f).invoke();
        } finally {
            // The file lock is released whether f returns or throws.
            fs("release-crl-writer-flock", ch);
        }
    }

    @Override
    public Object get_autosign_rules() {
        Object c = ctx();
        return locked(c, "autosign", false, () -> fs("read-autosign-rules", g(c, "autosign")));
    }

    @Override
    public Object set_autosign_rules_BANG_(Object rules) {
        Object c = ctx();
        return locked(c, "autosign", true, () -> fs("write-autosign-rules!", g(c, "autosign"), rules));
    }

    @Override
    public Object get_infra_nodes() {
        Object c = ctx();
        return locked(c, "infra", false, () -> fs("read-infra-nodes", g(c, "infra-nodes-path")));
    }

    @Override
    public Object set_infra_nodes_BANG_(Object certnames) {
        Object c = ctx();
        return locked(c, "infra", true, () -> fs("write-infra-nodes!", g(c, "infra-nodes-path"), certnames));
    }

    @Override
    public Object invalidate_caches_BANG_() {
        Object c = ctx();
        // The CRL caches are cleared and the certname set rebuilt without their locks; only the
        // entity caches are reset under the entity write lock.
        for (String a : new String[]{"!cacrl-cache", "!infra-crl-cache"}) {
            ((Atom) g(c, a)).reset(null);
        }
        ((Atom) g(c, "!signed-certnames")).reset(PersistentHashSet.create(RT.seq(fs("list-signed-certnames", g(c, "signeddir")))));
        return locked(c, "entity", true, () -> {
            ((Atom) g(c, "!cached-signer-key")).reset(null);
            ((Atom) g(c, "!cacert-chain-cache")).reset(null);
            // The SKI is derived again from the cacert file and returned.
            return ((Atom) g(c, "!entity-ski")).reset(callVar(signerSki, g(c, "cacert")));
        });
    }

    /**
     * The CRL writer's regenerate-fn: splices the pending revocations into the full CRL under
     * update-crl!, and hands the infra CRL splice on as the after-lock work.
     */
    public static final class fn__71411 extends AFunction {
        /**
         * Called through the protocol var with the service, so the full CRL update runs through
         * update_crl_BANG_ and do-update-crl! with the configured timeout.
         */
        public static final Var updateCrl = RT.var(CS, "update-crl!");
        final Object svc;

        public fn__71411(Object svc) {
            this.svc = svc;
        }

        /** The CRL number of crl, 0 when it has none. */
        static BigInteger crlNumber(Object crl) {
            // getExtensionValue returns the extension wrapped in an OCTET STRING, which is
            // unwrapped before reading the INTEGER; a CRL numbered 4 yields 4, and a null CRL or
            // one without the extension yields 0, so the first generated CRL is numbered 1.
            byte[] ext = crl == null ? null : ((X509CRL) crl).getExtensionValue(Extension.cRLNumber.getId());
            return ext == null ? BigInteger.ZERO
                    : ASN1Integer.getInstance(ASN1OctetString.getInstance(ext).getOctets()).getValue();
        }

        @Override
        public Object invoke(Object pending) {
            // pending is the set of serials to publish; only log entries whose :serial is in it
            // are kept, in log order.
            Object c = ((filesystem_storage_service$reify__71399) svc).ctx();
            ArrayList<Object> entries = new ArrayList<>();
            for (ISeq s = RT.seq(fs("read-pending-revocations", pendingLog(c))); s != null; s = s.next()) {
                if (((IPersistentSet) pending).contains(g(s.first(), "serial"))) {
                    entries.add(s.first());
                }
            }
            // added stays empty unless fn__71414 builds a new CRL, so published-serials is empty
            // when nothing new was revoked.
            Atom added = new Atom(PersistentHashSet.EMPTY);
            callVar(updateCrl, svc, FULL, new fn__71414(svc, entries, added));
            Object published = added.deref();
            // Infra work is handed on only when something was published and the infra CRL file
            // exists; otherwise after-lock-fn is nil.
            boolean infra = RT.seq(published) != null && new File((String) g(c, "infra-crl-path")).isFile();
            return RT.map(RT.keyword(null, "published-serials"), published,
                    RT.keyword(null, "after-lock-fn"), infra ? new fn__71417(svc, entries, published) : null);
        }
    }

    /**
     * The update-fn of a CRL chain: a new CRL of the CA holding the old one's entries and the given
     * revocations, with the next CRL number, signed through sign-with-ca-key; it takes the place of
     * the CA's old CRL (found by issuer), else is spliced in.
     */
    public static final class fn__71414 extends AFunction {
        public static final Var signWithCaKey = RT.var(CS, "sign-with-ca-key");
        final Object svc;
        final Object entries;
        final Atom added;

        public fn__71414(Object svc, Object entries, Atom added) {
            this.svc = svc;
            this.entries = entries;
            this.added = added;
        }

        @Override
        public Object invoke(Object chain) {
            try {
                Object c = ((filesystem_storage_service$reify__71399) svc).ctx();
                // The CA certificate is read again from the cacert file on each call, and only its
                // first certificate acts as issuer.
                X509Certificate ca = parseCert(Files.readString(Paths.get((String) g(c, "cacert"))));
                X509CRL old = null;
                // Takes the first CRL in the chain whose issuer equals the CA subject; the loop
                // stops once found.
                for (ISeq s = RT.seq(chain); s != null && old == null; s = s.next()) {
                    if (((X509CRL) s.first()).getIssuerX500Principal().equals(ca.getSubjectX500Principal())) {
                        old = (X509CRL) s.first();
                    }
                }
                ArrayList<Object> serials = new ArrayList<>();
                Date now = new Date();
                X509v2CRLBuilder b = new X509v2CRLBuilder(X500Name.getInstance(ca.getSubjectX500Principal().getEncoded()), now);
                // Five 365-day years in milliseconds (157,680,000,000), used when there is no old
                // CRL or it has no nextUpdate; otherwise the old thisUpdate-to-nextUpdate span is
                // reused.
                long validity = 5L * 365 * 24 * 3600 * 1000;
                if (old != null) {
                    // Copies every entry of the old CRL into the new one.
                    b.addCRL(new JcaX509CRLHolder(old));
                    if (old.getNextUpdate() != null) {
                        validity = old.getNextUpdate().getTime() - old.getThisUpdate().getTime();
                    }
                }
                for (ISeq s = RT.seq(entries); s != null; s = s.next()) {
                    BigInteger serial = (BigInteger) g(s.first(), "serial");
                    // Serials already in the old CRL or already added in this pass are skipped,
                    // e.g. entries 7, 7, 9 with 9 already revoked add only 7.
                    if ((old == null || old.getRevokedCertificate(serial) == null) && !serials.contains(serial)) {
                        // Each new entry gets the keyCompromise reason and its :revoked-at Instant
                        // as the revocation date.
                        b.addCRLEntry(serial, Date.from((Instant) g(s.first(), "revoked-at")), CRLReason.keyCompromise);
                        serials.add(serial);
                    }
                }
                // With nothing new the chain is returned as given: no CRL is signed, the number
                // does not advance, and added is left untouched.
                if (serials.isEmpty()) {
                    return chain;
                }
                b.setNextUpdate(new Date(now.getTime() + validity));
                // The new number is the old CRL's plus one, or 1 when there is no old CRL.
                b.addExtension(Extension.cRLNumber, false, new CRLNumber(fn__71411.crlNumber(old).add(BigInteger.ONE)));
                b.addExtension(Extension.authorityKeyIdentifier, false, new JcaX509ExtensionUtils().createAuthorityKeyIdentifier(ca));
                // Signing goes through reify__71420 with the CA cert's signature algorithm name,
                // so the signature bytes come from the storage's sign-with-ca-key.
                X509CRL crl = new JcaX509CRLConverter().getCRL(b.build(new reify__71420(svc, ca.getSigAlgName())));
                // added is set only after the CRL has been built and signed.
                added.reset(PersistentHashSet.create(serials));
                // With no old CRL of this CA, splice-crl places the new one; otherwise it replaces
                // the old one at the same position.
                if (old == null) {
                    return fs("splice-crl", chain, crl);
                }
                ArrayList<Object> spliced = new ArrayList<>();
                for (ISeq s = RT.seq(chain); s != null; s = s.next()) {
                    // Matched by identity, so only the exact CRL found above is replaced.
                    spliced.add(s.first() == old ? crl : s.first());
                }
                return clojure.lang.PersistentVector.create(spliced);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }

    /** The after-lock work: splices the published revocations of infra nodes into the infra CRL. */
    public static final class fn__71417 extends AFunction {
        public static final Var infraNodes = RT.var(CS, "get-infra-nodes");
        public static final Var validSerials = RT.var(CS, "find-valid-serial-numbers-batch");
        final Object svc;
        final Object entries;
        final Object published;

        public fn__71417(Object svc, Object entries, Object published) {
            this.svc = svc;
            this.entries = entries;
            this.published = published;
        }

        @Override
        public Object invoke() {
            // With no infra nodes there is nothing to splice.
            Object nodes = callVar(infraNodes, svc);
            if (RT.seq(nodes) == null) {
                return null;
            }
            ArrayList<Object> infraSerials = new ArrayList<>();
            for (ISeq s = RT.seq(callVar(validSerials, svc, nodes)); s != null; s = s.next()) {
                // The batch result is walked as map entries and every serial in each value is
                // collected, e.g. a node mapped to [5 6] adds 5 and 6.
                for (ISeq v = RT.seq(((java.util.Map.Entry<?, ?>) s.first()).getValue()); v != null; v = v.next()) {
                    infraSerials.add(v.first());
                }
            }
            ArrayList<Object> infraEntries = new ArrayList<>();
            for (ISeq s = RT.seq(entries); s != null; s = s.next()) {
                Object serial = g(s.first(), "serial");
                // Only entries that belong to an infra node and were published in the full CRL go
                // into the infra CRL.
                if (infraSerials.contains(serial) && ((IPersistentSet) published).contains(serial)) {
                    infraEntries.add(s.first());
                }
            }
            if (!infraEntries.isEmpty()) {
                // A fresh atom is passed because nothing reads which infra serials were added.
                callVar(fn__71411.updateCrl, svc, INFRA, new fn__71414(svc, infraEntries, new Atom(null)));
            }
            return null;
        }
    }

    /** A ContentSigner whose signature comes from the storage's sign-with-ca-key. */
    public static final class reify__71420 implements ContentSigner {
        final Object svc;
        final String algorithm;
        /**
         * Collects the bytes the CRL builder writes; a new signer is made for each build, so the
         * buffer holds only that CRL's bytes.
         */
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public reify__71420(Object svc, String algorithm) {
            this.svc = svc;
            this.algorithm = algorithm;
        }

        @Override
        public AlgorithmIdentifier getAlgorithmIdentifier() {
            // Maps the CA certificate's algorithm name to its AlgorithmIdentifier.
            return new DefaultSignatureAlgorithmIdentifierFinder().find(algorithm);
        }

        @Override
        public OutputStream getOutputStream() {
            return out;
        }

        @Override
        public byte[] getSignature() {
            // Signs everything written to the buffer with the CA key through the storage protocol,
            // using the same algorithm name.
            return (byte[]) callVar(fn__71414.signWithCaKey, svc, out.toByteArray(), algorithm);
        }
    }
}
