/*
 * Sends an in-memory byte array as a part body. The constructor takes its MIME type from a
 * class-level message table, refuses a null array, and keeps the caller's array and file name as
 * given. The table's three strings are built at class load by toChars and then decode, with each
 * character XORed with a key chosen by its position modulo 5. writeTo sends the whole array in one
 * write and getContentLength reports its length, so both follow any later change made to that same
 * array.
 */
package app.http.multipart;

import java.io.IOException;
import java.io.OutputStream;

import common.text.StringDecoder;

/**
 * Donnée binaire envoyable comme corps de message.
 */
public class ByteArrayContentBody extends AbstractContentBody{
	/**
	 * Data.
	 */
	public final byte[] data;
	/**
	 * Nom de fichier
	 */
	public final String fileName;
	/**
	 * Messages gardes
	 */
	public static final String[] messages;

	/**
	 * Constructeur.
	 * 
	 * @param entity
	 * @param data
	 * @param fileName
	 */
	public ByteArrayContentBody(MultipartEntity entity, final  byte[] data, final String  fileName) {
		// messages[0] is passed up as the type; the static block has run before any constructor,
		// so the table is already filled.
		super(messages[0]);
		// The null check runs after the base constructor. fileName is not checked, and a null name
		// makes getFilename return null.
		if (data == null) {
			throw new IllegalArgumentException(messages[1]);
		}
		this.data = data;
		this.fileName=fileName;
	}
	static{
		messages=new String[]{
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))
		};
		
	}
	/**
	 * Overwrites the array it is given in place, then hands it to StringDecoder; position 6, for
	 * example, gives 6 % 5 = 1 and is XORed with 17.
	 */
	public static String decode(char[] cha){
        for(int k = 0, ikl = cha.length; ikl > k; k++)
        {
            char c = cha[k];
            int i;
            switch(k % 5)
            {
            case 0: // '\0'
                i = (char)19;
                break;

            case 1: // '\001'
                i = (char)17;
                break;

            case 2: // '\002'
                i = (char)50;
                break;

            case 3: // '\003'
                i = (char)6;
                break;

            case 4: // '\004'
                i = (char)14;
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
        // A single-character input is XORed with 14 first, so that character is XORed with both 14
        // and 19.
        if (ca.length == 1) {
            ca[0] = (char)(ca[0] ^ 14);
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
    public void writeTo(OutputStream out) throws IOException
    {
      out.write(this.data);
    }

	@Override
	public String getMimeType() {
		// Returns messages[2], not the type passed to the base constructor (messages[0]).
		return messages[2];
	}

	/*
	 * (non-Javadoc)
	 * @see ContentBody#getCharset()
	 */
	@Override
	public String getCharset() {
		// Raw bytes carry no character encoding, so null is returned as the interface allows.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see ContentBody#getContentLength()
	 */
	@Override
	public long getContentLength() {
		return this.data.length;
	}
}
