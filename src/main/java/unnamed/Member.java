package unnamed;

/**
 * The member a page is opened for (ActionHandler11.onComplete: the handler's owner, given to the
 * new PageEntry with the page's channel). Its callers read nothing from it.
 */
public class Member {
}
