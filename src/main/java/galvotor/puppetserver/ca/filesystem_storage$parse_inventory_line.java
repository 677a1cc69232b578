/*
 * Matches a trimmed line against a regex with four groups: a hex serial after a 0x prefix, two
 * whitespace-free date tokens, and a subject DN that starts with a slash and runs to the end of
 * the line.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses an inventory line "0x002F NB NA /CN=certname" into {:serial-hex "002F" :not-before
 * :not-after :subject-dn}; nil for a blank or malformed line.
 */
public final class filesystem_storage$parse_inventory_line extends AFunction {
    /**
     * The 0x prefix is case-sensitive, so "0X002F" fails. The DN group may contain spaces.
     * matches() requires the whole trimmed line to fit.
     */
    public static final Pattern const__0 = Pattern.compile("0x([0-9A-Fa-f]+)\\s+(\\S+)\\s+(\\S+)\\s+(/.*)");
    public static final Keyword const__1 = RT.keyword(null, "serial-hex");
    public static final Keyword const__2 = RT.keyword(null, "not-before");
    public static final Keyword const__3 = RT.keyword(null, "not-after");
    public static final Keyword const__4 = RT.keyword(null, "subject-dn");

    public static Object invokeStatic(Object line) {
        if (line == null) {
            return null;
        }
        // Trimming lets leading and trailing whitespace, and a trailing carriage return, pass. A
        // non-String line throws ClassCastException.
        Matcher m = const__0.matcher(((String) line).trim());
        if (!m.matches()) {
            return null;
        }
        return RT.map(const__1, m.group(1), const__2, m.group(2), const__3, m.group(3), const__4, m.group(4));
    }

    @Override
    public Object invoke(Object line) {
        return invokeStatic(line);
    }
}
