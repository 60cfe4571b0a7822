/*
 * Packs 8-bit-per-channel ARGB colors into a red-green-blue bit field and unpacks them again. Red
 * and blue are always 5 bits wide, and ofBits sets green's width. pack drops each channel's low
 * bits, and unpack shifts them back into place.
 */
package unnamed;

public final class ColorPacker extends Palette {

   public static final ColorPacker PACKED_5 = ofBits(5);
   public static final ColorPacker PACKED_6 = ofBits(6);
   public byte redBits;
   public byte greenBits;
   public byte blueBits;


   /**
    * Only green's width comes from bits, so ofBits(6) gives a 5-6-5 layout of 16 bits in all. A
    * count outside 0 to 8 goes to Errors.throwMessage, and null is returned.
    */
   public static ColorPacker ofBits(int bits) {
      ColorPacker packer = new ColorPacker();
      if(bits >= 0 && bits <= 8) {
         packer.redBits = (byte)5;
         packer.greenBits = (byte)bits;
         packer.blueBits = (byte)5;
         return packer;
      } else {
         Errors.throwMessage("Illegal number of bits.");
         return null;
      }
   }

   // Expands a packed color to opaque ARGB, filling the low bits of each non-zero channel.
   @Override
   public final int unpack(int packed) {
      byte green = this.greenBits;
      byte blue = this.blueBits;
      byte red = this.redBits;
      // With 5-6-5, packed 0xF800 gives r = (0xF800 >> 11) << 3 = 0xF8, and 0xF8 | 255 >> 5 then
      // gives 0xFF.
      int r = (packed >> green + blue << 8 - red) & 255;
      int g = (packed >> blue << 8 - green) & 255;
      int b = (packed << 8 - blue) & 255;
      return (r != 0 ? r | 255 >> red : r) << 16 | 0xff000000 | (g != 0 ? g | 255 >> green : g) << 8
            | (b != 0 ? b | 255 >> blue : b);
   }

   @Override
   public final int getColorCount() {
      return MathUtil.pow(2, this.redBits + this.greenBits + this.blueBits);
   }

   @Override
   public final int pack(int argb) {
      int red = (argb >> 16 & 255) >> 8 - this.redBits;
      byte green = this.greenBits;
      byte blue = this.blueBits;
      return red << green + blue | (argb >> 8 & 255) >> 8 - green << blue | (argb & 255) >> 8 - blue;
   }

   @Override
   public final int packNearest(int argb) {
      return this.pack(argb);
   }
}
