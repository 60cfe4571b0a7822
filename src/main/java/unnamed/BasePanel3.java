/*
 * Abstract screen base that passes its config and kind unchanged to CoinsScreenBase.
 */
package unnamed;

public abstract class BasePanel3 extends CoinsScreenBase {

   public static final PartFactory FACTORY = new PartFactory(/*adapterKind*/(byte)11);

   public BasePanel3(Object config, byte kind) {
      super(config, kind);
   }
}
