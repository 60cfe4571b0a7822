/*
 * Builds a vertical ballot panel with a header and five stacked sections, of which refreshState
 * makes at most one visible. The header shows the world leader's info, or a not-available title
 * when there is no leader, above a line of explanatory text. The constructor creates every widget
 * once and wires list selections to SetupDialogUpdater and buttons to DisableTask, using mode 0
 * for the ballot controls and mode 1 for the vote controls; it then calls refreshState.
 * refreshState hides and resets everything, reads the play-state tracker from the game world and
 * picks a section. The leader sees voting in progress, cannot start, or the ballot picker; another
 * player for whom isTurnOf holds sees the vote section; anyone else sees the no-ballots note.
 */
package unnamed;

public final class BallotPanel extends BoxLayoutPanel {

    /**
     * Supplies the world that refreshState reads and the local player's key that it compares with
     * the leader.
     */
    public final ViewHost game;

    /**
     * Shown with the leader's info only when the tracker has a leader; otherwise it is hidden and
     * ballotTitle, holding the translated N/A text, shows in its place.
     */
    public final TurnInfoPanel2 leaderInfo;
    public final TextLabel6 ballotTitle;

    public final BoxLayoutPanel ballotSection;
    /**
     * Holds one entry per ValueRef value in declaration order, so an entry's index equals that
     * value's ordinal; refreshState relies on this to preselect the current issue.
     */
    public final ChoiceList ballotList;
    public final HighlightButton issueButton;
    public final TextLabel6 issueDescription;
    public final LinkBox ballotDetail;

    public final BoxLayoutPanel votingInProgressSection;
    public final TextLabel6 votingInProgressLabel;

    /**
     * Holds only a fixed message and is shown to the leader when hasPendingAt is false.
     */
    public final BoxLayoutPanel cannotStartSection;

    public final BoxLayoutPanel voteSection;
    /**
     * Has two fixed entries, Yay at index 0 and Nay at index 1, and refreshState maps the player's
     * recorded vote onto these indexes.
     */
    public final ChoiceList voteOptions;
    public final HighlightButton voteButton;
    public final TextLabel6 voteStatusLabel;
    public final LinkBox voteDetail;

    public final BoxLayoutPanel noBallotsPanel;

