/*
 * Defines the var poll-error. Invoking this object sets its metadata (arglists for one and two
 * arguments, doc, file), binds its root to a new poll_error function and returns the var. The
 * function builds a map with the poll kind and the message; the one-argument form passes a nil
 * cause.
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
 * (s/defn poll-error :- PollError ...): the error of a failed poll of the storage server, with an
 * optional Exception cause.
 */
public final class file_sync_errors$fn__37131 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-errors", "poll-error");
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-errors", "error-type-poll");
    public static final Keyword const__2 = RT.keyword(null, "kind");
    public static final Keyword const__3 = RT.keyword(null, "msg");
    public static final Keyword const__4 = RT.keyword(null, "cause");
    public static final IPersistentMap const__5 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                    Tuple.create(Symbol.intern(null, "msg")),
                    Tuple.create(Symbol.intern(null, "msg"), Symbol.intern(null, "cause")))),
            RT.keyword(null, "doc"), "Returns a poll error with message msg and an optional Exception cause.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");

    /** Builds the poll error map; a nil cause is left out. */
    public static final class poll_error extends AFunction {
        public static Object invokeStatic(Object msg, Object cause) {
            // String.valueOf makes any message a string, so a nil message becomes the text "null"
            // rather than nil. Unlike the other builders here, a keyword message keeps its colon,
            // so :x gives ":x".
            Object m = RT.map(const__2, const__1.getRawRoot(), const__3, String.valueOf(msg));
            // The cause is added only when it is not nil; parse-response passes only Exception
            // causes or nil.
            return cause == null ? m : RT.assoc(m, const__4, cause);
        }

        @Override
        public Object invoke(Object msg) {
            return invokeStatic(msg, null);
        }

        @Override
        public Object invoke(Object msg, Object cause) {
            return invokeStatic(msg, cause);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__5);
        const__0.bindRoot(new poll_error());
        return const__0;
    }
}
