/*
 * Handles results and errors for many asynchronous client tasks, with the byte tag picking which
 * flow each one continues. The flows cover the login settings popup, the avatar editor, the
 * payment screen, item and DLC offers, clan leaving, username changes, invitations and batch
 * uploads. The Object fields hold differently typed values per tag and each switch case casts them
 * back, so a constructor and the case that reads its fields must agree on what sits where. Some
 * flows chain: tag 6 decodes an upload and enqueues a new tag-5 instance that sends the upload
 * packet, and a failed tag-4 invitation goes on through sendInvitation.
 */
package unnamed;

import java.io.Serializable;

// Callback whose behaviour is selected by the tag passed at construction.
public final class TaggedCallback3 extends UserInfoLoader {
   /**
    * What these fields hold depends on the tag, and each case casts them to what its constructor
    * stored. For tag 6, target is the results list and context the list passed to
    * handleBatchUpload; for tag 5, dialog is the upload's Index and context its images. A
    * mismatched value fails with ClassCastException only when the callback fires.
    */
   public final byte tag;
   public final Object session;
   public final Object target;
   public final Object request;
   public final Object dialog;
   public final Object context;
   /** The request's own callback (request), as the payment screens finish it (ResultDeserializer.future). */
   public final Object listener;
   /** The same callback, under the name the payment popup's close handler reads it by. */
   public final Object callback;

   /**
    * Fixes tag 6, the batch upload step. Target is the list that collects status entries and
    * request is the entry being uploaded, whose status is formatted into that list when it fails.
    */
   public TaggedCallback3(NetworkComponentsProvider session, ObjectList target, ListenerBinding request, TextLabel dialog, ObjectList context) {
      super();
      this.tag = 6;
      this.session = session;
      this.target = target;
      this.request = request;
      this.listener = this.callback = request;
      this.dialog = dialog;
      this.context = context;
   }

   /**
    * Most tags dismiss the progress dialog and show the error in a popup. Tags 2, 4, 5 and 6
    * instead log, forward, record or continue, so their multi-step flows can go on or report back.
    */
   @Override
   public void onError(Exception error) {
      byte tag = this.tag;
      Object request = this.request;
      Object target = this.target;
      Object dialog = this.dialog;
      switch(tag) {
         case 0:
            ((TextLabel)dialog).dismiss();
            GdxUtils.showThrowablePopup(error, null);
            break;
         case 1:
            ((TextLabel)dialog).dismiss();
            GdxUtils.showThrowablePopup(error, null);
            break;
         case 2:
            // Tag 2 has no dialog to dismiss here: the failure is logged and then passed to the
            // payment request's own callback through logError.
            UiFactory.logException("Error obtaining article for sale.", error);
            ((TaggedCallback2)request).logError(error);
            break;
         case 3:
            ((TextLabel)dialog).dismiss();
            // This popup is handed a follow-up ActionTask2 bound to this callback with action 4,
            // unlike the plain popups of the other tags.
            GdxUtils.showThrowablePopup(error, new ActionTask2(this, (byte)4));
            break;
         case 4:
            // A failed invitation is only logged, and sendInvitation then carries on with the
            // invitees still pending, so one failure does not end the chain.
            UiFactory.logFailure("Error sending invitation.", error);
            this.sendInvitation();
            break;
         case 5:
            ((LoadScreen)target).onError(new LocalizedException2(error, "Error loading pict: {0}", new Object[]{error}));
            break;
         case 6:
            // The failed entry's status is added to the shared results and handleBatchUpload is
            // called with them, so the batch proceeds past the failed entry.
            ObjectList results = (ObjectList)target;
            results.add(GdxUtils.formatEntryStatus((ListenerBinding)request, error));
            GdxUtils.handleBatchUpload((NetworkComponentsProvider)this.session, (TextLabel)dialog, (ObjectList)this.context, results);
            break;
         case 7:
            ((TextLabel)dialog).dismiss();
            GdxUtils.showThrowablePopup(error, null);
            break;
         default:
            ((TextLabel)dialog).dismiss();
            GdxUtils.showThrowablePopup(error, null);
      }

   }

   /** Delivers a picture's bytes as the result, as an image hands them over (PictImage.setPaintOptions). */
   public final void accept(byte[] data) {
      this.onResult(data);
   }

