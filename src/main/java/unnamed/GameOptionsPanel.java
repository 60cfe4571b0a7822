/*
 * Builds and reads several small views, with each constructor wrapping a different view model in
 * the adapter. The first constructor builds the game-timing form on a ChatPage: turn mode, game
 * limit, time per turn and speed factor. It stores the offered values on the model so that applyTo
 * can later map the selected indexes back into a TimingLimit; applyTo therefore needs a panel
 * built by that constructor. The other constructors fill a session line, a captioned image, a tab
 * header, a level badge or another view. The methods fill rating, statistics and score views, or
 * assemble a translator chain from key fields. Each method that reads the shared model casts it to
 * its own view type.
 */
package unnamed;

/**
 * A panel must only receive the methods that match the view its constructor installed. For
 * example, calling applyTo on a panel built around a LevelBadge fails with a ClassCastException at
 * the cast.
 */
public class GameOptionsPanel extends Adapter
{
	/** The view model that the constructor installed (the adapter's view), which each method casts to its own type. */
	public final Object model = this.view;

	public GameOptionsPanel(GameConfig reverse, TimingMode[] turnModes, long[] turnLimits, long turnLimit, long[] turnTimes, long turnTime, int[] speedFactors, int speedFactor)
	{
		// The page is created from its template and passed to the adapter, and the next line reads
		// it back through screen before anything is filled in.
		super((ChatPage) AppContext.context.create(ChatPage.TEMPLATE));
		ChatPage model = (ChatPage) this.screen;
		BoxLayoutPanel content = model.content;
		Context4 context = (Context4) model.context;
		
		// A non-null reverse config switches the form into its constrained mode: the 24h selector,
		// no mode filtering, bounded turn times and the seven-day fallback in applyTo.
		model.timeRange = reverse;
		
		BoxLayoutPanel options = new BoxLayoutPanel(Orientation.VERTICAL, 16);
		// The option rows start hidden and collapsed, with the toggle off; the binding receives
		// both the box and the toggle.
		options.setVisibility(Visibility.INVISIBLE_GONE);
		PressableButton optionsToggle = new PressableButton();
		optionsToggle.setState(Enabled.ENABLED_HIGHLIGHTED);
		optionsToggle.toggled = false;
		optionsToggle.listener = new ActionBinding(options, optionsToggle, (byte) 12);
		
		// turnTimes is in milliseconds, so this tests whether the shortest offered time is under
		// 14,400,000 ms (4 h), and the next line tests whether the longest is at least 86,400,000
		// ms (24 h).
		boolean limits24h = (turnTimes.length > 0 && turnTimes[0] < 4 * 60 * 60 * 1000L);
		boolean reverseLimits = (turnTimes.length > 0 && turnTimes[turnTimes.length - 1] >= 24 * 60 * 60 * 1000L);
		
		final long[] invalidSelection = { Long.MIN_VALUE };
		
		ListContainer mode24h = null;
		// The 24h selector exists only with a reverse config and when both time checks hold;
		// otherwise a filler takes its place in the header row.
		if (reverse != null && limits24h && reverseLimits)
		{
			mode24h = new ListContainer(new PopupStyles(AppContext.skin));
			// The first item is an empty entry, placed ahead of the 24h entry.
			mode24h.addItem("");
			mode24h.addItem(Localizer.instance.translate("TurnMode24h[i18n]: 24h"));
			mode24h.listener = new TimeSliderUpdater(model, mode24h, invalidSelection);
		}
		
		Label modeLabel = new Label(Localizer.instance.translate("TurnModus[i18n]: Turn Modus"));
		content.add(new ColumnLayout("-.", new Content[] {
			UiUtils.header(modeLabel, modeLabel),
			UiFactory.align(255, new ColumnLayout("..-", new Content[] {
				optionsToggle,
				UiFactory.hgap(5),
				mode24h != null ? mode24h : UiFactory.filler()
			}, (byte) 1))
		}, (byte) 1), false);
		content.add(options, false);
		
		options.add(UiFactory.vgap(10), false);
		
		TimingMode[] modes;
		if (reverse == null)
		{
			// keep every mode except the plain concurrent one
			Object[] filtered = new Object[TimingMode.ALL.length];
			int count = 0;
			for (int i = 0; i < turnModes.length; i++)
			{
				TimingMode mode = turnModes[i];
				if (mode != TimingMode.TB_CONCURRENT)
				{
					if (count == filtered.length)
					{
						Object[] grown = new Object[Math.max(8, (int) (count * 1.75F))];
						System.arraycopy(filtered, 0, grown, 0, Math.min(count, grown.length));
						filtered = grown;
					}
					filtered[count++] = mode;
				}
			}
			modes = (TimingMode[]) GameUtils.copyRange(filtered, 0, count, TimingMode.class);
		}
		else
			modes = turnModes;
		// The model keeps the offered arrays because applyTo indexes them with the select boxes'
		// selected indexes.
		model.turnModes = modes;
		model.turnTimes = turnTimes;
		model.speedFactors = speedFactors;
		
		// A single mode needs no choice, so the select box is left null and applyTo falls back to
		// modes[0].
		if (modes.length >= 2)
		{
			model.turnModeSelect = new SelectBox(AppContext.skin.selectStyle(), 4);
			for (int i = 0; i < modes.length; i++)
				model.turnModeSelect.addItem(modes[i].toString(), null, null);
			model.turnModeSelect.select(0);
			Label label = new Label(AppContext.skin.labelStyle(), Localizer.instance.translate("TurnMode[i18n]: Turn Mode"));
			options.add(new ColumnLayout("-...", new Content[] {
				UiUtils.header(label, label),
				new PushButtonWidget(AppContext.skin.infoStyle(), Localizer.instance.translate("WEGOInfoETC[i18n]: Games set to \"We-Go Fast\" will update early if everyone entered his/her orders. Otherwise, the game will update as given in the \"time per turn\" entered above.")),
				UiFactory.hgap(2),
				UiFactory.align(255, UiFactory.expand(model.turnModeSelect))
			}, (byte) 1), false);
		}
		else
		{
			model.turnModeSelect = null;
		}
		
		// modes must not be empty: modes[0] decides whether the limit and speed rows are
		// time-based, and whether a time-per-turn row is shown at all.
		boolean saneTurns = modes[0].isRealTime();
		
		ChatPage2 limitModel = (ChatPage2) context.create(ChatPage2.TEMPLATE);
		
		long baseTime = (saneTurns ? turnTimes[0] : 0L);
		
		// The limit row is a nested panel around its own ChatPage2; applyTo reaches that model
		// through model.limitPanel.
		GameOptionsPanel limitPanel = new GameOptionsPanel(limitModel);
		limitModel.timed = saneTurns;
		limitModel.turnTime = baseTime;
		limitModel.limits = turnLimits;
		
		// The capacity covers the "no limit" item, the optional single-turn item and one item per
		// turnLimits entry. Index 0 always means no limit.
		limitModel.select = new SelectBox(AppContext.skin.selectStyle(), turnLimits.length + 2);
		limitModel.select.addItem(Localizer.instance.translate("noLimit[i18n]: no limit"), null, null);
		// Long.MAX_VALUE in turnLimit stands for "no limit"; a value that matches no item below
		// leaves this code selecting nothing.
		if (turnLimit == Long.MAX_VALUE)
			limitModel.select.select(0);
		
		if (limitModel.singleTurn)
		{
			long single;
			if (saneTurns)
			{
				// The single-turn limit for timed games rounds 5 seconds over one turn time. For
				// example, with baseTime 180,000 ms this gives 185,000 / 180,000 = 1, and with
				// baseTime 1,000 it gives 6.
				single = (baseTime + 5000L) / baseTime;
				limitModel.select.addItem(TurnMarker.formatTimed(single, baseTime, AppLocale.current()), null, null);
			}
			else
			{
				single = 1L;
				limitModel.select.addItem(TurnMarker.formatTurns(1L), null, null);
			}
			// applyTo recomputes the same value when item 1 is selected, so both places must use
			// one formula.
			if (turnLimit == single)
				limitModel.select.select(limitModel.select.itemCount() - 1);
		}
		
		// Limit items follow the optional single-turn item, so item k maps to turnLimits[k - 2]
		// with that item and to turnLimits[k - 1] without it. Each later match overrides an
		// earlier selection.
		for (int i = 0; i < turnLimits.length; i++)
		{
			if (saneTurns)
				limitModel.select.addItem(TurnMarker.formatTimed(turnLimits[i], baseTime, AppLocale.current()), null, null);
			else
				limitModel.select.addItem(TurnMarker.formatTurns(turnLimits[i]), null, null);
			if (turnLimit == turnLimits[i])
				limitModel.select.select(limitModel.select.itemCount() - 1);
		}
		
		model.limitPanel = limitPanel;
		
		Label limitLabel = new Label(AppContext.skin.labelStyle(), saneTurns
			? Localizer.instance.translate("TimeLimit[i18n]: Time Limit")
			: Localizer.instance.translate("TurnMaximum[i18n]: Turn Maximum"));
		options.add(new ColumnLayout("-...", new Content[] {
			UiUtils.header(limitLabel, limitLabel),
			new PushButtonWidget(AppContext.skin.infoStyle(), saneTurns
				? Localizer.instance.translate("TimeLimitETC[i18n]: If a time limit is set, the game will at the chosen time and the winner is chosen based on current standings at the game end.")
				: Localizer.instance.translate("TurnMaximumETC[i18n]: If a turn maximum is set, the game will end after those given number of turns and the winner is determined by the current standings at game end.")),
			UiFactory.hgap(2),
			UiFactory.align(255, UiFactory.expand(model.limitPanel))
		}, (byte) 1), false);
		
		// Time per turn is offered only for turn-based modes with at least two choices; otherwise
		// applyTo uses turnTimes[0].
		if (turnTimes.length >= 2 && !saneTurns)
		{
			SelectBox timeSelect = model.turnTimeSelect = new SelectBox(AppContext.skin.selectStyle(), turnTimes.length);
			StringBuilder sb = new StringBuilder();
			Formatter.appendTranslated(Localizer.instance, "SELECT[i18n]: SELECT", sb, " ");
			String[] frames = StringUtils.toStringArray(AnimatedText.defaultFrames);
			// The prompt is the translated SELECT text followed by a frame picked by
			// AppContext.cycle from the default animation frames.
			timeSelect.prompt = MarkupText.parse(sb.append(AppContext.cycle(frames, 100L)).toString());
			model.turnTimeSelect.listener = new TimeSliderUpdater(model, mode24h, invalidSelection);
			// turnTimeValues runs parallel to the select box items, because filtered times make
			// the item indexes differ from turnTimes indexes. Every addItem below is paired with
			// one add.
			model.turnTimeValues = new ObjectList(turnTimes.length, 0);
			// Without a reverse config, item 0 is "no limit" with value Long.MAX_VALUE, and it
			// starts selected.
			if (reverse == null)
			{
				model.turnTimeSelect.addItem(Localizer.instance.translate("noLimit[i18n]: no limit"), null, null);
				model.turnTimeValues.add(Long.MAX_VALUE);
				model.turnTimeSelect.selectLast();
			}
			for (int i = 0; i < turnTimes.length; i++)
			{
				long time = turnTimes[i];
				boolean valid = true;
				
				// With a reverse config, unlimited times and times outside [minValue, maxValue]
				// are dropped; a null bound is not checked. For example, with minValue one hour, a
				// 30-minute time gets no item.
				if (reverse != null)
				{
					valid = (time != Long.MAX_VALUE);
					if (reverse.minValue != null && time < reverse.minValue.longValue())
						valid = false;
					if (reverse.maxValue != null && time > reverse.maxValue.longValue())
						valid = false;
				}
				
				if (valid)
				{
					model.turnTimeSelect.addItem(TimingLimit.format(time, false, AppLocale.current()), null, null);
					model.turnTimeValues.add(time);
					
					// An exact match with turnTime wins. When turnTime is unlimited, the config's
					// averageValue picks the default instead. Later matches override earlier ones.
					if (turnTime == time || (turnTime == Long.MAX_VALUE && reverse != null && reverse.averageValue != null && reverse.averageValue.longValue() == time))
						model.turnTimeSelect.selectLast();
				}
			}
			// If nothing matched, and no "no limit" item was selected, the first item is selected
			// so applyTo never throws for a missing time.
			if (model.turnTimeSelect.selectedIndex < 0)
				model.turnTimeSelect.selectFirst();
			// Running the listener once makes the shared state reflect the initial selection
			// before the user changes anything.
			model.turnTimeSelect.listener.update();
			
			Label timeLabel = new Label(AppContext.skin.labelStyle(), Localizer.instance.translate("TimePerTurn[i18n]: Time per Turn"));
			options.add(new ColumnLayout("-...", new Content[] {
				UiUtils.header(timeLabel, timeLabel),
				new PushButtonWidget(AppContext.skin.infoStyle(), Localizer.instance.translate("TimePerTurnETC[i18n]: How much time is given for a player to enter orders for a turn. A player can enter orders at any time during that window of opportunity. If a player misses the time to enter, the game goes go on as usual (without any orders for that player and turn). The player is again able to enter orders for the next turn (without penalty).")),
				UiFactory.hgap(2),
				UiFactory.align(255, UiFactory.expand(model.turnTimeSelect))
			}, (byte) 1), false);
		}
		else
		{
			model.turnTimeSelect = null;
			model.turnTimeValues = null;
		}
		
		// Speed factors are offered only for real-time modes with at least two choices; otherwise
		// applyTo uses speedFactors[0].
		if (speedFactors.length >= 2 && saneTurns)
		{
			model.speedFactorSelect = new SelectBox(AppContext.skin.selectStyle(), speedFactors.length);
			
			for (int i = 0; i < speedFactors.length; i++)
			{
				int factor = speedFactors[i];
				model.speedFactorSelect.addItem(SpeedFactor.format(factor), null, null);
				// Item 0 is the default, and a later factor equal to speedFactor moves the
				// selection to it.
				if (i == 0 || factor == speedFactor)
					model.speedFactorSelect.selectLast();
			}
			
			Label speedLabel = new Label(AppContext.skin.labelStyle(), Localizer.instance.translate("SpeedFactor[i18n]: Speed Factor"));
			options.add(new ColumnLayout("-...", new Content[] {
				UiUtils.header(speedLabel, speedLabel),
				new PushButtonWidget(AppContext.skin.infoStyle(), Localizer.instance.translate("SpeedFactorETC[i18n]: This is the minimum speed factor the game will run at unless all players in the game agree on a lower value, e.g. paused.")),
				UiFactory.hgap(2),
				UiFactory.align(255, UiFactory.expand(model.speedFactorSelect))
			}, (byte) 1), false);
		}
		else
		{
			model.speedFactorSelect = null;
		}
	}
	
