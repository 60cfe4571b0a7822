/*
 * Builds a screen for editing a model's parts and their colours: a preview, Select and Randomize
 * buttons, a row of part toggles beside a colour row, and below them one row of layer buttons per
 * part. The constructor lays out the fixed widgets once. rebuildItems empties and refills the part
 * toggles, the per-part rows and their groups for each new assembly. Part toggles share the keyRow
 * group. Each part's layer buttons share the adapter at that part's index in keyRowList, whose row
 * sits at the same index in layoutGroup. selectedModel and selectedSource keep the assembly and
 * its render state.
 */
package unnamed;

public final class ColorPaletteEditor extends CoinsScreenBase {
   public static final ByteEnumType TYPE = new ByteEnumType((byte) 20);
   /**
    * Preview widget. rebuildItems sets it to the assembly's render state, or clears it with null.
    */
   public final ModelCache modelCache;
   /**
    * Toggle group of the part buttons. Its items list holds them in part order and is emptied on
    * each rebuild.
    */
   public final DiscoveryCashierAdapter keyRow;
   /**
    * Row that displays the part toggles; its children are replaced on each rebuild.
    */
   public final FlowLayoutBase flowGroup;
   /**
    * Colour row built in the constructor. It is the same object as headerBox and sits beside
    * flowGroup in the root.
    */
   public final SizeLimitedWrapper sizeLimiter;
   /** The colour row (label and picker), shown while a layer with colours is chosen. */
   public final SizeLimitedWrapper headerBox;
   /**
    * One DiscoveryCashierAdapter per part, index-aligned with the parts and with the rows in
    * layoutGroup.
    */
   public final ObjectArrayList keyRowList;
   /**
    * Vertical box holding one layer-button row per part.
    */
   public final ChildLayoutPanel layoutGroup;
   /**
    * Colour picker bound to the resolver's MapScreen. It starts hidden, with a count of zero and
    * no grid.
    */
   public final WidgetBinder colorPicker;
   /**
    * Empty aligned box placed last in the top row.
    */
   public final AlignedLayout alignedLayout;
   /**
    * Whole layout, returned by getContent.
    */
   public final GameDisplayOptionsPanel root;
   public AssemblyPart rootPanel;
   public ColorFilter lastRow;
   public DispatchTask4 selectionState;
   /**
    * Assembly passed to the latest rebuildItems call, or null.
    */
   public Assembly selectedModel;
   /**
    * When this is non-null at rebuild time, each part row gets a trailing add button.
    */
   public MeshRebuildListener rebuildListener;
   /**
    * Supplies one icon per part index for the part toggles.
    */
   public final GridSegments gridSegments;
   /**
    * Render state built from the selected assembly and shown in the preview; null until an
    * assembly is set.
    */
   public RefCountedTileLayer selectedSource;

