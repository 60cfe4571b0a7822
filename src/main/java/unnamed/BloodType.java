/*
 * The four blood groups, with a shared EmptyEntry and a cached values array.
 */
package unnamed;

public enum  BloodType
{
   O, A, B, AB
   ;
   
   public final static EmptyEntry
      entry = new EmptyEntry((byte) 10);
   public final static BloodType[]
      cachedValues = values();
}
