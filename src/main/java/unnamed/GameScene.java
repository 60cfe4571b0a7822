/*
 * Turns a set of loaded assets into shared runtime state once loading completes. GameScene
 * receives 45 holders and reads none of their values until finish. finish then publishes, in
 * order: the loading and progress icons, the backdrop, the map tile regions, the overlay
 * nine-patch and a SlotHolder2 of every asset. Next it builds view objects from those textures and
 * registers a long run of factories into MarkupText.dictionary. Only then does it call
 * listener.onFinish. fail and update forward straight to the same listener.
 */
package unnamed;

/**
 * A LoadScreen whose three overrides, fail, finish and update, each end by calling the listener.
 * The holders are kept as public final fields, so their contents must be filled in before finish
 * reads them.
 */
public final class GameScene extends LoadScreen {
   /**
    * Receives onFail, onFinish and onUpdate; finish calls onFinish only as its last step, after
    * every global registry below has been set.
    */
   public final ScaledCallback listener;
   /**
    * Its value is cast to TextLayout twice in finish: once to refresh the layout's style and once
    * to fill slots.context.
    */
   public final ValueHolder3 context;
   /**
    * Its value is read as a Texture and cut into the four 20x20 frames of the loading animation,
    * and is also stored in slots.tileAtlas.
    */
   public final ValueHolder3 tileAtlas;
   public final ValueHolder3 backdrop;
   /**
    * Its value must be a RefCountedBitmap, because finish reads its width and height; the width is
    * split into one equal slot per IconId value.
    */
   public final ValueHolder3 mapData;
   /**
    * Its value is cast both to RefCountedBitmap, for the nine-patch, and to Texture, for
    * slots.overlay, so it must be both.
    */
   public final ValueHolder3 overlay;
   /**
    * Besides context, this is the only holder whose value is read as a TextLayout rather than a
    * Texture.
    */
   public final ValueHolder3 player;
   public final ValueHolder3 heroSprite;
   public final ValueHolder3 coinSprite;
   public final ValueHolder3 keySprite;
   public final ValueHolder3 doorSprite;
   public final ValueHolder3 spikeSprite;
   public final ValueHolder3 leverSprite;
   public final ValueHolder3 platformSprite;
   public final ValueHolder3 ladderSprite;
   public final ValueHolder3 waterSprite;
   public final ValueHolder3 crateSprite;
   public final ValueHolder3 barrelSprite;
   public final ValueHolder3 bridgeSprite;
   public final ValueHolder3 turretSprite;
   public final ValueHolder3 bulletSprite;
   public final ValueHolder3 explosionSprite;
   public final ValueHolder3 smokeSprite;
   public final ValueHolder3 sparkSprite;
   public final ValueHolder3 shieldSprite;
   public final ValueHolder3 bossSprite;
   public final ValueHolder3 minionSprite;
   public final ValueHolder3 healthBarSprite;
   public final ValueHolder3 scoreIcon;
   public final ValueHolder3 livesIcon;
   public final ValueHolder3 timerIcon;
   public final ValueHolder3 menuButton;
   public final ValueHolder3 pauseButton;
   public final ValueHolder3 soundButton;
   public final ValueHolder3 musicButton;
   public final ValueHolder3 helpButton;
   public final ValueHolder3 exitButton;
   public final ValueHolder3 retryButton;
   public final ValueHolder3 nextButton;
   public final ValueHolder3 titleLabel;
   public final ValueHolder3 subtitleLabel;
   public final ValueHolder3 infoLabel;
   public final ValueHolder3 hintLabel;
   public final ValueHolder3 scoreLabel;
   public final ValueHolder3 levelLabel;

