package unnamed;

// Screen base class: creates a CrossfadeContainer with a slide transition and a content view.
// onInit and createView are extension hooks for derived screens.
public abstract class BaseScreen2 extends CoinsScreenBase {

	/** What the screen works on, and the byte it was made with, for screens made from a context. */
	public Object context;
	public byte kind;

	public BaseScreen2() {
		super(null, (byte) 0);
	}

	public BaseScreen2(Object context, byte kind) {
		super(context, kind);
		this.context = context;
		this.kind = kind;
	}

	public StatePlay game;

	// Container that shows the view
	public CrossfadeContainer controller;

	// Content view created by createView
	public Content view;

	public void onUpdate() {
		controller.resetToBase();
	}

	// Sets the direction of the container's slide transition
	public final void setDirection(CompassDirection degrees) {
		// hideTiming must hold a SlideTransition, which is true for containers built by init.
		SlideTransition transition = (SlideTransition) controller.hideTiming;
		transition.direction = (short) degrees.degrees;
	}

	// Called by init after the view has been created
	public void onInit() {}

	// Shows the view in the container
	public final void refresh() {
		controller.showChild(view);
	}

	public Model2 getSession() {
		return (ViewHost) game.game;
	}

	// Factory method for the content view; called during init
	public abstract Content createView();

	// Creates the container with a slide transition, stores game and container,
	// creates the view and then calls onInit
	public final CrossfadeContainer init(StatePlay game, CompassDirection timing) {
		Easing loading = StatePlay.POPPER_LIMIT;
		TaggedValueCodec3 options = SlideTransition.DEFAULT_OPTIONS;
		// The slide lasts 500 ms and starts from the direction's degrees.
		SlideTransition transition = SlideTransition.create(500L, loading, timing.degrees);
		CrossfadeContainer controller = new CrossfadeContainer(transition);

		this.game = game;
		this.controller = controller;

		// createView runs after game and controller are set, so it and onInit may use both.
		this.view = createView();
		onInit();

		return controller;
	}
}
