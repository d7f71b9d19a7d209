package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class RankingItem {
    public Object count;
    public Object description;
    public Object lastPlayTime;
    public Object rank;
    public Object remarks;
    public Object siteKey;
    public Object vodId;
    public Object vodName;
    public Object vodPic;
}
