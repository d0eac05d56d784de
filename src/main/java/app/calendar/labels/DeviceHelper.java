package app.calendar.labels;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import app.dialog.MessageBoxProvider;
import app.calendar.errors.EmailException;
import app.features.FeatureFlag;
import app.detect.FormatException;
import app.log.Logger;
import app.calendar.platform.OsVersion;
import app.runtime.AndroidAppRuntime;
import app.runtime.ClientMode;
import app.runtime.PermissionDeniedException;
import common.text.StringDecoder;

/**
 * Device and platform information helpers.
 */
public class DeviceHelper {
  public static final String[] strings = new String[] {
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
  };

  /**
   * Log a message.
   *
   * @param message the message to log.
   * @param level one of the android.util.Log priority constants; any other value is reported
   *              and the message is logged as verbose.
   */
  public static final void logAtLevel(String message, final int level) {
    String appName = AndroidAppRuntime.instance.getAppName();

    if (message == null) {
      message = "";
    }

    switch (level) {
    default:
      // unknown level: report it, then fall through to verbose
      Logger.warn(strings[6]);
    case Log.VERBOSE:
      Log.v(appName, message);
      break;
    case Log.DEBUG:
      Log.d(appName, message);
      break;
    case Log.INFO:
      Log.i(appName, message);
      break;
    case Log.WARN:
      Log.w(appName, message);
      break;
    case Log.ERROR:
      Log.e(appName, message);
      break;
    case Log.ASSERT:
      Log.println(Log.ASSERT, appName, message);
      break;
    }
  }

  /**
   * Get Android release version codename.
   *
   * @return Android OS version (codename).
   */
  public static final String getAndroidCodename() {
    String result;

    switch (Build.VERSION.SDK_INT) {
    case Build.VERSION_CODES.O:
    case Build.VERSION_CODES.O_MR1:
    case Build.VERSION_CODES.P:
      result = "";
      break;
    case Build.VERSION_CODES.M:
    case Build.VERSION_CODES.N:
    case Build.VERSION_CODES.N_MR1:
      result = "";
      break;
    case Build.VERSION_CODES.LOLLIPOP:
    case Build.VERSION_CODES.LOLLIPOP_MR1:
      result = strings[30];
      break;
    case Build.VERSION_CODES.KITKAT:
    case Build.VERSION_CODES.KITKAT_WATCH:
      result = strings[31];
      break;
    case Build.VERSION_CODES.JELLY_BEAN:
    case Build.VERSION_CODES.JELLY_BEAN_MR1:
    case Build.VERSION_CODES.JELLY_BEAN_MR2:
      result = strings[32];
      break;
    case Build.VERSION_CODES.ICE_CREAM_SANDWICH:
    case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
      result = strings[35];
      break;
    case Build.VERSION_CODES.HONEYCOMB:
    case Build.VERSION_CODES.HONEYCOMB_MR1:
    case Build.VERSION_CODES.HONEYCOMB_MR2:
      result = strings[34];
      break;
    case Build.VERSION_CODES.FROYO:
      result = strings[33];
      break;
    case Build.VERSION_CODES.GINGERBREAD:
    case Build.VERSION_CODES.GINGERBREAD_MR1:
      result = strings[28];
      break;
    case Build.VERSION_CODES.ECLAIR:
    case Build.VERSION_CODES.ECLAIR_0_1:
    case Build.VERSION_CODES.ECLAIR_MR1:
      result = strings[36];
      break;
    case Build.VERSION_CODES.DONUT:
      result = strings[38];
      break;
    case Build.VERSION_CODES.CUPCAKE:
      result = strings[29];
      break;
    default:
      result = strings[37];
    }

    return result;
  }

  /**
   * Checks the availability of a required service and lets the user resolve a
   * resolvable error.
   *
   * @throws EmailException if the service is not available.
   */
  public static final void checkPlayServices() {
    final int googlePlayServicesCheck = c.b.b.a.d.e.d.c(AndroidAppRuntime.instance.context);

    if (googlePlayServicesCheck != 0) {
      final String errorMessage = c.b.b.a.d.e.d.b(googlePlayServicesCheck);

      if (c.b.b.a.d.e.d.c(googlePlayServicesCheck)) {
        MessageBoxProvider provider = MessageBoxProvider.getInstance();
        boolean shouldResolve = provider.confirm(googlePlayServicesCheck, errorMessage);
        if (!shouldResolve) {
          throw sneakyThrow(new EmailException(errorMessage, googlePlayServicesCheck));
        }
      } else {
        throw sneakyThrow(new EmailException(errorMessage, googlePlayServicesCheck));
      }
    }

  }

  /**
   * Get the total amount of RAM on the device.
   *
   * @return total RAM as number of bytes.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public static final long getTotalMemory() {
    long result = 0L;

    if (isSdkAtLeast(FeatureFlag.TOTAL_MEMORY_INFO)) {
      final ActivityManager manager = (ActivityManager)AndroidAppRuntime.instance.getSystemService(strings[2]);

      final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

      manager.getMemoryInfo(memoryInfo);

      result = memoryInfo.totalMem;
    } else {
      BufferedReader bufferedReader = null;

      try {
        FileReader fileReader = new FileReader(strings[0]);
        bufferedReader = new BufferedReader(fileReader, 8192);

        String meminfo = bufferedReader.readLine();

        String[] values = meminfo.split(strings[1]);

        for ( String v : values) {
          Log.i(meminfo, (v + "\t") );
        }

        result = (Integer.valueOf(values[1]) * 1024);

        bufferedReader.close();
      } catch ( IOException e ) {
        ;
      } finally {
        IoUtils.closeQuietly(bufferedReader);
      }
    }

    return result;
  }

  /**
   * Check if hardware keyboard is present on the device.
   *
   * @return true if hardware keyboard is available.
   */
  @SuppressWarnings("unused")
  public static boolean hasHardwareKeyboard() {
    return AndroidAppRuntime.instance.getResources().getConfiguration().keyboard == Configuration.KEYBOARD_QWERTY;
  }

