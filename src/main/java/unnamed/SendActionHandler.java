/*
 * Handles submit from a text input, with kind choosing which screen it serves. Kind 0 takes the
 * text from a ChatPanel field, clears the field and sends the text on the MAIN channel tab when
 * that tab exists. Any other kind posts to a wall. Unless the wall is loaded or the access rules
 * allow it, the message must first pass checks on account restrictions, account age, length, spam
 * and one post per hour; the first check that fails shows a dialog and stops. The field is then
 * cleared and the message is sent, with a coin-cost confirmation first when the pending purchase
 * data sets a cost.
 */
package unnamed;

public final class SendActionHandler extends AppContext {

    public final byte kind;
    public final CoinsScreenBase panel;
    public final AbstractTextEditor input;

    public SendActionHandler(CoinsScreenBase panel, AbstractTextEditor input, byte kind) {
        super();
        this.kind = kind;
        this.panel = panel;
        this.input = input;
    }

    @Override
    public final void onSubmit() {

        byte kind = this.kind;
        switch (kind) {
            case 0: {
            AbstractTextEditor field = input;
            KeyedSortedCollection sections = ((ChatPanel) panel).channels;
            ScreenMode channel = ScreenMode.MAIN;
            // Without a MAIN tab nothing is sent and the text stays in the field.
            ChatPanel3 tab = (ChatPanel3) sections.entries.get(channel);
            if (tab != null) {
                String message = ((CsvWriter) field.getText()).toString();
                field.setText("");
                tab.sendMessage(message);
            }
            return;
        }
            default: {
            DelegatingInputView delegatingInputView = (DelegatingInputView) input;

            String sb = ((CsvWriter) delegatingInputView.getText()).toString();

            WallPanel wallPanel = (WallPanel) panel;
            // The checks run only when the wall is not loaded and canAccess returns false for the
            // detail view; otherwise control goes straight to sending.
            if (!wallPanel.loaded && !AccessRules.canAccess(wallPanel.detailView, false)) {
                SessionState2 userAccount = wallPanel.detailView.profile;
                // With no profile, the error is logged and the method returns before the field is
                // cleared.
                if (userAccount == null) {
                    AppHelpers.logError("Wall Message: trying to send with 'null' user account.");
                    return;
                }
                TabEntry feedTab = wallPanel.feedTab;
                MapTexture author = userAccount.key;
                WallFeed feed = (WallFeed) feedTab.content;
                // Find when this account last posted on the wall.
                int index = 0;
                DateTime lastPost;
                // Entries are scanned in order, and lastPost is the timestamp of the first entry
                // whose group equals the author key; it stays null when no entry matches.
                while (true) {
                    BoxLayoutPanel entries = feed.entries;
                    if (index >= entries.children.size) {
                        lastPost = null;
                        break;
                    }
                    ModelHolder entry = (ModelHolder) entries.getChildAt(index);
                    if (AppContext.equal(author, entry.listener.group)) {
                        lastPost = ((TimeUuid) entry.listener.detail.value).extractTimestamp();
                        break;
                    }
                    index++;
                }
                SessionState2 checkedAccount = wallPanel.detailView.profile;
                // Any of the three low flag bits blocks posting.
                if ((checkedAccount.settings.flags & 7) != 0) {
                    GdxUtils.show(MessageType.FAILURE, LogSettings.current.translate("RestrictedAccount[i18n]: Restricted Account"),
                            LogSettings.current.translate("MessagingNotPossibleDueToFlagBanETC[i18n]: Posting here is not permitted by flagged or otherwise restricted accounts."));
                    return;
                }
                AccountTier status = checkedAccount.verification;
                // An unverified account, or a profile whose state is disabled, gets the same
                // restricted-account dialog.
                if (status == AccountTier.UNVERIFIED || !wallPanel.detailView.profile.state.isEnabled()) {
                    GdxUtils.show(MessageType.FAILURE, LogSettings.current.translate("RestrictedAccount[i18n]: Restricted Account"),
                            LogSettings.current.translate("MessagingNotPossibleDueToFlagBanETC[i18n]: Posting here is not permitted by flagged or otherwise restricted accounts."));
                    return;
                }
                // The fresh-account warning is shown when the current time is before primaryRef's
                // millis; the dialog fills in 0 as the day count.
                if (Clock.now() - wallPanel.detailView.profile.primaryRef.millis < 0L) {
                    GdxUtils.show(MessageType.WARNING, LogSettings.current.translate("FreshAccount[i18n]: Fresh Account"),
                            GdxUtils.format("MessagingNotPossibleByNewAccountsETC[i18n]: Posting here is not permitted by new users. You can post once your account is {0}+ days old.",
                            0));
                    return;
                }
                // The length counts UTF-16 units of the string, so a 24-unit message is rejected
                // and a 25-unit message passes.
                if (sb.length() < 25) {
                    GdxUtils.show(MessageType.WARNING, LogSettings.current.translate("ShortMessage[i18n]: Short Message"),
                            GdxUtils.format("MessageTooShortUseXETC[i18n]: The message is too short. Please write at least {0} characters to be able to post. Note that spamming the board will get you banned!",
                            25));
                    return;
                }
                // The message counts as spam when SpamCheck scores 2, 3 and 4 all equal score 1.
                if (SpamCheck.score(1, sb) == SpamCheck.score(2, sb) && SpamCheck.score(1, sb) == SpamCheck.score(3, sb) && SpamCheck.score(1, sb) == SpamCheck.score(4, sb)) {
                    GdxUtils.show(MessageType.WARNING, LogSettings.current.translate("SpamMessage[i18n]: Spam Message"),
                            LogSettings.current.translate("MessageAppearsToBeSpamETC[i18n]: The message appears to be spam. Note that spamming the board will get you banned!"));
                    return;
                }
                // 3600000 ms is one hour; a last post 30 minutes ago has millis greater than now
                // minus an hour, so the new post is refused.
                if (lastPost != null && lastPost.millis > Clock.now() - 3600000L) {
                    GdxUtils.show(MessageType.WARNING, LogSettings.current.translate("TooManyMessages[i18n]: Too Many Messages"),
                            GdxUtils.format("TooManyMessagesInXHETC[i18n]: Too many messages. You are allowed one message every {0}h.",
                            1));
                    return;
                }
            }
            // The field is cleared and unfocused before sending; if the session below is null,
            // nothing is sent.
            delegatingInputView.setText("");
            delegatingInputView.clearFocus();
            EventRouter eventRouter = wallPanel.listener;
            TimedFetchTask threadMessage = ((ThreadMessageFeed) eventRouter.owner).session;
            if (threadMessage != null) {
                ComparableValueBox time = threadMessage.key;
                NetworkComponentsProvider account = ClientState.session;
                if (account != null) {
                    EarningsSummary data = ((Inventory2) account.iconProvider)
                            .getPendingPurchase();
                    long j = 0;
                    // The game-count cost applies only when the session key is null and gameCount
                    // is positive.
                    long j2 = ((time != null) || data.gameCount <= 0) ? 0 : data.gameCount;
                    // The link cost applies only when hourCount is positive, the text contains
                    // "://" and the key is not a MapTexture.
                    if ((data.hourCount > 0) && (TextUtils2.containsSubstring(sb, "://")) && !(time instanceof MapTexture)) {
                        j = data.hourCount;
                    }
                    // Total cost: for example, gameCount 5 and hourCount 3 for a link post with no
                    // key give 8.
                    long j3 = j2 + j;
                    if (j3 > 0) {
                        String format;
                        long j4 = ((time != null) || data.gameCount <= 0) ? 0 : data.gameCount;
                        boolean z = (j4 > 0);
                        if ((data.hourCount > 0) && (TextUtils2.containsSubstring(sb, "://")) && !(time instanceof MapTexture)) {
                            j = data.hourCount;
                        }
                        boolean z2 = (j > 0);
                        // Both costs pick the wall-and-link text, only the wall cost picks the
                        // wall text, and only the link cost picks the link text.
                        if (z) {
                            if (z2) {
                                format = "WallEntryCostSpecialAndLinkingETC[i18n]: You need to spend coins in order to {TINT:ff11beff}post a link{/TINT} on the main wall. Please confirm if you would like to continue.";
                            } else {
                                format = "WallEntryCostSpecialETC[i18n]: You need to spend coins in order to {TINT:ff11beff}post on the main wall{/TINT}. Please confirm if you would like to continue.";
                            }
                        } else if (z2) {
                            format = "WallEntryCostLinkingETC[i18n]: You need to spend coins in order to {TINT:ff11beff}post a link{/TINT}. Please confirm if you would like to continue.";
                        } else {
                            format = null;
                        }
                        // The popup receives the total cost and an ActionHandler of kind 23 that
                        // carries the router, session, text and account.
                        PopupScreen.showCoins(MarkupText.toCharSequence(LogSettings.current.translate(format)), j3,
                                new ActionHandler(eventRouter, threadMessage, sb, account, (byte) 23));
                    } else {
                        eventRouter.connect(threadMessage, sb);
                    }
                } else {
                    // With no client session, the message is connected directly without any cost
                    // check.
                    eventRouter.connect(threadMessage, sb);
                }
            }
            return;
        }
        }
    }
}