	public GameOptionsPanel(TimeSource page, boolean highlighted)
	{
		// This delegates to the four-argument constructor with a freshly created SessionChannel
		// and enabled set to true.
		this((SessionChannel) AppContext.context.create(SessionChannel.DEFAULT_SIGNAL), page, true, highlighted);
	}
	
	public GameOptionsPanel(CaptionedImagePanel provider, CaptionedImage info)
	{
		super(provider);
		
		Label label = provider.label;
		String text = info.text;
		BaseWidget reason = provider.textPanel;
		
		// A null text collapses the text panel and clears the label; otherwise the text is spaced
		// out with thin spaces (U+2009) and colorized. The image is set in both cases.
		if (text != null)
		{
			reason.setVisibility(Visibility.VISIBLE);
			CharSequence spaced = StringUtils.spaceOut(text, '\u2009');
			int color = GameUtils.scaleColor(1.5F, 1.5F, 1.5F, 1.0F, -11715);
			label.setText(AppContext.colorize(color, spaced));
		}
		else
		{
			reason.setVisibility(Visibility.INVISIBLE_GONE);
			label.setText(null);
		}
		
		provider.image.content = info.image;
	}
	
	public GameOptionsPanel(LevelBadge r)
	{
		super(r);
		
		// The badge starts with both labels cleared.
		showLevel(null);
	}
	
