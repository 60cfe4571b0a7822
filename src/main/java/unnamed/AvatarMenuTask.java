/*
 * Finishes one of two loads, chosen by mode. Mode 0 fills an avatar-maker screen with a type
 * dropdown and one card per visible maker. Mode 1 opens the admin user editor, filled from an
 * account's loaded records. The constructors put their arguments into the same untyped fields,
 * whose meaning depends on mode, and finish and onFailure cast them back by that same mode. finish
 * reads leftBinding.value and rightBinding.value, so both must be filled before it runs.
 */
package unnamed;

import java.util.Arrays;

public final class AvatarMenuTask extends BaseTask {
   /**
    * 0 takes the avatar-maker branches of finish and onFailure; every other value takes their
    * default, admin-editor branch.
    */
   public final byte mode;
   /**
    * Mode 0: the OrderedPair to preselect in the dropdown. Mode 1: the status object whose v0 is
    * called first in finish and onFailure.
    */
   public final Object context;
   public final Object session;
   public final Object source;
   public final Object details;
   /**
    * Mode 0: holds the IdentifiedObjectList of makers. Mode 1: holds the primary TrackedItem
    * record, which may be null.
    */
   public final ValueHolder4 leftBinding;
   /**
    * Mode 0: holds the LoBuffer of owned maker ids. Mode 1: holds the secondary TrackedItem
    * record, which may be null.
    */
   public final ValueHolder4 rightBinding;
   public final Object state;

   public AvatarMenuTask(StatusMessage status, Session session, TreeNode node, SocialContact contact, ValueHolder4 left, ValueHolder4 right, EventRouter router) {
      this.mode = 1;
      this.context = status;
      this.session = session;
      this.source = node;
      this.details = contact;
      this.leftBinding = left;
      this.rightBinding = right;
      this.state = router;
   }

   /**
    * Mode 1 as the player menu's Admin button starts it (SwitchTask.loadData, task code 13), once
    * the user's records from the primary and the secondary service are loaded: progress is the
    * "loading" label to close, client the session the editor's dialog sends through (the admin
    * screen's dialogHost), node and contact the user's account state and contact as the menu
    * shows them, and router the menu's router (its owner is the SwitchTask), which the editor's
    * dialog keeps (ProfileView.data) so that, once the user is saved, the player menu closes and
    * the user's profile opens again (EventRouter read through AdminPanelScreen.sectionHeader).
    */
   public AvatarMenuTask(ProgressDialog progress, NetworkComponentsProvider client, SessionState2 node, SocialContact contact, ValueHolder4 left, ValueHolder4 right, EventRouter router) {
      this.mode = 1;
      this.context = progress;
      this.session = client;
      this.source = node;
      this.details = contact;
      this.leftBinding = left;
      this.rightBinding = right;
      this.state = router;
   }

   /**
    * Mode 0: screen becomes state and selected becomes context; left must come to hold the maker
    * list and right the owned-id buffer.
    */
   public AvatarMenuTask(LoadingScreen3 screen, ValueHolder4 left, OrderedPair selected, ValueHolder4 right, NetworkComponentsProvider session, ContentSource source, UserInfoLoader details) {
      this.mode = 0;
      this.state = screen;
      this.leftBinding = left;
      this.context = selected;
      this.rightBinding = right;
      this.session = session;
      this.source = source;
      this.details = details;
   }

