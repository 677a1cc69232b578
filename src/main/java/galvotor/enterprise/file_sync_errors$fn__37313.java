/*
 * Installs serializable-error, a one-argument function that replaces a Throwable under :cause with
 * a string so the error map holds only plain data. Maps with any other kind of cause come back
 * unchanged.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * (s/defn serializable-error [error]): error with an Exception :cause replaced by its message, the
 * string form of :cause that RepoBaseError accepts, so it can be reported as JSON.
 */
public final class file_sync_errors$fn__37313 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-errors", "serializable-error");
    public static final Keyword const__1 = RT.keyword(null, "cause");
    public static final IPersistentMap const__2 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "error")))),
            RT.keyword(null, "doc"), "Returns error with a Throwable :cause replaced by its message (or its class\n  name when it has none), so the error can be written as JSON.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");

    /** Replaces a Throwable cause by its message. */
    public static final class serializable_error extends AFunction {
        public static Object invokeStatic(Object error) {
            Object cause = RT.get(error, const__1);
            // A missing cause, a string cause or any other non-Throwable value returns the very
            // same map, not a copy.
            if (!(cause instanceof Throwable)) {
                return error;
            }
            String msg = ((Throwable) cause).getMessage();
            // Example: an exception with message "disk full" becomes "disk full", while a
            // java.io.IOException with no message becomes "java.io.IOException". All other keys
            // are kept.
            return RT.assoc(error, const__1, msg != null ? msg : cause.getClass().getName());
        }

        @Override
        public Object invoke(Object error) {
            return invokeStatic(error);
        }
    }

    @Override
    public Object invoke() {
        // Sets the metadata, binds the root to a new serializable_error and returns the var.
        const__0.setMeta(const__2);
        const__0.bindRoot(new serializable_error());
        return const__0;
    }
}
