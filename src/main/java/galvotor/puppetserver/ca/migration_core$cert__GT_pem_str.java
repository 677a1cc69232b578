package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.Util;
import java.io.StringWriter;
import java.security.cert.X509Certificate;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;

/**
 * The PEM string of an X509Certificate.
 */
public final class migration_core$cert__GT_pem_str extends AFunction {
    public static Object invokeStatic(Object cert) throws Exception {
        StringWriter out = new StringWriter();
        // Closing the writer flushes it into out. Reading out inside the block could return
        // partial text.
        try (JcaPEMWriter w = new JcaPEMWriter(out)) {
            w.writeObject((X509Certificate) cert);
        }
        return out.toString();
    }

    @Override
    public Object invoke(Object cert) {
        try {
            return invokeStatic(cert);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
