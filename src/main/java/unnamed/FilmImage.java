/*
 * Wraps a film kept as encoded bytes in data and decodes it on demand. getImage parses the bytes
 * into a MovieFrame, so getNode, getTimestampMillis and getCount do a full decode each time they
 * need the frames. render and release count holds on the film: the first render calls loadFilm to
 * build a drawable from the decoded frames, and the last release frees it. attachNode swaps the
 * bitmap, re-encodes data and rebuilds a loaded film with the options that loadFilm saved.
 */
package unnamed;

public final class FilmImage extends Movie {
   public final FilterMode format;
   public Drawable film;
   public int width;
   public int height;
   /**
    * Number of render calls not yet matched by a release. film is set while this is above zero and
    * becomes null when it drops back to zero.
    */
   public int retainCount = 0;
   public boolean isGraphic;
   /**
    * Options from the last loadFilm, which attachNode reuses to rebuild the film.
    */
   public TagInfo retainedData;
   /**
    * Replaced by attachNode; get and toByteArray hand out this array itself.
    */
   public byte[] data;

   @Override
   public final int getWidth() {
      return this.width;
   }

   @Override
   public final int getHeight() {
      return this.height;
   }

   @Override
   public final FilterMode getMetadata() {
      return this.format;
   }

   @Override
   public final MovieSource get() {
      // The copy wraps the same byte array rather than a duplicate, and it starts with no film
      // loaded and a hold count of zero.
      FilmImage copy = new FilmImage(this.toByteArray());
      return copy;
   }

   @Override
   public final void drawAt(Canvas3 canvas, int x, int y, int w, int h, long animationTime) {
      this.drawTo(canvas, x, y, w, h, 0, 0, this.width, this.height, animationTime);
   }

   @Override
   public final void drawSimple(Canvas3 canvas, int x, int y, int w, int h) {
      this.drawTo(canvas, x, y, w, h, 0, 0, this.width, this.height, 0L);
   }

   @Override
   public final long getTimestampMillis() {
      // Decodes the whole film just to reach its bitmap.
      BitmapBase node = this.getNode();
      if(node != null) {
         return node.getTimestampMillis();
      }

      return 0L;
   }

   @Override
   public final byte[] toByteArray() {
      return this.data;
   }

   /** getImage under the name the optimisation dialog uses for the decoded frames. */
   public final MovieFrame toFrames() {
      return this.getImage();
   }

