/*
 * Binds get-license-info to a function that reads a key: value licence file and returns
 * {:license-uuid .. :license-nodes ..}. The whole file is read with clojure.core/slurp and scanned
 * with one multiline regex, and each uuid or nodes line fills a local map. Both values are nil
 * when the path is not a regular file or holds no such lines.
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
 * Defines get-license-info (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25470 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-license-info");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "license-key-path"))})), RT.keyword(null, "doc"), "The uuid and node count of the licence key file (key: value lines) at license-key-path; nil\n  values when it is missing.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_license_info());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The uuid and node count of the licence key file (key: value lines) at license-key-path; nil
     * values when it is missing.
     */
    public static final class get_license_info extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "slurp");
        /**
         * Matches whole lines such as `uuid: "abc"` or `  nodes : 50  `, with optional spaces and
         * optional double quotes. Group 1 is the key and group 2 the bare value. The lazy value
         * followed by \s*$ keeps trailing spaces out, so `nodes : "100"  ` gives "100".
         */
        public static final java.util.regex.Pattern const__3 = java.util.regex.Pattern.compile("(?m)^\\s*(uuid|nodes)\\s*:\\s*\"?([^\"\\r\\n]*?)\"?\\s*$");
        public static final Keyword const__4 = RT.keyword(null, "license-uuid");
        public static final Keyword const__5 = RT.keyword(null, "license-nodes");

        public static Object invokeStatic(Object license_key_path) {
            // The argument is cast to java.io.File, so a path String throws ClassCastException,
            // and a nil path throws NullPointerException at isFile.
            java.io.File file = (java.io.File) license_key_path;
            java.util.Map<String, String> fields = new java.util.HashMap<>();
            // isFile is false for a missing path or a directory; the file is then never read and
            // both results stay nil.
            if (file.isFile()) {
                java.util.regex.Matcher m = const__3.matcher((String) ((IFn) const__2.getRawRoot()).invoke(file));
                while (m.find()) {
                    // A repeated key overwrites the earlier one, so the last uuid or nodes line in
                    // the file wins.
                    fields.put(m.group(1), m.group(2));
                }
            }
            // nodes stays the matched text, such as "100"; it is not parsed into a number.
            return RT.mapUniqueKeys(const__4, fields.get("uuid"), const__5, fields.get("nodes"));
        }

        @Override
        public Object invoke(Object license_key_path) {
            return invokeStatic(license_key_path);
        }
    }
}
