// Stand-in for the runtime's native object layer (JNI library): keeps each native object's properties, arrays and stream in memory.
package fr.pcsoft.wdjava.jni;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the runtime's native object layer (the JNI library behind the mail, HTTP, MQTT, SSH and
 * barcode objects, which can't be had): it keeps each native object in memory, by handle, with its
 * properties (by property id), its arrays (by kind: ordered elements, each with an optional name) and an
 * optional byte stream. No protocol is spoken: nothing is sent or received.
 */
public final class WDJNIHelper {

	/** The native layer is loaded (this stand-in always is). */
	public static boolean c_4 = true;

	/** One native object. */
	private static final class NativeObject {
		int references = 1;
		final Map<Integer, Object> properties = new HashMap<>();
		final Map<Integer, List<Element>> arrays = new HashMap<>();
		byte[] stream;
		int streamPosition;
	}

	/** One element of an array: its name (null when it has none) and its value. */
	private static final class Element {
		final String name;
		Object value;

		Element(String name, Object value) {
			this.name = name;
			this.value = value;
		}
	}

	private static final Map<Long, NativeObject> objects = new HashMap<>();
	private static long lastHandle;

	private WDJNIHelper() {
	}

	/** Creates a native object; returns its handle. */
	public static synchronized long create() {
		objects.put(++lastHandle, new NativeObject());
		return lastHandle;
	}

	/** Creates a native object whose stream holds these bytes; returns its handle. */
	public static synchronized long createStream(byte[] bytes) {
		long handle = create();
		objects.get(handle).stream = bytes.clone();
		return handle;
	}

	/** One more holder of the object (a wrapper around an existing handle). */
	public static synchronized void retain(long handle) {
		object(handle).references++;
	}

	/** One holder less; the object is freed when none is left. */
	public static synchronized void release(long handle) {
		NativeObject object = objects.get(handle);
		if (object != null && --object.references <= 0) {
			objects.remove(handle);
		}
	}

	/** Whether a native object has this handle. */
	public static synchronized boolean exists(long handle) {
		return objects.containsKey(handle);
	}

	/** A property's value (null while it was never set). */
	public static synchronized Object getProperty(long handle, int propertyId) {
		return object(handle).properties.get(propertyId);
	}

	public static synchronized void setProperty(long handle, int propertyId, Object value) {
		object(handle).properties.put(propertyId, value);
	}

	// ---- arrays: count, clear, elements by index

	/** The element count of an array. */
	public static synchronized long a(long handle, int kind, boolean shared) {
		return array(handle, kind).size();
	}

	/** Empties an array. */
	public static synchronized void b(long handle, int kind, boolean shared) {
		array(handle, kind).clear();
	}

	/** The value of the element at a 0-based index. */
	public static synchronized Object getAt(long handle, int kind, boolean shared, int index) {
		List<Element> elements = array(handle, kind);
		checkIndex(elements, index, elements.size() - 1);
		return elements.get(index).value;
	}

	/** Sets the element at a 0-based index; the index just after the last one appends an element. */
	public static synchronized void setAt(long handle, int kind, boolean shared, int index, Object value) {
		List<Element> elements = array(handle, kind);
		checkIndex(elements, index, elements.size());
		if (index == elements.size()) {
			elements.add(new Element(null, value));
		} else {
			elements.get(index).value = value;
		}
	}

	// ---- arrays: elements by name (typed reads and writes of a named element)

	/** Whether the array has an element with this name. */
	public static synchronized boolean e(long handle, int kind, boolean shared, String name) {
		return named(handle, kind, name) != null;
	}

	public static synchronized int c(long handle, int kind, boolean shared, String name) {
		Object value = namedValue(handle, kind, name);
		return value instanceof Number ? ((Number) value).intValue() : (int) parse(value);
	}

	public static synchronized long f(long handle, int kind, boolean shared, String name) {
		Object value = namedValue(handle, kind, name);
		return value instanceof Number ? ((Number) value).longValue() : (long) parse(value);
	}

