package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * Fsyncs the parent directory of path so a rename or unlink there survives a crash; where a
 * directory can't be opened as a channel it only logs.
 */
public final class filesystem_storage$force_parent_dir_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__1 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__2 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__3 = RT.keyword(null, "debug");

    public static Object invokeStatic(Object path) {
        Path parent = (path instanceof Path ? (Path) path : Paths.get(path.toString())).toAbsolutePath().getParent();
        try (FileChannel dir = FileChannel.open(parent, StandardOpenOption.READ)) {
            dir.force(true);
        } catch (IOException | UnsupportedOperationException e) {
            Object logger = ((IFn) const__0.getRawRoot()).invoke(const__1.get(), "galvotor.puppetserver.ca.filesystem-storage");
            ((IFn) const__2.getRawRoot()).invoke(logger, const__3, e, "Could not fsync the directory " + parent);
        }
        return null;
    }

    @Override
    public Object invoke(Object path) {
        return invokeStatic(path);
    }
}
