// Stand-in for the outside calendar view library, written for this project.
package sun.bob.mcalendarview.listeners;

/** month is 1-based. */
public abstract class OnMonthChangeListener {
    public abstract void onMonthChange(int year, int month);
}
