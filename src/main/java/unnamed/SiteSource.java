package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class SiteSource {
    public Object executor;
    public Object result;
    public void execute(Object a0, unnamed.CategoryRequest a1) {}
    public void execute(Object a0, unnamed.LoaderTask a1) {}
    public static Object fetch(unnamed.Site a0, androidx.collection.ArrayMap a1, boolean a2) { return null; }
    public static void postProcess(unnamed.Site a0, unnamed.CategoryResult a1) {}
    public static void process(unnamed.Site a0, unnamed.CategoryResult a1) {}
    public static String request(unnamed.Site a0, androidx.collection.ArrayMap a1, boolean a2) { return null; }
}
