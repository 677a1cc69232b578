/*
 * Defines replace-link!, which makes a symbolic link point at a target by creating a temporary
 * link beside it and renaming it into place. Readers of the link therefore see the old or the new
 * target, never a missing link. It returns false without touching anything when the link already
 * points there. Invoking the outer function binds the Var and returns it.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * (s/defn replace-link! [link target]): Points the symbolic link at link to target in one step (a
 * new link renamed over it); false when it already does.
 */
public final class versioned_sync$fn__43585 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "replace-link!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([link target])"),
            RT.keyword(null, "doc"), "Points the symbolic link at link to target in one step (a new link renamed over it); false when it already does.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class replace_link_BANG_ extends AFunction {
        public static Object invokeStatic(Object link, Object target) throws Exception {
            // Both paths are made absolute so they can be compared with the link's stored target.
            // A link holding a relative target never equals t, so it is rewritten as an absolute
            // link.
            Path l = Paths.get(link.toString()).toAbsolutePath();
            Path t = Paths.get(target.toString()).toAbsolutePath();
            if (Files.isSymbolicLink(l) && Files.readSymbolicLink(l).equals(t)) {
                return Boolean.FALSE;
            }
            // Creating the parent lets the first call for a new link path succeed.
            Files.createDirectories(l.getParent());
            // The temporary name sits in the same directory, so the move is a rename within one
            // file store, which ATOMIC_MOVE needs. For example, /a/current uses
            // /a/.current.link.tmp.
            Path tmp = l.resolveSibling("." + l.getFileName() + ".link.tmp");
            // A leftover temporary link from an interrupted earlier call would make
            // createSymbolicLink throw FileAlreadyExistsException.
            Files.deleteIfExists(tmp);
            Files.createSymbolicLink(tmp, t);
            Files.move(tmp, l, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            return Boolean.TRUE;
        }

        @Override
        public Object invoke(Object link, Object target) {
            try {
                return invokeStatic(link, target);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(meta);
        const__0.bindRoot(new replace_link_BANG_());
        return const__0;
    }
}
