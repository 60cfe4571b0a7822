/*
 * Builds and fills a panel for one diplomacy item held as a ResourceKey. The constructor stacks a
 * player row, a summary text, a two-column terms box and a bottom row of status labels and action
 * buttons; setTurn then picks captions, amounts and visible parts for the item and sets the
 * margins, putting a 21-unit tab on the left when another player is the item's primary and on the
 * right when the viewer is. paint draws that tab with the rotated turnLabel before the children,
 * and updateWideMode keeps the other margin in step with the screen width; both read left == 21 to
 * know the tab's side.
 */
package unnamed;

/** Shows one diplomacy message or request with its terms and the buttons to answer it. */
public final class MessageDetailPanel extends ComponentHandle {
	/**
	 * Tab image painted in paint inside the 21-unit margin, mirrored when that margin is on the
	 * right.
	 */
	public final MarginWrapper turnArrow;
	public final TurnInfoPanel2 turnInfoPanel;
	
	public final ComponentHandle promptPanel;
	public final TextWidget2 summaryView;
	public final TextLabel6 abrLabel, happinessLabel;
	public final AmountPanel abrGain, abrLoss;
	public final TextLabel6 researchLabel, researchHappinessLabel;
	public final AmountPanel researchGain, researchLoss;
	public final LayoutWrapper replyButton, acceptButton, rejectButton, doneButton;
	public final ComponentHandle acceptedLabel, rejectedLabel, ignoredLabel, readLabel;
	/**
	 * Caption drawn in the tab: "new" or "Turn N" from setTurn, null once the item is cleared.
	 */
	public String turnLabel;
	public final HighlightButton deleteButton;
	/**
	 * Item on show; setTurn treats it as a DiplomacyMessage when it is one and casts it to
	 * DiplomacyPrerequisite otherwise.
	 */
	public ResourceKey turn;
	
	public final ViewHost game;
	/**
	 * True when the last check saw a screen at least 800 wide; the free side's margin is then 240,
	 * else 40.
	 */
	public boolean wideLayout;

