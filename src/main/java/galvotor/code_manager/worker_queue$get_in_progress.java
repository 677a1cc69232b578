/*
 * Derefs a worker-state atom and gathers the :name of every non-nil job in its :status map into a
 * set. dequeue uses this set to skip queued environments that a worker is already deploying.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;

/**
 * Given a worker-state atom, the set of the environment names that its workers are deploying.
 */
public final class worker_queue$get_in_progress extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "status");
    public static final Keyword const__1 = RT.keyword(null, "name");

    public static Object invokeStatic(Object state) {
        // The set is built as a transient and made persistent at the end, so repeated names
        // collapse into one. For example, two statuses naming production give a set with just
        // production.
        ITransientCollection names = PersistentHashSet.EMPTY.asTransient();
        for (ISeq s = RT.seq(RT.get(((IDeref) state).deref(), const__0)); s != null; s = s.next()) {
            Object job = ((java.util.Map.Entry) s.first()).getValue();
            // Workers that finished hold nil, so they are skipped rather than adding a nil name to
            // the set.
            if (job != null) {
                names = names.conj(RT.get(job, const__1));
            }
        }
        return names.persistent();
    }

    @Override
    public Object invoke(Object state) {
        return invokeStatic(state);
    }
}
