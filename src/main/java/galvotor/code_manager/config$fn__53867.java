/*
 * Installs deploy-ttl-ms into its Var with metadata. The nested function reads :deploy-ttl from a
 * config map, parses a count with an optional unit, and converts it to milliseconds as a long.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Defines deploy-ttl-ms (a top-level form of the namespace; the function is the nested class).
 */
public final class config$fn__53867 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.config", "deploy-ttl-ms");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "deploy-ttl"))))})), RT.keyword(null, "doc"), "The deploy-ttl setting (such as \"1h\", \"30m\", \"45s\", \"2d\"; no unit means seconds) in milliseconds.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new deploy_ttl_ms());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The deploy-ttl setting (such as "1h", "30m", "45s", "2d"; no unit means seconds) in milliseconds.
     */
    public static final class deploy_ttl_ms extends AFunction {
        public static final Keyword deployTtl = RT.keyword(null, "deploy-ttl");
        /**
         * Matches the whole string: digits, then an optional unit, with whitespace allowed around
         * each. " 30 m " matches, while "1w", "1.5h" and "" do not.
         */
        public static final Pattern ttl = Pattern.compile("\\s*(\\d+)\\s*(ms|s|m|h|d)?\\s*");

        public static Object invokeStatic(Object config) {
            String s = (String) RT.get(config, deployTtl);
            Matcher m = ttl.matcher(s);
            // Text that does not fit the pattern is rejected rather than defaulted, and the bad
            // value is named in the message.
            if (!m.matches()) {
                throw new IllegalArgumentException("Invalid deploy-ttl: " + s);
            }
            // With no unit the count is seconds, so "45" gives 45 * 1000 = 45000.
            String unit = m.group(2) == null ? "s" : m.group(2);
            // The pattern admits only five units, so the last branch is always "d". For example,
            // "2d" gives 2 * 86400000 = 172800000 and "30m" gives 30 * 60000 = 1800000.
            long factor = unit.equals("ms") ? 1L : unit.equals("s") ? 1000L : unit.equals("m") ? 60000L : unit.equals("h") ? 3600000L : 86400000L;
            return Long.parseLong(m.group(1)) * factor;
        }

        @Override
        public Object invoke(Object config) {
            return invokeStatic(config);
        }
    }
}
