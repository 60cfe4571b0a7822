/*
 * One widget with four looks, chosen by constructor and stored as mode. Mode 0 draws text on a
 * filled rectangle, and mode 1 draws a loading animation frame with a translated "Please Wait"
 * label and percentage. Mode 2 draws a clipped outline with an optional placeholder message, and
 * mode 3 draws a star-rating bar for a VoteScreen that turns drags into hover and votes. data and
 * content hold mode-specific objects that each method casts back. Modes 0 and 2 report zero size,
 * mode 1 fixed sizes, and mode 3 sizes derived from the empty-star image.
 */
package unnamed;

public final class ProgressWidget extends ConfigProvider {
	public final byte mode;
	public final Object data;
	public final Object content;

	@Override
	public final boolean canFocus() {
		switch(this.mode) {
			case 3:
				// The rating bar takes focus unless it is disabled.
				return this.enabledState != Enabled.DISABLED;
			default:
				return super.canFocus();
		}
	}

	@Override
	public final int getPreferredWidth(int width) {
		switch(this.mode) {
			case 0:
				return 0;
			case 1:
				return 250;
			case 2:
				return 0;
			default:
				// Scales the given width by the ratio of min height to min width. For example, a
				// star 20 wide and 24 tall with 5 values gives min width 24 and min height 100, so
				// a width of 48 yields 200.
				return width * this.getMinHeight() / this.getMinWidth();
		}
	}

	@Override
	public final int getMinWidth() {
		switch(this.mode) {
			case 0:
				return 0;
			case 1:
				return 165;
			case 2:
				return 0;
			default:
				return ((Theme)this.content).emptyStar.height;
		}
	}

	@Override
	public final int getPreferredHeight(int height) {
		switch(this.mode) {
				case 0:
					return 0;
				case 1:
					return 165;
				case 2:
					return 0;
				default:
					return height * this.getMinWidth() / this.getMinHeight();
		}
	}

	@Override
	public final int getMinHeight() {
		switch(this.mode) {
			case 0:
				return 0;
			case 1:
				return 250;
			case 2:
				return 0;
			default:
				return StarRating.VALUES.length * ((Theme)this.content).emptyStar.width;
		}
	}

	@Override
	public final boolean hitTestSelf(int xMouse, int yMouse) {
		switch(this.mode) {
			case 2:
				// Mode 2 never claims a hit, and mode 3 claims any point inside its bounds.
				return false;
			case 3:
				return xMouse >= 0 && yMouse >= 0 && xMouse < this.width && yMouse < this.height;
			default:
				return super.hitTestSelf(xMouse, yMouse);
		}
	}

	@Override
	public final void paint(DrawSurface batch) {
		byte mode = this.mode;
		Object content = this.content;
		Object dataRef = this.data;
		switch(mode) {
			case 0: {
				int width = this.width;
				int height = this.height;
				batch.fillRect(0.0F, 0.0F, (float)width, (float)height, 150994943);
				((CachedTextLayout)content).drawText(batch, (String)dataRef, 553648127, 0, height / 4, width, 50, FitMode.CENTRED, FitMode.POPULAR);
				break;
			}
			case 1: {
				int width = this.width;
				LoadState anim = (LoadState)content;
				Texture frame = (Texture)((DisposableHolder)anim.context).holder;
				// A frame exactly as wide as the widget is drawn whole. Otherwise a width-wide
				// slice is taken from a four-slice strip, advancing every 100 time units. For
				// example, time 1350 gives 13 % 4 = 1, the slice starting at x = width.
				if(((RefCountedBitmap)frame).width == width) {
					batch.drawString(frame, 0.0F, 0.0F);
				} else {
					int frameIndex = (int)(ClientSession.getInstance().getTime() / 100L % 4L);
					batch.drawImage(frame, 0.0F, 0.0F, (float)width, 125.0F, frameIndex * width, 0.0F, (float)width, 125.0F);
				}

				String labelKey = (String)dataRef;
				SignedFormatter percentFormatter = NumberFormats.PERCENT;
				// Progress is scaled to hundredths of a percent and truncated (0.5 becomes 5000),
				// formatted with precision 100, then left-padded with '0' to 6 characters.
				long percentage = (int)(anim.progress * 10000.0F);
				long precision = 100L;
				String percent = percentFormatter.formatSigned(percentFormatter.base, percentage, precision);
				String label = labelKey + StringUtils.padLeft(percent, 6, '0');
				Palette palette = Themes.palette;
				ActionHandler.instance.getFont().drawText(batch, label, -1325400065, -100, 145, width + 200, 30, Justification.CENTRED, Justification.POPULAR);
				break;
			}
			case 2: {
				int width = this.width;
				int height = this.height;
				batch.pushClip(width, height);
				batch.drawOutline((AbstractLayoutSpec)content, 201326591);
				batch.pop();
				Placeholder placeholder = (Placeholder)dataRef;
				String text = placeholder.message;

				if(text != null) {
					Palette palette = Themes.palette;
					FitMode centred = FitMode.CENTRED;
					ActionHandler.instance.getFont().drawText(batch, text, 822083583, 0, 0, width, height, centred, centred);
				}
				break;
			}
			default: {
				VoteScreen panel = (VoteScreen)dataRef;
				int width = this.width;
				int count = StarRating.VALUES.length;
				Theme theme = (Theme)content;
				ImageDrawable starPlaceholder = theme.emptyStar;
				ImageDrawable baseStar = theme.emptyStar;
				int totalWidth = count * starPlaceholder.width;
				boolean needsScale = width < totalWidth;

				// When the widget is narrower than all stars side by side, the whole bar is scaled
				// down to fit. The scale is popped after the loop.
				if(needsScale) {
					float scale = (float)width / (float)totalWidth;
					batch.pushScale(scale);
				}

				float score = 0.0F;
				WeightedScore scoreVal = panel.voteCounts;

				if(scoreVal != null) {
					score = scoreVal.getAverage();
				}

				int starWidth = baseStar.width;
				int i = 0;

				while (i < StarRating.VALUES.length) {
					int x = i * starWidth;
					baseStar.draw(batch, x, 0);
					float fullThreshold = (float) i + 0.75F;
					// Each slot gets a half star once the score reaches i + 0.25 and a full star
					// at i + 0.75. For example, a score of 2.6 fills slots 0 and 1, half-fills
					// slot 2 and leaves the rest empty.
					if (score >= (float) i + 0.25F) {
						if (score >= fullThreshold) {
							theme.fullStar.draw(batch, x, 0);
						} else {
							theme.halfStar.draw(batch, x, 0);
						}
					}

					IdentifiedHolder stateHolder = panel.pendingVote;
					if (stateHolder != null) {
						StarRating currentSlot = stateHolder.details;
						// Slots up to the pending vote's rating and up to the hovered rating get
						// overlays, drawn in that order, with hover on top.
						if (currentSlot != null && currentSlot.ordinal() >= i) {
							theme.ratedStar.draw(batch, x, 0);
						}
					}

					StarRating xHoverSlot = panel.selectedRating;
					if(xHoverSlot != null && xHoverSlot.ordinal() >= i) {
						theme.hoverStar.draw(batch, x, 0);
					}

					++i;
				}

				if(needsScale) {
					batch.pop();
				}
			}
		}
	}

