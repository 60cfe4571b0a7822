/*
 * Supplies byte readers, either one chosen by index or a default one through open.
 */
package unnamed;

public interface ConnectionSource {
   ByteReader getConnection(int index);
   @Override
   String toString();
   ByteReader open();
}
