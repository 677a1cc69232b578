package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.Util;
import java.io.StringWriter;
import java.security.cert.X509CRL;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;

/**
 * The PEM string of an X509CRL.
 */
public final class migration_core$crl__GT_pem_str extends AFunction {
    public static Object invokeStatic(Object crl) throws Exception {
        StringWriter out = new StringWriter();
        // Closing the writer flushes it into out. Reading out inside the block could return
        // partial text.
        try (JcaPEMWriter w = new JcaPEMWriter(out)) {
            w.writeObject((X509CRL) crl);
        }
        return out.toString();
    }

    @Override
    public Object invoke(Object crl) {
        try {
            return invokeStatic(crl);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
