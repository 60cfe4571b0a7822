/*
 * Runs one of several profile-screen actions, chosen by a byte fixed at construction, each against
 * the session of the owning ProfileScreen2. Kinds 0 to 3 hand the session and the peer store's
 * user data to profile, show or loading routines. Kind 4 rebuilds and centers the products list,
 * and kind 5 starts session initialization. Any other value opens the promo-code dialog, centered
 * on screen.
 */
package unnamed;

public final class ModeTask extends BaseAction {
  public final ProfileScreen2 owner;
  public final byte kind;

  public ModeTask(ProfileScreen2 owner, byte kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void execute() {
    switch (kind) {
      // Builds a callback from this task with kind 7 and passes the peer store's profile and
      // secondary fields, rather than the current user that kinds 1 to 3 use.
      case 0:
        ProfileScreen2 populateOwner = owner;
        NetworkComponentsProvider session = populateOwner.session;
        ActionHandler6 handler = new ActionHandler6(this, (byte) 7);
        Listener l = ((NetworkInitializer) session.appContext).peerStore;
        ProfileView.populateProfile(handler, session, l.profile, l.secondary);
        break;
      case 1:
        ProfileScreen2 createOwner = owner;
        NetworkComponentsProvider createSession = createOwner.session;
        l = ((NetworkInitializer) createSession.appContext).peerStore;
        ProfileView.createProfile(createSession, l.getCurrentUser());
        break;
      case 2:
        ProfileScreen2 showOwner = owner;
        NetworkComponentsProvider showSession = showOwner.session;
        l = ((NetworkInitializer) showSession.appContext).peerStore;
        ScreenCommand.showProfile(showSession, l.getCurrentUser());
        break;
      case 3:
        ProfileScreen2 diplomacyOwner = owner;
        NetworkComponentsProvider diplomacySession = diplomacyOwner.session;
        l = ((NetworkInitializer) diplomacySession.appContext).peerStore;
        LoadingScreen4.showLoadingDialog(diplomacySession, l.getCurrentUser());
        break;
      case 4:
        ProfileScreen2 productsOwner = owner;
        NetworkComponentsProvider productsSession = productsOwner.session;
        ProductsScreen2 panel = (ProductsScreen2) MarkupText.dictionary.getCachedFont(ProductsScreen2.PRODUCTS_STYLE);
        ListScreen2 popup = ((ListScreen2) panel.model.content);
        Context4 resolver = ((Context4)popup.delegate);
        BoxLayoutPanel list = popup.root;
        // The list is emptied first, so a repeated run rebuilds it instead of appending a second
        // copy of every row.
        list.removeAllChildren();
        TimeUnitValue[] arr = ((ServiceRegistry) productsSession.iconProvider).cashier.getProductIds();
        for (int i = 0; i < arr.length; i++) {
          PurchaseRecord2 product = ((ServiceRegistry) productsSession.iconProvider).cashier.getProduct(arr[i]);
          BalanceEntry entitlement = ((ServiceRegistry) productsSession.iconProvider).cashier.findEntry(arr[i]);
          // Only products whose balance entry exists and reports usable get a row. A null product
          // with a usable entry still gets a row, with blank labels and no image.
          if (entitlement != null && entitlement.isUsable()) {
            // separator between consecutive rows
            if (list.children.size > 0)
              list.addChild(new OrientedPanel(BrushFactory.separator(ActionHandler.DEFAULT_THEME, ActionHandler.DEFAULT_THEME), Orientation.HORIZONTAL), false);
            ProductPanel row = (ProductPanel) resolver.getCachedFont(ProductPanel.DEFAULT_LAYOUT);
            ScopedView panel2 = new ScopedView(row);
            // The listener is built around the ScopedView wrapper, not the row itself.
            row.productListener = new ChatActionHandler(panel2, (byte) 4);
            ModeSwitcherPanel statusView = row.extraButton;
            Visibility hidden = Visibility.INVISIBLE_GONE;
            statusView.setVisibility(hidden);
            ImageBox imageBox = row.imageBox;
            ImageBox iconBox = row.iconBox;
            // A layout request happens only when the size actually changes; the fixed size is set
            // either way.
            if (40 != iconBox.boxSize) {
              iconBox.boxSize = 40;
              iconBox.requestLayout();
            }
            iconBox.setFixedSize(40);
            RadialProgressView spacer = row.spacer;
            spacer.barWidth = 40;
            spacer.requestLayout();
            Margins leftMargin = row.leftMargin;
            // Both margins get 21 on each side. Every widget the row shows is then written on both
            // the null and non-null product branches, so nothing the row held before shows
            // through.
            leftMargin.start = 21;
            leftMargin.end = 21;
            Margins rightMargin = row.rightMargin;
            rightMargin.start = 21;
            rightMargin.end = 21;
            if (50 != imageBox.boxSize) {
              imageBox.boxSize = 50;
              imageBox.requestLayout();
            }
            imageBox.setFixedSize(50);
            TextWidget2 descriptionLabel = row.infoLabel;
            TextWidget2 titleLabel = row.titleLabel;
            row.session = productsSession;
            row.product = product;
            IconView icon = row.icon;
            if (product != null) {
              icon.setValue(product.getState());
              titleLabel.setText(Localizer.instance.translate(product.title));
              descriptionLabel.setText(TextFormat.normalize(Localizer.instance.translate(product.description)));
            } else {
              icon.setImage(null);
              titleLabel.setText(null);
              descriptionLabel.setText(null);
            }
            row.extraLabel.setText(null);
            // The timestamp is reset to Long.MIN_VALUE, and the action and status views are hidden
            // again, matching the extra button hidden above.
            row.timestamp = Long.MIN_VALUE;
            row.actionView.setVisibility(hidden);
            statusView.setVisibility(hidden);
            list.addChild(panel2, false);
          }
        }
        CompositeWidget screen = UiFactory.app;
        // Shows the panel at the screen's center point: on an 800 by 600 app widget that is 400,
        // 300. Integer division drops the half pixel on odd sizes.
        panel.showAt(screen, screen.width / 2, screen.height / 2);
        break;
      case 5:
        ProfileScreen2 initOwner = owner;
        NetworkComponentsProvider initSession = initOwner.session;
        initSession.initialize(new MultiActionCallback((byte) 9, initSession, null, false));
        break;
      // Handles kind 6 and every other value, negatives included, since 0 to 5 are the only cases
      // listed.
      default:
        ProfileScreen2 promoOwner = owner;
        NetworkComponentsProvider promoSession = promoOwner.session;
        PromoCodeDialog dialog = (PromoCodeDialog) MarkupText.dictionary.getCachedFont(PromoCodeDialog.FACTORY);
        // The listener is set before showing, so the dialog has it from the moment it is visible.
        dialog.listener = promoSession;
        CompositeWidget screen2 = UiFactory.app;
        dialog.showAt(screen2, screen2.width / 2, screen2.height / 2);
        break;
    }
  }
}
