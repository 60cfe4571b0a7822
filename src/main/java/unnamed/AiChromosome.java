package unnamed;

/** The name some callers use for IntegerChromosome, its only implementation; it declares that class's public methods. */
public interface AiChromosome {
    Object get();
    void mutate(int count);
    void setGene(int index, int value);
}
