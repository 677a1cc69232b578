/*
 * Loads the Clojure namespace migration-core into the runtime when the JVM initializes this class.
 * The static block runs __init0 and __init1 to fill every const__ field: each var is resolved by
 * namespace and name, and each metadata map is built. It then pushes thread bindings for the
 * current namespace and class loader and calls load. load switches into the namespace and applies
 * its doc metadata. It runs two setup steps, then gives each of the twenty-six vars its metadata
 * followed by its root value, in source line order. The pushed bindings are popped whether load
 * succeeds or throws.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Holds only static state and static methods. Loading is a side effect of class initialization, so
 * the first use that initializes the class triggers it, and the JVM does this once per class
 * loader.
 */
public class migration_core__init
{
   
  /**
   * Var for clojure.core/in-ns. load calls its root function directly through getRawRoot, so any
   * thread-local binding of in-ns is bypassed.
   */
  static public Var  const__0;
  /**
   * Namespace symbol with the namespace doc string attached as metadata. It is declared as AFn but
   * __init0 assigns it a Symbol, and load casts it back before passing it to in-ns, Namespace.find
   * and equals.
   */
  static public AFn  const__1;
  /**
   * The same doc string as a plain map. load installs it on the namespace object with resetMeta,
   * which replaces any metadata the namespace already had rather than merging with it.
   */
  static public AFn  const__3;
  /**
   * Unqualified symbol clojure.core with no metadata. load compares the namespace symbol against
   * it to decide whether the transactional setup step runs.
   */
  static public AFn  const__4;
   
  /**
   * Each Var field is paired with the AFn field after it, which holds that var's metadata map.
   * __init0 or __init1 fills both, and load applies the map with setMeta before binding the root.
   * This pair covers bytes->hex.
   */
  static public Var  const__5;
  /**
   * Metadata for bytes->hex includes :private true, so other namespaces cannot resolve that var by
   * plain symbol. Its arglists record a single arity with one parameter, bs.
   */
  static public AFn  const__14;
   
  /**
   * Var ski-from-cert. Its metadata in const__18 has no :private entry, so unlike bytes->hex it
   * stays public, and its arglists record one parameter, cert.
   */
  static public Var  const__15;
  static public AFn  const__18;
   
  /**
   * Var aki-from-cert. Its arglists record two parameters, cert and ski, so the ski value is
   * passed in by the caller rather than being a single-argument lookup.
   */
  static public Var  const__19;
  static public AFn  const__22;
   
  /**
   * Var aki-from-crl, public, whose arglists record one parameter, crl.
   */
  static public Var  const__23;
  static public AFn  const__26;
   
  /**
   * Var cert->pem-str. Its metadata sets :private true, like the CRL counterpart in the next pair.
   */
  static public Var  const__27;
  static public AFn  const__30;
   
  static public Var  const__31;
  static public AFn  const__34;
   
  /**
   * Var generate-passphrase. Its arglists hold an empty vector, meaning a single arity that takes
   * no arguments.
   */
  static public Var  const__35;
  static public AFn  const__38;
   
  /**
   * Var write-passphrase!, public, whose arglists record path then passphrase in that order.
   */
  static public Var  const__39;
  static public AFn  const__42;
   
  /**
   * Var read-passphrase-file, public, whose arglists record a single path parameter.
   */
  static public Var  const__43;
  static public AFn  const__46;
   
  /**
   * Var sort-entities-for-insertion. Its metadata marks it :private, and its arglists record one
   * parameter, entity-maps.
   */
  static public Var  const__47;
  static public AFn  const__50;
   
  /**
   * Var read-ca-entities, public. Its arglists record four positional parameters: cacert-path,
   * cakey-path, root-key-path and passphrase.
   */
  static public Var  const__51;
  static public AFn  const__54;
   
  /**
   * Var read-crls, public. Its arglists record two parameters, cacrl-path and infra-crl-path.
   */
  static public Var  const__55;
  static public AFn  const__58;
   
  /**
   * Var revoked-at-for-serial, marked :private, with arglists crls then serial.
   */
  static public Var  const__59;
  static public AFn  const__62;
   
  /**
   * Var read-signed-certs, public, with arglists signeddir then crls.
   */
  static public Var  const__63;
  static public AFn  const__66;
   
  static public Var  const__67;
  static public AFn  const__70;
   
  /**
   * Var validate-signed-cert-akis!, marked :private, with arglists entity-skis then certs.
   */
  static public Var  const__71;
  static public AFn  const__74;
   
  /**
   * Var read-filesystem-state, public. Its arglists record eleven positional names.
   */
  static public Var  const__75;
  static public AFn  const__78;
   
  /**
   * Var do-bulk-insert!, marked :private. Its arglists record a db argument followed by one map
   * argument that is destructured by keys.
   */
  static public Var  const__79;
  static public AFn  const__82;
   
  static public Var  const__83;
  static public AFn  const__86;
   
  /**
   * Var bulk-import!, public. Its arglists record twelve positional names beginning with db.
   */
  static public Var  const__87;
  static public AFn  const__90;
   
  /**
   * Var verify-signer-fingerprint!, marked :private, with arglists db then cacert-path.
   */
  static public Var  const__91;
  static public AFn  const__94;
   
  /**
   * Var reconcile-revocations!, marked :private, with arglists tx, all-crls and db-revocation-map.
   */
  static public Var  const__95;
  static public AFn  const__98;
   
  /**
   * Var delta-sync!. It is resolved in __init0 while its metadata const__98's successor,
   * const__102, is built in __init1, so this is the one pair split across both init methods.
   */
  static public Var  const__99;
  static public AFn  const__102;
   
  /**
   * Var export-to-filesystem!, public. Its arglists record thirteen positional names.
   */
  static public Var  const__103;
  static public AFn  const__106;
   
