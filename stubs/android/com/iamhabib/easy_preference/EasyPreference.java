// Stand-in for the EasyPreference library (not on Maven Central): a builder over SharedPreferences.
// add*/remove/clearAll are staged in an editor until save() commits them; objects are stored as Gson JSON.
package com.iamhabib.easy_preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class EasyPreference {

    public static Builder with(Context context) {
        return new Builder(android.preference.PreferenceManager.getDefaultSharedPreferences(context));
    }

    public static Builder with(Context context, String name) {
        return new Builder(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static class Builder {
        private static final Gson GSON = new Gson();
        private final SharedPreferences prefs;
        private final SharedPreferences.Editor editor;

        Builder(SharedPreferences prefs) {
            this.prefs = prefs;
            this.editor = prefs.edit();
        }

        public Builder addString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public Builder addInt(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        public Builder addBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        public Builder addObject(String key, Object value) {
            editor.putString(key, GSON.toJson(value));
            return this;
        }

        public String getString(String key, String defaultValue) {
            return prefs.getString(key, defaultValue);
        }

        public int getInt(String key, int defaultValue) {
            return prefs.getInt(key, defaultValue);
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return prefs.getBoolean(key, defaultValue);
        }

        public <T> T getObject(String key, Class<T> type) {
            return GSON.fromJson(prefs.getString(key, null), type);
        }

        public Builder remove(String key) {
            editor.remove(key);
            return this;
        }

        public Builder clearAll() {
            editor.clear();
            return this;
        }

        public void save() {
            editor.commit();
        }
    }
}
