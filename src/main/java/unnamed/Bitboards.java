/*
 * Precomputes chess attack bitboards for squares 0 to 63 and answers attack queries from them. The
 * static block fills fileMasks and rankMasks, which initTables reads. initTables must then run
 * before any lookup, because it allocates the step tables, the slider masks, one shared
 * magic-indexed attackTable and the pairwise line tables. slidingAttacks is the brute-force walker
 * that builds everything. rookAttacks and bishopAttacks index attackTable by multiplying the
 * masked occupancy by a per-square magic and adding a per-square offset.
 */
package unnamed;

public abstract class Bitboards {

	public static final long[] fileMasks = new long[8];

	public static final long[] rankMasks = new long[8];

	public static long[] attackTable = null;

	public static final long[] rookMagics = { 11259514463191038L, 2306970017239498751L, 4505798919405567L,
	        13511004891643898L, 9209865919487004675L, 18016433791303671L, 18014984911454207L, 29274479900622845L,
	        43984778166271L, 9011605924544511L, 36002409863970792L, 26388841103336L, 26388400701416L,
	        36002411407474664L, 26389892825064L, 52777363439520L, 13510901978890239L, 844476478521339L,
	        1125934300200968L, 563087459491842L, 563087929311234L, 281612952567809L, 275951681537L, 140874929406016L,
	        18049583150530576L, 8796361719824L, 1126999552819208L, 4398585479680L, 1100048629792L, 1100050595968L,
	        550294782016L, 35184908976257L, 72054398585405488L, 36028246186524704L, 18014110748246040L,
	        9007055374909464L, 4503465408069656L, 281477126299649L, 1125882720158080L, 562941356146912L,
	        72056408610166784L, 36028762655036416L, 70922864165380L, 9007131067953152L, 4503496426514432L,
	        549772599328L, 1125867157694468L, 562939048208386L, 72057508141203496L, 36028204305072088L,
	        18013875592986584L, 9006923837341656L, 4503565538689064L, 2251627880710104L, 1125882933018696L,
	        562948608622552L, 72057478071690170L, 36028726151205850L, 18014123093653498L, 9007130400783394L,
	        2216337346561L, 2251795518683133L, 1125898824580844L, 562948309230387L, };

	public static final int[] rookOffsets = { 41305, 14326, 24477, 8223, 49795, 60546, 28543, 79282, 6457, 4125,
	        81021, 42341, 14139, 19465, 9514, 71090, 75419, 33476, 27117, 85964, 54915, 36544, 71854, 37996, 30398,
	        55939, 53891, 56963, 77451, 12319, 88500, 51405, 72878, 676, 83122, 22206, 75186, 681, 36453, 20369, 1981,
	        13343, 10650, 57987, 26302, 58357, 40546, 0, 14967, 80361, 40905, 58347, 20381, 81868, 59381, 84404, 45811,
	        62898, 45796, 66994, 67204, 32448, 62946, 17005, };

	public static final long[] rookMasks = new long[rookMagics.length];

	public static final long[] bishopMagics = { 70644700037184L, 176335252097020L, 70438002622464L,
	        141149872324608L, 74775380623360L, 8800396378112L, 17871426043904L, 2199568646272L, 4402343583748L,
	        2201172838402L, 1100585894400L, 551366688768L, 292091330560L, 144971969024L, 17184129152L, 4363424628672L,
	        1163834140164112L, 35185450041408L, 70370900082816L, 35192970416128L, 39584574734336L, 26388480655352L,
	        11374149271584L, 6064632250384L, 565286419857440L, 70506187358336L, 141012374716672L, 281750861513727L,
	        2115471788744704L, 17660913927168L, 8830453825792L, 70388072583176L, 282578816876608L, 141289664290848L,
	        2250691854794768L, 1124867021717632L, 35994162822131778L, 35322884816960L, 281749992509448L,
	        140874984982536L, 35742722031744L, 17871361015872L, 1125760312229824L, 585193816096L, 2200098046208L,
	        36028648843903016L, 35322350010432L, 281750123286532L, 4399137062912L, 1125830663086592L, 68996325376L,
	        138424320L, 4297072640L, 4402343577600L, 70644700037120L, 105692167406580L, 1125761926987848L,
	        34905128992L, 269516896L, 540720L, 16785440L, 1077968928L, 275955859520L, 70644700037184L, };

