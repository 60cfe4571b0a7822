/*
 * Holds a 133-gene integer chromosome bounded to -10000..10000 and reads single genes out of it,
 * either raw or rescaled. The static initializer builds two shared presets once. defaults gets
 * explicit per-index values. The second preset is parsed from a colon-separated string and falls
 * back to defaults for indices the string does not reach, so defaults must be built first.
 * setChromosome checks a chromosome's shape before storing it, and the accessors index the stored
 * genes directly.
 */
package unnamed;

public final class GenomeHolder {
	/**
	 * Built first in the static block, with its chromosome assigned directly rather than through
	 * setChromosome. Its genes are the fallback for the parsed preset, so its block must stay
	 * ahead of the parsing code.
	 */
	public static final GenomeHolder defaults;
	// Preset parsed from a colon-separated gene list; genes missing from the list come from the defaults
	public static final GenomeHolder empty;
	
	static {
		defaults = new GenomeHolder();
		defaults.chromosome = new IntegerChromosome(133, -10000, 10000);
		
		// The calls are not in index order (45 and 122 to 125 follow 12, for one). Each call
		// writes the gene at the index it is given.
		defaults.chromosome.setGene(0, 0);
		defaults.chromosome.setGene(1, 100);
		defaults.chromosome.setGene(2, -100);
		defaults.chromosome.setGene(3, 50);
		defaults.chromosome.setGene(4, 0);
		defaults.chromosome.setGene(5, 50);
		defaults.chromosome.setGene(6, 100);
		defaults.chromosome.setGene(7, -150);
		defaults.chromosome.setGene(8, -50);
		defaults.chromosome.setGene(9, -2000);
		defaults.chromosome.setGene(10, -4000);
		defaults.chromosome.setGene(11, 2500);
		defaults.chromosome.setGene(12, 1000);
		defaults.chromosome.setGene(45, -500);
		defaults.chromosome.setGene(122, 250);
		defaults.chromosome.setGene(123, -250);
		defaults.chromosome.setGene(124, 250);
		defaults.chromosome.setGene(125, 250);
		defaults.chromosome.setGene(13, 1250);
		defaults.chromosome.setGene(14, -750);
		defaults.chromosome.setGene(15, 500);
		defaults.chromosome.setGene(16, -250);
		defaults.chromosome.setGene(17, 1000);
		defaults.chromosome.setGene(18, -250);
		defaults.chromosome.setGene(19, 500);
		defaults.chromosome.setGene(20, -250);
		defaults.chromosome.setGene(21, 500);
		defaults.chromosome.setGene(22, -500);
		defaults.chromosome.setGene(23, 100);
		defaults.chromosome.setGene(24, -250);
		defaults.chromosome.setGene(25, 1250);
		defaults.chromosome.setGene(26, -250);
		defaults.chromosome.setGene(27, 100);
		defaults.chromosome.setGene(28, -100);
		defaults.chromosome.setGene(29, 1500);
		defaults.chromosome.setGene(30, -250);
		defaults.chromosome.setGene(31, -750);
		defaults.chromosome.setGene(32, 0);
		defaults.chromosome.setGene(33, -1000);
		defaults.chromosome.setGene(34, -1500);
		defaults.chromosome.setGene(35, 5000);
		defaults.chromosome.setGene(36, 10000);
		defaults.chromosome.setGene(37, 1000);
		defaults.chromosome.setGene(38, 1000);
		defaults.chromosome.setGene(39, 300);
		defaults.chromosome.setGene(40, 6000);
		defaults.chromosome.setGene(41, 2000);
		defaults.chromosome.setGene(42, 8000);
		defaults.chromosome.setGene(43, 2500);
		defaults.chromosome.setGene(44, 3000);
		defaults.chromosome.setGene(46, 3000);
		defaults.chromosome.setGene(47, 5000);
		defaults.chromosome.setGene(48, 2500);
		defaults.chromosome.setGene(49, 1000);
		defaults.chromosome.setGene(50, 500);
		defaults.chromosome.setGene(51, 3000);
		defaults.chromosome.setGene(52, 1500);
		defaults.chromosome.setGene(53, 6000);
		defaults.chromosome.setGene(54, 3000);
		defaults.chromosome.setGene(128, -6000);
		defaults.chromosome.setGene(55, -8000);
		defaults.chromosome.setGene(56, -9600);
		defaults.chromosome.setGene(57, -9800);
		defaults.chromosome.setGene(59, -9800);
		defaults.chromosome.setGene(60, -9900);
		defaults.chromosome.setGene(61, -10000);
		defaults.chromosome.setGene(62, 50);
		defaults.chromosome.setGene(63, 50);
		defaults.chromosome.setGene(64, 50);
		defaults.chromosome.setGene(65, 90);
		defaults.chromosome.setGene(66, 45);
		defaults.chromosome.setGene(67, 10);
		defaults.chromosome.setGene(68, 200);
		defaults.chromosome.setGene(69, 70);
		defaults.chromosome.setGene(70, 100);
		defaults.chromosome.setGene(71, 10);
		defaults.chromosome.setGene(126, 6000);
		defaults.chromosome.setGene(127, 8000);
		defaults.chromosome.setGene(72, 50);
		defaults.chromosome.setGene(73, 50);
		defaults.chromosome.setGene(74, -200);
		defaults.chromosome.setGene(75, 500);
		defaults.chromosome.setGene(76, -9700);
		defaults.chromosome.setGene(115, -9944);
		defaults.chromosome.setGene(77, 100);
		defaults.chromosome.setGene(78, 20);
		defaults.chromosome.setGene(79, -200);
		defaults.chromosome.setGene(80, 500);
		defaults.chromosome.setGene(81, 300);
		defaults.chromosome.setGene(82, 25);
		defaults.chromosome.setGene(83, -9840);
		defaults.chromosome.setGene(84, -9750);
		defaults.chromosome.setGene(85, -7000);
		defaults.chromosome.setGene(86, -50);
		defaults.chromosome.setGene(87, -80);
		defaults.chromosome.setGene(88, -150);
		defaults.chromosome.setGene(89, 750);
		defaults.chromosome.setGene(90, 50);
		defaults.chromosome.setGene(91, 70);
		defaults.chromosome.setGene(92, 150);
		defaults.chromosome.setGene(93, 100);
		defaults.chromosome.setGene(116, 150);
		defaults.chromosome.setGene(117, 100);
		defaults.chromosome.setGene(101, -9400);
		defaults.chromosome.setGene(102, 50);
		defaults.chromosome.setGene(103, 180);
		defaults.chromosome.setGene(104, 700);
		defaults.chromosome.setGene(105, -1200);
		defaults.chromosome.setGene(120, -900);
		defaults.chromosome.setGene(121, 100);
		defaults.chromosome.setGene(106, 25);
		defaults.chromosome.setGene(107, 42);
		defaults.chromosome.setGene(108, 1000);
		defaults.chromosome.setGene(94, -9400);
		defaults.chromosome.setGene(95, -9900);
		defaults.chromosome.setGene(96, -9200);
		defaults.chromosome.setGene(97, -8400);
		defaults.chromosome.setGene(118, -9800);
		defaults.chromosome.setGene(119, -9200);
		defaults.chromosome.setGene(58, -8400);
		defaults.chromosome.setGene(131, -9200);
		defaults.chromosome.setGene(132, -8400);
		defaults.chromosome.setGene(98, -9600);
		defaults.chromosome.setGene(99, -9866);
		defaults.chromosome.setGene(100, -9400);
		defaults.chromosome.setGene(129, -9400);
		defaults.chromosome.setGene(130, -9400);
		defaults.chromosome.setGene(109, 1000);
		defaults.chromosome.setGene(110, 800);
		defaults.chromosome.setGene(111, 600);
		defaults.chromosome.setGene(114, -1200);
		defaults.chromosome.setGene(112, 400);
		defaults.chromosome.setGene(113, 200);
		
		empty = new GenomeHolder();
		IntList list = new IntList(133 + 20);
		
		// The values are in gene order: the first piece is gene 0, the next gene 1, and so on. The
		// leading values match the defaults (0, 100, -100 and 50 for genes 0 to 3).
		String s = "0:100:-100:50:0:50:100:-150:-50:-2000:-4000:2500:1000:1250:-750:500:-250:1000:-250:500:-250:500:-500:100:-250:1250:-250:100:-100:1500:-250:-750:0:-1000:-1500:5000:10000:1000:1000:300:6000:2000:8000:2500:3000:0:3000:5000:2500:1000:500:3000:1500:6000:3000:-9800:-9600:-9800:-8400:-9800:-9900:-9400:50:50:50:90:45:10:200:70:100:10:50:50:-200:500:-9700:100:20:-200:500:300:25:-9840:-9750:-7000:-50:-80:-150:500:50:70:150:100:-9400:-9900:-9200:-8400:-9600:-9866:-9400:-9400:50:180:700:-1200:25:42:1000:1000:800:600:400:200:-1200:-9944:150:100:-9800:-9200:-900:100:250:-250:250:250:6000:8000:-6000:-9400:-9400:-9200:-8400";
		// Each pass parses the text before the first colon and drops it. For "0:100:-100", the
		// first pass adds 0 and leaves "100:-100", and the next pass adds 100 and leaves "-100". A
		// piece that is not an integer makes Integer.parseInt throw NumberFormatException, which
		// fails this class's static initialization.
		while (s.indexOf(':') >= 0) {
			list.add(Integer.parseInt(s.substring(0, s.indexOf(':'))));
			s = s.substring(s.indexOf(':') + 1);
		}
		// The last value has no colon after it, so the loop ends with that value still in s, and
		// it is added here.
		list.add(Integer.parseInt(s));
		
		int[] intArray = new int[list.size];
		for (int i = 0; i < list.size; ++i) intArray[i] = list.get(i);
		
		// The labeled block lets one out-of-range value abandon the whole preset. The break skips
		// building the chromosome and skips setChromosome, so if Errors.throwMessage returns,
		// empty keeps the null chromosome its constructor set.
		validation: {
			for (int i = 0; i < intArray.length; ++i) {
				int g = intArray[i];
				// Every parsed value is checked here, including any past index 132 that the fill
				// loop never reads.
				if (g < -10000 || g > 10000) {
					Errors.throwMessage("Gene not between min and max.");
					break validation;
				}
			}
			
			IntegerChromosome chromosome = new IntegerChromosome(133, -10000, 10000);
			// The loop is bounded by the chromosome's length, not the list's. A shorter list
			// leaves the tail to the defaults, and extra values are ignored. Example: with 120
			// values, genes 120 to 132 copy the defaults, so gene 120 gets -900.
			for (int i = 0; i < chromosome.genes.length; ++i) {
				if (i < intArray.length) {
					chromosome.setGene(i, intArray[i]);
				}
				else {
					chromosome.setGene(i, defaults.chromosome.genes[i]);
				}
			}
			
			// Goes through setChromosome, so the gene count and bound checks run on this
			// chromosome too.
			empty.setChromosome(chromosome);
		}
	}
	
