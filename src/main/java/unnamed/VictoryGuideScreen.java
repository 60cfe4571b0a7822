/*
 * Shows a titled Victory Guide option panel whose content is an aligned box, built with 480, 600
 * and 10, around a wrapped kind-22 handler. Layout places only that panel.
 */
package unnamed;

public final class VictoryGuideScreen extends CoinsScreenBase {
 public final OptionPanel window;

 public VictoryGuideScreen(IconLinkResolver resolver) {
  super(resolver, (byte)9);
  this.window = new OptionPanel(AppContext.INSTANCE.createRoot(), null, null, null);
  OptionPanel panel = this.window;
  panel.title = LogSettings.logger.translate("VictoryGuide[i18n]: Victory Guide");
  panel.setContent(AppHelpers.createAlignedBox(480, 600, 10, PlayerSetupScreen.wrap(new MultiTypeHandler((byte)22), true)));
 }

 @Override
 public void onLayout(TextLayout2 layout, int width, int height) {
  layout.place(this.window);
 }

 public static final ScreenFactory5 FACTORY = new ScreenFactory5((byte)8);
 /** The same key, under the name that some callers look the screen up by. */
 public static final ScreenFactory5 TYPE = FACTORY;
}