   /** Delivers a result as onResult does, as the payment reply decoder hands on its pair. */
   public final void succeed(Object result) {
      this.onResult(result);
   }

   /**
    * Each case casts result to what its task produces and continues the flow its tag names. Tag 0
    * expects a LoginInfo, tag 1 an Assembly[], tag 2 a Pair, tag 3 a SkuItem[], tag 4 an
    * InviteTarget, tags 5 and 6 a byte[], tag 7 a Long, and every other tag a Boolean.
    */
   @Override
   public void onResult2(Object result) {
      byte tag = this.tag;
      Object target = this.target;
      Object request = this.request;
      Object context = this.context;
      Object session = this.session;
      Object dialog = this.dialog;
      switch(tag) {
         case 0: {
            // Tag 0 builds a fresh player record for the logged-in account and opens the settings
            // popup with it. The record's validator uses a default restriction, rules with
            // allowAll set and a new cart.
            LoginInfo login = (LoginInfo)result;
            ((TextLabel)dialog).dismiss();
            NetworkComponentsProvider provider = (NetworkComponentsProvider)session;
            MapTexture user = ((NetworkInitializer)provider.appContext).logger.current();
            PlayerRestriction restriction = PlayerRestriction.createDefault();
            Rules rules = Rules.getDefault();
            rules.allowAll = true;
            GameOptionsValidator validator = GameOptionsValidator.create(restriction, rules, PurchaseCart.create(), new ConstantsHolder());
            SmallInt owner = SmallInt.ZERO;
            PlayerRecord record = new PlayerRecord(login);
            record.status = user;
            record.title = null;
            record.subtitle = null;
            record.listener = null;
            record.rank = 0;
            record.description = null;
            record.avatar = null;
            record.pendingTask = validator;
            record.ready = true;
            record.owner = owner;
            record.snapshot = null;
            record.cursor = null;
            record.createdAt = 0L;
            record.updatedAt = Long.MAX_VALUE;
            record.primaryBadge = null;
            record.secondaryBadge = null;
            // The login uuid is cast to TimeUuid, so it must be time-based. Both badges take its
            // embedded time, with the fourth as a separate DateTime of the same millis so the two
            // don't share one object.
            DateTime timeline = ((TimeUuid)login.uuid).extractTimestamp();
            record.tertiaryBadge = timeline;
            record.quaternaryBadge = new DateTime(timeline.millis);
            PopupScreen.showSettings((TaskHandler)target, provider, (IdentifiedItem3[])request, (Group2[])context, record);
            break;
         }
         case 1: {
            Assembly[] addons = (Assembly[])result;
            ((TextLabel)dialog).dismiss();
            // Tag 1 opens the avatar editor inside an option panel. The panel's refresher and the
            // page's callback point back at this callback with their own action codes, while the
            // editor's controller points at the page.
            OptionPanel panel = new OptionPanel();
            panel.refresher = new GameEventHandler(this, (byte)13);
            panel.title = LogSettings.logger.translate("AvatarEditor[i18n]: Avatar Editor");
            AvatarEditor holder = (AvatarEditor)MarkupText.dictionary.getCachedFont(AvatarEditor.TYPE);
            SettingsPage page = new SettingsPage(holder);
            holder.controller = new DispatchTask4(page, (byte)16);
            page.setAddons(addons);
            page.callback = new SettingsCallback(this, panel, page, (byte)2);
            SliderPanel slider = new SliderPanel(268435456, page);
            panel.setContent(UiFactory.createGridCell(slider, 0, 460));
            UiFactory.app.show(panel);
            break;
         }
         case 2: {
            Pair pair = (Pair)result;
            ItemState item = (ItemState)pair.first;
            ValueKey[] keys = (ValueKey[])pair.second;
            // Tag 2: pair.first is the item for sale and pair.second the payment methods on offer.
            // The payment screen opens only if the network provider still exists.
            NetworkComponentsProvider provider = ((Dispatcher)context).context;
            // A disposed provider or a missing secondary sale channel both end the flow with the
            // same localized error to the request's callback, and no popup is shown.
            if(provider == null) {
               ((TaggedCallback2)request).logError(new LocalizedException2("CannotCompletePaymentNetworkDisposedETC[i18n]: Cannot complete the payment. Network already disposed.", null));
               break;
            }

            MetaSaleChannel channel = ((NetworkInitializer)provider.appContext).secondaryState;
            if(channel == null) {
               ((TaggedCallback2)request).logError(new LocalizedException2("CannotCompletePaymentNetworkDisposedETC[i18n]: Cannot complete the payment. Network already disposed.", null));
               break;
            }

            String purchaseId = (String)dialog;
            MapTexture user = (MapTexture)session;
            String purchaseLabel = (String)target;
            ResultCallbackHandler listener = new ResultCallbackHandler(this);
            PaymentScreen screen = (PaymentScreen)MarkupText.dictionary.getCachedFont(PaymentScreen.DEFAULT_STYLE);
            PopupScreen popup = new PopupScreen(screen, (byte)17);
            screen.callback = new ActionHandler7(popup, (byte)14);
            screen.source = screen.cart = channel;
            SelectBox countryBox = screen.country;
            AbstractTextEditor postalCodeField = screen.zip;
            AbstractTextEditor cityField = screen.city;
            AbstractTextEditor line2Field = screen.address2;
            AbstractTextEditor line1Field = screen.address1;
            AbstractTextEditor secondPhoneField = screen.secondPhoneField;
            SelectBox methodBox = screen.cardType;
            // The signed-in user must equal the sale account's current key. Otherwise throwMessage
            // reports the mismatch and the case ends without showing the screen.
            if(!user.equals(channel.account.currentKey())) {
               Errors.throwMessage("Logon user needs to match with resource-user.");
               break;
            }

            screen.purchaseId = purchaseId;
            screen.user = user;
            screen.purchaseLabel = purchaseLabel;
            screen.item = item;
            // screen.methods is filled in step with methodBox, one key per option added, so an
            // option's index in the box matches its key's index in methods. Keys that are neither
            // CardItem nor LinkItem, or that lack a definition or kind, are skipped in both.
            screen.methods = new ObjectList(keys.length, 0);
            methodBox.clear();

            for(int i = 0; i < keys.length; ++i) {
               ValueKey key = keys[i];
               if(key instanceof CardItem) {
                  ChatSender purchaseItem = ((CardItem)key).definition;
                  if(purchaseItem != null) {
                     String titleKey = purchaseItem.titleKey;
                     String title = LogSettings.logger.translate(titleKey);
                     Drawable icon = purchaseItem.icon();
                     methodBox.addOption(title, icon, icon);
                     screen.methods.add(key);
                  }
               } else if(key instanceof LinkItem) {
                  LinkItem link = (LinkItem)key;
                  ResourceKind kind = link.kind;
                  if(kind != null) {
                     String titleKey = kind.titleKey;
                     String title = LogSettings.logger.translate(titleKey);
                     ResourceKind currentKind = link.kind;
                     Drawable icon;
                     if(currentKind != null) {
                        // Only kinds with ordinals 0, 41 and 57 get an icon. Each icon is decoded
                        // once from its resource and cached in a static field. A failed load is
                        // logged and leaves the option without an icon; since the cache stays
                        // null, the load is tried again next time.
                        switch(currentKind.ordinal()) {
                        case 0:
                           icon = IconSetC.cachedIcon;
                           if(icon == null) {
                              try {
                                 icon = Region.fromBytes(Resources.load(IconSetC.resourceName));
                                 IconSetC.cachedIcon = icon;
                              } catch (Exception e) {
                                 UiFactory.logException("Error obtaining pict.", e);
                                 icon = null;
                              }
                           }
                           break;
                        case 41:
                           icon = IconSetB.cachedIcon;
                           if(icon == null) {
                              try {
                                 icon = Region.fromBytes(Resources.load(IconSetB.resourceName));
                                 IconSetB.cachedIcon = icon;
                              } catch (Exception e) {
                                 UiFactory.logException("Error obtaining pict.", e);
                                 icon = null;
                              }
                           }
                           break;
                        case 57:
                           icon = IconSetA.cachedIcon;
                           if(icon == null) {
                              try {
                                 icon = Region.fromBytes(Resources.load(IconSetA.resourceName));
                                 IconSetA.cachedIcon = icon;
                              } catch (Exception e) {
                                 UiFactory.logException("Error obtaining pict.", e);
                                 icon = null;
                              }
                           }
                           break;
                        default:
                           icon = null;
                        }
                     } else {
                        icon = null;
                     }

                     methodBox.addOption(title, icon, icon);
                     screen.methods.add(key);
                  }
               }
            }

            // The form is prefilled from the account profile: first the name, then the first
            // contact entry's phones, address and country. Without a contact every field is
            // cleared and no country is selected.
            RouteGroup sale = screen.source.account.profile.details;
            AbstractTextEditor nameField = screen.fullName;
            String name = sale.name;
            String empty = "";
            nameField.setText(name == null ? "" : name);
            ObjectArrayList contacts = sale.entries;
            ContactInfo contact;
            if(contacts.size > 0) {
               contact = (ContactInfo)contacts.get(0);
            } else {
               contact = null;
            }

            AbstractTextEditor phoneField = screen.phone;
            // -1 selects no country. It stays -1 when the contact has no country or when that
            // country is not among Country.all().
            int countryIndex = -1;
            if(contact != null) {
               phoneField.setText(contact.primaryPhone() != null ? contact.primaryPhone().text : "");
               secondPhoneField.setText(contact.secondaryPhone() != null ? contact.secondaryPhone().text : "");
               Descriptor details = contact.address;
               String line1 = details.label;
               line1Field.setText(line1 == null ? "" : line1);
               String line2 = details.subLabel;
               line2Field.setText(line2 == null ? "" : line2);
               String city = details.tooltip;
               cityField.setText(city == null ? "" : city);
               String postalCode = details.headline;
               postalCodeField.setText(postalCode != null ? postalCode : empty);
               Country country = details.source;
               if(country != null) {
                  Country[] countries = Country.all();
                  for(int i = 0; i < countries.length; ++i) {
                     if(countries[i].equals(country)) {
                        countryIndex = i;
                        break;
                     }
                  }
               }

               countryBox.setSelectedIndex(countryIndex);
            } else {
               phoneField.setText("");
               secondPhoneField.setText("");
               line1Field.setText("");
               line2Field.setText("");
               cityField.setText("");
               postalCodeField.setText("");
               countryBox.setSelectedIndex(-1);
            }

            screen.itemView.setItem(item);
            screen.securityNote.setText(LogSettings.logger.translate("YourPaymentIsSecurelyAuthorizedETC[i18n]: Your payment is securely authorized and settled."));
            // The button label is the formatted price for the item's quantity, with "..." appended
            // after formatting.
            screen.purchaseButton.setLabel(GdxUtils.formatText("PurchaseforX[i18n]: Purchase for {0}", item.pricing.priceFor(item.quantity).toText()) + "...");
            // The result listener is attached to the popup before it is shown, so the popup's
            // outcome reaches this callback.
            popup.callback = listener;
            UiFactory.app.showPopup(popup);
            break;
         }
         case 3: {
            // Tag 3 decides which store items to offer: a free item alone, a choice between DLC
            // and in-app purchase, only the base item, or the full list.
            SkuItem[] items = (SkuItem[])result;
            Callback2 callback = (Callback2)target;
            String code = (String)request;
            Inventory inventory = (Inventory)session;
            TimeUnitValue[] keys = (TimeUnitValue[])context;
            ((TextLabel)dialog).dismiss();
            int index = 0;

            SkuItem found;
            while(true) {
               if(index >= items.length) {
                  found = null;
                  break;
               }

               found = items[index];
               // A discount of -100 (a free item) short-circuits the dialog: only that single item is offered.
               if(found.scale.percent == -100) {
                  break;
               }

               ++index;
            }

            if(found != null) {
               PopupScreen.showList(inventory, callback, new SkuItem[]{found});
               break;
            }

            // hasCode is true when the given code parses as an id. Failing that, it is true when
            // any key has a purchase record whose token parses; a null from tryParse means the
            // value does not parse.
            boolean hasCode;
            if(IdParser.tryParse(code) == null) {
               int i = 0;

               while(true) {
                  if(i >= keys.length) {
                     hasCode = false;
                     break;
                  }

                  PurchaseRecord2 record = inventory.find(keys[i]);
                  if(record != null && IdParser.tryParse(record.token) != null) {
                     hasCode = true;
                     break;
                  }

                  ++i;
               }
            } else {
               hasCode = true;
            }

            // The first key found in the store catalog decides the DLC question. With no store
            // inventory, dlc stays null and the DLC dialog is skipped.
            ServiceRegistry storeInventory = ClientState.session.inventory;
            CountryDialCodes dlc = null;
            if(storeInventory != null) {
               for(int i = 0; i < keys.length; ++i) {
                  TimeUnitValue key = keys[i];
                  dlc = (CountryDialCodes)((ObjectHashSetMap)storeInventory.catalog.map).get(key);
                  if(dlc != null) {
                     break;
                  }
               }
            }

            if(dlc != null) {
               GdxUtils.showDialog(MessageType.INQUIRY, LogSettings.logger.translate("DLCPurchase[i18n]: DLC Purchase?"), LogSettings.logger.translate("DLCPurchaseInformationETC[i18n]: Do you want to purchase the {BOLD}DLC{/BOLD}, or get the product via an {BOLD}in-app purchase{/BOLD}?"), new DlcPurchaseChoice(this, storeInventory, dlc, hasCode, items), new CharSequence[]{LogSettings.logger.translate("BuyDLC[i18n]: Buy DLC"), LogSettings.logger.translate("BuyInApp[i18n]: Buy In-App")});
               break;
            }

            // The full list is shown unless a code exists and the store inventory is present and
            // enabled; only then is the offer narrowed.
            if(!hasCode || storeInventory == null || !storeInventory.options.enabled) {
               PopupScreen.showList(inventory, callback, items);
               break;
            }

            // Only the item whose albumKey equals the base item is offered. If none matches, the
            // one-element array passed to showList holds null.
            TimeUnitValue[] baseKeys = new TimeUnitValue[]{PlayerStatsProvider.BASE_ITEM};
            SkuItem[] selected = new SkuItem[1];

            for(int i = 0; i < items.length; ++i) {
               SkuItem item = items[i];
               if(item.albumKey.equals(baseKeys[0])) {
                  selected[0] = item;
                  break;
               }
            }

            PopupScreen.showList(inventory, callback, selected);
            break;
         }
         case 4:
            ((InviteTarget)result).invite(new TaskCallback10(this, (byte)23), Category.GAME, ((Item2)((ActionHandler)context).target).id);
            break;
         case 5: {
            // Tag 5 receives an upload's picture bytes, where null means no picture. It sends one
            // packet built from the Index's fields, the document bytes kept in request and the
            // images kept in context.
            byte[] pictBytes = (byte[])result;
            Index key = (Index)dialog;
            UuidHolder ownerRef = key.ownerRef();
            RecordType type = key.type();
            long timestamp = key.timestamp();
            String code = key.getCode();
            SmallInt amount = key.amount();
            UuidHolder authorRef = key.info().authorRef();
            String title = key.info().title();
            String text = key.info().text();
            Drawable pict = pictBytes != null ? Region.fromBytes(pictBytes) : null;
            int flags = key.info().flags();
            MetaSaleChannel channel = ((NetworkInitializer)((NetworkComponentsProvider)session).appContext).channel;
            LoadScreen callback = new TaggedLoadCallback(this, (byte)2);
            byte[] data = (byte[])request;
            Region[] images = (Region[])context;
            CachedLoader connection = (PacketWriterHolder)channel.client;
            connection.getClass();

            // The writes form the packet layout in this order. Each optional reference is a
            // boolean flag followed by its uuid inside beginBlock(1)/endBlock, and the image list
            // is a flag, a count and then each region. Reordering or dropping a write changes what
            // the receiver reads.
            try {
               PacketWriter writer = connection.newPacket();
               writer.writeCommand((byte)12);
               if(ownerRef != null) {
                  writer.writeBoolean(true);
                  writer.beginBlock(1);
                  TimeUuid.SERIALIZER.write(writer, (TimeUuid)ownerRef.value);
                  writer.endBlock();
               } else {
                  writer.writeBoolean(false);
               }

               RecordType.SERIALIZER.write(writer, type);
               writer.writeLong(timestamp);
               writer.writeString(code);
               SmallInt.SERIALIZER.write(writer, amount);
               if(authorRef != null) {
                  writer.writeBoolean(true);
                  writer.beginBlock(1);
                  TimeUuid.SERIALIZER.write(writer, (TimeUuid)authorRef.value);
                  writer.endBlock();
               } else {
                  writer.writeBoolean(false);
               }

               writer.writeString(title);
               writer.writeString(text);
               Region.SERIALIZER.write(writer, pict);
               writer.writeInt(flags);
               writer.writeString(null);
               writer.writeString(null);
               writer.writeBytes(data);
               if(images != null) {
                  writer.writeBoolean(true);
                  writer.writeInt(images.length);

                  for(int i = 0; i < images.length; ++i) {
                     Region.SERIALIZER.write(writer, images[i]);
                  }
               } else {
                  writer.writeBoolean(false);
               }

               // The reply goes through the ResponseDispatcher to the tag-2 load callback. Any
               // exception while building or sending goes to that same callback's onError.
               writer.send(new ResponseDispatcher(callback, (byte)0));
            } catch (Exception e) {
               callback.onError(e);
            }
            break;
         }
         case 6: {
            // Tag 6 decodes the upload's bytes into a document and indexes it. It then enqueues a
            // new tag-5 callback on the index's dispatcher, carrying the index, these bytes and
            // the document's images. That callback's load results and errors go to a tag-3 load
            // callback.
            byte[] data = (byte[])result;
            ObjectList results = (ObjectList)target;
            NetworkComponentsProvider provider = (NetworkComponentsProvider)session;

            try {
               UploadDocument map = (UploadDocument)((ObjectSerializer)provider.serializer).deserialize(data);
               Index index = Index.of(map, true);
               Region[] images = map.images;
               TaggedLoadCallback callback = new TaggedLoadCallback(this, (byte)3);
               index.resolver().dispatcher().enqueue(new TaggedCallback3(index, provider, callback, data, images, (byte)5));
            } catch (Exception e) {
               results.add(GdxUtils.formatEntryStatus((ListenerBinding)request, e));
               GdxUtils.handleBatchUpload(provider, (TextLabel)dialog, (ObjectList)context, results);
            }
            break;
         }
         case 7: {
            // Tag 7: with two or more members the player simply leaves the clan. The last member,
            // with a count below 2, is asked instead to confirm deleting the clan.
            Long memberCount = (Long)result;
            ((TextLabel)dialog).dismiss();
            if(memberCount >= 2L) {
               ((ClanService)context).leave((MapTexture)session, (PlayerRoleCode)target, (String)request);
            } else {
               GdxUtils.showDialog(MessageType.INQUIRY, LogSettings.logger.translate("DeleteClan[i18n]: Delete Clan"), LogSettings.logger.translate("DeleteClanLastMemberETC[i18n]: You are the last member. By leaving the clan, it will permanently deleted. Do you really want to delete the clan?"), new ClanDeleteConfirm(this, (byte)17), new CharSequence[]{LogSettings.logger.translate("DeleteClan[i18n]: Delete Clan"), LogSettings.logger.translate("Cancel[i18n]: Cancel")});
            }
            break;
         }
         default: {
            // Every tag from 8 upward lands here, and the result says whether the requested
            // username is already taken.
            Boolean taken = (Boolean)result;
            NetworkComponentsProvider provider = (NetworkComponentsProvider)session;
            ((TextLabel)dialog).dismiss();
            if(taken) {
               GdxUtils.showErrorPopup(LogSettings.logger.translate("UsernameAlreadyTakenETC[i18n]: Username is already taken."), null);
            } else if(((NetworkInitializer)provider.appContext).connection.isConnected()) {
               EarningsSummary stats = ((ServiceRegistry)provider.iconProvider).getPendingPurchase();
               // A free rename, with renameCost of 0 or less, goes straight to changeName without
               // asking for coins.
               if(stats.renameCost <= 0L) {
                  this.changeName();
                  return;
               }

               // A rename also goes straight to changeName when the last change lies within
               // renameInterval of now. For example, with now 10000 and interval 3000, a change at
               // 8000 passes since 8000 >= 7000, while a change at 5000 falls through to the coin
               // prompt.
               if(((NetworkInitializer)provider.appContext).connection.user.lastNameChange.time >= Clock.now() - stats.renameInterval) {
                  this.changeName();
                  return;
               }

               String message = LogSettings.logger.translate("NameAlterCostDetailETC[i18n]: You need to spend coins in order to {TINT:ff11beff}change the username{/TINT}. Please confirm if you would like to continue.");
               CharSequence clientContext = ClientContext.of(message);
               long cost = stats.renameCost;
               Listener3 confirmListener = new ResultCallbackAdapter(this);
               PopupScreen.showCoins(clientContext, cost, confirmListener);
            } else {
               GdxUtils.showErrorPopup(LogSettings.logger.translate("NotLoggedInETC[i18n]: Not logged in."), null);
            }
         }
      }

   }

