package unnamed;

/**
 * A widget that the play stage shows in place of the map panels and that shows one of several
 * tabs (the city info widget's tabs 0 and 1).
 */
public interface ModeView extends Content {
    void setMode(int mode);
}
