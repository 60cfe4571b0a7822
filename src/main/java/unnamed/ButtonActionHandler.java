/*
 * Handles the two buttons of a dialog for one of two screens, chosen by mode: mode 0 treats the
 * owner as a RenderPanel, and any other mode treats it as an AdminPanelScreen. Index 0 is the
 * confirm action and sends an update through the owner's peer store, with a callback and an
 * "updating..." label. Any other index only dismisses the dialog. Exceptions raised while building
 * a request are shown in a popup rather than propagated.
 */
package unnamed;

public final class ButtonActionHandler implements ValueListener3 {
    public final byte mode;
    public final CoinsScreenBase owner;

    public ButtonActionHandler(CoinsScreenBase owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private void clearStateA() {
    }

    private void clearStateB() {
    }

    @Override
    public final void refresh() {
        byte type = this.mode;
    }

    @Override
    public final void onIndex(int index) {
        byte type = this.mode;
        CoinsScreenBase owner = this.owner;
        switch(type) {
         case 0:
            RenderPanel context = (RenderPanel)owner;
            if (index == 0) {
               try {
                  // The e-mail field produces the session context used for the reload; a failure
                  // here skips the reload and goes to the popup.
                  SessionContext auth = context.emailField.applyEmail();
                  TextLabel statusView = GdxUtils.createMarkupLabel(LogSettings.logger.translate("updating[i18n]: updating") + "...", false);
                  // the session whose settings the panel shows (ScreenCommand.bindItem)
                  ((NetworkInitializer)context.provider.appContext).peerStore.reload(new GameListLoader(this, statusView, (byte) 29), auth);
               } catch (Exception e) {
                  GdxUtils.showThrowablePopup(e, null);
               }
            } else {
               context.dialog.dismiss();
            }
            break;
         default:
            AdminPanelScreen state = (AdminPanelScreen)owner;
            ConfigPanel2 picWidget = state.imagePicker;
            if (index == 0) {
               try {
                  String pict = state.displayNameField.getRawText();
                  // An empty or missing display name stops the update before any state is built.
                  if (pict == null || pict.length() < 1) {
                     throw new LocalizedException2("Display name is invalid.", null);
                  }

                  // The new session state starts from listHost through the factory's copy; its
                  // name, locale fields, mode, tier and flags are then replaced from the screen's
                  // fields.
                  SessionState2 xo = (SessionState2)SessionState2.FACTORY.copy(state.listHost);
                  // A plain image is wrapped in a PictureProxy, and no image clears the listener.
                  // An image that is already a proxy leaves the listener as copied, but the check
                  // before the contact is filled then aborts the update.
                  if (picWidget.getImage() == null || !(picWidget.getImage() instanceof PictureProxy)) {
                     xo.listener = picWidget.getImage() != null ? new PictureProxy(null, picWidget.getImage()) : null;
                  }

                  xo.resourceKey = pict;
                  xo.localizedName = null;
                  xo.locale = null;
                  xo.state = AccountMode.VALUES[state.flagOptions.selectedIndex];
                  xo.verification = AccountTier.VALUES[state.permissionOptions.selectedIndex];
                  FlagSet2 upd = new FlagSet2((byte) 0, null);

                  // Builds a bit mask from the toggled row editors, one bit per flag ordinal. The
                  // timestamp is taken only when the first bit is about to be set, so with nothing
                  // toggled the flags stay 0 and no time is read. Example: toggled flags with
                  // ordinals 0 and 3 give 1 | 8 = 9.
                  for(int event = 0; event < AccountFlag.ALL.length; ++event) {
                     if (state.rowEditors[event].toggled) {
                        AccountFlag flag = AccountFlag.ALL[event];
                        if (upd.flags == 0) {
                           upd.context = DateTime.now();
                        }

                        upd.flags |= 1 << flag.ordinal();
                     }
                  }

                  xo.settings = upd;
                  SocialContact contact = (SocialContact)SocialContact.SERIALIZER.copy(state.toolbar);
                  if (picWidget.getImage() instanceof PictureProxy) {
                     throw new BitmapRuntimeException("Should not be proxy-pict -OR- we load real pict in UserXOHandlerStorage for update!?");
                  }

                  contact.region = picWidget.getImage();
                  contact.nickname = state.adminCommentField.getRawText();
                  contact.note = state.quoteField.getRawText();
                  String website = state.websiteField.getRawText();
                  // The website lives in the first note. An existing first note gets the new text
                  // or, when the field is null, all notes are cleared. With no notes, a non-null
                  // website is inserted as a new first entry labeled with itself.
                  if (contact.notes.hasFirst()) {
                     if (website != null) {
                        contact.notes.first().text = website;
                     } else {
                        contact.notes.items.clear();
                     }
                  } else if (website != null) {
                     ItemList4 infos = contact.notes;
                     LabeledText label = LabeledText.of(website, website);
                     infos.items.insert(0, label);
                  }

                  TextLabel statusViewx = GdxUtils.createMarkupLabel(LogSettings.logger.translate("updating[i18n]: updating") + "...", false);
                  ((NetworkInitializer)state.dialogHost.service).peerStore.update(new ContactUpdateCallback(this, contact, statusViewx, (byte) 1), xo);
               } catch (Exception e) {
                  GdxUtils.showThrowablePopup(e, null);
               }
            } else {
               state.optionsDialog.dismiss();
            }
        }

    }
}
