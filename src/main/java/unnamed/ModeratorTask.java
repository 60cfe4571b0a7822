/*
 * Presents moderator-facing admin screens and routes their callbacks: one task object stands in
 * for many listener interfaces, and each callback casts the shared `owner` to the type it expects.
 * The `kind` byte picks a branch only in `onEvent` and `forwardRequest`; every other method
 * ignores it. `execute3` opens a new-ban popup with a kind-1 child task whose owner is this task,
 * so that child's `forwardRequest` default branch climbs back to this task's ban list.
 * `buildModeratorGuide` assembles the localized guide document, `setLevel` sends request 24 for a
 * selected message, `onComplete` posts a downloading status, and `onMessage` turns an
 * investigation result into CSV text.
 */
package unnamed;

/**
 * The callbacks dereference `owner` without null checks and cast it to different screen, panel or
 * holder types. An instance therefore only works for the callbacks its owner matches; any other
 * pairing fails with a ClassCastException at the first cast.
 */
public final class ModeratorTask implements Task2, MessageListener2, EventConsumer, ResultListener2, Resettable, ValueListener2, CompletionCallback, ContentCallback, GuideProvider {

    /**
     * Fixed at construction. `onEvent` branches on 3, 5 and the rest, and `forwardRequest`
     * branches on 0 and the rest. Any other value simply lands in the default branch of those two
     * methods.
     */
    public final byte kind;
    /**
     * The context object every callback starts from. Each method casts it to its own expected
     * type, such as BanListScreen, ActionDispatcher, LabelSet, InvestigationScreen or
     * MenuPopulator, and walks fields from there.
     */
    public final Object owner;
    /** The owner, under the name that the admin panel reads a moderator screen's task by. */
    public final Object screen;
    /** The owner, under the name that the member rows read the picker task's list by. */
    public final Object target;
    /**
     * For the admin panel's page controller (kind 26): the selection of its page picker, whose
     * current task is the moderator page shown (ActionRunnable2 kind 4 refreshes it); none until one is.
     */
    public SelectionModel selection = new SelectionModel();

    /**
     * All three object fields receive the same reference, so `screen` and `target` are aliases of
     * `owner` kept for the readers that use those names. Nothing here checks `owner` against null
     * or against the `kind` given.
     */
    public ModeratorTask(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.screen = owner;
        this.target = owner;
    }

    private final void clearState() {
    }

    /**
     * A failed request or content send: both callback sides that the task serves report it the
     * same way, through onFailure (logged).
     */
    @Override
    public final void logError(Exception error) {
        onFailure(error);
    }

    /**
     * Opens a window for the screen this task serves (the admin controller's window, which the
     * popup's task is handed), centred on top of the others.
     */
    public final void addWindow(OptionPanel window) {
        AppHelpers.app.show(window);
    }

    @Override
    public final void reset() {
    }

    /**
     * The owner must be a BanListScreen, whose `banList` supplies the provider for the popup. The
     * child callback is built with kind 1, which is no case in `forwardRequest`. That method's
     * default branch therefore casts the child's owner, which is this task, back to ModeratorTask
     * and reaches this BanListScreen's `banTable`.
     */
    @Override
    public final void execute3() {
        // This task is passed as the child's owner so the child can reach the screen through
        // `owner.owner`. If an owner other than a ModeratorTask were passed here, that default
        // branch would fail its cast.
        ModeratorTask callback = new ModeratorTask(this, (byte) 1);
        NetworkComponentsProvider provider = ((BanListScreen) owner).banList;
        // A new ban (no key yet): live, with no IP, ID or note yet.
        BanEntry options = new BanEntry(null);
        // The entry starts with a null key, which marks it as not yet stored, and is flagged
        // active so the popup opens it as a live ban.
        options.active = true;
        // `created` and the local `start` are one object, read once so both timestamps use the
        // same instant.
        DateTime start = options.created = DateTime.now();
        // A distinct DateTime built from the same millisecond, so `activated` equals `created` in
        // value without the two fields holding one instance.
        options.activated = new DateTime(start.millis);
        // Hands the popup the callback task, the ban list's provider and the prepared entry. Only
        // kind 1 and this task's owner tie the popup's result back to the table.
        PopupScreen.showLevelSelect(callback, provider, options);
    }

