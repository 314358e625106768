package com.allefen.friendship.Other.Password;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.FingerprintHandler;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship.Setting.mFragment;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.DeepLinks;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Four-digit PIN screen driven by step: 1 takes a new PIN, 2 asks for it again, 3 checks it to log
 * in. When the fingerprint option is stored as on, it also starts a fingerprint reading whose
 * cipher is bound to an Android Keystore key.
 */
public class FragPasswordLogin extends mFragment {
    private KeyStore keyStore;
    // Variable used for storing the key in the Android Keystore container
    private static final String KEY_NAME = "yourKey";
    private Cipher cipher;
    private KeyguardManager keyguardManager;
    private FingerprintManager fingerprintManager;
    private FingerprintManager.CryptoObject cryptoObject;
    private KeyGenerator keyGenerator;

    private View parent;
    /**
     * Holds 1, 2 or 3 as above. onCreateView reads it for the title, so set it through confirmCode
     * before the view is built.
     */
    int step = 1;
    /**
     * Digits typed so far, never longer than four. Its length picks which indicator circles are
     * lit.
     */
    public String password = "";
    /**
     * In step 2 this is the PIN typed in step 1. It keeps its empty default when the fragment is
     * created with step 1 or 3 and an empty pass.
     */
    public String cofirmPassword = "";
    mFragment mFragment;
    /**
     * When empty, a successful login opens the "friend" page; otherwise mFragment is shown
     * instead.
     */
    String notif = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns this so it can be chained on a new instance passed to FinishFragStartFrag.
     */
    public FragPasswordLogin confirmCode(String pass, int step) {
        cofirmPassword = pass;
        this.step = step;
        return this;
    }

    /**
     * Chained like confirmCode. Only read after a step 3 login with no pending join model.
     */
    public FragPasswordLogin setNotif(String notif, mFragment mFrag) {
        this.notif = notif;
        mFragment = mFrag;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_password_all, container, false);
        // parent must be set before setFinger and setBtnAndStyle, since both look up views through
        // it.
        parent = v;
        if(mLocalData.getIsSetFingerPrint(getContext()))
            setFinger();
        setBtnAndStyle();

        mAnimation.CycleRollInfinit(parent.findViewById(R.id.imgCircle),10000);

