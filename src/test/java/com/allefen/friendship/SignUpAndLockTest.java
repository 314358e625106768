/*
 * Walks through sign-up and the app lock on MainActivity under Robolectric: the FragGetInfo form's
 * two pager pages, RelUserInfo then RelCountry, the PIN and fingerprint settings reached from the
 * profile, and the lock screens that guard the next start. The helpers share one pattern: tap a
 * view, then settle the main looper or waitFor a fragment and its view before touching the next
 * screen. A later launch() in the same test acts as a restart, reading what mLocalData and nValue
 * kept.
 */
package com.allefen.friendship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.Main.FragCropPhoto;
import com.allefen.friendship.Main.iFragProfileTalar;
import com.allefen.friendship.Main.Profile.FragProfile;
import com.allefen.friendship.Main.Shop.FragShop;
import com.allefen.friendship.Main.UsersList.FragUsers;
import com.allefen.friendship.Other.Password.FragPassword;
import com.allefen.friendship.Other.Password.FragPasswordLogin;
import com.allefen.friendship.Other.Password.FragPasswordLoginOldDevices;
import com.allefen.friendship.Other.Password.FragSetPassword;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship.Start.UserInfoNew.FragGetInfo;
import com.allefen.friendship.Start.UserInfoNew.LoginSteps.RelCountry;
import com.allefen.friendship.Start.UserInfoNew.LoginSteps.RelUserInfo;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core._Network._loginData.UserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/** Sign-up and the app lock. */
public class SignUpAndLockTest extends AppTest {
    /**
     * The PIN the lock tests set and type; keys() taps it digit by digit, so it may hold only the
     * characters 0 to 9.
     */
    private static final String PIN = "1379";

    @Test
    public void signUpWithPhotoAndTermsLandsOnFriendsAndRestartGoesThere() throws Exception {
        MainActivity activity = launch();
        FragGetInfo first = form(activity);
        int registered = server.count("forum/setProfileData");
        // Taking the photo replaces the form, so the form and page read before it are fetched
        // again and not reused.
        takePhoto(activity, (RelUserInfo) page(first));
        waitFor(() -> activity.getCurrentFragment() != first);
        FragGetInfo form = form(activity);
        RelUserInfo info = (RelUserInfo) page(form);
        // The server key is kept so Presenter can be pointed at a failing path and back without
        // losing it.
        String key = Presenter.get_global().getSERVER_KEY();
        info.findViewById(R.id.txtPrivacy).performClick();
        Presenter.OnCreate(activity, server.url() + "down/", key);  // the text comes, the rules list fails and is tried again
        // progressGSV becoming clickable marks the failed rules list as ready to retry; the
        // presenter is restored before the retry is tapped.
        waitFor(() -> dialogs(activity).findViewById(R.id.progressGSV).isClickable());
        Presenter.OnCreate(activity, server.url(), key);
        dialogs(activity).findViewById(R.id.progressGSV).performClick();
        // Waits until both the privacy text and the retried rules list show in the dialog.
        waitFor(() -> texts(dialogs(activity)).contains("حریم خصوصی شما") && texts(dialogs(activity)).contains("احترام"));
        ((CompoundButton) dialogs(activity).findViewById(R.id.checkbox)).setChecked(true);
        dialogs(activity).findViewById(R.id.btnOk).performClick();
        // Accepting the terms closes the dialog, leaving the dialog container with no children.
        assertEquals(0, dialogs(activity).getChildCount());
        fillUserInfo(activity, info, "سارا");
        RelCountry country = (RelCountry) page(form);
        pickState(country, "اصفهان");
        tap(country, R.id.recyclerViewCity, "کاشان");
        country.findViewById(R.id.btnNext).performClick();
        waitFor(() -> activity.getCurrentFragment() instanceof FragUsers);
        assertTrue(server.count("forum/setProfileData") > registered);

        // A second launch acts as a restart: with the stored login the app must open on the users
        // list directly.
        MainActivity again = launch();
        waitFor(() -> again.getCurrentFragment() instanceof FragUsers);
        UserInfo me = nValue.getGlobal().getLoginData().getUserInfo();
        // The fields are joined so one assert checks them all; the birthday is the picker's
        // initial date, since fillUserInfo confirms the picker without changing it.
        assertEquals("سارا female اصفهان کاشان 1375/1/1", String.join(" ", me.getName(), me.getSex(), me.getState(), me.getCity(), me.getBirthday()));
        // A profile picture URL under the server's img/ path shows the photo was uploaded.
        assertTrue(me.getProfilePic().startsWith(server.url() + "img/"));
    }

