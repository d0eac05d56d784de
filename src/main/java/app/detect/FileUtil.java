package app.detect;

import app.text.Callback;
import app.messages.MessageFormatter;
import app.calendar.labels.IoUtils;
import app.calendar.labels.StringUtils;
import app.runtime.AndroidAppRuntime;
import common.text.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * Path helpers, CRC32 checksums and byte-order-mark detection.
 */
public final class FileUtil {

    public static final String[] signatureNames;
    public static String tempDir;
    /**
     * Topmost parent of tempDir; filled lazily by initRootDir().
     */
    public static String rootDir;
    public static ThreadLocal<CRC32> crcHolder;

    static {
        // Encoded strings used by this class
        final String[] names = new String[54];
        decodeChars(toXorChars(""));
        names[0] = decodeChars(toXorChars(""));
        names[1] = decodeChars(toXorChars(""));
        names[2] = decodeChars(toXorChars(""));
        names[3] = decodeChars(toXorChars(""));
        names[4] = decodeChars(toXorChars(""));
        names[5] = decodeChars(toXorChars(""));
        names[6] = decodeChars(toXorChars(""));
        names[7] = decodeChars(toXorChars(""));
        names[8] = decodeChars(toXorChars(""));
        names[9] = decodeChars(toXorChars(""));
        names[10] = decodeChars(toXorChars(""));
        names[11] = decodeChars(toXorChars(""));
        names[12] = decodeChars(toXorChars(""));
        names[13] = decodeChars(toXorChars(""));
        names[14] = decodeChars(toXorChars(""));
        names[15] = decodeChars(toXorChars(""));
        names[16] = decodeChars(toXorChars(""));
        names[17] = decodeChars(toXorChars(""));
        names[18] = decodeChars(toXorChars(""));
        names[19] = decodeChars(toXorChars(""));
        names[20] = decodeChars(toXorChars(""));
        names[21] = decodeChars(toXorChars(""));
        names[22] = decodeChars(toXorChars(""));
        names[23] = decodeChars(toXorChars(""));
        names[24] = decodeChars(toXorChars(""));
        names[25] = decodeChars(toXorChars(""));
        names[26] = decodeChars(toXorChars(""));
        names[27] = decodeChars(toXorChars(""));
        names[28] = decodeChars(toXorChars(""));
        names[29] = decodeChars(toXorChars(""));
        names[30] = decodeChars(toXorChars(""));
        names[31] = decodeChars(toXorChars(""));
        names[32] = decodeChars(toXorChars(""));
        names[33] = decodeChars(toXorChars(""));
        names[34] = decodeChars(toXorChars(""));
        names[35] = decodeChars(toXorChars(""));
        names[36] = decodeChars(toXorChars(""));
        names[37] = decodeChars(toXorChars(""));
        names[38] = decodeChars(toXorChars(""));
        names[39] = decodeChars(toXorChars(""));
        names[40] = decodeChars(toXorChars(""));
        names[41] = decodeChars(toXorChars(""));
        names[42] = decodeChars(toXorChars(""));
        names[43] = decodeChars(toXorChars(""));
        names[44] = decodeChars(toXorChars(""));
        names[45] = decodeChars(toXorChars(""));
        names[46] = decodeChars(toXorChars(""));
        names[47] = decodeChars(toXorChars(""));
        names[48] = decodeChars(toXorChars(""));
        names[49] = decodeChars(toXorChars(""));
        names[50] = decodeChars(toXorChars(""));
        names[51] = decodeChars(toXorChars(""));
        names[52] = decodeChars(toXorChars(""));
        names[53] = decodeChars(toXorChars(""));
        signatureNames = names;

        File path = AndroidAppRuntime.instance.getResultDir();
        tempDir = path != null ? path.getPath() : "";

        rootDir = null;
        crcHolder = null;
    }

    public static final String normalizeSeparators(String file) {
        return file != null ? StringUtils.replace(StringUtils.replace(file, "", File.separator), "", File.separator) : "";
    }

