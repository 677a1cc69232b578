/*
 * Binds class->module-name to a function that maps a class title to the name of the module it
 * comes from: the text before the first ::, in lower case. classes-with-modules uses this name as
 * the key into each environment's module map.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines class->module-name (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25617 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "class->module-name");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "title"))})), RT.keyword(null, "doc"), "The module a class comes from: its title's first segment, lower case (Apache::Vhost -> apache).");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new class__GT_module_name());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The module a class comes from: its title's first segment, lower case (Apache::Vhost ->
     * apache).
     */
    public static final class class__GT_module_name extends AFunction {


        public static Object invokeStatic(Object title) {
            // With split limit 2, only the first :: counts, so Apache::Vhost::Param gives apache.
            // A title without :: is returned whole in lower case (Ntp -> ntp). Locale.ROOT keeps
            // the lower-casing the same under every default locale. A non-String title throws
            // ClassCastException, and a nil title throws NullPointerException.
            return ((String) title).split("::", 2)[0].toLowerCase(java.util.Locale.ROOT);
        }

        @Override
        public Object invoke(Object title) {
            return invokeStatic(title);
        }
    }
}
