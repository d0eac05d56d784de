/*
 * Serialises a list of form parts as a multipart body. The constructor checks the subtype and
 * boundary and picks the charset, and addPart collects parts in order. For each part, writeTo
 * emits a delimiter line, headers chosen by the entity mode, a blank line, the optional body and a
 * line break, then ends with a closing delimiter. Separator buffers are encoded once at class load
 * with the default charset. In mode case 2, header fields use the writer's charset, and the
 * boundary always does. Checked I/O errors go out unchanged through rethrow.
 */
package app.http.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.ByteArrayBuffer;
import common.text.StringDecoder;

/**
 * Encoder les paramètres d'un multi-part.
 */
@SuppressWarnings({"deprecation","unused"})
public class MultipartWriter {
	/**
	 * Textes gardes
	 */
	public static final String[] texts = {
		decode(toChars("")), 
		decode(toChars("")), 
		decode(toChars("")), 
		decode(toChars(""))
	};

	/**
	 * séparateur de champs
	 */
	public static final ByteArrayBuffer headerSeparator = encode(Charsets.defaultCharset, decode(toChars("")));
	/**
	 * saut de Ligne
	 */
	public static final ByteArrayBuffer crlf = encode(Charsets.defaultCharset, decode(toChars("")));

	/**
	 * Suffixe frontière
	 */
	public static final ByteArrayBuffer dashBoundary = encode(Charsets.defaultCharset, decode(toChars("")));
	/**
	 * Mode d'encodage de l'entité.
	 */
	public final EntityMode mode;
	/**
	 * Charset
	 */
	public final Charset charset;
	/**
	 * frontière
	 */
	public final String boundary;
	/**
	 * Parts d'un multi-part
	 */
	public final List<FormPart> parts;

	// A null subtype or boundary is rejected; a null charset falls back to
	// Charsets.defaultCharset.
	public MultipartWriter(final String subType, final Charset charset, final String boundary, EntityMode p_EntityMode) {
		super();
		if (subType == null) {
			throw new IllegalArgumentException(texts[2]);
		}
		if (boundary == null) {
			throw new IllegalArgumentException(texts[3]);
		}
		this.charset = charset != null ? charset : Charsets.defaultCharset;
		this.boundary = boundary;
		this.parts = new ArrayList<FormPart>();
		this.mode = p_EntityMode;
	}
	
	// Null parts are dropped silently, and adding the same part twice writes it twice.
	public void addPart(final FormPart bodyPart){
		if (bodyPart == null) {
			return;
		}
		this.parts.add(bodyPart);

	}

	public final void writeTo(EntityMode p_modeEntite,final OutputStream out, boolean isCapturing) throws IOException {
		try {
			// The boundary is encoded once per call and reused for every part delimiter and for
			// the closing one.
			ByteArrayBuffer boundary = encode(this.charset, this.boundary);
			for (final FormPart part : this.parts) {
				// Each part opens with dashBoundary, the boundary bytes and a line break.
				writeBytes(MultipartWriter.dashBoundary, out);
				out.write(boundary.buffer(), 0, boundary.length());
				writeBytes(MultipartWriter.crlf, out);

				final HeaderList header = part.headers;

				// EntityModeIndex maps the enum ordinal to a case number; any value other than 1
				// or 2 writes no header lines at all.
				switch (EntityModeIndex.indexes[p_modeEntite.ordinal()]) {
				case 1:
					// Every header field is written in list order as name, separator, value and
					// line break, all encoded with the default charset.
					for (NameValuePair field : header) {
						ByteArrayBuffer bff = encode(Charsets.defaultCharset, field.name);
						out.write(bff.buffer(), 0, bff.length());
						writeBytes(MultipartWriter.headerSeparator, out);
						bff = encode(Charsets.defaultCharset, field.value);
						out.write(bff.buffer(), 0, bff.length());
						writeBytes(MultipartWriter.crlf, out);
					}
					break;
				case 2:
					// Only the field looked up by texts[0] is written, plus the field for texts[1]
					// when the body has a file name; both use the writer's charset.
					writeField(header.get(MultipartWriter.texts[0]), this.charset, out);
					if (part.source.getFilename() != null) {
						writeField(header.get(MultipartWriter.texts[1]), this.charset, out);
					}
					break;
				default:
					break;
				}
				try {
					// This line break ends the header block, leaving the blank line that precedes
					// the body.
					writeBytes(MultipartWriter.crlf, out);
					// When isCapturing is false, no body bytes go between the blank line and the
					// part's trailing line break.
					if (isCapturing)
						part.source.writeTo(out);
				} catch (final java.io.IOException ex) {
					throw ex;
				}
				writeBytes(MultipartWriter.crlf, out);

			}
			// The closing delimiter is dashBoundary, boundary, dashBoundary, then a line break;
			// with no parts, only this line is written.
			writeBytes(MultipartWriter.dashBoundary, out);
			out.write(boundary.buffer(), 0, boundary.length());
			writeBytes(MultipartWriter.dashBoundary, out);
			writeBytes(MultipartWriter.crlf, out);
		} catch (Throwable t) {
			throw rethrow(t);
		}

	}

	/**
	 * Écriture d'un champ d'en-tête.
	 */
	public static void writeField(final NameValuePair field, final Charset charset, final OutputStream outstream)
	 {
		try {
			ByteArrayBuffer bff = encode(charset, field.name);
			outstream.write(bff.buffer(), 0, bff.length());
			writeBytes(MultipartWriter.headerSeparator, outstream);
			bff = encode(charset, field.value);
			outstream.write(bff.buffer(), 0, bff.length());
			writeBytes(MultipartWriter.crlf, outstream);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Encodage
	 */
	public static ByteArrayBuffer encode(Charset charset, String string) {
		// Charset.encode replaces characters it cannot map instead of failing; with UTF-8, "abc"
		// yields 3 bytes and "é" yields 2.
		ByteBuffer encoded = charset.encode(CharBuffer.wrap(string));
		ByteArrayBuffer bab = new ByteArrayBuffer(encoded.remaining());
		// Copying from position for remaining bytes keeps only the encoded bytes and none of the
		// buffer's spare capacity.
		bab.append(encoded.array(), encoded.position(), encoded.remaining());
		return bab;
	}
	/**
	 * Emmission de données
	 * @param pBuf
	 * @param out
	 */
	public static void writeBytes(ByteArrayBuffer pBuf, OutputStream out) {
		try {
			// Only length() bytes are written, because the backing array from buffer() can be
			// longer than the content.
			out.write(pBuf.buffer(), 0, pBuf.length());
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// Each character is XORed in place with a key chosen by position modulo 5; position 4, for
	// example, takes 110.
	public static String decode(char[] cha)
    {
        for(int k = 0, ikl = cha.length; ikl > k; k++)
        {
            char c = cha[k];
            int i;
            switch(k % 5)
            {
            case 0: // '\0'
                i = (char)76;
                break;

            case 1: // '\001'
                i = (char)53;
                break;

            case 2: // '\002'
                i = (char)94;
                break;

            case 3: // '\003'
                i = (char)5;
                break;

            case 4: // '\004'
                i = (char)110;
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
            // A single-character input is XORed with 110 first, and then with 76 at position 0.
            ca[0] = (char)(ca[0] ^ 110);
        }
        return ca;
    }

	/**
	 * Relance l'exception telle quelle, sans la déclarer.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets checked exceptions pass through the static writers without being
		// declared.
		throw (T) thrown;
	}
}
