/*
 * A lobby bar that lists the nations that are alive and have a trade block, with a join/disjoin
 * button, optional start and view buttons and a game-options button. createView builds the widgets
 * and fills the list once. refresh3 is called repeatedly and, on every fourth call, syncs the
 * header, the row checks, the selection and the button states with the session. getItemCount and
 * getItemAt filter the world's nations the same way, so indexes from one are valid in the other.
 * All session data is read through super.getSession() cast to ViewHost.
 */
package unnamed;

public final class GameLobbyPanel extends BaseScreen2 {
   public String disjoinText;
   public final BoxLayoutPanel panel;
   public String joinText;
   public int tickCount = 0;
   public Button joinButton;
   public TextWidget2 headerLabel;
   public SizeLimitedWrapper startButton;
   public SizeLimitedWrapper viewButton;
   public MapTexture selectedKey;
   public ItemListView itemList;
   public final PanelProvider provider;
   public AlignedLayout contentPanel;
   public ComponentHandle rootPanel;

   public GameLobbyPanel(PanelProvider var1) {
      this.provider = var1;
      this.panel = AppHelpers.createHorizontalBoxSpaced(16);
   }

   /**
    * Counts nations that both have a trade block in this world and are alive; dead or block-less
    * nations are not listed.
    */
   public final int getItemCount() {
      GameWorld var1 = (GameWorld)((ViewHost)super.getSession()).getWorld();
      int var2 = 0;

      for(int var3 = 0; var3 < var1.getNationCount(); ++var3) {
         PlayerState var4 = var1.getNation(var3);
         if (var4.hasTradeBlock(var1) && var4.alive) {
            ++var2;
         }
      }

      return var2;
   }

   /**
    * Maps a list index to the matching nation by skipping the ones that do not qualify. With
    * nations [dead, qualifying, qualifying], index 1 gives the third. var5 keeps the original
    * index for the error, because var1 is counted down.
    */
   public final PlayerState getItemAt(int var1) {
      GameWorld var2 = (GameWorld)((ViewHost)super.getSession()).getWorld();
      int var5 = var1;

      for(int var3 = 0; var3 < var2.getNationCount(); ++var3) {
         PlayerState var4 = var2.getNation(var3);
         if (var4.hasTradeBlock(var2) && var4.alive) {
            if (var1 == 0) {
               return var4;
            }

            --var1;
         }
      }

      Errors.throwMessage(Formatter.format(var5, "Illegal index encountered: "));
      return null;
   }

   public final MapTexture getItemKey(Object var1) {
      PlayerState var4 = (PlayerState)var1;
      GameWorld var2 = (GameWorld)((ViewHost)super.getSession()).getWorld();
      PlayerState var3;
      // The key comes from looking the nation up again by its entityRef in the current world; it
      // is null when no nation has that id.
      return (var3 = var2.findNationById(var4.entityRef)) != null ? var3.civKey : null;
   }

   public final Region getItemStyle(PlayerState var1) {
      return ((ViewHost)super.getSession()).getModel().lookup(var1.template).region;
   }

