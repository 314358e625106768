/*
 * Runs the profile, edit-profile, shop and free-offer pages of MainActivity against the AppTest
 * server, including full purchases. A purchase goes from an item dialog to the browser at the
 * server's payment gate; the gate's redirect is fetched over HTTP and fed back as a deep link
 * through ParamsActivity, which reopens MainActivity to show the result. The field a holds the
 * activity the current test launched, and the small helpers read the current page, the shop dialog
 * layer and the login properties through it. call also lets a test act on the server as any user
 * by token, without going through the UI.
 */
package com.allefen.friendship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.Dialog.RelDialogBuyItem;
import com.allefen.friendship.Main.FragCropPhoto;
import com.allefen.friendship.Main.Profile.FragProfile;
import com.allefen.friendship.Main.Profile.pages.FragEditProfile;
import com.allefen.friendship.Main.iFragProfileTalar;
import com.allefen.friendship.Main.Profile.pages.free.FragFree;
import com.allefen.friendship.Main.Shop.FragShop;
import com.allefen.friendship.Main.Shop.RelShopDialog;
import com.allefen.friendship.Main.UsersList.FragUsers;
import com.allefen.friendship.Setting.DateManager;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.requset.LoginData.Properties;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

public class ProfileShopTest extends AppTest {
    /**
     * Set at the start of each test and replaced after closeApp and launch; every helper below
     * reads through it.
     */
    MainActivity a;

    View page() { return a.getCurrentFragment().getView(); }

    String shopLayer() { return texts(a.findViewById(R.id.relShopMainDialogs)); }

    Properties props() { return nValue.getGlobal().getLoginData().getProperties(); }

    /** Opens the profile tab and closes the server's one-time dialog for that page. */
    void openProfile() {
        a.findViewById(R.id.linProfile).performClick();
        // Opening the profile also brings a dialog from the server into relMainDialogs; the wait
        // holds until that dialog exists, and tapping the dark backdrop closes it.
        waitFor(() -> a.getCurrentFragment() instanceof FragProfile && page() != null && ((ViewGroup) a.findViewById(R.id.relMainDialogs)).getChildCount() > 0);
        a.findViewById(R.id.imgBlackMain).performClick();
    }

    /** Taps a button that asks the server for a shop item and waits for its dialog. */
    void openItem(int button, String name) {
        a.findViewById(button).performClick();
        waitFor(() -> shopLayer().contains(name));
    }

    /** Buys the open item: the market stand-in declines, so the browser opens the server's gate. */
    String buy() {
        a.findViewById(R.id.btnBuyDialog).performClick();
        // The app tries the in-app market first; when that declines, a browser Intent follows, so
        // the wait is for any started activity.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The gate address must carry the id of the order the server just created.
        assertEquals(server.url() + "gate/" + server.lastOrderId(), browser.getDataString());
        return browser.getDataString();
    }

