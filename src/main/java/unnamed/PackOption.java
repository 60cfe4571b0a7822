package unnamed;

/**
 * Marks a holder of pack options (ZipPackOption holds the ZIP one): the label of each option is a
 * TextNode that the platform looks its fetch up by.
 */
public interface PackOption {
}
