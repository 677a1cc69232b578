/*
 * Decides whether an inventory entry is expired by parsing its :not-after string through
 * parse-inventory-date-instant and comparing the result with the current clock.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.time.Instant;

/**
 * True when the entry's :not-after has passed, or can't be parsed.
 */
public final class filesystem_storage$inventory_entry_expired_QMARK_ extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "not-after");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-inventory-date-instant");

    public static Object invokeStatic(Object entry) {
        Instant notAfter = (Instant) ((IFn) const__1.getRawRoot()).invoke(RT.get(entry, const__0));
        // A nil from the parser counts as expired. A not-after equal to now also counts, since
        // only a strictly later instant keeps the entry live.
        return notAfter == null || !notAfter.isAfter(Instant.now());
    }

    @Override
    public Object invoke(Object entry) {
        return invokeStatic(entry);
    }
}
