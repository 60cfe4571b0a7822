package unnamed;

/**
 * Told when the ware room editor has stored a ware: the editor's opener registers one as the
 * payload of the editor's launcher, and the store completion (TaskRunner2 kind 20) hands it the
 * stored ware before the editor closes.
 */
public interface WareListener {
    void onWareChanged(Typed ware);
}
