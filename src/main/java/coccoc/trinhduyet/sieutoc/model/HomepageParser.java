package coccoc.trinhduyet.sieutoc.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the "web" array of the homepage config: objects with "name", "url" and "icon".
 */
public final class HomepageParser {

    /**
     * An item without "name" or "url" fails the whole array; a missing "icon" gives null.
     */
    public static List<HomepageItem> parseItems(JSONArray array) throws JSONException {
        List<HomepageItem> items = new ArrayList<HomepageItem>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            items.add(new HomepageItem(item.getString("name"), item.getString("url"), item.optString("icon", null)));
        }
        return items;
    }
}
