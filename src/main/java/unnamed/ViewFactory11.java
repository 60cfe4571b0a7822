/*
 * Keeps a builder, dimensions, content, footer and two tab sources, fixed for type id 23. create
 * packs them into a DialogOutcomeStyle and builds a ContentHostView from it. All fields are final,
 * so every view made by one factory gets the same inputs.
 */
package unnamed;

public final class ViewFactory11 extends TypeProvider
	{
		public ViewFactory11(RotatedView pBuilder, Dimension pDimensions, Drawable pContent, Drawable pFooter, ReleaseSource pTabContent, ReleaseSource pTabFooter)
		{
			super((byte) 23);
			builder = pBuilder;
			dimensions = pDimensions;
			content = pContent;
			footer = pFooter;
			tabContent = pTabContent;
			tabFooter = pTabFooter;
		}
		@Override
		public final DelegatingWrapper create(Context4 yy)
		{
			Object factory = ContentHostView.FACTORY;
			Object failureSound = DialogOutcomeStyle.FAILURE_SOUND;
			ReleaseSource tabContentValue = tabContent;
			ReleaseSource tabFooterValue = tabFooter;
			RotatedView builderValue = builder;
			Dimension dimensionsValue = dimensions;
			Drawable contentValue = content;
			Drawable footerValue = footer;
			// Each call builds a new spec and view; nothing is cached between calls.
			DialogOutcomeStyle spec = new DialogOutcomeStyle(builderValue, dimensionsValue, contentValue, footerValue, tabContentValue, tabFooterValue);
			// The view is always built on the shared MarkupText.dictionary and not on the given context.
			Context4 appContext = MarkupText.dictionary;
			ContentHostView dialog = new ContentHostView(appContext, spec);
			return dialog;
		}
		public final RotatedView builder;
		public final Dimension dimensions;
		public final Drawable content;
		public final Drawable footer;
		public final ReleaseSource tabContent;
		public final ReleaseSource tabFooter;
	}
