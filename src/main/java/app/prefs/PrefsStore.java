/*
 * Keeps strings and lists of objects in the app's default SharedPreferences. saveList turns each
 * element into JSON with Gson and stores the pieces as one string joined by a separator, and
 * loadList splits that string and rebuilds each piece as the given class. No element's JSON may
 * contain the separator, or it would be split apart on load. A null key or value throws
 * NullPointerException before anything is written.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class PrefsStore {
    public SharedPreferences preferences;

    public PrefsStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The list comes back as the entityType passed in, whatever type was saved. A missing key
     * reads as an empty string, which TextUtils.split turns into an empty list.
     */
    public ArrayList<Object> loadList(String key, Class<?> entityType) {
        Gson gson = new Gson();
        // Items are stored as JSON strings joined by this separator.
        ArrayList<String> jsonItems = new ArrayList(Arrays.asList(TextUtils.split(this.preferences.getString(key, ""), "‚‗‚")));
        ArrayList<Object> result = new ArrayList();
        Iterator it = jsonItems.iterator();
        while (it.hasNext()) {
            result.add(gson.fromJson((String) it.next(), (Class) entityType));
        }
        return result;
    }

    public void saveList(String key, ArrayList<Object> list) {
        checkKey(key);
        Gson gson = new Gson();
        ArrayList<String> jsonItems = new ArrayList();
        for (Object item : list) {
            jsonItems.add(gson.toJson(item));
        }
        checkKey(key);
        String[] arr = (String[]) jsonItems.toArray(new String[jsonItems.size()]);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        this.preferences.edit().putString(key, TextUtils.join("‚‗‚", arr)).apply();
    }

    public void saveString(String key, String val) {
        checkKey(key);
        if (val != null) {
            this.preferences.edit().putString(key, val).apply();
            return;
        }
        // throw null raises NullPointerException, so a null value leaves the stored entry
        // unchanged.
        throw null;
    }

    public void checkKey(String key) {
        if (key == null) {
            throw null;
        }
    }
}
