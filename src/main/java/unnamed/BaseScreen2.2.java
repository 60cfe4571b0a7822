package unnamed;

/**
 * Abstract base that only forwards context and kind to BaseAction.
 */
public abstract class BaseScreen2 extends BaseAction {
   public BaseScreen2(Object context, byte kind) {
      super(context, kind);
   }
}
