package unnamed;

/**
 * A {@link RenderSessionBase} that is also a {@link Drawable2}.
 */
public final class BasicWidget extends RenderSessionBase implements Drawable2 {
  /**
   * It adds nothing to its superclass.
   */
  public BasicWidget(ChainedSource source, SecretKey owner, Drawable2 delegateWrapper) {
    super(source, owner, delegateWrapper);
  }
}
