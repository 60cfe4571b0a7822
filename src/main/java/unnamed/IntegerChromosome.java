/*
 * Fixed-length array of integer genes with inclusive min and max bounds, used as an AI chromosome
 * that can be copied, mutated, compared and printed. The constructor rejects min >= max and any
 * gene outside the bounds. setGene clamps out-of-range values instead of rejecting them, so
 * mutation keeps genes in range. mutate draws a normal sample around the range midpoint while
 * holding the MathUtil class lock, then adds the sample's offset to one gene. equals, hashCode and
 * toString all read the gene array, and equals and toString also read the bounds.
 */
package unnamed;

import java.util.Arrays;

public final class IntegerChromosome implements ValueCopyable, AiChromosome {
   public IntegerChromosome(int length, int min, int max) {
      this(new int[length], min, max);
   }
   public IntegerChromosome(int[] genes, int min, int max) {
      // Equal bounds are rejected as well, so the range always holds at least two values.
      if(min >= max) {
         Errors.throwMessage("Min needs to be lesser than max.");
         throw null;
      }

      this.min = min;
      this.max = max;
      this.minValue = min;
      this.maxValue = max;

      for(int i = 0; i < genes.length; ++i) {
         int gene = genes[i];
         if(gene < min || gene > max) {
            Errors.throwMessage("Gene not between min and max.");
            throw null;
         }
      }

      // The array is stored, not copied, so later writes by the caller to the same array change
      // this chromosome.
      this.genes = genes;
   }
   public final int min;
   public final int max;
   /** The bounds again, under the names the breeding code reads them by. */
   public final int minValue;
   public final int maxValue;
   public final int[] genes;
   @Override
   public final Object get() {
      int[] genes = this.genes;
      int length = genes.length;
      int[] copy = new int[length];
      // The copy gets its own gene array, so mutating it leaves this chromosome unchanged. The
      // constructor checks the copied genes again.
      System.arraycopy(genes, 0, copy, 0, length);
      return new IntegerChromosome(copy, this.min, this.max);
   }
   public final void mutate(int count) {
      for(int n = 0; n < count; ++n) {
         // Each round changes one gene, picked by MathUtil.nextIndex over the gene count.
         int index = MathUtil.nextIndex(this.genes.length);
         float low = this.min;
         float high = this.max;
         // For bounds 0..100, mean is 50 and spread is 5, so a step moves a gene by a normal
         // amount with a standard deviation of about 5.
         float mean = (low + high) / 2.0F;
         float spread = (high - low) / 20.0F;
         int gene = this.genes[index];
         float sample;
         // The shared random state is used under the MathUtil class lock, so concurrent mutations
         // do not interleave their draws.
         synchronized(MathUtil.class) {
            RandomState state = MathUtil.randomState;
            float x;
            float radius;
            // Marsaglia polar method for a normally distributed sample
            do {
               x = ((SeededRandom)state.generator).nextFloat() * 2.0F - 1.0F;
               float y = ((SeededRandom)state.generator).nextFloat() * 2.0F - 1.0F;
               radius = y * y + x * x;
            } while(radius >= 1.0F || radius == 0.0F);

            // Scales the standard normal value by spread and centres it on mean.
            sample = spread * x * (float)Math.sqrt((float)Math.log(radius) * -2.0F / radius) + mean;
         }

         // The sample's offset from the range midpoint is added to the current gene, and
         // setGene clamps the sum.
         this.setGene(index, MathUtil.round(sample - mean) + gene);
      }

   }
   public final void setGene(int index, int value) {
      int clamped;
      // With bounds 0..100, the value -3 becomes 0, 140 becomes 100, and 42 stays 42.
      if(value >= this.min) {
         clamped = value;
         if(value > this.max) {
            clamped = this.max;
         }
      } else {
         clamped = this.min;
      }

      this.genes[index] = clamped;
   }
   @Override
   public final boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(!(other instanceof IntegerChromosome)) {
         return false;
      } else {
         int[] otherGenes = ((IntegerChromosome)other).genes;
         // Two chromosomes are equal only when both bounds, the length and every gene match.
         if(this.min == ((IntegerChromosome)other).min && this.max == ((IntegerChromosome)other).max && this.genes.length == otherGenes.length) {
            for(int i = 0; i < this.genes.length; ++i) {
               if(this.genes[i] != otherGenes[i]) {
                  return false;
               }
            }

            return true;
         } else {
            return false;
         }
      }
   }
   @Override
   public final int hashCode() {
      // The hash uses the genes only. This agrees with equals, because equal chromosomes have
      // equal genes.
      return Arrays.hashCode(this.genes);
   }
   @Override
   public final String toString() {
      int length = this.genes.length;
      // Ten characters per gene is only an initial capacity hint.
      CsvWriter writer = new CsvWriter(length * 10);
      // The format is min:max| followed by the genes joined with colons. For example, bounds 0..10
      // with genes 3 and 7 give "0:10|3:7".
      writer.appendInt(this.min);
      writer.appendChar(':');
      writer.appendInt(this.max);
      writer.append("|");

      for(int i = 0; i < this.genes.length; ++i) {
         if(i > 0) {
            writer.appendChar(':');
         }

         writer.appendInt(this.genes[i]);
      }

      return writer.toString();
   }
}
