package unnamed;

public final class ColorFactory extends TypeProvider2 {



	public final TileLayout palette;

	/** The option panel whose slot holds the pending refresh (ControllerCallback); null until set. */
	public PanelHolder panel;






	/**
	 * Type 2; each screen created shares the same palette.
	 */
	public ColorFactory (TileLayout palette) {
		super((byte) 2);

		this.palette = palette;
	}






	@Override
	public final DelegatingWrapper create (Context4 owner) {
		return new WareInfoPanel(owner, palette);
	}





}
