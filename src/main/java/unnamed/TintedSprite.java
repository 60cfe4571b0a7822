/*
 * A sprite draw record holding position, size, tint, color, alpha and a flags byte. Sprites sort
 * by layer ascending and, within a layer, by order descending. createPaint turns color and flags
 * into a filter chain: a blend op from flag bits 6–7, an alpha scale unless alpha is 255, and a
 * channel mask from the low four bits. Equality is identity.
 */
package unnamed;

public final class TintedSprite implements Comparable {
   public short left;
   public int color;
   public short width;
   public byte alpha;
   public int order;
   public byte flags;
   public short height;
   public short tintR;
   public short tintG;
   public short top;
   public int layer;
   public short tintB;
   public short tintA;

   public TintedSprite(int layer, int order, int left, int top, int width, int height, int tintR, int tintG, int tintB, int tintA, int color, byte alpha, byte flags) {
      super();
      this.layer = layer;
      this.order = order;
      this.left = (short)left;
      this.top = (short)top;
      this.width = (short)width;
      this.height = (short)height;
      this.tintR = (short)tintR;
      this.tintG = (short)tintG;
      this.tintB = (short)tintB;
      this.tintA = (short)tintA;
      this.color = color;
      this.alpha = alpha;
      this.flags = flags;
   }

   public TintedSprite(int layer, int order, int left, int top, int width, int height, int tintR, int tintG, int tintB, int tintA, int color) {
      // Alpha -1 reads as 255 unsigned, so createPaint skips the alpha scale; flags 0 means
      // default blend and no channel mask.
      this(layer, order, left, top, width, height, tintR, tintG, tintB, tintA, color, (byte)-1, (byte)0);
   }

   public TintedSprite(int layer, int order) {
      this(layer, order, 0, 0, 0, 0, 0, 0, 0, 0, 0);
   }

   public final BinaryIntOp createPaint() {
      int ordinal = this.getBlendMode().ordinal();
      BinaryIntOp op = ordinal != 1 ? (ordinal != 2 ? (ordinal != 3 ? SpriteOverlay.DEFAULT_OP : SpriteOverlay.ADD_SHADE_OP) : SpriteOverlay.ADD_OP) : SpriteOverlay.ADD_COLOR_OP;
      DiscoveryCashierAdapter filter = new DiscoveryCashierAdapter((byte) 3, op, new ColorTransform(this.color), false);
      // Alpha is a signed byte, masked to 0–255: (byte)-128 reads as 128 and scales by about
      // 0.502.
      int alphaValue = this.alpha & 0xff;
      if (alphaValue != 255) {
         filter = new DiscoveryCashierAdapter((byte) 3, filter, new ScaledIntMapper(alphaValue / 255.0F), false);
      }
      byte mask = this.flags;
      // Each set low bit passes false for its channel; flags 0b1000 passes false, true, true,
      // true.
      if ((mask & 0xf) != 0) {
         return new ChannelMaskFilter(filter, (mask & 8) == 0, (mask & 4) == 0, (mask & 2) == 0, (mask & 1) == 0);
      }
      return filter;
   }

   public final int hasFlag() {
      return (this.flags & 0x20) != 0?1:0;
   }

   @Override
   public final int compareTo(Object o) {
      // (layer 1, order 5) sorts before (1, 3), and any layer 0 sorts before layer 1. A non-sprite
      // argument yields -1.
      if (o instanceof TintedSprite) {
         TintedSprite obj = (TintedSprite) o;
         if (this.layer == obj.layer) {
            if (this.order == obj.order) {
               return 0;
            }
            if (this.order > obj.order) {
               return -1;
            }
            return 1;
         }
         if (this.layer < obj.layer) {
            return -1;
         }
         return 1;
      } else {
         return -1;
      }
   }

   @Override
   public final boolean equals(Object o) {
      return this == o;
   }

   public final boolean sameTint(TintedSprite ti) {
      return this.tintR == ti.tintR && this.tintG == ti.tintG && this.tintB == ti.tintB && this.tintA == ti.tintA;
   }

   public final BlendMode getBlendMode() {
      // Flags 0x80 is the byte -128; shifting right by 6 gives -2, and masking with 3 keeps 2,
      // which is ADD.
      int mode = this.flags >> 6 & 3;
      return mode != 1?(mode != 2?(mode != 3?BlendMode.DEF:BlendMode.ADD_SHADE):BlendMode.ADD):BlendMode.ADD_COLOR;
   }

   /** True when the frame draws nothing (see isInvisible); the export crop skips such frames. */
   public final boolean isEmpty() {
      return this.isInvisible();
   }

   public final boolean isInvisible() {
      // Any zero among tintB, tintA or color makes the sprite invisible; tintR and tintG are not
      // checked.
      return this.tintB == 0 || this.tintA == 0 || this.color == 0;
   }
}
