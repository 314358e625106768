/*
 * Drives the friend finder, custom search, user card, gifts and profile lists of a launched
 * MainActivity against the in-process server. Accounts, purchases and events are made first,
 * straight over HTTP with post, and launchAs stores a token so the app starts signed in. Checks
 * read the list the app keeps in nValue's global suggested users and compare it with the
 * RecyclerView. click and settle run the main looper so that taps, scrolls and page loads finish
 * before the next step.
 */
package com.allefen.friendship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.Main.MessagePV.FragMessage;
import com.allefen.friendship.Main.Profile.FragProfile;
import com.allefen.friendship.Main.Shop.FragShop;
import com.allefen.friendship.Main.UsersList.FragUsers;
import com.allefen.friendship.Main.UsersList.dialog.DialogCustomise;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core._Network._loginData.UserInfo;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

/** Friend finder, custom search, user card and the like/seen/block lists. */
public class UsersTest extends AppTest {
    /**
     * Set by the first makeCrowd call in this JVM; later calls add nobody, so the 21 extra women
     * are never added twice.
     */
    static boolean crowd;

    @Test
    public void friendFinderListsOthersAndFilterSwitchesTheList() {
        server.newUserToken("شیوا", 2);
        MainActivity a = launchAs(paid("پویا", 11));
        // The account made just before launch must already be on the first page the app fetched.
        assertTrue(rows().containsAll(List.of("شیوا", "رضا")));
        // Each option is chosen afresh from the filter menu, and its new list must be non-empty
        // and all in one city.
        for (int option : new int[]{R.id.txtCity, R.id.txtBestInCity}) {
            click(a, R.id.btnFilter);
            click(a, option);
            waitFor(() -> loaded(a));
            assertFalse(rows().isEmpty());
            assertTrue(users().stream().allMatch(u -> u.getCity().equals("تهران")));
            // Only the first name is checked on screen, because a RecyclerView lays out only the
            // tiles that fit.
            assertTrue(texts(a.findViewById(R.id.RecyclerView)).contains(rows().get(0)));
        }
    }

    @Test
    public void customSearchListsMatchingUsers() {
        MainActivity a = launchAs(paid("کامران", 11));
        // another province picked with the city list open: the list offers that province's cities
        DialogCustomise d = openSearch(a);
        pick(d, R.id.txtState, R.id.recyclerViewState, "فارس");
        // Fars's cities must arrive before the city list opens, so the next province change
        // happens while that list is showing.
        waitFor(() -> !d.cityItems.isEmpty());
        click(d, R.id.txt_city);
        pick(d, R.id.txtState, R.id.recyclerViewState, "تهران");
        // The first title turning to Tehran shows the open city list was reloaded for the new
        // province; settle then lets it rebind.
        waitFor(() -> d.cityItems.get(0).getTitle().equals("تهران"));
        settle();
        // Exact text, one line per city, so a leftover Fars city or a duplicate fails.
        assertEquals("تهران\nشهریار\nورامین\n", texts(d.findViewById(R.id.recyclerViewCity)));
        // Back closes the dialog without saving, so search below starts from a freshly opened
        // dialog.
        a.onBackPressed();
        search(a, "تهران", "تهران");
        assertTrue(rows().contains("سارا"));
        // Every returned user must meet all four criteria that search sets, not only the place.
        assertTrue(users().stream().allMatch(u -> u.getSex().equals("female") && u.getCity().equals("تهران") && u.getAge() >= 28 && u.getAge() <= 50));
    }

