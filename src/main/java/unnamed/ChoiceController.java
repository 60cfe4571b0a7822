package unnamed;

public final class ChoiceController extends DelegatingView2 {
	public ValueListener2 controller;
	public SessionState2 selectedClip;
	public SocialContact selectedTrack;

	public ChoiceController(final MapViewScreen mapViewScreen) {
		super(mapViewScreen);
		// Constructing this controller rewires the screen's map-layer listener and resets the map
		// index to 0.
		mapViewScreen.mapLayer.action = new DeferredAction5(new ActionDispatcher5(this, (byte) 29), (byte) 6);
		mapViewScreen.mapController.setIndex(0);
		mapViewScreen.syncMarkerState();
	}

	/**
	 * A clip selection takes precedence over a track selection.
	 */
	public final MapTexture getClip() {
		if (this.selectedClip != null) {
			return this.selectedClip.key;
		}
		if (this.selectedTrack != null) {
			return this.selectedTrack.contactId;
		}
		return null;
	}

	/** The selected player's key, as getClip gives it, under the name that status lines read. */
	public final MapTexture getSelected() {
		return getClip();
	}

	public final void setClip(final MapTexture mapTexture) {
		final MapViewScreen mapViewScreen = (MapViewScreen) super.owner;
		// Labels are only recomputed when the route actually changes. The right label needs no
		// route cache and a selected route with the GANG flag.
		if (mapViewScreen.routeCache != mapTexture) {
			mapViewScreen.routeCache = mapTexture;
			mapViewScreen.leftLabel.bDisplayChild = (mapTexture != null);
			mapViewScreen.rightLabel.bDisplayChild = (mapTexture == null && mapViewScreen.selectedRoute != null && mapViewScreen.selectedRoute.settings.hasFlag(AccountFlag.GANG));
		}
	}

	public final void setTimeline(final Listener listener) {
		final MapViewScreen mapViewScreen = (MapViewScreen) super.owner;
		mapViewScreen.mapPresenter = listener;
		mapViewScreen.syncMarkerState();
	}

	/** The selected player's key, as getClip gives it, under the name that the lobby reads. */
	public final MapTexture getPlayer() {
		return getClip();
	}

	/** The same as setClip and updateSelection, under the names that the connection panel uses. */
	public final void setSelected(final MapTexture mapTexture) {
		setClip(mapTexture);
	}

	public final void setItems(final SessionState2 selectedClip, final SocialContact selectedTrack, final Norm norm) {
		updateSelection(selectedClip, selectedTrack, norm);
	}

	/** The same as setClip, under the name that the rating rows use. */
	public final void setLinkedId(final MapTexture mapTexture) {
		setClip(mapTexture);
	}

	/** The same as setTimeline, under the name that the rating rows use. */
	public final void bindSession(final Listener listener) {
		setTimeline(listener);
	}

	/** The same as updateSelection, under the name that the rating rows use. */
	public final void bindEntry(final SessionState2 selectedClip, final SocialContact selectedTrack, final Norm norm) {
		updateSelection(selectedClip, selectedTrack, norm);
	}

	/** The same as updateSelection, under the name that the match info rows show an identity by. */
	public final void show(final SessionState2 selectedClip, final SocialContact selectedTrack, final Norm norm) {
		updateSelection(selectedClip, selectedTrack, norm);
	}

	/** The same as setClip, under the name that the match info rows select an identity's key by. */
	public final void select(final MapTexture mapTexture) {
		setClip(mapTexture);
	}