	/**
	 * Null until set. Every accessor below dereferences it, so calling one on a fresh holder
	 * throws NullPointerException. The field is public, so direct assignment skips setChromosome's
	 * checks.
	 */
	public IntegerChromosome chromosome;
	
	public GenomeHolder() {
		this.setChromosome(null);
	}
	
	/**
	 * The scaled accessors divide the gene by 50 with integer division, which truncates toward
	 * zero. Examples: default gene 7 of -150 gives -3, gene 1 of 100 gives 2, and any value from
	 * -49 to 49 gives 0. Results lie in -200..200.
	 */
	public final int getScaledGene0() {
		return chromosome.genes[0] / 50;
	}
	
	public final int getScaledGene1() {
		return chromosome.genes[1] / 50;
	}
	
	public final int getScaledGene2() {
		return chromosome.genes[2] / 50;
	}
	
	public final int getScaledGene3() {
		return chromosome.genes[3] / 50;
	}
	
	public final int getScaledGene4() {
		return chromosome.genes[4] / 50;
	}
	
	public final int getScaledGene5() {
		return chromosome.genes[5] / 50;
	}
	
	public final int getScaledGene6() {
		return chromosome.genes[6] / 50;
	}
	
	public final int getScaledGene7() {
		return chromosome.genes[7] / 50;
	}
	
