/*
 * Builds and shows one editor dialog or picker, chosen by the type byte fixed at construction.
 * run() switches on that byte. Each case reads current values from context, lays widgets out in
 * vertical boxes and hands the widgets that hold edited values to button actions, which take their
 * own selector bytes in the same way. The list dialogs (cases 0, 2, 8, 9 and 11) share one shape:
 * a ResultsPanel whose list and buttons are stored in its fields before a load call fills it and
 * the app shows it. Cases 5 to 7 and the default open pickers that call back through
 * ActionRecorders holding this opener.
 */
package unnamed;

public final class DialogOpener extends BaseAction {
   /**
    * Selector for run(). Cases 0 to 11 each build a different dialog, and every other value,
    * negatives included, opens the link page in the default branch.
    */
   public final byte type;
   /**
    * Editor whose current view, map and calendar the dialogs read. It is also passed to most
    * button actions and stored as the session of each list dialog.
    */
   public final MapEditor context;

   /**
    * Only stores the two values. run() builds new widgets on each call, so every run opens a fresh
    * dialog.
    */
   public DialogOpener(MapEditor context, byte type) {
      this.type = type;
      this.context = context;
   }

   @Override
   public final void run() {
      // Shared by the list-dialog cases; the other cases use their own locals.
      ResultsPanel dlg;
      switch (this.type) {
         // Diplomacy shows one list row per nation, with Modify as its only button.
         case 0: {
            dlg = new ResultsPanel(LogSettings.logger.translate("Diplomacy[i18n]: Diplomacy"));
            dlg.session = this.context;
            BoxLayoutPanel contents = AppHelpers.createVerticalBoxSpaced(16);
            dlg.setContent(AppHelpers.createPaddingBox(contents, 480, 400));
            // Unlike the other list dialogs, controls here holds an ObjectList sized by the nation
            // count rather than a Remove button.
            ObjectList bts = new ObjectList(this.context.getCurrentView().getNationCount(), 0);
            dlg.controls = bts;
            // The list is given the current view's nation count, the same count the ObjectList
            // above reads.
            ItemPanel listScroller = new ItemPanel(this.context.getCurrentView().getNationCount());
            dlg.panel = listScroller;
            // The byte picks the refresher's mode, and each list dialog uses its own: 0 here, 1
            // for teams, 2 for coalitions, 3 for music and 4 for nations.
            listScroller.listener = new StateRefresher(dlg, (byte)0);
            // Scrolled lists and spacers are added with true, while fixed rows such as the button
            // bar use false.
            contents.addChild(new ScrollBar(Boolean.FALSE, listScroller), true);
            Button modifyButton = new Button(LogSettings.logger.translate("Modify[i18n]: Modify"));
            dlg.nextButton = modifyButton;
            modifyButton.action = new ActionCommand(dlg, this.context, (byte)0);
            contents.addChild(AppHelpers.createCenterMiddleBox(AppHelpers.createPaddingBox(modifyButton, 120, 0)), false);
            // Runs after panel, controls and nextButton are set, so the dialog is filled with its
            // widgets already in place. Each list dialog calls its own load method.
            dlg.loadEncodings();
            AppHelpers.app.show(dlg);
            break;
         }
         // Story Editor: the start date as month and year boxes, plus the story text in a scrolled
         // text area.
         case 1: {
            ConfigureDialog p0 = new ConfigureDialog(LogSettings.logger.translate("StoryEditor[i18n]: Story Editor"));
            BoxLayoutPanel bxVert0 = AppHelpers.createVerticalBoxSpaced(16);
            p0.setContent(AppHelpers.createPaddingBox(bxVert0, 480, 280));
            SelectBox limitBox = new SelectBox();
            SelectBox monthBox = new SelectBox();

            // Month entries are the strings 1 to 12, so entry index = month - 1.
            for(int i = 1; i <= 12; ++i) {
               monthBox.addItemWithActions(String.valueOf(i), null, null);
            }

            // This one DataHolder holds both boxes and the editor, and it is reused for the year
            // box below, so both boxes report to one controller that can see both selections.
            monthBox.popupController = new DataHolder(limitBox, monthBox, this.context, (byte)11);

            // year entries run from 10001 BC (index 0) to 10000 AD
            for(int i = -10000; i <= 10000; ++i) {
               // BC years are shown as 1 - i, so i = 0 shows "1 BC" and i = -1 shows "2 BC". The
               // list has no year-zero entry.
               if (i <= 0) {
                  limitBox.addItemWithActions(1-i + " BC", null, null);
               } else {
                  limitBox.addItemWithActions(i + " AD", null, null);
               }
            }
            
            limitBox.popupController = monthBox.popupController;
            // The row holds a label with a margin of 5, then the month box, then the year box. The
            // pattern string has one character per child, as in every row of this file.
            GameDisplayOptionsPanel pan = new GameDisplayOptionsPanel(
               "-..",
               new Content[] {
                  AppHelpers.createMarginBox(5, 
                                AppHelpers
                                   .createLeftMiddleBox(new TextWidget2(Formatter.format(LogSettings.logger, "Datum[i18n]: Datum", new StringBuilder(), ": ")))),
                  monthBox,
                  limitBox
               },
               (byte)1
            );
            bxVert0.addChild(pan, false);
            // The current view's calendar supplies the year and month preselected below. A year
            // outside -10000..10000 would give an index outside the list.
            MonthYear dates = this.context.getCurrentView().regions.calendar;
            // The year list starts at -10000, so year y sits at index y + 10000; for example year =
            // 1 selects index 10001, "1 AD".
            limitBox.setSelectedIndex(dates.year+10000);
            // Month m is shown at index m - 1, so month = 1 selects "1"; a month of 0 would give index
            // -1.
            monthBox.setSelectedIndex(dates.month -1);
            // Called after both indexes are set, so the shared controller sees the calendar's date
            // already selected in both boxes.
            monthBox.popupController.refresh();
            // The text area uses the dictionary's cached font for the default chart style.
            MultiplayerSetupScreen el2 = new MultiplayerSetupScreen((ChartPanel2) MarkupText.dictionary.getCachedFont(ChartPanel2.DEFAULT_STYLE), null);
            el2.setDescription("Enter the history/story for when the game starts.\n\nFormatting: {WRAP} for line breaks, {BOLD}...{/BOLD} for bold text and {LINE}...{/LINE} for underlines.");
            // A missing note is shown as empty text rather than null.
            el2.setDisplayText(this.context.getCurrentView().notes != null ? this.context.getCurrentView().notes : "");
            bxVert0.addChild(new ScrollBar(Boolean.FALSE, el2), true);
            Button btn = new Button(LogSettings.logger.translate("Apply[i18n]: Apply"));
            btn.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
            // SwitchTask is handed the dialog, the editor and the text area; the date boxes are
            // not among its arguments.
            btn.action = new SwitchTask(p0, this.context, el2, (byte)1);
            bxVert0.addChild(AppHelpers.createCenterMiddleBox(AppHelpers.createPaddingBox(btn, 120, 0)), false);
            AppHelpers.app.show(p0);
            break;
         }
         // Teams: a list with Add... (TeamAction byte 0) and Remove (TeamAction byte 1).
         case 2: {
            dlg = new ResultsPanel(LogSettings.logger.translate("Teams[i18n]: Teams"));
            dlg.session = this.context;
            BoxLayoutPanel contents0 = AppHelpers.createVerticalBoxSpaced(16);
            dlg.setContent(AppHelpers.createPaddingBox(contents0, 480, 400));
            // Created with 50, where the Diplomacy list used the nation count.
            ItemPanel listScroller0 = new ItemPanel(50);
            dlg.panel = listScroller0;
            listScroller0.listener = new StateRefresher(dlg, (byte)1);
            contents0.addChild(new ScrollBar(Boolean.FALSE, listScroller0), true);
            // The Add label is the translation followed by an ellipsis, joined through Formatter.
            Button addButton = new Button(Formatter.format(LogSettings.logger, "Add[i18n]: Add", new StringBuilder(), "..."));
            // In this dialog the Add button, not a Modify button, fills nextButton, and controls
            // holds Remove.
            dlg.nextButton = addButton;
            addButton.action = new TeamAction(dlg, this.context, (byte)0);
            Button removeButton0 = new Button(LogSettings.logger.translate("Remove[i18n]: Remove"));
            dlg.controls = removeButton0;
            removeButton0.action = new TeamAction(dlg, this.context, (byte)1);
            GameDisplayOptionsPanel buttonPanel = new GameDisplayOptionsPanel("--", new Content[]{addButton, removeButton0}, (byte)1);
            contents0.addChild(buttonPanel, false);
            // loadMasks fills the teams list once both buttons are in place.
            dlg.loadMasks();
            AppHelpers.app.show(dlg);
            break;
         }
         // Rule parameters: each option is a PressableButton preset from the current view's
         // settings and shown beside a label padded to 400.
         case 3: {
            ConfigureDialog p3 = new ConfigureDialog(LogSettings.logger.translate("Parameters[i18n]: Parameters"));
            BoxLayoutPanel contents1 = AppHelpers.createVerticalBoxSpaced(4);
            p3.setContent(AppHelpers.createPaddingBox(contents1, 600, 400));
            BoxLayoutPanel left = AppHelpers.createVerticalBoxSpaced(16);
            // Only left is scrolled, so the toggle rows scroll while the Apply row added to
            // contents1 stays below them.
            contents1.addChild(new ScrollBar(left), true);
            PressableButton fogOfWar = new PressableButton();
            // Each toggle starts from its matching settings flag; run() writes none of them back.
            fogOfWar.toggled = this.context.getCurrentView().settings.fogEnabled;
            left.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(AppHelpers.createLeftMiddleBox(new TextWidget2("Fog of War")), 400, 0),
                     AppHelpers.createLeftMiddleBox(fogOfWar)
                  },
                  (byte)1
               ),
               false
            );
            // An empty horizontal panel placed between rows as a separator, as el0 is below.
            OrientedPanel el = new OrientedPanel(Orientation.HORIZONTAL);
            left.addChild(el, false);
            PressableButton commandoUnit = new PressableButton();
            commandoUnit.toggled = this.context.getCurrentView().settings.commandoRuler;
            left.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(new TextWidget2("Commando Unit (Ruler)")), 400, 0
                     ),
                     AppHelpers.createLeftMiddleBox(commandoUnit)
                  },
                  (byte)1
               ),
               false
            );
            OrientedPanel el0 = new OrientedPanel(Orientation.HORIZONTAL);
            left.addChild(el0, false);
            // The four open-travel toggles read primaryEntry, primaryEntryAlt, otherEntry and
            // otherEntryAlt, in the label order Friendly, Friendly/Ruler, Other, Other/Ruler.
            PressableButton openTravelFriendly = new PressableButton();
            openTravelFriendly.toggled = this.context.getCurrentView().settings.primaryEntry;
            left.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(new TextWidget2("Open Travel: Friendly")), 400, 0
                     ),
                     AppHelpers.createLeftMiddleBox(openTravelFriendly)
                  },
                  (byte)1
               ),
               false
            );
            PressableButton openTravelFriendlyRuler = new PressableButton();
            openTravelFriendlyRuler.toggled = this.context.getCurrentView().settings.primaryEntryAlt;
            left.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(new TextWidget2("Open Travel: Friendly/Ruler")), 400, 0
                     ),
                     AppHelpers.createLeftMiddleBox(openTravelFriendlyRuler)
                  },
                  (byte)1
               ),
               false
            );
            PressableButton openTravelOther = new PressableButton();
            openTravelOther.toggled = this.context.getCurrentView().settings.otherEntry;
            left.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(new TextWidget2("Open Travel: Other")), 400, 0
                     ),
                     AppHelpers.createLeftMiddleBox(openTravelOther)
                  },
                  (byte)1
               ),
               false
            );
            PressableButton openTravelOtherRuler = new PressableButton();
            openTravelOtherRuler.toggled = this.context.getCurrentView().settings.otherEntryAlt;
            left.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(new TextWidget2("Open Travel: Other/Ruler")), 400, 0
                     ),
                     AppHelpers.createLeftMiddleBox(openTravelOtherRuler)
                  },
                  (byte)1
               ),
               false
            );
            // The penalty toggle reads settings.flagU.
            PressableButton openTravelPenalty = new PressableButton();
            openTravelPenalty.toggled = this.context.getCurrentView().settings.flagU;
            left.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(new TextWidget2("Open Travel Penalty")), 400, 0
                     ),
                     AppHelpers.createLeftMiddleBox(openTravelPenalty)
                  },
                  (byte)1
               ),
               false
            );
            // Added with true, this spacer fills the scroll box below the last row.
            left.addChild(AppHelpers.createEmptySpacer(), true);
            Button applyButton = new Button(LogSettings.logger.translate("Apply[i18n]: Apply"));
            applyButton.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
            // Arguments are the dialog, fog, the editor, commando, then the five travel toggles in
            // the order built above. Seven toggles in all, and the order must match
            // DeferredAction2's constructor.
            applyButton.action = new DeferredAction2(
               p3, fogOfWar, this.context, commandoUnit, openTravelFriendly, openTravelFriendlyRuler, openTravelOther, openTravelOtherRuler, openTravelPenalty
            );
            contents1.addChild(AppHelpers.createCenterMiddleBox(AppHelpers.createPaddingBox(applyButton, 120, 0)), false);
            AppHelpers.app.show(p3);
            break;
         }
         // Province Utility: one settlement front plus optional population and happiness values.
         // Each box starts at an "unchanged" entry, and the note below says all provinces are
         // overwritten.
         case 4: {
            // The current view is read once here and passed on as d, while the loop below calls
            // getCurrentView() again on each pass.
            GameWorld d = this.context.getCurrentView();
            TitledItem window = new TitledItem(LogSettings.logger.translate("ProvinceUtility[i18n]: Province Utility"));
            final BoxLayoutPanel contents2 = AppHelpers.createVerticalBoxSpaced(4);
            window.setContent(AppHelpers.createFilledBox(contents2, 480, 310));
            BoxLayoutPanel wrapper = AppHelpers.createVerticalBoxSpaced(16);
            contents2.addChild(wrapper, true);
            // The Update All button lives in window.panel rather than a local; it is placed in the
            // bottom row with Cancel.
            window.panel = new Button(LogSettings.logger.translate("UpdateAll[i18n]: Update All"));
            window.panel.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
            final SelectBox fronts = new SelectBox(16);
            final SelectBox pops = new SelectBox(64);
            final SelectBox stability = new SelectBox(100);
            fronts.addItemWithActions(LogSettings.logger.translate("unchanged[i18n]: unchanged"), null, null);
            // The settlement controller receives the window and all three boxes, while the
            // population and happiness controllers below get only the settlement box.
            fronts.popupController = new ActionHandler(window, fronts, pops, stability, (byte)1);
            final ObjectList prs = new ObjectList(16, 0);

            // Only settlement fronts (inset) are offered, and prs keeps them in the same order as the box
            // entries after "unchanged".
            for(int i = 0; i < this.context.getCurrentView().getFrontTotal(); ++i) {
               // Box index j (j >= 1) matches prs index j - 1. For example, the first inset front
               // is box entry 1 and prs entry 0.
               Value elem0 = this.context.getCurrentView().getFront(i);
               if (elem0.inset) {
                  fronts.addItemWithActions(elem0.toString(), null, null);
                  prs.add(elem0);
               }
            }

            // Index 0 is "unchanged". The refresh below runs before the population and happiness
            // boxes have any entries.
            fronts.setSelectedIndex(0);
            fronts.popupController.refresh();
            wrapper.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(new TextWidget2(LogSettings.logger.translate("Settlement[i18n]: Settlement"))),
                        180,
                        0
                     ),
                     AppHelpers.createFillXMiddleBox(fronts)
                  },
                  (byte)1
               ),
               false
            );
            pops.addItemWithActions(LogSettings.logger.translate("unchanged[i18n]: unchanged"), null, null);
            pops.popupController = new DeferredAction(fronts, (byte)0);
            final IntList sps = new IntList(64);

            // Gives 400 entries: 2500, 5000, ... 1000000. Box index k maps to sps index k - 1, so
            // box entry 1 is 2500 and entry 400 is 1000000.
            for(int i = 2500; i <= 1000000; i += 2500) {
               pops.addItemWithActions(String.valueOf(i), null, null);
               sps.add(i);
            }

            // Starts at "unchanged" and then refreshes the population controller with that
            // selection.
            pops.setSelectedIndex(0);
            pops.popupController.refresh();
            wrapper.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(new TextWidget2(LogSettings.logger.translate("Population[i18n]: Population"))),
                        180,
                        0
                     ),
                     AppHelpers.createFillXMiddleBox(pops)
                  },
                  (byte)1
               ),
               false
            );
            // Same pattern as population: "unchanged" at index 0, then a DeferredAction on the
            // settlement box with byte 1.
            stability.addItemWithActions(LogSettings.logger.translate("unchanged[i18n]: unchanged"), null, null);
            stability.popupController = new DeferredAction(fronts, (byte)1);
            final IntList styFixup = new IntList(100);

            // Entries 1 to 100, so box index n means happiness n, and styFixup index n - 1 holds
            // that same n.
            for(int i = 1; i <= 100; ++i) {
               stability.addItemWithActions(String.valueOf(i), null, null);
               styFixup.add(i);
            }

            stability.setSelectedIndex(0);
            stability.popupController.refresh();
            wrapper.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(new TextWidget2(LogSettings.logger.translate("Happiness[i18n]: Happiness"))),
                        180,
                        0
                     ),
                     AppHelpers.createFillXMiddleBox(stability)
                  },
                  (byte)1
               ),
               false
            );
            wrapper.addChild(AppHelpers.createEmptySpacer(), true);
            // A text label with the overwrite warning, placed under the spacer.
            TextWidget2 updateButton = new TextWidget2(
               LogSettings.logger
                  .translate(
                     "UpdateAllProvincesNoteETC[i18n]: NOTE: All provinces will be updated/overwritten to the above settings."
                  )
            );
            wrapper.addChild(updateButton, false);
            wrapper.addChild(AppHelpers.createVerticalSpacer(5), false);
            // Overrides the highlighted state set at creation, so the window opens with Update All
            // disabled. The later of the two calls wins.
            window.panel.setEnabledState(Enabled.DISABLED);
            // Each box is paired with the list holding its values at index minus one: fronts with
            // prs, pops with sps, stability with styFixup.
            window.panel
                  .action = new DeferredAction2(window, d, fronts, prs, this.context, pops, sps, stability, styFixup);
            Button cancelButton = new Button(LogSettings.logger.translate("Cancel[i18n]: Cancel"));
            cancelButton.action = new UiActionTask(window, (byte)1);
            contents2.addChild(
               AppHelpers.createCenterMiddleBox(
                  new GameDisplayOptionsPanel(
                     "..",
                     new Content[]{
                        AppHelpers.createPaddingBox(window.panel, 120, 0),
                        AppHelpers.createPaddingBox(cancelButton, 120, 0)
                     },
                     (byte)1
                  )
               ),
               false
            );
            AppHelpers.app.show(window);
            break;
         }
         // Cases 5 and 6 open the same picker on the "pack" folder of the session's storage paths.
         // Only the ActionRecorder byte differs: 2 here and 3 in case 6.
         case 5:
            PopupScreen.showPanel(new ActionHandler7(new ActionRecorder(this, (byte)2), (byte)1), NavigationController.getSession().storagePaths.resolve("pack"), false);
            break;
         case 6:
            PopupScreen.showPanel(new ActionHandler7(new ActionRecorder(this, (byte)3), (byte)1), NavigationController.getSession().storagePaths.resolve("pack"), false);
            break;
         case 7:
            // Case 7 uses showText on the same folder with the file name Province-Shapes.png and
            // ActionRecorder byte 4.
            PopupScreen.showText(new ActionRecorder(this, (byte)4), NavigationController.getSession().storagePaths.resolve("pack"), "Province-Shapes.png");
            break;
         // Nations: Add, Modify and Remove each run a TurnTask with bytes 0, 1 and 2. Modify fills
         // nextButton and Remove fills controls.
         case 8: {
            dlg = new ResultsPanel(LogSettings.logger.translate("Nations[i18n]: Nations"));
            dlg.session = this.context;
            BoxLayoutPanel contents2 = AppHelpers.createVerticalBoxSpaced(16);
            dlg.setContent(AppHelpers.createPaddingBox(contents2, 480, 400));
            ItemPanel listScroller1 = new ItemPanel(50);
            dlg.panel = listScroller1;
            listScroller1.listener = new StateRefresher(dlg, (byte)4);
            contents2.addChild(new ScrollBar(Boolean.FALSE, listScroller1), true);
            Button addButton0 = new Button(Formatter.format(LogSettings.logger, "Add[i18n]: Add", new StringBuilder(), "..."));
            addButton0.action = new TurnTask(dlg, this.context, (byte)0);
            Button modifyButton0 = new Button(LogSettings.logger.translate("Modify[i18n]: Modify"));
            dlg.nextButton = modifyButton0;
            modifyButton0.action = new TurnTask(dlg, this.context, (byte)1);
            Button removeButton2 = new Button(LogSettings.logger.translate("Remove[i18n]: Remove"));
            dlg.controls = removeButton2;
            removeButton2.action = new TurnTask(dlg, this.context, (byte)2);
            GameDisplayOptionsPanel pnlOptions0 = new GameDisplayOptionsPanel(
               "---", new Content[]{addButton0, modifyButton0, removeButton2}, (byte)1
            );
            contents2.addChild(pnlOptions0, false);
            // loadLevels fills the nations list after all three buttons are wired.
            dlg.loadLevels();
            AppHelpers.app.show(dlg);
            break;
         }
         // Coalitions uses the same layout as Nations, with DeferredAction4 bytes 0 to 2 and
         // refresher mode 2.
         case 9: {
            dlg = new ResultsPanel(LogSettings.logger.translate("Coalitions[i18n]: Coalitions"));
            dlg.session = this.context;
            BoxLayoutPanel contents3 = AppHelpers.createVerticalBoxSpaced(16);
            dlg.setContent(AppHelpers.createPaddingBox(contents3, 480, 400));
            ItemPanel listScroller2 = new ItemPanel(50);
            dlg.panel = listScroller2;
            listScroller2.listener = new StateRefresher(dlg, (byte)2);
            contents3.addChild(new ScrollBar(Boolean.FALSE, listScroller2), true);
            Button addButton1 = new Button(Formatter.format(LogSettings.logger, "Add[i18n]: Add", new StringBuilder(), "..."));
            addButton1.action = new DeferredAction4(dlg, this.context, (byte)0);
            Button modifyButton1 = new Button(LogSettings.logger.translate("Modify[i18n]: Modify"));
            dlg.nextButton = modifyButton1;
            modifyButton1.action = new DeferredAction4(dlg, this.context, (byte)1);
            Button removeButton1 = new Button(LogSettings.logger.translate("Remove[i18n]: Remove"));
            dlg.controls = removeButton1;
            removeButton1.action = new DeferredAction4(dlg, this.context, (byte)2);
            GameDisplayOptionsPanel pnlOptions = new GameDisplayOptionsPanel(
               "---", new Content[]{addButton1, modifyButton1, removeButton1}, (byte)1
            );
            contents3.addChild(pnlOptions, false);
            dlg.loadSymbols();
            AppHelpers.app.show(dlg);
            break;
         }
         // Map parameters: identity fields for root users, commerce and tax multipliers, travel
         // toggles, ship travel range and upkeep, all handed to one CommitAction.
         case 10: {
            ScenarioMap data = this.context.map;
            ConfigureDialog p = new ConfigureDialog(LogSettings.logger.translate("Parameters[i18n]: Parameters"));
            // dlgx and p refer to the same dialog; only dlgx is used from here on.
            ConfigureDialog dlgx = p;
            // bundle and owner ids are only editable when enabled globally or for a live root account
            boolean isRootUser = GameContext.getCurrent().settings.enabled
               || ClientState.session != null
                  && ((AppModel) ClientState.session.appContext).peerStore != null
                  && ((AppModel) ClientState.session.appContext).peerStore.isLive()
                  && ((AppModel) ClientState.session.appContext).peerStore.profile.state == AccountMode.ENABLED_ROOT;
            // Final locals assigned in both branches below. For non-root users they stay null and
            // reach CommitAction as null.
            final TextBuffer bundleId;
            final TextBuffer owner;

            BoxLayoutPanel contents4 = AppHelpers.createVerticalBoxSpaced(4);
            dlgx.setContent(AppHelpers.createPaddingBox(AppHelpers.createFixedWidthBox(500, contents4), 0, 310));
            BoxLayoutPanel wrapper1 = AppHelpers.createVerticalBoxSpaced(16);
            contents4.addChild(wrapper1, true);
            if (isRootUser) {
               TextBuffer elem = new TextBuffer(36);
               // The map key's value is cast to TimeUuid and shown formatted. A key of another
               // type would throw ClassCastException here.
               elem.setText(((TimeUuid)data.key.value).format());
               wrapper1.addChild(
                  new GameDisplayOptionsPanel(
                     ".-",
                     new Content[]{
                        AppHelpers.createPaddingBox(
                           AppHelpers.createLeftMiddleBox(new TextWidget2("Bundle ID")),
                           180,
                           0
                        ),
                        elem
                     },
                     (byte)1
                  ),
                  false
               );
               bundleId = elem;
               TextBuffer elem0 = new TextBuffer(36);
               elem0.setText(((TimeUuid)data.mapData.author.value).format());
               wrapper1.addChild(
                  new GameDisplayOptionsPanel(
                     ".-",
                     new Content[]{
                        AppHelpers.createPaddingBox(
                           AppHelpers.createLeftMiddleBox(new TextWidget2("User (Owner)")),
                           180,
                           0
                        ),
                        elem0
                     },
                     (byte)1
                  ),
                  false
               );
               owner = elem0;
            } else {
               owner = null;
               bundleId = null;
            }

            // Commerce shows multipliers.mb, and taxes below show multipliers.ma, each as
            // String.valueOf text in a TextBuffer with no length argument.
            TextBuffer incomeFixup = new TextBuffer();
            incomeFixup.setText(String.valueOf(this.context.getCurrentView().regions.multipliers.mb));
            wrapper1.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(
                           new TextWidget2(LogSettings.logger.translate("CommercePer1Mio[i18n]: Commerce (per 1 Mio.)"))
                        ),
                        180,
                        0
                     ),
                     incomeFixup
                  },
                  (byte)1
               ),
               false
            );
            TextBuffer taxFixup = new TextBuffer();
            taxFixup.setText(String.valueOf(this.context.getCurrentView().regions.multipliers.ma));
            wrapper1.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(
                           new TextWidget2(LogSettings.logger.translate("TaxesPer1Mio[i18n]: Taxes (per 1 Mio.)"))
                        ),
                        180,
                        0
                     ),
                     taxFixup
                  },
                  (byte)1
               ),
               false
            );
            OrientedPanel el1 = new OrientedPanel(Orientation.HORIZONTAL);
            wrapper1.addChild(el1, false);
            // Same settings flags as in case 3, with labels shortened to "/R." and a label width
            // of 180.
            PressableButton openTravelFriendly = new PressableButton();
            openTravelFriendly.toggled = this.context.getCurrentView().settings.primaryEntry;
            wrapper1.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(new TextWidget2("Open Travel: Friendly")), 180, 0
                     ),
                     AppHelpers.createLeftMiddleBox(openTravelFriendly)
                  },
                  (byte)1
               ),
               false
            );
            PressableButton openTravelFriendlyRuler = new PressableButton();
            openTravelFriendlyRuler.toggled = this.context.getCurrentView().settings.primaryEntryAlt;
            wrapper1.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(new TextWidget2("Open Travel: Friendly/R.")), 180, 0
                     ),
                     AppHelpers.createLeftMiddleBox(openTravelFriendlyRuler)
                  },
                  (byte)1
               ),
               false
            );
            PressableButton openTravelOther = new PressableButton();
            openTravelOther.toggled = this.context.getCurrentView().settings.otherEntry;
            wrapper1.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(new TextWidget2("Open Travel: Other")), 180, 0
                     ),
                     AppHelpers.createLeftMiddleBox(openTravelOther)
                  },
                  (byte)1
               ),
               false
            );
            PressableButton openTravelOtherRuler = new PressableButton();
            openTravelOtherRuler.toggled = this.context.getCurrentView().settings.otherEntryAlt;
            wrapper1.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(new TextWidget2("Open Travel: Other/R.")), 180, 0
                     ),
                     AppHelpers.createLeftMiddleBox(openTravelOtherRuler)
                  },
                  (byte)1
               ),
               false
            );
            PressableButton openTravelPenalty = new PressableButton();
            openTravelPenalty.toggled = this.context.getCurrentView().settings.flagU;
            wrapper1.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(new TextWidget2("Open Travel Penalty")), 180, 0
                     ),
                     AppHelpers.createLeftMiddleBox(openTravelPenalty)
                  },
                  (byte)1
               ),
               false
            );
            // Preset for the ship range: sizes[0] of the first locked front's font, or 1 if no
            // front is locked.
            int maxTiles = 1;

            for(int i = 0; i < this.context.getCurrentView().getFrontTotal(); ++i) {
               Value cmp = this.context.getCurrentView().getFront(i);
               if (cmp.locked) {
                  maxTiles = cmp.font.sizes[0];
                  break;
               }
            }

            SelectBox shipMaxTilesFixup = new SelectBox(5);

            // Offers only 1 to 3 tiles, so index = tiles - 1.
            for(int i = 1; i <= 3; ++i) {
               shipMaxTilesFixup.addItemWithActions(i + " Tile(s)", null, null);
            }

            // Clamped to the three entries. maxTiles 2 selects index 1 ("2 Tile(s)"), maxTiles 5
            // gives index 2, and 0 gives index 0.
            shipMaxTilesFixup.setSelectedIndex(MathUtils.clamp(maxTiles - 1, 0, shipMaxTilesFixup.getItemCount() - 1));
            wrapper1.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(new TextWidget2("Ship Travel Max.")), 180, 0
                     ),
                     shipMaxTilesFixup
                  },
                  (byte)1
               ),
               false
            );
            OrientedPanel el2 = new OrientedPanel(Orientation.HORIZONTAL);
            wrapper1.addChild(el2, false);
            PressableButton upkeepAdjustable = new PressableButton();
            // This toggle appears only in this dialog, not in case 3.
            upkeepAdjustable.toggled = this.context.getCurrentView().settings.upkeepAdjustable;
            wrapper1.addChild(
               new GameDisplayOptionsPanel(
                  ".-",
                  new Content[]{
                     AppHelpers.createPaddingBox(
                        AppHelpers.createLeftMiddleBox(new TextWidget2("Upkeep Adjustable")), 180, 0
                     ),
                     AppHelpers.createLeftMiddleBox(upkeepAdjustable)
                  },
                  (byte)1
               ),
               false
            );
            wrapper1.addChild(AppHelpers.createEmptySpacer(), true);
            Button applyButton0 = new Button(LogSettings.logger.translate("Apply[i18n]: Apply"));
            applyButton0.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
            // CommitAction takes the dialog, both identity buffers (possibly null), the editor and
            // every editable widget, in an order that must match its constructor.
            applyButton0.action = new CommitAction(
               dlgx,
               bundleId,
               this.context,
               owner,
               incomeFixup,
               taxFixup,
               openTravelFriendly,
               openTravelFriendlyRuler,
               openTravelOther,
               openTravelOtherRuler,
               openTravelPenalty,
               shipMaxTilesFixup,
               upkeepAdjustable
            );
            contents4.addChild(AppHelpers.createCenterMiddleBox(AppHelpers.createPaddingBox(applyButton0, 120, 0)), false);
            AppHelpers.app.show(dlgx);
            break;
         }
         // Background Music: Add, Modify and Remove run MusicAction with bytes 0, 1 and 2, under
         // refresher mode 3, filled by loadFrames.
         case 11: {
            dlg = new ResultsPanel(LogSettings.logger.translate("BackgroundMusic[i18n]: Background Music"));
            dlg.session = this.context;
            BoxLayoutPanel contents5 = AppHelpers.createVerticalBoxSpaced(16);
            dlg.setContent(AppHelpers.createPaddingBox(contents5, 480, 400));
            ItemPanel listScroller3 = new ItemPanel(50);
            dlg.panel = listScroller3;
            listScroller3.listener = new StateRefresher(dlg, (byte)3);
            contents5.addChild(new ScrollBar(Boolean.FALSE, listScroller3), true);
            Button addButton2 = new Button(Formatter.format(LogSettings.logger, "Add[i18n]: Add", new StringBuilder(), "..."));
            addButton2.action = new MusicAction(dlg, this.context, (byte)0);
            Button modifyButton2 = new Button(LogSettings.logger.translate("Modify[i18n]: Modify"));
            dlg.nextButton = modifyButton2;
            modifyButton2.action = new MusicAction(dlg, this.context, (byte)1);
            Button removeButton = new Button(LogSettings.logger.translate("Remove[i18n]: Remove"));
            dlg.controls = removeButton;
            removeButton.action = new MusicAction(dlg, this.context, (byte)2);
            GameDisplayOptionsPanel pnlOptions1 = new GameDisplayOptionsPanel(
               "---", new Content[]{addButton2, modifyButton2, removeButton}, (byte)1
            );
            contents5.addChild(pnlOptions1, false);
            dlg.loadFrames();
            AppHelpers.app.show(dlg);
            break;
         }
         // Any type outside 0 to 11 opens a link page through an ActionRecorder with byte 5.
         default:
            PageLauncher.openLinkPage(new ActionRecorder(this, (byte)5));
      }
   }
}
