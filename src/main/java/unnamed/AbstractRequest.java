/*
 * Abstract BaseScreen2 subtype that forwards its value and kind, plus one shared StageFactory2
 * built with code 11.
 */
package unnamed;

public abstract class AbstractRequest extends BaseScreen2 {
   public AbstractRequest(Object value, byte kind) {
      super(value, kind);
   }
   public static final StageFactory2 defaults = new StageFactory2((byte)11);
}
