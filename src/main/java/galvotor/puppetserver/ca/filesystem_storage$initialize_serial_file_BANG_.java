/*
 * Seeds a serial file by passing the given path and BigInteger.ONE to the write-serial-number!
 * var, and returns whatever that function returns.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.math.BigInteger;

/**
 * Writes the starting serial 1 ("0001") to the serial file. Takes no lock.
 */
public final class filesystem_storage$initialize_serial_file_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "write-serial-number!");

    public static Object invokeStatic(Object serial_path) {
        // The var root is read on every call, so a new root set with alter-var-root takes effect
        // here.
        return ((IFn) const__0.getRawRoot()).invoke(serial_path, BigInteger.ONE);
    }

    @Override
    public Object invoke(Object serial_path) {
        return invokeStatic(serial_path);
    }
}