	public final int getScaledGene8() {
		return chromosome.genes[8] / 50;
	}
	
	public final int getScaledGene9() {
		return chromosome.genes[9] / 50;
	}
	
	public final int getScaledGene10() {
		return chromosome.genes[10] / 50;
	}
	
	public final int getScaledGene11() {
		return chromosome.genes[11] / 50;
	}
	
	public final int getScaledGene12() {
		return chromosome.genes[12] / 50;
	}
	
	public final int getScaledGene13() {
		return chromosome.genes[13] / 50;
	}
	
	public final int getScaledGene14() {
		return chromosome.genes[14] / 50;
	}
	
	public final int getScaledGene15() {
		return chromosome.genes[15] / 50;
	}
	
	public final int getScaledGene16() {
		return chromosome.genes[16] / 50;
	}
	
	public final int getScaledGene17() {
		return chromosome.genes[17] / 50;
	}
	
	public final int getScaledGene18() {
		return chromosome.genes[18] / 50;
	}
	
	public final int getScaledGene19() {
		return chromosome.genes[19] / 50;
	}
	
	public final int getScaledGene20() {
		return chromosome.genes[20] / 50;
	}
	
	public final int getScaledGene21() {
		return chromosome.genes[21] / 50;
	}
	
	public final int getScaledGene22() {
		return chromosome.genes[22] / 50;
	}
	
