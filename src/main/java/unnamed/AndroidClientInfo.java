/*
 * Holds a fixed set of Android device and app build properties as immutable public fields and
 * gives them value semantics. Two instances are equal only when both are AndroidClientInfo and all
 * twelve fields match. The hash mixes the same twelve fields in the same order. The text form
 * lists them all.
 */
package unnamed;

public final class AndroidClientInfo extends InfoBase {
	/**
	 * equals and hashCode call methods on every field, so every field must be non-null for those
	 * two methods to work. toString prints a null field as "null".
	 */
	public final Integer sdkVersion;
	public final String model;
	public final String hardware;
	public final String device;
	public final String product;
	public final String osBuild;
	public final String manufacturer;
	public final String fingerprint;
	public final String locale;
	public final String country;
	public final String mccMnc;
	public final String applicationBuild;

	public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
		this.sdkVersion = sdkVersion;
		this.model = model;
		this.hardware = hardware;
		this.device = device;
		this.product = product;
		this.osBuild = osBuild;
		this.manufacturer = manufacturer;
		this.fingerprint = fingerprint;
		this.locale = locale;
		this.country = country;
		this.mccMnc = mccMnc;
		this.applicationBuild = applicationBuild;
	}

	@Override
	public final boolean equals(Object o) {
		// The identity check answers equal before any field is compared.
		if(o == this) return true;
		else if(!(o instanceof AndroidClientInfo)) return false;
		else {
			InfoBase that = (InfoBase)o;
			// The object is cast to AndroidClientInfo only after an AndroidClientInfo check, so
			// another InfoBase subtype compares as unequal.
			if(!this.sdkVersion.equals(((AndroidClientInfo)that).sdkVersion)) return false;
			else if(!this.model.equals(((AndroidClientInfo)that).model)) return false;
			else if(!this.hardware.equals(((AndroidClientInfo)that).hardware)) return false;
			else if(!this.device.equals(((AndroidClientInfo)that).device)) return false;
			else if(!this.product.equals(((AndroidClientInfo)that).product)) return false;
			else if(!this.osBuild.equals(((AndroidClientInfo)that).osBuild)) return false;
			else if(!this.manufacturer.equals(((AndroidClientInfo)that).manufacturer)) return false;
			else if(!this.fingerprint.equals(((AndroidClientInfo)that).fingerprint)) return false;
			else if(!this.locale.equals(((AndroidClientInfo)that).locale)) return false;
			else if(!this.country.equals(((AndroidClientInfo)that).country)) return false;
			else if(!this.mccMnc.equals(((AndroidClientInfo)that).mccMnc)) return false;
			else {
				// This is reached only when the first eleven fields already matched.
				return this.applicationBuild.equals(((AndroidClientInfo)that).applicationBuild);
			}
		}
	}

	@Override
	public final int hashCode() {
		// Each step multiplies by 1000003 before the xor, because * binds tighter than ^, and int
		// overflow simply wraps. With sdkVersion 30, the first step gives 1000003 ^ 30 = 1000029.
		int h = 1;
		h = h * 1000003 ^ this.sdkVersion.hashCode();
		h = h * 1000003 ^ this.model.hashCode();
		h = h * 1000003 ^ this.hardware.hashCode();
		h = h * 1000003 ^ this.device.hashCode();
		h = h * 1000003 ^ this.product.hashCode();
		h = h * 1000003 ^ this.osBuild.hashCode();
		h = h * 1000003 ^ this.manufacturer.hashCode();
		h = h * 1000003 ^ this.fingerprint.hashCode();
		h = h * 1000003 ^ this.locale.hashCode();
		h = h * 1000003 ^ this.country.hashCode();
		h = h * 1000003 ^ this.mccMnc.hashCode();
		h = h * 1000003 ^ this.applicationBuild.hashCode();
		return h;
	}

	@Override
	public final String toString() {
		// The first field is appended straight onto the opening text, so it gets no leading ", ".
		StringBuilder result = new StringBuilder("AndroidClientInfo{sdkVersion=").append(sdkVersion);
		result.append(", model=");
		result.append(this.model);
		result.append(", hardware=");
		result.append(this.hardware);
		result.append(", device=");
		result.append(this.device);
		result.append(", product=");
		result.append(this.product);
		result.append(", osBuild=");
		result.append(this.osBuild);
		result.append(", manufacturer=");
		result.append(this.manufacturer);
		result.append(", fingerprint=");
		result.append(this.fingerprint);
		result.append(", locale=");
		result.append(this.locale);
		result.append(", country=");
		result.append(this.country);
		result.append(", mccMnc=");
		result.append(this.mccMnc);
		result.append(", applicationBuild=");
		result.append(this.applicationBuild);
		result.append("}");
		return result.toString();
	}
}
