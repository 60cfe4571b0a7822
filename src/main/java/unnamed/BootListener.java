package unnamed;

/**
 * Told when the boot loader has finished (TaskCallbackImpl kind 13): it gets the UI skin that the
 * settings persister holds and the default skin.
 */
public interface BootListener {
    void onBoot(UiSkin skin, Object defaultSkin);
}
