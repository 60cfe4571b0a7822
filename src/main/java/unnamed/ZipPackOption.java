package unnamed;

public interface ZipPackOption extends PackOption {
    /**
     * Label key and variant for the ZIP packing option.
     */
    TextNode PACK_ZIP = new TextNode("PackZIP[i18n]: Pack ZIP", (byte) 5);
}
