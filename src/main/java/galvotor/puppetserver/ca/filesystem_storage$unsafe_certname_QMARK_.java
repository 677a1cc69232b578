package galvotor.puppetserver.ca;

import clojure.lang.AFunction;

/**
 * True when certname is blank or holds '/', '\', a null byte or '..', any of which could leave its
 * directory.
 */
public final class filesystem_storage$unsafe_certname_QMARK_ extends AFunction {
    public static Object invokeStatic(Object certname) {
        String s = certname == null ? "" : certname.toString();
        return s.isBlank() || s.contains("/") || s.contains("\\") || s.contains("\u0000") || s.contains("..");
    }

    @Override
    public Object invoke(Object certname) {
        return invokeStatic(certname);
    }
}
