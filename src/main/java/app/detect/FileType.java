/*
 * Pairs a byte signature with a type name and keeps in maxSignatureLength the longest signature
 * length of all instances built. The five constants are byte-order marks whose names come from
 * toXorChars followed by decodeChars, which passes the masked characters to StringDecoder.decode.
 */
package app.detect;

/**
 * The object representing a file signature and the file type it is used for.
 */
public final class FileType extends ByteSignature {

    /**
     * The name of this type, as returned by toString().
     */
    public final String mimeType;

    /**
     * The longest signature among all file types.
     */
    public static int maxSignatureLength = 0;

    public static final FileType UTF8_BOM = new FileType(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, decodeChars(toXorChars("")));

    public static final FileType UTF16_LE_BOM = new FileType(new byte[]{(byte) 0xFF, (byte) 0xFE}, decodeChars(toXorChars("")));

    public static final FileType UTF16_BOM = new FileType(new byte[]
            {
                    (byte) 254, (byte) 255
            }, decodeChars(toXorChars("")));

    public static final FileType UTF32_BOM = new FileType(new byte[]{0, 0, (byte) 0xFE, (byte) 0xFF}, decodeChars(toXorChars("")));

    public static final FileType UTF32_ALT_BOM = new FileType(new byte[]{(byte) 0xFF, (byte) 0xFE, 0, 0}, decodeChars(toXorChars("")));

    public FileType(byte signature[], final String mimeType) {
        super(signature);
        // Each constant runs this during static initialization, after maxSignatureLength is set to
        // 0, so once the class is loaded the value is 4, the length of the UTF-32 marks.
        maxSignatureLength = Math.max(maxSignatureLength, signature.length);
        this.mimeType = mimeType;
    }

    public static String decodeChars(char[] chars) {
        // The array is changed in place, and the XOR key depends on position modulo 5: 127, 27,
        // space, 6, 'r', then repeating.
        for (int i = 0; chars.length > i; i++)
            switch (i % 5) {
                case 4:
                    chars[i] ^= 'r';
                    break;

                case 3:
                    chars[i] ^= 6;
                    break;

                case 2:
                    chars[i] ^= ' ';
                    break;

                case 1:
                    chars[i] ^= 27;
                    break;

                default:
                    chars[i] ^= 127;
                    break;
            }

        return common.text.StringDecoder.decode(chars);
    }

    public static char[] toXorChars(String s) {
        char[] charFormat = s.toCharArray();

        // Only a one-character string is masked here, by XOR with 114; longer strings pass through
        // unchanged.
        if (charFormat.length == 1)
            charFormat[0] ^= 114;

        return charFormat;
    }

    @Override
    public final String toString() {
        return mimeType;
    }
}
