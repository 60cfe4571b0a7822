package unnamed;

/** A stored backup of a game (RoundStatusWidget.backup); it is restored by its id. */
public class BackupEntry {
	public String id;
}
