package unnamed;

/** A page shown inside a scene view: it starts when it comes into view and stops when it leaves. */
public interface Lifecycle {
	void onStart();

	void onStop();
}
