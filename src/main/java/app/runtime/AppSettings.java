package app.runtime;

import java.nio.charset.Charset;

/**
 * The runtime's text settings: the charset that texts are turned into bytes with, and read back
 * from. It is the runtime's encoding (AppRuntime.setEncoding); the system's charset until the
 * project chooses one.
 */
public final class AppSettings {

	public static final AppSettings instance = new AppSettings();

	/** The name of the charset texts are encoded in. */
	public String charset = Charset.defaultCharset().name();

	private AppSettings() {
	}
}
