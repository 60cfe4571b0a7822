package unnamed;

/** The control panel of an ObjectPair (its first); no code reads any member of it. */
public final class ControlPanel {
}
