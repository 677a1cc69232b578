package galvotor.host_action_collector;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/**
 * The top-level (s/defn set-aside! [path]) form: binds its var to the function below.
 */
public final class storage$fn__73548 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.host-action-collector.storage", "set-aside!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "path"))})),
            RT.keyword(null, "doc"), "Renames the spooled file at path to NAME.failed, so that sweeps no longer send it but it is kept for a reader; returns the new path.");

    /**
     * Renames the spooled file at path to NAME.failed, so that sweeps no longer send it but it is
     * kept for a reader; returns the new path.
     */
    public static final class set_aside_BANG_ extends AFunction {
        public static Object invokeStatic(Object path) throws Exception {
            // path must be a java.nio.file.Path. A string or File fails this cast.
            Path file = (Path) path;
            // resolveSibling keeps the directory, so a/x.json becomes a/x.json.failed. With no
            // copy options, the move fails if that target already exists. The returned value is
            // the new path.
            return Files.move(file, file.resolveSibling(file.getFileName() + ".failed"), new CopyOption[0]);
        }

        @Override
        public Object invoke(Object path) {
            try {
                return invokeStatic(path);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new set_aside_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