	public MessageDetailPanel (final ViewHost game, final DataHolder controller){
		super();

		this.game = game;

		turnArrow = new MarginWrapper(new NinePatchPainter(ModMusicAssets.overlayView, 0, 52, 54, ((RefCountedBitmap) ModMusicAssets.overlayView).width, 0, 14, 15, ((RefCountedBitmap) ModMusicAssets.overlayView).height), 0, 0, 21, 0);

		final BoxLayoutPanel topPanel = AppHelpers.createVerticalBox();
		setContent(topPanel);

		turnInfoPanel = new TurnInfoPanel2(game, new TaggedHandler(controller, (byte) 27), false);
		topPanel.addChild(AppHelpers.createPaddedBox(turnInfoPanel, 45, 45, 0, 4), false);

		summaryView = new TextWidget2(new SelectionPanel(new TextStyleLoader(Insets2.of(0, 0, 0, 0), ModMusicAssets.fontSmall, 0xFFB8B8B8, FitMode.POPULAR, FitMode.POPULAR, false)));
		topPanel.addChild(AppHelpers.createPaddedBox(new ContextMenuHandler(summaryView), 17, 17, 0, 0), false);

		final BoxLayoutPanel promptSizer = AppHelpers.createHorizontalBox();
		// Terms box: a faint translucent panel holding the two columns with the "you" marker
		// between them; setTurn hides it when the item has no terms.
		promptPanel = AppHelpers.createPaddedBox(new DefaultPanel(0x10FFFFFF, AppHelpers.createFourSidedBox(3, promptSizer)), 10, 10, 3, 2);

		topPanel.addChild(promptPanel, false);

		// Each column has a research caption, a happiness line and a gain and loss amount pair,
		// each shown or hidden on its own by setTurn.
		final BoxLayoutPanel abrSizer = AppHelpers.createVerticalBox();
		promptSizer.addChild(abrSizer, true);

		abrLabel = new TextLabel6();
		abrSizer.addChild(AppHelpers.createLeftMiddleBox(abrLabel), false);

		happinessLabel = new TextLabel6();
		abrSizer.addChild(AppHelpers.createLeftMiddleBox(happinessLabel), false);

		abrGain = new AmountPanel(game, null, 0);
		abrGain.setColor(0xFFF0F0F0);
		abrGain.setAmountKind(2);
		abrLoss = new AmountPanel(game, null, 0);
		abrLoss.setColor(0xFFF0F0F0);
		abrLoss.setAmountKind(2);
		abrSizer.addChild(new GameDisplayOptionsPanel("--", new Element2[] { abrGain, abrLoss }, (byte) 1), false);

		promptSizer.addChild(AppHelpers.createHorizontalSpacer(6), false);

		final ButtonSkin youMarker = new ButtonSkin((byte) 1);
		youMarker.label = LogSettings.logger.translate("you[i18n]: you");
		promptSizer.addChild(youMarker, false);

		promptSizer.addChild(AppHelpers.createHorizontalSpacer(6), false);

		final BoxLayoutPanel magicTokensLabel = AppHelpers.createVerticalBox();
		promptSizer.addChild(magicTokensLabel, true);

		researchLabel = new TextLabel6();
		magicTokensLabel.addChild(AppHelpers.createLeftMiddleBox(researchLabel), false);

		researchHappinessLabel = new TextLabel6();
		magicTokensLabel.addChild(AppHelpers.createLeftMiddleBox(researchHappinessLabel), false);

		researchGain = new AmountPanel(game, null, 0);
		researchGain.setColor(0xFFF0F0F0);
		researchGain.setAmountKind(2);
		researchLoss = new AmountPanel(game, null, 0);
		researchLoss.setColor(0xFFF0F0F0);
		researchLoss.setAmountKind(2);
		magicTokensLabel.addChild(new GameDisplayOptionsPanel("--", new Element2[] { researchGain, researchLoss }, (byte) 1), false);

		final BoxLayoutPanel bottomPanel = AppHelpers.createHorizontalBox();
		topPanel.addChild(AppHelpers.createPaddedBox(AppHelpers.createPaddingBox(bottomPanel, 0, 44), 8, 6, 0, 7), false);
		
		// The four status labels are built alike, a grey caption centred in a 180 by 25 padding
		// box on a dark translucent panel; each setTurn with an item leaves at most one of them
		// visible.
		String text = LogSettings.logger.translate("RequestAccepted[i18n]: Request Accepted");
		acceptedLabel = AppHelpers.createPaddedBox(
			     new DefaultPanel(0x20000000, 
			    		 AppHelpers.createPaddingBox(
			    				 AppHelpers.createCenterMiddleBox(new TextLabel6(0xFF606060, text, false)), 
			    				 180, 25
			    				 )
			    	), 
			 1, 1, 1, 3
			);
			bottomPanel.addChild(acceptedLabel, false);

			text = LogSettings.logger.translate("RequestRejected[i18n]: Request Rejected");
			rejectedLabel = AppHelpers.createPaddedBox(
			     new DefaultPanel(0x20000000, 
			    		 AppHelpers.createPaddingBox(
			    				 AppHelpers.createCenterMiddleBox(new TextLabel6(0xFF606060, text, false)), 
			    				 180, 25
			    				 )
			    	), 
			 1, 1, 1, 3
			);
			bottomPanel.addChild(rejectedLabel, false);

			text = LogSettings.logger.translate("RequestIgnored[i18n]: Request Ignored");
			ignoredLabel = AppHelpers.createPaddedBox(
			     new DefaultPanel(0x20000000, 
			    		 AppHelpers.createPaddingBox(
			    				 AppHelpers.createCenterMiddleBox(new TextLabel6(0xFF606060, text, false)), 
			    				 180, 25
			    				 )
			    	), 
			 1, 1, 1, 3
			);
			bottomPanel.addChild(ignoredLabel, false);

			text = LogSettings.logger.translate("MessageRead[i18n]: Message Read");
			readLabel = AppHelpers.createPaddedBox(
			     new DefaultPanel(0x20000000, 
			    		 AppHelpers.createPaddingBox(
			    				 AppHelpers.createCenterMiddleBox(new TextLabel6(0xFF606060, text, false)), 
			    				 180, 25
			    				 )
			    	), 
			 1, 1, 1, 3
			);
		bottomPanel.addChild(readLabel, false);

		final HighlightButton reply = new HighlightButton(LogSettings.logger.translate("Reply[i18n]: Reply"));
		reply.action = new SwitchTask(this, game, controller, (byte) 8);
		replyButton = AppHelpers.createPaddingBox(reply, 110, 0);
		bottomPanel.addChild(replyButton, false);

		final HighlightButton accept = new HighlightButton(LogSettings.logger.translate("Accept[i18n]: Accept"));
		// Accept, Reject, Done and Delete share AudioCueAction on this panel and are told apart
		// only by the byte 0 to 3.
		accept.action = new AudioCueAction(this, game, (byte) 0);
		acceptButton = AppHelpers.createPaddingBox(accept, 110, 0);
		bottomPanel.addChild(acceptButton, false);

		final HighlightButton reject = new HighlightButton(LogSettings.logger.translate("Reject[i18n]: Reject"));
		reject.action = new AudioCueAction(this, game, (byte) 1);
		rejectButton = AppHelpers.createPaddingBox(reject, 110, 0);
		bottomPanel.addChild(rejectButton, false);

		final HighlightButton done = new HighlightButton(LogSettings.logger.translate("Done[i18n]: Done") + " \u2713");
		done.action = new AudioCueAction(this, game, (byte) 2);
		doneButton = AppHelpers.createPaddingBox(done, 110, 0);
		bottomPanel.addChild(doneButton, false);

		bottomPanel.addChild(AppHelpers.createEmptySpacer(), true);

		deleteButton = new HighlightButton(new ImageDrawable(88, 0, 24, 24, ModMusicAssets.radioView));
		deleteButton.action = new AudioCueAction(this, game, (byte) 3);
		bottomPanel.addChild(new HoverTextNode(deleteButton, LogSettings.logger.translate("DeleteTheMessage[i18n]: Delete the message.")), false);

		final HighlightButton showMap = new HighlightButton(new ImageDrawable(112, 0, 24, 24, ModMusicAssets.radioView));
		showMap.action = new ActionCommand(this, controller, (byte) 20);
		bottomPanel.addChild(new HoverTextNode(showMap, LogSettings.logger.translate("ShowInvolvedMapETC[i18n]: Show overview map of involved nations.")), false);

		// Starts empty, through the same path that clears a shown item.
		setTurn(null);

	}

