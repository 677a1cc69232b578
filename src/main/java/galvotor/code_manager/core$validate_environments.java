/*
 * Checks each given environment name against the regex held in valid-entity-name. It returns the
 * input unchanged when all names match and otherwise throws ex-info built from error-map. The
 * check method is shared with module-name validation, which passes its own pattern var, label and
 * rule text.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.regex.Pattern;

/**
 * Ensures that all passed names are valid Puppet environment names (valid-entity-name); throws
 * {:kind :galvotor.code-manager/invalid-environment-name} naming the others. Returns names.
 */
public final class core$validate_environments extends AFunction {
    public static final Var validName = RT.var("galvotor.code-manager.core", "valid-entity-name");
    public static final Var errorMap = RT.var("galvotor.code-manager.core", "error-map");
    public static final Var join = RT.var("clojure.string", "join");
    public static final Keyword invalid = RT.keyword(null, "invalid");
    public static final Keyword msg = RT.keyword(null, "msg");

    public static Object invokeStatic(Object names) {
        return check(names, validName, "environment", "Environment names may only contain letters, digits and underscores.");
    }

    /** Returns names when each matches the pattern var's root; else throws invalid-<what>-name naming the others. */
    static Object check(Object names, Var pattern, String what, String rule) {
        PersistentVector bad = PersistentVector.EMPTY;
        // Every element is tested, so the error lists all failures in input order, duplicates
        // included; nil or empty names skip the loop and come back as is.
        for (ISeq s = RT.seq(names); s != null; s = s.next()) {
            if (!((Pattern) pattern.getRawRoot()).matcher(String.valueOf(s.first())).matches()) bad = bad.cons(s.first());
        }
        if (bad.count() > 0) {
            // With failures a and c, the message reads "Invalid environment name(s): a, c."
            // followed by the rule, and the data carries :invalid [a c].
            Object error = ((IFn) errorMap.getRawRoot()).invoke(RT.keyword("galvotor.code-manager", "invalid-" + what + "-name"),
                    "Invalid " + what + " name(s): " + ((IFn) join.getRawRoot()).invoke(", ", bad) + ". " + rule,
                    RT.mapUniqueKeys(invalid, bad));
            // The exception message is read back from the :msg of error-map's result, and that
            // same map becomes the ex-data.
            throw new ExceptionInfo((String) RT.get(error, msg), (IPersistentMap) error);
        }
        return names;
    }

    @Override
    public Object invoke(Object names) {
        return invokeStatic(names);
    }
}
