package unnamed;

public final class SessionFactory5 extends ByteCodedType {
	@Override
	public final DelegatingWrapper createSession(IconLinkResolver context) { return new SessionImpl(context, null); }
	
	public SessionFactory5(byte precision) {
		super(precision);
	}
};
