package unnamed;

/**
 * Tracked item identified by its kind and scope; all other fields are mutable details.
 */
public final class TrackedObject implements Identifiable, MapOwner, StateHolder {

	public static final TypedCodec2 TYPE;

	public final PackProperty kind;
	public final AlarmKey scope;
	public SelectionState connection;
	public MapTexture location;
	public ImageResource owner;
	public String name;
	public String label;
	public String code;
	public String title;
	public String subtitle;
	public String description;
	public int level;
	public long time;
	public DateTime start;
	public DateTime end;
	public DateTime position;
	public DateTime destination;
	public BitSet2 flags;
	/** The pack's listing state (connection), as the pack browser tells featured packs by it. */
	public SelectionState selection;
	/** The pack's account (location), as the pack browser tells official packs by it. */
	public MapTexture access;
	public ToggleState3 state;
	public Category source;
	public byte[] data;
	public long timestamp;

	/** The kind, as the pack browser keys a bundle by its id. */
	public final PackProperty id;
	/** The scope version, as the pack browser pairs it with the id into the bundle's key. */
	public final AlarmKey revision;

	public TrackedObject(PackProperty type, AlarmKey node) {
		this.kind = type;
		this.scope = node;
		this.id = type;
		this.revision = node;
	}

	@Override
	public final boolean equals(Object obj) {
		// Equality uses scope.matches rather than equals, and hashCode uses only the kind.
		return obj instanceof TrackedObject && kind.equals(((TrackedObject) obj).kind) && scope.matches(((TrackedObject) obj).scope);
	}

	@Override
	public final int hashCode() {
		// Hashing the kind alone keeps equal objects hashing alike whatever matches accepts.
		return kind==null ? 0 : kind.hashCode();
	}

	/** The pack's title. */
	@Override
	public final String getTitle() {
		return title;
	}

	/** The kind of the pack. */
	@Override
	public final PackProperty getKind() {
		return kind;
	}

	@Override
	public final DateTime getStart() {
		return position;
	}

	@Override
	public final DateTime getEnd() {
		return destination;
	}

	@Override
	public final long getDuration() {
		return time;
	}

	@Override
	public final ImageResource getState() {
		return owner;
	}

	@Override
	public final DateTime getPosition() {
		return position;
	}

	/** The version (scope), as MapOwner names it; getState is the picture that StateHolder shows. */
	@Override
	public final AlarmKey getVersion() {
		return scope;
	}

	@Override
	public final AlarmKey getScope() {
		return scope;
	}

	@Override
	public final ComparableValueBox id() {
		return new PanelWrapper(kind, scope);
	}

	@Override
	public final PackProperty getType() {
		return kind;
	}

	@Override
	public final DateTime getDestination() {
		return destination;
	}

	@Override
	public final String getCode() {
		return code;
	}

	@Override
	public final String toString() {
		// Localizes the name into the current locale on every call.
		var lang = AppLocale.getCurrent();
		return Localizer.instance.localize(lang, name);
	}

	@Override
	public final long getTimestamp() {
		// Returns the time field, not the timestamp field.
		return time;
	}

	@Override
	public final void attach(PictureProxy state) {
		this.owner = state;
	}

	@Override
	public final String getName() {
		return name;
	}

	static {
		TYPE = new TypedCodec2((byte) 14);
	}

}
