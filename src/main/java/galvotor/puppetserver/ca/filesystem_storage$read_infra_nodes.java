/*
 * Loads the whole file with Files.readAllLines, which decodes UTF-8, and keeps each non-blank
 * line, trimmed of surrounding whitespace, as one certname.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import clojure.lang.Util;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The infrastructure certnames in file order, blank lines dropped; [] when the file is absent.
 * Callers hold the infra read lock.
 */
public final class filesystem_storage$read_infra_nodes extends AFunction {
    public static Object invokeStatic(Object infra_nodes_path) throws Exception {
        ITransientCollection certnames = PersistentVector.EMPTY.asTransient();
        Path path = Paths.get(infra_nodes_path.toString());
        // A file that exists but can't be read throws an IOException through sneakyThrow rather
        // than giving [].
        if (!Files.exists(path)) {
            return certnames.persistent();
        }
        for (String line : Files.readAllLines(path)) {
            // isBlank drops whitespace-only lines. Duplicates are kept, and a '#' line is kept as
            // a certname because no comment syntax is recognized.
            if (!line.isBlank()) {
                certnames = certnames.conj(line.trim());
            }
        }
        return certnames.persistent();
    }

    @Override
    public Object invoke(Object infra_nodes_path) {
        try {
            return invokeStatic(infra_nodes_path);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
