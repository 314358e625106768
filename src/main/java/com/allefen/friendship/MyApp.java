/*
 * Application class that sets up process-wide services at start: multidex, Firebase, mobile ads,
 * push-notification logging, a notification-open handler, a device-name lookup and a default
 * handler for uncaught exceptions. The static context saved in onCreate is what getAppContext
 * returns. The device name is found asynchronously and kept in FullModell. The crash handler later
 * reads it, together with UserData, local settings and the page history in nValue, to build a
 * CrashRequest. It posts that request through Presenter when the network is up and then ends the
 * process after two seconds. An opened notification's "action" is stored in nValue and, when
 * MainActivity is alive, handed to DeepLinks.
 */
package com.allefen.friendship;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.allefen.friendship.Setting.LocaleHelper;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.CrashRequest;
import com.allefen.friendship._Core.DeepLinks;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core.respons.UserData;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.jaredrummler.android.device.DeviceName;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApp extends MultiDexApplication {

    /**
     * Application context, assigned in onCreate. getAppContext returns it, and the crash report's
     * local-setting lookups read it.
     */
    private static Context context;
    String typeMessage = "";
    /**
     * Last "action" value read from an opened notification's extra data.
     */
    String typemessage;
    /**
     * Manufacturer, market name and model joined with spaces. It is null until the DeviceName
     * callback runs, so a crash before then reports the text "null".
     */
    String FullModell;
    /**
     * Holds the result of getAndroidVersion. SDK levels missing from its switch leave the previous
     * value, which is 0.0 if nothing was ever set.
     */
    double androidVersion;


    /**
     * A new UserData whose getters feed the crash report. No method here fills it, so the report
     * shows whatever values UserData starts with.
     */
    UserData userData = new UserData();
    /**
     * Block of user fields that the crash thread builds just before it creates the request.
     */
    String userInfo = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before any class in a secondary dex file is loaded.
        MultiDex.install(this);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the saved app language after a configuration change, so the saved choice
        // replaces the locale that arrives with the new configuration.
        LocaleHelper.setLocale(this, mLocalData.getAppLanguage(getAppContext()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase from the settings in the app's resources; where the host has already done it, this keeps that app.
        FirebaseApp.initializeApp(this);

        // The completion callback is empty, so nothing waits for the ads SDK to finish starting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Only logs the current OneSignal tags when they arrive. A null result is skipped.
        OneSignal.getTags(new OneSignal.OSGetTagsHandler() {
            @Override
            public void tagsAvailable(JSONObject tags) {
                if (tags != null) {
                    Log.e("stuftags", tags.toString());

                }
            }
        });

        OneSignal.addSubscriptionObserver(new OSSubscriptionObserver() {
            @Override
            public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
                // Logs whether the device was subscribed before the change.
                Log.e("stufsub", "" + stateChanges.getFrom().isSubscribed());
            }
        });

        OneSignal.setNotificationOpenedHandler(new NotificationOpenedHandler(getApplicationContext()));

        // getAppContext returns null until this assignment runs.
        context = getApplicationContext();


        // Looks up the device's marketing name asynchronously. For example, manufacturer
        // "Samsung", name "Galaxy S8+" and model "SM-G955W" give "Samsung Galaxy S8+ SM-G955W".
        DeviceName.with(this).request(new DeviceName.Callback() {
            @Override
            public void onFinished(DeviceName.DeviceInfo info, Exception error) {
                String manufacturer = info.manufacturer;  // "Samsung"
                String name = info.marketName;            // "Galaxy S8+"
                String model = info.model;                // "SM-G955W"
                FullModell = manufacturer + " " + name + " " + model;
            }
        });


        // Sends a crash report from a helper thread, then exits the process.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(@NonNull final Thread t, @NonNull final Throwable e) {
                new Thread(new Runnable() {
                    public void run() {
                        // Gives this new thread a message queue. Looper.loop at the end keeps that
                        // queue running while the report is posted.
                        Looper.prepare();

                        String methodes = "";
                        String fragmentName = "";
                        // Each level is checked for null, so the fragment name stays empty instead
                        // of throwing when no activity or fragment is current.
                        if (MainActivity.getGlobal() != null)
                            if (MainActivity.getGlobal().getCurrentFragment() != null)
                                if (MainActivity.getGlobal().getCurrentFragment().getClass() != null)
                                    fragmentName = MainActivity.getGlobal().getCurrentFragment().getClass().getName();

                        // Example: "com.allefen.friendship.ui.HomeFragment" becomes
                        // "_ui_HomeFragment".
                        fragmentName = fragmentName.replace("com.allefen.friendship", "").replace(".", "_");
                        // The password is shown only as "***" when one is set, and as the word
                        // null otherwise. Theme and the two local settings are read at crash time.
                        userInfo =
                                "\n -------------------------------------------------------\n " +
                                        " Name      =  " + userData.getName() +
                                        "\n " + " Country   =  " + userData.getCountry() +
                                        "\n " + " Cycle     =  " + userData.getCycle() +
                                        "\n " + " Length    =  " + userData.getLength() +
                                        "\n " + " LastTime  =  " + userData.getLast_time() +
                                        "\n " + " BirthDay  =  " + userData.getBirthday() +
                                        "\n " + " Marital   =  " + userData.getMarital_status() +
                                        "\n " + " Password  =  " + (userData.getPassword() != null ? "***" : null) +
                                        "\n " + " Mobile  =  " + userData.getMobile() +
                                        "\n " + " Country  =  " + userData.getCountry() +
                                        "\n " + " Partner  =  " + userData.getPartnerName() +
                                        "\n " + " marridDate  =  " + userData.getMarridDate() +
                                        "\n " + " hamyarPermision1  =  " + userData.getPermision1() +
                                        "\n " + " hamyarPermision2  =  " + userData.getPermision2() +
                                        "\n " + " Theme =  " + theme() +
                                        "\n " + " installDate =  " + mLocalData.getInstallDate(context) +
                                        "\n " + " isUseSimpleCircle =  " + mLocalData.isSimpleCircle(context) +
                                        "\n ------------------------------------------------------- \n";

                        CrashRequest request;

                        // The first attempt builds the full report. If it throws, for example
                        // because an empty stack trace makes index 0 out of range, a shorter
                        // request is tried. If that also throws, a third one with fixed
                        // placeholder text is used.
                        try {


                            // Adds one "line class" row per stack frame, for example "42
                            // com.allefen.friendship.MainActivity" followed by a newline.
                            for (int i = 0; i < e.getStackTrace().length; i++) {
                                String classname = e.getStackTrace()[i].getClassName();
                                int lineNumber = e.getStackTrace()[i].getLineNumber();
                                methodes += "" + lineNumber + " " + classname + "\n";
                            }

                            // The arguments are: the message with user info, the first three pages
                            // and the top frame; the device details with the frame list; the
                            // fragment name; the two response data values from nValue; 0; and the
                            // throwable's toString.
                            request = new CrashRequest(
                                    e.getMessage() + "\n"
                                            + userInfo
                                            + "\nClass Name :\n" + e.getStackTrace()[0].getClassName()
                                            + "\n #1-Page :\n" + nValue.getGlobal().getFirstPage()
                                            + "\n #2-Page :\n" + nValue.getGlobal().getSecondPage()
                                            + "\n #3-Page :\n" + nValue.getGlobal().getThirdPage()
                                            + "\nMethod Name :\n" + e.getStackTrace()[0].getMethodName()
                                            + "\nLine Number :\n" + e.getStackTrace()[0].getLineNumber(),

                                    "\nDevice Name :" + FullModell +
                                            "\nAndroid SDK Version :" + Build.VERSION.SDK_INT + "   #Android : " + getAndroidVersion()
                                            + "\nMethods :\n" + methodes + "\nFragment :" + fragmentName

                                    ,
                                    "" + fragmentName,
                                    nValue.getGlobal().getFirstResponseData(),
                                    nValue.getGlobal().getSecondResponseData(),
                                    0,
                                    "" + e.toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            try {

                                request = new CrashRequest(
                                        e.getMessage(),
                                        "\nDevice Name :" + FullModell +
                                                "\n\nAndroid SDK Version :" + Build.VERSION.SDK_INT,
                                        "" + fragmentName,
                                        nValue.getGlobal().getFirstResponseData(),
                                        nValue.getGlobal().getSecondResponseData(),
                                        0,
                                        "" + e.toString());
                            } catch (Exception exe) {

                                exe.printStackTrace();
                                // Last fallback. It puts a fixed placeholder text in the message,
                                // the device details and the error text.
                                request = new CrashRequest(
                                        "خطای نامشخص",
                                        "خطای نامشخص",
                                        "" + fragmentName,
                                        nValue.getGlobal().getFirstResponseData(),
                                        nValue.getGlobal().getSecondResponseData(),
                                        0,
                                        "خطای نامشخص");
                            }
                        }

                        // With no network connection nothing is sent, but the process still exits
                        // after the sleep below.
                        if (Setting.isNetworkConnect()) {

                            // Initializes Presenter with the API base URL from the "api.url"
                            // system property, or the default when that property is absent, and
                            // with Presenter's current server key.
                            Presenter.get_global()
                                    .OnCreate(MyApp.this,
                                            System.getProperty("api.url", "https://api.app.example/"),
                                            Presenter.get_global().getSERVER_KEY());

                            // Posts the request under "report" and "crashV2" with an empty third
                            // argument and String as the response type. All three callbacks are
                            // empty, so the outcome is ignored.
                            Presenter.get_global()
                                    .PostAction(new IView<String>() {

                                                    @Override
                                                    public void SendRequest() {

                                                    }

                                                    @Override
                                                    public void OnSucceed(String response) {

                                                    }

                                                    @Override
                                                    public void OnError(String message, int statusCode) {

                                                    }
                                                },
                                            "report",
                                            "crashV2",
                                            "",
                                            request,
                                            String.class);
                        }
                        // Keeps this thread handling messages until System.exit ends the process.
                        Looper.loop();
                    }
                }).start();

                try {
                    // Gives the report thread two seconds before System.exit(0) ends the process.
                    // A post that takes longer is cut off.
                    Thread.sleep(2000);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                System.exit(0);
            }

        });
    }


    /**
     * Returns null before onCreate has run.
     */
    public static Context getAppContext() {
        return context;
    }


    /**
     * Maps SDK_INT to a version number; for example, Build.VERSION_CODES.P (28) gives 9.0, and
     * KITKAT_WATCH and KITKAT both give 4.4. The result is also kept in androidVersion.
     */
    public double getAndroidVersion() {
        switch (Build.VERSION.SDK_INT) {
            case Build.VERSION_CODES.JELLY_BEAN_MR2:
                androidVersion = 4.3;
                break;
            case Build.VERSION_CODES.KITKAT_WATCH:
            case Build.VERSION_CODES.KITKAT:
                androidVersion = 4.4;
                break;
            case Build.VERSION_CODES.LOLLIPOP:
                androidVersion = 5.0;
                break;
            case Build.VERSION_CODES.LOLLIPOP_MR1:
                androidVersion = 5.1;
                break;
            case Build.VERSION_CODES.M:
                androidVersion = 6.0;
                break;
            case Build.VERSION_CODES.N:
                androidVersion = 7.0;
                break;
            case Build.VERSION_CODES.N_MR1:
                androidVersion = 7.1;
                break;
            case Build.VERSION_CODES.O:
                androidVersion = 8.0;
                break;
            case Build.VERSION_CODES.O_MR1:
                androidVersion = 8.1;
                break;
            case Build.VERSION_CODES.P:
                androidVersion = 9.0;
                break;
            case Build.VERSION_CODES.Q:
                androidVersion = 10.0;
                break;
            case Build.VERSION_CODES.R:
                androidVersion = 11.0;
                break;
        }
        return androidVersion;
    }


    /**
     * Reads the "action" string from an opened notification's extra data and stores it in nValue
     * as the join model. When MainActivity is registered, it also starts DeepLinks with it. A
     * missing "action" key throws JSONException, which is only printed.
     */
    public class NotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {
        Context context;

        public NotificationOpenedHandler(Context context) {
            this.context = context;
        }

        @Override
        public void notificationOpened(OSNotificationOpenedResult result) {

            result.getAction().getType();
            JSONObject data = result.getNotification().getAdditionalData();
            // A notification without extra data is ignored.
            if (data == null) {
                return;
            }

            try {
                typemessage = data.getString("action");
                Log.e("stuf", data.getString("action"));

                // The action is stored even when no MainActivity is registered. DeepLinks is
                // started only when getGlobal returns an instance.
                nValue.getGlobal().setJoinModel((typemessage != null) ? typemessage : "");
                if (MainActivity.getGlobal() != null) {
                    Log.e("stuf", "1b");
                    new DeepLinks(nValue.getGlobal().getJoinModel()).onStart();
                }


            } catch (JSONException e1) {
                e1.printStackTrace();
            }


        }
    }


    /**
     * Gives "Dark" or "Light" for the crash report, from the dark-theme flag in mLocalData read
     * through nValue's context.
     */
    public String theme() {
        if (mLocalData.getDarkThemeStatus(nValue.getGlobal().getContext()) == true)
            return "Dark";
        return "Light";
    }

}
