/*
 * Passes drawing, offset, size, reset and release calls straight to a wrapped TileLayer and
 * reports that layer's width and height fields as its own. It also holds a static helper that
 * serializes a MovieFrame into a byte packet: a signature, two header bytes, a 4-byte big-endian
 * length and then the data.
 */
package unnamed;

/**
 * Tile layer forwarding all calls to a wrapped layer.
 */
public final class ForwardingCodec extends BlitForwarder {
   public final TileLayer delegate;

   public ForwardingCodec(TileLayer content) {
      this.delegate = content;
   }

   @Override
   public void drawPiece(Canvas3 canvas, int sourceX, int sourceY, int sourceWidth, int sourceHeight, int destinationX, int destinationY, int destinationWidth, int destinationHeight, long time) {
      // The override's name differs from the delegate's, but the ten arguments are passed to
      // drawTo in the same order.
      this.delegate.drawTo(canvas, sourceX, sourceY, sourceWidth, sourceHeight, destinationX, destinationY, destinationWidth, destinationHeight, time);
   }

   @Override
   public int getOffsetFor(int offset) {
      return this.delegate.getOffsetFor(offset);
   }

   public void reset() {
      this.delegate.reset();
   }

   @Override
   public void release() {
      this.delegate.release();
   }

   @Override
   public int getSizeFor(int time) {
      return this.delegate.getSizeFor(time);
   }

   public static byte[] encodePacket(MovieFrame movie, TextureFilter format, PixelFormat charset) {
      try {
         byte[] data = Dialogs.serialize(movie, charset);
         SignaturePattern movieType = Movie.movieType;
         // The extra six bytes are the marker byte, the format byte and the four length bytes. For
         // example, a 6-byte signature with 100 data bytes gives a 112-byte array.
         byte[] p = new byte[movieType.pattern.length + 3 + 3 + data.length];
         ChunkedBuffer out = new ChunkedBuffer(p);
         // header: signature, marker byte and format
         out.write(movieType.pattern, 0, movieType.pattern.length);
         out.writeByte((byte)2);
         // The format ordinal is stored in a single byte, so only ordinals up to 127 keep their
         // sign when read back as a byte.
         out.writeByte((byte)format.ordinal());

         // write size (big-endian)
         int size = data.length;
         // Most significant byte first. For example, a length of 300 (0x12C) is written as 0, 0,
         // 1, 44.
         out.writeByte((byte)(size >>> 24));
         out.writeByte((byte)(size >>> 16));
         out.writeByte((byte)(size >>>  8));
         out.writeByte((byte)(size)       );
         // write data
         out.write(data, 0, data.length);
         return p;
      } catch (Exception x) {
         // Every exception from serializing or writing is rethrown unchecked, so callers declare
         // nothing.
         throw new BitmapRuntimeException(x);
      }
   }



   @Override
   public int getHeight() {
      return this.delegate.height;
   }



   @Override
   public int getWidth() {
      return this.delegate.width;
   }
}
