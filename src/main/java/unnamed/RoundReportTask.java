/*
 * In onExpired, refreshes an AI runner screen for one round and step. It redraws the captions and
 * per-topic tabs from the current game, then builds a markup standings report row by row from a
 * CashLedger of the game's listener and shows it in the rounds caption. An optional chromosome
 * section lists which series each player used and each one's count. A preview snapshot may be
 * appended to the caller's results list. When a file is requested, the report is saved and
 * snapshots go to a background ImageWorkerTask; otherwise doneFlags[0] is set under lock to signal
 * completion.
 */
package unnamed;

// Shows the standings of an AI runner round and optionally saves the report and snapshots
public final class RoundReportTask extends DeadlineChecker {

    /**
     * Caller-owned snapshot list. This task only appends to it, and when writing a file it passes
     * the whole contents, cast to BitmapBase, to the image task.
     */
    public final ObjectList results;
    public final int round;
    public final int roundCount;
    public final int stepIndex;
    public final boolean showChromosomes;
    public final boolean writeFile;
    /**
     * Lock and flag array shared with the caller. doneFlags needs at least one element, and index
     * 0 is set true under this lock when the task finishes without starting the image task.
     */
    public final Object lock;
    public final boolean[] doneFlags;
    public final AiRunnerScreen view;
    public final String fileBaseName;

    public RoundReportTask(AiRunnerScreen view, int round, int roundCount, int stepIndex, boolean showChromosomes, boolean writeFile, ObjectList results, String fileBaseName, Object lock, boolean[] doneFlags) {
        super();
        this.view = view;
        this.round = round;
        this.roundCount = roundCount;
        this.stepIndex = stepIndex;
        this.showChromosomes = showChromosomes;
        this.writeFile = writeFile;
        this.results = results;
        this.fileBaseName = fileBaseName;
        this.lock = lock;
        this.doneFlags = doneFlags;
    }

