/*
 * Screen whose only content is a button drawn from a sprite sheet. The constructor splits the
 * settings texture into a four-by-two grid and wraps each top-row cell as a frame. It then pairs
 * each bottom-row cell with the frame above it to give the seven drawables the label layout takes.
 */
package unnamed;

public final class SpriteButtonScreen extends CoinsScreenBase
{
	public static final PartFactory Companion=new PartFactory((byte)5);
	
	public RotatedView rotatedView;
	public final ListEntry entry;
	public final OffsetWrapper[] frames;
	public final CellLayout cellLayout;
	public final Button button;
	
	public SpriteButtonScreen(AppContext context,Settings screen,ListEntry entry)
	{
		super(context,(byte)9);
		this.entry=entry;
		Texture holder=screen.texture;
		// Integer division: a 130 by 50 texture gives 32 by 25 cells, and its rightmost two pixel
		// columns fall outside every cell.
		int i0=((RefCountedBitmap)holder).width/4;
		int i1=((RefCountedBitmap)holder).height/2;
		frames=new OffsetWrapper[4];
		// Top half of the texture: four frames side by side
		for(int i=0;i<frames.length;++i)
		{
			ImageDrawable k=new ImageDrawable(i*i0,0,i0,i1,holder);
			frames[i]=new OffsetWrapper(k,0xFFFFFFFF);
		}
		Object o=Visitor.Companion;
		Insets2 d0=Insets2.of(0,0,0,0);
		Dimension g0=Dimension.fixed(0,0);
		IntOption ke=IntOption.of(0);
		Font c=Skin.defaultFont;
		SoundPlayer f=AppContext.INSTANCE.getSound();
		TextMeasurer x=AppContext.skin.labelFont();
		TextMeasurer y=AppContext.skin.labelFont();
		LabelPosition n=LabelPosition.TEXT_L_VIEW_L;
		Dimension g1=Dimension.relative(0,0);
		// Bottom cells go in column order 0, 0, 1, 1, 2, 2, 3, each combined with the top frame of
		// the same column; only the two column-2 entries use relative dimension (0,1).
		FrameDrawable pai=UtilsHelper.combine(new ImageDrawable(0,i1,i0,i1,holder),frames[0]);
		Dimension g2=Dimension.relative(0,0);
		FrameDrawable pai1=UtilsHelper.combine(new ImageDrawable(0,i1,i0,i1,holder),frames[0]);
		Dimension g3=Dimension.relative(0,0);
		FrameDrawable pai2=UtilsHelper.combine(new ImageDrawable(i0,i1,i0,i1,holder),frames[1]);
		Dimension g4=Dimension.relative(0,0);
		FrameDrawable pai3=UtilsHelper.combine(new ImageDrawable(i0,i1,i0,i1,holder),frames[1]);
		Dimension g5=Dimension.relative(0,1);
		FrameDrawable pai4=UtilsHelper.combine(new ImageDrawable(i0<<1,i1,i0,i1,holder),frames[2]);
		Dimension g6=Dimension.relative(0,1);
		FrameDrawable pai5=UtilsHelper.combine(new ImageDrawable(i0<<1,i1,i0,i1,holder),frames[2]);
		Dimension g7=Dimension.relative(0,0);
		FrameDrawable pai6=UtilsHelper.combine(new ImageDrawable(i0*3,i1,i0,i1,holder),frames[3]);
		LabelLayout to=new LabelLayout(d0,g0,ke,f,x,y,n,-0x10000,g1,pai,-0x10000,g2,pai1,-0x10000,g3,pai2,-0x10000,g4,pai3,-0x10000,g5,pai4,-0x10000,g6,pai5,-0x10000,g7,pai6);
		Resources ko=new Resources(to);
		this.cellLayout=new CellLayout(null);
		this.button=new Button(ko,null,null,null);
	}
	
	@Override
	public final Content getContent()
	{
		// The button built in the constructor is the screen's content.
		return button;
	}
}