	public GameOptionsPanel(SessionChannel th, TimeSource page, boolean enabled, boolean highlighted)
	{
		super(th);
		th.listener = page;
		th.connected = enabled;
		
		BoxLayoutPanel box = th.content;
		ImageDrawable image = th.frameSource.layer;
		CellLayout layout = new CellLayout(image, Alignment2.LEFT, VerticalAlign.TOP);
		box.add(new IconView(layout), false);
		box.add(UiFactory.hgap(5), false);
		
		StyleSheet style = AppContext.skin.labelStyle();
		if (highlighted)
			style.color = -16728077;
		
		// The label is both added to the row and stored in th.session.
		box.add(th.session = new DynamicLabel(th, style, (byte) 12), false);
	}
	
	public GameOptionsPanel(String text, BaseWidget content)
	{
		super((ConfigTab) AppContext.context.create(ConfigTab.TEMPLATE));
		ConfigTab tab = (ConfigTab) this.screen;
		
		TextWidget2 label = tab.header;
		// The header uses the same thin-space spacing and color as the caption constructor above.
		CharSequence spaced = StringUtils.spaceOut(text, '\u2009');
		int color = GameUtils.scaleColor(1.5F, 1.5F, 1.5F, 1.0F, -11715);
		label.setText(AppContext.colorize(color, spaced));
		
		tab.footer.setContent(content);
	}
	
