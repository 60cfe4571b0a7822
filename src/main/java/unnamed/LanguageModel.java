package unnamed;

/**
 * The language list's model that the language window looks up on its context and hands to its
 * popups (LanguageSelectPanel.render): a BaseAction screen built on the context.
 */
public final class LanguageModel extends BaseAction {
	/** Its key on the context: no factory case that builds this model is in the code. */
	public static GameUtil KEY;
}
