/*
 * Message panel for bulletins. showBulletin fills it from a KeyedRecord: it picks which action
 * buttons and status badges show, fills the reward card from the record's owner, and pushes
 * description and label text to the game feed and the state text widget. The constructor builds
 * the widget tree, keeps a field for every part showBulletin toggles, and ends with
 * showBulletin(null) so the panel starts empty. render paints the background and a steady or
 * blinking rotated 'new' badge only while a message is set, and onResize switches the right margin
 * at an 800 width threshold.
 */
package unnamed;

final public class InquiryDialog extends ComponentHandle {

    /**
     * Passing null clears the panel: message, badgeText and both text outputs are reset and no
     * visibility is changed.
     */
    public void showBulletin(KeyedRecord w) {
        this.message = w;
        TextWidget2 feed = this.stateIcon;
        DelegatingView2 modal = this.avatarModel;

        if ((w) == null) {
            this.badgeText = null;
            ((SetupScreen) (modal.owner)).gameFeed.setText(null);
            feed.setMarkup(null);
            return;
        }
        ViewHost bar = this.frame;
        GameWorld state = (GameWorld) bar.getWorld();
        this.badgeText = LogSettings.logger.translate("new[i18n]: new");

        BaseWidget acceptButton = this.acceptButton;
        BaseWidget rejectButton = this.rejectButton;
        BaseWidget acceptedBadge = this.acceptedBadge;
        BaseWidget rejectedBadge = this.rejectedBadge;
        BaseWidget readBadge = this.readBadge;
        BaseWidget doneButton = this.doneButton;
        {
            ImageDrawable icon = this.avatarIcon;
            // A release bulletin gets icon 16 and no Accept/Reject controls, showing Done when
            // open and the Read badge when closed.
            if (w instanceof NamedValueNode) {
                UiFactory.logWarning("Bulletin.Release should not be displayed as a message!");
                NamedValueNode release = (NamedValueNode) w;
                icon.index = 16;
                this.card.setVisibility(Visibility.INVISIBLE_GONE);
                if (release.closed) {
                    doneButton.setVisibility(Visibility.INVISIBLE_GONE);
                    readBadge.setVisibility(Visibility.VISIBLE);
                } else {
                    doneButton.setVisibility(Visibility.VISIBLE);
                    readBadge.setVisibility(Visibility.INVISIBLE_GONE);
                }
                acceptButton.setVisibility(Visibility.INVISIBLE_GONE);
                rejectButton.setVisibility(Visibility.INVISIBLE_GONE);
                acceptedBadge.setVisibility(Visibility.INVISIBLE_GONE);
                rejectedBadge.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                // Any other bulletin must be an ObjectiveAction, or this cast throws
                // ClassCastException.
                ObjectiveAction match = (ObjectiveAction) w;
                AnswerKind answer = match.handler;
                // Topics with ordinal 0 to 5 are handled; any other topic goes to throwWithPrefix
                // with a Not implemented prefix, and the return skips the rest should that call
                // not throw.
                switch (match.topic.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        break;
                    default: {
                        ThrowHelper.throwWithPrefix(match.topic, "Not implemented: ");
                        return;
                    }
                }
                icon.index = 0;
                doneButton.setVisibility(Visibility.INVISIBLE_GONE);
                readBadge.setVisibility(Visibility.INVISIBLE_GONE);
                // A pending inquiry shows Accept and Reject; Accept is enabled only when
                // checkRequirement passes for the profile, topic and owner.
                if (answer == AnswerKind.INQUIRY) {
                    acceptButton.setVisibility(Visibility.VISIBLE);
                    {
                        Enabled state1 = ObjectiveAction.checkRequirement(
                                bar.getProfile(),
                                match.topic,
                                match.owner
                        ) ? Enabled.ENABLED : Enabled.DISABLED;

                        acceptButton.setEnabled(state1);
                    }
                    rejectButton.setVisibility(Visibility.VISIBLE);
                    acceptedBadge.setVisibility(Visibility.INVISIBLE_GONE);
                    rejectedBadge.setVisibility(Visibility.INVISIBLE_GONE);
                } else {
                    // An answered inquiry hides both buttons and shows the badge matching the
                    // answer; any other answer value shows neither badge.
                    acceptButton.setVisibility(Visibility.INVISIBLE_GONE);
                    rejectButton.setVisibility(Visibility.INVISIBLE_GONE);
                    acceptedBadge.setVisibility(answer == AnswerKind.ANSWER_ACCEPTED ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                    rejectedBadge.setVisibility(answer == AnswerKind.ANSWER_REJECTED ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                }
            }
        }
        // Reward parts come from the record owner: rule is the research, width the happiness,
        // height the experience, and origin and target with their indexes the gain and loss rows.
        Cap ability = w.owner.rule;
        int happiness = w.owner.width;
        int needs = w.owner.height;
        StateKey gain = w.owner.origin;
        int gainValue = w.owner.originIndex;
        StateKey loss = w.owner.target;
        int lossValue = w.owner.targetIndex;

        // The reward card is hidden only when every part is empty. The experience value (needs) is
        // part of this check, so experience alone shows the card.
        if (ability == null && happiness == 0 && needs == 0 && gainValue == 0 && lossValue == 0) {
            this.card.setVisibility(Visibility.INVISIBLE_GONE);
        } else {
            TextLabel6 research = this.researchLabel;
            if (ability != null) {
                String abilityStr = ability.toString();
                research.setText(GdxUtils.formatText("ResearchABR[i18n]: R: \"{0}\"", abilityStr));
                research.setVisibility(Visibility.VISIBLE);
            } else {
                research.setVisibility(Visibility.INVISIBLE_GONE);
            }

            TextLabel6 happinessLabel = this.happinessLabel;
            // Happiness also stays hidden when the world's settings turn happiness off, even for a
            // non-zero value.
            if (!state.settings.happinessEnabled || happiness == 0) {
                happinessLabel.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                Constants5 style = Constants5.PLAIN;
                happinessLabel.setText(GdxUtils.formatText("HappinessX[i18n]: Happiness: {0}", style.format(style.pattern, happiness, 1L)));
                happinessLabel.setVisibility(Visibility.VISIBLE);
            }
            TextLabel6 experience = this.experienceLabel;
            if (needs != 0) {
                Constants5 style = Constants5.PLAIN;
                experience.setText(GdxUtils.formatText("ExperienceX[i18n]: Experience: {0}", style.format(style.pattern, needs, 1L)));
                experience.setVisibility(Visibility.VISIBLE);
            } else {
                experience.setVisibility(Visibility.INVISIBLE_GONE);
            }

            AmountPanel up = this.gainRow;
            if (gainValue != 0) {
                up.setAmount(gainValue);
                up.setFundType(gain);
                up.setVisibility(Visibility.VISIBLE);
            } else {
                up.setVisibility(Visibility.INVISIBLE_GONE);
            }
            AmountPanel down = this.lossRow;
            if (lossValue != 0) {
                // The loss value is negated for display, so a targetIndex of 30 appears as -30.
                down.setAmount(-lossValue);
                down.setFundType(loss);
                down.setVisibility(Visibility.VISIBLE);
            } else {
                down.setVisibility(Visibility.INVISIBLE_GONE);
            }
            // Made visible only after every row inside it has been set.
            this.card.setVisibility(Visibility.VISIBLE);
        }
        // Description and label are both built for the current locale; the description goes to the
        // SetupScreen's game feed and the label as markup into stateIcon.
        String s = w.toDescription(
                state,
                AppLocale.getCurrent()
        );

        ((SetupScreen) (modal.owner)).gameFeed.setText(s);
        feed.setMarkup(MarkupText.toCharSequence(w.toLabel(state, AppLocale.getCurrent())));
    }

    /**
     * Every final widget field must be assigned before the closing showBulletin(null), which reads
     * them.
     */
    public InquiryDialog(ViewHost frame) {
        super();
        this.frame = frame;
        // Screens at least 800 wide reserve a 240 right margin, narrower ones 5; onResize keeps
        // this in step.
        this.wideLayout = UiFactory.app.width >= 800;
        this.setLeftMargin(21);
        this.setRightMargin(
                this.wideLayout ? 240 : 5
        );
        final Texture bgSrc = ModMusicAssets.panelBackground;
        // Nine-patch background cut from panelBackground; render draws it only while a message is
        // set.
        this.layout = new MarginWrapper(
                new NinePatchPainter(
                        bgSrc,
                        0,
                        52,
                        54,
                        ((RefCountedBitmap) bgSrc).width,
                        0,
                        14,
                        15,
                        ((RefCountedBitmap) bgSrc).height
                ), 0, 0, 21, 0
        );
        // This local card is the outer vertical column, while the field this.card is the reward
        // panel assigned further down.
        final BoxLayoutPanel card = UiFactory.createVerticalBox();
        this.setChild(card);

        {
            final BoxLayoutPanel top = UiFactory.createHorizontalBox();
            card.addChild(top, false);

            {
                // The cached SetupScreen supplies the avatar view, and its settings owner is cast
                // to Player to reach the avatar button.
                final SetupScreen setup = (SetupScreen) MarkupText.dictionary.getCachedFont(SetupScreen.TYPE);
                final DelegatingView2 model = setup.settings;

                this.avatarModel = new ScopedView(setup);
                new AvatarModelBinding(new AvatarModelBinding(this.avatarModel, (byte) 1), (byte) 2);
                // 40 by 40 avatar image whose index showBulletin sets to 16 for releases and 0 for
                // other bulletins.
                this.avatarIcon = new ImageDrawable(
                        0,
                        0,
                        40,
                        40,
                        ModMusicAssets.defaultAvatar
                );
                final Button avatarButton = ((Player) (model.owner)).button;
                // The same drawable serves normal and pressed states, so an index change shows in
                // both.
                avatarButton.setIcon(this.avatarIcon);
                avatarButton.setPressedIcon(this.avatarIcon);

                card.addChild(UiFactory.createPaddedBox(this.avatarModel, 45, 45, 0, 4), false);
            }

            this.stateIcon = new TextWidget2(new SelectionPanel(
                    new TextStyleLoader(
                            Insets2.of(0, 0, 0, 0)
                            , ModMusicAssets.fontSmall,
                            -4671304,
                            FitMode.POPULAR, FitMode.POPULAR, false)));
            card.addChild(
                    UiFactory.createPaddedBox(this.stateIcon, 17, 17, 0, 0),
                    false
            );

            {
                final BoxLayoutPanel holder = UiFactory.createHorizontalBox();
                // The reward panel is stored in this.card, which showBulletin hides when the
                // record carries no reward.
                card.addChild(
                        this.card = UiFactory.createPaddedBox(
                                new DefaultPanel(
                                        285212671,
                                        UiFactory.createFourSidedBox(
                                                3,
                                                holder
                                        )
                                ),
                                10, 10,
                                3, 2
                        ),
                        false
                );

                holder.addChild(UiFactory.createEmptySpacer(), true);
                holder.addChild(UiFactory.createHorizontalSpacer(6), false);
                // Marker labelled you, placed between two 6-wide spacers before the reward text
                // column.
                final ButtonSkin you = new ButtonSkin((byte) 0);
                you.label = LogSettings.logger.translate("you[i18n]: you");
                holder.addChild(you, false);
                holder.addChild(UiFactory.createHorizontalSpacer(6), false);

                {
                    final BoxLayoutPanel text = UiFactory.createVerticalBox();
                    holder.addChild(text, true);
                    text.addChild(
                            UiFactory.createLeftMiddleBox(this.researchLabel = new TextLabel6()),
                            false
                    );
                    text.addChild(
                            UiFactory.createLeftMiddleBox(this.happinessLabel = new TextLabel6()),
                            false
                    );
                    text.addChild(
                            UiFactory.createLeftMiddleBox(this.experienceLabel = new TextLabel6()),
                            false
                    );
                    // Both amount rows get the same colour and alignment; showBulletin sets their
                    // amount and fund type each time it shows them.
                    this.gainRow = new AmountPanel(frame, null, 0);
                    this.gainRow.setColor(-986896);
                    this.gainRow.setAlignment(2);
                    this.lossRow = new AmountPanel(frame, null, 0);
                    this.lossRow.setColor(-986896);
                    this.lossRow.setAlignment(2);
                    text.addChild(
                            new GameDisplayOptionsPanel(
                                    "--", new Content[] {
                                            this.gainRow,
                                            this.lossRow
                                    },
                                    (byte) 1
                            ),
                            false
                    );
                }
            }

            {
                // Bottom row with three status badges and three buttons; showBulletin leaves at
                // most two of them visible at once.
                final BoxLayoutPanel row = UiFactory.createHorizontalBox();
                card.addChild(
                        UiFactory.createPaddedBox(UiFactory.createPaddingBox(row, 0, 44), 8, 6, 0, 7),
                        false
                );

                {
                    String text = LogSettings.logger.translate("InquiryAccepted[i18n]: Inquiry Accepted");
                    row.addChild(
                            this.acceptedBadge = UiFactory.createPaddedBox(
                                    new DefaultPanel(
                                            536870912,
                                            UiFactory.createPaddingBox(UiFactory.createCenterMiddleBox(new TextLabel6(-10461088, text, false)), 180, 25)
                                    ),
                                    1, 1, 1, 3
                            ),
                            false
                    );
                }

                {
                    String text = LogSettings.logger.translate("InquiryRejected[i18n]: Inquiry Rejected");
                    row.addChild(
                            this.rejectedBadge = UiFactory.createPaddedBox(
                                    new DefaultPanel(
                                            536870912,
                                            UiFactory.createPaddingBox(UiFactory.createCenterMiddleBox(new TextLabel6(-10461088, text, false)), 180, 25)
                                    ),
                                    1, 1, 1, 3
                            ),
                            false
                    );
                }

                {
                    String text = LogSettings.logger.translate("MessageRead[i18n]: Message Read");
                    row.addChild(
                            this.readBadge = UiFactory.createPaddedBox(
                                    new DefaultPanel(
                                            536870912,
                                            UiFactory.createPaddingBox(UiFactory.createCenterMiddleBox(new TextLabel6(-10461088, text, false)), 180, 25)
                                    ),
                                    1, 1, 1, 3
                            ),
                            false
                    );
                }

                {
                    String text = LogSettings.logger.translate("Accept[i18n]: Accept");
                    Button w = new HighlightButton(text);
                    // CheckActionTask mode 0 handles Accept, 1 Reject and 2 Done, each given this
                    // dialog and the frame.
                    w.action = new CheckActionTask(this, frame, (byte) 0);
                    row.addChild(this.acceptButton = UiFactory.createPaddingBox(w, 110, 0), false);
                }

                {
                    String text = LogSettings.logger.translate("Reject[i18n]: Reject");
                    Button w = new HighlightButton(text);
                    w.action = new CheckActionTask(this, frame, (byte) 1);
                    row.addChild(this.rejectButton = UiFactory.createPaddingBox(w, 110, 0), false);
                }

                {
                    StringBuilder b = new StringBuilder();
                    // The Done label gets a check mark appended after the translated text.
                    String text = Formatter.translateWithSuffix(LogSettings.logger, "Done[i18n]: Done", b, " ✓");
                    Button w = new HighlightButton(text);
                    w.action = new CheckActionTask(this, frame, (byte) 2);
                    row.addChild(this.doneButton = UiFactory.createPaddingBox(w, 110, 0), false);
                }
            }
        }
        // Starts empty; this has to run last because showBulletin reads the fields assigned above.
        this.showBulletin(null);
    }

    @Override
    public void onResize(Canvas event) {
        // Reapplies the margin only when the width crosses 800, then lets the superclass resize.
        boolean isWide = UiFactory.app.width >= 800;
        if (isWide != this.wideLayout) {
            this.wideLayout = isWide;
            this.setRightMargin(
                    isWide ? 240 : 5
            );
        }
        super.onResize(event);
    }

    @Override
    public void render(DrawSurface surface) {
        int h = this.height;
        // Without a message nothing extra is painted and only the children render.
        if (this.message != null) {
            // Background width leaves out the right margin.
            int w = this.width - this.right;
            this.layout.draw(surface, 0, 0, w, h);
            // Rotates by 4.712389 radians (3π/2) and shifts so the badge text runs along the panel
            // height; the text box below is h long and 25 high.
            surface.rotate(4.712389F);
            surface.translate(-h + 8, 4.0F);

            KeyedRecord bulletin = (KeyedRecord) this.message;
            GameWorld state = (GameWorld) this.frame.getWorld();

            // A bulletin older than the previous turn counts as an alert: at turn 10, timestamp 8
            // is an alert but 9 is not.
            boolean isAlert = (bulletin.timestamp < state.clock.turn - 1);

            // Non-alert badges blink, drawn only while surface.time() / 500 is even; alerts are
            // drawn on every call in their own colour.
            if (surface.time() / 500 % 2 == 0 || isAlert) {
                ModMusicAssets.fontSmall.drawText(
                        surface,
                        this.badgeText,
                        isAlert ? -2039584 : -27596,
                        0, 0,
                        h,
                        25,
                        FitMode.CENTRED,
                        FitMode.POPULAR
                );
            }

            // restore and flush come before super.render, so the child widgets are drawn after the
            // rotated badge pass.
            surface.restore();
            surface.flush();
        }
        super.render(surface);
    }

    /**
     * Host used for the game world, the profile checked by Accept, the amount rows and the button
     * tasks.
     */
    public final ViewHost frame;

    /**
     * Last width test result, so onResize changes the margin only when it flips.
     */
    public boolean wideLayout;

    public final MarginWrapper layout;

    public final ScopedView avatarModel;

    /**
     * Translated 'new' text while a message is shown, null otherwise.
     */
    public String badgeText;

    public final ImageDrawable avatarIcon;

    /**
     * Reward panel, hidden by showBulletin when the record has no reward parts.
     */
    public final ComponentHandle card;

    public final ComponentHandle acceptedBadge;

    public final ComponentHandle rejectedBadge;

    public final ComponentHandle readBadge;

    /**
     * Padded wrapper of the Done button; showBulletin toggles visibility on the wrapper, as with
     * the Accept and Reject wrappers below.
     */
    public final PaddingBox doneButton;

    public final PaddingBox acceptButton;

    public final PaddingBox rejectButton;

    /**
     * Text widget that receives the bulletin label as markup.
     */
    public final TextWidget2 stateIcon;

    public final TextLabel6 researchLabel;

    public final TextLabel6 happinessLabel;

    public final TextLabel6 experienceLabel;

    /**
     * Shows the gain amount as given, while lossRow shows the loss negated.
     */
    public final AmountPanel gainRow;

    public final AmountPanel lossRow;

    /* Currently displayed message. */
    public KeyedRecord message;
}
