/*
 * Draws a chart for a DownloadQueue through a DelegatingWrapper, acting as a sized element whose
 * sizes all come from that wrapper. Drawing and every size query need both fields set; when either
 * is null, nothing is drawn and each size is 0.
 */
package unnamed;

public final class ChainedRenderer extends SizedElement
{
	public DelegatingWrapper renderer;
	public DownloadQueue target;

	public ChainedRenderer(DownloadQueue target, DelegatingWrapper renderer)
	{
		this.target = target;
		this.renderer = renderer;
	}

	@Override
	public void draw(Canvas3 canvas, int x, int y, int width, int height, long now)
	{
		if ((target != null) && (renderer != null))
		{
			// Moving the origin first lets the renderer draw from (0, 0) with only the width and
			// height.
			canvas.translate(x, y);
			renderer.drawChart(target, canvas, width, height);
			canvas.pause();
		}
	}

	/**
	 * No resources are held here, so retain and release do nothing.
	 */
	@Override
	public void retain()
	{
	}

	@Override
	public void release()
	{
	}

	@Override
	public int widthFor(int height)
	{
		return ((target != null) && (renderer != null)) ? renderer.getPreferredWidth(height, target) : 0;
	}

	@Override
	public int getWidth()
	{
		return ((target != null) && (renderer != null)) ? renderer.computeTotalSize(target) : 0;
	}

	@Override
	public int heightFor(int width)
	{
		return ((target != null) && (renderer != null)) ? renderer.computeSize(width, target) : 0;
	}

	@Override
	public int getHeight()
	{
		return ((target != null) && (renderer != null)) ? renderer.getMinimumHeight() : 0;
	}
}
