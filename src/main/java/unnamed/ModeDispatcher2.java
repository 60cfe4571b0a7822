/*
 * Bundles many small callbacks into one class whose behaviour is chosen by a mode byte fixed at
 * construction. It sends server calls, formats numbers, builds a job scheduler configuration,
 * opens screens and popups, orders list rows, and reports popup sizes. Methods that switch on the
 * mode pick a branch by exact value, and every other value falls through to a default branch.
 * Methods that do not switch behave the same for every instance. Size answers read the
 * application's current screen width and height on each call, so they follow the window as it
 * changes.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * One instance fills every role in this interface list, so any collaborator expecting one of these
 * interfaces can be handed a ModeDispatcher2. The no-op overrides let the object sit in those
 * slots without side effects, while the size, offset and margin answers ignore the mode entirely.
 */
public final class ModeDispatcher2 implements ValueMarker, Typed, ActionTarget, CompletionCallback, Closeable2, Layoutable, LayoutMetrics, SoundMarker, Measurable, Callback6, ContentOrder, CompositeHandler, PanelHooks
{
	/**
	 * Picks the branch in each switching method: 6 in sendCall; 18, 19 and 20 in formatValue; 16
	 * in equals; 5, 8, 9 and 10 in onComplete; 14 in toString; 25 in combine. Any other value
	 * takes each method's default branch, so a new mode must be added to every switch that should
	 * treat it differently.
	 */
	public final byte mode;

	/**
	 * Stores the mode and nothing else. The instance is immutable from here on.
	 */
	public ModeDispatcher2(byte mode)
	{
		this.mode = mode;
	}

	/**
	 * Returns a screen density cap. Off desktop, or when no system info is available, the result
	 * is always 144. On desktop, a requested max strictly above 144 and at most 200 is kept, and
	 * anything else falls back to 144. For example, on desktop 160 gives 160, while 144, 120 and
	 * 250 all give 144.
	 */
	public static final float clampDensityMax(final float max)
	{
		{
			// A null system info is treated as PlatformType.UNKNOWN, whose code is not DESKTOP, so
			// the early return of 144 also covers a missing platform.
			final SystemInfoBase systemInfo=GameContext.getInstance().getSystemInfo();
			if(((systemInfo!=null)?(PlatformType)systemInfo.value:PlatformType.UNKNOWN).code!=PlatformType2.DESKTOP)
			{
				return 144;
			}
		}
		// The bounds are exclusive at 144 and inclusive at 200, so exactly 200 is accepted but
		// 200.5 is not.
		if((max>144)&&(max<=200))
		{
			return max;
		}
		return 144;
	}

	private final void doNothingA()
	{}

	private final void doNothingB()
	{}

	private final void doNothingC()
	{}

	private final void doNothingD()
	{}

	/**
	 * Builds a ServerCallTask for the call and schedules it on GameContext, then returns at once.
	 * The result reaches the caller only later, through the CallResponseHandler that wraps the
	 * callback. The server address is read from the session's peer store on each send, so a
	 * changed address takes effect for the next call.
	 */
	public final void sendCall(final CallOrigin origin,final ServerCall call,final ResultCallback callback)
	{
		final byte mode=this.mode;
		// Both branches schedule at SizeLevel.STD. The mode therefore affects only the handler,
		// not the queue.
		final SizeLevel queue=SizeLevel.STD;
		// The two branches differ only in the boolean given to CallResponseHandler: mode 6 passes
		// false, every other mode passes true. The address, header, payload and task are built the
		// same way in both.
		switch(mode)
		{
			case 6:
			{
				// The false flag is the only thing that distinguishes mode 6 from the default
				// branch.
				final CallResponseHandler handler=new CallResponseHandler(callback,false,origin);
				final ServerAddress address=((NetworkInitializer)ClientState.session.appContext).peerStore.getServerAddress();
				// The header is rebuilt from ClientIdentity.current() for each call, so the
				// identity sent is whatever is current at send time, not at construction.
				final ClientHeader header=new ClientHeader(ClientIdentity.current());
				final CallPayload payload=call.getPayload();
				final ServerCallTask task=new ServerCallTask(payload,header,address,handler,call);
				GameContext.getInstance().schedule(task,queue);
				return;
			}
			default:
			{
				// Every mode other than 6 lands here, including modes meant for unrelated methods,
				// such as 18.
				final CallResponseHandler handler=new CallResponseHandler(callback,true,origin);
				final ServerAddress address=((NetworkInitializer)ClientState.session.appContext).peerStore.getServerAddress();
				final ClientHeader header=new ClientHeader(ClientIdentity.current());
				final CallPayload payload=call.getPayload();
				final ServerCallTask task=new ServerCallTask(payload,header,address,handler,call);
				GameContext.getInstance().schedule(task,queue);
				return;
			}
		}
	}

	/**
	 * Turns a long into display text chosen by mode. Modes 18 and 19 give plain decimal, so 1500
	 * becomes "1500". Mode 20 delegates to CostBreakdown.formatAmount. Every other mode appends a
	 * percent sign, so 42 becomes "42%".
	 */
	@Override
	public final CharSequence formatValue(long value)
	{
		switch(this.mode)
		{
			case 18:
			{
				return Long.toString(value);
			}
			case 19:
			{
				 return Long.toString(value);
			}
			case 20:
			{
				return CostBreakdown.formatAmount(value);
			}
			default:
			{
				// String concatenation of a long gives its decimal form, so -5 becomes "-5%". No
				// scaling is applied: the value is assumed to already be a percentage.
				return value+"%";
			}
		}
	}

	@Override
	public final void onOpen()
	{}

	@Override
	public final void onConfigure(final int minScreenSize,final int screenSize,final int padding,final boolean tiled,final String symbolArt)
	{}

	@Override
	public final void onClose()
	{}