   /**
    * Lays out the fixed parts of the screen. The part and layer buttons stay empty until
    * rebuildItems runs.
    */
   public ColorPaletteEditor(IconLinkResolver resolver, GridSegments segments) {
      super(resolver, (byte) 9);
      this.gridSegments = segments;
      this.modelCache = new ModelCache();
      // The Select label uses the title measurer for both of its text views; the Randomize label
      // is left as created.
      TextMeasurer titleMeasurer = AppContext.instance.getTitleMeasurer();
      IconLabelView selectLabel = AppContext.instance.newIconLabel();
      selectLabel.textView = titleMeasurer;
      selectLabel.secondaryTextView = titleMeasurer;
      String selectText = LogSettings.logger.translate("Select[i18n]: Select");
      Button selectButton = new PaletteButton(this, selectLabel, selectText, (byte) 0);
      // The two buttons differ only in their PaletteButton variant, their label and their
      // SelectAction variant (1 and 2). Variant 0 is used by the add buttons in rebuildItems.
      selectButton.action = new SelectAction(this, (byte) 1);
      IconLabelView randomizeLabel = AppContext.instance.newIconLabel();
      String randomizeText = LogSettings.logger.translate("Randomize[i18n]: Randomize");
      Button randomizeButton = new PaletteButton(this, randomizeLabel, randomizeText, (byte) 1);
      randomizeButton.action = new SelectAction(this, (byte) 2);
      // The picker needs the resolver's MapScreen, and the cast further down requires that
      // screen's layout content to be a ColorPickerPanel, whose value field is disabled from the
      // start.
      MapScreen mapScreen = (MapScreen) resolver.lookup(MapScreen.FACTORY);
      this.colorPicker = new WidgetBinder(mapScreen, 0);
      this.colorPicker.target = new DispatchTask4(this, (byte) 15);
      this.colorPicker.setVisible2(false);
      ((ColorPickerPanel) mapScreen.layout.content).valueField.setEnabledState(Enabled.DISABLED);
      this.colorPicker.setCount(0);
      this.colorPicker.setGrid(null);
      this.rootPanel = null;
      this.lastRow = null;
      SelectionPanel selectionPanel = AppContext.instance.getSelectionPanel();
      // The colour label text is formatted onto a builder that already holds four spaces.
      StringBuilder builder = new StringBuilder("    ");
      String colorText = Formatter.format(LogSettings.logger, "Color[i18n]: Color", builder, ": ");
      // Colour row: a left-aligned label, then the picker, centred and padded inside a slider
      // panel with a margin of 50.
      AlignedLayout colorLabel = AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(selectionPanel, colorText)));
      Content[] colorRow = {
         colorLabel,
         AppHelpers.createMarginBox(
            50, AppHelpers.createPaddedBox(new SliderPanel(-14671840, AppHelpers.createPaddedBox(AppHelpers.createCenterMiddleBox(this.colorPicker), 2, 2, 1, -1)), 2, 2, 2, 0)
         )
      };
      // The colour row is aligned top-left with a margin of 50 and is kept in both sizeLimiter and
      // headerBox.
      this.sizeLimiter = AppHelpers.createMarginBox(50, AppHelpers.createLeftTopBox(new GameDisplayOptionsPanel("..", colorRow, (byte) 1)));
      this.headerBox = this.sizeLimiter;
      this.alignedLayout = AppHelpers.createEmptyAlignBox();
      // The part group, flow row, adapter list and row box are each created with 16.
      this.keyRow = new DiscoveryCashierAdapter(16, (byte) 14);
      this.flowGroup = new FlowLayoutBase(new FlowStyle(), 16);
      this.keyRowList = new ObjectList(16, 0);
      this.layoutGroup = AppHelpers.createVerticalBoxSized(16);
      // Select is boxed at 160 by 62 and Randomize at width 160, with a spacer between them.
      Content[] buttonCells = {
         AppHelpers.createFilledBox(selectButton, 160, 62), AppHelpers.createEmptySpacer(), AppHelpers.createFixedWidthBox(160, randomizeButton)
      };
      // Top row: the bordered, centred preview, an 8-wide gap, the button panel filling the
      // height, then alignedLayout.
      Content[] topCells = {
         AppHelpers.createCenterMiddleBox(AppHelpers.createBorderBox(536870912, this.modelCache)),
         AppHelpers.createHorizontalSpacer(8),
         new AlignedLayout(
            EmptyLayout2.INSTANCE,
            new GameDisplayOptionsPanel(".-.", buttonCells, (byte) 2),
            Alignment2.CENTER,
            VerticalAlign.FILL_Y
         ),
         this.alignedLayout
      };
      // Root order from the top: the padded, bordered top row, then the part toggles beside the
      // colour row, then the per-part layer rows.
      Content[] rootCells = {
         AppHelpers.createUniformPaddedBox(2, AppHelpers.createBorderBox(201326591, new GameDisplayOptionsPanel("...-", topCells, (byte) 1))),
         new GameDisplayOptionsPanel("-.", new Content[]{this.flowGroup, this.sizeLimiter}, (byte) 1),
         this.layoutGroup
      };
      this.root = new GameDisplayOptionsPanel("..-", rootCells, (byte) 2);
   }

   @Override
   public final Content getContent() {
      return this.root;
   }

   /**
    * Replaces every part and layer button for the given assembly, or leaves the screen empty when
    * the assembly is null. Old toggles are first detached from their group. Each part then gets
    * one toggle, one row and one adapter at the same index. Finally, the first part is selected
    * and its listener runs.
    */
   public final void rebuildItems(Assembly assembly) {
      // Selection and preview are reset first, so a null assembly ends with no preview and no
      // source.
      this.selectedModel = assembly;
      this.selectedSource = null;
      ModelCache cache = this.modelCache;
      cache.setPreview(null);
      GuiGroup flow = this.flowGroup;
      flow.removeAllChildren();
      DiscoveryCashierAdapter keys = this.keyRow;
      // Both names refer to the group's own items list: the loop below empties it, and the part
      // loop refills it.
      ObjectArrayList oldButtons = (ObjectArrayList) keys.items;
      ObjectArrayList buttons = (ObjectArrayList) keys.items;

      // Detach and drop every part button from the previous model
      while (true) {
         int last = oldButtons.size;
         if (last <= 0) {
            break;
         }
         last--;
         ToggleButton2 oldButton = (ToggleButton2) oldButtons.get(last);
         // Clearing group before removal unlinks each old toggle from keyRow.
         oldButton.group = null;
         oldButtons.remove(oldButton);
      }

      // Layer rows and their adapters are dropped together, so their indices stay aligned with the
      // part indices.
      GuiGroup rowsGroup = this.layoutGroup;
      rowsGroup.removeAllChildren();
      ObjectArrayList rowAdapters = this.keyRowList;
      rowAdapters.clear();
      if (assembly != null) {
         // The render state is built with false and becomes both the preview and selectedSource.
         cache.setPreview(this.selectedSource = assembly.buildRenderState(false));
         // Eight backgrounds, each a colour fill wrapped with the same 2, 0, 2, 0 margins. The
         // part, layer and add styles reuse these instances.
         MarginWrapper background = new MarginWrapper(new ModeRenderer(-14671840), 2, 0, 2, 0);
         MarginWrapper grayBackground = new MarginWrapper(new ModeRenderer(-8355712), 2, 0, 2, 0);
         MarginWrapper lightBackground = new MarginWrapper(new ModeRenderer(-6250336), 2, 0, 2, 0);
         MarginWrapper grayBackground2 = new MarginWrapper(new ModeRenderer(-8355712), 2, 0, 2, 0);
         MarginWrapper lightBackground2 = new MarginWrapper(new ModeRenderer(-6250336), 2, 0, 2, 0);
         MarginWrapper darkGrayBackground = new MarginWrapper(new ModeRenderer(-12566464), 2, 0, 2, 0);
         MarginWrapper blackBackground = new MarginWrapper(new ModeRenderer(-15724528), 2, 0, 2, 0);
         MarginWrapper silverBackground = new MarginWrapper(new ModeRenderer(-4144960), 2, 0, 2, 0);
         // Two row styles: the first is composed into layer-button backgrounds, the second into
         // add-button backgrounds.
         RowStyle firstStyle = new RowStyle((byte) 0);
         RowStyle secondStyle = new RowStyle((byte) 1);
         Insets2 insets = Insets2.of(0, 0, 0, 0);
         BoxSize boxSize = BoxSize.of(0, 0);
         IntOption option = IntOption.of(0);
         ThemeFactory palette = ActionHandler.palette;
         // After the label position, the arguments come in groups of a colour, a span and a
         // background. This style uses the plain backgrounds.
         ButtonStyle2 partStyle = new ButtonStyle2(
            insets,
            boxSize,
            option,
            AppContext.instance.getSoundPlayer(),
            AppContext.instance.getBodyMeasurer(),
            LabelPosition.TEXT_C_VIEW_L,
            -3092272,
            BoxSize.ofSpan(0, 0),
            background,
            -3092272,
            BoxSize.ofSpan(0, 0),
            background,
            -3092272,
            BoxSize.ofSpan(0, 0),
            grayBackground,
            -3092272,
            BoxSize.ofSpan(0, 0),
            grayBackground,
            -3092272,
            BoxSize.ofSpan(0, 1),
            lightBackground,
            -3092272,
            BoxSize.ofSpan(0, 1),
            lightBackground,
            -3092272,
            BoxSize.ofSpan(0, 1),
            grayBackground2,
            -3092272,
            BoxSize.ofSpan(0, 1),
            grayBackground2,
            -3092272,
            BoxSize.ofSpan(0, 1),
            lightBackground2,
            -3092272,
            BoxSize.ofSpan(0, 1),
            lightBackground2,
            -3092272,
            BoxSize.ofSpan(0, 0),
            darkGrayBackground,
            -3092272,
            BoxSize.ofSpan(0, 0),
            darkGrayBackground,
            -11513776,
            BoxSize.ofSpan(0, 0),
            blackBackground,
            -11513776,
            BoxSize.ofSpan(0, 1),
            silverBackground
         );
         // Uses the same groups as partStyle, but several backgrounds are wrapped in an
         // OffsetWrapper and composed with firstStyle.
         ButtonStyle2 layerStyle = new ButtonStyle2(
            Insets2.of(0, 0, 0, 0),
            BoxSize.of(0, 0),
            IntOption.of(0),
            AppContext.instance.getSoundPlayer(),
            AppContext.instance.getBodyMeasurer(),
            LabelPosition.TEXT_C_VIEW_L,
            -3092272,
            BoxSize.ofSpan(0, 0),
            background,
            -3092272,
            BoxSize.ofSpan(0, 0),
            background,
            -3092272,
            BoxSize.ofSpan(0, 0),
            GameUtils.createStyledComposite(new OffsetWrapper(grayBackground, -14671840), firstStyle),
            -3092272,
            BoxSize.ofSpan(0, 0),
            GameUtils.createStyledComposite(new OffsetWrapper(grayBackground, -14671840), firstStyle),
            -3092272,
            BoxSize.ofSpan(0, 1),
            GameUtils.createStyledComposite(new OffsetWrapper(lightBackground, -14671840), firstStyle),
            -3092272,
            BoxSize.ofSpan(0, 1),
            GameUtils.createStyledComposite(new OffsetWrapper(lightBackground, -14671840), firstStyle),
            -3092272,
            BoxSize.ofSpan(0, 1),
            grayBackground2,
            -3092272,
            BoxSize.ofSpan(0, 1),
            grayBackground2,
            -3092272,
            BoxSize.ofSpan(0, 1),
            lightBackground2,
            -3092272,
            BoxSize.ofSpan(0, 1),
            lightBackground2,
            -3092272,
            BoxSize.ofSpan(0, 0),
            darkGrayBackground,
            -3092272,
            BoxSize.ofSpan(0, 0),
            darkGrayBackground,
            -11513776,
            BoxSize.ofSpan(0, 0),
            blackBackground,
            -11513776,
            BoxSize.ofSpan(0, 1),
            GameUtils.createStyledComposite(new OffsetWrapper(silverBackground, -14671840), firstStyle)
         );
         // Style of the add buttons: the alternate sound player, the body measurer for both text
         // views, secondStyle composites, and a no-op listener in last place.
         LabelLayout addStyle = new LabelLayout(
            Insets2.of(0, 0, 0, 0),
            BoxSize.of(0, 0),
            IntOption.of(0),
            AppContext.instance.getAltSoundPlayer(),
            AppContext.instance.getBodyMeasurer(),
            AppContext.instance.getBodyMeasurer(),
            LabelPosition.TEXT_C_VIEW_L,
            -3092272,
            BoxSize.ofSpan(0, 0),
            background,
            -3092272,
            BoxSize.ofSpan(0, 0),
            background,
            -3092272,
            BoxSize.ofSpan(0, 0),
            GameUtils.createStyledComposite(new OffsetWrapper(grayBackground, -14671840), secondStyle),
            -3092272,
            BoxSize.ofSpan(0, 0),
            GameUtils.createStyledComposite(new OffsetWrapper(grayBackground, -14671840), secondStyle),
            -3092272,
            BoxSize.ofSpan(0, 1),
            GameUtils.createStyledComposite(new OffsetWrapper(lightBackground, -14671840), secondStyle),
            -3092272,
            BoxSize.ofSpan(0, 1),
            GameUtils.createStyledComposite(new OffsetWrapper(lightBackground, -14671840), secondStyle),
            -11513776,
            BoxSize.ofSpan(0, 0),
            NoOpListener3.INSTANCE
         );
         // A single plus-glyph icon, 24 by 24 inside a 50 by 50 box, shared by the add buttons of
         // every part.
         SizeBoundsWrapper addIcon = new SizeBoundsWrapper(
            50, 50, GameUtils.centerWrap(new ScaledImageDrawable(AppHelpers.createGlyphShape('+', 24.0F, 24.0F), -9408400))
         );
         AvatarType avatarType = assembly.type;
         // Icons are indexed by part, so segments needs at least as many entries as the type has
         // parts.
         Drawable[] segmentIcons = this.gridSegments.segments;

         // One toggle button per avatar part, each with its own row of layer buttons
         for (int part = 0; part < avatarType.partCount(); part++) {
            // Parts are taken in partsByLevel order. That index is what the buttons, rows and
            // tasks carry as part.
            AvatarPart avatarPart = (AvatarPart) avatarType.partsByLevel.valueAt(part);
            ToggleButton2 partButton = new ToggleButton2(new TextButtonLayout(partStyle), null, null, null);
            SizeBoundsWrapper partIcon = new SizeBoundsWrapper(50, 50, GameUtils.centerWrap(segmentIcons[part]));
            // The same offset icon fills the ROLL and PUSH slots and the first two drawable slots.
            // The normal content uses a different offset value.
            OffsetWrapper pressedIcon = new OffsetWrapper(partIcon, -16777216);
            partButton.setContent(new OffsetWrapper(partIcon, -2039584));
            partButton.putSlot(false, ScrollMode3.ROLL, pressedIcon);
            partButton.putSlot(false, ScrollMode3.PUSH, pressedIcon);
            Drawable[] partSlots = partButton.slots;
            partSlots[0] = pressedIcon;
            partSlots[1] = pressedIcon;
            partButton.requestLayout();
            // Joining keyRow puts the toggle in the group that updateSelection works on below.
            partButton.group = keys;
            buttons.add(partButton);
            flow.addChild(partButton);
            // The row and its adapter are created together and appended in the same step, keeping
            // rowAdapters and layoutGroup index-aligned with part.
            GuiGroup row = new FlowLayoutBase(new FlowStyle(), 128);
            DiscoveryCashierAdapter rowAdapter = new DiscoveryCashierAdapter(128, (byte) 14);
            ObjectArrayList rowButtons = (ObjectArrayList) rowAdapter.items;
            rowsGroup.addChild(row);
            rowAdapters.add(rowAdapter);
            // The part toggle's listener holds this part's row. It is what runs for the checked
            // part at the end of the rebuild.
            partButton.listener = new CommandTask2(this, row, (byte) 0);
            // When the assembly has a primary layer for this part, a base-layer button comes first
            // in the row. Its icon uses the count and index of the first image of layer 0, so
            // layer 0 must exist and have at least one image.
            if (assembly.hasPrimaryLayerFor(avatarType, avatarPart)) {
               int count = assembly.getLayer(0).images[0].getCount();
               int index = assembly.getLayer(0).images[0].getIndex();
               AssemblyLayer baseLayer = new AssemblyLayer(count, index);
               HiddenLayerNode baseButton = new HiddenLayerNode(this, new TextButtonLayout(layerStyle), part);
               AspectRatioLimiter baseIcon = new AspectRatioLimiter(baseLayer, 50, 50);
               baseButton.setContent(baseIcon);
               Drawable[] baseSlots = baseButton.slots;
               baseSlots[0] = baseIcon;
               baseSlots[1] = baseIcon;
               baseButton.requestLayout();
               // RemoveCardTask holds the part index and the base layer.
               baseButton.listener = new RemoveCardTask(this, part, baseLayer);
               baseButton.group = rowAdapter;
               rowButtons.add(baseButton);
               row.addChild(baseButton);
            }

            // Every layer is scanned for each part, so a model with P parts and L layers makes P
            // times L category checks. Only layers whose category maps to this part add buttons.
            for (int layerIndex = 0; layerIndex < assembly.layers.size; layerIndex++) {
               AssemblyPart layer = assembly.getLayer(layerIndex);
               if (avatarType.partForLevel(layer.category) == avatarPart) {
                  int imageIndex = 0;

                  while (true) {
                     ImageResource[] images = layer.images;
                     if (imageIndex >= images.length) {
                        break;
                     }

                     ImageResource image = images[imageIndex];
                     // Each image gets its own icon. The icon is filtered by the colour difference
                     // between colorA and colorB and carries the layer's owner, the layer's index
                     // and the image's position.
                     HsbaFilter hsbaFilter = new HsbaFilter(ColorDelta.difference(layer.colorA, layer.colorB));
                     ComparableValue2 sortKey = layer.owner;
                     int sortIndex = layer.index;
                     AssemblyLayer imageLayer = new AssemblyLayer(image, hsbaFilter, sortKey, sortIndex, imageIndex);
                     HiddenLayerNode imageButton = new HiddenLayerNode(this, new TextButtonLayout(layerStyle), part, image, layer);
                     AspectRatioLimiter imageIcon = new AspectRatioLimiter(imageLayer, 50, 50);
                     imageButton.setContent(imageIcon);
                     Drawable[] imageSlots = imageButton.slots;
                     imageSlots[0] = imageIcon;
                     imageSlots[1] = imageIcon;
                     imageButton.requestLayout();
                     ToggleButton2 toggle = imageButton;
                     // The task keeps layer, part, image and imageIndex, so each button's task
                     // refers to one image of one layer.
                     toggle.listener = new TileUpdateTask(this, layer, part, image, imageIndex);
                     toggle.group = rowAdapter;
                     rowButtons.add(toggle);
                     row.addChild(toggle);
                     imageIndex++;
                  }
               }
            }

            // Add buttons appear only when rebuildListener was set before this call, and they come
            // last in the row.
            if (this.rebuildListener != null) {
               IconLabelView addLabel = new IconLabelView(addStyle);
               Button addButton = new Button(addLabel, null, addIcon, null);
               addButton.action = new SelectAction(this, (byte) 0);
               row.addChild(addButton);
            }
         }

         // With zero parts there are no toggles, and nothing is selected.
         if (buttons.size > 0) {
            // The first part is selected. Then the first checked toggle found has its listener
            // run, as a click would, so that part's row task runs without user input.
            keys.updateSelection((ToggleButton2) buttons.get(0));
            int i = 0;
            ToggleButton2 checkedButton;
            while (true) {
               if (i >= buttons.size) {
                  checkedButton = null;
                  break;
               }
               if (((ToggleButton2) buttons.get(i)).checked) {
                  checkedButton = (ToggleButton2) buttons.get(i);
                  break;
               }
               i++;
            }

            checkedButton.listener.execute();
         }
      }
   }
}
