/*
 * Encodes an AndroidClientInfo into a ValueWriter2 as twelve named fields. Each field has a static
 * FieldDescriptor, and accept writes each value under its descriptor in one fixed order. The
 * shared INSTANCE holds no fields of its own, so one encoder serves every call.
 */
package unnamed;

import java.io.IOException;

/** Writes the device and build fields of the client info of an upload batch. */
public final class AndroidClientInfoEncoder implements Marker3 {
	public static final AndroidClientInfoEncoder INSTANCE = new AndroidClientInfoEncoder();

	/**
	 * The descriptors are made once here and reused for every object written.
	 */
	public static final FieldDescriptor SDK_VERSION = FieldDescriptor.of("sdkVersion");
	public static final FieldDescriptor MODEL = FieldDescriptor.of("model");
	public static final FieldDescriptor HARDWARE = FieldDescriptor.of("hardware");
	public static final FieldDescriptor DEVICE = FieldDescriptor.of("device");
	public static final FieldDescriptor PRODUCT = FieldDescriptor.of("product");
	public static final FieldDescriptor OS_BUILD = FieldDescriptor.of("osBuild");
	public static final FieldDescriptor MANUFACTURER = FieldDescriptor.of("manufacturer");
	public static final FieldDescriptor FINGERPRINT = FieldDescriptor.of("fingerprint");
	public static final FieldDescriptor LOCALE = FieldDescriptor.of("locale");
	public static final FieldDescriptor COUNTRY = FieldDescriptor.of("country");
	public static final FieldDescriptor MCC_MNC = FieldDescriptor.of("mccMnc");
	public static final FieldDescriptor APPLICATION_BUILD = FieldDescriptor.of("applicationBuild");

	@Override
	public final void accept(Object value, Object output) throws IOException {
		// Both casts throw ClassCastException for any other types; Marker3 fixes the Object
		// parameters.
		AndroidClientInfo info = (AndroidClientInfo) value;
		ValueWriter2 writer = (ValueWriter2) output;
		// Values are handed to the writer as they are, nulls included. An IOException from any
		// write ends the sequence and leaves the later fields unwritten.
		writer.writeObject(SDK_VERSION, info.sdkVersion);
		writer.writeObject(MODEL, info.model);
		writer.writeObject(HARDWARE, info.hardware);
		writer.writeObject(DEVICE, info.device);
		writer.writeObject(PRODUCT, info.product);
		writer.writeObject(OS_BUILD, info.osBuild);
		writer.writeObject(MANUFACTURER, info.manufacturer);
		writer.writeObject(FINGERPRINT, info.fingerprint);
		writer.writeObject(LOCALE, info.locale);
		writer.writeObject(COUNTRY, info.country);
		writer.writeObject(MCC_MNC, info.mccMnc);
		writer.writeObject(APPLICATION_BUILD, info.applicationBuild);
	}
}
