/*
 * Accepts exactly strings and java.io.File instances; nil, keywords and java.nio.file.Path values
 * yield false.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;

import java.io.File;

/**
 * The predicate of StringOrFile: #(or (string? %) (instance? File %)).
 */
public final class file_sync_common$fn__37337 extends AFunction {
    public static Object invokeStatic(Object p1) {
        return (p1 instanceof String || p1 instanceof File) ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object p1) {
        return invokeStatic(p1);
    }
}
