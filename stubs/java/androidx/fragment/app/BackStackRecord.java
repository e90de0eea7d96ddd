// Stand-in for androidx.fragment's BackStackRecord: a transaction of one op, committed at once.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class BackStackRecord {
    public final FragmentManager manager;
    public int containerId;
    public Fragment fragment;
    public int op;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public final void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.op = op;
    }

    /** Commits now; op 2 (replace) first takes the earlier fragment view away. */
    public final int commitInternal(boolean allowStateLoss, boolean now) {
        FragmentActivity activity = this.manager.activity;
        ViewGroup container = activity.findViewById(this.containerId);
        if (this.op == 2) container.removeAllViews();
        this.fragment.activity = activity;
        View view = this.fragment.onCreateView(LayoutInflater.from(activity), container, null);
        if (view != null) container.addView(view);
        this.fragment.onViewCreated(view, null);
        // Always 0, where the library returns the back stack index, or -1 when not added to the
        // back stack.
        return 0;
    }
}