   /**
    * Continues tag 4's chain by removing the invitee just handled (target) from the profile view.
    * If any invitees are still pending (request), they are sent on; otherwise the progress dialog
    * is dismissed and an "Invitation Sent" message is shown.
    */
   public void sendInvitation() {
      TextLabel label = (TextLabel)this.dialog;
      ActionHandler handler = (ActionHandler)this.context;
      ProfileView invitees = (ProfileView)this.session;
      invitees.remove((MapTexture)this.target);
      ObjectList pending = (ObjectList)this.request;
      if(pending.size > 0) {
         handler.sendInvitations(invitees, pending, label);
      } else {
         label.dismiss();
         ((NetworkComponentsProvider)handler.provider).messagePanel().showMessage(LogSettings.logger.translate("InvitationSent[i18n]: Invitation Sent"));
      }

   }

   public void changeName() {
      // Renames by submitting a copy of the session template (target) with name and resourceKey
      // set to the requested name (request), and localizedName and locale cleared. A progress
      // label is shown and handed to the submit's listener along with this callback.
      StringBuilder builder = new StringBuilder();
      TextLabel progress = Formatter.showProgress(LogSettings.logger, "changing[i18n]: changing", builder, "...", false);
      SessionState2 template = (SessionState2)this.target;
      SessionState2 request = (SessionState2)SessionState2.FACTORY.copy(template);
      request.resourceKey = request.name = (String)this.request;
      request.localizedName = null;
      request.locale = null;
      ((NetworkInitializer)((NetworkComponentsProvider)this.session).appContext).connection.submit(new ChatInputListener(this, progress, (byte)28), request);
   }

