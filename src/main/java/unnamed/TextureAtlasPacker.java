/*
 * Packs images into a single atlas texture using rows of fixed height: each SpriteSheetPacker row
 * hands out Bounds2 blocks, and a block whose owner is set holds a placed AtlasImage. addImage
 * first tries findRegion in the current rows. If that fails it repacks every placed image plus the
 * new one into fresh rows, then enlarges the page to fit an oversized image, and, when
 * growUntilFits is set, grows the page up to 4096 by 4096. After any successful repack, compact
 * redraws all images into a new texture. The new pixels are then copied in, and mipmaps are
 * rebuilt when the texture filter calls for them.
 */
package unnamed;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.nio.Buffer;
import java.util.Arrays;

public final class TextureAtlasPacker {

    /**
     * Used here only to name the atlas in the too-large error message.
     */
    public final TagInfo name;
    /**
     * The format used for every texture the atlas creates.
     */
    public final FilterMode format;

    /**
     * Current page size. addImage raises it when the page grows, and compact reads it to size the
     * new texture.
     */
    public short width;
    public short height;

    /**
     * When set, addImage keeps growing the page until the image fits or 4096 by 4096 is reached.
     */
    public final boolean growUntilFits;

    /**
     * Rows of packed images.
     */
    public ObjectList pages;

    /**
     * Texture holding all packed images.
     */
    public DelegatingSurface texture;

    /**
     * Creates an empty atlas with the given page size.
     */
    public TextureAtlasPacker(final TagInfo name, final FilterMode format, final int n, final int n2, final boolean growUntilFits) {
        this.name = name;
        this.format = format;
        this.width = (short) n;
        this.height = (short) n2;
        this.growUntilFits = growUntilFits;
        // The initial row capacity is one twenty-fourth of the page height but at least 32: a
        // height of 1024 gives 42 and a height of 512 gives 32.
        final int n3 = n2 / 24;
        final int n4 = 32 >= n3 ? 32 : n3;
        this.pages = new ObjectList(n4, 0);
        this.texture = null;
    }

