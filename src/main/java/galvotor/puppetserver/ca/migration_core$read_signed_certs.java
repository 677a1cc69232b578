/*
 * Builds one row map per certificate listed in signeddir. It asks the filesystem-storage namespace
 * for the certnames, reads each PEM, parses it as X.509 and takes the serial, validity and
 * authority key id from the parsed certificate, with the revocation time looked up in crls by
 * serial. The subject key id is computed first so the authority-key-id helper can receive it with
 * the certificate. Rows keep the listing order and come back as a persistent vector.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * The ca_signed_certificates rows of the certificates in signeddir, each revoked-at from crls.
 */
public final class migration_core$read_signed_certs extends AFunction {
    static final String NS = "galvotor.puppetserver.ca.migration-core";
    static final String FS = "galvotor.puppetserver.ca.filesystem-storage";
    public static final Var const__0 = RT.var(FS, "list-signed-certnames");
    public static final Var const__1 = RT.var(FS, "read-cert-pem");
    public static final Var const__2 = RT.var(NS, "ski-from-cert");
    public static final Var const__3 = RT.var(NS, "aki-from-cert");
    public static final Var const__4 = RT.var(NS, "revoked-at-for-serial");

    public static Object invokeStatic(Object signeddir, Object crls) throws Exception {
        // One factory parses every certificate in the loop.
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        List<Object> rows = new ArrayList<>();
        for (ISeq s = RT.seq(((IFn) const__0.getRawRoot()).invoke(signeddir)); s != null; s = s.next()) {
            Object certname = s.first();
            String pem = (String) ((IFn) const__1.getRawRoot()).invoke(signeddir, certname);
            // A certname for which read-cert-pem returns nil gets no row, so the result can be
            // shorter than the listing.
            if (pem == null) {
                continue;
            }
            X509Certificate cert = (X509Certificate) cf.generateCertificate(
                    new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)));
            Object ski = ((IFn) const__2.getRawRoot()).invoke(cert);
            // Validity dates are wrapped in java.sql.Timestamp so they can be bound directly as
            // SQL timestamps; revoked-at is nil unless some CRL in crls lists this serial.
            rows.add(RT.map(RT.keyword(null, "certname"), certname,
                    RT.keyword(null, "serial"), cert.getSerialNumber(),
                    RT.keyword(null, "cert-pem"), pem,
                    RT.keyword(null, "not-before"), new Timestamp(cert.getNotBefore().getTime()),
                    RT.keyword(null, "not-after"), new Timestamp(cert.getNotAfter().getTime()),
                    RT.keyword(null, "authority-key-id"), ((IFn) const__3.getRawRoot()).invoke(cert, ski),
                    RT.keyword(null, "revoked-at"), ((IFn) const__4.getRawRoot()).invoke(crls, cert.getSerialNumber())));
        }
        return PersistentVector.create(rows);
    }

    @Override
    public Object invoke(Object signeddir, Object crls) {
        // invokeStatic declares checked exceptions from certificate parsing and factory lookup,
        // which the IFn signature cannot declare; sneakyThrow rethrows them unchanged.
        try {
            return invokeStatic(signeddir, crls);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
