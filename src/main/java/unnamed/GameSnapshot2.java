/*
 * Captures a GameWorld's descriptive fields, counts and region data into plain public fields
 * through fromState, and exposes part of them through the Identifiable and MapOwner getters. The
 * values are read once, at that call. regionInfo and weather, however, hold the world's own region
 * objects, not copies, so changes to those objects show through.
 */
package unnamed;

/**
 * A simple copy of the game properties.
 */
public final class GameSnapshot2 implements Identifiable, MapOwner
{
    public static final TypedCodec DEFAULT_ENCODER = new TypedCodec((byte) 12);
    /**
     * codec is the same instance as DEFAULT_ENCODER.
     */
    public static final TypedCodec codec = DEFAULT_ENCODER;

    /**
     * The only final field, set by the constructor; id() returns it.
     */
    public final GameLink link;

    public Category category;
    public String label;
    public String title;
    public MapTexture mapTexture;
    public String name;
    public String description;
    public ImageResource region;
    public boolean networked;
    public TurnMarker turnMarker;
    public GameMode gameMode;
    public TimingLimit timingLimit;

    public int regionCount;
    public ObjectList regionInfo;
    /** The world's weather state (its regions' storage: the global fluctuation, the drought count and the weather fronts). */
    public StorageEntry weather;

    public int nationCount, activeNations;
    public int    pactCount, nonEmptyPacts;

    public PackProperty        key       ;
    public AlarmKey alarm     ;
    public DateTime  createdAt ;
    public DateTime  updatedAt ;
    public long timestamp ;
    public String                code      ;

    public @Override ComparableValueBox id () { return link       ; }
    /**
     * getTitle returns label, not the title field; title is filled from the world but no getter
     * here returns it.
     */
    public @Override String getTitle()           { return label     ; }
    public @Override PackProperty        getKind ()           { return key       ; }
    public @Override AlarmKey getVersion()         { return alarm     ; }
    public @Override DateTime getStart()           { return createdAt ; }
    public @Override DateTime getEnd()           { return updatedAt ; }
    public @Override long getDuration()           { return timestamp ; }
    public @Override String                getCode  ()           { return code      ; }

    public GameSnapshot2(GameLink n)
    {
        link = n;
    }

    /**
     * Reads every field from t at call time; a null t, or a null t.modes, t.regions, t.listener or
     * t.settings, throws a NullPointerException.
     */
    public static GameSnapshot2 fromState(GameWorld t)
    {
        GameSnapshot2 q = new GameSnapshot2(t.identity);
        q.key        = t.modes.key       ();
        q.alarm      = t.modes.alarm     ();
        q.createdAt  = t.modes.createdAt ();
        q.updatedAt  = t.modes.updatedAt ();
        q.timestamp  = t.modes.timestamp ();
        q.code       = t.modes.getCode   ();

        q.category      = t.economy;
        // label comes from the world's modes, while title comes from the world itself.
        q.label         = t.modes.label();
        q.title         = t.title;
        q.mapTexture    = t.worldKey;
        q.name          = t.name;
        q.description   = t.description;
        q.region        = t.gameMap;
        q.networked     = t.networked;
        q.turnMarker     = t.getCurrentEventOwner();

        q.gameMode   = t.listener.getMode ();
        q.timingLimit = t.settings.timing   ;

        // regionCount comes from getCount(), not from the size of regionInfo.
        q.regionCount = t.regions.getCount();
        q.regionInfo  = t.regions.entries;
        q.weather     = t.regions.storage;

        // Each count pair holds a total from a getter and a filtered count from a count method,
        // both taken at this moment.
        q.nationCount   = t.getNationCount();
        q.activeNations = t.countActiveNations();

        q.  pactCount   = t.getPactCount        ();
        q.nonEmptyPacts = t.countNonEmptyPacts  ();

        return q;
    }
}
