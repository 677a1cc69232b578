/*
 * Reads the rule sequence through filesystem-storage's read-autosign-rules and keeps each distinct
 * rule once, in the order it first appears. The seen set drives deduplication, and the numbering
 * is taken from the kept list. Each duplicate is logged through clojure.tools.logging at warn
 * level instead of failing the read.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The autosign rules as {:rule :sort-order} maps, a repeated rule kept at its first line and
 * logged as a warning.
 */
public final class migration_core$read_autosign_rules_deduped extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-autosign-rules");
    public static final Var const__1 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__2 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__3 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__4 = RT.keyword(null, "warn");

    /**
     * Example: rules a, b, a, c give a:0, b:1 and c:2, with one warning for the second a.
     */
    public static Object invokeStatic(Object autosign_path) {
        Set<Object> seen = new HashSet<>();
        List<Object> rules = new ArrayList<>();
        for (ISeq s = RT.seq(((IFn) const__0.getRawRoot()).invoke(autosign_path)); s != null; s = s.next()) {
            Object rule = s.first();
            // Set.add returns false for a rule already seen, compared with equals.
            if (seen.add(rule)) {
                // sort-order is the kept count before adding, so the numbers stay consecutive from
                // 0 even when duplicates are dropped.
                rules.add(RT.map(RT.keyword(null, "rule"), rule, RT.keyword(null, "sort-order"), (long) rules.size()));
            } else {
                // The logger is fetched from *logger-factory* only when a duplicate occurs. log*
                // gets the logger, the level, a nil throwable and the message.
                Object logger = ((IFn) const__1.getRawRoot()).invoke(const__2.get(), "galvotor.puppetserver.ca.migration-core");
                ((IFn) const__3.getRawRoot()).invoke(logger, const__4, null,
                        "Skipping duplicate autosign rule '" + rule + "' in " + autosign_path);
            }
        }
        return PersistentVector.create(rules);
    }

    @Override
    public Object invoke(Object autosign_path) {
        return invokeStatic(autosign_path);
    }
}
