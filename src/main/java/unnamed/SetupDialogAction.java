/*
 * Opens one of four dialogs chosen by the mode byte fixed at construction. Modes 0, 1 and 2 each
 * build a fresh BundleDialog from the owner's map view and show it through UiFactory.app. Any
 * other value shows an inquiry asking whether to remove the selected faction, with its answer
 * routed to a callback. The built dialogs store nothing themselves: their buttons carry
 * DialogOpener, ApplyPlayerAction or AddFactionAction objects that receive the input widgets and
 * act when pressed. No dialog is cached, so each openDialog call reads the current game state
 * anew.
 */
package unnamed;

public final class SetupDialogAction extends BaseAction {
   /**
    * Selects the branch of openDialog; set once in the constructor.
    */
   public final byte mode;
   /**
    * Supplies the map view for every dialog and, in mode 1, the factions list that is cleared
    * first.
    */
   public final SetupPanel owner;

   public SetupDialogAction(SetupPanel owner, byte mode) {
      super();
      this.mode = mode;
      this.owner = owner;
   }

   /**
    * Each branch ends with return, so the switch never falls through to the next case.
    */
   @Override
   public final void openDialog() {
      switch (this.mode) {
         case 0: {
            // Scenario setup: four rows, each a caption on the left and a 120-wide button on the
            // right, separated by horizontal OrientedPanel dividers.
            CompositeWidget app = UiFactory.app;
            MapEditor mapView = this.owner.getMapView();
            String title = Localizer.logger.translate("ScenarioSetup[i18n]: Scenario Setup");
            OptionPanel dialog = new BundleDialog(title);
            // Root holds the 16-spaced content box, added with true; rows inside content are added
            // with false, and only the trailing spacer with true.
            BoxLayoutPanel root = UiFactory.createVerticalBoxSpaced(4);
            dialog.setContent(UiFactory.createPaddingBox(root, 420, 280));
            BoxLayoutPanel content = UiFactory.createVerticalBoxSpaced(16);
            root.addChild(content, true);
            StringBuilder storyBuilder = new StringBuilder();
            String storyKey = LabelFormatter.formatMessage(Localizer.logger, "Story[i18n]: Story", storyBuilder, "...");
            Button storyBtn = new Button(storyKey);
            // Each row pairs a label with a button that opens a DialogOpener; the byte (1
            // to 4 here, 0 for relations) selects which editor opens.
            storyBtn.action = new DialogOpener(mapView, (byte)1);
            // The row caption reads History while the button carries the Story text; caption and
            // button label come from different keys.
            String historyKey = Localizer.logger.translate("History[i18n]: History");
            Content[] historyRowContent = new Content[]{
               UiFactory.createLeftMiddleBox(new TextWidget2(historyKey)),
               UiFactory.createRightMiddleBox(UiFactory.createPaddingBox(storyBtn, 120, 0))
            };
            content.addChild(new ColumnLayout("-.", historyRowContent, (byte)1), false);
            Orientation horizontal = Orientation.HORIZONTAL;
            content.addChild(new OrientedPanel(horizontal), false);
            StringBuilder setupBuilder = new StringBuilder();
            String setupKey = LabelFormatter.formatMessage(Localizer.logger, "Setup[i18n]: Setup", setupBuilder, "...");
            Button setupBtn = new Button(setupKey);
            setupBtn.action = new DialogOpener(mapView, (byte)2);
            String teamsKey = Localizer.logger.translate("TeamsOptional[i18n]: Teams (Optional)");
            Content[] setupRowContent = new Content[]{
               UiFactory.createLeftMiddleBox(new TextWidget2(teamsKey)),
               UiFactory.createRightMiddleBox(UiFactory.createPaddingBox(setupBtn, 120, 0))
            };
            content.addChild(new ColumnLayout("-.", setupRowContent, (byte)1), false);
            content.addChild(new OrientedPanel(horizontal), false);
            StringBuilder paramsBuilder = new StringBuilder();
            // The parameters button reuses the Setup key for its label, so it shows the same text
            // as the teams button above.
            String paramsKey = LabelFormatter.formatMessage(Localizer.logger, "Setup[i18n]: Setup", paramsBuilder, "...");
            Button paramsBtn = new Button(paramsKey);
            paramsBtn.action = new DialogOpener(mapView, (byte)3);
            String paramsTitle = Localizer.logger.translate("Parameters[i18n]: Parameters");
            Content[] paramsRowContent = new Content[]{
               UiFactory.createLeftMiddleBox(new TextWidget2(paramsTitle)),
               UiFactory.createRightMiddleBox(UiFactory.createPaddingBox(paramsBtn, 120, 0))
            };
            content.addChild(new ColumnLayout("-.", paramsRowContent, (byte)1), false);
            content.addChild(new OrientedPanel(horizontal), false);
            StringBuilder provincesBuilder = new StringBuilder();
            // The provinces button is labelled from the Utility key.
            String provincesKey = LabelFormatter.formatMessage(Localizer.logger, "Utility[i18n]: Utility", provincesBuilder, "...");
            Button provincesBtn = new Button(provincesKey);
            provincesBtn.action = new DialogOpener(mapView, (byte)4);
            String provincesTitle = Localizer.logger.translate("Provinces[i18n]: Provinces");
            Content[] provincesRowContent = new Content[]{
               UiFactory.createLeftMiddleBox(new TextWidget2(provincesTitle)),
               UiFactory.createRightMiddleBox(UiFactory.createPaddingBox(provincesBtn, 120, 0))
            };
            content.addChild(new ColumnLayout("-.", provincesRowContent, (byte)1), false);
            content.addChild(UiFactory.createEmptySpacer(), true);
            app.show(dialog);
            return;
         }
         case 1: {
            // Player editing: the owner's factions list is cleared before the dialog is built.
            this.owner.factionsList.clearItems();
            CompositeWidget app = UiFactory.app;
            MapEditor mapView = this.owner.getMapView();
            String title = Localizer.logger.translate("EditPlayer[i18n]: Edit Player");
            BundleDialog dialog = new BundleDialog(title);
            BoxLayoutPanel content = UiFactory.createVerticalBoxSpaced(16);
            // Content sits in a scrolling 480 by 320 box; the ruler loop below adds one row per
            // ruler, so the row count depends on the world.
            dialog.setContent(UiFactory.createFilledBox(new ScrollBar(content), 480, 320));
            // gameWorld is read once and also passed to ApplyPlayerAction; playerState only
            // supplies the starting values of the fields.
            GameWorld gameWorld = mapView.getCurrentView();
            PlayerState playerState = mapView.getCurrentChoice();
            StringBuilder relationsBuilder = new StringBuilder();
            String relationsKey = LabelFormatter.formatMessage(Localizer.logger, "Relations[i18n]: Relations", relationsBuilder, "...");
            Button relationsBtn = new Button(relationsKey);
            relationsBtn.action = new DialogOpener(mapView, (byte)0);
            String diplomacyKey = Localizer.logger.translate("Diplomacy[i18n]: Diplomacy");
            Content[] diplomacyRowContent = new Content[]{
               UiFactory.createPaddingBox(UiFactory.createLeftMiddleBox(new TextWidget2(diplomacyKey)), 180, 0), relationsBtn
            };
            content.addChild(new ColumnLayout(".-", diplomacyRowContent, (byte)1), false);
            Orientation horizontal = Orientation.HORIZONTAL;
            content.addChild(new OrientedPanel(horizontal), false);
            TextBuffer actionPointsInspect = new TextBuffer();
            // The action points field starts as playerState.pendingGold in text form, under the
            // caption marked x10.
            actionPointsInspect.setText(String.valueOf(playerState.pendingGold));
            String apKey = Localizer.logger.translate("ActionPoints10x[i18n]: Action Points (x10)");
            Content[] apRowContent = new Content[]{
               UiFactory.createPaddingBox(UiFactory.createLeftMiddleBox(new TextWidget2(apKey)), 180, 0), actionPointsInspect
            };
            content.addChild(new ColumnLayout(".-", apRowContent, (byte)1), false);
            // The gold row is captioned with the first key's string form and starts with
            // playerState.gold.
            StateKey firstRuler = gameWorld.getFirstKey();
            TextBuffer goldInspect = new TextBuffer();
            goldInspect.setText(String.valueOf(playerState.gold));
            String firstRulerText = firstRuler.toString();
            Content[] goldRowContent = new Content[]{
               UiFactory.createPaddingBox(UiFactory.createLeftMiddleBox(new TextWidget2(firstRulerText)), 180, 0), goldInspect
            };
            content.addChild(new ColumnLayout(".-", goldRowContent, (byte)1), false);
            int rulerCount = gameWorld.getRulerCount();
            // Holds one field per ruler in ruler index order, so entry k belongs to getRuler(k);
            // ApplyPlayerAction receives the list in that order.
            GrowableList otherGoldInspects = new GrowableList(rulerCount, 0);

            for (int ruler = 0; ruler < gameWorld.getRulerCount(); ruler++) {
               StateKey relation = gameWorld.getRuler(ruler);
               TextInput relationInspect = new TextBuffer();
               otherGoldInspects.add(relationInspect);
               // Each field starts with the player's gold value for that ruler.
               relationInspect.setText(String.valueOf(playerState.getGold(relation)));
               String rulerText = relation.toString();
               Content[] rulerRowContent = new Content[]{
                  UiFactory.createPaddingBox(UiFactory.createLeftMiddleBox(new TextWidget2(rulerText)), 180, 0), relationInspect
               };
               content.addChild(new ColumnLayout(".-", rulerRowContent, (byte)1), false);
            }

            PressableButton playableCheck = new PressableButton();
            // The checkbox starts from playerState.isSelected.
            playableCheck.toggled = playerState.isSelected;
            String playableKey = Localizer.logger.translate("Playable[i18n]: Playable");
            Content[] playableRowContent = new Content[]{
               UiFactory.createPaddingBox(UiFactory.createLeftMiddleBox(new TextWidget2(playableKey)), 180, 0),
               UiFactory.createLeftMiddleBox(playableCheck)
            };
            content.addChild(new ColumnLayout(".-", playableRowContent, (byte)1), false);
            SelectBox teamsSelect;
            // The team row exists only when the world has at least one pact; otherwise teamsSelect
            // stays null, and that null is what ApplyPlayerAction receives.
            if (gameWorld.getPactCount() > 0) {
               // One extra slot for the N/A entry at index 0, so pact i sits at index i + 1; with
               // 3 pacts the box holds 4 items.
               int pactCount = gameWorld.getPactCount() + 1;
               teamsSelect = new SelectBox(pactCount);
               teamsSelect.addItemWithActions(Localizer.logger.translate("NA[i18n]: N/A"), null, null);
               int selectedIndex = 0;

               for (int i = 0; i < gameWorld.getPactCount(); i++) {
                  ListEntry pact = gameWorld.getPact(i);
                  MapModel melodies = mapView.map.mapInfo;
                  DualStage leagueInfo = melodies.getLeagueInfo(pact.leagueKey);
                  String pactString = pact.toString();
                  // Each pact item uses its league's first stage, centred and bounded to 16 by 16,
                  // for both item visuals.
                  CellLayout flagContent = GameUtils.centerWrap(leagueInfo.firstStage);
                  SizeBoundsWrapper leagueSized = new SizeBoundsWrapper(16, 16, flagContent);
                  teamsSelect.addItemWithActions(pactString, leagueSized, leagueSized);
                  // A pact equal to the current choice's observerSlot moves the selection to its
                  // shifted index: with pacts A, B, C and B matching, index 2 is chosen. With no
                  // match, N/A at index 0 stays; with several, the last wins.
                  if (pact.equals(mapView.getCurrentChoice().observerSlot)) {
                     selectedIndex = i + 1;
                  }
               }

               teamsSelect.setSelectedIndex(selectedIndex);
               String teamsKey = Localizer.logger.translate("Team[i18n]: Team");
               Content[] teamsRowContent = new Content[]{
                  UiFactory.createPaddingBox(UiFactory.createLeftMiddleBox(new TextWidget2(teamsKey)), 180, 0),
                  UiFactory.createLeftMiddleBox(UiFactory.createPaddingBox(teamsSelect, 200, 0))
               };
               content.addChild(new ColumnLayout(".-", teamsRowContent, (byte)1), false);
            } else {
               teamsSelect = null;
            }

            content.addChild(UiFactory.createEmptySpacer(), true);
            String applyKey = Localizer.logger.translate("Apply[i18n]: Apply");
            Button applyBtn = new Button(applyKey);
            // Apply is shown in the highlighted enabled state.
            applyBtn.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
            // ApplyPlayerAction gets the dialog plus every input widget built above, so a new
            // field must also be passed here.
            applyBtn.action = new ApplyPlayerAction(
               dialog, actionPointsInspect, goldInspect, otherGoldInspects, playableCheck, mapView, gameWorld, teamsSelect
            );
            content.addChild(UiFactory.createCenterMiddleBox(UiFactory.createPaddingBox(applyBtn, 120, 0)), false);
            app.show(dialog);
            return;
         }
         case 2: {
            CompositeWidget app = UiFactory.app;
            // The listener built with code 27 is only handed on to AddFactionAction.
            CallbackHandler2 editorListener = new CallbackHandler2(this, (byte)27);
            MapEditor mapView = this.owner.getMapView();
            String title = Localizer.logger.translate("AddFaction[i18n]: Add Faction");
            OptionPanel dialog = new BundleDialog(title);
            BoxLayoutPanel content = UiFactory.createVerticalBoxSpaced(16);
            dialog.setContent(UiFactory.createPaddingBox(content, 480, 280));
            // Dropdown and list are both sized to the front count plus one.
            int nationCount = mapView.getCurrentView().getFrontCount() + 1;
            SelectBox nationDropdown = new SelectBox(nationCount);
            int listCapacity = mapView.getCurrentView().getFrontCount() + 1;
            GrowableList nationList = new GrowableList(listCapacity, 0);
            int i = 0;

            while (i < mapView.getCurrentView().getFrontCount()) {
               KeyedSortedCollection templates = mapView.getCurrentView().roads;
               // i is incremented before the lookup, so with a front count of 3 the templates read
               // are at positions 1, 2 and 3 of roads.
               i++;
               TranslationEntry template = (TranslationEntry)templates.valueAt(i);

               boolean usedAlready = false;
               GameWorld gameWorld = mapView.getCurrentView();

               // Linear scan of every player; a template already held by any player is left out of
               // the dropdown.
               for (int j = 0; j < gameWorld.nations.order.size; j++) {
                  KeyedSortedCollection players = gameWorld.nations;
                  PlayerState playerState = (PlayerState)players.getAt(j);
                  if (template.equals(playerState.template)) {
                     usedAlready = true;
                     break;
                  }
               }

               if (!usedAlready) {
                  String nationName = template.toString();
                  MapModel melodies = mapView.map.mapInfo;
                  CellLayout flagContent = GameUtils.centerWrap(melodies.getNationInfo(template).key);
                  SizeBoundsWrapper flag = new SizeBoundsWrapper(20, 20, flagContent);
                  // Dropdown item and nationList entry are added together, so dropdown index k and
                  // nationList index k name the same template.
                  nationDropdown.addItemWithActions(nationName, flag, flag);
                  nationList.add(template);
               }
            }

            // The first offered nation starts selected.
            nationDropdown.setSelectedIndex(0);
            String nationText = Localizer.logger.translate("Nation[i18n]: Nation");
            Content[] nationRowContent = new Content[]{
               UiFactory.createPaddingBox(UiFactory.createLeftMiddleBox(new TextWidget2(nationText)), 180, 0), nationDropdown
            };
            content.addChild(new ColumnLayout(".-", nationRowContent, (byte)1), false);
            content.addChild(UiFactory.createEmptySpacer(), true);
            String addKey = Localizer.logger.translate("Add[i18n]: Add");
            Button addBtn = new Button(addKey);
            addBtn.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
            // AddFactionAction receives both the dropdown and nationList and can rely on their
            // matching indexes.
            addBtn.action = new AddFactionAction(dialog, nationDropdown, nationList, mapView, editorListener, (byte)0);
            content.addChild(UiFactory.createCenterMiddleBox(UiFactory.createPaddingBox(addBtn, 120, 0)), false);
            app.show(dialog);
            return;
         }
         default:
            // Any mode other than 0, 1 or 2 lands here: an inquiry with Remove and Cancel buttons,
            // whose answer goes to a CallbackHandler2 built with code 28.
            GdxUtils.showDialog(
               MessageType.INQUIRY,
               Localizer.logger.translate("RemoveFaction[i18n]: Remove Faction"),
               Localizer.logger.translate("RemoveFactionConfirmETC[i18n]: Do you really want to remove the selected faction from the scenario?"),
               new CallbackHandler2(this, (byte)28),
               new CharSequence[]{Localizer.logger.translate("Remove[i18n]: Remove"), Localizer.logger.translate("Cancel[i18n]: Cancel")}
            );
            return;
      }
   }
}
