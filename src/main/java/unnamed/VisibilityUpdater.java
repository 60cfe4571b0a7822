/*
 * Updates visibility for one of two views, chosen by which constructor ran: kind 0 for a
 * NationStatusPanel and kind 1 for a ProfileMenuView. Every update runs the base update first and
 * then sets visibility on the chosen view.
 */
package unnamed;

public final class VisibilityUpdater extends UpdaterBase {
	public final byte kind;
	public final Object payload;
	
	public VisibilityUpdater(final NationStatusPanel panel, final ExtendedFsView view) {
		super(view, (byte) 1);
		this.kind=(byte) 0;
		this.payload=panel;
	}
	
	@Override
	public final void update(final Canvas canvas) {
		final byte type;
		type=this.kind;
		final Object payload;
		payload=this.payload;
		{
			switch(type) {
				case 0: {
					super.update(canvas);
					// The game options row is visible only when the app is at least 800 wide; at
					// 799 it becomes INVISIBLE.
					if(AppHelpers.app.width>=800) {
						NationStatusPanel aa=(NationStatusPanel) payload;
						aa.gameOptionsRow.setVisibility(Visibility.VISIBLE);
					} else {
						((NationStatusPanel) payload).gameOptionsRow.setVisibility(Visibility.INVISIBLE);
					}
					canvas.endFrame();
					((NationStatusPanel) payload).updateState();
				} break;
				default: {
					super.update(canvas);
					BaseWidget x=((ProfileMenuView) payload).menuRow;
					BaseWidget y=((ProfileMenuView) payload).leaveMenu;
					final MapTexture profile;
					
					// Both rows are hidden unless there is a session, a profile, and a peerStore
					// roster entry for that profile.
					if(((ProfileMenuView) payload).session!=null&&(profile=((ProfileMenuView) payload).profile)!=null) {
						final TeamRoster channel;
						channel=((NetworkInitializer) ((ProfileMenuView) payload).session.appContext).peerStore.findEntry(profile);
						if(channel!=null) {
							// The menu row shows when ACTOR.isAtLeast(leader) holds, and the leave
							// row hides when OWNER.isAtLeast(leader) holds; the two checks are
							// independent.
							x.setVisibility(MemberRole2.ACTOR.isAtLeast(channel.leader)?Visibility.VISIBLE:Visibility.INVISIBLE_GONE);
							y.setVisibility(MemberRole2.OWNER.isAtLeast(channel.leader)?Visibility.INVISIBLE_GONE:Visibility.VISIBLE);
						} else {
							x.setVisibility(Visibility.INVISIBLE_GONE);
							y.setVisibility(Visibility.INVISIBLE_GONE);
						}
						return;
					}
					
					x.setVisibility(Visibility.INVISIBLE_GONE);
					y.setVisibility(Visibility.INVISIBLE_GONE);
				} break;
			}
			return;
		}
	}
	
	public VisibilityUpdater(final ProfileMenuView menu, final ExtendedFsView view, final GameDisplayOptionsPanel panel) {
		// Unlike the kind 0 constructor, this also passes the options panel to the base.
		super(view, panel, (byte) 1);
		this.kind=(byte) 1;
		this.payload=menu;
	}
}
