/*
 * An Adapter over a screen that keeps a model and a controller in public mutable fields.
 */
package unnamed;

public final class ViewModelHolder extends Adapter {

    public ActionHandler7 model;
    public GameEntity controller;

    public ViewModelHolder(final CoinsScreenBase screen
    ) {
        super(screen);
    }
}
