package unnamed;

/**
 * The name that the avatar editor's Apply (CommandHandler kind 11) gives the record it saves,
 * GameInfo, which extends it; it stands between GameInfo and ProfileData, the name that the
 * profile writer and popup read the same record by. Its id (a TimeUuid key) is the key the
 * record is updated under and the id the form shows.
 */
public abstract class Group extends ProfileData {
    public MapTexture id;
}