	/**
	 * Both branches compare by identity, because the superclass is Object, whose equals is
	 * reference equality. Two dispatchers with the same mode are therefore still unequal, and
	 * hashCode, which is not overridden, stays consistent with that.
	 */
	@Override
	public final boolean equals(final Object object)
	{
		switch(this.mode)
		{
			case 16:
			{
				return (this==object);
			}
			default:
			{
				return super.equals(object);
			}
		}
	}

	/**
	 * Empty, so a call through handleTarget also has no effect.
	 */
	@Override
	public final void onPlayerChanged(final PlayerState state)
	{}

	/** The player change under the name TargetHandler gives it, as ActionTarget hands it on. */
	@Override
	public final void handleTarget(final PlayerState target)
	{
		onPlayerChanged(target);
	}

	/**
	 * Builds a SchedulerConfig for a GameEventHandler of kind 12, with one ConfigValue per
	 * Priority. Each ConfigValue takes two numbers and a constraint set. DEFAULT and HIGHEST use
	 * no constraints, and VERY_LOW requires DEVICE_IDLE. The result is a fresh object on every
	 * call; nothing is cached.
	 */
	@Override
	public final Object get()
	{
		// A new job handler is created on each call, so two calls yield configs that do not share
		// a handler.
		final GameEventHandler job=new GameEventHandler((byte)12);
		final HashMap<Priority,ConfigValue> settingsMap=new HashMap<>();
		final Set<JobConstraint> constraints=Collections.<JobConstraint>emptySet();
		if(constraints!=null)
		{
			// DEFAULT gets 30000 and 86400000. HIGHEST below keeps the same second number but a
			// first number of 1000.
			settingsMap.put(Priority.DEFAULT,new ConfigValue(30000,86400000,constraints));
			if(constraints!=null)
			{
				settingsMap.put(Priority.HIGHEST,new ConfigValue(1000,86400000,constraints));
				if(constraints!=null)
				{
					// The idle set is copied into a HashSet and wrapped as unmodifiable, so the
					// config cannot alter the constraint for VERY_LOW after it is built.
					final Set<JobConstraint> idleConstraints=Collections.<JobConstraint>unmodifiableSet(new HashSet<JobConstraint>(Arrays.<JobConstraint>asList(JobConstraint.DEVICE_IDLE)));
					if(idleConstraints!=null)
					{
						// For VERY_LOW both numbers are 86400000, and the idle constraint applies.
						settingsMap.put(Priority.VERY_LOW,new ConfigValue(86400000,86400000,idleConstraints));
						//validate config
						if(settingsMap.keySet().size()<Priority.values().length)
						{
							// Only three priorities are put into the map, so if Priority gains a
							// fourth constant, keySet().size() of 3 falls below values().length of
							// 4 and this throws. Adding a Priority therefore needs a matching put
							// above.
							ThrowHelper.throwIllegalState("Not all priorities have been configured");
							return null;
						}
						// The map is passed as built; any later changes to settingsMap would be
						// visible through it.
						return new SchedulerConfig(job,settingsMap);
					}
					ThrowHelper.throwNull("Null flags");
					return null;
				}
				ThrowHelper.throwNull("Null flags");
				return null;
			}
			ThrowHelper.throwNull("Null flags");
			return null;
		}
		ThrowHelper.throwNull("Null flags");
		return null;
	}

	/**
	 * Always inactive and, below, never modal, with zero left, right and top margins, whatever the
	 * mode.
	 */
	@Override
	public final boolean isActive()
	{
		return false;
	}

	/**
	 * Two fixed widths chosen by screen width. At 800 pixels or more it returns 773, and below
	 * that it returns 483; for example, 1024 gives 773 and 640 gives 483. getMinSize and
	 * columnCount return this same number.
	 */
	@Override
	public final int getPreferredWidth()
	{
		if(AppHelpers.app.width>=800)
		{
			return 773;
		}
		return 483;
	}

	@Override
	public final int getLeftMargin()
	{
		return 0;
	}

	@Override
	public final boolean isModal()
	{
		return false;
	}

	@Override
	public final int getRightMargin()
	{
		return 0;
	}

