// Stand-in for androidx.fragment's FragmentManager: holds its activity for BackStackRecord.
package androidx.fragment.app;

public class FragmentManager {
    public final FragmentActivity activity;

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }
}
