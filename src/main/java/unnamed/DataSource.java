/*
 * Lookup of game record tables, each entry found by an unsigned byte key; slots can also be read
 * by index.
 */
package unnamed;

public interface DataSource extends RootRecord {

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
