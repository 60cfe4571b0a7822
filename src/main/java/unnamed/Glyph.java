/*
 * Sparse table of byte values keyed by char, kept as up to 129 lazily allocated rows of 512 slots.
 * Position and flag fields are stored alongside the table, and get makes a copy of the whole
 * glyph.
 */
package unnamed;

public final class Glyph implements ValueCopyable {
   public Glyph() {
   }
   public byte[][] rows;
   public short endX;
   public byte flagW;
   public byte flagX;
   public short extra;
   public short startX;
   public short startY;
   public short endY;
   @Override
   public final Glyph get() {
      Glyph copy = new Glyph();
      copy.startX = this.startX;
      copy.startY = this.startY;
      copy.endX = this.endX;
      copy.endY = this.endY;
      copy.flagW = this.flagW;
      copy.flagX = this.flagX;
      copy.extra = this.extra;
      // The copy shares the rows array. Once rows exist, setValue on either glyph is seen by both.
      copy.rows = this.rows;
      return copy;
   }
   public final Glyph copy() {
      return get();
   }
   public final int getValue(char key) {
      if(this.rows != null) {
         // The high bits of the key pick the row and the low 9 bits pick the slot. For example,
         // key 1000 reads row 1, slot 488.
         byte[] row = this.rows[key >>> 9];
         if(row != null) {
            return row[key & 511];
         }
      }

      // A missing table or a missing row reads as 0.
      return 0;
   }
   public final void setValue(int key, int value) {
      byte[][] rows = this.rows;
      if(rows == null) {
         // 129 rows of 512 slots cover keys 0 to 66047, which includes every char value.
         rows = new byte[129][];
         this.rows = rows;
      }

      int rowIndex = key >>> 9;
      byte[] row = rows[rowIndex];
      if(row == null) {
         row = new byte[512];
         rows[rowIndex] = row;
      }

      // The value is cut to a byte, and getValue returns it sign-extended, so storing 200 reads
      // back as -56.
      row[key & 511] = (byte)value;
   }
}