  /**
   * Var ca-tables-to-truncate uses two AFn fields. const__109 holds its metadata, and const__110
   * holds the data value that load binds as its root in place of a function object.
   */
  static public Var  const__107;
  static public AFn  const__109;
  static public AFn  const__110;
   
  /**
   * Var truncate-all-tables!, public. Its arglists record a single db parameter, and load binds it
   * last.
   */
  static public Var  const__111;
  static public AFn  const__114;
  
  /**
   * Runs the namespace body using the fields the static block prepared. It must not run before
   * __init0 and __init1, because every const__ field is null until then and the first invoke or
   * setMeta would throw NullPointerException. Any Throwable, checked or not, is caught and
   * rethrown unchanged through rethrow$.
   */
  public static void load() {
  // in-ns comes first because it creates the namespace when absent and makes it current for this
  // thread. Namespace.find on the following statement would return null for a namespace that does
  // not exist yet, and resetMeta on null would throw. The loading function object is then invoked
  // with no arguments, before any var in this namespace is bound.
  try {
  ((IFn) const__0.getRawRoot()).invoke(const__1);
  ((AReference) Namespace.find((Symbol)const__1)).resetMeta((IPersistentMap)const__3);
  ((IFn) new migration_core$loading__6814__auto____65187()).invoke();
  // Symbol.equals compares only the namespace part and the name and ignores metadata, so the doc
  // attached to const__1 does not affect the test. Comparing the migration-core namespace symbol
  // with clojure.core gives unequal names, so the condition is true and the transaction below runs
  // on every load.
  if (!((Symbol)const__1).equals(const__4))  {
  // The callable runs inside an STM transaction through LockingTransaction.runInTransaction. Any
  // refs it changes are committed atomically, and the callable may run more than once if the
  // transaction retries on conflict.
  LockingTransaction.runInTransaction((Callable) new migration_core$fn__67527());
  }
  // One local Var is reused for all twenty-six bindings, each group setting metadata first and
  // then the root. Var.setMeta also adds the var's :ns and :name entries to the supplied map. The
  // :arglists, :doc and :private entries are therefore in place before the root value becomes
  // visible.
  Var var = const__5;
  var.setMeta((IPersistentMap)const__14);
  // bindRoot sets the value seen by every thread that has no thread-local binding of the var. Each
  // function class is instantiated exactly once here, so the var holds one shared instance.
  var.bindRoot(new migration_core$bytes__GT_hex());
  var = const__15;
  var.setMeta((IPersistentMap)const__18);
  var.bindRoot(new migration_core$ski_from_cert());
  var = const__19;
  var.setMeta((IPersistentMap)const__22);
  var.bindRoot(new migration_core$aki_from_cert());
  var = const__23;
  var.setMeta((IPersistentMap)const__26);
  var.bindRoot(new migration_core$aki_from_crl());
  var = const__27;
  var.setMeta((IPersistentMap)const__30);
  var.bindRoot(new migration_core$cert__GT_pem_str());
  var = const__31;
  var.setMeta((IPersistentMap)const__34);
  var.bindRoot(new migration_core$crl__GT_pem_str());
  var = const__35;
  var.setMeta((IPersistentMap)const__38);
  var.bindRoot(new migration_core$generate_passphrase());
  var = const__39;
  var.setMeta((IPersistentMap)const__42);
  var.bindRoot(new migration_core$write_passphrase_BANG_());
  var = const__43;
  var.setMeta((IPersistentMap)const__46);
  var.bindRoot(new migration_core$read_passphrase_file());
  var = const__47;
  var.setMeta((IPersistentMap)const__50);
  // sort-entities-for-insertion is bound before read-ca-entities, following the same source order
  // as the metadata positions.
  var.bindRoot(new migration_core$sort_entities_for_insertion());
  var = const__51;
  var.setMeta((IPersistentMap)const__54);
  var.bindRoot(new migration_core$read_ca_entities());
  var = const__55;
  var.setMeta((IPersistentMap)const__58);
  var.bindRoot(new migration_core$read_crls());
  var = const__59;
  var.setMeta((IPersistentMap)const__62);
  var.bindRoot(new migration_core$revoked_at_for_serial());
  var = const__63;
  var.setMeta((IPersistentMap)const__66);
  var.bindRoot(new migration_core$read_signed_certs());
  var = const__67;
  var.setMeta((IPersistentMap)const__70);
  var.bindRoot(new migration_core$read_autosign_rules_deduped());
  var = const__71;
  var.setMeta((IPersistentMap)const__74);
  // validate-signed-cert-akis! is private, so it is bound here but other namespaces cannot refer
  // to it by symbol.
  var.bindRoot(new migration_core$validate_signed_cert_akis_BANG_());
  var = const__75;
  var.setMeta((IPersistentMap)const__78);
  var.bindRoot(new migration_core$read_filesystem_state());
  var = const__79;
  var.setMeta((IPersistentMap)const__82);
  // do-bulk-insert! is bound after read-filesystem-state and before verify-import and
  // bulk-import!, matching source order.
  var.bindRoot(new migration_core$do_bulk_insert_BANG_());
  var = const__83;
  var.setMeta((IPersistentMap)const__86);
  var.bindRoot(new migration_core$verify_import());
  var = const__87;
  var.setMeta((IPersistentMap)const__90);
  var.bindRoot(new migration_core$bulk_import_BANG_());
  var = const__91;
  var.setMeta((IPersistentMap)const__94);
  var.bindRoot(new migration_core$verify_signer_fingerprint_BANG_());
  var = const__95;
  var.setMeta((IPersistentMap)const__98);
  var.bindRoot(new migration_core$reconcile_revocations_BANG_());
  var = const__99;
  var.setMeta((IPersistentMap)const__102);
  // delta-sync! gets const__102, one of the maps built in __init1. If __init1 had not run, setMeta
  // here would receive null.
  var.bindRoot(new migration_core$delta_sync_BANG_());
  var = const__103;
  var.setMeta((IPersistentMap)const__106);
  var.bindRoot(new migration_core$export_to_filesystem_BANG_());
  // ca-tables-to-truncate is the only var here whose root is not a new function instance. It
  // receives the vector held in const__110 itself.
  var = const__107;
  // const__109 carries :private and source position but no :arglists or :doc, since the var holds
  // data rather than a function.
  var.setMeta((IPersistentMap)const__109);
  // The root becomes the exact vector object built in __init1, not a copy, so anything reading the
  // var sees those seven strings in that order.
  var.bindRoot(const__110);
  var = const__111;
  var.setMeta((IPersistentMap)const__114);
  var.bindRoot(new migration_core$truncate_all_tables_BANG_());
  } catch (Throwable undeclared$) {
  // rethrow$ throws before it can return, so this outer throw never executes. The caught object
  // leaves load unwrapped, including checked exceptions that load does not declare.
  throw rethrow$(undeclared$);
  }
  }
  