	@Override
	public final void updateWideMode(Canvas viewHandle) {
		// Threshold example: at 1024 wide the free side gets 240, at 640 it gets 40.
		boolean newWideMode = AppHelpers.app.screenWidth >= 800;
		// Margins are touched only when the mode flips, so calls at an unchanged width leave them
		// alone.
		if(newWideMode != wideLayout) {
			wideLayout = newWideMode;
			int sideSpacing = wideLayout ? 240 : 40;
			// The margin of 21 stays; only the other side follows the screen width
			if (left == 21)
				setMarginRight(sideSpacing);
			else
				setMarginLeft(sideSpacing);
		}
		
		super.updateWideMode(viewHandle);
	}
	
	@Override
	public final void paint(DrawSurface handle) {
		int width = this.width;
		int height = this.height;
		
		// With no item the tab is not drawn and only the children paint.
		if (turn != null) {
			// left == 21 means another player is the item's primary, since setTurn gives that case
			// the left tab.
			if (left == 21) {
				turnArrow.paintBounds(handle, 0, 0, width - right, height);
				// 4.712389 is three halves of pi, a 270 degree turn, so the label runs along the
				// tab's height; the translate after it works in the rotated frame.
				handle.rotate(4.712389F);
				handle.translate(-height + 8, 4);
				// Old means from before the previous turn: at clock turn 10 an item from turn 8 is
				// old, one from turn 9 is not. getTime() / 500 flips parity every 500 units, so a
				// current label is drawn in one half period and skipped in the next.
				boolean old = turn.timestamp < ((GameWorld)game.getWorld()).clock.turn - 1;
				// a current turn label blinks
				if ((handle.getTime() / 500) % 2 == 0 || old)
					ModMusicAssets.fontSmall.drawPlainLine(handle, turnLabel, (old ? 0xFFE0E0E0 : 0xFFFF9434), 0, 0, height, 25, FitMode.CENTRED, FitMode.POPULAR);
				handle.pause();

				handle.popRotation();
			} else {
				// The viewer's own item gets the same tab mirrored by scale(-1, 1), which is why
				// it is painted from -width; its label never blinks.
				handle.scale(-1, 1);
				turnArrow.paintBounds(handle, -width, 0, width - left, height);
				handle.popScale();
				handle.rotate(4.712389F);
				
				handle.translate(-height + 8, width - 20);
				ModMusicAssets.fontSmall.drawPlainLine(handle, turnLabel, 0xFFE0E0E0, 0, 0, height, 25, FitMode.CENTRED, FitMode.POPULAR);
				handle.pause();

				handle.popRotation();
			}
		}

		// super.paint comes last so the children draw over the tab.
		super.paint(handle);
	}
	