    public static File resolveFile(String filePath) {

        String path = FileUtil.normalizeSeparators(filePath);

        File resolved = new File(path);

        if (!resolved.isAbsolute()) {
            // A bare drive such as "C:" gets a trailing separator
            if (!path.equals("") && path.lastIndexOf(':') == (path.length() - 1)) {
                path += File.separator;
                resolved = new File(path);
            } else if (path.indexOf(File.separator) == 0 && path.indexOf(File.separator, 1) != 1) {
                // A path starting with a single separator is resolved against the root directory
                if (rootDir == null)
                    FileUtil.initRootDir();

                resolved = new File(FileUtil.rootDir, path);
            } else {
                // Any other relative path is resolved against the temp directory
                resolved = new File(FileUtil.getTempDir(), path);
            }
        }

        return resolved;
    }

    /**
     * Return the CRC32 value of the specified byte array.
     *
     * @param bytes Bytes to calculate CRC of
     * @return the CRC32 value (32-bit unsigned integer, as a long), or 0 for null or empty input
     */
    public static long crc32(byte[] bytes) {

        if (bytes != null && bytes.length != 0) {
            // Lazy init
            if (crcHolder == null) {
                crcHolder = new CrcHolder();
            }

            // Get it
            final CRC32 crc = crcHolder.get();

            crc.reset();
            crc.update(bytes);
            return crc.getValue();
        } else {
            return 0l;
        }
    }

