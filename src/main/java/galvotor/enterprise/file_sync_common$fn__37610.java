package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * (s/defn format-commit :- Commit [commit :- RevCommit]): the Commit map (id, human-readable
 * date, message, author identity) of a JGit commit.
 */
public final class file_sync_common$fn__37610 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "format-commit");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([commit])"),
            RT.keyword(null, "doc"), "The Commit map of a JGit RevCommit: its id, date, full message and author.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Keyword const__2 = RT.keyword(null, "commit");
    public static final Keyword const__3 = RT.keyword(null, "date");
    public static final Keyword const__4 = RT.keyword(null, "message");
    public static final Keyword const__5 = RT.keyword(null, "identity");
    public static final Keyword const__6 = RT.keyword(null, "name");
    public static final Keyword const__7 = RT.keyword(null, "email");
    public static final Var const__8 = RT.var("galvotor.enterprise.file-sync-common", "jgit-time->human-readable");

    /** Reads the commit's fields. */
    public static final class format_commit extends AFunction {
        public static Object invokeStatic(Object commit) {
            // Only a RevCommit is accepted; any other value throws ClassCastException.
            RevCommit c = (RevCommit) commit;
            PersonIdent author = c.getAuthorIdent();
            // :commit is the full object id from getName, not an abbreviation. getCommitTime is
            // the committer's time in seconds since the epoch. :identity, however, is the author,
            // so the date and the identity can come from different people.
            return RT.mapUniqueKeys(
                    const__2, c.getName(),
                    const__3, ((IFn) const__8.getRawRoot()).invoke(c.getCommitTime()),
                    const__4, c.getFullMessage(),
                    const__5, RT.mapUniqueKeys(const__6, author.getName(), const__7, author.getEmailAddress()));
        }

        @Override
        public Object invoke(Object commit) {
            return invokeStatic(commit);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new format_commit());
        return const__0;
    }
}
