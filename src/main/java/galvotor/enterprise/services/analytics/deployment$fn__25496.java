/*
 * Binds get-mco-usage to a function that counts the non-blank lines of a log file and returns
 * {:mco-cli-invocations n}. The file is read whole with slurp. A path that is not a regular file
 * counts 0 without being read.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines get-mco-usage (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25496 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-mco-usage");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "mco-cli-log-path"))})), RT.keyword(null, "doc"), "How many times the mco command line was run: the lines of its log at mco-cli-log-path.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_mco_usage());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * How many times the mco command line was run: the lines of its log at mco-cli-log-
     * path.
     */
    public static final class get_mco_usage extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "slurp");
        public static final Keyword const__3 = RT.keyword(null, "mco-cli-invocations");

        public static Object invokeStatic(Object mco_cli_log_path) {
            // Like get-license-info, it casts to java.io.File: a path String throws
            // ClassCastException, and nil throws NullPointerException at isFile.
            java.io.File file = (java.io.File) mco_cli_log_path;
            // Blank and whitespace-only lines are skipped, so a log "run\n\nrun\n" counts 2. The
            // count is a long, from Stream.count.
            long lines = file.isFile() ? ((String) ((IFn) const__2.getRawRoot()).invoke(file)).lines().filter(l -> !l.isBlank()).count() : 0L;
            return RT.mapUniqueKeys(const__3, lines);
        }

        @Override
        public Object invoke(Object mco_cli_log_path) {
            return invokeStatic(mco_cli_log_path);
        }
    }
}