   public final void refresh3() {
      // Only refresh on every fourth tick.
      if (++this.tickCount % 4 == 0) {
         // var1 ends as the local player's key, or null when there is no local player.
         MapTexture var1 = null;
         // The reader is the player at this device (the account that joins), also before it joined.
         if (((ViewHost)super.getSession()).getLocalPlayer() != null) {
            var1 = ((ViewHost)super.getSession()).getLocalPlayer().key;
         }

         // When the local key changes, the header shows that node's name followed by ": ", or is
         // blank. The selection is dropped, and the list is enabled only while there is a key.
         if (this.selectedKey != var1) {
            this.selectedKey = var1;
            if (this.selectedKey != null) {
               this.headerLabel.setText(((ViewHost)super.getSession()).lookupNode(this.selectedKey).getName() + ": ");
            } else {
               this.headerLabel.setText(null);
            }

            this.itemList.selectItem(null);
            this.itemList.setEnabledState(this.selectedKey != null ? Enabled.ENABLED : Enabled.DISABLED);
         }

         int var3 = this.getItemCount();
         int var2 = 0;

         PlayerState var4;
         while(true) {
            if (var2 >= var3) {
               // Joined: the button offers disjoin, the session's selected nation is selected and
               // checked in the list, and the list is disabled so the choice cannot change.
               if (this.isSelectedInList()) {
                  NodeKey selectedNode = ((ViewHost)super.getSession()).getSelectedNode();
                  this.joinButton.setText(this.disjoinText);
                  this.joinButton.setEnabledState(Enabled.ENABLED);

                  for(var2 = 0; var2 < var3; ++var2) {
                     var4 = this.getItemAt(var2);
                     if (var4.equals(selectedNode)) {
                        this.itemList.selectItem(var4);
                        this.itemList.setChecked(var4, true);
                        break;
                     }
                  }

                  this.itemList.setEnabledState(Enabled.DISABLED);
               } else {
                  // When the button last showed something other than the join text, such as after
                  // disjoining, the old selection is cleared.
                  if (this.joinButton.text != this.joinText) {
                     this.itemList.selectItem(null);
                  }

                  this.joinButton.setText(this.joinText);
                  // In a read-only world the list is not shown (see createView), and join stays
                  // enabled.
                  if (this.isReadOnly()) {
                     this.joinButton.setEnabledState(Enabled.ENABLED);
                  } else {
                     // The list is brought in line with the session's selected node only when the
                     // two differ, and is cleared when the session has none.
                     if (!GameUtils.objectsEqual(((ViewHost)super.getSession()).getSelectedNode(), this.itemList.selectedItem())) {
                        if (((ViewHost)super.getSession()).getSelectedNode() != null) {
                           NodeKey selectedNode = ((ViewHost)super.getSession()).getSelectedNode();

                           for(var2 = 0; var2 < var3; ++var2) {
                              var4 = this.getItemAt(var2);
                              if (var4.equals(selectedNode)) {
                                 this.itemList.selectItem(var4);
                                 break;
                              }
                           }
                        } else {
                           this.itemList.selectItem(null);
                        }
                     }

                     Object selected = this.itemList.selectedItem();
                     if (selected != null) {
                        var1 = this.getItemKey(selected);
                        // Join is enabled only when a row is selected whose key is null or known
                        // to AiDifficulty, the same test that checks rows.
                        this.joinButton.setEnabledState(var1 != null && !AiDifficulty.isKnownKey(var1) ? Enabled.DISABLED : Enabled.ENABLED);
                     } else {
                        this.joinButton.setEnabledState(Enabled.DISABLED);
                     }

                     this.itemList.setEnabledState(this.selectedKey != null ? Enabled.ENABLED : Enabled.DISABLED);
                  }
               }

               if (this.startButton != null) {
                  // The start button is shown while the session options report isShown and is
                  // otherwise gone from the layout.
                  this.startButton.setVisibility(((ViewHost)super.getSession()).getOptions().isShown() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
               }

               if (this.viewButton != null) {
                  // The view button shows only when nothing is selected and the request has a free
                  // slot, has flagH set or has an owner with pending state, and its slots are not
                  // full.
                  if (((ViewHost)super.getSession()).getSelectedNode() == null && (((ViewHost)super.getSession()).getActiveRequest().data.slots.hasFreeSlot() || ((ViewHost)super.getSession()).getActiveRequest().parent.state.config.flagH || ((ViewHost)super.getSession()).getActiveRequest().parent.owner.hasPendingState())) {
                     if (((ViewHost)super.getSession()).getActiveRequest().data.slots.isFull()) {
                        this.viewButton.setVisibility(Visibility.INVISIBLE_GONE);
                     } else {
                        this.viewButton.setVisibility(Visibility.VISIBLE);
                     }
                  } else {
                     this.viewButton.setVisibility(Visibility.INVISIBLE_GONE);
                  }
               }

               return;
            }

            // Runs before the branches above: every listed row is checked when its key is null or
            // known to AiDifficulty.
            var4 = this.getItemAt(var2);
            var1 = this.getItemKey(var4);
            this.itemList.setChecked(var4, var1 == null || AiDifficulty.isKnownKey(var1));
            ++var2;
         }
      }
   }

   public final boolean isReadOnly() {
      return ((GameWorld)((ViewHost)super.getSession()).getWorld()).settings.readOnly;
   }

   /**
    * True when the local player's key equals the key of any listed nation, meaning the player has
    * already joined one.
    */
   public final boolean isSelectedInList() {
      ComparableValueBox var1 = null;
      if (((ViewHost)super.getSession()).getLocalPlayer() != null) {
         var1 = ((ViewHost)super.getSession()).getLocalPlayer().key;
      }

      if (var1 != null) {
         int var2 = this.getItemCount();

         for(int var3 = 0; var3 < var2; ++var3) {
            if (var1.equals(this.getItemKey(this.getItemAt(var3)))) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final Model2 getSession() {
      throw null;
   }

   @Override
   public final Content createView() {
      // The background is a styled panel drawn from pieces of the rayBuffer texture, and
      // layoutPanel is built around it.
      Texture var1 = ((SessionResources)this.game.view).rayBuffer;
      StyledPanel styledPanel = new StyledPanel(
         Insets2.of(14, 16, 18, 24),
         BoxSize.of(180, 0),
         GameUtils.createSpriteList(
            new MarginWrapper(
               new NinePatchPainter(var1, 0, 33, 113, 143, 0, 46, 48, 85, false, true), 0, 67, 0, 0
            ),
            new CellLayout(new ImageDrawable(143, 0, 80, 85, var1), Alignment2.RIGHT, VerticalAlign.MIDDLE)
         )
      );
      ResourceHolder holder = new ResourceHolder(styledPanel);
      LayoutPanel layoutPanel = new LayoutUpdater(this, holder, (byte) 0);
      // In competitive mode a "Competition" label replaces the list and the join button.
      boolean var4 = ((ViewHost)super.getSession()).getActiveRequest() != null && ((ViewHost)super.getSession()).getActiveRequest().parent.state.config.getMode().isCompetitive();
      ExpandTransition var5 = ThemeFactory.linearTransition;
      CachedTextLayout var6 = CachedTextLayout.wrap(AppContext.shared.createMeasurer(), TextStyle.defaults().setBold(false));
      Object var7 = SelectionPanel.DEFAULT_ICON;
      FitMode fitMode = FitMode.POPULAR;
      this.headerLabel = new TextWidget2(
         new SelectionPanel(
            new TextStyleLoader(
               Insets2.of(0, 0, 0, 0), var6, -3092272, fitMode, fitMode, false
            )
         )
      );
      this.itemList = new ItemListView(this);
      ((ListViewModel)this.itemList.model).content.update();
      this.itemList.listener = new ResultHandler2(this);
      // The list starts with every current qualifying nation, no selection and disabled; refresh3
      // enables it once a local key exists.
      int var8 = this.getItemCount();

      for(int var2 = 0; var2 < var8; ++var2) {
         this.itemList.addRow(this.getItemAt(var2));
      }

      this.itemList.selectItem(null);
      this.itemList.setEnabledState(Enabled.DISABLED);
      this.joinText = LogSettings.logger.translate("Join[i18n]: Join");
      this.disjoinText = LogSettings.logger.translate("Disjoin[i18n]: Disjoin");
      this.joinButton = new Button();
      // Each button gets a LobbyButtonAction with its own variant byte: 0 for join, 1 for start, 2
      // for view.
      this.joinButton.action = new LobbyButtonAction(this, (byte) 0);
      if (((ViewHost)super.getSession()).getActiveRequest() != null) {
         PurchaseRequester var9 = ((ViewHost)super.getSession()).getActiveRequest();
         ProgressTracker2 var3;
         // Start is offered only in the JoiningTurnRule mode, when the active owner's name equals
         // the state's color or the owner has pending state.
         if (((var3 = var9.parent.state).config.getMode() == JoiningTurnRule.TYPE) && (var9.isOwnerActive() && var9.getOwnerName().equals(var3.color) || var9.parent.owner.hasPendingState())) {
            String var10 = LogSettings.logger.translate("Start[i18n]: Start");
            Button var11 = new Button(var10);
            var11.action = new LobbyButtonAction(this, (byte) 1);
            this.startButton = AppHelpers.createFixedWidthBox(110, var11);
         }
      }

      // The view button exists whenever there is an active request; refresh3 decides whether it
      // shows.
      if (((ViewHost)super.getSession()).getActiveRequest() != null) {
         String var12 = LogSettings.logger.translate("View[i18n]: View");
         Button var13 = new Button(var12);
         var13.action = new LobbyButtonAction(this, (byte) 2);
         this.viewButton = AppHelpers.createFixedWidthBox(110, var13);
      }

      // The header label is added only when there is no active request, so refresh3's header
      // updates show only then.
      if (((ViewHost)super.getSession()).getActiveRequest() == null) {
         this.panel.addChild(AppHelpers.createHorizontalSpacer(7), false);
         this.panel.addChild(AppHelpers.createSizedBox(AppHelpers.createLeftMiddleBox(AppHelpers.createTextLayout(this.headerLabel)), 100, Integer.MAX_VALUE), false);
         this.panel.addChild(AppHelpers.createHorizontalSpacer(2), false);
      }

      if (!var4) {
         // Read-only worlds get no list, only the join button.
         if (!this.isReadOnly()) {
            this.panel.addChild(AppHelpers.createFixedWidthBox(210, this.itemList), false);
         }

         this.panel.addChild(AppHelpers.createFixedWidthBox(110, this.joinButton), false);
      } else {
         String var19 = LogSettings.logger.translate("Competition[i18n]: Competition");
         this.panel.addChild(AppHelpers.createCenterMiddleBox(AppHelpers.createPaddedBox(new TextWidget2(var19), 10, 10, 0, 0)), false);
      }

      if (this.startButton != null) {
         this.panel.addChild(this.startButton, false);
      }

      if (this.viewButton != null) {
         this.panel.addChild(this.viewButton, false);
      }

      ViewHost var14 = (ViewHost)super.getSession();
      NetworkComponentsProvider var15 = ClientState.session;
      GameDisplayOptionsPanel var16 = new GameDisplayOptionsPanel();
      PopupScreen var18 = new PopupScreen(var14, var15, var16);
      var18.callback = new ResultHandler2(this);
      this.panel.addChild(AppHelpers.createHorizontalSpacer(13), false);
      // The options button is drawn from the headerBuffer texture, opens a PopupScreen holding a
      // GameDisplayOptionsPanel, and carries a hover hint.
      Texture var20 = ((SessionResources)this.game.view).headerBuffer;
      BoardPanel var21 = new BoardPanel(var20);
      var21.action = new ShowTaskAction(var18, (byte) 0);
      String var22 = LogSettings.logger.translate("GameOptionsPanel[i18n]: Game options panel.");
      this.panel.addChild(
         AppHelpers.createRightTopBox(
            AppHelpers.createPaddedBox(new HoverTextNode(var21, var22), 0, 0, -8, -10)
         ),
         false
      );
      layoutPanel.setContent(AppHelpers.createFillXMiddleBox(this.panel));
      // An empty cell as wide as the room the screen leaves beside layoutPanel centres it in the row.
      Content[] var23 = new Content[]{new PlaceholderElement(new OffsetCalculator(layoutPanel, (byte) 1)), layoutPanel};
      this.contentPanel = AppHelpers.createLeftTopBox(new GameDisplayOptionsPanel("..", var23, (byte) 1));
      this.rootPanel = new ComponentHandle(EmptyLayout.INSTANCE, this.contentPanel);
      return this.rootPanel;
   }
}