    /**
     * Counts all images on all pages.
     */
    public static int countRegions(final ObjectList list) {
        // Only blocks with an owner are counted; free blocks are skipped.
        int i = list.size - 1;
        int count = 0;
        for (; i >= 0; i--) {
            final SpriteSheetPacker spriteSheetPacker = (SpriteSheetPacker) list.get(i);
            for (int j = spriteSheetPacker.blocks.size - 1; j >= 0; j--) {
                if (((Bounds2) spriteSheetPacker.blocks.get(j)).owner != null) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Finds a place for an image of the given size, adding a new row if needed; null if it does not fit.
     */
    public final Bounds2 findRegion(final ObjectList list, final int n, final int n2, final int n3, final int n4) {
        // Returns null at once when the image is wider or taller than the page.
        if (n3 <= n && n4 <= n2) {
            // one pixel of padding unless the image spans the whole page
            int paddedWidth = n3;
            // For example, a 30 by 30 image on a 1024 page becomes 31 by 31, while a 1024-wide
            // image keeps its width.
            if (paddedWidth != n) {
                paddedWidth++;
            }
            int paddedHeight = n4;
            if (paddedHeight != n2) {
                paddedHeight++;
            }
            int size = list.size;
            for (int index = 0; index < size; index++) {
                final SpriteSheetPacker spriteSheetPacker = (SpriteSheetPacker) list.get(index);
                // First pass: only rows whose height equals the padded height, which keeps rows
                // tight.
                if (paddedHeight == spriteSheetPacker.totalHeight) {
                    final Bounds2 allocate = spriteSheetPacker.allocate(paddedWidth, paddedHeight);
                    if (allocate != null) {
                        return allocate;
                    }
                }
            }
            for (int index = 0; index < size; index++) {
                final SpriteSheetPacker spriteSheetPacker = (SpriteSheetPacker) list.get(index);
                final short rowHeight = spriteSheetPacker.totalHeight;
                // Second pass: taller rows in which the image fills at least three quarters of the
                // height. A padded height of 31 fits a row of 40, since 40 * 3 / 4 = 30.
                if (paddedHeight < rowHeight && paddedHeight >= rowHeight * 3 / 4) {
                    final Bounds2 allocate = spriteSheetPacker.allocate(paddedWidth, paddedHeight);
                    if (allocate != null) {
                        return allocate;
                    }
                }
            }
            for (int index = 0; index < size; index++) {
                final SpriteSheetPacker spriteSheetPacker = (SpriteSheetPacker) list.get(index);
                // The last pass accepts any taller row, however much height it wastes.
                if (paddedHeight < spriteSheetPacker.totalHeight) {
                    final Bounds2 allocate = spriteSheetPacker.allocate(paddedWidth, paddedHeight);
                    if (allocate != null) {
                        return allocate;
                    }
                }
            }
            int originY;
            // A new row starts directly below the last one; size-- is used only to pick the last
            // index.
            if (size > 0) {
                size--;
                final SpriteSheetPacker lastRow = (SpriteSheetPacker) list.get(size);
                originY = lastRow.originY + lastRow.totalHeight;
            } else {
                originY = 0;
            }
            // Opens a full-width row of exactly the padded height if enough page height is left;
            // otherwise the image does not fit.
            if (n2 - originY >= paddedHeight) {
                final SpriteSheetPacker packer = new SpriteSheetPacker();
                packer.originY = (short) originY;
                packer.totalWidth = (short) n;
                packer.totalHeight = (short) paddedHeight;
                // The block list is sized 4096 / paddedHeight + 1, for example 129 for a height of
                // 32.
                packer.blocks = new ObjectList(4096 / paddedHeight + 1, 0);
                list.add(packer);
                return packer.allocate(paddedWidth, paddedHeight);
            }
        }
        return null;
    }

    /**
     * Repacks all existing images plus the new one into the given rows; returns the new image's region or null.
     */
    public final Bounds2 packRegions(final ObjectList list, final int n, final int n2, final int n3, final int n4, final ObjectList list2) {
        // list2 holds the current rows and is only read, while list receives the new layout.
        final int size = list2.size;
        // One cell is made per placed image, plus one for the new image, whose cell has a null
        // owner.
        final int count = countRegions(list2) + 1;
        final GridCell[] cells = new GridCell[count];
        int n5 = 0;
        int n6 = 0;
        for (int i = 0; i < size; ++i) {
            final ObjectArrayList blocks = ((SpriteSheetPacker) list2.get(i)).blocks;
            final int size2 = blocks.size;
            for (int j = 0; j < size2; ++j) {
                final AtlasImage owner = ((Bounds2) blocks.get(j)).owner;
                if (owner != null) {
                    cells[n6] = new GridCell(owner.width, owner.height, owner);
                    ++n6;
                }
            }
        }
        cells[n6] = new GridCell(n3, n4, null);
        // Cells are placed in GridCell's natural order, and each cell's column and row are passed
        // to findRegion as width and height.
        Arrays.sort(cells);
        Bounds2 bounds2 = null;
        for (; n5 < count; ++n5) {
            final GridCell gridCell = cells[n5];
            final Bounds2 region = this.findRegion(list, n, n2, gridCell.column, gridCell.row);
            // Any cell that fails to place aborts the repack with null and leaves list partly
            // filled; addImage clears it before reusing it.
            if (region == null) {
                return null;
            }
            final AtlasImage cell = gridCell.cell;
            if (cell == null) {
                bounds2 = region;
            } else {
                // Moved images become the owners of their new blocks. The new image's region is
                // returned without an owner, for addImage to fill in.
                region.owner = cell;
            }
        }
        return bounds2;
    }

    /**
     * Adds the given image to the atlas, growing or repacking the pages when needed.
     */
    public final AtlasImage addImage(final int imageWidth, final int imageHeight, final Buffer pixels) {
        // Images larger than 4096 in either dimension are rejected with an error and null.
        if (imageWidth <= 4096 && imageHeight <= 4096) {
            ObjectList pages = this.pages;
            int pageWidth = this.width;
            int pageHeight = this.height;
            Bounds2 bounds2 = this.findRegion(pages, pageWidth, pageHeight, imageWidth, imageHeight);
            // A failed direct placement triggers a repack into a fresh list. That list replaces
            // pages only on success, after which compact redraws the texture.
            if (bounds2 == null) {
                pages = new ObjectList(32, 0);
                bounds2 = this.packRegions(pages, pageWidth, pageHeight, imageWidth, imageHeight, this.pages);
                if (bounds2 != null) {
                    this.pages = pages;
                    this.compact(pages);
                }
            }
            // An image larger than the page cannot fit by repacking, so the page is enlarged to
            // at least the image's size in each dimension.
            if (bounds2 == null && (imageWidth > pageWidth || imageHeight > pageHeight)) {
                // Clearing drops rows left by the failed repack; this.pages still holds the old
                // layout, which stays the source.
                pages.clear();
                bounds2 = this.packRegions(pages, Math.max(imageWidth, pageWidth), Math.max(imageHeight, pageHeight), imageWidth, imageHeight, this.pages);
                if (bounds2 != null) {
                    this.pages = pages;
                    this.width = (short) Math.max(imageWidth, pageWidth);
                    this.height = (short) Math.max(imageHeight, pageHeight);
                    this.compact(pages);
                }
                // The enlarged size is kept even if this repack failed, so the growth below starts
                // from it.
                pageWidth = Math.max(imageWidth, pageWidth);
                pageHeight = Math.max(imageHeight, pageHeight);
            }
            if (this.growUntilFits) {
                // Width grows first to its next power of two (512 becomes 1024) until it reaches
                // 4096, then height grows the same way. The loop stops when the pack succeeds or
                // both dimensions reach 4096.
                while (bounds2 == null) {
                    if (pageWidth >= 4096) {
                        if (pageHeight >= 4096) {
                            break;
                        }
                        pageHeight++;
                        pageHeight = com.badlogic.gdx.math.MathUtils.nextPowerOfTwo(pageHeight);
                    } else {
                        pageWidth++;
                        pageWidth = com.badlogic.gdx.math.MathUtils.nextPowerOfTwo(pageWidth);
                    }
                    pages.clear();
                    bounds2 = this.packRegions(pages, pageWidth, pageHeight, imageWidth, imageHeight, this.pages);
                    if (bounds2 != null) {
                        this.pages = pages;
                        this.width = (short) pageWidth;
                        this.height = (short) pageHeight;
                        this.compact(pages);
                    }
                }
            }
            if (bounds2 != null) {
                final short left = bounds2.left;
                final short top = bounds2.top;
                final short width3 = bounds2.width;
                final short height2 = bounds2.height;
                final DelegatingSurface texture = this.texture;
                // When no texture exists yet, it is created at the current page size. Otherwise
                // the block is marked dirty and the texture is refreshed before drawing.
                if (texture == null) {
                    this.texture = GameUtils.createPixmapTexture(this.width, this.height, null, this.format, false);
                } else {
                    texture.setDirtyRegion(left, width3 + left, top, height2 + top);
                    this.texture.update();
                    this.texture.invalidate();
                }
                // There are three upload paths. A passed Texture is drawn scaled from its own full
                // size into the block and then disposed, so callers must not reuse it. With
                // directUpload, the raw buffer is written straight into the GL texture at the
                // block's corner. Otherwise the buffer becomes a temporary texture that is drawn
                // in and queued on the image cache.
                if (pixels instanceof Texture) {
                    final GlCanvas2D canvas = this.texture.delegate;
                    final Texture theme = (Texture) pixels;
                    final RefCountedBitmap viewSize = (RefCountedBitmap) theme;
                    canvas.drawRegionImpl(theme, left, top, imageWidth, imageHeight, 0.0F, 0.0F, viewSize.width, viewSize.height, canvas.color, canvas.paint);
                    theme.dispose();
                } else if (ClientSession.getInstance().config.directUpload) {
                    GameUtils.imageCache.resetState();
                    final GlTexture glTexture = this.texture.owner;
                    if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                        ScaleHelper.enable(3553);
                        GameUtils.checkGlError(null, true);
                    }
                    Gdx.gl20.glActiveTexture(33984);
                    ScaleHelper.bindTexture(glTexture.id);
                    Gdx.gl20.glPixelStorei(3333, 4);
                    Gdx.gl20.glPixelStorei(3317, 4);
                    Gdx.gl20.glTexSubImage2D(3553, 0, left, top, imageWidth, imageHeight, 6408, 5121, pixels);
                    Gdx.gl20.glFinish();
                    ScaleHelper.bindTexture(0);
                    GameUtils.checkGlError("GL20Texture.funcTexSubImage(...)", false);
                    GameUtils.imageCache.paused = true;
                } else {
                    final RefCountedBitmap viewSize2 = new RefCountedBitmap(GameUtils.createTexture(imageWidth, imageHeight, pixels, this.format, false, false, false), 0, 0, imageWidth, imageHeight);
                    final GlCanvas2D canvas = this.texture.delegate;
                    canvas.drawRegionImpl(viewSize2, left, top, imageWidth, imageHeight, 0.0F, 0.0F, imageWidth, imageHeight, canvas.color, canvas.paint);
                    GameUtils.imageCache.paused = true;
                    GameUtils.imageCache.pendingAdds.add(viewSize2);
                }
                final GlTexture glTexture = this.texture.owner;
                // Mipmapped atlases flush the image cache and regenerate mipmaps after every add,
                // so that the lower levels include the new pixels.
                if (glTexture.filter == FilterMode.SMOOTH_MIPMAP) {
                    GameUtils.imageCache.flush();
                    ScaleHelper.bindTexture(glTexture.id);
                    if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                        ScaleHelper.enable(3553);
                        GameUtils.checkGlError(null, true);
                    }
                    Gdx.gl20.glGenerateMipmap(3553);
                    ScaleHelper.bindTexture(0);
                }
                // Setting the block's owner makes the image visible to countRegions, getRegion,
                // compact and later repacks.
                return bounds2.owner = new AtlasImage(this, this.texture.owner, left, top, imageWidth, imageHeight);
            }
            return null;
        }
        Log3.throwMessage(UiUtils.appendIntAndString(new StringBuilder("Atlas object is too large for \"").append(this.name).append("\": ").append(imageWidth).append("x"), imageHeight, " (max: 4096x4096."));
        return null;
    }

    /**
     * Redraws all images into a new texture at their positions in the given rows.
     */
    public final void compact(final ObjectList list) {
        UiFactory.logNotice("Compacting Atlas... (" + this.width + "x" + this.height + ")");
        // Images are gathered with the block corners of the given rows, which are their target
        // positions in the new texture.
        final int countRegions = countRegions(list);
        final Texture[] array = new Texture[countRegions];
        final int[] array2 = new int[countRegions];
        final int[] array3 = new int[countRegions];
        int n = 0;
        for (int i = 0; i < list.size; ++i) {
            final SpriteSheetPacker spriteSheetPacker = (SpriteSheetPacker) list.get(i);
            for (int n2 = 0; n2 < spriteSheetPacker.blocks.size; ++n2) {
                final Bounds2 bounds2 = (Bounds2) spriteSheetPacker.blocks.get(n2);
                final AtlasImage owner = bounds2.owner;
                if (owner != null) {
                    array[n] = owner;
                    array2[n] = bounds2.left;
                    array3[n] = bounds2.top;
                    n++;
                }
            }
        }
        UiFactory.logNotice("Atlas Page: compacting page...");
        final long start = ClientSession.getInstance().currentTimeMillis();
        // The new texture is built at the current page size, which addImage may just have raised.
        final DelegatingSurface pixmapTexture = GameUtils.createPixmapTexture(this.width, this.height, null, this.format, false);
        GameUtils.imageCache.resetState();
        for (int k = 0; k < countRegions; ++k) {
            final RefCountedBitmap viewSize = (RefCountedBitmap) array[k];
            final int n3 = array2[k];
            final int n4 = array3[k];
            // Each image is drawn from its current texture before being repointed to the new
            // texture and its new position.
            pixmapTexture.drawImage(viewSize, n3, n4);
            viewSize.owner = pixmapTexture.owner;
            viewSize.x = n3;
            viewSize.y = n4;
        }
        // The old texture is disposed only after every image has been copied out of it.
        if (this.texture != null) {
            this.texture.dispose();
        }
        this.texture = pixmapTexture;
        UiFactory.logDebug(ClientSession.getInstance().currentTimeMillis() - start, "Atlas Page: compacted in {0}ms.");
    }

    /**
     * Returns the image at the given index across all pages, or null.
     */
    public final RefCountedBitmap getRegion(final int i) {
        // Counts owned blocks in row order, as countRegions does; an index below zero or past the
        // last image gives null.
        int b2 = 0;
        for (int b = 0; b < this.pages.size; b++) {
            final SpriteSheetPacker spriteSheetPacker = (SpriteSheetPacker) this.pages.get(b);
            for (int i2 = 0; i2 < spriteSheetPacker.blocks.size; i2++) {
                final AtlasImage owner = ((Bounds2) spriteSheetPacker.blocks.get(i2)).owner;
                if (owner != null) {
                    if (i == b2) {
                        return owner;
                    }
                    b2++;
                }
            }
        }
        return null;
    }
}