    @Test
    public void userCardRecordsViewLikeReportAndStartsChat() {
        String bahar = woman("بهار", "تهران", "تهران");
        MainActivity a = launchAs(server.newUserToken("کاوه", 1));
        tile(a, "بهار").performClick();
        String card = texts(a.findViewById(R.id.relMainDialogs));
        assertTrue(card.contains("بهار\n") && card.contains("آدرس: تهران - تهران") && card.contains("کوهنوردی\n"));
        click(a, R.id.btnLike);
        // The like is confirmed by the icon's source resource switching to ic_liked, read through
        // Robolectric's drawable shadow.
        waitFor(() -> shadowOf(((ImageView) a.findViewById(R.id.btnLike)).getDrawable()).getCreatedFromResId() == R.drawable.ic_liked);
        // Taken before the taps, so the three taps must send exactly one report.
        int reports = server.count("app/report");
        click(a, R.id.btnReport);
        click(a, R.id.otherReason);
        click(a, R.id.btnReportSend);
        waitFor(() -> "گزارش با موفقیت ارسال شد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(reports + 1, server.count("app/report"));
        // Seen from the target's side: chat/getEvent, which the server answers with her viewers,
        // and chat/whoLike must both name the viewer.
        assertTrue(post(bahar, "chat/getEvent", "{}").contains("کاوه"));
        assertTrue(post(bahar, "chat/whoLike", "{}").contains("کاوه"));
        click(a, R.id.startChat);
        assertTrue(a.getCurrentFragment() instanceof FragMessage);
    }

    @Test
    public void listsShowWhoLikedSawAndBlockedMeAndMyBlocksAndLikes() {
        // Set up on the server before launch: x likes, views and blocks me; y views me; me likes
        // and blocks y.
        String me = paid("نیما", 11), x = server.newUserToken("ساسان", 1), y = server.newUserToken("یاسمن", 2);
        event(x, me, "addEvent", "like");
        event(x, me, "addEvent", "seen");
        event(x, me, "blockSession", "");
        event(y, me, "addEvent", "seen");
        event(me, y, "addEvent", "like");
        event(me, y, "blockSession", "");
        MainActivity a = launchAs(me);
        assertEquals(List.of("ساسان"), openList(a, R.id.btnLikeProfile));
        // y comes first because the seen list puts the latest viewer first, and each viewer
        // appears once.
        assertEquals(List.of("یاسمن", "ساسان"), openList(a, R.id.btnSeenProfile));
        assertEquals(List.of("ساسان"), openList(a, R.id.btnBlock));
        assertEquals(List.of("یاسمن"), openList(a, R.id.relWhoILike));
        assertEquals(List.of("یاسمن"), openList(a, R.id.btnBlockByMe));
        // The unblock button sits on the only row of the my-blocks list; afterwards the list must
        // empty and, when reopened, show its empty-state text.
        click(a, R.id.btnUnBlock);
        waitFor(() -> rows().isEmpty());
        assertEquals(List.of(), openList(a, R.id.btnBlockByMe));
        assertTrue(texts(a.findViewById(R.id.relMaster)).contains("هنوز فردی را بلاک نکردید"));
    }

    @Test
    public void premiumOptionsAndListsOpenTheSubscriptionForOthers() {
        MainActivity a = launchAs(server.newUserToken("آرش", 1));
        // List requests are counted first, so the equality at the end shows that each premium
        // option and profile list opened the subscription offer without the app asking for a list.
        int lists = server.count("chat/suggstionUser") + server.count("chat/findUser");
        click(a, R.id.btnFilter);
        // A plain performClick, not click, so the visibility check runs before the main looper
        // handles anything the tap posted.
        a.findViewById(R.id.txtAllUsers).performClick();
        // "all" shows no other option's progress
        assertEquals(View.VISIBLE, a.findViewById(R.id.txtBestInCity).getVisibility());
        closeSubscription(a);
        for (int option : new int[]{R.id.txtSpecial, R.id.txtBestInCity}) {
            click(a, option);
            closeSubscription(a);
        }
        click(a, R.id.linProfile);
        waitFor(() -> a.getCurrentFragment() instanceof FragProfile && a.findViewById(R.id.btnBlock) != null);
        for (int list : new int[]{R.id.btnLikeProfile, R.id.btnSeenProfile, R.id.btnBlock}) {
            click(a, list);
            closeSubscription(a);
        }
        assertEquals(lists, server.count("chat/suggstionUser") + server.count("chat/findUser"));
        assertTrue(a.getCurrentFragment() instanceof FragProfile);
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilAnEmptyOne() {
        makeCrowd();
        MainActivity a = launchAs(server.newUserToken("بردیا", 1));
        // A server page holds 20 users, so the first load stops at 20 although the crowd makes
        // more.
        assertEquals(20, rows().size());
        loadAll(a);
        // Names from the far end of the list prove paging reached it.
        assertTrue(rows().containsAll(List.of("نگار", "کازرونی20")));
        // No user id may appear twice across pages.
        assertEquals(users().size(), users().stream().map(UserInfo::getId).distinct().count());
        // another filter pages again from its start
        List<String> everyone = rows();
        click(a, R.id.btnFilter);
        click(a, R.id.txtNewUsers);
        waitFor(() -> loaded(a));
        loadAll(a);
        // Same people and count under the new-users order, so paging restarted from page 0 instead
        // of continuing the old pages.
        assertEquals(new HashSet<>(everyone), new HashSet<>(rows()));
        assertEquals(everyone.size(), rows().size());
    }

    @Test
    public void customSearchLoadMoreFetchesTheNextPage() {
        makeCrowd();
        MainActivity a = launchAs(paid("فرهاد", 11));
        // left without a search, the list's end asks for a page with no search and does not stop the app
        click(a, R.id.btnFilter);
        click(a, R.id.txtSpecial);
        a.onBackPressed();
        ((RecyclerView) a.findViewById(R.id.RecyclerView)).smoothScrollToPosition(19);
        settle();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        search(a, "فارس", "کازرون");
        // The 21 Kazerun women fill one page of 20, and the next page brings the last one.
        assertEquals(20, rows().size());
        loadAll(a);
        assertEquals(21, rows().size());
        // The set size shows that the 21st row is not a repeat.
        assertEquals(21, new HashSet<>(rows()).size());
    }

    @Test
    public void giftSendsGoldenOnlyWhenTheBalanceAllows() {
        String target = server.newUserToken("هدیه‌گیر", 2);
        MainActivity a = launchAs(paid("ثروتمند", 1)); // 2000 golden
        int gifts = server.count("chat/sendGift");
        // The gift icon on the tile itself, not the card, opens the gift choice here.
        tile(a, "هدیه‌گیر").findViewById(R.id.giftUser).performClick();
        // 5000 is above the 2000 balance, so the app refuses on its own, opens the shop and sends
        // no request.
        click(a, R.id.gift5000);
        assertTrue(texts(a.findViewById(android.R.id.content)).contains("موجودی کافی برای این هدیه نداری"));
        assertTrue(a.getCurrentFragment() instanceof FragShop);
        assertEquals(gifts, server.count("chat/sendGift"));
        click(a, R.id.linFriends);
        waitFor(() -> loaded(a) && rows().contains("هدیه‌گیر"));
        tile(a, "هدیه‌گیر").performClick();
        click(a, R.id.btnGift);
        click(a, R.id.gift2000);
        waitFor(() -> texts(a.findViewById(android.R.id.content)).contains("هدیه شما با موفقیت به دست صاحبش رسید"));
        // The target is a fresh account that started with no golden, so exactly 2000 shows this
        // one gift arrived.
        assertTrue(post(target, "users/properties", "{}").contains("\"golden\":2000"));
        // the app's cached balance still says 2000; the server, which moved it, refuses
        tile(a, "هدیه‌گیر").findViewById(R.id.giftUser).performClick();
        click(a, R.id.gift2000);
        waitFor(() -> texts(a.findViewById(android.R.id.content)).contains("موجودی مناسب برای این هدیه نداری"));
        assertTrue(a.getCurrentFragment() instanceof FragShop);
    }

    // ---- helpers ----

    /** 21 women in Kazerun (Fars), more than one page of any list that holds them all. */
    static void makeCrowd() {
        // crowd guards the loop, so it runs only on the first call and names the women with
        // suffixes 0 to 20.
        for (int i = 0; !crowd && i < 21; i++) woman("کازرونی" + i, "فارس", "کازرون");
        crowd = true;
    }

    /** A woman born in 1375 who has set her place and bio. */
    static String woman(String name, String state, String city) {
        String token = server.newUserToken(name, 2);
        // The name is written into the JSON unescaped, so it must hold no quote or backslash;
        // setProfile replaces the sex and place that newUserToken gave.
        post(token, "users/setProfile", "{\"name\":\"" + name + "\",\"sex\":\"female\",\"birthday\":\"1375/01/01\",\"state\":\""
                + state + "\",\"city\":\"" + city + "\",\"bio\":\"کوهنوردی\"}");
        return token;
    }

    /** A new user who bought shop item itemId and whose order a test marked paid. */
    static String paid(String name, int itemId) {
        String token = server.newUserToken(name, 1);
        post(token, "shop/buy", "{\"id\":" + itemId + "}");
        // The buy above made the newest order, which has the highest id, so this pays for exactly
        // that item.
        server.markPaid(server.lastOrderId());
        return token;
    }

    /** Waits for the shop's subscription item and closes it by tapping beside it. */
    static void closeSubscription(MainActivity a) {
        // Waits for the one-month subscription item's text, then taps the dark backdrop beside the
        // shop dialog to close it.
        waitFor(() -> texts(a.findViewById(R.id.relShopMainDialogs)).contains("اشتراک ویژه یک ماهه"));
        click(a, R.id.imgBlackMainShop);
    }

    static void event(String from, String to, String action, String type) {
        // Events name users by numeric id, so the target's id is read with the target's own token
        // before the sender posts chat/ plus action; for example, event(x, me, "blockSession", "")
        // makes x block me.
        int id = JsonParser.parseString(post(to, "users/data", "{}")).getAsJsonObject().getAsJsonObject("userInfo").get("id").getAsInt();
        post(from, "chat/" + action, "{\"userID\":" + id + ",\"type\":\"" + type + "\"}");
    }

    static String post(String token, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("token", token);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            // HttpURLConnection throws an IOException here on an error status, so a 401, 404 or
            // 500 reply fails the test as a RuntimeException.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    MainActivity launchAs(String token) {
        // The token is stored before launch so startup finds a signed-in user; the wait needs the
        // friends tab with its first page loaded.
        mLocalData.SetToken(RuntimeEnvironment.getApplication(), token);
        MainActivity activity = launch();
        waitFor(() -> activity.getCurrentFragment() instanceof FragUsers && loaded(activity));
        return activity;
    }

    /**
     * Read straight from the app's global state, so helpers see every loaded row, not only the
     * tiles on screen.
     */
    static List<UserInfo> users() { return nValue.getGlobal().getSuggestedUserList(); }

    static List<String> rows() { return users().stream().map(UserInfo::getName).collect(Collectors.toList()); }

    static boolean loaded(MainActivity a) {
        RecyclerView list = a.findViewById(R.id.RecyclerView);
        // A missing list or adapter counts as not loaded, as does a visible progress bar.
        return list != null && list.getAdapter() != null && a.findViewById(R.id.mProgressLoding).getVisibility() == View.GONE;
    }

    static void click(MainActivity a, int id) { click(a.getWindow().getDecorView(), id); }

    static void click(View root, int id) {
        // performClick returns false when no click listener ran, which fails here; idling the
        // looper then runs whatever the tap posted.
        assertTrue(root.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances two seconds of main-looper time so that smooth scrolls, layouts and delayed posts
     * complete.
     */
    static void settle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); }

    /** The tile of the named user in the friends list. */
    static View tile(MainActivity a, String name) {
        RecyclerView list = a.findViewById(R.id.RecyclerView);
        // The index from the app's list is the adapter position; scrolling and settling first
        // makes its view holder exist, otherwise findViewHolderForAdapterPosition gives null.
        int i = rows().indexOf(name);
        list.scrollToPosition(i);
        settle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Scrolls to the end of the list until a page adds no rows. */
    static void loadAll(MainActivity a) {
        RecyclerView list = a.findViewById(R.id.RecyclerView);
        // before starts at -1, so the loop runs at least once, and it stops when a pass adds no
        // rows, with 50 passes failing the test. For example, 41 users go 20, 40, 41, 41 and stop
        // after four passes.
        for (int before = -1, pages = 0; rows().size() > before; pages++) {
            assertTrue("pages never end", pages < 50);
            before = rows().size();
            list.smoothScrollToPosition(before - 1);
            settle();
            // Each pass waits for the load-more row to hide, so the next size is read only after
            // the page arrived.
            waitFor(() -> a.findViewById(R.id.reLoadMore).getVisibility() == View.GONE);
        }
    }

    /** Custom search for women of 28 to 50 in the given province and city. */
    static void search(MainActivity a, String state, String city) {
        DialogCustomise d = openSearch(a);
        pick(d, R.id.txtState, R.id.recyclerViewState, state);
        // Cities come per province, so the city list can only be opened once they have arrived.
        waitFor(() -> !d.cityItems.isEmpty());
        pick(d, R.id.txt_city, R.id.recyclerViewCity, city);
        click(d, R.id.txt28);
        click(d, R.id.txtFemale);
        click(d, R.id.btnSave);
        waitFor(() -> loaded(a));
    }

    static DialogCustomise openSearch(MainActivity a) {
        click(a, R.id.btnFilter);
        click(a, R.id.txtSpecial);
        // The dialog is the first child of relMainDialogs; its provinces must load before pick can
        // tap one.
        DialogCustomise d = (DialogCustomise) ((ViewGroup) a.findViewById(R.id.relMainDialogs)).getChildAt(0);
        waitFor(() -> !d.stateItems.isEmpty());
        return d;
    }

    /** Opens a place list of the custom search and taps the named place. */
    static void pick(DialogCustomise d, int field, int listId, String title) {
        click(d, field);
        settle();
        RecyclerView list = d.findViewById(listId);
        // Only laid-out rows are searched, so the place must be visible after settle; a row
        // matches when its whole text is the title plus a newline.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).equals(title + "\n")) {
                list.getChildAt(i).performClick();
                return;
            }
        throw new AssertionError(title + " not in " + texts(list));
    }

    /** Goes to the profile tab, opens one of its lists and gives the names it shows. */
    static List<String> openList(MainActivity a, int button) {
        // The tab is tapped only when its button is shown; otherwise the loop below works back to
        // the profile.
        if (a.findViewById(R.id.linProfile).isShown()) click(a, R.id.linProfile);
        // back from a list; the profile tab's server dialog, once it shows, is closed by tapping beside it
        waitFor(() -> {
            // Each poll closes a shown dialog through its backdrop, or else goes back while not on
            // the profile, until the profile with the wanted button is current.
            if (a.findViewById(R.id.imgBlackMain).isShown()) a.findViewById(R.id.imgBlackMain).performClick();
            else if (!(a.getCurrentFragment() instanceof FragProfile)) a.onBackPressed();
            return a.getCurrentFragment() instanceof FragProfile && a.findViewById(button) != null;
        });
        click(a, button);
        waitFor(() -> !(a.getCurrentFragment() instanceof FragProfile) && loaded(a));
        settle();
        RecyclerView list = a.findViewById(R.id.RecyclerView);
        // The child count must equal the row count, so every list tested here fits on screen with
        // all its names drawn.
        assertEquals(rows().size(), list.getChildCount());
        assertTrue(rows().stream().allMatch(n -> texts(list).contains(n + "\n")));
        return rows();
    }
}