	public static synchronized boolean d(long handle, int kind, boolean shared, String name) {
		Object value = namedValue(handle, kind, name);
		return value instanceof Boolean ? (Boolean) value : parse(value) != 0;
	}

	public static synchronized double h(long handle, int kind, boolean shared, String name) {
		Object value = namedValue(handle, kind, name);
		return value instanceof Number ? ((Number) value).doubleValue() : parse(value);
	}

	public static synchronized byte[] a(long handle, int kind, boolean shared, String name) {
		Object value = namedValue(handle, kind, name);
		return value instanceof byte[] ? (byte[]) value : (value == null ? new byte[0] : value.toString().getBytes());
	}

	/** The handle of the native object a named element refers to. */
	public static synchronized long g(long handle, int kind, boolean shared, String name) {
		return f(handle, kind, shared, name);
	}

	public static synchronized String b(long handle, int kind, boolean shared, String name) {
		Object value = namedValue(handle, kind, name);
		return value == null ? "" : value.toString();
	}

	public static synchronized void a(long handle, int kind, boolean shared, String name, double value) {
		setNamed(handle, kind, name, value);
	}

	public static synchronized void a(long handle, int kind, boolean shared, String name, int value) {
		setNamed(handle, kind, name, value);
	}

	public static synchronized void b(long handle, int kind, boolean shared, String name, long value) {
		setNamed(handle, kind, name, value);
	}

	public static synchronized void a(long handle, int kind, boolean shared, String name, String value) {
		setNamed(handle, kind, name, value);
	}

	public static synchronized void a(long handle, int kind, boolean shared, String name, boolean value) {
		setNamed(handle, kind, name, value);
	}

	public static synchronized void a(long handle, int kind, boolean shared, String name, byte[] value) {
		setNamed(handle, kind, name, value.clone());
	}

	/** Makes a named element refer to the native object with this handle (one more holder of that object). */
	public static synchronized void a(long handle, int kind, boolean shared, String name, long objectHandle) {
		retain(objectHandle);
		setNamed(handle, kind, name, objectHandle);
	}

	// ---- streams

	/** Reads up to size bytes of the object's stream into data at offset; 0 at the end of the stream. */
	public static synchronized int a(long handle, byte[] data, int offset, int size) {
		NativeObject object = object(handle);
		if (object.stream == null) {
			throw new WDJNIException("Native object " + handle + " has no stream", null);
		}
		int count = Math.min(size, object.stream.length - object.streamPosition);
		System.arraycopy(object.stream, object.streamPosition, data, offset, count);
		object.streamPosition += count;
		return count;
	}

	// ---- internals

	private static NativeObject object(long handle) {
		NativeObject object = objects.get(handle);
		if (object == null) {
			throw new WDJNIException("No native object has the handle " + handle, null);
		}
		return object;
	}

	private static List<Element> array(long handle, int kind) {
		return object(handle).arrays.computeIfAbsent(kind, k -> new ArrayList<>());
	}

	private static void checkIndex(List<Element> elements, int index, int last) {
		if (index < 0 || index > last) {
			throw new WDJNIException("Index " + index + " is outside the array (" + elements.size() + " elements)", null);
		}
	}

	private static Element named(long handle, int kind, String name) {
		for (Element element : array(handle, kind)) {
			if (name.equals(element.name)) {
				return element;
			}
		}
		return null;
	}

	private static Object namedValue(long handle, int kind, String name) {
		Element element = named(handle, kind, name);
		return element == null ? null : element.value;
	}

	private static void setNamed(long handle, int kind, String name, Object value) {
		Element element = named(handle, kind, name);
		if (element == null) {
			array(handle, kind).add(new Element(name, value));
		} else {
			element.value = value;
		}
	}

	private static double parse(Object value) {
		if (value == null || value.toString().trim().isEmpty()) {
			return 0;
		}
		try {
			return Double.parseDouble(value.toString().trim());
		} catch (NumberFormatException e) {
			throw new WDJNIException("Not a number: " + value, e);
		}
	}
}
