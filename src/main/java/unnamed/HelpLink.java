package unnamed;

/**
 * A widget marked with the section of the in-game help that explains it (the unit panel's
 * tooltips and its combat-type grid), as guide tags mark theirs (TaggedAnchor). The box lays out
 * and draws its child unchanged; a child given as a plain Element2 must be a Content.
 */
public class HelpLink extends Wrapper {
	public final HelpTopic topic;

	public HelpLink(HelpTopic topic, Element2 content) {
		super((Content) content);
		this.topic = topic;
	}
}
