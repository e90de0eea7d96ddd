/*
 * A two-step version check in one Runnable class. Type 0 must run off the main thread, because
 * execute blocks until the server answers. It stamps the check time in the prefs and, if the
 * reported version is newer, posts a type 1 copy of itself to the UI thread. Type 1 builds the
 * update dialog, wiring Update to NavClickListener type 19 and Exit to RowClickListener type 1.
 */
package Z0;

import android.app.Dialog;
import android.view.Window;

import com.ralberia.app.R;
import com.ralberia.app.ui.home.HomeActivity;

import R0.ApiClient;
import app.ui.list.RowClickListener;

/** Type 0 asks for the server's version off the main thread; type 1 shows the update dialog. */
public final class VersionCheckTask implements Runnable {
    public final HomeActivity activity;
    public final int type;

    public VersionCheckTask(HomeActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        switch (this.type) {
            case 0:
                try {
                    // Any failure on the way, such as no network, a null body or a missing version
                    // field, lands in the catch below and skips the timestamp.
                    String version = ApiClient.get().getVersionInfo().execute().body().get("version").getAsString();
                    // The time is saved once an answer is read, whether or not the version is
                    // newer.
                    activity.session.prefs.edit().putLong("version_check_timestamp", System.currentTimeMillis()).apply();
                    if (HomeActivity.isVersionNewer(version)) {
                        activity.runOnUiThread(new VersionCheckTask(activity, 1));
                    }
                } catch (Exception noAnswer) {
                    // Without an answer the check runs again at the next start.
                }
                return;
            default:
                // The activity may have closed while the request ran, so no dialog is shown on it
                // then.
                if (activity.isFinishing()) return;
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_update);
                // Not cancelable, so back presses and outside taps cannot dismiss it; only its two
                // buttons act.
                dialog.setCancelable(false);
                dialog.findViewById(R.id.btnUpdate).setOnClickListener(new NavClickListener(activity, 19));
                dialog.findViewById(R.id.btnExit).setOnClickListener(new RowClickListener(activity, 1, dialog));
                dialog.show();
        }
    }
}
