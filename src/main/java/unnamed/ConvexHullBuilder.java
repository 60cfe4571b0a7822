package unnamed;

/**
 * Working state of the ear-clipping triangulation in PathShape: the polygon's points, the indices
 * of the points still left, the class of each of those corners and the triangle points found so
 * far.
 */
public final class ConvexHullBuilder {
   public IntList indices;
   public int vertexCount;
   /** Per remaining corner: -1 concave, 0 on a line, 1 convex. */
   public IntList vertexTypes;
   public ObjectList triangles;
   public ObjectList vertices;

   /**
    * The sign of the area spanned by the three points: 1, 0 or -1 as the turn from a over b to c
    * goes one way, is straight, or goes the other way.
    */
   public static int orientation(Point a, Point b, Point c) {
      float area = a.positionX * (c.positionY - b.positionY)
            + b.positionX * (a.positionY - c.positionY)
            + c.positionX * (b.positionY - a.positionY);
      return area > 0.0F ? 1 : (area < 0.0F ? -1 : 0);
   }

   /** Classifies the remaining corner at the given position by its neighbours. */
   public final int classifyVertex(int index) {
      int count = this.vertexCount;
      Point previous = (Point) this.vertices.get(this.indices.get(index == 0 ? count - 1 : index - 1));
      Point current = (Point) this.vertices.get(this.indices.get(index));
      Point next = (Point) this.vertices.get(this.indices.get((index + 1) % count));
      return orientation(previous, current, next);
   }
}
