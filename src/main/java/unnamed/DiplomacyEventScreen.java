/*
 * Shows one game event at a time in a popup panel with a bold title, an animated message box and
 * up to three amount rows: happiness, a first fund and a second fund. showEvent is the entry
 * point. It hides every amount row, then branches on the runtime type of the event to set the
 * texts, re-show the rows it fills, move the map focus to a nation or province, play a sound and
 * pick an icon layout. nationName, troopsName and applyAlliance phrase and focus the parties
 * relative to the session's player. The icon layout is written into the single shared iconData
 * object and handed, with an expiry time, to the shared eventState overlay by showEventIcon. Both
 * createView and onInit must have run before showEvent, because they create the labels, iconData,
 * eventState and the three row panels it uses.
 */
package unnamed;

import com.badlogic.gdx.Gdx;

public final class DiplomacyEventScreen extends BaseScreen2 {

   /**
    * Happiness change for the current event. It sits in eventTable after a translated "Happiness:"
    * label and gets a value only when showEvent has a nonzero change for the session's player.
    */
   public TimedValueRange happinessBar;
   /**
    * First amount row. Its fund type is set per event: cash for captures, eliminations and
    * non-negative counter events, the resource from findFirstFront for non-negative harvest
    * events, and the request's startPoint for agreed diplomacy responses. In the counter and
    * harvest events it carries the non-negative side.
    */
   public AmountPanel treasuryBar;
   /**
    * Box holding treasuryBar and a 15-wide spacer. showEvent hides it at the start of every call
    * and makes it visible again only in branches that fill treasuryBar.
    */
   public BoxLayoutPanel treasuryTable;
   /**
    * Second amount row, used for cash as well as other funds. A negative counter increment goes
    * here with the cash resource, keeping its minus sign. For agreed diplomacy responses this row
    * takes the request's endPoint amount, with the sign opposite to the first row.
    */
   public AmountPanel provisionsBar;
   /**
    * Box holding only provisionsBar, with no spacer. It is hidden and re-shown under the same rule
    * as treasuryTable.
    */
   public BoxLayoutPanel provisionsTable;
   /**
    * Host whose session's pendingEvents receives every map-focus request made by selectNation and
    * selectProvince. Resources and overlays come from the inherited game field instead.
    */
   public final GameHost game2;
   /**
    * Row box with the translated Happiness label, happinessBar and a 15-wide spacer. It is the row
    * made visible whenever an event yields a nonzero happiness change.
    */
   public BoxLayoutPanel eventTable;
   public TextWidget2 titleLabel;
   public TextWidget2 messageLabel;
   /**
    * Transition wrapper around messageLabel. addMessage calls expand on it after setting each new
    * text, so setting the label's text alone does not run the transition.
    */
   public PanelTransition messageBox;
   /**
    * One SettingsData reused for every icon. buildIconFull overwrites its fields in place and
    * returns this same object, so an icon returned earlier changes when the next one is built.
    */
   public SettingsData iconData;
   /**
    * Overlay state shared with the game's overlays. showEventIcon stores the icon and an expiry
    * time in it, and onUpdate resets both.
    */
   public PendingRefresh eventState;
   /**
    * Container for absolute placement. createView places the title and message box in it and makes
    * it the view body, and onInit adds the row of amount boxes.
    */
   public final ChildContainer root = new ChildContainer(16);

   public DiplomacyEventScreen(GameHost host) {
      this.game2 = host;
   }

   /**
    * Tests the province's name field but returns the province's toString(). A province whose name
    * is null therefore gets the translated "a province" text instead. Used for settlement revolts
    * and local happiness messages.
    */
   public static String provinceName(Effect effect) {
      if(effect.owner.getProvince().name != null) {
         return effect.owner.getProvince().toString();
      }
      return Localizer.INSTANCE.translate("aprovince[i18n]: a province");
   }

   @Override
   public final void onUpdate() {
      super.onUpdate();
      // After the base update, the shared state is reset to no icon with an expiry of
      // Long.MAX_VALUE. showEventIcon uses that same value for an icon that does not auto-hide.
      PendingRefresh state = this.eventState;
      state.icon = null;
      state.expiresAt = 9223372036854775807L;
   }

   @Override
   public final Content createView() {
      // The outline texture is read as a RefCountedBitmap for its pixel width and height.
      // SplitLayout receives those along with fixed offsets, and its result becomes the layout of
      // the 448 by 170 styled panel.
      Texture buffer = ((SessionResources)this.game.resources).outlineBuffer;
      Insets2 panelInsets = Insets2.of(0, 0, 12, 0);
      Dimension panelSize = Dimension.of(448, 170);
      int width = ((RefCountedBitmap)buffer).width;
      int height = ((RefCountedBitmap)buffer).height;
      SplitLayout layout = new SplitLayout(buffer, 0, 145, 205, width, 0, height, true, (byte)0);
      // EventScreenView receives this screen and the styled panel. Its body is set to root near
      // the end of this method, after the labels have been placed.
      EventScreenView view = new EventScreenView(this, new ResourceHolder(new StyledPanel(panelInsets, panelSize, layout)));
      Insets2 titleInsets = Insets2.of(0, 0, 0, 0);
      // The title uses the theme's default font passed through scaledToWidth with 13.0, in bold.
      // The message text below uses the default font unscaled and not bold, in a different colour.
      ScaledFont titleFont = ScaledFont.scaledToWidth(AppContext.theme.getDefaultFont(), 13.0F);
      TextStyle titleOptions = TextStyle.create();
      titleOptions.setBold(true);
      CachedTextLayout titleStyle = CachedTextLayout.wrap(titleFont, titleOptions);
      FitMode centred = FitMode.CENTRED;
      FitMode popular = FitMode.POPULAR;
      this.titleLabel = new TextWidget2(new SelectionPanel(new TextStyleLoader(titleInsets, titleStyle, -16777216, centred, popular, false)));
      ChildContainer root = this.root;
      // The title spans y from -2 to 18 (20 high), and the message box starts below it at y 23, so
      // the two rectangles do not overlap.
      root.placeWithBounds(this.titleLabel, 129, -2, 266, 20);
      TextMeasurer messageFont = AppContext.theme.getDefaultFont();
      TextStyle messageOptions = TextStyle.create();
      messageOptions.setBold(false);
      CachedTextLayout messageStyle = CachedTextLayout.wrap(messageFont, messageOptions);
      Insets2 messageInsets = Insets2.of(0, 0, 0, 0);
      this.messageLabel = new TextWidget2(new SelectionPanel(new TextStyleLoader(messageInsets, messageStyle, -3092272, popular, popular, false)));
      // The message box transition is built from this flicker spec, which ScaledDuration.of wraps
      // with the argument 3. messageLabel is set as the transition's content.
      FlickerEffect spec = new FlickerEffect();
      spec.duration = 500L;
      spec.interpolator = Easing.LINEAR;
      spec.color = -1593835521;
      (this.messageBox = new PanelTransition(ScaledDuration.of(spec, 3))).setContent(this.messageLabel);
      root.placeWithBounds(this.messageBox, 132, 23, 285, 70);
      // iconData and eventState are created here, not in the constructor. buildIconFull,
      // showEventIcon and onUpdate therefore depend on createView having run first.
      this.iconData = new SettingsData();
      this.eventState = new PendingRefresh(this);
      view.setBody(root);
      // The view is wrapped twice. An inner column pairs the backdrop with a bottom padding box of
      // -50, and an outer column pairs that column with an empty placeholder. The outer column is
      // the returned content.
      Element2[] inner = new Element2[]{new PlaceholderElement(new ViewBackdrop(view, (byte)0)), UiFactory.createBottomPaddingBox(-50, view)};
      ColumnLayout column = new ColumnLayout("..", inner, (byte)1);
      Element2[] outer = new Element2[]{column, new PlaceholderElement(new EmptyElement((byte)0))};
      return new ColumnLayout("..", outer, (byte)2);
   }

   @Override
   public final void onInit() {
      // The three amount boxes sit side by side in one horizontal row, placed in root at x 150, y
      // 85, 290 wide and 20 high. Each box is wrapped in a left-middle box and added in order:
      // happiness, first fund, second fund.
      BoxLayoutPanel row = UiFactory.createHorizontalBox();
      this.root.placeWithBounds(row, 150, 85, 290, 20);

      this.eventTable = UiFactory.createHorizontalBox();
      row.addChild(UiFactory.createLeftMiddleBox(this.eventTable), false);
      this.eventTable.addChild(new TextLabel6((CharSequence)StringHelper.translateWithSuffix(Localizer.INSTANCE, "Happiness[i18n]: Happiness", new StringBuilder(), ": ")), false);
      this.happinessBar = new TimedValueRange((byte)0);
      this.eventTable.addChild(this.happinessBar, false);
      this.eventTable.addChild(UiFactory.createHorizontalSpacer(15), false);
      this.treasuryTable = UiFactory.createHorizontalBox();
      row.addChild(UiFactory.createLeftMiddleBox(this.treasuryTable), false);
      // Both amount panels start with a null state key and 0. showEvent sets their fund type and
      // amount in the same step that makes their row visible.
      this.treasuryBar = new AmountPanel((ViewHost)this.getSession(), (StateKey)null, 0);
      this.treasuryTable.addChild(this.treasuryBar, false);
      this.treasuryTable.addChild(UiFactory.createHorizontalSpacer(15), false);
      this.provisionsTable = UiFactory.createHorizontalBox();
      row.addChild(UiFactory.createLeftMiddleBox(this.provisionsTable), false);
      this.provisionsBar = new AmountPanel((ViewHost)this.getSession(), (StateKey)null, 0);
      this.provisionsTable.addChild(this.provisionsBar, false);
   }

