/*
 * Lets bridge commands select a tab and badge it without knowing the activity's class.
 */
package ka;

/**
 * The activity that shows the app's tabs ("home", "invite"): the pages select a tab and badge it.
 */
public interface TabHost {
    void selectTab(String tab);

    void addBadgeOnTab(String tab, String badgeText);
}
