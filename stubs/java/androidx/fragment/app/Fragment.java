// Stand-in for androidx.fragment's Fragment: a view and its activity, nothing more.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /**
     * Set at commit here; the library attaches through a host.
     */
    public FragmentActivity activity;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public final FragmentActivity requireActivity() {
        if (this.activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return this.activity;
    }
}
