package unnamed;

public final class Norm {
	public byte bits;
	public static final TypedCodec2 FACTORY = new TypedCodec2((byte) 25);
	public static final TypedCodec2 CODEC = FACTORY;

	public static final Norm READ_WRITE;
	public static final Norm READ_WRITE_EXECUTE;
	public static final Norm DEFAULT;

	/**
	 * Each permission sets the bit at its ordinal; a null array gives no bits.
	 */
	public static Norm of(AccessPermission... perms) {
		Norm p = new Norm();
		p.bits = 0;
		if (perms != null) {
			for (int i = 0; i < perms.length; ++i) {
				AccessPermission perm = perms[i];
				p.bits |= 1 << perm.ordinal();
			}
		}
		return p;
	}

	public boolean canExecute() {
		// Bit 4 is the third ordinal, as set by AP_X in READ_WRITE_EXECUTE.
		return (this.bits & 4) != 0;
	}

	/** Whether the read permission (AP_R) is set, as the map view asks before showing a route. */
	public boolean hasAccess() {
		return (this.bits & (1 << AccessPermission.AP_R.ordinal())) != 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) return false;

		if (obj instanceof Norm) {
			Norm other = (Norm) obj;
			if (this.bits == other.bits) return true;
		}

		return false;
	}

	@Override
	public int hashCode() {
		return this.bits;
	}

	static {
		// Both results are discarded; only the assigned constants are kept.
		Norm.of((AccessPermission[]) null);
		Norm.of(AccessPermission.AP_R);
		READ_WRITE = Norm.of(AccessPermission.AP_R, AccessPermission.AP_W);
		READ_WRITE_EXECUTE = Norm.of(AccessPermission.AP_R, AccessPermission.AP_W, AccessPermission.AP_X);
		DEFAULT = READ_WRITE_EXECUTE;
	}

	/**
	 * The permissions a norm key starts from (read, write and execute), which NormKey requires on
	 * load. Declared after the static block, so it takes DEFAULT once that is set.
	 */
	public static final Norm permissions = DEFAULT;
}
