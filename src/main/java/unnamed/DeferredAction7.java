/*
 * Multi-purpose deferred action whose behaviour is chosen by an opcode byte, with two untyped
 * operands, first and second. Each callback casts the operands to the types that its opcode's
 * creator supplied. The execute3, execute, onComplete and onClose methods switch on the opcode and
 * send their default branch to one further case. The other callbacks ignore the opcode and assume
 * a fixed operand layout. Most branches end by handing an edit object to a MapHost's perform, or
 * by opening a dialog.
 */
package unnamed;

public final class DeferredAction7
   implements ResponseListener,
      Task2,
      CountListener,
      BooleanCallback,
      ChangeListener2,
      CompletionCallback,
      Readable,
      Task5,
      CloseListener {
   /**
    * Selects the branch inside the switching callbacks. Pairing an opcode with operands of other
    * types fails at the casts with a ClassCastException.
    */
   public final byte opcode;
   public final Object second;
   public final Object first;

   /**
    * Fixed opcode 12. first holds the translated key as a char sequence, and second holds the
    * value holder.
    */
   public DeferredAction7(String key, ValueHolder6 holder) {
      this.opcode = 12;
      CharSequence text = MarkupText.toCharSequence(Localizer.instance.translate(key));
      this.first = text;
      this.second = holder;
   }

   @Override
   public final void onFilesSelected(FileNode[] files) {
      if (files != null && files.length >= 1) {
         FileNode file = files[0];
         StatusMessage status = Formatter.status(Localizer.instance, "saving[i18n]: saving", new StringBuilder(), "...", false);
         LayoutBase.queueSaveFile(new TaskCallbackImpl((byte)29, this, status, false), (byte[])this.second, file);
      }
   }

   @Override
   public final void execute3() {
      byte opcode = this.opcode;
      Object first = this.first;
      Object second = this.second;
      switch (opcode) {
         // Opcode 1 offers a market picker for a special ID. second is the purchase form and first
         // is the IconPicker that opens the dialog. Markets already present in removeKeys are left
         // out of the list.
         case 1: {
            PurchaseFormPanel form = (PurchaseFormPanel)second;
            Context4 context = (Context4)form.delegate;
            context.getClass();
            ListModel boxLayer = AppContext.colors.newBoxLayer();
            SelectBox marketCombo = new SelectBox(boxLayer);
            // The markets list is filled in step with the combo entries, so a combo index maps to
            // the same index in markets. The dialog handler relies on this to resolve the chosen
            // market.
            ObjectList markets = new ObjectList(KeyRef.VALUES.length, 0);

            for(int i = 0; i < KeyRef.VALUES.length; ++i) {
               StorePlatform market = StorePlatform.VALUES[i];
               if (!form.removeKeys.contains(market)) {
                  marketCombo.addItemWithActions(market.toString(), null, null);
                  markets.add(market);
               }
            }

            marketCombo.setSelectedIndex(0);
            context.getClass();
            ThemeFactory colors = AppContext.colors;
            DialogNode stack = UiUtils.createStack(colors, colors);
            Dialog dialog = new Dialog(stack);
            dialog.title = Localizer.instance.translate("Special ID");
            dialog.setTexts(new CharSequence[]{Localizer.instance.translate("Create[i18n]: Create"), Localizer.instance.translate("Cancel[i18n]: Cancel")});
            context.getClass();
            StyleSheet gradientLayer = AppContext.colors.newGradientLayer();
            Label hint = new Label(gradientLayer, "Select the market that requires a special ID.");
            Spacer spacer = UiFactory.createEmptySpacer();
            Element2[] marketRow = new Element2[]{
               UiFactory.createColorBox(-2130706433, UiFactory.createLeftMiddleBox(new Label("Market: "))), marketCombo
            };
            Element2[] rows = new Element2[]{
               hint, spacer, UiFactory.createFourSidedBox(20, new ColumnLayout(".-", marketRow, (byte)1)), UiFactory.createEmptySpacer()
            };
            dialog.setContent(UiFactory.createPaddingBox(new ColumnLayout(".-.-", rows, (byte)2), 450, 140));
            // The handler receives the markets list, the combo and the dialog, so that it can act
            // on the selection when the dialog reports.
            dialog.listener = new SpecialIdDialogHandler(this, markets, marketCombo, dialog);
            ((IconPicker)first).open(dialog);
            break;
         }
         // Opcode 2 removes the special-ID row for the platform in first. Its index is looked up
         // before anything is removed, and that same index is removed from the row widgets, the
         // rows, the keys and the inputs. These parallel lists must stay aligned.
         case 2: {
            PurchaseFormPanel form = (PurchaseFormPanel)second;
            ObjectList keys = form.removeKeys;
            int index = keys.indexOf((StorePlatform)first, false);
            form.specialIdRows.removeChildAt(index);
            form.removeRows.removeAt(index);
            keys.removeAt(index);
            form.removeInputs.removeAt(index);
            form.formState.revalidate();
            break;
         }
         // Opcodes 24 to 27 share one build: the span comes from the two slider counts and the
         // selected index. They differ only in the ColorAction2 kind: 24 gives 2, 25 gives 3, 26
         // gives 0, and any other opcode gives 1.
         case 24: {
            CropBalloonSettingsPanel panel = (CropBalloonSettingsPanel)second;
            MapHost map = panel.model;
            SceneGroup balloons = map.document().comicSource;
            BalloonPopup balloon = panel.model.selectedBalloon;
            SettingsPanel8 editor = ((EnabledStateControl)first).editor;
            int start = editor.sliderA.getCount();
            int end = editor.sliderB.getCount();
            AngleSpan span = AngleSpan.of(start, (short)editor.selectedIndex, end);
            map.perform(new ColorAction2(balloons, balloon, span, (byte)2));
            break;
         }
         case 25: {
            CropBalloonSettingsPanel panel = (CropBalloonSettingsPanel)second;
            MapHost map = panel.model;
            SceneGroup balloons = map.document().comicSource;
            BalloonPopup balloon = panel.model.selectedBalloon;
            SettingsPanel8 editor = ((EnabledStateControl)first).editor;
            int start = editor.sliderA.getCount();
            int end = editor.sliderB.getCount();
            AngleSpan span = AngleSpan.of(start, (short)editor.selectedIndex, end);
            map.perform(new ColorAction2(balloons, balloon, span, (byte)3));
            break;
         }
         case 26: {
            CropBalloonSettingsPanel panel = (CropBalloonSettingsPanel)second;
            MapHost map = panel.model;
            SceneGroup balloons = map.document().comicSource;
            BalloonPopup balloon = panel.model.selectedBalloon;
            SettingsPanel8 editor = ((EnabledStateControl)first).editor;
            int start = editor.sliderA.getCount();
            int end = editor.sliderB.getCount();
            AngleSpan span = AngleSpan.of(start, (short)editor.selectedIndex, end);
            map.perform(new ColorAction2(balloons, balloon, span, (byte)0));
            break;
         }
         default: {
            CropBalloonSettingsPanel panel = (CropBalloonSettingsPanel)second;
            MapHost map = panel.model;
            SceneGroup balloons = map.document().comicSource;
            BalloonPopup balloon = panel.model.selectedBalloon;
            SettingsPanel8 editor = ((EnabledStateControl)first).editor;
            int start = editor.sliderA.getCount();
            int end = editor.sliderB.getCount();
            AngleSpan span = AngleSpan.of(start, (short)editor.selectedIndex, end);
            map.perform(new ColorAction2(balloons, balloon, span, (byte)1));
         }
      }
   }

   @Override
   public final void execute() {
      byte opcode = this.opcode;
      Object first = this.first;
      Object second = this.second;
      switch (opcode) {
         // Opcode 14 applies a FlipAction carrying the current toggle state read through the flag
         // listener's owner panel.
         case 14: {
            MapHost map = ((AudioDataOptions)second).dialog;
            boolean checked = ((GridStylePanel)((FlagListener)first).owner).toggle.checked;
            map.perform(new FlipAction((byte)0, checked));
            break;
         }
         case 15: {
            BalloonSettingsPanel panel = (BalloonSettingsPanel)second;
            MapHost map = panel.enabledToggle;
            SceneGroup balloons = map.document().comicSource;
            BalloonPopup balloon = panel.styleChooser;
            boolean checked = ((GridStylePanel)((FlagListener)first).owner).toggle.checked;
            map.perform(new LayerToggleCommand(balloons, balloon, checked, (byte)4));
            break;
         }
         // Opcode 15 applies a kind-4 layer toggle for the panel's balloon, using the same toggle
         // state.
         case 16: {
            // Opcode 16 switches between the two tiles. When the comp tile is showing, the game
            // tile is set. Any other selection, including the game tile, switches to the comp
            // tile.
            SettingsPage page = (ScrollTracker)first;
            Drawable selected = page.getSelectedItem();
            TileLayout tiles = (TileLayout)second;
            ImageDrawable compTile = tiles.compTile;
            if (selected == compTile) {
               page.setItem(tiles.gameTile);
            } else {
               page.setItem(compTile);
            }
            break;
         }
         // Opcode 17 lists every overlay style description in VALUES order, so a row index equals
         // that style's ordinal for the kind-0 ChoiceAction that handles the choice.
         case 17: {
            ((Context4)((EffectsPanel)second).context).getClass();
            ThemeFactory colors = AppContext.colors;
            colors.getClass();
            StyledTextConfig config = new StyledTextConfig(colors);
            ExpandableListView list = new ExpandableListView(config, OverlayStyle.VALUES.length);

            for(int i = 0; i < OverlayStyle.VALUES.length; ++i) {
               list.addItem(OverlayStyle.VALUES[i].description, null, null);
            }

            list.model = new ChoiceAction(this, (byte)0);
            ((SettingsPage)first).open(list);
            break;
         }
         // All remaining opcodes toggle the toolbar's layer through its listener, using the toggle
         // state.
         default: {
            LayerToolbar toolbar = (LayerToolbar)second;
            MapHost map = toolbar.layerRef;
            InnerRecord listener = toolbar.layerListener;
            boolean checked = ((GridStylePanel)((FlagListener)first).owner).toggle.checked;
            map.perform(new LayerToggleCommand(listener, checked));
         }
      }
   }

   /**
    * Passes chat text straight to the panel's handler, whatever the opcode.
    */
   @Override
   public final void onText(String text) {
      ((ChatPanel)this.second).chatHandler.onText(text);
   }

   @Override
   public final void onError(Exception error) {
      Dialogs.showThrowablePopup(error, null);
   }

   /**
    * The verbose flag is set on every call. The setting is saved only when the value actually
    * changes, while the preview refreshes in both cases.
    */
   @Override
   public final void onResult(boolean value) {
      LogSettings.verbose = value;
      GameSettings settings = (GameSettings)this.first;
      if (value != settings.languageI18na) {
         settings.languageI18na = value;
         settings.save();
      }

      ((ScreenBuilder)this.second).preview.update();
   }

   /**
    * When tabs exist, the tab at the same index as the screen whose chat state is first gets
    * relabelled: a count of 3 gives the translated label followed by " ↯3". This relies on screens
    * and tab children sharing an order. With no tabs, the count goes to the chat handler.
    */
   @Override
   public final void onCountChanged(int count) {
      ChatPanel panel = (ChatPanel)this.second;
      TabBar chatList = panel.chatTabs;
      if (chatList.tabItems.size > 0) {
         for(int i = 0; i < panel.screens.items.size; ++i) {
            ChatPanel3 screen = (ChatPanel3)panel.screens.get(i);
            if ((TimeoutTracker)this.first == screen.chatState) {
               String key = screen.chatState.owner.label;
               String label = Localizer.instance.translate(key) + " ↯" + count;
               PushState tab = (PushState)chatList.tabBar.getChildAt(i);
               tab.label = label;
               tab.requestLayout();
               break;
            }
         }
      } else {
         panel.chatHandler.onCountChanged(count);
      }

   }

   /**
    * Chat is posted to the settings screen's scroller only when outputChatIfClosed is on.
    * Otherwise the message is dropped.
    */
   @Override
   public final void onMessage(MessageType2 type, String text) {
      NetworkComponentsProvider session = ((ChatPanel)this.second).session;
      if (((GameSettings)session.screenFactory).outputChatIfClosed) {
         RootScene holder = (RootScene)((SettingsScreen)session.getNetworkState().screen).graphicsSetting.holder;
         holder.scroller.post(type, text);
      }

   }

   /**
    * The option panel is closed first. The main menu is shown only when the popup has a callback
    * and an application instance exists.
    */
   @Override
   public final void refresh() {
      ((OptionPanel)this.first).close();
      if (((PopupScreen)((LanguageSelectPanel)this.second).listModel.target).callback != null) {
         MainMenuState state = new MainMenuState();
         NavigationController navigator = App.application;
         if (navigator != null) {
            navigator.currentScreen().show(state);
         }
      }

   }

   /**
    * Opcode 11 offers the screenshot directory with the default name built as pattern name, a dot
    * and the description. Other opcodes tag the frame in first within the movie source.
    */
   @Override
   public final void onComplete() {
      byte opcode = this.opcode;
      Object second = this.second;
      switch (opcode) {
         case 11: {
            SignaturePattern pattern = (SignaturePattern)second;
            PopupScreen.showText(new ActionHandler6(this, (byte)17), LayoutBase.getScreenshotDir(), pattern.name + "." + pattern.description);
            break;
         }
         default: {
            MapHost map = ((NoteDragTool)second).timeline.layerRef;
            map.perform(new FrameTagAction(map.document().movieSource, (TintedSprite)this.first, null));
         }
      }
   }

   @Override
   public final void onClose() {
      byte opcode = this.opcode;
      Object first = this.first;
      Object second = this.second;
      switch (opcode) {
         // Opcode 20 does nothing without a selection or a movie. The step is the next index,
         // except on the last item: with 5 items, index 2 gives 3, while index 4 gives
         // Integer.MAX_VALUE.
         case 20: {
            RhythmEditorPanel panel = (RhythmEditorPanel)second;
            SelectionSyncer selector = (SelectionSyncer)first;
            if (selector.selectedIndex >= 0 && panel.model.document().movieSource != null) {
               int step = selector.selectedIndex < selector.getItemCount() - 1 ? selector.selectedIndex + 1 : 2147483647;
               panel.model.perform(new UndoableEdit(step, (byte)2));
            }
            break;
         }
         // Opcode 21 maps the selected index onto FilterMode.VALUES, and an edit is performed only
         // when the mode differs from the current one.
         case 21: {
            FilterMode mode = FilterMode.VALUES[((SelectionSyncer)first).selectedIndex];
            RhythmEditorPanel panel = (RhythmEditorPanel)second;
            if (panel.model.document().imageTransform != mode) {
               panel.model.perform(new EditAction(mode));
            }
            break;
         }
         // Opcode 22 shows a warning and makes no change when the document cannot take the chosen
         // format.
         case 22: {
            WorkStatus format = WorkStatus.VALUES[((SelectionSyncer)first).selectedIndex];
            RhythmEditorPanel panel = (RhythmEditorPanel)second;
            if (!panel.model.document().isCompatible(format)) {
               Dialogs.showMessage(MessageType.WARNING, Localizer.instance.translate("InvalidFormat[i18n]: Invalid Format"), Localizer.instance.translate("InvalidFormatMovieETC[i18n]: You can't switch to the given format. Please relevant parts first (e.g. audio, animation)."));
            } else {
               panel.model.perform(new EditAction(format));
            }
            break;
         }
         // Opcode 23 checks that the frame count fits the chosen granularity. For example, 1000
         // frames with a granularity of 4 applies at once, while a granularity of 3 leaves a
         // remainder of 1 and asks first. On Continue, the kind-7 CashLedger carries the
         // granularity.
         case 23: {
            RhythmEditorPanel panel = (RhythmEditorPanel)second;
            MovieFrame record = panel.model.document().movieSource;
            if (record != null) {
               int frames = record.metadata.fitZoomLevel(1000);
               int index = ((SelectionSyncer)first).selectedIndex;
               int granularity = LayerManager.ZOOM_STEPS[index];
               if (frames % granularity != 0) {
                  Dialogs.showDialog(
                     MessageType.WARNING,
                     Localizer.instance.translate("LossOfDetail[i18n]: Loss of Detail"),
                     Localizer.instance.translate("LossOfDetailGranularityETC[i18n]: Selecting the given granularity will result in a loss of detail by forced adjustment of frame positions and durations."),
                     new CashLedger(this, granularity, (byte)7),
                     new CharSequence[]{
                        Localizer.instance.translate("Continue[i18n]: Continue"),
                        Localizer.instance.translate("Cancel[i18n]: Cancel")
                     }
                  );
               } else {
                  panel.model.perform(new UndoableEdit(granularity, (byte)3));
               }
            }
            break;
         }
         // Opcode 28 sends the slider index as it is with kind 0. The default branch adds 50 and
         // uses kind 1, so index 10 becomes 60.
         case 28: {
            CropBalloonSettingsPanel panel = (CropBalloonSettingsPanel)second;
            MapHost map = panel.model;
            map.perform(new LayerEditAction(map.document().comicSource, panel.model.selectedBalloon, ((ParamSlider)first).selectedIndex, (byte)0));
            break;
         }
         default: {
            CropBalloonSettingsPanel panel = (CropBalloonSettingsPanel)second;
            MapHost map = panel.model;
            map.perform(new LayerEditAction(map.document().comicSource, panel.model.selectedBalloon, ((ParamSlider)first).selectedIndex + 50, (byte)1));
         }
      }
   }

   /**
    * Null data is ignored. Data is rejected only when a pattern list is present and does not
    * match. Otherwise the content is replaced, a copy of the file (or null) is stored, and the
    * panel reloads if a listener is set.
    */
   @Override
   public final void onData(byte[] data, FileNode file) {
      TaggedTask task = (TaggedTask)this.first;
      PatternList patterns = (PatternList)this.second;
      if (data != null) {
         if (patterns != null && !patterns.matches(data)) {
            Dialogs.showThrowablePopup(new LocalizedException2(LocalizedMessage.format("WrongFileTypeETC[i18n]: Wrong file type."), null), null);
         } else {
            MenuScreen3 importDialog = (MenuScreen3)((TaggedTask)task.target).target;
            ((RemoveContentPanel)importDialog.connection.view).setContent(data);
            importDialog.camera = file != null ? file.copy() : null;
            ReloadListener listener = (ReloadListener)importDialog.connection.callback;
            if (listener != null) {
               listener.owner.panel.reload();
            }
         }

      }
   }

   /**
    * General constructor: any opcode paired with the operand types its branch casts to.
    */
   public DeferredAction7(Object first, Object second, byte opcode) {
      this.opcode = opcode;
      this.first = first;
      this.second = second;
   }

   /**
    * Same fields as the general constructor, but takes second before first. The boolean parameter
    * is ignored.
    */
   public DeferredAction7(byte opcode, Object second, Object first, boolean unused) {
      this.opcode = opcode;
      this.second = second;
      this.first = first;
   }
}
