package unnamed;

public final class ProfileView extends CoinsScreenBase {

    public Object data;
    public final byte type;
    /** For the player profile: the country it shows, null when the player hides it or has none. */
    public Country country;
    /** The flag that shows the country; changed only when the player has one (SettingsPage.setPlayer). */
    public FlagView flag;
    /** For the details view: when the shown details were last updated (null for never). */
    public DateTime updatedAt;
    /** For the details view: the details whose location the loaders fill in. */
    public ProfileDetails details;
    /** For the player profile: the player shown (SettingsPage.setPlayer sets it). */
    public Player player;

    public ProfileView() {
        super((ResultPanel)MarkupText.dictionary.getCachedFont(ResultPanel.FACTORY), (byte)10);
        this.type = 1;
        ((ResultPanel)delegate).footer = new ActionDispatcher5(this, (byte)11);
    }

    /**
     * Opens the player menu for y. The title follows the kind: clan, crew, or user for any other
     * kind. A null y leaves the title unset.
     */
    public static ProfileView createProfile(NetworkComponentsProvider x, MapTexture y) {
        PlayerMenuScreen xg = (PlayerMenuScreen)MarkupText.dictionary.getCachedFont(PlayerMenuScreen.FACTORY);
        ProfileView bf = new ProfileView(xg, (byte)5);
        xg.handler = new EventRouter(bf, (byte)3);
        xg.context = x;
        ParentPanel root = xg.root;
        xg.target = y;

        if (y != null) {
            if (y.getKind() == UserType.CLAN) {
                root.title = LogSettings.logger.translate("ClanProfile[i18n]: Clan Profile");
            } else if (y.getKind() == UserType.CREW) {
                root.title = LogSettings.logger.translate("TeamProfile[i18n]: Team Profile");
            } else {
                root.title = LogSettings.logger.translate("UserProfile[i18n]: User Profile");
            }
        }
        AppHelpers.app.pushScreen(bf);
        return bf;
    }

