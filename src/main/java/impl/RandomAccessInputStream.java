/*
 * Gives random access over either a RandomAccessFile, to which every call delegates, or a plain
 * InputStream cached in memory as 1024-byte blocks. In stream mode, both read methods call
 * readUntil to pull whole blocks until the cached length covers the request, then copy from the
 * block holding pointer. seek only moves pointer, so cached data can be reread.
 */
package impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/** 
 * Provides a simple random access interface over a stream or file.
 * Provides a layer of in-memory caching on top of a plain stream.
 */
public final class RandomAccessInputStream extends InputStream {
	
	/**
	 * BLOCK_SHIFT must match BLOCK_SIZE = 2^10: position p lives in block p >> 10 at index p &
	 * 1023, so 2050 is block 2, index 2.
	 */
	private static final int BLOCK_SIZE = 1 << 10;
	private static final int BLOCK_MASK = BLOCK_SIZE - 1;
	private static final int BLOCK_SHIFT = 10;
	
	private InputStream src;
	private RandomAccessFile ras;
	private long pointer = 0;
	private List<byte[]> data = new ArrayList<byte[]>();
	private long length = 0;
	/**
	 * Once set, readUntil stops reading src and reports length as the end.
	 */
	private boolean foundEOS = false;

	public RandomAccessInputStream(InputStream src) {
		this.src = src;
	}
	
	public RandomAccessInputStream(RandomAccessFile ras) {
		this.ras = ras;
	}

	public long getOffset() throws IOException{
		if(ras != null) return ras.getFilePointer();
		return pointer;
	}

	public int read() throws IOException {
		if(ras != null) return ras.read();
		long target = pointer + 1;
		if (readUntil(target) >= target) {
			return data.get((int) (pointer >> BLOCK_SHIFT))[(int) (pointer++ & BLOCK_MASK)] & 255;
		}
		return -1;
	}

	public int read(byte[] buffer, int offset, int len) throws IOException {
		if (buffer == null) {
			throw new NullPointerException();
		} else if(ras != null){
			return ras.read(buffer, offset, len);
		} else if (offset < 0 || len < 0 || offset + len > buffer.length) {
			throw new IndexOutOfBoundsException();
		} else if (len == 0) {
			return 0;
		} else if (readUntil(pointer + len) <= pointer) {
			return -1;
		} else {
			byte[] block = data.get((int) (pointer >> BLOCK_SHIFT));
			// Copies no further than the end of the current block or of the cached data, so one
			// call may return fewer than len bytes; pointer 1000 with len 100 gives 24.
			int count = (int) Math.min(Math.min(len, BLOCK_SIZE - (pointer & BLOCK_MASK)), length - pointer);
			System.arraycopy(block, (int) (pointer & BLOCK_MASK), buffer, offset, count);
			pointer += count;
			return count;
		} 
	}
	
	/**
	 * Read up until the given position and return that position, or the length actually read
	 * if an EOS was encountered before the supplied point.
	 */
	private long readUntil(long position) throws IOException {
		if (position < length) return position;
		if (foundEOS) return length;
		int lastBlock = (int) (position >> BLOCK_SHIFT);
		// Until end of stream, every block is filled completely, so length is a multiple of
		// BLOCK_SIZE and length >> BLOCK_SHIFT is the index of the next block to append.
		for (int blockIndex = (int) (length >> BLOCK_SHIFT); blockIndex <= lastBlock; blockIndex++) {
			byte[] block = new byte[BLOCK_SIZE];
			data.add(block);
			int offset = 0;
			int remaining = BLOCK_SIZE;
			while (remaining > 0) {
				int n = src.read(block, offset, remaining);
				if (n == -1) {
					foundEOS = true;
					return length;
				}
				offset += n;
				remaining -= n;
				length += n;
			} 
		}
		return length;
	}
	
	public void seek(long pointer) throws IOException {
		if(ras != null) ras.seek(pointer);
		else if (pointer < 0) {
			this.pointer = 0;
		} else {
			this.pointer = pointer;
		}
	}
	
	public void close() throws IOException{
		if(ras != null) ras.close();
		else{
			data.clear();
			src.close();
		}
	}
}
