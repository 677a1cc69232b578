/*
 * Loads the Clojure namespace that defines the CaStorageService protocol. The static block runs
 * __init0 first, which builds the symbols, var handles and per-method tables from the methods
 * rows. It then binds the namespace and class loader and calls load, which reads those fields.
 * load switches into the namespace, interns one var per protocol method, and merges :sigs,
 * :method-map and :method-builders into the protocol var's root. The bindings are popped
 * afterwards whether load succeeds or throws.
 */
package galvotor.services.protocols;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Loads the namespace galvotor.services.protocols.ca-storage and defines the protocol
 * CaStorageService: the CA storage operations that a storage backend service implements.
 */
public class ca_storage__init {
    /**
     * Namespace name used to build nsName and to look up protocolVar, so the protocol var and the
     * namespace entered by in-ns are the same one.
     */
    public static final String NS = "galvotor.services.protocols.ca-storage";
    public static Var inNsVar;
    public static AFn nsName;
    public static AFn nsMeta;
    public static AFn clojureCoreSymbol;
    /**
     * Interface Class resolved by name in __init0; it becomes the :on-interface value of
     * protocolMeta.
     */
    public static Object protocolClass;
    public static Var alterMetaVar;
    /**
     * The protocol var itself; load alters its metadata and root, then passes its root to
     * -reset-methods.
     */
    public static Var protocolVar;
    public static Var assocVar;
    public static Var assertSameProtocolVar;
    public static Var alterVarRootVar;
    public static Var mergeVar;
    public static Var internVar;
    public static Var nsVar;
    public static Var withMetaVar;
    public static Var resetMethodsVar;
    /**
     * Keyword :protocol, merged into each method var's metadata so the var points back to
     * protocolVar.
     */
    public static Keyword protocolKeyword;
    /** One row a method: name, doc, arglists (each "this arg ..."). */
    public static Object[][] methods;
    /**
     * Method symbols in table order, given to assert-same-protocol before any method var is
     * interned.
     */
    public static ISeq protocolMethods;
    /**
     * Holds :on (the interface name as a symbol) and :on-interface (the Class); load adds :sigs,
     * :var, :method-map and :method-builders before merging it into the protocol root.
     */
    public static AFn protocolMeta;
    /**
     * Maps each method's keyword, such as :get-crl, to its signature map from methodSigs.
     */
    public static AFn sigsMap;
    /**
     * Maps each method keyword to itself, for example :get-crl to :get-crl.
     */
    public static AFn methodMap;
    /**
     * Parallel to methods: entry i is the name symbol of row i, with :doc and :arglists metadata.
     */
    public static AFn[] methodSyms;
    /**
     * Parallel to methods: entry i is the {:tag :name :arglists :doc} signature of row i.
     */
    public static AFn[] methodSigs;

