/*
 * Screen that shows a BoardWidget as its content above a cached title text layout. The constructor
 * resets the scroll, zoom, selection, hover and drag state, then builds a 48 point outlined title
 * style from the skin's title font. getContent always returns the board created at the end of
 * construction.
 */
package unnamed;

public final class GameScreen4 extends CoinsScreenBase
{
	public static final WidgetFactory3 R;
	public static final WidgetFactory3 TYPE;
	
	static
	{
		R = new WidgetFactory3((byte) 15);
		// R and TYPE refer to the same factory instance.
		TYPE = R;
	}
	
	public MapHost game;
	
	public boolean                   dirty;
	public int                       scrollX;
	public int                       scrollY;
	public int                       zoomLevel;
	public int                       selectedRow;
	public int                       selectedColumn;
	public int                       hoverIndex;
	public BalloonPopup              selection;
	public Direction                 hoverTarget;
	public Position                  dragState;
	/**
	 * Starts at -1, while the other position and index fields start at 0.
	 */
	public int                       selectedIndex;
	public boolean                   moved;
	
	public final CachedTextLayout titleLabel;
	public final BoardWidget      content;
	
	@Override
	public final Content getContent()
	{
		return this.content;
	}
	
	/**
	 * Constructor.
	 */
	public GameScreen4(Context4 c)
	{
		super(c, (byte) 9);
		
		this.dirty          = false;
		this.scrollX        = 0;
		this.scrollY        = 0;
		this.zoomLevel      = 0;
		this.selectedRow    = 0;
		this.selectedColumn = 0;
		this.hoverIndex     = 0;
		this.selection      = null;
		this.hoverTarget    = null;
		this.dragState      = null;
		this.selectedIndex  = -1;
		this.moved          = false;
		
		{
			final ExpandTransition font;
			final ScaledFont font2;
			final TextStyle ts;
			
			font      = ThemeFactory.defaults;
			font2     = ScaledFont.of(AppContext.skin.titleFont(), 48f);
			ts        = TextStyle.create();
			ts.outline = true;
			ts.setColor(-16777216);
			
			this.titleLabel = CachedTextLayout.of(font2, ts);
		}
		
		// Built last, so the title label and every state field are already set when the
		// BoardWidget receives this screen.
		this.content = new BoardWidget(this, (byte) 2);
	}
}
