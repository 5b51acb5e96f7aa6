/*
 * Stand-in for the crash SDK's JSON params (renamed package "json"), which no
 * registry serves.
 */
package json;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object whose put never throws. */
public final class JsonParams {
    public final JSONObject json = new JSONObject();

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
