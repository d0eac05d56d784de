/*
 * Holds text as a part body, encoded to bytes once in the constructor. The constructor checks the
 * type through the base class and refuses null text. It uses the given charset, otherwise a name
 * from its message table, or Charsets.defaultCharset when that name is empty, and stores the
 * encoded bytes. writeTo and getContentLength work only on those bytes, so the length counts
 * bytes, not characters.
 */
package app.http.multipart;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import common.text.StringDecoder;

/**
 * Donnée à envoyer sous forme de chaîne de caractères dans le corps du message.
 */
public class StringContentBody extends AbstractContentBody {
	/**
	 * Messages gardes
	 */
	public static final String[] messages;
	/**
	 * données
	 */
	public final byte[] bytes;
	/**
	 * Charset
	 */
	public final Charset charset;

	/**
	 * Constructeur.
	 * 
	 * @param text
	 * @param ctype
	 * @param charset
	 */
	public StringContentBody(final String text, String ctype, final Charset charset) {
		super(ctype);
		try {
			if (text == null) {
				throw new IllegalArgumentException(messages[2]);
			}
			// An explicit charset wins; only when it is null does the table name, or the default
			// for an empty name, decide.
			this.charset = charset != null ? charset : messages[3].isEmpty() ? Charsets.defaultCharset : Charset.forName(messages[3]);

			// Length is in bytes of the chosen charset; "é" encoded as UTF-8 gives 2 bytes for 1
			// character.
			this.bytes = text.getBytes(this.charset.name());
		} catch (Throwable t) {
			// Exceptions from the null check, from Charset.forName or from getBytes, such as
			// UnsupportedEncodingException, go out unchanged.
			throw rethrow(t);
		}
	}

	static {
		messages = new String[] {
				decode(toChars("")),
				decode(toChars("")),
				decode(toChars("")),
				decode(toChars("")),
				decode(toChars(""))
		};

	}

	public static String decode(char[] cha) {
		for (int k = 0, ikl = cha.length; ikl > k; k++) {
			char c = cha[k];
			int i;
			switch (k % 5) {
			case 0:
				i = 64;
				break;
			case 1:
				i = 53;
				break;
			case 2:
				i = 72;
				break;
			case 3:
				i = 23;
				break;
			default:
				i = 120;
				break;
			}
			cha[k] = (char) (c ^ i);
		}

		return StringDecoder.decode(cha);
	}

	public static char[] toChars(String str) {
		char[] ca = str.toCharArray();
		if (ca.length == 1) {
			// A single-character input is XORed with 120 first, and then with 64 at position 0.
			ca[0] ^= 120;
		}
		return ca;
	}

	/*
	 * (non-Javadoc)
	 * @see ContentBody#getFilename()
	 */
	@Override
	public String getFilename() {
		// Text bodies have no file name, so MultipartWriter's case 2 skips the field looked up by
		// texts[1] for them.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see ContentBody#writeTo(OutputStream)
	 */
	@Override
	public void writeTo(final OutputStream p_outstream) {
		try {
			// The output is checked before any copying starts.
			if (p_outstream == null) {
				throw new IllegalArgumentException(messages[4]);
			}
			// The stored bytes are copied in 4096-byte chunks from an in-memory stream; 5000 bytes
			// go out as 4096 and then 904.
			final InputStream in = new ByteArrayInputStream(this.bytes);
			byte[] tmp = new byte[4096];
			int l;
			while ((l = in.read(tmp)) != -1) {
				try {
					p_outstream.write(tmp, 0, l);
				} catch (IOException e) {
					throw e;
				}
			}
			// Flush runs once, after every byte has been written.
			p_outstream.flush();
		} catch (Throwable t) {
			throw rethrow(t);
		}

	}

	/*
	 * (non-Javadoc)
	 * @see ContentBody#getMimeType()
	 */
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
		// The constructor always assigns a charset, so this returns that charset's canonical name
		// and never null.
		return this.charset.name();
	}

	/*
	 * (non-Javadoc)
	 * @see ContentBody#getContentLength()
	 */
	@Override
	public long getContentLength() {
		return this.bytes.length;
	}

	/**
	 * Relance l'exception telle quelle, sans la déclarer.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets checked exceptions leave the constructor and writeTo without
		// being declared.
		throw (T) thrown;
	}

}
