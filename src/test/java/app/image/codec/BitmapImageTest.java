package app.image.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.WindowException;
import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.application.WDAndroidApp;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A bitmap saved as PNG and as JPEG (the format whose name is formats[0]) reads back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapImageTest {

	@After
	public void fermer() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void bitmapSavesAsPngAndJpegAndReadsBack() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		BitmapImage image = new BitmapImage(bitmap);
		String dir = AndroidAppRuntime.instance.context.getFilesDir().getPath();

		String png = dir + "/image.png";
		assertTrue(image.save(png, 80, 0, "png"));
		BitmapImage lue = BitmapImage.decode(png, 0, 0);
		assertEquals(4, lue.bitmap.getWidth());
		assertEquals(Color.RED, lue.bitmap.getPixel(1, 1));
		assertEquals(2, BitmapImage.decode(png, 2, 2).bitmap.getWidth());

		String jpeg = dir + "/image.jpg";
		assertTrue(image.save(jpeg, 90, 0, BitmapImage.formats[0]));
		byte[] octets = Files.readAllBytes(new File(jpeg).toPath());
		assertEquals((byte) 0xFF, octets[0]);
		assertEquals((byte) 0xD8, octets[1]);
		assertEquals(3, BitmapImage.decode(jpeg, 0, 0).bitmap.getHeight());

		byte[] encode = image.encodeToBytes(80, 0, "png");
		assertEquals((byte) 0x89, encode[0]);
		assertEquals('P', encode[1]);
	}

	@Test(expected = WindowException.class)
	public void imageWithoutBitmapCannotBeSaved() {
		new BitmapImage(null).save("vide.png", 80, 0, "png");
	}
}
