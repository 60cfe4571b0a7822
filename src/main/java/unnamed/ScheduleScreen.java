/*
 * Builds a Schedule dialog whose content is mainLayout. mainLayout begins with an add-event
 * section: an "Add Event:" label beside a ConfigPanel2 control, then a horizontal scroll panel.
 * The event list is a ScopedView over the cached ScheduleAdapter, wrapped by the eventList scroll
 * bar and also exposed as friendList. onShown only adds the dialog to the layout.
 */
package unnamed;

public final class ScheduleScreen extends CoinsScreenBase {
	/**
	 * TYPE and DEFAULT_TYPE refer to this same object, so identity comparisons among the three
	 * names always agree.
	 */
	public static final ByteEnumType FACTORY = new ByteEnumType((byte) 10);
	public static final ByteEnumType TYPE = FACTORY;
	public static final ByteEnumType DEFAULT_TYPE = FACTORY;
	
	public IdentifiedItem3[] tabs;
	public Group2[] items;
	public FriendEntry[] handlers;
	public final ScopedView scheduleAdapter;
	/**
	 * The same event list under the name that a made event is added to by (TaskCallback10 kind 11, the
	 * twin of AddGameScreen.matchmaker.addPlayer).
	 */
	public final ScopedView friendList;
	
	public final TextLabel4 calendarView;
	
	public final OptionPanel dialog;
	public final ScrollBar eventList;
	
	public NetworkComponentsProvider context;
	/**
	 * mainLayout becomes the dialog's content, and addEventLayout is its first child.
	 */
	public final BoxLayoutPanel mainLayout, addEventLayout;
	
	public ScheduleScreen(final IconLinkResolver screenContext) {
		super(screenContext,(byte) 9);
		
		final BoxLayoutPanel vBox1;
		vBox1=AppHelpers.createVerticalBoxSpaced(4);
		this.mainLayout=vBox1;
		
		final BoxLayoutPanel vBox2;
		vBox2=AppHelpers.createVerticalBoxSpaced(4);
		this.addEventLayout=vBox2;
		
		vBox1.addChild(vBox2,false);
		
		{
			final ConfigPanel2 calFactory;
			final ConfigPanel2 optionsPanel;
			
			// Built from the RotatingButtonScreen cached in the screen context with
			// ButtonStyle.MAKE; its payload is a DispatchTask4 kind 5 that carries this screen.
			calFactory=new ConfigPanel2((RotatingButtonScreen) screenContext.getCachedFont(RotatingButtonScreen.FACTORY),ButtonStyle.MAKE);
			optionsPanel=calFactory;
			calFactory.payload=new DispatchTask4(this,(byte) 5);
			
			final GameDisplayOptionsPanel options;
			final Content[] options2;
			options2=new Content[]{
					AppHelpers.createEmptySpacer(),
					AppHelpers.createColorBox(-2130706433,
					AppHelpers.createLeftMiddleBox(
					new TextWidget2(AppContext.O.newGradientLayer(),Formatter.format(LogSettings.logger,"AddEvent[i18n]: Add Event",new StringBuilder(),":")))),
				
				optionsPanel
			};
			// One layout character per content: the spacer, the label box and the control.
			options=new GameDisplayOptionsPanel("-..",options2,(byte) 1);
			
			// The row gets 6*4 = 24 of top padding and is wrapped in a thick separator.
			vBox2.addChild(AppHelpers.createThickSeparator(AppHelpers.createTopPaddingBox(6*4,options)),false);
			
			final OrientedPanel color;
			{
				color=new OrientedPanel(UiUtils.createScroll(AppContext.O,AppContext.O),Orientation.HORIZONTAL);
				vBox2.addChild(color,false);
			}
			
			{
				this.calendarView=new TextLabel4(UiUtils.createSpacer(AppContext.O,AppContext.O));
			}
		}
		
		this.scheduleAdapter=new ScopedView((ScheduleAdapter) screenContext.getCachedFont(ScheduleAdapter.TYPE));
		this.friendList=this.scheduleAdapter;
		// Wraps the same ScopedView that friendList names, so both names refer to the list this
		// scroll bar shows.
		eventList=new ScrollBar(GameUtils2.createScrollBarStyle(AppContext.O,AppContext.O),scheduleAdapter);
		
		{
			final OptionPanel slider;
			slider=new OptionPanel(AppContext.O.newRoundedLayer(),null,null,null);
			dialog=slider;
			
			slider.title=LogSettings.logger.translate("Schedule[i18n]: Schedule");
			final SizeLimitedWrapper alignedBox;
			{
				final int min,max,padding;
				
				min=500;
				max=800;
				padding=10;
				
				final BoxLayoutPanel b0;
				b0=vBox1;
				final SizeLimitedWrapper resizePanel;
				resizePanel=AppHelpers.createAlignedBox(min,max,padding,b0);
				
				alignedBox=resizePanel;
			}
			
			slider.setContent(alignedBox);
		}
	}
	
	@Override
	public final void onShown(final TextLayout2 layout, final int width, final int height) {
		layout.add(dialog);
	}
}
