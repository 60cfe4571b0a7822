/*
 * Plain data holder for a plan: endpoints, route, departure, vehicles, start and end live modes,
 * and times. DEFAULT and CODEC name one codec.
 */
package unnamed;

public final class PlannerState {

    public static final TaggedValueCodec DEFAULT;

    static {
        DEFAULT = new TaggedValueCodec((byte) 16);
    }
    /**
     * DEFAULT is set in the static block above; static code runs in text order, so this alias is
     * not null.
     */
    public static final TaggedValueCodec CODEC = DEFAULT;

    public MapTexture origin;
    public MapTexture destination;
    public Range4 route;
    public DateTime departure;
    public Pair[] vehicles;
    public LiveMode start;
    public LiveMode end;
    public long startTime;
    public long endTime;
}
