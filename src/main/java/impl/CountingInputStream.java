package impl;

import java.io.IOException;
import java.io.InputStream;

/**
 * A simple InputStream that keeps a count of how many bytes have been read.
 */
public class CountingInputStream extends InputStream {
	/**
	 * Counts only bytes actually delivered; end-of-stream results and failed skips add nothing.
	 */
	private long count;
	private final InputStream delegate;

	public CountingInputStream(InputStream delegate) {
		this.delegate = delegate;
	}

	public final long skip(long n) throws IOException {
		long skipped = this.delegate.skip(n);
		this.count += skipped;
		return skipped;
	}

	public final long size() {
		return count;
	}

	public final String toString() {
		return this.delegate.toString() + ", " + count + " bytes read";
	}

	/**
	 * The inherited bulk read loops over this method, so bulk reads are counted too.
	 */
	public int read() throws IOException {
		int r = this.delegate.read();
		if (r > -1) count++;
		return r;
	}
}
