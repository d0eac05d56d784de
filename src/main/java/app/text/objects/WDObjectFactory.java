package app.text.objects;

import app.barcode.BarcodeFactory;
import app.email.EmailAttachmentFactory;
import app.email.EmailFactory;
import app.email.EmailHeaderFactory;
import app.email.ImapSessionFactory;
import app.email.Pop3SessionFactory;
import app.email.SmtpSessionFactory;
import app.http.multipart.HttpProgressFactory;
import app.http.multipart.HttpRequestFactory;
import app.http.multipart.HttpResponseFactory;
import app.jni.bridge.NativeHandleObject;
import app.mqtt.MqttSessionFactory;
import app.runtime.core.base.factory.ObjectFactory;
import app.ssh.SshSessionFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.email.WDEmail;
import fr.pcsoft.wdjava.email.WDEmailAttache;
import fr.pcsoft.wdjava.email.WDEmailEntete;
import fr.pcsoft.wdjava.email.WDEmailSessionIMAP;
import fr.pcsoft.wdjava.email.WDEmailSessionPOP3;
import fr.pcsoft.wdjava.email.WDEmailSessionSMTP;
import fr.pcsoft.wdjava.media.WDCodeBarresJNI;
import fr.pcsoft.wdjava.net.http.WDHTTPAvancement;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;
import fr.pcsoft.wdjava.net.mqtt.WDMQTTSession;
import fr.pcsoft.wdjava.net.ssh.WDSSHSession;

import java.util.HashMap;
import java.util.Map;

/** Makes the runtime's value variables: by type code, or holding a given Java value. */
public final class WDObjectFactory {

	/** The factories of the native-layer types (mail, sessions, HTTP, barcode), by type. */
	private static final Map<Class<?>, ObjectFactory> NATIVE_TYPES = new HashMap<>();

	static {
		NATIVE_TYPES.put(WDEmail.class, new EmailFactory());
		NATIVE_TYPES.put(WDEmailAttache.class, new EmailAttachmentFactory());
		NATIVE_TYPES.put(WDEmailEntete.class, new EmailHeaderFactory());
		NATIVE_TYPES.put(WDEmailSessionSMTP.class, new SmtpSessionFactory());
		NATIVE_TYPES.put(WDEmailSessionPOP3.class, new Pop3SessionFactory());
		NATIVE_TYPES.put(WDEmailSessionIMAP.class, new ImapSessionFactory());
		NATIVE_TYPES.put(WDHTTPRequete.class, new HttpRequestFactory());
		NATIVE_TYPES.put(WDHTTPReponse.class, new HttpResponseFactory());
		NATIVE_TYPES.put(WDHTTPAvancement.class, new HttpProgressFactory());
		NATIVE_TYPES.put(WDMQTTSession.class, new MqttSessionFactory());
		NATIVE_TYPES.put(WDSSHSession.class, new SshSessionFactory());
		NATIVE_TYPES.put(WDCodeBarresJNI.class, new BarcodeFactory());
	}

	private WDObjectFactory() {
	}

	/** A new object of a native-layer type, made by its type's factory. */
	public static WDObjet create(Class<?> type) {
		return factory(type).createInstance();
	}

	/** An object of a native-layer type around the native object with this handle (e.g. an element of a native array). */
	public static NativeHandleObject create(Class<?> type, long handle) {
		return factory(type).createInstance(handle);
	}

	private static ObjectFactory factory(Class<?> type) {
		ObjectFactory factory = NATIVE_TYPES.get(type);
		if (factory == null) {
			WDErreurManager.a("No object factory for the type " + type.getSimpleName());
		}
		return factory;
	}

	/** A new variable of the type with this code (8: 4-byte integer, 16: string, 24: date, 31: variant). */
	public static WDObjet create(int typeCode) {
		switch (typeCode) {
		case 8:
			return new WDEntier4();
		case 16:
			return new WDChaine();
		case 24:
			return new WDDate();
		case 31:
			return new WDVariant();
		default:
			WDErreurManager.a("No value type has the code " + typeCode);
			return null;
		}
	}

	/** A string variable holding the text. */
	public static WDObjet create(String value) {
		return new WDChaine(value);
	}

	public static WDObjet createBoolean(boolean value) {
		return new WDBooleen(value);
	}

	public static WDObjet createInteger(int value) {
		return new WDEntier4(value);
	}

	public static WDObjet createLong(long value) {
		return new WDEntier8(value);
	}

	public static WDObjet createDouble(double value) {
		return new WDReel(value);
	}
}
