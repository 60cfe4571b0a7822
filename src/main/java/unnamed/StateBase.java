package unnamed;

/**
 * Base for screen states; subclasses get their widget tree from buildUi and their show, hide,
 * pause and resume hooks are overridden as needed.
 */
public abstract class StateBase
{
	/**
	 * Set only under fadeLock by create. No code in this class ever clears it, so one fade at a
	 * time relies on whoever ends the fade resetting it.
	 */
	public static boolean fadeInProgress;
	/**
	 * Guards fadeInProgress so the check and the set in create happen as one step across threads.
	 */
	public static final Object fadeLock;

	public NavigationController owner;

	public DisposableResource context;

	/**
	 * The names this state accepts when it is the panel attached to the chat screen
	 * (PlayerSetupScreen.matches asks it); a set, as ObjectHashSet.accepts is. Empty until a
	 * state adds a name, so an attached state accepts none, as no panel does.
	 */
	public final ObjectHashSet view = new ObjectHashSet(16);

	/**
	 * Installed as the crossfade's callback when onEnter starts a fade, and run
	 * directly when no fade is run.
	 */
	public final TaggedCallback4 transition = new TaggedCallback4(this, (byte) 26);

	public Element2 context$rootWidget = null;

	static
	{
		fadeLock = new Object();
	}

	public StateBase (final DisposableResource context)
	{
		this.context = context;
	}

	/**
	 * Builds the full widget tree for this state and returns the root; onEnter shows it.
	 */
	public abstract Element2 buildUi ();

	/**
	 * Builds the UI, then either starts a crossfade into it or deactivates the transition at once
	 * when nothing is on screen to fade from.
	 */
	public final void onEnter ()
	{
		UiFactory.logNotice("Creating ... " + this);

		// Stored before any fade starts, so the transition callback can reach the new root.
		this.context$rootWidget = this.buildUi();

		if (UiFactory.app.crossfade.getTopChild() != null)
		{
			boolean premature;
			// This is a test-and-set: only the first caller, while no fade is running, claims the
			// fade. Later callers take the premature branch.
			synchronized (StateBase.fadeLock)
			{
				premature = StateBase.fadeInProgress;
				if (!premature)
				{
					StateBase.fadeInProgress = true;
					premature = false;
				}
				else
				{
					premature = true;
				}
			}
			if (premature)
			{
				// This should really never happen.
				UiFactory.logSevereWithCause("Fading next state too quickly (bug?).",
				        new RatingException("Premature fade.", null));
				// The callback is cleared before the top child is removed, so removing the child
				// cannot fire this state's transition.
				final CrossfadeContainer crossfade = UiFactory.app.crossfade;
				crossfade.callback = null;
				crossfade.setContent(null);
				// Stack surgery runs only while the layout loop is running. Otherwise the work is
				// queued as a task and done later.
				if (AppUtils.isRunning())
				{
					final NavigationController stateManager = this.owner;
					ObjectList<StateBase> screenStack;
					// Drops entries from the front of the stack until fewer than two remain. For
					// example, a stack of four loses its first three.
					while (true)
					{
						screenStack = stateManager.screenStack;
						if (screenStack.size < 2)
						{
							break;
						}
						final StateBase stateBase = (StateBase) screenStack.removeAt(0);
						// onHide is called only when the manager's state is nonzero. Otherwise the
						// removed states are dropped without the hook.
						if (stateManager.state != 0)
						{
							stateBase.onHide();
						}
					}
				}
				else
				{
					AppUtils.submitTask(new DispatchTask(this, (byte) 14));
				}
				// Deactivated in both sub-branches, because the premature path never starts the
				// fade that would normally drive the transition.
				this.transition.onToggle(false);
			}
			else
			{
				final CrossfadeContainer crossfade = UiFactory.app.crossfade;
				crossfade.callback = this.transition;
				crossfade.resetToBase();
			}
		}
		else
		{
			// Nothing is showing, so there is nothing to fade from and the transition ends
			// immediately.
			this.transition.onToggle(false);
		}
		UiFactory.logNotice("Created/INIT " + this);
	}

	public void onHide ()
	{
	}

	/**
	 * Runs the push directly only while the layout loop is running. Otherwise it is queued, so the
	 * state manager is changed only from there.
	 */
	public final void pushState (final StateBase stateBase)
	{
		if (AppUtils.isRunning())
		{
			this.owner.pushScreen(stateBase);
			return;
		}
		AppUtils.submitTask(new PendingAction((byte) 19, this, stateBase, false));
	}

	/**
	 * Called with the state to go to next, such as the load state of a game that a menu or screen
	 * starts, or the state that a load produced; it replaces this one like pushState.
	 */
	public final void onAction (final StateBase next)
	{
		this.pushState(next);
	}

	/** The same as onAction. */
	public final void dispatch (final StateBase next)
	{
		this.pushState(next);
	}

	/** The same as onAction; a load state is told so when its load produced the next state. */
	public final void notifyAction (final StateBase next)
	{
		this.pushState(next);
	}

	/** Shows the given state in place of this one, the same as pushState. */
	public final void show (final StateBase stateBase)
	{
		this.pushState(stateBase);
	}

	public void onShow ()
	{
	}

	/** Called each frame on the state on top of the stack. */
	public void onUpdate ()
	{
	}

	public void onPause ()
	{
	}

	public void onResume ()
	{
	}
}
