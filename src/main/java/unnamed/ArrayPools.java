package unnamed;

/**
 * The buffer cache has one slot per pool, sized from the Gender.VALUES count.
 */
public abstract class ArrayPools {
   public static final Drawable[] SLOT_CACHE = new Drawable[Gender.VALUES.length];
   public static int count = 0;
   public static final PictureProxy[] BUFFER_CACHE = new PictureProxy[ArrayPools.SLOT_CACHE.length];
   /** The slots the state loader fills, one per gender. */
   public static final Drawable[] drawables = SLOT_CACHE;
}
