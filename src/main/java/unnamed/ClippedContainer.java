/*
 * Shows one child view inside a viewport held as this view's content, and can clip the child to
 * the area left after four insets. Hit tests, drawing and the clip all use the same insets: left
 * is getIndex, right is getCapacity, top is getSize and bottom is getOffset. Minimum size, index
 * lookups and point checks are passed straight to the viewport. When the child's layout changes,
 * the view is only marked dirty. The next handleEvent then applies the current size again.
 * updateClipping sets needsClip, which drawChildren reads, so it has to run before drawing for the
 * clip to match the current geometry.
 */
package unnamed;

public abstract class ClippedContainer extends BaseContainerView
{
    public boolean needsClip = false;
    /**
     * Starts true, so the first handled event applies the size once even if no child layout change
     * was reported.
     */
    public boolean dirty = true;
    
    public ClippedContainer( SelectionState2 content )
    {
        super( content );
        // Clipping is on by default; drawChildren still clips only when needsClip is also set.
        this.clipEnabled = true;
        this.interactive = true;
    }

    @Override
    public void handleEvent( Canvas event )
    {
        super.handleEvent( event );

        // This runs after the superclass has handled the event, so layout changes reported during
        // that event are applied in the same call.
        if( this.dirty )
        {
            this.setSize( this.width, this.height );
            this.dirty = false;
        }
    }
    
    @Override
    public Content findChildAt( int px, int py )
    {
        // Points outside the viewport get null, so a caller can go on to test other views.
        if( !this.containsPoint( px, py ) ) return null;

        final Content result = super.findChildAt( px, py );

        // The child's hit counts only inside the inset area, with both ends included. Example:
        // width 100, getIndex 5 and getCapacity 10 accept px from 5 to 90. An axis whose clips
        // method returns false is not limited.
        if( result != null
        &&  ( !this.clipsHorizontally() || px >= this.getViewport().getIndex() && px <= this.width - this.getViewport().getCapacity() )
        &&  ( !this.clipsVertically()  || py >= this.getViewport().getSize()  && py <= this.height - this.getViewport().getOffset()  )  ) return result;

        // Points inside the viewport with no child hit, or in an inset margin, resolve to this
        // container.
        return this;
    }

    @Override
    public void setVisibleFlag( boolean flag )
    {
        super.setVisibleFlag( flag );
        // Hiding the view resets the viewport; showing it leaves the viewport as it is.
        if( !flag ) this.getViewport().reset();
    }
    
    @Override
    public int indexOf( int pos )
    {
        return this.getViewport().indexOf( pos );
    }
    
    @Override
    public int getMinWidth()
    {
        return this.getViewport().getWidth();
    }

    @Override
    public int sizeOf( int pos )
    {
        return this.getViewport().sizeOf( pos );
    }

    @Override
    public int getMinHeight()
    {
        return this.getViewport().getHeight();
    }
    
    @Override
    public void drawChildren( Canvas g )
    {
        this.getViewport().drawChildren( g );

        // The push here and the pop below test the same two flags, so they stay paired. Both flags
        // must not change while the child is drawn.
        if( this.clipEnabled && this.needsClip )
        {
            // The clip spans from the left inset to the width minus the right inset, and from the
            // top inset to the height minus the bottom inset.
            g.pushClip( this.getViewport().getIndex(), this.width - this.getViewport().getCapacity(),
                        this.getViewport().getSize(), this.height - this.getViewport().getOffset() );
        }

        final Element2 child = this.getChildView();
        if( child != null && child.isShown() )
        {
            // The child is drawn in its own coordinates, offset by its position, and the translate
            // is undone right away.
            g.pushTranslate( child.getX(), child.getY() );
            child.drawChildren( g );
            g.popTranslate();
        }

        if( this.clipEnabled && this.needsClip ) g.popClip();
    }
    
    @Override
    public final Element2 getChildView()
    {
        return child;
    }
    
    public boolean containsPoint( int px, int py )
    {
        return this.getViewport().containsPoint( px, py );
    }

    @Override
    public final void onChildLayoutChanged( Element2 element )
    {
        // Only marks the view; the size is applied again on the next handleEvent.
        this.dirty = true;
    }

    public boolean clipsHorizontally()
    {
        return true;
    }

    public boolean clipsVertically()
    {
        return true;
    }

    public SelectionState2 getViewport()
    {
        // The content passed to the constructor must be a SelectionState2, or this cast throws.
        return (SelectionState2)this.content;
    }

    public abstract void applyScale( double factor, int sign , int index );

    public final void updateClipping()
    {
        // With no owner, needsClip keeps its previous value.
        final CompositeWidget container = this.getOwnerAsEq();
        final int width     = this.width;
        final int height    = this.height;

        if (container != null)
        {
            // Check if clipping is needed.
            if( this.computeScreenX( 0, 0 ) == 0 && this.computeScreenY( 0, 0 ) == 0
            &&  this.getViewport().getIndex() == 0 && this.getViewport().getCapacity() == 0
            &&  this.getViewport().getSize()  == 0 && this.getViewport().getOffset()   == 0
            &&  container.width == width && container.height == height )
            {
                // No clip is needed when the view sits at screen origin, has all four insets at
                // zero and matches its owner's size exactly.
                this.needsClip = false;
            }
            else if( this.child != null && ( this.child.getMeasuredWidth() > width || this.child.getMeasuredHeight() > height ) )
            {
                // Otherwise the view clips only when the child's measured size is larger than this
                // view's size on either axis.
                this.needsClip = true;
            }
            else
            {
                this.needsClip = false;
            }
        }
    }

    public final boolean interactive;
    public boolean clipEnabled;

}