    /**
     * Fills the avatar form from the state and contact, then pushes the screen. The callback is
     * stored in data.
     */
    public static void populateProfile(ResultCallback callback, NetworkComponentsProvider x, SessionState2 y, SocialContact z) {

        ImportPage ze = (ImportPage)MarkupText.dictionary.getCachedFont(ImportPage.FACTORY);
        ProfileView bf = new ProfileView(ze, (byte)0);

        ze.dispatcher = new ActionDispatcher5(bf, (byte)3);
        DelegatingView2 form = ze.content;

        ze.provider = x;
        AvatarSettingsPanel panel = (AvatarSettingsPanel)form.owner;
        panel.provider = x;
        if (x != null) {
            panel.iconPicker.setSource(((GameSettings)x.screenFactory).storagePaths.resolve("pict"));
        }

        AvatarSettingsPanel a1 = (AvatarSettingsPanel)form.owner;
        ListContainer x_ = a1.genderList;
        a1.state = y;
        a1.contact = z;
        DelegatingView2 y_ = a1.avatarPicker;
        ImageResource b = z.region;
        Button w2 = ((RemoveContentScreen)y_.owner).content;
        MoveMode3 m = MoveMode3.NORM;
        ((CellLayout)((SizeBoundsWrapper)w2.stateDrawables[0]).child).setImage(b);
        a1.selection = null;
        // The edit and invalid-notice sections are exact opposites, chosen by the account state.
        a1.editSection.setVisibility(y.state == AccountMode.INVALID ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
        a1.iconPicker.selectImage(z.region);
        a1.invalidNotice.setVisibility(y.state == AccountMode.INVALID ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        SelectBox n = a1.countryField;
        Country nk1 = y.pending;
        // Index 0 means no country, so country ordinals shift by one.
        n.setSelectedIndex(nk1 == null ? 0 : nk1.ordinal() + 1);

        Gender ne = y.gender;
        // Index 0 is unset, 1 is M, and 2 is any other gender.
        if (ne == null) {
            x_.setSelectedIndex(0);
        } else if (ne == Gender.M) {
            x_.setSelectedIndex(1);
        } else {
            x_.setSelectedIndex(2);
        }

        a1.peerSection.setVisibility(z.contactId.getKind() == UserType.PEER ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

        DelegatingView2 om = a1.birthDateView;
        DateTime at = y.quaternaryRef;
        DateEditor a2 = (DateEditor)om.owner;
        SelectBox w3 = a2.monthModel;
        SelectBox x1 = a2.yearModel;
        SelectBox d3 = a2.dayModel;

        if (at != null) {
            d3.setSelectedIndex(at.getLocalMonth());
            w3.setSelectedIndex(at.getMonth());
            // The hour value is used as the year and clamped to firstYear..firstYear+count-2.
            // Index 0 is unset, so firstYear maps to 1. For example, with firstYear 1950 and 80
            // items, 2040 clamps to 2028, which is index 79.
            int i = at.getHour();
            int y1 = a2.firstYear;
            if (i < y1) {
                i = y1;
            } else if (i > x1.getItemCount() + y1 - 2) {
                int y2 = a2.firstYear;
                i = x1.getItemCount() + y2 - 2;
            }
            x1.setSelectedIndex(i - a2.firstYear + 1);
        } else {
            d3.setSelectedIndex(0);
            w3.setSelectedIndex(0);
            x1.setSelectedIndex(0);
        }

        TextBuffer ha = a1.nicknameField;
        String c = z.nickname;
        ha.setText(c == null ? "" : c);
        boolean c1 = z.notes.isPresent();
        TextBuffer ha1 = a1.settingsField;
        if (c1) {
            ha1.setText(z.notes.get().text);
        } else {
            ha1.setText("");
        }

        a1.footerSection.setVisibility(Visibility.VISIBLE);
        // Slot 0 of the root starts disabled.
        ze.root.setEnabledState(0, Enabled.DISABLED);

        bf.data = callback;
        AppHelpers.app.pushScreen(bf);
    }

    /**
     * type picks the delegate's cast and must match the constructor used. Values 0 to 5 have their
     * own case, and all others are treated as AdminPanelScreen.
     */
    @Override
    public final CoinsScreenBase getDelegate() {
        switch (type) {
            case 0: return (ImportPage)(CoinsScreenBase)delegate;
            case 1: return (ResultPanel)(CoinsScreenBase)delegate;
            case 2: return (UserListPanel)(CoinsScreenBase)delegate;
            case 3: return (LoginPanel2)(CoinsScreenBase)delegate;
            case 4: return (ToggleableView)(CoinsScreenBase)delegate;
            case 5: return (PlayerMenuScreen)(CoinsScreenBase)delegate;
            default: return (AdminPanelScreen)(CoinsScreenBase)delegate;
        }
    }

    /** Shown as the screen it wraps shows itself (getDelegate): it has no panels of its own. */
    @Override
    public void render(TextLayout2 layer, int x, int y) {
        getDelegate().drawAt(layer, x, y);
    }

    /** Opens the player menu for a player, as createProfile; the profile lookups use this name. */
    public static ProfileView open(NetworkComponentsProvider x, MapTexture y) {
        return createProfile(x, y);
    }

    /**
     * Opens the profile of a profile entry by its id (MultiActionCallback kind 25, a profile row
     * whose picker has a selection): no code shows a profile found by an EntityId, so this reports
     * that it is not implemented, as the other unshown requests do.
     */
    public static void show(ThemeFactory theme, EntityId id) {
        throw new BitmapRuntimeException("Not implemented.");
    }

    /** Fills the user list's rows and message, as setLabels. */
    public final void populate(Pair[] pairs, CharSequence desc, CharSequence zip) {
        setLabels(pairs, desc, zip);
    }

    public final void setLabels(Pair[] pairs, CharSequence desc, CharSequence zip) {
        UserListPanel b = (UserListPanel)(CoinsScreenBase)this.delegate;
        BoxLayoutPanel d = b.header;
        b.searchField.bindItems(pairs, null, desc);
        if (zip != null) {
            b.userList.setMessage(zip);
            d.setVisibility(Visibility.VISIBLE);
        } else {
            d.setVisibility(Visibility.INVISIBLE_GONE);
        }
    }

    /**
     * A null q disables every button. Otherwise only q's button is disabled, if there is one. The
     * user list is disabled in every case.
     */
    public final void setViewer(SocialContact q) {
        UserListPanel b = (UserListPanel)(CoinsScreenBase)this.delegate;
        SettingsScreen2 a = (SettingsScreen2)b.searchField.owner;
        KeyedSortedCollection w = a.panel;
        if (w != null) {
            if (q == null) {
                for (int i = 0; i < a.panel.items.size; i++) {
                    Button c = (Button)a.panel.get(i);
                    c.setEnabledState(Enabled.DISABLED);
                }
                b.userList.setEnabledState(Enabled.DISABLED);
                return;
            }
            Button c = (Button)w.entries.get(q);
            if (c != null) {
                c.setEnabledState(Enabled.DISABLED);
            }
        }
        b.userList.setEnabledState(Enabled.DISABLED);
    }

    /**
     * The invitation to t is done with (sent, or failed and dropped from the pending ones,
     * TaggedCallback3 kind 4): t's invite button in the user list is disabled, as setViewer
     * disables one contact's button. The buttons are filed under the rows' user keys
     * (WidgetBinder.bindItems); a user without a button changes nothing.
     */
    public final void remove(MapTexture t) {
        UserListPanel b = (UserListPanel)(CoinsScreenBase)this.delegate;
        SettingsScreen2 a = (SettingsScreen2)b.searchField.owner;
        KeyedSortedCollection buttons = a.panel;
        if (buttons != null) {
            Button c = (Button)buttons.entries.get(t);
            if (c != null) {
                c.setEnabledState(Enabled.DISABLED);
            }
        }
    }

    /**
     * The block on t is lifted (TaskRunner2 kind 16, after the "Unblock..." button of the blocked
     * users' list, CallbackDispatcher kind 20): t's button is disabled, as remove disables an
     * invitee's, so the same user cannot be unblocked twice.
     */
    public final void unblock(MapTexture t) {
        remove(t);
    }

    public ProfileView(CoinsScreenBase nm, byte type) {
        super(nm, (byte)10);
        this.type = type;
    }

    public ProfileView(UserListPanel vf) {
        super(vf, (byte)10);
        this.type = 2;
        vf.listView = new ActionDispatcher5(this, (byte)23);
    }
}
