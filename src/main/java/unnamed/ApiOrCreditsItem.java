/*
 * A tab button that, on activation, asks its host screen to forward a new menu screen, either API
 * or Credits, chosen by the type byte.
 */
package unnamed;

public final class ApiOrCreditsItem extends TabButton {
	public final byte type;

	public final MenuScreen host;
	
	static final byte API = 0, CREDITS = 1;

	public ApiOrCreditsItem(final MenuScreen host, final byte type) {
		super(type == CREDITS ? "Credits[i18n]: Credits" : "API[i18n]: API", 0xFF00BFE6, false, type == CREDITS ? 17 : 16);
		
		this.type = type;
		this.host = host;
	}
	
	@Override
	public final void activate(){
		
		switch(type){
			case API:
				
				host.forwardToParent(new MenuScreen("API[i18n]: API", host, 0, (byte) 7));
				break;
				
			// Every type other than API, CREDITS included, opens the Credits screen.
			default:
				
				host.forwardToParent(new MenuScreen("Credits[i18n]: Credits", host, 0, (byte) 8));
				break;
		}
		
	}
}
