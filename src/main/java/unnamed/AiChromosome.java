package unnamed;

public interface AiChromosome {
    Object get();
    void mutate(int count);
    void setGene(int index, int value);
}
