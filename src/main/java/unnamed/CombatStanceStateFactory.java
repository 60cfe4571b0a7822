package unnamed;

public final class CombatStanceStateFactory extends ByteCodedType {

   @Override
   public final DelegatingWrapper create(Context4 context) {
      return new ProviderAbility(context, null);
   }

   /**
    * Carries only the type byte. Every presenter it creates is a ProviderAbility with no second
    * argument.
    */
   public CombatStanceStateFactory(byte type) {
      super(type);
   }
}
