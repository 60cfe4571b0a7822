package unnamed;

/**
 * The screen behind an avatar form's parts view (AvatarSource.partsView's owner): its model view
 * shows the parts model whose parts the group settings count (ConfigPanel2.setRoomInfo reads
 * modelView's owner as a PartsModel). Nothing in the code builds one yet.
 */
public abstract class PartsPanel extends CoinsScreenBase {
    /** The view over the parts model (a PartsModel screen). */
    public DelegatingView2 modelView;

    public PartsPanel(Object context, byte kind) {
        super(context, kind);
    }
}
