/*
 * Builds a tutorial selection screen whose content is one OptionPanel titled with the translated
 * Tutorial Selection text, created in the constructor and appended each time content is built.
 */
package unnamed;

public final class TutorialSelectionPanel extends CoinsScreenBase {

    public final OptionPanel titleLabel;

    public final GridLayoutBuilder tutorial;

    public ActionHandler7 tutorialList;

    public TutorialSelectionPanel(
            IconLinkResolver parent,
            GridLayoutBuilder tutorial) {
        super(parent, (byte) 9);
        this.tutorial = tutorial;
        this.titleLabel = new OptionPanel(//
                AppContext.instance.panelStyle(), //
                null,//
                null, null);
        titleLabel.title = Localizer.current.translate("TutorialSelection[i18n]: Tutorial Selection");
    }

    @Override
    public final void buildContent(TextLayout2 cateselection, int color, int widget2) {

        // The same titleLabel instance is appended on every call rather than a new panel.
        cateselection.append(titleLabel);
    }

    public final static TaskFactory FACTORY = //
            new TaskFactory((byte) 10);
    /**
     * TYPE is another name for the same factory instance, kind 10.
     */
    public static final TaskFactory TYPE = FACTORY;

}
