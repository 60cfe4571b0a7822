package unnamed;

/**
 * The common part of a widget style that a theme provides: the effects when enabled and disabled,
 * background, padding, actual and preferred size and frame; getStyleType gives the key it is
 * registered under.
 */
public abstract class BaseStyleSpec implements ActionSupplier {
   public final AbstractEffect enabledEffect;
   public final AbstractEffect disabledEffect;
   public final Drawable background;
   public final Insets2 padding;
   public final BoxSize actualSize;
   public final BoxSize preferredSize;
   public final Drawable frame;

   public BaseStyleSpec(AbstractEffect enabledEffect, AbstractEffect disabledEffect, Drawable background, Insets2 padding, BoxSize actualSize, BoxSize preferredSize, Drawable frame) {
      this.enabledEffect = enabledEffect;
      this.disabledEffect = disabledEffect;
      this.background = background;
      this.padding = padding;
      this.actualSize = actualSize;
      this.preferredSize = preferredSize;
      this.frame = frame;
   }

   public abstract ModeDispatcher2 getStyleType();

   @Override
   public final ModeDispatcher2 get() {
      return getStyleType();
   }

   /** The style's type under the name that a table row style reports it by (as getStyleType). */
   public ModeDispatcher2 getLayoutType() {
      return getStyleType();
   }
}
