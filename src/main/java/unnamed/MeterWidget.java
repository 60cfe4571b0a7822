package unnamed;

import android.text.TextUtils;

/**
 * The button of one campaign in the campaign list (CampaignPanel): its title followed by the
 * campaign's badges (the player count, the team count and the fair-play mark, each null when the
 * campaign has none). The title comes in four forms, normal and highlighted, each on the coloured
 * title background or on none: the button shows the coloured form while it is enabled and the
 * plain form while it is disabled, and the highlighted one while the pointer is over it or presses
 * it. It is never wider than maxWidth.
 */
public final class MeterWidget extends Button {
	/** The campaign list that the button belongs to. */
	public final CampaignHost host;
	public final int maxWidth;
	/** The campaign's picture, as its item holds it. */
	public final ImageResource picture;
	public final CharSequence title, titleHighlighted, plainTitle, plainTitleHighlighted;
	public final int players, teams;
	/** Whether the campaign is a player campaign, which carries the fair-play mark. */
	public final boolean playerCampaign;
	/** The badges after the title; each is null when the campaign has no such badge. */
	public final CharSequence playersBadge, teamsBadge, fairBadge;
	/** What the caller attaches to the button; null in the campaign list. */
	public final Object extra;

	public MeterWidget(CampaignHost host, IconLabelView resources, int maxWidth, ImageResource picture,
			CharSequence title, CharSequence titleHighlighted, CharSequence plainTitle, CharSequence plainTitleHighlighted,
			int players, CharSequence playersBadge, int teams, CharSequence teamsBadge,
			boolean playerCampaign, CharSequence fairBadge, Object extra) {
		super(resources, null);
		this.host = host;
		this.maxWidth = maxWidth;
		this.picture = picture;
		this.title = title;
		this.titleHighlighted = titleHighlighted;
		this.plainTitle = plainTitle;
		this.plainTitleHighlighted = plainTitleHighlighted;
		this.players = players;
		this.playersBadge = playersBadge;
		this.teams = teams;
		this.teamsBadge = teamsBadge;
		this.playerCampaign = playerCampaign;
		this.fairBadge = fairBadge;
		this.extra = extra;
		this.showState();
	}

	/** The caption for the button's state: the title form it calls for, then the badges. */
	public final CharSequence captionFor(MoveMode3 state, boolean enabled) {
		boolean highlighted = state != MoveMode3.NORM;
		CharSequence form = enabled
				? (highlighted ? this.titleHighlighted : this.title)
				: (highlighted ? this.plainTitleHighlighted : this.plainTitle);
		CharSequence caption = form != null ? form : "";
		// The badges keep their own colours, so they are joined as styled text.
		if (this.playersBadge != null) {
			caption = TextUtils.concat(caption, this.playersBadge);
		}
		if (this.teamsBadge != null) {
			caption = TextUtils.concat(caption, this.teamsBadge);
		}
		if (this.fairBadge != null) {
			caption = TextUtils.concat(caption, this.fairBadge);
		}
		return caption;
	}

	/** The state and enablement whose caption is shown, so the caption is rebuilt only on a change. */
	private MoveMode3 shownState;
	private boolean shownEnabled;

	/** Shows the caption for the button's current state. */
	public final void showState() {
		boolean enabled = this.enabledState != Enabled.DISABLED;
		if (this.text != null && this.shownState == this.state && this.shownEnabled == enabled) {
			return;
		}
		this.shownState = this.state;
		this.shownEnabled = enabled;
		this.setText(this.captionFor(this.state, enabled));
	}

	@Override
	public final boolean onDragEvent(boolean mouseButton, boolean touch, int x, int y, GestureTracker event) {
		boolean handled = super.onDragEvent(mouseButton, touch, x, y, event);
		this.showState();
		return handled;
	}

	@Override
	public final boolean onScroll(int delta, boolean touch, float amount, int x, int y, GestureTracker event) {
		boolean handled = super.onScroll(delta, touch, amount, x, y, event);
		this.showState();
		return handled;
	}

	@Override
	public final int getPreferredWidth(int height) {
		return Math.min(super.getPreferredWidth(height), this.maxWidth);
	}
}
