/*
 * Lists submitted translations in a scrollable vertical panel inside an option window. draw
 * renders the window and clears the panel; when a data source is set, it adds a TextLabel4 and
 * calls switchLocale with a DispatchCallback bound to this screen. populateRows rebuilds the panel
 * from a session: it copies and sorts the items, then starts a header for each run of consecutive
 * items that share the same value and locale. Each header has entity and submitter-language labels
 * and two AdminRequestTask buttons. Each item then gets a row with its text, its translation, an
 * optional diff against the source, a hint, the stored original, a match percentage and a
 * SetupTask button.
 */
package unnamed;

import java.util.LinkedList;

public final class ManageSubmissionsScreen extends CoinsScreenBase {
    /**
     * Shared comparator for sorting items. Grouping only merges neighbouring items, so items with
     * the same value and locale form one group only if this order places them next to each other.
     */
    public static final Comparators SORT_ORDER;
    /**
     * Passed to the AutoSizedPanel that wraps the first content column of every header, caption
     * row and item row.
     */
    public final KeyboardSkin skin;
    public final OptionPanel window;
    public final BoxLayoutPanel container;
    /**
     * Starts null. draw requests data only when it is set. populateRows reads its handle for any
     * item that identifiedObjectList cannot resolve, so it must be non-null whenever that happens.
     */
    public RemoteDataSource dataSource;

    /**
     * Passes code 9 to the base screen and builds the window once. The container is reused and
     * cleared by both draw and populateRows.
     */
    public ManageSubmissionsScreen(final Context4 context) {
        super(context, (byte) 9);
        this.skin = new KeyboardSkin(this, (byte) 21);
        this.container = UiFactory.createVerticalBoxSpaced(1024);
        this.window = new OptionPanel(AppContext.INSTANCE.getWindowHost(), null, null, null);
        this.window.title = Localizer.INSTANCE.translate("ManageSubmissions[i18n]: Manage Submissions");
        this.window.setContent(UiFactory.createConstrainedBox(
                new ScrollBar((Layout) ScrollStyles.get(AppContext.INSTANCE, AppContext.INSTANCE), this.container),
                10,
                Integer.MAX_VALUE
        ));
    }

    @Override
    public final void draw(final UiHost host, final int screenWidth, final int screenHeight) {
        host.render(this.window);
        final BoxLayoutPanel container = this.container;
        // Clears the panel on every call, so without a data source it stays empty. populateRows
        // clears it again before adding rows, which removes the TextLabel4 added here.
        container.clear();
        if (this.dataSource != null) {
            container.addChild(new TextLabel4(), true);
            this.dataSource.switchLocale(new DispatchCallback(this, (byte) 1), null);
        }
    }

