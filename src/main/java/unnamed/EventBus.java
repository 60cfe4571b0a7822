package unnamed;

/**
 * The shared bus that screen providers are registered on (Engine.events): the theme steps of
 * TaskCallbackImpl kind 2 register on it in init, apply, finish order, as the stage loader registers
 * its widget providers on the shared dictionary. A registered provider replaces the one registered
 * before it for the same screen type. The shared bus hands each provider to the shared
 * dictionary (MarkupText.dictionary::register), which builds and caches the screens.
 */
@FunctionalInterface
public interface EventBus {
    void register(ScreenProvider provider);
}
