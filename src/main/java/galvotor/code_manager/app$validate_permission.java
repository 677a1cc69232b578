/*
 * Checks each environment name with the permitted? predicate and collects the refused ones. When
 * any is refused it throws an ExceptionInfo of kind :galvotor.code-manager/permission-denied
 * listing them, and otherwise it returns nil.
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

/**
 * Throws a permission-denied error naming every environment of env-names that permitted? refuses.
 */
public final class app$validate_permission extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "kind");
    public static final Keyword const__1 = RT.keyword("galvotor.code-manager", "permission-denied");
    public static final Keyword const__2 = RT.keyword(null, "msg");
    public static final Keyword const__3 = RT.keyword(null, "details");
    public static final Keyword const__4 = RT.keyword(null, "environments");

    public static Object invokeStatic(Object env_names, Object permitted_QMARK_) {
        PersistentVector denied = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(env_names); s != null; s = s.next()) {
            Object ok = ((IFn) permitted_QMARK_).invoke(s.first());
            // Only nil and false count as refusal, following Clojure truthiness, so any other
            // value, including 0, permits.
            if (ok == null || ok == Boolean.FALSE) {
                denied = denied.cons(s.first());
            }
        }
        if (denied.count() > 0) {
            StringBuilder names = new StringBuilder();
            for (Object n : denied) {
                // Example: denied ["prod" "test"] gives "prod, test", since the separator is added
                // before every name except the first.
                names.append(names.length() == 0 ? "" : ", ").append(n);
            }
            String msg = "You don't have permission to deploy " + names;
            // :details :environments holds the denied names as a vector in input order, with
            // duplicates kept.
            throw new ExceptionInfo(msg, (IPersistentMap) RT.mapUniqueKeys(const__0, const__1, const__2, msg,
                    const__3, RT.mapUniqueKeys(const__4, denied)));
        }
        return null;
    }

    @Override
    public Object invoke(Object env_names, Object permitted_QMARK_) {
        return invokeStatic(env_names, permitted_QMARK_);
    }
}