	public final int getScaledGene23() {
		return chromosome.genes[23] / 50;
	}
	
	public final int getScaledGene24() {
		return chromosome.genes[24] / 50;
	}
	
	public final int getScaledGene25() {
		return chromosome.genes[25] / 50;
	}
	
	public final int getScaledGene26() {
		return chromosome.genes[26] / 50;
	}
	
	public final int getScaledGene29() {
		return chromosome.genes[29] / 50;
	}
	
	public final int getScaledGene30() {
		return chromosome.genes[30] / 50;
	}
	
	/**
	 * Genes 45 and 122 to 125 are also divided by 50. Their defaults of -500 and 250 give -10 and
	 * 5.
	 */
	public final int getScaledGene45() {
		return chromosome.genes[45] / 50;
	}
	
	public final int getScaledGene122() {
		return chromosome.genes[122] / 50;
	}
	
	public final int getScaledGene123() {
		return chromosome.genes[123] / 50;
	}
	
	public final int getScaledGene124() {
		return chromosome.genes[124] / 50;
	}
	
	public final int getScaledGene125() {
		return chromosome.genes[125] / 50;
	}
	
	/**
	 * The percent accessors divide by 100, truncating toward zero. Examples: default gene 36 of
	 * 10000 gives 100, and gene 37 of 1000 gives 10. Results lie in -100..100.
	 */
	public final int getPercentGene36() {
		return chromosome.genes[36] / 100;
	}
	
	public final int getPercentGene37() {
		return chromosome.genes[37] / 100;
	}
	
	public final int getPercentGene46() {
		return chromosome.genes[46] / 100;
	}
	
	public final int getPercentGene48() {
		return chromosome.genes[48] / 100;
	}
	
