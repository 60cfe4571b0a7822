/*
 * Keeps a select box's selection in step with the editor document, mirroring a different document
 * value for each kind. onInput reads the value and calls setSelectedIndex only when the selection
 * differs, and uses -1 when the value is absent. Kind 0 mirrors the movie's repeat count, kind 1
 * the image transform, and kind 2 the work kind. Any other kind mirrors the zoom level's position
 * in the zoom steps.
 */
package unnamed;

import java.util.Arrays;

public final class SelectionSyncer extends SelectBox
{
	public final byte kind;
	public final RhythmEditorPanel owner;
	
	public SelectionSyncer(
		final RhythmEditorPanel owner2
		,final ListModel widget,
		final byte kind2
	)
	{
		// This constructor, which takes no column count, uses 11.
		super(widget, 11);
		this.kind = kind2;
		this.owner = owner2;
	}
	
	@Override
	public final void onInput(Canvas fj)
	{
		final byte kind = this.kind;
		final RhythmEditorPanel owner = this.owner;
		switch(kind) {
		case 0: {
			MovieFrame c = owner.model.getDocument().movieSource; 
			// With no movie the selection is cleared. Otherwise the depth is clamped first: with 5
			// items, a repeat count of 7 becomes 4, while MAX_VALUE is kept.
			if(c != null)
			{
				// Clamp the depth to the available items
				if(c.repeatCount < 1)
					{ c.setDepth(1); }
				else if((c.repeatCount > (this.getItemCount() - 1)) && (c.repeatCount != Integer.MAX_VALUE))
					{ c.setDepth(this.getItemCount() - 1); }
				
				// Item i stands for repeat count i + 1, and the last item for Integer.MAX_VALUE.
				// With 5 items, index 2 means 3 and index 4 means unbounded.
				int selected = (this.selectedIndex < (this.getItemCount() - 1)) ? (this.selectedIndex + 1) : Integer.MAX_VALUE ;
				
				if(selected != c.repeatCount)
				{
					// The mapping back sends MAX_VALUE to the last item and any other count n to
					// index n - 1.
					if(c.repeatCount == Integer.MAX_VALUE)
					{
						this.setSelectedIndex(this.getItemCount() - 1);
					}
					else
					{
						this.setSelectedIndex(c.repeatCount - 1);
					}
				}
			}
			else
			{
				this.setSelectedIndex(-1);
			}
			return;
		}
		case 1: {
				final FilterMode str = owner.model.getDocument().imageTransform;
				if(str == null)
				{
					this.setSelectedIndex(-1);
				}
				else
				{
					if(str.ordinal() != this.selectedIndex)
						{ this.setSelectedIndex(str.ordinal()); }
				}
				
				return;
			}
		case 2: {
				{
					final WorkStatus a = owner.model.getDocument().kind;
					if(a == null)
					{
						this.setSelectedIndex(-1);
					}
					else
					{
						if(a.ordinal() != this.selectedIndex)
							{ this.setSelectedIndex(a.ordinal()); }
					}
				}
				return;
			}
		default: { MovieFrame c = owner.model.getDocument().movieSource;
			
			if(c == null)
			{
				this.setSelectedIndex(-1);
			}
			else
			{ int b = c.metadata.zoom;
				// binarySearch needs ZOOM_STEPS sorted in ascending order; a zoom that is not
				// listed gives a negative index.
				this.setSelectedIndex(Arrays.binarySearch(LayerManager.ZOOM_STEPS, b));
			}
			return;
		}}
	}

	public SelectionSyncer(
		final RhythmEditorPanel owner2,
		final ListModel widget,
		final int columns,
		final byte kind2
	)
	{
		super(widget, columns);
		this.kind = kind2;
		this.owner = owner2;
	}
}