	public final void updateSelection(final SessionState2 selectedClip, final SocialContact selectedTrack, final Norm norm) {
		this.selectedClip = selectedClip;
		this.selectedTrack = selectedTrack;
		final MapViewScreen mapViewScreen = (MapViewScreen) super.owner;
		final StateSyncView mapScreenView = mapViewScreen.mapScreenView;
		final FilterWrapper rightLabel = mapViewScreen.rightLabel;
		final CompositeAction zoomControl = mapViewScreen.zoomControl;
		final IconSet mapConfig = mapViewScreen.mapConfig;
		final CompositeAction panControl = mapViewScreen.panControl;
		ImageResource imageResource;
		// A track's image takes precedence over a clip's.
		if (selectedTrack != null) {
			imageResource = selectedTrack.region;
		} else if (selectedClip != null) {
			imageResource = selectedClip.listener;
		} else {
			imageResource = null;
		}
		// Markers are rebuilt only when the image or route changes, or when zoomControl is still
		// empty, for instance on first use.
		if (imageResource != mapViewScreen.mapState || selectedClip != mapViewScreen.selectedRoute || zoomControl.children.size == 0) {
			mapViewScreen.mapState = imageResource;
			mapViewScreen.selectedRoute = selectedClip;
			zoomControl.clearChildren();
			panControl.clearChildren();
			zoomControl.add(mapViewScreen.originMarker);
			panControl.add(mapViewScreen.destinationMarker);
			if (norm != null) {
				final AccessPermission permission = AccessPermission.AP_R;
				if (norm.hasAccess()) {
					if (mapViewScreen.mapController.zoomLevel != 0) {
						panControl.add(mapConfig.gangIcon);
					} else {
						panControl.add(mapConfig.failIcon);
					}
				}
			}
			if (imageResource != null) {
				zoomControl.add(new SizeBoundsWrapper(mapConfig.mainIcon.width, mapConfig.mainIcon.height, imageResource));
				panControl.add(new SizeBoundsWrapper(mapConfig.smallIcon.width, mapConfig.smallIcon.height, imageResource));
			} else {
				panControl.add(GameUtils.centerWrap(mapConfig.flagIcon));
			}
			if (selectedClip != null) {
				// The first two tier ordinals get failMark. MINIMAL and LIMITED get warnMark.
				// Other tiers get flagMark only if one of the low 3 flag bits is set.
				if (selectedClip.state.ordinal() <= 1) {
					panControl.add(new MarginWrapper(new CellLayout(new SizeBoundsWrapper(mapConfig.failMark.width, mapConfig.failMark.height, mapConfig.failMark), Alignment2.RIGHT, VerticalAlign.TOP), 0, 0, 2, 0));
				} else {
					final AccountMode tier = selectedClip.state;
					if (tier != AccountMode.MINIMAL && tier != AccountMode.LIMITED) {
						if ((selectedClip.settings.flags & 0x7) != 0x0) {
							panControl.add(new MarginWrapper(new CellLayout(new SizeBoundsWrapper(mapConfig.flagMark.width, mapConfig.flagMark.height, mapConfig.flagMark), Alignment2.RIGHT, VerticalAlign.TOP), 0, 0, 2, 0));
						}
					} else {
						panControl.add(new MarginWrapper(new CellLayout(new SizeBoundsWrapper(mapConfig.warnMark.width, mapConfig.warnMark.height, mapConfig.warnMark), Alignment2.RIGHT, VerticalAlign.TOP), 0, 0, 2, 0));
					}
				}
				panControl.add(mapViewScreen.leftLabel);
				panControl.add(rightLabel);
				rightLabel.bDisplayChild = (mapViewScreen.routeCache == null && mapViewScreen.selectedRoute != null && selectedClip.settings.hasFlag(AccountFlag.GANG));
			}
			mapScreenView.setEnabledState(mapScreenView.enabledState);
			// The view hides entirely when nothing is selected.
			mapScreenView.setVisibility((selectedClip == null && selectedTrack == null) ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
			mapViewScreen.syncMarkerState();
		}
	}

	/** The same as setTimeline, under the name that the member and chat rows bind the user's session by. */
	public final void setSession(final Listener listener) {
		setTimeline(listener);
	}

	/** The same as updateSelection, under the name that the friend rows show a profile by. */
	public final void setProfile(final SessionState2 selectedClip, final SocialContact selectedTrack, final Norm norm) {
		updateSelection(selectedClip, selectedTrack, norm);
	}

	/** The same as setClip, under the name that the friend rows set the shown key by. */
	public final void setOwner(final MapTexture mapTexture) {
		setClip(mapTexture);
	}

	/** The same as setTimeline, under the name that the profile screen registers the session listener by. */
	public final void addListener(final Listener listener) {
		setTimeline(listener);
	}

	/** The same as updateSelection, under the name that the settings list rows bind a session by (WidgetBinder). */
	public final void bind(final SessionState2 selectedClip, final SocialContact selectedTrack, final Norm norm) {
		updateSelection(selectedClip, selectedTrack, norm);
	}

	/** The same as setClip, under the name that the settings list rows set the shown key by (WidgetBinder). */
	public final void setValue(final MapTexture mapTexture) {
		setClip(mapTexture);
	}
}
