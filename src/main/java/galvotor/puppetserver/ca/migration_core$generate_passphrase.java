/*
 * Draws bytes from a fresh SecureRandom and leaves the text encoding to the bytes->hex var, whose
 * root value is called directly.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.security.SecureRandom;

/**
 * A 64-character lowercase hex passphrase from 32 random bytes.
 */
public final class migration_core$generate_passphrase extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.migration-core", "bytes->hex");

    public static Object invokeStatic() {
        // 32 bytes carry 256 random bits.
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return ((IFn) const__0.getRawRoot()).invoke(bytes);
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
