/*
 * A panel transition that, before each base update, skips itself while the peer store is not
 * loaded. It also marks the owner's menu screen dirty whenever a transition start time is set.
 */
package unnamed;

public final class ResetBridgeTask extends PanelTransition {
    public final SettingsScreen owner;

    public ResetBridgeTask(SettingsScreen owner, SlideTransition transition) {
        super(NoOpElement.INSTANCE, transition, transition);
        this.owner = owner;
    }

    @Override
    public final void onUpdate(Canvas canvas) {
        SettingsScreen owner = this.owner;
        this.skipTransition = !((NetworkInitializer) owner.locale.value).peerStore.isLoaded();
        MenuScreen2 b = (MenuScreen2) ((GameHolder) owner.musicSetting.value);
        long l2 = this.transitionStart;
        // Long.MIN_VALUE and Long.MAX_VALUE both count as no start time, so dirty is false for
        // them and true for any other value.
        b.dirty = l2 != Long.MIN_VALUE && l2 != Long.MAX_VALUE;
        super.onUpdate(canvas);
    }
}
