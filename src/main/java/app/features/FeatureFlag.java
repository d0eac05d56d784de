package app.features;

/**
 * Platform features the runtime tests before it uses them, each with the Android API level
 * (Build.VERSION.SDK_INT) from which the Android call it guards is there.
 */
public enum FeatureFlag {
	/** Window.FEATURE_ACTION_BAR_OVERLAY. */
	ACTION_BAR_OVERLAY(11),
	/** WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED. */
	HARDWARE_ACCELERATION(11),
	/** Roboto as the system font family. */
	TIER_HIGH(14),
	/** Resources.getBoolean, at every level. */
	BOOLEAN_RESOURCE(1),
	/** ActivityManager.MemoryInfo.totalMem. */
	TOTAL_MEMORY_INFO(16),
	/** TextView.getIncludeFontPadding. */
	FONT_PADDING(16),
	/** The light and condensed Roboto system fonts. */
	TIER_MID(16),
	/** The thin Roboto system font. */
	TIER_LOW(17),
	/** Clipped drawing in hardware-accelerated views, without a software layer. */
	HARDWARE_LAYER(18),
	/** Message.recycle refuses a message in use: in-use messages are recycled by reflection. */
	SDK_FOR_REFLECTION(21),
	/** android.widget.Toolbar. */
	TOOLBAR_SDK(21),
	/** ActivityManager.isInLockTaskMode. */
	LOCK_TASK(21),
	/** The search item is hidden in the action bar rather than shown disabled. */
	SDK_LEVEL(21),
	/** Message.setAsynchronous. */
	ASYNC_MESSAGES(22),
	/** Permissions asked at run time. */
	RUNTIME_PERMISSIONS(23),
	/** StaticLayout.Builder. */
	STATIC_LAYOUT_BUILDER(23),
	/** NotificationChannel. */
	NOTIFICATION_CHANNELS(26);

	/** The first API level with the feature. */
	public final int apiLevel;

	FeatureFlag(int apiLevel) {
		this.apiLevel = apiLevel;
	}
}
