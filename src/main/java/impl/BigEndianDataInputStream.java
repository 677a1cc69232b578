/*
 * Reads big-endian unsigned integers, widening four bytes into a long and eight bytes into a
 * Clojure BigInt, and reports as its size the bytes counted by the wrapped CountingInputStream.
 */
package impl;

import clojure.lang.BigInt;

import interfaces.UnsignedDataInput;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;

/**
 * An implementation of {@link UnsignedDataInput} that assumes a
 *  big endian memory layout.
 */
public class BigEndianDataInputStream extends DataInputStream implements UnsignedDataInput {

	private CountingInputStream counter;

	public BigEndianDataInputStream(CountingInputStream counter) {
		super(counter);
		this.counter = counter;
	}
	
	public final long readUnsignedInt() throws IOException {
		long b0 = read();
		long b1 = read();
		long b2 = read();
		long b3 = read();
		// read() gives -1 at end of stream, so the OR is negative when any byte is missing.
		if ((b0 | b1 | b2 | b3) < 0) {
			throw new EOFException();
		} else {
			return ((b0 << 24) + (b1 << 16) + (b2 << 8) + (b3 << 0));
		}
	}

	final byte[] scratch = new byte[9];

	public BigInt readUnsignedLong() throws IOException {
		// Filling slots 1..8 leaves slot 0 as the leading sign byte for the two's-complement
		// BigInteger constructor.
		readFully(scratch, 1, 8);
		// set the leading sign byte and convert to a BigInteger
		int i = 0;
		for(int j = 1; j < scratch.length; j++) { i|= scratch[j] == 255 ? 1 : 0;}
		scratch[0] = (byte) ((i != 0)? 1: 0);
		
		return BigInt.fromBigInteger(new BigInteger(scratch));
	}
	
	@Override
	public long size(){
		return this.counter.size();
	}
}
