/*
 * Wraps one child content and tracks how long the pointer rests on it, using hoverStartTime with
 * Long.MAX_VALUE as the value for no timing running. onMove starts the clock while a pointer is
 * inside, onMove or update sets pendingHover once more than 500 ms have passed, and onPress sets
 * it at once. While pendingHover is set, moves stop here instead of reaching children, and draw
 * registers this node as its panel's pendingListener. Otherwise events go to activeChild, or to
 * the first content in the child's hitTest chain that accepts them.
 */
package unnamed;

/***
 * Node with a hint text. Holding the pointer on it for more than 500 ms marks it as hovered; when drawn it then hands
 * itself to the enclosing panel.
 */
public final class HoverTextNode extends ContainerWrapper implements Renderable2
{

	public boolean		interactive;

	public CharSequence	text;

	/**
	 * Time the pointer entered, read from ClientSession's clock; Long.MAX_VALUE while no timing is
	 * running.
	 */
	public long			hoverStartTime;

	public int	hoverX, hoverY;

	public boolean			pendingHover;

	public Content	activeChild;

	public boolean		persistent;


	public HoverTextNode( final Content pContent, final CharSequence pText )
	{
		this( GameUtils2.createOverlayRenderer( AppContext.DEFAULT_THEME, AppContext.DEFAULT_THEME ), pContent, pText );
	}


	public HoverTextNode( final OverlayRenderer pRenderer, final Content pContent, final CharSequence pText )
	{
		super( pRenderer );

		hoverStartTime = Long.MAX_VALUE;
		activeChild = null;
		persistent = false;
		interactive = false;

		text = pText;
		if( pContent != null ) {
			setChild( pContent );
		}
	}


	@Override
	public void applyTheme( final ThemeFactory pFactory )
	{
		installRenderer( pFactory, new OverlayRenderer( pFactory ) );
	}


	@Override
	public void draw( final DrawSurface g )
	{
		super.draw( g );

		// A persistent node registers on every draw; a pending hover registers only when the node
		// is not interactive.
		if( persistent || (pendingHover && !interactive) ) {
			final CompositeWidget pane = findPanel();
			if( pane != null ) {
				pane.pendingListener = this;
			}
		}
	}


	@Override
	public void attach( final NestedScreen pBoard )
	{
		super.onAttach( pBoard );
	}


	@Override
	public OverlayRenderer getOwnerAsEq()
	{
		return (OverlayRenderer)super.getOwnerAsEq();
	}


	@Override
	public void onPointerExit()
	{
		pendingHover = false;
		hoverStartTime = Long.MAX_VALUE;
		if( activeChild != null ) {
			activeChild.clearHover();
			activeChild = null;
		}
	}


	@Override
	public Content hitTest( final int pX, final int pY )
	{
		// Returns this node itself, never a child, when the point lies inside the renderer's area.
		return ((OverlayRenderer)super.getOwnerAsEq()).isValidPosition( pX, pY ) ? this : null;
	}


	@Override
	public Box2 getBox()
	{
		return (OverlayRenderer)super.getOwnerAsEq();
	}


	@Override
	public void update( final Canvas pEvent )
	{
		if( !pendingHover && (hoverStartTime != Long.MAX_VALUE) ) {
			// Example: with timing started at 1000, at time 1600 the test 1000 < 1100 holds, so
			// the hover becomes pending and the active child's hover is cleared.
			if( hoverStartTime < (ClientSession.getInstance().getTime() - 500) ) {
				pendingHover = true;
				if( activeChild != null ) {
					activeChild.clearHover();
					activeChild = null;
				}
			}
		}

		super.update( pEvent );
	}


	@Override
	public boolean onPress( final boolean pPressed, final boolean pReleased, final int pX, final int pY,
								final GestureTracker pGestureTracker )
	{
		boolean processed = false;

		if( enabledState != Enabled.DISABLED ) {
			if( ((OverlayRenderer)super.getOwnerAsEq()).isValidPosition( pX, pY ) ) {
				// A press inside makes the hover pending at once and stops the timer, whereas a
				// move has to wait 500 ms.
				pendingHover = true;
				hoverX = pX;
				hoverY = pY;
				hoverStartTime = Long.MAX_VALUE;
			}
			else {
				pendingHover = false;
				hoverStartTime = Long.MAX_VALUE;
			}
		}
		else {
			pendingHover = false;
			hoverStartTime = Long.MAX_VALUE;
		}

		if( activeChild != null ) {
			processed = activeChild.onPress( pPressed, pReleased, pX, pY, pGestureTracker );
			if( !processed ) {
				activeChild = null;
			}
		}
		else {
			// Walks from the direct child through hitTest results; the walk stops when a content
			// accepts, when hitTest returns null, or when it returns the same content.
			for( Content p = child; !processed && (p != null); ) {
				processed = p.onPress( pPressed, pReleased, pX, pY, pGestureTracker );
				if( processed ) {
					activeChild = p;
				}
				else {
					final Content next = p.hitTest( pX, pY );
					p = (next != p) ? next : null;
				}
			}
		}

		if( !processed ) {
			// Falling back to the bounds check means a press inside the node counts as consumed
			// even when no child took it.
			processed = ((OverlayRenderer)super.getOwnerAsEq()).isValidPosition( pX, pY );
		}

		return processed;
	}


	@Override
	public boolean onMove( final int pCount, final boolean pPressed, final float pAmt, final int pX, final int pY,
								final GestureTracker pGestureTracker )
	{
		boolean processed = false;

		if( enabledState != Enabled.DISABLED ) {
			// Timing needs at least one pointer in the gesture tracker; leaving the area or having
			// no pointer resets both the flag and the clock.
			if( ((OverlayRenderer)super.getOwnerAsEq()).isValidPosition( pX, pY ) && (pGestureTracker.pointerCount >= 1) ) {
				hoverX = pX;
				hoverY = pY;
				if( hoverStartTime == Long.MAX_VALUE ) {
					hoverStartTime = ClientSession.getInstance().getTime();
				}
				if( !pendingHover && (hoverStartTime < (ClientSession.getInstance().getTime() - 500)) ) {
					pendingHover = true;
				}
			}
			else {
				pendingHover = false;
				hoverStartTime = Long.MAX_VALUE;
			}
		}
		else {
			pendingHover = false;
			hoverStartTime = Long.MAX_VALUE;
		}

		processed = pendingHover;

		if( activeChild != null ) {
			// A pending hover takes the move away from the active child and clears that child's
			// hover.
			if( processed ) {
				activeChild.clearHover();
				activeChild = null;
			}
			else {
				processed = activeChild.onMove( pCount, pPressed, pAmt, pX, pY, pGestureTracker );
				if( !processed ) {
					activeChild = null;
				}
			}
		}
		else {
			if( !processed ) {
				for( Content p = child; !processed && (p != null); ) {
					processed = p.onMove( pCount, pPressed, pAmt, pX, pY, pGestureTracker );
					if( processed ) {
						activeChild = p;
					}
					else {
						final Content next = p.hitTest( pX, pY );
						p = (next != p) ? next : null;
					}
				}
			}
		}

		if( !processed ) {
			processed = ((OverlayRenderer)super.getOwnerAsEq()).isValidPosition( pX, pY );
		}

		return processed;
	}


	@Override
	public CharSequence getText()
	{
		return text;
	}


	/** The window this node is shown in, which shows the node's hint; null while it is in none. */
	public final CompositeWidget findPanel()
	{
		return getWindowInsets();
	}
}
