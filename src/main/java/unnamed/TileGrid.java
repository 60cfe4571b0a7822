/*
 * Holds a map's background image as a grid of overlapping image tiles, plus per-block scenery
 * images and offsets, and drives their loading, drawing and release. loadImage cuts a source
 * bitmap into tiles, reducing its colours until the tiles fit a size budget, then calls
 * updateBorders to load them. refresh loads the tiles, the edge images and the block images, and
 * release frees the same set. Block images live in maps keyed by each block's data, with optional
 * override maps consulted first when asked for.
 */
package unnamed;

public final class TileGrid implements Lifecycle2 {
   public static final TaggedValueCodec EMPTY = new TaggedValueCodec((byte)8);
   /**
    * Blocks are keyed by their data. The four maps below use the same key, and putBlock writes
    * them together.
    */
   public KeyedSortedCollection blockMap;
   public KeyedSortedCollection dataMap;
   public KeyedSortedCollection colorMap;
   public KeyedSortedCollection dataMapOverride;
   public KeyedSortedCollection colorMapOverride;
   /**
    * Pixel size of the source image last accepted by loadImage; draw and updateBorders derive the
    * tile grid from it.
    */
   public int width;
   public int height;
   /**
    * Row-major tiles, each up to 511 pixels wide and high, placed every 510 pixels so that
    * neighbours share one pixel row or column.
    */
   public ImageResource[] tiles;
   public ImageResource centerTile;
   public ImageResource leftTile;
   public ImageResource rightTile;
   public ImageResource topTile;
   public ImageResource bottomTile;
   /**
    * The four images the map loader reads after the overview (leftTile, rightTile, topTile,
    * bottomTile, in that order), under the names the map renderer draws them by: the border
    * sprite on a link between two owned provinces, by the owners' stance (friendly, allied,
    * neutral, hostile). Nothing else draws those four images; set with them.
    */
   public ImageResource friendlyBorder;
   public ImageResource alliedBorder;
   public ImageResource neutralBorder;
   public ImageResource hostileBorder;
   /** The marker the map editor draws on each tile of a link's route. */
   public Drawable pathSprite;

   @Override
   public final void release() {
      if(this.tiles != null) {
         for(int i = 0; i < this.tiles.length; ++i) {
            this.tiles[i].release();
         }
      }

      if(this.centerTile != null) {
         this.centerTile.release();
      }

      if(this.leftTile != null) {
         this.leftTile.release();
      }

      if(this.rightTile != null) {
         this.rightTile.release();
      }

      if(this.topTile != null) {
         this.topTile.release();
      }

      if(this.bottomTile != null) {
         this.bottomTile.release();
      }

      // Block images are released under the same condition refresh loads them: the block is
      // disabled, there is no session, or render candy is on. A failure here is logged rather than
      // thrown, after the tiles and edge images above are already released.
      try {
         for(int i = 0; i < this.getBlockCount(); ++i) {
            DataEntry block = this.getBlock(i);
            if(block != null) {
               ImageResource[] images = this.getTilesFor(block, false);

               for(int j = 0; j < images.length; ++j) {
                  if(!block.enabled || App.session == null || NavigationController.getSession().getRenderCandy().isOn()) {
                     ImageResource image = images[j];
                     if(image != null) {
                        image.release();
                     }
                  }
               }

               ImageResource[] overrides = this.getTilesFor(block, true);
               // The override array is released separately only when it is a different array from
               // the base one, so a shared array is not released twice.
               if(overrides != images && overrides != null) {
                  for(int j = 0; j < overrides.length; ++j) {
                     if(!block.enabled || App.session == null || NavigationController.getSession().getRenderCandy().isOn()) {
                        ImageResource image = overrides[j];
                        if(image != null) {
                           image.release();
                        }
                     }
                  }
               }
            }
         }

      } catch (Exception e) {
         UiFactory.logFailure("Error releasing blocks.", e);
      }
   }

