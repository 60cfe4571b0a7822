/*
 * Keeps groups of items, each tagged with a FilterKind, and merges new items into them. mergeGroup
 * picks the first group of the same kind that already holds any of the new items, or creates an
 * empty one. It inserts all new items there and then folds every other same-kind group that shares
 * a new item into it. Groups of other kinds are never touched. The remaining fields are only
 * declared here.
 */
package unnamed;

public final class GroupMerger
{
    public final void mergeGroup( FilterKind kind2, GrowableList newItems )
    {
        int listIdx;
        int itemIdx;
        SortedItemList target = null;
        // The search stops at the first same-kind group that holds any new item, in list order.
        for( listIdx = 0; listIdx < this.groups.size; ++listIdx )
        {
            final SortedItemList candidate = (SortedItemList) this.groups.get( listIdx );
            if( candidate.kind != kind2 ) continue;

            for( itemIdx = 0; itemIdx < newItems.pending.size; ++itemIdx )
            {
                final MapTexture item = (MapTexture) newItems.pending.get( itemIdx );
                if( candidate.items.lookup.contains( item ) )
                {
                    target = candidate;
                    break;
                }
            }

            if( target != null ) break;
        }

        if( target == null )
        {
            target = new SortedItemList();
            // A new group starts with cachedMax -1, the given kind and room for 8 items, and is
            // appended to the group list.
            target.cachedMax = -1;
            target.kind = kind2;
            target.items = new GrowableList(8);
            this.groups.add( target );
        }

        // Items already in the target are inserted again; what insert does with duplicates is up
        // to SortedItemList.
        for( itemIdx = 0; itemIdx < newItems.pending.size; ++itemIdx ) target.insert( (MapTexture)newItems.pending.get( itemIdx ) );

        // Merge every other group of the same kind that shares one of the new items.
        boolean foundOverlap = true;
        // Each pass merges at most one group, then scans again from the end, until a full pass
        // finds no overlap. Example: with same-kind groups A{1,2}, B{3} and C{4} and new items
        // {2,3}, A becomes the target and gets {1,2,3}. Pass one merges B, and pass two finds
        // nothing.
        while( foundOverlap )
        {
            foundOverlap = false;
            loop_check_overlaps:
            for( listIdx = this.groups.size - 1; listIdx >= 0; --listIdx )
            {
                final SortedItemList candidate = (SortedItemList) this.groups.get( listIdx );
                if( target == candidate ) continue;
                if( candidate.kind != kind2 ) continue;

                // Overlap is tested only against the new items, not against items that earlier
                // merges brought into the target.
                foundOverlap = false;
                loop_check_hit:
                for( itemIdx = 0; itemIdx < newItems.pending.size; ++itemIdx )
                {
                    final MapTexture item = (MapTexture) newItems.pending.get( itemIdx );
                    if( !candidate.items.lookup.contains( item ) ) continue;
                    foundOverlap = true;
                    break loop_check_hit;
                }

                if( foundOverlap )
                {
                    for( itemIdx = 0; itemIdx < candidate.size(); ++itemIdx )
                        target.insert( candidate.getItem( itemIdx ) );

                    // The group is removed after its items are copied. Breaking out right away
                    // avoids using indices that the removal has shifted.
                    this.groups.remove( candidate );
                    break loop_check_overlaps;
                }
            }
        }
    }

    public GroupMerger()
    {
    }
    
    public KeyedSortedCollection users;
    public GrowableList queue;
    public KeyedSortedCollection relations;
    public KeyedSortedCollection nodes;
    public KeyedSortedCollection sides;
    public ObjectArrayList groups;
    public ObjectList pending;
    /** The users that the analysis table (PurchaseContext) shows with a C or Y cell, by user. */
    public KeyedSortedCollection marked;
    /** The users that the analysis table (PurchaseContext) shows with a $ cell, by user. */
    public KeyedSortedCollection sponsors;
}
