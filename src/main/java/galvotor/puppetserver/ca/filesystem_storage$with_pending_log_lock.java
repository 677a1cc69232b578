/*
 * Expands at compile time into (let [lock pending-log-lock, t (long timeout-ms)] (if (.tryLock
 * lock t MILLISECONDS) (try body... (finally (.unlock lock))) (throw (ex-info ...)))). The body's
 * forms are spliced in order into the try. The unlock sits only in the branch where tryLock
 * returned true, so a lock that was never acquired is never unlocked.
 */
package galvotor.puppetserver.ca;

import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.ArrayList;

/**
 * Macro (with-pending-log-lock timeout-ms & body): runs body holding pending-log-lock, taken within
 * timeout-ms, else throws ex-info {:kind :pending-log-lock-timeout}.
 */
public final class filesystem_storage$with_pending_log_lock extends RestFn {
    public static final Var const__0 = RT.var("clojure.core", "gensym");
    public static final Keyword const__1 = RT.keyword(null, "tag");
    public static final Keyword const__2 = RT.keyword(null, "kind");
    public static final Keyword const__3 = RT.keyword(null, "pending-log-lock-timeout");
    public static final Keyword const__4 = RT.keyword(null, "timeout-ms");

    static Symbol sym(String name) {
        return Symbol.intern(name);
    }

    public static Object invokeStatic(Object _AMPERSAND_form, Object _AMPERSAND_env, Object timeout_ms, Object body) {
        // A gensym keeps this binding from shadowing any lock symbol the body uses, and the
        // ReentrantLock tag lets .tryLock and .unlock compile without reflection.
        Symbol lock = (Symbol) ((IObj) ((IFn) const__0.getRawRoot()).invoke("lock__"))
                .withMeta((IPersistentMap) RT.map(const__1, sym("java.util.concurrent.locks.ReentrantLock")));
        // The timeout expression is bound once, so it is evaluated a single time and the same
        // value reaches both tryLock and the error.
        Symbol t = (Symbol) ((IFn) const__0.getRawRoot()).invoke("timeout_ms__");
        ArrayList<Object> tryForm = new ArrayList<>();
        tryForm.add(sym("try"));
        for (Object s = RT.seq(body); s != null; s = RT.next(s)) {
            tryForm.add(RT.first(s));
        }
        tryForm.add(RT.list(sym("finally"), RT.list(sym(".unlock"), lock)));
        // With timeout-ms 500 this throws "Timed out after 500 ms waiting for the
        // pending-revocations log lock", carrying {:kind :pending-log-lock-timeout :timeout-ms
        // 500}.
        Object timeout = RT.list(sym("throw"), RT.list(sym("clojure.core/ex-info"),
                RT.list(sym("clojure.core/str"), "Timed out after ", t, " ms waiting for the pending-revocations log lock"),
                RT.map(const__2, const__3, const__4, t)));
        return RT.list(sym("clojure.core/let"),
                RT.vector(lock, sym("galvotor.puppetserver.ca.filesystem-storage/pending-log-lock"),
                        t, RT.list(sym("clojure.core/long"), timeout_ms)),
                RT.list(sym("if"),
                        RT.list(sym(".tryLock"), lock, t, sym("java.util.concurrent.TimeUnit/MILLISECONDS")),
                        PersistentList.create(tryForm),
                        timeout));
    }

    @Override
    public Object doInvoke(Object _AMPERSAND_form, Object _AMPERSAND_env, Object timeout_ms, Object body) {
        return invokeStatic(_AMPERSAND_form, _AMPERSAND_env, timeout_ms, body);
    }

    @Override
    public int getRequiredArity() {
        // The three fixed arguments are &form, &env and timeout-ms; every later form reaches body
        // as one seq.
        return 3;
    }
}
