/*
 * Reads the whole log with Files.readAllLines, skips blank lines, and turns each remaining line
 * into a map with parse-pending-line, keeping only the parsed ones in order. Each rejected line is
 * logged at warn level through clojure.tools.logging under the namespace's logger name, with the
 * path and the raw line in the message. A torn or corrupt line therefore does not stop the read.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The parsed entries of the pending log in order, skipping unparseable lines with a warning; [] when
 * it is absent. Takes no lock: callers hold pending-log-lock.
 */
public final class filesystem_storage$read_pending_revocations_STAR_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-pending-line");
    public static final Var const__1 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__2 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__3 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__4 = RT.keyword(null, "warn");

    public static Object invokeStatic(Object log_path) throws Exception {
        ITransientCollection entries = PersistentVector.EMPTY.asTransient();
        Path path = Paths.get(log_path.toString());
        // A missing file gives []. A file that exists but can't be read throws.
        if (!Files.exists(path)) {
            return entries.persistent();
        }
        // readAllLines decodes UTF-8 and throws on malformed bytes rather than skipping the line.
        for (String line : Files.readAllLines(path)) {
            if (line.isBlank()) {
                continue;
            }
            Object entry = ((IFn) const__0.getRawRoot()).invoke(line);
            if (entry != null) {
                entries = entries.conj(entry);
            } else {
                // The logger is looked up for each skipped line from the current *logger-factory*
                // value, so a binding of that var at call time takes effect here.
                Object logger = ((IFn) const__1.getRawRoot()).invoke(const__2.get(), "galvotor.puppetserver.ca.filesystem-storage");
                ((IFn) const__3.getRawRoot()).invoke(logger, const__4, null, "Skipping an unparseable line in the pending-revocations log " + log_path + ": " + line);
            }
        }
        return entries.persistent();
    }

    @Override
    public Object invoke(Object log_path) {
        try {
            return invokeStatic(log_path);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
