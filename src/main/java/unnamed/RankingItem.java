package unnamed;

/**
 * One row of the play-count ranking as RankingFragment reads it from the API. count is the play count
 * of the ranking's period (today, this week or all time).
 */
public class RankingItem {
    public int rank;
    public int count;
    public String vodId;
    public String vodName;
    public String vodPic;
    public String siteKey;
    public String lastPlayTime;
    public String remarks;
    public String description;
}