        //delete last char
        parent.findViewById(R.id.imgBack).setOnClickListener(v1 -> {
            mAnimation.PressClick(v1);
            // Deleting from an empty entry changes nothing. The indicator is still refreshed, so
            // case 0 grays all circles.
            if (password.length() != 0)
                password = password.substring(0, password.length() - 1);
            setIndicatorColor();
        });
        return v;
    }

    /**
     * Does anything only on API 23 and up. The sensor, permission and enrollment checks only show
     * a warning. Only an unsecured lock screen stops the key and the fingerprint reading from
     * being set up.
     */
    public void setFinger()
    {
        // If you’ve set your app’s minSdkVersion to anything lower than 23, then you’ll need to verify that the device is running Marshmallow
        // or higher before executing any Marshmallow-specific stuff
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            keyguardManager =
                    (KeyguardManager) MainActivity.getGlobal().getSystemService(Context.KEYGUARD_SERVICE);
            fingerprintManager =
                    (FingerprintManager) MainActivity.getGlobal().getSystemService(Context.FINGERPRINT_SERVICE);


            //Check whether the device has a fingerprint sensor//
            if (!fingerprintManager.isHardwareDetected()) {
                // If a fingerprint sensor isn’t available, then inform the user that they’ll be unable to use your app’s fingerprint functionality//
                MainActivity.getGlobal().showSnackBar("warning", "متاسفانه گوشی شما از اثر انگشت پشتیبانی نمیکند", 1500);
            }
            //Check whether the user has granted your app the USE_FINGERPRINT permission//
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                // If your app doesn't have this permission, then display the following text//
                MainActivity.getGlobal().showSnackBar("warning", "لطفا دسترسی اثر انگشت خود را فعال کنید", 1500);
            }

            //Check that the user has registered at least one fingerprint//
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                // If the user hasn’t configured any fingerprints, then display the following message//
                MainActivity.getGlobal().showSnackBar("warning", "لطفا دسترسی اثر انگشت خود را روی گوشی فعال کنید", 1500);
            }

            //Check that the lockscreen is secured//
            if (!keyguardManager.isKeyguardSecure()) {
                // If the user hasn’t secured their lockscreen with a PIN password or pattern, then display the following text//
                MainActivity.getGlobal().showSnackBar("warning", "لطفا ابتدا قفل صفحه برای گوشی خود در تنظیمات دستگاه فعال کنید", 1500);
            } else {
                // A key generation failure is only logged; initCipher then decides whether the
                // reading starts.
                try {
                    generateKey();
                } catch (FingerprintException e) {
                    e.printStackTrace();
                }
                // A false result, for example after the key was permanently invalidated, means no
                // fingerprint listener is started and only the keypad works.
                if (initCipher()) {
                    //If the cipher is initialized successfully, then create a CryptoObject instance//
                    cryptoObject = new FingerprintManager.CryptoObject(cipher);

                    // FingerprintHandler starts the authentication process (via the startAuth method) and processes its events//
                    FingerprintHandler helper = new FingerprintHandler(getContext(), ((ImageView) parent.findViewById(R.id.imgFinger)));
                    helper.startAuth(fingerprintManager, cryptoObject);
                }
            }
        }
    }

    public void setBtnAndStyle() {
        if(mLocalData.getIsSetFingerPrint(getContext()))
            parent.findViewById(R.id.imgFinger).setVisibility(View.VISIBLE);
        else
            parent.findViewById(R.id.imgFinger).setVisibility(View.INVISIBLE);

        if (step == 1 || step == 3)
            ((TextView) parent.findViewById(R.id.txtTitle)).setText("کلمه عبور را وارد کنید");
        else
            ((TextView) parent.findViewById(R.id.txtTitle)).setText("کلمه عبور را دوباره وارد کنید");

        //set number of fast login password
        parent.findViewById(R.id.btn1).setOnClickListener(view -> setPassword("1", view));
        parent.findViewById(R.id.btn2).setOnClickListener(view -> setPassword("2", view));
        parent.findViewById(R.id.btn3).setOnClickListener(view -> setPassword("3", view));
        parent.findViewById(R.id.btn4).setOnClickListener(view -> setPassword("4", view));
        parent.findViewById(R.id.btn5).setOnClickListener(view -> setPassword("5", view));
        parent.findViewById(R.id.btn6).setOnClickListener(view -> setPassword("6", view));
        parent.findViewById(R.id.btn7).setOnClickListener(view -> setPassword("7", view));
        parent.findViewById(R.id.btn8).setOnClickListener(view -> setPassword("8", view));
        parent.findViewById(R.id.btn9).setOnClickListener(view -> setPassword("9", view));
        parent.findViewById(R.id.btn0).setOnClickListener(view -> setPassword("0", view));
    }

    /**
     * Creates an AES/CBC/PKCS7 key under KEY_NAME that needs user authentication on each use.
     * Every call made from setFinger generates a new key under the same alias, replacing the
     * earlier one in AndroidKeyStore.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void generateKey() throws FingerprintException {
        try {
            // Obtain a reference to the Keystore using the standard Android keystore container identifier (“AndroidKeystore“)//
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            //Generate the key//
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            //Initialize an empty KeyStore//
            keyStore.load(null);
            //Initialize the KeyGenerator//
            if (Build.VERSION.SDK_INT
                    >= Build.VERSION_CODES.M){keyGenerator.init(new
                    //Specify the operation(s) this key can be used for//
                    KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    //Configure this key so that the user has to confirm their identity with a fingerprint each time they want to use it//
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());}
            //Generate the key//
            keyGenerator.generateKey();
        } catch (KeyStoreException
                | NoSuchAlgorithmException
                | NoSuchProviderException
                | InvalidAlgorithmParameterException
                | CertificateException
                | IOException exc) {
            exc.printStackTrace();
            // Wraps every checked failure in one type so setFinger needs a single catch.
            throw new FingerprintException(exc);
        }
    }

    /**
     * The transformation must match the block mode and padding the key was generated with.
     * Otherwise init throws InvalidKeyException and this returns false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean initCipher() {
        try {
            //Obtain a cipher instance and configure it with the properties required for fingerprint authentication//
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            return false;
        }

        try {
            //Return true if the cipher has been initialized successfully//
            keyStore.load(null);

            // Android Keystore entries take no password, hence null.
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME,
                    null);
            // Encrypt mode needs no IV from the caller. The key's authentication requirement is
            // met later by the fingerprint reading through the CryptoObject.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            //Return false if cipher initialization failed//
            return false;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            return false;
        }
    }

    /**
     * Called for each digit button. Digits past the fourth are dropped, and while the entry sits
     * at four a tap does nothing, so the check below runs once per entry.
     */
    public void setPassword(String number, View view) {
        mAnimation.PressClick(view);
        if (password.length() < 4) {
            password += number;
        } else return;

        if (password.length() == 4) {
            // Step 1 checks nothing. The four digits go to a fresh instance as its cofirmPassword,
            // with step 2.
            if (step == 1)
                MainActivity.getGlobal().FinishFragStartFrag(new FragPasswordLogin().confirmCode(password, 2));
            else if (!password.equals(cofirmPassword)) {
                // Reached when the entry differs from cofirmPassword: the first entry at step 2,
                // the stored password at step 3.
                mAnimation.Viberation(parent.findViewById(R.id.linCricles));
                MainActivity.getGlobal().showSnackBar("warning", "کلمه عبور اشتباه وارد کردی:(  دوباره تلاش کن", 1500);
                setIndicatorColor();

                if (!mLocalData.getPasswordHint(getContext()).equals("")) {
                    parent.findViewById(R.id.txtHelp).setVisibility(View.VISIBLE);
                    mAnimation.Viberation(parent.findViewById(R.id.txtHelp));
                    ((TextView) parent.findViewById(R.id.txtHelp)).setText("راهنما : " + mLocalData.getPasswordHint(getContext()));
                }

                // Clears the entry one second later so the wrong digits stay visible during the
                // shake. Taps within that second are ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        password = "";
                        setIndicatorColor();
                    }
                }, 1000);
            } else {
                // Reached when the entry matches cofirmPassword or the stored password.
                if (step == 3) {
                    mLocalData.setLoggedIn(getContext(), true);

                    //start enter to main page
                    //for open judged intend
                    if (nValue.getGlobal().getJoinModel() != null && nValue.getGlobal().getJoinModel().length() != 0) {
                        // A pending join model is opened as a deep link and then cleared, so it
                        // opens only once.
                        new DeepLinks(nValue.getGlobal().getJoinModel()).onStart();
                        nValue.getGlobal().setJoinModel(null);
                        nValue.getGlobal().setInApp(true);
                    } else {
                        nValue.getGlobal().setInApp(true);
                        if (notif.equals(""))
                            MainActivity.getGlobal().relFooter.onStartPages("friend");
                        else {
                            MainActivity.getGlobal().FinishFragStartFrag(mFragment);
                        }
                    }
                } else {
                    MainActivity.getGlobal().showSnackBar("accept", "کلمه عبور ثبت شد", 1500);
                    // Step 2 only: the confirmed PIN is stored, then FragPassword is shown a
                    // second later.
                    mLocalData.setPassword(getContext(), password);
                }
                setIndicatorColor();
                if (step == 2)
                    new Handler().postDelayed(() -> MainActivity.getGlobal().FinishFragStartFrag(new FragPassword()), 1000);
            }
        }
        setIndicatorColor();
    }

    /**
     * For length n, lights circle n and grays circle n+1, which covers both typing and deleting
     * one digit. Example: deleting from 3 to 2 grays circle3 and keeps circle2 green. Length 0
     * grays all four.
     */
    public void setIndicatorColor() {
        switch (password.length()) {
            case 1:
                ((ImageView) parent.findViewById(R.id.circle2)).setImageResource(R.drawable.gray_pin);
                ((ImageView) parent.findViewById(R.id.circle1)).setImageResource(R.drawable.shape_green_cerv);
                break;
            case 2:
                ((ImageView) parent.findViewById(R.id.circle3)).setImageResource(R.drawable.gray_pin);
                ((ImageView) parent.findViewById(R.id.circle2)).setImageResource(R.drawable.shape_green_cerv);
                break;
            case 3:
                ((ImageView) parent.findViewById(R.id.circle4)).setImageResource(R.drawable.gray_pin);
                ((ImageView) parent.findViewById(R.id.circle3)).setImageResource(R.drawable.shape_green_cerv);
                break;
            case 4:
                ((ImageView) parent.findViewById(R.id.circle4)).setImageResource(R.drawable.shape_green_cerv);
                break;
            case 0:
                ((ImageView) parent.findViewById(R.id.circle1)).setImageResource(R.drawable.gray_pin);
                ((ImageView) parent.findViewById(R.id.circle2)).setImageResource(R.drawable.gray_pin);
                ((ImageView) parent.findViewById(R.id.circle3)).setImageResource(R.drawable.gray_pin);
                ((ImageView) parent.findViewById(R.id.circle4)).setImageResource(R.drawable.gray_pin);
                break;
        }
    }

    /**
     * Step 3 has no earlier screen, so back closes the app. Step 2 restarts entry from step 1.
     */
    @Override
    public void mBackPressed() {
        super.mBackPressed();
        if (step == 1)
            MainActivity.getGlobal().FinishFragStartFrag(new FragPassword());
        else if (step == 2)
            MainActivity.getGlobal().FinishFragStartFrag(new FragPasswordLogin().confirmCode("", 1));
        else
            MainActivity.getGlobal().closeApp();
    }

    private class FingerprintException extends Exception {
        public FingerprintException(Exception e) {
            super(e);
        }
    }
}
