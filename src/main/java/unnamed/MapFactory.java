package unnamed;

public final class MapFactory extends TypedRecord2 {
   public MapFactory(byte kind) {
      super(kind);
   }

   @Override
   public DelegatingWrapper create(Context4 resolver) {
      // The panel is always built on the given resolver alone.
      return new MapPanel(resolver);
   }
}
