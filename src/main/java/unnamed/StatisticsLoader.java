/*
 * Builds the statistics page from values that loaders have already placed into holders, or shows
 * an error text when loading fails. The constructor only stores the holders and context objects.
 * `finish` first turns the loaded values into `DownloadQueue` tables: country, country map,
 * language, continent, continent map, platform, key, per-period user charts and coin charts. It
 * then appends headers, descriptions and chart boxes to the page panel in a fixed order, and
 * finally installs the page view into the `AlignedLayout` held by `sessionHolder`. `fail` puts a
 * translated error text into that same layout and logs the exception.
 */
package unnamed;

/**
 * Builds the statistics page once every StatsSource has loaded, and shows an error text in the
 * session's AlignedLayout if loading fails. Each source's value is read only in finish, so the
 * casts there assume the loader has filled all of them first.
 */
public final class StatisticsLoader extends LoadScreen {

   /**
    * Its value is cast to `CoinStatsSource` in `finish` and may be null; a null value, or one with
    * no entries, leaves the whole Coin Statistics section off the page.
    */
   public final ValueHolder4 coinStats;
   /**
    * Its value is unboxed to a primitive long in `finish`, so a null value there throws
    * `NullPointerException`.
    */
   public final ValueHolder4 totalAccounts;
   /**
    * Like the other unique-user holders, its value must be a non-null `UserStatsSource`, because
    * `toChart` is called on it without a check; only a null chart result drops that period's
    * section.
    */
   public final ValueHolder4 uniqueUsers7d;
   public final ValueHolder4 uniqueUsers1d;
   /**
    * Handed unchanged to the `ContinentSelector` placed after the translation statistics text.
    */
   public final RemoteDataSource continentFilter;
   /**
    * Shared by both map painters (country map and continent map), which are the only
    * `ScaledFrameRenderer` instances built here.
    */
   public final VectorData statsContext;
   public final ValueHolder4 uniqueUsers30d;
   /**
    * Only its `secondary` is used; `fail` and `finish` both replace that layout's content.
    */
   public final ActionCallback sessionHolder;
   public final ValueHolder4 uniqueUsers365d;
   /**
    * Its value supplies the country, language, client and key entry lists plus the new-user count;
    * every list element is a `Pair` of a key object, which may be null, and a count.
    */
   public final ValueHolder4 countryStats;

   /**
    * Stores references only, with no checks; a wrong or missing value surfaces later as a cast or
    * null failure inside `finish`.
    */
   public StatisticsLoader(ActionCallback sessionHolder, ValueHolder4 countryStats, ValueHolder4 uniqueUsers1d, ValueHolder4 uniqueUsers7d, ValueHolder4 uniqueUsers30d, ValueHolder4 uniqueUsers365d, ValueHolder4 totalAccounts, RemoteDataSource continentFilter, ValueHolder4 coinStats, VectorData statsContext) {
      this.sessionHolder = sessionHolder;
      this.countryStats = countryStats;
      this.uniqueUsers1d = uniqueUsers1d;
      this.uniqueUsers7d = uniqueUsers7d;
      this.uniqueUsers30d = uniqueUsers30d;
      this.uniqueUsers365d = uniqueUsers365d;
      this.totalAccounts = totalAccounts;
      this.continentFilter = continentFilter;
      this.coinStats = coinStats;
      this.statsContext = statsContext;
   }

   /**
    * The secondary of sessionHolder (the statistics callback) is cast to AlignedLayout here and in finish; any other payload
    * type makes both paths throw ClassCastException.
    */
   @Override
   public final void fail(Exception e) {
      ((AlignedLayout)this.sessionHolder.secondary).setContent(UiFactory.createTextWrapBox(-2130706433, new TextWidget2(Localizer.logger.translate("ErrorLoadingStatisticsETC[i18n]: Error loading statistics."))));
      // The logged message is the fixed English text, while the on-screen text goes through
      // `Localizer` and is translated.
      UiFactory.logFailure("Error loading statistics.", e);
   }

