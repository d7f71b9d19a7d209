package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class CategoryUiTask {
    public CategoryUiTask(com.rensanix.android.tv.ui.fragment.HomeFragment a0, com.rensanix.android.tv.ui.adapter.VodAdapter a1, java.util.List a2, String a3, int a4) {}
    public CategoryUiTask() {}
}
