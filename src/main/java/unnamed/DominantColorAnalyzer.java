package unnamed;

/**
 * Finds the most frequent opaque colour in an image and reports it to the sink.
 */
public final class DominantColorAnalyzer implements ImageHandler {
   public final WidgetBinder colorSink;
   /**
    * The same picker, under the name that the picker's change handler reads it by to reach the
    * listener (its target) that a changed colour is reported to.
    */
   public final WidgetBinder presentation;

   public DominantColorAnalyzer(WidgetBinder colorSink) {
      super();
      this.colorSink = colorSink;
      this.presentation = colorSink;
   }

   // Passes the most frequent non-transparent pixel color of the image to the sink.
   @Override
   public final void extractDominantColor(ImageResource imageResource) {
      BitmapBase bitmap = imageResource.getBitmap();
      int w = bitmap.getWidth();
      int h = bitmap.getHeight();
      // The value from scaleInt is used as the starting capacity of both the map and the list.
      int wh = GameUtils2.scaleInt(w, h, 16, 1);
      ProbingObjectMap uniqueCount = new ProbingObjectMap(wh, 0.75F);
      GrowableList uniqueColorList = new GrowableList(wh, 0);

      for (int y = 0; y < h; y++) {
         for (int x = 0; x < w; x++) {
            int color = bitmap.getPixel(x, y);
            // Pixels with zero alpha are skipped and never counted.
            if ((0xFF000000 & color) != 0) {
               Integer key = color;
               if (uniqueCount.containsKey(key)) {
                  Integer cnt = ((Integer)uniqueCount.get(key)).intValue() + 1;
                  if (!uniqueCount.containsKey(key)) {
                     uniqueColorList.add(key);
                  }

                  uniqueCount.put(key, cnt);
               } else {
                  Integer cnt = 1;
                  if (!uniqueCount.containsKey(key)) {
                     uniqueColorList.add(key);
                  }

                  uniqueCount.put(key, cnt);
               }
            }
         }
      }

      // When every pixel is transparent the loop below never runs, so 0 is reported.
      int maxcolor = 0;
      int maxcnt = 0;

      // The strict comparison keeps the earlier colour on a tie; the list is in order of first
      // appearance, scanning rows top to bottom and left to right.
      for (int i = 0; i < uniqueColorList.size; i++) {
         if (((Integer)uniqueCount.get(uniqueColorList.get(i))).intValue() > maxcnt) {
            maxcolor = (Integer)uniqueColorList.get(i);
            maxcnt = (Integer)uniqueCount.get(uniqueColorList.get(i));
         }
      }

      this.colorSink.setCount(maxcolor);
   }
}
