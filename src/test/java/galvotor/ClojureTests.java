/*
 * Bridges clojure.test into JUnit 5 dynamic tests. It derives namespace names from test file
 * paths, requires each namespace, and turns each of its test vars into a DynamicTest grouped in
 * one DynamicContainer per namespace. Each test runs a single var through clojure.test with fresh
 * report counters and captured output, and fails with that output when the var had failures or
 * errors.
 */
package galvotor;

import clojure.java.api.Clojure;
import clojure.lang.IFn;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.DynamicContainer;
import org.junit.jupiter.api.DynamicNode;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * Runs every clojure.test namespace under src/test/clojure (files ending in _test.clj), one JUnit
 * test per deftest, with the namespace's fixtures.
 */
public class ClojureTests {
    private static final IFn REQUIRE = Clojure.var("clojure.core", "require");
    /**
     * Each call binds new counters and a new StringWriter, so results never carry over between
     * vars. It returns nil when fail plus error is zero, and otherwise the captured report text.
     */
    private static final IFn RUN_VAR = (IFn) Clojure.var("clojure.core", "load-string").invoke(
            "(require 'clojure.test) (fn [v] (let [out (java.io.StringWriter.)]"
            + " (binding [clojure.test/*test-out* out"
            + "           clojure.test/*report-counters* (ref clojure.test/*initial-report-counters*)]"
            + "   (clojure.test/test-vars [v])"
            + "   (let [{:keys [fail error]} @clojure.test/*report-counters*]"
            + "     (when (pos? (+ fail error)) (str out))))))");
    /**
     * Test vars are the interns whose metadata has :test, sorted by :line so they run and are
     * listed in source order.
     */
    private static final IFn TEST_VARS = (IFn) Clojure.var("clojure.core", "load-string").invoke(
            "(fn [ns] (->> (ns-interns ns) vals (filter (comp :test meta)) (sort-by (comp :line meta))))");

    @TestFactory
    Stream<DynamicNode> clojureTests() throws IOException {
        Path root = Paths.get("src/test/clojure");
        List<String> namespaces;
        try (Stream<Path> files = Files.walk(root)) {
            // Paths become namespace names by dropping .clj, turning slashes into dots and
            // underscores into hyphens, e.g. foo/bar_test.clj under the root gives foo.bar-test.
            namespaces = files.filter(p -> p.toString().endsWith("_test.clj"))
                    .map(p -> root.relativize(p).toString().replaceAll("\\.clj$", "")
                            .replace('/', '.').replace('_', '-'))
                    .sorted().collect(Collectors.toList());
        }
        return namespaces.stream().map(ns -> {
            Object sym = Clojure.read(ns);
            // The require runs only when JUnit consumes the stream, so namespaces load one at a
            // time during discovery.
            REQUIRE.invoke(sym);
            // vec turns the sorted seq into a java.util.List so it can be streamed. Each test is
            // named by the var's printed form.
            Stream<DynamicTest> tests = ((List<?>) Clojure.var("clojure.core", "vec").invoke(TEST_VARS.invoke(sym)))
                    .stream().map(v -> DynamicTest.dynamicTest(v.toString(), () -> {
                        Object failure = RUN_VAR.invoke(v);
                        if (failure != null) {
                            // The JUnit failure message is the clojure.test report text captured
                            // for this var.
                            fail((String) failure);
                        }
                    }));
            return DynamicContainer.dynamicContainer(ns, tests);
        });
    }
}