    @Test
    public void signUpRefusesEmptyNameUnacceptedTermsAndNoPlace() {
        MainActivity activity = launch();
        FragGetInfo form = form(activity);
        RelUserInfo info = (RelUserInfo) page(form);
        // Next with an empty name must leave the pager on page 0.
        info.findViewById(R.id.btnNext).performClick();
        assertEquals(0, form.viewPager.getCurrentItem());
        ((CompoundButton) info.findViewById(R.id.checkbox)).setChecked(false);
        fillUserInfo(activity, info, "سارا");
        // Even with name, sex and birthday filled, an unchecked terms box keeps the pager on the
        // first page.
        assertEquals(0, form.viewPager.getCurrentItem());
        ((CompoundButton) info.findViewById(R.id.checkbox)).setChecked(true);
        // With the box checked Next moves to the place page, where the users/newV2 baseline is
        // taken.
        info.findViewById(R.id.btnNext).performClick();
        int accounts = server.count("users/newV2");
        // Next with no province or city shows a message and must send no users/newV2 request.
        page(form).findViewById(R.id.btnNext).performClick();
        assertTrue(texts(activity.findViewById(android.R.id.content)).contains("لطفا اول استان و شهر"));
        assertEquals(accounts, server.count("users/newV2"));
    }

    @Test
    public void newProvinceListsItsOwnCitiesAndDropsTheOldCity() {
        MainActivity activity = launch();
        FragGetInfo form = form(activity);
        fillUserInfo(activity, (RelUserInfo) page(form), "رضا");
        RelCountry country = (RelCountry) page(form);
        pickState(country, "اصفهان");
        tap(country, R.id.recyclerViewCity, "کاشان");
        // Choosing a second province must replace the city list with that province's cities and
        // clear the city already chosen.
        pickState(country, "فارس");
        // texts ends each text with a newline, hence the newline after the last city too.
        assertEquals("شیراز\nمرودشت\nکازرون\n", texts(country.findViewById(R.id.recyclerViewCity)));
        assertEquals("", ((TextView) country.findViewById(R.id.txt_city)).getText().toString());
        int accounts = server.count("users/newV2");
        // With the city cleared, Next must not create an account.
        country.findViewById(R.id.btnNext).performClick();
        assertEquals(accounts, server.count("users/newV2"));
        tap(country, R.id.recyclerViewCity, "شیراز");
        country.findViewById(R.id.btnNext).performClick();
        waitFor(() -> activity.getCurrentFragment() instanceof FragUsers);
        assertEquals("شیراز", nValue.getGlobal().getLoginData().getUserInfo().getCity());
    }

    @Test
    public void signUpPageClosesItsDialogAndAFailedProvinceListIsTriedAgain() {
        MainActivity activity = launch();
        RelUserInfo info = (RelUserInfo) page(form(activity));
        // The birthday picker opens in the dialog container, which iFragProfileTalar.hideDialog
        // must hide again.
        info.findViewById(R.id.linBirthDay).performClick();
        assertEquals(View.VISIBLE, dialogs(activity).getVisibility());
        ((iFragProfileTalar) info).hideDialog();
        assertEquals(View.GONE, dialogs(activity).getVisibility());

        String key = Presenter.get_global().getSERVER_KEY();
        // Pointing the presenter at a failing path makes the province request of the new form
        // fail.
        Presenter.OnCreate(activity, server.url() + "down/", key);
        info.OnBackPressedInFragCrop();  // a new form asks for the provinces again
        // The failure shows a try-again message in the message layer; its OK retries once the
        // presenter is restored, and the form must then get its provinces.
        waitFor(() -> texts(activity.findViewById(R.id.relMsg)).contains(activity.getString(R.string.tryAgain)));
        Presenter.OnCreate(activity, server.url(), key);
        activity.findViewById(R.id.btnOk).performClick();
        FragGetInfo form = form(activity);
        fillUserInfo(activity, (RelUserInfo) page(form), "رضا");
        pickState((RelCountry) page(form), "فارس");
    }

