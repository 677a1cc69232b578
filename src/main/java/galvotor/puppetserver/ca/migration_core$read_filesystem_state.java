/*
 * Builds the complete import map by calling the namespace's reader vars in order: entities, CRL
 * rows, signed certificates, then serial, CSRs, infra nodes and autosign rules. The CRL rows are
 * turned back into X509CRL objects so that read-signed-certs can use them. The signed certificates
 * are validated against the set of entity SKIs before the remaining files are read, so a
 * validation failure stops the read early.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * All CA state on the filesystem as one map of row vecs (entities, crls, serial, signed-certs,
 * csrs, infra-nodes, autosign-rules), the certificates' AKIs checked against the entities.
 */
public final class migration_core$read_filesystem_state extends AFunction {
    static final String NS = "galvotor.puppetserver.ca.migration-core";
    static final String FS = "galvotor.puppetserver.ca.filesystem-storage";
    public static final Var const__0 = RT.var(NS, "read-ca-entities");
    public static final Var const__1 = RT.var(NS, "read-crls");
    public static final Var const__2 = RT.var(FS, "parse-crl-chain-pem");
    public static final Var const__3 = RT.var(NS, "read-signed-certs");
    public static final Var const__4 = RT.var(NS, "validate-signed-cert-akis!");
    public static final Var const__5 = RT.var(FS, "read-serial-number");
    public static final Var const__6 = RT.var(FS, "list-csrs");
    public static final Var const__7 = RT.var(FS, "read-infra-nodes");
    public static final Var const__8 = RT.var(NS, "read-autosign-rules-deduped");
    public static final Var const__9 = RT.var("clojure.core", "set");
    public static final Var const__10 = RT.var("clojure.core", "map");
    public static final Var const__11 = RT.var("clojure.core", "apply");
    public static final Var const__12 = RT.var("clojure.core", "str");
    public static final Keyword const__13 = RT.keyword(null, "subject-key-id");
    public static final Keyword const__14 = RT.keyword(null, "crl-pem");

    /**
     * Calls the var's root value with all args through applyTo.
     */
    static Object call(Var v, Object... args) {
        return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
    }

    public static Object invokeStatic(Object cacert_path, Object cakey_path, Object root_key_path, Object cacrl_path,
                                      Object infra_crl_path, Object signeddir, Object csrdir, Object serial_path,
                                      Object autosign_path, Object infra_nodes_path, Object passphrase) {
        // The passphrase is used only here, to encrypt the CA keys.
        Object entities = call(const__0, cacert_path, cakey_path, root_key_path, passphrase);
        Object crls = call(const__1, cacrl_path, infra_crl_path);
        // Equivalent to (apply str (map :crl-pem crls)): the deduplicated PEMs are joined into one
        // text and parsed back by parse-crl-chain-pem.
        Object x509Crls = call(const__2, call(const__11, const__12.getRawRoot(), call(const__10, const__14, crls)));
        Object certs = call(const__3, signeddir, x509Crls);
        // The entity SKIs are passed as a Clojure set built with set.
        call(const__4, call(const__9, call(const__10, const__13, entities)), certs);
        // The map's arguments are evaluated left to right, so serial, CSRs, infra nodes and rules
        // are read only after validation has passed.
        return RT.map(RT.keyword(null, "entities"), entities, RT.keyword(null, "crls"), crls,
                RT.keyword(null, "serial"), call(const__5, serial_path),
                RT.keyword(null, "signed-certs"), certs,
                RT.keyword(null, "csrs"), call(const__6, csrdir),
                RT.keyword(null, "infra-nodes"), call(const__7, infra_nodes_path),
                RT.keyword(null, "autosign-rules"), call(const__8, autosign_path));
    }

    @Override
    public Object invoke(Object cacert_path, Object cakey_path, Object root_key_path, Object cacrl_path,
                         Object infra_crl_path, Object signeddir, Object csrdir, Object serial_path,
                         Object autosign_path, Object infra_nodes_path, Object passphrase) {
        return invokeStatic(cacert_path, cakey_path, root_key_path, cacrl_path, infra_crl_path, signeddir, csrdir,
                serial_path, autosign_path, infra_nodes_path, passphrase);
    }
}
