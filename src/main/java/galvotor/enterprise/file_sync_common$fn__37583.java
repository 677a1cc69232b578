package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import org.eclipse.jgit.lib.PersonIdent;

/**
 * (s/defn identity->person-ident :- PersonIdent [identity :- Identity]): the JGit
 * author/committer of a commit from an Identity.
 */
public final class file_sync_common$fn__37583 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "identity->person-ident");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([identity])"),
            RT.keyword(null, "doc"), "The JGit PersonIdent of an Identity map {:name :email}.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Keyword const__2 = RT.keyword(null, "name");
    public static final Keyword const__3 = RT.keyword(null, "email");

    /** Builds the PersonIdent. */
    public static final class identity__GT_person_ident extends AFunction {
        public static Object invokeStatic(Object identity) {
            // Both fields are cast to String, so a non-String value throws ClassCastException.
            // This PersonIdent constructor stamps the ident with the current time, not any time
            // from the identity map.
            return new PersonIdent((String) RT.get(identity, const__2), (String) RT.get(identity, const__3));
        }

        @Override
        public Object invoke(Object identity) {
            return invokeStatic(identity);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new identity__GT_person_ident());
        return const__0;
    }
}
