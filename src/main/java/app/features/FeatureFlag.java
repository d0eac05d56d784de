package app.features;

import android.os.Build;

/**
 * Platform features the runtime tests before it uses them, each with the Android API level
 * (Build.VERSION.SDK_INT) from which the Android call it guards is there.
 */
public enum FeatureFlag {
	/** Window.FEATURE_ACTION_BAR_OVERLAY. */
	ACTION_BAR_OVERLAY(Build.VERSION_CODES.HONEYCOMB),
	/** WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED. */
	HARDWARE_ACCELERATION(Build.VERSION_CODES.HONEYCOMB),
	/** Roboto as the system font family. */
	TIER_HIGH(Build.VERSION_CODES.ICE_CREAM_SANDWICH),
	/** Resources.getBoolean, at every level. */
	BOOLEAN_RESOURCE(Build.VERSION_CODES.BASE),
	/** ActivityManager.MemoryInfo.totalMem. */
	TOTAL_MEMORY_INFO(Build.VERSION_CODES.JELLY_BEAN),
	/** TextView.getIncludeFontPadding. */
	FONT_PADDING(Build.VERSION_CODES.JELLY_BEAN),
	/** The light and condensed Roboto system fonts. */
	TIER_MID(Build.VERSION_CODES.JELLY_BEAN),
	/** The thin Roboto system font. */
	TIER_LOW(Build.VERSION_CODES.JELLY_BEAN_MR1),
	/** Clipped drawing in hardware-accelerated views, without a software layer. */
	HARDWARE_LAYER(Build.VERSION_CODES.JELLY_BEAN_MR2),
	/** Message.recycle refuses a message in use: in-use messages are recycled by reflection. */
	SDK_FOR_REFLECTION(Build.VERSION_CODES.LOLLIPOP),
	/** android.widget.Toolbar. */
	TOOLBAR_SDK(Build.VERSION_CODES.LOLLIPOP),
	/** ActivityManager.isInLockTaskMode. */
	LOCK_TASK(Build.VERSION_CODES.LOLLIPOP),
	/** The search item is hidden in the action bar rather than shown disabled. */
	SDK_LEVEL(Build.VERSION_CODES.LOLLIPOP),
	/** Message.setAsynchronous. */
	ASYNC_MESSAGES(Build.VERSION_CODES.LOLLIPOP_MR1),
	/** Permissions asked at run time. */
	RUNTIME_PERMISSIONS(Build.VERSION_CODES.M),
	/** StaticLayout.Builder. */
	STATIC_LAYOUT_BUILDER(Build.VERSION_CODES.M),
	/** NotificationChannel. */
	NOTIFICATION_CHANNELS(Build.VERSION_CODES.O);

	/** The first API level with the feature. */
	public final int apiLevel;

	FeatureFlag(int apiLevel) {
		this.apiLevel = apiLevel;
	}
}
