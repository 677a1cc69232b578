/*
 * Tests whether a value is a string in URN form; any value that is not a string gives false.
 */
package galvotor.enterprise.file_sync;

import clojure.lang.AFunction;

import java.util.regex.Pattern;

/**
 * The CodeIdUrn predicate: a string of the URN form "urn:<namespace>:<rest>".
 */
public final class puppet_code_utils$fn__45154 extends AFunction {
    /**
     * matches() must cover the whole string. urn:repo:abc passes, urn:-x:abc fails because the
     * namespace must start with a letter or digit, and urn:repo: fails because .+ needs at least
     * one character.
     */
    public static final Pattern const__0 = Pattern.compile("urn:[A-Za-z0-9][A-Za-z0-9-]*:.+");

    public static Object invokeStatic(Object x) {
        return x instanceof String && const__0.matcher((String) x).matches();
    }

    @Override
    public Object invoke(Object x) {
        return invokeStatic(x);
    }
}
