/*
 * Copies the stored member id to the system clipboard as plain text labelled "Member ID" and
 * confirms with a short toast. The type field is kept but not read.
 */
package S0;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/** Type 3: copies the member id to the clipboard. */
public final class MemberIdListener implements View.OnClickListener {
    public final int memberId;
    public final int type;
    public final Activity activity;

    public MemberIdListener(int memberId, int type, Activity activity) {
        this.memberId = memberId;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The int becomes its decimal text, so 1042 is copied as "1042".
        clipboard.setPrimaryClip(ClipData.newPlainText("Member ID", String.valueOf(this.memberId)));
        Toast.makeText(this.activity, "Member ID copied", Toast.LENGTH_SHORT).show();
    }
}