    public final void populateRows(final DomainSession session, final IdentifiedObjectList identifiedObjectList) {
        final Context4 context = (Context4) this.context;
        final BoxLayoutPanel container = this.container;
        container.clear();
        // Copies the session's items into a list sized to the item count narrowed to int, so they
        // can be sorted without touching the session.
        final ObjectList list = new ObjectList((int) session.getItemCount(), 0);
        for (long index = 0L; index < session.getItemCount(); ++index) {
            list.add(session.getItem(index));
        }
        list.sort(ManageSubmissionsScreen.SORT_ORDER);
        final AbstractLayoutSpec abstractLayoutSpec = UiFactory.createGlyphShape('×', 16.0f, 16.0f);
        final ScaledImageDrawable canvasDrawable = new ScaledImageDrawable(abstractLayoutSpec, -4144960);
        // tag and entry hold the value and locale of the current group. entry starts null, so the
        // first item always opens a group, because equals returns false for null.
        MapTexture tag = new MapTexture(TimeUuid.create(0L, 0, 0, TimeUuid.defaultVersion, TimeUuid.defaultVariant));
        LangPair entry = null;
        for (int i = 0; i < list.size; ++i) {
            final PendingValue suggestEntry = (PendingValue) list.get(i);
            final MapTexture localeCode = suggestEntry.getValue();
            final AppLocale id = suggestEntry.userKey.getLocale();
            // A new group starts when either the value or the locale differs from the previous
            // item. For example, values A, A, B in one locale give two headers, and value A in
            // locale X followed by A in locale Y also gives two.
            if (!GameUtils.objectsEqual(tag, localeCode) || !id.equals(entry)) {
                final SessionState2 treeNode = (SessionState2) identifiedObjectList.findById(localeCode);
                final Content entityLabel;
                // Items that identifiedObjectList resolves get an EntityRowBinder. Any other item
                // falls back to a label built from the data source's catalog.
                if (treeNode != null) {
                    final EntityRowBinder binder = new EntityRowBinder();
                    binder.bind(treeNode);
                    binder.style = EntityRowBinder.DEFAULT_STYLE;
                    entityLabel = binder;
                }
                else {
                    entityLabel = EntityRowBinder.createLabel(((LangCatalog) (CachedLoader) this.dataSource.handle).catalog, localeCode, null, false);
                }
                // Both header buttons receive the full sorted list plus this group's value,
                // locale, session and object list. They differ only in the last byte code passed
                // to AdminRequestTask. The icon button reuses the drawable built from the × glyph.
                final Button approveAllButton = new Button(AppContext.INSTANCE.getResources(), "Approve ALL", null, null);
                approveAllButton.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
                approveAllButton.action = new AdminRequestTask(this, list, localeCode, id, session, identifiedObjectList, (byte) 0);
                final Button iconButton = new Button(AppContext.INSTANCE.getResources(), null, canvasDrawable, null);
                iconButton.action = new AdminRequestTask(this, list, localeCode, id, session, identifiedObjectList, (byte) 1);
                // With no current key the text is "<null>". Otherwise it is the localized language
                // name, followed by the formatted country in brackets when a country is set.
                final ServiceKey current = suggestEntry.current;
                final Language language = (current != null) ? current.settings.language : null;
                final Country country = (current != null) ? current.settings.country : null;
                final String languageText = new StringBuilder()
                        .append((language != null) ? CallbackAdapter.localize(null, language.displayName) : "<null>")
                        .append((country != null) ? (" [" + country.format(true) + "]") : "").toString();
                final ShadowLabel shadowLabel = new ShadowLabel(AppContext.INSTANCE.getSettingsView(), languageText, (byte) 0);
                Content languageLabel = shadowLabel;
                // Dimmed when the submitter's language or country fits the target language, highlighted otherwise.
                if (language == id.language) {
                    languageLabel = UiFactory.createColorBox(-2130706433, languageLabel);
                }
                else if (country != null && ((id.language == Language.TL && country == Country.PH) || (id.language == Language.FR && (country == Country.FR || country == Country.CH || country == Country.CA)) || (id.language == Language.DE && (country == Country.DE || country == Country.CH || country == Country.AT)) || (id.language == Language.IT && (country == Country.IT || country == Country.CH)) || (id.language == Language.PT && (country == Country.PT || country == Country.BR)) || (id.language == Language.CA && (country == Country.ES || language == Language.ES)) || (id.language == Language.ES && (country == Country.ES || country == Country.MX || country == Country.GT || country == Country.HN || country == Country.SV || country == Country.NI || country == Country.CR || country == Country.PA || country == Country.CO || country == Country.VE || country == Country.EC || country == Country.PE || country == Country.BO || country == Country.CL || country == Country.PY || country == Country.UY || country == Country.AR || country == Country.CU || country == Country.DO)) || (id.language == Language.NL && country == Country.NL) || (id.language == Language.DA && country == Country.DK) || (id.language == Language.SV && country == Country.SE) || (id.language == Language.FI && country == Country.FI) || (id.language == Language.EL && country == Country.GR) || (id.language == Language.CS && country == Country.CZ) || (id.language == Language.SK && country == Country.SK) || (id.language == Language.SL && country == Country.SI) || (id.language == Language.LT && country == Country.LT) || (id.language == Language.LV && country == Country.LV) || (id.language == Language.HU && country == Country.HU) || (id.language == Language.TR && country == Country.TR) || (id.language == Language.KU && country == Country.TR) || (id.language == Language.HR && (country == Country.MK || country == Country.RS)) || (id.language == Language.SR && (country == Country.RS || country == Country.MK)) || (id.language == Language.SQ && (country == Country.AL || country == Country.XK)) || (id.language == Language.RO && country == Country.RO) || (id.language == Language.BE && country == Country.BY) || (id.language == Language.KA && country == Country.GE) || (id.language == Language.HE && country == Country.IL) || (id.language == Language.ID && country == Country.ID) || (id.language == Language.TH && country == Country.TH) || (id.language == Language.MS && country == Country.MY) || (id.language == Language.KO && country == Country.KR) || (id.language == Language.JA && country == Country.JP) || (id.language == Language.ZH && (country == Country.CN || country == Country.HK || country == Country.MO || country == Country.TW)) || (id.language == Language.ET && country == Country.EE) || (id.language == Language.RU && country == Country.RU) || (id.language == Language.AR && (country == Country.EG || country == Country.DZ || country == Country.SD || country == Country.IQ || country == Country.MA || country == Country.SA || country == Country.YE || country == Country.SY || country == Country.AE || country == Country.LY || country == Country.LB || country == Country.KW || country == Country.QA || country == Country.JO || country == Country.TN || country == Country.BH)) || (id.language == Language.FA && (country == Country.IR || country == Country.AE || country == Country.SA || country == Country.JO)) || (id.language == Language.HI && country == Country.IN) || (id.language == Language.VI && country == Country.VN) || (id.language == Language.UK && country == Country.UA))) {
                    languageLabel = UiFactory.createColorBox(-2130706433, languageLabel);
                }
                else {
                    ((SettingsView) shadowLabel.inner).color = -40960;
                }
                // Adds a separator before every group except the first. Together with the
                // separators after the header, before each row and after the last row, every group
                // is ruled on both sides.
                if (i != 0) {
                    container.addChild(new OrientedPanel(BrushFactory.createScroll(AppContext.INSTANCE, AppContext.INSTANCE), Orientation.HORIZONTAL), false);
                }
                // Header row: spacer, entity and language labels, the locale's display name, an
                // empty spacer, then the two buttons. Each ColumnLayout here has one spec
                // character per element, so keep the string and the array in step when changing
                // columns.
                container.addChild(UiFactory.createRowBox(new ColumnLayout("...-..", new Element2[] {
                        UiFactory.createHorizontalSpacer(8),
                        new AutoSizedPanel(AppContext.INSTANCE.getNoOpListener(), UiFactory.createRightPaddingBoxAt(14, new ColumnLayout("..", new Element2[] { UiFactory.createLeftTopBox(entityLabel), UiFactory.createLeftTopBox(languageLabel) }, (byte) 2)), this.skin),
                        UiFactory.createRightPaddingBoxAt(14, UiFactory.createLeftTopBox(new Label(AppContext.INSTANCE.getStyleSheet(), id.getDisplayName(null)))),
                        UiFactory.createEmptySpacer(),
                        UiFactory.createPaddingBox(approveAllButton, 145, 0),
                        UiFactory.createFixedWidthBox(42, iconButton) }, (byte) 1)), false);
                container.addChild(new OrientedPanel(BrushFactory.createScroll(AppContext.INSTANCE, AppContext.INSTANCE), Orientation.HORIZONTAL), false);
                // Caption row for the group. It lines up with the item rows below through the same
                // spec string, the same 8-wide leading spacer, the 48-wide match column and the
                // 42-wide trailing slot.
                container.addChild(new ColumnLayout("..--..", new Element2[] {
                        UiFactory.createHorizontalSpacer(8),
                        new AutoSizedPanel(AppContext.INSTANCE.getNoOpListener(), UiFactory.createColorBox(-2130706433, new ShadowLabel(AppContext.INSTANCE.getSettingsView(), "Original", (byte) 0)), this.skin),
                        UiFactory.createColorBox(-2130706433, new ShadowLabel(AppContext.INSTANCE.getSettingsView(), "Translation", (byte) 0)),
                        UiFactory.createColorBox(-2130706433, new ShadowLabel(AppContext.INSTANCE.getSettingsView(), "Assistance", (byte) 0)),
                        UiFactory.createFixedWidthBox(48, UiFactory.createColorBox(-2130706433, new ShadowLabel(AppContext.INSTANCE.getSettingsView(), "Match", (byte) 0))),
                        UiFactory.createHorizontalSpacer(42) }, (byte) 1), false);
                // Stores this group's key so that following items with the same value and locale
                // skip the header.
                entry = id;
                tag = localeCode;
            }
            // text comes from the item's primary label and label from getLabel. original, source
            // and hint come from the current key and are null when there is no key.
            final String text = suggestEntry.primary.label;
            final ServiceKey serviceKey = suggestEntry.current;
            String original = (serviceKey != null) ? serviceKey.original : null;
            final String source = (serviceKey != null) ? serviceKey.source : null;
            final String label = suggestEntry.getLabel();
            final ServiceKey hintKey = suggestEntry.current;
            String hint = (hintKey != null) ? hintKey.hint : null;
            final PropertyMap replacements = TextMarkup.replacements;
            // {WRAP} markers in original become line breaks only when text has no {WRAP} of its
            // own. hint is handled the same way, checked against label.
            if (original != null && text != null && !text.contains("{WRAP}")) {
                original = StringUtils.replaceAll(original, "{WRAP}", "\n");
            }
            if (hint != null && label != null && !label.contains("{WRAP}")) {
                hint = StringUtils.replaceAll(hint, "{WRAP}", "\n");
            }
            final SafetyMode scoreMode;
            final String matchText;
            // Without an original there is nothing to compare, so the match cell shows "n/a".
            if (original == null) {
                scoreMode = ScoreMode.NONE;
                matchText = "n/a";
            }
            else {
                // Both sides are trimmed. With a null label, each character of original counts as
                // a mismatch, plus one more; the divisor then drops to 1. For example, original
                // "ab" gives 3 mismatches and a score of -200.
                String longer = StringUtils.trimNullable(label);
                String shorter = original.trim();
                int mismatches;
                if (longer == null) {
                    if (shorter == null) {
                        mismatches = 0;
                    }
                    else {
                        mismatches = shorter.length() + 1;
                    }
                }
                else if (shorter == null) {
                    mismatches = longer.length() + 1;
                }
                else {
                    // Makes shorter the string with fewer characters. Equal lengths also swap,
                    // which changes nothing because lengthDifference is then 0.
                    if (longer.length() <= shorter.length()) {
                        final String swap = shorter;
                        shorter = longer;
                        longer = swap;
                    }
                    // Counts mismatching characters, skipping ahead in the longer text to resynchronise.
                    final int lengthDifference = longer.length() - shorter.length();
                    final int length = shorter.length();
                    int position = 0;
                    mismatches = 0;
                    for (int index = 0; index < length; ++index) {
                        final char shorterChar = shorter.charAt(index);
                        final char longerChar = longer.charAt(position);
                        // Characters are compared only after foldHomoglyph and toLowerChar have
                        // been applied to both sides.
                        final char shorterFolded = StringUtils.foldHomoglyph(shorterChar);
                        final char longerFolded = StringUtils.foldHomoglyph(longerChar);
                        if (StringUtils.toLowerChar(shorterFolded) != StringUtils.toLowerChar(longerFolded)) {
                            ++mismatches;
                            final char lowerChar = StringUtils.toLowerChar(shorterFolded);
                            // The lookahead allowance is the length difference minus the skips
                            // already taken (position - index). This keeps position at or below
                            // index + lengthDifference, so charAt stays in range. Example: label
                            // "coat" and original "cat". At index 1, 'a' fails against 'o'; one
                            // step ahead finds 'a', so position jumps to 2. 't' then matches,
                            // giving 1 mismatch.
                            int lookahead = lengthDifference - (position - index);
                            final int[] scratch = MathUtils.SCRATCH;
                            if (lookahead <= 0) {
                                lookahead = 0;
                            }
                            for (int step = 1; step <= lookahead; ++step) {
                                final int candidate = position + step;
                                if (lowerChar == StringUtils.toLowerChar(StringUtils.foldHomoglyph(longer.charAt(candidate)))) {
                                    position = candidate;
                                    break;
                                }
                            }
                        }
                        ++position;
                    }
                }
                // The score is 100 - mismatches*100 / label length, using integer division and an
                // untrimmed label. The divisor is never below 1. For "coat" against "cat" this
                // gives 100 - 100/4 = 75. Many mismatches can push the score below zero.
                final int weightedMismatches = mismatches * 100;
                int divisor = (label != null) ? label.length() : 0;
                if (1 >= divisor) {
                    divisor = 1;
                }
                final int matchPercent = 100 - weightedMismatches / divisor;
                // Scores strictly between 3 and 91 use ScoreMode.NONE. Scores of 91 or more and
                // scores of 3 or less both get MODE_NEGATIVE, so 75 gets NONE and 95 gets
                // MODE_NEGATIVE. The text is the same percentage in both cases.
                if (matchPercent > 3 && matchPercent < 91) {
                    scoreMode = ScoreMode.NONE;
                    matchText = matchPercent + "%";
                }
                else {
                    scoreMode = ScoreMode.MODE_NEGATIVE;
                    matchText = matchPercent + "%";
                }
            }
            // The text and the translation each get a Copy to Clipboard entry bound to their own
            // label. The original and the hint are plain labels.
            final Label textLabel = new Label(AppContext.INSTANCE.getStyleSheet(), text);
            final LabelledItemPanel textPanel = new LabelledItemPanel(textLabel, new DeferredAction7[] {
                    new DeferredAction7(Localizer.INSTANCE.translate("CopyToClipboard[i18n]: Copy to Clipboard"), new ActionHandler6(textLabel, (byte) 18)) });
            final Label originalLabel = new Label(AppContext.INSTANCE.getStyleSheet(), original);
            final Label translationLabel = new Label(AppContext.INSTANCE.getStyleSheet(), label);
            final LabelledItemPanel translationPanel = new LabelledItemPanel(translationLabel, new DeferredAction7[] {
                    new DeferredAction7(Localizer.INSTANCE.translate("CopyToClipboard[i18n]: Copy to Clipboard"), new ActionHandler6(translationLabel, (byte) 18)) });
            final TextWidget2 diffLabel;
            if (source != null && label != null) {
                // The diff runs only when both source and label exist. The first argument is the
                // current time plus 1000 ms.
                final LinkedList diffs = ClientSession.diff(System.currentTimeMillis() + 1000L, source, label, true);
                final ObjectList operations = new ObjectList(diffs.size(), 0);
                for (final DiffEntry diffEntry : (LinkedList<DiffEntry>) diffs) {
                    final DiffOperation operation;
                    // Diff kinds 0, 1 and 2 map to FIXUP_DEL, FIXUP_ADD and EQUAL. Any other kind
                    // logs a warning and returns from populateRows, so later items get no rows.
                    switch (Formatter.kindOf(diffEntry.kind)) {
                        case 0: {
                            operation = DiffOperation.FIXUP_DEL;
                            break;
                        }
                        case 1: {
                            operation = DiffOperation.FIXUP_ADD;
                            break;
                        }
                        case 2: {
                            operation = DiffOperation.EQUAL;
                            break;
                        }
                        default: {
                            Log3.warn("Operation not implemented: ".concat(Formatter.describeKind(diffEntry.kind)));
                            return;
                        }
                    }
                    final String diffText = diffEntry.text;
                    final TextHolder2 textHolder = new TextHolder2();
                    textHolder.target = operation;
                    textHolder.label = diffText;
                    operations.add(textHolder);
                }
                diffLabel = new ShadowLabel(AppContext.INSTANCE.getSettingsView());
                // Each segment becomes one markup entry, with its text passed through
                // AppContext.sanitize first. Ordinal 0 is written as is, 1 inside a FILL span, and
                // 2 inside a FILL span with KILL. Any other ordinal goes to
                // ErrorReporter.throwWithPrefix.
                final CsvWriter markup = new CsvWriter(operations.size);
                for (int index = 0; index < operations.size; ++index) {
                    final TextHolder2 textHolder = (TextHolder2) operations.get(index);
                    final String sanitized = AppContext.sanitize(textHolder.label);
                    switch (textHolder.target.ordinal()) {
                        case 0: {
                            markup.writeLine(sanitized);
                            break;
                        }
                        case 1: {
                            markup.writeLine("{FILL:a000ff00}" + sanitized + "{/FILL}");
                            break;
                        }
                        case 2: {
                            markup.writeLine("{FILL:a0ff6000}{KILL}" + sanitized + "{/KILL}{/FILL}");
                            break;
                        }
                        default: {
                            ErrorReporter.throwWithPrefix(textHolder.target, "Type not implemented: ");
                            return;
                        }
                    }
                }
                // The joined markup is converted by MarkupText and shown below the translation.
                diffLabel.setText(MarkupText.toCharSequence(markup.toString()));
            }
            else {
                diffLabel = null;
            }
            final Label hintLabel = new Label(AppContext.INSTANCE.getStyleSheet(), hint);
            // The match cell's theme comes from the context cache under AnchoredPanel.KEY and is
            // combined with the score mode and the percentage text.
            final AnchoredPanel scoreTheme = (AnchoredPanel) context.getCachedFont(AnchoredPanel.KEY);
            final ChessPanel matchPanel = new ChessPanel(scoreTheme, scoreMode, matchText);
            final Button rowButton = new Button(AppContext.INSTANCE.getResources(), null, canvasDrawable, null);
            // The per-row button shares the × drawable and runs a SetupTask for this single item.
            rowButton.action = new SetupTask(this, session, identifiedObjectList, suggestEntry);
            container.addChild(new OrientedPanel(BrushFactory.createScroll(AppContext.INSTANCE, AppContext.INSTANCE), Orientation.HORIZONTAL), false);
            // Row layout: text, a stacked column with translation, optional diff, spacer and hint,
            // then original, match in 48 and the button in 42. Without a diff, an empty spacer
            // keeps the stacked column at four elements.
            container.addChild(new ColumnLayout("..--..", new Element2[] {
                    UiFactory.createHorizontalSpacer(8),
                    new AutoSizedPanel(AppContext.INSTANCE.getNoOpListener(), UiFactory.createPaddedBox(UiFactory.createFillXTopBox(UiFactory.createColorBox(-2130706433, textPanel)), 0, 5, 11, 10), this.skin),
                    UiFactory.createPaddedBox(new ColumnLayout("-...", new Element2[] {
                            UiFactory.createFillXTopBox(translationPanel),
                            (diffLabel != null) ? UiFactory.createRightPaddingBoxAt(5, UiFactory.createFillXTopBox(UiFactory.createColorBox(-2130706433, diffLabel))) : UiFactory.createEmptySpacer(),
                            UiFactory.createVerticalSpacer(5),
                            UiFactory.createFillXTopBox(UiFactory.createColorBox(-2130706433, hintLabel)) }, (byte) 2), 0, 5, 10, 10),
                    UiFactory.createPaddedBox(new ColumnLayout(".", new Element2[] { UiFactory.createFillXTopBox(UiFactory.createColorBox(-1056964609, originalLabel)) }, (byte) 2), 0, 5, 11, 10),
                    UiFactory.createFixedWidthBox(48, UiFactory.createPaddedBox(matchPanel, 0, 0, 4, 5)),
                    UiFactory.createFixedWidthBox(42, rowButton) }, (byte) 1), false);
            // Closing separator, added after the final item only.
            if (i >= list.size - 1) {
                container.addChild(new OrientedPanel(BrushFactory.createScroll(AppContext.INSTANCE, AppContext.INSTANCE), Orientation.HORIZONTAL), false);
            }
        }
    }

    static {
        // Built once and shared by every instance of this screen.
        SORT_ORDER = new Comparators((byte) 12);
    }
}