   @Override
   public final void refresh() {
      // updateBorders loads the background tiles and the centre image first; the four edge images
      // follow.
      this.updateBorders();
      if(this.leftTile != null) {
         this.leftTile.load(null, ModMusicAssets.hoverTint);
      }

      if(this.rightTile != null) {
         this.rightTile.load(null, ModMusicAssets.hoverTint);
      }

      if(this.topTile != null) {
         this.topTile.load(null, ModMusicAssets.hoverTint);
      }

      if(this.bottomTile != null) {
         this.bottomTile.load(null, ModMusicAssets.hoverTint);
      }

      for(int i = 0; i < this.getBlockCount(); ++i) {
         DataEntry block = this.getBlock(i);
         ImageResource[] images = this.getTilesFor(block, false);

         for(int j = 0; j < images.length; ++j) {
            if(!block.enabled || App.session == null || NavigationController.getSession().getRenderCandy().isOn()) {
               images[j].load(null, ModMusicAssets.hoverTint);
            }
         }

         ImageResource[] overrides = this.getTilesFor(block, true);
         if(overrides != images && overrides != null) {
            for(int j = 0; j < overrides.length; ++j) {
               if(!block.enabled || App.session == null || NavigationController.getSession().getRenderCandy().isOn()) {
                  overrides[j].load(null, ModMusicAssets.hoverTint);
               }
            }
         }
      }

   }

   public final void draw(Canvas3 canvas) {
      if(this.tiles != null) {
         // This is the same countSteps call as in loadImage, so the row-major index here lines up
         // with the order the tiles were created in.
         int columns = Formatter.countSteps(this.width, 1, 510, 1);
         int rows = Formatter.countSteps(this.height, 1, 510, 1);
         int index = 0;

         for(int row = 0; row < rows; ++row) {
            for(int column = 0; column < columns; ++column) {
               this.tiles[index].draw(canvas, column * 510, row * 510);
               ++index;
            }
         }

      }
   }

   public final DataEntry getBlock(int index) {
      return (DataEntry)this.blockMap.getValueAt(index);
   }

   /** The scenery block at the given list index, under the name the map editor panel reads. */
   public final DataEntry sceneryById(int index) {
      return getBlock(index);
   }

   public final int getBlockCount() {
      return this.blockMap.entries.size;
   }

   public final ImageResource[] getTiles(DataEntry block) {
      return this.getTilesFor(block, false);
   }

   public final ImageResource[] getTilesFor(DataEntry block, boolean useOverride) {
      // The override array wins only when it is requested and present for this block; otherwise
      // the base map's entry is returned.
      return useOverride && ((ProbingObjectMap)this.colorMapOverride.store).containsKey(block.data)?(ImageResource[])((ProbingObjectMap)this.colorMapOverride.store).get(block.data):(ImageResource[])((ProbingObjectMap)this.colorMap.store).get(block.data);
   }

   public final Point2i[] getDataFor(DataEntry block, boolean useOverride) {
      return useOverride && ((ProbingObjectMap)this.dataMapOverride.store).containsKey(block.data)?(Point2i[])((ProbingObjectMap)this.dataMapOverride.store).get(block.data):(Point2i[])((ProbingObjectMap)this.dataMap.store).get(block.data);
   }

   /** A block's images and their offsets, as getTilesFor and getDataFor: the map editor previews a pending stamp with the first. */
   public final ImageResource[] getSprites(DataEntry block, boolean useOverride) {
      return getTilesFor(block, useOverride);
   }

   public final Point2i[] getSpriteOffsets(DataEntry block, boolean useOverride) {
      return getDataFor(block, useOverride);
   }

   public final void putBlock(DataEntry block, Point2i[] data, ImageResource[] images, Point2i[] overrideData, ImageResource[] overrideImages) {
      // An existing block with the same data key is updated in place, so references already held
      // to it stay current; a new key inserts the given block.
      DataEntry existing = (DataEntry)((ProbingObjectMap)this.blockMap.store).get(block.data);
      if(existing != null) {
         existing.details = block.details;
         existing.label = block.label;
         existing.enabled = block.enabled;
      } else {
         this.blockMap.put(block.data, block);
      }

      this.dataMap.put(block.data, data);
      this.colorMap.put(block.data, images);
      // Passing null override data clears both override maps for this key, so a later
      // getTilesFor(block, true) falls back to the base images.
      if(overrideData != null) {
         this.dataMapOverride.put(block.data, overrideData);
         this.colorMapOverride.put(block.data, overrideImages);
      } else {
         this.dataMapOverride.remove(block.data);
         this.colorMapOverride.remove(block.data);
      }

   }

