/*
 * Declares one no-argument method whose result is typed only as Object, so callers must cast it.
 */
package useful.io;

public interface PushbackFactory { public Object pushback_reader(); }
