/*
 * Handles the outcome of a purchase request for the payment screen, with kind choosing how a
 * result is read. On error, both branches clear the clicked button, re-enable the close button,
 * stop the purchase button's loading, highlight it and show the error in a popup. Kind 0 reads the
 * result as a finished Purchase2 and shows it on the screen. Any other kind reads a URL with store
 * state and payment, shows a modal pending dialog, opens the URL and polls every five seconds.
 */
package unnamed;

public final class PurchaseCallback extends UserInfoLoader {

   public final byte kind;
   public final CallbackTask callback;

   public PurchaseCallback(CallbackTask callback, byte kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void onError(Exception e) {
      switch (kind) {
      case 0: {
         TextLabel button = (TextLabel)callback.holder;
         button.clearClicked();
         // The screen is reached through the callback's context, which must be a Listener2 whose
         // owner is a PaymentScreen.
         PaymentScreen paymentScreen = (PaymentScreen)((Listener2)callback.context).owner;
         paymentScreen.closeButton.setState(Enabled.ENABLED);
         paymentScreen.purchaseButton.stopLoading();
         // ENABLED_HIGHLIGHTED still counts as enabled, so the purchase can be tried again.
         paymentScreen.purchaseButton.applyState(Enabled.ENABLED_HIGHLIGHTED);

         GdxUtils.showThrowablePopup(e, null);

         break;
      }
      
      default: {
         TextLabel button2 = (TextLabel)callback.holder;
         button2.clearClicked();
         final PaymentScreen paymentScreen2 = (PaymentScreen)((Listener2)callback.context).owner;
         paymentScreen2.closeButton.setState(Enabled.ENABLED);
         paymentScreen2.purchaseButton.stopLoading();
         paymentScreen2.purchaseButton.applyState(Enabled.ENABLED_HIGHLIGHTED);

         GdxUtils.showThrowablePopup(e, null);
      }
      }
   }

   @Override
   public final void onResult2(Object t1) {
      switch (kind) {
      case 0:
         final Purchase2 receivedPayment = (Purchase2)t1;

         TextLabel button = (TextLabel)callback.holder;
         button.clearClicked();

         final PaymentScreen paymentScreen = (PaymentScreen)((Listener2)callback.context).owner;
         // On success the close button is reset rather than set to ENABLED, and the purchase
         // button is not touched here.
         paymentScreen.closeButton.reset();
         paymentScreen.showPaymentResult(receivedPayment);

         break;
      default: {
         // first: URL to open, second: (state, payment)
         final Pair pair = (Pair)t1;
         final String url = (String)pair.first;
         final Pair details = (Pair)pair.second;
         final StorePlatform state = (StorePlatform)details.first;
         final String payment = (String)details.second;

         TextLabel button2 = (TextLabel)callback.holder;
         button2.clearClicked();

         final PaymentScreen paymentScreen2 = (PaymentScreen)((Listener2)callback.context).owner;

         final OptionPanel table = new OptionPanel(AppContext.theme.panelStyle(), null, null, null);
         table.title = Translator.INSTANCE.translate("PurchasePending[i18n]: Purchase Pending");
         table.setModal(true);

         final Button popupPresenter = new Button(
               AppContext.theme.getButtonStyle(),
               Translator.INSTANCE.translate("Cancel[i18n]: Cancel"), // text
               null,
               null
         );

         // Cancel runs SwitchTask kind 10 with this callback, the button and the dialog.
         popupPresenter.action = new SwitchTask(this, popupPresenter, table, (byte)10);

         final ExpandableText linkLabel = new ExpandableText(
               AppContext.theme.getLinkStyle(),
               TextUtils.translateWithSuffix(Translator.INSTANCE, "Manual[i18n]: Manual", new StringBuilder(), "..."), // label
               url // target
         );

         final AlignedLayout pendingText = UiFactory.aligned(UiFactory.tinted(0x80FFFFFF, new TextWidget2(
               AppContext.theme.getLabelStyle(),
               Translator.INSTANCE.translate("PurchasePendingFollowLinkETC[i18n]: Your purchase process is pending. Please complete the payment information in the browser window that opened...") // label
         )));

         final Spacer textSpacer = UiFactory.spacer();

         final Content flowLabel = UiFactory.cell(UiFactory.tinted(0x80FFFFFF, new TextWidget2(
               AppContext.theme.getLabelStyle(),
               TextUtils.translateWithSuffix(Translator.INSTANCE, "PurchaseFlow[i18n]: Purchase Flow", new StringBuilder(), ": ") // label
         )));

         final Content[] flowRow = {
               flowLabel,
               linkLabel,
         };

         final Content[] textColumn = {
               pendingText,
               textSpacer,
               new ColumnLayout(".-", flowRow, (byte)1),
         };

         // The pending text, a spacer and the "Purchase Flow: Manual..." row are stacked and made
         // scrollable; the link points at the same URL that is opened below.
         final ScrollView textPane = UiFactory.scroll(new ColumnLayout(".-.", textColumn, (byte)2));

         final ThemeFactory theme = AppContext.theme;
         final OrientedPanel divider = new OrientedPanel(BrushFactory.createScroll(theme, theme), Orientation.VERTICAL);

         final SizedContainer cancelBox = UiFactory.createFilledBox(popupPresenter, 140, 80);
         final Spacer buttonSpacer = UiFactory.spacer();
         final SessionChannel fetcher = (SessionChannel)((Context4)paymentScreen2.delegate).getCachedFont(SessionChannel.DEFAULT_SIGNAL);
         final ElapsedTimer statusView = new ElapsedTimer();

         final Content[] buttonColumn = {
               cancelBox,
               buttonSpacer,
               UiFactory.wrap(new GameOptionsPanel(fetcher, statusView, false, false)),
         };

         final Content[] columns = {
               textPane,
               divider,
               new ColumnLayout(".-.", buttonColumn, (byte)2),
         };

         // The dialog holds the text pane, a divider, then a column of the cancel box, a spacer
         // and a GameOptionsPanel, all in a 360 by 240 box.
         table.setContent(
               UiFactory.createFilledBox(
                  new ColumnLayout("-..", columns, (byte)1),
                  360, // width
                  240  // height
               )
         );

         // The dialog is shown before the browser opens, so it is already up while the payment is
         // completed.
         UiFactory.app.showDialog(table);

         final PlatformBase clientContext = ClientSession.current();
         final GoogleSignInProvider googlePlayServices = clientContext.primaryProvider;
         clientContext.openUrl(url);

         // Polls every 5000 ms with no practical end, since Long.MAX_VALUE ms is about 292 million
         // years; ActionHandler kind 17 gets the state, payment and cancel button, and Host kind 9
         // gets the dialog.
         RepeatingCallback.schedule(
            new ActionHandler(this, state, payment, popupPresenter, (byte)17),
            new Host(this, table, (byte)9),
            5000L, // interval
            Long.MAX_VALUE // totalDuration
         );

         break;
      }
      }
   }
}
