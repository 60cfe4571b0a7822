package unnamed;

/** The target of the tutorial action (UiActionTask kind 23): the link to the game screen it opens on. */
public final class TutorialHolder {
    public ScreenRef screenRef;
}