   /**
    * Only stores the references and reads no holder's value, so every holder may still be empty
    * here; all values are read later, in finish.
    */
   public GameScene(ScaledCallback listener,
                    ValueHolder3 context,
                    ValueHolder3 tileAtlas,
                    ValueHolder3 backdrop,
                    ValueHolder3 mapData,
                    ValueHolder3 overlay,
                    ValueHolder3 player,
                    ValueHolder3 heroSprite,
                    ValueHolder3 coinSprite,
                    ValueHolder3 keySprite,
                    ValueHolder3 doorSprite,
                    ValueHolder3 spikeSprite,
                    ValueHolder3 leverSprite,
                    ValueHolder3 platformSprite,
                    ValueHolder3 ladderSprite,
                    ValueHolder3 waterSprite,
                    ValueHolder3 crateSprite,
                    ValueHolder3 barrelSprite,
                    ValueHolder3 bridgeSprite,
                    ValueHolder3 turretSprite,
                    ValueHolder3 bulletSprite,
                    ValueHolder3 explosionSprite,
                    ValueHolder3 smokeSprite,
                    ValueHolder3 sparkSprite,
                    ValueHolder3 shieldSprite,
                    ValueHolder3 bossSprite,
                    ValueHolder3 minionSprite,
                    ValueHolder3 healthBarSprite,
                    ValueHolder3 scoreIcon,
                    ValueHolder3 livesIcon,
                    ValueHolder3 timerIcon,
                    ValueHolder3 menuButton,
                    ValueHolder3 pauseButton,
                    ValueHolder3 soundButton,
                    ValueHolder3 musicButton,
                    ValueHolder3 helpButton,
                    ValueHolder3 exitButton,
                    ValueHolder3 retryButton,
                    ValueHolder3 nextButton,
                    ValueHolder3 titleLabel,
                    ValueHolder3 subtitleLabel,
                    ValueHolder3 infoLabel,
                    ValueHolder3 hintLabel,
                    ValueHolder3 scoreLabel,
                    ValueHolder3 levelLabel) {
      this.listener = listener;
      this.context = context;
      this.tileAtlas = tileAtlas;
      this.backdrop = backdrop;
      this.mapData = mapData;
      this.overlay = overlay;
      this.player = player;
      this.heroSprite = heroSprite;
      this.coinSprite = coinSprite;
      this.keySprite = keySprite;
      this.doorSprite = doorSprite;
      this.spikeSprite = spikeSprite;
      this.leverSprite = leverSprite;
      this.platformSprite = platformSprite;
      this.ladderSprite = ladderSprite;
      this.waterSprite = waterSprite;
      this.crateSprite = crateSprite;
      this.barrelSprite = barrelSprite;
      this.bridgeSprite = bridgeSprite;
      this.turretSprite = turretSprite;
      this.bulletSprite = bulletSprite;
      this.explosionSprite = explosionSprite;
      this.smokeSprite = smokeSprite;
      this.sparkSprite = sparkSprite;
      this.shieldSprite = shieldSprite;
      this.bossSprite = bossSprite;
      this.minionSprite = minionSprite;
      this.healthBarSprite = healthBarSprite;
      this.scoreIcon = scoreIcon;
      this.livesIcon = livesIcon;
      this.timerIcon = timerIcon;
      this.menuButton = menuButton;
      this.pauseButton = pauseButton;
      this.soundButton = soundButton;
      this.musicButton = musicButton;
      this.helpButton = helpButton;
      this.exitButton = exitButton;
      this.retryButton = retryButton;
      this.nextButton = nextButton;
      this.titleLabel = titleLabel;
      this.subtitleLabel = subtitleLabel;
      this.infoLabel = infoLabel;
      this.hintLabel = hintLabel;
      this.scoreLabel = scoreLabel;
      this.levelLabel = levelLabel;
   }

   @Override
   public final void fail(Exception exception) {
      // Passes the exception on unchanged; nothing set up by finish is undone here.
      listener.onFail(exception);
   }