    @Test
    public void pinSetFromProfileLocksTheNextStartUntilRemoved() {
        MainActivity activity = launchSignedIn("نگار");
        openLockSettings(activity);
        // Turning the switch on and tapping unAccess opens PIN entry; the PIN is typed twice,
        // entry then confirmation.
        activity.findViewById(R.id.switchPassword).performClick();
        activity.findViewById(R.id.unAccess).performClick();
        keys(activity, PIN);
        keys(activity, PIN);
        // Settling lets the delayed return to FragPassword run before its hint field is used.
        settle();
        waitFor(() -> activity.getCurrentFragment() instanceof FragPassword && activity.getCurrentFragment().getView() != null);
        ((EditText) activity.findViewById(R.id.edtPasswordHint)).setText("سال تولد");
        activity.findViewById(R.id.btnSubmit).performClick();
        // The sensor must be ready before the fingerprint switch is turned on, or the switch
        // cannot be set.
        fingerprintSensor();
        activity.findViewById(R.id.switchFingerPrint).performClick();
        assertEquals(PIN + " سال تولد true", lockSettings());
        activity.getCurrentFragment().getView().findViewById(R.id.imgBack).performClick();

        MainActivity again = launch();
        // On restart the stored PIN guards the app: FragPasswordLogin comes first and the PIN
        // leads on to the users list.
        waitFor(() -> again.getCurrentFragment() instanceof FragPasswordLogin);
        keys(again, PIN);
        waitFor(() -> again.getCurrentFragment() instanceof FragUsers);
        openLockSettings(again);
        // Turning the lock off asks for the PIN once more and then clears PIN, hint and
        // fingerprint flag.
        again.findViewById(R.id.switchPassword).performClick();
        keys(again, PIN);
        // Two empty values joined with spaces leave two leading spaces before false.
        assertEquals("  false", lockSettings());

        MainActivity third = launch();
        // With no PIN stored, the third launch goes straight to the users list.
        waitFor(() -> third.getCurrentFragment() instanceof FragUsers);
    }

    @Test
    public void pinConfirmationMustMatchTheFirstEntry() {
        MainActivity activity = launchSignedIn("مهدی");
        openLockSettings(activity);
        activity.findViewById(R.id.switchPassword).performClick();
        activity.findViewById(R.id.unAccess).performClick();
        keys(activity, "1234");
        keys(activity, "4321");
        settle();
        // A mismatched confirmation stays on FragSetPassword and stores nothing.
        assertTrue(activity.getCurrentFragment() instanceof FragSetPassword);
        assertEquals("", mLocalData.getPassword(activity));
        // This entry is taken as the confirmation of the first PIN, 1234, so now it matches and is
        // stored.
        keys(activity, "1234");
        assertEquals("1234", mLocalData.getPassword(activity));
    }

    @Test
    public void wrongPinIsRefusedWithTheHintAndTheRightOneOpensThePendingLink() {
        // The pending link in nValue is what the right PIN must open, instead of the users list.
        nValue.getGlobal().setJoinModel("#shop");
        MainActivity activity = launchLocked(false);
        keys(activity, "1111");
        // A wrong PIN shows the stored hint after a label.
        assertTrue(texts(activity.findViewById(android.R.id.content)).contains("راهنما : سال تولد"));
        settle();
        // After settling, the wrong PIN still leaves the lock screen in place.
        assertTrue(activity.getCurrentFragment() instanceof FragPasswordLogin);
        keys(activity, PIN);
        waitFor(() -> activity.getCurrentFragment() instanceof FragShop);
    }

    @Test
    public void fingerprintUnlocksLikeThePin() {
        fingerprintSensor();
        MainActivity activity = launchLocked(true);
        ((ShadowFingerprintManager) Shadow.extract(activity.getSystemService(FingerprintManager.class))).authenticationSucceeds();
        waitFor(() -> activity.getCurrentFragment() instanceof FragUsers);
    }

    @Test
    public void oldDevicesLockScreenOpensTheTargetWithTheRightPin() {
        MainActivity activity = launchSignedIn("مینا");
        mLocalData.setPassword(activity, PIN);
        // confirmCode and setNotif set the old-devices lock screen's PIN and the FragProfile it
        // must open once that PIN is typed.
        activity.FinishFragStartFrag(new FragPasswordLoginOldDevices().confirmCode(PIN, 3).setNotif("notif", new FragProfile()));
        keys(activity, PIN);
        settle();
        waitFor(() -> activity.getCurrentFragment() instanceof FragProfile);
    }

