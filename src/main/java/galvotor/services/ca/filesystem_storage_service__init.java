/*
 * Loads a Clojure namespace for a filesystem-backed CA storage service by filling static fields
 * and then binding var roots. The static initializer runs __init0 and __init1, which intern vars,
 * keywords and symbols and build metadata maps, then pushes namespace and class-loader thread
 * bindings and calls load. load makes the namespace current, attaches its doc, runs its loading
 * function, and binds roots in a fixed order: lock-descriptor strings, default limits, schema
 * values, the context schema, the private helper functions, and last the service object. Any
 * throwable from load propagates unchecked through rethrow$, and the pushed bindings are popped
 * whether or not load succeeds.
 */
package galvotor.services.ca;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.Numbers;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * All state is static. Every interned var, keyword, symbol and metadata map lives in a public
 * static field, so the static initializer, __init0, __init1 and load share them without any
 * instance.
 */
public class filesystem_storage_service__init {
   /**
    * Var for clojure.core/in-ns. load calls its raw root to make the service namespace current
    * before it touches any var of that namespace.
    */
   public static Var inNsVar;
   /**
    * The namespace symbol carries the namespace doc map as metadata. It is passed to in-ns, used
    * to find the Namespace object, and compared against clojureCoreSymbol.
    */
   public static AFn nsSymbol;
   /**
    * Holds the same doc map as the metadata on nsSymbol. load applies it to the Namespace object
    * with resetMeta, so the namespace itself carries the doc, not only the symbol.
    */
   public static AFn nsMeta;
   /**
    * Symbol for clojure.core. load skips its transaction step only when the loaded namespace
    * equals this symbol, and nsSymbol names a different namespace.
    */
   public static AFn clojureCoreSymbol;
   /**
    * Each ...Var field holds an interned var of the service namespace. The matching ...Meta field
    * holds the map that setMeta installs on that var just before bindRoot. The six lock-descriptor
    * vars get plain strings as roots.
    */
   public static Var serialLockDescriptorVar;
   public static AFn serialLockDescriptorMeta;
   public static Var crlLockDescriptorVar;
   public static AFn crlLockDescriptorMeta;
   public static Var inventoryLockDescriptorVar;
   public static AFn inventoryLockDescriptorMeta;
   public static Var entityLockDescriptorVar;
   public static AFn entityLockDescriptorMeta;
   public static Var autosignLockDescriptorVar;
   public static AFn autosignLockDescriptorMeta;
   public static Var infraLockDescriptorVar;
   public static AFn infraLockDescriptorMeta;
   /**
    * Root is the default CRL cache threshold in bytes, computed in load as 10 * 1024 * 1024 =
    * 10485760.
    */
   public static Var defaultCrlCacheMaxBytesVar;
   public static AFn defaultCrlCacheMaxBytesMeta;
   public static Var defaultSerialLockTimeoutVar;
   public static AFn defaultSerialLockTimeoutMeta;
   /**
    * Boxed Long 5, shared as the root of three vars: the serial, autosign and infra-nodes lock
    * timeouts.
    */
   public static Object fiveSeconds;
   public static Var defaultCrlLockTimeoutVar;
   public static AFn defaultCrlLockTimeoutMeta;
   /**
    * Boxed Long 60, shared as the root of the CRL and the inventory lock-timeout vars.
    */
   public static Object sixtySeconds;
   public static Var defaultInventoryLockTimeoutVar;
   public static AFn defaultInventoryLockTimeoutMeta;
   public static Var defaultInventoryDeleteChunkSizeVar;
   public static AFn defaultInventoryDeleteChunkSizeMeta;
   /**
    * Boxed Long 50 for the default inventory delete chunk size. Per its doc metadata, a delete of
    * 120 certnames would run as chunks of 50, 50 and 20, with the inventory write lock released
    * between chunks.
    */
   public static Object fiftyChunk;
   public static Var defaultEntityLockTimeoutVar;
   public static AFn defaultEntityLockTimeoutMeta;
   /**
    * Boxed Long 30, used only for the entity lock-timeout default.
    */
   public static Object thirtySeconds;
   public static Var defaultAutosignLockTimeoutVar;
   public static AFn defaultAutosignLockTimeoutMeta;
   public static Var defaultInfraLockTimeoutVar;
   public static AFn defaultInfraLockTimeoutMeta;
   /**
    * PositiveInt var. Its root is a schema.core/pred value built in load and then embedded, by
    * value, in the context schema map for the chunk-size key.
    */
   public static Var positiveIntVar;
   public static AFn positiveIntMeta;
   /**
    * Var for schema.core/pred. load calls it three times, each with a predicate function object
    * and a name symbol that schema reports when validation fails.
    */
   public static Var schemaPredVar;
   /**
    * Name symbol handed to schema.core/pred. It labels the predicate in error output; the function
    * object passed alongside decides what passes.
    */
   public static AFn positiveIntegerPred;
   /**
    * Root is the upper cap for crl-cache-max-bytes, computed in load as 1024 * 1024 * 1024 =
    * 1073741824 bytes.
    */
   public static Var maxCrlCacheBytesVar;
   public static AFn maxCrlCacheBytesMeta;
   /**
    * BoundedNonNegativeInt var. Its root is wrapped by schema.core/maybe for the
    * crl-cache-max-bytes key, so nil validates there even though, per its doc, the bare schema
    * rejects nil.
    */
   public static Var boundedNonNegativeIntVar;
   public static AFn boundedNonNegativeIntMeta;
   public static AFn boundedNonNegativeIntegerPred;
   /**
    * LockTimeoutSeconds var. Its root value is reused for all six lock-timeout keys of the context
    * schema.
    */
   public static Var lockTimeoutSecondsVar;
   public static AFn lockTimeoutSecondsMeta;
   public static AFn lockTimeoutSecondsPred;
   /**
    * FilesystemStorageContext var. Its root is a schema map with eight explicit keyword keys plus
    * one open Keyword-to-Any entry.
    */
   public static Var filesystemStorageContextVar;
   public static AFn filesystemStorageContextMeta;
   /**
    * Keywords naming the operator-tunable context entries. They are the explicit keys of the
    * FilesystemStorageContext map built in load.
    */
   public static Keyword serialLockTimeoutKey;
   public static Keyword inventoryLockTimeoutKey;
   public static Keyword crlLockTimeoutKey;
   /**
    * Roots of schema.core/Keyword and schema.core/Any. load uses them together as one map entry,
    * so context keys other than the eight listed ones are accepted with any value.
    */
   public static Var schemaKeywordVar;
   public static Var schemaAnyVar;
   public static Keyword autosignLockTimeoutKey;
   public static Keyword crlCacheMaxBytesKey;
   /**
    * schema.core/maybe is applied only to BoundedNonNegativeInt, for the crl-cache-max-bytes key.
    */
   public static Var schemaMaybeVar;
   public static Keyword entityLockTimeoutKey;
   public static Keyword inventoryDeleteChunkSizeKey;
   public static Keyword infraLockTimeoutKey;
   /**
    * From here on, each Var/Meta pair names a private helper function or, last, the service
    * itself. The helper Meta maps carry :private, :arglists and :doc.
    */
   public static Var assertCrlFilePresentVar;
   public static AFn assertCrlFilePresentMeta;
   public static Var extractRevokedSerialsVar;
   public static AFn extractRevokedSerialsMeta;
   public static Var loadCrlsVar;
   public static AFn loadCrlsMeta;
   public static Var getOrPopulateCacheEntryVar;
   public static AFn getOrPopulateCacheEntryMeta;
   public static Var getCachedCrlsVar;
   public static AFn getCachedCrlsMeta;
   public static Var getCachedRevokedSerialsVar;
   public static AFn getCachedRevokedSerialsMeta;
   public static Var crlsContainCertQVar;
   public static AFn crlsContainCertQMeta;
   public static Var formatInventoryEntryVar;
   public static AFn formatInventoryEntryMeta;
   public static Var storeCertImplVar;
   public static AFn storeCertImplMeta;
   public static Var signDataVar;
   public static AFn signDataMeta;
   public static Var signWithCakeyVar;
   public static AFn signWithCakeyMeta;
   public static Var getCachedCacertChainVar;
   public static AFn getCachedCacertChainMeta;
   public static Var signerSkiFromCacertVar;
   public static AFn signerSkiFromCacertMeta;
   public static Var doUpdateCrlVar;
   public static AFn doUpdateCrlMeta;
   /**
    * Var whose root is the service object created in load. It is bound last, when every helper var
    * above already has a root.
    */
   public static Var filesystemStorageServiceVar;
   public static AFn filesystemStorageServiceMeta;

