/*
 * Runs one of four account actions against the session of the given login panel, chosen by the
 * kind byte fixed at construction. Kinds 0 and 1 open the username editor or the edit page for the
 * listener's profile, each with a new PlayerKickHandler given this task. Kind 2 links a cached
 * ToggleableView, a ProfileView and this task through ActionDispatcher5 objects and queues the
 * ProfileView on AppHelpers.app. Every other kind fills the link box of a DeleteAccountScreen with
 * a document listing the stored account fields, then queues a ScreenCommand.
 */
package unnamed;

public final class CollectedDataTask extends BaseAction {
    /**
     * Selects the branch in perform: 0, 1 and 2 have their own cases, and any other value,
     * negatives included, falls to the collected-data listing.
     */
    public final byte kind;
    public final LoginPanel panel;
    /** The panel, under the name that the profile requests read it by. */
    public final LoginPanel owner;

    public CollectedDataTask(LoginPanel panel, byte type) {
        this.kind = type;
        this.panel = panel;
        this.owner = panel;
    }

    @Override
    public final void perform() {
        LinkBox linkBox;
        final LoginPanel panel = this.panel;
        byte b = kind;
        switch (b) {
            case 0:
                final NetworkComponentsProvider networkComponentsProvider = panel.session;
                // Unlike the edit page call in case 1, this call passes an extra false argument
                // before the handler.
                PageLauncher.openUsernameEditor(networkComponentsProvider,
                    ((NetworkInitializer) networkComponentsProvider.appContext).listener.profile, false, new PlayerKickHandler(this));
                return;
            case 1:
                final NetworkComponentsProvider networkComponentsProvider2 = panel.session;
                PageLauncher.openEditPage(networkComponentsProvider2, ((NetworkInitializer) networkComponentsProvider2.appContext).listener.profile, new PlayerKickHandler(this));
                return;
            case 2:
                // The view is fetched through getCachedFont with ToggleableView.FACTORY, and
                // whatever instance comes back has its listener and model overwritten on every
                // run.
                ToggleableView pv = (ToggleableView) ((Context4) panel.context).getCachedFont(ToggleableView.FACTORY);
                final Listener listener = ((NetworkInitializer) panel.session.appContext).listener;
                final ProfileView profileView = new ProfileView(pv, (byte) 4);
                pv.listener = listener;
                // The view's model dispatches code 28 to the ProfileView, and the ProfileView's
                // data dispatches code 0 back to this task, so all three are linked before
                // anything is executed.
                pv.model = new ActionDispatcher5(profileView, (byte) 28);
                profileView.data = new ActionDispatcher5(this, (byte) 0);
                // Nothing runs until AppHelpers.app executes the ProfileView, so the wiring above
                // must be complete before this call.
                AppHelpers.app.execute(profileView);
                return;
            default:
                final NetworkComponentsProvider networkComponentsProvider3 = panel.session;
                Object current = ScreenCommand.current;
                // The match screen comes from MarkupText.dictionary, not from the panel's context,
                // and the cast on its opponent's owner requires a DeleteAccountScreen there.
                final MatchScreen matchScreen = (MatchScreen) MarkupText.dictionary.getCachedFont(MatchScreen.FACTORY);
                ScreenCommand command = new ScreenCommand(matchScreen, (byte) 10);
                // The command is tied to the screen's lobby dispatcher here, but it is only
                // executed at the very end, after the document is installed.
                matchScreen.lobby = new ActionDispatcher5(command, (byte) 17);
                DeleteAccountScreen screen = (DeleteAccountScreen) matchScreen.opponent.owner;
                // The screen receives the same provider whose listener supplies every field shown
                // below.
                screen.provider = networkComponentsProvider3;
                Listener listener2 = ((NetworkInitializer) networkComponentsProvider3.appContext).listener;
                final SessionState2 sessionState = listener2.profile;
                final SocialContact socialContact = listener2.clan;
                SessionContext session = listener2.members;

                String address = null;

                Descriptor latestLogin = null;
                RouteGroup routeGroup = session.routeGroup;

                ObjectList records = routeGroup.entries;
                // Takes the first entry whose ContactInfo address is non-null; with no entries, or
                // none with an address, latestLogin stays null and the Address row shows the n/a
                // text.
                for (int i = 0; i < records.size; i++) {
                    latestLogin = ((ContactInfo) records.get(i)).address;
                    if (latestLogin != null) {
                        break;
                    }
                }

                if (latestLogin != null) {
                    String name = latestLogin.toString();
                    // An address whose text is empty counts as missing, so address stays null.
                    if (name.length() > 0) {
                        address = name;
                    }
                }

                // index is used twice, as the superscript digit inside posIndicator and as the
                // last argument to addList, so both must change together.
                int index = 1;
                // The marker goes into the introduction through the {0} placeholder and after the
                // label of every row except Username and Display Name.
                String posIndicator = "\u207d" + GdxUtils.toSuperscriptDigit(index) + "\u207e";
                LabeledText notesText = socialContact.notes.get();
                linkBox = screen.linkBox;
                Document d = Document.create(16, null);
                // Each label is passed to translate as a key string that ends in its English text.
                d.addHeading(1, LogSettings.logger.translate("CollectedData[i18n]: Collected Data"));
                d.addParagraph(GdxUtils.formatMessage("CollectedDataETC[i18n]: The following data is stored on our system. Please note, we don't collect any personal information unless you have entered it manually {0}.", new Object[] {posIndicator }));
                // Each row is built as {LINE}label{/LINE}, the marker, a colon and the value; in
                // this and the similar rows a null value is replaced by the translated n/a text.
                String res1 = new StringBuilder("{LINE}").append(LogSettings.logger.translate("RealName[i18n]: Real Name")).append("{/LINE}").append(posIndicator).append(": ").append(routeGroup.name == null ? LogSettings.logger.translate("na[i18n]: n/a") : routeGroup.name).toString();
                String res2 = new StringBuilder("{LINE}").append(LogSettings.logger.translate("Address[i18n]: Address")).append("{/LINE}").append(posIndicator).append(": ").append(address == null ? LogSettings.logger.translate("na[i18n]: n/a") : address).toString();
                // getEmail is called twice, once for the null test and once for the value, and
                // getPhone likewise on the next line.
                String res3 = new StringBuilder("{LINE}").append(LogSettings.logger.translate("Email[i18n]: Email")).append("{/LINE}").append(posIndicator).append(": ").append(routeGroup.getEmail() == null ? LogSettings.logger.translate("na[i18n]: n/a") : routeGroup.getEmail()).toString();
                String res4 = new StringBuilder("{LINE}").append(LogSettings.logger.translate("Phone[i18n]: Phone")).append("{/LINE}").append(posIndicator).append(": ").append(routeGroup.getPhone() == null ? LogSettings.logger.translate("na[i18n]: n/a") : routeGroup.getPhone()).toString();
                StringBuilder builder = new StringBuilder("{LINE}");
                // The Username and Display Name rows use appendTranslated with the closing tag and
                // colon as suffix, and their values are appended with no null check, so a null
                // name prints as the text null.
                StringHelpers.appendTranslated(LogSettings.logger, "Username[i18n]: Username", builder, "{/LINE}: ");
                String res5 = builder.append(sessionState.name).toString();
                builder = new StringBuilder("{LINE}");
                StringHelpers.appendTranslated(LogSettings.logger, "DisplayName[i18n]: Display Name", builder, "{/LINE}: ");
                String res6 = builder.append(sessionState.getDisplayName()).toString();
                // The password row reads no stored value and always shows a fixed mask of six
                // asterisks.
                String res7 = "{LINE}" + LogSettings.logger.translate("Password[i18n]: Password") + "{/LINE}" + posIndicator + ": " + "******";
                // Country, date of birth and gender test for a present value first; the outcome
                // matches the other rows, the value when present and n/a otherwise.
                String res8 = new StringBuilder("{LINE}").append(LogSettings.logger.translate("Country[i18n]: Country")).append("{/LINE}").append(posIndicator).append(": ").append(sessionState.pending != null ? sessionState.pending.toString() : LogSettings.logger.translate("na[i18n]: n/a")).toString();
                String res9 = new StringBuilder("{LINE}").append(LogSettings.logger.translate("DateOfBirth[i18n]: Date of Birth")).append("{/LINE}").append(posIndicator).append(": ").append(sessionState.quaternaryRef != null ? sessionState.quaternaryRef.format("{MMM} {D}, {YYYY}") : LogSettings.logger.translate("na[i18n]: n/a")).toString();
                String res10 = new StringBuilder("{LINE}").append(LogSettings.logger.translate("Gender[i18n]: Gender")).append("{/LINE}").append(posIndicator).append(": ").append(sessionState.gender != null ? sessionState.gender.label : LogSettings.logger.translate("na[i18n]: n/a")).toString();
                String res11 = new StringBuilder("{LINE}").append(LogSettings.logger.translate("Place[i18n]: Place")).append("{/LINE}").append(posIndicator).append(": ").append(socialContact.place == null ? LogSettings.logger.translate("na[i18n]: n/a") : socialContact.place).toString();
                String res12 = new StringBuilder("{LINE}").append(LogSettings.logger.translate("Quote[i18n]: Quote")).append("{/LINE}").append(posIndicator).append(": ").append(socialContact.note == null ? LogSettings.logger.translate("na[i18n]: n/a") : socialContact.note).toString();
                StringBuilder builder2 = new StringBuilder("{LINE}");
                builder2.append(LogSettings.logger.translate("Website[i18n]: Website")).append("{/LINE}").append(posIndicator).append(": ");
                // address is reassigned here to the notes text; res2 was already built, so the
                // Address row keeps its earlier value, but moving this line above res2 would
                // change it. A null notes object or null text gives n/a.
                String res13 = builder2.append((notesText == null || (address = notesText.text) == null) ? LogSettings.logger.translate("na[i18n]: n/a") : address).toString();

                // The thirteen rows appear in array order: real name, address, email, phone,
                // username, display name, password, country, birth date, gender, place, quote,
                // website.
                d.addList(4, new String[] {res1, res2, res3, res4, res5, res6, res7, res8, res9, res10, res11, res12, res13 }, index);
                // The document is installed on the screen's link box before the command is
                // executed.
                linkBox.setDocument(d);
                AppHelpers.app.execute(command);
        }
    }

}
