/*
 * One class that answers many callback interfaces, with the byte kind fixed at construction
 * choosing among behaviors. Only onSessionState, buildModeratorGuide and combine switch on kind;
 * every other callback acts the same for all kinds. Several callbacks reach shared state such as
 * ClientState.session, AppHelpers.app or AppContext. combine serves as a sort comparator whose
 * rule depends entirely on kind, ordering by timestamps, scores, names, selection or ratios.
 */
package unnamed;

public final class MultiTypeHandler implements ContentComparator, Resettable, SessionStateListener, FileLoadListener, DoneListener, Completable, ResponseListener, ItemFilterPredicate, GuideProvider, TextInputListener, Measurable, SelectionCallback {
   /**
    * Never changed after construction. Kinds 3, 4, 9, 10, 11 and 12 select comparators in combine,
    * kind 5 selects the default guide, and all other values fall to each switch's default.
    */
   public final byte kind;

   public MultiTypeHandler(byte kind) {
      this.kind = kind;
   }

   /**
    * No-op for every kind.
    */
   @Override
   public final void reset() {
   }

   @Override
   public final void execute3() {
      // Opens the chess panel whatever the kind.
      ChessPanel.show();
   }

   /**
    * Also a no-op for every kind.
    */
   @Override
   public final void notifyDone() {
   }

   @Override
   public final void onError(Exception error) {
      // Reports the error in a popup; the second argument is null.
      GdxUtils.showThrowablePopup(error, null);
   }

   @Override
   public final void onSessionState(SessionState2 state) {
      // All three branches make the same call, so every kind opens the session pages for state.key
      // in the current client session.
      switch (this.kind) {
         case 7: {
            SessionPages.open(ClientState.session, state.key);
            return;
         }
         case 18: {
            SessionPages.open(ClientState.session, state.key);
            return;
         }
         default: {
            SessionPages.open(ClientState.session, state.key);
            return;
         }
      }
   }

   /**
    * A row that holds this handler as its click context (EntityRowBinder.context, kinds 18 and 19)
    * reports the account it shows: its session pages open, as for a session state.
    */
   @Override
   public final void onSelected(SessionState2 state) {
      onSessionState(state);
   }

   @Override
   public final int getMinSize() {
      // Window width clamped to 800, less 20: width 1024 gives 780, and 500 gives 480.
      int width = AppHelpers.app.width;
      if (width > 800) {
         width = 800;
      }
      width -= 20;
      return width;
   }

