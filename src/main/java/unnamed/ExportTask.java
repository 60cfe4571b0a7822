package unnamed;

public final class ExportTask extends LoadScreen {

    public final ActionAdapter keyboard;
    public final TextLabel label;
    public final DefaultSettings2[] sources;
    public final DefaultSettings2 groups;
    public final DefaultSettings2 items;
    public final DefaultSettings2 friends;
    public final DefaultSettings2 friendEntries;
    public final DefaultSettings2 purchases;
    public final DefaultSettings2 skus;
    public final FileNode file;

    public ExportTask(ActionAdapter resources, TextLabel message, DefaultSettings2[] formats,
                      DefaultSettings2 factions,
                      DefaultSettings2 scenarios,
                      DefaultSettings2 themes,
                      DefaultSettings2 cultures,
                      DefaultSettings2 accounts,
                      DefaultSettings2 purchases,
                      FileNode root) {
        this.keyboard = resources;
        this.label = message;
        this.sources = formats;
        this.groups = factions;
        this.items = scenarios;
        this.friends = themes;
        this.friendEntries = cultures;
        this.purchases = accounts;
        this.skus = purchases;
        this.file = root;
        progress = -1.0F;
    }

    /**
     * The translation export (ActionAdapter) hands the plain value holders that its requests fill;
     * the task keeps its own holders and, once every request is done, takes the values over from
     * the filled ones before it writes the files.
     */
    public ExportTask(ActionAdapter resources, TextLabel message, ValueHolder4[] formats,
                      ValueHolder4 factions,
                      ValueHolder4 scenarios,
                      ValueHolder4 themes,
                      ValueHolder4 cultures,
                      ValueHolder4 accounts,
                      ValueHolder4 purchases,
                      FileNode root) {
        this(resources, message, newHolders(formats.length), new DefaultSettings2(), new DefaultSettings2(),
                new DefaultSettings2(), new DefaultSettings2(), new DefaultSettings2(), new DefaultSettings2(), root);
        ValueHolder4[] filled = new ValueHolder4[formats.length + 6];
        ValueHolder3[] own = new ValueHolder3[formats.length + 6];
        System.arraycopy(formats, 0, filled, 0, formats.length);
        System.arraycopy(this.sources, 0, own, 0, formats.length);
        int n = formats.length;
        filled[n] = factions;
        own[n] = this.groups;
        filled[n + 1] = scenarios;
        own[n + 1] = this.items;
        filled[n + 2] = themes;
        own[n + 2] = this.friends;
        filled[n + 3] = cultures;
        own[n + 3] = this.friendEntries;
        filled[n + 4] = accounts;
        own[n + 4] = this.purchases;
        filled[n + 5] = purchases;
        own[n + 5] = this.skus;
        this.filledHolders = filled;
        this.ownHolders = own;
    }

    /** The holders the requests fill, or null when the task was handed its own holders. */
    private ValueHolder4[] filledHolders;
    /** This task's holders, in the order of filledHolders. */
    private ValueHolder3[] ownHolders;

    private static DefaultSettings2[] newHolders(int count) {
        DefaultSettings2[] holders = new DefaultSettings2[count];
        for (int i = 0; i < count; i++) {
            holders[i] = new DefaultSettings2();
        }
        return holders;
    }

    /** Takes the values of the filled holders over into this task's own ones. */
    private void takeFilledValues() {
        if (this.filledHolders == null) {
            return;
        }
        for (int i = 0; i < this.filledHolders.length; i++) {
            this.ownHolders[i].value = this.filledHolders[i].value;
        }
    }

    // sums the word counts of the baseline entries whose keys appear in str
    public static int countDiffWords(String baseline, String str) {
        PropertyMap baseLookup = PropertyMap.parse(baseline);
        PropertyMap strLookup = PropertyMap.parse(str);
        int diff = 0;
        for (int n = 0, base = strLookup.size(); n < base; n++) {
            diff += StringUtils.countWords(baseLookup.get(strLookup.keyAt(n)));
        }
        return diff;
    }

    public float progress;

    @Override
    public final void update(float progress) {
        if (progress != this.progress) {
            this.progress = progress;
            StringBuilder builder = new StringBuilder();
            Formatter.appendLabel(LogSettings.logger,
                    "downloading[i18n]: downloading", builder, "... ");
            NumberFormatter formatter = NumberFormatter.DEFAULT;
            long value = MathUtils.roundToLong(this.progress * 10000.0f);
            label.text = builder.append(formatter.formatFraction(formatter.style, value, 100L)).toString();
        }
    }

