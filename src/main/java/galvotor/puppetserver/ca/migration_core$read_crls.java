/*
 * Turns each CRL chain file into ca_crls rows keyed by the CRL's authority key id, with scope and
 * CRL number. The full file is read before the infra one, and a nil path contributes nothing.
 * distinct then drops maps equal in every field, so an ancestor CRL present in both files is
 * stored once.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;
import java.math.BigInteger;
import java.security.cert.X509CRL;
import java.util.ArrayList;
import java.util.List;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.Extension;

/**
 * The ca_crls rows of the CRL chain files: each file's first CRL scoped "full" (cacrl) or "infra",
 * the ancestors' "common"; equal rows kept once.
 */
public final class migration_core$read_crls extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-crl-chain");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.migration-core", "aki-from-crl");
    public static final Var const__2 = RT.var("galvotor.puppetserver.ca.migration-core", "crl->pem-str");
    public static final Var const__3 = RT.var("clojure.core", "distinct");
    public static final Var const__4 = RT.var("clojure.core", "vec");

    /**
     * Appends the rows to out instead of returning them, so both files share one list.
     */
    static void rows(List<Object> out, Object path, String scope) {
        if (path == null) {
            return;
        }
        boolean first = true;
        for (ISeq s = RT.seq(((IFn) const__0.getRawRoot()).invoke(path)); s != null; s = s.next()) {
            X509CRL crl = (X509CRL) s.first();
            // getExtensionValue returns the DER OCTET STRING that wraps the extension, so it is
            // unwrapped once to reach the INTEGER inside.
            byte[] ext = crl.getExtensionValue(Extension.cRLNumber.getId());
            // A CRL without a CRL number extension is stored with number 0.
            BigInteger number = ext == null ? BigInteger.ZERO
                    : ASN1Integer.getInstance(ASN1OctetString.getInstance(ext).getOctets()).getValue();
            out.add(RT.map(RT.keyword(null, "subject-key-id"), ((IFn) const__1.getRawRoot()).invoke(crl),
                    RT.keyword(null, "scope"), first ? scope : "common",
                    RT.keyword(null, "crl-pem"), ((IFn) const__2.getRawRoot()).invoke(crl),
                    RT.keyword(null, "crl-number"), number));
            // Only the first CRL of each file takes the given scope, and later ones become
            // "common".
            first = false;
        }
    }

    public static Object invokeStatic(Object cacrl_path, Object infra_crl_path) {
        List<Object> out = new ArrayList<>();
        rows(out, cacrl_path, "full");
        rows(out, infra_crl_path, "infra");
        // vec returns a vector, which do_bulk_insert walks as a sequence.
        return ((IFn) const__4.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(out));
    }

    @Override
    public Object invoke(Object cacrl_path, Object infra_crl_path) {
        return invokeStatic(cacrl_path, infra_crl_path);
    }
}
