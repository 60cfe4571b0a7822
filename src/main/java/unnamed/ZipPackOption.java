package unnamed;

public interface ZipPackOption extends PackOption {
    /**
     * Label key and variant for the ZIP packing option.
     */
    TextNode PACK_ZIP = new TextNode("PackZIP[i18n]: Pack ZIP", (byte) 5);

    /**
     * The same ZIP option under the name the module unpack (DispatchTask action 1, mod/module.zip)
     * looks its unpacker up by, as the sample mod unpack does with PACK_ZIP (MaintenanceTask 3).
     */
    TextNode MODULE = PACK_ZIP;
}
