/*
 * Uses the writer-based atomic-write with a callback rather than building a string. fn__67430
 * receives the writer and emits one PEM block per CRL in seq order, so the chain's order is kept
 * in the file, and empty or nil crls give empty text.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.Writer;

import org.bouncycastle.openssl.jcajce.JcaPEMWriter;

/**
 * Atomically writes crls (X509CRLs) to path as one multi-block PEM file. Takes no lock.
 */
public final class filesystem_storage$write_crl_chain_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "atomic-write");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "crl-file-permissions");

    /** (fn [writer] ...): writes each CRL as a PEM block. */
    public static final class fn__67430 extends AFunction {
        /**
         * Captured when invokeStatic builds the callback, and walked once on each invoke.
         */
        final Object crls;

        public fn__67430(Object crls) {
            this.crls = crls;
        }

        @Override
        public Object invoke(Object writer) {
            try {
                JcaPEMWriter pem = new JcaPEMWriter((Writer) writer);
                for (ISeq s = RT.seq(crls); s != null; s = s.next()) {
                    pem.writeObject(s.first());
                }
                // JcaPEMWriter buffers its output and is not closed here, so flush pushes the text
                // into the supplied writer before the callback returns.
                pem.flush();
                return null;
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }

    public static Object invokeStatic(Object path, Object crls) {
        return ((IFn) const__0.getRawRoot()).invoke(path, new fn__67430(crls), const__1.getRawRoot());
    }

    @Override
    public Object invoke(Object path, Object crls) {
        return invokeStatic(path, crls);
    }
}