   @Override
   public final void buildModeratorGuide(CallbackDispatcher od) {
      // Kind 5 adds the default guide. Every other kind builds a victory table document from
      // scratch on each call.
      switch (this.kind) {
         case 5:
            od.add(DefaultGuide.create());
            return;
         default: {
            AppLocale locale = AppLocale.getCurrent();
            Document document = Document.create(8, null);
            document.appendIndented(1, LogSettings.translator.translate(locale, "VictoryTable[i18n]: Victory Table"));
            document.appendHeading(LogSettings.translator.translate(locale, "VcitoryTableOverviewETC[i18n]: This document outlines the basic workings of the victory table."));
            document.appendIndented(2, LogSettings.translator.translate(locale, "VictoryCategories[i18n]: Categories"));
            document.appendHeading(LogSettings.translator.translate(locale, "VictoryCategoriesETC[i18n]: The games are categorized as follows."));
            // Three lines, one per category in the order general, minor, major. Each is the
            // translated category name passed through AppContext.formatLabel, then ": ", then its
            // translated description.
            String[] categoryLines = new String[3];
            DiscoveryCashierAdapter categories = ChallengeCategory.GENERAL;
            // The general name comes from the label field, while the minor and major names come
            // from lookupName.
            String generalKey = (String) categories.label;
            String generalName = LogSettings.translator.translateCurrent(generalKey);
            IconLinkResolver resolver = MarkupText.resolver;
            String generalLabel = AppContext.formatLabel(generalName);
            StringBuilder generalBuilder = new StringBuilder(generalLabel).append(": ");
            categoryLines[0] = UiUtils.appendTranslatedTo(LogSettings.translator, "VictoryGeneralETC[i18n]: rated and unrated games that are not events.", generalBuilder);
            SmallInt minor = ChallengeCategory.MINOR;
            String minorKey = categories.lookupName(minor);
            String minorLabel = AppContext.formatLabel(LogSettings.translator.translateCurrent(minorKey));
            StringBuilder minorBuilder = new StringBuilder(minorLabel).append(": ");
            categoryLines[1] = UiUtils.appendTranslatedTo(LogSettings.translator, "VictoryMinorWinETC[i18n]: victory for an official {BOLD}minor{/BOLD} event.", minorBuilder);
            SmallInt major = ChallengeCategory.MAJOR;
            String majorKey = categories.lookupName(major);
            String majorLabel = AppContext.formatLabel(LogSettings.translator.translateCurrent(majorKey));
            StringBuilder majorBuilder = new StringBuilder(majorLabel).append(": ");
            categoryLines[2] = UiUtils.appendTranslatedTo(LogSettings.translator, "VictoryMajorWinETC[i18n]: victory for an official {BOLD}major{/BOLD} event.", majorBuilder);
            // Added after the Categories heading and before Victory System; the order of the
            // append calls is the reading order.
            document.appendTable(1, categoryLines, 0);
            document.appendIndented(2, LogSettings.translator.translate(locale, "VictorySystem[i18n]: Victory System"));
            document.appendHeading(LogSettings.translator.translate(locale, "VictorySystemConfigurationETC[i18n]: The victory system is designed to purge old victories from the database as follows."));
            String generalPurgeKey = (String) categories.label;
            String generalPurgeLabel = AppContext.formatLabel(LogSettings.translator.translateCurrent(generalPurgeKey));
            // The day counts, 10 for general and 90 for minor, fill the {0} slot; major has no
            // count, and its text says history is kept forever.
            String generalPurge = new StringBuilder(generalPurgeLabel).append(": ")
                  .append(GdxUtils.formatText("VictoryGeneralPurgeETC[i18n]: Entries are deleted after {BOLD}{0}{/BOLD} days.", Integer.valueOf(10))).toString();
            String minorPurgeKey = categories.lookupName(minor);
            String minorPurgeLabel = AppContext.formatLabel(LogSettings.translator.translateCurrent(minorPurgeKey));
            String minorPurge = new StringBuilder(minorPurgeLabel).append(": ")
                  .append(GdxUtils.formatText("VictoryMinorWinPurgeETC[i18n]: Entries are deleted after {BOLD}{0}{/BOLD} days.", Integer.valueOf(90))).toString();
            String majorPurgeKey = categories.lookupName(major);
            String majorPurgeLabel = AppContext.formatLabel(LogSettings.translator.translateCurrent(majorPurgeKey));
            StringBuilder majorPurgeBuilder = new StringBuilder(majorPurgeLabel).append(": ");
            document.appendTable(1, new String[]{generalPurge, minorPurge,
                  UiUtils.appendTranslatedTo(LogSettings.translator, "VictoryMajorWinPurgeETC[i18n]: History is kept forever.", majorPurgeBuilder)}, 0);
            // Exactly one document is added per call.
            od.add(document);
            return;
         }
      }
   }

   @Override
   public final void setLevel(int choice) {
      // Only choice 0 does anything. ClientState.session.screenFactory must be a GameSettings, or
      // the cast throws ClassCastException. The form page gets a StorageCallback of kind 17, the
      // settings' proxy and the proxy type stored in preferences.
      if (choice == 0) {
         GameSettings settings = (GameSettings) ClientState.session.screenFactory;
         PageLauncher.openFormPage(new StorageCallback(settings, (byte) 17), settings.proxy, ProxyEntry.of(GdxUtils.assetManager.preferences.proxyType));
      }
   }