	/**
	 * Runs the action chosen by mode. Mode 5 opens a root-only popup, mode 8 opens a popup built
	 * on a mode-7 dispatcher, mode 9 builds and shows an editor panel, mode 10 shows the chess
	 * panel, and every other mode shows the modding guide. invoke routes here as well.
	 */
	@Override
	public final void onComplete()
	{
		switch(this.mode)
		{
			case 5:
			{
				final NetworkComponentsProvider session=ClientState.session;
				final SessionState2 user=((NetworkInitializer)session.appContext).peerStore.profile;
				// The popup opens only when a profile exists and its state is ENABLED_ROOT. A null
				// profile, as well as any other state, goes to the error popup.
				if((user!=null)&&(user.state==AccountMode.ENABLED_ROOT))
				{
					final Dispatcher prompt=new Dispatcher(session,false);
					// The popup is given the "pack-files" directory from the storage paths, read
					// from the session's screen factory at call time.
					PopupScreen.showDismissable(prompt,((GameSettings)ClientState.session.screenFactory).storagePaths.getDirectory("pack-files"));
				}
				else
				{
					// The exception is not thrown. It is only shown through showThrowablePopup
					// with a null second argument, and then the method returns normally.
					final BitmapRuntimeException exception=new BitmapRuntimeException("Not logged in as ROOT user.");
					GdxUtils.showThrowablePopup(exception,null);
				}
				return;
			}
			case 8:
			{
				final NetworkComponentsProvider session=ClientState.session;
				// The new dispatcher keeps only mode 7; the owner argument is not stored, so it
				// matches new ModeDispatcher2((byte)7).
				final ModeDispatcher2 handler=new ModeDispatcher2(this,(byte)7);
				PopupScreen.showDismissable(new MultiActionCallback((byte)19,session,handler,false),((GameSettings)session.screenFactory).storagePaths.getDirectory("pack-files"));
				return;
			}
			case 9:
			{
				// The caption is the translated product name of GameCatalog.gfxGame, looked up in
				// the default settings' product list.
				final String text=GdxUtils.translateText(Defaults3.DEFAULT_SETTING.products.find(GameCatalog.gfxGame).name);
				final ExpandTransition transition=ThemeFactory.linearTransition;
				final TextMeasurer measurer=AppContext.current.getTextMeasurer();
				final TextStyle style=TextStyle.create();
				style.wrapped=true;
				final CachedTextLayout layout=CachedTextLayout.wrap(measurer,style);
				final Easing curve=Easing.LINEAR;
				final CompassDirection fade=CompassDirection.NORTH;
				// The same 300 linear slide is used for both the in and out transitions of the
				// screen layout below.
				final SlideTransition switchIn=SlideTransition.create(300,curve,0);
				final AbstractRenderPanel panel=new SpriteBackedWidget(new ContentView(new ScreenLayoutFactory(switchIn,switchIn,new CaptionedPanel(layout,text),Insets2.of(0,0,0,0),BoxSize.of(0,0),BoxSize.DEFAULT,AppContext.current.getTheme())));
				final ListPanel4 parent;
				// The list panel comes from the dictionary's cache under ListPanel4.FACTORY, and
				// the menu page wraps it. The later wiring mutates this cached instance's fields
				// in place.
				final SettingsPage menu=new SettingsPage(parent=(ListPanel4)MarkupText.dictionary.getCachedFont(ListPanel4.FACTORY));
				// The selection model gets the menu, and the layout manager must be set here
				// because menuBar.fileChooser reads it a few lines down.
				parent.selectionModel=new ActionHandler6(menu,(byte)29);
				parent.layoutManager=new ActionHandler((byte)11);
				final IconLinkResolver resolver;
				final EditorMenuBar menuBar;
				// The menu bar is looked up through the list panel's own resources, cast to
				// IconLinkResolver. That same resolver supplies each sub-panel fetched below.
				final SettingsPage page=new SettingsPage(menuBar=(EditorMenuBar)(resolver=(IconLinkResolver)parent.resources).getCachedFont(EditorMenuBar.KEY));
				menuBar.listener=new TaskDispatcher(page,(byte)13);
				// popups shares the same TaskDispatcher object as listener rather than getting a
				// copy.
				menuBar.popups=menuBar.listener;
				parent.renderer=page;
				// Reads layoutManager, so it has to stay after the assignment at the top of the
				// wiring.
				menuBar.fileChooser=parent.layoutManager;
				// The page reports back to the list panel through dispatcher kind 1, while the
				// menu bar above reports to the page through kind 13.
				page.callback=new TaskDispatcher(parent,(byte)1);
				// Each bar wraps a cached editor sub-panel in a PlayerSetupScreen, and the byte
				// after each panel differs per bar.
				parent.leftBar=new PlayerSetupScreen((MapScreen3)resolver.getCachedFont(MapScreen3.KEY),(byte)19);
				parent.rightBar=new PlayerSetupScreen((MapZoomPanel)resolver.getCachedFont(MapZoomPanel.KEY),(byte)20);
				parent.topBar=new PlayerSetupScreen((RhythmEditorPanel)resolver.getCachedFont(RhythmEditorPanel.KEY),(byte)13);
				parent.headerBar=new PlayerSetupScreen((InterpolationPanel)resolver.getCachedFont(InterpolationPanel.KEY),(byte)15);
				parent.footerBar=new PlayerSetupScreen((CropBalloonSettingsPanel)resolver.getCachedFont(CropBalloonSettingsPanel.KEY),(byte)14);
				final LayoutWrapper sidePadding;
				parent.sideBar=new PlayerSetupScreen((TimeControlPanel)resolver.getCachedFont(TimeControlPanel.KEY),(byte)10);
				// sideBar is assigned first because the padding box wraps whatever sideBar holds
				// at this moment.
				sidePadding=AppHelpers.createPaddingBox(parent.sideBar,0,236);
				final RadialProgressView spacer=AppHelpers.createVerticalSpacer(2);
				// The two slider rows wrap leftBar and rightBar, so those bars must be assigned
				// before this line.
				final SliderPanel slidersRow=new SliderPanel(822083583,parent.leftBar);
				final RadialProgressView spacer2=AppHelpers.createHorizontalSpacer(2);
				final SliderPanel bottomRow=new SliderPanel(687865855,parent.rightBar);
				final RadialProgressView spacer3=AppHelpers.createHorizontalSpacer(2);
				// The top, header and footer bars are stacked vertically, and that stack becomes
				// the third slider row, padded by 300 and 0.
				final ChildLayoutPanel content=AppHelpers.createVerticalBoxOf(parent.topBar,parent.headerBar,parent.footerBar);
				final SliderPanel slidersRow2=new SliderPanel(822083583,content);
				final LayoutWrapper padded=AppHelpers.createPaddingBox(slidersRow2,300,0);
				final Content[] slides=new Content[]{slidersRow,spacer2,bottomRow,spacer3,padded};
				// The first group is the two slider rows, each followed by a 2-unit horizontal
				// spacer, and then the padded stack. The second group wraps that header between
				// 2-unit vertical spacers, ending with the side padding.
				final GameDisplayOptionsPanel header=new GameDisplayOptionsPanel("-....",slides,(byte)1);
				final RadialProgressView spacer4=AppHelpers.createVerticalSpacer(2);
				final Content[] slides2=new Content[]{spacer,header,spacer4,sidePadding};
				final GameDisplayOptionsPanel scaled=new GameDisplayOptionsPanel("...-",slides2,(byte)2);
				final Visibility gone=Visibility.INVISIBLE_GONE;
				// Both the scaled group and the colour palette row start hidden with
				// INVISIBLE_GONE, so they take no space until something makes them visible.
				scaled.setVisibility(gone);
				final EntityRowBinder panel3=new EntityRowBinder((ColorPaletteEditor)resolver.getCachedFont(ColorPaletteEditor.TYPE));
				// panel3 gets its context from a ModeHandler of kind 2 before it is hidden.
				panel3.context=new ModeHandler((byte)2);
				panel3.setVisibility(gone);
				// The scene panel is stored on the list panel as both scenePanel and controller,
				// so the two fields refer to one object.
				final SceneViewPanel scenePanel=parent.scenePanel=new SceneViewPanel((SceneView2)resolver.getCachedFont(SceneView2.KEY));
				parent.controller=scenePanel;
				// parent.renderer is read here, which is why it is assigned to the page earlier.
				final Content[] slides3=new Content[]{parent.renderer,AppHelpers.createVerticalBoxOf(scenePanel,scaled,panel3)};
				// The body keeps references to the hidden panel3 and scaled group and to the side
				// padding, separate from their place in the slides.
				parent.body=new ChatPanel2(parent,slides3,panel3,scaled,sidePadding);
				// The menu's callback targets the outer sprite widget through dispatcher kind 0.
				menu.callback=new TaskDispatcher(panel,(byte)0);
				final AutoSizedPanel composed=new AutoSizedPanel(NoOpListener.INSTANCE,menu,AutoSizedPanel.DEFAULT_LAYOUT);
				// The content must be set before showPanel, so the panel is shown with the
				// composed menu already in place.
				panel.container.setContent(composed);
				AppHelpers.app.showPanel(panel);
				return;
			}
			case 10:
			{
				// Delegates entirely to ChessPanel.show(); nothing from this instance is passed.
				ChessPanel.show();
				return;
			}
			default:
			{
				// The title uses translate, while the body uses the language captured on the next
				// line. Both are resolved once per call, at the time the guide is opened.
				final String title=LogSettings.logger.translate("ModdingGuide[i18n]: Modding Guide");
				final AppLocale language=AppLocale.getCurrent();
				final SoftwareInfoBuilder game=GdxUtils.assetManager;
				// Builds one Document in reading order. appendIndented adds a section heading at
				// level 1 or 2, appendHeading adds a paragraph, appendTable adds a list of lines,
				// and appendMonospace adds code text. Reordering these calls reorders the guide.
				final Document message=Document.createDefault();
				//header
				message.appendIndented(1,LogSettings.logger.translateFor(language,"ModdingGuide[i18n]: Modding Guide"));
				final String name=game.info.name;
				message.appendHeading(LogSettings.logger.format(language,"GameManualINFModdingIntroductionETC[i18n]: Welcome to the modding instructions for {0}. This document describes the general guidelines on how to create modded maps and more.",LogSettings.logger.translate(name)));
				//video
				message.appendHeading(LogSettings.logger.translateFor(language,"GameManualINFModdingVideoIntroETC[i18n]: In order to get started with modding, you might want to watch our {BOLD}introductory video{/BOLD} on how to create modded maps. It explains all the basics to go from start to finish."));
				//game links
				final ProductInfo info=game.info;
				// The product's link list is copied into a string array of the same size. Each
				// item is cast to LabeledText, its text taken as the target and its key translated
				// as the label. An empty list yields an empty array and so an empty table.
				final ItemList4 linkList=info.links;
				final int count=linkList.items.size;
				final String[] lines=new String[count];
				for(int im=0;im<count;im+=1)
				{
					final LabeledText link=(LabeledText)linkList.items.get(im);
					final String url=link.text;
					final String label=LogSettings.logger.translateFor(language,link.key);
					final IconLinkResolver dictionary=MarkupText.dictionary;
					// Each entry is the markup produced by AppContext.formatLink from the pair.
					// For example, an item with text T and key K becomes formatLink(T, translation
					// of K).
					lines[im]=AppContext.formatLink(url,label);
				}
				message.appendTable(1,lines,0);
				//support
				message.appendHeading(LogSettings.logger.format(language,"GameManualINFModdingQuestionsETC[i18n]: If you have questions about modding, please contact us via the {LINK:{0}}forums{/LINK}.",info.getForumLink()));
				message.appendIndented(2,LogSettings.logger.translateFor(language,"ImageFormats[i18n]: Image Formats"));
				message.appendHeading(LogSettings.logger.translateFor(language,"ImageFormatsOverviewETC[i18n]: The game supports the following image formats unless noted otherwise. There might be additional formats that work also but are not supported on all platforms."));
				message.appendTable(1,new String[]{
					LogSettings.logger.translateFor(language,"ImageFormatPNGETC[i18n]: {CODE}PNG{/CODE}: lossless image format that does supports full alpha-transparency. This is the preferred format for static images."),
					LogSettings.logger.translateFor(language,"ImageFormatGIFETC[i18n]: {CODE}GIF{/CODE}: lossy image format that supports on/off transparency and a maximum of 256 colors. Animated GIFs are not supported, i.e. just the first frame is shown."),
					LogSettings.logger.translateFor(language,"ImageFormatJPGETC[i18n]: {CODE}JPG{/CODE} (or JPEG): lossy image format that does not support transparency."),
					LogSettings.logger.translateFor(language,"ImageFormatPictETC[i18n]: {CODE}*.pict{/CODE}: internally used format for static images."),
					LogSettings.logger.translateFor(language,"ImageFormatFilmETC[i18n]: {CODE}*.film{/CODE}: internally used format for animated images."),
					LogSettings.logger.translateFor(language,"ImageFormatClipETC[i18n]: {CODE}*.clip{/CODE}: internally used format for movies with sound."),
					LogSettings.logger.translateFor(language,"ImageFormatToonETC[i18n]: {CODE}*.toon{/CODE}: internally used format for animated comic slides."),
					LogSettings.logger.translateFor(language,"ImageFormatWorkETC[i18n]: {CODE}*.work{/CODE}: internally used format when editing animations."),
					LogSettings.logger.translateFor(language,"ImageFormatMP4ETC[i18n]: {CODE}MP4{/CODE}: a common video format.")},0);
				message.appendHeading(LogSettings.logger.translateFor(language,"ImageFormatsConversionBestETC[i18n]: The application converts most image formats to an internal format. In the end it doesn't matter what format you use as long as it suits your needs. For best practices use {CODE}PNG{/CODE} for static images and our internal {CODE}*.film{/CODE} format for animations."));
				message.appendHeading(LogSettings.logger.format(language,"ImageFormatsComparisonETC[i18n]: For details regarding the various image formats see \"How-To Geek\"'s article {LINK:{0}}What's the Difference Between JPG, PNG, and GIF?{/LINK}.","http://www.howtogeek.com/howto/30941/whats-the-difference-between-jpg-png-and-gif/"));
				message.appendIndented(2,LogSettings.logger.translateFor(language,"AnimatedImages[i18n]: Animated Images"));
				message.appendHeading(LogSettings.logger.format(language,"AnimatedImagesOverviewETC[i18n]: Animations are implemented via our {0} utility. Animations can then be exported to various formats as listed above. Alternatively, you can manually define animated images using a {CODE}PNG{/CODE} image and instructions as follows.",LinkTextBuilder.append(LogSettings.logger,GameCatalog.products.find(GameCatalog.gfxGame).name,new StringBuilder("{LINK:https://www.sprite-workshop.example}"),"{/LINK}")));
				final IconLinkResolver dictionary=MarkupText.dictionary;
				// The literal is the grammar of a text format for animated images, passed through
				// formatCode before being shown in monospace. It is display text only and is not
				// parsed here.
				message.appendMonospace(AppContext.formatCode
				(
					"# line breaks added for clarity\n" +
					"movie {r}x [: {t0}-{t1} ({xs},{ys})=>({xt},{yt})\n" +
					"                         {ws}x{hs}[=>{wt}x{ht}]\n" +
					"              [{argb} [{sat} [0x{opt}]]]\n" +
					"           ]* : end@{te}\n" +
					"\n" +
					"{r} : number of repetitions. 'x' for infinite\n" +
					"{t0} : start time in ms of frame (inclusive)\n" +
					"{t1} : end time in ms of frame (exclusive)\n" +
					"{xs} : texture source-x\n" +
					"{ys} : texture source-y\n" +
					"{xt} : screen target-x\n" +
					"{yt} : screen target-y\n" +
					"{ws} : texture source width\n" +
					"{ht} : texture source height\n" +
					"{wt} : screen target width (if scaled)\n" +
					"{hs} : screen target height (if scaled)\n" +
					"{arbg} : coloring in HEX-ARGB (if given)\n" +
					"{sat} : saturation in HEX 00-ff (if given)\n" +
					"{opt} : misc. optional HEX bits 00-ff (if given)\n" +
					"{te} : duration of animation in ms"
				));
				message.appendIndented(2,LogSettings.logger.translateFor(language,"SoundAndMusicFormats[i18n]: Sound & Music Formats"));
				message.appendHeading(LogSettings.logger.translateFor(language,"SoundAndMusicFormatsETC[i18n]: The following sound and music formats are supported."));
				message.appendTable(1,new String[]{
					LogSettings.logger.translateFor(language,"SoundAndMusicFormatWAVETC[i18n]: {CODE}WAV{/CODE}: for short sound effects that are 5 seconds or less in duration."),
					LogSettings.logger.translateFor(language,"SoundAndMusicFormatMP3ETC[i18n]: {CODE}MP3{/CODE}: suitable for music or audio files that are longer in duration.")},0);
				message.appendIndented(2,LogSettings.logger.translateFor(language,"Copyrights[i18n]: Copyrights"));
				message.appendHeading(LogSettings.logger.translateFor(language,"CopyrightsElvoVexETC[i18n]: All assets {BOLD}provided by us{/BOLD}, including but not limited to (a) images, (b) models, (c) texts, (d) sound effects and (e) music are under copyright by Brightfield Studios (unless noted otherwise). We give you permission to create mods for any of our games or applications using the provided assets."));
				message.appendHeading(LogSettings.logger.translateFor(language,"CopyrightElvoVexMoreETC[i18n]: You are also free to use imagery and texts for blog articles, videos (e.g. YouTube, Twitch.tv), fan pages, fan forums and such if those are related to any of our products. You are {BOLD}not allowed{/BOLD} to sell our assets."));
				message.appendIndented(2,LogSettings.logger.translateFor(language,"GameManualINFModdingUpload[i18n]: Map Uploads"));
				message.appendHeading(LogSettings.logger.translateFor(language,"GameManualINFModdingUploadETC[i18n]: Once your map is ready, feel free to upload it to the server for others to play. Maps that have been uploaded to the server and are LIVE for other players to play can be updated at any time. However note, due to backwards compatibility, some things cannot be removed or changed."));
				message.appendTable(1,new String[]{
					LogSettings.logger.translateFor(language,"GameManualINFModdingUploadNewETC[i18n]: {LINE}New Map{/LINE}: If you upload a new map, make sure the version is set to {BOLD}1.0.0{/BOLD}."),
					LogSettings.logger.translateFor(language,"GameManualINFModdingUploadUpdateETC[i18n]: {LINE}Update{/LINE}: When uploading an updated map, set the version to anything larger than the previous version, e.g. {BOLD}1.0.1{/BOLD}. For map updates, we also recommend that you apply the latest template to your map, so it has the latest balancing and map objects.")},0);
				message.appendIndented(1,LogSettings.logger.translateFor(language,"GetStarted[i18n]: Get Started"));
				message.appendHeading(LogSettings.logger.translateFor(language,"EditingGetStarted01ETC[i18n]: The assets required for modding are included within this binary."));
				message.appendTable(1,new String[]{
					LogSettings.logger.translate("EditingGetStarted02Config01ETC[i18n]: {CODE}bundle.config{/CODE}: that's the main file needed to create new bundles & wires up all the basic stuff."),
					LogSettings.logger.translate("EditingGetStarted02Config02ETC[i18n]: {CODE}extras_*.config{/CODE}: additional imagery with other themes."),
					LogSettings.logger.translate("EditingGetStarted02Config03ETC[i18n]: {CODE}sample-actors/{/CODE} folder: nation icons and flags."),
					LogSettings.logger.translate("EditingGetStarted02Config04ETC[i18n]: {CODE}sample-groups/{/CODE} folder: group icons and flags.")},0);
				message.appendHeading(LogSettings.logger.translateFor(language,"EditingGetStarted03AOCETC[i18n]: Provided is also an example map in the {LINE}mod/*{/LINE} directory as {LINE}TEMPLATE (Example Map - PSD Layers).zip{/LINE} (Photoshop). It contains layers to make it easy to create e.g. 3D-effects for province borders. Do NOT submit the example map, it will be rejected."));
				message.appendIndented(1,LogSettings.logger.translateFor(language,"Instructions[i18n]: Instructions"));
				message.appendHeading(LogSettings.logger.format(language,"EditingInstructionsETC[i18n]: Generally, right-mouse button clicks cancel e.g. province drawing. Use the mouse-wheel to zoom-in. There are no keyboard shortcuts to remember; maybe {0} is nice to reset the map zoom level.",IconLinkResolver.toKeyTag(KeyCode.P,true)));
				message.appendIndented(2,LogSettings.logger.translateFor(language,"EditingTemplate[i18n]: Template"));
				message.appendHeading(LogSettings.logger.translateFor(language,"EditingTemplateDetailsETC[i18n]: That's the part, that's common to all scenarios, i.e. defines the look of the map. It also defines all the nations that can be used for the scenarios. Before a nation can be used it needs to be defined in the template."));
				message.appendIndented(2,LogSettings.logger.translateFor(language,"EditingTemplateFormat[i18n]: Template: Format"));
				message.appendHeading(LogSettings.logger.translateFor(language,"EditingTemplateFormatDetails1ETC[i18n]: Before you get started, you need to have a map image and preferably draw all the water-provinces. For best look & feel, please create a borders layer using 1px wide line tool & anti-aliasing turned on. Once done, save the map as {CODE}PNG{/CODE} ({CODE}JPG{/CODE} or {CODE}GIF{/CODE} are fine too)."));
				message.appendHeading(LogSettings.logger.translateFor(language,"EditingTemplateFormatDetails2ETC[i18n]: To update the map image, go back into the AOC editor, go to the \"Format\" tab & select the [Browse\u2026] button where it says \"Map Image:\". Then select that {CODE}PNG{/CODE} (or {CODE}JPG{/CODE}, {CODE}GIF{/CODE}) to update the map image."));
				message.appendIndented(2,LogSettings.logger.translateFor(language,"EditingTemplateTerrain[i18n]: Template: Terrain"));
				message.appendHeading(LogSettings.logger.format(language,"EditingTemplateTerrainDetails1ETC[i18n]: In the \"Terrain\" tab, create water & earth provinces by drawing them with the mouse. Just select those 'eater+' and 'earth+' buttons. Please make sure neighboring earth-provinces border-dots (red) are on top of each other!!! Otherwise you'll get holes (except for rivers, you can keep the river visible if you like/makes sense). For water provinces, please leave a little space as we did. It looks much cooler we find. Use the mouse scroll wheel to zoom into the map! Otherwise it might be hard to see sometimes. The {0} key resets the map to default zoom-level.",IconLinkResolver.toKeyTag(KeyCode.P,true)));
				message.appendTable(1,new String[]{
					LogSettings.logger.translate("EditingTemplateTerrainDetails1Opt01ETC[i18n]: {LINE}Edit{/LINE}: click on a province to edit it."),
					LogSettings.logger.translate("EditingTemplateTerrainDetails1Opt02ETC[i18n]: {LINE}Move{/LINE}/CIV: where the town is placed."),
					LogSettings.logger.translate("EditingTemplateTerrainDetails1Opt03ETC[i18n]: {LINE}Move{/LINE}/FIX: where fixed structures are placed (e.g. watch tower)."),
					LogSettings.logger.translate("EditingTemplateTerrainDetails1Opt04ETC[i18n]: {LINE}Move{/LINE}/OWN: where troops are shown for the province's owner."),
					LogSettings.logger.translate("EditingTemplateTerrainDetails1Opt05ETC[i18n]: {LINE}Move{/LINE}/MOV: where troops are shown not belonging to province's owner."),
					LogSettings.logger.translate("EditingTemplateTerrainDetails1Opt06ETC[i18n]: {LINE}Move{/LINE}/BAT: where battles happen."),
					LogSettings.logger.translate("EditingTemplateTerrainDetails1Opt07ETC[i18n]: {LINE}DEL{/LINE}: removes a province."),
					LogSettings.logger.translate("EditingTemplateTerrainDetails1Opt08ETC[i18n]: {LINE}Link+{/LINE}: links provinces."),
					LogSettings.logger.translate("EditingTemplateTerrainDetails1Opt09ETC[i18n]: {LINE}Link DEL{/LINE}: removes province links."),
					LogSettings.logger.translate("EditingTemplateTerrainDetails1Opt10ETC[i18n]: {LINE}Border+{/LINE}: for each link, create border points. Use the mouse right-button once you are done adding points!"),
					LogSettings.logger.translate("EditingTemplateTerrainDetails1Opt11ETC[i18n]: {LINE}Border DEL{/LINE}: remove a border dot. Use the mouse right-button once you are done removing points!"),
					LogSettings.logger.translate("EditingTemplateTerrainDetails1Opt12ETC[i18n]: {LINE}Path...{/LINE}: add walking-path for troops! Mostly straight lines are fine, but sometimes adjustments are needed.")},0);
				message.appendHeading(LogSettings.logger.translateFor(language,"EditingTemplateTerrainDetails3ETC[i18n]: Recommendations for Land-Provinces."));
				message.appendTable(1,new String[]{
					LogSettings.logger.translate("EditingTemplateTerrainDetails3Tip1ETC[i18n]: Place {CODE}CIV{/CODE} in the back. That's your village/settlement."),
					LogSettings.logger.translate("EditingTemplateTerrainDetails3Tip2ETC[i18n]: Place {CODE}FIX{/CODE} behind the {CODE}CIV{/CODE} slightly to the left/right. That's where the watch tower & capture the flag flag will be displayed."),
					LogSettings.logger.translate("EditingTemplateTerrainDetails3Tip3ETC[i18n]: Place {CODE}OWN{/CODE} close to your {CODE}CIV{/CODE} but slightly in front to the left/right. Those are troops that belong to a province."),
					LogSettings.logger.translate("EditingTemplateTerrainDetails3Tip4ETC[i18n]: Place {CODE}MOV{/CODE} somewhere apart to indicate foreign troops that don't belong to a province.")},0);
				message.appendIndented(2,LogSettings.logger.translateFor(language,"EditingTemplateScenery[i18n]: Template: Scenery"));
				message.appendHeading(LogSettings.logger.translateFor(language,"EditingTemplateSceneryDetailsETC[i18n]: The \"Scenery\" tab can be used to add and remove objects such as trees."));
				message.appendIndented(2,LogSettings.logger.translateFor(language,"EditingTemplateExport[i18n]: Template: Export"));
				message.appendHeading(LogSettings.logger.translateFor(language,"EditingTemplateExportDetails1ETC[i18n]: \"Format\" tab: the \"Export Shapes\" can be used to export all the province shapes (save as {CODE}PNG{/CODE}). To update the map image, just copy the shapes over your map image, then erase all the unnecessary borders (e.g. map edge, landmass edge). Then save your new map with the borders again as {CODE}PNG{/CODE} & re-add the updated image in the editor."));
				message.appendHeading(LogSettings.logger.translateFor(language,"EditingTemplateExportDetails2ETC[i18n]: Please don't forget to keep a backup copy of your older map in case you want to update the province shapes."));
				message.appendIndented(2,LogSettings.logger.translateFor(language,"EditingTemplateSetup[i18n]: Template: Setup"));
				message.appendHeading(LogSettings.logger.translateFor(language,"EditingTemplateSetupDetails1ETC[i18n]: Before we get started on scenarios, let's define our nations & stuff: go into the \"Format\" tab & select the [Setup] button. Just add all nations, coalitions (teams, e.g. Axis vs. Allies). Add background music if you have any ({CODE}MP3{/CODE} format). One to three {CODE}MP3{/CODE} files are good."));
				message.appendHeading(LogSettings.logger.format(language,"EditingTemplateSetupDetails2ETC[i18n]: If you are having trouble coming up with the adjectives & demonymic forms for the various nations, Wikipedia is a great help: {LINK:{0}}Wikipedia/Nation words{/LINK}.","https://en.wikipedia.org/wiki/List_of_adjectival_and_demonymic_forms_for_countries_and_nations"));
				message.appendIndented(2,LogSettings.logger.translateFor(language,"EditingScenarios[i18n]: Scenarios"));
				message.appendHeading(LogSettings.logger.translateFor(language,"EditingScenariosDetails1ETC[i18n]: To add/edit use the buttons to the left."));
				message.appendMonospace(LogSettings.logger.translateFor(language,"EditingScenariosDetails2ETC[i18n]: NW+: new scenario\nCP+: copy selected scenario\n:UP: move scenario up\n:DN: move scenario down\nDEL: remove a scenario"));
				message.appendHeading(LogSettings.logger.translateFor(language,"EditingScenariosDetails3ETC[i18n]: Scenario modding shouldn't be too hard to figure out? To add nations/teams, they need to be defined beforehand in the template (see above). Then simply add what you need to each scenario."));
				message.appendIndented(2,LogSettings.logger.translateFor(language,"EditingScenarioBalancing[i18n]: Scenario: Balancing"));
				message.appendHeading(LogSettings.logger.translateFor(language,"EditingScenarioBalancingDetails1ETC[i18n]: Scenario Balancing: each province's population defaults to 25'000. We think probably most provinces should have that. Otherwise, We did the following:"));
				message.appendTable(1,new String[]{
					LogSettings.logger.translate("EditingScenarioBalancingDetails1Item1ETC[i18n]: {BOLD}~150'000 population{/BOLD}: for each nation where their king is."),
					LogSettings.logger.translate("EditingScenarioBalancingDetails1Item2ETC[i18n]: {BOLD}~250'000 population{/BOLD}: for super-strong nations."),
					LogSettings.logger.translate("EditingScenarioBalancingDetails1Item3ETC[i18n]: {BOLD}~25'000-125'000 population{/BOLD}: for other richer provinces."),
					LogSettings.logger.translate("EditingScenarioBalancingDetails1Item4ETC[i18n]: {BOLD}~5000-10'000{/BOLD}: for poor/desert provinces.")},0);
				message.appendHeading(LogSettings.logger.translateFor(language,"EditingScenarioBalancingDetails2ETC[i18n]: Make sure to give each nation a king/ruler by selecting the \"Commando Unit\" checkbox in the province dialog. We usually give 100 troops which We think works fine."));
				message.appendHeading(LogSettings.logger.translateFor(language,"EditingScenarioBalancingDetails3ETC[i18n]: We would suggest create only 1 scenario first & make sure everything look nice & is balanced regarding population sizes (see above). Then just copy that scenario for all the other scenarios you create that are similar. No need to do the same balancing again & again for each scenario."));
				message.appendIndented(1,LogSettings.logger.translateFor(language,"Miscellaneous[i18n]: Miscellaneous"));
				message.appendHeading(LogSettings.logger.translateFor(language,"MiscellaneousModdingETC[i18n]: Please consider the following also while modding."));
				message.appendIndented(2,LogSettings.logger.translateFor(language,"Restrictions[i18n]: Restrictions"));
				// Two shared helpers append the restrictions and the further-information sections
				// after the Restrictions heading. Only after both run is the finished document
				// shown under the title.
				GameUtils.addModdingGuidelines(message,language);
				AppUtils.addFurtherInformation(message,language,game);
				ScreenCommand.showMessage(title,message);
				return;
			}
		}
	}