   @Override
   public final void finish() {
      // Filled field by field below and published to GdxUtils.cacheHolder only once every field is
      // set, so readers of cacheHolder never see it half filled.
      SlotHolder2 slots = new SlotHolder2();
      ((TextLayout) context.value).style.refresh();

      // four 20x20 frames, 100 ms apart
      FilmData loadingFrames = TileLayer.create((Texture) tileAtlas.value, 20, 20, 4);
      // With the 100 step, frame 2 gets 200 as its first argument and reads source x 40 (2 * 20),
      // so the four frames cover x 0 to 80 of the atlas row at y 0.
      for (int frame = 0; frame < 4; frame++) {
         loadingFrames.addFrame(new TintedSprite(frame * 100, 100, 0, 0, 20, 20, frame * 20, 0, 20, 20, -1));
      }
      // Both indicator icons below wrap this one AnimatedRenderable instance, and both take its
      // width and height for their SizedRenderable.
      AnimatedRenderable loadingAnimation = new AnimatedRenderable(loadingFrames);
      IndicatorState loadingState = LoadingIndicator.current;
      int loadingWidth = loadingAnimation.getWidth();
      int loadingHeight = loadingAnimation.getHeight();
      // LoadingIndicator.icon and ProgressIndicator.icon are static, so this overwrites whatever
      // icon either indicator held before for the whole program.
      LoadingIndicator.icon = RenderUtil.wrap(new SizedRenderable(loadingWidth, loadingHeight, loadingAnimation));
      ProgressState progressState = ProgressIndicator.current;
      int progressWidth = loadingAnimation.getWidth();
      int progressHeight = loadingAnimation.getHeight();
      ProgressIndicator.icon = RenderUtil.wrap(new SizedRenderable(progressWidth, progressHeight, loadingAnimation));
      // Static backdrop texture, set before the map and overlay so that all three are in place
      // before any factory is registered.
      BackdropRenderer.setTexture((Texture) backdrop.value);

      Texture tileTexture = (Texture) mapData.value;
      int tileSheetWidth = ((RefCountedBitmap) tileTexture).width;
      IconId[] tiles = IconId.VALUES;
      // Integer division, so any leftover pixels at the right edge belong to no tile; for example,
      // a 650-pixel sheet with 8 IconId values gives slots of 81 pixels and leaves 2 pixels
      // unused. The sheet needs at least one IconId value, or the division throws.
      int tileWidth = tileSheetWidth / tiles.length;
      int tileHeight = ((RefCountedBitmap) tileTexture).height;
      // A new array replaces the old one each time finish runs, and it has one entry per IconId
      // value, in the order of IconId.VALUES.
      MapTiles.regions = new TileRegion[tiles.length];
      for (int index = 0; index < IconId.VALUES.length; index++) {
         IconId tile = IconId.VALUES[index];
         // The ordinals 0, 1, 3, 8, 11, 14 and 20 get tileWidth - tileWidth / 4, where the quarter
         // rounds down: a width of 80 gives 60, and a width of 30 gives 30 - 7 = 23. Every other
         // ordinal keeps the full slot width.
         int ordinal = tile.ordinal();
         // these tile kinds take only three quarters of their slot's width
         int regionWidth = ordinal != 0 && ordinal != 1 && ordinal != 3 && ordinal != 8 && ordinal != 11 && ordinal != 14
               && ordinal != 20 ? tileWidth : tileWidth - tileWidth / 4;
         // The x offset is always index * tileWidth, whatever regionWidth is, so a narrowed region
         // keeps the left part of its own slot. Every region uses the full sheet height.
         MapTiles.regions[index] = new MapTileRegion(tileTexture, index * tileWidth, regionWidth, tileHeight, tile);
      }

      // Read once and reused below as both the nine-patch source and slots.overlay, so both see
      // the same object.
      Object overlayValue = overlay.value;
      RefCountedBitmap overlayTexture = (RefCountedBitmap) overlayValue;
      int overlayWidth = overlayTexture.width;
      int overlayHeight = overlayTexture.height;
      // OverlayFrame takes the full texture height, not the half used for the cuts.
      OverlayFrame.height = overlayHeight;
      int halfWidth = overlayWidth / 2;
      int halfHeight = overlayHeight / 2;
      // The horizontal cuts are 0, half, half + 1 and width, and the vertical cuts follow the same
      // pattern. For a 21x15 overlay the x cuts are 0, 10, 11 and 21 and the y cuts are 0, 7, 8
      // and 15, leaving a one-pixel band between the two middle cuts on each axis.
      OverlayFrame.patch = new NinePatchPainter(overlayTexture, 0, halfWidth, halfWidth + 1, overlayWidth, 0, halfHeight, halfHeight + 1, overlayHeight);

      // Each cast here throws ClassCastException if a holder's value is of another type; in that
      // case GdxUtils.cacheHolder is not set and onFinish is not called.
      slots.context = (TextLayout) context.value;
      slots.player = (TextLayout) player.value;
      slots.tileAtlas = (Texture) tileAtlas.value;
      slots.backdrop = (Texture) backdrop.value;
      slots.mapData = (Texture) mapData.value;
      slots.overlay = (Texture) overlayValue;
      slots.heroSprite = (Texture) heroSprite.value;
      slots.coinSprite = (Texture) coinSprite.value;
      slots.keySprite = (Texture) keySprite.value;
      slots.doorSprite = (Texture) doorSprite.value;
      slots.spikeSprite = (Texture) spikeSprite.value;
      slots.leverSprite = (Texture) leverSprite.value;
      slots.platformSprite = (Texture) platformSprite.value;
      slots.ladderSprite = (Texture) ladderSprite.value;
      slots.waterSprite = (Texture) waterSprite.value;
      slots.crateSprite = (Texture) crateSprite.value;
      slots.barrelSprite = (Texture) barrelSprite.value;
      slots.bridgeSprite = (Texture) bridgeSprite.value;
      slots.turretSprite = (Texture) turretSprite.value;
      slots.bulletSprite = (Texture) bulletSprite.value;
      slots.explosionSprite = (Texture) explosionSprite.value;
      slots.smokeSprite = (Texture) smokeSprite.value;
      slots.sparkSprite = (Texture) sparkSprite.value;
      slots.shieldSprite = (Texture) shieldSprite.value;
      slots.bossSprite = (Texture) bossSprite.value;
      slots.minionSprite = (Texture) minionSprite.value;
      slots.healthBarSprite = (Texture) healthBarSprite.value;
      slots.livesIcon = (Texture) livesIcon.value;
      slots.scoreIcon = (Texture) scoreIcon.value;
      slots.timerIcon = (Texture) timerIcon.value;
      slots.menuButton = (Texture) menuButton.value;
      slots.pauseButton = (Texture) pauseButton.value;
      slots.soundButton = (Texture) soundButton.value;
      slots.musicButton = (Texture) musicButton.value;
      slots.helpButton = (Texture) helpButton.value;
      slots.exitButton = (Texture) exitButton.value;
      slots.retryButton = (Texture) retryButton.value;
      slots.nextButton = (Texture) nextButton.value;
      slots.titleLabel = (Texture) titleLabel.value;
      slots.subtitleLabel = (Texture) subtitleLabel.value;
      slots.infoLabel = (Texture) infoLabel.value;
      slots.hintLabel = (Texture) hintLabel.value;
      slots.scoreLabel = (Texture) scoreLabel.value;
      slots.levelLabel = (Texture) levelLabel.value;
      // Published before the views are built; the views below read their textures from the same
      // slots fields.
      GdxUtils.cacheHolder = slots;
      // Each view gets one slot texture. Several types appear more than once with a different byte
      // argument, such as GridSegments with 3, 2, 0 and 1, or SplitPair and BandLayout with 0 and
      // 1.
      GridLayoutBuilder panelA1View = new GridLayoutBuilder(slots.heroSprite);
      GridLayoutBuilder panelA2View = new GridLayoutBuilder(slots.coinSprite);
      GridSegments panelA3View = new GridSegments(slots.keySprite, (byte) 3);
      PlayTimeLayer panelB1View = new PlayTimeLayer(slots.doorSprite, (byte) 0);
      GridLayoutBuilder panelB2View = new GridLayoutBuilder(slots.spikeSprite);
      GridLayoutBuilder panelB3View = new GridLayoutBuilder(slots.leverSprite);
      SplitPair panelB4View = new SplitPair(slots.platformSprite, (byte) 0);
      BandLayout panelB5View = new BandLayout(slots.ladderSprite, (byte) 0);
      GridLayoutBuilder panelB6View = new GridLayoutBuilder(slots.waterSprite);
      GridLayoutBuilder panelC1View = new GridLayoutBuilder(slots.crateSprite);
      ColumnLayout panelC2View = new ColumnLayout(slots.barrelSprite);
      IconSet panelC3View = new IconSet(slots.bridgeSprite);
      ProfileIcons panelC4View = new ProfileIcons(slots.turretSprite);
      SplitPair panelC5View = new SplitPair(slots.bulletSprite, (byte) 1);
      GridSegments panelC6View = new GridSegments(slots.explosionSprite, (byte) 2);
      DataHolder panelD1View = new DataHolder(slots.smokeSprite);
      GridLayoutBuilder panelD2View = new GridLayoutBuilder(slots.sparkSprite);
      GridSegments panelD3View = new GridSegments(slots.shieldSprite, (byte) 0);
      GridLayoutBuilder panelD4View = new GridLayoutBuilder(slots.bossSprite);
      GridSegments panelD5View = new GridSegments(slots.minionSprite, (byte) 1);
      GridLayoutBuilder panelD6View = new GridLayoutBuilder(slots.healthBarSprite);
      GridLayoutBuilder panelE1View = new GridLayoutBuilder(slots.scoreIcon);
      GridLayoutBuilder panelE2View = new GridLayoutBuilder(slots.livesIcon);
      GridLayoutBuilder panelE3View = new GridLayoutBuilder(slots.timerIcon);
      GridLayoutBuilder panelE4View = new GridLayoutBuilder(slots.menuButton);
      GridLayoutBuilder panelE5View = new GridLayoutBuilder(slots.pauseButton);
      BandLayout panelE6View = new BandLayout(slots.soundButton, (byte) 1);
      GridLayoutBuilder panelF1View = new GridLayoutBuilder(slots.musicButton);
      PlayTimeLayer panelF2View = new PlayTimeLayer(slots.helpButton, (byte) 1);
      // Built with the no-argument constructor, and its exit-button texture is assigned to host
      // directly instead of being passed in.
      GridLayoutBuilder panelF3View = new GridLayoutBuilder();
      panelF3View.host = slots.exitButton;
      GridLayoutBuilder panelF4View = new GridLayoutBuilder(slots.retryButton);
      ActionHandler panelF5View = new ActionHandler(slots.nextButton);
      DiscoveryCashierAdapter panelF6View = new DiscoveryCashierAdapter(slots.titleLabel);
      // panelG1View and panelG3View are built without a texture; panelG3View's drawables are cut
      // from hintLabel just below.
      ActionRecorder panelG1View = new ActionRecorder((byte) 1);
      TileLayout panelG2View = new TileLayout(slots.infoLabel, (byte) 1);
      NetworkComponentsProvider panelG3View = new NetworkComponentsProvider();
      // hintLabel is split into nine equal columns by integer division. A 180-pixel-wide label
      // gives partWidth 20, so column k starts at x = 20k, and columns 7 and 8 feed the two
      // animation frames further down.
      int partWidth = ((RefCountedBitmap) slots.hintLabel).width / 9;
      int partHeight = ((RefCountedBitmap) slots.hintLabel).height;
      new ImageDrawable(0, 0, partWidth, partHeight, slots.hintLabel);
      // Columns 1 to 6 become the six single drawables, at x = partWidth through x = partWidth *
      // 6, all at y 0 and the full label height.
      panelG3View.screenFactory = new ImageDrawable(partWidth, 0, partWidth, partHeight, slots.hintLabel);
      panelG3View.ioProvider = new ImageDrawable(partWidth * 2, 0, partWidth, partHeight, slots.hintLabel);
      panelG3View.networkService = new ImageDrawable(partWidth * 3, 0, partWidth, partHeight, slots.hintLabel);
      panelG3View.executorProvider = new ImageDrawable(partWidth * 4, 0, partWidth, partHeight, slots.hintLabel);
      panelG3View.iconProvider = new ImageDrawable(partWidth * 5, 0, partWidth, partHeight, slots.hintLabel);
      panelG3View.cacheProvider = new ImageDrawable(partWidth * 6, 0, partWidth, partHeight, slots.hintLabel);
      // Start x of column 7, where the animation frames begin: 140 in the 180-pixel example.
      int eventBusProviderIndex = partWidth * 7;
      // Multiplying by 2 and then dividing by 2 gives back partWidth for normal widths, so each
      // frame is one column wide: 20 in the example.
      int resultProviderFrameWidth = partWidth * 2 / 2;
      FilmData eventBusProvider;
      // The same FilmData object is stored in serviceProvider and kept locally, so the frames
      // added in the loop below are visible through serviceProvider.
      panelG3View.serviceProvider = eventBusProvider = TileLayer.create(slots.hintLabel, resultProviderFrameWidth, partHeight, 4);
      int x = 0;

      // Runs for index 0 and 1, with x going 0 and then 800. row stays 0, and column is 0 and then
      // 1, so the frames read source x 140 and 160 in the example. Each frame has 800 as its
      // second argument, and the second frame's first argument is 800.
      for (int index = 0; index < 2; x += 800) {
         int row = index / 2;
         int column = index % 2;
         eventBusProvider.addFrame(
            new TintedSprite(
               x,
               800,
               0,
               0,
               resultProviderFrameWidth,
               partHeight,
               eventBusProviderIndex + column * resultProviderFrameWidth,
               row * partHeight,
               resultProviderFrameWidth,
               partHeight,
               -1
            )
         );
         index++;
      }

      // Cut from scoreLabel in quarters. A 200-pixel-wide label gives partWidth 50, so part0
      // covers 0 to 50, part1 and part3 start at 50 and 100, and part4 starts at 150.
      Theme panelG4View = new Theme();
      partWidth = ((RefCountedBitmap) slots.scoreLabel).width / 4;
      partHeight = ((RefCountedBitmap) slots.scoreLabel).height;
      panelG4View.part0 = new ImageDrawable(0, 0, partWidth, partHeight, slots.scoreLabel);
      panelG4View.part1 = new ImageDrawable(partWidth, 0, partWidth, partHeight, slots.scoreLabel);
      // The variable now holds half a quarter, not a start x. With the 200-pixel example it is 25,
      // so part2 starts at 50 like part1 but is 25 pixels wide.
      eventBusProviderIndex = partWidth / 2;
      panelG4View.part2 = new ImageDrawable(partWidth, 0, eventBusProviderIndex, partHeight, slots.scoreLabel);
      panelG4View.part3 = new ImageDrawable(partWidth * 2, 0, partWidth, partHeight, slots.scoreLabel);
      panelG4View.part4 = new ImageDrawable(partWidth * 3, 0, partWidth, partHeight, slots.scoreLabel);
      // Called only after all five parts are assigned, so sync sees the complete set.
      panelG4View.sync();
      TileLayout panelG5View = new TileLayout(slots.levelLabel, (byte) 0);
      // MarkupText.dictionary is static and shared. When two factories give the same key, the
      // later registration wins, so reordering these lines can change which factory answers a key.
      Context4 linkViews = MarkupText.dictionary;
      // Many factories share one view object; for example, panelB2View is passed to ten of them,
      // so a change to that view affects all ten.
      linkViews.register(new DialogFactory(panelA1View));
      linkViews.register(new ProviderFactory(panelC2View));
      linkViews.register(new ListPanelFactory((byte) 0));
      linkViews.register(new SpanFactory(panelB2View));
      linkViews.register(new ModelFactory2(panelB2View));
      linkViews.register(new ModelFactory4((byte) 0));
      linkViews.register(new SwitchableFactory((byte) 0));
      linkViews.register(new ProfileFactory(panelB2View));
      linkViews.register(new ComponentFactory8((byte) 0));
      linkViews.register(new DecodingFactory(panelB2View));
      linkViews.register(new CoinInfoPanelFactory((byte) 0));
      linkViews.register(new ZoneBinderFactory(panelB2View));
      linkViews.register(new PixelFactory((byte) 0));
      // Takes two views, panelB2View and panelB4View; ViewFactory2 below pairs panelB2View with
      // panelB5View in the same way.
      linkViews.register(new PairedFactory(panelB2View, panelB4View));
      linkViews.register(new DefaultFactory((byte) 0));
      linkViews.register(new ViewFactory2(panelB2View, panelB5View));
      linkViews.register(new KindedFactoryC((byte) 0));
      linkViews.register(new HudFactory(panelB3View));
      linkViews.register(new RendererFactory((byte) 0));
      linkViews.register(new DefaultFactory((byte) 1));
      linkViews.register(new WidgetFactory2(panelB2View));
      linkViews.register(new TargetViewFactory(panelB6View));
      linkViews.register(new ProviderFactory3(panelC1View));
      // Combines panelA2View and panelA3View; these two views are passed to no other factory here.
      linkViews.register(new BattleScreenFactory(panelA2View, panelA3View));
      linkViews.register(new ProviderFactory2((byte) 0));
      linkViews.register(new ViewFactory9(panelC3View));
      linkViews.register(new SourceFactory2(panelC4View));
      linkViews.register(new KindedFactoryA((byte) 0));
      linkViews.register(new LayoutFactory2((byte) 0));
      linkViews.register(new RequestFactory(panelD3View));
      linkViews.register(new ItemViewFactory(panelD4View));
      linkViews.register(new ProcessorFactory2(panelD5View));
      linkViews.register(new KindedHandlerFactory((byte) 0));
      linkViews.register(new EditorDialogProvider((byte) 0));
      linkViews.register(new GridScreen((byte) 0));
      linkViews.register(new PanelFactory(panelF6View));
      linkViews.register(new LayoutFactory(panelF6View));
      linkViews.register(new EventsPanelFactory((byte) 0));
      linkViews.register(new CodecFactory2((byte) 0));
      linkViews.register(new OverlayFactory(panelD6View));
      linkViews.register(new SessionViewFactory(panelE1View));
      linkViews.register(new BinaryWidgetFactory(panelE3View, panelE4View));
      linkViews.register(new ByteTypedFactory((byte) 0));
      // Both give the award popup's key; HalfFactory, registered after, replaces it with the
      // popup that has its image (FactoryByType has no layout builder).
      linkViews.register(new FactoryByType((byte) 0));
      linkViews.register(new HalfFactory(panelE5View));
      linkViews.register(new ScreenFactory2(panelE2View));
      // panelC5View is shared between this factory and TwoSourceFactory below, which also takes
      // panelE6View.
      linkViews.register(new ViewFactoryHolder(panelC5View));
      linkViews.register(new SourceFactory(panelE2View));
      linkViews.register(new ListViewFactory((byte) 0));
      linkViews.register(new ModelFactory3(panelF1View));
      linkViews.register(new ObjectFactory2(panelC6View));
      linkViews.register(new OxygenFactory(panelF5View));
      linkViews.register(new KindFactory((byte) 0));
      linkViews.register(new SpecFactory((byte) 0));
      linkViews.register(new ProcessorFactory((byte) 0));
      linkViews.register(new ConvertingFactory((byte) 0));
      linkViews.register(new TwoSourceFactory(panelE6View, panelC5View));
      linkViews.register(new KindedFactoryB((byte) 0));
      linkViews.register(new MenuFactory((byte) 0));
      linkViews.register(new WindowFactory(panelD1View));
      linkViews.register(new SessionFactoryAdapter((byte) 0));
      linkViews.register(new ReaderFactory2(panelD1View));
      linkViews.register(new TranslatorFactory((byte) 0));
      linkViews.register(new SwitchableHandlerFactory((byte) 0));
      linkViews.register(new NotificationsScreenFactory((byte) 0));
      linkViews.register(new PanelWidgetFactory((byte) 0));
      linkViews.register(new ProbeFactory((byte) 0));
      linkViews.register(new PageFactory(panelD2View));
      linkViews.register(new LineFactory(panelF6View));
      linkViews.register(new FrameFactory(panelF2View));
      linkViews.register(new SwitchableFactory2((byte) 0));
      linkViews.register(new ProfileViewFactory(panelB1View));
      linkViews.register(new PurchaseScreenFactory((byte) 0));
      linkViews.register(new EntityFactory((byte) 0));
      linkViews.register(new EventHandlerFactory(panelF5View));
      linkViews.register(new ScreenFactory6((byte) 0));
      linkViews.register(new PanelFactory4(panelF4View));
      linkViews.register(new ChannelFactory((byte) 0));
      linkViews.register(new ProcessorFactory3((byte) 0));
      // Receives panelF3View, whose host was assigned after construction rather than passed to the
      // constructor.
      linkViews.register(new SettingsPanel6Factory(panelF3View));
      linkViews.register(new SimpleFactory2((byte) 0));
      linkViews.register(new SelectionListPanelFactory((byte) 0));
      linkViews.register(new HandlerFactory((byte) 0));
      linkViews.register(new CodecAdapter((byte) 0));
      linkViews.register(new SelectionPanel2Factory((byte) 0));
      linkViews.register(new OrFactory((byte) 0));
      linkViews.register(new ModelHandlerFactory(panelG1View));
      linkViews.register(new SelectorFactory((byte) 0));
      linkViews.register(new SettingsPanelFactory((byte) 0));
      linkViews.register(new DefaultFactory2(panelG2View));
      linkViews.register(new ExpiryLabelFactory(panelG2View));
      linkViews.register(new ByteFactory((byte) 0));
      linkViews.register(new SpriteFactory(panelF5View));
      linkViews.register(new ViewFactoryByType((byte) 0));
      linkViews.register(new SwitchableSourceFactory((byte) 0));
      linkViews.register(new NodeViewFactory(panelG2View));
      linkViews.register(new ElementFactory(panelG2View));
      linkViews.register(new EvaluatorFactory((byte) 0));
      // panelG3View must already carry its drawables and its animation from above; TabFactory,
      // ProxyFactory and ContentPanelFactory all receive it.
      linkViews.register(new TabFactory(panelG3View));
      linkViews.register(new WidgetFactory((byte) 0));
      linkViews.register(new ProxyFactory(panelG3View));
      linkViews.register(new BlockActionFactory((byte) 0));
      linkViews.register(new ContentPanelFactory(panelG3View, panelG2View));
      linkViews.register(new ScreenFactory4((byte) 0));
      linkViews.register(new SettingsScreenFactory((byte) 0));
      linkViews.register(new ViewFactory7((byte) 0));
      linkViews.register(new SpecialFactory(panelG2View));
      linkViews.register(new SceneFactory2((byte) 0));
      linkViews.register(new StageFactory((byte) 0));
      linkViews.register(new HandleFactory((byte) 0));
      linkViews.register(new TemplateEditorFactory((byte) 0));
      linkViews.register(new ActionFactory(panelG2View));
      linkViews.register(new ViewFactory12((byte) 0));
      linkViews.register(new SimpleFactory((byte) 0));
      linkViews.register(new RegionFactory((byte) 0));
      linkViews.register(new ZoneFactory2((byte) 0));
      linkViews.register(new TypedRecordAdapter(panelG2View));
      linkViews.register(new DecoderFactory((byte) 0));
      linkViews.register(new ReaderFactory((byte) 0));
      linkViews.register(new StyleFactory((byte) 0));
      linkViews.register(new SimpleOpFactory((byte) 0));
      linkViews.register(new ColorFactory(panelG2View));
      linkViews.register(new HintFactory((byte) 0));
      linkViews.register(new ComponentFactory6((byte) 0));
      linkViews.register(new DrawableFactory2(panelG2View));
      linkViews.register(new StubFactory2((byte) 0));
      linkViews.register(new BoardViewFactory((byte) 0));
      linkViews.register(new MarkerFactory((byte) 0));
      linkViews.register(new ViewFactory5((byte) 0));
      linkViews.register(new ViewFactory8(panelG2View));
      linkViews.register(new TypeFactory((byte) 0));
      linkViews.register(new SourceWrapper3(panelG2View));
      linkViews.register(new TimelineSerializer(panelG2View));
      linkViews.register(new ViewFactory10((byte) 0));
      linkViews.register(new LoadingScreenFactory((byte) 0));
      // Receives panelG4View after its sync call, so the Theme is complete before any factory uses
      // it.
      linkViews.register(new TargetFactory(panelG4View));
      // The last five registrations all share panelG5View, which is built from levelLabel.
      linkViews.register(new SessionFactory6(panelG5View));
      linkViews.register(new SourceHandlerFactory(panelG5View));
      linkViews.register(new BalloonSettingsPanelFactory(panelG5View));
      linkViews.register(new ControlFactory(panelG5View));
      linkViews.register(new ConnectionFactory(panelG5View));
      // Reached only if every step above completes. An exception thrown earlier leaves from finish
      // itself, without onFinish or onFail being called here.
      listener.onFinish();
   }

   @Override
   public final void update(float deltaTime) {
      // Passes deltaTime on unchanged; the scene keeps no per-frame state of its own.
      listener.onUpdate(deltaTime);
   }
}
