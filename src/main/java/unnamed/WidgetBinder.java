package unnamed;

/**
 * Binds one of several owner screens; kind records which constructor ran, and methods that switch
 * on it or cast owner assume the matching screen type.
 */
public class WidgetBinder extends Adapter {

	public Object target;

	/** The bound screen (the owner), under the name that the colour grid's readers use. */
	public final CoinsScreenBase inner = this.owner;

	// Selects which of the bound screens this binder drives.
	public byte kind;

	// Applies a settings slider's value when the slider moves.
	public VolumeHandler onChange;

	// The slot of the binder holder whose button binder the accept/reject prompt reads.
	public ValueSlot binding;

	// Whether the bound control takes no input; the game panel presenter locks both progress
	// sliders (GamePanelPresenter.setLocked).
	public boolean locked;

	public final void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Each slider property change is followed by refresh so the panel redraws after every step.
	 * The value is clamped into 0..maximum after maximum is set to 100, so it ends at 0.
	 */
	public WidgetBinder(final SliderWidget sliderPanel) {
		super(sliderPanel);
		this.kind = 17;
		sliderPanel.controller = new SliderCallback(this, (byte) 22);
		sliderPanel.refresh();
		sliderPanel.maximum = 100;
		sliderPanel.refresh();
		sliderPanel.currentValue = MathUtils.clamp(0, 0, sliderPanel.maximum);
		sliderPanel.refresh();
		sliderPanel.style = SliderStyle.DEFAULT;
		sliderPanel.refresh();
		sliderPanel.view.requestLayout();
	}

	public WidgetBinder(BoardScreen boardScreen) {
		super(boardScreen);
		this.kind = 3;
		boardScreen.controller = new MarkerHandler(this,(byte)13);
		boardScreen.dirty = true;
	}

	public WidgetBinder(SettingsScreen2 parameterScreen) {
		super(parameterScreen);
		this.kind = 14;
		parameterScreen.actionHandler = new ActionDispatcher5(this,(byte)21);
	}

	public WidgetBinder(AccountPage pageController) {
		super(pageController);
		this.kind = 4;
		pageController.header = new MarkerHandler(this,(byte)15);
	}

	/**
	 * Generic binding: no controller is installed on the screen, only the given kind is recorded.
	 */
	public WidgetBinder(CoinsScreenBase screen, byte kind) {
		super(screen);
		this.kind = kind;
	}

	@Override
	public void addListener(final Canvas evt) {
		switch (kind) {
		case 18: {
			super.addListener(evt);
			final TimedFetchTask task = (TimedFetchTask) target;
			if (task != null) {
				task.fetchIfStale(true);
				final long l = ((TimedFetchTask) target).lastFetch;
				final TextLayoutElement v = ((FieldBackedRequest) owner).model;
				if (l != 0L) {
					v.setLongText(l);
				} else {
					v.clearText();
				}
			}
			break;
		}
		default:
			super.addListener(evt);
			break;
		}
	}

	public final int getBadgeCount() {
		return ((MapScreen) owner).badge.layer;
	}

	/**
	 * Localizes and expands the markup, tints it by message type, shows it, and schedules the
	 * click handler 15000 ms (15 s) from now.
	 */
	public final void applyStyledText(final MessageType2 p2, final String s) {
		final BoardScreen u = (BoardScreen) owner;
		String gradientFillAt = null;
		final String localize = Localizer.logger.localize(s);
		final String decorateMarkup = MarkupText.decorateMarkup(localize);
		final String expandWords = MarkupText.expandWords(decorateMarkup);
		switch (p2.ordinal()) {
		case 2:
			gradientFillAt = u.highlightTint;
			break;
		case 1:
			gradientFillAt = u.lightTint;
			break;
		case 0:
			gradientFillAt = u.greyTint;
			break;
		case 3:
			gradientFillAt = u.textTint;
			break;
		case 4:
			gradientFillAt = u.whiteTint;
			break;
		default:
			// An unhandled message type reports an error and returns before anything is displayed
			// or scheduled.
			ErrorReporter.throwWithMessage(p2, "Type not implemented: ");
			return;
		}
		final String format = Formatter.format(gradientFillAt, expandWords, new StringBuilder());
		u.cache.display(format);
		u.clickHandler.pushLong(Clock.currentMillis() + 15000L);
	}

