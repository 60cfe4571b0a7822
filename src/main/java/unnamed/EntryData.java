package unnamed;

/**
 * One entry of an entry list (MultiplayerSetupScreen.addEntry): what its row binds. Its callers
 * read nothing of it yet; the row keeps it as bound.
 */
public class EntryData {
}
