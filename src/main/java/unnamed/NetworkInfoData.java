package unnamed;

/**
 * The network connection info written by NetworkInfoEncoder: the network type and the mobile
 * subtype.
 */
public final class NetworkInfoData extends NetworkInfoBase {
    public final Object networkType;
    public final Object mobileSubtype;

    public NetworkInfoData(Object networkType, Object mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }
}
