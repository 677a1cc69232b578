package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.bouncycastle.util.encoders.Hex;

/**
 * Lowercase hex of a byte array, or of any seq of bytes.
 */
public final class migration_core$bytes__GT_hex extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "byte-array");

    public static Object invokeStatic(Object bs) {
        // A byte[] is used as is, anything else goes through byte-array. Output is lowercase, e.g.
        // bytes 0x0A 0xFF give "0aff".
        byte[] bytes = bs instanceof byte[] ? (byte[]) bs : (byte[]) ((IFn) const__0.getRawRoot()).invoke(bs);
        return Hex.toHexString(bytes);
    }

    @Override
    public Object invoke(Object bs) {
        return invokeStatic(bs);
    }
}