	@Override
	public final int getTopMargin()
	{
		return 0;
	}

	/**
	 * Mode 14 reports the context minimum and the density cap as text, with the cap formatted from
	 * 144.0F, so it reads "densityMax=144.0". Other modes use Object's default string.
	 */
	@Override
	public final String toString()
	{
		switch(this.mode)
		{
			case 14:
			{
				return "contextMin=800x480 densityMax="+Float.toString(144.0F);
			}
			default:
			{
				return super.toString();
			}
		}
	}

	/**
	 * The popup height ignores its argument. On screens 800 or more pixels wide it is the screen
	 * height minus 22, capped at 600; narrower screens get a fixed 778. For example, a 1280x720
	 * screen gives min(698, 600) = 600, and a 1024x500 screen gives 478.
	 */
	@Override
	public final int measureWith(final AutoSizedPanel autoSized)
	{
		if(AppHelpers.app.width>=800)
		{
			return MathUtil.min(AppHelpers.app.height-22,600);
		}
		return 778;
	}

	/**
	 * The width an AutoSizedPanel gives this host (it takes getMinSize as its width and
	 * measureWith as its height): the preferred popup width.
	 */
	@Override
	public final int getMinSize()
	{
		return getPreferredWidth();
	}

	/** As a LayoutMetrics the dispatcher reports the same popup size: measureWith's height and the preferred width. */
	@Override
	public final int rowHeight(final int width)
	{
		// The width argument is ignored. rowCount calls measureWith(null), which is harmless
		// because measureWith never reads its argument.
		return rowCount();
	}