	public GameOptionsPanel(CoinsScreenBase nm)
	{
		super(nm);
	}
	
	public final RetryingTranslator buildTranslators()
	{
		ValuePanel a = (ValuePanel) this.model;
		
		SettingsActionButton microsoftKey = a.fourthField;
		PressableButton microsoftCheck = a.fourthToggle;
		SettingsActionButton googleKey = a.thirdField;
		PressableButton googleCheck = a.thirdToggle;
		SettingsActionButton yandexKey = a.secondField;
		PressableButton yandexCheck = a.secondToggle;
		
		// Keys are checked in this order: Yandex, Google, then Microsoft. The first enabled
		// service whose key is missing shows an error and returns null, so no chain is built. The
		// first field's translator is not checked.
		if (yandexCheck.toggled && yandexKey.textValue() == null)
		{
			ExceptionHelper.showError("YandexTranslateAPIKeyMissingETC[i18n]: Yandex.Translate API key missing.");
			return null;
		}
		
		if (googleCheck.toggled && googleKey.textValue() == null)
		{
			ExceptionHelper.showError("GoogleTranslateAPIKeyMissingETC[i18n]: Google Translate API key missing.");
			return null;
		}
		
		if (microsoftCheck.toggled && microsoftKey.textValue() == null)
		{
			ExceptionHelper.showError("MicrosoftTranslatorAPIKeyMissingETC[i18n]: Microsoft Translator API key missing.");
			return null;
		}
		
		// Translators are added in field order (first, second, third, fourth), and only for
		// enabled toggles.
		RetryingTranslator translators = new RetryingTranslator(8);
		if (a.firstToggle.toggled)
			translators.add(new MyMemoryTranslator(a.firstField.textValue(), null));
		if (yandexCheck.toggled)
			translators.add(new YandexTranslator(yandexKey.textValue()));
		if (googleCheck.toggled)
			translators.add(new GoogleTranslator(googleKey.textValue()));
		if (microsoftCheck.toggled)
			translators.add(new MicrosoftTokenProvider(microsoftKey.textValue()));
		
		return translators;
	}
	
