/*
 * Base for the message-part bodies. It checks and stores the MIME type that each subclass
 * constructor passes up. Its null-type error text is built once at class load: each character is
 * XORed with a key picked by its position modulo 5, and the result goes through StringDecoder.
 * Writing, length, charset and file name are left to the subclasses.
 */
package app.http.multipart;

import common.text.StringDecoder;

/**
 * Class AbstractContentBody.
 */
public abstract class AbstractContentBody implements ContentBody {
	/**
	 * message d'erreur
	 */
	public static final String NULL_CONTENT_TYPE_MESSAGE;
	/**
	 * type de contenu
	 */
    public final String contentType;
    
    /**
     * Constructeur de AbstractContentBody.
     * 
     * @param mimeType
     */
    public AbstractContentBody(final String mimeType) {
        super();
        // A null type is rejected before the field is assigned, so contentType is never null on a
        // constructed object.
        if (mimeType == null) {
          throw new IllegalArgumentException(NULL_CONTENT_TYPE_MESSAGE);
        }
        this.contentType = mimeType;
        // découpage type/sous-type, le résultat n'est pas conservé
        final int slash = this.contentType.indexOf('/');
        if (slash != -1) {
            this.contentType.substring(0, slash);
            this.contentType.substring(slash + 1);
        }
        
    }
    static{
        char[] cha = "".toCharArray();
        // A one-character array gets its single character XORed with 20 before the per-position
        // pass, so that character ends up XORed with both 20 and 58.
        if (cha.length == 1) {
            cha[0] = (char)(cha[0] ^ 20);
        }
        for(int k = 0, ikl = cha.length; ikl > k; k++)
        {
            char c = cha[k];
            int i;
            // Keys repeat every five positions; position 7, for example, gives 7 % 5 = 2 and takes
            // key 4.
            switch(k % 5)
            {
            case 0: // '\0'
                i = (char)58;
                break;

            case 1: // '\001'
                i = (char)17;
                break;

            case 2: // '\002'
                i = (char)4;
                break;

            case 3: // '\003'
                i = (char)38;
                break;

            case 4: // '\004'
                i = (char)20;
                break;

            default:
            	i = 0;
            	break;
            }
            cha[k] = (char)(c ^ i);
        }
        // The message is built once per class load and shared by every instance and subclass.
        NULL_CONTENT_TYPE_MESSAGE=StringDecoder.decode(cha);
    }
}