   /**
    * No instance state. Constructing the class does nothing beyond what the static initializer
    * already did.
    */
   public filesystem_storage_service__init() {
   }

   /**
    * Makes the namespace current, then binds every var root, reading fields that __init0 and
    * __init1 filled, so it may only run after both, as the static initializer ensures. Calling it
    * again would rebind the same roots to new function and service objects.
    */
   public static void load() {
      // Every step runs inside one try. A failure at any bind stops the remaining binds, and vars
      // later in the sequence keep whatever root they had before.
      try {
         ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
         ((AReference)Namespace.find((Symbol)nsSymbol)).resetMeta((IPersistentMap)nsMeta);
         ((IFn)new filesystem_storage_service$loading__6814__auto____71208()).invoke();
         // nsSymbol names the service namespace, not clojure.core, so this test is true and the
         // transaction runs. Symbol equality compares namespace and name and ignores the attached
         // metadata.
         if (!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
            // The function object runs inside a Clojure STM transaction through
            // LockingTransaction.runInTransaction, which retries its body on conflict, so it may
            // run more than once.
            LockingTransaction.runInTransaction((Callable)new filesystem_storage_service$fn__71227());
         }
         // Each var gets setMeta before bindRoot, so its doc and source-position entries are
         // present by the time it has a value. setMeta also adds the var's own :ns and :name to
         // the map it installs.
         serialLockDescriptorVar.setMeta((IPersistentMap)serialLockDescriptorMeta);
         // Descriptor roots are plain strings; their doc metadata says they appear in exception
         // text to show which lock was involved. Changing one changes only that text.
         serialLockDescriptorVar.bindRoot("serial-file");
         crlLockDescriptorVar.setMeta((IPersistentMap)crlLockDescriptorMeta);
         crlLockDescriptorVar.bindRoot("crl-file");
         inventoryLockDescriptorVar.setMeta((IPersistentMap)inventoryLockDescriptorMeta);
         inventoryLockDescriptorVar.bindRoot("inventory-file");
         entityLockDescriptorVar.setMeta((IPersistentMap)entityLockDescriptorMeta);
         entityLockDescriptorVar.bindRoot("ca-entity");
         autosignLockDescriptorVar.setMeta((IPersistentMap)autosignLockDescriptorMeta);
         autosignLockDescriptorVar.bindRoot("autosign-file");
         infraLockDescriptorVar.setMeta((IPersistentMap)infraLockDescriptorMeta);
         infraLockDescriptorVar.bindRoot("infra-nodes-file");
         defaultCrlCacheMaxBytesVar.setMeta((IPersistentMap)defaultCrlCacheMaxBytesMeta);
         // Numbers.multiply on longs throws ArithmeticException on overflow instead of wrapping.
         // Here 10 * 1024 = 10240, then 10240 * 1024 = 10485760, which Numbers.num boxes.
         defaultCrlCacheMaxBytesVar.bindRoot(Numbers.num(Numbers.multiply(Numbers.multiply(10L, 1024L), 1024L)));
         defaultSerialLockTimeoutVar.setMeta((IPersistentMap)defaultSerialLockTimeoutMeta);
         // Timeouts share boxed constants: serial, autosign and infra get 5, CRL and inventory get
         // 60, and entity gets 30. All lie within the 1 to 3600 range that the LockTimeoutSeconds
         // doc gives, so the defaults would pass that schema.
         defaultSerialLockTimeoutVar.bindRoot(fiveSeconds);
         defaultCrlLockTimeoutVar.setMeta((IPersistentMap)defaultCrlLockTimeoutMeta);
         defaultCrlLockTimeoutVar.bindRoot(sixtySeconds);
         defaultInventoryLockTimeoutVar.setMeta((IPersistentMap)defaultInventoryLockTimeoutMeta);
         defaultInventoryLockTimeoutVar.bindRoot(sixtySeconds);
         defaultInventoryDeleteChunkSizeVar.setMeta((IPersistentMap)defaultInventoryDeleteChunkSizeMeta);
         // The chunk-size default is checked by PositiveInt in the context map rather than
         // LockTimeoutSeconds, so it has no upper bound, unlike the timeouts.
         defaultInventoryDeleteChunkSizeVar.bindRoot(fiftyChunk);
         defaultEntityLockTimeoutVar.setMeta((IPersistentMap)defaultEntityLockTimeoutMeta);
         defaultEntityLockTimeoutVar.bindRoot(thirtySeconds);
         defaultAutosignLockTimeoutVar.setMeta((IPersistentMap)defaultAutosignLockTimeoutMeta);
         defaultAutosignLockTimeoutVar.bindRoot(fiveSeconds);
         defaultInfraLockTimeoutVar.setMeta((IPersistentMap)defaultInfraLockTimeoutMeta);
         defaultInfraLockTimeoutVar.bindRoot(fiveSeconds);
         positiveIntVar.setMeta((IPersistentMap)positiveIntMeta);
         // schema.core/pred wraps a function object as a schema. Validation calls that function on
         // the value and, when the result is falsey, reports positive-integer? as the failed
         // predicate.
         positiveIntVar.bindRoot(((IFn)schemaPredVar.getRawRoot()).invoke(new filesystem_storage_service$fn__71230(), positiveIntegerPred));
         maxCrlCacheBytesVar.setMeta((IPersistentMap)maxCrlCacheBytesMeta);
         // 1024 * 1024 = 1048576, times 1024 = 1073741824. Its doc presents this as the inclusive
         // upper bound for BoundedNonNegativeInt, which is bound next. A configured value of
         // 2147483648 would exceed it.
         maxCrlCacheBytesVar.bindRoot(Numbers.num(Numbers.multiply(Numbers.multiply(1024L, 1024L), 1024L)));
         boundedNonNegativeIntVar.setMeta((IPersistentMap)boundedNonNegativeIntMeta);
         // Per its doc, the accepted range is 0 up to the cap inclusive: 0 and 1073741824 pass,
         // while -1 and 1073741825 fail. nil fails here and is admitted only through the maybe
         // wrapper in the context map.
         boundedNonNegativeIntVar.bindRoot(((IFn)schemaPredVar.getRawRoot()).invoke(new filesystem_storage_service$fn__71234(), boundedNonNegativeIntegerPred));
         lockTimeoutSecondsVar.setMeta((IPersistentMap)lockTimeoutSecondsMeta);
         // Per its doc, this accepts 1 to 3600 inclusive, so a configured timeout of 0 or 3601 is
         // rejected. do-update-crl! still accepts 0 when it is passed directly as an argument,
         // meaning non-blocking.
         lockTimeoutSecondsVar.bindRoot(((IFn)schemaPredVar.getRawRoot()).invoke(new filesystem_storage_service$fn__71238(), lockTimeoutSecondsPred));
         filesystemStorageContextVar.setMeta((IPersistentMap)filesystemStorageContextMeta);
         // The map is built from the roots of the three schema vars as they are now, so it holds
         // those values; rebinding the vars later would not change it. Plain keyword keys are
         // required entries in schema.core, so all eight must be present. Only crl-cache-max-bytes
         // may be nil, which its doc reads as no size gate. The Keyword-to-Any entry lets paths,
         // locks, atoms and other entries through unchecked.
         filesystemStorageContextVar.bindRoot(RT.map(serialLockTimeoutKey, lockTimeoutSecondsVar.getRawRoot(), inventoryLockTimeoutKey, lockTimeoutSecondsVar.getRawRoot(), crlLockTimeoutKey, lockTimeoutSecondsVar.getRawRoot(), schemaKeywordVar.getRawRoot(), schemaAnyVar.getRawRoot(), autosignLockTimeoutKey, lockTimeoutSecondsVar.getRawRoot(), crlCacheMaxBytesKey, ((IFn)schemaMaybeVar.getRawRoot()).invoke(boundedNonNegativeIntVar.getRawRoot()), entityLockTimeoutKey, lockTimeoutSecondsVar.getRawRoot(), inventoryDeleteChunkSizeKey, positiveIntVar.getRawRoot(), infraLockTimeoutKey, lockTimeoutSecondsVar.getRawRoot()));
         assertCrlFilePresentVar.setMeta((IPersistentMap)assertCrlFilePresentMeta);
         // load only constructs the helper function objects here and invokes none of them, so the
         // order among these binds does not affect their values.
         assertCrlFilePresentVar.bindRoot(new filesystem_storage_service$assert_crl_file_present_BANG_());
         extractRevokedSerialsVar.setMeta((IPersistentMap)extractRevokedSerialsMeta);
         // Per its doc, this helper yields a set of BigInteger serials gathered from all given
         // CRLs, and an empty set rather than nil for nil or empty input, so cache entries always
         // hold a set.
         extractRevokedSerialsVar.bindRoot(new filesystem_storage_service$extract_revoked_serials());
         loadCrlsVar.setMeta((IPersistentMap)loadCrlsMeta);
         // Its doc requires the caller to hold the CRL lock already. A missing file yields nil; a
         // file that exists but cannot be read or parsed is logged and rethrown, so revocation
         // checks do not pass by default.
         loadCrlsVar.bindRoot(new filesystem_storage_service$load_crls());
         getOrPopulateCacheEntryVar.setMeta((IPersistentMap)getOrPopulateCacheEntryMeta);
         // Its doc says this helper takes the CRL lock itself, so it must not be called with that
         // lock held. On a miss it rechecks the file's mtime under the write lock before parsing;
         // need-crls? decides whether an oversized CRL is re-parsed.
         getOrPopulateCacheEntryVar.bindRoot(new filesystem_storage_service$get_or_populate_cache_entry());
         getCachedCrlsVar.setMeta((IPersistentMap)getCachedCrlsMeta);
         // Both cached-read wrappers delegate to get-or-populate-cache-entry. Per its doc, only
         // the CRL-returning one re-parses an oversized file on each call; the serial set is
         // served from the cache in both modes.
         getCachedCrlsVar.bindRoot(new filesystem_storage_service$get_cached_crls());
         getCachedRevokedSerialsVar.setMeta((IPersistentMap)getCachedRevokedSerialsMeta);
         getCachedRevokedSerialsVar.bindRoot(new filesystem_storage_service$get_cached_revoked_serials());
         crlsContainCertQVar.setMeta((IPersistentMap)crlsContainCertQMeta);
         // Per its doc, this helper returns false when crls is nil or empty, so an absent CRL
         // means no revocation at this level. The fail-closed check for a missing file sits in
         // assert-crl-file-present!.
         crlsContainCertQVar.bindRoot(new filesystem_storage_service$crls_contain_cert_QMARK_());
         formatInventoryEntryVar.setMeta((IPersistentMap)formatInventoryEntryMeta);
         // Per its doc, the entry ends with a newline so it can be appended straight to the
         // inventory file, and serial may differ from the certificate's own.
         formatInventoryEntryVar.bindRoot(new filesystem_storage_service$format_inventory_entry());
         storeCertImplVar.setMeta((IPersistentMap)storeCertImplMeta);
         // Per its doc, the caller must create parent directories first. The PEM write and
         // inventory append happen under the inventory lock, and the certname cache is updated
         // only after both succeed.
         storeCertImplVar.bindRoot(new filesystem_storage_service$store_cert_impl_BANG_());
         signDataVar.setMeta((IPersistentMap)signDataMeta);
         signDataVar.bindRoot(new filesystem_storage_service$sign_data());
         signWithCakeyVar.setMeta((IPersistentMap)signWithCakeyMeta);
         // Its doc describes a loop: fill the key cache under the entity write lock, then sign
         // under the read lock. If the cache was cleared in between, it goes back to filling it;
         // it ends once the key is loaded or an absent key throws.
         signWithCakeyVar.bindRoot(new filesystem_storage_service$sign_with_cakey());
         getCachedCacertChainVar.setMeta((IPersistentMap)getCachedCacertChainMeta);
         // Its doc requires the caller not to hold the entity lock. The chain is keyed on the
         // cacert file's mtime, and store-ca-entity! clears the cache atom under the write lock.
         getCachedCacertChainVar.bindRoot(new filesystem_storage_service$get_cached_cacert_chain());
         signerSkiFromCacertVar.setMeta((IPersistentMap)signerSkiFromCacertMeta);
         // Per its doc, this helper returns nil when the CA is uninitialised or the cert lacks a
         // SKI extension, and the caller must already hold the entity lock.
         signerSkiFromCacertVar.bindRoot(new filesystem_storage_service$signer_ski_from_cacert());
         doUpdateCrlVar.setMeta((IPersistentMap)doUpdateCrlMeta);
         // Per its doc, this helper is shared by both arities of update-crl!. A
         // lock-timeout-seconds of 0 makes it throw a lock-acquisition-timeout immediately when
         // the write lock is held.
         doUpdateCrlVar.bindRoot(new filesystem_storage_service$do_update_crl_BANG_());
         filesystemStorageServiceVar.setMeta((IPersistentMap)filesystemStorageServiceMeta);
         // The service object is created last, with nil metadata, once every helper var above has
         // a root.
         filesystemStorageServiceVar.bindRoot(new filesystem_storage_service$reify__71399(null));
      } catch (Throwable undeclared$) {
         // rethrow$ never returns: it throws the caught throwable itself, unwrapped, so callers of
         // load see the original exception type and stack trace.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Interns the first group of vars, keywords and symbols and builds their metadata maps, without
    * binding any root. RT.var creates a var when none exists, so this works whether or not the
    * namespace was loaded before.
    */
   public static void __init0() {
      inNsVar = (Var)RT.var("clojure.core", "in-ns");
      // The same doc map is built twice, once here as the symbol's metadata and once for nsMeta;
      // both copies hold identical text, so editing one without the other makes them diverge.
      nsSymbol = (AFn)((IObj)Symbol.intern((String)null, "galvotor.services.ca.filesystem-storage-service")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Trapperkeeper service implementing CaStorageService backed by the local\n   filesystem. Reads CA directory paths from PuppetServerConfigService and\n   manages concurrent access with ReentrantReadWriteLock instances.\n\n   This is a single-CA implementation. All CA entity operations use the\n   fixed filesystem paths configured in PuppetServerConfigService\n   (:cacert, :capub, :cakey). Most SKI parameters accepted by the\n   CaStorageService protocol are ignored — there is exactly one CA entity.\n   Exceptions: `key-present?` and `delete-private-key!` compare the given\n   SKI against :!entity-ski (initialized from the cacert on service start,\n   then updated by store-ca-entity!) so that callers cannot accidentally\n   delete the signer key by supplying an unknown non-signer SKI.\n\n   Signer key caching: the service holds an in-memory cache of the signer\n   entity's PrivateKey in :!cached-signer-key (an atom). Signing uses a\n   two-phase protocol — phase 1 ensures the cache is populated (acquiring\n   the entity write lock on a miss, no read lock held); phase 2 holds the\n   entity read lock for the entire signing operation, including the\n   cryptographic computation. Holding the read lock throughout preserves\n   the original mutual-exclusion guarantee: no key rotation or deletion\n   (which require the entity write lock) can complete while a sign\n   operation is in progress. The cache is invalidated (reset to nil) under\n   the entity write lock when delete-private-key!, import-private-key!, or\n   either arity of store-ca-entity! modifies the on-disk key.\n\n   CRL caching: the service caches parsed CRL sequences in :!cacrl-cache\n   and :!infra-crl-cache (atoms), each shaped {:mtime java.time.Instant\n   :crls seq-or-nil :too-large? bool}. Cache validity is keyed on the\n   file's last-modified time. On a read the cache is checked under the\n   CRL read lock; on a miss the write lock is acquired and the mtime is\n   re-checked (double-checked locking) before calling pem->crls.\n\n   When crl-cache-max-bytes is configured and a CRL file exceeds it, the\n   parsed CRL sequence is NOT stored in the cache atom (:too-large? true).\n   Subsequent reads with a matching mtime re-parse the file under the read\n   lock on every request. An INFO-level log message is emitted once per\n   path per JVM lifetime when the threshold is first crossed.\n\n   store-crl! and update-crl! reset the relevant cache atom to nil inside\n   their write-lock scope so the next read always reflects the updated CRL.\n\n   CA cert chain caching: the service caches the CA chain map in\n   :!cacert-chain-cache (an atom), shaped {:mtime java.time.Instant\n   :chain map}. Cache validity is keyed on the cacert file's last-modified\n   time. The same double-checked locking pattern as CRL caching is used,\n   but the entity lock (not the CRL lock) serialises access. Both arities\n   of store-ca-entity! reset this atom to nil under the entity write lock\n   so the next get-ca-chain call reloads from disk.\n\n   Signed-certname caching: the service holds an in-memory Clojure persistent\n   set of certname strings in :!signed-certnames (an atom). The set is\n   populated at start by listing signeddir and stripping .pem extensions.\n   Startup seeding does not validate PEM content — corrupt .pem files are\n   included by certname. Cache hits skip PEM parsing, so certificate-exists?\n   may return true for a certname whose on-disk PEM is unreadable. Callers\n   that need a parseable cert must use get-certificate (which parses and\n   returns nil for unreadable certs) rather than relying on certificate-exists?.\n   certificate-exists? uses a read-through strategy:\n     1. Cache hit  — returns true immediately; no disk I/O.\n     2. Cache miss — falls back to the original disk read. read-cert-pem has\n                     its own internal existence check that handles the file-gone\n                     case (returns nil); a separate cert-file-exists? check runs\n                     between read-cert-pem and pem-str->cert to guard against a\n                     concurrent delete (avoiding a stale cache write). If\n                     the file is still there and the PEM parses cleanly, the\n                     certname is added to the cache before returning true. This\n                     self-heals the cache for PEM files added to signeddir out\n                     of band.\n   Writes: store-certificate! (via store-cert-impl!) adds the certname\n   after both the PEM write and inventory append succeed; delete-certificate!\n   removes it after the cert file is deleted. Both happen under the inventory\n   write lock so they serialise with each other. Certs stored via\n   store-certificate! are almost always in the cache before certificate-exists?\n   is called on them; a race window exists from write-cert-pem! through\n   append-inventory-entry! to the swap! in store-cert-impl! — a concurrent\n   certificate-exists? call during any of those steps will miss the cache and\n   fall back to disk; the miss path self-heals it.\n   Reads need no lock — @atom is a volatile read on the Set reference, and each\n   swap! produces a new persistent set (same lock-free read pattern used by the\n   CRL and cert-chain caches)."}));
      nsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Trapperkeeper service implementing CaStorageService backed by the local\n   filesystem. Reads CA directory paths from PuppetServerConfigService and\n   manages concurrent access with ReentrantReadWriteLock instances.\n\n   This is a single-CA implementation. All CA entity operations use the\n   fixed filesystem paths configured in PuppetServerConfigService\n   (:cacert, :capub, :cakey). Most SKI parameters accepted by the\n   CaStorageService protocol are ignored — there is exactly one CA entity.\n   Exceptions: `key-present?` and `delete-private-key!` compare the given\n   SKI against :!entity-ski (initialized from the cacert on service start,\n   then updated by store-ca-entity!) so that callers cannot accidentally\n   delete the signer key by supplying an unknown non-signer SKI.\n\n   Signer key caching: the service holds an in-memory cache of the signer\n   entity's PrivateKey in :!cached-signer-key (an atom). Signing uses a\n   two-phase protocol — phase 1 ensures the cache is populated (acquiring\n   the entity write lock on a miss, no read lock held); phase 2 holds the\n   entity read lock for the entire signing operation, including the\n   cryptographic computation. Holding the read lock throughout preserves\n   the original mutual-exclusion guarantee: no key rotation or deletion\n   (which require the entity write lock) can complete while a sign\n   operation is in progress. The cache is invalidated (reset to nil) under\n   the entity write lock when delete-private-key!, import-private-key!, or\n   either arity of store-ca-entity! modifies the on-disk key.\n\n   CRL caching: the service caches parsed CRL sequences in :!cacrl-cache\n   and :!infra-crl-cache (atoms), each shaped {:mtime java.time.Instant\n   :crls seq-or-nil :too-large? bool}. Cache validity is keyed on the\n   file's last-modified time. On a read the cache is checked under the\n   CRL read lock; on a miss the write lock is acquired and the mtime is\n   re-checked (double-checked locking) before calling pem->crls.\n\n   When crl-cache-max-bytes is configured and a CRL file exceeds it, the\n   parsed CRL sequence is NOT stored in the cache atom (:too-large? true).\n   Subsequent reads with a matching mtime re-parse the file under the read\n   lock on every request. An INFO-level log message is emitted once per\n   path per JVM lifetime when the threshold is first crossed.\n\n   store-crl! and update-crl! reset the relevant cache atom to nil inside\n   their write-lock scope so the next read always reflects the updated CRL.\n\n   CA cert chain caching: the service caches the CA chain map in\n   :!cacert-chain-cache (an atom), shaped {:mtime java.time.Instant\n   :chain map}. Cache validity is keyed on the cacert file's last-modified\n   time. The same double-checked locking pattern as CRL caching is used,\n   but the entity lock (not the CRL lock) serialises access. Both arities\n   of store-ca-entity! reset this atom to nil under the entity write lock\n   so the next get-ca-chain call reloads from disk.\n\n   Signed-certname caching: the service holds an in-memory Clojure persistent\n   set of certname strings in :!signed-certnames (an atom). The set is\n   populated at start by listing signeddir and stripping .pem extensions.\n   Startup seeding does not validate PEM content — corrupt .pem files are\n   included by certname. Cache hits skip PEM parsing, so certificate-exists?\n   may return true for a certname whose on-disk PEM is unreadable. Callers\n   that need a parseable cert must use get-certificate (which parses and\n   returns nil for unreadable certs) rather than relying on certificate-exists?.\n   certificate-exists? uses a read-through strategy:\n     1. Cache hit  — returns true immediately; no disk I/O.\n     2. Cache miss — falls back to the original disk read. read-cert-pem has\n                     its own internal existence check that handles the file-gone\n                     case (returns nil); a separate cert-file-exists? check runs\n                     between read-cert-pem and pem-str->cert to guard against a\n                     concurrent delete (avoiding a stale cache write). If\n                     the file is still there and the PEM parses cleanly, the\n                     certname is added to the cache before returning true. This\n                     self-heals the cache for PEM files added to signeddir out\n                     of band.\n   Writes: store-certificate! (via store-cert-impl!) adds the certname\n   after both the PEM write and inventory append succeed; delete-certificate!\n   removes it after the cert file is deleted. Both happen under the inventory\n   write lock so they serialise with each other. Certs stored via\n   store-certificate! are almost always in the cache before certificate-exists?\n   is called on them; a race window exists from write-cert-pem! through\n   append-inventory-entry! to the swap! in store-cert-impl! — a concurrent\n   certificate-exists? call during any of those steps will miss the cache and\n   fall back to disk; the miss path self-heals it.\n   Reads need no lock — @atom is a volatile read on the Set reference, and each\n   swap! produces a new persistent set (same lock-free read pattern used by the\n   CRL and cert-chain caches)."});
      // Plain symbol without metadata, used only for the equality test in load.
      clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
      serialLockDescriptorVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "serial-lock-descriptor");
      // Each descriptor's metadata records source file, column and position plus a doc string. It
      // has no :private key, so these descriptor vars are public.
      serialLockDescriptorMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 112, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Text used in exceptions to help identify locking issues"});
      crlLockDescriptorVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "crl-lock-descriptor");
      crlLockDescriptorMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 116, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Text used in exceptions to help identify locking issues"});
      inventoryLockDescriptorVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "inventory-lock-descriptor");
      inventoryLockDescriptorMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 120, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Text used in exceptions to help identify locking issues"});
      entityLockDescriptorVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "entity-lock-descriptor");
      entityLockDescriptorMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 124, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Text used in exceptions to help identify locking issues"});
      autosignLockDescriptorVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "autosign-lock-descriptor");
      autosignLockDescriptorMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 128, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Text used in exceptions to help identify locking issues"});
      infraLockDescriptorVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "infra-lock-descriptor");
      infraLockDescriptorMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 132, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Text used in exceptions to help identify locking issues"});
      // Like the descriptors, the default-limit vars carry no :private key. Their doc strings
      // state the sizes and timeouts that load binds.
      defaultCrlCacheMaxBytesVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "default-crl-cache-max-bytes");
      defaultCrlCacheMaxBytesMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 140, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Default maximum on-disk CRL file size (bytes) below which the parsed CRL\n   sequence is held in the in-process cache. Files exceeding this threshold\n   are re-parsed from disk on every revocation check. 10 MB.\n\n   NOTE: galvotor.puppetserver.certificate-authority has its own identically-valued\n   copy of this constant (used for the !crl-cache DB-side path). If you change\n   this value, update the sibling def in that namespace as well."});
      defaultSerialLockTimeoutVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "default-serial-lock-timeout-seconds");
      defaultSerialLockTimeoutMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 150, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Default timeout in seconds for acquiring the serial file lock."});
      // The Java literal autoboxes to Long, the same boxed type that Numbers.num produces for the
      // byte-size constants.
      fiveSeconds = 5L;
      defaultCrlLockTimeoutVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "default-crl-lock-timeout-seconds");
      defaultCrlLockTimeoutMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 154, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Default timeout in seconds for acquiring the CRL file lock. A longer\n   timeout is used because large CRLs on slow disks can take time to write."});
      sixtySeconds = 60L;
      defaultInventoryLockTimeoutVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "default-inventory-lock-timeout-seconds");
      defaultInventoryLockTimeoutMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 159, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Default timeout in seconds for acquiring the inventory file lock."});
      defaultInventoryDeleteChunkSizeVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "default-inventory-delete-chunk-size");
      defaultInventoryDeleteChunkSizeMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 163, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Default number of certnames removed under a single inventory-lock write\n   acquisition during delete-certificates!. Larger batches are split into\n   sequential chunks of this size so that the inventory-lock write lock is\n   released and re-acquired between chunks, bounding the time concurrent\n   readers (e.g. the CRL writer thread calling find-valid-serial-numbers-batch)\n   can be blocked. 50 caps lock-hold at ~50 unlinks of work per acquisition."});
      fiftyChunk = 50L;
      defaultEntityLockTimeoutVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "default-entity-lock-timeout-seconds");
      defaultEntityLockTimeoutMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 172, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Default timeout in seconds for acquiring the CA entity lock."});
      thirtySeconds = 30L;
      defaultAutosignLockTimeoutVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "default-autosign-lock-timeout-seconds");
      defaultAutosignLockTimeoutMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 176, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Default timeout in seconds for acquiring the autosign rules file lock."});
      defaultInfraLockTimeoutVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "default-infra-lock-timeout-seconds");
      defaultInfraLockTimeoutMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 180, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Default timeout in seconds for acquiring the infra nodes file lock."});
      // PositiveInt's doc states integer and strictly positive with no upper bound. That is why
      // the chunk size, not the timeouts, uses it.
      positiveIntVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "PositiveInt");
      positiveIntMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 188, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Schema for any integer strictly greater than zero.\n   NOTE: galvotor.puppetserver.certificate-authority defines an equivalent PosInt\n   schema with identical semantics (integer? and pos?). These are parallel definitions;\n   certificate-authority is not required here to avoid coupling."});
      // Looked up in schema.core; RT.var yields a var even before that namespace defines it. Its
      // root is read only later, in load.
      schemaPredVar = (Var)RT.var("schema.core", "pred");
      // Predicate names are symbols, not strings, so schema error output shows them as symbols.
      positiveIntegerPred = (AFn)Symbol.intern((String)null, "positive-integer?");
      maxCrlCacheBytesVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "max-crl-cache-bytes");
      maxCrlCacheBytesMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 195, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Upper bound on :crl-cache-max-bytes (1 GiB). Prevents an operator typo\n   (e.g. specifying megabytes when bytes are expected) from allocating an\n   unreasonably large in-memory CRL cache."});
      boundedNonNegativeIntVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "BoundedNonNegativeInt");
      boundedNonNegativeIntMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 201, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Schema for a cache-size value in bytes: an integer in the range [0, max-crl-cache-bytes].\n   nil is not accepted here; wrap in (schema/maybe ...) for optional keys."});
      boundedNonNegativeIntegerPred = (AFn)Symbol.intern((String)null, "bounded-non-negative-integer?");
      lockTimeoutSecondsVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "LockTimeoutSeconds");
      // The doc warns against merging this schema with PositiveInt, since the chunk size needs no
      // upper bound while timeouts are capped at 3600.
      lockTimeoutSecondsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 206, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Schema for a lock-timeout value in seconds: an integer in the range [1, 3600].\n   Upper bound of 3600 (1 hour) prevents accidental indefinite blocking from\n   a very large value (HOCON integers are parsed as Long; TimeUnit.SECONDS.toNanos\n   overflows to negative for Long/MAX_VALUE, and the JVM lock primitive treats a\n   negative nanosecond deadline as already expired — returning false immediately\n   and causing an instant HTTP 503 rather than an indefinite wait).\n   NOTE: kept separate from PositiveInt because :inventory-delete-chunk-size\n   uses PositiveInt with no upper bound — do not merge these into one schema."});
      lockTimeoutSecondsPred = (AFn)Symbol.intern((String)null, "lock-timeout-seconds?");
      filesystemStorageContextVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "FilesystemStorageContext");
      // The doc explains the cache threshold's values: nil caches every CRL, 0 caches none, and
      // any value up to the cap is the size limit.
      filesystemStorageContextMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 217, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj", RT.keyword((String)null, "doc"), "Schema for the TK service-context map produced by FilesystemStorageService.init.\n   Explicitly constrains the 8 operator-tunable knobs; all other context keys\n   (paths, locks, atoms, metrics) are open and accepted as-is.\n\n   The six *-lock-timeout-seconds keys use LockTimeoutSeconds (1–3600 s inclusive).\n   :inventory-delete-chunk-size uses PositiveInt (no upper bound).\n   :crl-cache-max-bytes accepts (maybe BoundedNonNegativeInt): nil means no size gate\n   (all CRLs are cached regardless of size); 0 disables the cache for all CRL\n   sizes, consistent with the ca.conf documentation; any non-negative integer up to\n   max-crl-cache-bytes (1 GiB) is accepted as the threshold."});
      serialLockTimeoutKey = (Keyword)RT.keyword((String)null, "serial-lock-timeout-seconds");
      inventoryLockTimeoutKey = (Keyword)RT.keyword((String)null, "inventory-lock-timeout-seconds");
      crlLockTimeoutKey = (Keyword)RT.keyword((String)null, "crl-lock-timeout-seconds");
      // Looked up in schema.core, like pred and maybe. Keyword and Any are used only as the open
      // key and value of the context map.
      schemaKeywordVar = (Var)RT.var("schema.core", "Keyword");
      schemaAnyVar = (Var)RT.var("schema.core", "Any");
      autosignLockTimeoutKey = (Keyword)RT.keyword((String)null, "autosign-lock-timeout-seconds");
      crlCacheMaxBytesKey = (Keyword)RT.keyword((String)null, "crl-cache-max-bytes");
      schemaMaybeVar = (Var)RT.var("schema.core", "maybe");
      entityLockTimeoutKey = (Keyword)RT.keyword((String)null, "entity-lock-timeout-seconds");
      inventoryDeleteChunkSizeKey = (Keyword)RT.keyword((String)null, "inventory-delete-chunk-size");
      infraLockTimeoutKey = (Keyword)RT.keyword((String)null, "infra-lock-timeout-seconds");
      assertCrlFilePresentVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "assert-crl-file-present!");
      // Helper metadata adds :private true and :arglists. The arglists value is a one-element list
      // holding a vector of parameter symbols, here crl-path and crl-name.
      assertCrlFilePresentMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "crl-path"), Symbol.intern((String)null, "crl-name")))), RT.keyword((String)null, "doc"), "Throws IllegalStateException when crl-path does not refer to an existing\n   file. Used by cert-revoked? and revoked-serials to fail closed when the\n   CRL file is missing — a deployment-corruption signal in the filesystem\n   layout, not a normal state. The DB backend has no equivalent because\n   row absence in ca_crls is a normal \"no revocations recorded\" state.", RT.keyword((String)null, "line"), 242, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj"});
      extractRevokedSerialsVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "extract-revoked-serials");
      extractRevokedSerialsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "crls")))), RT.keyword((String)null, "doc"), "Returns an immutable set of BigInteger serials revoked by any CRL in crls.\n   Returns an empty set if crls is nil or empty. Walks each CRL once.\n   Checks by serial number only — does not verify the CRL issuer against the\n   certificate issuer. This is safe for the single-CA filesystem layout, which\n   has exactly one CA and one CRL. If this implementation is ever extended to\n   support multiple CRLs from different issuers, issuer verification must be\n   added to avoid false positives across CA boundaries.", RT.keyword((String)null, "line"), 254, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj"});
      loadCrlsVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "load-crls");
      // load-crls takes a single path argument, and its doc places the locking duty on the caller.
      loadCrlsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "cacrl-path")))), RT.keyword((String)null, "doc"), "Loads all CRLs from cacrl-path as a seq of X509CRL objects. Returns nil\n   only if the file does not exist. If the file exists but cannot be read or\n   parsed, logs the error and rethrows so revocation checks do not fail open.\n\n   Callers must hold :crl-lock (read or write) before calling this function.\n   CRL write methods (store-crl!, update-crl!) acquire :crl-lock (write) so\n   readers and writers are mutually excluded.", RT.keyword((String)null, "line"), 270, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj"});
   }

   /**
    * Interns the remaining helper vars and the service var, with their metadata. It reads no field
    * that __init0 sets, so the two only have to finish before load runs.
    */
   public static void __init1() {
      getOrPopulateCacheEntryVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "get-or-populate-cache-entry");
      // This arglist has ten parameters and is built with RT.vector; it yields the same kind of
      // vector value that Tuple.create produces for the shorter lists.
      getOrPopulateCacheEntryMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "!cache"), Symbol.intern((String)null, "crl-path"), Symbol.intern((String)null, "crl-lock"), Symbol.intern((String)null, "lock-descriptor"), Symbol.intern((String)null, "lock-timeout-seconds"), Symbol.intern((String)null, "crl-cache-max-bytes"), Symbol.intern((String)null, "!size-logged"), Symbol.intern((String)null, "hit-counter"), Symbol.intern((String)null, "miss-counter"), Symbol.intern((String)null, "need-crls?")))), RT.keyword((String)null, "doc"), "Returns a cache entry map for crl-path, populating the atom under\n   double-checked locking on miss.\n\n   `need-crls?` controls behaviour in :too-large? mode (where the parsed\n   CRL is intentionally NOT retained in the atom). When true, callers\n   that genuinely need the parsed CRL trigger a re-parse from disk under\n   the read lock — same per-request cost as before this PR. When false,\n   the caller only needs :revoked-serials (cached) and the parsed CRL is\n   skipped entirely — this is the per-request cert-revoked? hot path\n   that PE-43973 was filed to fix.\n\n   In normal-cache mode (CRL fits within crl-cache-max-bytes) the\n   distinction is moot: both :crls and :revoked-serials are in the atom.\n\n   The returned entry always contains :revoked-serials (an immutable\n   Set<BigInteger> — empty when the CRL file is absent or contains no\n   revocations, never nil — because extract-revoked-serials returns #{}\n   for nil/empty input). It contains :crls only when the CRL fits within\n   crl-cache-max-bytes OR when :too-large? is true and `need-crls?` is\n   true (transiently re-parsed for the caller's use; the atom still\n   stores :crls nil).\n\n   Cache atom entry shape (the persisted form, not necessarily the form\n   returned to the caller):\n     {:mtime java.time.Instant-or-nil\n      :crls seq-or-nil\n      :revoked-serials Set<BigInteger>\n      :too-large? bool-or-absent}\n\n   :revoked-serials is populated whenever the file exists, including in\n   :too-large? mode. The Set is small relative to the full parsed CRL\n   and serves the per-request cert-revoked? hot path; caching it removes\n   the per-request CRL parse for revocation lookups even when\n   :too-large? is true. :crls is gated by crl-cache-max-bytes so that\n   the heap impact of a very large parsed CRL stays bounded.\n\n   Must NOT be called while already holding :crl-lock — it acquires the\n   lock internally.", RT.keyword((String)null, "line"), 286, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj"});
      getCachedCrlsVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "get-cached-crls");
      // get-cached-crls takes nine parameters: the list of get-or-populate-cache-entry without
      // need-crls?.
      getCachedCrlsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "!cache"), Symbol.intern((String)null, "crl-path"), Symbol.intern((String)null, "crl-lock"), Symbol.intern((String)null, "lock-descriptor"), Symbol.intern((String)null, "lock-timeout-seconds"), Symbol.intern((String)null, "crl-cache-max-bytes"), Symbol.intern((String)null, "!size-logged"), Symbol.intern((String)null, "hit-counter"), Symbol.intern((String)null, "miss-counter")))), RT.keyword((String)null, "doc"), "Thin wrapper over get-or-populate-cache-entry that returns the parsed CRL\n   sequence. Re-parses on every call when the CRL is :too-large? — the\n   parsed form is intentionally not retained in that mode.", RT.keyword((String)null, "line"), 388, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj"});
      getCachedRevokedSerialsVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "get-cached-revoked-serials");
      // get-cached-revoked-serials takes the same nine parameters as get-cached-crls, so the two
      // differ only in which part of the cache entry they return.
      getCachedRevokedSerialsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "!cache"), Symbol.intern((String)null, "crl-path"), Symbol.intern((String)null, "crl-lock"), Symbol.intern((String)null, "lock-descriptor"), Symbol.intern((String)null, "lock-timeout-seconds"), Symbol.intern((String)null, "crl-cache-max-bytes"), Symbol.intern((String)null, "!size-logged"), Symbol.intern((String)null, "hit-counter"), Symbol.intern((String)null, "miss-counter")))), RT.keyword((String)null, "doc"), "Thin wrapper over get-or-populate-cache-entry that returns the Set of\n   revoked BigInteger serials. Even in :too-large? mode this is served from\n   the cache without a per-request CRL re-parse — the Set is bounded in\n   size relative to the full parsed CRL.", RT.keyword((String)null, "line"), 398, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj"});
      crlsContainCertQVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "crls-contain-cert?");
      crlsContainCertQMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "crls"), Symbol.intern((String)null, "cert")))), RT.keyword((String)null, "doc"), "Returns true if any CRL in crls reports the given cert as revoked.\n   Returns false if crls is nil or empty.", RT.keyword((String)null, "line"), 409, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj"});
      formatInventoryEntryVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "format-inventory-entry");
      formatInventoryEntryMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "cert"), Symbol.intern((String)null, "serial")))), RT.keyword((String)null, "doc"), "Builds the inventory line string for a certificate. The entry ends with\n   a newline so it can be appended directly to the inventory file.\n\n   Parameters:\n     cert   - an X509Certificate whose dates and subject populate the entry\n     serial - the BigInteger serial number (may differ from cert if overridden)\n\n   Returns:\n     a fully-formatted inventory line string including trailing newline", RT.keyword((String)null, "line"), 415, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj"});
      storeCertImplVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "store-cert-impl!");
      // The first parameter is a map destructured with :keys over signeddir, cert-inventory,
      // inventory-lock, inventory-lock-timeout-seconds and !signed-certnames. certname, cert,
      // cert-pem and serial follow.
      storeCertImplMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "signeddir"), Symbol.intern((String)null, "cert-inventory"), Symbol.intern((String)null, "inventory-lock"), Symbol.intern((String)null, "inventory-lock-timeout-seconds"), Symbol.intern((String)null, "!signed-certnames"))}), Symbol.intern((String)null, "certname"), Symbol.intern((String)null, "cert"), Symbol.intern((String)null, "cert-pem"), Symbol.intern((String)null, "serial")))), RT.keyword((String)null, "doc"), "Writes cert-pem to signeddir and appends its inventory entry atomically\n   under inventory-lock. io/make-parents must be called by the caller before\n   invoking this function. Updates the signed-certnames cache on success.", RT.keyword((String)null, "line"), 432, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj"});
      signDataVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "sign-data");
      // Per its doc, sign-data takes the private key, a JCA algorithm name and a byte array, and
      // returns the signature bytes.
      signDataMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "private-key"), Symbol.intern((String)null, "algorithm"), Symbol.intern((String)null, "data")))), RT.keyword((String)null, "doc"), "Signs `data` (byte array) with `private-key` using the JCA `algorithm`\n   string (e.g. \"SHA256withRSA\"). Returns the signature as a byte array.", RT.keyword((String)null, "line"), 460, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj"});
      signWithCakeyVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "sign-with-cakey");
      // sign-with-cakey receives the key path, the cache atom, the entity lock and its timeout
      // explicitly rather than a context map, followed by data and algorithm.
      signWithCakeyMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "cakey"), Symbol.intern((String)null, "!cached-signer-key"), Symbol.intern((String)null, "entity-lock"), Symbol.intern((String)null, "entity-lock-timeout-seconds"), Symbol.intern((String)null, "data"), Symbol.intern((String)null, "algorithm")))), RT.keyword((String)null, "doc"), "Signs data with the CA private key. Returns the signature as a byte array.\n\n   Uses a two-phase protocol to combine in-memory caching with the\n   linearizability guarantee of the original read-lock approach:\n\n   Phase 1 — cache population (no read lock held):\n     If the cache atom is nil, acquire the entity write lock and re-check\n     (double-checked locking). On a confirmed miss, load the key from disk\n     and store it in the atom. Throws :no-private-key if the key file is\n     absent. The write lock is released before phase 2 begins.\n\n     Separating population from signing is necessary because\n     ReentrantReadWriteLock does not support lock upgrade: a thread holding\n     the read lock cannot subsequently acquire the write lock.\n\n   Phase 2 — sign under the read lock (entire operation):\n     Acquire the entity read lock and hold it for the full signing operation,\n     including the cryptographic computation in sign-data. Holding the lock\n     throughout signing ensures the entity write lock — and therefore any\n     key rotation or deletion — cannot complete while a sign operation is\n     in progress. This preserves the mutual-exclusion guarantee of the\n     original read-lock-only implementation.\n\n     If the atom is nil under the lock, a concurrent key rotation cleared\n     the cache between phase 1 and here. In this case the function loops\n     back: phase 1 will reload the new key under the write lock, and phase\n     2 will sign with it. The loop terminates because phase 1 either\n     populates the atom or throws :no-private-key when no key exists on\n     disk.", RT.keyword((String)null, "line"), 469, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj"});
      getCachedCacertChainVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "get-cached-cacert-chain");
      // The cache-chain helper takes the cache atom, the cacert path, the entity lock, a lock
      // descriptor and a timeout as five separate arguments.
      getCachedCacertChainMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "!cache"), Symbol.intern((String)null, "cacert"), Symbol.intern((String)null, "entity-lock"), Symbol.intern((String)null, "lock-descriptor"), Symbol.intern((String)null, "lock-timeout-seconds")))), RT.keyword((String)null, "doc"), "Returns the CA chain map using an mtime-keyed in-memory cache, acquiring\n   the entity lock internally. On a cache hit (file mtime matches cached\n   mtime) returns the cached map. On a miss, acquires the entity write lock\n   and re-checks (double-checked locking) before reading from disk.\n\n   Cache entry shape: {:mtime java.time.Instant :chain map}.\n   A nil atom value means the cache has never been populated.\n\n   Must NOT be called while already holding :entity-lock — it acquires the\n   lock internally. Both arities of store-ca-entity! reset the atom to nil\n   under the entity write lock so the next call reloads from disk.", RT.keyword((String)null, "line"), 529, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj"});
      signerSkiFromCacertVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "signer-ski-from-cacert");
      signerSkiFromCacertMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "cacert")))), RT.keyword((String)null, "doc"), "Returns the Subject Key Identifier hex string extracted from the CA\n   certificate at `cacert`, or nil if the CA is uninitialized or the cert\n   has no SKI extension. Must be called while the caller already holds the\n   entity read or write lock.", RT.keyword((String)null, "line"), 562, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj"});
      doUpdateCrlVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "do-update-crl!");
      // The first parameter destructures the service context for the two CRL paths, their two
      // cache atoms, the CRL lock and metrics. scope, update-fn and lock-timeout-seconds follow.
      doUpdateCrlMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "cacrl"), Symbol.intern((String)null, "infra-crl-path"), Symbol.intern((String)null, "!cacrl-cache"), Symbol.intern((String)null, "!infra-crl-cache"), Symbol.intern((String)null, "crl-lock"), Symbol.intern((String)null, "metrics"))}), Symbol.intern((String)null, "scope"), Symbol.intern((String)null, "update-fn"), Symbol.intern((String)null, "lock-timeout-seconds")))), RT.keyword((String)null, "doc"), "Shared body for both arities of the update-crl! protocol method.\n   Runs the full/infra CRL read-modify-write under the write lock acquired\n   with the given `lock-timeout-seconds`. Pass 0 for non-blocking: throws\n   {:kind :lock-acquisition-timeout} immediately if the lock is held.", RT.keyword((String)null, "line"), 577, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj"});
      filesystemStorageServiceVar = (Var)RT.var("galvotor.services.ca.filesystem-storage-service", "filesystem-storage-service");
      // The service var's metadata carries only the source position, with no :doc and no :private.
      filesystemStorageServiceMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 610, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/services/ca/filesystem_storage_service.clj"});
   }

   // Rethrows any throwable unchecked, so load() need not declare checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable propagates unchanged, and
      // the RuntimeException return value is never produced.
      throw (T)thrown;
   }

   static {
      // Both field-filling methods must run before load, which reads their fields. Neither reads
      // the other's fields.
      __init0();
      __init1();
      // pushNSandLoader pushes thread bindings for the current namespace and for a class loader
      // taken from this class's loader. The in-ns call in load depends on the namespace binding
      // being in place.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.services.ca.filesystem_storage_service__init").getClassLoader());
      try {
         // Runs with those bindings active. Any failure propagates out of the static initializer
         // after the finally block below.
         load();
      } finally {
         // Pops the bindings pushed above even when load throws, so a failed load leaves no
         // namespace or loader binding on this thread.
         Var.popThreadBindings();
      }
   }
}
