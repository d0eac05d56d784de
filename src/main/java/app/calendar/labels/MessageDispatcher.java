package app.calendar.labels;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.SparseArray;

import platform.resources.messages.context.ContextHolder;
import common.text.StringDecoder;
import app.features.FeatureFlag;
import app.exceptions.SilentException;
import app.messages.MessageFormatter;
import app.log.Logger;
import app.runtime.RuntimeState;
import app.ui.window.Event;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedList;

public class MessageDispatcher {
	public static final String[] strings = { decodeChars(toCharArrayKeyed("")), decodeChars(toCharArrayKeyed("")),
			decodeChars(toCharArrayKeyed("")), decodeChars(toCharArrayKeyed("")),
			decodeChars(toCharArrayKeyed("")) };

	public static int counter = 5500;

	public static final ThreadLocal threadHandler = new ThreadLocal();

	public static final SparseArray<MessageCounter> counts = new SparseArray<MessageCounter>();

	public static Method recycleMethod = null;

	static {
		if (DeviceHelper.isSdkAtLeast(FeatureFlag.SDK_FOR_REFLECTION))
			try {
				recycleMethod = Message.class.getDeclaredMethod(decodeChars(toCharArrayKeyed("")));
				recycleMethod.setAccessible(true);
			} catch (NoSuchMethodException e) {
				Logger.log(strings[4], e);
			}
	}

	/**
	 * This method pumps messages from the current thread's message queue and
	 * dispatches them until the message identified by messageId is received by the
	 * Handler of this thread.
	 * 
	 * @param sleepTime
	 *            If not 0, the message identified by messageId is sent after this
	 *            delay in millis (absolute value).
	 * @param messageId
	 *            Message identifier
	 * @param options
	 *            Options for pumping messages (1: block touch events, 2: hold
	 *            back message 1108 until the end of the pumping)
	 * @param evt
	 *            Gestionnaire d'événement associé à l'événement (peut-être null)
	 */
	public static void pumpMessages(long sleepTime, int messageId, int options, Event evt) {
		boolean bTouchBlocked = false;
		boolean bTouchDropped = false;

		// Option pour bloquer les clics pendant l'execution
		if ((options & 1) > 0)
			if (bTouchBlocked = RuntimeState.isReady()) {
				if (evt == null)
					evt = ContextHolder.getContexte().getCurrentEvent();
				if (evt != null) {
					bTouchBlocked = evt.isBloqueTouchEvent();
					bTouchDropped = true;
					evt.setBloqueTouchEvent(true);
				}
			}

		final Handler handler = getHandler();

		LinkedList<Message> pendingMessages = null;

		try {
			final MessageCounter counter = counts.get(messageId);
			if (counter != null)
				counter.count++;
			else
				counts.put(messageId, new MessageCounter(1));

			final MessageQueue queue = Looper.myQueue();

			// Si la méthode est introuvable, l'appel échoue dans la boucle qui s'arrête alors
			Method getNextMessage = null;

			try {
				getNextMessage = nextMessageMethod();
				getNextMessage.setAccessible(true);
			} catch (NoSuchMethodException e) {
				WDErreurManager.a(MessageFormatter.format(strings[4]));
			}

			// Si le sleepTime n'est pas 0 on va programmer un message en delay pour sortir
			// du while
			if (sleepTime != 0) {
				final Message msg = Message.obtain(handler, messageId);
				if ((counts.size() > 0) && DeviceHelper.isSdkAtLeast(FeatureFlag.ASYNC_MESSAGES))
					msg.setAsynchronous(true);
				handler.sendMessageDelayed(msg, Math.abs(sleepTime));
			}

			Message msg;
			do {
				try {
					msg = (Message) getNextMessage.invoke(queue);
				} catch (Exception e) {
					WDErreurManager.a(e);
					break;
				}
				if (msg == null)
					continue;

				// Un message sans destinataire met fin au pompage
				if (msg.getTarget() == null)
					break;

				final int indexOf = (msg.getTarget() == handler) ? counts.indexOfKey(msg.what) : -1;
				if (indexOf < 0) {
					try {
						if ((msg.what == 1108) && ((options & 2) > 0)) {
							if (pendingMessages == null)
								pendingMessages = new LinkedList<Message>();
							final Message msgToAdd = Message.obtain(msg);
							pendingMessages.add(msgToAdd);
							recycleMessage(msg);
							continue;
						}

						msg.getTarget().dispatchMessage(msg);

					} catch (StackOverflowError soe) {
						Logger.log(strings[2], (Throwable) null);
					} catch (SilentException se) {
						Logger.log(strings[3], (Throwable) null);
					}
				} else if (msg.what == messageId) {
					// C'est le message attendu : on décrémente le nombre de messages
					// et on sort du while
					final MessageCounter count = counts.get(msg.what);
					if (count != null && count.count > 1)
						count.count--;
					else
						counts.remove(msg.what);
					break;
				} else
					// Message attendu par un autre pompage : on le renvoie
					// pour le traiter au prochain tour
					handler.sendMessage(Message.obtain(msg));

				recycleMessage(msg);
			} while (true);
		} finally {
			// On finit par envoyer les messages que l'on a mis en attente pendant le
			// pompage
			if (pendingMessages != null && !pendingMessages.isEmpty())
				while (pendingMessages.size() > 0)
					handler.sendMessage(pendingMessages.poll());

			if (bTouchDropped && evt != null)
				evt.setBloqueTouchEvent(bTouchBlocked);
		}
	}