	public static final int[] bishopOffsets = { 33104, 4094, 24764, 13882, 23090, 32640, 11558, 32912, 13674, 6109,
	        26494, 17919, 25757, 17338, 16983, 16659, 13610, 2224, 60405, 7983, 17, 34321, 33216, 17127, 6397, 22169,
	        42727, 155, 8601, 21101, 29885, 29340, 19785, 12258, 50451, 1712, 78475, 7855, 13642, 8156, 4348, 28794,
	        22578, 50315, 85452, 32816, 13930, 17967, 33200, 32456, 7762, 7794, 22761, 14918, 11620, 15925, 32528,
	        12196, 32720, 26781, 19817, 24732, 25468, 10186, };

	public static final long[] bishopMasks = new long[bishopMagics.length];

	public static long[] knightAttacks = null;

	public static long[] kingAttacks = null;

	public static long[] whitePawnAttacks = null;

	public static long[] blackPawnAttacks = null;

	public static long[][] lineMasks = null;

	public static long[][] betweenMasks = null;

	public static int counter = 0;

	/**
	 * Works backwards from square t: each piece's pattern, cast from t, is intersected with that
	 * piece type and then with the side picked by blackFlag. mask is the occupancy that stops the
	 * rays.
	 */
	public static long pieceAttacks(BitboardPosition position, int t, boolean blackFlag, long mask) {
		return position.getColorPieces(blackFlag) & (rookAttacks(t, mask) & (position.rooks ^ position.queens)
		        | bishopAttacks(t, mask) & (position.bishops ^ position.queens) | knightAttacks[t] & position.knights
		        | kingAttacks[t] & position.kings
		        | (!blackFlag ? whitePawnAttacks : blackPawnAttacks)[t] & position.pawns);
	}

	public static long bishopAttacks(int sq, long mask) {
		// The shift by 55 keeps the top 9 bits, and rookAttacks shifts by 52 for 12 bits; both
		// must match mSize in initTables.
		return attackTable[(int) (bishopMagics[sq] * (mask & bishopMasks[sq]) >>> 55) + bishopOffsets[sq]];
	}

	public static boolean isBitSet(int bit, long mask) {
		return (mask & 1L << bit) != 0L;
	}