    /**
     * Stores a signed-in token, the PIN, its hint and the fingerprint choice before launching, so
     * the app opens on FragPasswordLogin; it waits for that screen's view so keys() can tap it.
     */
    private MainActivity launchLocked(boolean fingerprint) {
        Context app = RuntimeEnvironment.getApplication();
        mLocalData.SetToken(app, server.newUserToken("لیلا", 2));
        mLocalData.setPassword(app, PIN);
        mLocalData.setPasswordHint(app, "سال تولد");
        mLocalData.setFingerPrint(app, fingerprint);
        MainActivity activity = launch();
        waitFor(() -> activity.getCurrentFragment() instanceof FragPasswordLogin && activity.getCurrentFragment().getView() != null);
        return activity;
    }

    /**
     * Joins PIN, hint and fingerprint flag with single spaces so one assert checks all three.
     */
    private static String lockSettings() {
        Context app = RuntimeEnvironment.getApplication();
        return mLocalData.getPassword(app) + " " + mLocalData.getPasswordHint(app) + " " + mLocalData.getIsSetFingerPrint(app);
    }

    /**
     * Each step waits for the fragment to have a view, since activity.findViewById sees only
     * attached views.
     */
    private static void openLockSettings(MainActivity activity) {
        activity.findViewById(R.id.linProfile).performClick();
        waitFor(() -> activity.getCurrentFragment() instanceof FragProfile && activity.getCurrentFragment().getView() != null);
        activity.findViewById(R.id.relPassword).performClick();
        waitFor(() -> activity.getCurrentFragment() instanceof FragPassword && activity.getCurrentFragment().getView() != null);
    }

    /** Taps the digits on the PIN screen that is showing. */
    private static void keys(MainActivity activity, String pin) {
        // Indexed by digit, so digits[c - '0'] maps '0' to '9' to their buttons; any other
        // character would fall outside the array.
        int[] digits = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        waitFor(() -> activity.getCurrentFragment().getView() != null);
        // Each tap goes through the current fragment's view, so the PIN is typed on whichever PIN
        // screen is showing.
        for (char c : pin.toCharArray()) activity.getCurrentFragment().getView().findViewById(digits[c - '0']).performClick();
    }

    /** Robolectric's sensor with a finger enrolled, on a secured device with its key store. */
    private static void fingerprintSensor() {
        Application context = RuntimeEnvironment.getApplication();
        // The grant, the detected hardware and the enrolled finger, plus the secure keyguard
        // below, are what the fingerprint setup needs.
        shadowOf(context).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        // Security.addProvider does nothing when a provider of that name is already registered, so
        // any earlier one is removed first.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStore());
    }

    private FragGetInfo form(MainActivity activity) {
        // Waits until the form is current and its stateItems list has loaded, so the province list
        // can be used at once.
        waitFor(() -> activity.getCurrentFragment() instanceof FragGetInfo && !((FragGetInfo) activity.getCurrentFragment()).stateItems.isEmpty());
        return (FragGetInfo) activity.getCurrentFragment();
    }

    /** The sign-up page on screen. */
    private static View page(FragGetInfo form) {
        // Settling first lets the pager finish moving and lay out its pages.
        settle();
        ViewGroup pager = form.viewPager;
        // The page on screen is the child whose left edge equals the current index times the pager
        // width: page 1 of a 1080-wide pager starts at 1080.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == form.viewPager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        throw new AssertionError("no page");
    }

    /** Name, sex and the birthday picker's date, then Next. */
    private static void fillUserInfo(MainActivity activity, RelUserInfo info, String name) {
        ((EditText) info.findViewById(R.id.ed_name)).setText(name);
        info.findViewById(R.id.txtFemale).performClick();
        info.findViewById(R.id.linBirthDay).performClick();
        // btnSumbit belongs to the birthday picker in the activity's dialog container, so it is
        // found through the activity rather than the page.
        activity.findViewById(R.id.btnSumbit).performClick();
        // Settling lets the picker close before Next is tapped.
        settle();
        info.findViewById(R.id.btnNext).performClick();
    }

