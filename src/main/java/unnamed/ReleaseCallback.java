/*
 * Callback whose role is fixed by the constructor used. The holder constructor sets mode 0. The
 * result text is parsed as release notes into a ReleaseHistory, stored in the holder and passed to
 * the next ErrorCallback, and errors are forwarded wrapped with "Error loading" and the source.
 * The other constructor sets mode 1. The result string is used with the sign-in provider's email,
 * subject id and display name to log in through the peer store. In that mode progress is scaled to
 * a quarter, and errors go straight to the target's onError. The fields are typed Object and cast
 * according to the mode.
 */
package unnamed;

public final class ReleaseCallback extends ErrorCallback {
	@Override
	public final void onResult(final Object value) {
		switch (mode) {
			case 0: {
				final String s = (String)value;
				final ValueHolder3 holder = (ValueHolder3)target;

				ReleaseHistory result = null;

				// A null text yields a null history, which is still stored and forwarded.
				if (s != null) {
					final String[] lines = StringUtils.splitLines(s);
					// Capacity guess of one release per 25 lines: 100 lines give 4.
					final ObjectList entries = new ObjectList(lines.length / 25, 0);

					ReleaseNotes current = null;

					for (int i = 0; i < lines.length; i++) {
						final String line = lines[i];

						// Lines starting with [*] are items of the most recent header, and an item
						// seen before any header is only logged.
						if (line.startsWith("[*]")) {
							if (current == null) {
								UiFactory.logWarning("Release Information: no release information but item \"" + line + "\" found.");
							} else {
								final String p = line.substring(3);
								current.entries.add(p);
							}
						} else {
							// With frames set, parsing stops at the first non-item line after a
							// header, so only the first release and its items are kept.
							if (frames && (current != null)) {
								break;
							}

							// Lines without a colon, such as blank lines, are ignored. With a
							// colon, the text before it must parse as a {YYYY}-{MM}-{DD} date.
							final int c = line.indexOf(':');

							if (c >= 0) {
								try {
									final DateTime date = DateTime.parse(line.substring(0, c), "{YYYY}-{MM}-{DD}", true);
									final String header = line.substring(c + 1);
									final int dash = header.indexOf('-');
									final int update = header.indexOf("Update");

									// the version sits between "Update" and the dash, the title after the dash
									final AlarmKey version;

									// For the header " Update 1.2 - Fixes", the version text is
									// "1.2" and the title is "Fixes". Without a dash both are
									// null, and when "Update" follows the dash only the title is
									// kept.
									if (dash >= 0 && update >= 0 && update < dash) {
										version = AlarmKey.parse(header.substring(update + 6, dash).trim());
									} else {
										version = null;
									}

									final String title;

									if (dash >= 0) {
										title = header.substring(dash + 1).trim();
									} else {
										title = null;
									}

									final ReleaseNotes entry = new ReleaseNotes();
									entry.published = date;
									entry.version = version;
									entry.versionLabel = title;
									entry.entries = new ObjectList(32, 0);

									current = entry;

									entries.add(entry);
								} catch (final Exception error) {
									UiFactory.logFailure("Error parsing release header.", error);
								}
							}
						}
					}

					result = new ReleaseHistory();
					result.history = entries;
				}

				holder.value = result;

				((ErrorCallback)next).onResult(result);

				break;
			}
			default: {
				// The result string goes to login together with the provider's fields, and the
				// login outcome is handled by a TaskCallback10 bound to this callback with code
				// 16.
				final String s = (String)value;

				((NetworkInitializer)((NetworkComponentsProvider)next).appContext).peerStore
					.login(
						new TaskCallback10(this, (byte)16),
						((GoogleSignInProvider)source).email,
						((GoogleSignInProvider)source).subjectId,
						s,
						((GoogleSignInProvider)source).displayName,
						frames, true
					);

				break;
			}
		}
	}

	@Override
	public final void onProgress(final float progress) {
		switch (mode) {
			case 1: {
				((Callback4)target).onProgress(progress * 0.25f);

				break;
			}
			default: {
				break;
			}
		}
	}

	public final byte mode;

	@Override
	public final void logError(final Exception ex) {
		switch (mode) {
			case 0: {
				((ErrorCallback)next)
					.logError(
						new WrappedIoException(
							ex,
							"Error loading " + source,
							null
						)
					);

				break;
			}
			default: {
				((Callback4)target).onError(ex);

				break;
			}
		}
	}

	/**
	 * Sets mode 1 for the sign-in flow.
	 */
	public ReleaseCallback(final Callback4 target, final NetworkComponentsProvider next, final GoogleSignInProvider source, final boolean frames) {
		super();

		this.mode = 1;
		this.target = target;
		this.next = next;
		this.source = source;
		this.frames = frames;
	}

	/**
	 * Sets mode 0 for release notes.
	 */
	public ReleaseCallback(final ValueHolder3 holder, final boolean frames, final ErrorCallback next, final ReleaseSource source) {
		super();

		mode = 0;
		this.target = holder;
		this.frames = frames;
		this.next = next;
		this.source = source;
	}

	public final Object next;
	public final Object source;
	public final Object target;
	public final boolean frames;
}