  /**
   * Check if SDK version is as the specified one or later.
   *
   * @param version feature flag holding the minimum SDK version.
   * @return true if the SDK is at least the version specified.
   *
   * @see Build.VERSION_CODES
   */
  public static final boolean isSdkAtLeast(final FeatureFlag version) {
    return Build.VERSION.SDK_INT >= version.apiLevel;
  }

  /**
   * Compare build model of the unit with one on the device.
   *
   * @param modelHint hint about the model to compare with the one on the device.
   * @return true if hint for the model matches the one on the device.
   */
  public static final boolean isDeviceModel(final DeviceModel modelHint) {
    boolean result = false;

    switch (modelHint) {
    case BRAND_PRODUCT_DEVICE:
      result = matchesBrandProductDevice();
      break;
    case MODEL_ONLY_PRIMARY:
      result = matchesModelOnlyPrimary();
      break;
    case MODEL_ONLY_SECONDARY:
      result = matchesModelOnlySecondary();
      break;
    case MODEL_ONLY_TERTIARY:
      result = matchesModelOnlyTertiary();
      break;
    case BRAND_MODEL_PRIMARY:
      result = matchesBrandModelPrimary();
      break;
    case OTHER_BRAND_MODEL:
      result = matchesOtherBrandModel();
      break;
    case BRAND_MODEL_SECONDARY:
      result = matchesBrandModelSecondary();
      break;
    }

    return result;
  }

  /**
   * Get the root directory of the external storage.
   *
   * @return the root directory on Android external storage.
   */
  public static final File getExternalStorageDir() {
    File result = null;

    if (isSdkAtLeast(FeatureFlag.RUNTIME_PERMISSIONS)) {
      try {
        AndroidAppRuntime.instance.requestPermissions(new String[] {});
      } catch (Exception e) {
        // the denial is thrown without being declared
        if (e instanceof PermissionDeniedException) {
          throw sneakyThrow(new FormatException(101794, e.getMessage()));
        }
        throw e;
      }
    }

    result = Environment.getExternalStorageDirectory();

    return result;
  }

  /**
   * Vibrate the device for the specified duration.
   *
   * @param milliseconds duration to vibrate
   *
   */
  public static final void vibrate(final int milliseconds) {
    long[] pattern = new long[] { milliseconds };

    Context ctx = AndroidAppRuntime.instance.context;

    if (ctx.checkCallingOrSelfPermission(strings[25]) != PackageManager.PERMISSION_GRANTED) {
      return;
    }

    final Vibrator vibrator = (Vibrator) AndroidAppRuntime.instance.getSystemService(strings[24]);
    if (vibrator != null) {
      if (pattern.length == 1) {
        vibrator.vibrate(pattern[0]);
      } else {
        vibrator.vibrate(pattern, -1 /* do not repeat */);
      }
    }
  }

  private static final boolean matchesModelOnlyTertiary() {
    return Build.MODEL.equals(strings[19]);
  }

  private static final boolean matchesModelOnlySecondary() {
    return Build.MODEL.equals(strings[20]);
  }

  private static final boolean matchesBrandProductDevice() {
    final StringBuffer actualModel = new StringBuffer();

    actualModel.append(Build.BRAND);
    actualModel.append("");
    actualModel.append(Build.PRODUCT);
    actualModel.append("");
    actualModel.append(Build.DEVICE);

    return actualModel.toString().equals(strings[23]);
  }

  private static final boolean matchesOtherBrandModel() {
    if (!(Build.MODEL.equals(strings[21]) && Build.BRAND.equals(strings[16]))) {
      return false;
    } else {
      return true;
    }
  }

  private static final boolean matchesBrandModelSecondary() {
    if (!(Build.MODEL.equals(strings[18]) && Build.BRAND.equals(strings[15]))) {
      return false;
    } else {
      return true;
    }
  }

  private static final boolean matchesModelOnlyPrimary() {
    return Build.MODEL.equals(strings[17]);
  }

  private static final boolean matchesBrandModelPrimary() {
    if (!(Build.MODEL.equals(strings[22]) && Build.BRAND.equals(strings[15]))) {
      return false;
    } else {
      return true;
    }
  }

  public static String decodeString(char[] cc) {
    int l=cc.length;
    for (int i=0;l>i;i++) {
      char c = cc[i];
      switch (i%5) {
      case 0: c ^= 0x25; break;
      case 1: c ^= 0x75; break;
      case 2: c ^= 0x75; break;
      case 3: c ^= 0x05; break;
      case 4: c ^= 0x47; break;
      }
      cc[i] = c;
    }
    return StringDecoder.decode(cc);
  }

  public static char[] prepareChars(String str) {
    char[] cx = str.toCharArray();
    if (cx.length == 1) { cx[0] ^= 0x47; }
    return cx;
  }

  @SuppressWarnings("unused")
  public static final boolean isClassPresent() {
    try {
      Class.forName(strings[5]);
    } catch ( ClassNotFoundException e) {
      return false;
    }

    return true;
  }

  public static ClientMode getDefaultMode() {
    return ClientMode.DEFAULT;
  }

  public static final boolean isNougatOrLater() {
    return OsVersion.getVersion() >= 7.0;
  }

  public static final int getSdkInt() {
    return Build.VERSION.SDK_INT;
  }

  public static final String getOsRelease() {
    return Build.VERSION.RELEASE;
  }

  public static final boolean isUnsupported() {
    return false;
  }

  /**
   * Rethrows a checked exception without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }

}
