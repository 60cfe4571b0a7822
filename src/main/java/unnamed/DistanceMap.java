package unnamed;

import java.util.Arrays;

// Breadth-first distances from a source cell to every other cell of the graph.
public final class DistanceMap
{
	public short[] distance;
	public GdxUtils graph;
	public RingBuffer queue;
	public boolean[] visited;
	// one node per cell index.
	public SlotNode[] nodes;
	public Province source;
	public int size;
	public PatternList bucket;
	public CashLedger result;
	public boolean[] reachable;

	// returns the distance from the source to q.
	// if q is not reachable, Integer.MAX_VALUE is returned.
	public final int getDistance(Province q)
	{
		// A value of -1 marks an unreached cell, which maps to Integer.MAX_VALUE.
		int e = distance[graph.resolve(q)];
		return ((e < 0) ? Integer.MAX_VALUE : e);
	}

	/**
	 * Arrays are reallocated only when the cell count changes; otherwise the old nodes and buffers
	 * are kept.
	 */
	public final void init(GdxUtils g, int nCells)
	{
		this.graph = g;
		if (nCells != (this.size))
		{
			this.size = nCells;
			bucket = new PatternList(nCells, (byte) 0);
			// The source is cleared so the next computeDistances call always recomputes.
			source = null;
			this.nodes = new SlotNode[nCells];
			for (int j = 0; j < nCells; j++)
			{
				nodes[j] = new SlotNode(j);
			}
			CashLedger ledger = new CashLedger((byte) 4, false);
			ledger.data = new SlotNode(0);
			result = ledger;
			this.visited = new boolean[nCells];
			this.reachable = new boolean[nCells];
			distance = null;
		}
	}

	// computes distance for every cell reachable from singleSource using breadth first search
	public final void computeDistances(Province singleSource)
	{
		// Repeating the same source skips the search, so the graph must not change between calls.
		if (singleSource.equals(source)) return;
		source = singleSource;
		if (distance == null)
		{
			distance = new short[size];
			// Distances are stored as shorts, so a path longer than 32767 steps would overflow.
			Arrays.fill(distance, (short) -1);
			queue = new RingBuffer(size, (byte) 0);
		}
		else
		{
			Arrays.fill(distance, (short) -1);
			queue.clear();
		}
		Arrays.fill(visited, false);
		GdxUtils g = graph;
		int singleSourcePos = g.resolve(singleSource);
		short moves = g.getSettings().regions.get(singleSourcePos).cost;
		SlotNode q = nodes[graph.resolve(singleSource)];
		q.depth = 0;
		queue.pushObject(q);
		while (queue.count > 0)
		{
			q = (SlotNode) (queue.getObject(0));
			queue.removeFirst();
			// visited marks a node when it is queued, so each node is queued once, at its lowest
			// depth.
			if ((distance[q.key]) == -1)
			{
				distance[q.key] = (short) (q.depth);
				int count = g.getSettings().regions.get(q.key).getNeighborCount();
				for (int j = 0; j < count; j++)
				{
					int pos = g.resolve(g.getSettings().regions.get(q.key).getNeighbor(j));
					if ((distance[pos]) == -1 && !visited[pos])
					{
						SlotNode node = nodes[pos];
						visited[pos] = true;
						node.depth = q.depth + 1;
						queue.pushObject(node);
					}
				}
			}
		}
	}
}
