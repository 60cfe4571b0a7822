package unnamed;

/**
 * Holds the board whose selection the profile frame (ViewProviderPanel mode 0) is coloured by:
 * white while the board's selection is active.
 */
public class FrameHolder {
    public FrameBoard boardNode;
}
