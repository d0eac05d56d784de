package app.detect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.calendar.labels.IoUtils;
import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.application.WDAndroidApp;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Charset marks of files, the parts of a path and the MIME type of a file name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class FileDetectionTest {

	@After
	public void fermer() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	private static File fichier(String nom, byte[] contenu) throws Exception {
		File file = FileUtil.resolveFile(nom);
		Files.write(file.toPath(), contenu);
		return file;
	}

	@Test
	public void utf8AndUtf16FilesAreToldApartByTheirMark() throws Exception {
		File utf8 = fichier("utf8.txt", new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'a', 'b'});
		File utf16le = fichier("utf16le.txt", new byte[] {(byte) 0xFF, (byte) 0xFE, 'a', 0});
		File utf16be = fichier("utf16be.txt", new byte[] {(byte) 0xFE, (byte) 0xFF, 0, 'a'});
		File brut = fichier("plain.txt", new byte[] {'a', 'b', 'c', 'd'});

		assertEquals(FileType.UTF8_BOM, FileUtil.detectType(Files.readAllBytes(utf8.toPath())));
		assertEquals(FileType.UTF16_LE_BOM, FileUtil.detectType(Files.readAllBytes(utf16le.toPath())));
		assertNull(FileUtil.detectType(Files.readAllBytes(brut.toPath())));

		// the stream tells the type and still gives every byte of the file
		try (DetectingInputStream in = new DetectingInputStream(new FileInputStream(utf16be))) {
			assertEquals(FileType.UTF16_BOM, in.detectedType);
			assertArrayEquals(Files.readAllBytes(utf16be.toPath()), IoUtils.readBytes(in));
		}
		try (DetectingInputStream in = new DetectingInputStream(new FileInputStream(utf8))) {
			assertEquals(FileType.UTF8_BOM, in.detectedType);
		}
	}

	@Test
	public void pathSplitsIntoItsPartsAndNamesItsMimeType() {
		String path = "/sdcard/docs/report.final.png";
		assertEquals("/sdcard/docs/", FileUtil.getPathPart(path, 2));
		assertEquals("report.final", FileUtil.getPathPart(path, 4));
		assertEquals(".png", FileUtil.getPathPart(path, 8));
		assertEquals("report.final.png", FileUtil.getPathPart(path, 4 | 8));
		assertEquals("c:", FileUtil.getPathPart("c:/x/y.txt", 1));
		assertEquals("image/png", MimeUtils.getMimeTypeOfFile(new File(path)));
	}
}
