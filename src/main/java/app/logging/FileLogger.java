package app.logging;

import android.util.Log;

import app.calendar.labels.DeviceHelper;
import app.calendar.labels.IoUtils;
import app.detect.FileUtil;
import app.runtime.AndroidAppRuntime;
import app.tasks.BackgroundQueue;

import common.text.StringDecoder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Gestion des <i>logs</i> de l'application.
 */
public class FileLogger {
	public final static String[] fileOptions = {unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble(""))};

    public static char[] scramble(String input) {
        char[] output = input.toCharArray();
        if (output.length == 1) {
            output[0] ^= 66;
        }

        return output;
    }

    public static String unscramble(char[] input) {
        for(int i = 0; input.length > i; ++i) {
            char c = input[i];
            int key;
            switch(i % 5) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 55;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 107;
                    break;
                default:
                    key = 66;
            }

            input[i] = (char)(c ^ key);
        }

        return StringDecoder.decode(input);
    }

    
	public static String currentPath = null;
	public static RandomAccessFile writer = null;
	public static boolean enabled = true;
	public static boolean toFile = false;
	public static boolean disabled = false;
	static {
		AndroidAppRuntime.instance.addListener(new LogCleanup());
	}
	/**
	 * Enregistre un message dans le journal et, si l'écriture fichier est active, dans le fichier de log.
	 *
	 * @param inLogMessage : Message à enregistrer dans le journal
	 */
	public static synchronized void logMessage(String inLogMessage) {
		if(disabled) {
			return;
		}
		try {
			if (enabled) {
				if (BackgroundQueue.isIdle()) {
					DeviceHelper.logAtLevel(inLogMessage, Log.INFO);
				}
				else {
					BackgroundQueue.post(new LogWriteTask(inLogMessage));
				}
			}
			if (toFile) {
				writeLine(inLogMessage);
			}
		}
		catch (ArrayIndexOutOfBoundsException ignored) {
		}
		catch (NullPointerException ignored) {
		}
	}

	/**
	 * Stoppe l'utilisation du fichier de log et ferme les identifiants ouverts.
	 */
	public static synchronized void close() {
		toFile = false;
		enabled = true;
		if (writer == null) {
			return;
		}
		try {
			writer.close();
		}
		catch (IOException ignored) {
		}
		writer = null;
		currentPath = null;
	}

	/**
	 * Ouvre le fichier demandé pour une écriture.
	 */
	public static boolean openLogFile(String filePath, boolean truncate) {
		if (writer != null && currentPath.equals(filePath)) {
			return true;
		}
		final File file = FileUtil.resolveFile(filePath);
		if (file.exists()) {
			if (!file.isFile()) {
				return false;
			}
			if (truncate) {
				BufferedWriter out = null;
				try {
					// Create writer with append==false (the default) in order
					// to truncate the previous content
					out = new BufferedWriter(new FileWriter(file));
					// To be sure, we explicitly write the empty string
					out.write("");
					}
				catch (IOException e) {
				}
				finally {
					if (out != null) {
						try {
							out.close();
						}
						catch (IOException ignored) {
						}
					}
				}
			}
		}
		else if (file.getParentFile().exists()) {
			try {
				if (!file.createNewFile()) {
					return false;
				}
			}
			catch (IOException e) {
				return false;
			}
		}
		try {
			RandomAccessFile previous = writer;
			writer = new RandomAccessFile(file, fileOptions[0]);
			IoUtils.closeQuietly(previous);
			writer.seek(writer.length());
			currentPath = file.getPath();
			return true;
		}
		catch (Exception e) {
			return false;
		}
	}

	/**
	 * Ecrit une ligne de texte dans le fichier.
	 *
	 * @param s texte à écrire
	 */
	public static void writeLine(String s) {
		openLogFile(currentPath, false);
		if (writer != null) {
			try {
				writer.writeBytes(s + System.getProperty(fileOptions[3]));
			}
			catch (IOException e) {
			}
		}
	}
}
