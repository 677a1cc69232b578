/*
 * Reads one spooled file into events and records the outcome in one of two atoms. The file is
 * decoded with the charset held by utf-8-charset and parsed as JSON with keyword keys. On success
 * the path is conj'd onto successful-files-atom and the parsed value returned. On any exception
 * the failure is logged, the path is conj'd onto failed-files-atom, and an empty vector is
 * returned.
 */
package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * (read-events successful-files-atom failed-files-atom path-to-file): the events in the JSON file,
 * noting the file in the successful atom; when it can't be read, notes it in the failed atom and
 * returns an empty vector.
 */
public final class core$read_events extends AFunction {
    public static final Var const__0 = RT.var("galvotor.host-action-collector.core", "utf-8-charset");
    public static final Var const__1 = RT.var("clojure.data.json", "read-str");
    public static final Keyword const__2 = RT.keyword(null, "key-fn");
    public static final Var const__3 = RT.var("clojure.core", "keyword");
    public static final Var const__4 = RT.var("clojure.core", "swap!");
    public static final Var const__5 = RT.var("clojure.core", "conj");
    public static final Var const__6 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__7 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__8 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__9 = RT.keyword(null, "warn");

    public static Object invokeStatic(Object successful_files_atom, Object failed_files_atom, Object path_to_file) {
        Object events;
        try {
            String text = new String(Files.readAllBytes((Path) path_to_file), (Charset) const__0.getRawRoot());
            // key-fn keyword turns object keys into keywords, so a file holding [{"host":"a"}]
            // yields [{:host "a"}].
            events = ((IFn) const__1.getRawRoot()).invoke(text, const__2, const__3.getRawRoot());
        } catch (Exception e) {
            Object logger = ((IFn) const__6.getRawRoot()).invoke(const__7.get(), "galvotor.host-action-collector.core");
            ((IFn) const__8.getRawRoot()).invoke(logger, const__9, e, "Could not read the spooled events of " + path_to_file);
            ((IFn) const__4.getRawRoot()).invoke(failed_files_atom, const__5.getRawRoot(), path_to_file);
            // An empty vector lets a caller that concatenates results skip the file without a nil
            // check.
            return PersistentVector.EMPTY;
        }
        ((IFn) const__4.getRawRoot()).invoke(successful_files_atom, const__5.getRawRoot(), path_to_file);
        return events;
    }

    @Override
    public Object invoke(Object successful_files_atom, Object failed_files_atom, Object path_to_file) {
        return invokeStatic(successful_files_atom, failed_files_atom, path_to_file);
    }
}
