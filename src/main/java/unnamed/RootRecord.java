package unnamed;

/** The name some callers use for DataSource, which extends it; it declares that type's public methods. */
public interface RootRecord {
    ResourceEntry2 findProfile(UnsignedByte key);
    Invention findRecord(UnsignedByte key);
    StateKey findStore(UnsignedByte key);
    int getCount();
    ItemKey findEntry(UnsignedByte key);
    TextKey2 findSlot(UnsignedByte key);
    TextKey2 getSlot(int i);
    LocalizedLabel findStats(UnsignedByte key);
    Cap findConfig(UnsignedByte key);
    StateKey getDefaultStore();
}