    /**
     * Creates an empty file in the given directory using the given prefix and suffix.
     * If File.createTempFile fails, a file named prefix + current time + suffix is created instead,
     * resolved with resolveFile when no directory is given.
     *
     * @param prefix    The prefix string to be used in generating the file's name
     * @param suffix    The suffix string to be used in generating the file's name
     * @param directory The directory to create the file in, or null
     * @return An abstract pathname denoting a newly-created empty file
     */
    public static final File createTempFile(String prefix, String suffix, File directory) {
        try {
            File newFile;

            try {
                newFile = java.io.File.createTempFile(prefix, suffix, directory);
            }
            catch (Exception e) {
                // Create a unique temp. file name in the specified directory
                String newFileName = StringDecoder.newBuilder(prefix).append(System.currentTimeMillis()).append(suffix).toString();

                // Convert to File object
                if (directory == null)
                    newFile = FileUtil.resolveFile(newFileName);
                else
                    // Convert to absolute path in the specified directory
                    newFile = new File(directory, newFileName);

                // Create the temp file
                newFile.createNewFile();

            }

            return newFile;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final synchronized String getTempDir() {
        return FileUtil.tempDir;
    }

    /**
     * Appends a separator to the trimmed path unless it already ends with one.
     *
     * @param path path
     * @return the path ending with a separator, or "" for a blank path
     */
    public static final String withTrailingSeparator(String path) {
        String trimmed = path.trim();

        if (trimmed.equals(""))
            return "";


        final int lastIndex = trimmed.length() - 1;

        switch (trimmed.charAt(lastIndex)) {
            case '/':
            case '\\':
                return trimmed;

            default:
                return StringDecoder.newBuilder(trimmed).append(File.separator).toString();
        }
    }

    /**
     * Returns the parts of a path selected by partFlags:
     * 1 = drive or UNC share, 2 = directory, 4 = name, 8 = extension.
     * Paths longer than 260 characters give "".
     */
    public static final String getPathPart(final String path, final int partFlags) {

        String remaining = normalizeSeparators(path);
        StringBuffer result = new StringBuffer("");

        if (remaining.length() > 260)
            return "";
        else {
            // Extract the UNC host and share ('//host/share')
            if (remaining.startsWith(File.separator + File.separator)) {
                int secondSlashPosition = remaining.indexOf(File.separator, 2);
                if (secondSlashPosition != -1) {
                    int thirdSlashPosition = remaining.indexOf(File.separator, secondSlashPosition + 1);
                    if (thirdSlashPosition != -1) {
                        if ((partFlags & 1) == 1)
                            result.append(remaining.substring(0, thirdSlashPosition));
                        remaining = remaining.substring(thirdSlashPosition, remaining.length());
                    } else {
                        if ((partFlags & 1) == 1)
                            result.append(remaining.substring(0, remaining.length()));
                        remaining = "";
                    }
                }

                // Extract the drive letter (if specified) ('c:\')
            } else if ((remaining.length() > 1) && (remaining.charAt(1) == ':')) {
                if ((partFlags & 1) == 1) {
                    result.append(remaining.substring(0, 2));
                }
                remaining = remaining.substring(2, remaining.length());
            }

            // Extract the path
            if (remaining.lastIndexOf(File.separator) != -1) {
                int pathDelimPos = remaining.lastIndexOf(File.separator);
                if ((partFlags & 2) == 2)
                    result.append(remaining.substring(0, pathDelimPos + 1));
                remaining = remaining.substring(pathDelimPos + 1, remaining.length());
            }

            // Extract the extension
            int extDelimPos = remaining.lastIndexOf('.');
            if (extDelimPos != -1) {
                // Extract the name (if desired)
                if ((partFlags & 4) == 4)
                    result.append(remaining.substring(0, extDelimPos));
                final String ext = remaining.substring(extDelimPos, remaining.length());

                // Extract the ext (if desired)
                if ((partFlags & 8) == 8)
                    result.append(ext);
            } else
                // No extension: the whole remainder is the name
                if ((partFlags & 4) == 4)
                    result.append(remaining.substring(extDelimPos + 1, remaining.length()));
        }

        return result.toString();
    }

    public static String decodeChars(char[] decodedChars) {
        for (int i = 0; decodedChars.length > i; i++)
            switch (i % 5) {
                case 0:
                    decodedChars[i] ^= 'f';
                    break;

                case 1:
                    decodedChars[i] ^= 18;
                    break;

                case 2:
                    decodedChars[i] ^= ' ';
                    break;

                case 3:
                    decodedChars[i] ^= 3;
                    break;

                default:
                    decodedChars[i] ^= 52;
                    break;
            }

        return StringDecoder.decode(decodedChars);
    }

    public static byte[] readBytes(String fileName, Callback<FileType> fileType) {
        try {
            final InputStream inputStream = IoUtils.openStream(fileName, fileType);
            try {
                if (inputStream != null)
                    return IoUtils.readBytes(inputStream);
                else
                    return new byte[0];
            } catch (final Exception ex) {
                // readBytes may throw IOException without declaring it
                if (ex instanceof IOException)
                    throw new FormatException(MessageFormatter.format(signatureNames[40], fileName), ex.getMessage());
                throw ex;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the file type whose signature starts the given bytes, or null if none matches.
     *
     * @param fileAsBytes the bytes to match against the available
     *                    signatures
     * @return the detected FileType
     */
    public static final FileType detectType(byte[] fileAsBytes) {

        // Check the file type
        if (FileType.UTF32_BOM.matches(fileAsBytes) || FileType.UTF32_ALT_BOM.matches(fileAsBytes))
            return FileType.UTF32_BOM.matches(fileAsBytes) ? FileType.UTF32_BOM : FileType.UTF32_ALT_BOM;
        else if (FileType.UTF16_LE_BOM.matches(fileAsBytes))
            return FileType.UTF16_LE_BOM;
        else if (FileType.UTF16_BOM.matches(fileAsBytes))
            return FileType.UTF16_BOM;
        else
            if (FileType.UTF8_BOM.matches(fileAsBytes))
                return FileType.UTF8_BOM;
            else
                return null;
    }

    /**
     * Removes one trailing separator from the trimmed path.
     *
     * @param path path
     * @return the path without a trailing separator, or "" for a blank path
     */
    public static final String withoutTrailingSeparator(String path) {
        String trimmed = path.trim();

        if (trimmed.equals(""))
            return "";

        final int lastIndex = trimmed.length() - 1;

        switch (trimmed.charAt(lastIndex)) {
            case '/':
            case '\\':
                return trimmed.substring(0, lastIndex);

            default:
                return trimmed;
        }
    }

    /**
     * Sets rootDir to the topmost parent of the temp directory.
     */
    public static final synchronized void initRootDir() {

        File dir = FileUtil.resolveFile(FileUtil.getTempDir());

        File parent;
        while (true) {
            parent = dir.getParentFile();

            if (parent == null) {
                break;
            }

            dir = parent;
        }

        // Reassign the root dir
        final String parentPath = dir.getPath();

        if (parentPath.endsWith(signatureNames[3]))
            FileUtil.rootDir = parentPath.substring(0, parentPath.lastIndexOf("") + 1);
        else
            FileUtil.rootDir = parentPath;
    }

    /**
     * Returns the characters of the given string for decodeChars;
     * a string shorter than two characters has its first character masked.
     *
     * @param charArray the string to split
     * @return the characters of the string
     */
    public static char[] toXorChars(String charArray) {
        char[] charFormat = charArray.toCharArray();

        if (charFormat.length == 1)
            charFormat[0] ^= 52;

        return charFormat;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