    public BallotPanel(final ViewHost game, final ElementVisitor2 institutionList) {
        super(Orientation.VERTICAL, 16);
        this.game = game;

        this.leaderInfo = new TurnInfoPanel2(game, institutionList, false);
        String notAvailableText = Localizer.logger.translate("N/A[i18n]: N/A");
        this.ballotTitle = new TextLabel6((CharSequence) notAvailableText);

        // The layout pattern strings here and below have one character per child: two here, three
        // for the header column and four for each button row.
        Element2 layout = new ColumnLayout("..", new Element2[]{
                this.leaderInfo,
                UiFactory.createCenterMiddleBox(this.ballotTitle)}, (byte) 2);
        Wrapper paddingBox = new Wrapper(EmptyLayout.INSTANCE, layout, 35, 35, 12, 10);
        String leaderInfoText = Localizer.logger.translate("GameLeaderInfoETC[i18n]: The world leader is the most powerful nation and has the ability to start ballots.");
        TextLabel6 textLabel = new TextLabel6(-6776680, leaderInfoText, true);
        Element2 spacer = UiFactory.createVerticalSpacer(5);
        Element2 columnLayout = new ColumnLayout("...", new Element2[]{
                paddingBox,
                textLabel,
                spacer}, (byte) 2);
        GridPanel gridPanel = new GridPanel(columnLayout);
        // The header is added first, so it stays above all sections; later code only shows or
        // hides the sections.
        this.addChild(gridPanel, false);
        this.addChild(UiFactory.createVerticalSpacer(8), false);

        this.ballotSection = UiFactory.createVerticalBoxSpaced(8);
        this.ballotList = new ChoiceList(4);
        this.ballotList.init();
        // Mode 0 ties this updater to the ballot list. refreshState reruns the action after every
        // programmatic selection change so that dependent widgets follow the list.
        this.ballotList.action = new SetupDialogUpdater(this, game, (byte) 0);

        for (int i = 0; i < ValueRef.VALUES.length; i++) {
            ValueRef phase = ValueRef.VALUES[i];
            String issueName = Localizer.logger.translateFor(AppLocale.getCurrent(), phase.nameKey);
            this.ballotList.addItem(Localizer.logger.translate(issueName), null, null);
        }

        String issueLabel = Localizer.logger.translate("Issue[i18n]: Issue");
        this.issueButton = new HighlightButton(issueLabel, null, true);
        // The issue button is disabled again on every refresh; mode 0 is the ballot-side
        // counterpart of mode 1 on the vote button.
        this.issueButton.action = new DisableTask(this, game, (byte) 0);

        Element2[] issueRowItems = new Element2[4];
        issueRowItems[0] = UiFactory.createHorizontalSpacer(10);
        issueRowItems[1] = this.ballotList;
        issueRowItems[2] = UiFactory.createPaddingBox(this.issueButton, 100, 0);
        issueRowItems[3] = UiFactory.createHorizontalSpacer(10);
        Element2 issueRow = new ColumnLayout(".-..", issueRowItems, (byte) 1);
        this.ballotSection.addChild(issueRow, false);

        this.issueDescription = new TextLabel6(-5197648);

        Element2 issueSpacer = UiFactory.createVerticalSpacer(4);
        this.ballotSection.addChild(issueSpacer, false);

        ComponentHandle wrapped7 = UiFactory.createPaddedBox(this.issueDescription, 15, 15, 0, 0);
        this.ballotSection.addChild(wrapped7, false);

        Object defaultAction = LinkBox.DEFAULT_ACTION;

        // The detail box holds a document with a single list block of type 1. Both detail boxes
        // are built the same way and are hidden on every refresh.
        Document membershipTypes = Document.create(2, null);
        ListBlock listBlock = ListBlock.create(16);
        listBlock.listType = 1;
        listBlock.applyMarkers();
        membershipTypes.append(listBlock);

        this.ballotDetail = new LinkBox(membershipTypes);

        Element2 detailSpacer = UiFactory.createVerticalSpacer(4);
        this.ballotSection.addChild(detailSpacer, false);

        // The same colour value boxes both detail views.
        int color = -2130706433;
        ColorBox fixedWidthBox = UiFactory.createColorBox(color, ballotDetail);
        ComponentHandle wrapper = UiFactory.createPaddedBox(fixedWidthBox, 15, 15, 0, 0);
        Element2 horizontalLayout = new HorizontalLayout(wrapper);
        this.ballotSection.addChild(horizontalLayout, true);

        this.votingInProgressSection = UiFactory.createVerticalBoxSpaced(8);
        this.votingInProgressLabel = new TextLabel6(-5197648);
        ComponentHandle votingInProgressBox = UiFactory.createPaddedBox(this.votingInProgressLabel, 15, 15, 10, 0);
        this.votingInProgressSection.addChild(votingInProgressBox, false);


        this.cannotStartSection = UiFactory.createVerticalBoxSpaced(8);
        String cannotStartText = Localizer.logger.translate("CannotStartBallotETC[i18n]: You currently cannot start a new ballot. Not enough time has elapsed since the last ballot.");
        TextLabel6 element1 = new TextLabel6(-5197648, cannotStartText, false);
        ComponentHandle paddedBox = UiFactory.createPaddedBox(element1, 15, 15, 10, 0);
        this.cannotStartSection.addChild(paddedBox, false);

        this.voteSection = UiFactory.createVerticalBoxSpaced(8);
        this.voteOptions = new ChoiceList(4);
        this.voteOptions.init();
        // Mode 1 tells the vote list apart from the ballot list, which uses the same updater
        // class.
        this.voteOptions.action = new SetupDialogUpdater(this, game, (byte) 1);
        this.voteOptions.addItem(Localizer.logger.translate("Yay"), null, null);
        this.voteOptions.addItem(Localizer.logger.translate("Nay"), null, null);

        String voteLabel = Localizer.logger.translate("Vote[i18n]: Vote");
        this.voteButton = new HighlightButton(voteLabel, null, true);
        this.voteButton.action = new DisableTask(this, game, (byte) 1);

        Element2[] voteRowItems = new Element2[4];
        voteRowItems[0] = UiFactory.createHorizontalSpacer(10);
        voteRowItems[1] = this.voteOptions;
        voteRowItems[2] = UiFactory.createPaddingBox(this.voteButton, 100, 0);
        voteRowItems[3] = UiFactory.createHorizontalSpacer(10);
        Element2 group = new ColumnLayout(".-..", voteRowItems, (byte) 1);
        this.voteSection.addChild(group, false);

        this.voteStatusLabel = new TextLabel6(-5197648);
        this.voteSection.addChild(UiFactory.createVerticalSpacer(4), false);
        Element2 spacer1 = UiFactory.createPaddedBox(this.voteStatusLabel, 15, 15, 0, 0);
        this.voteSection.addChild(spacer1, false);

        Document rootGroup = Document.create(2, null);
        ListBlock group1 = ListBlock.create(16);
        group1.listType = 1;
        group1.applyMarkers();
        rootGroup.append(group1);

        this.voteDetail = new LinkBox(rootGroup);
        Element2 voteDetailSpacer = UiFactory.createVerticalSpacer(4);
        this.voteSection.addChild(voteDetailSpacer, false);
        Element2 layout1 = UiFactory.createColorBox(-2130706433, this.voteDetail);
        Wrapper wrapped6 = new Wrapper(EmptyLayout.INSTANCE, layout1, 15, 15, 0, 0);
        Element2 voteDetailRow = new HorizontalLayout(wrapped6);
        this.voteSection.addChild(voteDetailRow, true);

        this.noBallotsPanel = UiFactory.createVerticalBoxSpaced(8);
        String s = Localizer.logger.translate("NoBallotsETC[i18n]: There currently is no ballot to be voted on.");
        TextLabel6 ballotLabel = new TextLabel6(-5197648, s, false);
        Element2 spacer2 = UiFactory.createPaddedBox(ballotLabel, 15, 15, 10, 0);
        this.noBallotsPanel.addChild(spacer2, false);

        // All five sections are added once, in this order; refreshState changes only their
        // visibility, never which children the panel has.
        this.addChild(this.ballotSection, true);
        this.addChild(this.votingInProgressSection, false);
        this.addChild(this.cannotStartSection, false);
        this.addChild(this.voteSection, true);
        this.addChild(this.noBallotsPanel, false);

        // Running refreshState last makes a new panel match the current world state.
        this.refreshState();
    }

