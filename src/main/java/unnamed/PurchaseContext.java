/*
 * Receives the staged results of an investigation load and renders them on its screen. Progress
 * reports rewrite the screen's label as a localized loading text with a percentage. A finished
 * GroupMerger is laid out as one boxed column of member rows per group, and any failure swaps in
 * the screen's placeholder and reports the exception. Several methods only forward to these under
 * the names the stages call. The controller, model, handler and listener fields all point back to
 * this object, so member links can route keys to the screen's data source.
 */
package unnamed;

public final class PurchaseContext extends ErrorCallback
{
	public final InvestigationScreen screen;
	public final NetworkComponentsProvider session;
	/** The same session, under the name the moderator actions (ActionDispatcher) read it by. */
	public final NetworkComponentsProvider parent;
	/**
	 * Starts at -1, so the first report of any other value updates the label.
	 */
	public float progress;
	/**
	 * This context under the names that the moderator actions reach the screen's member task by:
	 * ActionDispatcher calls controller.handler.handle(key), ModeratorTask model.listener.onEvent(key).
	 */
	public final PurchaseContext controller=this;
	public final PurchaseContext model=this;
	public final PurchaseContext handler=this;
	public final PurchaseContext listener=this;
	
	/** Hands a member's key to the screen's task, which opens that member's profile. */
	public final void handle(MapTexture key)
	{
		onEvent(key);
	}
	
	public final void onEvent(MapTexture event)
	{
		// Member keys reach the screen's data source unchanged.
		this.screen.dataSource.onEvent(event);
	}
	
	public PurchaseContext(InvestigationScreen screen,NetworkComponentsProvider ratioMenu)
	{
		this.screen=screen;
		this.session=ratioMenu;
		this.parent=ratioMenu;
		this.progress=-1.0f;
	}
	
	@Override
	public final void onProgress(float f0)
	{
		// Repeated reports of the same value are ignored, so the label text is not rebuilt.
		if(f0!=this.progress)
		{
			this.progress=f0;
			TextLabel4 label=this.screen.table;
			StringBuilder builder=new StringBuilder();
			Formatter.appendTranslated(Localizer.logger,"loading[i18n]: loading",builder,"... ");
			Constants5 formatter=Constants5.PERCENT;
			// Scaled by 10000 and rounded: 0.4567 becomes 4567, which is handed to the percent
			// formatter with 100 as the second number.
			long l=MathHelper.roundToLong(f0*10000.0f);
			String s=builder.append(formatter.format(formatter.style,l,100L)).toString();
			String s1=label.text;
			boolean changed;
			// The text counts as changed when the old text is null and the new one is not, or when
			// the two strings differ; the text is always stored, but layout is requested only on a
			// change.
			if(s1!=s)
			{
				changed=true;
				if(s1!=null)
				{
					changed=!s1.equals(s);
				}
			}
			else
			{
				changed=false;
			}
			label.text=s;
			if(changed)
			{
				label.requestLayout();
			}
		}
	}
	
	/** The download stage reports its share of the progress under this name. */
	public final void setProgress(float f0)
	{
		onProgress(f0);
	}
	
	/** The last stage hands the finished analysis on under this name (GameUtil.sendChunk). */
	@Override
	public final void onResult(Object object)
	{
		onSuccess(object);
	}
	
	/** The stages report a failure under these names (LoadCallback, CallbackTask2 kind 5, FileDownloadTask). */
	@Override
	public final void logError(Exception cla)
	{
		onFailure(cla);
	}
	
	public final void report(Exception cla)
	{
		onFailure(cla);
	}
	
