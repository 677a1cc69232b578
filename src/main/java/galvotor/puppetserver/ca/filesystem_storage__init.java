/*
 * Loads the Clojure namespace galvotor.puppetserver.ca.filesystem-storage into the running runtime
 * when this class is initialized. The static initializer first runs four setup methods that intern
 * the namespace's Vars and build their metadata maps and literal values. It then pushes thread
 * bindings that name this class's loader and calls load(). load() switches into the namespace,
 * resets the namespace's metadata and runs two setup function objects. It then gives each Var its
 * metadata and root value one at a time, so a Var stays unbound until its turn comes. Every static
 * field filled by the setup methods is read by load(), so all four must finish first.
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

import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Load-time holder for the galvotor.puppetserver.ca.filesystem-storage namespace. Each public
 * static Var is a namespace global, and each matching Meta field holds the metadata map attached
 * to it. The Var objects are interned by the __init methods. Their values are bound only later, in
 * load(), in the order the globals appear in the source file.
 */
public class filesystem_storage__init {
/**
 * Looked up in __init0 through RT.var. load() calls its root function with nsSymbol, which creates
 * the namespace or switches to it before anything is defined in it.
 */
public static Var inNsVar;
/**
 * The namespace name as a symbol carrying the doc map as its metadata. It is typed AFn only as a
 * shared supertype and is cast back to Symbol wherever load() uses it.
 */
public static AFn nsSymbol;
/**
 * The same doc map, built as a separate instance. load() installs it on the Namespace object with
 * resetMeta, because namespace metadata lives on the Namespace and not only on the symbol passed
 * to in-ns.
 */
public static AFn nsMeta;
/**
 * Compared with nsSymbol in load() to decide whether the transactional setup step runs. The two
 * names differ, so for this namespace that step always runs.
 */
public static AFn clojureCoreSymbol;
/**
 * Each global comes as a pair: a Var interned by an __init method, and an AFn metadata map that
 * load() installs with setMeta just before binding the root. The permission Vars in this list get
 * a String root instead of a function object.
 */
public static Var serialFilePermissions;
public static AFn serialFilePermissionsMeta;
public static Var parseSerialNumber;
public static AFn parseSerialNumberMeta;
public static Var formatSerialNumber;
public static AFn formatSerialNumberMeta;
public static Var readSerialNumber;
public static AFn readSerialNumberMeta;
public static Var writeSerialNumberBang;
public static AFn writeSerialNumberBangMeta;
public static Var initializeSerialFileBang;
public static AFn initializeSerialFileBangMeta;
public static Var caCertPermissions;
public static AFn caCertPermissionsMeta;
public static Var caKeyPermissions;
public static AFn caKeyPermissionsMeta;
public static Var caCertPresentQMark;
public static AFn caCertPresentQMarkMeta;
public static Var caKeyPresentQMark;
public static AFn caKeyPresentQMarkMeta;
public static Var writeCaCertBang;
public static AFn writeCaCertBangMeta;
public static Var writeCaPublicKeyBang;
public static AFn writeCaPublicKeyBangMeta;
public static Var writeCaPrivateKeyBang;
public static AFn writeCaPrivateKeyBangMeta;
public static Var readCaPrivateKeyPem;
public static AFn readCaPrivateKeyPemMeta;
public static Var readCaPrivateKey;
public static AFn readCaPrivateKeyMeta;
public static Var readCaPublicKeyPem;
public static AFn readCaPublicKeyPemMeta;
public static Var readCaPublicKey;
public static AFn readCaPublicKeyMeta;
public static Var deleteCaPrivateKeyBang;
public static AFn deleteCaPrivateKeyBangMeta;
public static Var getCaChain;
public static AFn getCaChainMeta;
public static Var certFilePermissions;
public static AFn certFilePermissionsMeta;
public static Var unsafeCertnameQMark;
public static AFn unsafeCertnameQMarkMeta;
public static Var certPath;
public static AFn certPathMeta;
public static Var writeCertPemBang;
public static AFn writeCertPemBangMeta;
public static Var readCertPem;
public static AFn readCertPemMeta;
public static Var certFileExistsQMark;
public static AFn certFileExistsQMarkMeta;
public static Var listSignedCertnames;
public static AFn listSignedCertnamesMeta;
public static Var deleteCertFileBang;
public static AFn deleteCertFileBangMeta;
public static Var csrFilePermissions;
public static AFn csrFilePermissionsMeta;
public static Var csrPath;
public static AFn csrPathMeta;
public static Var writeCsrBang;
public static AFn writeCsrBangMeta;
public static Var readCsr;
public static AFn readCsrMeta;
public static Var deleteCsrBang;
public static AFn deleteCsrBangMeta;
public static Var listCsrs;
public static AFn listCsrsMeta;
public static Var crlFilePermissions;
public static AFn crlFilePermissionsMeta;
public static Var readCrlPem;
public static AFn readCrlPemMeta;
public static Var parseCrlChainPem;
public static AFn parseCrlChainPemMeta;
public static Var readCrlChain;
public static AFn readCrlChainMeta;
public static Var crlKeyId;
public static AFn crlKeyIdMeta;
public static Var spliceCrl;
public static AFn spliceCrlMeta;
public static Var writeCrlChainBang;
public static AFn writeCrlChainBangMeta;
public static Var writeCrlPemBang;
public static AFn writeCrlPemBangMeta;
public static Var fileMtime;
public static AFn fileMtimeMeta;
/**
 * Its root is a java.time DateTimeFormatter and not a function. Formatters are immutable and
 * thread-safe, so one shared instance can serve every caller of the inventory date helpers without
 * any locking.
 */
public static Var inventoryLocalFormatter;
public static AFn inventoryLocalFormatterMeta;
public static Var formatInventoryDate;
public static AFn formatInventoryDateMeta;
public static Var parseInventoryDateInstant;
public static AFn parseInventoryDateInstantMeta;
public static Var inventoryEntryExpiredQMark;
public static AFn inventoryEntryExpiredQMarkMeta;
public static Var parseInventoryLine;
public static AFn parseInventoryLineMeta;
public static Var matchesCertnameQMark;
public static AFn matchesCertnameQMarkMeta;
public static Var findCertnameBySerial;
public static AFn findCertnameBySerialMeta;
public static Var findValidSerialsForCertname;
public static AFn findValidSerialsForCertnameMeta;
public static Var findValidSerialsForCertnames;
public static AFn findValidSerialsForCertnamesMeta;
public static Var appendInventoryEntryBang;
public static AFn appendInventoryEntryBangMeta;
public static Var readExpiredSerials;
public static AFn readExpiredSerialsMeta;
public static Var autosignFilePermissions;
public static AFn autosignFilePermissionsMeta;
public static Var readAutosignRules;
public static AFn readAutosignRulesMeta;
public static Var writeAutosignRulesBang;
public static AFn writeAutosignRulesBangMeta;
public static Var infraNodesFilePermissions;
public static AFn infraNodesFilePermissionsMeta;
public static Var readInfraNodes;
public static AFn readInfraNodesMeta;
public static Var writeInfraNodesBang;
public static AFn writeInfraNodesBangMeta;
public static Var pendingRevocationsLogFilename;
public static AFn pendingRevocationsLogFilenameMeta;
public static Var crlWriterLockFilename;
public static AFn crlWriterLockFilenameMeta;
public static Var pendingLogPermissions;
public static AFn pendingLogPermissionsMeta;
/**
 * Unlike the other literal-valued Vars, its root is not written inline in load(). It comes from
 * the separate Value field declared just below, which __init2 fills.
 */
public static Var defaultPendingLogLockTimeoutMs;
public static AFn defaultPendingLogLockTimeoutMsMeta;
/**
 * Holds the boxed Long 30000 assigned in __init2. As a lock timeout in milliseconds, 30000 ms is
 * 30 seconds. The field is null until __init2 runs, so binding the Var before that would give it a
 * nil root.
 */
public static Object defaultPendingLogLockTimeoutMsValue;
/**
 * Holds a macro, not a function. load() binds the expander function as the root and then marks the
 * Var with setMacro. Its metadata is private, so only code inside this namespace can expand it by
 * name.
 */
public static Var withPendingLogLock;
public static AFn withPendingLogLockMeta;
public static Var pendingRevocationsLogPath;
public static AFn pendingRevocationsLogPathMeta;
public static Var crlWriterLockPath;
public static AFn crlWriterLockPathMeta;
public static Var formatPendingLine;
public static AFn formatPendingLineMeta;
public static Var appendPendingRevocationsBang;
public static AFn appendPendingRevocationsBangMeta;
public static Var parsePendingLine;
public static AFn parsePendingLineMeta;
public static Var readPendingRevocationsStar;
public static AFn readPendingRevocationsStarMeta;
public static Var readPendingRevocations;
public static AFn readPendingRevocationsMeta;
public static Var pendingRevokedSerialsOnDisk;
public static AFn pendingRevokedSerialsOnDiskMeta;
public static Var forceParentDirBang;
public static AFn forceParentDirBangMeta;
public static Var compactPendingRevocationsLogBang;
public static AFn compactPendingRevocationsLogBangMeta;
/**
 * Pairs with releaseCrlWriterFlock below. This Var's arglist is tagged to return
 * java.nio.channels.FileChannel, and the release function takes that channel as its single
 * parameter ch, tagged FileChannel.
 */
public static Var tryAcquireCrlWriterFlock;
public static AFn tryAcquireCrlWriterFlockMeta;
public static Var releaseCrlWriterFlock;
public static AFn releaseCrlWriterFlockMeta;

static {
// The four setup methods run first and in this order. They only intern Vars and build constants,
// and load() dereferences every field they set. Calling load() earlier would meet null fields such
// as readCertPemMeta, which only __init1 assigns.
__init0();
__init1();
__init2();
__init3();
// RT.classForName on this class's own name returns this class, so the pushed loader binding is the
// loader that defined it. The push adds one frame of thread bindings, and load() runs inside that
// frame.
clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.puppetserver.ca.filesystem_storage__init").getClassLoader());
try {
// Any failure inside load() escapes from this static block and aborts initialization of the class.
// The JVM then reports it as an initialization error for this class, and nothing in the namespace
// is marked as loaded.
load();
} finally {
// Pops the frame pushed above, even when load() throws. The initializing thread's dynamic bindings
// are then left as they were before the class was initialized.
Var.popThreadBindings();
}
}

/**
 * Runs the namespace setup, then handles each global in a fixed order: setMeta first, then
 * bindRoot. setMeta replaces the whole metadata map and adds :ns and :name entries, so any flag
 * set before it would be lost. The macro flag on withPendingLogLock is the case where this order
 * matters.
 */
public static void load() {
// Namespace setup happens before any Var is bound. in-ns creates or selects the namespace named by
// nsSymbol, so the following Namespace.find cannot return null. Its metadata is then reset to
// nsMeta, and a function object is invoked with no arguments.
try {
((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
((AReference) Namespace.find((Symbol) nsSymbol)).resetMeta((IPersistentMap) nsMeta);
((IFn) new filesystem_storage$loading__6814__auto____67355()).invoke();
// Symbol.equals compares the namespace part and the name. Here
// "galvotor.puppetserver.ca.filesystem-storage" is compared with "clojure.core", which never
// matches, so the branch below is taken on every load.
if (!((Symbol) nsSymbol).equals(clojureCoreSymbol)) {
// LockingTransaction.runInTransaction runs the Callable inside a Clojure STM transaction, which
// may rerun the body if it meets a conflict. Its return value is discarded, and only its side
// effects matter here.
LockingTransaction.runInTransaction((Callable) new filesystem_storage$fn__67357());
}
// Alongside the keys built in __init0, setMeta adds :ns and :name entries that point at this
// namespace and this Var's symbol. Those entries are what the usual var introspection reads.
serialFilePermissions.setMeta((IPersistentMap) serialFilePermissionsMeta);
// Permission strings use ls-style triplets for owner, group and other. "rw-" is 4+2 = 6 and "r--"
// is 4, so this string is octal 0644: the owner can read and write, and everyone else can only
// read.
serialFilePermissions.bindRoot("rw-r--r--");
parseSerialNumber.setMeta((IPersistentMap) parseSerialNumberMeta);
// A function Var's root is a fresh instance of its function class, and invoking the Var calls that
// instance. The Var is unbound until this line runs, so calls made during load() before this point
// would fail.
parseSerialNumber.bindRoot(new filesystem_storage$parse_serial_number());
formatSerialNumber.setMeta((IPersistentMap) formatSerialNumberMeta);
// format-serial-number takes one argument, serial-number, according to the arglist built in
// __init0. It is bound right after its parsing counterpart, following the order of the
// definitions.
formatSerialNumber.bindRoot(new filesystem_storage$format_serial_number());
readSerialNumber.setMeta((IPersistentMap) readSerialNumberMeta);
// read-serial-number takes one argument, serial-path, according to its arglist. Its doc metadata
// places the burden of locking on the caller, and nothing in this loader adds a lock around it.
readSerialNumber.bindRoot(new filesystem_storage$read_serial_number());
writeSerialNumberBang.setMeta((IPersistentMap) writeSerialNumberBangMeta);
// write-serial-number! takes two arguments, serial-path and serial-number, in that order.
// Reordering them in the Clojure definition would also change the arglist that __init0 builds.
writeSerialNumberBang.bindRoot(new filesystem_storage$write_serial_number_BANG_());
initializeSerialFileBang.setMeta((IPersistentMap) initializeSerialFileBangMeta);
// initialize-serial-file! takes only serial-path. It is the last of the serial-number group, all
// of which are bound before the CA certificate and key Vars.
initializeSerialFileBang.bindRoot(new filesystem_storage$initialize_serial_file_BANG_());
caCertPermissions.setMeta((IPersistentMap) caCertPermissionsMeta);
// The same 0644 string used for the serial file. Each permission constant is a separate Var with
// its own String root, so changing one has no effect on the others.
caCertPermissions.bindRoot("rw-r--r--");
caKeyPermissions.setMeta((IPersistentMap) caKeyPermissionsMeta);
// "rw-r-----" works out to 6, 4 and 0, which is octal 0640. The group keeps read access and other
// users get none, which is narrower than the 0644 used for certificates.
caKeyPermissions.bindRoot("rw-r-----");
caCertPresentQMark.setMeta((IPersistentMap) caCertPresentQMarkMeta);
// ca-cert-present? and ca-key-present? below each take a single path argument: cacert and cakey
// respectively, according to their arglists.
caCertPresentQMark.bindRoot(new filesystem_storage$ca_cert_present_QMARK_());
caKeyPresentQMark.setMeta((IPersistentMap) caKeyPresentQMarkMeta);
caKeyPresentQMark.bindRoot(new filesystem_storage$ca_key_present_QMARK_());
writeCaCertBang.setMeta((IPersistentMap) writeCaCertBangMeta);
// The three CA writers each take a path and a PEM string, in that order: cacert with cert-pem,
// capub with public-pem, and cakey with private-pem.
writeCaCertBang.bindRoot(new filesystem_storage$write_ca_cert_BANG_());
writeCaPublicKeyBang.setMeta((IPersistentMap) writeCaPublicKeyBangMeta);
writeCaPublicKeyBang.bindRoot(new filesystem_storage$write_ca_public_key_BANG_());
writeCaPrivateKeyBang.setMeta((IPersistentMap) writeCaPrivateKeyBangMeta);
// write-ca-private-key! is the one writer in this group whose doc metadata names the rw-r-----
// mode. That is the same string bound to caKeyPermissions above.
writeCaPrivateKeyBang.bindRoot(new filesystem_storage$write_ca_private_key_BANG_());
readCaPrivateKeyPem.setMeta((IPersistentMap) readCaPrivateKeyPemMeta);
readCaPrivateKeyPem.bindRoot(new filesystem_storage$read_ca_private_key_pem());
readCaPrivateKey.setMeta((IPersistentMap) readCaPrivateKeyMeta);
// The private-key readers come as a pair, each taking only cakey. The -pem variant is bound first,
// two Vars earlier, following the order of the definitions.
readCaPrivateKey.bindRoot(new filesystem_storage$read_ca_private_key());
readCaPublicKeyPem.setMeta((IPersistentMap) readCaPublicKeyPemMeta);
readCaPublicKeyPem.bindRoot(new filesystem_storage$read_ca_public_key_pem());
readCaPublicKey.setMeta((IPersistentMap) readCaPublicKeyMeta);
// read-ca-public-key mirrors the private-key pair and takes only capub. Its PEM variant was bound
// just before it.
readCaPublicKey.bindRoot(new filesystem_storage$read_ca_public_key());
deleteCaPrivateKeyBang.setMeta((IPersistentMap) deleteCaPrivateKeyBangMeta);
// delete-ca-private-key! takes one argument, cakey. It is the only delete helper for CA material
// bound in this method.
deleteCaPrivateKeyBang.bindRoot(new filesystem_storage$delete_ca_private_key_BANG_());
getCaChain.setMeta((IPersistentMap) getCaChainMeta);
// get-ca-chain takes one argument, cacert, and closes the CA group. The certificate-directory
// helpers that follow take a directory and a certname instead.
getCaChain.bindRoot(new filesystem_storage$get_ca_chain());
certFilePermissions.setMeta((IPersistentMap) certFilePermissionsMeta);
// Signed certificate files use the same 0644 string as the CA certificate.
certFilePermissions.bindRoot("rw-r--r--");
unsafeCertnameQMark.setMeta((IPersistentMap) unsafeCertnameQMarkMeta);
// Its metadata carries :private true. Other namespaces cannot refer to unsafe-certname? by symbol,
// but it is bound exactly like a public function so that helpers in this namespace can call it.
unsafeCertnameQMark.bindRoot(new filesystem_storage$unsafe_certname_QMARK_());
certPath.setMeta((IPersistentMap) certPathMeta);
// cert-path takes signeddir and then certname. Its doc metadata names IllegalArgumentException for
// rejected certnames.
certPath.bindRoot(new filesystem_storage$cert_path());
writeCertPemBang.setMeta((IPersistentMap) writeCertPemBangMeta);
// write-cert-pem! takes three arguments: signeddir, certname and cert-pem. It is the only
// three-argument function in the certificate group.
writeCertPemBang.bindRoot(new filesystem_storage$write_cert_pem_BANG_());
readCertPem.setMeta((IPersistentMap) readCertPemMeta);
readCertPem.bindRoot(new filesystem_storage$read_cert_pem());
certFileExistsQMark.setMeta((IPersistentMap) certFileExistsQMarkMeta);
// cert-file-exists? has the same (signeddir certname) arglist as read-cert-pem, bound just before
// it.
certFileExistsQMark.bindRoot(new filesystem_storage$cert_file_exists_QMARK_());
listSignedCertnames.setMeta((IPersistentMap) listSignedCertnamesMeta);
// list-signed-certnames takes only signeddir and returns a vec, according to its doc metadata.
listSignedCertnames.bindRoot(new filesystem_storage$list_signed_certnames());
deleteCertFileBang.setMeta((IPersistentMap) deleteCertFileBangMeta);
deleteCertFileBang.bindRoot(new filesystem_storage$delete_cert_file_BANG_());
csrFilePermissions.setMeta((IPersistentMap) csrFilePermissionsMeta);
// CSR files use the same 0644 string.
csrFilePermissions.bindRoot("rw-r--r--");
csrPath.setMeta((IPersistentMap) csrPathMeta);
// The CSR helpers repeat the certificate helpers' argument shapes with csrdir in place of
// signeddir: csr-path, read-csr and delete-csr! take (csrdir certname), and write-csr! adds
// csr-pem.
csrPath.bindRoot(new filesystem_storage$csr_path());
writeCsrBang.setMeta((IPersistentMap) writeCsrBangMeta);
writeCsrBang.bindRoot(new filesystem_storage$write_csr_BANG_());
readCsr.setMeta((IPersistentMap) readCsrMeta);
readCsr.bindRoot(new filesystem_storage$read_csr());
deleteCsrBang.setMeta((IPersistentMap) deleteCsrBangMeta);
deleteCsrBang.bindRoot(new filesystem_storage$delete_csr_BANG_());
listCsrs.setMeta((IPersistentMap) listCsrsMeta);
// list-csrs takes only csrdir. Its doc metadata describes maps with :certname and :pem keys,
// whereas list-signed-certnames yields plain strings.
listCsrs.bindRoot(new filesystem_storage$list_csrs());
crlFilePermissions.setMeta((IPersistentMap) crlFilePermissionsMeta);
// CRL files use the 0644 string as well.
crlFilePermissions.bindRoot("rw-r--r--");
readCrlPem.setMeta((IPersistentMap) readCrlPemMeta);
readCrlPem.bindRoot(new filesystem_storage$read_crl_pem());
parseCrlChainPem.setMeta((IPersistentMap) parseCrlChainPemMeta);
// parse-crl-chain-pem takes a PEM string, not a path. read-crl-chain, bound next, takes a path
// instead.
parseCrlChainPem.bindRoot(new filesystem_storage$parse_crl_chain_pem());
readCrlChain.setMeta((IPersistentMap) readCrlChainMeta);
readCrlChain.bindRoot(new filesystem_storage$read_crl_chain());
crlKeyId.setMeta((IPersistentMap) crlKeyIdMeta);
// crl-key-id is private according to its metadata and takes one argument, crl. It is bound before
// splice-crl, the next Var.
crlKeyId.bindRoot(new filesystem_storage$crl_key_id());
spliceCrl.setMeta((IPersistentMap) spliceCrlMeta);
// splice-crl takes chain and new-crl. Its doc metadata describes it as pure, with no file access.
spliceCrl.bindRoot(new filesystem_storage$splice_crl());
writeCrlChainBang.setMeta((IPersistentMap) writeCrlChainBangMeta);
writeCrlChainBang.bindRoot(new filesystem_storage$write_crl_chain_BANG_());
writeCrlPemBang.setMeta((IPersistentMap) writeCrlPemBangMeta);
// write-crl-pem! takes (path pem), whereas write-crl-chain! above takes (path crls): one writes a
// string and the other writes a collection of CRL objects.
writeCrlPemBang.bindRoot(new filesystem_storage$write_crl_pem_BANG_());
fileMtime.setMeta((IPersistentMap) fileMtimeMeta);
// file-mtime takes one argument, path.
fileMtime.bindRoot(new filesystem_storage$file_mtime());
inventoryLocalFormatter.setMeta((IPersistentMap) inventoryLocalFormatterMeta);
// The pattern reads as a 4-digit year, month, day, a literal T, 24-hour hour, minutes and seconds.
// It has no zone and no fraction, so an Instant has to be converted to a local date-time before
// formatting. Parsing fails unless the whole text is consumed, so any trailing zone text must be
// removed first.
inventoryLocalFormatter.bindRoot(DateTimeFormatter.ofPattern((String) "yyyy-MM-dd'T'HH:mm:ss"));
formatInventoryDate.setMeta((IPersistentMap) formatInventoryDateMeta);
// format-inventory-date has a single parameter, tagged java.util.Date in its arglist.
formatInventoryDate.bindRoot(new filesystem_storage$format_inventory_date());
parseInventoryDateInstant.setMeta((IPersistentMap) parseInventoryDateInstantMeta);
// parse-inventory-date-instant and the next two Vars are private according to their metadata. They
// are bound before the public inventory search helpers that follow them.
parseInventoryDateInstant.bindRoot(new filesystem_storage$parse_inventory_date_instant());
inventoryEntryExpiredQMark.setMeta((IPersistentMap) inventoryEntryExpiredQMarkMeta);
inventoryEntryExpiredQMark.bindRoot(new filesystem_storage$inventory_entry_expired_QMARK_());
parseInventoryLine.setMeta((IPersistentMap) parseInventoryLineMeta);
// parse-inventory-line takes one argument, line. Its doc metadata names a map with :serial-hex,
// :not-before, :not-after and :subject-dn keys.
parseInventoryLine.bindRoot(new filesystem_storage$parse_inventory_line());
matchesCertnameQMark.setMeta((IPersistentMap) matchesCertnameQMarkMeta);
// matches-certname? takes certname and an entry map destructured for :subject-dn. That is the key
// produced by parse-inventory-line, bound just above.
matchesCertnameQMark.bindRoot(new filesystem_storage$matches_certname_QMARK_());
findCertnameBySerial.setMeta((IPersistentMap) findCertnameBySerialMeta);
// find-certname-by-serial takes (cert-inventory serial), which is the reverse of the
// (cert-inventory certname) argument shape of the two find-valid-serials Vars that follow.
findCertnameBySerial.bindRoot(new filesystem_storage$find_certname_by_serial());
findValidSerialsForCertname.setMeta((IPersistentMap) findValidSerialsForCertnameMeta);
findValidSerialsForCertname.bindRoot(new filesystem_storage$find_valid_serials_for_certname());
findValidSerialsForCertnames.setMeta((IPersistentMap) findValidSerialsForCertnamesMeta);
// The plural variant takes a collection, certnames, instead of a single certname. Its doc metadata
// describes a map keyed by certname.
findValidSerialsForCertnames.bindRoot(new filesystem_storage$find_valid_serials_for_certnames());
appendInventoryEntryBang.setMeta((IPersistentMap) appendInventoryEntryBangMeta);
// append-inventory-entry! takes cert-inventory and an entry tagged String.
appendInventoryEntryBang.bindRoot(new filesystem_storage$append_inventory_entry_BANG_());
readExpiredSerials.setMeta((IPersistentMap) readExpiredSerialsMeta);
// read-expired-serials takes only cert-inventory and is the last inventory Var bound.
readExpiredSerials.bindRoot(new filesystem_storage$read_expired_serials());
autosignFilePermissions.setMeta((IPersistentMap) autosignFilePermissionsMeta);
// The autosign file uses 0644.
autosignFilePermissions.bindRoot("rw-r--r--");
readAutosignRules.setMeta((IPersistentMap) readAutosignRulesMeta);
readAutosignRules.bindRoot(new filesystem_storage$read_autosign_rules());
writeAutosignRulesBang.setMeta((IPersistentMap) writeAutosignRulesBangMeta);
// write-autosign-rules! takes (autosign-path rules). Its doc metadata names
// IllegalArgumentException for rules containing \n or \r.
writeAutosignRulesBang.bindRoot(new filesystem_storage$write_autosign_rules_BANG_());
infraNodesFilePermissions.setMeta((IPersistentMap) infraNodesFilePermissionsMeta);
// The infra nodes file uses 0644.
infraNodesFilePermissions.bindRoot("rw-r--r--");
readInfraNodes.setMeta((IPersistentMap) readInfraNodesMeta);
readInfraNodes.bindRoot(new filesystem_storage$read_infra_nodes());
writeInfraNodesBang.setMeta((IPersistentMap) writeInfraNodesBangMeta);
// write-infra-nodes! takes (infra-nodes-path certnames), the same two-argument shape as the
// autosign writer.
writeInfraNodesBang.bindRoot(new filesystem_storage$write_infra_nodes_BANG_());
pendingRevocationsLogFilename.setMeta((IPersistentMap) pendingRevocationsLogFilenameMeta);
// A bare filename, not a path. Resolving it against a directory is done by
// pending-revocations-log-path, bound further down, which takes cadir.
pendingRevocationsLogFilename.bindRoot("pending_revocations.log");
crlWriterLockFilename.setMeta((IPersistentMap) crlWriterLockFilenameMeta);
// Also a bare filename. crl-writer-lock-path, bound further down, turns it into a path under
// cadir.
crlWriterLockFilename.bindRoot("crl_writer.lock");
pendingLogPermissions.setMeta((IPersistentMap) pendingLogPermissionsMeta);
// The same 0640 string as caKeyPermissions, but a separate private Var.
pendingLogPermissions.bindRoot("rw-r-----");
((IFn) new filesystem_storage$fn__67480()).invoke();
// The standalone invocation just above runs after pendingLogPermissions is bound and before this
// Var has a root. Anything that step does is therefore ordered between those two bindings.
defaultPendingLogLockTimeoutMs.setMeta((IPersistentMap) defaultPendingLogLockTimeoutMsMeta);
// The root is the Long from the Value field, so callers see 30000 and not an int. With millisecond
// units this is a 30-second bound.
defaultPendingLogLockTimeoutMs.bindRoot(defaultPendingLogLockTimeoutMsValue);
withPendingLogLock.setMeta((IPersistentMap) withPendingLogLockMeta);
// The root is the expander function. Until setMacro runs on the next line, this Var would be
// treated as an ordinary function.
withPendingLogLock.bindRoot(new filesystem_storage$with_pending_log_lock());
// setMacro has to come after bindRoot, because Var.bindRoot removes the :macro key from the
// metadata, and flagging first would undo the flag. setMeta must come before both, since it
// replaces the metadata map wholesale.
withPendingLogLock.setMacro();
pendingRevocationsLogPath.setMeta((IPersistentMap) pendingRevocationsLogPathMeta);
// pending-revocations-log-path and crl-writer-lock-path each take one argument, cadir.
pendingRevocationsLogPath.bindRoot(new filesystem_storage$pending_revocations_log_path());
crlWriterLockPath.setMeta((IPersistentMap) crlWriterLockPathMeta);
crlWriterLockPath.bindRoot(new filesystem_storage$crl_writer_lock_path());
formatPendingLine.setMeta((IPersistentMap) formatPendingLineMeta);
// format-pending-line is private and takes a map destructured for certname, serial and revoked-at.
// Its counterpart parse-pending-line is bound two Vars later.
formatPendingLine.bindRoot(new filesystem_storage$format_pending_line());
appendPendingRevocationsBang.setMeta((IPersistentMap) appendPendingRevocationsBangMeta);
// append-pending-revocations! takes (log-path revocations). It is bound after the
// with-pending-log-lock macro, which its doc metadata names as the lock it takes.
appendPendingRevocationsBang.bindRoot(new filesystem_storage$append_pending_revocations_BANG_());
parsePendingLine.setMeta((IPersistentMap) parsePendingLineMeta);
parsePendingLine.bindRoot(new filesystem_storage$parse_pending_line());
readPendingRevocationsStar.setMeta((IPersistentMap) readPendingRevocationsStarMeta);
// read-pending-revocations* is private. The public read-pending-revocations, bound next, shares
// its single log-path argument.
readPendingRevocationsStar.bindRoot(new filesystem_storage$read_pending_revocations_STAR_());
readPendingRevocations.setMeta((IPersistentMap) readPendingRevocationsMeta);
readPendingRevocations.bindRoot(new filesystem_storage$read_pending_revocations());
pendingRevokedSerialsOnDisk.setMeta((IPersistentMap) pendingRevokedSerialsOnDiskMeta);
// pending-revoked-serials-on-disk takes log-path. Its doc metadata says it reads through
// read-pending-revocations, which is bound just before it.
pendingRevokedSerialsOnDisk.bindRoot(new filesystem_storage$pending_revoked_serials_on_disk());
forceParentDirBang.setMeta((IPersistentMap) forceParentDirBangMeta);
// force-parent-dir! is private. Its single parameter is tagged with the short class name Path,
// which resolves through the namespace's imports.
forceParentDirBang.bindRoot(new filesystem_storage$force_parent_dir_BANG_());
compactPendingRevocationsLogBang.setMeta((IPersistentMap) compactPendingRevocationsLogBangMeta);
// compact-pending-revocations-log! takes (log-path published-serials). Its doc metadata says it
// returns the number of entries removed.
compactPendingRevocationsLogBang.bindRoot(new filesystem_storage$compact_pending_revocations_log_BANG_());
tryAcquireCrlWriterFlock.setMeta((IPersistentMap) tryAcquireCrlWriterFlockMeta);
// The FileChannel tag sits on the argument vector itself and not on a parameter. In Clojure that
// hints the function's return type, so callers can use the returned channel without reflection.
tryAcquireCrlWriterFlock.bindRoot(new filesystem_storage$try_acquire_crl_writer_flock());
releaseCrlWriterFlock.setMeta((IPersistentMap) releaseCrlWriterFlockMeta);
// The last binding. Once it runs, every Var field declared above has both its metadata and its
// root.
releaseCrlWriterFlock.bindRoot(new filesystem_storage$release_crl_writer_flock());
} catch (Throwable undeclared$) {
// rethrow$ never returns normally. The throw keyword only satisfies the Java compiler's flow
// checks, and the original Throwable, checked or unchecked, propagates without being wrapped.
throw rethrow$(undeclared$);
}
}

/**
 * Interns Vars and builds constants, but binds no root. The work is split across __init0 to
 * __init3, and Var/metadata pairs cross the boundaries: readCertPem's Var is interned here, while
 * its map is built in __init1.
 */
public static void __init0() {
// RT.var looks up in-ns in clojure.core, interning it if absent.
inNsVar = (Var) RT.var("clojure.core", "in-ns");
// A symbol with a null namespace part. withMeta returns a new symbol carrying the doc map, and
// that annotated symbol is the one later passed to in-ns.
nsSymbol = (AFn) ((IObj) Symbol.intern(null, "galvotor.puppetserver.ca.filesystem-storage")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Pure filesystem I/O helpers for the CA storage layer. These functions\n   perform raw reads and writes with no locking \u2014 callers are responsible\n   for acquiring the appropriate lock before invoking these functions.\n\n   The filesystem CA storage backend maps directly to the well-known PE CA\n   directory layout:\n\n     <cadir>/\n       ca_crt.pem        ; configured as :cacert\n       ca_pub.pem        ; configured as :capub\n       ca_key.pem        ; configured as :cakey\n\n   This is a single-CA layout. The Subject Key Identifier (SKI) parameters\n   accepted by the CaStorageService protocol are ignored by this backend \u2014\n   there is exactly one CA entity and its files are at fixed, configured paths.\n\n   Symlink behaviour: existence checks (ca-cert-present?, ca-key-present?) use\n   NOFOLLOW_LINKS via ks-file/is-file? and therefore return false for symlinks\n   even when the symlink target is a regular file. In standard PE installations\n   the CA files are always regular files written by atomic-write-string, so this\n   is not a concern in practice. Custom deployments that symlink CA files should\n   be aware of this behaviour.\n\n   Private key material: read-ca-private-key-pem and read-ca-private-key return\n   key PEM data as Java Strings, which are immutable and cannot be securely\n   zeroed after use. The key material will remain on the JVM heap until garbage\n   collected. This is a known limitation of PEM-based key handling on the JVM."));
nsMeta = (AFn) RT.map(RT.keyword(null, "doc"), "Pure filesystem I/O helpers for the CA storage layer. These functions\n   perform raw reads and writes with no locking \u2014 callers are responsible\n   for acquiring the appropriate lock before invoking these functions.\n\n   The filesystem CA storage backend maps directly to the well-known PE CA\n   directory layout:\n\n     <cadir>/\n       ca_crt.pem        ; configured as :cacert\n       ca_pub.pem        ; configured as :capub\n       ca_key.pem        ; configured as :cakey\n\n   This is a single-CA layout. The Subject Key Identifier (SKI) parameters\n   accepted by the CaStorageService protocol are ignored by this backend \u2014\n   there is exactly one CA entity and its files are at fixed, configured paths.\n\n   Symlink behaviour: existence checks (ca-cert-present?, ca-key-present?) use\n   NOFOLLOW_LINKS via ks-file/is-file? and therefore return false for symlinks\n   even when the symlink target is a regular file. In standard PE installations\n   the CA files are always regular files written by atomic-write-string, so this\n   is not a concern in practice. Custom deployments that symlink CA files should\n   be aware of this behaviour.\n\n   Private key material: read-ca-private-key-pem and read-ca-private-key return\n   key PEM data as Java Strings, which are immutable and cannot be securely\n   zeroed after use. The key material will remain on the JVM heap until garbage\n   collected. This is a known limitation of PEM-based key handling on the JVM.");
// A plain symbol with no metadata. Symbol.equals ignores metadata, so the comparison in load()
// looks only at the name.
clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");
// RT.var with this namespace's name finds or creates the Namespace before interning. That lets the
// Var be interned here even though in-ns has not yet run.
serialFilePermissions = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "serial-file-permissions");
// Maps for data Vars have no :arglists key. Apart from the doc text, they hold only the source
// position keys (:line, :column, :file).
serialFilePermissionsMeta = (AFn) RT.map(RT.keyword(null, "line"), 51, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj", RT.keyword(null, "doc"), "File permissions for the serial number file: owner read/write, group and\n   other read-only.");
parseSerialNumber = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-serial-number");
// :arglists is a list of argument vectors. One vector holding the single symbol serial-str means
// one arity with one argument. Tuple.create builds the small persistent vector.
parseSerialNumberMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "serial-str"))})), RT.keyword(null, "doc"), "Parses a hex-encoded serial number string into a BigInteger. The serial\n   file stores values as zero-padded uppercase hex (e.g. \"0001\", \"002A\").\n\n   Parameters:\n     serial-str - a hex-encoded string (leading zeros and mixed case accepted)\n\n   Returns:\n     a BigInteger representing the serial number\n\n   Throws:\n     NumberFormatException if serial-str is not valid hex", RT.keyword(null, "line"), 56, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
formatSerialNumber = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "format-serial-number");
formatSerialNumberMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "serial-number"))})), RT.keyword(null, "doc"), "Formats a BigInteger serial number as a zero-padded uppercase hex string,\n   minimum 4 characters wide. This matches the format used by Puppet's Ruby\n   CA implementation for compatibility with tools like `puppet cert`.\n\n   Parameters:\n     serial-number - a BigInteger serial number\n\n   Returns:\n     a zero-padded uppercase hex string (e.g. \"0001\", \"002A\")", RT.keyword(null, "line"), 71, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
readSerialNumber = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-serial-number");
readSerialNumberMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "serial-path"))})), RT.keyword(null, "doc"), "Reads and parses the serial number from the given file path. The file is\n   expected to contain a single hex-encoded serial number, optionally\n   surrounded by whitespace.\n\n   This function does NOT acquire any lock. The caller must hold the\n   appropriate read or write lock before calling.\n\n   Parameters:\n     serial-path - absolute path to the serial number file\n\n   Returns:\n     a BigInteger representing the current serial number\n\n   Throws:\n     java.io.FileNotFoundException if the file does not exist\n     NumberFormatException if the file content is not valid hex", RT.keyword(null, "line"), 84, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
writeSerialNumberBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "write-serial-number!");
// One two-element vector, (serial-path serial-number), so the function has a single two-argument
// arity.
writeSerialNumberBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "serial-path"), Symbol.intern(null, "serial-number"))})), RT.keyword(null, "doc"), "Atomically writes a BigInteger serial number to the given file path in\n   zero-padded hex format. Uses atomic write (write-to-temp + rename) to\n   prevent partial writes from corrupting the serial file.\n\n   This function does NOT acquire any lock. The caller must hold the\n   appropriate write lock before calling.\n\n   Parameters:\n     serial-path   - absolute path to the serial number file\n     serial-number - a BigInteger serial number to write\n\n   Returns:\n     nil\n\n   Side effects:\n     Overwrites the serial file at serial-path with the formatted value", RT.keyword(null, "line"), 107, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
initializeSerialFileBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "initialize-serial-file!");
initializeSerialFileBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "serial-path"))})), RT.keyword(null, "doc"), "Initializes the serial number file at the given path with a starting\n   value of 1. Used during CA initialization when no serial file exists yet.\n\n   This function does NOT acquire any lock. The caller must hold the\n   appropriate write lock before calling.\n\n   Parameters:\n     serial-path - absolute path to the serial number file\n\n   Returns:\n     nil\n\n   Side effects:\n     Creates or overwrites the serial file at serial-path with \"0001\"", RT.keyword(null, "line"), 129, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
caCertPermissions = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "ca-cert-permissions");
caCertPermissionsMeta = (AFn) RT.map(RT.keyword(null, "line"), 151, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj", RT.keyword(null, "doc"), "File permissions for CA certificate and public key files: owner read/write,\n   group and other read-only.");
caKeyPermissions = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "ca-key-permissions");
// A data Var's metadata map, with the doc text describing the 0640 mode that load() binds as its
// root.
caKeyPermissionsMeta = (AFn) RT.map(RT.keyword(null, "line"), 156, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj", RT.keyword(null, "doc"), "File permissions for CA private key files: owner read/write, group\n   read-only, other no access.");
caCertPresentQMark = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "ca-cert-present?");
caCertPresentQMarkMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cacert"))})), RT.keyword(null, "doc"), "Returns true if the CA certificate file exists at cacert.\n\n   Parameters:\n     cacert - absolute path to the CA certificate file\n\n   Returns:\n     true if the file exists, false otherwise", RT.keyword(null, "line"), 165, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
caKeyPresentQMark = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "ca-key-present?");
caKeyPresentQMarkMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cakey"))})), RT.keyword(null, "doc"), "Returns true if the CA private key file exists at cakey.\n\n   Parameters:\n     cakey - absolute path to the CA private key file\n\n   Returns:\n     true if the file exists, false otherwise", RT.keyword(null, "line"), 176, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
writeCaCertBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "write-ca-cert!");
writeCaCertBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cacert"), Symbol.intern(null, "cert-pem"))})), RT.keyword(null, "doc"), "Atomically writes a PEM-encoded certificate string to the CA certificate\n   file at cacert.\n\n   This function does NOT acquire any lock. The caller must hold the\n   appropriate write lock before calling.\n\n   Parameters:\n     cacert   - absolute path to the CA certificate file\n     cert-pem - PEM-encoded certificate string\n\n   Returns:\n     nil\n\n   Side effects:\n     Creates or overwrites the file at cacert", RT.keyword(null, "line"), 187, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
writeCaPublicKeyBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "write-ca-public-key!");
writeCaPublicKeyBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "capub"), Symbol.intern(null, "public-pem"))})), RT.keyword(null, "doc"), "Atomically writes a PEM-encoded public key string to the CA public key\n   file at capub.\n\n   This function does NOT acquire any lock. The caller must hold the\n   appropriate write lock before calling.\n\n   Parameters:\n     capub      - absolute path to the CA public key file\n     public-pem - PEM-encoded public key string\n\n   Returns:\n     nil\n\n   Side effects:\n     Creates or overwrites the file at capub", RT.keyword(null, "line"), 206, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
writeCaPrivateKeyBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "write-ca-private-key!");
// An arity of two: cakey, then private-pem.
writeCaPrivateKeyBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cakey"), Symbol.intern(null, "private-pem"))})), RT.keyword(null, "doc"), "Atomically writes a PEM-encoded private key string to the CA private key\n   file at cakey with restricted permissions.\n\n   This function does NOT acquire any lock. The caller must hold the\n   appropriate write lock before calling.\n\n   Parameters:\n     cakey       - absolute path to the CA private key file\n     private-pem - PEM-encoded private key string\n\n   Returns:\n     nil\n\n   Side effects:\n     Creates or overwrites the file at cakey with rw-r----- permissions", RT.keyword(null, "line"), 225, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
readCaPrivateKeyPem = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-ca-private-key-pem");
readCaPrivateKeyPemMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cakey"))})), RT.keyword(null, "doc"), "Reads the PEM-encoded private key string from cakey. Returns nil if the\n   file does not exist.\n\n   Note: existence is checked with NOFOLLOW_LINKS (via ks-file/is-file?).\n   If cakey is a symbolic link this function returns nil regardless of whether\n   the link target exists. In standard PE installations CA files are always\n   regular files, so this does not arise.\n\n   Parameters:\n     cakey - absolute path to the CA private key file\n\n   Returns:\n     a PEM string, or nil if the file does not exist", RT.keyword(null, "line"), 244, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
readCaPrivateKey = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-ca-private-key");
readCaPrivateKeyMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cakey"))})), RT.keyword(null, "doc"), "Reads and parses the CA private key from cakey. Returns nil if the file\n   does not exist (e.g. offline CA whose key is not stored on this node).\n\n   Parameters:\n     cakey - absolute path to the CA private key file\n\n   Returns:\n     a java.security.PrivateKey, or nil if the file does not exist", RT.keyword(null, "line"), 266, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
readCaPublicKeyPem = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-ca-public-key-pem");
readCaPublicKeyPemMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "capub"))})), RT.keyword(null, "doc"), "Reads the PEM-encoded public key string from capub. Returns nil if the\n   file does not exist.\n\n   Note: existence is checked with NOFOLLOW_LINKS (via ks-file/is-file?).\n   If capub is a symbolic link this function returns nil regardless of whether\n   the link target exists. In standard PE installations CA files are always\n   regular files, so this does not arise.\n\n   Parameters:\n     capub - absolute path to the CA public key file\n\n   Returns:\n     a PEM string, or nil if the file does not exist", RT.keyword(null, "line"), 279, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
readCaPublicKey = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-ca-public-key");
readCaPublicKeyMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "capub"))})), RT.keyword(null, "doc"), "Reads and parses the CA public key from capub. Returns nil if the file\n   does not exist.\n\n   Parameters:\n     capub - absolute path to the CA public key file\n\n   Returns:\n     a java.security.PublicKey, or nil if the file does not exist", RT.keyword(null, "line"), 301, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
deleteCaPrivateKeyBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "delete-ca-private-key!");
deleteCaPrivateKeyBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cakey"))})), RT.keyword(null, "doc"), "Removes the CA private key file at cakey. Has no effect if the file does\n   not exist.\n\n   This function does NOT acquire any lock. The caller must hold the\n   appropriate write lock before calling.\n\n   Parameters:\n     cakey - absolute path to the CA private key file\n\n   Returns:\n     nil\n\n   Throws:\n     ExceptionInfo if the file exists but deletion fails", RT.keyword(null, "line"), 314, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
getCaChain = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "get-ca-chain");
getCaChainMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cacert"))})), RT.keyword(null, "doc"), "Reads the CA certificate at cacert and returns a chain map.\n\n   Parameters:\n     cacert - absolute path to the CA certificate file\n\n   Returns:\n     a map with:\n       :ca-cert-chain-pem - PEM string of the CA certificate\n       :ca-name           - common name (CN) of the certificate\n\n   Throws:\n     java.io.FileNotFoundException if cacert does not exist\n     ExceptionInfo if cacert exists but contains no parseable certificates", RT.keyword(null, "line"), 337, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
certFilePermissions = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "cert-file-permissions");
certFilePermissionsMeta = (AFn) RT.map(RT.keyword(null, "line"), 366, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj", RT.keyword(null, "doc"), "File permissions for signed certificate PEM files: owner read/write, group\n   and other read-only. Matches Puppet's convention for public certificates.");
unsafeCertnameQMark = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "unsafe-certname?");
// :private true marks the Var private. The Clojure compiler then refuses references to it by
// symbol from other namespaces, but this loader binds it the same way as public Vars.
unsafeCertnameQMarkMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "certname"))})), RT.keyword(null, "doc"), "Returns true if certname is blank or contains characters that could cause\n   directory traversal: forward slash, backslash (rejected on all platforms as\n   a conservative measure), null byte, or '..' sequences.", RT.keyword(null, "line"), 371, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
certPath = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "cert-path");
// The vector (signeddir certname) gives a single two-argument arity.
certPathMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "signeddir"), Symbol.intern(null, "certname"))})), RT.keyword(null, "doc"), "Returns the absolute path to certname's PEM file under signeddir.\n\n   Parameters:\n     signeddir - absolute path to the directory containing signed certificates\n     certname  - the certificate common name (subject CN); must be a bare\n                 filename component with no path separators, null bytes, or\n                 '..' sequences\n\n   Returns:\n     a string path of the form {signeddir}/{certname}.pem\n\n   Throws:\n     IllegalArgumentException if certname is blank or contains '/', '\\' (on\n     any platform), a null byte, or '..' sequences that could cause directory\n     traversal. Backslash is rejected on all platforms as a conservative\n     measure even though it is only a path separator on Windows.", RT.keyword(null, "line"), 379, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
writeCertPemBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "write-cert-pem!");
// A single three-argument arity: signeddir, certname and cert-pem.
writeCertPemBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "signeddir"), Symbol.intern(null, "certname"), Symbol.intern(null, "cert-pem"))})), RT.keyword(null, "doc"), "Atomically writes a PEM-encoded certificate string to {signeddir}/{certname}.pem.\n   Uses an atomic write (write-to-temp + rename) so a partial write cannot corrupt\n   the certificate file. Does not acquire any lock \u2014 callers are responsible.\n\n   Parameters:\n     signeddir - absolute path to the directory containing signed certificates\n     certname  - the certificate common name\n     cert-pem  - a PEM-encoded certificate string\n\n   Returns:\n     nil\n\n   Side effects:\n     Creates or overwrites {signeddir}/{certname}.pem", RT.keyword(null, "line"), 402, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
// Interned here, while its metadata map is built at the start of __init1. load() reads both, so it
// needs both methods to have run.
readCertPem = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-cert-pem");
}

