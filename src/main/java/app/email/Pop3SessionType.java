/*
 * Acts as a session property element for a POP3 session that reports type id 2039 and answers
 * every element lookup with null. When asked for its type name it raises an error built from
 * messageKey and returns no name.
 */
package app.email;

import app.jni.bridge.SessionPropertyElement;
import app.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.email.WDEmailSessionPOP3;
import common.text.StringDecoder;

public class Pop3SessionType extends SessionPropertyElement
{

	/**
	 * Set once by the static initializer below and read only by getNomType.
	 */
	public static final String messageKey;

	// XOR-decodes the obfuscated key string
	static
	{
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		if (length == 1)
		{
			// A one-character array gets this extra XOR and then also goes through the loop below.
			chars[0] ^= 0x40;
		}
		int count = chars.length;
		// Each character is XORed with one of five constants, chosen by its index modulo 5, so the
		// pattern repeats every five characters.
		for (; count > index; index++)
		{
			char current = chars[index];
			int position = index % 5;
			chars[index] = (char) (current ^ (position != 0 ? position != 1 ? position != 2 ? position != 3 ? 64 : 123 : 118 : 53 : 62));
		}
		messageKey = StringDecoder.decode(chars);
	}

	public Pop3SessionType(WDEmailSessionPOP3 emailPop3)
	{
		super(emailPop3);
	}

	@Override
	public int getTypeId()
	{
		return 2039;
	}

	@Override
	public WDObjet getElement(String key)
	{
		// Returns null for any key, with or without the throwError flag.
		return null;
	}

	@Override
	public WDObjet getElement(String key, boolean throwError)
	{
		return null;
	}

	@Override
	public String getNomType()
	{
		// Reports an error through WDErreurManager, using the text that MessageFormatter builds
		// from messageKey with no arguments.
		WDErreurManager.a( MessageFormatter.format( messageKey, new String[0] ) );
		// If control comes back from the error call, throw null raises a NullPointerException, so
		// the method never returns a value.
		throw null;
	}

}