	public final void applyTo(TimingLimit settings) throws LocalizedException
	{
		ChatPage a = (ChatPage) this.model;
		
		SelectBox timeSelect = a.turnTimeSelect;
		// A shown but unselected time-per-turn box is rejected before any field of settings is
		// written.
		if (timeSelect != null && timeSelect.selectedIndex < 0)
		{
			throw new LocalizedException(Localizer.instance.translate("TimePerTurnIsNotSelectedETC[i18n]: \"Time per Turn\" is not selected. Select 3 min./turn for Blitz-games, or 24 hrs./turn for slower games with daily turns."), null);
		}
		
		SelectBox modeSelect = a.turnModeSelect;
		
		TimingMode[] modes = a.turnModes;
		if (modeSelect != null)
		{
			// A null mode is logged and the method returns, leaving settings with no further
			// fields written.
			if (modes[modeSelect.selectedIndex] == null)
			{
				Log3.fail("Type cannot be null.");
				return;
			}
			else
				settings.type = modes[modeSelect.selectedIndex];
		}
		else
		{
			if (modes[0] == null)
			{
				Log3.fail("Type cannot be null.");
				return;
			}
			else
				settings.type = modes[0];
		}
		
		if (timeSelect != null)
			settings.setTurnTime((Long) a.turnTimeValues.get(timeSelect.selectedIndex));
		else
			settings.setTurnTime(a.turnTimes[0]);
		
		// With a reverse config, an unlimited span is replaced by 604,800,000 ms (seven days), and
		// the two plain turn-based types switch to their fast variants.
		if (a.timeRange != null && settings.span == Long.MAX_VALUE)
		{
			settings.setTurnTime(7L * 24L * 60 * 60 * 1000);
			if (settings.type == TimingMode.TB_CONCURRENT)
				settings.type = TimingMode.TB_CONCURRENT_FAST;
			if (settings.type == TimingMode.TB_SEQUENTIAL)
				settings.type = TimingMode.TB_SEQUENTIAL_FAST;
		}
		// The schedule is rebuilt each time: all weekdays are cleared, then every day of the
		// EVERYDAY preset is set.
		settings.dailyLimit = DaySchedule.create();
		settings.dailyLimit.weekdays.setAll(false);
		for (Weekday day : DayPreset.EVERYDAY.days)
			settings.dailyLimit.weekdays.set(day.ordinal());
		
		if (a.speedFactorSelect != null)
			settings.percent = a.speedFactors[a.speedFactorSelect.selectedIndex];
		else
			settings.percent = a.speedFactors[0];
		
		ChatPage2 limitModel = (ChatPage2) a.limitPanel.model;
		int sel = limitModel.select.selectedIndex;
		Tick limit;
		// This reverses the item layout built by the constructor. Index 0 means unlimited. With
		// the single-turn item, index 1 is recomputed and index 3 maps to limits[1]; without it,
		// index 3 maps to limits[2].
		if (sel <= 0)
			limit = Tick.of(Long.MAX_VALUE);
		else
		{
			if (limitModel.singleTurn)
			{
				if (sel == 1)
				{
					if (limitModel.timed)
						limit = Tick.of((limitModel.turnTime + 5000) / limitModel.turnTime);
					else
						limit = Tick.of(1L);
				}
				else
				{
					limit = Tick.of(limitModel.limits[sel - 2]);
				}
			}
			else
			{
				limit = Tick.of(limitModel.limits[sel - 1]);
			}
		}
		settings.turnInfo = limit;
	}
	
