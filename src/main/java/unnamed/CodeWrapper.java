/*
 * Holds a ledger entry type and date unit paired in one SortablePair, which ComparableHolder2
 * keeps as its comparable value.
 */
package unnamed;

public final class CodeWrapper extends ComparableHolder2 {

    /**
     * The codec.
     */
    public static final TypedRecordCodec TAG_BYTE = new TypedRecordCodec((byte) 0x12);

    /**
     * Constructor.
     */
    public CodeWrapper(LedgerEntryType ledgerType, DateUnit dateUnit) {
        super(new SortablePair(ledgerType, dateUnit));
    }
}
