package unnamed;

/**
 * A role that an account may hold besides its clan membership. The chat composer
 * (SwitchTask.sendMessage) offers "send as Streamer" and "send as Moderator" only to a user who
 * holds that role; the send mode then follows the order private, clan, streamer, moderator.
 */
public enum Role {
    STREAMER(AccessRules.CREW_END),
    MODERATOR(AccessRules.CREW_WARNING);

    /**
     * The crew group whose members hold the role, and whose channel a message sent in that role
     * goes out from: the send-mode list (MailItemClickListener) opens mode 2 (streamer) on
     * CREW_END and mode 3 (moderator) on CREW_WARNING; the moderators' group is the one that
     * AccessRules.canAccess lets through when not strict.
     */
    public final MapTexture node;

    Role(MapTexture node) {
        this.node = node;
    }
}
