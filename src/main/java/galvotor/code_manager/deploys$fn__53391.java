/*
 * Installs new-deploy in the deploys namespace by setting the var's metadata, binding its root to
 * the nested constructor and returning the var. The constructor builds a fresh deploy map from the
 * given type and name: it draws an id from next-id, derives the corrected name and stamps the
 * queue time. It returns the map only after schema validation against DeploySchema.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;
import org.joda.time.DateTime;

/**
 * Defines new-deploy (a top-level form of the namespace; the function is the nested class).
 */
public final class deploys$fn__53391 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.deploys", "new-deploy");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "type"), Symbol.intern(null, "name"))})), RT.keyword(null, "doc"), "A new deploy record (DeploySchema) of type for name, with the next id, status :new,\n  queued now, and its done and synced promises undelivered.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new new_deploy());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * A new deploy record (DeploySchema) of type for name, with the next id, status :new, queued
     * now, and its done and synced promises undelivered.
     */
    public static final class new_deploy extends AFunction {
        public static final Var const__2 = RT.var("schema.core", "validate");
        public static final Var const__3 = RT.var("galvotor.code-manager.deploys", "DeploySchema");
        public static final Var const__4 = RT.var("galvotor.code-manager.deploys", "next-id");
        public static final Var const__5 = RT.var("galvotor.code-manager.deploys", "correct-environment-name");
        public static final Var const__6 = RT.var("clojure.core", "promise");
        public static final Keyword const__7 = RT.keyword(null, "id");
        public static final Keyword const__8 = RT.keyword(null, "name");
        public static final Keyword const__9 = RT.keyword(null, "corrected-name");
        public static final Keyword const__10 = RT.keyword(null, "type");
        public static final Keyword const__11 = RT.keyword(null, "status");
        public static final Keyword const__12 = RT.keyword(null, "new");
        public static final Keyword const__13 = RT.keyword(null, "queued-at");
        public static final Keyword const__14 = RT.keyword(null, "done");
        public static final Keyword const__15 = RT.keyword(null, "synced");
        public static final Keyword const__16 = RT.keyword(null, "synced-clients");
        public static final Keyword const__17 = RT.keyword(null, "errors");

        public static Object invokeStatic(Object type, Object name) {
            // promise is called twice, so :done and :synced are separate promises delivered
            // independently; sharing one would let delivering one state release the waiters on the
            // other.
            IFn promise = (IFn) const__6.getRawRoot();
            // next-id runs before validation, so a deploy that fails the schema still uses up an
            // id: ids stay unique but may skip numbers. correct-environment-name casts name to
            // String and replaces each non-word character, so "feature/x-1" becomes "feature_x_1",
            // and a non-string name throws ClassCastException before the schema runs. :queued-at
            // is the current time in the default zone. The empty :synced-clients set and :errors
            // vector are what update-deploy-sync-status and the error helpers later grow.
            Object deploy = RT.mapUniqueKeys(
                    const__7, ((IFn) const__4.getRawRoot()).invoke(),
                    const__8, name,
                    const__9, ((IFn) const__5.getRawRoot()).invoke(name),
                    const__10, type,
                    const__11, const__12,
                    const__13, new DateTime(),
                    const__14, promise.invoke(),
                    const__15, promise.invoke(),
                    const__16, PersistentHashSet.EMPTY,
                    const__17, PersistentVector.EMPTY);
            // schema.core/validate returns the map itself when it conforms and throws otherwise,
            // so callers either get a value matching DeploySchema or an exception.
            return ((IFn) const__2.getRawRoot()).invoke(const__3.getRawRoot(), deploy);
        }

        @Override
        public Object invoke(Object type, Object name) {
            return invokeStatic(type, name);
        }
    }
}