	/** Shows the statistics of source, as a statistics screen binds its data source. */
	public final void bind(RemoteDataSource source)
	{
		showStatistics(source);
	}

	/** Binds the source, as bind does, under the name that the continent selector is given it by. */
	public final void setFilter(RemoteDataSource source)
	{
		bind(source);
	}
	
	public final void showStatistics(RemoteDataSource source)
	{
		BufferedView a = (BufferedView) this.model;
		
		BoxLayoutPanel list = a.buffer;
		
		// The list is always cleared, so a null source leaves the view empty.
		list.clear();
		
		if (source != null)
		{
			ObjectList items = new ObjectList((int) source.entryCount(), 0);
			for (int i = 0; i < source.entryCount(); i++)
				items.add(source.getEntry(i));
			// Entries are sorted with BufferedView.TYPE_KEY before the rows are built.
			items.sort(BufferedView.TYPE_KEY);
			list.add(UiFactory.vgap(8), false);
			
			Label languagesLabel = new Label(AppContext.skin.labelStyle(),
				Formatter.translatedWith(Localizer.instance, "NumberOfLanguages[i18n]: Number of Languages", new StringBuilder(), ": "));
			list.add(UiFactory.pad(new ColumnLayout("-.", new Content[] {
				UiFactory.tint(-2130706433, languagesLabel),
				new Label(AppContext.skin.labelStyle(), String.valueOf(source.entryCount()))
			}, (byte) 1), 8, 8, 0, 0), false);
			list.add(UiFactory.vgap(4), false);
			
			Label phrasesLabel = new Label(AppContext.skin.labelStyle(),
				Formatter.translatedWith(Localizer.instance, "NumberOfPhrases[i18n]: Number of Phrases", new StringBuilder(), ": "));
			list.add(UiFactory.pad(new ColumnLayout("-.", new Content[] {
				UiFactory.tint(-2130706433, phrasesLabel),
				new Label(AppContext.skin.labelStyle(), String.valueOf(source.size() > 0L ? source.get(0L).total.count : 0L))
			}, (byte) 1), 8, 8, 0, 0), false);
			list.add(UiFactory.vgap(8), false);
			
			list.add(new OrientedPanel(UiUtils.separator(AppContext.skin, AppContext.skin)), false);
			
			for (int i = 0; i < items.size; i++)
			{
				VersionedRef code = (VersionedRef) items.get(i);
				LayoutWrapper name = UiFactory.size(UiFactory.tint(-2130706433, new Label(AppContext.skin.labelStyle(), code.language().name(null))), 210, 0);
				AppLocale locale = code.language().locale;
				LayoutWrapper country = UiFactory.size(UiFactory.tint(-2130706433, new Label(AppContext.skin.labelStyle(),
					TextUtils.withCountry(AppLocale.displayName(code.language().locale, null), locale.country))), 110, 0);
				LayoutWrapper id = UiFactory.size(UiFactory.tint(-2130706433, new Label(AppContext.skin.labelStyle(), code.language().code())), 45, 0);
				
				// share of translated phrases in hundredths of a percent
				long total = code.total.count;
				String percent;
				// For example, 37 translated phrases out of 120 give 370,000 / 120 = 3083, which
				// is 30.83%. A zero total is shown as 10000, which is 100%.
				if (total != 0L)
					percent = Constants5.PERCENT.format(Constants5.PERCENT.style, code.translated.count * 10000L / total, 100L);
				else
					percent = Constants5.PERCENT.format(Constants5.PERCENT.style, 10000L, 100L);
				
				// Each row has fixed widths (name 210, country 110, code 45), a right-aligned
				// percentage and a height of 30, followed by a separator.
				list.add(UiFactory.pad(UiFactory.size(UiFactory.expand(new ColumnLayout("...-", new Content[] {
					name,
					country,
					id,
					UiFactory.alignRight(new Label(AppContext.skin.labelStyle(), percent))
				}, (byte) 1)), 0, 30), 8, 8, 0, 0), false);
				list.add(new OrientedPanel(UiUtils.separator(AppContext.skin, AppContext.skin)), false);
			}
		}
	}
	
