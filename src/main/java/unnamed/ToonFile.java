/*
 * Holds a toon made of an optional vector part and an optional raster scene group, and reads and
 * writes it as one byte array. Size and frame queries go to the vector part when present, else to
 * the raster part, and give 0 when both are absent; drawing, settings and release go to both. copy
 * and get round-trip through toByteArray and fromBytes, so each returns a new ToonFile decoded
 * from this one's bytes.
 */
package unnamed;

public final class ToonFile extends BlitForwarder implements CopySource, SerializedBuffer, MediaSource, Renderable {
   public static final ValueSerializer TAG = new ValueSerializer((byte)17);
   /**
    * Only the pattern's length is used below: fromBytes skips that many bytes and toByteArray
    * writes the pattern.
    */
   public static final SignaturePattern HEADER = SignaturePattern.of(0, "movie", "toon", "toon");
   public static final PatternList HEADER_CODEC = PatternList.of(HEADER);
   public SceneGroup rasterPart;
   public VideoClip vectorPart;

   @Override
   public BitmapBase getNode() {
      // Only the vector part has a bitmap node; without it this gives null and attachNode does
      // nothing.
      return this.vectorPart != null ? this.vectorPart.getNode() : null;
   }

   @Override
   public void attachNode(BitmapBase node) {
      if (this.vectorPart != null) {
         this.vectorPart.attachNode(node);
      }

   }

   public static ToonFile fromBytes(byte[] data) {
      if (data == null) {
         return null;
      } else {
         ToonFile toon = new ToonFile();

         try {
            ByteBufferReader input = new ByteBufferReader(data);
            BinaryReader2 reader = new BinaryReader2(input);
            // The header bytes are skipped without being compared.
            reader.skip(HEADER.pattern.length);
            int first = input.read();
            // Only the low four bits of the version byte count, so 0x11 and 0x01 both read as
            // version 1.
            int value = first & 15;
            if (value != 1) {
               // Thrown inside the try, so the catch below wraps it again under the generic
               // reading message.
               throw new BitmapRuntimeException(new WrappedIoException("Unknown toon version: " + value, (Object[])null));
            }

            // each part is stored as its length followed by its bytes; a negative length means absent
            value = reader.readInt();
            // Zero counts as present; only a negative length leaves the part null.
            if (value >= 0) {
               toon.vectorPart = VideoClip.fromBytes(input.readBytes(value));
            } else {
               toon.vectorPart = null;
            }

            value = reader.readInt();
            if (value >= 0) {
               // The raster bytes go whole to UiFactory.parseVersionedData, version byte and
               // length prefix included, as toByteArray writes them.
               toon.rasterPart = UiFactory.parseVersionedData(input.readBytes(value));
            } else {
               toon.rasterPart = null;
            }
         } catch (Exception e) {
            throw new BitmapRuntimeException(new WrappedIoException(e, "Error reading toon data.", (Object[])null));
         }

         return toon;
      }
   }

   @Override
   public String toString() {
      // Describes only the raster part, so a toon with just a vector part prints <null>.
      return this.rasterPart != null ? "" + this.rasterPart : "<null>";
   }

   @Override
   public Object get() {
      return fromBytes(this.toByteArray());
   }

   @Override
   public void fillFrom(BitmapBase node, PixelBuffer pixels) {
      if (this.vectorPart != null) {
         this.vectorPart.fillFrom(node, pixels);
      }

   }

   @Override
   public int getWidth() {
      // The vector size wins; a raster-only toon uses the scene group's width.
      return this.vectorPart != null ? this.vectorPart.getWidth() : (this.rasterPart != null ? this.rasterPart.width : 0);
   }

   @Override
   public void drawPiece(Canvas3 canvas, int x, int y, int left, int top, int right, int bottom, int alpha, int mode, long time) {
      if (this.vectorPart != null) {
         // Vector first, with the raster part drawn over it when both exist.
         this.vectorPart.drawTo(canvas, x, y, left, top, right, bottom, alpha, mode, time);
      }

      if (this.rasterPart != null) {
         this.rasterPart.drawTo(canvas, x, y, left, top, right, bottom, alpha, mode, time);
      }

   }

   @Override
   public int getHeight() {
      return this.vectorPart != null ? this.vectorPart.getHeight() : (this.rasterPart != null ? this.rasterPart.height : 0);
   }

