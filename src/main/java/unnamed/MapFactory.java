package unnamed;

public final class MapFactory extends TypedRecord2 {
   public MapFactory(byte kind) {
      super(kind);
   }

   @Override
   public DelegatingWrapper create(Context4 resolver) {
      // The panel is always built with a null second argument.
      return new MapPanel(resolver, null);
   }
}
