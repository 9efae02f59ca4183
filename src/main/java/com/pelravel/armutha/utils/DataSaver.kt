package com.pelravel.armutha.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value store of the app, kept in the SharedPreferences file of the given name, so values
 * survive app restarts. Every put and remove is visible to the next get at once; save() writes
 * the file, with commit when commitOnSave is true, else with apply.
 */
class DataSaver(context: Context, name: String, private val commitOnSave: Boolean) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Returns "" when the key is absent, so callers can use the result as a non-null string.
     */
    fun getString(key: String): String = preferences.getString(key, null) ?: ""

    /**
     * A null value removes the key.
     */
    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String): Long = preferences.getLong(key, 0L)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun isExist(key: String): Boolean = preferences.contains(key)

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * True when the write succeeded; apply reports no result, so it counts as success.
     */
    fun save(): Boolean {
        val editor = preferences.edit()
        if (commitOnSave) return editor.commit()
        editor.apply()
        return true
    }
}
