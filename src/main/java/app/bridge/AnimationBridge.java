/*
 * Turns a WDObjet into an AnimatedImage and sets an integer animation parameter on it.
 * getAnimation converts the object with ObjectConverter; if conversion throws, it reports the
 * fault to WDErreurManager and returns null. setAnimationParam calls getAnimation inside a context
 * from ContextFactory and always releases that context in finally.
 */
package app.bridge;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import app.text.context.ContextFactory;
import app.text.error.ResourceFault;
import app.text.error.TextFault;
import app.messages.MessageFormatter;
import app.ui.convert.ObjectConverter;
import app.ui.image.field.AnimatedImage;
import common.text.StringDecoder;

public class AnimationBridge {

	public static final String[] MESSAGES = new String[] {
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode("")),
		decode(encode(""))
	};

	/**
	 * Either caught fault leaves animation at null. paramNumber is used only to fill MESSAGES[0],
	 * so the report names the argument position that failed.
	 */
	public static final AnimatedImage getAnimation(
		   WDObjet wdObj, 
		   int paramNumber
		   ) {
		AnimatedImage animation = null;

		try {
			animation = ObjectConverter.convert(wdObj, AnimatedImage.class);
		} catch (TextFault textFault) {
			WDErreurManager.a(
			   0, 
			   new String[] {
				  MessageFormatter.format(MESSAGES[0], String.valueOf(paramNumber)),
				  textFault.getMessage()
			   }
			 );
		} catch (ResourceFault resourceFault) {
			// For a ResourceFault the second detail comes from getText(1010), not from a
			// getMessage call.
			WDErreurManager.a(
			   0,
			   new String[] {
				  MessageFormatter.format(MESSAGES[0], String.valueOf(paramNumber)),
				  resourceFault.getText(1010)
			   }
			);
		}
		return animation;
	}

	/**
	 * XORs each char in place with one of five values picked by index mod 5 (index 7 takes the
	 * third), then hands the same array to StringDecoder, so the caller's array is changed.
	 */
	public static String decode(char[] arr) {
		int len = arr.length;
		for (int i = 0; len > i; i++) {
			char val = arr[i];
			switch (i % 5) {
				case 0:
					val ^= 89; // 'Y'
					break;
				case 1:
					val ^= 14; // '\016'
					break;
				case 2:
					val ^= 78; // 'N'
					break;
				case 3:
					val ^= 93; // ']'
					break;
				default:
					val ^= 103; // 'g'
					break;
			}
			arr[i] = val;
		}
		return StringDecoder.decode(arr);
	}

	/**
	 * Synchronized on the class, so calls run one at a time; the wrapped object is always read as
	 * argument number 1.
	 */
	public synchronized static void setAnimationParam(WDObjet wdObjet, String key, WDObjet value) {
		WDContexte context = ContextFactory.create(MESSAGES[2]);
		try {
			AnimatedImage animation = getAnimation(wdObjet, 1);
			animation.setParamAnimationImage(key, value.getInt());
		} finally {
			context.f();
		}
	}

	/**
	 * Changes only a one-character input; empty or longer strings come back as their plain char
	 * array.
	 */
	public static char[] encode(String value) {
		char[] theCharArray = value.toCharArray();
		if (theCharArray.length == 1) {
			theCharArray[0] ^= 103;
		}
		return theCharArray;
	}
}
