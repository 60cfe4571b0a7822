/*
 * Task and listener for the avatar settings panel. In mode 0, execute starts loading the default
 * avatar box and the current texture; in any other mode it runs the panel's finishAction. Update
 * and close notifications also run finishAction. Both mode 0 loads are tracked by one AsyncLoader2
 * group, and each writes into its own result holder. The group's completion callback receives the
 * sink, both holders and a CallbackDispatcher that wraps a callback built with a translated
 * "loading..." text.
 */
package unnamed;

public final class LoadingTask2 implements Task4, UpdateListener, CloseListener, Task5, Task2 {
	public final byte mode;
	public final AvatarSettingsPanel owner;

	@Override
	public final void onUpdate(ImageResource source) {
		owner.finishAction.run();
	}

	@Override
	public final void onClose() {
		owner.finishAction.run();
	}

	@Override
	public final void execute() {
		switch (mode) {
			case 0: {
				final ActionDispatcher5 dispatcher = new ActionDispatcher5(this, (byte)2);
				final NetworkComponentsProvider provider = owner.provider;
				final ComparableBox box = AvatarType.DEFAULT.id;
				// The texture is read from the peer store when execute runs, not when the task is
				// created.
				final MapTexture texture = ((NetworkInitializer)provider.appContext).peerStore.currentTexture();

				final DigestLoader sink = ((NetworkInitializer)provider.appContext).sink;
				final TaggedCallback3 loadCallback = new TaggedCallback3(
					Formatter.format(LogSettings.logger, "loading[i18n]: loading", new StringBuilder(), "...", false),
					dispatcher, provider, texture, box
				);

				final CallbackDispatcher callback = new CallbackDispatcher(loadCallback, (byte)2);

				final DefaultSettings2 boxResult = new DefaultSettings2();
				final DefaultSettings2 textureResult = new DefaultSettings2();

				final AsyncLoader2 group = AsyncLoader2.create();

				// Both loads are tracked before the completion callback is attached with then.
				sink.loadBox(group.track(boxResult), box);
				sink.loadTexture(group.track(textureResult), texture);

				// runs once both loads have finished
				group.then(
					new TaggedErrorCallback(
						sink,
						boxResult,
						textureResult,
						callback, (byte)3
					)
				);

				break;
			}
			default: {
				owner.finishAction.run();

				break;
			}
		}
	}

	/** The same run as execute, for the lists that hold their change task as a Task2. */
	@Override
	public final void execute3() {
		execute();
	}

	public LoadingTask2(AvatarSettingsPanel owner, byte mode) {
		super();

		this.mode = mode;
		this.owner = owner;
	}
}
