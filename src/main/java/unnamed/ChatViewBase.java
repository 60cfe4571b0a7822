/*
 * Abstract screen base for chat views: subclasses pass their variant and flag through and must
 * implement setActive.
 */
package unnamed;

public abstract class ChatViewBase extends CoinsScreenBase {
  public static final ComponentFactory2 TAG = new ComponentFactory2((byte) 29);
  public static final ComponentFactory2 TYPE = TAG;

  public ChatViewBase(Object variant, byte flag) {
    super(variant, flag);
  }

  public abstract void setActive(boolean p1);
}
