/*
 * Static helpers that post and cancel notifications and resolve their channels through the
 * runtime's context. show and showWithFlags build a Notification from a WDNotification and post it
 * under its id through NotificationManagerCompat. channelIdFor picks or creates a channel, caching
 * one id per priority in static fields. A static block registers a NotificationCancelAction with
 * the runtime so that its release cancels the posted notifications and unregisters the stored
 * receiver. The strings array supplies the channel ids, channel names and error text.
 */
package app.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;

import app.features.FeatureFlag;
import app.messages.MessageFormatter;
import app.runtime.AndroidAppRuntime;
import app.calendar.labels.DeviceHelper;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.notification.WDNotificationCategorie;

public class NotificationHelper {

  static {
    // The result is discarded.
    NotificationHelper.decode(NotificationHelper.toChars(""));
  }

  /**
   * Only a one-char string gets this extra XOR with 39 before decode.
   */
  public static char[] toChars(final String string) {
    final char[] chars = string.toCharArray();
    if(chars.length == 1) {
      chars[0] = (char)(chars[0] ^ 39);
    }

    return chars;
  }

  /**
   * Changes the array in place, XOR-ing each char with a key picked by i % 5 (slot 0 uses 119,
   * slot 4 uses 39) before StringDecoder.decode.
   */
  public static String decode(final char[] arr) {
    final char[] chars = arr;
    final int length = arr.length;
    for(int i = 0;length > i;++i) {
      final char c = chars[i];
      final int slot = i % 5;
      int key = 39;
      switch(slot) {
        case 0: {
          key = 119;
          break;
        }
        case 1: {
          key = 49;
          break;
        }
        case 2: {
          key = 109;
          break;
        }
        case 3: {
          key = 22;
          break;
        }
        default: {
          key = 39;
          break;
        }
      }
      chars[i] = (char)(c ^ key);
    }

    return StringDecoder.decode(chars);
  }

  /**
   * A manager is obtained from the runtime context on each call; nothing here throws the declared
   * exception.
   */
  public final static NotificationManagerCompat notificationManager() throws NotificationException {
    return NotificationManagerCompat.from(AndroidAppRuntime.instance.context);
  }

  /**
   * An id of -1 bypasses showWithFlags, which would throw for it, and posts directly with -1 as
   * the notify id.
   */
  public final static void show(final WDNotification wdNotification) throws NotificationException {
    final int id = wdNotification.getId();
    if(id != -1) {
      NotificationHelper.showWithFlags(wdNotification);
    }
    else {
      final NotificationManagerCompat manager = NotificationHelper.notificationManager();
      final Notification notification = wdNotification.buildNotification(-1);
      manager.notify(wdNotification.getId(), notification);
    }
  }

  /**
   * Requires an id other than -1, otherwise it throws with strings[4].
   */
  public final static void showWithFlags(final WDNotification wdNotification) throws NotificationException {
    final int id = wdNotification.getId();
    if(id != -1) {
      final NotificationManagerCompat notificationManager = NotificationHelper.notificationManager();
      final Notification notification = wdNotification.buildNotification(-1);
      // Only id 525 gets FLAG_NO_CLEAR, so only that notification stays when the user clears all.
      if(id == 525) {
        notification.flags = notification.flags | Notification.FLAG_NO_CLEAR;
      }

      notificationManager.notify(wdNotification.getId(), notification);
    }
    else {
      throw new NotificationException(MessageFormatter.format(NotificationHelper.strings[4], new String[] {  }));
    }
  }

  /**
   * Cancels this app's notifications, then unregisters the receiver if one is set. Because
   * receiver is reset to null, a second call skips the unregister step.
   */
  public static void cancelAll() {
    try {
      NotificationHelper.notificationManager().cancelAll();
    }
    catch(final NotificationException ignored) {
    }

    if(NotificationHelper.receiver != null) {
      AndroidAppRuntime.instance.context.unregisterReceiver(NotificationHelper.receiver);
      NotificationHelper.receiver = null;
    }
  }

