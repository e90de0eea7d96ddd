// Stand-in for androidx.fragment's FragmentActivity (Google's Maven repository is not reachable):
// only what this app calls.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager fragmentManager;

    public final FragmentManager getSupportFragmentManager() {
        // Made on first call, without lifecycle dispatch.
        if (this.fragmentManager == null) this.fragmentManager = new FragmentManager(this);
        return this.fragmentManager;
    }
}
