/*
 * Handles the reply of a load started behind a modal view; every outcome first closes the view,
 * and the kind byte decides what the result is. Kind 0 takes owned products, looks up each
 * product's record in the session's product registry and fills the cached products screen with
 * name and remaining-amount rows. Kind 1 does the same for purchase history, sorted, with one
 * detailed panel per purchase. Any other kind takes a SessionContext and opens a ScreenCommand of
 * kind 9 bound to it. The list screens come from the style dictionary's cache, so each run clears
 * the old rows before adding new ones and then shows the screen centred on the app.
 */
package unnamed;

public final class LoadResultCallback extends UserInfoLoader {
   public final byte kind;
   public final ModalPanel view;
   public final NetworkComponentsProvider context;

   public LoadResultCallback(ModalPanel view, NetworkComponentsProvider context, byte kind) {
      super();
      this.kind = kind;
      this.view = view;
      this.context = context;
   }

   @Override
   public final void onResult2(Object result) {
      byte kind = this.kind;
      GameUtil emptyKey = MessageView.KEY;
      NetworkComponentsProvider context = this.context;
      ModalPanel view = this.view;
      switch(kind) {
         case 0: {
            IdentifiedObjectList sequence = (IdentifiedObjectList)result;
            view.close();
            // The size is read as a long and narrowed to int; products and records share this
            // length, so index i pairs a product with its record.
            int count = (int)(long)sequence.items.size;
            OwnedProduct[] products = new OwnedProduct[count];
            sequence.copyInto(products);
            PurchaseRecord2[] records = new PurchaseRecord2[count];

            for(int i = 0; i < count; i++) {
               OwnedProduct product = products[i];
               // All records are resolved before any row is built, through context.iconProvider
               // taken as a ServiceRegistry.
               records[i] = ((ServiceRegistry)context.iconProvider).findProduct(product.productId);
            }

            ProductsScreen screen = (ProductsScreen)MarkupText.dictionary.getCachedFont(ProductsScreen.KEY);
            ProductsPresenter presenter = (ProductsPresenter)screen.presenter.content;
            Context4 styles = (Context4)presenter.context;
            BoxLayoutPanel list = presenter.list;
            // The screen comes from a cache and may still hold rows from an earlier call, so the
            // list is emptied first.
            list.removeAllChildren();
            if (count > 0) {
               for(int i = 0; i < count; i++) {
                  OwnedProduct product = products[i];
                  PurchaseRecord2 record = records[i];
                  StatusPanel4 row;
                  ScopedView item = new ScopedView(row = (StatusPanel4)styles.getCachedFont(StatusPanel4.DEFAULT_ALIGNMENT));
                  TextWidget2 rightLabel = row.rightLabel;
                  TextWidget2 leftLabel = row.leftLabel;
                  // A null entry still gets a row, with both labels cleared.
                  if (product != null) {
                     String name = LogSettings.logger.translate(record.title);
                     Context4 dictionary = MarkupText.dictionary;
                     leftLabel.setText(AppContext.toDisplay(name));
                     ProductType flag = record.productId.getType();
                     DateTime expiry = product.expiresAt;
                     String text;
                     // Memberships show their expiry date. Other products show a count followed by
                     // "x": the milliseconds left until expiry, clamped to 0 so a passed expiry
                     // reads "0x", or remainingPlays when there is no expiry, so 3 plays gives
                     // "3x".
                     if (flag == ProductType.MEMBERSHIP) {
                        text = expiry.formatPattern("{YYYY}-{MM}-{DD}");
                     } else {
                        StringBuilder builder = new StringBuilder();
                        long remaining;
                        if (expiry != null) {
                           remaining = expiry.millis - Clock.currentMillis();
                           if (remaining < 0L) {
                              remaining = 0L;
                           }
                        } else {
                           remaining = product.remainingPlays;
                        }

                        text = builder.append(remaining).append("x").toString();
                     }

                     rightLabel.setText(AppContext.toDisplay(text));
                  } else {
                     leftLabel.setText(null);
                     rightLabel.setText(null);
                  }

                  list.addChild(item, false);
               }
            } else {
               // With no products the list gets a single "n/a" placeholder, added with true,
               // unlike the rows.
               list.addChild(new MultiplayerSetupScreen((MessageView)styles.get(emptyKey), LogSettings.logger.translate("na[i18n]: n/a")), true);
            }

            UiApplication app = AppHelpers.app;
            // The screen is placed at the centre of the app, e.g. (640, 360) on a 1280 by 720 app.
            screen.addView(app, app.width / 2, app.height / 2);
            return;
         }
         case 1: {
            IdentifiedObjectList sequence = (IdentifiedObjectList)result;
            view.close();
            // Purchases are sorted in place with the kind 9 comparator before they are copied, so
            // the rows follow that order.
            Comparators comparator = new Comparators((byte)9);
            sequence.items.sort(comparator);
            int count = (int)(long)sequence.items.size;
            UserKey[] purchases = new UserKey[count];
            sequence.copyInto(purchases);
            PurchaseRecord2[] records = new PurchaseRecord2[count];

            for(int i = 0; i < count; i++) {
               UserKey purchase = purchases[i];
               records[i] = ((ServiceRegistry)context.iconProvider).findProduct(purchase.productId);
            }

            ListScreen screen = (ListScreen)MarkupText.dictionary.getCachedFont(ListScreen.SPEC);
            // The list screen's presenter content is the DisplayScreen; its delegate gives the
            // styles and its view is the list filled here.
            DisplayScreen display = (DisplayScreen)screen.presenter.content;
            Context4 styles = (Context4)display.delegate;
            BoxLayoutPanel list = display.view;
            list.removeAllChildren();
            CoinsScreenBase shown;
            if (count > 0) {
               for(int i = 0; i < count; i++) {
                  UserKey purchase = purchases[i];
                  PurchaseRecord2 record = records[i];
                  PurchaseDetailsPanel panel;
                  ScopedView item = new ScopedView(panel = (PurchaseDetailsPanel)styles.getCachedFont(PurchaseDetailsPanel.DEFAULT_STYLE));
                  TextWidget2 invoiceValue = panel.invoiceValue;
                  TextWidget2 storeValue = panel.storeValue;
                  AlignedLayout receiverValue = panel.receiverValue;
                  TextWidget2 priceValue = panel.priceValue;
                  TextWidget2 stateLabel = panel.stateLabel;
                  TextWidget2 stateValue = panel.stateValue;
                  TextWidget2 dateLabel = panel.dateLabel;
                  TextWidget2 dateValue = panel.dateValue;
                  if (purchase != null) {
                     Purchase2 details = purchase.key;
                     String title = details.toString();
                     StorePlatform exchange = details.exchange;
                     panel.title = title;
                     String name = LogSettings.logger.translate(record.title);
                     Context4 dictionary = MarkupText.dictionary;
                     dateValue.setText(AppContext.toDisplay(name));
                     ProductType flag = record.productId.getType();
                     long amount = purchase.timestamp;
                     // For memberships, timestamp is shown as a date through toDisplayDate; for
                     // other products it is shown as a count with "x", such as "2x".
                     dateLabel.setText(AppContext.toDisplay(flag == ProductType.MEMBERSHIP ? AppContext.toDisplayDate(amount, false) : amount + "x"));
                     DateTime purchaseTime = details.startTime;
                     stateValue.setText(purchaseTime != null
                        ? purchaseTime.formatPattern("{MMM} {D}, {YYYY} @ {hh}:{mm}")
                        : LogSettings.logger.translate("na[i18n]: n/a"));
                     String status;
                     // Refunded whenever endTime is set. Otherwise the purchase is Purchased when
                     // it has a start time or the store is Steam or Apple, and Incomplete when
                     // neither holds; so a Steam purchase with no start or end time counts as
                     // Purchased.
                     if (details.startTime == null && exchange != StorePlatform.STEAM && exchange != StorePlatform.APPLE || details.endTime != null) {
                        if (details.endTime != null) {
                           status = "Refunded[i18n]: Refunded";
                        } else {
                           status = "Incomplete[i18n]: Incomplete";
                        }
                     } else {
                        status = "Purchased[i18n]: Purchased";
                     }

                     stateLabel.setText(LogSettings.logger.translate(status));
                     TimeStamp price = details.startStamp;
                     priceValue.setText(price != null ? price.formatTime() : LogSettings.logger.translate("na[i18n]: n/a"));
                     // A purchase with a token shows the receiving peer as a label from the
                     // session's peer store, built from a TimeUuid of the token; without a token
                     // the receiver reads "self".
                     if (details.token != null) {
                        NetworkComponentsProvider session = ClientState.session;
                        String token = details.token;
                        MapTexture account;
                        if (token == null) {
                           account = null;
                        } else {
                           TimeUuid uuid = new TimeUuid(token);
                           account = new MapTexture(uuid);
                        }

                        receiverValue.setContent(EntityRowBinder.createLabel(((NetworkInitializer)session.appContext).peerStore, account, null, false));
                     } else {
                        ((Context4)panel.context).getClass();
                        LabelStyle style = AppContext.styles.defaultStyle();
                        String self = LogSettings.logger.translate("self[i18n]: self");
                        receiverValue.setContent(new TextWidget2(style, self));
                     }

                     storeValue.setText(exchange.toString());
                     invoiceValue.setText(details.description);
                  } else {
                     // A null purchase still gets a row, with every field of its panel cleared.
                     panel.title = null;
                     dateValue.setText(null);
                     dateLabel.setText(null);
                     stateValue.setText(null);
                     stateLabel.setText(null);
                     priceValue.setText(null);
                     receiverValue.setContent(null);
                     storeValue.setText(null);
                     invoiceValue.setText(null);
                  }

                  list.addChild(item, false);
               }

               // Both branches show the same screen; shown only gives the call a single name.
               shown = screen;
            } else {
               shown = screen;
               list.addChild(new MultiplayerSetupScreen((MessageView)styles.get(emptyKey), LogSettings.logger.translate("na[i18n]: n/a")), true);
            }

            UiApplication app = AppHelpers.app;
            shown.addView(app, app.width / 2, app.height / 2);
            return;
         }
         default: {
            SessionContext session = (SessionContext)result;
            view.close();
            ScreenCommand command = new ScreenCommand((byte)9);
            command.bindItem(context, session);
            AppHelpers.app.showScreen(command);
            return;
         }
      }
   }

   @Override
   public final void onError(Exception error) {
      byte kind = this.kind;
      ModalPanel view = this.view;
      // All three kinds handle errors the same way, and the modal is closed before the error popup
      // appears.
      switch(kind) {
         case 0:
            view.close();
            GdxUtils.showThrowablePopup(error, null);
            break;
         case 1:
            view.close();
            GdxUtils.showThrowablePopup(error, null);
            break;
         default:
            view.close();
            GdxUtils.showThrowablePopup(error, null);
      }
   }
}
