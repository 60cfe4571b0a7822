package unnamed;

public final class ListViewFactory extends TypeProvider {
   public final byte kind;

   public ListViewFactory(byte kind) {
      super((byte)21);
      this.kind = kind;
   }

   @Override
   public DelegatingWrapper create(Context4 resolver) {
      byte kind = this.kind;
      // Every kind returns a new setup/watch screen, the screen of the key this factory serves
      // (LayoutScreen2.DEFAULT_CODEC), so the kind byte does not change the result.
      switch(kind) {
         case 0:
            return new LayoutScreen2(resolver);
         default:
            return new LayoutScreen2(resolver);
      }
   }
}
