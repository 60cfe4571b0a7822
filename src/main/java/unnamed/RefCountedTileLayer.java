/*
 * Merges a stack of assembly layers into one shared image and keeps it alive by reference count.
 * retain builds the composite on first use, release frees it when the count returns to zero, and
 * draw rebuilds it when dirty. createLayer folds each colored layer's frames into a root frame,
 * aligning zoom and end order, then flattens auto-refreshing layers into the bottom bitmap. Size
 * queries report the first layer's renderer, or 0 when there are no layers.
 */
package unnamed;

public final class RefCountedTileLayer extends SizedElement
{
	public PictImage activeLayer;
	public ObjectList layers;
	public boolean dirty;
	public int refCount;

	@Override
	public final void draw(Canvas3 c, int x, int y, int w, int h, long duration)
	{
		PictImage current = activeLayer;
		if (current == null) return;
		// The stale composite is freed before its replacement is built; the replacement is
		// prepared with updateWith only while someone holds a reference.
		if (dirty)
		{
			current.release();
			PictImage created = createLayer();
			activeLayer = created;
			if (refCount > 0) created.updateWith(null);
			dirty = false;
		}
		activeLayer.drawSized(c, x, y, w, h, duration);
	}

	public final AssemblyLayer getLayer(int i)
	{
		return (AssemblyLayer) (layers.get(i));
	}

	@Override
	public final int widthFor(int i)
	{
		ObjectList list = layers;
		// With no layers there is no renderer to ask, so the answer is 0.
		if (list.size == 0) return 0;
		return (((((AssemblyLayer) (list.get(0))).renderer).widthFor(i)));
	}

	@Override
	public final synchronized void release()
	{
		// Each release must pair with an earlier retain; at zero the composite is freed, and the
		// next retain rebuilds it.
		if (--refCount == 0)
		{
			activeLayer.release();
			activeLayer = null;
		}
	}

