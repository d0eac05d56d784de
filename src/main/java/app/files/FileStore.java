package app.files;

import app.messages.MessageFormatter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Files that parts of the runtime hand each other by path: one part writes the file, the other
 * waits for it, opens and locks it, then consumes it (reads its text once and removes it).
 */
public final class FileStore {

	/** Messages of the store's errors: %1 is the file. */
	public static final String[] messages = { "File %1 does not exist", "File %1 cannot be locked" };

	private static final Map<String, FileHandle> OPEN = new ConcurrentHashMap<>();

	private FileStore() {
	}

	public static boolean exists(String path) {
		return new File(path).isFile();
	}

	/** Opens the file, made empty first when it is missing and create is set; it stays open until consumed or reset. */
	public static FileHandle open(String path, boolean create) {
		File file = new File(path);
		if (!create && !file.isFile()) {
			throw new FileException(MessageFormatter.format(messages[0], path), "");
		}
		try {
			FileHandle handle = new FileHandle(file);
			FileHandle previous = OPEN.put(path, handle);
			if (previous != null) {
				previous.close();
			}
			return handle;
		} catch (IOException e) {
			throw new FileException(MessageFormatter.format(messages[0], path), e.getMessage());
		}
	}

	/** Reads the file's text (UTF-8), then closes it and removes it. */
	public static String consume(String path) {
		try {
			String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
			reset(path);
			return text;
		} catch (IOException e) {
			throw new FileException(MessageFormatter.format(messages[0], path), e.getMessage());
		}
	}

	/** Closes the file if open and removes it. */
	public static void reset(String path) {
		FileHandle handle = OPEN.remove(path);
		try {
			if (handle != null) {
				handle.close();
			}
		} catch (IOException e) {
			throw new FileException(MessageFormatter.format(messages[1], path), e.getMessage());
		}
		new File(path).delete();
	}
}
