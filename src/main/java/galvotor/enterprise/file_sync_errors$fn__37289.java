package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * (s/defn throw-error! [error]): throws a file sync or config error map as the data of an
 * ExceptionInfo (the throw+ of the errors), with its :msg as message and a Throwable :cause as cause.
 */
public final class file_sync_errors$fn__37289 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-errors", "throw-error!");
    public static final Keyword const__1 = RT.keyword(null, "msg");
    public static final Keyword const__2 = RT.keyword(null, "cause");
    public static final IPersistentMap const__3 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "error")))),
            RT.keyword(null, "doc"), "Throws error (a map made by one of the error functions) as an ExceptionInfo\n  whose data is error; the predicates of this namespace recognise it.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");

    /** Throws the error map. */
    public static final class throw_error_BANG_ extends AFunction {
        public static Object invokeStatic(Object error) {
            // Only a Throwable :cause becomes the exception's cause. A string cause, such as one
            // left by serializable-error, stays only in the data.
            Object cause = RT.get(error, const__2);
            // A missing :msg gives the message "null". A non-map error fails on the cast with
            // ClassCastException, not with this ExceptionInfo. The whole map is the data, so the
            // kind predicates can read a caught exception.
            throw new ExceptionInfo(String.valueOf(RT.get(error, const__1)), (IPersistentMap) error,
                    cause instanceof Throwable ? (Throwable) cause : null);
        }

        @Override
        public Object invoke(Object error) {
            // This never returns normally; the return type only satisfies the function interface.
            return invokeStatic(error);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__3);
        const__0.bindRoot(new throw_error_BANG_());
        return const__0;
    }
}