   public final void updateBorders() {
      if(this.tiles != null) {
         // Worked numbers: width 1200 gives lastColumn 1199 / 510 = 2 and three columns. With
         // height 600, lastRow is 1 and rows is 2, so only the tiles at row 0, columns 0 and 1 are
         // inner.
         int lastColumn = (this.width - 1) / 510;
         int columns = lastColumn + 1;
         int lastRow = (this.height - 1) / 510;
         int rows = lastRow + 1;
         int index = 0;

         // inner tiles first
         for(int row = 0; row < rows; ++row) {
            for(int column = 0; column < columns; ++column) {
               if(column < lastColumn && row < lastRow) {
                  this.tiles[index].load(null, ModMusicAssets.hoverTint);
               }

               ++index;
            }
         }

         index = 0;

         // then the tiles along the right and bottom edge
         for(int row = 0; row < rows; ++row) {
            for(int column = 0; column < columns; ++column) {
               // The second pass loads exactly the tiles the first pass skipped, so every tile is
               // loaded once per call.
               if(column == lastColumn || row == lastRow) {
                  this.tiles[index].load(null, ModMusicAssets.hoverTint);
               }

               ++index;
            }
         }
      }

      if(this.centerTile != null) {
         this.centerTile.load(null, ModMusicAssets.hoverTint);
      }

   }

   public final void loadImage(BitmapBase image) throws LocalizedException2 {
      BitmapBase source = image;
      int imageWidth = image.getWidth();
      int imageHeight = image.getHeight();

      for(int y = 0; y < imageHeight; ++y) {
         for(int x = 0; x < imageWidth; ++x) {
            // ORing with -16777216 (0xFF000000) makes every pixel fully opaque; this writes into
            // the caller's bitmap.
            image.setArgb(x, y, image.getArgb(x, y) | -16777216);
         }
      }

      // Integer.MAX_VALUE marks the first pass at full colour. Later passes try 256, 128, 64 and
      // so on down to 2, and the loop ends when halving reaches 1.
      int colors = Integer.MAX_VALUE;
      String relativeSize = null;

      // reduce the colors until the tiles fit into the size budget
      while(colors >= 2) {
         if(colors != Integer.MAX_VALUE) {
            // Reduced passes take image.asByteBitmap() and reduce it through applyTexture to the
            // current colour count; the full-colour pass uses the image as is.
            source = image.asByteBitmap();
            UiFactory.applyTexture(source, colors, 0, false);
         }

         int sourceWidth = source.getWidth();
         int sourceHeight = source.getHeight();
         int columns = Formatter.countSteps(sourceWidth, 1, 510, 1);
         int rows = Formatter.countSteps(sourceHeight, 1, 510, 1);
         int count = columns * rows;
         ImageResource[] newTiles = new ImageResource[count];
         int index = 0;

         for(int row = 0; row < rows; ++row) {
            for(int column = 0; column < columns; ++column) {
               int left = column * 510;
               int top = row * 510;
               // Tiles are 511 pixels but step by 510, so adjacent tiles overlap by one pixel. The
               // last column is cut short: width 1200 gives a final tile at left 1020 that is 180
               // wide.
               int tileWidth = left + 511 > sourceWidth ? sourceWidth - left : 511;
               int tileHeight = 511;
               if(top + 511 > sourceHeight) {
                  tileHeight = sourceHeight - top;
               }

               newTiles[index] = ImageResource.wrapBitmap(source.crop(left, top, tileWidth, tileHeight), ImageFilter.INT_SMOOTH);
               ++index;
            }
         }

         long totalSize = 0L;

         for(int i = 0; i < count; ++i) {
            totalSize += (long)newTiles[i].getData().length;
         }

         // Only the first, full-colour pass sets this percentage, which the error message reports;
         // 30,000,000 bytes gives 200.
         if(relativeSize == null) {
            relativeSize = String.valueOf(totalSize * 100L / 15000000L);
         }

         UiFactory.logNotice((new StringBuilder("Map image/relative size: ")).append(100L * totalSize / 15000000L).append("% (colors: ").append(colors == Integer.MAX_VALUE?"full":String.valueOf(colors)).append(")").toString());
         // Once the tiles fit, any old tiles and centre image are released before the new tiles
         // replace them and updateBorders loads them.
         if(totalSize <= 15000000L) {
            if(this.tiles != null) {
               if(this.tiles != null) {
                  for(int i = 0; i < this.tiles.length; ++i) {
                     this.tiles[i].release();
                  }
               }

               if(this.centerTile != null) {
                  this.centerTile.release();
               }
            }

            this.tiles = newTiles;
            this.width = sourceWidth;
            this.height = sourceHeight;
            this.updateBorders();
            return;
         }

         if(colors > 256) {
            colors = 256;
         } else {
            colors /= 2;
         }

         source = image;
      }

      // This is reached only when even the two-colour pass exceeds 15,000,000 bytes.
      throw new LocalizedException2(GdxUtils.formatText("ImageCannotBeCompressedOptimizeETC[i18n]: The map image was too complex to compress. Please limit colors/use dithering to reduce the complexity ({0}% of max).", relativeSize), null);
   }
}