	/** Shows a chat line in the scroller's message overlay (applyStyledText), as the chat panel posts it. */
	public final void post(final MessageType2 type, final String text) {
		applyStyledText(type, text);
	}

	/** The session's user service for the rows of this list (propagateColor), set before bindItems fills them. */
	public final void bindService(final Listener service) {
		propagateColor(service);
	}

	/** The same, under the name the user list's search field gets the model's listener by. */
	public final void setSource(final Listener source) {
		propagateColor(source);
	}

	/** The same, as the blocked users' list hands its rows the session's user service (CallbackDispatcher kind 20). */
	public final void setUser(final Listener session) {
		propagateColor(session);
	}

	/**
	 * Stores the scene first so rows created later by bindItems pick it up, then pushes it to
	 * every existing row.
	 */
	public final void propagateColor(final Listener z) {
		((SettingsScreen2) owner).scene = z;
		if (((SettingsScreen2) owner).listener != null) {
			for (int i = 0; i < ((SettingsScreen2) owner).listener.size; ++i) {
				((ChoiceController) ((SettingsScreen2) owner).listener.get(i)).setTimeline(z);
			}
		}
	}

	/**
	 * Rebuilds the list from scratch; each pair holds a TreeNode and a Norm. array2, when given,
	 * is indexed in step with array. With text null no buttons are made.
	 */
	public final void bindItems(final Pair[] array, final MapTexture[] array2, final CharSequence text) {
		final Context4 context4 = (Context4) ((SettingsScreen2) owner).delegate;
		final BoxLayoutPanel container = ((SettingsScreen2) owner).rootNode;
		container.removeAllChildren();
		if (((SettingsScreen2) owner).panel != null) {
			((SettingsScreen2) owner).panel.clear();
		}
		if (((SettingsScreen2) owner).listener != null) {
			((SettingsScreen2) owner).listener.clear();
		}
		// An empty or missing array shows the stage placeholder instead of rows.
		if (array == null || array.length == 0) {
			container.addChild(((SettingsScreen2) owner).view, true);
		} else {
			// The button map is only created when a button label is supplied; it is keyed by each
			// node's key, so duplicate keys go to the same entry.
			if ((text != null) && (((SettingsScreen2) owner).panel == null)) {
				((SettingsScreen2) owner).panel = new KeyedSortedCollection(array.length,(byte) 1);
			}
			if ((((SettingsScreen2) owner).listener == null)) {
				((SettingsScreen2) owner).listener = new ObjectList(array.length,0);
			}
			for (int i = 0; i < array.length; ++i) {
				final Pair pair = array[i];
				final SessionState2 first = (SessionState2) pair.first;
				final Norm norm = (Norm) pair.second;
				final ChoiceController element = new ChoiceController(
						(MapViewScreen) context4.get(MapViewScreen.mapViewStyle));
				Button button = null;
				element.bind(first, null, norm);
				element.setValue((array2 != null) ? array2[i] : null);
				element.setTimeline(((SettingsScreen2) owner).scene);
				element.controller = new ActionDispatcher5((SettingsScreen2) owner,(byte)22);
				((SettingsScreen2) owner).listener.add(element);
				final Label label = new Label(AppContext.current.createStyleSheet(),
						first.getLocalizedName());
				if (text != null) {
					button = new Button(AppContext.current.createTheme(), text, null, null);
					button.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
					button.action = new ActionTask4((SettingsScreen2) owner,first,(byte)6);
					((SettingsScreen2) owner).panel.insert(first.key, button);
				}
				final Element2[] array3 = { element, UiFactory.createHorizontalSpacer(5),
						UiUtils.createRow(label, label),
						(button != null)
								? UiFactory
										.createRightMiddleBox(UiFactory.createFixedWidthBox(140, button))
								: UiFactory.createEmptySpacer() };
				// Each row is followed by a horizontal separator, including the last.
				container.addChild(new ColumnLayout("..-.", array3,(byte) 1), false);
				container.addChild(
						new OrientedPanel(UiUtils.createScroll(AppContext.current, AppContext.current),
								Orientation.HORIZONTAL),
						false);
			}
		}
	}

