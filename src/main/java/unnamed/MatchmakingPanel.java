/*
 * Builds one modal option panel in the constructor, titled with the translated matchmaking key and
 * given null content. Each buildContent call shows that same panel instance.
 */
package unnamed;

public final class MatchmakingPanel extends BaseAction {

    public static final ByteEnumType CODEC = new ByteEnumType((byte) 23);


    public final OptionPanel dialog;


    public MatchmakingPanel(Context4 context) {
        super(context, (byte) 9);
        ChildWidget style = AppContext.theme.panelStyle();
        this.dialog = new OptionPanel(style, (String) null, (Content) null, (Refreshable5) null);
        this.dialog.title = LogSettings.logger.translate("Matchmaking[i18n]: Matchmaking");
        this.dialog.setModal(true);

    }

    @Override
    public final void buildContent(UiHost host, int width, int height) {
        host.show(dialog);
    }
}