    /**
     * Routes a map texture by `kind`. Kind 3 opens a profile in the investigation screen's graph
     * panel, while kind 5 and every other kind pass the event to the model listener of an
     * ActionDispatcher owner. The owner must match the branch: an EmailField for kind 3, and an
     * ActionDispatcher otherwise.
     */
    @Override
    public final void onEvent(MapTexture event) {
        byte kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 3: {
                // For kind 3 the owner's `target` holds another ModeratorTask. That task's owner
                // is a CheatInvestigationPanel, whose `investigator` task in turn has the
                // InvestigationScreen as its owner. This chain must hold at every step or a cast
                // fails.
                ModeratorTask target = (ModeratorTask) ((EmailField) owner).target;
                // With no target task set, the event is dropped silently and no profile is opened.
                if (target != null) {
                    ProfileView.createProfile(((InvestigationScreen) (BaseScreen2) ((CheatInvestigationPanel) target.owner).investigator.owner).graphPanel, event);
                }

                return;
            }
            // Case 5 does exactly what the default branch does, so kind 5 and every unlisted kind
            // behave alike.
            case 5:
                ((ActionDispatcher) owner).owner.model.listener.onEvent(event);
                return;
            default:
                ((ActionDispatcher) owner).owner.model.listener.onEvent(event);
        }
    }

    /**
     * Passes a ban entry on by `kind`. Kind 0 treats the owner as a RowHolder and applies the
     * entry as options through its EntityRowBinder. Any other kind treats the owner as a
     * ModeratorTask whose own owner is a BanListScreen, and hands the entry to that screen's
     * table. For example, the kind-1 child created in `execute3` takes the second path and reaches
     * the screen that opened the popup.
     */
    public final void forwardRequest(BanEntry event) {
        byte kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ((EntityRowBinder) ((RowHolder) owner).binder).applyOptions(event);
                return;
            default:
                ((BanListScreen) ((ModeratorTask) owner).owner).banTable.applyRequest(event);
        }
    }

    /**
     * Ignores `kind` and walks from a PanelHolder owner through the holder's `ref`, a
     * DiplomacyPanelHolder, to its controller task. From there it goes to the map panel's payload
     * and opens the event's profile on that payload's settings listener.
     */
    @Override
    public final void accept(MapTexture event) {
        ModeratorTask target = ((DiplomacyPanelHolder) ((PanelHolder) owner).holder.ref).controller;
        // A missing controller means the diplomacy panel is not attached yet, so the event is
        // dropped.
        if (target != null) {
            // The controller's owner must be a ViewBinder holding a MapPanel whose map target is a
            // ConfigPanel2. Its payload is cast to StateHolder2 before the null check, so a
            // payload of another type throws rather than being skipped.
            StateHolder2 payload = (StateHolder2) ((ConfigPanel2) ((MapPanel) ((ViewBinder) target.owner).holder).map.target).payload;
            // A null payload also drops the event with no profile shown.
            if (payload != null) {
                ProfileView.createProfile(payload.settings.listener, event);
            }
        }

    }

    /**
     * Builds the moderator guide as one Document and hands it to the dispatcher at the very end.
     * Section titles go through `appendIndented`, paragraphs through `appendHeading`, and bullet
     * lists through `appendTable`. The owner must be a LabelSet, because its four fields supply
     * the webmail address, login name, login password and reboot password shown in the text. Every
     * text except a few raw lists is localized with the one locale read at the start.
     */
    @Override
    public final void buildModeratorGuide(CallbackDispatcher dispatcher) {
        // Each array's length equals exactly the number of entries later assigned to it, for
        // example 4 for status and 9 for account, so every slot is filled before its table is
        // appended. Adding a bullet means growing its array too, or the assignment throws
        // ArrayIndexOutOfBoundsException.
        String[] statusItems = new String[4];
        String[] groupItems = new String[3];
        String[] terminalItems = new String[2];
        String[] banItems = new String[2];
        String[] refundItems = new String[4];
        String[] eventItems = new String[3];
        String[] translationItems = new String[8];
        String[] privacyItems = new String[6];
        String[] topicItems = new String[2];
        String[] mannerPenalties = new String[6];
        String[] gangingPenalties = new String[6];
        String[] cheatingPenalties = new String[8];
        String[] cheaterActions = new String[2];
        String[] investigationItems = new String[5];
        String[] inboxItems = new String[2];
        String[] gameItems = new String[3];
        String[] serviceItems = new String[3];
        String[] accountItems = new String[9];
        // Read once so that the whole guide uses a single locale, even if the current locale
        // changes while the document is being built.
        AppLocale locale = AppLocale.getCurrent();
        // Every append below goes into this one document in call order, so the order of the calls
        // is the order of the guide.
        Document doc = Document.createDefault();
        // Only the opening title uses level 1; every later section title passes 2, which gives the
        // guide a single top level with sections beneath it.
        doc.appendIndented(1, LogSettings.logger.localize(locale, "Introduction"));
        doc.appendHeading(LogSettings.logger.localize(locale, "Welcome to the moderators team! You probably have many questions both technically and also how to handle things. I hope this guide will help shed some light into the dark. This isn't meant to be a rulebook that has to be followed to the point. Consider this a general guideline when dealing with issues."));
        doc.appendHeading(LogSettings.logger.localize(locale, "As a moderator, in the best case, you have a nice chat with the players, probably help out some people that are lost and generally enjoy the game. Basically, make sure everything runs smooth. You will most likely have to deal with players that try to destroy the fun. Also, please handle player uploaded maps or deal with server issues to the best as you can. If you are a new moderator, please ask the veteran moderators for advice and they will be glad to help out."));
        doc.appendHeading(LogSettings.logger.localize(locale, "Before you read on, please make sure you have a {LINE}secure password{/LINE}. We don't want moderator accounts being compromised, so if your password is \"1234\", \"abc\" or the like, then please go ahead and change it now! Thanks :)"));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Official Forums & Discord"));
        // `localizeWith` fills {0} and {1} with the forum and chat URLs from the asset manager's
        // config. Both placeholders sit inside LINK markup, so the config values become the link
        // targets and the localized text never hard-codes them.
        doc.appendHeading(LogSettings.logger.localizeWith(locale, "Please setup an account on the {LINK:{0}}Forums{/LINK} and {LINK:{1}}Discord{/LINK} and get one of the admins to give you access to the moderator discussion area there. For some of the moderator discussions it is more convenient to have a proper forum at our disposal. If you have Steam, please also sign up for the official discussion group of the game there and one of the admins can give you moderator status there as well.", new Object[]{GdxUtils.assetManager.config.supportForumUrl, GdxUtils.assetManager.config.discordUrl}));
        doc.appendHeading(LogSettings.logger.localize(locale, "If you can, please also help out players that post questions in the official forums or Steam  forums. Please also note that {LINE}feature requests{/LINE} shall be posted in the forums. It makes it a lot easier to discuss there."));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "User Administration"));
        doc.appendHeading(LogSettings.logger.localize(locale, "As a moderator, you have the power to flag, ban or disable player accounts. The options are available via the corresponding user profile. Flagging an account does nothing besides publicly marking the account and notifying the player about it."));
        // Account entries are filled in the order they are displayed; the array index is the
        // bullet's position in the table.
        accountItems[0] = LogSettings.logger.localize(locale, "{BOLD}Usernames vs. Display Names{/BOLD}: Display names can be changed easily via GUI interface and is the name shown to all the players. It is possible for different users to share a common display name. Usernames on the other hand are unique. Given its uniqueness, the username can be used to login on other devices. Generally don't change the username unless a player requests it as it would prevent him or her to login with the old username as soon as it is changed. See below for how to change a username.");
        accountItems[1] = LogSettings.logger.localize(locale, "{BOLD}Account Flag - Abuse{/BOLD}: It indicates the player was cheating or using any other tools trying to manipulate the game. Accounts flagged for abuse cannot be used for betting games and cannot sponsor games. Posting wall and chat messages is not possible.");
        accountItems[2] = LogSettings.logger.localize(locale, "{BOLD}Account Flag - Manner{/BOLD}: It indicates the player was using bad language or generally behaving badly. Posting wall and chat messages is not possible.");
        accountItems[3] = LogSettings.logger.localize(locale, "{BOLD}Account Flag - Spam{/BOLD}: When a player is spamming the chat or wall. Posting wall messages is not possible. Still allowed to post on the chat.");
        accountItems[4] = LogSettings.logger.localize(locale, "{BOLD}Account Flag - Teaming{/BOLD}: This indicates that a player is playing together with family members or friends. This is not a punishment, but it prevents a player from joining solo games. They are restricted to clan and friends games.");
        accountItems[5] = LogSettings.logger.localize(locale, "{BOLD}Enabled, Silenced & Banned{/BOLD}: An enabled account is fully functional. A silenced account prevents people from posting on the wall or chat. A banned account just allows access to purchases and contacting the moderators. A banned account prevents a player from playing any games.");
        accountItems[6] = LogSettings.logger.localize(locale, "{BOLD}Disabled & Deleted{/BOLD}: A disabled account fully disables an account and prevents a player to come back, i.e. prevents the player from logging in. A deleted account goes further by removing all data, e.g. due to a GDPR request, and makes it not possible anymore to re-enable the account. Disabling accounts is an Executive-ONLY function. {LINE}Remark{/LINE}: although no one can login into a disabled Account, the login attempt will still show up in the logs!");
        accountItems[7] = LogSettings.logger.localize(locale, "{BOLD}Accounts /w Purchases{/BOLD}: do {LINE}not{/LINE} disable accounts that show purchases, i.e. have invoices! If we completely disable their accounts, they will not have access to their purchases anymore as they are prevented from logging in. Instead, BAN accounts with purchases.");
        accountItems[8] = LogSettings.logger.localize(locale, "{BOLD}Verified vs. Unverified{/BOLD}: A verified account indicates someone has logged in via Steam, Google Play or the Apple Game Center. Also, players that make a purchase are marked by the system as verified internally. It indicates it's unlikely for the account to be used for cheating. Unverified accounts were manually created. If someone is cheating, it will possibly be an unverified account. Unverified accounts cannot be used for betting games and cannot sponsor games. Do {LINE}not{/LINE} use verified/trusted: that's reserved for players that potentially host a server (real server) to allow their server-bot to access the main server to submit rating-updates from remote.");
        // Most lists are appended with the arguments 1 and 0. The cheater-action, privacy and
        // penalty tables below pass other pairs (4/1, 4/3 and 0/0), which gives those lists a
        // different table form in the same document.
        doc.appendTable(1, accountItems, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "Please note we offer the following services to the players that request it."));
        // A fully localized text, so any command syntax inside it is translated along with the
        // prose unless the translation keeps it as is.
        serviceItems[0] = LogSettings.logger.localize(locale, "{BOLD}Name Changes{/BOLD}: Generally, players can change their own username. We don't change them unless there are special circumstances that require them. Simply change a player's display name via user admin popup window. To also change the username if a player desires so (not only the display name), you will need to use the admin terminal's \"user -x-rename-username:<new-username> <old-username>\" command. Please be aware that changing the username, will prevent a player from logging in with the old username as soon as the username was updated. Make sure to confirm with the player beforehand when changing the username also!");
        serviceItems[1] = LogSettings.logger.localize(locale, "{BOLD}Account Verification{/BOLD}: Please verify accounts from players that request it.");
        // {0} appears twice, once as the mailto target and once as the visible text, so the single
        // support-email argument fills both places.
        serviceItems[2] = LogSettings.logger.localizeWith(locale, "{BOLD}Password Retrieval{/BOLD}: We {LINE}cannot{/LINE} give out accounts to strangers, so do {LINE}not{/LINE} hand out passwords to players. It doesn't matter how insisting they are. If players logged in previously via Google Play, Steam, iTunes, they should  always beable to do so unless they are using the wrong account. Otherwise, if they cannot log in and have a purchase, have them send the {BOLD}order number{/BOLD} to {LINK:mailto:{0}}{0}{/LINK} for account lookup.", new Object[]{GdxUtils.assetManager.config.supportEmail});
        doc.appendTable(1, serviceItems, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "When flagging, banning or disabling an account, please leave an admin comment on the user's administration popup. Please write something like \"gamedev (2017-03-23): banned for swearing until he apologizes.\" in that field. Obviously use your own username, correct date and appropriate comment. Please note that although the comment is not shown to other players, it is stored with the profile and can theoretically be read by others."));
        doc.appendHeading(LogSettings.logger.localize(locale, "Please keep the comment up-to-date when you e.g. reset a banned account to normal. Don't delete the old comment if space allows, but add your own information such as \"... modhelper (2017-03-30): unbanned.\". All moderators can edit any account. One moderator can ban an account and any other moderator has the right to unban it if deemed appropriate. Please coordinate with the original moderator if you are not sure how to handle a user."));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Game Administration"));
        doc.appendHeading(LogSettings.logger.localize(locale, "Games can be managed as follows."));
        gameItems[0] = LogSettings.logger.localize(locale, "{BOLD}Game Deletions/not Started{/BOLD}: Games that have not started yet can be deleted by the owner of the game.");
        gameItems[1] = LogSettings.logger.localize(locale, "{BOLD}Game Deletions/in Progress{/BOLD}: Only moderators can delete games in progress. Please mark a game for deletion if (a) there is excessive cheating or (b) the players in the game request it. Games can be restored/undeleted via the game admin screen for a certain amount of time.");
        gameItems[2] = LogSettings.logger.localize(locale, "{BOLD}Viewing a Game{/BOLD}: Moderators (and users with special permission) have the power to view games. Please use it for cheat or problem investigations only.");
        doc.appendTable(1, gameItems, 0);
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Moderator Inbox"));
        doc.appendHeading(LogSettings.logger.localize(locale, "The moderator inbox, i.e. the \"Mailbox\" tab is shared between all moderators. Please handle all player questions and reports as good as you can. Feel free to discuss with other moderators if you are unsure about the course of action to take."));
        doc.appendHeading(LogSettings.logger.localize(locale, "Please note that the unread count is separate for each moderator. The 'done' button is shared between all moderators. If one moderators selects a message as done, it will show up as done for all other moderators as well."));
        inboxItems[0] = LogSettings.logger.localize(locale, "{BOLD}unread messages{/BOLD}: Feel free to read any messages the moderators team receives. You don't need to read messages that have already been marked as 'done' unless you feel the need to it.");
        inboxItems[1] = LogSettings.logger.localize(locale, "{BOLD}done (or undone){/BOLD}: If you have responded or feel a message does not need a response, select it as 'done' (dark-colored). It will show up as 'done' to the other moderators and indicates it doesn't need any further handling at the moment.");
        doc.appendTable(1, inboxItems, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "Do {LINE}not{/LINE} block users from the moderator inbox!"));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Personal Inbox"));
        doc.appendHeading(LogSettings.logger.localize(locale, "Given you are a moderator, you will get messages from players asking questions. Players should generally ask questions via the official moderator contact button. That way the message can be answered by any of the moderators. However, you will get messages in your personal inbox as well. Please refer them to the global moderator inbox if you like. Also, if a player is bothering you, you are free to block them from your personal inbox. Use wisely. A blocked player cannot join games you created also."));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Moderator Email"));
        doc.appendHeading(LogSettings.logger.localize(locale, "In some cases it might be necessary to communicate with players outside the game via email. There is a shared moderator email address for that. Please {LINE}only{/LINE} use if really necessary:"));
        // The email line goes through `formatText` rather than the localizer, so only the
        // placeholder is substituted and the label stays untranslated. The one-element array makes
        // a single-row table.
        doc.appendTable(1, new String[]{GdxUtils.formatText("Email: {LINK:mailto:{0}}{0}{/LINK}", new Object[]{GdxUtils.assetManager.config.modEmail})}, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "The moderator email inbox can be accessed via webmail. You can also connect it with your favorite email client via IMAP and SMTP. If you use POP, make sure to set the server settings to {BOLD}leave the emails on the server{/BOLD} (don't delete)."));
        // Sized to the three rows filled just below: webmail link, login name and login password.
        String[] webmailItems = new String[3];
        // From here on the owner must be a LabelSet. Its `secondary`, `tertiary`, `quaternary` and
        // `primary` fields feed the webmail link, login name, login password and reboot password.
        LabelSet guideData = (LabelSet) owner;
        // Like the email line, the webmail link is substituted without translation.
        webmailItems[0] = GdxUtils.formatText("Webmail: {LINK:{0}}{0}{/LINK}", new Object[]{guideData.secondary});
        // The prefix builder already opens the BOLD tag and the closing tag is passed separately,
        // so the stored value ends up between them. The combined line then goes through
        // `localizeRaw`, which takes no locale.
        String line = Formatter.appendWithClose(guideData.tertiary, "{/BOLD}", new StringBuilder("Username: {BOLD}"));
        webmailItems[1] = LogSettings.logger.localizeRaw(line);
        // The same variable is reused for the password row, built the same way from the
        // `quaternary` field.
        line = Formatter.appendWithClose(guideData.quaternary, "{/BOLD}", new StringBuilder("Password: {BOLD}"));
        webmailItems[2] = LogSettings.logger.localizeRaw(line);
        doc.appendTable(1, webmailItems, 0);
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Cheat Investigations"));
        doc.appendHeading(LogSettings.logger.localize(locale, "The investigation tool shows interactions between players, i.e. their games and matching IDs or IP addresses. It doesn't necessarily show cheating. {LINE}IMPORTANT{/LINE}: Please make sure a player is actually cheating. An ID match does not necessarily mean someone is cheating. Family members sometimes share computers. Playing a password-protected game, for example, does no harm to any other player even if the ID matches and they are in the same game. It also makes little sense to punish people that have no past or present multiplayer games. Some people just play single-player matches and use the login to sign in to download maps."));
        doc.appendHeading(LogSettings.logger.localize(locale, "Primarily, The goal is to help people and make the rules clear. Secondarily, if there is intentional foul-play a punishment is in order. Please discuss with the other moderators if you are not sure."));
        investigationItems[0] = LogSettings.logger.localize(locale, "{BOLD}IP Address Match{/BOLD}: if the IP address matches it means a user comes from the same location. It could be multiple members of the same household playing together (not cheating). A WiFi router (which pretty much everyone uses one) will mask two separate players coming from a single location. Some players might use a Proxy or VPN to connect to the game for legitimate reasons, e.g. the servers being blocked in Russia. Also consider that some providers assign different IP addresses each time a user is connected, so seeing a lot of IP addresses for the same user doesn't mean anything either.");
        investigationItems[1] = LogSettings.logger.localize(locale, "{BOLD}MAC Address or Device ID{/BOLD}: it indicates it's coming from the same device. This generally indicates a high likelihood of cheating. However note, there are some devices where the device ID is broken or could not be obtained. It will look something like \"012345689...\" or \"00-00-00-00-00-00\". Also, some hardware makers have issued duplicate device IDs. In all cases, please also verify the IP address indicates it's the same user by making sure the IP matches. It's unlikely that the device ID matches but the IP doesn't. Also be aware, that players might share computer at an internet cafe or school computer lab. There is nothing wrong with that unless there is clear ganging/other abuse going.");
        investigationItems[2] = LogSettings.logger.localize(locale, "{BOLD}MAC Address with \"...|Spoof\"{/BOLD}: it indicates that the MAC address was changed to evade cheat detection. The player will most likely not match with anyone. It's however likely that this is a cheat account if \"...|Spoof\" continues to appear over several days. Note that it's possible for a player to have a single spoof text in cases where the network card was e.g. changed/replaced.");
        investigationItems[3] = LogSettings.logger.localize(locale, "{BOLD}Purchase History{/BOLD}: if 2+ accounts are implicated in cheating, check their  purchase history. If all accounts show purchases, it's highly likely to be two separate players. If only one player shows purchases, it's most likely a player that likes the game and probably less likely to cheat? Or it's a rich cheater. :)  Let's be careful about closing accounts of paying customers.");
        investigationItems[4] = LogSettings.logger.localize(locale, "{BOLD}Observe Player{/BOLD}: Once you have detected a possible cheater, please do a manual verifications. Check which games they are in and how they behave in those games. Players that cheat will have one real account and use the other take account to gain an unfair advantage by e.g. transferring gold or land to from the fake account to the real account.");
        doc.appendTable(1, investigationItems, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "Once we have found a player cheating by using multiple accounts, let's execute the following action. This does {LINE}not{/LINE} apply to family members that play together, as long as they are in the same clan or have the \"Teaming\" flag set. For clan players and players marked with the teaming flag, the rules are enforced by the system internally. No punishment is needed."));
        // {0} is filled with the fixed word "Guest", so the sentence names guest accounts through
        // a placeholder instead of embedding the word in the translatable text.
        cheaterActions[0] = LogSettings.logger.localizeWith(locale, "The oldest account shall stay enabled (unless it's a \"{0}-*\" account). That way, we can track the player again in the future. Also, let's send a message of warning to the player telling him we will close the account the next time around.", new Object[]{"Guest"});
        cheaterActions[1] = LogSettings.logger.localize(locale, "All other alternate accounts shall be disabled. Please be vary, some players might just have created a regular username after switching from their old guest account. Rather than cheating, they probably just liked the game and wanted a more permanent name to show (abandoning their old guest account).");
        // Unlike the other lists, this two-step action list is appended with 4 and 1.
        doc.appendTable(4, cheaterActions, 1);
        doc.appendHeading(LogSettings.logger.localize(locale, "Penalty guidelines for {BOLD}Cheating{/BOLD} are given as follows. Please note that multi-accounting does generally {LINE}not{/LINE} include players that are in a clan even if their IDs or IPs match, unless they do e.g. coin-farming. For clan players, the rules are already enforced by the system."));
        // Penalty entries are indexed by offense number minus one, so entry 0 is the first offense
        // and entry 7 is the eighth.
        cheatingPenalties[0] = LogSettings.logger.localize(locale, "{BOLD}1. Offense{/BOLD}: Written Warning. If the players in question are family members, set the \"Teaming\" flag and ask them to join a clan. In those cases using the same ID or IP is not a problem as the rules are enforced by the system.");
        cheatingPenalties[1] = LogSettings.logger.localize(locale, "{BOLD}2. Offense{/BOLD}: 1-Week Flag.");
        cheatingPenalties[2] = LogSettings.logger.localize(locale, "{BOLD}3. Offense{/BOLD}: 1-Month Flag.");
        cheatingPenalties[3] = LogSettings.logger.localize(locale, "{BOLD}4. Offense{/BOLD}: 1-Week Ban.");
        cheatingPenalties[4] = LogSettings.logger.localize(locale, "{BOLD}5. Offense{/BOLD}: 1-Month Ban.");
        cheatingPenalties[5] = LogSettings.logger.localize(locale, "{BOLD}6. Offense{/BOLD}: 1-Week ID Block.");
        cheatingPenalties[6] = LogSettings.logger.localize(locale, "{BOLD}7. Offense{/BOLD}: 1-Month ID Block.");
        cheatingPenalties[7] = LogSettings.logger.localize(locale, "{BOLD}8. Offense{/BOLD}: Moderator Discussion.");
        // All three penalty tables (cheating, ganging, manner) use 0 and 0, so they are laid out
        // alike.
        doc.appendTable(0, cheatingPenalties, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "Penalty guidelines for {BOLD}Illegal Ganging{/BOLD} are given as follows:"));
        // The ganging list stops after six steps, while the cheating list above has eight.
        gangingPenalties[0] = LogSettings.logger.localize(locale, "{BOLD}1. Offense{/BOLD}: Written Warning.");
        gangingPenalties[1] = LogSettings.logger.localize(locale, "{BOLD}2. Offense{/BOLD}: 1-Week Flag.");
        gangingPenalties[2] = LogSettings.logger.localize(locale, "{BOLD}3. Offense{/BOLD}: 1-Month Flag.");
        gangingPenalties[3] = LogSettings.logger.localize(locale, "{BOLD}4. Offense{/BOLD}: 1-Week Ban.");
        gangingPenalties[4] = LogSettings.logger.localize(locale, "{BOLD}5. Offense{/BOLD}: 1-Month Ban.");
        gangingPenalties[5] = LogSettings.logger.localize(locale, "{BOLD}6. Offense{/BOLD}: Moderator Discussion.");
        doc.appendTable(0, gangingPenalties, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "Exceptions to all the rules apply. If an account was found to be cheating but the newest account shows a purchase, then the account with the purchase should NOT be disabled."));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Manner & Spamming"));
        doc.appendHeading(LogSettings.logger.localize(locale, "The goal is to provide a welcoming and friendly community for everyone that is playing the game. However, there will always be players that try to ruin the fun for everyone. Please try to keep a positive non-condescending attitude while dealing with those players. Keep your cool. It will be difficult at times. Don't try to argue but instead just explain what they did wrong. I suggest keep discussions at a minimum as longer ones don't generally tend to work out well."));
        doc.appendHeading(LogSettings.logger.localize(locale, "Penalty guidelines for {BOLD}Manner{/BOLD} & {BOLD}Spamming{/BOLD} are given as follows:"));
        // Manner penalties follow the ganging ladder except that steps four and five are silences
        // rather than bans.
        mannerPenalties[0] = LogSettings.logger.localize(locale, "{BOLD}1. Offense{/BOLD}: Written Warning.");
        mannerPenalties[1] = LogSettings.logger.localize(locale, "{BOLD}2. Offense{/BOLD}: 1-Week Flag.");
        mannerPenalties[2] = LogSettings.logger.localize(locale, "{BOLD}3. Offense{/BOLD}: 1-Month Flag.");
        mannerPenalties[3] = LogSettings.logger.localize(locale, "{BOLD}4. Offense{/BOLD}: 1-Week Silence.");
        mannerPenalties[4] = LogSettings.logger.localize(locale, "{BOLD}5. Offense{/BOLD}: 1-Month Silence.");
        mannerPenalties[5] = LogSettings.logger.localize(locale, "{BOLD}6. Offense{/BOLD}: Moderator Discussion.");
        doc.appendTable(0, mannerPenalties, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "Although it's not forbidden, please refrain from starting or participating in the following topics. If you happen to encounter one of the discussions below, try to break it up or just stay out of it altogether."));
        topicItems[0] = LogSettings.logger.localize(locale, "{BOLD}Political Discussion{/BOLD}: this is a game, not a political forum.");
        topicItems[1] = LogSettings.logger.localize(locale, "{BOLD}Religion (incl. Atheism){/BOLD}: nothing good will come out of it.");
        doc.appendTable(1, topicItems, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "I have my personal views, but I believe it's best for the sake of the game for everyone, including myself, to stay out of those topics completely. Thanks!"));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Privacy Guideline"));
        doc.appendHeading(LogSettings.logger.localize(locale, "The information provided via the admin interface is considered private. This particularly means the data provided shall not shared outside the moderator team:"));
        privacyItems[0] = LogSettings.logger.localize(locale, "{BOLD}IPs & IDs{/BOLD}: Do {LINE}not{/LINE} share outside the moderator team.");
        privacyItems[1] = LogSettings.logger.localize(locale, "{BOLD}Locations (e.g. via IPs){/BOLD}: Don't share anyone's location in public or contact a player in person, even if he or she happens to live in the same country.");
        privacyItems[2] = LogSettings.logger.localize(locale, "{BOLD}Email Addresses (if given){/BOLD}: Do {LINE}not{/LINE} share outside the moderator team.");
        privacyItems[3] = LogSettings.logger.localize(locale, "{BOLD}Address & Phone Number (if given){/BOLD}: Do {LINE}not{/LINE} share outside the moderator team.");
        privacyItems[4] = LogSettings.logger.localize(locale, "{BOLD}Order Numbers (if given){/BOLD}: Do {LINE}not{/LINE} share outside the moderator team.");
        privacyItems[5] = LogSettings.logger.localize(locale, "{BOLD}misc.{/BOLD}: Anything else that is not publicly available to other players is considered private data and is {LINE}not{/LINE} to be shared outside the moderator team. Do {LINE}not{/LINE} share that information with the player in question either. For example, don't contact someone because he happens to live in the same town as you. It can be considered stalking.");
        // The privacy list is appended with 4 and 3, a pairing no other table here uses.
        doc.appendTable(4, privacyItems, 3);
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Incognito Mode"));
        doc.appendHeading(LogSettings.logger.localize(locale, "The game supports playing in incognito mode, meaning the all the players' usernames are replaced and anonymized. This feature is available to moderators also. Playing a game in incognito mode will hide all your opponents' usernames."));
        doc.appendHeading(LogSettings.logger.localize(locale, "However, in order to still enable moderating, all players usernames are displayed non-anonymized until you have joined a game. If you have joined a game and need moderation help, report the game so a moderator that has not joined the game can do the moderation instead. For players trying to report bad behavior, please advise them to report the game rather than the players as they are anonymized and can't be reported directly."));
        doc.appendHeading(LogSettings.logger.localize(locale, "{LINE}Pro Tip{/LINE}: to enjoy incognito mode games, try not to look at usernames before you join! :)"));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Map Approvals"));
        doc.appendHeading(LogSettings.logger.localize(locale, "For map approvals, please discuss with the other moderators if you are not sure if a map shall get approved or not. Generally, we do not accept the following type of maps."));
        // These inline lists go through `localizeRaw` without the locale, unlike the sections
        // around them that use `localize(locale, …)`.
        doc.appendTable(1, new String[]{LogSettings.logger.localizeRaw("No copyrighted materials."), LogSettings.logger.localizeRaw("No racism, profanities or otherwise offending content."), LogSettings.logger.localizeRaw("Maps that aren't working."), LogSettings.logger.localizeRaw("Low quality efforts.")}, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "Players can re-submit maps once the problems have been fixed. Also, I believe some players will need guidance, so please help them out if you can."));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Map Featuring"));
        doc.appendHeading(LogSettings.logger.localize(locale, "As a moderator, you have the power to feature maps. Points to consider when featuring a map are below."));
        doc.appendTable(1, new String[]{LogSettings.logger.localizeRaw("Should be a very {BOLD}high-quality{/BOLD} map in general."), LogSettings.logger.localizeRaw("Should have a nice-looking {BOLD}map icon{/BOLD}."), LogSettings.logger.localizeRaw("Should have nice-looking {BOLD}preview images{/BOLD}. The images should be clean and just show the map, i.e. no UI elements."), LogSettings.logger.localizeRaw("Texts such as {BOLD}name{/BOLD}, {BOLD}description{/BOLD} and otherwise should have proper capitalization and grammar.")}, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "{LINE}Important{/LINE}: do {BOLD}not{/BOLD} remove maps from the featured section unless they are clearly wrongly added or have gone down in quality sustantially."));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Translations"));
        doc.appendHeading(LogSettings.logger.localize(locale, "As a moderator, you have the power to approve pending translations. Please read the translating system's instructions also before you proceed to approve or reject the texts submitted by players."));
        translationItems[0] = LogSettings.logger.localize(locale, "{BOLD}User's Language{/BOLD}: please note that although a user's language does not match with the language he/she is translating for, the user might still be a native speaker. Please open the user's profile and do an IP address lookup which shows where a user is actually from.");
        translationItems[1] = LogSettings.logger.localize(locale, "{BOLD}Approvals{/BOLD}: let's accept translations which have a high likelihood of being translated by a native/fluent speaker.");
        translationItems[2] = LogSettings.logger.localize(locale, "{BOLD}Rejections{/BOLD}: let's reject translations which have a high likelihood of being submitted by non-native/non-fluent speakers using e.g. Google Translate.");
        translationItems[3] = LogSettings.logger.localize(locale, "{BOLD}Copying Auto-Translations{/BOLD}: there is an indicator of how much a translation matches with the auto-translation provided. If most of the translations are more or less a copy of the auto-translations, it means the translation is likely low quality, as auto-translated texts are generally low quality also.");
        translationItems[4] = LogSettings.logger.localize(locale, "{BOLD}Dubious Translations{/BOLD}: please contact translators via in-game private messaging if you doubt the translations are good. Please clarify with the submitter where the translations are coming from.");
        translationItems[5] = LogSettings.logger.localize(locale, "{BOLD}Punctuations & Capitalization{/BOLD}: please contact translators also that submit texts with missing punctuations or wrong upper-and lowercase lettering. Also, in general, let's be more lenient with languages such as Arabic, Chinese, Japanese, Korean and such as those are in general much harder on the translators already.");
        translationItems[6] = LogSettings.logger.localize(locale, "{BOLD}Bogus Translations{/BOLD}: please pay attention to bogus translations where a valid text was changed into an invalid text by simply adding/removing/changing one letter.");
        translationItems[7] = LogSettings.logger.localize(locale, "{BOLD}Banning{/BOLD}: let's ban all players that use a translating API or just submit bogus/clearly wrong translations. Please ban them from translating both 'App' and 'Web'. This is a special ban only for the translation system and has no other negative side effects.");
        doc.appendTable(1, translationItems, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "Generally, there is no perfect way to verify a translation, unless you are fluent in the language. Just take a good guess! Translations can be updated by other players, so even if a wrong translation makes it into the system, it can be fixed by someone else."));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Scheduled Events"));
        doc.appendHeading(LogSettings.logger.localize(locale, "The game features the ability to define (a) quick join games and (b) scheduled events. The functionality is available via the admin button on the multiplayer dashboard."));
        eventItems[0] = LogSettings.logger.localize(locale, "{BOLD}Templates{/BOLD}: the actual games that can be used for {BOLD}Quick Join{/BOLD} and {BOLD}Scheduled Events{/BOLD}. Each game template has fixed parameters such as turn time, max. turn etc. Some templates will be more suitable for quick join, others will be more geared towards events. Just setting up a template has no effect other than adding it to the database.");
        eventItems[1] = LogSettings.logger.localize(locale, "{BOLD}Quick Join{/BOLD}: the games used for quick join. All the games in the quick join list are considered when setting up quick join games. If multiple games fit the players in the quick join waiting room, one of the games is chosen at random (based on the maps the players have). For best practice it probably makes sense to use templates with {BOLD}8 player scenarios{/BOLD}.");
        eventItems[2] = LogSettings.logger.localize(locale, "{BOLD}Scheduled Events{/BOLD}: daily fast games (e.g. Wednesday Mayhem /w 1.5m per turn) or occasional slow games (e.g. the Championship /w 24h per turn). Scheduled events are initially disabled. Please contact the team to discuss your events before putting them LIVE!");
        doc.appendTable(1, eventItems, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "For {BOLD}Scheduled Events{/BOLD}, contact the developer beforehand to approve icons. Also, send award icons and texts to have them added into the system as needed."));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Purchases & Refunds"));
        // {0} is filled with 7 (days) and {1} with 48 (hours), both autoboxed to Integer. A change
        // to the refund terms is made in this argument array, not in the sentence.
        doc.appendHeading(LogSettings.logger.localizeWith(locale, "The refund policy is to give refunds up to {0} days from the original purchase date. We'll respond within {1} hours of each request (business days). For the refund, we need the order number (and marketplace) to issue a refund. Refunds can be given as follows:", new Object[]{7, 48}));
        refundItems[0] = LogSettings.logger.localize(locale, "{BOLD}Apple Store{/BOLD}: refunds can only be requested via {LINK:https://support.apple.com/en-us/HT204084}Apple{/LINK} directly. Have the players use this link to request it.");
        // The store entries each fill {0} twice with the support email, as the mailto target and
        // as the visible text.
        refundItems[1] = LogSettings.logger.localizeWith(locale, "{BOLD}Google Play{/BOLD}: have the player email us the order number to {LINK:mailto:{0}}{0}{/LINK}. {LINE}Developer Note{/LINE}: refund will be issued via {BOLD}Google Play Console{/BOLD}.", new Object[]{GdxUtils.assetManager.config.supportEmail});
        refundItems[2] = LogSettings.logger.localizeWith(locale, "{BOLD}Steam (Valve){/BOLD}: have the player email us the order number to {LINK:mailto:{0}}{0}{/LINK}. {LINE}Developer Note{/LINE}: refund will be issued via {BOLD}Admin Terminal{/BOLD}.", new Object[]{GdxUtils.assetManager.config.supportEmail});
        refundItems[3] = LogSettings.logger.localizeWith(locale, "{BOLD}direct{/BOLD}: this includes our direct sales on misc. platforms including itch.io. Have the player email us the order number to {LINK:mailto:{0}}{0}{/LINK}. {LINE}Developer Note{/LINE}: refund will be issued via {BOLD}Stripe Console{/BOLD}.", new Object[]{GdxUtils.assetManager.config.supportEmail});
        doc.appendTable(1, refundItems, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "If the player doesn't have the order number, he can look it up from within the game. Please make sure to advice the player to provide sufficient information, i.e. the order number and a short text asking for the refund."));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Server Reboots"));
        doc.appendHeading(LogSettings.logger.localize(locale, "If one of the servers is not responding or slow, you have the power to issue a server-reboot. Please make sure you are not the only one having the problem. You will most likely see reports on the forums telling you about the server being down. It will take a few minutes for the server to reboot (given it all worked)."));
        // The status link target comes from the config's `statusUrl`, placed inside LINK markup.
        doc.appendHeading(LogSettings.logger.localizeWith(locale, "Please consult the {LINK:{0}}server status{/LINK} also before making a decision to reboot. If the server is completely down, a reboot is not possible in some cases.", new Object[]{GdxUtils.assetManager.config.statusUrl}));
        // {0} is the owner's `primary` field, shown inside both WINK and BOLD markup, and {1} is
        // the contact email from config, used twice in the mailto link.
        doc.appendHeading(LogSettings.logger.localizeWith(locale, "The server reboot password is {WINK}{BOLD}{0}{/BOLD}{/WINK}. If you cannot reboot the server at all, send an email to {LINK:mailto:{1}}{1}{/LINK}, which will notify me immediately (hopefully I am not asleep).", new Object[]{guideData.primary, GdxUtils.assetManager.config.contactEmail}));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Admin: IP & ID Bans"));
        doc.appendHeading(LogSettings.logger.localize(locale, "The game provides the option to ban IPs (network addresses) and IDs (hardware addresses such as MAC addresses on PC) from accessing the game. If an IP or ID is banned, no user can create or login from the banned IP or ID. Please use sparingly as it can prevent regular users, not just bad apples, from playing the game."));
        banItems[0] = LogSettings.logger.localize(locale, "{BOLD}IP Ban{/BOLD}: bans all users from a given IP address. Please use {LINE}temporarily{/LINE} only! IP addresses can change, especially if users connect via a mobile network. To ban a player permanently, instead use an ID ban (see below).");
        banItems[1] = LogSettings.logger.localize(locale, "{BOLD}ID Ban{/BOLD}: bans a certain device from accessing the game.");
        doc.appendTable(1, banItems, 0);
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Admin Terminal"));
        doc.appendHeading(LogSettings.logger.localize(locale, "The admin terminal provides a direct connection to the server. Some functions not available via GUI are available via the terminal. Most important commands are as follows:"));
        // Terminal entries are wrapped in CODE markup, so the command words are marked as code
        // inside otherwise localized text.
        terminalItems[0] = LogSettings.logger.localize(locale, "{CODE}help{/CODE}: lists all the available commands in the admin terminal.");
        terminalItems[1] = LogSettings.logger.localize(locale, "{CODE}help <command>{/CODE}: list the help for a command, i.e. available functions. A few examples are also listed at the end of the help output.");
        doc.appendTable(1, terminalItems, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "Please type the texts exactly as given. Don't forget spaces ' ', columns ':', commas ',' and such. Also do {LINE}not{/LINE} add spaces where they are not required. Feel free to ask questions if you are not clear."));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Working as a Team"));
        doc.appendHeading(LogSettings.logger.localize(locale, "All of us are working as a team. As a team, we need to put together. We don't have to agree on everything, but we need to find a consensus. If you are not sure how to handle certain situations, please ask/discuss with others. For cases were we disagree, let's setup a private forum topic and have a vote on the issue. Every moderator gets one vote (including one vote for the developer). It's a democratic process."));
        doc.appendHeading(LogSettings.logger.localize(locale, "When discussing issues, let's keep the discussions private amongst the moderator group. When voting on issues (it happens rarely), and the result was contrary to your opinion, please respect the result. You don't have to agree. However, you are representing the game, so honor the outcome. There is nothing wrong with having \"lost\" the vote. We don't terminate moderators because they have a different opinion. It's good for the democratic process to have different positions heard. We can also vote on the same topic on a future date."));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Moderator Groups"));
        doc.appendHeading(LogSettings.logger.localize(locale, "Moderator permissions are based on the groups a moderator is placed in."));
        groupItems[0] = LogSettings.logger.localize(locale, "{BOLD}Moderators Group{/BOLD}: the regular moderator group which comes with pretty much all the bells & whistles to perform moderator duties. Please note that IDs & IPs for other players are obfuscated for privacy reasons.");
        groupItems[1] = LogSettings.logger.localize(locale, "{BOLD}Executives Group{/BOLD}: the executives group comes with a few extra functions such as (a) the ability to create coins/give out promo codes and (b) the ability to add/remove moderators from the Moderators group. Please contact the executives if you need more coins and/or have other specific requests you cannot handle yourself.");
        groupItems[2] = LogSettings.logger.localize(locale, "{BOLD}Spectators Group{/BOLD}: the spectators group has the power to watch all the games (unless they joined a game). Intended for streamers or people that upload videos to e.g. YouTube.");
        doc.appendTable(1, groupItems, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "Don't ask for executive status. It will happen when it does. "));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Moderator Status"));
        doc.appendHeading(LogSettings.logger.localize(locale, "Being a moderator is a volunteer position and you got my deepest gratitude for helping out in the game. I believe this is a lot harder than it might appear at first sight. As thanks, here are a few things that will hopefully sweeten the deal a little bit:"));
        // The four status entries fill indices 0 through 3, matching the array length of 4.
        statusItems[0] = LogSettings.logger.localize(locale, "{BOLD}FREE Play{/BOLD}: you get a free pass for everything in the game. Contact one of the \"Admins\" in the moderators' group (see \"Members\" tab) so they can give you the relevant promo codes to unlock the game. Note that you get to keep all the freebies even if you decide to retire or are removed otherwise. We will not take them away.");
        statusItems[1] = LogSettings.logger.localize(locale, "{BOLD}Prestige{/BOLD}: Your profile will display with a special avatar to indicate. that you are a moderator of the game.");
        statusItems[2] = LogSettings.logger.localize(locale, "{BOLD}Priority Support{/BOLD}: As moderators, you get priority support from me personally if you need to. Please try to solve problems with the help of others if you can. For feature requests also, please post them in the forum. I got tons of emails as it is. Also, if you are having problems with players, do {LINE}not{/LINE} tell them to contact me, unless it's a technical problem that only I can fix. Here we go: {LINK:mailto:contact@studio.example}contact@studio.example{/LINK}. Also, please sign your message with your in-game username if you can. I am getting old and am having a hard time remembering who's real name belongs to which username.");
        statusItems[3] = LogSettings.logger.localize(locale, "{BOLD}my Thanks{/BOLD}: my in-game handle is \"gamedev\" and my real name is Sam Sample. To avoid confusion, I suggest just call me \"gamedev\" or \"dev\". I personally don't really care that much. Thanks for helping out! :-D");
        doc.appendTable(1, statusItems, 0);
        doc.appendHeading(LogSettings.logger.localize(locale, "Given this is a volunteer position, we are not expecting you to login every day. If you can only help out a few hours a week, that's perfectly alright. If you want to take a break from the game or go on a vacation, that's no problem at all. Just let us now where you are going so we can warn your destination of your impeding arrival :)"));
        doc.appendHeading(LogSettings.logger.localize(locale, "You are probably wondering how long you are going to be able to make it? Basically, now that you are part of the \"family\", it's probably harder to get out than to get in. We hate losing members, so we generally just let you stay in the system even if you aren't playing for a while and anxiously wait for your return! Otherwise, given our team is hand-picked, we have very few moderators that we had to remove from the team."));
        doc.appendIndented(2, LogSettings.logger.localize(locale, "Miscellaneous"));
        doc.appendHeading(LogSettings.logger.localize(locale, "Please also read the regular in-game guide. It explains the game and rules in greater detail also. It's probably helpful as well to refer players with a lot of questions to that guide."));
        doc.appendHeading(LogSettings.logger.localize(locale, "This admin guide might not be complete and needs additional clarification, just contact me and I'll fix."));
        // Delivery happens only after the last section is appended. If any earlier localization or
        // cast throws, the dispatcher receives nothing.
        dispatcher.deliver(doc);
    }

    /**
     * Acts only when the score is 0; any other score does nothing. The owner must be a Listener2
     * whose `target` is a MessageDeleteScreen, from which the selection task and any pending
     * dialog value are read.
     */
    @Override
    public final void setLevel(int score) {
        if (score == 0) {
            // The screen's `selectionState` is another ModeratorTask whose owner is an
            // InfoPanelController. `pendingDialog.value` is the entry currently selected and may
            // be null.
            MessageDeleteScreen screen = (MessageDeleteScreen) ((Listener2) owner).target;
            ModeratorTask selection = screen.selectionState;
            ComparableValueBox selected = screen.pendingDialog.value;
            ModeratorTask target = ((InfoPanelController) selection.owner).presenter;
            // Without a presenter task nothing is sent, even when an entry is selected.
            if (target != null) {
                // The presenter task's owner must be a ViewBinder whose holder is a BasePanel; its
                // DelegatingWrapper leads to the connection used below.
                DelegatingWrapper presenter = ((BasePanel) ((ViewBinder) target.owner).holder).presenter;
                // The check runs before the wrapper is read and the request is written, so this
                // path must be entered on the render thread.
                GdxUtils.checkRenderThread();
                DelegatingWrapper wrapper = presenter.wrapper;
                // Created before writing starts so that a failure while opening or writing can be
                // reported through this same callback's `onError`. Kind 5 is the TaskCallbackImpl
                // kind used for this request.
                LoadScreen callback = new TaskCallbackImpl((byte) 5, presenter, selected, false);
                // The wrapper's delegate must be a CachedLoader, whose connection is a
                // ControllerStub and serves as the session that writes the request.
                RenderSessionBase session = (ControllerStub) ((CachedLoader) wrapper.delegate).connection;

                // request 24 carries an optional id of the selected entry
                try {
                    StreamWrapper stream = session.openFlushWriter();
                    stream.writeOpcode((byte) 24);
                    // A present selection is marked with true, followed by the int 1 and the
                    // selection's TimeUuid written with its type token, and the packet is then
                    // ended. With no selection, only the false flag follows the opcode.
                    if (selected != null) {
                        stream.writeBoolean(true);
                        stream.writeInt(1);
                        // The dialog value is cast to TimeUuid, so the selected value must hold
                        // one or the cast throws and is reported through the catch below.
                        TimeUuid.typeToken.write(stream, (TimeUuid) selected.value);
                        stream.endPacket();
                    } else {
                        stream.writeBoolean(false);
                    }

                    // The stream is closed with a CallbackDispatcher2 of kind 5 wrapping the
                    // callback, so the reply to request 24 reaches the TaskCallbackImpl built
                    // above.
                    stream.closeWith(new CallbackDispatcher2(callback, (byte) 5));
                } catch (Exception e) {
                    // Any exception from opening, writing or closing ends here and goes to the
                    // callback instead of propagating to the caller of `setLevel`.
                    callback.onError(e);
                }

            }
        }
    }

    /**
     * Once a download completes, a "downloading" status line is posted to the menu. The owner must
     * be a MenuPopulator, whose own owner exposes the dispatcher that receives the message.
     */
    @Override
    public final void onComplete() {
        StringBuilder builder = new StringBuilder();
        // The localized key is combined with the "..." suffix into the builder. The final false is
        // passed straight to `createStatus`.
        StatusMessage status = Formatter.createStatus(LogSettings.logger, "downloading[i18n]: downloading", builder, "...", false);
        ((MenuPopulator) owner).owner.dispatcher.dispatch(new Host(this, status, (byte) 17));
    }

    // Exports the investigation records as CSV text
    @Override
    public final void onMessage(String message) {
        String gangFlag;
        InvestigationScreen screen = (InvestigationScreen) owner;
        // The initial capacity reserves 256 characters per pending record (size shifted left by
        // 8). For example, 10 records start with 2560, so typical exports grow the buffer rarely.
        CsvWriter writer = new CsvWriter(screen.result.pending.size << 8);
        // Each call writes two column names, each followed by a comma. Ten calls give 20 names,
        // and "Environment" with a newline completes the 21-column header that every row below
        // matches.
        GameUtils2.writeFourStrings(writer, "ID", ",", "Time", ",");
        GameUtils2.writeFourStrings(writer, "ID (Device)", ",", "ID Spoofing", ",");
        GameUtils2.writeFourStrings(writer, "VM or Emulator", ",", "IP", ",");
        GameUtils2.writeFourStrings(writer, "IP's Country", ",", "User's ID", ",");
        GameUtils2.writeFourStrings(writer, "User's Display Name", ",", "User's Username", ",");
        GameUtils2.writeFourStrings(writer, "User Created", ",", "User Purchase", ",");
        GameUtils2.writeFourStrings(writer, "User Status", ",", "User Verification", ",");
        GameUtils2.writeFourStrings(writer, "Clan Member", ",", "Flag Abuse", ",");
        GameUtils2.writeFourStrings(writer, "Flag Manner", ",", "Flag Spam", ",");
        GameUtils2.writeFourStrings(writer, "Flag Teaming", ",", "Language", ",");
        writer.writeText("Environment");
        writer.writeText("\n");

        // One CSV row per pending record, in the order the records are stored in the investigation
        // result.
        for (int i = 0; i < screen.result.pending.size; ++i) {
            SessionRecord row = (SessionRecord) screen.result.pending.get(i);
            GroupMerger registry = screen.result;
            MapTexture userKey = row.user;
            // User details come from the result's node map keyed by the record's user. A missing
            // entry leaves session null, and every user-derived cell in the row is then written
            // empty.
            SessionState2 session = (SessionState2) ((ProbingObjectMap) registry.nodes.map).get(userKey);
            // The record id is written with `writeValue`, while text cells use `writeText`.
            writer.writeValue(row.id);
            writer.writeText(",");
            // Times and creation dates are written as ISO strings, so they sort as text and
            // contain no commas that would split a cell.
            writer.writeText(row.time.toIsoString());
            writer.writeText(",");
            writer.writeText(row.device.getId());
            writer.writeText(",");
            String deviceId = row.device.identicatorName;
            // Only a non-null device name that does not end in "|Spoof" counts as not spoofed. For
            // example, "abc" gives "no", while "abc|Spoof" and a null name both give "maybe".
            boolean notSpoofed = deviceId != null ? !deviceId.endsWith("|Spoof") : false;
            // Reset to "no" at the start of every row so the teaming value of the previous record
            // cannot carry over into this one.
            gangFlag = "no";
            writer.writeText(notSpoofed ? "no" : "maybe");
            writer.writeText(",");
            // Any non-null VM environment string is reported as "likely"; its content is not
            // inspected.
            writer.writeText(row.device.environmentVm != null ? "likely" : "no");
            writer.writeText(",");
            writer.writeText(row.address);
            writer.writeText(",");
            Country country = row.country;
            // A record without a resolved country gets an empty cell, so the column count stays
            // the same.
            writer.writeText(country != null ? country.code : "");
            writer.writeText(",");
            // The user id is prefixed with "#", which keeps spreadsheet tools from reading it as a
            // plain number.
            writer.writeText("#" + row.user.id);
            writer.writeText(",");
            // Display name and username are wrapped in double quotes so commas inside them don't
            // split the cell. Quotes inside them are doubled.
            writer.writeText("\"" + (session == null ? "" : String.valueOf(AppContext.resolve(session.resourceKey)).replace("\"", "\"\"")) + "\"");
            writer.writeText(",");
            // The username gets the same quoting and quote doubling as the display name. For
            // example, Ann "A" becomes "Ann ""A""".
            writer.writeText("\"" + (session == null ? "" : String.valueOf(AppContext.resolve(session.name)).replace("\"", "\"\"")) + "\"");
            writer.writeText(",");
            // The session's `primaryRef` fills the "User Created" column.
            writer.writeText(session == null ? "" : session.primaryRef.toIsoString());
            writer.writeText(",");
            String answer;
            if (session == null) {
                answer = "";
            } else {
                GroupMerger verifiedRegistry = screen.result;
                MapTexture key = session.key;
                // "yes" only when the session key appears among the result's sponsor keys, which
                // gives the "User Purchase" column.
                answer = verifiedRegistry.sponsors.keys.contains(key) ? "yes" : "no";
            }

            writer.writeText(answer);
            writer.writeText(",");
            // The account status and verification columns are single characters boxed as
            // Character. When there is no session, an empty string is passed to `writeValue`
            // instead.
            writer.writeValue(session == null ? "" : Character.valueOf(session.state.code));
            writer.writeText(",");
            writer.writeValue(session == null ? "" : Character.valueOf(session.verification.symbol));
            writer.writeText(",");
            if (session == null) {
                answer = "";
            } else {
                GroupMerger clanRegistry = screen.result;
                MapTexture key = session.key;
                // "yes" only when the session key is a key of the result's marked map, which fills
                // the "Clan Member" column.
                answer = ((ProbingObjectMap) clanRegistry.marked.map).containsKey(key) ? "yes" : "no";
            }

            writer.writeText(answer);
            writer.writeText(",");
            // The four flag columns follow the header order: DUPE fills "Flag Abuse", RUDE fills
            // "Flag Manner" and SPAM fills "Flag Spam". The fourth flag, GANG, is handled just
            // below for "Flag Teaming".
            writer.writeText(session == null ? "" : session.settings.hasFlag(AccountFlag.DUPE) ? "yes" : "no");
            writer.writeText(",");
            writer.writeText(session == null ? "" : session.settings.hasFlag(AccountFlag.RUDE) ? "yes" : "no");
            writer.writeText(",");
            writer.writeText(session == null ? "" : session.settings.hasFlag(AccountFlag.SPAM) ? "yes" : "no");
            writer.writeText(",");
            // Without a session the teaming cell is emptied; with the GANG flag it becomes "yes".
            // Otherwise it keeps the "no" set at the top of this row.
            if (session == null) {
                gangFlag = "";
            } else if (session.settings.hasFlag(AccountFlag.GANG)) {
                gangFlag = "yes";
            }

            writer.writeText(gangFlag);
            writer.writeText(",");
            // The last two columns, language and environment, are written as values. The newline
            // ends the row so the next record starts a new line.
            writer.writeValue(row.language);
            writer.writeText(",");
            writer.writeValue(row.device.environment);
            writer.writeText("\n");
        }

        // The complete CSV, header included, is handed over as one string; the incoming message
        // text is not part of the export.
        GameUtils.showMessageOrFallback(writer.toString());
    }
}
