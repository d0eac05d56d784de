package fr.pcsoft.wdjava.nfc;

import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import app.nfc.NfcException;
import app.nfc.NfcTagProvider;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * NFC access of the runtime: TagNFC is the content of a tag (its id and NDEF message) that the
 * read task takes from a tag (readTag) and the write task writes to one (writeTag).
 */
public class WDNFCManager {

	/**
	 * Opens the NFC screen and waits, the calling thread's events still dispatched, for the tag it
	 * reads (NfcTagProvider); null when the screen closes without a tag. A read error goes to the
	 * error manager.
	 */
	public static TagNFC readTag() {
		NfcTagProvider provider = new NfcTagProvider();
		try {
			provider.execute(0, "", 0);
		} catch (CancellationException e) {
			return null;
		} catch (Exception e) {
			WDErreurManager.a(e);
		}
		return provider.result;
	}

	/**
	 * Opens the NFC screen to write the content to the tag it finds and waits, as readTag does, for
	 * the write (NfcTagProvider); false when the screen closes without a tag. A write error goes to
	 * the error manager.
	 */
	public static boolean writeTag(TagNFC content) {
		NfcTagProvider provider = new NfcTagProvider(content);
		try {
			provider.execute(0, "", 0);
		} catch (CancellationException e) {
			return false;
		} catch (Exception e) {
			WDErreurManager.a(e);
		}
		return provider.result != null;
	}

	/** The content of an NFC tag: its id and its NDEF message (null when the tag holds none). */
	public static class TagNFC implements Parcelable {
		public final byte[] id;
		public final NdefMessage message;

		public TagNFC(byte[] id, NdefMessage message) {
			this.id = id;
			this.message = message;
		}

		/** Reads the NDEF content of the tag. */
		public static TagNFC fromTag(Tag tag) throws NfcException {
			Ndef ndef = Ndef.get(tag);
			if (ndef == null) {
				throw new NfcException(tag.toString(), 2);
			}
			return new TagNFC(tag.getId(), ndef.getCachedNdefMessage());
		}

		/** Writes this content's NDEF message to the tag. */
		public void writeTo(Tag tag) throws NfcException {
			Ndef ndef = Ndef.get(tag);
			if (ndef == null || message == null) {
				throw new NfcException(tag.toString(), 3);
			}
			try {
				ndef.connect();
				try {
					ndef.writeNdefMessage(message);
				} finally {
					ndef.close();
				}
			} catch (IOException | FormatException e) {
				throw new NfcException(String.valueOf(e.getMessage()), 3);
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeByteArray(id);
			dest.writeParcelable(message, flags);
		}

		public static final Parcelable.Creator<TagNFC> CREATOR = new Parcelable.Creator<TagNFC>() {
			@Override
			public TagNFC createFromParcel(Parcel in) {
				return new TagNFC(in.createByteArray(), in.readParcelable(NdefMessage.class.getClassLoader(), NdefMessage.class));
			}

			@Override
			public TagNFC[] newArray(int size) {
				return new TagNFC[size];
			}
		};
	}
}
