/*
 * Builds the file text by stringifying each rule and ending it with a newline, so ["web1" "db*"]
 * gives "web1\ndb*\n" and empty or nil rules give empty text; the text then goes to
 * atomic-write-string with autosign-file-permissions.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Atomically writes rules to the autosign file, one a line; IllegalArgumentException for a rule
 * holding a line break. Callers hold the autosign write lock.
 */
public final class filesystem_storage$write_autosign_rules_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "atomic-write-string");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "autosign-file-permissions");

    public static Object invokeStatic(Object autosign_path, Object rules) {
        StringBuilder text = new StringBuilder();
        for (ISeq s = RT.seq(rules); s != null; s = s.next()) {
            String line = s.first().toString();
            // A newline or carriage return inside a rule would split it across lines of the file;
            // the throw comes before anything is written, so the existing file is left as it was.
            if (line.indexOf('\n') >= 0 || line.indexOf('\r') >= 0) {
                throw new IllegalArgumentException("An autosign rule contains a line break: " + line);
            }
            text.append(line).append('\n');
        }
        return ((IFn) const__0.getRawRoot()).invoke(autosign_path, text.toString(), const__1.getRawRoot());
    }

    @Override
    public Object invoke(Object autosign_path, Object rules) {
        return invokeStatic(autosign_path, rules);
    }
}
