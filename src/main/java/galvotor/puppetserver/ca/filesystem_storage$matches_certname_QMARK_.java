package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * True when a CN component of the entry's :subject-dn equals certname, ignoring case and the
 * whitespace around components ("/CN=foo", "OU=Servers, cn=Foo").
 */
public final class filesystem_storage$matches_certname_QMARK_ extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "subject-dn");

    public static Object invokeStatic(Object certname, Object entry) {
        Object dn = RT.get(entry, const__0);
        if (dn == null || certname == null) {
            return false;
        }
        // Splitting on both '/' and ',' covers the slash form "/CN=foo/OU=x" and the comma form. A
        // component with no '=' or a leading '=' fails eq > 0 and is ignored.
        for (String component : ((String) dn).split("[/,]")) {
            int eq = component.indexOf('=');
            if (eq > 0 && component.substring(0, eq).trim().equalsIgnoreCase("CN")
                    && component.substring(eq + 1).trim().equalsIgnoreCase(certname.toString())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object invoke(Object certname, Object entry) {
        return invokeStatic(certname, entry);
    }
}
