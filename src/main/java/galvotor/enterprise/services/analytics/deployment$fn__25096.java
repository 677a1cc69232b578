/*
 * Installs get-puppetdb-urls as the root of its var in the deployment namespace, with arglists and
 * doc metadata, and holds the function itself. The function reads the file text, takes the first
 * server_urls line and splits its value on commas into a vector of trimmed URL strings.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines get-puppetdb-urls (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25096 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-puppetdb-urls");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "puppetdb-conf-path"))})), RT.keyword(null, "doc"), "The node inventory database's URLs: the comma-separated server_urls of the puppetdb.conf file\n  at puppetdb-conf-path; none when the file or the setting is missing.");

    public static Object invokeStatic() {
        Var v = const__0;
        // The metadata is set before the root is bound. Running this again installs a fresh
        // function instance with the same metadata.
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_puppetdb_urls());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The node inventory database's URLs: the comma-separated server_urls of the puppetdb.conf
     * file at puppetdb-conf-path; none when the file or the setting is missing.
     */
    public static final class get_puppetdb_urls extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "slurp");
        /**
         * Multiline mode lets ^ and $ match at each line, so the setting may sit on any line. The
         * captured group runs to the end of that line.
         */
        public static final java.util.regex.Pattern const__3 = java.util.regex.Pattern.compile("(?m)^\\s*server_urls\\s*=\\s*(.+)$");

        public static Object invokeStatic(Object puppetdb_conf_path) {
            // The argument must be a java.io.File; any other type fails here with a
            // ClassCastException.
            java.io.File file = (java.io.File) puppetdb_conf_path;
            Object urls = PersistentVector.EMPTY;
            // A missing path or a directory is never read, which leaves the empty vector as the
            // result.
            java.util.regex.Matcher m = file.isFile() ? const__3.matcher((String) ((IFn) const__2.getRawRoot()).invoke(file)) : null;
            // Only the first matching line is used, and any later server_urls line is ignored.
            if (m != null && m.find()) {
                for (String url : m.group(1).split(",")) {
                    if (!url.isBlank()) {
                        urls = RT.conj((clojure.lang.IPersistentCollection) urls, url.trim());
                    }
                }
            }
            return urls;
        }

        @Override
        public Object invoke(Object puppetdb_conf_path) {
            return invokeStatic(puppetdb_conf_path);
        }
    }
}
