/*
 * Three phases, each labelled with its own name, which toString returns after calling
 * AppLocale.getCurrent. The three codec fields share one TypeCodec, and valuesCache and VALUES
 * share one array.
 */
package unnamed;

public enum LifecyclePhase2 {
   INIT("INIT"),
   LIVE("LIVE"),
   OVER("OVER")
   ;
   
   @Override
   public final String toString() {
      AppLocale.getCurrent();
      return label;
   }
   
   private LifecyclePhase2(final String label) {
      this.label = label;
   }
   
   public static final TypeCodec lookup = new TypeCodec((byte)19);
   public static final TypeCodec codec = lookup;
   public static final TypeCodec BY_LABEL = lookup;
   
   public static final LifecyclePhase2[] valuesCache = values();
   public static final LifecyclePhase2[] VALUES = valuesCache;

   public final String label;
}
