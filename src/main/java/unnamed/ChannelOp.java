/*
 * Maps a menu option's opcode to the screen provider it opens: the option is built with kind 21
 * and keeps only the opcode, and each getSettings call builds a new provider from that opcode.
 */
package unnamed;

/**
 * Menu option creating the screen factory for its opcode.
 *
 **/
public final class ChannelOp extends GameUtil {



	/** Selects the factory that {@link #getSettings()} creates. */
	public final byte opcode;






	/**
	 * Any byte is accepted here; opcodes outside 0 to 28, negative ones included, fall through to
	 * the default provider.
	 */
	public ChannelOp (byte opcode) {
		super((byte) 21);

		this.opcode = opcode;
	}





	@Override
	public final ScreenProvider getSettings () {
		// Opcodes 0 to 9 give ScreenFactory3 kinds 20 to 29 (opcode plus 20), 10 to 23 give
		// ScreenFactory9 kinds 0 to 13 (opcode less 10), and 26 to 28 resume ScreenFactory9 at
		// kinds 14 to 16; for example, opcode 27 gives ScreenFactory9 kind 15.
		switch (opcode) {
		case 0: return new ScreenFactory3((byte) 20);
		case 1: return new ScreenFactory3((byte) 21);
		case 2: return new ScreenFactory3((byte) 22);
		case 3: return new ScreenFactory3((byte) 23);
		case 4: return new ScreenFactory3((byte) 24);
		case 5: return new ScreenFactory3((byte) 25);
		case 6: return new ScreenFactory3((byte) 26);
		case 7: return new ScreenFactory3((byte) 27);
		case 8: return new ScreenFactory3((byte) 28);
		case 9: return new ScreenFactory3((byte) 29);
		case 10: return new ScreenFactory9((byte) 0);
		case 11: return new ScreenFactory9((byte) 1);
		case 12: return new ScreenFactory9((byte) 2);
		case 13: return new ScreenFactory9((byte) 3);
		case 14: return new ScreenFactory9((byte) 4);
		case 15: return new ScreenFactory9((byte) 5);
		case 16: return new ScreenFactory9((byte) 6);
		case 17: return new ScreenFactory9((byte) 7);
		case 18: return new ScreenFactory9((byte) 8);
		case 19: return new ScreenFactory9((byte) 9);
		case 20: return new ScreenFactory9((byte) 10);
		case 21: return new ScreenFactory9((byte) 11);
		case 22: return new ScreenFactory9((byte) 12);
		case 23: return new ScreenFactory9((byte) 13);
		case 24: return new ProxyFactory();
		case 25: return new BlockActionFactory((byte) 1);
		case 26: return new ScreenFactory9((byte) 14);
		case 27: return new ScreenFactory9((byte) 15);
		case 28: return new ScreenFactory9((byte) 16);
		default: return new ScreenFactory9((byte) 17);
		}
	}




}