	/**
	 *
	 * @return A valid token id
	 */
	public final static int nextId() {
		if (counter == Integer.MAX_VALUE)
			counter = 5500;
		else
			counter++;
		return counter;
	}

	public final static void recycleMessage(Message msg) {
		if (recycleMethod != null)
			try {
				recycleMethod.invoke(msg);
			} catch (Exception e) {
				Logger.log(strings[0], e);
			}
		// From SDK_FOR_REFLECTION on, a message taken from the queue is in use and recycle() refuses
		// it: without the method (its name is hidden in this build) it is left to the collector
		else if (!DeviceHelper.isSdkAtLeast(FeatureFlag.SDK_FOR_REFLECTION))
			msg.recycle();
	}

	/**
	 * The queue's method that waits for and gives the next message. Its name is hidden in this
	 * build (strings[1] is blank), so it is found by its signature: the only MessageQueue method
	 * that takes nothing and gives a Message.
	 */
	private static Method nextMessageMethod() throws NoSuchMethodException {
		for (Method method : MessageQueue.class.getDeclaredMethods())
			if (method.getParameterTypes().length == 0 && method.getReturnType() == Message.class
					&& !Modifier.isStatic(method.getModifiers()))
				return method;
		throw new NoSuchMethodException(strings[1]);
	}

	public static final void prepareLooper() {
		if (!RuntimeState.isReady() && Looper.myLooper() == null)
			Looper.prepare();
	}

	/**
	 * @return the Handler of the current thread, created on first use
	 */
	public static final synchronized Handler getHandler() {
		Handler handler = (Handler) threadHandler.get();
		if (handler == null) {
			prepareLooper();
			handler = new Handler();
			threadHandler.set(handler);
		}
		return handler;
	}

	public static char[] toCharArrayKeyed(String s) {
		char[] chars = s.toCharArray();
		final int length = chars.length;
		if (length == 1) {
			chars[0] ^= (char) 38;
		}
		return chars;
	}

	public static String decodeChars(char[] chars) {
		for (int i = 0, length = chars.length; (length > i); i++)
			chars[i] ^= (i % 5 != 0 ? (i % 5 != 1 ? (i % 5 != 2 ? (i % 5 != 3 ? 38 : 119) : 45) : 33) : 57);
		return StringDecoder.decode(chars);
	}
}