    /** Follows the gate's redirect back into the app as the system would and returns the message shown. */
    String returnFrom(String gate) throws IOException {
        // Fetched with no token and without following redirects, so the gate's 302 Location, the
        // app's payment link, comes back as text.
        String link = call(null, gate, null);
        assertTrue(link, link.startsWith("friendship://payment?status="));
        Robolectric.buildActivity(ParamsActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        // ParamsActivity only forwards the payment link: it must start MainActivity, whose relMsg
        // then shows the outcome.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> ((ViewGroup) a.findViewById(R.id.relMsg)).getChildCount() > 0);
        return texts(a.findViewById(R.id.relMsg));
    }

    /** The server's answer (or redirect) to a request made as the holder of token. */
    static String call(String token, String url, String json) throws IOException {
        // Relative paths are joined to the server's base address; full URLs, such as a gate
        // address, are used as they are.
        HttpURLConnection c = (HttpURLConnection) new URL(url.startsWith("http") ? url : server.url() + url).openConnection();
        c.setInstanceFollowRedirects(false);
        if (token != null) c.setRequestProperty("token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // A 302 returns its Location header instead of a body. For error statuses getInputStream
        // throws IOException, so a failed call fails the test.
        if (c.getResponseCode() == 302) return c.getHeaderField("Location");
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void profileShowsCountersAndOffersItsPurchases() throws IOException {
        a = launchSignedIn("نگار");
        String me = mLocalData.getToken(a);
        // Reads the user's own id from users/data so the second user's like and view can be aimed
        // at it.
        int id = JsonParser.parseString(call(me, "users/data", null)).getAsJsonObject().getAsJsonObject("userInfo").get("id").getAsInt();
        String fan = server.newUserToken("بهرام", 1);
        call(fan, "chat/addEvent", "{\"userID\":" + id + ",\"type\":\"like\"}");
        call(fan, "chat/addEvent", "{\"userID\":" + id + ",\"type\":\"seen\"}");
        openProfile();
        // The profile reload updates the cached login properties; waiting on the like count makes
        // sure the new counters have arrived.
        waitFor(() -> props().getcLike() == 1);
        // Tapping the profile tab again redraws the page from the updated properties, which is
        // when the totals and counters can show.
        a.findViewById(R.id.linProfile).performClick();
        waitFor(() -> page() != null && texts(page()).contains("مجموع لایک: 1"));
        assertTrue(texts(page()).contains("مجموع بازدید: 1"));
        assertEquals("1", ((TextView) a.findViewById(R.id.likeCount)).getText().toString());
        assertEquals("1", ((TextView) a.findViewById(R.id.seenCount)).getText().toString());
        // A user without premium gets the premium row as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.linPremium).getVisibility());

        openItem(R.id.activeGoldenTick, "تیک طلایی");
        openItem(R.id.becomeFamous, "ویژه شدن پروفایل");
    }

    void pick(int picker, int value) {
        NumberPicker p = a.findViewById(picker);
        p.setValue(value);
        // NumberPicker.setValue does not fire the change listener, so the listener is called by
        // hand with an old value of 1, as if the user had scrolled.
        shadowOf(p).getOnValueChangeListener().onValueChange(p, 1, value);
    }

    void choose(int list, int row) {
        // Rows exist only after the list's data has arrived and been laid out, so the wait needs
        // more than row children.
        waitFor(() -> ((RecyclerView) a.findViewById(list)).getChildCount() > row);
        ((RecyclerView) a.findViewById(list)).getChildAt(row).performClick();
    }

    @Test
    public void editedProfileIsSavedAndShownAfterRestart() throws IOException {
        Uri picture = galleryPicture();
        // Granted before launch so the crop page can go straight to the gallery without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        a = launchSignedIn("سارا");
        openProfile();
        a.findViewById(R.id.btnProfile).performClick();
        waitFor(() -> a.getCurrentFragment() instanceof FragEditProfile && page() != null);
        ((EditText) a.findViewById(R.id.edtUserName)).setText("سارا جان");
        ((EditText) a.findViewById(R.id.edtBio)).setText("اهل کتاب");
        ((EditText) a.findViewById(R.id.ed_address)).setText("خیابان ولی‌عصر");
        a.findViewById(R.id.txtFemale).performClick();
        a.findViewById(R.id.txtDate).performClick();
        // Values are picker positions, not calendar numbers: position 5 of the year picker is
        // seven years before the current year, as the year computed below expects, and month 6 is
        // shown later as Shahrivar.
        pick(R.id.npkRememberYear, 5);
        pick(R.id.npkRememberMonth, 6);
        pick(R.id.npkRememberDays, 15);
        a.findViewById(R.id.btnSumbit).performClick();
        // Lets the submit close the date dialog and write the chosen date into txtDate before the
        // state picker is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int year = DateManager.currentYear(a) - 7; // the picker's fifth year
        // The state list comes from the server; tapping txtState before it is filled would show an
        // empty list.
        waitFor(() -> !((FragEditProfile) a.getCurrentFragment()).stateItems.isEmpty());
        a.findViewById(R.id.txtState).performClick();
        // Row 1 of the states and then row 1 of its cities are the values checked after restart.
        choose(R.id.recyclerViewState, 1);
        choose(R.id.recyclerViewCity, 1);

        a.findViewById(R.id.relAvatar).performClick();
        waitFor(() -> a.getCurrentFragment() instanceof FragCropPhoto && page() != null);
        TextView gallery = page().findViewById(R.id.gallery);
        gallery.performClick();
        // Answers the crop page's gallery Intent with the prepared picture; the button then turns
        // into the confirm button, and a second tap confirms and returns to the edit page.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture));
        waitFor(() -> gallery.getText().toString().equals(a.getString(R.string.Photo_confirmation)));
        gallery.performClick();
        waitFor(() -> a.getCurrentFragment() instanceof FragEditProfile && page() != null);
        a.findViewById(R.id.btnSave).performClick();
        waitFor(() -> a.getCurrentFragment() instanceof FragProfile && page() != null);

        // Closing and relaunching makes the later checks read what the server saved, not what is
        // held in memory.
        closeApp();
        a = launch();
        waitFor(() -> a.getCurrentFragment() instanceof FragUsers);
        a.findViewById(R.id.linProfile).performClick();
        waitFor(() -> a.getCurrentFragment() instanceof FragProfile && page() != null);
        assertTrue(texts(page()).contains("سارا جان"));
        assertTrue(nValue.getGlobal().getLoginData().getUserInfo().getProfilePic().startsWith(server.url() + "img/"));
        a.findViewById(R.id.btnProfile).performClick();
        waitFor(() -> a.getCurrentFragment() instanceof FragEditProfile && page() != null);
        String shown = texts(page());
        for (String s : new String[]{"سارا جان", "اهل کتاب", "خیابان ولی‌عصر", "اصفهان", "کاشان", "15 / شهریور / " + year})
            assertTrue(s + " in " + shown, shown.contains(s));
        // only the day changed: the saved year and month stay
        a.findViewById(R.id.txtDate).performClick();
        // Only the day picker is touched; year and month must come back from the saved birthday,
        // not from picker defaults.
        pick(R.id.npkRememberDays, 20);
        a.findViewById(R.id.btnSumbit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("20 / شهریور / " + year, ((TextView) a.findViewById(R.id.txtDate)).getText().toString());
    }

    @Test
    public void profileWithNoBirthdayIsSavedByBackAndItsPageClosesItsDialog() throws IOException {
        a = launchSignedIn("پویا");
        // Sets the profile on the server with no birthday, so the edit page later opens with no
        // date to show.
        call(mLocalData.getToken(a), "users/setProfile", "{\"name\":\"پویا\",\"sex\":\"male\",\"state\":\"اصفهان\",\"city\":\"کاشان\"}");
        closeApp();
        a = launch();
        waitFor(() -> a.getCurrentFragment() instanceof FragUsers);
        openProfile();
        a.findViewById(R.id.btnProfile).performClick();
        waitFor(() -> a.getCurrentFragment() instanceof FragEditProfile && page() != null);
        a.findViewById(R.id.txtDate).performClick();
        // The date dialog lives in relMainDialogs; hideDialog must set the whole layer to GONE,
        // not just empty it.
        assertEquals(View.VISIBLE, a.findViewById(R.id.relMainDialogs).getVisibility());
        ((iFragProfileTalar) a.getCurrentFragment()).hideDialog();
        assertEquals(View.GONE, a.findViewById(R.id.relMainDialogs).getVisibility());
        a.onBackPressed();
        waitFor(() -> a.getCurrentFragment() instanceof FragProfile && page() != null);
    }

    @Test
    public void shopListsPricesAndUnpaidThenPaidGoldenReturn() throws IOException {
        a = launchSignedIn("مینا");
        a.findViewById(R.id.linShop).performClick();
        waitFor(() -> a.getCurrentFragment() instanceof FragShop && page() != null && ((RecyclerView) page().findViewById(R.id.RecyclerView)).getChildCount() > 1);
        RecyclerView list = page().findViewById(R.id.RecyclerView);
        // texts joins every text in a row with newlines, so the expected strings fix the order and
        // formatting of name, note and price. The second row shows the old price before the
        // discounted one.
        assertEquals("خرید\n۲۰۰۰ الماس\nبرای هدیه دادن به دوستانت\n29,000 تومان\n", texts(list.getChildAt(0)));
        assertEquals("خرید\n۵۰۰۰ الماس\nپرفروش‌ترین بسته\n69,000 تومان\n59,000 تومان\n", texts(list.getChildAt(1)));

        list.getChildAt(1).performClick();
        assertTrue(shopLayer().contains("۵۰۰۰ الماس با تخفیف\n69,000 تومان\n59,000 تومان"));
        String gate = buy();
        // The order is still unpaid when the gate is left, so a failure message appears and the
        // item dialog is removed.
        assertTrue(returnFrom(gate).contains("متاسفانه خرید انجام نشد"));
        assertEquals("", shopLayer());

        // The message must be dismissed before the list row can be tapped again.
        a.findViewById(R.id.btnOk).performClick();
        list.getChildAt(1).performClick();
        gate = buy();
        // Only after the server marks the newest order paid does the same gate return the success
        // message, and the golden balance goes up by 5000.
        server.markPaid(server.lastOrderId());
        assertTrue(returnFrom(gate).contains("خرید با موفقیت انجام شد"));
        assertEquals("", shopLayer());
        waitFor(() -> props().getGolden() == 5000);
    }

    @Test
    public void premiumPaidFromProfileTellsProfileAndShowsDaysLeft() throws IOException {
        a = launchSignedIn("لیلا");
        openProfile();
        // Buying here starts from the profile's premium button, not the shop list, and the result
        // must still reach the profile.
        openItem(R.id.btnPremium, "اشتراک ویژه یک ماهه");
        String gate = buy();
        assertTrue(returnFrom(gate).contains("متاسفانه خرید انجام نشد"));
        assertEquals("", shopLayer());

        a.findViewById(R.id.btnOk).performClick();
        openItem(R.id.btnPremium, "اشتراک ویژه یک ماهه");
        gate = buy();
        server.markPaid(server.lastOrderId());
        assertTrue(returnFrom(gate).contains("خرید با موفقیت انجام شد"));
        assertEquals("", shopLayer());
        // A premium end date in the properties means the purchase has been applied; the profile is
        // then reopened to redraw with it.
        waitFor(() -> !props().getPremiumEndDate().isEmpty());
        a.findViewById(R.id.linProfile).performClick();
        waitFor(() -> page() != null && texts(page()).contains("30 روز تا اتمام اشتراک vip"));
        // Once premium is active the premium offer row is GONE and the VIP badge shows.
        assertEquals(View.GONE, a.findViewById(R.id.rePremium).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.vipBadge).getVisibility());
    }

    @Test
    public void freePageShowsOffersAndOpensTheirLinks() {
        a = launchSignedIn("رها");
        openProfile();
        a.findViewById(R.id.btnFree).performClick();
        waitFor(() -> a.getCurrentFragment() instanceof FragFree && page() != null && ((RecyclerView) page().findViewById(R.id.RecyclerView)).getChildCount() > 0);
        View offer = ((RecyclerView) page().findViewById(R.id.RecyclerView)).getChildAt(0);
        assertEquals("نصب کن و الماس بگیر\nکتابخوان\nبرنامه کتابخوان را نصب کن و ۵۰۰ الماس هدیه بگیر\n500\nنصب\n", texts(offer));
        // The button's text colour must equal this exact ARGB value.
        assertEquals(0xFF5D4037, ((TextView) offer.findViewById(R.id.btnAdsDownload)).getCurrentTextColor());
        offer.findViewById(R.id.btnAdsDownload).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/apps/reader", open.getDataString());
        // From here an Intent that no installed activity can handle makes startActivity fail, so
        // the same tap now shows the not-installed error.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);  // no app takes the link
        offer.findViewById(R.id.btnAdsDownload).performClick();
        assertTrue(texts(a.findViewById(android.R.id.content)).contains(a.getString(R.string.error_not_install_app)));
    }

    @Test
    public void shopBannerLogsItsViewAndOpensTheItem() {
        // The log count is read before launch because the log call may happen at any point after
        // the dialog appears.
        int logged = server.count("log/logViewDialogShop");
        // A user created with 2 as the second argument gets the shop banner dialog when the app
        // opens.
        mLocalData.SetToken(RuntimeEnvironment.getApplication(), server.newUserToken("آوا", 2));
        a = launch();
        waitFor(() -> ((ViewGroup) a.findViewById(R.id.relShopMainDialogs)).getChildAt(0) instanceof RelDialogBuyItem);
        assertTrue(shopLayer().contains("جستجوی سفارشی، بهترین‌های شهر و همه کاربران"));
        // The view must be logged exactly once, even though the wait polls several times.
        waitFor(() -> server.count("log/logViewDialogShop") == logged + 1);
        // Tapping the item swaps the banner for the item's buy dialog in the same layer, with the
        // item's name and price.
        a.findViewById(R.id.relItem).performClick();
        assertTrue(((ViewGroup) a.findViewById(R.id.relShopMainDialogs)).getChildAt(0) instanceof RelShopDialog);
        assertTrue(shopLayer().contains("اشتراک ویژه یک ماهه"));
        assertTrue(shopLayer().contains("49,000 تومان"));
    }
}
