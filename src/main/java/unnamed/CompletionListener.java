package unnamed;

/**
 * The listener of an alter dialog (AlterDialog.listener), completed with the chosen result; a value
 * that cannot be renamed completes it with null at once (UiActionTask kind 11). The first commit
 * names it ViewProvider there, but that name is the interface that exposes a reader (getContent)
 * and has no completion: this is an interface of its own.
 */
public interface CompletionListener {
    void complete(Object result);
}