   /**
    * Any exception raised while parsing is rewrapped in a BitmapRuntimeException with the message
    * about reading film data.
    */
   @Override
   public final MovieFrame getImage() {
      try {
         ByteBufferReader reader = new ByteBufferReader(this.data);
         BinaryReader2 rdr = new BinaryReader2(reader);
         // Skips the signature; the byte after it is the version (as encodePacket writes it), and
         // the byte after that the format, which detectFormat reads at pattern.length + 1.
         rdr.skip(Movie.signature.pattern.length);
         // the low nibble of the byte after the signature holds the format version
         int version = reader.read() & 15;
         // The version 1 payload comes in this order: length-prefixed image bytes, width, height,
         // repeat count, loop, metadata length, frame count, the frame records, optional per-frame
         // flags, optional per-frame alpha, optional start fields, and finally the metadata bytes.
         if(version == 1) {
            rdr.skip(1);
            // The format byte was skipped just above. The image is read as an int length followed
            // by that many bytes.
            byte[] imageBytes = reader.readBytes(rdr.readInt());
            TypedRecordCodec converter = BitmapBase.converter;
            PixelBuffer pixels = PixelBuffer.decode(imageBytes);
            int imageWidth = rdr.readInt();
            int imageHeight = rdr.readInt();
            int repeatCount = rdr.readInt();
            int loop = rdr.readInt();
            int metadataLength = rdr.readInt();
            int frameCount = rdr.readInt();
            MovieFrame target = new MovieFrame(pixels, imageWidth, imageHeight, repeatCount, 0, 0, frameCount);
            target.setLoop(loop);

            int flags;
            // Each frame record is two ints (layer, order), then eight shorts (rectangle, offset,
            // source size), then an int tint.
            for(flags = 0; flags < frameCount; ++flags) {
               int layer = rdr.readInt();
               int order = rdr.readInt();
               short frameX = rdr.readShort();
               short frameY = rdr.readShort();
               short frameWidth = rdr.readShort();
               short frameHeight = rdr.readShort();
               short offsetX = rdr.readShort();
               short offsetY = rdr.readShort();
               short sourceWidth = rdr.readShort();
               short sourceHeight = rdr.readShort();
               int tint = rdr.readInt();
               TintedSprite frame = new TintedSprite(layer, order, frameX, frameY, frameWidth, frameHeight, offsetX, offsetY, sourceWidth, sourceHeight, tint);
               target.addFrame(frame);
            }

            // These three optional blocks are each read only while reader.size() is larger than
            // metadataLength. The flag block and the alpha block hold one byte per frame.
            if(frameCount > 0 && reader.size() > metadataLength) {
               for(flags = 0; flags < frameCount; ++flags) {
                  target.getFrame(flags).flags = reader.read();
               }
            }

            if(frameCount > 0 && reader.size() > metadataLength) {
               for(flags = 0; flags < frameCount; ++flags) {
                  target.getFrame(flags).alpha = reader.read();
               }
            }

            // When a backingFrame exists, the start time and offset are copied into it as well, so
            // both frames keep the same timing.
            if(reader.size() > metadataLength) {
               target.startTime = rdr.readInt();
               FilmData backing = target.backingFrame;
               if(backing != null) {
                  backing.startTime = target.startTime;
               }

               target.startOffset = rdr.readInt();
               FilmData backing2 = target.backingFrame;
               if(backing2 != null) {
                  backing2.startOffset = target.startOffset;
               }
            }

            // A metadata length of zero leaves target.metadata untouched.
            if(metadataLength > 0) {
               target.metadata = (LayerManager)LayerManager.DEFAULT_STYLE.load(target, reader.readBytes(metadataLength));
            }

            return target;
         } else if(version == 2) {
            rdr.skip(1);
            return GdxUtils.decodeSerialized(reader.readBytes(rdr.readInt()));
         } else {
            StringBuilder message = new StringBuilder("Unknown film version: ");
            BitmapRuntimeException ex = new BitmapRuntimeException(new WrappedIoException(message.append(version).toString(), null));
            throw ex;
         }
      } catch (Exception e) {
         BitmapRuntimeException ex = new BitmapRuntimeException(new WrappedIoException(e, "Error reading film data.", null));
         throw ex;
      }
   }

   /**
    * The order of steps matters. The film is decoded before the bitmap is replaced, and data is
    * re-encoded before any reload, so loadFilm reads the new bytes. A film that is currently held
    * is freed and rebuilt with the saved options, and retainCount stays unchanged.
    */
   @Override
   public final void attachNode(BitmapBase node) {
      MovieFrame frame = this.getImage();
      frame.replaceBitmap(node);
      this.data = ForwardingCodec.encodePacket(frame, TextureFilter.fromFormat(this.format), null);
      if(this.retainCount > 0) {
         TagInfo options = this.retainedData;
         this.film.release();
         this.film = null;
         this.width = 0;
         this.height = 0;
         this.isGraphic = false;
         this.retainedData = null;
         this.loadFilm(options);
      }

   }

   @Override
   public final BitmapBase getNode() {
      return (BitmapBase)this.getImage().source;
   }