	@Override
	public final void onSuccess(Object object)
	{
		GroupMerger strategy=(GroupMerger)object;
		InvestigationScreen screen=this.screen;
		screen.result=strategy;
		BoxLayoutPanel contentPanel=screen.contentBox;
		contentPanel.clear();
		Object o=FlexContainer.Companion;
		Context4 context=(Context4)screen.context;
		ThemeFactory skin=AppContext.skin;
		InputHandler type=UiUtils.flexStyle(skin,skin);
		// Five rows are reserved per group, so three groups pass 15.
		int rows=strategy.groups.size*5;
		MinYCondition layout=new MinYCondition(600);
		FlexContainer flexContainer=new FlexContainer(type,rows,layout);
		contentPanel.add(UiFactory.scrollable(flexContainer),true);
		if(strategy.groups.size>0)
		{
			for(int i=0;i<strategy.groups.size;++i)
			{
				SortedItemList entry=(SortedItemList)strategy.groups.get(i);
				BoxLayoutPanel col=UiFactory.column(entry.size()+4);
				ComponentHandle in0=UiFactory.padded(col,4,4,2,2);
				ComponentHandle in1=UiFactory.padded(new BackgroundBox(150994943,in0),1,1,2,2);
				int ordinal=entry.kind.ordinal();
				// Kinds with ordinal 0 or 1 are added as ordinary items and ordinal 2 spans the
				// full width. Any other kind goes to ThrowHelper.unsupported and ends the method.
				if(ordinal!=0&&ordinal!=1)
				{
					if(ordinal!=2)
					{
						ThrowHelper.unsupported(entry.kind,"Type not implemented: ");
						return;
					}
					flexContainer.addFull(in1);
				}
				else
				{
					flexContainer.add(in1,false,false,false);
				}
				
				SelectionPanel rules=AppContext.skin.textStyle();
				String[] keys=StringUtils.toArray(Constants.KEYS);
				AppContext instance=GameWorld.context;
				// The key list is joined and formatted into a bracketed hint to the right of the
				// group name; it stays hidden until a member row reveals it.
				CharSequence sequence=GameWorld.format("["+RulesAction.join(keys,100L)+"]");
				Label label=new Label(rules,sequence);
				SelectionPanel rules0=AppContext.skin.textStyle();
				String object0=entry.toString();
				Content[] header={new Label(rules0,object0),UiFactory.filler(),UiFactory.colored(-2130706433,label)};
				Object o0=ColumnLayout.Companion;
				ColumnLayout pai=new ColumnLayout(".-.",header,(byte)1);
				col.add(pai,false);
				Content element=UiFactory.verticalSpace(2);
				col.add(element,false);
				label.setVisibility(Visibility.INVISIBLE_GONE);
				for(int i0=0;i0<entry.size();++i0)
				{
					TagKey ti=entry.get(i0);
					SessionState2 dg=(SessionState2)((ProbingObjectMap)strategy.nodes.map).get(ti);
					TagKey ti0=dg.key;
					OverlapChecker fg=(OverlapChecker)((ProbingObjectMap)strategy.sides.map).get(ti0);
					TagKey ti1=dg.key;
					IdentifiedHolder2 u0=(IdentifiedHolder2)((ProbingObjectMap)strategy.relations.map).get(ti1);
					boolean flag=dg.settings.has(AccountFlag.GANG);
					TagKey ti2=dg.key;
					boolean flag0=((Map2)strategy.marked.map).containsKey(ti2);
					boolean flag1=flag0||flag;
					int i2=0;
					int i3=0;
					int i4=0;
					// Scans every other member in both directions through the relation counters,
					// keeping the highest level in i3 and the highest peak in i2; members without
					// relations or counters are skipped.
					while(i4<entry.size())
					{
						if(!dg.key.equals(entry.get(i4)))
						{
							if(u0!=null)
							{
								SessionHolder g0=u0.cachedState;
								TagKey ti3=entry.get(i4);
								MatchCounter tf=(MatchCounter)((ProbingObjectMap)g0.counters.map).get(ti3);
								if(tf!=null)
								{
									int i5=tf.getLevel(false);
									if(i3<i5)
									{
										i3=i5;
									}
									int i6=tf.getPeak();
									if(i2<i6)
									{
										i2=i6;
									}
								}
							}
							TagKey ti4=entry.get(i4);
							IdentifiedHolder2 u1=(IdentifiedHolder2)((ProbingObjectMap)strategy.relations.map).get(ti4);
							if(u1!=null)
							{
								SessionHolder g1=u1.cachedState;
								TagKey ti5=dg.key;
								MatchCounter tf0=(MatchCounter)((ProbingObjectMap)g1.counters.map).get(ti5);
								if(tf0!=null)
								{
									int i7=tf0.getLevel(false);
									if(i3<i7)
									{
										i3=i7;
									}
									int i8=tf0.getPeak();
									if(i2<i8)
									{
										i2=i8;
									}
								}
							}
						}
						++i4;
					}
					int i9=0;
					int i10=0;
					// Sets i10 if either side of any pair is hostile to the other and i9 if either
					// is a rival, checking only the sides that are present.
					for(int i11=0;i11<entry.size();++i11)
					{
						if(!dg.key.equals(entry.get(i11)))
						{
							TagKey ti6=entry.get(i11);
							OverlapChecker fg0=(OverlapChecker)((ProbingObjectMap)strategy.sides.map).get(ti6);
							if(fg!=null)
							{
								if(fg.isHostileTo(fg0))
								{
									i10=1;
								}
								if(fg.isRivalOf(fg0))
								{
									i9=1;
								}
							}
							if(fg0!=null)
							{
								if(fg0.isHostileTo(fg))
								{
									i10=1;
								}
								if(fg0.isRivalOf(fg))
								{
									i9=1;
								}
							}
						}
					}
					// A member with a peak of 42 or more that is neither marked nor a gang reveals
					// the group's hint label; once shown, it stays visible for this group.
					if(!flag1&&i2>=42)
					{
						label.setVisibility(Visibility.VISIBLE);
					}
					SafetyMode alignment;
					// The state cell uses MODE for enabled verified accounts, NONE for enabled
					// unverified ones and MODE_NEGATIVE for disabled ones.
					if(dg.state.isEnabled())
					{
						AccountTier state=dg.verification;
						alignment=state!=AccountTier.UNVERIFIED?SafetyMode.MODE:SafetyMode.NONE;
					}
					else
					{
						alignment=SafetyMode.MODE_NEGATIVE;
					}
					Defaults2 x1=AnchoredPanel.KEY;
					ChessCell wy=new ChessCell((AnchoredPanel)context.get(x1),alignment,String.valueOf(dg.state.code));
					// F is highlighted when any of the three lowest settings flag bits is set, for
					// example flags 4.
					SafetyMode n0=((dg.settings.flags&7)!=0)?SafetyMode.MODE_NEGATIVE_PART:SafetyMode.NONE;
					ChessCell wy0=new ChessCell((AnchoredPanel)context.get(x1),n0,"F");
					SafetyMode n1=(fg!=null&&fg.flag)?SafetyMode.MODE_NEGATIVE_PART:SafetyMode.NONE;
					new ChessCell((AnchoredPanel)context.get(x1),n1,"X");
					// $ marks sponsors. The next cell shows Y for marked gangs, C for other marked
					// members, T for unmarked gangs and L otherwise, and is positive whenever the
					// member is marked or a gang.
					SafetyMode n2=strategy.sponsors.keys.contains(dg.key)?SafetyMode.MODE_POSITIVE:SafetyMode.NONE;
					ChessCell wy2=new ChessCell((AnchoredPanel)context.get(x1),n2,"$");
					SafetyMode n3=flag1?SafetyMode.MODE_POSITIVE:SafetyMode.NONE;
					ChessCell wy3;
					if(flag0)
					{
						wy3=flag?new ChessCell((AnchoredPanel)context.get(x1),n3,"Y"):new ChessCell((AnchoredPanel)context.get(x1),n3,"C");
					}
					else if(flag)
					{
						wy3=new ChessCell((AnchoredPanel)context.get(x1),n3,"T");
					}
					else
					{
						wy3=new ChessCell((AnchoredPanel)context.get(x1),n3,"L");
					}
					// Peak decides first: 69 or more gives H and 42 or more gives L. Otherwise a
					// positive level shows its value capped at 9, so level 12 prints 9, and level
					// 0 prints 0.
					ChessCell wy4=(i2>=69)?new ChessCell((AnchoredPanel)context.get(x1),SafetyMode.MODE_NEGATIVE,"H"):((i2>=42)?new ChessCell((AnchoredPanel)context.get(x1),SafetyMode.MODE_NEGATIVE_PART,"L"):((i3>0)?new ChessCell((AnchoredPanel)context.get(x1),SafetyMode.MODE,String.valueOf((9<=i3)?9:i3)):new ChessCell((AnchoredPanel)context.get(x1),SafetyMode.NONE,"0")));
					Country i14=fg!=null?fg.ref:null;
					String code;
					String name;
					// Members without a side or country show ?? and the unknown name.
					if(i14!=null)
					{
						code=i14.getCode(true);
						name=i14.getName();
					}
					else
					{
						code="??";
						name="unknown[i18n]: unknown";
					}
					String translated=Localizer.INSTANCE.translate(name);
					ChessCell wy5;
					// Hostility outranks rivalry when choosing the country code's mode.
					if(i10!=0)
					{
						wy5=new ChessCell((AnchoredPanel)context.get(x1),SafetyMode.MODE_NEGATIVE,code);
					}
					else if(i9!=0)
					{
						wy5=new ChessCell((AnchoredPanel)context.get(x1),SafetyMode.MODE_NEGATIVE_PART,code);
					}
					else
					{
						wy5=new ChessCell((AnchoredPanel)context.get(x1),SafetyMode.NONE,code);
					}
					ThemeFactory skin0=AppContext.skin;
					OverlayRenderer badgeStyle=GameUtils2.createOverlayRenderer(skin0,skin0);
					HoverTextNode jc=new HoverTextNode(badgeStyle,wy5,translated);
					Object o1=ExpandableText.Companion;
					TextCellRenderer k=AppContext.skin.linkStyle();
					String string3=TextLayoutUtils.format(dg.name);
					ExpandableText oa=new ExpandableText(k,string3,dg.key.getText());
					// The name, REL and I/O links each dispatch with this context and the member,
					// as kinds 0, 1 and 2.
					oa.listener=new ActionDispatcher(this,dg,(byte)0);
					ExpandableText oa0=new ExpandableText(AppContext.skin.linkStyle(),"REL",null);
					TextCellRenderer gc0=(TextCellRenderer)oa0.layoutRoot;
					FilterKind kind=entry.kind;
					// REL and I/O swap accent colours depending on whether the group's kind is
					// RELATION.
					gc0.setAccentColor(kind==FilterKind.RELATION?-4144960:-9408400);
					oa0.listener=new ActionDispatcher(this,dg,(byte)1);
					ExpandableText oa1=new ExpandableText(AppContext.skin.linkStyle(),"I/O",null);
					((TextCellRenderer)oa1.layoutRoot).setAccentColor(entry.kind!=FilterKind.RELATION?-4144960:-9408400);
					oa1.listener=new ActionDispatcher(this,dg,(byte)2);
					// The pattern has one character per element, fifteen here. Its dash falls on
					// the grown name link, just as the header's dash falls on its filler.
					ColumnLayout pai0=new ColumnLayout("..........-....",new Content[]{UiFactory.weighted(1,UiFactory.fixedWidth(20,wy)),UiFactory.weighted(1,UiFactory.fixedWidth(20,wy0)),UiFactory.filler(),UiFactory.horizontalSpace(5),UiFactory.weighted(1,UiFactory.fixedWidth(20,wy2)),UiFactory.weighted(1,UiFactory.fixedWidth(20,wy3)),UiFactory.horizontalSpace(5),UiFactory.weighted(1,UiFactory.fixedWidth(20,wy4)),UiFactory.weighted(1,UiFactory.fixedWidth(30,jc)),UiFactory.horizontalSpace(5),UiFactory.grow(UiFactory.clip(oa)),UiFactory.horizontalSpace(5),oa0,UiFactory.horizontalSpace(5),oa1},(byte)1);
					col.add(pai0,false);
				}
			}
			return;
		}
		// No groups: the empty scroll container added above is cleared away and the placeholder is
		// shown instead.
		contentPanel.clear();
		contentPanel.add(screen.placeholder,true);
	}
	
	@Override
	public final void onFailure(Exception cla)
	{
		// Replaces whatever content is shown with the placeholder before reporting the exception.
		InvestigationScreen screen=this.screen;
		BoxLayoutPanel contentPanel=screen.contentBox;
		contentPanel.clear();
		contentPanel.add(screen.placeholder,true);
		GdxUtils.report(cla,null);
	}
}
