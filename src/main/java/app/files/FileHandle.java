package app.files;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

/** An open file of the FileStore, which its owner locks before taking its content. */
public class FileHandle {

	private final RandomAccessFile file;
	private FileLock lock;

	FileHandle(File path) throws IOException {
		this.file = new RandomAccessFile(path, "rw");
	}

	/**
	 * Locks the file for this process, trying again until the delay (in milliseconds) is over:
	 * false when another holder keeps it locked that long.
	 */
	public boolean lock(int delay) throws IOException {
		long end = System.currentTimeMillis() + delay;
		do {
			lock = file.getChannel().tryLock();
			if (lock != null) {
				return true;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		} while (System.currentTimeMillis() < end);
		return false;
	}

	/** Releases the lock and closes the file. */
	public void close() throws IOException {
		file.close();
	}
}