   @Override
   public final void finish() {
      byte mode = this.mode;
      Object state = this.state;
      boolean fallback = false;
      ValueHolder3 right = this.rightBinding;
      ValueHolder3 left = this.leftBinding;
      Object context = this.context;
      switch(mode) {
      case 0:
         OrderedPair selected = (OrderedPair)context;
         LoadingScreen3 ux = (LoadingScreen3)state;
         EntityRowBinder y = ux.view;
         SelectBox x = ux.list;
         BoxLayoutPanel c = ux.contentPanel;
         // Empties the content panel and puts bodyPanel back, so a repeated run after a retry
         // leaves only one body.
         c.removeAll();
         c.addChild(ux.bodyPanel, true);
         IdentifiedObjectList listA = (IdentifiedObjectList)left.value;
         // Sorts in place with comparator kind 10 before both loops, so the dropdown and the grid
         // see the same order.
         Comparators cmp = new Comparators((byte) 10);
         listA.items.sort(cmp);
         DualIndexSet b = new DualIndexSet(32);

         for(int i = 0; (long)i < ((IdentifiedObjectList)left.value).items.size; ++i) {
            GameEntity maker = (GameEntity)((IdentifiedObjectList)left.value).get((long)i);
            if (maker.visible) {
               b.add(maker.toTeamSlot());
            }
         }

         ObjectList list = b.items;
         // Sorts only the first list.size entries, the used part of the backing array.
         Arrays.sort(list.elements, 0, list.size);
         x.clearItems();
         // Entry 0, the all-types item, is selected first; a later selectLast moves the selection
         // to the slot equal to selected. With no match, all types stays selected; if selected
         // equals the second sorted slot, entry 2 ends selected.
         String label = Localizer.instance.g("allTypes[i18n]: all types");
         Context4 ctx = MarkupText.dictionary;
         x.addItem(ActionHandler.highlight(label), null, null);
         x.selectLast();

         for(int i = 0; i < list.size; ++i) {
            OrderedPair t = (OrderedPair)list.get(i);
            x.addItem(MarkupText.toCharSequence(t.formatLabel()), null, null);
            if (t.equals(selected)) {
               x.selectLast();
            }
         }

         // The callback gets the slot set b; the dropdown entries after the first follow b's
         // sorted items one to one.
         x.listener = new MultiActionCallback(this, b, (byte) 7);

         for(int i = 0; (long)i < ((IdentifiedObjectList)left.value).items.size; ++i) {
            GameEntity maker = (GameEntity)((IdentifiedObjectList)left.value).get((long)i);
            if (maker.visible) {
               boolean owned = ((LoBuffer)right.value).items.contains(maker.id);
               ((ObjectList)y.rows).add(maker);
               RowModel entity = (RowModel)y.view;
               // Each visible maker gets its own card from the cached UnlockPanel layout, wrapped
               // in a holder whose controller is that maker.
               UnlockPanel ui = (UnlockPanel)((Context4)entity.context).getCachedFont(UnlockPanel.LAYOUT);
               ViewModelHolder holder = new ViewModelHolder(ui);
               ui.pendingAction = new ActionHandler7(holder, (byte) 24);
               holder.controller = maker;
               TextWidget2 z2 = ui.combinationsLabel;
               TextWidget2 y1 = ui.partsCountLabel;
               TextWidget2 x1 = ui.availabilityLabel;
               TextWidget2 w = ui.partsLabel;
               PlayerSetupScreen fn = ui.combinationsCount;
               ViewComponent c3 = ui.unlockButton;
               // The unlock button and the available row both start gone; the checks below make
               // exactly one of them visible.
               Visibility gone = Visibility.INVISIBLE_GONE;
               c3.setVisibility(gone);
               BaseWidget c19 = ui.availableRow;
               c19.setVisibility(gone);
               DefaultView d2 = ui.image;
               // A ready maker's picture gets a FREE label drawn over it; other makers show the
               // plain picture.
               if (maker.isReady()) {
                  Drawable picture = maker.owner;
                  LabelledFlagRenderer view = new LabelledFlagRenderer(picture, null, null, -1, 0);
                  Font font = ThemeFactory.DEFAULT_FONT;
                  view.font = ActionHandler.theme.font();
                  view.text = "FREE";
                  view.offsetX = -1;
                  view.offsetY = -1488128;
                  d2.setImage(view);
               } else {
                  d2.setImage(maker.owner);
               }

               label = maker.name;
               label = Localizer.instance.g(label);
               w.setText(label);
               x1.setText(MarkupText.toCharSequence(maker.toTeamSlot().formatLabel()));
               label = String.valueOf(maker.level);
               y1.setText(label);
               label = String.valueOf(maker.combinations);
               z2.setText(label);
               fn.setValue(maker.cooldown);
               // Not owned and not ready shows the cooldown count and the unlock button. Owned or
               // ready hides the count and shows the available row.
               if (!owned && !maker.isReady()) {
                  fn.setVisibility(Visibility.VISIBLE);
               } else {
                  fn.setVisibility(gone);
               }

               if (!owned && !maker.isReady()) {
                  c3.setVisibility(Visibility.VISIBLE);
               } else {
                  c19.setVisibility(Visibility.VISIBLE);
               }

               entity.grid.addChild(holder, false);
               holder.model = new ActionHandler7(entity, (byte) 26);
               // When the grid already has a filter, a card whose slot differs starts hidden; a
               // null filter leaves every card visible.
               if (entity.filter != null && !maker.toTeamSlot().equals(entity.filter)) {
                  holder.setVisibility(gone);
               }

               if (!maker.seaPieces) {
                  ux.pending.add(maker.toTeamSlot());
               }
            }
         }

         y.updateVisibility(selected);
         return;
      default:
         ((StatusMessage) context).v0();
         // After the status is closed, the state, the contact and both records are read; either
         // record may be null.
         SessionState2 node = (SessionState2)this.source;
         SocialContact contact = (SocialContact)this.details;
         TrackedItem leftRecord = (TrackedItem)left.value;
         TrackedItem rightRecord = (TrackedItem)right.value;
         // Every field below is written into this screen before the dialog is shown.
         AdminPanelScreen bh = (AdminPanelScreen)AppContext.screens.obtain(AdminPanelScreen.PAGE_STYLE);
         ProfileView bf = new ProfileView(bh, (byte) 6);
         bh.sectionHeader = new EventRouter(bf, (byte) 10);
         NetworkComponentsProvider session = bh.dialogHost = (NetworkComponentsProvider) this.session;
         ConfigPanel2 w = bh.imagePicker;
         // The picker reads from the pict path in the dialog host's storage paths, so
         // session.screenFactory must be a GameSettings.
         w.setSource(((GameSettings)session.screenFactory).storagePaths.resolve(null, "pict"));
         bh.listHost = node;
         bh.toolbar = contact;
         bh.optionsPanel = leftRecord;
         bh.pendingItem = rightRecord;
         // With no account state, the form fields are left as they are. With state, contact is
         // read too, so it must not be null then.
         if (node != null) {
            bh.displayNameField.setText(node.resourceKey);
            w.setImage(contact.region);
            bh.flagOptions.setSelectedIndex(node.state.ordinal());
            bh.permissionOptions.setSelectedIndex(node.verification.ordinal());

            // rowEditors is indexed like AccountFlag.ALL, so it needs at least that many entries.
            for(int i = 0; i < AccountFlag.ALL.length; ++i) {
               AccountFlag flag = AccountFlag.ALL[i];
               bh.rowEditors[i].toggled = node.settings.hasFlag(flag);
            }

            SettingsActionButton nameBox = bh.adminCommentField;
            String contactName = contact.nickname;
            nameBox.setText(contactName == null ? "" : contactName);
            TextBuffer detailBox = bh.quoteField;
            String contactDetail = contact.note;
            detailBox.setText(contactDetail == null ? "" : contactDetail);
            boolean present = contact.notes.hasFirst();
            TextBuffer extraBox = bh.websiteField;
            // The website field takes the text of the first note, or empty text when there is
            // none.
            if (present) {
               extraBox.setText(contact.notes.first().text);
            } else {
               extraBox.setText("");
            }

            // Each translate toggle is on only when its record exists and is not the default.
            bh.translateAppRow.toggled = leftRecord != null && !leftRecord.isDefault;
            bh.translateWebRow.toggled = rightRecord != null && !rightRecord.isDefault ? true : fallback;
         }

         bf.data = (EventRouter)state;
         UiFactory.c.show(bf);
         return;
      }
   }

   @Override
   public final void onFailure(Exception e) {
      switch(this.mode) {
      case 0:
         UiFactory.logFailure("Error loading avatar makers.", e);
         BoxLayoutPanel c = ((LoadingScreen3) this.state).contentPanel;
         // Retries through a dispatch task only while the panel is still attached; otherwise the
         // error is just logged.
         if (c.isAttached()) {
            DispatchTask ms = new DispatchTask(this);
            GameContext.getScheduler().post(ms);
         }
         return;
      default:
         ((StatusMessage) this.context).v0();
         Dialogs.showThrowablePopup(e, null);
         return;
      }
   }
}