	@Override
	public final int columnWidth(final int height)
	{
		// The height argument is ignored, and the result is getPreferredWidth through columnCount.
		return columnCount();
	}

	@Override
	public final int rowCount()
	{
		// Passing null here relies on measureWith not using its panel argument; if it ever reads
		// it, this call would need a real panel.
		return measureWith(null);
	}

	@Override
	public final int columnCount()
	{
		return getPreferredWidth();
	}

	/** As a simple callback it runs its action, onComplete (no caller hands it on as a Callback6 yet). */
	@Override
	public final void invoke()
	{
		onComplete();
	}

	/** It only reports sizes: it draws nothing and lays nothing out (as EmptyCellProvider). */
	@Override
	public final void layoutCell(final DrawSurface surface)
	{}

	@Override
	public final void paint(final DrawSurface surface)
	{}

	@Override
	public final void layout(final TextLayout2 area)
	{}

	/**
	 * The offset is 0 on screens 1000 or more pixels wide and -9 below that. The threshold differs
	 * from the 800 used by the width and height methods, so a 900-pixel screen gets the wide sizes
	 * but the narrow offset.
	 */
	@Override
	public final int getOffset()
	{
		if(AppHelpers.app.width>=1000)
		{
			return 0;
		}
		return -9;
	}

	/**
	 * Orders two contents by mode. Mode 25 compares list item indexes so the higher index comes
	 * first. Every other mode treats any two panels as equal, leaving their existing relative
	 * order unchanged.
	 */
	@Override
	public final ComparisonOrder combine(final Content content1,final Content content2)
	{
		switch(this.mode)
		{
			case 25:
			{
				final ListItemPanel arg1=(ListItemPanel)content1;
				final ListItemPanel arg2=(ListItemPanel)content2;
				{
					final int id1=arg1.index;
					final int id2=arg2.index;
					// With indexes 5 and 2, id1 > id2 gives A_BEFORE_B, so 5 is placed ahead of 2.
					// Equal indexes give EQUAL.
					if(id1>id2)
					{
						return ComparisonOrder.A_BEFORE_B;
					}
					if(id1<id2)
					{
						return ComparisonOrder.B_BEFORE_A;
					}
					return ComparisonOrder.EQUAL;
				}
			}
			default:
			{
				final ContentPanel arg1=(ContentPanel)content1;
				final ContentPanel arg2=(ContentPanel)content2;
				// These calls dereference both arguments, so a null content throws
				// NullPointerException, and the casts above throw ClassCastException for anything
				// that is not a ContentPanel. Otherwise the result is always EQUAL.
				arg1.getClass();
				arg2.getClass();
				return ComparisonOrder.EQUAL;
			}
		}
	}

	/**
	 * Writes a map bundle to its file as the editor's save does (SaveTask kind 1 through the pack
	 * writer, on a worker thread), reporting to the loader through TaggedCallback2 kind 3: the
	 * "updating" step after a newer map version is read.
	 */
	public final void submitTask(final GameListLoader loader, final FileNode file, final ScenarioMap map)
	{
		final TaggedCallback2 callback = new TaggedCallback2(loader, (byte) 3);
		// The save runs on GameContext at SizeLevel.STD and this method returns at once, so the
		// loader learns of completion only through the tagged callback.
		GameContext.getInstance().execute(new SaveTask(ActionDispatcher3.getInstance(), file, map, callback, (byte) 1), SizeLevel.STD);
	}

	/**
	 * Only the mode is kept; the owner is not stored, so an instance built here behaves exactly
	 * like one from the single-argument constructor with the same mode.
	 */
	public ModeDispatcher2(final Object owner,byte mode)
	{
		this.mode = mode;
	}
}