/**
 * Continues the work of __init0 in the same style. Each RT.var call interns a Var, and each RT.map
 * call builds that Var's metadata.
 */
public static void __init1() {
// The map for the Var interned at the end of __init0, with arglist (signeddir certname).
readCertPemMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "signeddir"), Symbol.intern(null, "certname"))})), RT.keyword(null, "doc"), "Returns the PEM string for certname from signeddir, or nil if the file does\n   not exist. Does not acquire any lock \u2014 callers are responsible.\n\n   Uses NOFOLLOW_LINKS for the existence check so symlinked certificate files\n   are treated as absent. If the file disappears between the existence check and\n   the read (concurrent delete), the NoSuchFileException is caught and nil is\n   returned rather than propagating an exception to callers.\n\n   Parameters:\n     signeddir - absolute path to the directory containing signed certificates\n     certname  - the certificate common name\n\n   Returns:\n     a PEM-encoded certificate string, or nil if the file does not exist", RT.keyword(null, "line"), 422, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
certFileExistsQMark = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "cert-file-exists?");
certFileExistsQMarkMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "signeddir"), Symbol.intern(null, "certname"))})), RT.keyword(null, "doc"), "Returns true if a certificate file exists for certname in signeddir.\n   Uses NOFOLLOW_LINKS (via ks-file/is-file?) so symlinked certificate files\n   are treated as absent, consistent with read-cert-pem.\n   Does not acquire any lock \u2014 callers are responsible.\n\n   Parameters:\n     signeddir - absolute path to the directory containing signed certificates\n     certname  - the certificate common name\n\n   Returns:\n     true if {signeddir}/{certname}.pem exists as a regular file, false otherwise", RT.keyword(null, "line"), 444, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
listSignedCertnames = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "list-signed-certnames");
listSignedCertnamesMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "signeddir"))})), RT.keyword(null, "doc"), "Returns a vec of certname strings for every regular .pem file present in\n   signeddir whose basename is a safe certname (passes the same validation as\n   cert-path). Files with unsafe basenames (e.g. containing '..') are silently\n   excluded so callers such as list-certificates do not throw on unexpected\n   files. Symlinked entries are excluded (ks-file/is-file? uses NOFOLLOW_LINKS).\n   Returns an empty vec if signeddir does not exist or is not a regular\n   directory (checked with NOFOLLOW_LINKS \u2014 symlinks to directories return []).\n   Does not acquire any lock \u2014 callers are responsible.\n\n   Parameters:\n     signeddir - absolute path to the directory containing signed certificates\n\n   Returns:\n     a vec of certname strings (file base names without the .pem extension)", RT.keyword(null, "line"), 459, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
deleteCertFileBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "delete-cert-file!");
deleteCertFileBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "signeddir"), Symbol.intern(null, "certname"))})), RT.keyword(null, "doc"), "Deletes the certificate file for certname from signeddir if it exists.\n   Uses Files/deleteIfExists so a concurrent delete between an existence check\n   and the actual deletion does not cause a spurious exception.\n   Does not acquire any lock \u2014 callers are responsible.\n\n   Parameters:\n     signeddir - absolute path to the directory containing signed certificates\n     certname  - the certificate common name\n\n   Returns:\n     nil\n\n   Side effects:\n     Deletes {signeddir}/{certname}.pem if it exists\n\n   Throws:\n     ExceptionInfo if the file exists but deletion fails", RT.keyword(null, "line"), 489, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
csrFilePermissions = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "csr-file-permissions");
csrFilePermissionsMeta = (AFn) RT.map(RT.keyword(null, "line"), 519, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj", RT.keyword(null, "doc"), "File permissions for certificate signing request PEM files: owner\n   read/write, group and other read-only. CSRs are public material.");
csrPath = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "csr-path");
csrPathMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "csrdir"), Symbol.intern(null, "certname"))})), RT.keyword(null, "doc"), "Returns the absolute path to certname's CSR PEM file under csrdir.\n\n   Parameters:\n     csrdir   - absolute path to the directory containing pending CSRs\n     certname - the certificate common name; must be a bare filename component\n                with no path separators, null bytes, or '..' sequences\n\n   Returns:\n     a string path of the form {csrdir}/{certname}.pem\n\n   Throws:\n     IllegalArgumentException if certname is blank or contains '/', '\\',\n     a null byte, or '..' sequences that could cause directory traversal", RT.keyword(null, "line"), 524, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
writeCsrBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "write-csr!");
writeCsrBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "csrdir"), Symbol.intern(null, "certname"), Symbol.intern(null, "csr-pem"))})), RT.keyword(null, "doc"), "Atomically writes a PEM-encoded CSR string to {csrdir}/{certname}.pem.\n   Creates csrdir if it does not already exist. Uses an atomic write\n   (write-to-temp + rename) so a partial write cannot corrupt the CSR file.\n   Does not acquire any lock \u2014 callers are responsible.\n\n   Parameters:\n     csrdir   - absolute path to the directory containing pending CSRs\n     certname - the certificate common name\n     csr-pem  - a PEM-encoded certificate signing request string\n\n   Returns:\n     nil\n\n   Side effects:\n     Creates csrdir if absent, then creates or overwrites\n     {csrdir}/{certname}.pem", RT.keyword(null, "line"), 544, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
readCsr = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-csr");
readCsrMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "csrdir"), Symbol.intern(null, "certname"))})), RT.keyword(null, "doc"), "Returns the PEM string for certname's CSR from csrdir, or nil if the file\n   does not exist. Does not acquire any lock \u2014 callers are responsible.\n\n   Uses NOFOLLOW_LINKS for the existence check so symlinked CSR files are\n   treated as absent. If the file disappears between the existence check and\n   the read (concurrent delete), the NoSuchFileException is caught and nil is\n   returned rather than propagating an exception to callers.\n\n   Parameters:\n     csrdir   - absolute path to the directory containing pending CSRs\n     certname - the certificate common name\n\n   Returns:\n     a PEM-encoded CSR string, or nil if the file does not exist", RT.keyword(null, "line"), 571, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
deleteCsrBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "delete-csr!");
deleteCsrBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "csrdir"), Symbol.intern(null, "certname"))})), RT.keyword(null, "doc"), "Deletes the CSR file for certname from csrdir if it exists. Uses\n   Files/deleteIfExists so a concurrent delete between an existence check\n   and the actual deletion does not cause a spurious exception.\n   Does not acquire any lock \u2014 callers are responsible.\n\n   Parameters:\n     csrdir   - absolute path to the directory containing pending CSRs\n     certname - the certificate common name\n\n   Returns:\n     nil\n\n   Side effects:\n     Deletes {csrdir}/{certname}.pem if it exists\n\n   Throws:\n     ExceptionInfo if the file exists but deletion fails", RT.keyword(null, "line"), 593, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
listCsrs = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "list-csrs");
listCsrsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "csrdir"))})), RT.keyword(null, "doc"), "Returns a vec of maps, each with :certname and :pem, for every regular\n   .pem file present in csrdir whose basename is a safe certname (passes the\n   same validation as csr-path). Files with unsafe basenames (e.g. containing\n   '..') are silently excluded. Symlinked entries are excluded\n   (ks-file/is-file? uses NOFOLLOW_LINKS). Returns an empty vec if csrdir\n   does not exist or is not a regular directory (checked with NOFOLLOW_LINKS\n   \u2014 symlinks to directories return []). If a file disappears between the\n   directory listing and the read (concurrent delete), that entry is silently\n   omitted. Does not acquire any lock \u2014 callers are responsible.\n\n   Parameters:\n     csrdir - absolute path to the directory containing pending CSRs\n\n   Returns:\n     a vec of maps with keys :certname (string) and :pem (PEM string)", RT.keyword(null, "line"), 619, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
crlFilePermissions = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "crl-file-permissions");
crlFilePermissionsMeta = (AFn) RT.map(RT.keyword(null, "line"), 657, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj", RT.keyword(null, "doc"), "File permissions for CRL PEM files: owner read/write, group and other\n   read-only. CRLs are public material.");
readCrlPem = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-crl-pem");
readCrlPemMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "path"))})), RT.keyword(null, "doc"), "Returns the PEM string at path, or nil if the file does not exist.\n   Uses ks-file/is-file? (NOFOLLOW_LINKS) for the existence check so\n   symlinked CRL files are treated as absent. If the file disappears\n   between the existence check and the read (concurrent delete), the\n   NoSuchFileException is caught and nil is returned.\n   Does not acquire any lock \u2014 callers are responsible.\n\n   Parameters:\n     path - absolute path to the CRL PEM file\n\n   Returns:\n     a PEM string, or nil if the file does not exist", RT.keyword(null, "line"), 662, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
parseCrlChainPem = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-crl-chain-pem");
parseCrlChainPemMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pem"))})), RT.keyword(null, "doc"), "Parses a PEM string containing one or more CRLs into a vec of X509CRL\n   objects. Returns [] if pem is nil or blank. Uses a StringReader so the\n   caller can pass a PEM string already in memory without a second filesystem\n   read (e.g. when the caller also needs the raw PEM bytes for another purpose).\n\n   Parameters:\n     pem - a PEM string (may contain multiple concatenated CRL PEM blocks),\n           or nil\n\n   Returns:\n     a vec of X509CRL objects", RT.keyword(null, "line"), 682, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
readCrlChain = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-crl-chain");
readCrlChainMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "path"))})), RT.keyword(null, "doc"), "Parses the PEM file at path into a vec of X509CRL objects. Returns [] if\n   the file does not exist. If the file disappears between the existence check\n   and the parse, the NoSuchFileException is caught and [] is returned.\n   Does not acquire any lock \u2014 callers are responsible.\n\n   Parameters:\n     path - absolute path to the CRL PEM file\n\n   Returns:\n     a vec of X509CRL objects, or [] if the file does not exist", RT.keyword(null, "line"), 700, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
crlKeyId = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "crl-key-id");
// Private, with a single parameter, crl.
crlKeyIdMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "crl"))})), RT.keyword(null, "doc"), "Returns the Authority Key Identifier :key-identifier bytes of crl as a\n   seq, for use in AKI equality comparisons. Returns nil if the AKI extension\n   is absent or has no :key-identifier field.", RT.keyword(null, "line"), 714, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
spliceCrl = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "splice-crl");
spliceCrlMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "chain"), Symbol.intern(null, "new-crl"))})), RT.keyword(null, "doc"), "Returns a new chain vec with new-crl replacing the existing entry whose\n   Authority Key Identifier matches that of new-crl, or appended at the end\n   if no matching entry exists. Matching compares the :key-identifier bytes\n   of each CRL's AKI extension. If new-crl lacks an AKI extension it is\n   appended unconditionally (no replacement attempt).\n\n   This is a pure function \u2014 no I/O, no locking.\n\n   Parameters:\n     chain   - a vec (or seq) of X509CRL objects (may be empty)\n     new-crl - the X509CRL to splice into the chain\n\n   Returns:\n     a new vec of X509CRL objects", RT.keyword(null, "line"), 723, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
writeCrlChainBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "write-crl-chain!");
writeCrlChainBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "path"), Symbol.intern(null, "crls"))})), RT.keyword(null, "doc"), "Atomically writes a vec of X509CRL objects to path as a multi-entry PEM\n   file using ks-file/atomic-write (write-to-temp + rename). This ensures a\n   partial write cannot corrupt an in-service CRL file.\n   Does not acquire any lock \u2014 callers are responsible.\n\n   Parameters:\n     path - absolute path to the CRL file\n     crls - a vec of X509CRL objects\n\n   Returns:\n     nil\n\n   Side effects:\n     Creates or overwrites path as a PEM file containing all CRLs in crls", RT.keyword(null, "line"), 752, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
writeCrlPemBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "write-crl-pem!");
writeCrlPemBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "path"), Symbol.intern(null, "pem"))})), RT.keyword(null, "doc"), "Atomically writes a PEM string to path using ks-file/atomic-write-string\n   (write-to-temp + rename). Used by update-crl! to persist the result of an\n   update-fn that returns a replacement PEM string.\n   Does not acquire any lock \u2014 callers are responsible.\n\n   Parameters:\n     path - absolute path to the CRL file\n     pem  - a PEM string to write\n\n   Returns:\n     nil\n\n   Side effects:\n     Creates or overwrites path with pem", RT.keyword(null, "line"), 771, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
fileMtime = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "file-mtime");
fileMtimeMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "path"))})), RT.keyword(null, "doc"), "Returns the last-modified time of path as a java.time.Instant, or nil if\n   the file does not exist. Uses Files/getLastModifiedTime with follow-links\n   (no NOFOLLOW_LINKS option), unlike the read helpers in this namespace which\n   use NOFOLLOW_LINKS for existence checks. The difference is intentional:\n   following a symlink on an mtime call carries no security risk (we only read\n   metadata, not content).\n   Does not acquire any lock \u2014 callers are responsible.\n\n   Parameters:\n     path - absolute path to the file\n\n   Returns:\n     a java.time.Instant, or nil if the file does not exist", RT.keyword(null, "line"), 790, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
inventoryLocalFormatter = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "inventory-local-formatter");
// Private data Var. Its root in load() is a DateTimeFormatter, not a function or a String.
inventoryLocalFormatterMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 815, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj", RT.keyword(null, "doc"), "DateTimeFormatter for the local (timezone-free) portion of inventory date\n   strings, e.g. the '2024-01-15T12:00:00' part of '2024-01-15T12:00:00UTC'.");
formatInventoryDate = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "format-inventory-date");
// The parameter symbol date carries {:tag java.util.Date}. That is a type hint, so method calls on
// date inside the function can be resolved without reflection.
formatInventoryDateMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj) Symbol.intern(null, "date")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "java.util.Date"))))})), RT.keyword(null, "doc"), "Formats a java.util.Date as an inventory timestamp string in UTC, using the\n   format expected by Puppet's CA inventory file: 'yyyy-MM-dd\\'T\\'HH:mm:ssUTC'\n   (e.g. '2024-01-15T12:00:00UTC'). Truncates sub-second precision.\n\n   Parameters:\n     date - a java.util.Date instance\n\n   Returns:\n     a string in the form 'yyyy-MM-dd\\'T\\'HH:mm:ssUTC'", RT.keyword(null, "line"), 820, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
parseInventoryDateInstant = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-inventory-date-instant");
// Private, with a single parameter, date-str.
parseInventoryDateInstantMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "date-str"))})), RT.keyword(null, "doc"), "Parses an inventory date string (e.g. '2024-01-15T12:00:00UTC') to a\n   java.time.Instant, assuming UTC timezone. Returns nil if parsing fails.", RT.keyword(null, "line"), 836, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
inventoryEntryExpiredQMark = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "inventory-entry-expired?");
// The single parameter is the destructuring form {:keys [not-after]}. The function receives one
// map, and its :not-after entry is bound to the local not-after.
inventoryEntryExpiredQMarkMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "not-after"))))})), RT.keyword(null, "doc"), "Returns true if the :not-after field of a parsed inventory entry map indicates\n   the certificate has expired, or if the date cannot be parsed (treating\n   malformed entries as expired so they are excluded from valid-serial results).", RT.keyword(null, "line"), 847, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
parseInventoryLine = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-inventory-line");
// Private, with one argument, line.
parseInventoryLineMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "line"))})), RT.keyword(null, "doc"), "Parses a single inventory line into a map. Returns nil if the line is blank\n   or does not match the expected format.\n\n   Inventory line format: '0x002F NB NA /CN=certname'\n   where NB and NA are UTC timestamp strings and the subject starts with '/'.\n\n   Returns a map with keys :serial-hex :not-before :not-after :subject-dn, or nil.", RT.keyword(null, "line"), 856, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
matchesCertnameQMark = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "matches-certname?");
// Two parameters: certname, and a map destructured with {:keys [subject-dn]}.
matchesCertnameQMarkMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "certname"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "subject-dn"))))})), RT.keyword(null, "doc"), "Returns true if the inventory entry's :subject-dn contains a CN attribute\n   that equals certname. Both the attribute name (CN vs cn) and the certname\n   value are compared case-insensitively, which is appropriate for hostnames.\n   CN may appear at any position in the DN (e.g. 'OU=Servers,CN=foo.example.com').\n   Each RDN component is trimmed before comparison to tolerate any whitespace\n   around the commas that delimit components in the inventory subject string.\n\n   Parameters:\n     certname - the certificate common name to match\n     entry    - a parsed inventory line map with a :subject-dn key\n\n   Returns:\n     true if the subject DN's CN equals certname (case-insensitive), false otherwise", RT.keyword(null, "line"), 876, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
findCertnameBySerial = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "find-certname-by-serial");
findCertnameBySerialMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cert-inventory"), Symbol.intern(null, "serial"))})), RT.keyword(null, "doc"), "Scans the inventory file line-by-line for a certificate with the given serial\n   number and returns its common name (CN), or nil if not found. Stops reading\n   at the first matching entry. The serial is compared as a BigInteger so\n   entries with different zero-padding (e.g. '0x1' vs '0x0001') still match.\n\n   This function does NOT acquire any lock. Callers must hold the inventory\n   read lock before calling.\n\n   Parameters:\n     cert-inventory - absolute path to the inventory text file\n     serial         - a BigInteger serial number to search for\n\n   Returns:\n     the certname string (subject CN), or nil if no matching entry exists", RT.keyword(null, "line"), 897, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
}

