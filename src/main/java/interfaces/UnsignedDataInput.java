package interfaces;

import clojure.lang.BigInt;

import java.io.DataInput;
import java.io.IOException;

/**
 * Data input that also reads unsigned 32- and 64-bit values and tells how many bytes it has read.
 */
public interface UnsignedDataInput extends DataInput {
	/**
	 * A long, since unsigned 32-bit values reach 2^32−1.
	 */
	long readUnsignedInt() throws IOException;

	/**
	 * A BigInt, since 2^64−1 exceeds long.
	 */
	BigInt readUnsignedLong() throws IOException;

	long size();
}
