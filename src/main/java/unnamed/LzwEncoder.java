/*
 * Packs variable-width LZW codes into bytes, low bits first, and writes them as length-prefixed
 * blocks of at most 254 bytes. The fields carry state from call to call, so output takes codes one
 * at a time in order, and the EOF code flushes the last partial byte and block.
 */
package unnamed;

public final class LzwEncoder {

	public byte[] pixels;
	public int imgW;
	public int imgH;
	public int n_bits;
	public int maxcode;
	public int[] htab;
	public int free_ent;
	public boolean clear_flg;
	public int initCodeSize;
	public int clear_code;
	public int EOFCode;
	public int cur_accum;
	public int cur_bits;
	public int[] masks;
	public int a_count;
	public byte[] accum;

	public final void output(int code, ByteOutput out_c) {
		// Keeps only the pending bits that masks[cur_bits] selects; the new code is then placed
		// above them.
		this.cur_accum &= masks[this.cur_bits];
		if (this.cur_bits > 0) {
			this.cur_accum |= code << this.cur_bits;
		} else {
			this.cur_accum = code;
		}

		this.cur_bits += n_bits;

		// With 3 bits pending and n_bits 9, 12 bits are held: one byte goes out and 4 remain.
		while (this.cur_bits >= 8) {
			byte b = (byte) (this.cur_accum & 0xFF);

			this.accum[this.a_count++] = b;
			if (this.a_count >= 254 && this.a_count > 0) {
				out_c.writeByte((byte) this.a_count);
				out_c.write(this.accum, 0, this.a_count);
				this.a_count = 0;
			}
			this.cur_accum >>= 8;
			this.cur_bits -= 8;
		}

		// If the next entry is going to be too big for the code size,
		// then increase it, if possible.
		if (free_ent > maxcode || clear_flg) {

			if (clear_flg) {
				// A clear resets the width; an initCodeSize of 9 gives maxcode 511.
				maxcode = (1 << (n_bits = initCodeSize)) - 1;
				clear_flg = false;
			} else {
				++n_bits;
				if (n_bits == 12) {
					maxcode = 4096;
				} else {
					maxcode = (1 << n_bits) - 1;
				}
			}
		}

		// Pads the leftover bits into a final byte, then writes whatever block is pending.
		if (code == EOFCode) {
			while (this.cur_bits > 0) {
				byte b = (byte) (this.cur_accum & 0xFF);

				this.accum[this.a_count++] = b;
				if (this.a_count >= 254 && this.a_count > 0) {
					out_c.writeByte((byte) this.a_count);
					out_c.write(this.accum, 0, this.a_count);
					this.a_count = 0;
				}
				this.cur_accum >>= 8;
				this.cur_bits -= 8;
			}

			if (this.a_count > 0) {
				out_c.writeByte((byte) this.a_count);
				out_c.write(this.accum, 0, this.a_count);
				this.a_count = 0;
			}
		}
	}
}