	@Override
	public final boolean onDragEvent(boolean active, boolean released, int xMouse, int yMouse, GestureTracker event) {
		switch(this.mode) {
			case 3:
				VoteScreen panel = (VoteScreen) data;
				boolean eventHandled = false;
				if (enabledState != Enabled.DISABLED) {
					if (hitTestSelf(xMouse, yMouse)) {
						// Maps x to a rating slot. For example, 5 values, width 100 and x 59 give
						// 295 / 100 = 2, the third rating.
						StarRating slot = StarRating.VALUES[StarRating.VALUES.length * xMouse / width];
						panel.selectedRating = slot;
						// A vote is cast only on a release inside the bar that follows an active
						// press, that is, the stored press flag is set and active is now false.
						// The flag then takes the current active value.
						if (panel.hasSelection && !active) {
							panel.castVote(slot);
						}
					} else {
						panel.selectedRating = null;
					}

					panel.hasSelection = active;
					eventHandled = true;
				} else {
					// While disabled, hover and press are cleared and the event is reported
					// unhandled.
					panel.selectedRating = null;
					panel.hasSelection = false;
				}

				return eventHandled;
			default:
				return super.onDragEvent(active, released, xMouse, yMouse, event);
		}
	}

	@Override
	public final void onDetach() {
		switch(this.mode) {
			case 3:
				VoteScreen panel = (VoteScreen) data;
				// Detaching clears hover and press, so a reattached bar starts without a stale
				// highlight or pending release.
				panel.selectedRating = null;
				panel.hasSelection = false;
				break;
			default:
				return;
		}
	}

	public ProgressWidget(LoadState anim) {
		this.mode = 1;
		this.content = anim;
		StringBuilder builder = new StringBuilder();
		// The label is the translated "Please Wait" plus "... ". The percentage is appended to it
		// when painting.
		this.data = I18nUtils.appendTranslated(Localizer.current, "PleaseWait[i18n]: Please Wait", builder, "... ");
	}

	public ProgressWidget(Placeholder placeholder) {
		this.mode = 2;
		this.data = placeholder;
		// Mode 2 keeps the placeholder as data and paints a theme-built outline as content.
		this.content = ThemeFactory.create('x', 1.0F, 1.0F);
	}

	public ProgressWidget(String text) {
		this.mode = 0;
		this.data = text;
		// The text font is scaled to width 40 and drawn with a shadow style.
		ScaledFont font = ScaledFont.scaledToWidth(ActionHandler.instance.getDefaultFont(), 40.0F);
		TextStyle textStyle = TextStyle.create();
		textStyle.setShadow(true);
		this.content = CachedTextLayout.of(font, textStyle);
	}

	public ProgressWidget(VoteScreen panel, Theme theme) {
		this.mode = 3;
		this.data = panel;
		this.content = theme;
	}
}