/**
 * Continues interning. This method also assigns defaultPendingLogLockTimeoutMsValue, the one
 * literal value load() reads from a separate field.
 */
public static void __init2() {
findValidSerialsForCertname = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "find-valid-serials-for-certname");
findValidSerialsForCertnameMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cert-inventory"), Symbol.intern(null, "certname"))})), RT.keyword(null, "doc"), "Streams the inventory file and returns a vec of BigInteger serial numbers\n   for non-expired certificates matching certname. Only matching entries are\n   accumulated, so memory use is proportional to the number of matches rather\n   than the total inventory size. Callers should apply CRL-based revocation\n   filtering on top of this result.\n\n   This function does NOT acquire any lock. Callers must hold the inventory\n   read lock before calling.\n\n   Parameters:\n     cert-inventory - absolute path to the inventory text file\n     certname       - the certificate common name to match\n\n   Returns:\n     a vec of BigInteger serial numbers for non-expired certificates matching certname", RT.keyword(null, "line"), 924, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
findValidSerialsForCertnames = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "find-valid-serials-for-certnames");
// An arity of two: cert-inventory and certnames.
findValidSerialsForCertnamesMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cert-inventory"), Symbol.intern(null, "certnames"))})), RT.keyword(null, "doc"), "Single-pass variant: stream the inventory file once and return a map\n   {certname \u2192 [serial...]} restricted to the requested certnames.\n   An entry qualifies when its CN matches a requested certname (case-insensitive)\n   and the certificate has not yet expired. Replaces O(N\u00d7M) per-subject calls\n   to find-valid-serials-for-certname with a single O(N+M) pass for batch\n   revocation operations. Callers must hold the inventory read lock.", RT.keyword(null, "line"), 955, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
appendInventoryEntryBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "append-inventory-entry!");
// entry carries {:tag String}, a type hint on the second parameter. cert-inventory has no hint.
appendInventoryEntryBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cert-inventory"), ((IObj) Symbol.intern(null, "entry")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))))})), RT.keyword(null, "doc"), "Appends a pre-formatted inventory entry string to cert-inventory using an\n   atomic write (write-to-temp + rename). All existing content is preserved.\n\n   This function does NOT acquire any lock. Callers must hold the inventory\n   write lock before calling.\n\n   Parameters:\n     cert-inventory - absolute path to the inventory text file\n     entry          - the fully-formatted entry string to append, including\n                      a trailing newline character\n\n   Returns:\n     nil\n\n   Side effects:\n     Creates or updates cert-inventory with entry appended at the end", RT.keyword(null, "line"), 984, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
readExpiredSerials = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-expired-serials");
readExpiredSerialsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cert-inventory"))})), RT.keyword(null, "doc"), "Scans the inventory file and returns a vec of BigInteger serial numbers\n   for certificates whose not-after date has passed. Entries with malformed\n   date fields are treated as expired and included in the result. Returns an\n   empty vec if the inventory file does not exist.\n\n   This function does NOT acquire any lock. Callers must hold the inventory\n   read lock before calling.\n\n   Parameters:\n     cert-inventory - absolute path to the inventory text file\n\n   Returns:\n     a vec of BigInteger serial numbers for expired certificates", RT.keyword(null, "line"), 1025, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
autosignFilePermissions = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "autosign-file-permissions");
autosignFilePermissionsMeta = (AFn) RT.map(RT.keyword(null, "line"), 1054, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj", RT.keyword(null, "doc"), "File permissions for the autosign rules file: owner read/write, group and\n   other read-only.");
readAutosignRules = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-autosign-rules");
readAutosignRulesMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "autosign-path"))})), RT.keyword(null, "doc"), "Reads autosign rules from autosign-path. Returns an ordered vec of rule\n   strings. Blank lines and comment lines (whose trimmed contents begin with\n   '#') are stripped.\n   Leading and trailing whitespace within non-blank, non-comment lines is\n   preserved; callers are responsible for trimming if needed.\n   Returns an empty vec if the file does not exist.\n\n   This function does NOT acquire any lock. Callers must hold the autosign\n   read lock before calling.\n\n   Parameters:\n     autosign-path - absolute path to the autosign rules file\n\n   Returns:\n     an ordered vec of rule strings (never nil)", RT.keyword(null, "line"), 1059, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
writeAutosignRulesBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "write-autosign-rules!");
writeAutosignRulesBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "autosign-path"), Symbol.intern(null, "rules"))})), RT.keyword(null, "doc"), "Atomically writes rules (an ordered seq of strings) to autosign-path, one\n   rule per line with a trailing newline. An empty seq produces an empty file.\n   Uses atomic write (write-to-temp + rename) to prevent partial writes from\n   corrupting the autosign file.\n\n   This function does NOT acquire any lock. Callers must hold the autosign\n   write lock before calling.\n\n   Parameters:\n     autosign-path - absolute path to the autosign rules file\n     rules         - an ordered seq of rule strings; no element may contain a\n                     newline (\\n) or carriage-return (\\r) character\n\n   Returns:\n     nil\n\n   Side effects:\n     Creates or overwrites the file at autosign-path\n\n   Throws:\n     IllegalArgumentException if any rule contains a newline or carriage-return\n     character", RT.keyword(null, "line"), 1085, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
infraNodesFilePermissions = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "infra-nodes-file-permissions");
infraNodesFilePermissionsMeta = (AFn) RT.map(RT.keyword(null, "line"), 1122, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj", RT.keyword(null, "doc"), "File permissions for the infra nodes file: owner read/write, group and\n   other read-only.");
readInfraNodes = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-infra-nodes");
readInfraNodesMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "infra-nodes-path"))})), RT.keyword(null, "doc"), "Reads infrastructure node certnames from infra-nodes-path. Returns an\n   ordered vec of certname strings. Blank lines are stripped. Returns an\n   empty vec if the file does not exist.\n\n   This function does NOT acquire any lock. Callers must hold the infra\n   read lock before calling.\n\n   Parameters:\n     infra-nodes-path - absolute path to the infra nodes file\n\n   Returns:\n     an ordered vec of certname strings (never nil)", RT.keyword(null, "line"), 1127, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
writeInfraNodesBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "write-infra-nodes!");
writeInfraNodesBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "infra-nodes-path"), Symbol.intern(null, "certnames"))})), RT.keyword(null, "doc"), "Atomically writes certnames (an ordered seq of strings) to infra-nodes-path,\n   one certname per line with a trailing newline. An empty seq produces an\n   empty file. Uses atomic write (write-to-temp + rename) to prevent partial\n   writes.\n\n   This function does NOT acquire any lock. Callers must hold the infra\n   write lock before calling.\n\n   Parameters:\n     infra-nodes-path - absolute path to the infra nodes file\n     certnames        - an ordered seq of certname strings; no element may\n                        contain a newline (\\n) or carriage-return (\\r) character\n\n   Returns:\n     nil\n\n   Side effects:\n     Creates or overwrites the file at infra-nodes-path\n\n   Throws:\n     IllegalArgumentException if any certname contains a newline or\n     carriage-return character", RT.keyword(null, "line"), 1149, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
pendingRevocationsLogFilename = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "pending-revocations-log-filename");
pendingRevocationsLogFilenameMeta = (AFn) RT.map(RT.keyword(null, "line"), 1192, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj", RT.keyword(null, "doc"), "Filename (relative to cadir) of the source-of-truth pending-revocations log.");
crlWriterLockFilename = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "crl-writer-lock-filename");
crlWriterLockFilenameMeta = (AFn) RT.map(RT.keyword(null, "line"), 1196, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj", RT.keyword(null, "doc"), "Filename (relative to cadir) of the sentinel file used for advisory\n   `flock(LOCK_EX)` to exclude concurrent CRL writers.");
pendingLogPermissions = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "pending-log-permissions");
// Private data Var. Its doc text starts with the octal form 0640, matching the "rw-r-----" string
// bound in load().
pendingLogPermissionsMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 1201, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj", RT.keyword(null, "doc"), "0640 \u2014 owner read/write, group read, no other. The pending log holds\n   certname + serial which are not secret, but mirrors the access posture\n   of the CRL itself.");
defaultPendingLogLockTimeoutMs = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "default-pending-log-lock-timeout-ms");
defaultPendingLogLockTimeoutMsMeta = (AFn) RT.map(RT.keyword(null, "line"), 1234, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj", RT.keyword(null, "doc"), "Default timeout for acquiring `pending-log-lock`. The critical section\n   protected by this lock is a few syscalls plus an fsync; 30s is several\n   orders of magnitude longer than any realistic case and short enough to\n   fail fast when the filesystem is genuinely stuck (e.g. a wedged fsync\n   on a degraded volume). Bounded blocking is mandatory per the project's\n   concurrency guideline \u2014 see `with-safe-write-lock` in `storage-metrics\n   -common` for the matching pattern elsewhere in the FSS service.");
// Autoboxed to a Long. load() binds it as the root of default-pending-log-lock-timeout-ms.
defaultPendingLogLockTimeoutMsValue = 30000L;
withPendingLogLock = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "with-pending-log-lock");
// Arglist (timeout-ms & body): one timeout followed by any number of body forms gathered into
// body. It is private, so the macro cannot be used by name from other namespaces.
withPendingLogLockMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "timeout-ms"), Symbol.intern(null, "&"), Symbol.intern(null, "body"))})), RT.keyword(null, "doc"), "Acquires `pending-log-lock` within `timeout-ms` milliseconds, runs the\n   body, then releases. On timeout, throws a structured slingshot\n   exception with `:kind :pending-log-lock-timeout` so callers (and\n   future request handlers wiring this up in PE-44085) can map the\n   failure to a 503 / retry response instead of hanging the thread.\n   Matches the pattern used by `with-signer-key-write-lock` in the\n   database-storage-service namespace.", RT.keyword(null, "line"), 1244, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
pendingRevocationsLogPath = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "pending-revocations-log-path");
pendingRevocationsLogPathMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cadir"))})), RT.keyword(null, "doc"), "Returns the absolute path of the pending-revocations log given cadir.", RT.keyword(null, "line"), 1263, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
crlWriterLockPath = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "crl-writer-lock-path");
crlWriterLockPathMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cadir"))})), RT.keyword(null, "doc"), "Returns the absolute path of the writer-exclusion sentinel given cadir.", RT.keyword(null, "line"), 1268, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
formatPendingLine = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "format-pending-line");
// Private. The argument is a single map destructured for certname, serial and revoked-at.
formatPendingLineMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "certname"), Symbol.intern(null, "serial"), Symbol.intern(null, "revoked-at"))))})), RT.keyword(null, "doc"), "Formats one pending-revocation entry as a single log line. Format:\n\n       <serial-hex>,<certname>,<revoked-at-iso-instant>\\n\n\n   where <serial-hex> is the format-serial-number representation and\n   <revoked-at-iso-instant> is whatever `(.toString instant)` produces\n   for the caller-supplied `:revoked-at` Instant \u2014 typically ISO-8601\n   UTC with whatever sub-second precision the source clock provided.\n   The read path parses any valid Instant, so precision is preserved\n   round-trip. Certnames are validated to reject embedded \\r and \\n\n   so a pathological subject cannot inject a partial entry; serials\n   are formatted from BigInteger so any input that survives parsing\n   is safe.", RT.keyword(null, "line"), 1273, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
appendPendingRevocationsBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "append-pending-revocations!");
appendPendingRevocationsBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "log-path"), Symbol.intern(null, "revocations"))})), RT.keyword(null, "doc"), "Atomically appends one log line per entry in `revocations` to the\n   pending-revocations log at `log-path`, then fsyncs so the entries\n   survive crash.\n\n   Empty input is a no-op that does not touch the file or take the\n   lock.\n\n   Concurrency: serialised against any other in-process append or\n   `compact-pending-revocations-log!` via `pending-log-lock`, acquired\n   with a `default-pending-log-lock-timeout-ms` bound (via the\n   `with-pending-log-lock` macro). On timeout the caller sees a\n   structured `:pending-log-lock-timeout` exception instead of an\n   indefinite block. See the lock's comment block for why an in-\n   process lock is the right primitive here.\n\n   Each entry is a map\n   `{:certname String :serial BigInteger :revoked-at Instant}`. The\n   `:revoked-at` value is recorded as written by the caller so a\n   multi-row write reflects the single committed-at moment the caller\n   passed in (matching the atomicity contract of\n   `record-pending-revocations!`).\n\n   Throws IOException on I/O failure. Throws IllegalArgumentException\n   for entries with unsafe certnames (see `format-pending-line`).\n   Throws a slingshot exception with `:kind :pending-log-lock-timeout`\n   if the lock cannot be acquired within\n   `default-pending-log-lock-timeout-ms`.", RT.keyword(null, "line"), 1294, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
parsePendingLine = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-pending-line");
parsePendingLineMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "line"))})), RT.keyword(null, "doc"), "Parses one log line into `{:certname :serial :revoked-at}`. Returns nil\n   for lines that do not match the expected three-field shape (treated as\n   corrupt and skipped by the caller). A torn final line written during a\n   crash is the canonical case this protects against.", RT.keyword(null, "line"), 1353, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
readPendingRevocationsStar = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-pending-revocations*");
// Private, with one argument, log-path.
readPendingRevocationsStarMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "log-path"))})), RT.keyword(null, "doc"), "Lock-free read; callers must already hold `pending-log-lock`.\n   See `read-pending-revocations` for the public path that acquires\n   the lock. Skips unparseable lines (crash-torn tail) with a warning.", RT.keyword(null, "line"), 1371, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
readPendingRevocations = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-pending-revocations");
readPendingRevocationsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "log-path"))})), RT.keyword(null, "doc"), "Reads `log-path` and returns a vector of parsed pending-revocation maps\n   (`{:certname :serial :revoked-at}`) in insertion order. Returns an\n   empty vector if the log file does not exist.\n\n   Acquires `pending-log-lock` for the duration of the read (PE-44091).\n   Without the lock, a reader that races with an in-flight\n   `append-pending-revocations!` can observe a torn final line; the\n   parser would silently skip it and the writer would lose that serial\n   for one cycle. Throws a slingshot exception with `:kind\n   :pending-log-lock-timeout` on lock-acquire timeout.", RT.keyword(null, "line"), 1393, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
pendingRevokedSerialsOnDisk = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "pending-revoked-serials-on-disk");
pendingRevokedSerialsOnDiskMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "log-path"))})), RT.keyword(null, "doc"), "Returns an immutable Set of BigInteger serials currently recorded in\n   the pending-revocations log at `log-path`. Reads via\n   `read-pending-revocations` and inherits its locking + failure modes.", RT.keyword(null, "line"), 1408, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
forceParentDirBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "force-parent-dir!");
// Private. path carries {:tag Path} using the short class name, which is resolved against the
// namespace's imports.
forceParentDirBangMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj) Symbol.intern(null, "path")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Path"))))})), RT.keyword(null, "doc"), "Best-effort fsync of the parent directory of `path` so the rename or\n   unlink that just happened on `path` survives a power failure. On\n   platforms where opening a directory as a FileChannel isn't supported\n   (notably Windows) this is a logged no-op \u2014 Linux and macOS, the\n   targets puppetserver actually ships on, both support it. The cost is\n   one syscall pair; the alternative is silently losing the survivor\n   payload of a compaction across an OS crash.", RT.keyword(null, "line"), 1415, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
compactPendingRevocationsLogBang = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "compact-pending-revocations-log!");
compactPendingRevocationsLogBangMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "log-path"), Symbol.intern(null, "published-serials"))})), RT.keyword(null, "doc"), "Removes entries whose serial appears in `published-serials` from the\n   pending-revocations log at `log-path`, atomically replacing the file\n   with the surviving entries (or deleting it entirely when nothing\n   remains). Returns the number of entries removed.\n\n   This is partial compaction \u2014 entries appended AFTER the caller\n   computed `published-serials` survive intact. A naive `Files/delete`\n   would destroy those concurrent appends: the writer's window between\n   `(pending-revoked-serials)` and the publish-then-mark sequence is\n   wide enough (an entire CRL regenerate + sign + store) that a request\n   thread can easily slip a new revocation in via\n   `record-pending-revocations!`. The protocol's `serials` argument is\n   load-bearing for this reason.\n\n   Concurrency: serialised against any in-process `append-pending-\n   revocations!` via `pending-log-lock` (acquired with a\n   `default-pending-log-lock-timeout-ms` bound). Holding the lock for\n   the read-filter-replace sequence guarantees that:\n     - no appender can append between our read and our atomic-replace\n       (its append would block on the lock);\n     - any append that committed BEFORE the lock acquisition is\n       visible in our read and either preserved (its serial is not in\n       `published-serials`) or correctly compacted away (its serial\n       is).\n\n   Empty input is a no-op (returns 0); a missing log file is a no-op\n   (returns 0).\n\n   Callers SHOULD additionally hold the writer-exclusion lock\n   (`try-with-crl-writer-lock`) across the publish-then-compact\n   sequence so no second writer thread regenerates the CRL concurrently.\n\n   Throws a slingshot exception with `:kind :pending-log-lock-timeout`\n   if the lock cannot be acquired within\n   `default-pending-log-lock-timeout-ms`.\n\n   No archival copy is kept. The published CRL itself is the canonical\n   record of what was revoked; activity reporting captures the per-\n   revoke audit trail.", RT.keyword(null, "line"), 1433, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
tryAcquireCrlWriterFlock = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "try-acquire-crl-writer-flock");
// withMeta is applied to the argument vector, not to the symbol inside it. A tag in that position
// is the return-type hint for this arity.
tryAcquireCrlWriterFlockMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{((IObj) Tuple.create(Symbol.intern(null, "lock-path"))).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "java.nio.channels.FileChannel")))})), RT.keyword(null, "doc"), "Attempts to acquire an exclusive `flock`-style lock on the sentinel\n   file at `lock-path`. Returns the `FileChannel` whose lock is held on\n   success, or nil if another process / FileChannel is currently holding\n   the lock.\n\n   The returned channel MUST be released via\n   `release-crl-writer-flock` (which closes the channel and therefore\n   releases the lock). Callers normally invoke this via the\n   try-with-crl-writer-lock protocol wrapper at the service layer rather\n   than directly; the bare helper is exposed for tests.\n\n   The sentinel file is created if missing. Its contents are ignored \u2014\n   the file exists only to provide a stable inode for the OS lock.", RT.keyword(null, "line"), 1546, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
// Interned here; its metadata map is the only thing __init3 builds.
releaseCrlWriterFlock = (Var) RT.var("galvotor.puppetserver.ca.filesystem-storage", "release-crl-writer-flock");
}

/**
 * Holds just one assignment, the metadata for release-crl-writer-flock. load() would fail without
 * it.
 */
public static void __init3() {
// The parameter ch is tagged with the short class name FileChannel, whereas the acquire function's
// return hint uses the fully qualified name.
releaseCrlWriterFlockMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj) Symbol.intern(null, "ch")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "FileChannel"))))})), RT.keyword(null, "doc"), "Releases a writer-exclusion lock previously acquired via\n   try-acquire-crl-writer-flock by closing its FileChannel. The channel\n   close releases the OS-level FileLock as part of normal close\n   semantics. Returns nil. Tolerates a nil argument so callers can run\n   release in a finally without first checking acquisition.", RT.keyword(null, "line"), 1586, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/puppetserver/ca/filesystem_storage.clj");
}

// Rethrows a checked Throwable without declaring it.
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
// At the call site T is inferred as RuntimeException, so Java requires no throws clause. Erasure
// turns the cast into a no-op at runtime, so the original Throwable is thrown as it is.
throw (T) thrown;
}
}