	public final PictImage createLayer()
	{
		// The root frame takes its size from the first layer, so layers must be non-empty here.
		int w0 = ((((AssemblyLayer) (layers.get(0))).layer).getCount());
		int h0 = ((((AssemblyLayer) (layers.get(0))).layer).getIndex());
		PixelBuffer bmp = BitmapBase.create(0, 0);
		MovieFrame root = new MovieFrame(bmp, w0, h0, Integer.MAX_VALUE, 0, 0, 32);
		for (int j = 0; j < (layers.size); j++)
		{
			AssemblyLayer l = (AssemblyLayer) (layers.get(j));
			if (l.color == null) continue;
			MovieFrame r = l.renderer;
			r.buildMetadata(100);
			root.buildMetadata(100);
			LayerManager m0 = root.metadata;
			LayerManager m1 = r.metadata;
			int zoom0 = m0.zoom;
			int zoom1 = m1.zoom;
			int[] a = MathUtils.EMPTY_INTS;
			// Both sides build metadata at 100, and the root is lowered to the smaller zoom; for
			// example, 100 and 50 give 50.
			int zoom = (zoom0 <= zoom1) ? zoom0 : zoom1;
			m0.setZoom(zoom);
			int max0 = m0.getMaxExtent();
			int max1 = m1.getMaxExtent();
			// frame is the later of the two end orders. With max0 = 5 and max1 = 8 it is 8: root
			// sprites on layer 0 ending at 5 move to 8, and copied sprites ending at 8 keep that
			// value, so both stacks end together.
			int frame = (max0 >= max1) ? max0 : max1;
			for (int j1 = 0; j1 < (m0.layers.size); j1++)
			{
				InnerRecord rec0 = m0.getLayer(j1);
				for (int k = 0; k < (rec0.frames.size); k++)
				{
					TintedSprite sprite = rec0.getFrame(k);
					if ((sprite.layer == 0) && (sprite.order == max0))
					{
						sprite.order = frame;
					}
				}
			}
			for (int j1 = 0; j1 < (m1.layers.size); j1++)
			{
				InnerRecord rec1 = m1.getLayer(j1);
				PixelBuffer bmp1 = rec1.getPixels();
				boolean hidden1 = rec1.hidden;
				InnerRecord rec = (InnerRecord) m0.addImageLayer(m0.layers.size, bmp1, hidden1, false).first;
				rec.name = rec1.name;
				for (int k = 0; k < (rec1.frames.size); k++)
				{
					TintedSprite sprite = rec1.getFrame(k);
					int order = ((sprite.layer == 0) && (sprite.order == max1)) ? frame : sprite.order;
					rec.insertFrame(sprite.layer, order, sprite.left, sprite.top, sprite.width, sprite.height,
						sprite.color, sprite.alpha, sprite.flags);
				}
				// The layer is re-read as the last one, which is the layer just appended, before
				// autoRefresh is copied and its timeline reset.
				rec = (InnerRecord) m0.layers.get(m0.layers.size - 1);
				rec.autoRefresh = rec1.autoRefresh;
				rec.timeline.value.reset();
			}
			root.buildMetadata(100);
			LayerManager m = root.metadata;
			if (m.layers.size >= 2)
			{
				boolean joined;
				// When the bottom layer is modified, the first unmodified auto-refreshing layer is
				// drawn into a root-size bitmap and moved to index 0 with a frame covering the
				// whole root.
				if (m.getLayer(0).isModified())
				{
					for (int j1 = 0; j1 < (m.layers.size); j1++)
					{
						InnerRecord rec0 = m.getLayer(j1);
						if (!rec0.isModified() && rec0.autoRefresh)
						{
							BitmapBase bmp1 = BitmapBase.create(root.width, root.height);
							TintedSprite d0 = rec0.getFrame(0);
							PixelBuffer bmp0 = rec0.getPixels();
							bmp1.drawScaled(bmp0, d0.left, d0.top, d0.width, d0.height, d0.createPaint(), false);
							m.removeLayer((InnerRecord) (m.layers.get(j1)));
							InnerRecord rec = (InnerRecord) m
												  .addImageLayer(0, bmp1, false, false).first;
							rec.addFrame(d0.layer, d0.order, 0, 0, root.width, root.height, -1);
							break;
						}
					}
				}
				// Each unmodified auto-refreshing layer above the bottom is drawn with layer 0
				// into one bitmap that replaces both at index 0. Passes repeat until one of them
				// finds nothing to merge.
				do
				{
					joined = false;
					int j1 = 1;
					while (j1 < (m.layers.size))
					{
						InnerRecord rec0 = m.getLayer(j1);
						if (!rec0.isModified() && rec0.autoRefresh)
						{
							BitmapBase bmp1 = BitmapBase.create(root.width, root.height);
							TintedSprite d0 = m.getLayer(0).getFrame(0);
							PixelBuffer bmp0 = m.getLayer(0).getPixels();
							bmp1.drawScaled(bmp0, d0.left, d0.top, d0.width, d0.height, d0.createPaint(), false);
							d0 =  rec0.getFrame(0);
							bmp0 = rec0.getPixels();
							bmp1.drawScaled(bmp0, d0.left, d0.top, d0.width, d0.height, d0.createPaint(), false);
							// The higher index is removed first so that index 0 still names the
							// bottom layer when it is removed.
							m.removeLayer((InnerRecord) (m.layers.get(j1)));
							m.removeLayer((InnerRecord) (m.layers.get(0)));
							InnerRecord rec = (InnerRecord) m
												  .addImageLayer(0, bmp1, false, false).first;
							rec.addFrame(d0.layer, d0.order, 0, 0, root.width, root.height, -1);
							joined = true;
							// the merged layer was moved to the front, so the same index is checked again
							continue;
						}
						j1++;
					}
				}
				while (joined);
			}
		}
		// A null copy yields a blank w0 by h0 bitmap; a full frame is rendered as a movie;
		// otherwise its tiles are wrapped.
		root = root.copyFrame(false, false, false);
		if (root == null)
		{
			return (ImageResource.wrapBitmap(BitmapBase.create(w0, h0), ImageFilter.INT_SMOOTH));
		}
		else if (root.isFullFrame())
		{
			return (Region.wrapImageData(Movie.createRender(root, Movie.defaultScaling, null)));
		}
		else
		{
			return (ImageResource.wrapBitmap(root.isFullFrame() ? null : root.collectTiles(0), ImageFilter.INT_SMOOTH));
		}
	}

	@Override
	public final int getHeight()
	{
		ObjectList list = layers;
		if (list.size == 0) return 0;
		return (((((AssemblyLayer) (list.get(0))).renderer).height));
	}

	@Override
	public final int heightFor(int i)
	{
		ObjectList list = layers;
		if (list.size == 0) return 0;
		return (((((AssemblyLayer) (list.get(0))).renderer).heightFor(i)));
	}

	@Override
	public final synchronized void retain()
	{
		// The first retain builds and prepares the composite; later calls only add to the count.
		if (activeLayer == null)
		{
			activeLayer = createLayer();
			activeLayer.updateWith(null);
			dirty = false;
		}
		refCount++;
	}

	@Override
	public final int getWidth()
	{
		ObjectList list = layers;
		if (list.size == 0) return 0;
		return (((((AssemblyLayer) (list.get(0))).renderer).width));
	}
}
