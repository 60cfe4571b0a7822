/*
 * Holds a film as a list of TintedSprite frames cut from one source bitmap, together with its size
 * and timing. Frames enter through addFrame or insertFrame, which check each frame's rectangle
 * against the source size. The film's length is the largest frame end found by computeLength, and
 * getElapsedTime combines that length with startTime, startOffset and repeatCount. Subclasses
 * supply setLoop and reset.
 */
package unnamed;

public abstract class FilmData implements MediaSource, Canvas2, AnimatedDrawable {
   public int width;
   public int height;
   public int startTime;
   public int startOffset;
   public int repeatCount;
   /**
    * Frames in play order; every frame this class adds goes through insertFrame.
    */
   public final ObjectList frames;
   public Sized source;
   /**
    * Zero means no cached value, so getLength recomputes the length from the frames on every call.
    */
   public int cachedLength;

   /**
    * A repeatCount of Integer.MAX_VALUE means endless and is reported as Long.MAX_VALUE.
    * Otherwise, with length 1000, startTime 100, startOffset 50 and repeatCount 3: span is 900,
    * and (900 - 50) * 3 + 100 + 50 = 2700. The values are widened to long before multiplying, so
    * int-sized inputs cannot overflow.
    */
   public final long getElapsedTime() {
      int repeatCount = this.repeatCount;
      if(repeatCount == Integer.MAX_VALUE) {
         return Long.MAX_VALUE;
      }

      long start = this.startTime;
      long span = (long)this.getLength() - this.startTime;
      long offset = this.startOffset;
      return (span - offset) * repeatCount + start + offset;
   }

   @Override
   public final int getOffsetFor(int value) {
      return LayoutBase.inverseProportion(value, this.width, this.height);
   }

   @Override
   public final int getHeight() {
      return this.height;
   }

   @Override
   public final int getSizeFor(int value) {
      return LayoutBase.scaleProportionally(value, this.width, this.height);
   }

   @Override
   public final int getWidth() {
      return this.width;
   }

   /** The width that keeps this film's proportions at the given height. */
   public final int getFrameWidth(int height) {
      return this.getOffsetFor(height);
   }

   /** The height that keeps this film's proportions at the given width. */
   public final int getFrameHeight(int width) {
      return this.getSizeFor(width);
   }

   public abstract void setLoop(int loop);

   /** Brings what is drawn from the frames up to date again after they or their source changed. */
   public abstract void reset();

   /**
    * Size comes from the bitmap's pixel size and repeat is endless. Unless emptyFrame is set, one
    * frame covering the whole bitmap is added with layer and order 0, so the film's length is
    * still 0.
    */
   public FilmData(BitmapBase source, boolean emptyFrame) {
      this.source = source;
      this.width = source.getPixelWidth();
      this.height = source.getPixelHeight();
      this.repeatCount = Integer.MAX_VALUE;
      this.startTime = 0;
      this.startOffset = 0;
      this.frames = new ObjectList(1, 0);
      if(!emptyFrame) {
         int width = this.width;
         int height = this.height;
         TintedSprite frame = new TintedSprite(0, 0, 0, 0, width, height, 0, 0, width, height, -1);
         this.addFrame(frame);
      }

   }

   @Override
   public final int getDuration() {
      return this.getLength();
   }

   /**
    * Example: frames with layer/order (0, 500) and (200, 400) give a length of 600 when nothing is
    * cached.
    */
   public final int getLength() {
      int value = this.cachedLength;
      if(value == 0) {
         return this.computeLength();
      }

      return value;
   }

   public final void addFrame(TintedSprite frame) {
      this.insertFrame(frame, this.frames.size);
   }

   /**
    * A frame whose rectangle leaves the source is only logged and is still inserted. For example,
    * x 90 with width 20 on a 100-wide graphic ends at 110. With no source the check is skipped.
    */
   public void insertFrame(TintedSprite frame, int position) {
      Sized source = this.source;
      if(source != null) {
         int graphicWidth = source.getPixelWidth();
         int graphicHeight = this.source.getPixelHeight();
         int x1 = frame.tintR;
         int y1 = frame.tintG;
         int x2 = frame.tintB + x1;
         int y2 = frame.tintA + y1;
         if(x1 < 0 || y1 < 0 || x2 < 0 || y2 < 0 || x1 >= graphicWidth || y1 >= graphicHeight || x2 > graphicWidth || y2 > graphicHeight) {
            StringBuilder frameBuilder = new StringBuilder("Movie: frame (");
            frameBuilder.append(frame.tintR).append(",").append(frame.tintG).append(")");
            frameBuilder.append(frame.tintB).append("x").append(frame.tintA);
            frameBuilder.append(" is out of bounds for graphic with ");
            frameBuilder.append(graphicWidth).append("x");
            UiFactory.logUnknownError(frameBuilder.append(graphicHeight).append(".").toString());
         }
      }

      this.frames.insert(position, frame);
   }

   public final TintedSprite getFrame(int n) {
      return (TintedSprite)this.frames.get(n);
   }

   // true when at least one frame does not span the whole film
   public final boolean isFullFrame() {
      int frameLength = this.getLength();
      if(frameLength != 0) {
         for(int index = 0; index < this.frames.size; ++index) {
            TintedSprite frame = (TintedSprite)this.frames.get(index);
            if(frame.layer != 0 || frame.order != frameLength) {
               return true;
            }
         }

         return false;
      }

      return false;
   }

   /**
    * Returns the largest layer + order over all frames, or 0 for an empty list.
    */
   public final int computeLength() {
      int maxEnd = 0;

      for(int index = 0; index < this.frames.size; ++index) {
         TintedSprite frame = (TintedSprite)this.frames.get(index);
         int end = frame.layer + frame.order;
         if(end > maxEnd) {
            maxEnd = end;
         }
      }

      return maxEnd;
   }

   /**
    * Takes every value as given and adds no frames; capacity only sizes the list.
    */
   public FilmData(Sized node, int width, int height, int repeatCount, int startTime, int startOffset, int capacity) {
      this.source = node;
      this.width = width;
      this.height = height;
      this.repeatCount = repeatCount;
      this.startTime = startTime;
      this.startOffset = startOffset;
      this.frames = new ObjectList(capacity, 0);
   }
}