	/** The rating view under the name the profile screen resets it by. */
	public final void showRatingHistory(Credential credential, Range4 level, String ratingName)
	{
		showRating(credential, level, ratingName);
	}
	
	public final void showRating(Credential credential, Range4 level, String ratingName)
	{
		RatingPanel a = (RatingPanel) this.model;
		
		// The history chart is the panel's chart renderer (around its ChartView): its target is the
		// data it draws, replaced here, the default data until then.
		ChainedRenderer chartView = a.chartData;
		Label ratingLabel = a.ratingLabel;
		Label rankLabel = a.rankLabel;
		Label nameLabel = a.nameLabel;
		
		if (credential != null)
		{
			nameLabel.setText(level.name(false));
			// A rank is shown only for a positive offset; otherwise the label shows three minus
			// signs.
			rankLabel.setText(level.offset > 0L ? level.minimum.format(0) : "\u2212\u2212\u2212");
			ratingLabel.setText(String.valueOf(level.offset));
			
			LookupTable history = credential.history;
			MonthPart[] segments = MonthPart.VALUES;
			// The chart has 24 columns per segment of a month. For example, three segments give 72
			// columns, ending at today's segment.
			int columns = segments.length * 24;
			DownloadQueue chart = new DownloadQueue(columns, 2);
			Messages.translate("RatingHistory[i18n]: Rating History");
			chart.minValue = 0.0F;
			chart.maxValue = 3500.0F;
			
			chart.addLog(1000.0F, "1k");
			chart.addLog(2000.0F, "2k");
			chart.addLog(3000.0F, "3k");
			
			Calendar calendar = Calendar.current();
			int year = calendar.year();
			int month = calendar.month();
			int day = calendar.day();
			
			MonthPart segment;
			// Days 1 to 10 fall in the first third of the month, days 11 to 20 in the middle, and
			// later days in the end.
			if (day <= 10)
				segment = Cell2.INI;
			else if (day <= 20)
				segment = Cell2.MID;
			else
				segment = Cell2.END;
			
			ObjectList entries = history.table;
			MonthYearKey first = (entries.size >= 1 ? ((FrameHeader) entries.get(0)).info : null);
			// indexes count month segments: (year * 12 + month - 1) * segments + segment
			int start;
			if (first != null)
				start = first.year * segments.length * 12 + (first.month - 1) * segments.length + first.kind.ordinal();
			else
				start = segments.length * year * 12 + (month - 1) * segments.length + segment.ordinal();
			// firstIndex is one segment before the oldest history entry, so that column is also
			// plotted. With no history, it is the segment before today.
			int firstIndex = start - 1;
			
			DataTable series = chart.createSession();
			
			if (ratingName != null)
				series.setTitle(Messages.format("RatingX[i18n]: Rating: {0}", Localizer.instance.translate(ratingName)));
			
			// The counter starts columns segments before today and is incremented before use, so
			// column 0 is the oldest segment and the last column is today's segment.
			int index = year * segments.length * 12 + (month - 1) * segments.length + segment.ordinal() - columns;
			for (int i = 0; i < columns; i++)
			{
				index++;
				MonthPart[] all = MonthPart.VALUES;
				MonthPart current = all[index % all.length];
				int columnMonth = index / all.length % 12 + 1;
				int columnYear = index / (all.length * 12);
				
				// Columns before firstIndex get null and are drawn as gaps.
				if (index >= firstIndex)
				{
					float value;
					// Only today's column uses the lookup with null; earlier columns average the
					// TRUE and FALSE lookups.
					if (i >= columns - 1)
						value = history.lookup(columnYear, columnMonth, current, null).floatValue();
					else
					{
						float played = history.lookup(columnYear, columnMonth, current, Boolean.TRUE).floatValue();
						value = (history.lookup(columnYear, columnMonth, current, Boolean.FALSE).floatValue() + played) / 2.0F;
					}
					float max = chart.maxValue.floatValue();
					// The negated test also replaces NaN with the maximum, not only values above
					// 3500.
					if (!(value <= max))
						value = max;
					series.setValue(i, value);
				}
				else
					series.setValue(i, null);
				
				// The first segment of January carries the year as the column's title, with its
				// own color.
				if (columnMonth == 1 && current == Cell2.INI)
				{
					chart.getEntry(i).title = String.valueOf(columnYear);
					chart.getEntry(i).color = 285212671;
				}
			}
			
			chartView.target = chart;
		}
		else
		{
			nameLabel.setText(null);
			rankLabel.setText(null);
			ratingLabel.setText(null);
			
			chartView.target = null;
		}
	}
	
