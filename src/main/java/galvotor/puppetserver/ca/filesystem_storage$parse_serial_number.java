package galvotor.puppetserver.ca;

import clojure.lang.AFunction;

import java.math.BigInteger;

/**
 * Parses a hex serial string (leading zeros and mixed case accepted) into a BigInteger.
 */
public final class filesystem_storage$parse_serial_number extends AFunction {
    public static Object invokeStatic(Object serial_str) {
        // Throws NumberFormatException on non-hex text. "002F" gives 47.
        return new BigInteger((String) serial_str, 16);
    }

    @Override
    public Object invoke(Object serial_str) {
        return invokeStatic(serial_str);
    }
}
