package app.nfc;

/**
 * Access marker of the NFC tasks' constructors (TagReadTask, TagWriteTask): it carries nothing,
 * callers pass null.
 */
public final class NfcTaskAccess {
	private NfcTaskAccess() {
	}
}
