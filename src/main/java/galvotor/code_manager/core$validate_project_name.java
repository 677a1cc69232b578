/*
 * Checks a single project name against the valid-entity-name regex and returns it unchanged, or
 * throws ex-info built by error-map with the name itself, not a vector, under :invalid.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.regex.Pattern;

/**
 * Ensures that the passed name is a valid Bolt project name (valid-entity-name); throws
 * {:kind :galvotor.code-manager/invalid-project-name} otherwise. Returns name.
 */
public final class core$validate_project_name extends AFunction {
    public static final Var validName = RT.var("galvotor.code-manager.core", "valid-entity-name");
    public static final Var errorMap = RT.var("galvotor.code-manager.core", "error-map");
    public static final Keyword invalid = RT.keyword(null, "invalid");
    public static final Keyword msg = RT.keyword(null, "msg");

    public static Object invokeStatic(Object name) {
        // The name is turned into text with String.valueOf, so a nil name is tested as the string
        // "null" rather than throwing here.
        if (!((Pattern) validName.getRawRoot()).matcher(String.valueOf(name)).matches()) {
            Object error = ((IFn) errorMap.getRawRoot()).invoke(RT.keyword("galvotor.code-manager", "invalid-project-name"),
                    "Invalid project name: " + name + ". Project names may only contain letters, digits and underscores.",
                    RT.mapUniqueKeys(invalid, name));
            // As in environment validation, the message comes from the :msg of the error map,
            // which also serves as the ex-data.
            throw new ExceptionInfo((String) RT.get(error, msg), (IPersistentMap) error);
        }
        return name;
    }

    @Override
    public Object invoke(Object name) {
        return invokeStatic(name);
    }
}