    /**
     * Expects __init0 to have filled every static field; called earlier, the first dereference of
     * inNsVar would throw NullPointerException.
     */
    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(nsName);
            ((AReference) Namespace.find((Symbol) nsName)).resetMeta((IPersistentMap) nsMeta);
            ((IFn) new ca_storage$loading__6814__auto____70001()).invoke();
            // nsName is built from NS, so it never equals clojure.core here and the transaction
            // always runs.
            if (!((Symbol) nsName).equals(clojureCoreSymbol)) {
                LockingTransaction.runInTransaction((Callable) new ca_storage$fn__70003());
            }
            ((IFn) new ca_storage$fn__70005()).invoke();
            ((IFn) alterMetaVar.getRawRoot()).invoke(protocolVar, assocVar.getRawRoot(), RT.keyword(null, "doc"), null);
            ((IFn) assertSameProtocolVar).invoke(protocolVar, protocolMethods);
            // :method-builders maps each method var, interned here with its signature and
            // :protocol, to the one builder of the dispatch functions.
            IPersistentMap builders = RT.map();
            // One builder instance serves every method var, so all entries of the builders map
            // share this object.
            Object builder = new ca_storage$fn__70010();
            // The index i keeps methodSyms[i], methodSigs[i] and the methods row in step.
            for (int i = 0; i < methods.length; i++) {
                // The var is interned in the current *ns*, which in-ns switched to NS at the start
                // of load. Its metadata is the method signature merged with {:protocol
                // protocolVar}.
                Object var = ((IFn) internVar.getRawRoot()).invoke(nsVar.get(), ((IFn) withMetaVar.getRawRoot()).invoke(
                        methodSyms[i], ((IFn) mergeVar.getRawRoot()).invoke(methodSigs[i], RT.mapUniqueKeys(protocolKeyword, protocolVar))));
                // The map is keyed by the interned var objects, not by their names.
                builders = builders.assoc(var, builder);
            }
            ((IFn) alterVarRootVar.getRawRoot()).invoke(protocolVar, mergeVar.getRawRoot(), ((IFn) assocVar.getRawRoot()).invoke(
                    protocolMeta, RT.keyword(null, "sigs"), sigsMap, RT.keyword(null, "var"), protocolVar,
                    RT.keyword(null, "method-map"), methodMap, RT.keyword(null, "method-builders"), builders));
            ((IFn) resetMethodsVar.getRawRoot()).invoke(protocolVar.getRawRoot());
        } catch (Throwable t) {
            // rethrow$ passes the caught Throwable on unchanged, without wrapping. Because load
            // runs from the static block, the JVM then reports it as ExceptionInInitializerError
            // unless it is an Error.
            throw rethrow$(t);
        }
    }

    /**
     * Turns arglist strings into a list of symbol vectors. Each string becomes one vector, split
     * on single spaces. For example, {"this ski"} gives ([this ski]). Two strings give two vectors
     * in the same order.
     */
    static Object arglists(String[] forms) {
        ArrayList<Object> lists = new ArrayList<>();
        for (String form : forms) {
            ArrayList<Object> syms = new ArrayList<>();
            for (String s : form.split(" ")) {
                syms.add(Symbol.intern(null, s));
            }
            lists.add(PersistentVector.create(syms));
        }
        // Keeps the order of the forms, so the one-arity form is listed before the longer one.
        return PersistentList.create(lists);
    }

    /**
     * Fills every static field that load reads; the static block runs it before load.
     */
    public static void __init0() {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        // The same doc text goes both on the nsName symbol and into nsMeta, which load installs on
        // the namespace.
        String doc = "Protocol for CA storage: the CA entity, serials, certificates, CSRs, the inventory,\n  CRLs and pending revocations, autosign rules and infra nodes.";
        nsName = (AFn) ((IObj) Symbol.intern(null, NS)).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), doc));
        nsMeta = (AFn) RT.map(RT.keyword(null, "doc"), doc);
        clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");
        // Throws if the interface class cannot be found, which aborts class initialisation before
        // load runs.
        protocolClass = RT.classForName("galvotor.services.protocols.ca_storage.CaStorageService");
        alterMetaVar = (Var) RT.var("clojure.core", "alter-meta!");
        // RT.var interns the var in NS if it is absent, so later lookups get this same Var.
        protocolVar = (Var) RT.var(NS, "CaStorageService");
        assocVar = (Var) RT.var("clojure.core", "assoc");
        assertSameProtocolVar = (Var) RT.var("clojure.core", "assert-same-protocol");
        alterVarRootVar = (Var) RT.var("clojure.core", "alter-var-root");
        mergeVar = (Var) RT.var("clojure.core", "merge");
        internVar = (Var) RT.var("clojure.core", "intern");
        nsVar = (Var) RT.var("clojure.core", "*ns*");
        withMetaVar = (Var) RT.var("clojure.core", "with-meta");
        resetMethodsVar = (Var) RT.var("clojure.core", "-reset-methods");
        protocolKeyword = (Keyword) RT.keyword(null, "protocol");
        // There are 35 rows. store-ca-entity! and update-crl! are the only ones with two arities.
        // For example, store-ca-entity! yields ([this cert-chain-pem public-key-pem] [this
        // cert-chain-pem public-key-pem private-key-pem]).
        methods = new Object[][]{
            {"get-ca-chain", "The CA chain map {:ca-cert-chain-pem :ca-name} of the signer entity.", new String[]{"this"}},
            {"key-present?", "True when the private key of the CA entity named by ski is stored.", new String[]{"this ski"}},
            {"import-private-key!", "Stores private-key-pem as the key of the CA entity named by ski.", new String[]{"this ski private-key-pem"}},
            {"delete-private-key!", "Deletes the stored private key of the CA entity named by ski.", new String[]{"this ski"}},
            {"store-ca-entity!", "Stores the signer entity: its cert chain, public key and, when given, private key.", new String[]{"this cert-chain-pem public-key-pem", "this cert-chain-pem public-key-pem private-key-pem"}},
            {"sign-with-ca-key", "Signs the bytes data with the signer's private key and the JCA algorithm; returns the signature bytes.", new String[]{"this data algorithm"}},
            {"claim-serial!", "Claims the next certificate serial number (a BigInteger) and persists the one after it.", new String[]{"this"}},
            {"store-certificate!", "Stores the signed certificate of certname and appends it to the inventory.", new String[]{"this certname cert-pem"}},
            {"get-certificate", "The X509Certificate of certname, or nil.", new String[]{"this certname"}},
            {"certificate-exists?", "True when a certificate of certname is stored.", new String[]{"this certname"}},
            {"list-certificates", "The certnames that have a stored certificate.", new String[]{"this"}},
            {"delete-certificate!", "Deletes the certificate of certname.", new String[]{"this certname"}},
            {"delete-certificates!", "Deletes the certificates of certnames.", new String[]{"this certnames"}},
            {"store-csr!", "Stores the certificate signing request of certname.", new String[]{"this certname csr-pem"}},
            {"get-csr", "The CSR PEM of certname, or nil.", new String[]{"this certname"}},
            {"delete-csr!", "Deletes the CSR of certname.", new String[]{"this certname"}},
            {"list-csrs", "The pending CSRs as {:certname :pem} maps.", new String[]{"this"}},
            {"find-certname-by-serial", "The certname that the inventory records for serial, or nil.", new String[]{"this serial"}},
            {"find-valid-serial-numbers-batch", "A map of certname to the serials of its unexpired, unrevoked certificates.", new String[]{"this certnames"}},
            {"expired-serials", "The serials of the expired certificates in the inventory.", new String[]{"this"}},
            {"get-crl", "The PEM of the :full or :infra CRL chain, or nil.", new String[]{"this scope"}},
            {"get-crl-with-metadata", "{:crl-pem :crl-number :last-modified} of the :full or :infra CRL, or nil.", new String[]{"this scope"}},
            {"store-crl!", "Replaces the :full or :infra CRL chain with crl-pem.", new String[]{"this scope crl-pem"}},
            {"update-crl!", "Replaces the :full or :infra CRL chain with (update-fn chain), under the CRL write lock.", new String[]{"this scope update-fn", "this scope update-fn lock-timeout-seconds"}},
            {"cert-revoked?", "True when the full CRL revokes the X509Certificate cert.", new String[]{"this cert"}},
            {"revoked-serials", "The set of serials that the full CRL revokes.", new String[]{"this"}},
            {"record-pending-revocations!", "Records {:certname :serial :revoked-at} revocations for the CRL writer to publish.", new String[]{"this revocations"}},
            {"pending-revoked-serials", "The recorded revocation serials that the full CRL does not hold yet.", new String[]{"this"}},
            {"mark-pending-revocations-published!", "Drops the published serials from the pending revocations.", new String[]{"this serials"}},
            {"try-with-crl-writer-lock", "Runs f under the CRL writer lock; :crl-writer-lock-busy when another writer holds it.", new String[]{"this f"}},
            {"get-autosign-rules", "The autosign rules, in order.", new String[]{"this"}},
            {"set-autosign-rules!", "Replaces the autosign rules.", new String[]{"this rules"}},
            {"get-infra-nodes", "The certnames of the infrastructure nodes.", new String[]{"this"}},
            {"set-infra-nodes!", "Replaces the infrastructure node certnames.", new String[]{"this certnames"}},
            {"invalidate-caches!", "Drops the in-process caches so the next reads go to storage.", new String[]{"this"}},
        };
        // Both arrays are sized from methods, so their indexes match the rows.
        methodSyms = new AFn[methods.length];
        methodSigs = new AFn[methods.length];
        ArrayList<Object> syms = new ArrayList<>();
        IPersistentMap sigs = RT.map();
        IPersistentMap mm = RT.map();
        for (int i = 0; i < methods.length; i++) {
            String name = (String) methods[i][0];
            Object al = arglists((String[]) methods[i][2]);
            // The symbol carries its :doc and :arglists in metadata. The same arglists object al
            // is reused in the signature map below.
            methodSyms[i] = (AFn) ((IObj) Symbol.intern(null, name)).withMeta(
                    (IPersistentMap) RT.map(RT.keyword(null, "doc"), methods[i][1], RT.keyword(null, "arglists"), al));
            // :tag is nil for every method, so no return type hint is recorded.
            methodSigs[i] = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"), methodSyms[i],
                    RT.keyword(null, "arglists"), al, RT.keyword(null, "doc"), methods[i][1]);
            syms.add(methodSyms[i]);
            // The key is the keyword form of the name, for example "get-crl" gives :get-crl.
            sigs = sigs.assoc(RT.keyword(null, name), methodSigs[i]);
            mm = mm.assoc(RT.keyword(null, name), RT.keyword(null, name));
        }
        protocolMethods = (ISeq) PersistentList.create(syms);
        sigsMap = (AFn) sigs;
        methodMap = (AFn) mm;
        // The :on symbol names the same interface that protocolClass was loaded from.
        protocolMeta = (AFn) RT.map(RT.keyword(null, "on"), Symbol.intern(null, "galvotor.services.protocols.ca_storage.CaStorageService"),
                RT.keyword(null, "on-interface"), protocolClass);
    }

    static {
        __init0();
        // Pushes thread bindings for the namespace and for this class's loader while load runs;
        // the pop in the finally block below pairs with this push.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.services.protocols.ca_storage__init").getClassLoader());
        try {
            load();
        } finally {
            // Runs even when load throws, so the pushed bindings never outlive initialisation.
            Var.popThreadBindings();
        }
    }

    /**
     * The type parameter T is inferred as an unchecked type, so Java accepts throwing any
     * Throwable without a throws clause. The RuntimeException return type lets callers write throw
     * rethrow$(t), but the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
