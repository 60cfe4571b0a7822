package unnamed;

/**
 * A role that an account may hold besides its clan membership. The chat composer
 * (SwitchTask.sendMessage) offers "send as Streamer" and "send as Moderator" only to a user who
 * holds that role; the send mode then follows the order private, clan, streamer, moderator.
 */
public enum Role {
    STREAMER,
    MODERATOR
}
