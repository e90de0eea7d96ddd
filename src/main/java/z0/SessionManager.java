/*
 * Typed getters and setters over the private "session" SharedPreferences file, each with a fixed
 * key and default. Every instance reads the same file through the app's shared preferences, so
 * values written through one instance are seen by all others.
 */
package z0;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionManager {
    public final SharedPreferences prefs;

    public SessionManager(Context context) {
        this.prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public final String getSelectedCity() {
        // An unset city reads as "delhi".
        return this.prefs.getString("city", "delhi");
    }

    public final void setSelectedCity(String city) {
        // apply() updates the in-memory values at once and writes to disk later.
        this.prefs.edit().putString("city", city).apply();
    }

    public final String getName() {
        return this.prefs.getString("name", "");
    }

    public final void setName(String name) {
        this.prefs.edit().putString("name", name).apply();
    }

    public final String getContact() {
        return this.prefs.getString("contact", "");
    }

    public final void setContact(String contact) {
        this.prefs.edit().putString("contact", contact).apply();
    }

    public final String getBalance() {
        // The balance is stored as a string and defaults to "0".
        return this.prefs.getString("balance", "0");
    }

    public final void setBalance(String balance) {
        this.prefs.edit().putString("balance", balance).apply();
    }

    public final int getMemberId() {
        // 0 means no member: it is the default and also what clear() leaves behind.
        return this.prefs.getInt("member_id", 0);
    }

    public final String getAuthToken() {
        return this.prefs.getString("auth_token", "");
    }

    /**
     * Removes every key, including member_id and auth_token, which have no setters here.
     */
    public final void clear() {
        this.prefs.edit().clear().apply();
    }
}