   @Override
   public final void onData(byte[] data, FileNode session) {
      // Null data is ignored without a message. The header is checked before any parsing, so a
      // wrong file gets the wrong-file-type popup instead of a parse error.
      if (data != null) {
         if (!ToonFile.HEADER_CODEC.matches(data)) {
            GdxUtils.showThrowablePopup(new LocalizedException2("WrongFileTypeETC[i18n]: Wrong file type.", null), null);
            return;
         }
         try {
            ToonFile.fromBytes(data);
         } catch (Exception ex) {
            GdxUtils.showThrowablePopup(LocalizedException2.fromException(ex), null);
         }
      }
   }

   @Override
   public final int measureWith(AutoSizedPanel dialog) {
      int height = AppHelpers.app.height;
      // Heights up to 600 give 410; taller windows get the value Formatter.scale derives from the
      // height, with 600 and 410 as reference.
      if (height > 600) {
         return Formatter.scale(height, 600, 2, 410);
      }
      return 410;
   }

   @Override
   public final boolean test(FlexContainer filter) {
      // True from y 650 up: 650 passes and 649 does not.
      return filter.y >= 650;
   }

   @Override
   public final void onMessage(String text) {
      // Null text is ignored; otherwise the text is parsed as a PackProperty and a page opens for
      // it in the current session.
      if (text != null) {
         PackProperty property = PackProperty.parse(text);
         PageLauncher.openWithCallback(null, ClientState.session, property, null, null);
      }
   }

