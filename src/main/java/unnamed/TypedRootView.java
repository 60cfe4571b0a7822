/*
 * Coins-screen variant whose getContent returns rootView, which is null until something assigns
 * it.
 */
package unnamed;

public final class TypedRootView extends CoinsScreenBase {
  public static final ComponentFactory5 TYPE = new ComponentFactory5((byte) 13);
  public Content rootView;

  public TypedRootView(Object source, byte kind) {
    super(source, kind);
  }

  @Override
  public final Content getContent() {
    return rootView;
  }

}
