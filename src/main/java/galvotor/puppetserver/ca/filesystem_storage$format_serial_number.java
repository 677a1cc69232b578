package galvotor.puppetserver.ca;

import clojure.lang.AFunction;

import java.math.BigInteger;

/**
 * Formats a serial number as zero-padded uppercase hex, at least 4 characters wide ("002A").
 */
public final class filesystem_storage$format_serial_number extends AFunction {
    public static Object invokeStatic(Object serial_number) {
        return String.format("%04X", serial_number instanceof BigInteger ? serial_number : new BigInteger(serial_number.toString()));
    }

    @Override
    public Object invoke(Object serial_number) {
        return invokeStatic(serial_number);
    }
}