	/**
	 * Remembers the group as target, then redraws the content; a null group leaves the content
	 * empty.
	 */
	public final void bindDetails(final Group2 mm) {
		this.target = mm;
		final BoxLayoutPanel k = ((PanelHolder2) owner).rootPanel;
		k.removeAllChildren();
		if (mm != null) {
			final ImageResource parent = mm.parent;
			final RegionSource source = new RegionSource(parent);
			k.addChild(UiFactory.createMiddleBox(UiFactory.createSizedBox(UiFactory.createGrid(source), 80, 80)), false);
			k.addChild(UiFactory.createHorizontalSpacer(8), false);
			final Spacer verticalSpacer = UiFactory.createVerticalSpacer(5);
			final Label nameLabel = new Label(AppContext.current.createStyleSheet(),
					MarkupText.parseMarkup("{BOLD}" + Localizer.logger.localize(mm.fullName) + "{/BOLD}"));
			final Spacer verticalSpacer2 = UiFactory.createVerticalSpacer(5);
			final OrientedPanel separator = new OrientedPanel(
					UiUtils.createScroll(AppContext.current, AppContext.current),
					Orientation.HORIZONTAL);
			final Spacer verticalSpacer3 = UiFactory.createVerticalSpacer(5);
			// The color box argument -2130706433 is 0x80FFFFFF as an ARGB int.
			final Element2[] array = { verticalSpacer, nameLabel, verticalSpacer2, separator, verticalSpacer3,
					UiFactory.createColorBox(-2130706433, new Label(
					AppContext.current.createStyleSheet(),
					Localizer.logger.localize(mm.rawName))) };
			final ColumnLayout child = new ColumnLayout("......", array,(byte) 2);
			k.addChild(
					UiFactory.createFillXTopBox(child),
					true);
		}
	}

	public final void setCount(final int count) {
		((MapScreen) owner).badge.layer = count;
	}

	/** The value that setCount gave the picker (kind 7): the colour its badge shows. */
	public final int getCount() {
		return ((MapScreen) owner).badge.layer;
	}