   /**
    * If anything fails, the film falls back first to an error texture and, if that also fails, to
    * a ModeRenderer. On every path, width, height, isGraphic and retainedData are set afterwards,
    * so a film is in place when this returns normally.
    */
   public final void loadFilm(TagInfo options) {
      Drawable loaded;
      try {
         // Data without the film signature counts as a load failure and takes the error path.
         if(!Movie.signature.matches(this.data)) {
            throw new WrappedIoException("Unknown film format different from FILM.", null);
         }

         TileLayer layer = this.getImage().createLayerCopy(this.format.supported(), options);
         loaded = new ForwardingCodec(layer);
         this.film = loaded;
      } catch (Exception e) {
         UiFactory.logFailure("Error retaining film.", e);

         try {
            PixelBuffer errorImage = AppContext.createErrorBitmap("ERR/Film Retain", e);
            FilterMode mode = Texture.DEFAULT_STYLE;
            Texture texture = GameContext.getCurrent().createTexture(errorImage, mode, options, true);
            loaded = this.film = new ImageDrawable(texture);
         } catch (Exception e2) {
            UiFactory.logFailure("Error creating ERR-film.", e2);
            loaded = new ModeRenderer(-65536);
            this.film = loaded;
         }
      }

      // width is read from loaded and height from film, which hold the same object on every path.
      this.width = loaded.getWidth();
      Drawable current = this.film;
      int filmHeight;
      if(current != null) {
         filmHeight = current.getHeight();
      } else {
         filmHeight = 0;
      }

      this.height = filmHeight;
      this.isGraphic = this.film instanceof Canvas2;
      this.retainedData = options;
   }

   @Override
   public final void drawHighlight(Canvas3 canvas, int x, int y, int w, int h, int srcX, int srcY, int srcW, int srcH) {
      throw null;
   }

   /**
    * Nothing is drawn while no film is held. A drawable without Canvas2 is drawn whole into the
    * target rectangle, and the source rectangle is ignored.
    */
   @Override
   public final void drawPiece(Canvas3 canvas, int x, int y, int w, int h, int srcX, int srcY, int srcW, int srcH, long animationTime) {
      Drawable film = this.film;
      if(film != null) {
         if(this.isGraphic) {
            ((Canvas2)film).drawTo(canvas, x, y, w, h, srcX, srcY, srcW, srcH, animationTime);
            return;
         }

         film.drawAt(canvas, x, y, w, h, animationTime);
      }

   }

   /**
    * Only a film built from frames reports a length; the error fallbacks and an unloaded film give
    * 0.
    */
   @Override
   public final int getDuration() {
      Drawable film = this.film;
      if(film instanceof ForwardingCodec) {
         return ((ForwardingCodec)film).delegate.getLength();
      }

      return 0;
   }

   @Override
   public final int getOffsetFor(int value) {
      Drawable film = this.film;
      if(film != null) {
         return film.getOffsetFor(value);
      }

      return 0;
   }

   /**
    * Returns the width of the held film, or the decoded width when nothing is held; getIndex does
    * the same for height.
    */
   @Override
   public final int getCount() {
      Drawable film = this.film;
      if(film != null) {
         return film.getWidth();
      }

      return this.getImage().width;
   }

   @Override
   public final int getIndex() {
      Drawable film = this.film;
      if(film != null) {
         return film.getHeight();
      }

      return this.getImage().height;
   }

   @Override
   public final int getSizeFor(int value) {
      Drawable film = this.film;
      if(film != null) {
         return film.getSizeFor(value);
      }

      return 0;
   }

   /**
    * Only the first hold loads the film. Later calls just count, so their options are ignored
    * until the film is rebuilt.
    */
   @Override
   public final void render(Callback4 callback, TagInfo options) {
      if(this.retainCount == 0) {
         this.loadFilm(options);
      }

      ++this.retainCount;
   }

   /**
    * Each release must match an earlier render. The last one frees the film and clears the cached
    * sizes.
    */
   @Override
   public final void release() {
      if(--this.retainCount == 0) {
         this.film.release();
         this.film = null;
         this.width = 0;
         this.height = 0;
         this.isGraphic = false;
         this.retainedData = null;
      }

   }

   @Override
   public final void drawAtTime(Canvas3 canvas, long animationTime) {
      int width = this.width;
      int height = this.height;
      this.drawTo(canvas, 0, 0, width, height, 0, 0, width, height, animationTime);
   }

   @Override
   public final void drawAtOrigin(Canvas3 canvas, int x, int y) {
      int width = this.width;
      int height = this.height;
      this.drawTo(canvas, x, y, width, height, 0, 0, width, height, 0L);
   }

   @Override
   public final void drawAtPosition(Canvas3 canvas, int x, int y, long animationTime) {
      int width = this.width;
      int height = this.height;
      this.drawTo(canvas, x, y, width, height, 0, 0, width, height, animationTime);
   }

   /** The node that holds the film as its part (TaskRunner2 kind 2 detaches it with null). */
   public Object parent;

