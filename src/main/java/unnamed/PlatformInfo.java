/*
 * Declares what a concrete platform must report about its device, operating system, locale and
 * memory, while each of its three constructors passes its arguments unchanged to SystemInfoBase.
 */
package unnamed;

/** The name some callers use for DeviceInfo, which extends it; it stands between DeviceInfo and SystemInfoBase. */
public abstract class PlatformInfo extends SystemInfoBase {
    protected PlatformInfo(String payload, String value) {
        super(payload, value);
    }

    protected PlatformInfo(ActionHandler payload) {
        super(payload);
    }

    protected PlatformInfo(PlatformType clientType) {
        super(clientType);
    }

    /**
     * None of these getters has a default here, so every concrete subclass must supply all of
     * them.
     */
    public abstract Resolver getResolver();
    public abstract boolean isPremium();
    public abstract AppLocale getRegion();
    public abstract boolean isLargeScreen();
    public abstract boolean supportsAmbientSound();
    public abstract String getBuildTag();
    public abstract String getOsRelease();
    public abstract String getOsArch();
    public abstract String getOsVersion();
    public abstract String getDeviceCode();
    public abstract String getOsName();
    public abstract String getExtraInfo();
    public abstract String getSecondaryInfo();
    public abstract String getTitle();
    public abstract AppLocale getLocale();
    public abstract String getManufacturerName();
    public abstract String getDeviceModel();
    /**
     * Memory amounts are returned as long, so values beyond the int range still fit.
     */
    public abstract long getUsedMemory();
    public abstract long getMaxMemory();
    public abstract String getSourceName();
}