   /**
    * Reads every holder and clears the panel, then builds all tables before adding any widgets.
    * The sections are appended in this order: Country, Language, translation selector, Continents,
    * Platforms & Markets, ONLINE Stats (optional), Coin Statistics (optional) and Miscellaneous
    * with the export buttons. Only then is `pageView` set as the layout content.
    */
   @Override
   public final void finish() {
      StatsPageData page;
      // The page object comes from the shared `AppContext`. `pageView` wraps it but is installed
      // as content only on the last line, after the panel has been filled.
      ContinentSelector pageView = new ContinentSelector(page = (StatsPageData)AppContext.instance.get(StatsPageData.HELPER));
      CountryStatsData stats = (CountryStatsData)this.countryStats.value;
      UserStatsSource users1d = (UserStatsSource)this.uniqueUsers1d.value;
      UserStatsSource users7d = (UserStatsSource)this.uniqueUsers7d.value;
      UserStatsSource users30d = (UserStatsSource)this.uniqueUsers30d.value;
      UserStatsSource users365d = (UserStatsSource)this.uniqueUsers365d.value;
      // Unboxing; a holder value of another type throws `ClassCastException`, and null throws
      // `NullPointerException`.
      long accountCount = (Long)this.totalAccounts.value;
      CoinStatsSource coins = (CoinStatsSource)this.coinStats.value;
      // One boxed zero, reused for the zero-count map rows and as the yearly chart's minimum.
      Long zero = 0L;
      Context4 context = (Context4)page.style;
      BoxLayoutPanel panel = page.panel;
      // Removes earlier contents, so the sections added below are not appended after those from a
      // previous build of the same page.
      panel.clear();
      DownloadQueue usersChart1d = users1d.toChart();
      DownloadQueue usersChart7d = users7d.toChart();
      DownloadQueue usersChart30d = users30d.toChart();
      DownloadQueue usersChart365d = users365d.toChart();
      // `countryCounts` lists only countries present in the data. `countryMap` gets the same rows
      // plus a zero row for each country missing from the data.
      DownloadQueue countryCounts = new DownloadQueue(1, Country.ALL.length);
      DownloadQueue countryMap = new DownloadQueue(1, Country.ALL.length);
      // Column 0 is the single value column of each table; every row stores its count at index 0.
      countryCounts.getEntry(0).title = Localizer.instance.translate("Count[i18n]: Count");
      countryMap.getEntry(0).title = Localizer.instance.translate("Count[i18n]: Count");

      // Each entry adds one row to both tables. For a null country, `countryCounts` gets an
      // "unknown" row with null text, while its `mapRow` receives only the count and no title or
      // text.
      for(int i = 0; i < stats.countryEntries.size; ++i) {
         Pair entry = (Pair)stats.countryEntries.get(i);
         DataTable row = countryCounts.createSession();
         DataTable mapRow = countryMap.createSession();
         if(entry.first != null) {
            row.setTitle(((Country)entry.first).getName());
            Country country = (Country)entry.first;
            row.text = country.displayName;
            mapRow.setTitle(country.getName());
            mapRow.text = ((Country)entry.first).displayName;
         } else {
            row.setTitle(Localizer.instance.translate("unknown[i18n]: unknown"));
            row.text = null;
         }

         // Counts are read here as any `Number`, but the continent sum and login total later unbox
         // them as `Long`, so entries must hold `Long` values.
         row.setValue(0, (Number)entry.second);
         mapRow.setValue(0, (Number)entry.second);
      }

      // countries without any entry still appear on the map with a zero count
      for(int i = 0; i < Country.ALL.length; ++i) {
         Country country = Country.ALL[i];
         int j;
         // Linear search by identity for each country. For example, if the data holds 3 countries
         // and `Country.ALL` holds 250, then 247 zero rows are added to the map.
         for(j = 0; j < stats.countryEntries.size; ++j) {
            if(country == ((Pair)stats.countryEntries.get(j)).first) {
               break;
            }
         }

         // `j` reaches `size` only when the inner loop ended without a break, meaning no entry
         // matched this country.
         if(j >= stats.countryEntries.size) {
            DataTable mapRow = countryMap.createSession();
            mapRow.setTitle(country.getName());
            mapRow.text = country.displayName;
            mapRow.setValue(0, zero);
         }
      }

      DownloadQueue languageCounts = new DownloadQueue(1, LanguageCode.VALUES.length);
      languageCounts.getEntry(0).title = Localizer.instance.translate("Count[i18n]: Count");

      for(int i = 0; i < stats.languageEntries.size; ++i) {
         Pair entry = (Pair)stats.languageEntries.get(i);
         DataTable row = languageCounts.createSession();
         if(entry.first != null) {
            Language language = (Language)entry.first;
            // The language title is translated for the current locale through
            // `LogSettings.logger`; the row text is the language code rather than a display name.
            row.setTitle(LogSettings.logger.translate(AppLocale.getCurrent(), language.displayName));
            row.text = ((Language)entry.first).code;
         } else {
            row.setTitle(Localizer.instance.translate("unknown[i18n]: unknown"));
            row.text = null;
         }

         row.setValue(0, (Number)entry.second);
      }

      // `continentCounts` has one row per `ContinentCode`. `continentMap` is sized like the
      // country tables because it gets one row per country of each continent.
      DownloadQueue continentCounts = new DownloadQueue(1, ContinentCode.VALUES.length);
      DownloadQueue continentMap = new DownloadQueue(1, Country.ALL.length);
      continentCounts.getEntry(0).title = Localizer.instance.translate("Count[i18n]: Count");

      // For each continent, the counts of all countries whose `fromCountry` result is that
      // continent are summed; null-country entries never contribute. Example: entries A=5 and B=3,
      // both mapped to continent X, give X a row of 8, and every country in X's `countries` array
      // gets 8 on the map.
      for(int i = 0; i < ContinentCode.VALUES.length; ++i) {
         ContinentCode continent = ContinentCode.VALUES[i];
         DataTable row = continentCounts.createSession();
         row.setTitle(Localizer.instance.translate(continent.label));
         row.text = continent.code;
         long total = 0L;

         for(int j = 0; j < stats.countryEntries.size; ++j) {
            Pair entry = (Pair)stats.countryEntries.get(j);
            if(entry.first != null && continent == ContinentCode.fromCountry((Country)entry.first)) {
               // Unboxes as `Long`; an entry holding another `Number` subtype throws
               // `ClassCastException` here.
               total = (Long)entry.second + total;
            }
         }

         row.setValue(0, total);

         // every country of the continent is shown with the continent's total
         for(int j = 0; j < continent.countries.length; ++j) {
            Country country = continent.countries[j];
            DataTable mapRow = continentMap.createSession();
            mapRow.setTitle(country.getName());
            mapRow.text = country.displayName;
            mapRow.setValue(0, total);
         }
      }

      // Platform rows use the platform's `name` as title and its `id` as text, with the same
      // "unknown" handling for null keys.
      DownloadQueue clientCounts = new DownloadQueue(1, PlatformType.VALUES.length);
      clientCounts.getEntry(0).title = Localizer.instance.translate("Count[i18n]: Count");

      for(int i = 0; i < stats.clientEntries.size; ++i) {
         Pair entry = (Pair)stats.clientEntries.get(i);
         DataTable row = clientCounts.createSession();
         if(entry.first != null) {
            row.setTitle(((PlatformType)entry.first).name);
            row.text = ((PlatformType)entry.first).id;
         } else {
            row.setTitle(Localizer.instance.translate("unknown[i18n]: unknown"));
            row.text = null;
         }

         row.setValue(0, (Number)entry.second);
      }

      // Rows come from `keyEntries` and are titled and keyed by the `StorePlatform` display name
      // and code.
      DownloadQueue keyCounts = new DownloadQueue(1, KeyRef.VALUES.length);
      keyCounts.getEntry(0).title = Localizer.instance.translate("Count[i18n]: Count");

      for(int i = 0; i < stats.keyEntries.size; ++i) {
         Pair entry = (Pair)stats.keyEntries.get(i);
         DataTable row = keyCounts.createSession();
         if(entry.first != null) {
            row.setTitle(((StorePlatform)entry.first).displayName);
            row.text = ((StorePlatform)entry.first).code;
         } else {
            row.setTitle(Localizer.instance.translate("unknown[i18n]: unknown"));
            row.text = null;
         }

         row.setValue(0, (Number)entry.second);
      }

      // `thisMonth` is the current year and month; `lastMonth` and `monthBefore` each step one
      // month back and wrap across the year. Example: month 1 of year Y gives `lastMonth` 12/Y-1
      // and `monthBefore` 11/Y-1; month 2 gives 1/Y and 12/Y-1.
      DateTime now = DateTime.now();
      int year = now.getYear();
      int month = now.getMonth();
      YearMonth thisMonth = new YearMonth();
      thisMonth.setYearMonth(year, month);
      YearMonth lastMonth = new YearMonth(thisMonth.yearMonth);
      // The `<= 1` test treats months as numbered 1 to 12, so going back from 1 moves to 12 of the
      // previous year.
      if(lastMonth.getMonth() <= 1) {
         lastMonth.setYearMonth(lastMonth.getYear() - 1, 12);
      } else {
         lastMonth.setYearMonth(lastMonth.getYear(), lastMonth.getMonth() - 1);
      }

      YearMonth monthBefore = new YearMonth(lastMonth.yearMonth);
      if(monthBefore.getMonth() <= 1) {
         monthBefore.setYearMonth(monthBefore.getYear() - 1, 12);
      } else {
         monthBefore.setYearMonth(monthBefore.getYear(), monthBefore.getMonth() - 1);
      }

      DownloadQueue thisMonthCoins;
      DownloadQueue lastMonthCoins;
      DownloadQueue monthBeforeCoins;
      // Without a coin source, all three monthly tables stay null, and the coin section check
      // further down then skips the whole section.
      if(coins != null) {
         thisMonthCoins = coins.toTable(thisMonth);
         lastMonthCoins = coins.toTable(lastMonth);
         monthBeforeCoins = coins.toTable(monthBefore);
      } else {
         thisMonthCoins = null;
         lastMonthCoins = null;
         monthBeforeCoins = null;
      }

      DownloadQueue yearCoins;
      // The yearly chart also needs at least one entry; with an empty array, `yearCoins` is null
      // and the coin section is skipped even though the monthly tables exist.
      if(coins != null && coins.entries.length > 0) {
         int entryCount = coins.entries.length;
         long added = 0L;
         long spent = 0L;

         // Each entry's `duration` is added to the income or spending total according to
         // `source.isIncome`; the totals only set the chart scale.
         for(int i = 0; i < entryCount; ++i) {
            TimeSpan entry = coins.entries[i];
            if(entry.source.isIncome) {
               added += entry.duration;
            } else {
               spent += entry.duration;
            }
         }

         int[] lookupTable = MathUtils.TABLE;
         // Raises `added` to the larger of the two totals, so the maximum and ticks cover both
         // series. Example: added 400 and spent 650 give a maximum of 650.
         if(added < spent) {
            added = spent;
         }

         // Used as 13 columns (`getEntry(0..12)`) and two rows: coins added, then coins spent.
         yearCoins = new DownloadQueue(13, 2);
         Messages.translate("CoinFlux[i18n]: Coin Flux");
         yearCoins.minValue = zero;
         yearCoins.maxValue = added;
         yearCoins.addTicks(added);
         DataTable addedRow = yearCoins.createSession();
         addedRow.title = Localizer.instance.translate("CoinsAdded[i18n]: Coins Added");
         addedRow.tag = null;
         DataTable spentRow = yearCoins.createSession();
         spentRow.title = Localizer.instance.translate("CoinsSpent[i18n]: Coins Spent");
         spentRow.tag = null;
         int targetCount = coins.entries.length;
         DateUnit latest = null;

         // Finds the entry target with the greatest timestamp; the yearly chart ends at that month
         // rather than at the current date.
         for(int i = 0; i < targetCount; ++i) {
            DateUnit target = coins.entries[i].target;
            // Entries without a target are skipped. If no entry has one, latest stays null and is
            // passed to the copier.
            if(target != null && (latest == null || latest.getTimestamp() < target.getTimestamp())) {
               latest = target;
            }
         }

         // The object shifted below is the result of `COPIER.copy(latest)`, not `latest` itself.
         DateUnit current = (DateUnit)DateUnit.COPIER.copy(latest);

         // Moves 12 months back, so the 13 columns run from 12 months before the latest target up
         // to its own month. Example: latest in month 6 gives columns 6, 7, …, 12, 1, …, 6.
         for(int i = 0; i < 12; ++i) {
            current.apply(DateShift.PREVIOUS_MONTH);
         }

         // 13 monthly columns, every second one labelled with its month
         for(int i = 0; i < 13; ++i) {
            ValueHolder2 column = yearCoins.getEntry(i);
            // Odd indices 1, 3, …, 11 get a month label, which makes six labels; indices 0 and 12
            // stay untitled.
            column.title = (i & 1) != 0 ? current.format("{MON}") : null;
            yearCoins.getEntry(i).color = 285212671;
            // `buildTable` is called once per series for the month that `current` is set to;
            // `current` then advances one month for the next column.
            addedRow.setValue(i, coins.buildTable(current, true));
            spentRow.setValue(i, coins.buildTable(current, false));
            current.apply(DateShift.NEXT_MONTH);
         }
      } else {
         yearCoins = null;
      }

      ThemeFactory defaultColor = AppContext.DEFAULT;
      // This one font becomes the delegate of every painter on the page.
      TextMeasurer font = ActionHandler.instance.getDefaultFont();
      GameUtil headerKey;
      // `headerKey` is assigned inside this first header call and reused through `context.get` for
      // every later section header.
      panel.add(new TextFieldHolder((BoardPanelView)context.getCachedFont(headerKey = BoardPanelView.CODEC), Localizer.logger.translate("CountryStatistics[i18n]: Country Statistics")), false);
      StyleSheet styleSheet = ActionHandler.instance.newStyleSheet();
      // Each "past {0}" description fills its placeholder with a fixed period string; the country,
      // language, continent and environment texts all use "24h".
      CharSequence description = MarkupText.parse(Dialogs.format("CountryStatsForPastXETC[i18n]: Country statistics for the past {CODE}{0}{/CODE}.", "24h"));
      panel.add(UiFactory.createTextWrapBox(-1056964609, new TextWidget2(styleSheet, description)), false);
      panel.add(UiFactory.createVerticalSpacer(8), false);
      // Map sections render through `ScaledFrameRenderer`, while bar sections use `ChartPainter`
      // with mode 0. The user and yearly coin charts use mode 1, padding 10 and a size limit of
      // 200.
      DelegatingWrapper countryMapPainter = new ScaledFrameRenderer(this.statsContext);
      countryMapPainter.delegate = font;
      ComponentHandle countryMapBox = UiFactory.createFourSidedBox(5, new ChartView(new ChainedRenderer(countryMap, countryMapPainter)));
      panel.add(new BackgroundBox(536870912, countryMapBox), false);
      panel.add(UiFactory.createVerticalSpacer(8), false);
      DelegatingWrapper countryPainter = new ChartPainter((byte)0);
      countryPainter.delegate = font;
      ComponentHandle countryBox = UiFactory.createFourSidedBox(5, new ChartView(new ChainedRenderer(countryCounts, countryPainter)));
      panel.add(new BackgroundBox(536870912, countryBox), false);
      panel.add(new TextFieldHolder((BoardPanelView)context.get(headerKey), Localizer.instance.translate("LanguageStatistics[i18n]: Language Statistics")), false);
      styleSheet = ActionHandler.instance.newStyleSheet();
      description = MarkupText.parse(Dialogs.format("LanguageStatsForPastXETC[i18n]: Language statistics for the past {CODE}{0}{/CODE}.", "24h"));
      panel.add(UiFactory.createTextWrapBox(-1056964609, new TextWidget2(styleSheet, description)), false);
      panel.add(UiFactory.createVerticalSpacer(8), false);
      DelegatingWrapper languagePainter = new ChartPainter((byte)0);
      languagePainter.delegate = font;
      ComponentHandle languageBox = UiFactory.createFourSidedBox(5, new ChartView(new ChainedRenderer(languageCounts, languagePainter)));
      panel.add(new BackgroundBox(536870912, languageBox), false);
      panel.add(UiFactory.createVerticalSpacer(8), false);
      styleSheet = ActionHandler.instance.newStyleSheet();
      description = MarkupText.parse(Localizer.instance.translate("LanguageTranslationStatsETC[i18n]: Translation statistics."));
      panel.add(UiFactory.createTextWrapBox(-1056964609, new TextWidget2(styleSheet, description)), false);
      panel.add(UiFactory.createVerticalSpacer(8), false);
      // The selector sits under the translation statistics text and shows data chosen by
      // `continentFilter`.
      ContinentSelector selector = new ContinentSelector((BufferedView)context.getCachedFont(BufferedView.TYPE));
      selector.setFilter(this.continentFilter);
      panel.add(new BackgroundBox(536870912, selector), false);
      panel.add(new TextFieldHolder((BoardPanelView)context.get(headerKey), Localizer.instance.translate("Continents[i18n]: Continents")), false);
      styleSheet = ActionHandler.instance.newStyleSheet();
      description = MarkupText.parse(Dialogs.format("ContinentalStatsForPastXETC[i18n]: Continental statistics for the past {CODE}{0}{/CODE}.", "24h"));
      panel.add(UiFactory.createTextWrapBox(-1056964609, new TextWidget2(styleSheet, description)), false);
      panel.add(UiFactory.createVerticalSpacer(8), false);
      DelegatingWrapper continentMapPainter = new ScaledFrameRenderer(this.statsContext);
      continentMapPainter.delegate = font;
      ComponentHandle continentMapBox = UiFactory.createFourSidedBox(5, new ChartView(new ChainedRenderer(continentMap, continentMapPainter)));
      panel.add(new BackgroundBox(536870912, continentMapBox), false);
      panel.add(UiFactory.createVerticalSpacer(8), false);
      DelegatingWrapper continentPainter = new ChartPainter((byte)0);
      continentPainter.delegate = font;
      ComponentHandle continentBox = UiFactory.createFourSidedBox(5, new ChartView(new ChainedRenderer(continentCounts, continentPainter)));
      panel.add(new BackgroundBox(536870912, continentBox), false);
      panel.add(new TextFieldHolder((BoardPanelView)context.get(headerKey), Localizer.instance.translate("PlatformsAndMarkets[i18n]: Platforms & Markets")), false);
      styleSheet = ActionHandler.instance.newStyleSheet();
      description = MarkupText.parse(Dialogs.format("EnvironmentStatsForPastXETC[i18n]: Environment statistics for the past {CODE}{0}{/CODE}.", "24h"));
      panel.add(UiFactory.createTextWrapBox(-1056964609, new TextWidget2(styleSheet, description)), false);
      panel.add(UiFactory.createVerticalSpacer(8), false);
      DelegatingWrapper clientPainter = new ChartPainter((byte)0);
      clientPainter.delegate = font;
      ComponentHandle clientBox = UiFactory.createFourSidedBox(5, new ChartView(new ChainedRenderer(clientCounts, clientPainter)));
      panel.add(new BackgroundBox(536870912, clientBox), false);
      panel.add(UiFactory.createVerticalSpacer(8), false);
      DelegatingWrapper keyPainter = new ChartPainter((byte)0);
      keyPainter.delegate = font;
      ComponentHandle keyBox = UiFactory.createFourSidedBox(5, new ChartView(new ChainedRenderer(keyCounts, keyPainter)));
      panel.add(new BackgroundBox(536870912, keyBox), false);
      // The ONLINE header appears only if at least one period has a chart, and each period then
      // adds its own description and chart only when its chart is non-null.
      if(usersChart1d != null || usersChart7d != null || usersChart30d != null || usersChart365d != null) {
         panel.add(new TextFieldHolder((BoardPanelView)context.get(headerKey), Localizer.instance.translate("ONLINEStats[i18n]: ONLINE Stats")), false);
         if(usersChart1d != null) {
            styleSheet = ActionHandler.instance.newStyleSheet();
            description = MarkupText.parse(Dialogs.format("UniqueUsersInPastXETC[i18n]: Unique users in the past {CODE}{0}{/CODE}.", "24h"));
            panel.add(UiFactory.createTextWrapBox(-1056964609, new TextWidget2(styleSheet, description)), false);
            panel.add(UiFactory.createVerticalSpacer(8), false);
            DelegatingWrapper usersPainter = new ChartPainter((byte)1);
            usersPainter.delegate = font;
            SizeLimitedWrapper usersBox = UiFactory.createSizeLimitedBox(200, UiFactory.createFourSidedBox(10, new ChartView(new ChainedRenderer(usersChart1d, usersPainter))));
            panel.add(new BackgroundBox(536870912, usersBox), false);
            panel.add(UiFactory.createVerticalSpacer(8), false);
         }

         if(usersChart7d != null) {
            styleSheet = ActionHandler.instance.newStyleSheet();
            description = MarkupText.parse(Dialogs.format("UniqueUsersInPastXETC[i18n]: Unique users in the past {CODE}{0}{/CODE}.", "7d"));
            panel.add(UiFactory.createTextWrapBox(-1056964609, new TextWidget2(styleSheet, description)), false);
            panel.add(UiFactory.createVerticalSpacer(8), false);
            DelegatingWrapper usersPainter = new ChartPainter((byte)1);
            usersPainter.delegate = font;
            SizeLimitedWrapper usersBox = UiFactory.createSizeLimitedBox(200, UiFactory.createFourSidedBox(10, new ChartView(new ChainedRenderer(usersChart7d, usersPainter))));
            panel.add(new BackgroundBox(536870912, usersBox), false);
            panel.add(UiFactory.createVerticalSpacer(8), false);
         }

         if(usersChart30d != null) {
            styleSheet = ActionHandler.instance.newStyleSheet();
            description = MarkupText.parse(Dialogs.format("UniqueUsersInPastXETC[i18n]: Unique users in the past {CODE}{0}{/CODE}.", "30d"));
            panel.add(UiFactory.createTextWrapBox(-1056964609, new TextWidget2(styleSheet, description)), false);
            panel.add(UiFactory.createVerticalSpacer(8), false);
            DelegatingWrapper usersPainter = new ChartPainter((byte)1);
            usersPainter.delegate = font;
            SizeLimitedWrapper usersBox = UiFactory.createSizeLimitedBox(200, UiFactory.createFourSidedBox(10, new ChartView(new ChainedRenderer(usersChart30d, usersPainter))));
            panel.add(new BackgroundBox(536870912, usersBox), false);
            panel.add(UiFactory.createVerticalSpacer(8), false);
         }

         if(usersChart365d != null) {
            styleSheet = ActionHandler.instance.newStyleSheet();
            description = MarkupText.parse(Dialogs.format("UniqueUsersInPastXETC[i18n]: Unique users in the past {CODE}{0}{/CODE}.", "365d"));
            panel.add(UiFactory.createTextWrapBox(-1056964609, new TextWidget2(styleSheet, description)), false);
            panel.add(UiFactory.createVerticalSpacer(8), false);
            DelegatingWrapper usersPainter = new ChartPainter((byte)1);
            usersPainter.delegate = font;
            SizeLimitedWrapper usersBox = UiFactory.createSizeLimitedBox(200, UiFactory.createFourSidedBox(10, new ChartView(new ChainedRenderer(usersChart365d, usersPainter))));
            panel.add(new BackgroundBox(536870912, usersBox), false);
            panel.add(UiFactory.createVerticalSpacer(8), false);
         }
      }

      // The section needs all three monthly tables and the yearly table; if any one is missing,
      // none of the coin charts are shown.
      if(thisMonthCoins != null && lastMonthCoins != null && monthBeforeCoins != null && yearCoins != null) {
         panel.add(new TextFieldHolder((BoardPanelView)context.get(headerKey), Localizer.instance.translate("CoinStatistics[i18n]: Coin Statistics")), false);
         styleSheet = ActionHandler.instance.newStyleSheet();
         description = MarkupText.parse(Dialogs.format("CoinStatisticsForXETC[i18n]: Coin influx and outflow for {CODE}{0}{/CODE}.", thisMonth.format("{MON}, {YYYY}")));
         panel.add(UiFactory.createTextWrapBox(-1056964609, new TextWidget2(styleSheet, description)), false);
         panel.add(UiFactory.createVerticalSpacer(8), false);
         ChartPainter thisMonthPainter = new ChartPainter((byte)0);
         // Markers are enabled only on the three monthly coin charts.
         thisMonthPainter.markersEnabled = true;
         thisMonthPainter.delegate = font;
         ComponentHandle thisMonthBox = UiFactory.createFourSidedBox(5, new ChartView(new ChainedRenderer(thisMonthCoins, thisMonthPainter)));
         panel.add(new BackgroundBox(536870912, thisMonthBox), false);
         panel.add(UiFactory.createVerticalSpacer(8), false);
         styleSheet = ActionHandler.instance.newStyleSheet();
         description = MarkupText.parse(Dialogs.format("CoinStatisticsForXETC[i18n]: Coin influx and outflow for {CODE}{0}{/CODE}.", lastMonth.format("{MON}, {YYYY}")));
         panel.add(UiFactory.createTextWrapBox(-1056964609, new TextWidget2(styleSheet, description)), false);
         panel.add(UiFactory.createVerticalSpacer(8), false);
         ChartPainter lastMonthPainter = new ChartPainter((byte)0);
         lastMonthPainter.markersEnabled = true;
         lastMonthPainter.delegate = font;
         ComponentHandle lastMonthBox = UiFactory.createFourSidedBox(5, new ChartView(new ChainedRenderer(lastMonthCoins, lastMonthPainter)));
         panel.add(new BackgroundBox(536870912, lastMonthBox), false);
         panel.add(UiFactory.createVerticalSpacer(8), false);
         styleSheet = ActionHandler.instance.newStyleSheet();
         description = MarkupText.parse(Dialogs.format("CoinStatisticsForXETC[i18n]: Coin influx and outflow for {CODE}{0}{/CODE}.", monthBefore.format("{MON}, {YYYY}")));
         panel.add(UiFactory.createTextWrapBox(-1056964609, new TextWidget2(styleSheet, description)), false);
         panel.add(UiFactory.createVerticalSpacer(8), false);
         ChartPainter monthBeforePainter = new ChartPainter((byte)0);
         monthBeforePainter.markersEnabled = true;
         monthBeforePainter.delegate = font;
         ComponentHandle monthBeforeBox = UiFactory.createFourSidedBox(5, new ChartView(new ChainedRenderer(monthBeforeCoins, monthBeforePainter)));
         panel.add(new BackgroundBox(536870912, monthBeforeBox), false);
         panel.add(UiFactory.createVerticalSpacer(8), false);
         styleSheet = ActionHandler.instance.newStyleSheet();
         description = MarkupText.parse(Localizer.instance.translate("CoinStatisticsYearETC[i18n]: Coin influx and outflow over the past year."));
         panel.add(UiFactory.createTextWrapBox(-1056964609, new TextWidget2(styleSheet, description)), false);
         panel.add(UiFactory.createVerticalSpacer(8), false);
         DelegatingWrapper yearPainter = new ChartPainter((byte)1);
         yearPainter.delegate = font;
         SizeLimitedWrapper yearBox = UiFactory.createSizeLimitedBox(200, UiFactory.createFourSidedBox(10, new ChartView(new ChainedRenderer(yearCoins, yearPainter))));
         panel.add(new BackgroundBox(536870912, yearBox), false);
      }

      panel.add(new TextFieldHolder((BoardPanelView)context.get(headerKey), Localizer.instance.translate("Miscellaneous[i18n]: Miscellaneous")), false);
      styleSheet = ActionHandler.instance.newStyleSheet();
      long loginCount = 0L;

      // Sums the counts of all platform entries, including the null-platform one; this total is
      // the unique-user figure shown in the summary text.
      for(int i = 0; i < stats.clientEntries.size; ++i) {
         loginCount += (Long)((Pair)stats.clientEntries.get(i)).second;
      }

      // Fills {0} with the login total, {1} with the new-user count and {2} with the registered
      // account count.
      description = MarkupText.parse(Dialogs.format("StatisticsDetailAccessXNewYTotalZETC[i18n]: The data shows that {BOLD}{0}{/BOLD} unique users have logged in during the past 24 hours, of which {BOLD}+{1}{/BOLD} are new users. A total of {BOLD}{2}{/BOLD} accounts have been registered to date.", loginCount, stats.newUsers, accountCount));
      panel.add(UiFactory.createTextWrapBox(-1056964609, new TextWidget2(styleSheet, description)), false);
      panel.add(UiFactory.createVerticalSpacer(8), false);
      Button countryDownload = new Button(ActionHandler.instance.newResources(), Localizer.instance.translate("Download[i18n]: Download"), null, null);
      // Each button's task gets the table built above, so the country export uses exactly the rows
      // shown in the country chart; language export uses mode 1.
      countryDownload.action = new ProcessTask(countryCounts, (byte)0);
      Button languageDownload = new Button(ActionHandler.instance.newResources(), Localizer.instance.translate("Download[i18n]: Download"), null, null);
      languageDownload.action = new ProcessTask(languageCounts, (byte)1);
      StyleSheet countryExportStyle = page.getHandler().newStyleSheet();
      String countryExportLabel = Formatter.appendTranslation(Localizer.logger, "ExportCountries[i18n]: Export Countries", new StringBuilder(), ": ");
      Element2[] countryExportCells = {UiFactory.createFillBox(UiFactory.createTextWrapBox(-2130706433, new TextWidget2(countryExportStyle, countryExportLabel))), UiFactory.createPaddingBox(countryDownload, 160, 0)};
      // Pairs a filling label cell with the download button padded to width 160; the language row
      // below is built the same way.
      ColumnLayout countryExportRow = new ColumnLayout("-.", countryExportCells, (byte)1);
      StyleSheet languageExportStyle = page.getHandler().newStyleSheet();
      String languageExportLabel = Formatter.appendTranslation(Localizer.logger, "ExportLanguages[i18n]: Export Languages", new StringBuilder(), ": ");
      Element2[] languageExportCells = {UiFactory.createFillBox(UiFactory.createTextWrapBox(-2130706433, new TextWidget2(languageExportStyle, languageExportLabel))), UiFactory.createPaddingBox(languageDownload, 160, 0)};
      Element2[] exportRows = {countryExportRow, new ColumnLayout("-.", languageExportCells, (byte)1)};
      // Both export rows go into one layout as the last section; after it the page view replaces
      // whatever the `AlignedLayout` showed before.
      panel.add(new ColumnLayout("..", exportRows, (byte)2), false);
      ((AlignedLayout)this.sessionHolder.secondary).setContent(pageView);
   }
}
