package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import clojure.lang.Util;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The autosign rules in file order, without blank and '#' comment lines, whitespace kept; [] when
 * the file is absent. Callers hold the autosign read lock.
 */
public final class filesystem_storage$read_autosign_rules extends AFunction {
    public static Object invokeStatic(Object autosign_path) throws Exception {
        ITransientCollection rules = PersistentVector.EMPTY.asTransient();
        Path path = Paths.get(autosign_path.toString());
        // Only a missing file gives []. An unreadable file throws from readAllLines.
        if (!Files.exists(path)) {
            return rules.persistent();
        }
        for (String line : Files.readAllLines(path)) {
            String trimmed = line.trim();
            // The test uses the trimmed line, so "  # x" is dropped as a comment. Kept rules are
            // the original line, so indentation and trailing spaces reach callers.
            if (!trimmed.isEmpty() && !trimmed.startsWith("#")) {
                rules = rules.conj(line);
            }
        }
        return rules.persistent();
    }

    @Override
    public Object invoke(Object autosign_path) {
        try {
            return invokeStatic(autosign_path);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
