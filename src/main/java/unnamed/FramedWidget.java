package unnamed;

/**
 * A widget drawn with rounded corners.
 */
public class FramedWidget extends DecoratedContainer
{
	public final int cornerRadius;
	public final byte borderWidth;
	
	@Override
	public final void paint(DrawSurface canvas)
	{
		// Corners are drawn before the content, so the content paints over them.
		RectRenderer.drawTile(canvas, 0.0F, 0.0F, width, height, this.borderWidth, this.cornerRadius);
		super.paint(canvas);
	}
	
	/**
	 * Constructor.
	 * @param cornerRadius corner radius
	 * @param borderWidth border width
	 * @param borderColor inset applied on every side
	 * @param content wrapped content
	 */
	public FramedWidget(int cornerRadius, int borderWidth, int borderColor, Content content)
	{
		super(
			new ExtendedFsView(
				new ViewSpec(Insets2.of(borderColor, borderColor, borderColor, borderColor), BoxSize.of(borderWidth << 1, borderWidth << 1), NoOpListener3.INSTANCE)
			),
			content, (byte) 1
		);
		
		this.cornerRadius = cornerRadius;
		// The border width is stored as a byte, so values outside -128..127 wrap.
		this.borderWidth  = (byte) borderWidth;
	}
}