	public final int getPercentGene50() {
		return chromosome.genes[50] / 100;
	}
	
	public final int getPercentGene52() {
		return chromosome.genes[52] / 100;
	}
	
	public final int getPercentGene54() {
		return chromosome.genes[54] / 100;
	}
	
	public final int getPercentGene126() {
		return chromosome.genes[126] / 100;
	}
	
	public final int getPercentGene127() {
		return chromosome.genes[127] / 100;
	}
	
	/**
	 * The raw accessors return the stored gene unchanged, in -10000..10000.
	 */
	public final int getGene62() {
		return chromosome.genes[62];
	}
	
	public final int getGene63() {
		return chromosome.genes[63];
	}
	
	public final int getGene64() {
		return chromosome.genes[64];
	}
	
	public final int getGene65() {
		return chromosome.genes[65];
	}
	
	public final int getGene66() {
		return chromosome.genes[66];
	}
	
	public final int getGene67() {
		return chromosome.genes[67];
	}
	
	public final int getGene68() {
		return chromosome.genes[68];
	}
	
	public final int getGene69() {
		return chromosome.genes[69];
	}
	
	public final int getGene70() {
		return chromosome.genes[70];
	}
	
	public final int getGene71() {
		return chromosome.genes[71];
	}
	
	public final int getGene73() {
		return chromosome.genes[73];
	}
	
	public final int getGene74() {
		return chromosome.genes[74];
	}
	
	public final int getGene75() {
		return chromosome.genes[75];
	}
	
	/**
	 * The offset accessors shift the gene into 0..10000 by adding 10000 and halving. The sum never
	 * exceeds 20000, so it cannot overflow. Examples: default gene 76 of -9700 gives 300 / 2 =
	 * 150, and -9999 gives 1 / 2 = 0.
	 */
	public final int getOffsetGene76() {
		return (chromosome.genes[76] + 10000) / 2;
	}
	
	public final int getOffsetGene83() {
		return (chromosome.genes[83] + 10000) / 2;
	}
	
	public final int getOffsetGene84() {
		return (chromosome.genes[84] + 10000) / 2;
	}
	
	public final int getGene77() {
		return chromosome.genes[77];
	}
	
	public final int getGene78() {
		return chromosome.genes[78];
	}
	
	public final int getGene79() {
		return chromosome.genes[79];
	}
	
	public final int getGene80() {
		return chromosome.genes[80];
	}
	
	public final int getGene81() {
		return chromosome.genes[81];
	}
	
	public final int getGene82() {
		return chromosome.genes[82];
	}
	
	public final int getGene86() {
		return chromosome.genes[86];
	}
	
	public final int getGene87() {
		return chromosome.genes[87];
	}
	
	public final int getGene88() {
		return chromosome.genes[88];
	}
	
	public final int getGene89() {
		return chromosome.genes[89];
	}
	
	/**
	 * Uses the same shift-and-halve mapping as the offset accessors: default gene 115 of -9944
	 * gives 56 / 2 = 28.
	 */
	public final int getGene115() {
		return (chromosome.genes[115] + 10000) / 2;
	}
	
	/**
	 * A null chromosome is accepted and clears the holder. A non-null one must have exactly 133
	 * genes and bounds of exactly -10000 and 10000. If not, the error is raised, and should
	 * Errors.throwMessage return, the early return keeps the previous chromosome. Gene values are
	 * not range-checked here, and the object is stored by reference, so later changes to its genes
	 * show through the accessors.
	 */
	public final void setChromosome(IntegerChromosome chromo) {
		if (chromo != null) {
			if (chromo.genes.length != 133) {
				Errors.throwMessage("Wrong gene count for chromosome. Should be 133.");
				return;
			}
			else if (chromo.min != -10000 || chromo.max != 10000) {
				Errors.throwMessage("Wrong gene min and max. Must be min=-10000 and max=10000.");
				return;
			}
		}
		this.chromosome = chromo;
	}
}