    /** The same as refreshState. */
    public final void refresh() {
        this.refreshState();
    }

    /**
     * Resets every widget, then shows the one section that fits the tracker state. refresh calls
     * it too, so it can be rerun at any time.
     */
    public final void refreshState() {
        // Reset phase: every section and detail box is hidden and both lists lose their selection
        // (-1) and are re-enabled. Their actions are rerun, both buttons are disabled and the
        // labels are cleared, so each branch below only has to switch on what it needs.
        Visibility invisibleGone = Visibility.INVISIBLE_GONE;
        this.ballotSection.setVisibility(invisibleGone);
        this.ballotList.setSelectedIndex(-1);
        this.ballotList.action.run();
        this.ballotList.setButtonState(Enabled.ENABLED);
        this.issueButton.setButtonState(Enabled.DISABLED);
        this.issueDescription.setText(null);
        this.ballotDetail.setVisibility(invisibleGone);
        this.votingInProgressSection.setVisibility(invisibleGone);
        this.votingInProgressLabel.setText(null);
        this.cannotStartSection.setVisibility(invisibleGone);
        this.voteSection.setVisibility(invisibleGone);
        this.voteOptions.setSelectedIndex(-1);
        this.voteOptions.action.run();
        this.voteOptions.setButtonState(Enabled.ENABLED);
        this.voteButton.setButtonState(Enabled.DISABLED);
        this.voteStatusLabel.setText(null);
        this.voteDetail.setVisibility(invisibleGone);
        this.noBallotsPanel.setVisibility(invisibleGone);

        // The tracker's card is the current leader, and it is null when there is none.
        PlayStateTracker recognitionPhase = ((GameWorld) this.game.getWorld()).regions.actionData;

        PlayerState leader = recognitionPhase.card;
        TextLabel6 titleLabel = this.ballotTitle;
        TurnInfoPanel2 leaderPanel = this.leaderInfo;

        if (leader != null) {
            leaderPanel.setTurnInfo(leader);
            leaderPanel.setVisibility(Visibility.VISIBLE);
            titleLabel.setVisibility(invisibleGone);
            // Leader branch: the local player is the leader.
            if (recognitionPhase.card.equals(this.game.getPlayerKey())) {
                // When the recognition window is open but the follow window is not, the leader's
                // ballot is under vote; the label names its issue through the phase's name key.
                if (recognitionPhase.isRecognitionWindow((GameWorld) this.game.getWorld())
                        && !recognitionPhase.isFollowWindow((GameWorld) this.game.getWorld(), false)) {
                    this.votingInProgressSection.setVisibility(Visibility.VISIBLE);
                    Object[] formatArgs = new Object[1];
                    formatArgs[0] = Localizer.logger.translateFor(AppLocale.getCurrent(), recognitionPhase.phase.nameKey);
                    String votingText = Dialogs.formatText("BallotXVotedOnETC[i18n]: Your ballot \"{0}\" is currently being voted on.",
                            formatArgs);
                    this.votingInProgressLabel.setText(votingText);

                } else if (!recognitionPhase.hasPendingAt((GameWorld) this.game.getWorld(), false)) {
                    this.cannotStartSection.setVisibility(Visibility.VISIBLE);

                } else {
                    // Otherwise the ballot picker shows. During the recognition window the current
                    // issue is preselected by its ordinal, and both the list and the issue button
                    // are locked.
                    this.ballotSection.setVisibility(Visibility.VISIBLE);
                    if (recognitionPhase.isRecognitionWindow((GameWorld) this.game.getWorld())) {
                        this.ballotList.setSelectedIndex(recognitionPhase.phase.ordinal());
                        this.ballotList.action.run();
                        this.ballotList.setButtonState(Enabled.DISABLED);
                        this.issueButton.setButtonState(Enabled.DISABLED);
                    }

                    return;
                }
            } else if (recognitionPhase.isTurnOf((GameWorld) this.game.getWorld(), false)) {
                // The player is not the leader but isTurnOf holds: the vote section shows the
                // issue's description, formatted with the translated name of the leader's
                // template.
                this.voteSection.setVisibility(Visibility.VISIBLE);

                ValueRef issue = recognitionPhase.phase;
                Object[] descriptionArgs = new Object[1];
                descriptionArgs[0] = Localizer.logger.translate(recognitionPhase.card.template.name);
                String description = Localizer.logger.formatFor(AppLocale.getCurrent(), issue.descriptionKey, descriptionArgs);
                String text = Localizer.logger.translate(description);

                this.voteStatusLabel.setText(text);
                GameWorld current = (GameWorld) this.game.getWorld();
                PlayerState hasBallotAt = this.game.getPlayerKey();
                // A player counts as having voted when found in either the hand or the discard
                // entries. The list then shows Yay for the hand and Nay otherwise, and both
                // controls are locked.
                boolean hasVoted = recognitionPhase.hand.entries.contains(hasBallotAt) || recognitionPhase.discard.entries.contains(hasBallotAt);
                if (hasVoted) {
                    GameWorld currentWorld = (GameWorld) this.game.getWorld();
                    // Index 0 is "Yay", index 1 is "Nay"
                    this.voteOptions.setSelectedIndex(!recognitionPhase.isInHand(this.game.getPlayerKey()) ? 1 : 0);
                    this.voteOptions.action.run();
                    this.voteOptions.setButtonState(Enabled.DISABLED);
                    this.voteButton.setButtonState(Enabled.DISABLED);
                }

                return;
            } else {
                // A leader exists, but this player has nothing to vote on.
                this.noBallotsPanel.setVisibility(Visibility.VISIBLE);
            }
        } else {
            // Without a leader the info panel is cleared and hidden, and only the N/A title shows;
            // no section is made visible.
            leaderPanel.setTurnInfo(null);
            leaderPanel.setVisibility(invisibleGone);
            titleLabel.setVisibility(Visibility.VISIBLE);
        }
    }
}
