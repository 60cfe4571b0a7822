package unnamed;

/**
 * Refreshes or untints a root region and an optional grid of cells.
 */
public final class WidgetTree implements Lifecycle2
{
	public ImageResource root;

	public ImageResource[][] cells;

	@Override
	public final void refresh()
	{
		this.root.refresh();

		if (this.cells != null)
		{
			for (int x = 0; x < this.cells.length; ++x)
			{
				// The inner bound uses the first row's length, so the grid is assumed rectangular
				// and non-empty rows.
				for (int y = 0; y < this.cells[0].length; ++y)
				{
					this.cells[x][y].refresh();
				}
			}
		}
	}

	public WidgetTree()
	{
		super();
	}

	@Override
	public final void clearTint()
	{
		this.root.updateWith(null);

		if (this.cells != null)
		{
			for (int x = 0; x < this.cells.length; ++x)
			{
				for (int y = 0; y < this.cells[0].length; ++y)
				{
					this.cells[x][y].drawWith(null, ModMusicAssets.pressedTint);
				}
			}
		}
	}

	/** Overlay's release: the grid lets go of its highlight, as clearTint does. */
	@Override
	public final void release()
	{
		clearTint();
	}

	/** The retain task pauses each grid before it refreshes it: the tint is cleared first. */
	public final void pause()
	{
		clearTint();
	}

	/** The map model's release pass over its segments: the same as release. */
	public final void updateAll()
	{
		release();
	}

	/** The map model's refresh pass over its segments: the same as refresh. */
	public final void reload()
	{
		refresh();
	}

	public static final TypedRecordSerializer DEFAULT_STYLE = new TypedRecordSerializer((byte) 18);
}