  /**
   * Returns an empty string when DeviceHelper says the SDK is below the channel feature. Otherwise
   * it registers a channel and returns that channel's id.
   */
  @TargetApi(Build.VERSION_CODES.O)
  public static String channelIdFor(final WDNotification notification) {
    String result;
    if(!DeviceHelper.isSdkAtLeast(FeatureFlag.NOTIFICATION_CHANNELS)) {
      result = "";
    }
    else {
      final WDNotificationCategorie categorie = notification.getCategorie();
      NotificationChannel channel;
      // A category brings its own channel, which is still registered below before its id is
      // returned.
      if(categorie != null) {
        channel = categorie.getChannel();
      }
      else {
        String channelId;
        String channelName;
        int importance;
        final int priority = notification.getPriority();
        // Each priority reuses the id it cached first and returns before any channel is built.
        // Lights, vibration and sound are therefore taken only from the first notification of that
        // priority.
        switch(priority) {
          case Notification.PRIORITY_HIGH: {
            if(NotificationHelper.urgentChannelId != null) {
              return NotificationHelper.urgentChannelId;
            }
            NotificationHelper.urgentChannelId = NotificationHelper.strings[9];
            channelId = NotificationHelper.urgentChannelId;
            channelName = MessageFormatter.format(NotificationHelper.strings[14], new String[] {  });
            importance = NotificationManager.IMPORTANCE_HIGH;
            break;
          }
          case Notification.PRIORITY_MAX: {
            if(NotificationHelper.highChannelId != null) {
              return NotificationHelper.highChannelId;
            }
            NotificationHelper.highChannelId = NotificationHelper.strings[9];
            channelId = NotificationHelper.highChannelId;
            channelName = MessageFormatter.format(NotificationHelper.strings[12], new String[] {  });
            importance = NotificationManager.IMPORTANCE_HIGH;
            break;
          }
          case Notification.PRIORITY_LOW: {
            if(NotificationHelper.lowChannelId != null) {
              return NotificationHelper.lowChannelId;
            }
            NotificationHelper.lowChannelId = NotificationHelper.strings[6];
            channelId = NotificationHelper.lowChannelId;
            channelName = MessageFormatter.format(NotificationHelper.strings[13], new String[] {  });
            importance = NotificationManager.IMPORTANCE_LOW;
            break;
          }
          case Notification.PRIORITY_MIN: {
            if(NotificationHelper.minChannelId != null) {
              return NotificationHelper.minChannelId;
            }
            NotificationHelper.minChannelId = NotificationHelper.strings[10];
            channelId = NotificationHelper.minChannelId;
            channelName = MessageFormatter.format(NotificationHelper.strings[7], new String[] {  });
            importance = NotificationManager.IMPORTANCE_MIN;
            break;
          }
          default: {
            if(NotificationHelper.defaultChannelId != null) {
              return NotificationHelper.defaultChannelId;
            }
            NotificationHelper.defaultChannelId = NotificationHelper.strings[8];
            channelId = NotificationHelper.defaultChannelId;
            channelName = MessageFormatter.format(NotificationHelper.strings[11], new String[] {  });
            // Any priority other than HIGH, MAX, LOW or MIN falls into this default-importance
            // case.
            importance = NotificationManager.IMPORTANCE_DEFAULT;
          }
        }

        // The new channel copies its light color, lights, vibration and optional sound from this
        // notification.
        final NotificationChannel newChannel = new NotificationChannel(channelId, channelName, importance);
        newChannel.setLightColor(notification.getLightColor());
        newChannel.enableLights(notification.isLightsEnabled());
        newChannel.enableVibration(notification.isVibrationEnabled());
        if(notification.getSound() != null) {
          // The sound is given sonification content type, the notification stream and
          // notification-event usage.
          newChannel.setSound(notification.getSound(), new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setLegacyStreamType(AudioManager.STREAM_NOTIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build());
        }

        channel = newChannel;
      }

      // Both category channels and newly built channels are registered here each time they are
      // resolved.
      AndroidAppRuntime.instance.context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
      result = channel.getId();
    }

    return result;
  }

  /**
   * cancelAll unregisters this receiver and resets it to null.
   */
  public static BroadcastReceiver receiver = null;
  /**
   * Per-priority channel id caches, null until channelIdFor first builds a channel for that
   * priority.
   */
  public static String lowChannelId = null;
  public static String minChannelId = null;
  public static String defaultChannelId = null;
  public static String highChannelId = null;
  public static String urgentChannelId = null;
  /**
   * Index 4 is the error for id -1, indexes 6, 8, 9 and 10 are channel ids, and 7 and 11 to 14 are
   * channel names. It is initialized before the listener block that follows.
   */
  public static final String[] strings = new String[] { NotificationHelper.decode(NotificationHelper.toChars("")), NotificationHelper.decode(NotificationHelper.toChars("")), NotificationHelper.decode(NotificationHelper.toChars("")), NotificationHelper.decode(NotificationHelper.toChars("")), NotificationHelper.decode(NotificationHelper.toChars("")), NotificationHelper.decode(NotificationHelper.toChars("")), NotificationHelper.decode(NotificationHelper.toChars("")), NotificationHelper.decode(NotificationHelper.toChars("")), NotificationHelper.decode(NotificationHelper.toChars("")), NotificationHelper.decode(NotificationHelper.toChars("")), NotificationHelper.decode(NotificationHelper.toChars("")), NotificationHelper.decode(NotificationHelper.toChars("")), NotificationHelper.decode(NotificationHelper.toChars("")), NotificationHelper.decode(NotificationHelper.toChars("")), NotificationHelper.decode(NotificationHelper.toChars("")) };

  static {
    // Registration runs when the class loads, so it happens the first time any member of this
    // class is used.
    AndroidAppRuntime.instance.addListener(new NotificationCancelAction());
  }
}
