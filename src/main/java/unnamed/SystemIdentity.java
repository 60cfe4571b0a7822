package unnamed;

/**
 * What a device reports about itself: its identifier, platform, operating system, hardware and
 * the distribution and runtime it runs in.
 */
public final class SystemIdentity {
    public static final TypedRecordSerializer CODEC = new TypedRecordSerializer((byte) 23);

    /**
     * Addresses that devices report when the real one is hidden, so they identify no device.
     */
    public static final String[] KNOWN_MAC_ADDRESSES = {"02:00:00:00:00:00", "00:00:00:00:00:00"};

    public String identicatorName;
    public PlatformType environment;
    public String os;
    public String architecture;
    public String osVersion;
    public String environmentVm;
    public String distributor;
    public String distributorRelease;
    public String manufacturer;
    public String model;
    public String executioner;
    public String executionerVersion;

    /** The device's identifier, as the session analysis groups users per device. */
    public final String getId() {
        return this.identicatorName;
    }
}
