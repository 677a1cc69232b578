/*
 * Joins the formatted serial, the not-before and not-after dates and the subject name with single
 * spaces, using the same date formatter for both dates. getName() gives the RFC 2253 form, so a
 * subject CN=agent1 ends the line as "/CN=agent1".
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.security.cert.X509Certificate;

/**
 * The inventory line of cert with serial: "0x<serial> <not-before> <not-after> /<subject>\n".
 */
public final class filesystem_storage_service$format_inventory_entry extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "format-serial-number");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "format-inventory-date");

    public static Object invokeStatic(Object cert, Object serial) {
        X509Certificate c = (X509Certificate) cert;
        IFn date = (IFn) const__1.getRawRoot();
        // String concatenation goes through String.valueOf, so a nil from either formatter appears
        // in the line as "null".
        return "0x" + ((IFn) const__0.getRawRoot()).invoke(serial) + " " + date.invoke(c.getNotBefore()) + " "
                + date.invoke(c.getNotAfter()) + " /" + c.getSubjectX500Principal().getName() + "\n";
    }

    @Override
    public Object invoke(Object cert, Object serial) {
        return invokeStatic(cert, serial);
    }
}
