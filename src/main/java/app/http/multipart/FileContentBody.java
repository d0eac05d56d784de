/*
 * Sends a file's contents as a part body. The constructor checks the type through the base class,
 * refuses a null file, keeps the file and the last element of its path as the name, and always
 * leaves the charset null. writeTo opens the file on every call, copies it in 4096-byte chunks,
 * flushes and closes it. getContentLength asks the file system each time, so both methods follow
 * the file's current state. Messages come from a table decoded at class load with a position-keyed
 * XOR pass.
 */
package app.http.multipart;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import common.text.StringDecoder;

/**
 * Fichier envoyable comme corps de message.
 */
public class FileContentBody extends AbstractContentBody {
	/**
	 * Fichier
	 */
	public final File file;
	/**
	 * nom du fichier
	 */
	public final String fileName;
	/**
	 * Charset
	 */
	public final String charsetName;
	/**
	 * Mesages gardes.
	 */
	public static final String[] messages;

	/**
	 * Constructeur de FileContentBody.
	 * 
	 * @param entity
	 * @param file
	 * @param mimeType
	 */
	public FileContentBody(MultipartEntity entity, final File file, final String mimeType) {
		// The base constructor runs first, so a null type fails before a null file is checked.
		super(mimeType);
		if (file == null) {
			throw new IllegalArgumentException(messages[1]);
		}
		try {
			this.file = file;

		} catch (IllegalArgumentException ex) {
			throw ex;
		}
		// File.getName keeps only the last path element; "/data/in/photo.jpg" gives "photo.jpg".
		this.fileName = file.getName();
		this.charsetName = null;
	}
	static{
		messages=new String[]{
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))
		};
		
	}
	/**
	 * Each character is XORed in place with a key chosen by position modulo 5; position 3, for
	 * example, takes 46.
	 */
	public static String decode(char[] cha)
    {
        for(int k = 0, ikl = cha.length; ikl > k; k++)
        {
            char c = cha[k];
            int i;
            switch(k % 5)
            {
            case 0: // '\0'
                i = (char)98;
                break;

            case 1: // '\001'
                i = (char)78;
                break;

            case 2: // '\002'
                i = (char)86;
                break;

            case 3: // '\003'
                i = (char)46;
                break;

            case 4: // '\004'
                i = (char)119;
                break;

            default:
            	i = 0;
            	break;
            }
            cha[k] = (char)(c ^ i);
        }

        return StringDecoder.decode(cha);
    }
    public static char[] toChars(String str)
    {
        char ca[] = str.toCharArray();
        if (ca.length == 1) {
            // A single-character input is XORed with 119 first, and then with 98 at position 0.
            ca[0] = (char)(ca[0] ^ 119);
        }
        return ca;
    }

    /*
     * (non-Javadoc)
     * @see ContentBody#getFilename()
     */
    @Override
    public String getFilename() {
		return this.fileName;
	}

	/*
	 * (non-Javadoc)
	 * @see ContentBody#writeTo(OutputStream)
	 */
	@Override
	public void writeTo(final OutputStream out)  {
		try {
			if (out == null) {
				// The output is checked before the file is opened, so a null stream never leaves
				// an input open.
				throw new IllegalArgumentException(messages[2]);
			}
			// A missing or unreadable file raises FileNotFoundException here, and it reaches the
			// caller unchanged through rethrow.
			InputStream in = new FileInputStream(this.file);
			try {
				byte[] tmp = new byte[4096];
				int l;
				// Only the l bytes actually read are written; a 10000-byte file goes out as 4096,
				// 4096 and 1808 bytes.
				while ((l = in.read(tmp)) != -1) {
					try {
						out.write(tmp, 0, l);
					} catch (IOException e) {
						throw e;
					}
				}
				// Flush runs only after the whole file has been copied.
				out.flush();
			} finally {
				// Closing in finally releases the file even when a read or write throws.
				in.close();
			}
		} catch (Throwable t) {
			// Checked exceptions such as IOException escape unchanged even though this method
			// declares none.
			throw rethrow(t);
		}
	}

	@Override
	public String getMimeType() {
		// Returns messages[0], not the type given to the constructor.
		return messages[0];
	}

	/*
	 * (non-Javadoc)
	 * @see ContentBody#getCharset()
	 */
	@Override
	public String getCharset() {
		return this.charsetName;
	}

	/*
	 * (non-Javadoc)
	 * @see ContentBody#getContentLength()
	 */
	@Override
	public long getContentLength() {
		// File.length returns 0 when the file does not exist, so a missing file reports zero
		// length.
		return this.file.length();
	}

	/**
	 * Relance l'exception telle quelle, sans la déclarer.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T makes the compiler treat any Throwable as unchecked. The method
		// never returns normally, and callers write throw rethrow(t) only to satisfy flow
		// analysis.
		throw (T) thrown;
	}

}
