package unnamed;

/**
 * The host that a modal panel is made with (ModalPanel's constructor): it paints under the
 * panel, hears which panel it serves (setOwner) and names the two effects that the panel's
 * content fades with. The hosts name those effects their primary and secondary style; the
 * panel reads them as its hide and show effect.
 */
public interface ScreenContext extends SettingsListener {

    AbstractEffect getPrimaryStyle();

    AbstractEffect getSecondaryStyle();

    /** The effect that the panel's outgoing content runs. */
    default AbstractEffect getHideEffect() {
        return getPrimaryStyle();
    }

    /** The effect that the panel's incoming content runs. */
    default AbstractEffect getShowEffect() {
        return getSecondaryStyle();
    }

    // The names under which layers (BaseLayer2) give the same two effects.

    default AbstractEffect getHeaderBounds() {
        return getPrimaryStyle();
    }

    default AbstractEffect getFooterBounds() {
        return getSecondaryStyle();
    }

    /** The running platform, under the name that panels' handlers reach it by. */
    static PlatformBase getInstance() {
        return GameContext.instance();
    }
}