   /** Stores the parent; null detaches the film. */
   public final void setParent(Object parent) {
      this.parent = parent;
   }

   /**
    * Only reads the format here; nothing is decoded until getImage or render is called.
    */
   public FilmImage(byte[] data) {
      this.data = data;
      this.format = detectFormat(data);
      this.film = null;
      this.width = 0;
      this.height = 0;
      this.isGraphic = false;
   }

   /**
    * Example, with the signature matched and enough bytes: a low nibble of 1 gives SMOOTH_MIPMAP,
    * 2 gives PIXELY and any other value gives SMOOTH. Data without the signature, or not longer
    * than the signature plus two bytes, also gives SMOOTH.
    */
   public static FilterMode detectFormat(byte[] bytes) {
      SignaturePattern signature = Movie.signature;
      if(signature.matches(bytes)) {
         byte[] pattern = signature.pattern;
         if(bytes.length > pattern.length + 2) {
            int version = bytes[pattern.length + 1] & 15;
            if(version != 1) {
               if(version != 2) {
                  return FilterMode.SMOOTH;
               }

               return FilterMode.PIXELY;
            }

            return FilterMode.SMOOTH_MIPMAP;
         }
      }

      return FilterMode.SMOOTH;
   }

   /**
    * Copies into bitmap each frame that spans the whole film (layer 0, order equal to the length),
    * taking its pixels from texture. A frame whose rectangle size differs from its source size
    * first gets a scaled copy of texture.
    */
   @Override
   public final void fillFrom(BitmapBase bitmap, PixelBuffer texture) {
      BitmapBase tex = texture;
      FilmData frames2 = this.getImage();
      int count = frames2.getLength();

      for(int i = 0; i < frames2.frames.size; ++i) {
         TintedSprite layer = frames2.getFrame(i);
         // only frames spanning the whole film are copied into the bitmap
         if(layer.layer == 0 && layer.order == count) {
            // hasFlag gives a margin that widens the target crop on every side. With a margin of
            // 1, a 10x10 frame at (5, 5) crops a 12x12 area at (4, 4), and the pixels land 1 pixel
            // in.
            int baseFlags = layer.hasFlag();
            short sx = layer.tintR;
            short sy = layer.tintG;
            short sw = layer.tintB;
            short sh = layer.tintA;
            int sxo = layer.left;
            int syo = layer.top;
            int sow = layer.width;
            int soh = layer.height;
            if(sw != sow || sh != soh) {
               // Example: a rectangle width of 64 over a source width of 32 gives scale 2, so a
               // 100x50 texture becomes 200x100 and the source offset and size double. A source
               // size of zero is treated as 1 so the division cannot be by zero.
               float scaleX = (float)sw / (sow != 0 ? sow : 1);
               float scaleY = (float)sh / (soh != 0 ? soh : 1);
               PixelBuffer texture2 = BitmapBase.create(MathUtil.round(texture.width * scaleX), MathUtil.round(texture.height * scaleY));
               int w2 = texture2.width;
               int h2 = texture2.height;
               tex = texture2;
               tex.drawScaled(texture, 0, 0, w2, h2, BinaryIntOp.SUBTRACT, true);
               sxo = MathUtil.round(sxo * scaleX);
               syo = MathUtil.round(syo * scaleY);
               sow = MathUtil.round(sow * scaleX);
               soh = MathUtil.round(soh * scaleY);
            }

            int x;
            // A negative source offset, such as -3, is clamped to 0 and turned into a destination
            // shift of 3.
            if(sxo < 0) {
               x = 0 - sxo;
               sxo = 0;
            } else {
               x = 0;
            }

            int y;
            if(syo < 0) {
               y = 0 - syo;
               syo = 0;
            } else {
               y = 0;
            }

            bitmap.crop(sx - baseFlags, sy - baseFlags, sw + baseFlags + baseFlags, sh + baseFlags + baseFlags).overlayDarker(tex.crop(sxo, syo, sow, soh), x + baseFlags, y + baseFlags);
         }

         // Reset here so that a scaled copy made for one frame is not used for the next.
         tex = texture;
      }

   }
}
