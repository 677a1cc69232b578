/*
 * Stringifies each certname and ends it with a newline, so ["web1" "db1"] becomes "web1\ndb1\n",
 * then hands the text to atomic-write-string with infra-nodes-file-permissions; empty or nil
 * certnames give empty text.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Atomically writes certnames to the infra nodes file, one a line; IllegalArgumentException for one
 * holding a line break. Callers hold the infra write lock.
 */
public final class filesystem_storage$write_infra_nodes_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "atomic-write-string");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "infra-nodes-file-permissions");

    public static Object invokeStatic(Object infra_nodes_path, Object certnames) {
        StringBuilder text = new StringBuilder();
        for (ISeq s = RT.seq(certnames); s != null; s = s.next()) {
            String line = s.first().toString();
            // A newline or carriage return would split one certname across two lines; the throw
            // comes before the write, so the current file stays unchanged.
            if (line.indexOf('\n') >= 0 || line.indexOf('\r') >= 0) {
                throw new IllegalArgumentException("An infra node certname contains a line break: " + line);
            }
            text.append(line).append('\n');
        }
        return ((IFn) const__0.getRawRoot()).invoke(infra_nodes_path, text.toString(), const__1.getRawRoot());
    }

    @Override
    public Object invoke(Object infra_nodes_path, Object certnames) {
        return invokeStatic(infra_nodes_path, certnames);
    }
}
