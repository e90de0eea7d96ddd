/*
 * Writes the session's member id into a JSON request body, under whatever key the caller passes.
 */
package C0;

import com.google.gson.JsonObject;

import z0.SessionManager;

public final class RequestFields {
    public static void addMemberId(SessionManager session, JsonObject body, String key) {
        body.addProperty(key, session.getMemberId());
    }
}
