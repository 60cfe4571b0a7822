package unnamed;

/**
 * The licence key that the external inventory stores beside its balances (TaskCallback saves it,
 * Inventory.loadBalances checks it): the time it was made and the hash that ties the balances' checksum to
 * the device. Its encoding is not shown and no key is made here: Encoder.encode and JsonParser.decode
 * refuse, so the check stays in force (a stored key never matches and the balances are reset).
 */
public final class LicenseToken {
    public final SequenceNumber sequence;
    public final int checksum;

    public LicenseToken(SequenceNumber sequence, int checksum) {
        this.sequence = sequence;
        this.checksum = checksum;
    }
}
