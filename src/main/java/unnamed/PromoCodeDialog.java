/*
 * Builds the promo-code window in a fixed order. An input prompt comes from the context, and a
 * promo field is bound to it. An instruction label names the Enter key. Label and field are placed
 * in a display-options panel, sized into an option window, and added to the host.
 */
package unnamed;

public final class PromoCodeDialog extends BaseAction {
   public static final ScreenFactory FACTORY = new ScreenFactory((byte) 31);
   public Session session;
   /** The network components the dialog was opened from (ModeTask). */
   public NetworkComponentsProvider listener;

   @Override
   public final void buildView(UiHost host, int x, int y) {
      // The context must be a Context4 that can create the input prompt. The prompt gets the
      // listener as its session.
      InputPromptPanel prompt = (InputPromptPanel)((Context4)this.context).create(InputPromptPanel.FACTORY);
      NetworkComponentsProvider session = this.listener;
      PromoInputField input = new PromoInputField(prompt);
      prompt.session = session;
      Resources buttonStyle = AppContext.theme.buttonStyle();
      Resources resources = AppContext.theme.resources();
      Object[] args = new Object[1];
      KeyCode key = KeyCode.ENTER;
      Context4 defaultContext = MarkupText.defaultContext;
      // The Enter key tag fills the {0} slot of the translated instruction before the markup is
      // parsed.
      args[0] = Context4.toKeyTag(key, false);
      CharSequence text = MarkupText.parse(GdxUtils.formatText("EnterOrPastePromoToRedeemETC[i18n]: Type or paste the promo code, then press {0} to redeem it.", args));
      Label label = new Label(resources, text);
      Element2[] elements = new Element2[]{new Button0(buttonStyle, label, (byte) 1), input};
      Object displayDefaults = GameDisplayOptionsPanel.DEFAULT;
      GameDisplayOptionsPanel panel = new GameDisplayOptionsPanel("-.", elements, (byte) 2);
      ChildWidget windowStyle = AppContext.theme.windowStyle();
      String title = Localizer.current.translate("RedeemCOLPromoCode[i18n]: Redeem: Promo Code");
      OptionPanel window = new OptionPanel(windowStyle, title, null, null);
      // The content is fixed at 380 by 180.
      window.setContent(Ui.sized(panel, 380, 180));
      host.add(window);
   }

   public PromoCodeDialog(Object context, byte kind) {
      super(context, kind);
   }
}
