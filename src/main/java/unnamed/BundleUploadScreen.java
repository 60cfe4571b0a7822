/*
 * Shows a dialog that asks the user to check a bundle against localized upload rules before
 * uploading. The constructor builds a scrollable document (a heading, a table of four rejection
 * criteria, a closing note) and puts it in a 440 by 230 box. It then titles the dialog and gives
 * it Upload and Cancel buttons that report to a CommandHandler bound to this screen. layoutContent
 * only adds that finished dialog to the host.
 */
package unnamed;

public final class BundleUploadScreen extends CoinsScreenBase
{
    public static final ComponentFactory5 FACTORY = new ComponentFactory5((byte)12);
    public NetworkComponentsProvider session;
    public ListenerBinding binding;
    public ImageResource[] regions;
    public final Dialog dialog;
    
    public BundleUploadScreen(final Context4 context4) {
        super(context4, (byte)9);
        final BoxLayoutPanel content = UiFactory.newList(8);
        final Document create = Document.create(8, null);
        create.appendHeading(Localizer.logger.localize("BundleInspectBeforeUploadETC[i18n]: Please inspect the bundle before uploading."));
        create.appendTable(1, new String[] { Localizer.logger.localize("NoCopyrightedMaterialsETC[i18n]: No copyrighted materials."), Localizer.logger.localize("NoRacismProfanitiesETC[i18n]: No racism, profanities or otherwise offending content."), Localizer.logger.localize("MapsThatAreNotWorkingETC[i18n]: Maps that aren't working."), Localizer.logger.localize("LowQualityEffortsETC[i18n]: Low quality efforts.") }, 0);
        create.appendHeading(Localizer.logger.localize("MapsNotFollowingRulesETC[i18n]: Maps that don't follow the above standards will be rejected. You can re-submit maps after you have fixed the issues."));
        // The document is placed in a LinkBox and then in a ScrollBar, so text taller than the
        // fixed box can scroll.
        content.addChild(new ScrollBar(new LinkBox(ActionHandler.COLORS.newProgressLayer(), create, 0)), true);
        (this.dialog = new Dialog(UiUtils.createStack(ActionHandler.COLORS, ActionHandler.COLORS))).title = Localizer.logger.localize("BundleUpload[i18n]: Bundle Upload");
        this.dialog.setContent(UiFactory.createFilledBox(content, 440, 230));
        this.dialog.setTexts(new CharSequence[] { Localizer.logger.localize("Upload[i18n]: Upload"), Localizer.logger.localize("Cancel[i18n]: Cancel") });
        this.dialog.listener = new CommandHandler(this, (byte)17);
    }
    
    @Override
    public final void layoutContent(final UiHost uiHost, final int n, final int n2) {
        // Each layout pass adds the same dialog built in the constructor; the two size arguments
        // are not used.
        uiHost.add(this.dialog);
    }
}
