package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.concurrent.locks.ReentrantLock;

/**
 * (defonce ^:private pending-log-lock (ReentrantLock.)): the in-process lock that serialises every
 * append, locked read and compaction of the pending-revocations log.
 */
public final class filesystem_storage$fn__67480 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "pending-log-lock");
    public static final Keyword const__1 = RT.keyword(null, "private");
    public static final Keyword const__2 = RT.keyword(null, "tag");
    public static final Keyword const__3 = RT.keyword(null, "doc");

    public static Object invokeStatic() {
        if (const__0.hasRoot()) {
            return null;
        }
        const__0.setMeta((IPersistentMap) RT.map(const__1, Boolean.TRUE,
                const__2, Symbol.intern(null, "java.util.concurrent.locks.ReentrantLock"),
                const__3, "Serialises writers and locked readers of the pending-revocations log within this JVM."));
        const__0.bindRoot(new ReentrantLock());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
