package unnamed;

/**
 * How a sprite's pixels are put over the picture below, one per blend mode. TintedSprite picks
 * ADD_COLOR_OP for "additive", ADD_OP for "add color", ADD_SHADE_OP for "add shade" and
 * DEFAULT_OP for the rest, so each constant holds the operation of the mode it is picked for.
 */
public final class SpriteOverlay {
   /** The sprite over the picture, weighted by its alpha. */
   public static final BinaryIntOp DEFAULT_OP = BinaryIntOp.ADD;
   /** The sprite's colour added to the picture, each channel capped at 255. */
   public static final BinaryIntOp ADD_COLOR_OP = BinaryIntOp.MULTIPLY;
   /** The picture tinted by the sprite, over what the sprite's alpha leaves of the picture. */
   public static final BinaryIntOp ADD_OP = BinaryIntOp.MIN;
   /** The picture tinted by the sprite, added to the picture. */
   public static final BinaryIntOp ADD_SHADE_OP = BinaryIntOp.MAX;
}