  /**
   * Fills const__0 through const__99 and leaves the remaining fields to __init1. RT.var finds or
   * creates the named namespace and interns the var in it. The Var objects therefore exist,
   * unbound, before load sets their roots. This must run before __init1 and load.
   */
  public static void __init0() {
  // Resolved by namespace and name strings. clojure.core is already loaded by the time RT is
  // initialized, so this returns the existing in-ns var with its root function in place.
  const__0 =         RT.var("clojure.core", "in-ns");
  // The doc map attached to the symbol has the same contents as const__3. in-ns receives a symbol
  // carrying the doc, while const__3 is what load installs on the namespace object itself.
  const__1 =         (AFn) ((IObj) Symbol.intern(null, "galvotor.puppetserver.ca.migration-core")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Pure functions for CA filesystem-to-database bulk import, delta sync, and export.\n   All filesystem reads and JDBC writes are coordinated here;\n   the TK service layer delegates to this namespace."));
  const__3 =         (AFn) RT.map(RT.keyword(null, "doc"), "Pure functions for CA filesystem-to-database bulk import, delta sync, and export.\n   All filesystem reads and JDBC writes are coordinated here;\n   the TK service layer delegates to this namespace.");
  // Symbol.intern with a null namespace yields an unqualified symbol whose name is clojure.core,
  // and it carries no metadata.
  const__4 =         Symbol.intern(null, "clojure.core");
   
  // RT.var interns migration-core's bytes->hex var here. It stays unbound until load calls
  // bindRoot on it.
  const__5 =         RT.var("galvotor.puppetserver.ca.migration-core", "bytes->hex");
  // RT.map takes alternating keys and values. :arglists is a list with one vector per arity, and
  // here there is a single arity with bs. :line, :column and :file record where the definition
  // sits in its source file.
  const__14 =         (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "bs"))})), RT.keyword(null, "doc"), "Converts a byte array (or any seq of bytes) to a lowercase hex string.\n\n   Parameters:\n     bs - byte array or seq of bytes\n\n   Returns:\n     lowercase hex string of length (* 2 (count bs))", RT.keyword(null, "line"), 28, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__15 =         RT.var("galvotor.puppetserver.ca.migration-core", "ski-from-cert");
  // No :private key is passed, so ski-from-cert stays public. Its single arity lists one
  // parameter, cert.
  const__18 =         (AFn) RT.map(RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "cert"))})), RT.keyword(null, "doc"), "Extracts the Subject Key Identifier from an X509Certificate and returns it\n   as a lowercase hex string. When the certificate has no SKI extension, falls\n   back to computing the RFC 5280 type-1 identifier (a hash of the public key)\n   via BouncyCastle's JcaX509ExtensionUtils \u2014 the same fallback ssl-utils'\n   authority-key-identifier-options uses when copying a cert's SKI to build\n   the AKI extension on certs it signs. Without this fallback, a CA cert\n   missing an explicit SKI extension would be silently excluded from the\n   derived entity set (see read-ca-entities) while certs it legitimately\n   signed still carry a real, computed AKI referencing it \u2014 causing a\n   spurious FK violation on import.\n\n   Parameters:\n     cert - java.security.cert.X509Certificate\n\n   Returns:\n     SKI hex string (never nil)", RT.keyword(null, "line"), 43, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__19 =         RT.var("galvotor.puppetserver.ca.migration-core", "aki-from-cert");
  // The single arity here is a two-element vector built with Tuple.create, listing cert then ski.
  const__22 =         (AFn) RT.map(RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "cert"), Symbol.intern(null, "ski"))})), RT.keyword(null, "doc"), "Extracts the Authority Key Identifier key-identifier bytes from an\n   X509Certificate and returns them as a lowercase hex string.\n   Returns nil when the AKI extension is absent, has no key-identifier field,\n   or when AKI equals SKI (self-signed certificate treated as root).\n\n   Parameters:\n     cert - java.security.cert.X509Certificate\n     ski  - SKI hex string already computed for this cert (to detect self-referential AKI)\n\n   Returns:\n     AKI hex string, or nil for root / self-signed certificates", RT.keyword(null, "line"), 67, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__23 =         RT.var("galvotor.puppetserver.ca.migration-core", "aki-from-crl");
  const__26 =         (AFn) RT.map(RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "crl"))})), RT.keyword(null, "doc"), "Extracts the Authority Key Identifier from an X509CRL and returns it as a\n   lowercase hex string.\n\n   Parameters:\n     crl - java.security.cert.X509CRL\n\n   Returns:\n     AKI hex string, or nil when the extension is absent", RT.keyword(null, "line"), 85, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__27 =         RT.var("galvotor.puppetserver.ca.migration-core", "cert->pem-str");
  // :private is the first key/value pair, followed by arglists, doc and source position in the
  // same layout as the other maps.
  const__30 =         (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "cert"))})), RT.keyword(null, "doc"), "Converts an X509Certificate to a PEM-encoded string.\n\n   Parameters:\n     cert - java.security.cert.X509Certificate\n\n   Returns:\n     PEM string for the certificate", RT.keyword(null, "line"), 103, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__31 =         RT.var("galvotor.puppetserver.ca.migration-core", "crl->pem-str");
  const__34 =         (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "crl"))})), RT.keyword(null, "doc"), "Converts an X509CRL to a PEM-encoded string.\n\n   Parameters:\n     crl - java.security.cert.X509CRL\n\n   Returns:\n     PEM string for the CRL", RT.keyword(null, "line"), 116, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__35 =         RT.var("galvotor.puppetserver.ca.migration-core", "generate-passphrase");
  // Tuple.create with no arguments yields an empty vector. The recorded arglist is therefore one
  // zero-argument arity for generate-passphrase.
  const__38 =         (AFn) RT.map(RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create()})), RT.keyword(null, "doc"), "Generates a 64-character lowercase hex passphrase from 32 cryptographically\n   random bytes.\n\n   Returns:\n     64-character lowercase hex string", RT.keyword(null, "line"), 133, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__39 =         RT.var("galvotor.puppetserver.ca.migration-core", "write-passphrase!");
  // Two-parameter arity for write-passphrase!: path first, then passphrase.
  const__42 =         (AFn) RT.map(RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "path"), Symbol.intern(null, "passphrase"))})), RT.keyword(null, "doc"), "Atomically writes `passphrase` to `path` with POSIX permissions rw-------\n   (0600). Parent directories are created if absent.\n\n   Parameters:\n     path       - absolute path string where the passphrase file should be written\n     passphrase - passphrase string to persist\n\n   Returns:\n     nil\n\n   Side effects:\n     Creates or overwrites the file at path with 0600 permissions", RT.keyword(null, "line"), 144, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__43 =         RT.var("galvotor.puppetserver.ca.migration-core", "read-passphrase-file");
  const__46 =         (AFn) RT.map(RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "path"))})), RT.keyword(null, "doc"), "Reads and returns the trimmed string content of the file at `path`.\n   Throws a structured ::missing-passphrase-file error with an actionable\n   message when the file is absent. Used by both the database storage service\n   and ca-migration-service (replica mode) so behaviour and message stay\n   consistent.", RT.keyword(null, "line"), 183, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__47 =         RT.var("galvotor.puppetserver.ca.migration-core", "sort-entities-for-insertion");
  // :private true for sort-entities-for-insertion. Its one parameter, entity-maps, is a single
  // sequence rather than separate positional entries.
  const__50 =         (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "entity-maps"))})), RT.keyword(null, "doc"), "Returns `entity-maps` in an order where parent entities (those whose\n   subject-key-id is referenced as issuer-key-id by another entity) appear\n   before their children.  Uses an iterative pass: in each iteration entities\n   whose parent has already been placed (or whose issuer-key-id is nil) are\n   moved to the result.  Throws ExceptionInfo on circular dependency.\n\n   Parameters:\n     entity-maps - seq of maps each with :subject-key-id and :issuer-key-id keys\n\n   Returns:\n     vec of entity maps in insertion order", RT.keyword(null, "line"), 201, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__51 =         RT.var("galvotor.puppetserver.ca.migration-core", "read-ca-entities");
  // Four positional names are recorded, and root-key-path sits third, between cakey-path and
  // passphrase.
  const__54 =         (AFn) RT.map(RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "cacert-path"), Symbol.intern(null, "cakey-path"), Symbol.intern(null, "root-key-path"), Symbol.intern(null, "passphrase"))})), RT.keyword(null, "doc"), "Reads the CA certificate chain from `cacert-path`, optionally encrypts the\n   signing private key at `cakey-path` and the offline root's private key at\n   `root-key-path` (each using `passphrase`), and returns an ordered vec of\n   entity maps ready for insertion into ca_entities.\n\n   Entity maps have keys:\n     :subject-key-id        - SKI hex string\n     :issuer-key-id         - parent SKI hex string, nil for root\n     :alias                 - \"signer\" for the signing entity, nil for others\n     :cert-pem              - PEM string of this entity's certificate\n     :public-key-pem        - PEM string of this entity's public key\n     :private-key-pkcs8-pem - PKCS#8-encrypted private key PEM, nil when key absent\n\n   The signing entity is identified as the entity whose SKI matches the first\n   certificate in the chain (the same logic used by FilesystemStorageService).\n   The root entity is identified as the chain entity with no issuer\n   (:issuer-key-id nil) \u2014 per aki-from-cert, this is true both for a genuinely\n   self-signed cert and for a cert missing its AKI extension entirely; this\n   ambiguity is inherited from the existing FK-chain-ordering logic and is\n   accepted here too. In PE's standard two-tier bootstrap this entity is\n   distinct from the signer, with its own locally held key file\n   (root-key-path); in a single-tier or external/offline-root layout, root\n   and signer may be the same entity or the root key file may not exist, in\n   either case no key is double-applied or fabricated.\n\n   Parameters:\n     cacert-path   - absolute path to the CA certificate chain PEM file\n     cakey-path    - absolute path to the CA private key PEM file (may not exist)\n     root-key-path - absolute path to the offline root's private key PEM file\n                    (may not exist, and may be nil when not applicable)\n     passphrase    - passphrase string for PKCS#8 encryption\n\n   Returns:\n     vec of entity maps sorted for FK-safe insertion (parents before children)", RT.keyword(null, "line"), 232, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__55 =         RT.var("galvotor.puppetserver.ca.migration-core", "read-crls");
  // Two names are recorded, cacrl-path then infra-crl-path, with no private flag.
  const__58 =         (AFn) RT.map(RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "cacrl-path"), Symbol.intern(null, "infra-crl-path"))})), RT.keyword(null, "doc"), "Reads the full CRL chain from `cacrl-path` and the optional infra CRL from\n   `infra-crl-path`, returning a vec of CRL row maps ready for ca_crls.\n\n   Each map has keys:\n     :subject-key-id - AKI hex string identifying the signing entity\n     :scope          - \"full\" for the signer CRL, \"infra\" for the signer's infra CRL,\n                       \"common\" for ancestor (root CA) CRLs shared across scopes\n     :crl-pem        - PEM string of the individual CRL\n     :crl-number     - BigInteger CRL sequence number\n\n   In a multi-level CA hierarchy, `cacrl-path` contains one block per issuing CA:\n   the signer CRL (scope=\"full\") followed by zero or more ancestor CA CRLs\n   (scope=\"common\" each). `infra-crl-path`, when provided, follows the same layout\n   with the signer's infra CRL (scope=\"infra\") first. The DB recursive CTE that\n   assembles the served CRL chain looks up the signer entity (depth=0) by\n   scope=\"full\" and ancestor entities (depth>0) by scope=\"common\". Tagging all\n   blocks as \"full\" causes ancestor CRLs to be invisible to the CTE, so the served\n   chain is missing the ancestor CA CRL blocks.\n\n   When both chains share the same ancestor CA CRLs (as in the standard PE two-level\n   hierarchy), the ancestor rows are deduplicated by full map value equality before\n   being returned so that the caller's CRL count matches what the DB will contain\n   after the ON CONFLICT upsert in do-bulk-insert!. Deduplication is effective only\n   when the PEM content for the shared CRL is identical in both chain files.\n\n   Parameters:\n     cacrl-path      - absolute path to the full CRL chain PEM file\n     infra-crl-path  - absolute path to the infra CRL PEM file, or nil\n\n   Returns:\n     vec of CRL row maps; empty vec when both files are absent", RT.keyword(null, "line"), 326, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__59 =         RT.var("galvotor.puppetserver.ca.migration-core", "revoked-at-for-serial");
  const__62 =         (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "crls"), Symbol.intern(null, "serial"))})), RT.keyword(null, "doc"), "Looks up the revocation date for `serial` across all CRLs in `crls`.\n   Returns a java.sql.Timestamp, or nil when the certificate is not revoked.\n\n   Parameters:\n     crls   - seq of X509CRL objects\n     serial - BigInteger serial number to check", RT.keyword(null, "line"), 391, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__63 =         RT.var("galvotor.puppetserver.ca.migration-core", "read-signed-certs");
  const__66 =         (AFn) RT.map(RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "signeddir"), Symbol.intern(null, "crls"))})), RT.keyword(null, "doc"), "Reads all signed certificates from `signeddir`, resolves revocation state\n   against `crls`, and returns a vec of row maps ready for ca_signed_certificates.\n\n   Each map has keys:\n     :certname         - certificate common name string (from filename)\n     :serial           - BigInteger serial number\n     :cert-pem         - PEM-encoded certificate string\n     :not-before       - java.sql.Timestamp\n     :not-after        - java.sql.Timestamp\n     :authority-key-id - AKI hex string (signing CA's SKI)\n     :revoked-at       - java.sql.Timestamp, or nil when not revoked\n\n   Parameters:\n     signeddir - absolute path to the signed certificates directory\n     crls      - seq of X509CRL objects used for revocation lookup\n\n   Returns:\n     vec of signed certificate row maps", RT.keyword(null, "line"), 404, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__67 =         RT.var("galvotor.puppetserver.ca.migration-core", "read-autosign-rules-deduped");
  const__70 =         (AFn) RT.map(RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "autosign-path"))})), RT.keyword(null, "doc"), "Reads autosign rules from `autosign-path`, deduplicates them (first occurrence\n   wins) logging a warning for each duplicate, and returns an ordered vec of maps\n   ready for ca_autosign_rules.\n\n   Each map has keys:\n     :rule       - rule string\n     :sort-order - 0-based integer reflecting the original line order\n\n   Parameters:\n     autosign-path - absolute path to autosign.conf\n\n   Returns:\n     ordered vec of {:rule rule :sort-order n} maps with no duplicates", RT.keyword(null, "line"), 450, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__71 =         RT.var("galvotor.puppetserver.ca.migration-core", "validate-signed-cert-akis!");
  // :private true. The arity takes entity-skis first and certs second.
  const__74 =         (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "entity-skis"), Symbol.intern(null, "certs"))})), RT.keyword(null, "doc"), "Throws a structured ::signed-cert-aki-not-in-entities error when any cert in\n   `certs` has an :authority-key-id not present in `entity-skis`. Used to fail\n   fast with a clear error instead of hitting a raw Postgres FK violation when\n   a signed cert's signing key isn't represented among the known CA entities\n   (a freshly generated/rotated/historical signing key not reflected in the\n   current chain file, or a real corruption).\n\n   Parameters:\n     entity-skis - set of subject-key-id hex strings for all known CA entities\n     certs       - seq of maps with at least :certname and :authority-key-id\n\n   Throws:\n     ex-info with :kind ::signed-cert-aki-not-in-entities, :missing-akis (set\n     of the offending AKI strings), :affected-certnames (vec of certnames)", RT.keyword(null, "line"), 487, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__75 =         RT.var("galvotor.puppetserver.ca.migration-core", "read-filesystem-state");
  // Built with RT.vector and listing eleven names. bulk-import! repeats this order after a leading
  // db, so a path passed in a given position here lines up one position later there.
  const__78 =         (AFn) RT.map(RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 RT.vector(Symbol.intern(null, "cacert-path"), Symbol.intern(null, "cakey-path"), Symbol.intern(null, "root-key-path"), Symbol.intern(null, "cacrl-path"), Symbol.intern(null, "infra-crl-path"), Symbol.intern(null, "signeddir"), Symbol.intern(null, "csrdir"), Symbol.intern(null, "serial-path"), Symbol.intern(null, "autosign-path"), Symbol.intern(null, "infra-nodes-path"), Symbol.intern(null, "passphrase"))})), RT.keyword(null, "doc"), "Reads all CA state from the filesystem and assembles it into a single map.\n\n   Parameters:\n     cacert-path     - absolute path to CA certificate chain PEM file\n     cakey-path      - absolute path to CA private key PEM file\n     root-key-path   - absolute path to the offline root's private key PEM file\n                      (may not exist, and may be nil when not applicable)\n     cacrl-path      - absolute path to full CRL chain PEM file\n     infra-crl-path  - absolute path to infra CRL PEM file, or nil\n     signeddir       - absolute path to signed certificates directory\n     csrdir          - absolute path to pending CSRs directory\n     serial-path     - absolute path to the serial number file\n     autosign-path   - absolute path to autosign.conf\n     infra-nodes-path - absolute path to infra_inventory.txt\n     passphrase      - passphrase string for PKCS#8 key encryption\n\n   Returns:\n     map with keys:\n       :entities       - ordered vec of entity row maps (parents first)\n       :crls           - vec of CRL row maps\n       :serial         - BigInteger next-serial value\n       :signed-certs   - vec of signed certificate row maps\n       :csrs           - vec of {:certname :pem} maps (as returned by fs-storage/list-csrs)\n       :infra-nodes    - vec of certname strings\n       :autosign-rules - vec of {:rule :sort-order} maps (deduplicated)", RT.keyword(null, "line"), 518, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__79 =         RT.var("galvotor.puppetserver.ca.migration-core", "do-bulk-insert!");
  // The second element is a map with a :keys vector, recording destructuring of seven names from
  // one map argument. The names are entities, crls, serial, signed-certs, csrs, infra-nodes and
  // autosign-rules, and under :keys destructuring a missing key binds nil.
  const__82 =         (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "db"), RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "entities"), Symbol.intern(null, "crls"), Symbol.intern(null, "serial"), Symbol.intern(null, "signed-certs"), Symbol.intern(null, "csrs"), Symbol.intern(null, "infra-nodes"), Symbol.intern(null, "autosign-rules"))))})), RT.keyword(null, "doc"), "Writes all state from `fs-state` into the database inside a single\n   transaction.  Entities are inserted first (required by FK constraints),\n   followed by CRLs, serial, signed certs, CSRs, infra nodes, and autosign rules.\n\n   Parameters:\n     db       - JDBC db-spec (HikariCP datasource map)\n     fs-state - map returned by `read-filesystem-state`\n\n   Returns:\n     nil\n\n   Side effects:\n     Inserts rows into ca_entities, ca_crls, ca_serial, ca_signed_certificates,\n     ca_certificate_requests, ca_infra_nodes, and ca_autosign_rules", RT.keyword(null, "line"), 572, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__83 =         RT.var("galvotor.puppetserver.ca.migration-core", "verify-import");
  // Three positions are recorded: db, a map destructured by keys serial, signed-certs and crls,
  // and then passphrase.
  const__86 =         (AFn) RT.map(RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "db"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "serial"), Symbol.intern(null, "signed-certs"), Symbol.intern(null, "crls"))), Symbol.intern(null, "passphrase"))})), RT.keyword(null, "doc"), "Runs a post-import verification pass comparing database state against\n   the filesystem state snapshot.  Returns a map of verification results;\n   all individual checks include a :match? boolean.\n\n   Parameters:\n     db               - JDBC db-spec\n     fs-state         - map returned by `read-filesystem-state`\n     passphrase       - passphrase string for PKCS#8 key round-trip check\n\n   Returns:\n     map with keys:\n       :cert-count    - {:db n :fs n :match? bool}\n       :serial        - {:db n :fs n :match? bool}\n       :crl-count     - {:db n :fs n :match? bool}\n       :key-round-trips - vec of {:subject-key-id ski :ok? bool}", RT.keyword(null, "line"), 610, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__87 =         RT.var("galvotor.puppetserver.ca.migration-core", "bulk-import!");
  // Twelve names: db followed by the same eleven that read-filesystem-state records, in the same
  // order.
  const__90 =         (AFn) RT.map(RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "cacert-path"), Symbol.intern(null, "cakey-path"), Symbol.intern(null, "root-key-path"), Symbol.intern(null, "cacrl-path"), Symbol.intern(null, "infra-crl-path"), Symbol.intern(null, "signeddir"), Symbol.intern(null, "csrdir"), Symbol.intern(null, "serial-path"), Symbol.intern(null, "autosign-path"), Symbol.intern(null, "infra-nodes-path"), Symbol.intern(null, "passphrase"))})), RT.keyword(null, "doc"), "Executes the full bulk import lifecycle:\n     1. Records an 'in_progress' migration metadata row.\n     2. Reads all CA state from the filesystem.\n     3. Inserts all state into the database in a single transaction.\n     4. Runs a verification pass.\n     5. Updates the metadata row to 'completed' with verification details.\n     6. Returns a result map.\n\n   On any exception the metadata row is updated to 'failed' before re-throwing.\n\n   Parameters:\n     db               - JDBC db-spec (HikariCP datasource map)\n     cacert-path      - absolute path to CA certificate chain PEM file\n     cakey-path       - absolute path to CA private key PEM file\n     root-key-path    - absolute path to the offline root's private key PEM file\n                       (may not exist, and may be nil when not applicable)\n     cacrl-path       - absolute path to full CRL chain PEM file\n     infra-crl-path   - absolute path to infra CRL PEM file, or nil\n     signeddir        - absolute path to signed certificates directory\n     csrdir           - absolute path to pending CSRs directory\n     serial-path      - absolute path to the serial number file\n     autosign-path    - absolute path to autosign.conf\n     infra-nodes-path - absolute path to infra_inventory.txt\n     passphrase       - passphrase string for PKCS#8 key encryption\n\n   Returns:\n     map with :migration-id, :status \"completed\", and :verification keys", RT.keyword(null, "line"), 654, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__91 =         RT.var("galvotor.puppetserver.ca.migration-core", "verify-signer-fingerprint!");
  // :private true with arity db then cacert-path, so it takes only the chain path and no key or
  // CRL paths.
  const__94 =         (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "cacert-path"))})), RT.keyword(null, "doc"), "Compares the signing CA certificate on the filesystem against the signer entity\n   stored in the database.  Throws ExceptionInfo when the signer certificate differs\n   from the database record \u2014 indicating the CA key has been replaced since the last\n   import.  Warns (but continues) when any root CA certificate in the filesystem chain\n   differs from the corresponding database entity.  No-op when the database has no\n   signer entity yet (first import).\n\n   Parameters:\n     db          - JDBC db-spec\n     cacert-path - absolute path to CA certificate chain PEM file\n\n   Throws:\n     ExceptionInfo with :kind ::signer-fingerprint-mismatch when the signer cert\n     does not match the database record", RT.keyword(null, "line"), 713, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__95 =         RT.var("galvotor.puppetserver.ca.migration-core", "reconcile-revocations!");
  // :private true with three positional names, tx, all-crls and db-revocation-map.
  const__98 =         (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "tx"), Symbol.intern(null, "all-crls"), Symbol.intern(null, "db-revocation-map"))})), RT.keyword(null, "doc"), "Walks all revoked-certificate entries across `all-crls` and marks any\n   certificate that is present in `db-revocation-map` (i.e. exists in the\n   database) and not yet revoked (nil value) as revoked in the database.\n   Always runs regardless of the CRL number to catch any revocations that\n   may have been missed in a previous partial import.\n\n   Parameters:\n     tx                - JDBC transaction connection\n     all-crls          - seq of X509CRL objects\n     db-revocation-map - map of BigInteger serial \u2192 java.sql.Timestamp|nil\n                         as returned by db-storage/get-db-revocation-map", RT.keyword(null, "line"), 761, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  // Only the var is resolved here. Its metadata map is the first value built in __init1, so both
  // init methods must complete before load reaches delta-sync!.
  const__99 =         RT.var("galvotor.puppetserver.ca.migration-core", "delta-sync!");
  }
  
  /**
   * Fills const__102 through const__114, the fields __init0 leaves unset. The static block calls
   * it right after __init0 and before load, which reads every one of them.
   */
  public static void __init1() {
  // Twelve positions, matching bulk-import!'s order. Three of the names carry a leading underscore
  // as written: _cakey-path, _root-key-path and _passphrase.
  const__102 =         (AFn) RT.map(RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "cacert-path"), Symbol.intern(null, "_cakey-path"), Symbol.intern(null, "_root-key-path"), Symbol.intern(null, "cacrl-path"), Symbol.intern(null, "infra-crl-path"), Symbol.intern(null, "signeddir"), Symbol.intern(null, "csrdir"), Symbol.intern(null, "serial-path"), Symbol.intern(null, "autosign-path"), Symbol.intern(null, "infra-nodes-path"), Symbol.intern(null, "_passphrase"))})), RT.keyword(null, "doc"), "Executes an incremental delta-sync lifecycle:\n     1. Verifies that the filesystem signer certificate matches the database record.\n     2. Imports new signed certificates present on the filesystem but absent from the database.\n     3. Reconciles revocation state from the filesystem CRLs against the database.\n     4. Fast-forwards the serial number to match the filesystem.\n     5. Imports new certificate signing requests present on the filesystem.\n     6. Replaces infra nodes with the current filesystem state.\n     7. Replaces autosign rules with the current filesystem state.\n     8. Records migration metadata with type=delta_sync.\n\n   On any exception the metadata row is updated to 'failed' before re-throwing.\n\n   Parameters:\n     db               - JDBC db-spec (HikariCP datasource map)\n     cacert-path      - absolute path to CA certificate chain PEM file\n     cakey-path       - absolute path to CA private key PEM file (unused; present for API symmetry with bulk-import!)\n     root-key-path    - absolute path to the offline root's private key PEM file\n                       (unused; present for API symmetry with bulk-import!)\n     cacrl-path       - absolute path to full CRL chain PEM file\n     infra-crl-path   - absolute path to infra CRL PEM file, or nil\n     signeddir        - absolute path to signed certificates directory\n     csrdir           - absolute path to pending CSRs directory\n     serial-path      - absolute path to the serial number file\n     autosign-path    - absolute path to autosign.conf\n     infra-nodes-path - absolute path to infra_inventory.txt\n     passphrase       - passphrase string (unused in delta sync; present for API symmetry)\n\n   Returns:\n     map with :migration-id, :status \"completed\", and :verification keys", RT.keyword(null, "line"), 787, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  const__103 =         RT.var("galvotor.puppetserver.ca.migration-core", "export-to-filesystem!");
  // Thirteen names with capub-path inserted after root-key-path. From cacrl-path onward, each
  // position is one later than in bulk-import!: for example, cacrl-path is fifth in bulk-import!
  // and sixth here.
  const__106 =         (AFn) RT.map(RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "cacert-path"), Symbol.intern(null, "cakey-path"), Symbol.intern(null, "root-key-path"), Symbol.intern(null, "capub-path"), Symbol.intern(null, "cacrl-path"), Symbol.intern(null, "infra-crl-path"), Symbol.intern(null, "signeddir"), Symbol.intern(null, "csrdir"), Symbol.intern(null, "serial-path"), Symbol.intern(null, "autosign-path"), Symbol.intern(null, "infra-nodes-path"), Symbol.intern(null, "passphrase"))})), RT.keyword(null, "doc"), "Exports all CA state from the database to the filesystem.  Writes:\n     - CA certificate chain to cacert-path (signer-first order)\n     - CA public key to capub-path\n     - CA private key to cakey-path (decrypted from PKCS#8 using passphrase)\n     - Offline root's private key to root-key-path, when the root is a\n       distinct entity from the signer and has a stored key (decrypted from\n       PKCS#8 using passphrase); skipped (no file written) for a single-tier\n       chain or when the root entity has no stored key (external/offline-root\n       with no locally-held key, or an operator has since exported and\n       deleted it from the database)\n     - Full CRL chain to cacrl-path\n     - Infra CRL to infra-crl-path (when present in the database)\n     - All non-superseded signed certificates to {signeddir}/{certname}.pem\n     - All pending CSRs to {csrdir}/{certname}.pem\n     - Serial number to serial-path\n     - Infra nodes to infra-nodes-path\n     - Autosign rules to autosign-path\n\n   Parameters:\n     db               - JDBC db-spec\n     cacert-path      - absolute path to write CA certificate chain\n     cakey-path       - absolute path to write CA private key\n     root-key-path    - absolute path to write the offline root's private key,\n                       or nil to skip root-key export entirely\n     capub-path       - absolute path to write CA public key\n     cacrl-path       - absolute path to write full CRL chain\n     infra-crl-path   - absolute path to write infra CRL, or nil to skip\n     signeddir        - absolute path to signed certificates directory\n     csrdir           - absolute path to pending CSRs directory\n     serial-path      - absolute path to write serial number\n     autosign-path    - absolute path to write autosign rules\n     infra-nodes-path - absolute path to write infra nodes file\n     passphrase       - passphrase string for PKCS#8 private key decryption\n\n   Returns:\n     map with :migration-id, :cert-count, and :csr-count\n\n   Throws:\n     ExceptionInfo with :kind ::no-signer-entity when the database has no signer", RT.keyword(null, "line"), 894, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
   
  // Var ca-tables-to-truncate in the migration-core namespace, resolved like the others and bound
  // to data rather than a function.
  const__107 =         RT.var("galvotor.puppetserver.ca.migration-core", "ca-tables-to-truncate");
  const__109 =         (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 1005, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
  // Seven table-name strings in this order: ca_serial, ca_entities, ca_signed_certificates,
  // ca_certificate_requests, ca_crls, ca_infra_nodes and ca_autosign_rules. load binds this vector
  // as the var's root, so editing it changes which names that var holds.
  const__110 =         (AFn) RT.vector("ca_serial", "ca_entities", "ca_signed_certificates", "ca_certificate_requests", "ca_crls", "ca_infra_nodes", "ca_autosign_rules");
   
  const__111 =         RT.var("galvotor.puppetserver.ca.migration-core", "truncate-all-tables!");
  // A single arity with one parameter, db. It is the last metadata map built, and the last var
  // load binds.
  const__114 =         (AFn) RT.map(RT.keyword(null, "arglists"), 
  PersistentList.create(Arrays.asList(new Object[] {
                 Tuple.create(Symbol.intern(null, "db"))})), RT.keyword(null, "doc"), "Truncates all CA data tables in a single transaction, then re-seeds the\n   single ca_serial row so subsequent serial allocations work without\n   requiring the seed migration to re-run.\n\n   ca_migration_metadata is intentionally excluded \u2014 it is a migration audit\n   trail, not CA data. Preserving it means GET /puppet-ca/v1/migration/status\n   continues to return a structured body after cleanup-db, which the acceptance\n   tests require (PE-44292).\n\n   Tables are listed together in a single TRUNCATE so PostgreSQL accepts the\n   inter-table foreign-key references (ca_signed_certificates \u2192 ca_entities,\n   ca_crls \u2192 ca_entities, ca_entities \u2192 ca_entities self-reference).\n   RESTART IDENTITY resets the sequences of the truncated tables.\n\n   Parameters:\n     db - JDBC db-spec for the migration user (plain spec map as returned by\n          spec->migration-db-spec, NOT a HikariCP datasource map); the role must\n          own the CA sequences to permit RESTART IDENTITY\n\n   Returns nil.", RT.keyword(null, "line"), 1014, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/migration_core.clj");
  }
  
  /**
   * Runs once per class loader when the JVM initializes this class. Both init methods must finish
   * before load because load dereferences every const__ field. The bindings pushed before load are
   * popped in finally.
   */
  static
{
  __init0();
  __init1();
  // pushNSandLoader pushes thread bindings for the current namespace and the class loader, so the
  // in-ns call inside load changes only this thread's namespace binding. The loader comes from
  // this class, looked up by name through RT.classForName.
  clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.puppetserver.ca.migration_core__init").getClassLoader());
  try {
  // If load throws, the exception leaves the static initializer. Java wraps anything that is not
  // an Error in ExceptionInInitializerError, and later attempts to use the class fail with
  // NoClassDefFoundError.
  load();
  } finally {
  // Pops the bindings pushed above exactly once, in finally, so the caller's namespace binding is
  // restored even when load throws.
  Var.popThreadBindings();
  }
}
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
  // The cast to T is unchecked and erased, so it never raises ClassCastException and the same
  // Throwable object is thrown. At the call site T is inferred as an unchecked type, so callers
  // need not declare checked exceptions. The RuntimeException return type is never actually
  // produced.
  throw (T) thrown;
  }
  
  /**
   * Public no-argument constructor with an empty body. All loading happens in the static block, so
   * constructing an instance adds no work beyond the class initialization that precedes the first
   * construction.
   */
  public migration_core__init()
  {
  }
}