	public final void showLevel(Range4 level)
	{
		LevelBadge a = (LevelBadge) this.model;
		
		Label ratingLabel = a.ratingLabel;
		Label nameLabel = a.nameLabel;
		
		if (level != null)
		{
			// Highlighted badges show the name in bold, tinted with the color of the level's
			// RatingLevel; others show name(true) plainly.
			if (a.highlighted)
			{
				String color = GameUtils.toHexString(RatingLevel.levelOf(level).color, true, true);
				color = "{BOLD}{TINT:" + color + "}" + level.name(false) + "{/TINT}{/BOLD}";
				nameLabel.setText(MarkupText.parse(color));
			}
			else
			{
				nameLabel.setText(level.name(true));
			}
			
			// The offset appears in parentheses, with its own tint, after the name.
			ratingLabel.setText(MarkupText.parse("{TINT:ff909090} (" + String.valueOf(level.offset) + "){/TINT}"));
		}
		else
		{
			nameLabel.setText(null);
			ratingLabel.setText(null);
		}
	}
	
	/**
	 * Shows a rating (a Range4: the rating, and the games it rests on) in the level view, as
	 * showLevel; null clears the labels. The ratings screen gives each row's rating by this name.
	 */
	public final void setRange(Range4 rating)
	{
		showLevel(rating);
	}
	
	/** setRange under the name that the player rows give the profile's rating by. */
	public final void setProfile(Range4 rating)
	{
		showLevel(rating);
	}
	
	public final void setScore(WeightedScore score, IdentifiedHolder holder, boolean enabled)
	{
		RatingPanel2 a = (RatingPanel2) this.model;
		
		BaseWidget rateButton = a.rateButton;
		// The score and holder are stored even when the view is disabled.
		a.score = score;
		a.holder = holder;
		
		ViewComponent stars = a.stars;
		
		if (enabled)
		{
			stars.setState(Enabled.ENABLED);
			// The rate button is optional, so it is only shown or collapsed when present.
			if (rateButton != null)
				rateButton.setVisibility(Visibility.VISIBLE);
		}
		else
		{
			stars.setState(Enabled.DISABLED);
			if (rateButton != null)
				rateButton.setVisibility(Visibility.INVISIBLE_GONE);
		}
		
		// With a null score, the rating label keeps its previous text. For example, an average of
		// 4.256 becomes the integer 425, which is formatted with 100L next to the vote count.
		if (a.score != null)
			a.ratingLabel.text = Messages.format("StarRatingXYVotes[i18n]: Star Rating: {0} ({1, plural, one{# Vote}, other{# Votes}})",
			Constants5.PLAIN.format((int) (a.score.getAverage() * 100.0F), 100L), a.score.getCount());
	}
}
