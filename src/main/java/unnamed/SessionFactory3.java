package unnamed;

/**
 * Defines a byte-coded type whose create() builds a new EffectsPanel for the given context,
 * passing null as the second argument.
 */
public final class SessionFactory3 extends ByteCodedType {
   public SessionFactory3(byte id) {
      super(id);
   }

   @Override
   public final DelegatingWrapper create(Context4 context) {
      return new EffectsPanel(context, null);
   }
}
