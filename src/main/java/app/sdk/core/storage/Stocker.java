package app.sdk.core.storage;

import app.detect.FileUtil;

import fr.pcsoft.wdjava.core.WDObjet;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Values kept in a text file of sections: a "[section]" line, then "key=value" lines. The file
 * path is resolved as the runtime's other files are (FileUtil.resolveFile).
 */
public final class Stocker {

	private Stocker() {
	}

	/** The value of the key in the section of the file, or the default when the file, section or key is absent. */
	public static synchronized String read(String section, String key, String defaut, String file) {
		List<String> lines = lines(FileUtil.resolveFile(file));
		int i = find(lines, section, key);
		return i >= 0 ? lines.get(i).substring(key.length() + 1) : defaut;
	}

	/** Writes the value under the key in the section of the file, making the file and the section when absent. */
	public static synchronized void write(String section, WDObjet key, WDObjet value, String file) {
		File target = FileUtil.resolveFile(file);
		List<String> lines = lines(target);
		String entry = key.getString() + "=" + value.getString();
		int i = find(lines, section, key.getString());
		if (i >= 0) {
			lines.set(i, entry);
		} else {
			int start = lines.indexOf("[" + section + "]");
			if (start < 0) {
				lines.add("[" + section + "]");
				lines.add(entry);
			} else {
				int end = start + 1;
				while (end < lines.size() && !lines.get(end).startsWith("[")) {
					end++;
				}
				lines.add(end, entry);
			}
		}
		try {
			File dir = target.getAbsoluteFile().getParentFile();
			if (dir != null) {
				dir.mkdirs();
			}
			Files.write(target.toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/** The index of the key's line in the section, or -1. */
	private static int find(List<String> lines, String section, String key) {
		int i = lines.indexOf("[" + section + "]");
		if (i < 0) {
			return -1;
		}
		for (i++; i < lines.size() && !lines.get(i).startsWith("["); i++) {
			if (lines.get(i).startsWith(key + "=")) {
				return i;
			}
		}
		return -1;
	}

	private static List<String> lines(File file) {
		try {
			return file.exists() ? new ArrayList<>(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) : new ArrayList<>();
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
}