	/**
	 * Stores the item and recomputes the player row, margins, captions, amounts and visibilities
	 * for it.
	 */
	public final void setTurn(ResourceKey k) {
		turn = k;
		if (turn != null) {
			Client game = this.game;
			GameWorld state = (GameWorld)game.getWorld();
			PlayerState hst = game.getPlayer();
			// isPerspective means the viewer is the item's primary; it picks the margins, the
			// row's party and which buttons appear.
			boolean isPerspective = hst.equals(k.primary);
			boolean isAncient = turn.timestamp < state.clock.turn - 1;
			// Example at clock turn 10: another player's item from turn 9 or 10 reads "new"; one
			// from turn 8, or any whose primary is the viewer, reads "Turn 8" and so on.
			if (!hst.equals(turn.primary) && !isAncient)
				turnLabel = LogSettings.logger.translate("new[i18n]: new");
			else
				turnLabel = GdxUtils.formatText("TurnX[i18n]: Turn {0}", String.valueOf(turn.timestamp));

			// wideLayout is refreshed here without updateWideMode's change check, because both
			// margins are set just below anyway.
			boolean newWideMode = AppHelpers.app.screenWidth >= 800;
			wideLayout = newWideMode;
			int sideSpacing = wideLayout ? 240 : 40;
			
			final PlayerState opponent;
			// The row shows the secondary when the viewer is primary and the primary otherwise;
			// the 21-unit tab goes right in the first case and left in the second.
			if(isPerspective) {
				opponent = turn.secondary;
				turnInfoPanel.setTurnInfo(opponent);
				setMarginLeft(sideSpacing);
				setMarginRight(21);
			} else {
				opponent = turn.primary;
				turnInfoPanel.setTurnInfo(opponent);
				setMarginLeft(21);
				setMarginRight(sideSpacing);
			}
			boolean isMessage = turn instanceof DiplomacyMessage;

			Visibility h = Visibility.VISIBLE;
			Visibility n = Visibility.INVISIBLE_GONE;
			if (isMessage) {
				DiplomacyMessage msg = (DiplomacyMessage)turn;
				// A message marked dirty shows only the Read label; the other buttons, labels and
				// the terms box are hidden.
				if (msg.dirty) {
					replyButton.setVisibility(n);
					doneButton.setVisibility(n);
					acceptButton.setVisibility(n);
					rejectButton.setVisibility(n);
					acceptedLabel.setVisibility(n);
					rejectedLabel.setVisibility(n);
					ignoredLabel.setVisibility(n);
					readLabel.setVisibility(Visibility.VISIBLE);
					promptPanel.setVisibility(n);
				} else {
					// An unmarked message offers Reply and Done only when the viewer is not its
					// primary.
					if (isPerspective) {
						replyButton.setVisibility(n);
						doneButton.setVisibility(n);
					} else {
						replyButton.setVisibility(h);
						doneButton.setVisibility(h);
					}
					acceptButton.setVisibility(n);
					rejectButton.setVisibility(n);
					acceptedLabel.setVisibility(n);
					rejectedLabel.setVisibility(n);
					ignoredLabel.setVisibility(n);
					readLabel.setVisibility(n);
					promptPanel.setVisibility(n);
				}
			} else {
				DiplomacyPrerequisite r = (DiplomacyPrerequisite)turn;
				
				RecordType t = r.scope;
				
				replyButton.setVisibility(n);
				doneButton.setVisibility(n);
				readLabel.setVisibility(n);
				// A request offers Accept and Reject only when the viewer is not its primary, and
				// Accept is enabled only if isTopicSatisfied holds for the viewer.
				if (t == MessageKind.REQUEST) {
					if (isPerspective) {
						acceptButton.setVisibility(n);
						rejectButton.setVisibility(n);
					} else {
						acceptButton.setVisibility(h);
						acceptButton.enable(r.isTopicSatisfied(state, game.getPlayer()) ? Enabled.ENABLED : Enabled.DISABLED);
						rejectButton.setVisibility(h);
					}
					acceptedLabel.setVisibility(n);
					rejectedLabel.setVisibility(n);
					ignoredLabel.setVisibility(n);
				} else {
					acceptButton.setVisibility(n);
					rejectButton.setVisibility(n);
					// Other kinds: when dirty, the accepted or rejected label matching the kind
					// shows; otherwise the ignored label shows.
					if (r.dirty) {
						acceptedLabel.setVisibility(t == MessageKind.RESPONSE_ACCEPTED ? h : n);
						rejectedLabel.setVisibility(t == MessageKind.RESPONSE_REJECTED ? h : n);
						ignoredLabel.setVisibility(n);
					} else {
						acceptedLabel.setVisibility(n);
						rejectedLabel.setVisibility(n);
						ignoredLabel.setVisibility(h);
					}
				}
				Cap r2a, r2b;
				int fundWithBonus, fundNoBonus;
				
				r2a = r.parameters.startLabel;
				r2b = r.parameters.endLabel;
				// Without the happiness rule both happiness values are 0, so no happiness line can
				// appear.
				fundWithBonus = state.rules.happiness ? r.parameters.cursorX : 0;
				fundNoBonus = state.rules.happiness ? r.parameters.cursorY : 0;

				int warBonus = 0;
				// The war bonus is looked up only for a JOIN_WAR whose secondary is the viewer and
				// that is from the previous turn or later.
				if (r.kind == DiplomacyTopic.JOIN_WAR && r.secondary.equals(game.getPlayer()) && turn.timestamp >= ((GameWorld)game.getWorld()).clock.turn - 1) {
					warBonus = AttackOrder.findWarBonus(state, r.secondary, r.parameters.owner);
				}

				StateKey key = r.parameters.startPoint;
				int delta = r.parameters.startIndex;
				StateKey key2 = r.parameters.endPoint;
				int delta2 = r.parameters.endIndex;
				
				// The war bonus is not part of this test, so a bonus alone keeps the terms box
				// hidden.
				if (r2a == null && r2b == null && fundWithBonus == 0 && fundNoBonus == 0 && delta == 0 && delta2 == 0) {
					promptPanel.setVisibility(n);
				} else {
					int happinessGain;
					StateKey otherKey;
					
					// the left column always shows the viewer's side of the deal
					if (r.primary.equals(game.getPlayer())) {
						// Each amount keeps its own point in both branches: startIndex with
						// startPoint, endIndex with endPoint. Example with startIndex 5 and
						// endIndex 3: a primary viewer sees gain 5 and loss -3 on the left and
						// gain 3 and loss -5 on the right; otherwise gain 3 and loss -5 on the
						// left and gain 5 and loss -3 on the right. The left happiness line gets
						// cursorY for a primary viewer and cursorX otherwise.
						happinessGain = fundWithBonus;
						fundWithBonus = fundNoBonus;
						otherKey = key2;
						key2 = key;
					} else {
						Cap swapR;
						int swapD;
						
						swapR = r2a;
						r2a = r2b;
						r2b = swapR;
						
						swapD = delta;
						delta = delta2;
						delta2 = swapD;
						
						happinessGain = fundNoBonus;
						otherKey = key;
					}
					
					if (r2a != null) {
						abrLabel.setCaption(GdxUtils.formatText("ResearchABR[i18n]: R: \"{0}\"", r2a.toString()));
						abrLabel.setVisibility(h);
					} else {
						abrLabel.setVisibility(n);
					}
					if (state.rules.happiness && fundWithBonus != 0) {
						happinessLabel.setCaption(GdxUtils.formatText("HappinessX[i18n]: Happiness: {0}", Constants5.numberFormat.formatSigned(Constants5.numberFormat.defaultStyle, fundWithBonus, 1L)));
						happinessLabel.setVisibility(h);
					} else {
						happinessLabel.setVisibility(n);
					}
					
					// Every nonzero amount appears twice, as a gain in one column and negated as a
					// loss in the other.
					if (delta != 0) {
						abrGain.setAmount(delta);
						abrGain.setFundType(key2);
						abrGain.setVisibility(h);
					} else {
						abrGain.setVisibility(n);
					}
					
					if (delta2 != 0) {
						abrLoss.setAmount(-delta2);
						abrLoss.setFundType(otherKey);
						abrLoss.setVisibility(h);
					} else {
						abrLoss.setVisibility(n);
					}
					
					if (r2b != null) {
						researchLabel.setCaption(GdxUtils.formatText("ResearchX[i18n]: Research: \"{0}\"", r2b.toString()));
						researchLabel.setVisibility(h);
					} else {
						researchLabel.setVisibility(n);
					}
					// The right happiness line shows if either value is nonzero; with a war bonus
					// it reads the signed happiness, a slash, then the bonus and a percent sign.
					if (state.rules.happiness && (happinessGain != 0 || warBonus != 0)) {
						if(warBonus != 0)
							researchHappinessLabel.setCaption(GdxUtils.formatText("HappinessX[i18n]: Happiness: {0}", Constants5.numberFormat.formatSigned(Constants5.numberFormat.defaultStyle, happinessGain, 1L) + "/" + warBonus + "%"));
						else
							researchHappinessLabel.setCaption(GdxUtils.formatText("HappinessX[i18n]: Happiness: {0}", Constants5.numberFormat.formatSigned(Constants5.numberFormat.defaultStyle, happinessGain, 1L)));
						researchHappinessLabel.setVisibility(h);
					} else {
						researchHappinessLabel.setVisibility(n);
					}
					if (delta2 != 0) {
						researchGain.setAmount(delta2);
						researchGain.setFundType(otherKey);
						researchGain.setVisibility(h);
					} else {
						researchGain.setVisibility(n);
					}
					
					if (delta != 0) {
						researchLoss.setAmount(-delta);
						researchLoss.setFundType(key2);
						researchLoss.setVisibility(h);
					} else {
						researchLoss.setVisibility(n);
					}
					promptPanel.setVisibility(h);
				}
			}

			// The summary is the item's own description for the current locale, turned into a
			// CharSequence.
			summaryView.setText(MarkupText.toCharSequence(turn.describe(AppLocale.getCurrent())));
			// This must run after the button visibilities above: Delete shows only while Done is
			// hidden and the item is two or more turns old, e.g. turn 8 or earlier at clock turn
			// 10.
			if (doneButton.visibility == Visibility.INVISIBLE_GONE) {
				deleteButton.setVisibility(turn.timestamp <= state.clock.turn - 2 ? Visibility.VISIBLE : n);
			} else {
				deleteButton.setVisibility(n);
			}
		} else {
			// Only the caption, row and summary are cleared; every button, label and the terms box
			// keep their current visibility.
			turnLabel = null;
			turnInfoPanel.setTurnInfo(null);
			summaryView.setText(null);
		}
	}
}
