package unnamed;

/**
 * Runs a section of work while holding the store's transaction, so what it reads and writes is
 * seen by others all at once; hands back what the section returns.
 */
public interface TransactionGuard {
    Object runGuarded(Task6 section);
}
