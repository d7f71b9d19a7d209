package unnamed;

/**
 * One programme of a channel's guide: its title and its times, as shown ("HH:mm") and in
 * milliseconds. The one on now is selected.
 */
public class ProgramEntry {

    private final String title;
    private final String start;
    private final String end;
    private final long startTime;
    private final long endTime;
    /**
     * Set from outside; checkSelected only reports and never changes it.
     */
    public boolean selected;

    public ProgramEntry(String title, String start, String end, long startTime, long endTime) {
        this.title = title;
        this.start = start;
        this.end = end;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return start + " ~ " + end;
    }

    /** Whether it is on now. */
    public boolean checkSelected() {
        long now = System.currentTimeMillis();
        // Start is inclusive and end exclusive, so at a boundary only the next programme counts as
        // on now.
        return startTime <= now && now < endTime;
    }
}