   /**
    * Fixes tag 4 for callers that start the invitation chain with a plain text label as the
    * dialog.
    */
   public TaggedCallback3(ActionHandler context, ProfileView session, MapTexture target, ObjectList request, TextLabel dialog) {
      super();
      this.tag = 4;
      this.context = context;
      this.session = session;
      this.target = target;
      this.request = request;
      this.listener = this.callback = request;
      this.dialog = dialog;
   }

   /**
    * Tag 4 as the invitation chain starts it (ActionHandler.dispatchChain): the profile page whose
    * invitees are sent one at a time, the invitee now loaded, the ones still pending and the
    * progress dialog that is dismissed when none is left.
    */
   public TaggedCallback3(ActionHandler context, ProfileView session, MapTexture target, ObjectList request, ProgressDialog dialog) {
      super();
      this.tag = 4;
      this.context = context;
      this.session = session;
      this.target = target;
      this.request = request;
      this.listener = this.callback = request;
      this.dialog = dialog;
   }

   /**
    * Fixes tag 1, the avatar editor flow, in which the dialog is dismissed both when the add-ons
    * arrive and when loading fails.
    */
   public TaggedCallback3(TextLabel dialog, ActionDispatcher5 target, NetworkComponentsProvider session, MapTexture request, ComparableBox context) {
      super();
      this.tag = 1;
      this.dialog = dialog;
      this.target = target;
      this.session = session;
      this.request = request;
      this.listener = this.callback = request;
      this.context = context;
   }

   /**
    * General constructor where the caller's tag decides how each argument is cast back. For
    * example, tag 5 reads dialog as the upload's Index, request as its bytes and context as its
    * images.
    */
   public TaggedCallback3(Object dialog, Object session, Object target, Serializable request, Object context, byte tag) {
      super();
      this.tag = tag;
      this.dialog = dialog;
      this.session = session;
      this.target = target;
      this.request = request;
      this.listener = this.callback = request;
      this.context = context;
   }

   /**
    * General constructor with a different argument order, for callers that hold a MapTexture as
    * the session. Tag 2, for instance, reads the signed-in user from that session.
    */
   public TaggedCallback3(Object context, Object dialog, MapTexture session, Object target, Object request, byte tag) {
      super();
      this.tag = tag;
      this.context = context;
      this.dialog = dialog;
      this.session = session;
      this.target = target;
      this.request = request;
      this.listener = this.callback = request;
   }
}
