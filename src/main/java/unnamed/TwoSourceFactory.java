/*
 * Passes type code 5 to its base. create builds a MultiplayerHubScreen from the resolver, a new
 * IconSet over the primary layout, and the fallback.
 */
package unnamed;

public final class TwoSourceFactory extends TypedRecord2 {

   public final BandLayout primary;
   public final SplitPair fallback;


   @Override
   public final DelegatingWrapper create(Context4 resolver) {
      return new MultiplayerHubScreen(resolver, new IconSet(this.primary), this.fallback);
   }

   public TwoSourceFactory(BandLayout primary, SplitPair fallback) {
      super((byte)5);
      this.primary = primary;
      this.fallback = fallback;
   }
}