	/**
	 * Acts only when visibility actually changes.
	 */
	public final void setVisible2(final boolean b) {
		final ColorPickerPanel panel = (ColorPickerPanel) ((MapScreen) owner).stage.owner;
		final HoverTextNode hexField = panel.transparencyRow;
		if (b != hexField.isVisible()) {
			hexField.setVisibility(b ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			// Hiding the hex field keeps the color's RGB bits and sets alpha to 0xFF, e.g.
			// 0x40123456 becomes 0xFF123456.
			if (!b) {
				// Hidden hex input: force the current color to be fully opaque
				panel.setColor(panel.colorModel.align & 0xFFFFFF | 0xFF000000);
			}
			hexField.setVisibility(b ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		}
	}

	/** Shows a colour in the picker (kind 7), the form's tint: the picker's panel takes it. */
	public final void setColor(final int rgb) {
		((ColorPickerPanel) ((MapScreen) owner).stage.owner).setColor(rgb);
	}

	/** The colour that the picker (kind 7) shows: its panel's swatch colour. */
	public final int getColor() {
		return ((ColorPickerPanel) ((MapScreen) owner).stage.owner).colorModel.align;
	}

	/**
	 * The colour under the names the settings page's editors read and set a record's tint by
	 * (SettingsPage: colorControl, the event editor's tint picker), as getColor and setColor.
	 */
	public final int getValue() {
		return getColor();
	}

	public final void setValue(final int rgb) {
		setColor(rgb);
	}

	public final void setGrid(final int[][] grid) {
		((TreeNode2) ((ColorPickerPanel) ((MapScreen) owner).stage.owner).colorPicker.owner).grid = grid;
	}

	/**
	 * Stores the mapped config and flag, then copies every config field into the controls; a null
	 * config leaves the controls unchanged.
	 */
	/** Shows a tween's settings in the editor, as applySettings does (the page launcher's name). */
	public final void bind(final AnimationConfig config, final Boolean flag) {
		applySettings(config, flag);
	}

	public final void applySettings(final AnimationConfig qu, final Boolean b) {
		final SelectBox n = ((EffectSettingsPanel) owner).angleCombo;
		final PressableButton e0 = ((EffectSettingsPanel) owner).movementTwoSidedCheck;
		final PressableButton q = ((EffectSettingsPanel) owner).flippingTwoSidedCheck;
		final PressableButton q2 = ((EffectSettingsPanel) owner).twoSidedCheck;
		((EffectSettingsPanel) owner).transform = (AnimationConfig) AnimationConfig.DEFAULT_MAPPER
				.copy(qu);
		((EffectSettingsPanel) owner).enabled = b;
		if (qu != null) {
			((EffectSettingsPanel) owner).updateTransform();
			final SelectBox w = ((EffectSettingsPanel) owner).timeCombo;
			final int duration = (int) qu.duration;
			// Clamps to the last combo item so an out-of-range value still selects something, e.g.
			// 12 with 10 items selects index 9.
			final int n2 = w.getItemCount() - 1;
			int min;
			if (duration > n2) {
				min = n2;
			} else {
				min = duration;
			}
			w.setSelectedIndex(min);
			final SelectBox x = ((EffectSettingsPanel) owner).panningCombo;
			final int startDelay = (int) qu.startDelay;
			final int n3 = x.getItemCount() - 1;
			int min2;
			if (startDelay > n3) {
				min2 = n3;
			} else {
				min2 = startDelay;
			}
			x.setSelectedIndex(min2);
			((EffectSettingsPanel) owner).alphaFadeCheck.toggled = qu.fadeIn;
			((EffectSettingsPanel) owner).alphaFadeCombo.setSelectedIndex(qu.fadeInCurve.ordinal());
			((EffectSettingsPanel) owner).transparencyCombo.setSelectedIndex(qu.fadeInAlpha);
			((EffectSettingsPanel) owner).colorFadeCheck.toggled = qu.fadeOut;
			((EffectSettingsPanel) owner).colorFadeCombo.setSelectedIndex(qu.fadeOutCurve.ordinal());
			((EffectSettingsPanel) owner).colorPicker.setColor(qu.colorFadeTarget);
			((EffectSettingsPanel) owner).blinkingCheck.toggled = qu.scaleEnabled;
			((EffectSettingsPanel) owner).blinkingCombo.setSelectedIndex(qu.scaleCurve.ordinal());
			((EffectSettingsPanel) owner).distanceCombo
					.setSelectedIndex(Math.min(qu.blurRadius, ((EffectSettingsPanel) owner).distanceCombo.getItemCount() - 1));
			((EffectSettingsPanel) owner).expansionCheck.toggled = qu.scaleEnabled;
			((EffectSettingsPanel) owner).expansionCombo.setSelectedIndex(qu.scaleCurve.ordinal());
			((EffectSettingsPanel) owner).scaleCombo.setSelectedIndex(CompassDirection.fromAngle(qu.scaleStart).ordinal());
			((EffectSettingsPanel) owner).rotationCheck.toggled = qu.rotateEnabled;
			((EffectSettingsPanel) owner).rotationCombo.setSelectedIndex(qu.rotateCurve.ordinal());
			// Angle combos list -360..360, so index = angle + 360
			n.setSelectedIndex(Math.min(qu.rotateAngle + 360, n.getItemCount() - 1));
			// A non-null b disables the two-sided, movement and clip checks and clears them; with
			// b null they take the config's values.
			if (b == null) {
				q2.setEnabledState(Enabled.ENABLED);
				q2.toggled = qu.flipEnabled;
			} else {
				q2.setEnabledState(Enabled.DISABLED);
				q2.toggled = false;
			}
			((EffectSettingsPanel) owner).flippingCheck.toggled = qu.mirrorFlip;
			((EffectSettingsPanel) owner).flippingCombo.setSelectedIndex(qu.flipCurve.ordinal());
			((EffectSettingsPanel) owner).flippingAngleCombo
					.setSelectedIndex(Math.min(qu.rotateSpan + 360, n.getItemCount() - 1));
			if (b == null) {
				q.setEnabledState(Enabled.ENABLED);
				q.toggled = qu.slideEnabled;
			} else {
				q.setEnabledState(Enabled.DISABLED);
				q.toggled = false;
			}
			((EffectSettingsPanel) owner).movementCheck.toggled = qu.mirrorSlide;
			((EffectSettingsPanel) owner).weightCombo.setSelectedIndex(qu.slideCurve.ordinal());
			// Offset combos list -100..100, so index = offset + 100
			((EffectSettingsPanel) owner).xOffsetCombo.setSelectedIndex(Math.min(qu.clipFrom.x + 100, ((EffectSettingsPanel) owner).xOffsetCombo.getItemCount() - 1));
			((EffectSettingsPanel) owner).yOffsetCombo
					.setSelectedIndex(Math.min(qu.clipFrom.y + 100, ((EffectSettingsPanel) owner).yOffsetCombo.getItemCount() - 1));
			if (b == null) {
				e0.setEnabledState(Enabled.ENABLED);
				e0.toggled = qu.clipEnabled;
			} else {
				e0.setEnabledState(Enabled.DISABLED);
				e0.toggled = false;
			}
			((EffectSettingsPanel) owner).saturationCheck.toggled = qu.fadeOut;
			((EffectSettingsPanel) owner).saturationCombo.setSelectedIndex(qu.fadeOutCurve.ordinal());
			((EffectSettingsPanel) owner).saturationAlphaCombo.setSelectedIndex(qu.fadeOutAlpha);
			((EffectSettingsPanel) owner).chromaticCheck.toggled = qu.blurEnabled;
			((EffectSettingsPanel) owner).chromaticCombo.setSelectedIndex(qu.blurCurve.ordinal());
			((EffectSettingsPanel) owner).distanceCombo.setSelectedIndex(Math.min(qu.blurRadius, ((EffectSettingsPanel) owner).distanceCombo.getItemCount() - 1));
			((EffectSettingsPanel) owner).flyInOutCheck.toggled = qu.pivotEnabled;
			((EffectSettingsPanel) owner).flyInOutCombo.setSelectedIndex(qu.pivotCurve.ordinal());
			((EffectSettingsPanel) owner).directionCombo.setSelectedIndex(CompassDirection.fromAngle(qu.pivotOffset).ordinal());
		}
	}

	/**
	 * The player or clan whose members the account page (kind 4) lists, as the player menu's
	 * standings section sets it: only a real change stores the user and points the page's member
	 * key at it (a PlayKey of the same value, as the friend filter makes it); the page's rows follow
	 * on its next update. Null lists none.
	 */
	public final void setUser(final MapTexture user) {
		final AccountPage page = (AccountPage) owner;
		if (user != page.valueHolder) {
			page.valueHolder = user;
			page.trackKey = user == null ? null : new PlayKey(user.value);
		}
	}

	/**
	 * Only reacts when the selection really changes; then the header or root is emptied and every
	 * removed row is reset and kept for reuse.
	 */
	public final void setSelection(final MapTexture item) {
		switch (this.kind) {
		case 4: {
			final AccountPage yb = (AccountPage) owner;
			final ObjectList rw1 = yb.mainMap;
			final ViewBinder y = yb.toggle;
			if (item != yb.valueHolder) {
				yb.valueHolder = item;
				// the key the page's member rows read the group's members by (ViewBinder kind 20)
				yb.trackKey = item == null ? null : new PlayKey(item.value);
				y.removeChild(yb.stringField);
				// Detach every row from the end and hand it back to the recycle list
				while (rw1.size > 0) {
					final MemberRow holder = (MemberRow) rw1.get(rw1.size - 1);
					((MemberRowView) holder.view).member = null;
					((MemberRowView) holder.view).reset();
					y.removeChild(holder);
					rw1.remove(holder);
					yb.secondMap.add(holder);
				}
			}
			break;
		}
		default: {
			final ImageNode fc = (ImageNode) owner;
			final ViewBinder w = fc.root;
			if (item != fc.currentItem) {
				fc.currentItem = item;
				// the key the node's pending rows read the group's join requests by (ViewBinder kind 22)
				fc.trackKey = item == null ? null : new PlayKey(item.value);
				w.removeChild(fc.label);
				// Detach every child from the end and hand it back to the recycle list
				while (w.children.size > 0) {
					final PendingRow panel = (PendingRow) w.getChildAt(w.children.size - 1);
					((TimelinePanel) panel.view).selectedItem = null;
					((TimelinePanel) panel.view).clearSelection();
					w.removeChild(panel);
					fc.children.add(panel);
				}
			}
			break;
		}
		}
	}

	/**
	 * Looks up the shared map screen and binds to it with the given badge count.
	 */
	public WidgetBinder(final int n) {
		this((MapScreen) MarkupText.dictionary.getCachedFont(MapScreen.FACTORY), n);
	}

	/**
	 * Sets the badge count before installing the controller, so the controller sees the initial
	 * count.
	 */
	public WidgetBinder(final MapScreen mapScreen, final int count) {
		super(mapScreen);
		this.kind = 7;
		this.setCount(count);
		mapScreen.scene = new DominantColorAnalyzer(this);
	}
}
