package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ParcelableEntry {
    public Object site;
    public Object getCover() { return null; }
    public Object getId() { return null; }
    public Object getOptions() { return null; }
    public Object getRemark() { return null; }
    public Object getTitle() { return null; }
    public Object getUrl() { return null; }
    public void setCover(String a0) {}
    public void setId(String a0) {}
    public void setRemark(String a0) {}
    public void setTitle(String a0) {}
    public void trans() {}
}
