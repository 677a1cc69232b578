/*
 * Reads every PEM object from the string with Bouncy Castle's PEMParser. It keeps only
 * X509CRLHolder objects and converts each to a java.security.cert.X509CRL through
 * JcaX509CRLConverter, in the order they appear in the text.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import clojure.lang.Util;

import java.io.StringReader;

import org.bouncycastle.cert.X509CRLHolder;
import org.bouncycastle.cert.jcajce.JcaX509CRLConverter;
import org.bouncycastle.openssl.PEMParser;

/**
 * The X509CRLs of a PEM string of one or more CRL blocks, as a vec; [] for nil or blank.
 */
public final class filesystem_storage$parse_crl_chain_pem extends AFunction {
    public static Object invokeStatic(Object pem) throws Exception {
        ITransientCollection crls = PersistentVector.EMPTY.asTransient();
        if (pem == null || ((String) pem).isBlank()) {
            return crls.persistent();
        }
        JcaX509CRLConverter converter = new JcaX509CRLConverter();
        try (PEMParser parser = new PEMParser(new StringReader((String) pem))) {
            // Objects of other types, such as a certificate block in the same text, are skipped
            // silently rather than rejected.
            for (Object o = parser.readObject(); o != null; o = parser.readObject()) {
                if (o instanceof X509CRLHolder) {
                    crls = crls.conj(converter.getCRL((X509CRLHolder) o));
                }
            }
        }
        return crls.persistent();
    }

    @Override
    public Object invoke(Object pem) {
        try {
            return invokeStatic(pem);
        } catch (Exception e) {
            // IOExceptions from parsing and CRLExceptions from conversion propagate unchecked
            // through sneakyThrow.
            throw Util.sneakyThrow(e);
        }
    }
}