   /**
    * Picks which of two nations to focus on the map for the viewer. If the viewer is one of the
    * pair, the other party is focused. Otherwise the viewer's stances decide. At war with first
    * focuses second; failing that, at war with second focuses first; then an alliance, protector
    * or protectorate stance toward first focuses second. A null viewer counts as neutral to both
    * and so focuses first. Example: a viewer allied with first and at war with neither gets second
    * focused.
    */
   public final void applyAlliance(PlayerState viewer, PlayerState first, PlayerState second) {
      DiplomaticStance firstStance;
      DiplomaticStance secondStance;
      if(viewer != null) {
         if(viewer.equals(second)) {
            this.selectNation(first);
            return;
         }

         if(viewer.equals(first)) {
            this.selectNation(second);
            return;
         }

         firstStance = viewer.diplomacy.getStance(first);
         secondStance = viewer.diplomacy.getStance(second);
      } else {
         firstStance = DiplomaticStance.NEUTRAL;
         secondStance = firstStance;
      }

      if(firstStance == DiplomaticStance.AT_WAR) {
         this.selectNation(second);
      } else if(secondStance == DiplomaticStance.AT_WAR) {
         this.selectNation(first);
      } else if(firstStance != DiplomaticStance.ALLIANCE && firstStance != DiplomaticStance.PROTECTOR && firstStance != DiplomaticStance.PROTECTORATE) {
         if(secondStance != DiplomaticStance.ALLIANCE && secondStance != DiplomaticStance.PROTECTOR && secondStance != DiplomaticStance.PROTECTORATE) {
            this.selectNation(first);
         } else {
            this.selectNation(first);
         }
      } else {
         this.selectNation(second);
      }
   }

   /**
    * Both focus helpers pass false as the second argument to the session's pendingEvents. Every
    * map focus in this class goes through these two methods, including those made by
    * applyAlliance.
    */
   public final void selectNation(PlayerState nation) {
      this.game2.session.pendingEvents.focusNation(nation, false);
   }

   public final void selectProvince(Province province) {
      this.game2.session.pendingEvents.focusProvince(province, false);
   }

   /**
    * Builds a nation's display name as seen by the session's player. In English only, the player's
    * own nation becomes the translated "you". Other nations get their translated template label,
    * wrapped as allied, enemy or federate by the player's stance toward them. There is no wrapper
    * for other stances or when there is no player, since that case is treated as neutral.
    * Capitalizing, when asked, is applied last, after any AI suffix.
    */
   public final String nationName(PlayerState nation, boolean capitalize) {
      String name;
      if(nation == null) {
         // A null nation is named by entry 0 of the world's roads table. troopsName uses the same
         // entry, through its title field, for ownerless units.
         String label = ((TranslationEntry)((GameWorld)((ViewHost)this.getSession()).getGame()).roads.getEntry(0)).label;
         name = Localizer.INSTANCE.translate(label);
      } else if(AppLocale.getCurrent().language == LanguageCode.EN && ((ViewHost)this.getSession()).getPlayer() != null && ((ViewHost)this.getSession()).getPlayer().equals(nation)) {
         name = Localizer.INSTANCE.translate("you[i18n]: you");
      } else {
         String label = nation.template.label;
         name = Localizer.INSTANCE.translate(label);
         DiplomaticStance stance;
         if(((ViewHost)this.getSession()).getPlayer() != null) {
            stance = ((ViewHost)this.getSession()).getPlayer().diplomacy.getStance(nation);
         } else {
            stance = DiplomaticStance.NEUTRAL;
         }

         if(stance == DiplomaticStance.ALLIANCE) {
            name = Dialogs.formatText("alliedPeopleX[i18n]: allied {0}", name);
         } else if(stance == DiplomaticStance.AT_WAR) {
            name = Dialogs.formatText("enemyPeopleX[i18n]: enemy {0}", name);
         } else if(stance == DiplomaticStance.PROTECTOR || stance == DiplomaticStance.PROTECTORATE) {
            name = Dialogs.formatText("federatePeopleX[i18n]: federate {0}", name);
         }
      }

      // Any non-null nation, including the player's own "you", gets " (name)" appended when three
      // things hold: its civKey is set, AiDifficulty does not recognize that key, and session info
      // exists. The name comes from the session's AI profile for that key, so "enemy X" becomes
      // "enemy X (P)" for a profile named P.
      if(nation != null) {
         MapTexture key = nation.civKey;
         if(key != null && !AiDifficulty.isKnownKey(key) && ((ViewHost)this.getSession()).getSessionInfo() != null) {
            name = StringHelper.startBuilder(name, " (").append(((ViewHost)this.getSession()).getAiProfile(nation.civKey).getName()).append(")").toString();
         }
      }

      if(capitalize) {
         return TextUtil.capitalize(name);
      }

      return name;
   }

   /**
    * Names a unit by its owner's translated title followed by the unit config's text. The owner is
    * read from focusState only when the unit is focusable; non-focusable units count as ownerless.
    * Units owned by the session's player get the "your {0}" wording instead. Unlike nationName,
    * there is no stance wrapper and no AI suffix.
    */
   public final String troopsName(Effect unit, boolean capitalize) {
      PlayerState owner;
      if(unit.focusable) {
         owner = unit.focusState.getOwner();
      } else {
         owner = null;
      }

      String troops = unit.config.toString();
      String text;
      if(owner == null) {
         Object[] args = new Object[2];
         String title = ((TranslationEntry)((GameWorld)((ViewHost)this.getSession()).getGame()).roads.getEntry(0)).title;
         args[0] = Localizer.INSTANCE.translate(title);
         args[1] = troops;
         text = Dialogs.formatText("AdjectiveXTroopsY[i18n]: {0} {1}", args);
      } else if(((ViewHost)this.getSession()).getPlayer() != null && ((ViewHost)this.getSession()).getPlayer().equals(owner)) {
         text = Dialogs.formatText("yourTroopsY[i18n]: your {0}", troops);
      } else {
         Object[] args = new Object[2];
         String title = owner.template.title;
         args[0] = Localizer.INSTANCE.translate(title);
         args[1] = troops;
         text = Dialogs.formatText("AdjectiveXTroopsY[i18n]: {0} {1}", args);
      }

      return capitalize ? TextUtil.capitalize(text) : text;
   }

   public final void addMessage(String text) {
      this.messageLabel.setText(text);
      // expand runs after every text change. Each narrated event therefore triggers the message
      // box transition once, right after its title is set.
      this.messageBox.expand();
   }

   public final void setTitle(String text) {
      this.titleLabel.setText(text);
   }

