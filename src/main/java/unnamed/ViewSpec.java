package unnamed;

/**
 * A style made on the spot for one framed box (ExtendedFsView): its insets, size and paint; it is
 * found under ExtendedFsView's key like the styles that a theme gives.
 */
public final class ViewSpec extends BaseStyle {

   public ViewSpec(Insets2 insets, BoxSize size, Drawable paint) {
      super(insets, size, paint);
   }

   @Override
   public final ModeDispatcher2 get() {
      return ExtendedFsView.KEY;
   }
}
