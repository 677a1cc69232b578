/*
 * Turns serial-number into its stored text with format-serial-number, then writes that text
 * through atomic-write-string with serial-file-permissions.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Atomically writes serial-number to the serial file as zero-padded hex. Takes no lock.
 */
public final class filesystem_storage$write_serial_number_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "atomic-write-string");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "format-serial-number");
    public static final Var const__2 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "serial-file-permissions");

    public static Object invokeStatic(Object serial_path, Object serial_number) {
        ((IFn) const__0.getRawRoot()).invoke(serial_path, ((IFn) const__1.getRawRoot()).invoke(serial_number), const__2.getRawRoot());
        // Unlike the other writers here, this drops the result of atomic-write-string and always
        // returns nil; an exception from either call still propagates.
        return null;
    }

    @Override
    public Object invoke(Object serial_path, Object serial_number) {
        return invokeStatic(serial_path, serial_number);
    }
}