    private static void pickState(RelCountry country, String state) {
        country.findViewById(R.id.txtState).performClick();
        settle();
        tap(country, R.id.recyclerViewState, state);
        // Waits for RelCountry to report its city list open, then settles so its rows are laid out
        // before tap searches them.
        waitFor(() -> country.isCityListOpen);
        settle();
    }

    /**
     * Only rows currently laid out are children of the RecyclerView, so the title must be on
     * screen; the failure message lists what was there.
     */
    private static void tap(View page, int list, String title) {
        RecyclerView recycler = page.findViewById(list);
        for (int i = 0; i < recycler.getChildCount(); i++)
            if (texts(recycler.getChildAt(i)).equals(title + "\n")) {
                recycler.getChildAt(i).performClick();
                return;
            }
        throw new AssertionError(title + " not in " + texts(recycler));
    }

    /** The camera stand-in's picture, confirmed on the crop screen. */
    private static void takePhoto(MainActivity activity, RelUserInfo info) throws Exception {
        info.findViewById(R.id.imgAvatarr).performClick();
        waitFor(() -> activity.getCurrentFragment() instanceof FragCropPhoto && activity.getCurrentFragment().getView() != null);
        FragCropPhoto crop = (FragCropPhoto) activity.getCurrentFragment();
        // Registering an activity for ACTION_IMAGE_CAPTURE lets the crop screen's camera button
        // find one and start it for a result.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        activity.findViewById(R.id.camera).performClick();
        // The started request is kept so it can be answered below.
        Intent shot = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop screen created the photo file in the app's pictures directory before starting
        // the camera, so a JPEG is written into it here.
        File photo = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0];
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data intent: the picture is read from the file written above.
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);
        waitFor(() -> crop.isFileChoose);
        activity.findViewById(R.id.gallery).performClick();
    }

    private static ViewGroup dialogs(MainActivity activity) {
        return activity.findViewById(R.id.relMainDialogs);
    }

    private static void settle() {
        // Runs the main looper tasks due within the next two seconds, so delayed posts inside that
        // time have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The device's key store, which the host lacks: it keeps the AES key made last. */
    static final class AndroidKeyStore extends Provider {
        /**
         * Last generated key, shared by the generator and the store and returned for every alias;
         * being static, it lasts across tests in the same JVM.
         */
        static SecretKey key;

        /**
         * Registers a KeyStore of type AndroidKeyStore and an AES KeyGenerator under this
         * provider's name; the generator's init calls accept any arguments and ignore them.
         */
        AndroidKeyStore() {
            super("AndroidKeyStore", "1", "");
            putService(new Service(this, "KeyStore", "AndroidKeyStore", "", null, null) {
                @Override public Object newInstance(Object param) { return new Store(); }
            });
            putService(new Service(this, "KeyGenerator", "AES", "", null, null) {
                @Override public Object newInstance(Object param) {
                    return new KeyGeneratorSpi() {
                        protected void engineInit(SecureRandom random) { }
                        protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) { }
                        protected void engineInit(int size, SecureRandom random) { }
                        // Every generated key replaces the one kept before.
                        protected SecretKey engineGenerateKey() { return key = new SecretKeySpec(new byte[16], "AES"); }
                    };
                }
            });
        }

        /**
         * Answers only from the static key: any alias has it once a key was generated, the alias
         * list is empty, and set, delete, load and store change nothing.
         */
        static final class Store extends KeyStoreSpi {
            public Key engineGetKey(String alias, char[] password) { return key; }
            public boolean engineContainsAlias(String alias) { return key != null; }
            public boolean engineIsKeyEntry(String alias) { return key != null; }
            public int engineSize() { return key == null ? 0 : 1; }
            public Enumeration<String> engineAliases() { return Collections.emptyEnumeration(); }
            public Certificate[] engineGetCertificateChain(String alias) { return null; }
            public Certificate engineGetCertificate(String alias) { return null; }
            public Date engineGetCreationDate(String alias) { return null; }
            public boolean engineIsCertificateEntry(String alias) { return false; }
            public String engineGetCertificateAlias(Certificate cert) { return null; }
            public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { }
            public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
            public void engineSetCertificateEntry(String alias, Certificate cert) { }
            public void engineDeleteEntry(String alias) { }
            public void engineStore(OutputStream stream, char[] password) { }
            public void engineLoad(InputStream stream, char[] password) { }
        }
    }
}
