/*
 * Binds classes-with-modules to a function that joins class counts with module versions.
 * make-module-lookup turns env-modules into {environment {module version}}. Each class row's title
 * then goes through class->module-name, and that module is looked up in the row's environment. The
 * result is a vector with one map per input row, in input order, each holding :class,
 * :environment, :count, :module and :module-version.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines classes-with-modules (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25659 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "classes-with-modules");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "class-results"), Symbol.intern(null, "env-modules"))})), RT.keyword(null, "doc"), "Each counted class with the module it comes from and that module's version, where the class's\n  environment has that module.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new classes_with_modules());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Each counted class with the module it comes from and that module's version, where the
     * class's environment has that module.
     */
    public static final class classes_with_modules extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.analytics.deployment", "make-module-lookup");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.analytics.deployment", "class->module-name");
        public static final Keyword const__4 = RT.keyword(null, "class");
        public static final Keyword const__5 = RT.keyword(null, "environment");
        public static final Keyword const__6 = RT.keyword(null, "count");
        public static final Keyword const__7 = RT.keyword(null, "module");
        public static final Keyword const__8 = RT.keyword(null, "module-version");

        public static Object invokeStatic(Object class_results, Object env_modules) {
            // The lookup is built once, before the loop, so each row costs map lookups, not a
            // rescan of env-modules. With env-modules nil the lookup is empty, and every row gets
            // nil module fields.
            Object lookup = ((IFn) const__2.getRawRoot()).invoke(env_modules);
            Object classes = PersistentVector.EMPTY;
            for (ISeq s = RT.seq(class_results); s != null; s = s.next()) {
                Object result = s.first();
                Object env = RT.get(result, "environment");
                Object title = RT.get(result, "title");
                // Environment names are matched exactly; an environment missing from the lookup
                // gives nil.
                Object modules = RT.get(lookup, env);
                Object module = ((IFn) const__3.getRawRoot()).invoke(title);
                // containsKey is used instead of testing the version for nil, so a module listed
                // with a nil version still counts as known. The cast relies on the lookup's values
                // being maps, which make-module-lookup builds.
                boolean known = modules != null && ((java.util.Map) modules).containsKey(module);
                // :module is set only when the environment lists the module. :module-version comes
                // straight from modules and is nil whenever the environment or the module is
                // missing. Example: Apache::Vhost in production, with production {"apache"
                // "5.0.0"}, gives :module "apache" and :module-version "5.0.0".
                classes = RT.conj((IPersistentCollection) classes, RT.mapUniqueKeys(const__4, title, const__5, env,
                        const__6, RT.get(result, "count"), const__7, known ? module : null, const__8, RT.get(modules, module)));
            }
            return classes;
        }

        @Override
        public Object invoke(Object class_results, Object env_modules) {
            return invokeStatic(class_results, env_modules);
        }
    }
}
