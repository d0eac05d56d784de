package app.calendar.labels;

/** The ways DeviceHelper.isDeviceModel matches the device's brand, product, device and model names. */
public enum DeviceModel {
	BRAND_PRODUCT_DEVICE,
	MODEL_ONLY_PRIMARY,
	MODEL_ONLY_SECONDARY,
	MODEL_ONLY_TERTIARY,
	BRAND_MODEL_PRIMARY,
	OTHER_BRAND_MODEL,
	BRAND_MODEL_SECONDARY
}
