package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * One pending-log line, "serial-hex,certname,revoked-at-instant\n"; IllegalArgumentException for a
 * certname holding a line break.
 */
public final class filesystem_storage$format_pending_line extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "certname");
    public static final Keyword const__1 = RT.keyword(null, "serial");
    public static final Keyword const__2 = RT.keyword(null, "revoked-at");
    public static final Var const__3 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "format-serial-number");

    public static Object invokeStatic(Object entry) {
        String certname = String.valueOf(RT.get(entry, const__0));
        if (certname.indexOf('\n') >= 0 || certname.indexOf('\r') >= 0) {
            throw new IllegalArgumentException("Certname contains a line break: " + certname);
        }
        return ((IFn) const__3.getRawRoot()).invoke(RT.get(entry, const__1)) + "," + certname + "," + RT.get(entry, const__2) + "\n";
    }

    @Override
    public Object invoke(Object entry) {
        return invokeStatic(entry);
    }
}
