/*
 * Serialises r10k options to JSON, writes them to a file after creating its parent directories,
 * and returns the path it was given.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes the r10k config r10k-opts to path (JSON, which YAML readers take as flow style) and returns path.
 */
public final class config$write_r10k_config extends AFunction {
    public static final Var writeStr = RT.var("clojure.data.json", "write-str");
    public static final Keyword escapeSlash = RT.keyword(null, "escape-slash");

    public static Object invokeStatic(Object path, Object r10k_opts) {
        File file = new File((String) path);
        // Taking the absolute file first gives even a bare relative name a parent directory. The
        // result of mkdirs is not checked, so a failure to create the directory shows up in the
        // write instead.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try {
            // Setting :escape-slash to false keeps "/" in paths unescaped. Files.write with no
            // options creates the file or truncates an existing one, and the content ends with a
            // newline.
            Files.write(file.toPath(), (((IFn) writeStr.getRawRoot()).invoke(r10k_opts, escapeSlash, Boolean.FALSE) + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            // IOException is checked, so it is rethrown wrapped in an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
        return path;
    }

    @Override
    public Object invoke(Object path, Object r10k_opts) {
        return invokeStatic(path, r10k_opts);
    }
}