   /**
    * Fills the panel for one event and then hands its icon to showEventIcon. All three amount rows
    * are hidden first, so a row left from the previous event does not stay visible. Each branch
    * re-shows only the rows it fills. A null event leaves the title and message unchanged, builds
    * no icon and shows no overlay. Branches without an icon still reach showEventIcon with null,
    * which clears the stored icon.
    */
   public final void showEvent(ProcessingStep event, boolean autoHide) {
      this.eventTable.setVisibility(Visibility.INVISIBLE_GONE);
      this.treasuryTable.setVisibility(Visibility.INVISIBLE_GONE);
      this.provisionsTable.setVisibility(Visibility.INVISIBLE_GONE);
      SettingsData icon = null;
      if(event != null) {
         // world is the game model used for every lookup below. player is the session's player and
         // may be null, which this method treats as a view with no own nation.
         GameWorld world = (GameWorld)this.getWorld().getGame();
         PlayerState player = this.getWorld().getPlayer();
         // A move order counts as an attack when it has a target. If the world has no primary unit
         // for it, the generic combat texts are used instead. Move orders build no icon and show
         // no amount rows.
         if(event instanceof MoveOrder) {
            MoveOrder order = (MoveOrder)event;
            Effect unit = order.getPrimaryUnit(world);
            boolean attack = order.target != null;

            if(unit != null) {
               if(attack) {
                  this.setTitle(Dialogs.translate("Attack[i18n]: Attack"));
                  this.addMessage(Dialogs.formatText("AttackByX[i18n]: Attack by {0}.", new Object[]{this.troopsName(unit, false)}));
               } else {
                  this.setTitle(Dialogs.translate("Movement[i18n]: Movement"));
                  this.addMessage(Dialogs.formatText("MovementByX[i18n]: Movement by {0}.", new Object[]{this.troopsName(unit, false)}));
               }
            } else {
               this.setTitle(Dialogs.translate("Combat[i18n]: Combat"));
               this.addMessage(Dialogs.translate("TroopCombat[i18n]: Troop combat."));
            }
         } else if(event instanceof Step401) {
            ((Step401)event).apply(world);
            Log3.warn("Needs implementation!");
            return;
         } else if(event instanceof WarDeclarationStep) {
            // Both nations are looked up by the step's attacker and defender ids. The happiness
            // row appears only for a nonzero change for the session's player. Focus goes through
            // applyAlliance with the aggressor as first, and icon type 1 is the type the fallback
            // switch names DIPLO_RELATION_WAR_DECLARED.
            WarDeclarationStep war = (WarDeclarationStep)event;
            PlayerState aggressor = world.getPlayer(war.attacker);
            PlayerState defender = world.getPlayer(war.defender);
            this.setTitle(Dialogs.translate("WarDeclared[i18n]: War Declared"));
            this.addMessage(Dialogs.formatText("XhavedeclaredwaronY[i18n]: {0} have declared war on {1}.", new Object[]{this.nationName(aggressor, true), this.nationName(defender, false)}));
            int happiness = war.getAmount(world, player);
            if(happiness != 0) {
               this.eventTable.setVisibility(Visibility.VISIBLE);
               this.happinessBar.setValue(happiness);
            }

            this.applyAlliance(player, aggressor, defender);
            App.getLog().playMusic(ModMusicAssets.musicDiploWarNew);
            icon = this.buildIcon(1, aggressor, defender);
         } else if(event instanceof CeaseFireEffect) {
            // This branch narrates cancelled diplomatic relations, with sideA as the nation that
            // cancelled and sideB as its partner, both looked up by id. It follows the same
            // pattern as war declarations but uses icon type 6, named DIPLO_RELATION_CANCEL in the
            // fallback switch.
            CeaseFireEffect cancel = (CeaseFireEffect)event;
            PlayerState canceller = world.findNationById(cancel.sideA);
            PlayerState partner = world.findNationById(cancel.sideB);
            this.setTitle(Dialogs.translate("RelationCancelled[i18n]: Relation Cancelled"));
            this.addMessage(Dialogs.formatText("XhavecancelledthediplomaticrelationswithY[i18n]: {0} have cancelled the diplomatic relations with {1}.", new Object[]{this.nationName(canceller, true), this.nationName(partner, false)}));
            int happiness = cancel.getValueFor(world, player);
            if(happiness != 0) {
               this.eventTable.setVisibility(Visibility.VISIBLE);
               this.happinessBar.setValue(happiness);
            }

            this.applyAlliance(player, canceller, partner);
            App.getLog().playMusic(ModMusicAssets.musicDiploCancel);
            icon = this.buildIcon(6, canceller, partner);
         } else if(event instanceof DiplomacyResponseAction) {
            DiplomacyResponseAction response = (DiplomacyResponseAction)event;
            // sender and receiver are the request's primary and secondary parties. enemy and
            // province come from the request's parameters, through owner and path. agreed is read
            // from the response's forced flag and ignored from its accepted flag. Together they
            // choose between the accepted, ignored and rejected wording.
            PlayerState sender = response.getRequest(world).primary;
            PlayerState receiver = response.getRequest(world).secondary;
            PlayerState enemy = response.getRequest(world).parameters.owner;
            Province province = response.getRequest(world).parameters.path;
            DiplomacyTopic topic = response.getRequest(world).kind;
            boolean agreed = response.forced;
            boolean ignored = response.accepted;
            int happiness = 0;
            // The receiver joins the sender against enemy. Icon type 1 or 2 carries sender,
            // receiver and enemy as the left, right and top anchors, and focus is decided between
            // receiver and enemy.
            if(topic == DiplomacyTopic.JOIN_WAR) {
               if(agreed) {
                  this.setTitle(Dialogs.translate("WarDeclared[i18n]: War Declared"));
                  this.addMessage(Dialogs.formatText("XhavejoinedYinthewaragainstZ[i18n]: {0} have joined {1} in the war against {2}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false), this.nationName(enemy, false)}));
                  App.getLog().playMusic(ModMusicAssets.musicDiploWarNew);
                  icon = this.buildIconFull(1, sender, receiver, enemy, (Cap)null);
               } else {
                  this.setTitle(Dialogs.translate("WarRejected[i18n]: War Rejected"));
                  if(ignored) {
                     this.addMessage(Dialogs.formatText("XhaveignoredYtojointhewaragainstZ[i18n]: {0} have ignored {1} in joining the war against {2}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false), this.nationName(enemy, false)}));
                  } else {
                     this.addMessage(Dialogs.formatText("XhaverejectedYtojointhewaragainstZ[i18n]: {0} have rejected {1} in joining the war against {2}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false), this.nationName(enemy, false)}));
                  }

                  App.getLog().playMusic(ModMusicAssets.musicDiploReject);
                  icon = this.buildIconFull(2, sender, receiver, enemy, (Cap)null);
               }

               this.applyAlliance(player, receiver, enemy);
            } else {
               // tradeIcon starts at the reject type 8 and relationIcon at 5. Each switches to its
               // accept type, 7 or 4, only when the request was agreed.
               int tradeIcon = 8;
               // PLACE_CALL and PLACE_SELL are province trades, handled in the else branch further
               // down. Every other topic apart from joining a war is narrated by its ordinal.
               if(topic != DiplomacyTopic.PLACE_CALL && topic != DiplomacyTopic.PLACE_SELL) {
                  int relationIcon = 5;
                  // With no session player, third-person wording is used. Only ordinals 0 to 9 are
                  // handled here, and ordinals 4 through 9 share the ceasefire texts.
                  if(player == null) {
                     switch(topic.ordinal()) {
                     case 0:
                        if(agreed) {
                           this.setTitle(Dialogs.translate("AllianceAccepted[i18n]: Alliance Accepted"));
                           this.addMessage(Dialogs.formatText("XhavealliedwithY[i18n]: {0} have allied with {1}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false)}));
                        } else {
                           this.setTitle(Dialogs.translate("AllianceRejected[i18n]: Alliance Rejected"));
                           if(ignored) {
                              this.addMessage(Dialogs.formatText("XhaveignoredtoallywithY[i18n]: {0} have ignored to ally with {1}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false)}));
                           } else {
                              this.addMessage(Dialogs.formatText("XhaverejectedtoallywithY[i18n]: {0} have rejected to ally with {1}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false)}));
                           }
                        }
                        break;
                     case 1:
                        if(agreed) {
                           this.setTitle(Dialogs.translate("PeaceAccepted[i18n]: Peace Accepted"));
                           this.addMessage(Dialogs.formatText("XhaveacceptedYpeacetreatyproposal[i18n]: {0} have accepted a peace treaty proposal from {1}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false)}));
                        } else {
                           this.setTitle(Dialogs.translate("PeaceRejected[i18n]: Peace Rejected"));
                           if(ignored) {
                              this.addMessage(Dialogs.formatText("XhaveignoredYpeacetreatyproposal[i18n]: {0} have ignored a peace treaty proposal from {1}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false)}));
                           } else {
                              this.addMessage(Dialogs.formatText("XhaverejectedYpeacetreatyproposal[i18n]: {0} have rejected a peace treaty proposal from {1}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false)}));
                           }
                        }
                        break;
                     case 2:
                        if(agreed) {
                           this.setTitle(Dialogs.translate("ProtectionAccepted[i18n]: Protection Accepted"));
                           this.addMessage(Dialogs.formatText("XhaveacceptedtobecomeYprotectorate[i18n]: {0} have accepted to become a protectorate of {1}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false)}));
                        } else {
                           this.setTitle(Dialogs.translate("ProtectionRejected[i18n]: Protection Rejected"));
                           if(ignored) {
                              this.addMessage(Dialogs.formatText("XhaveignoredtobecomeYprotectorate[i18n]: {0} have ignored to become a protectorate of {1}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false)}));
                           } else {
                              this.addMessage(Dialogs.formatText("XhaverejectedtobecomeYprotectorate[i18n]: {0} have rejected to become a protectorate of {1}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false)}));
                           }
                        }
                        break;
                     case 3:
                        if(agreed) {
                           this.setTitle(Dialogs.translate("LeadershipAccepted[i18n]: Leadership Accepted"));
                           this.addMessage(Dialogs.formatText("XhaveacceptedtobecomeYprotector[i18n]: {0} have accepted to become the protector {1}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false)}));
                        } else {
                           this.setTitle(Dialogs.translate("LeadershipRejected[i18n]: Leadership Rejected"));
                           if(ignored) {
                              this.addMessage(Dialogs.formatText("XhaveignoredtobecomeYprotector[i18n]: {0} have ignored to become the protector {1}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false)}));
                           } else {
                              this.addMessage(Dialogs.formatText("XhaverejectedtobecomeYprotector[i18n]: {0} have rejected to become the protector of {1}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false)}));
                           }
                        }
                        break;
                     case 4:
                     case 5:
                     case 6:
                     case 7:
                     case 8:
                     case 9:
                        if(agreed) {
                           this.setTitle(Dialogs.translate("CeaseFireAccepted[i18n]: Ceasefire Accepted"));
                           this.addMessage(Dialogs.formatText("XhaveacceptedYceasefireproposal[i18n]: {0} have accepted a ceasefire proposal from {1}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false)}));
                        } else {
                           this.setTitle(Dialogs.translate("CeaseFireRejected[i18n]: Ceasefire Rejected"));
                           if(ignored) {
                              this.addMessage(Dialogs.formatText("XhaveignoredYceasefireproposal[i18n]: {0} have ignored a ceasefire proposal from {1}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false)}));
                           } else {
                              this.addMessage(Dialogs.formatText("XhaverejectedYceasefireproposal[i18n]: {0} have rejected a ceasefire proposal from {1}.", new Object[]{this.nationName(receiver, true), this.nationName(sender, false)}));
                           }
                        }
                        break;
                     // Any other ordinal, including 10 to 13 handled in the sender view, goes to
                     // ThrowHelper with the topic. The return then skips the rest of showEvent,
                     // including the happiness row and showEventIcon.
                     default:
                        ThrowHelper.throwWithMessage(topic, "Topic not implemented: ");
                        return;
                     }

                     // Focus goes through applyAlliance with sender as first. Agreement switches
                     // to the accept sound and icon type 4, named DIPLO_RELATION_ACCEPT in the
                     // fallback switch; otherwise type 5 stays.
                     this.applyAlliance(player, sender, receiver);
                     if(agreed) {
                        App.getLog().playMusic(ModMusicAssets.musicDiploAccept);
                        relationIcon = 4;
                     } else {
                        App.getLog().playMusic(ModMusicAssets.musicDiploReject);
                     }

                     icon = this.buildIcon(relationIcon, sender, receiver);
                  } else if(player.equals(sender)) {
                     boolean relation;
                     switch(topic.ordinal()) {
                     case 0:
                        if(agreed) {
                           this.setTitle(Dialogs.translate("AllianceAccepted[i18n]: Alliance Accepted"));
                           this.addMessage(Dialogs.formatText("Xhavealliedwithyou[i18n]: {0} have allied with you.", new Object[]{this.nationName(receiver, true)}));
                        } else {
                           this.setTitle(Dialogs.translate("AllianceRejected[i18n]: Alliance Rejected"));
                           if(ignored) {
                              this.addMessage(Dialogs.formatText("Xhaveignoredtoallywithyou[i18n]: {0} have ignored to ally with you.", new Object[]{this.nationName(receiver, true)}));
                           } else {
                              this.addMessage(Dialogs.formatText("Xhaverejectedtoallywithyou[i18n]: {0} have rejected to ally with you.", new Object[]{this.nationName(receiver, true)}));
                           }
                        }

                        relation = true;
                        break;
                     case 1:
                        if(agreed) {
                           this.setTitle(Dialogs.translate("PeaceAccepted[i18n]: Peace Accepted"));
                           this.addMessage(Dialogs.formatText("Xhaveacceptedyourpeacetreatyproposal[i18n]: {0} have accepted your peace treaty proposal.", new Object[]{this.nationName(receiver, true)}));
                        } else {
                           this.setTitle(Dialogs.translate("PeaceRejected[i18n]: Peace Rejected"));
                           if(ignored) {
                              this.addMessage(Dialogs.formatText("Xhaveignoredyourpeacetreatyproposal[i18n]: {0} have ignored your peace treaty proposal.", new Object[]{this.nationName(receiver, true)}));
                           } else {
                              this.addMessage(Dialogs.formatText("Xhaverejectedyourpeacetreatyproposal[i18n]: {0} have rejected your peace treaty proposal.", new Object[]{this.nationName(receiver, true)}));
                           }
                        }

                        relation = true;
                        break;
                     case 2:
                        if(agreed) {
                           this.setTitle(Dialogs.translate("ProtectionAccepted[i18n]: Protection Accepted"));
                           this.addMessage(Dialogs.formatText("Xhaveacceptedtobecomeyourprotectorate[i18n]: {0} have accepted to become your protectorate.", new Object[]{this.nationName(receiver, true)}));
                        } else {
                           this.setTitle(Dialogs.translate("ProtectionRejected[i18n]: Protection Rejected"));
                           if(ignored) {
                              this.addMessage(Dialogs.formatText("Xhaveignoredtobecomeyourprotectorate[i18n]: {0} have ignored to become your protectorate.", new Object[]{this.nationName(receiver, true)}));
                           } else {
                              this.addMessage(Dialogs.formatText("Xhaverejectedtobecomeyourprotectorate[i18n]: {0} have rejected to become your protectorate.", new Object[]{this.nationName(receiver, true)}));
                           }
                        }

                        relation = true;
                        break;
                     case 3:
                        if(agreed) {
                           this.setTitle(Dialogs.translate("LeadershipAccepted[i18n]: Leadership Accepted"));
                           this.addMessage(Dialogs.formatText("Xhaveacceptedtobecomeyourprotector[i18n]: {0} have accepted to become your protector.", new Object[]{this.nationName(receiver, true)}));
                        } else {
                           this.setTitle(Dialogs.translate("LeadershipRejected[i18n]: Leadership Rejected"));
                           if(ignored) {
                              this.addMessage(Dialogs.formatText("Xhaveignoredtobecomeyourprotector[i18n]: {0} have ignored to become your protector.", new Object[]{this.nationName(receiver, true)}));
                           } else {
                              this.addMessage(Dialogs.formatText("Xhaverejectedtobecomeyourprotector[i18n]: {0} have rejected to become your protector.", new Object[]{this.nationName(receiver, true)}));
                           }
                        }

                        relation = true;
                        break;
                     case 4:
                     case 5:
                     case 6:
                     case 7:
                     case 8:
                     case 9:
                        if(agreed) {
                           this.setTitle(Dialogs.translate("CeaseFireAccepted[i18n]: Ceasefire Accepted"));
                           this.addMessage(Dialogs.formatText("Xhaveacceptedyourceasefireproposal[i18n]: {0} have accepted your ceasefire proposal.", new Object[]{this.nationName(receiver, true)}));
                        } else {
                           this.setTitle(Dialogs.translate("CeaseFireRejected[i18n]: Ceasefire Rejected"));
                           if(ignored) {
                              this.addMessage(Dialogs.formatText("Xhaveignoredyourceasefireproposal[i18n]: {0} have ignored your ceasefire proposal.", new Object[]{this.nationName(receiver, true)}));
                           } else {
                              this.addMessage(Dialogs.formatText("Xhaverejectedyourceasefireproposal[i18n]: {0} have rejected your ceasefire proposal.", new Object[]{this.nationName(receiver, true)}));
                           }
                        }

                        relation = true;
                        break;
                     case 10:
                        if(agreed) {
                           this.setTitle(Dialogs.translate("SupportAccepted[i18n]: Support Accepted"));
                           this.addMessage(Dialogs.formatText("Xhaveacceptedyoursupportoffer[i18n]: {0} have accepted your support offer.", new Object[]{this.nationName(receiver, true)}));
                        } else {
                           this.setTitle(Dialogs.translate("SupportRejected[i18n]: Support Rejected"));
                           if(ignored) {
                              this.addMessage(Dialogs.formatText("Xhaveignoredyoursupportoffer[i18n]: {0} have ignored your support offer.", new Object[]{this.nationName(receiver, true)}));
                           } else {
                              this.addMessage(Dialogs.formatText("Xhaverejectedyoursupportoffer[i18n]: {0} have rejected your support offer.", new Object[]{this.nationName(receiver, true)}));
                           }
                        }

                        relation = false;
                        break;
                     case 11:
                        if(agreed) {
                           this.setTitle(Dialogs.translate("SupportAccepted[i18n]: Support Accepted"));
                           this.addMessage(Dialogs.formatText("Xhaveacceptedyoursupportrequest[i18n]: {0} have accepted your support request.", new Object[]{this.nationName(receiver, true)}));
                        } else {
                           this.setTitle(Dialogs.translate("SupportRejected[i18n]: Support Rejected"));
                           if(ignored) {
                              this.addMessage(Dialogs.formatText("Xhaveignoredyoursupportrequest[i18n]: {0} have ignored your support request.", new Object[]{this.nationName(receiver, true)}));
                           } else {
                              this.addMessage(Dialogs.formatText("Xhaverejectedyoursupportrequest[i18n]: {0} have rejected your support request.", new Object[]{this.nationName(receiver, true)}));
                           }
                        }

                        relation = false;
                        break;
                     case 12:
                     case 13:
                        if(agreed) {
                           this.setTitle(Dialogs.translate("TradeAccepted[i18n]: Trade Accepted"));
                           this.addMessage(Dialogs.formatText("Xhaveacceptedyourtradeproposal[i18n]: {0} have accepted your trade proposal.", new Object[]{this.nationName(receiver, true)}));
                        } else {
                           this.setTitle(Dialogs.translate("TradeRejected[i18n]: Trade Rejected"));
                           if(ignored) {
                              this.addMessage(Dialogs.formatText("Xhaveignoredyourtradeproposal[i18n]: {0} have ignored your trade proposal.", new Object[]{this.nationName(receiver, true)}));
                           } else {
                              this.addMessage(Dialogs.formatText("Xhaverejectedyourtradeproposal[i18n]: {0} have rejected your trade proposal.", new Object[]{this.nationName(receiver, true)}));
                           }
                        }

                        relation = false;
                        break;
                     default:
                        ThrowHelper.throwWithMessage(topic, "Topic not implemented: ");
                        return;
                     }

                     // A request that names a province focuses that province. Otherwise the sender
                     // and receiver pair goes through applyAlliance.
                     if(province != null) {
                        this.selectProvince(province);
                     } else {
                        this.applyAlliance(player, sender, receiver);
                     }

                     if(relation) {
                        if(agreed) {
                           App.getLog().playMusic(ModMusicAssets.musicDiploAccept);
                           relationIcon = 4;
                        } else {
                           App.getLog().playMusic(ModMusicAssets.musicDiploReject);
                        }

                        icon = this.buildIcon(relationIcon, sender, receiver);
                     } else {
                        if(agreed) {
                           App.getLog().playMusic(ModMusicAssets.musicTradeAccept);
                           tradeIcon = 7;
                        } else {
                           App.getLog().playMusic(ModMusicAssets.musicTradeReject);
                        }

                        icon = this.buildIcon(tradeIcon, sender, receiver);
                     }
                  } else if(sender.diplomacy.getStance(receiver) == DiplomaticStance.AT_WAR) {
                     this.setTitle(Dialogs.translate("WarEnded[i18n]: War Ended"));
                     this.addMessage(Dialogs.formatText("ThewarbetweenXandYhasended[i18n]: The war between {0} and {1} has ended.", new Object[]{this.nationName(sender, false), this.nationName(receiver, false)}));
                     this.applyAlliance(player, sender, receiver);
                     App.getLog().playMusic(ModMusicAssets.musicDiploWarEnd);
                     icon = this.buildIcon(3, sender, receiver);
                  } else {
                     this.setTitle("ERROR: not implemented!");
                     this.addMessage("Event " + event + " is not implemented for " + topic);
                  }
               } else {
                  // Province trades pick their wording from three viewpoints: the player as
                  // sender, the player as receiver, or an outsider. A null player uses the
                  // outsider wording. Focus goes to the request's province whatever the outcome,
                  // and the icon uses trade type 7 or 8.
                  if(agreed) {
                     this.setTitle(Dialogs.translate("TradeAccepted[i18n]: Trade Accepted"));
                     if(player != null) {
                        if(player.equals(sender)) {
                           this.addMessage(Dialogs.formatText("Xhaveacceptedyourprovincetrade[i18n]: {0} have accepted your province trade.", new Object[]{this.nationName(receiver, true)}));
                        } else if(player.equals(receiver)) {
                           this.addMessage(Dialogs.formatText("YouhaveacceptedtoaprovincetradewithX[i18n]: You have accepted to a province trade with {0}.", new Object[]{this.nationName(sender, false)}));
                        } else {
                           this.addMessage(Dialogs.formatText("XhaveacceptedtoaprovincetradewithY[i18n]: {0} have accepted to a province trade with {1}.", new Object[]{this.nationName(sender, true), this.nationName(receiver, false)}));
                        }
                     } else {
                        this.addMessage(Dialogs.formatText("XhaveacceptedtoaprovincetradewithY[i18n]: {0} have accepted to a province trade with {1}.", new Object[]{this.nationName(sender, true), this.nationName(receiver, false)}));
                     }
                  } else {
                     this.setTitle(Dialogs.translate("TradeRejected[i18n]: Trade Rejected"));
                     if(ignored) {
                        if(player != null) {
                           if(player.equals(sender)) {
                              this.addMessage(Dialogs.formatText("Xhaveignoredyourprovincetrade[i18n]: {0} have ignored your province trade.", new Object[]{this.nationName(receiver, true)}));
                           } else if(player.equals(receiver)) {
                              this.addMessage(Dialogs.formatText("YouhaveignoredaprovincetradewithX[i18n]: You have ignored a province trade with {0}.", new Object[]{this.nationName(sender, false)}));
                           } else {
                              this.addMessage(Dialogs.formatText("XhaveignoredaprovincetradewithY[i18n]: {0} have ignored a province trade with {1}.", new Object[]{this.nationName(sender, true), this.nationName(receiver, false)}));
                           }
                        } else {
                           this.addMessage(Dialogs.formatText("XhaveignoredaprovincetradewithY[i18n]: {0} have ignored a province trade with {1}.", new Object[]{this.nationName(sender, true), this.nationName(receiver, false)}));
                        }
                     } else if(player != null) {
                        if(player.equals(sender)) {
                           this.addMessage(Dialogs.formatText("Xhaverejectedyourprovincetrade[i18n]: {0} have rejected your province trade.", new Object[]{this.nationName(receiver, true)}));
                        } else if(player.equals(receiver)) {
                           this.addMessage(Dialogs.formatText("YouhaverejectedaprovincetradewithX[i18n]: You have rejected a province trade with {0}.", new Object[]{this.nationName(sender, false)}));
                        } else {
                           this.addMessage(Dialogs.formatText("XhaverejectedaprovincetradewithY[i18n]: {0} have rejected a province trade with {1}.", new Object[]{this.nationName(sender, true), this.nationName(receiver, false)}));
                        }
                     } else {
                        this.addMessage(Dialogs.formatText("XhaverejectedaprovincetradewithY[i18n]: {0} have rejected a province trade with {1}.", new Object[]{this.nationName(sender, true), this.nationName(receiver, false)}));
                     }
                  }

                  this.selectProvince(province);
                  if(agreed) {
                     App.getLog().playMusic(ModMusicAssets.musicTradeAccept);
                     tradeIcon = 7;
                  } else {
                     App.getLog().playMusic(ModMusicAssets.musicTradeReject);
                  }

                  icon = this.buildIcon(tradeIcon, sender, receiver);
               }
            }

            // Happiness applies only when the request was agreed and there is a session player. It
            // depends on the player's role: cursorX for the sender, cursorY for the receiver,
            // cursorZ for the parameters' owner. Example: the receiver of an agreed alliance with
            // cursorY 5 sees the row with 5, while an uninvolved player sees no row.
            if(player != null && agreed) {
               if(player.equals(sender)) {
                  happiness = response.getRequest(world).parameters.cursorX;
               } else if(player.equals(receiver)) {
                  happiness = response.getRequest(world).parameters.cursorY;
               } else if(player.equals(response.getRequest(world).parameters.owner)) {
                  happiness = response.getRequest(world).parameters.cursorZ;
               }
            }

            if(happiness != 0) {
               this.eventTable.setVisibility(Visibility.VISIBLE);
               this.happinessBar.setValue(happiness);
            }

            // The fund rows use the request's start and end values with opposite signs, and only
            // the sender flips them. Example: startIndex 100 and endIndex 40 show -100 and 40 to
            // the sender (sign -1), and 100 and -40 to any other player. A zero value keeps its
            // row hidden.
            if(player != null && agreed) {
               RouteState route = response.getRequest(world).parameters;
               int sign = 1;
               if(player.equals(sender)) {
                  sign = -1;
               }

               if(route.startIndex != 0) {
                  this.treasuryTable.setVisibility(Visibility.VISIBLE);
                  this.treasuryBar.setFundType(route.startPoint);
                  this.treasuryBar.setAmount(route.startIndex * sign);
               }

               if(route.endIndex != 0) {
                  this.provisionsTable.setVisibility(Visibility.VISIBLE);
                  this.provisionsBar.setFundType(route.endPoint);
                  this.provisionsBar.setAmount(-sign * route.endIndex);
               }
            }
         } else if(event instanceof SettlementTakeover) {
            SettlementTakeover capture = (SettlementTakeover)event;
            // getBaseTile gives the captured nation, and its linkedPlayer is read as the captor.
            // The happiness row follows the same nonzero rule as the other events.
            PlayerState captive = capture.getBaseTile(world);
            this.setTitle(Dialogs.translate("RulerCaptured[i18n]: Ruler Captured"));
            this.addMessage(GdxUtils.formatText("XhavecapturedYETC[i18n]: {0} have captured a ruler: {1}.", new Object[]{this.nationName(captive.linkedPlayer, true), this.nationName(captive, false)}));
            int happiness = capture.computeAllianceBonus(world, player);
            if(happiness != 0) {
               this.eventTable.setVisibility(Visibility.VISIBLE);
               this.happinessBar.setValue(happiness);
            }

            // Cash from computeBonus is shown to both sides with opposite signs, and other players
            // see no cash row. Example: a bonus of 200 shows -200 to the captive player and 200 to
            // the captor.
            if(captive.equals(player)) {
               this.treasuryTable.setVisibility(Visibility.VISIBLE);
               this.treasuryBar.setFundType(world.getCashResource());
               this.treasuryBar.setAmount(-capture.computeBonus(world));
            } else {
               PlayerState captor = captive.linkedPlayer;
               if(captor != null && captor.equals(player)) {
                  this.treasuryTable.setVisibility(Visibility.VISIBLE);
                  this.treasuryBar.setFundType(world.getCashResource());
                  this.treasuryBar.setAmount(capture.computeBonus(world));
               }
            }

            this.selectNation(captive);
            App.getLog().playMusic(ModMusicAssets.musicTaken);
            // Vibration happens for the captive's own player, or when there is no session player.
            // It needs a VibrateAction found under VIBRATE_LABEL, looked up while holding the
            // context lock, and the session's vibration setting turned on. Gdx.input.vibrate takes
            // milliseconds, so this lasts two seconds. Any exception is logged, not rethrown.
            if(this.getWorld().getPlayer() == null || captive.equals(this.getWorld().getPlayer())) {
               TextNode key = VibrateAction.VIBRATE_LABEL;
               PlatformBase context = ClientSession.getInstance();
               HasType feature;
               synchronized(context.lock) {
                  feature = context.find(key);
               }

               if((VibrateAction)feature != null && NavigationController.getSession().vibration) {
                  try {
                     Gdx.input.vibrate(2000);
                  } catch (Exception e) {
                     UiFactory.logFailure("Device vibration failed.", e);
                  }
               }
            }

            // Icon type 9 puts the captor on the left anchor and the captive on the right. A null
            // captor leaves the left anchor empty.
            icon = this.buildIcon(9, captive.linkedPlayer, captive);
         } else if(event instanceof TerritoryTransfer) {
            TerritoryTransfer perished = (TerritoryTransfer)event;
            // The target nation has perished. Its linkedPlayer, if set, is read as the conqueror
            // and selects the "eliminated" wording; otherwise the plain "perished" wording is
            // used.
            PlayerState victim = perished.getTarget(world);
            PlayerState conqueror = victim.linkedPlayer;
            this.setTitle(Dialogs.translate("NationPerished[i18n]: Nation Perished"));
            if(conqueror == null) {
               this.addMessage(Dialogs.formatText("Xhaveperished[i18n]: {0} have perished.", new Object[]{this.nationName(victim, true)}));
            } else {
               this.addMessage(Dialogs.formatText("XhaveeliminatedYETC[i18n]: {0} have eliminated {1}.", new Object[]{this.nationName(conqueror, true), this.nationName(victim, false)}));
            }

            int happiness = perished.getDiplomacyBonus(world, player);
            if(happiness != 0) {
               this.eventTable.setVisibility(Visibility.VISIBLE);
               this.happinessBar.setValue(happiness);
            }

            // Only the conqueror sees a cash row. It shows the perished nation's gold, looked up
            // again by its id and clamped at zero: gold 150 shows 150, and gold -30 shows 0.
            if(conqueror != null && conqueror.equals(player)) {
               this.treasuryTable.setVisibility(Visibility.VISIBLE);
               this.treasuryBar.setFundType(world.getCashResource());
               AmountPanel bar = this.treasuryBar;
               int treasury = world.findNationById(perished.target).gold;
               bar.setAmount(treasury > 0 ? treasury : 0);
            }

            this.selectNation(victim);
            App.getLog().playMusic(ModMusicAssets.musicDeath);
            // Same vibration rule as for captures, checked against the perished nation.
            if(this.getWorld().getPlayer() == null || victim.equals(this.getWorld().getPlayer())) {
               TextNode key = VibrateAction.VIBRATE_LABEL;
               PlatformBase context = ClientSession.getInstance();
               HasType feature;
               synchronized(context.lock) {
                  feature = context.find(key);
               }

               if((VibrateAction)feature != null && NavigationController.getSession().vibration) {
                  try {
                     Gdx.input.vibrate(2000);
                  } catch (Exception e) {
                     UiFactory.logFailure("Device vibration failed.", e);
                  }
               }
            }

            icon = this.buildIconFull(10, victim, (PlayerState)null, (PlayerState)null, (Cap)null);
         } else if(event instanceof CounterOperation) {
            // An increment of zero counts as a gain. Gains go to the first row and losses to the
            // second, both in cash, and a loss keeps its sign, so -50 shows as -50. Icon type 11
            // or 12 carries only the player on the left anchor.
            int amount = ((CounterOperation)event).increment;
            this.setTitle(Dialogs.translate("Treasury[i18n]: Treasury"));
            if(amount >= 0) {
               this.addMessage(Dialogs.translate("Youraccountanthasfoundalargechestwithmoney[i18n]: Your accountant has found a large chest with money."));
               this.treasuryTable.setVisibility(Visibility.VISIBLE);
               this.treasuryBar.setFundType(world.getCashResource());
               this.treasuryBar.setAmount(amount);
            } else {
               this.addMessage(Dialogs.translate("Youraccountanthasdisappearedwithpartofyourtreasury[i18n]: Your accountant has disappeared with part of your treasury."));
               this.provisionsTable.setVisibility(Visibility.VISIBLE);
               this.provisionsBar.setFundType(world.getCashResource());
               this.provisionsBar.setAmount(amount);
            }

            this.selectNation(player);
            int iconType;
            if(amount >= 0) {
               App.getLog().playMusic(ModMusicAssets.musicEventMatterCashInc);
               iconType = 11;
            } else {
               App.getLog().playMusic(ModMusicAssets.musicEventMatterCashDec);
               iconType = 12;
            }

            icon = this.buildIconFull(iconType, player, (PlayerState)null, (PlayerState)null, (Cap)null);
         } else if(event instanceof TargetAmountAction) {
            // Same gain and loss split as the cash event, but the fund type is the resource from
            // findFirstFront, and the icon type is 13 or 14.
            int amount = ((TargetAmountAction)event).amount;
            this.setTitle(Dialogs.translate("Provisions[i18n]: Provisions"));
            if(amount >= 0) {
               this.addMessage(Dialogs.translate("LargeHarvestETC[i18n]: Your have an extraordinarily large harvest."));
               this.treasuryTable.setVisibility(Visibility.VISIBLE);
               this.treasuryBar.setFundType(world.findFirstFront());
               this.treasuryBar.setAmount(amount);
            } else {
               this.addMessage(Dialogs.translate("RottenFoodETC[i18n]: A large amount of food has been found rotten."));
               this.provisionsTable.setVisibility(Visibility.VISIBLE);
               this.provisionsBar.setFundType(world.findFirstFront());
               this.provisionsBar.setAmount(amount);
            }

            this.selectNation(player);
            int iconType;
            if(amount >= 0) {
               App.getLog().playMusic(ModMusicAssets.musicEventMatterFoodInc);
               iconType = 13;
            } else {
               App.getLog().playMusic(ModMusicAssets.musicEventMatterFoodDec);
               iconType = 14;
            }

            icon = this.buildIconFull(iconType, player, (PlayerState)null, (PlayerState)null, (Cap)null);
         } else if(event instanceof Spawn) {
            // The source's text is inserted into the message and the target province is focused.
            // This event builds no icon and shows no amount rows.
            Spawn follow = (Spawn)event;
            this.setTitle(Dialogs.translate("Follow[i18n]: Follow"));
            this.addMessage(GdxUtils.formatText("NeutralXhavedecidedtojoinedyournation[i18n]: Neutral {0} have decided to join your nation.", new Object[]{follow.getSource(world).toString()}));
            this.selectProvince(follow.getTarget(world));
            App.getLog().playMusic(ModMusicAssets.musicEventCreate);
         } else if(event instanceof NationEffectStep) {
            NationEffectStep change = (NationEffectStep)event;
            // An amount of zero uses the "increased" wording, sound and icon 15, but shows no
            // happiness row, because the row needs a nonzero change.
            int amount = change.amount;
            this.setTitle(Dialogs.translate("NationsHappiness[i18n]: Nation's Happiness"));
            if(amount >= 0) {
               this.addMessage(Dialogs.translate("Yournationshappinesshasunexpectedlyincreased[i18n]: Your nation's happiness has unexpectedly increased."));
            } else {
               this.addMessage(Dialogs.translate("Yournationshappinesshasunexpectedlydecreased[i18n]: Your nation's happiness has unexpectedly decreased."));
            }

            int happiness = change.amount;
            if(happiness != 0) {
               this.eventTable.setVisibility(Visibility.VISIBLE);
               this.happinessBar.setValue(happiness);
            }

            this.selectNation(player);
            int iconType;
            if(amount >= 0) {
               App.getLog().playMusic(ModMusicAssets.musicEventMoraleInc);
               iconType = 15;
            } else {
               App.getLog().playMusic(ModMusicAssets.musicEventMoraleDec);
               iconType = 16;
            }

            icon = this.buildIconFull(iconType, player, (PlayerState)null, (PlayerState)null, (Cap)null);
         } else if(event instanceof PacketValue) {
            // The piece is focused through its owner's province, and a REMOVE animation for it is
            // started on the map. Icon type 17 has no anchors.
            Effect unit = ((PacketValue)event).findPiece(world);
            this.setTitle(Dialogs.translate("UnitVanished[i18n]: Vanished"));
            this.addMessage(Dialogs.formatText("XvanishedETC[i18n]: {0} have reached their distance limit and vanished.", new Object[]{this.troopsName(unit, true)}));
            this.selectProvince(unit.owner.getProvince());
            this.getWorld().getMapAnim().animate(unit, PieceAction.REMOVE).play();
            icon = this.buildIconFull(17, (PlayerState)null, (PlayerState)null, (PlayerState)null, (Cap)null);
         } else if(event instanceof MoveUnitAction) {
            MoveUnitAction revolt = (MoveUnitAction)event;
            Effect unit = revolt.getUnit(world);
            // ownerRef is the id of the nation the rebels joined. A null id means they declared
            // independence, which selects the neutral wording below.
            UnsignedByte joinedId = revolt.ownerRef;
            PlayerState joined;
            if(joinedId == null) {
               joined = null;
            } else {
               joined = world.findNationById(joinedId);
            }

            this.setTitle(Dialogs.translate("Revolt[i18n]: Revolt"));
            // Units with titleEnabled use settlement wording with the province name, and other
            // units use troop wording. The calendar year chooses the settlement texts: before 1900
            // peasants is false and the "population" texts are used, from 1900 on the "peasants"
            // texts. Example: year 1850 gives the population text. Revolts build no icon.
            if(unit.titleEnabled) {
               boolean peasants = true;
               if(((GameWorld)this.getWorld().getGame()).regions.calendar.year < 1900) {
                  peasants = false;
               }

               if(joined == null) {
                  this.addMessage(Dialogs.formatText(peasants?"RevoltSettlementNeutralETC[i18n]: The peasants in {0} have revolted and declared independence.":"RevoltSettlementNeutralPopETC[i18n]: The population in {0} has revolted and declared independence.", new Object[]{provinceName(unit)}));
               } else {
                  this.addMessage(Dialogs.formatText(peasants?"RevoltSettlementJoinOtherETC[i18n]: The peasants in {0} have revolted and joined {1}.":"RevoltSettlementJoinOtherPopETC[i18n]: The population in {0} has revolted and joined {1}.", new Object[]{provinceName(unit), this.nationName(joined, false)}));
               }
            } else if(joined == null) {
               this.addMessage(Dialogs.formatText("RevoltMoveableNeutralETC[i18n]: {0} have revolted and declared independence.", new Object[]{this.troopsName(unit, true)}));
            } else {
               this.addMessage(Dialogs.formatText("RevoltMoveableJoinOtherETC[i18n]: {0} have revolted and joined {1}.", new Object[]{this.troopsName(unit, true), this.nationName(joined, false)}));
            }

            this.selectProvince(unit.owner.getProvince());
            App.getLog().playMusic(ModMusicAssets.musicEventRevolt);
         } else if(event instanceof TimedEffect3) {
            TimedEffect3 change = (TimedEffect3)event;
            // Local happiness for the unit's province. An amount of zero takes the "increased"
            // wording and sound but shows no row, and this event builds no icon.
            Effect unit = change.getUnit(world);
            int amount = change.amount;
            this.setTitle(Dialogs.translate("LocalHappiness[i18n]: Local Happiness"));
            if(amount >= 0) {
               this.addMessage(Dialogs.formatText("ThehappinessInXhasunexpectedlyincreased[i18n]: The happiness in {0} has unexpectedly increased.", new Object[]{provinceName(unit)}));
            } else {
               this.addMessage(Dialogs.formatText("ThehappinessInXhasunexpectedlydecreased[i18n]: The happiness in {0} has unexpectedly decreased.", new Object[]{provinceName(unit)}));
            }

            int happiness = change.amount;
            if(happiness != 0) {
               this.eventTable.setVisibility(Visibility.VISIBLE);
               this.happinessBar.setValue(happiness);
            }

            this.selectProvince(unit.owner.getProvince());
            if(amount >= 0) {
               App.getLog().playMusic(ModMusicAssets.musicEventMoraleInc);
            } else {
               App.getLog().playMusic(ModMusicAssets.musicEventMoraleDec);
            }
         } else if(event instanceof ResultHolderAction) {
            // The research record's technology names the invention. buildResearchIcon turns it
            // into the bottom anchor of icon type 18.
            Cap technology = ((ResultHolderAction)event).getResearch(world).technology;
            this.setTitle(Dialogs.translate("ResearchCompleted[i18n]: Research Completed"));
            this.addMessage(Dialogs.formatText("YouhaveinventedX[i18n]: You have invented {0}.", new Object[]{technology.toString()}));
            this.selectNation(player);
            App.getLog().playMusic(ModMusicAssets.musicEventResearch);
            icon = this.buildResearchIcon(technology);
         } else if(event instanceof StatAdjustment) {
            // delta is a byte, so the change lies between -128 and 127. Zero or above is warming,
            // with icon 20; below zero is cooling, with icon 19. Constants5.TEMPERATURE formats
            // the change for the message.
            byte change = ((StatAdjustment)event).delta;
            this.setTitle(change >= 0?Dialogs.translate("GlobalWarming[i18n]: Global Warming"):Dialogs.translate("GlobalCooling[i18n]: Global Cooling"));
            this.addMessage(Dialogs.formatText("TheglobaltemperaturehaschangedbyX[i18n]: The global temperature has changed by {0}.", new Object[]{Constants5.TEMPERATURE.format(change)}));
            this.selectNation(player);
            int iconType;
            if(change >= 0) {
               App.getLog().playMusic(ModMusicAssets.musicEventWeatherWarmer);
               iconType = 20;
            } else {
               App.getLog().playMusic(ModMusicAssets.musicEventWeatherColder);
               iconType = 19;
            }

            icon = this.buildIconFull(iconType, (PlayerState)null, (PlayerState)null, (PlayerState)null, (Cap)null);
         } else if(event instanceof SpawnEffect) {
            SpawnEffect front = (SpawnEffect)event;
            this.setTitle(Dialogs.translate("WeatherFront[i18n]: Weather Front"));
            this.addMessage(Dialogs.translate("WeatherFrontETC[i18n]: A new massive weather front has emerged."));
            Province target;
            // With no player, the first front province is focused. Because the loop does not stop
            // early, a later match replaces an earlier one. Example: for front provinces A, B and
            // C, where the player sees A and owns C, C is focused. With no match at all, the first
            // province is used. Weather fronts build no icon.
            if(player == null) {
               target = front.getUnitAt(world, 0);
            } else {
               TradeRoute vision = player.tradeRoute;
               Province chosen = null;

               // prefer the last front province the player can see or owns
               for(int index = 0; index < front.size(); ++index) {
                  Province candidate = front.getUnitAt(world, index);
                  if(vision.sees(world, candidate) || player.equals(candidate.owner)) {
                     chosen = candidate;
                  }
               }

               target = chosen == null ? front.getUnitAt(world, 0) : chosen;
            }

            this.selectProvince(target);
            App.getLog().playMusic(ModMusicAssets.musicEventWeatherStorm);
         } else if(event instanceof StepAdjuster) {
            // amount is inserted as the number of turns, boxed as an Integer. Icon type 21 has no
            // anchors.
            int turns = ((StepAdjuster)event).amount;
            this.setTitle(Dialogs.translate("Drought[i18n]: Drought"));
            this.addMessage(Dialogs.formatText("AdroughtisineffectlastingforXturns[i18n]: A drought is in effect lasting for {0} turns.", new Object[]{Integer.valueOf(turns)}));
            this.selectNation(player);
            App.getLog().playMusic(ModMusicAssets.musicEventDrought);
            icon = this.buildIconFull(21, (PlayerState)null, (PlayerState)null, (PlayerState)null, (Cap)null);
         } else if(event instanceof ValueBinding) {
            ValueBinding flag = (ValueBinding)event;
            // Flag holders are named by their raw template labels, not through nationName and not
            // translated. A null holder means the previous holder lost the flag. Otherwise the
            // flag was taken, from the previous holder when there is one.
            PlayerState previousHolder = flag.getSource(world);
            PlayerState holder = flag.getTarget(world);
            boolean flagTaken = false;
            if(holder == null) {
               this.setTitle(Dialogs.translate("FlagLost[i18n]: Flag Lost"));
               this.addMessage(Dialogs.formatText("Xhavelosttheflag[i18n]: {0} have lost the flag.", new Object[]{previousHolder.template.label}));
            } else {
               if(previousHolder == null) {
                  this.setTitle(Dialogs.translate("FlagTaken[i18n]: Flag Taken"));
                  this.addMessage(Dialogs.formatText("Xhavetakentheflag[i18n]: {0} have taken the flag.", new Object[]{holder.template.label}));
               } else {
                  this.setTitle(Dialogs.translate("FlagTaken[i18n]: Flag Taken"));
                  this.addMessage(Dialogs.formatText("XhavetakentheflagFromY[i18n]: {0} have taken the flag from {1}.", new Object[]{holder.template.label, previousHolder.template.label}));
               }

               flagTaken = true;
            }

            // The goal tile comes from world.listener cast to CaptureControlGoal, so this branch
            // requires that listener type. Any other type throws ClassCastException before focus,
            // sound or icon.
            CaptureControlGoal goal = (CaptureControlGoal)world.listener;
            this.selectProvince(world.regions.getTile(goal.goalTile));
            if(flagTaken) {
               App.getLog().playMusic(ModMusicAssets.musicEventGoalSuccess);
            } else {
               App.getLog().playMusic(ModMusicAssets.musicEventGoalFailure);
            }

            icon = this.buildIconFull(22, (PlayerState)null, (PlayerState)null, (PlayerState)null, (Cap)null);
         } else {
            this.setTitle("ERROR: not implemented!");
            this.addMessage("Event " + event + " is not implemented!");
         }
      }

      // The auto-hide delay is 2700 ms divided by the session's controlEventSpeed, truncated to a
      // long. Example: speed 1.5 gives 1800 ms, and speed 0.7 gives 3857 ms.
      this.showEventIcon(icon, autoHide, (long)(2700.0F / NavigationController.getSession().controlEventSpeed));
   }

   /**
    * Records the icon in the shared eventState and, when there is one, shows the overlay; refresh
    * runs first. With autoHide the expiry is the current BaseClock time plus delay, and otherwise
    * it is Long.MAX_VALUE. A null icon still updates the state, clearing any earlier icon, but
    * nothing is passed to overlays.show.
    */
   public final void showEventIcon(SettingsData icon, boolean autoHide, long delay) {
      this.refresh();
      PendingRefresh state = this.eventState;
      state.icon = icon;
      if(autoHide) {
         state.expiresAt = BaseClock.currentMillis() + delay;
      } else {
         state.expiresAt = 9223372036854775807L;
      }

      if(icon != null) {
         this.game.overlays.show(this.eventState);
      }

   }

   /**
    * Two-nation shortcut to buildIconFull, with no third nation and no technology.
    */
   public final SettingsData buildIcon(int type, PlayerState first, PlayerState second) {
      return this.buildIconFull(type, first, second, (PlayerState)null, (Cap)null);
   }

   /**
    * Maps an icon type to layout numbers, and maps the given nations and technology to image
    * anchors, then writes everything into the shared iconData. Values a case does not set keep
    * their defaults: fontStyle 80, zero offsets, not visible, no border. A type whose mapped
    * ordinal has no case logs a warning with a name and returns null, and showEventIcon then shows
    * no overlay.
    */
   public final SettingsData buildIconFull(int type, PlayerState first, PlayerState second, PlayerState third, Cap technology) {
      int lineSpacing;
      int alignHorizontal = 0;
      int alignVertical;
      int fontStyle = 80;
      int startOffset = 0;
      int endOffset = 0;
      boolean visible = false;
      int zOrder = 0;
      int borderStyle = 0;
      int borderLeft = 0;
      int borderRight = 0;
      int borderTop = 0;
      int borderBottom = 0;
      // The layout switch goes through Formatter.ordinalOf(type) while the fallback names use the
      // raw type, so each case label here is not the same as the type number passed in; keep both
      // mappings in step when adding a type.
      switch(Formatter.ordinalOf(type)) {
      case 0:
         lineSpacing = 0;
         alignVertical = 75;
         startOffset = 3;
         break;
      case 1:
         lineSpacing = 76;
         alignVertical = 67;
         break;
      case 2:
         lineSpacing = 144;
         alignVertical = 80;
         endOffset = 8;
         break;
      // Cases 3, 4, 6 and 7 are the only ones that set visible, a z-order and border sizes. Cases
      // 3 and 4 differ only by borderStyle 27. Cases 6 and 7 differ by borderStyle 54 against 0
      // and by z-order 300 against 490.
      case 3:
         lineSpacing = 225;
         alignVertical = 74;
         visible = true;
         zOrder = 300;
         borderLeft = 30;
         borderRight = 26;
         borderTop = 20;
         borderBottom = 48;
         break;
      case 4:
         lineSpacing = 225;
         alignVertical = 74;
         visible = true;
         zOrder = 300;
         borderStyle = 27;
         borderLeft = 30;
         borderRight = 26;
         borderTop = 20;
         borderBottom = 48;
         break;
      case 5:
         lineSpacing = 331;
         alignVertical = 76;
         break;
      case 6:
         lineSpacing = 408;
         alignVertical = 81;
         endOffset = -7;
         visible = true;
         zOrder = 300;
         borderStyle = 54;
         borderLeft = 30;
         borderRight = 26;
         borderTop = 26;
         borderBottom = 55;
         break;
      case 7:
         lineSpacing = 408;
         alignVertical = 81;
         endOffset = -7;
         visible = true;
         zOrder = 490;
         borderLeft = 30;
         borderRight = 26;
         borderTop = 26;
         borderBottom = 55;
         break;
      case 8:
         lineSpacing = 1534;
         alignVertical = 62;
         break;
      case 9:
         lineSpacing = 521;
         alignVertical = 70;
         break;
      case 10:
         lineSpacing = 597;
         alignVertical = 76;
         break;
      case 11:
         lineSpacing = 669;
         alignVertical = 79;
         break;
      case 12:
         lineSpacing = 749;
         alignVertical = 78;
         break;
      case 13:
         lineSpacing = 828;
         alignHorizontal = 26;
         alignVertical = 76;
         fontStyle = 54;
         break;
      case 14:
         lineSpacing = 905;
         alignVertical = 79;
         break;
      case 15:
         lineSpacing = 985;
         alignVertical = 79;
         break;
      case 16:
         lineSpacing = 1065;
         alignVertical = 79;
         break;
      case 17:
         lineSpacing = 1145;
         alignVertical = 81;
         startOffset = -2;
         endOffset = 3;
         break;
      case 18:
         lineSpacing = 1308;
         alignVertical = 80;
         break;
      case 19:
         lineSpacing = 1227;
         alignVertical = 80;
         break;
      case 20:
         lineSpacing = 1389;
         alignVertical = 80;
         break;
      case 21:
         lineSpacing = 1470;
         alignVertical = 63;
         startOffset = 4;
         break;
      // The raw type is turned into a name for the warning, and becomes "null" when it is outside
      // 1 to 22. iconData is left with its previous contents because the method returns before
      // writing.
      default:
         String name;
         switch(type) {
         case 1:
            name = "DIPLO_RELATION_WAR_DECLARED";
            break;
         case 2:
            name = "DIPLO_RELATION_WAR_REJECTED";
            break;
         case 3:
            name = "DIPLO_RELATION_WAR_FINISHED";
            break;
         case 4:
            name = "DIPLO_RELATION_ACCEPT";
            break;
         case 5:
            name = "DIPLO_RELATION_REJECT";
            break;
         case 6:
            name = "DIPLO_RELATION_CANCEL";
            break;
         case 7:
            name = "DIPLO_TRADE_ACCEPT";
            break;
         case 8:
            name = "DIPLO_TRADE_REJECT";
            break;
         case 9:
            name = "ACTOR_TAKEN";
            break;
         case 10:
            name = "ACTOR_DEATH";
            break;
         case 11:
            name = "ACTOR_MATTER_CASH_INC";
            break;
         case 12:
            name = "ACTOR_MATTER_CASH_DEC";
            break;
         case 13:
            name = "ACTOR_MATTER_FOOD_INC";
            break;
         case 14:
            name = "ACTOR_MATTER_FOOD_DEC";
            break;
         case 15:
            name = "ACTOR_MORALE_INC";
            break;
         case 16:
            name = "ACTOR_MORALE_DEC";
            break;
         case 17:
            name = "PIECE_DEATH";
            break;
         case 18:
            name = "WORLD_RESEARCH";
            break;
         case 19:
            name = "WORLD_WEATHER_COOLING";
            break;
         case 20:
            name = "WORLD_WEATHER_WARMING";
            break;
         case 21:
            name = "WORLD_DROUGHT";
            break;
         case 22:
            name = "WORLD_GOAL_CAPTURE";
            break;
         default:
            name = "null";
         }

         Log3.warn("Icon not implemented: ".concat(name));
         return null;
      }

      ImageResource firstRegion;
      // Each non-null nation contributes the icon of its map nation view, while a null nation
      // leaves its anchor null. Every field of iconData is rewritten below, so no anchor from the
      // previous icon survives.
      if(first != null) {
         firstRegion = ((ViewHost)this.getSession()).getMapAnim().getNationView(first).icon;
      } else {
         firstRegion = null;
      }

      ImageResource secondRegion = second != null ? ((ViewHost)this.getSession()).getMapAnim().getNationView(second).icon : null;
      ImageResource thirdRegion = third != null ? ((ViewHost)this.getSession()).getMapAnim().getNationView(third).icon : null;
      // The research picture is the technology's image record, looked up by its key (getCityInfo);
      // only buildResearchIcon passes a technology.
      ImageResource techRegion = technology != null ? ((ViewHost)this.getSession()).getMapAnim().getCityInfo(technology).image : null;

      // Every value written here fits its narrowing cast. Line spacings up to 1534 and z-orders up
      // to 490 fit a short, and all byte fields stay between 0 and 81. A larger value added to a
      // case would wrap without warning.
      SettingsData data = this.iconData;
      data.lineSpacing = (short)lineSpacing;
      data.alignHorizontal = (byte)alignHorizontal;
      data.alignVertical = (byte)alignVertical;
      data.fontStyle = (byte)fontStyle;
      data.startOffset = startOffset;
      data.endOffset = endOffset;
      data.visible = visible;
      data.zOrder = (short)zOrder;
      data.borderStyle = (byte)borderStyle;
      data.borderLeft = (byte)borderLeft;
      data.borderRight = (byte)borderRight;
      data.borderTop = (byte)borderTop;
      data.borderBottom = (byte)borderBottom;
      data.leftAnchor = firstRegion;
      data.rightAnchor = secondRegion;
      data.topAnchor = thirdRegion;
      data.bottomAnchor = techRegion;
      return data;
   }

   /**
    * A research icon carries only the technology; its image becomes the bottom anchor of type 18.
    */
   public final SettingsData buildResearchIcon(Cap technology) {
      return this.buildIconFull(18, (PlayerState)null, (PlayerState)null, (PlayerState)null, technology);
   }

   /**
    * Returns the same session object as getSession, typed as ViewHost. showEvent uses it for the
    * world model, the player and the map animation.
    */
   public final ViewHost getWorld() {
      return (ViewHost)this.getSession();
   }

}
