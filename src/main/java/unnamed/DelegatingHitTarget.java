/*
 * Screen that forwards pointer input to another component, in one of two modes fixed by the
 * constructor: mode 0 wraps a BaseScreen and hit-tests through it, mode 1 wraps a SceneView and
 * hit-tests its stage. Each pointer event is shifted into the delegate's coordinates, the content
 * under it is found, and the event goes to that content in the content's own coordinates.
 * cachedTarget remembers the last content hit, so its hover can be cleared when the pointer
 * reaches other content or nothing, or when the screen is shown.
 */
package unnamed;

public final class DelegatingHitTarget extends BaseScreen
{

	public final byte		mode;

	public final Component2	delegate;

	/**
	 * Last content an event was forwarded to; null when there is none.
	 */
	public Content			cachedTarget;


	public DelegatingHitTarget( final SceneView pParent )
	{
		super( new DataHandler( AppContext.DEFAULT_THEME ) );
		mode = 1;
		delegate = pParent;
	}


	public DelegatingHitTarget( final BaseScreen pParent )
	{
		super( new StyledTextRenderer( AppContext.DEFAULT_THEME ) );
		mode = 0;
		delegate = pParent;
		pParent.getRootNode();
	}


	@Override
	public StyledTextRenderer getRootNode()
	{
		switch( mode ) {
			case 0: {
				return super.getRootNode();
			}
			default: {
				// The mode 1 constructor hands a DataHandler to the superclass, and this cast
				// relies on getRootNode returning that node.
				return (DataHandler)super.getRootNode();
			}
		}
	}


	@Override
	public SettingsListener getOwnerAsEq()
	{
		switch( mode ) {
			case 0: {
				return super.getRootNode();
			}
			default: {
				return (DataHandler)super.getRootNode();
			}
		}
	}


	@Override
	public ScreenContext getScreenContext()
	{
		switch( mode ) {
			case 0: {
				return super.getRootNode();
			}
			default: {
				return (DataHandler)super.getRootNode();
			}
		}
	}


	@Override
	public void markClean()
	{
		switch( mode ) {
			case 0: {
				super.markClean();
				return;
			}
			default: {
				final SceneView gb = (SceneView)delegate;
				super.markClean();
				MenuItemButton cb;
				// Every stage child is cast to MenuItemButton, so a child of any other type throws
				// ClassCastException; each button is put back in the NORM state.
				for( int f = 0; f < gb.stage.getChildCount(); f++ ) {
					cb = (MenuItemButton)gb.stage.getChild( f );
					cb.state = MenuButtonState.NORM;
				}
				return;
			}
		}
	}


	/** The menu this screen shows from now on (a menu bar's item opens its menu here), as setMenu. */
	public final void showMenu( final MenuModel menu )
	{
		setMenu( menu );
	}


	/** The submenu screen that an item of this menu opened is closed, as an item does before it opens another. */
	public final void clearMenus()
	{
		if( popup != null ) {
			popup.dismiss();
		}
	}


	/***
	 * Runs the base class's onDetach, bypassing the delegation done in onDetach().
	 */
	public void layoutChildren()
	{
		// In mode 0 onDetach forwards to the delegate, so this method is the way to run the base
		// detach logic on this screen itself.
		super.onDetach();
	}


	/***
	 * Forwards the event to the delegate's content under the pointer.
	 */
	@Override
	public boolean handleScroll( final int pCount, final boolean pPressed, final float pAmt, final int pX, final int pY,
									final GestureTracker pGestureTracker )
	{
		switch( mode ) {
			case 0: {
				final BaseScreen cb = (BaseScreen)delegate;
				// Example: pX 120 with the pane's origin at 20 gives x 100; a target whose left
				// edge is at 90 then receives x 10.
				final int x = pX - cb.scrollPane.toAbsoluteX( 0, 0 );
				final int y = pY - cb.scrollPane.toAbsoluteY( 0, 0 );
				final Content target = cb.hitTest( x, y );
				final Content cachedTarget = this.cachedTarget;
				// The old target loses its hover only when the hit changes; hitting the same
				// content again keeps it.
				if( target != cachedTarget ) {
					if( cachedTarget != null ) {
						cachedTarget.clearHover();
						this.cachedTarget = null;
					}
				}
				// When nothing is hit the event is not consumed and cachedTarget stays null.
				if( target != null ) {
					this.cachedTarget = target;
					return target.onMove( pCount, pPressed, pAmt, x - target.getLeft(), y - target.getTop(), pGestureTracker );
				}
				return false;
			}
			default: {
				final SceneView gb = (SceneView)delegate;
				// Mode 1 measures from the SceneView's own origin rather than from a scroll pane.
				final int x = pX - gb.toAbsoluteX( 0, 0 );
				final int y = pY - gb.toAbsoluteY( 0, 0 );
				final Content target = gb.stage.hitTest( x, y );
				final Content cachedTarget = this.cachedTarget;
				if( target != cachedTarget ) {
					if( cachedTarget != null ) {
						cachedTarget.clearHover();
						this.cachedTarget = null;
					}
				}
				if( target != null ) {
					this.cachedTarget = target;
					return target.onMove( pCount, pPressed, pAmt, x - target.getLeft(), y - target.getTop(), pGestureTracker );
				}
				return false;
			}
		}
	}


	/***
	 * Forwards the event to the delegate's content under the pointer.
	 */
	@Override
	public boolean handlePointer( final boolean pPressed, final boolean pReleased, final int pX, final int pY,
									final GestureTracker pGestureTracker )
	{
		switch( mode ) {
			case 0: {
				final BaseScreen cb = (BaseScreen)delegate;
				final int x = pX - cb.scrollPane.toAbsoluteX( 0, 0 );
				final int y = pY - cb.scrollPane.toAbsoluteY( 0, 0 );
				final Content target = cb.hitTest( x, y );
				final Content cachedTarget = this.cachedTarget;
				if( target != cachedTarget ) {
					if( cachedTarget != null ) {
						cachedTarget.clearHover();
						this.cachedTarget = null;
					}
				}
				if( target != null ) {
					this.cachedTarget = target;
					return target.onPress( pPressed, pReleased, x - target.getLeft(), y - target.getTop(), pGestureTracker );
				}
				return false;
			}
			default: {
				final SceneView gb = (SceneView)delegate;
				final int x = pX - gb.toAbsoluteX( 0, 0 );
				final int y = pY - gb.toAbsoluteY( 0, 0 );
				final Content target = gb.stage.hitTest( x, y );
				final Content cachedTarget = this.cachedTarget;
				if( target != cachedTarget ) {
					if( cachedTarget != null ) {
						cachedTarget.clearHover();
						this.cachedTarget = null;
					}
				}
				if( target != null ) {
					this.cachedTarget = target;
					return target.onPress( pPressed, pReleased, x - target.getLeft(), y - target.getTop(), pGestureTracker );
				}
				return false;
			}
		}
	}


	@Override
	public void onDetach()
	{
		switch( mode ) {
			case 0: {
				((BaseScreen)delegate).onDetach();
				return;
			}
			default: {
				super.onDetach();
				return;
			}
		}
	}


	@Override
	public void onShow()
	{
		switch( mode ) {
			case 0: {
				// Showing the screen drops any remaining hover, so no content stays highlighted
				// from before.
				if( cachedTarget != null ) {
					cachedTarget.clearHover();
					cachedTarget = null;
				}
				return;
			}
			default: {
				if( cachedTarget != null ) {
					cachedTarget.clearHover();
					cachedTarget = null;
				}
				return;
			}
		}
	}

}
