package unnamed;

/**
 * The buffer cache has one slot per pool, sized from the SlotTypes.ALL count.
 */
public abstract class ArrayPools {
   public static final Drawable[] SLOT_CACHE = new Drawable[SlotTypes.ALL.length];
   public static int next = 0;
   public static final Buffer2[] BUFFER_CACHE = new Buffer2[ArrayPools.SLOT_CACHE.length];
}
