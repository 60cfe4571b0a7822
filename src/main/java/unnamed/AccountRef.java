package unnamed;

/**
 * The account that a game launch refers to: GameLauncher.source carries it to StatePlay and to the
 * download lookup that finds the account's content. In the tutorial start (TutorialTask's default
 * flow, TaskCallback kinds 28 and 27) that source is the launcher's payload, the tutorial's key
 * (ByteWrapper), which the lookup takes as it is.
 */
public interface AccountRef {
}
