package unnamed;

/**
 * The listener of the member lists in a player's menu (PlayerMenuScreen.buildStandingsList): kind 0
 * listens to the embedded standings view, kind 1 to the member list that the member query fills
 * (TaskCallback8 kind 11, whose list binder hands it on). Picking a member opens that member's
 * menu in the same session; a member dropped from the list reloads this menu, so its sections show
 * the change.
 */
public final class StepCallback implements EntityListener {

    public final PlayerMenuScreen owner;
    public final byte kind;

    public StepCallback(PlayerMenuScreen owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAdd(MapTexture member) {
        ProfileView.createProfile(this.owner.context, member);
    }

    @Override
    public final void onRemove(MapTexture member) {
        this.owner.refresh();
    }
}
