package unnamed;

/**
 * The account that a game launch refers to: GameLauncher.source carries it to StatePlay and to the
 * download lookup that finds the account's content.
 */
public interface AccountRef {
}
