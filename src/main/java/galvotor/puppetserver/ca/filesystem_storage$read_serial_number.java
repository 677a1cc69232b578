package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Reads the serial file (one hex number, whitespace allowed around it); FileNotFoundException when
 * it is missing. Takes no lock.
 */
public final class filesystem_storage$read_serial_number extends AFunction {
    /**
     * slurp throws FileNotFoundException for a missing file, and it reaches the caller unchanged.
     */
    public static final Var const__0 = RT.var("clojure.core", "slurp");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-serial-number");

    public static Object invokeStatic(Object serial_path) {
        String text = (String) ((IFn) const__0.getRawRoot()).invoke(serial_path);
        // Trimming first lets a trailing newline or padding spaces in the file parse as the bare
        // hex number.
        return ((IFn) const__1.getRawRoot()).invoke(text.trim());
    }

    @Override
    public Object invoke(Object serial_path) {
        return invokeStatic(serial_path);
    }
}
