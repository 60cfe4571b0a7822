package unnamed;

public interface Constants {
    /**
     * Two navigators told apart only by their byte codes, 21 and 22.
     */
    DateNavigator FIRST_NAVIGATOR = new DateNavigator((byte) 21);
    DateNavigator SECOND_NAVIGATOR = new DateNavigator((byte) 22);
}