    @Override
    public final void onExpired() {
        // round and stepIndex are zero-based and shown one-based, while roundCount is shown as is,
        // so round 0 of 5 at step 2 reads Round 1/5, Step 3.
        this.view.runCaption.setText(GdxUtils.formatText("RoundXYStepZ[i18n]: Round {0}/{1}, Step {2}", (this.round + 1), this.roundCount, (this.stepIndex + 1)));

        Object[] args = new Object[1];
        args[0] = this.view.currentGame.turnInfo.turn;
        String turnText = GdxUtils.formatText("TurnX[i18n]: Turn {0}", args);

        this.view.textModel.setText("--- " + turnText + " ---");
        // Every tab is refreshed from the same currentGame before the report is built.
        this.view.nationTab.refresh(this.view.currentGame);
        this.view.conflictsTab.refresh(this.view.currentGame);
        this.view.alliancesTab.refresh(this.view.currentGame);
        this.view.favoritesTab.refresh(this.view.currentGame);
        this.view.leagueTab.refresh(this.view.currentGame);
        this.view.troopsTab.refresh(this.view.currentGame);
        this.view.cashTab.refresh(this.view.currentGame);
        this.view.happinessTab.refresh(this.view.currentGame);
        this.view.residentsTab.refresh(this.view.currentGame);

        // Captured once: the series pool and the four reference chromosomes that each chromosome
        // is compared with below.
        GameWorld world = this.view.currentGame;
        var seriesPool = this.view.seriesPool;
        IntegerChromosome defaultSeries = this.view.emptyChromosome;
        IntegerChromosome finalSeries = this.view.defaultChromosome;
        AiChromosome currentSeries = this.view.currentSeries;
        AiChromosome alternateSeries = this.view.alternateSeries;

        CashLedger ledger = CashLedger.create(world.listener);
        String report = "{LINE}Standings{/LINE} (Round " + (round + 1) + "):\n";
        int keepCount = ledger.size / 2;
        // Any value of -1 or more is clamped to -1. Because size / 2 is not negative for a
        // non-negative size, keepCount ends at -1, and every row takes the keepCount < 0 branch,
        // so the full list is printed.
        if (-1 <= keepCount) {
            keepCount = -1;
        }
        // Each pass feeds the report so far into rankText, so assigning finishedLine back to
        // report appends a row rather than replacing the text.
        for (int index = 0; index < ledger.size; index++) {
            SlotState entry = ledger.getAt(index);
            String rankText = Formatter.join(report, UiUtils.appendWithSuffix(new StringBuilder(), entry.count, "."), " ");
            // A dead owner shows a red dead tag in place of the position value.
            String positionText = new StringBuilder("P=").append(entry.owner.alive ? FractionFormat.INSTANCE.formatWithUnit(entry.position.value / 10000, 1000L) : "{TINT:ffff0000}dead{/TINT}").toString();
            String line = Formatter.join(rankText, positionText, "     ");
            // Money appears only when the game settings enable showExtra.
            if (this.view.currentGame.settings.showExtra) {
                StringBuilder moneyBuilder = TextBuilder.startWith(line, "M=");
                line = Formatter.joinTo(FractionFormat.INSTANCE.formatWithUnit(entry.owner.money, 10L), " ", moneyBuilder);
            }
            String creditText = "C=" + CostBreakdown.formatAmount(entry.owner.credit);
            // A negative credit is wrapped in a red tint with a trailing space; a credit of zero
            // or more is joined plainly.
            String withCredit = entry.owner.credit >= 0 ? Formatter.join(line, creditText, " ") : new StringBuilder(line).append("{TINT:ffff0000}").append(creditText).append("{/TINT} ").toString();
            // When item types exist, amounts are listed comma-separated in world order; e.g. three
            // types holding 4, 0 and 2 give I=4,0,2.
            if (world.itemTypeCount() > 0) {
                String itemsText = "I=";
                for (int item = 0; item < world.itemTypeCount(); item++) {
                    if (item > 0) {
                        itemsText = itemsText.concat(",");
                    }
                    itemsText = new StringBuilder(itemsText).append(entry.owner.itemAmount(world.itemTypeAt(item))).toString();
                }
                withCredit = Formatter.join(withCredit, itemsText, "     ");
            }
            NumberFormatter markType = NumberFormatter.DEFAULT;
            entry.owner.recompute(world);
            String valueText = "H=".concat(markType.format(markType.style, entry.owner.cachedValue, 1L));
            entry.owner.recompute(world);
            // The H= value turns red when the owner's cachedValue is below the regions' minMorale.
            // The owner itself follows after five spaces.
            String entryText = TextBuilder.startWith(entry.owner.cachedValue >= world.regions.config.minMorale ? withCredit.concat(valueText)
                    : new StringBuilder(withCredit).append("{TINT:ffff0000}").append(valueText).append("{/TINT} ").toString(), "     ")
                    .append(entry.owner).append("     ").toString();
            if (showChromosomes) {
                int chromosomeIndex = Integer.MIN_VALUE;
                boolean isStart = false;
                boolean isFinal = false;
                boolean isRank1 = false;
                boolean isRank2 = false;
                int player = 0;
                // Finds the owner's player index, then offsets it by round. With 4 players, player
                // 1 in round 2 uses chromosome (2 + 1) % 4 = 3. If no player matches, the index
                // stays Integer.MIN_VALUE and no tags are added.
                while (true) {
                    if (player < world.playerCount()) {
                        if (entry.owner.equals(world.playerAt(player))) {
                            chromosomeIndex = (round + player) % world.playerCount();
                            // seriesPool.target must be an IntegerChromosome array with at least
                            // playerCount entries for this index to be valid.
                            IntegerChromosome chromosome = ((IntegerChromosome[]) seriesPool.target)[chromosomeIndex];
                            isStart = chromosome.equals(defaultSeries);
                            isFinal = chromosome.equals(finalSeries);
                            isRank1 = chromosome.equals(currentSeries);
                            isRank2 = chromosome.equals(alternateSeries);
                            break;
                        }
                        player++;
                    } else {
                        break;
                    }
                }
                String label = "G=";
                entryText = entryText.concat(label).concat(String.valueOf(chromosomeIndex)).concat(isStart ? " (start)" : "");
                entryText = entryText.concat(isFinal ? " (sam)" : "");
                entryText = entryText.concat(isRank1 ? " (rank 1)" : "");
                entryText = entryText.concat(isRank2 ? " (rank 2)" : "");
            }

            String finishedLine = entryText.concat("\n");
            // Path for keepCount of 0 or more: rows 0 to keepCount - 1 are kept, a ... line
            // follows, and index jumps so the loop resumes at size - keepCount. With size 10 and
            // keepCount 3, that prints rows 0, 1, 2, then ..., then rows 7, 8, 9.
            if (keepCount < 0) {
                report = finishedLine;
            } else {
                int lastKept = keepCount - 1;
                if (index < lastKept) {
                    report = finishedLine;
                } else if (index == lastKept) {
                    index = ledger.size - keepCount - 1;
                    report = finishedLine.concat("...\n");
                } else {
                    report = finishedLine;
                }
            }
        }

        if (showChromosomes) {
            StringBuilder builder = TextBuilder.startWith(report, "\n");
            // roundCounts is indexed by chromosome position. It must be non-empty, since counts[0]
            // seeds the maximum, and it needs at least as many entries as the pool.
            int[] counts = this.view.roundCounts;
            AiChromosome rank1Series = this.view.currentSeries;
            AiChromosome rank2Series = this.view.alternateSeries;
            boolean isDebug = this.view.currentGame.options().isDebug();
            // Every chromosome whose count equals the maximum gets a star, so all tied entries are
            // starred.
            int maxCount = counts[0];
            for (int index = 1; index < counts.length; index++) {
                int count = counts[index];
                if (count > maxCount) {
                    maxCount = count;
                }
            }
            String chromosomes = UiUtils.concatWithInt(round + 1, "{LINE}Chromosomes{/LINE} (Round ", "):\n");
            for (int index = 0; index < ((IntegerChromosome[]) seriesPool.target).length; index++) {
                IntegerChromosome chromosome = ((IntegerChromosome[]) seriesPool.target)[index];
                boolean isStart = chromosome.equals(defaultSeries);
                boolean isFinal = chromosome.equals(finalSeries);
                boolean isRank1 = chromosome.equals(rank1Series);
                boolean isRank2 = chromosome.equals(rank2Series);
                // Each line reads G=index, then F=count, a star on the maximum, and whichever
                // start, sam and rank tags apply.
                chromosomes = Formatter.joinTo(isRank2 ? " (rank 2)" : "", "\n",
                        new StringBuilder(chromosomes).append("G=").append(index).append("     F=").append(counts[index])
                        .append(maxCount == counts[index] ? "*" : "").append(isStart ? " (start)" : "")
                        .append(isFinal ? " (sam)" : "").append(isRank1 ? " (rank 1)" : ""));
            }
            // Only in debug mode is each chromosome's string form added under a Chromosome Genes
            // heading.
            if (isDebug) {
                chromosomes = chromosomes.concat("\n").concat("Chromosome Genes:\n");
                for (int index = 0; index < ((IntegerChromosome[]) seriesPool.target).length; index++) {
                    IntegerChromosome chromosome = ((IntegerChromosome[]) seriesPool.target)[index];
                    StringBuilder append = new StringBuilder(chromosomes).append("G=").append(index).append(": ").append(chromosome).append("\n");
                    chromosomes = append.toString();
                }
            }
            report = builder.append(chromosomes).toString();
        }

        // Converted once and reused for both the caption and the saved file.
        java.lang.CharSequence charSequence = MarkupText.toCharSequence(report);
        this.view.roundsCaption.setText(charSequence);

        BufferedWindow preview = this.view.inputHandler;
        // The preview is marked dirty on every call, whether or not a snapshot is taken.
        preview.dirty = true;

        // Snapshots are taken on even step indices or whenever a file will be written. With
        // writeFile false, steps 0, 2 and 4 capture but step 3 does not.
        if (this.stepIndex % 2 == 0 || writeFile) {
            int width = preview.width;
            int height = preview.height;
            DelegatingWrapper presenter = preview.presenter;

            PixelBuffer pixmap;
            // Without a presenter no buffer is created, and nothing is added to results.
            if (presenter == null) {
                pixmap = null;
            } else {
                // A buffer at the preview's current size is filled by the presenter's delegate
                // surface.
                pixmap = BitmapBase.create(width, height);
                ((DelegatingSurface) ((Canvas3) presenter.delegate)).drawBuffer(pixmap, width, height);
            }

            if (pixmap != null) {
                results.add(pixmap);
            }
        }

        if (writeFile) {
            // The base name is built from fileBaseName, _round_ and round + 1 passed through
            // NumberText.pad(3, ...). It is reused for the text file and passed to the image task.
            String baseName = Formatter.joinTo("_round_", NumberText.pad(3, round + 1), new StringBuilder(fileBaseName));
            String fileName = baseName.concat(".txt");

            PlatformBase context = GameContext.current();
            // getClass() here throws NullPointerException when there is no current context, before
            // any path is resolved.
            context.getClass();
            ResolvedFile path = context.resolvePath(StorageRoot.STORE_HOME, fileName);
            FileSaveCallback saveCallback = new FileSaveCallback(path, (byte) 0);

            // The saved text is the round summary, a newline, then the same report shown in the
            // caption.
            AppUtils.writeTextFile(saveCallback, path, null, MarkupText.toCharSequence(this.view.roundSummary(round)) + "\n" + charSequence);

            // With snapshots present, completion is left to the image task, which receives this
            // instance; doneFlags is not set here.
            if (results.size > 0) {
                BitmapBase[] snapshots = (BitmapBase[]) results.toArray(BitmapBase.class);
                ImageWorkerTask task = new ImageWorkerTask(this, snapshots, baseName, (byte) 8);

                GameContext.current().runAsync(task, SizeLevel.STD);
            } else {
                // Both exits that skip the image task set the flag under the shared lock, so a
                // waiter synchronizing on the same lock sees the write.
                synchronized (this.lock) {
                    this.doneFlags[0] = true;
                }
            }
        } else {
            synchronized (this.lock) {
                this.doneFlags[0] = true;
            }
        }
    }
}