    @Override
    public final void finish() {
        takeFilledValues();
        PasswordCipher key = PasswordCipher.DEFAULT;
        FileNode root = file;

        label.text = "saving...";

        final ToolbarAction2 op = (ToolbarAction2) keyboard.target;
        RemoteDataSource translations = op.session.modelHandle;
        GdxUtils.checkThread();
        AppLocale baseLocale = translations.firstCache.source;

        long total = 1 + (baseLocale != null ? 1 : 0) + (sources.length - 1);
        LoadScreen progress = new DownloadCounter(this, total);

        // collect application strings
        ObjectList catalog = new ObjectList(128, 0);
        int i;
        for (i = 0; i < ((IdentifiedObjectList) this.groups.value).items.size; i++) {
            Group2 e = (Group2) ((IdentifiedObjectList) groups.value).get(i);
            catalog.add(e.rawName);
            catalog.add(e.fullName);
        }
        for (i = 0; i < ((IdentifiedObjectList) this.items.value).items.size; i++) {
            IdentifiedItem3 e = (IdentifiedItem3) ((IdentifiedObjectList) items.value).get(i);
            catalog.add(e.label);
        }

        for (i = 0; i < ((IdentifiedObjectList) this.friends.value).items.size; i++) {
            Friend e = (Friend) ((IdentifiedObjectList) friends.value).get(i);
            catalog.add(e.text);
            catalog.add(e.caption);
        }

        for (i = 0; i < ((IdentifiedObjectList) this.friendEntries.value).items.size; i++) {
            FriendEntry e = (FriendEntry) ((IdentifiedObjectList) friendEntries.value).get(i);
            catalog.add(e.displayName);
            catalog.add(e.avatarUrl);
        }

        for (i = 0; i < ((IdentifiedObjectList) this.purchases.value).items.size; i++) {
            PurchaseRecord2 e = (PurchaseRecord2) ((IdentifiedObjectList) purchases.value).get(i);
            catalog.add(e.title);
            catalog.add(e.description);
        }

        for (i = 0; i < ((IdentifiedObjectList) this.skus.value).items.size; i++) {
            SkuItem e = (SkuItem) ((IdentifiedObjectList) skus.value).get(i);
            catalog.add(e.name);
            catalog.add(e.description);
        }
        String[] appNames = new String[catalog.size];
        catalog.copyInto(appNames);
        try {
            FileNode text = root.getParentFile().getParentFile();
            text = text.getParentFile().withPath(text.getName().substring(0, text.getName().indexOf("_")) + "_core/").withPath("rsc/").withPath("translate/");
            ClientSession.writeStrings(
                    text.withPath("base_" + ClientSession.getInstance().settings.appName + "_application.txt"),
                    appNames, false, new SwitchableTask(text, progress, (byte) 2)
            );
        } catch (Exception e) {
            progress.onError(e);
        }

        // export base messages
        RemoteDataSource current = op.session.modelHandle;
        GdxUtils.checkThread();
        if (current.firstCache.source != null) {
            RemoteDataSource baseTranslations = op.session.modelHandle;
            GdxUtils.checkThread();
            AppUtils.queueExport(progress,
                    MessageBundle.getBundlePath(baseTranslations.firstCache.source, root),
                    key,
                    "");
        }

        // export localizations
        String base = (String) sources[0].value;
        int baseWords = countDiffWords(base, base);
        for (i = 1; i < this.sources.length; i++) {
            long index = i - 1;
            final AppLocale locale = op.session.modelHandle.getEntry(index).locale();
            int words = countDiffWords((String) sources[0].value, (String) sources[i].value);
            StringBuilder header = new StringBuilder("# DO NOT EDIT: THIS FILE IS EXPORTED\n# TRANSLATION PERCENTAGE: ");
            VersionedRef stats = op.session.modelHandle.getEntry(index);
            long entryCount = stats.total.count;
            header.append(entryCount != 0L ? (int) (stats.translated.count * 100L / entryCount) : 100)
                    .append("\n# TRANSLATION PERCENTAGE BY WORD: ")
                    .append(baseWords == 0 ? 100 : (words * 100 / baseWords))
                    .append("\n\n")
                    .append((String) sources[i].value);
            AppUtils.queueExport(progress,
                    MessageBundle.getBundlePath(locale, root),
                    key,
                    header.toString());
        }
    }

    @Override
    public final void fail(Exception error) {
        label.close();
        GdxUtils.reportError(error, null);
    }
}
