/*
 * Installs finished? in the deploys namespace: it sets the var's arglists and doc metadata, binds
 * the var's root to a fresh instance of the nested class and returns the var. The nested function
 * reports whether a deploy's :status is :complete or :failed.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines finished? (a top-level form of the namespace; the function is the nested class).
 */
public final class deploys$fn__53215 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.deploys", "finished?");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "deploy"))})), RT.keyword(null, "doc"), "True when the deploy has ended, :complete or :failed.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        // Calling invokeStatic again rebinds the root to a new instance, so callers that go
        // through the var see the latest binding.
        v.bindRoot(new finished_QMARK_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * True when the deploy has ended, :complete or :failed.
     */
    public static final class finished_QMARK_ extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "status");
        public static final Keyword const__3 = RT.keyword(null, "complete");
        public static final Keyword const__4 = RT.keyword(null, "failed");

        public static Object invokeStatic(Object deploy) {
            // A nil deploy or a missing :status gives nil, which matches neither keyword, so the
            // result is false; a :new status gives false too.
            Object status = RT.get(deploy, const__2);
            return Util.equiv(const__3, status) || Util.equiv(const__4, status) ? Boolean.TRUE : Boolean.FALSE;
        }

        @Override
        public Object invoke(Object deploy) {
            return invokeStatic(deploy);
        }
    }
}
