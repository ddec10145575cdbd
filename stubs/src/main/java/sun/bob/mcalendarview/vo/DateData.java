// Stand-in for the outside calendar view library, written for this project.
package sun.bob.mcalendarview.vo;

/** A date; month is 1-based. */
public class DateData {
    private final int year, month, day;

    public DateData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DateData)) return false;
        DateData d = (DateData) o;
        return d.year == year && d.month == month && d.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }
}