   @Override
   public final ComparisonOrder combine(Content first, Content second) {
      // Each case returns A_BEFORE_B when first should come before second.
      switch (this.kind) {
         case 3: {
            DateTime firstTime = ((ExpiryLabelUpdater) first).lastNotifiedTime;
            DateTime secondTime = ((ExpiryLabelUpdater) second).lastNotifiedTime;
            // Oldest lastNotifiedTime first; a null time sorts after any set time, and two nulls
            // compare as EQUAL.
            if (firstTime == null) {
               return secondTime != null ? ComparisonOrder.B_BEFORE_A : ComparisonOrder.EQUAL;
            } else if (secondTime == null) {
               return ComparisonOrder.A_BEFORE_B;
            } else {
               return firstTime.isSameInstant(secondTime) ? ComparisonOrder.EQUAL : (firstTime.isBefore(secondTime) ? ComparisonOrder.A_BEFORE_B : ComparisonOrder.B_BEFORE_A);
            }
         }
         case 4: {
            // Same rule as kind 3, applied to the time from resolveAppearance.
            DateTime firstTime = ((AppearanceResolver) first).resolveAppearance();
            DateTime secondTime = ((AppearanceResolver) second).resolveAppearance();
            if (firstTime == null) {
               return secondTime != null ? ComparisonOrder.B_BEFORE_A : ComparisonOrder.EQUAL;
            } else if (secondTime == null) {
               return ComparisonOrder.A_BEFORE_B;
            } else {
               return firstTime.isSameInstant(secondTime) ? ComparisonOrder.EQUAL : (firstTime.isBefore(secondTime) ? ComparisonOrder.A_BEFORE_B : ComparisonOrder.B_BEFORE_A);
            }
         }
         case 9: {
            ComparisonOrder order;
            // When first is not a Range2Item it is placed first whatever second is. Otherwise the
            // later item time sorts first.
            if (!(first instanceof Range2Item)) {
               order = ComparisonOrder.A_BEFORE_B;
            } else if (!(second instanceof Range2Item)) {
               order = ComparisonOrder.B_BEFORE_A;
            } else {
               ListedItem firstItem = ((Range2Item) first).item;
               ListedItem secondItem = ((Range2Item) second).item;
               if (firstItem.time.isAfter(secondItem.time)) {
                  order = ComparisonOrder.A_BEFORE_B;
               } else {
                  order = firstItem.time.isBefore(secondItem.time) ? ComparisonOrder.B_BEFORE_A : ComparisonOrder.EQUAL;
               }
            }
            return order;
         }
         case 10: {
            ComparisonOrder order;
            if (!(first instanceof Range2Item)) {
               order = ComparisonOrder.A_BEFORE_B;
            } else if (!(second instanceof Range2Item)) {
               order = ComparisonOrder.B_BEFORE_A;
            } else {
               ListedItem firstItem = ((Range2Item) first).item;
               ListedItem secondItem = ((Range2Item) second).item;
               // Higher score first: 70 against 40 gives A_BEFORE_B.
               long firstScore = firstItem.score;
               long secondScore = secondItem.score;
               if (firstScore > secondScore) {
                  order = ComparisonOrder.A_BEFORE_B;
               } else if (firstScore < secondScore) {
                  order = ComparisonOrder.B_BEFORE_A;
               } else {
                  order = ComparisonOrder.EQUAL;
               }
            }
            return order;
         }
         case 11: {
            ComparisonOrder order;
            if (!(first instanceof Range2Item)) {
               order = ComparisonOrder.A_BEFORE_B;
            } else if (!(second instanceof Range2Item)) {
               order = ComparisonOrder.B_BEFORE_A;
            } else {
               ListedItem firstItem = ((Range2Item) first).item;
               ListedItem secondItem = ((Range2Item) second).item;
               // Names come from getName(null) and sort in ascending String.compareTo order, so
               // "Apple" comes before "Berry"; equal names compare as EQUAL.
               if (firstItem.getName(null).equals(secondItem.getName(null))) {
                  order = ComparisonOrder.EQUAL;
               } else {
                  order = firstItem.getName(null).compareTo(secondItem.getName(null)) <= 0 ? ComparisonOrder.A_BEFORE_B : ComparisonOrder.B_BEFORE_A;
               }
            }
            return order;
         }
         case 12: {
            ListEntry2 firstEntry = ((ModelHolder) first).listener;
            ListEntry2 secondEntry = ((ModelHolder) second).listener;
            boolean firstSelected = firstEntry.selected;
            ComparableHolder3 firstKey = firstEntry.key;
            boolean secondSelected = secondEntry.selected;
            ComparableHolder3 secondKey = secondEntry.key;
            // Selected entries come before unselected ones. Two selected entries are ordered by
            // detail.precedes, and two unselected ones by the TimeUuid in the second slot of their
            // key's pair, earlier first.
            if (firstSelected == secondSelected) {
               if (firstSelected) {
                  if (firstEntry.detail.equals(secondEntry.detail)) {
                     return ComparisonOrder.EQUAL;
                  }
                  return firstEntry.detail.precedes(secondEntry.detail) ? ComparisonOrder.A_BEFORE_B : ComparisonOrder.B_BEFORE_A;
               } else if (firstKey.equals(secondKey)) {
                  return ComparisonOrder.EQUAL;
               } else {
                  return ((TimeUuid) ((KeyValuePair) firstKey.value).second).isEarlierThan((TimeUuid) ((KeyValuePair) secondKey.value).second) ? ComparisonOrder.A_BEFORE_B : ComparisonOrder.B_BEFORE_A;
               }
            }
            return firstSelected ? ComparisonOrder.A_BEFORE_B : ComparisonOrder.B_BEFORE_A;
         }
         default: {
            ComparisonOrder order;
            // This rule covers every kind without its own case. A non-RatioHolder first goes
            // first, then the lower ratio comes first, so 0.25 sorts before 0.5.
            if (!(first instanceof RatioHolder)) {
               order = ComparisonOrder.A_BEFORE_B;
            } else if (!(second instanceof RatioHolder)) {
               order = ComparisonOrder.B_BEFORE_A;
            } else {
               double firstRatio = ((RatioHolder) first).ratio;
               double secondRatio = ((RatioHolder) second).ratio;
               if (firstRatio == secondRatio) {
                  order = ComparisonOrder.EQUAL;
               } else {
                  order = firstRatio < secondRatio ? ComparisonOrder.A_BEFORE_B : ComparisonOrder.B_BEFORE_A;
               }
            }
            return order;
         }
      }
   }

   /**
    * owner is not kept; only kind is stored.
    */
   public MultiTypeHandler(Object owner, byte kind) {
      this.kind = kind;
   }
}
