/*
 * Reads and writes single values in the private preferences file "mLocalData", with one static
 * getter or setter per key, each opening the file again through prefs. Setters go through put, or
 * call putInt directly, and commit with apply. The new value is visible to the next getter at
 * once, while the disk write happens later. The key strings tie each setter to its getter and to
 * values kept across app updates, so renaming a key loses what was stored under it.
 */
package com.allefen.friendship.Setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.allefen.friendship.MyApp;

/**
 * Values kept on the device in one preferences file. Getters never return null; the app language
 * defaults to "fa" and the content language to "IR", since the app's texts are Persian.
 */
public class mLocalData {

    /** A fragment that has been left passes a null context; the app's context stands in for it. */
    private static SharedPreferences prefs(Context context) {
        // Every accessor goes through here, so a null context never reaches getSharedPreferences.
        // Both paths use the same file name and mode, so they read the same stored values.
        return (context != null ? context : MyApp.getAppContext()).getSharedPreferences("mLocalData", Context.MODE_PRIVATE);
    }

    private static void put(Context context, String key, String value) {
        // Each call opens its own editor, so two setters in a row make two separate apply commits
        // rather than one atomic write.
        prefs(context).edit().putString(key, value).apply();
    }

    private static void put(Context context, String key, boolean value) {
        // Same single-key commit as the String overload, for boolean flags.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getToken(Context context) {
        return prefs(context).getString("Token", "");
    }

    public static void SetToken(Context context, String token) {
        put(context, "Token", token);
    }

    public static boolean getLogInstall(Context context) {
        return prefs(context).getBoolean("LogInstall", false);
    }

    public static void setLogInstall(Context context, boolean logInstall) {
        put(context, "LogInstall", logInstall);
    }

    public static String getPassword(Context context) {
        return prefs(context).getString("Password", "");
    }

    public static void setPassword(Context context, String password) {
        put(context, "Password", password);
    }

    public static String getPasswordHint(Context context) {
        return prefs(context).getString("PasswordHint", "");
    }

    public static void setPasswordHint(Context context, String hint) {
        put(context, "PasswordHint", hint);
    }

    public static boolean getIsSetFingerPrint(Context context) {
        // Reads the key "FingerPrint", the same key setFingerPrint writes, although the two method
        // names differ.
        return prefs(context).getBoolean("FingerPrint", false);
    }

    public static void setFingerPrint(Context context, boolean fingerPrint) {
        put(context, "FingerPrint", fingerPrint);
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        put(context, "LoggedIn", loggedIn);
    }

    /**
     * Marks that the user was asked for a review.
     */
    public static void setReview(Context context) {
        // Always stores true, so calling it again leaves the value as it is.
        put(context, "Review", true);
    }

    public static String getAppLanguage(Context context) {
        return prefs(context).getString("AppLanguage", "fa");
    }

    public static String getContentLanguage(Context context) {
        return prefs(context).getString("ContentLanguage", "IR");
    }

    public static boolean getDarkThemeStatus(Context context) {
        return prefs(context).getBoolean("DarkThemeStatus", false);
    }

    public static String getFooterStart(Context context) {
        return prefs(context).getString("FooterStart", "");
    }

    public static String getInstagram(Context context) {
        return prefs(context).getString("Instagram", "");
    }

    public static String getInstallDate(Context context) {
        return prefs(context).getString("InstallDate", "");
    }

    public static boolean isSimpleCircle(Context context) {
        return prefs(context).getBoolean("SimpleCircle", false);
    }

    /**
     * Callers parse it as a number, so the default is "0".
     */
    public static String getAvatarID(Context context) {
        // Parsing "0" as a number gives 0 on a fresh install, where an empty default would fail to
        // parse.
        return prefs(context).getString("AvatarID", "0");
    }

    public static String getAvatarTallar(Context context) {
        return prefs(context).getString("AvatarTallar", "");
    }

    /**
     * Keeps the id of the newest support message seen.
     */
    public static void SetNewMessage(Context context, int lastSupportId) {
        // Uses putInt directly because put has only String and boolean overloads. The key holds an
        // int, so it must be read back with getInt.
        prefs(context).edit().putInt("NewMessage", lastSupportId).apply();
    }
}