	public static void initTables() {

		final int[] knight = { 17, 15, 10, 6, -17, -15, -10, -6 };
		final int[] bishop = { 7, -7, 9, -9 };
		final int[] rook = { 1, -1, 8, -8 };
		final int[] king = { 1, 7, 8, 9, -1, -7, -8, -9 };
		final int[] wPawn = { 7, 9 };
		final int[] bPawn = { -7, -9 };

		attackTable = new long[89524];
		knightAttacks = new long[64];
		kingAttacks = new long[64];
		whitePawnAttacks = new long[64];
		blackPawnAttacks = new long[64];
		lineMasks = new long[64][64];
		betweenMasks = new long[64][64];

		for (var i = 0; i <= 63; ++i) {

			// A blocker set of -1 stops every direction after one step, which turns the ray walker
			// into a single-step pattern for knights, kings and pawns.
			knightAttacks[i] = slidingAttacks(i, -1L, knight);
			kingAttacks[i] = slidingAttacks(i, -1L, king);
			whitePawnAttacks[i] = slidingAttacks(i, -1L, wPawn);
			blackPawnAttacks[i] = slidingAttacks(i, -1L, bPawn);

			// Edge rows and columns leave the mask unless the square lies on them, because a ray's
			// last square is attacked whatever stands there. For square 0 only row 7 and column 7
			// are removed.
			final var edges = (fileMasks[0] | fileMasks[7]) & ~fileMasks[i >>> 3]
			        | (rankMasks[0] | rankMasks[7]) & ~rankMasks[i & 7];

			for (var j = 0; j < 2; ++j) {

				final var isRook = j == 0;
				final var magic = isRook ? rookMagics[i] : bishopMagics[i];
				final var offset = isRook ? rookOffsets[i] : bishopOffsets[i];
				final var mask = isRook ? rookMasks : bishopMasks;
				final var mSize = isRook ? 12 : 9;
				final var steps = isRook ? rook : bishop;

				mask[i] = slidingAttacks(i, 0L, steps) & ~edges;
				var b = 0L;

				// Walk every subset of the mask and fill the shared attack table
				do {

					final var attacks = slidingAttacks(i, b, steps);
					final var index = (int) (magic * b >>> 64 - mSize) + offset;

					// Square slices may overlap in the shared table, so a slot that already holds
					// the same attack set is accepted. An empty slot is 0, and 0 is never a real
					// result because every square has at least one ray.
					if (attackTable[index] == 0 || attackTable[index] == attacks) {
						attackTable[index] = attacks;
					} else {
						Errors.throwMessage("Invalid ATTACK[...].");
						// Returning here stops filling all remaining squares and the line tables.
						return;
					}

					// This step visits every subset of the mask once and then returns to 0; for
					// mask 1010 in binary, b runs 0, 0010, 1000, 1010, then 0.
					b = b - mask[i] & mask[i];
				} while (b != 0);
			}
		}

		for (var i = 0; i < 64; ++i) {
			for (var j = 0; j < 64; ++j) {

				// Only pairs on a shared rook or bishop line get entries; other pairs, and i equal
				// to j, stay 0.
				if (isBitSet(j, slidingAttacks(i, 0L, rook))) {
					// The ray from i stopped at j, intersected with the ray from j stopped at i,
					// leaves only the squares strictly between them; i=0 and j=3 give bits 1 and
					// 2, value 6.
					lineMasks[i][j] = slidingAttacks(i, 1L << j, rook)
					        & slidingAttacks(j, 1L << i, rook);
					// Both squares plus the overlap of their empty-board rays give the whole line
					// through them; i=0 and j=3 give bits 0 to 7, value 0xFF.
					betweenMasks[i][j] = 1L << i | 1L << j
					        | slidingAttacks(i, 0L, rook) & slidingAttacks(j, 0L, rook);

				} else
				if (isBitSet(j, slidingAttacks(i, 0L, bishop))) {
					lineMasks[i][j] = slidingAttacks(i, 1L << j, bishop)
					        & slidingAttacks(j, 1L << i, bishop);
					betweenMasks[i][j] = 1L << i | 1L << j
					        | slidingAttacks(i, 0L, bishop) & slidingAttacks(j, 0L, bishop);
				}
			}
		}
	}

	public static long slidingAttacks(int t, long b, int[] steps) {
		var ret = 0L;
		for (int step : steps) {
			var u = t;
			do {
				u += step;
				// x and y are the column and row distances from the previous square. A legal step
				// moves at most 2 either way, so a larger value means the index wrapped across an
				// edge; for example, +1 from square 7 reaches 8 with x=7.
				final var x = Math.abs((u & 7) - ((u - step) & 7));
				final var y = Math.abs((u >>> 3) - ((u - step) >>> 3));
				final var o = x > y ? x : y;
				if (u < 0 || 64 <= u || o > 2) {
					break;
				}
				ret |= 1L << u;
			} while (!isBitSet(u, b));
		}
		return ret;
	}

	public static long rookAttacks(int sq, long mask) {
		return attackTable[(int) (rookMagics[sq] * (mask & rookMasks[sq]) >>> 52) + rookOffsets[sq]];
	}

	public static int withFile(int file, int square) {
		// Keeps the row part (square >>> 3) and replaces the low three bits, so withFile(2, 13)
		// gives 8 | 2 = 10.
		return square >>> 3 << 3 | file & 7;
	}

	static {

		for (var i = 0; i < 8; ++i) {
			// fileMasks[i] covers squares 8i to 8i+7, and rankMasks[i] covers every square whose
			// index mod 8 is i.
			fileMasks[i] = 0x00000000000000FFL << (i << 3);
			rankMasks[i] = 0x0101010101010101L << i;
		}
	}
}