   @Override
   public void applySettings(Settings settings) {
      if (this.vectorPart != null) {
         this.vectorPart.applySettings(settings);
      }

      if (this.rasterPart != null) {
         // The raster part ignores the given settings and refreshes itself.
         this.rasterPart.refreshSettings();
      }

   }

   @Override
   public void refreshSettings() {
      this.applySettings(AppConfig.current().settings);
   }

   @Override
   public int getOffsetFor(int frame) {
      return this.vectorPart != null ? this.vectorPart.getOffsetFor(frame) : (this.rasterPart != null ? this.rasterPart.getOffsetFor(frame) : 0);
   }

   @Override
   public int getSizeFor(int frame) {
      return this.vectorPart != null ? this.vectorPart.getSizeFor(frame) : (this.rasterPart != null ? this.rasterPart.getSizeFor(frame) : 0);
   }

   @Override
   public int getDuration() {
      // Duration and timestamp come only from the vector part; a raster-only toon reports 0.
      return this.vectorPart != null ? this.vectorPart.getDuration() : 0;
   }

   @Override
   public int getCount() {
      return this.vectorPart != null ? this.vectorPart.getCount() : (this.rasterPart != null ? this.rasterPart.width : 0);
   }

   @Override
   public int getIndex() {
      return this.vectorPart != null ? this.vectorPart.getIndex() : (this.rasterPart != null ? this.rasterPart.height : 0);
   }

   @Override
   public byte[] toByteArray() {
      try {
         byte[] vectorData = this.vectorPart != null ? this.vectorPart.toByteArray() : null;
         byte[] rasterData = null;
         if (this.rasterPart != null) {
            // The raster scene group is serialized, then compressed with LZ77.
            byte[] compressed = Lz77Compressor.compress(SceneGroup.SERIALIZER.serialize(this.rasterPart));
            // Five extra bytes hold the prefix written next: 300 compressed bytes give a 305-byte
            // block starting 01 00 00 01 2C.
            rasterData = new byte[compressed.length + 5];
            ChunkedBuffer buffer = new ChunkedBuffer(rasterData);
            // version byte followed by the big-endian length of the compressed data
            buffer.writeByte((byte)1);
            int length = compressed.length;
            buffer.writeByte((byte)(length >>> 24));
            buffer.writeByte((byte)(length >>> 16));
            buffer.writeByte((byte)(length >>> 8));
            buffer.writeByte((byte)length);
            buffer.write(compressed, 0, compressed.length);
         }

         byte[] result = new byte[HEADER.pattern.length + 5 + (vectorData != null ? vectorData.length : 0) + 4 + (rasterData != null ? rasterData.length : 0) + 5];
         BinaryWriter writer = new BinaryWriter(new ChunkedBuffer(result));
         writer.write(HEADER.pattern);
         // Version byte 1, which fromBytes checks in its low four bits.
         writer.putByte((byte)1);
         // -1 marks an absent part, which fromBytes reads back as null.
         writer.writeInt(vectorData != null ? vectorData.length : -1);
         if (vectorData != null) {
            writer.write(vectorData);
         }

         writer.writeInt(rasterData != null ? rasterData.length : -1);
         if (rasterData != null) {
            writer.write(rasterData);
         }

         return result;
      } catch (Exception e) {
         // Any failure while serializing is rethrown unchecked, wrapped in BitmapRuntimeException.
         throw new BitmapRuntimeException(e);
      }
   }

   @Override
   public long getTimestampMillis() {
      return this.vectorPart != null ? this.vectorPart.getTimestampMillis() : 0L;
   }

   @Override
   public void release() {
      if (this.vectorPart != null) {
         this.vectorPart.release();
      }

      if (this.rasterPart != null) {
         this.rasterPart.release();
      }

   }

   @Override
   public SerializedBuffer copy() {
      return fromBytes(this.toByteArray());
   }

   /** The area the toon was last laid out in (as a Renderable); null until laid out. */
   public TextLayout2 area;

   @Override
   public void layout(TextLayout2 area) {
      this.area = area;
   }

   /**
    * Draws the toon's frame due at the surface's current time over the laid-out area (its own size
    * before any layout), vector part first and raster part over it, as drawPiece does.
    */
   @Override
   public void paint(DrawSurface surface) {
      TextLayout2 area = this.area;
      // Without a layout, the toon's own width and height are used.
      int width = area != null ? area.getWidth() : this.getWidth();
      int height = area != null ? area.getHeight() : this.getHeight();
      this.drawAt(surface, 0, 0, width, height, surface.currentTime());
   }
}
