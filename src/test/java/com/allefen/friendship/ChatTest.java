/*
 * Drives MainActivity's chat tab and private chat against the shared server. The other party is a
 * second server user who calls the chat actions directly over HTTP with its own token. Helpers
 * sign in, open a chat, send from either side and read what the app holds through nValue's message
 * and chat lists. tick advances the main-looper clock so the app's polls run, while waitFor pumps
 * the looper until a worker's reply lands. network swaps Presenter's base URL to a "down/" path,
 * which the tests take as a failing network, and back again.
 */
package com.allefen.friendship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allefen.friendship.Main.Chats.FragChatList;
import com.allefen.friendship.Main.FragCropPhoto;
import com.allefen.friendship.Main.MessagePV.FragMessage;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core._Network._chat.Message_Item;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

public class ChatTest extends AppTest {
    /**
     * Set by each test through launchSignedIn or chatWith; the helpers below read it.
     */
    MainActivity a;

    /** The other side of a chat, driven over HTTP with its own token. */
    static String post(String token, String path, String json) {
        // setDoOutput with a written body makes HttpURLConnection send a POST. Any failure becomes
        // an unchecked exception and fails the test.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestProperty("token", token);
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            // getInputStream throws for a non-2xx reply, so a refused call fails the test instead
            // of returning text.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static int me() {
        // The signed-in user's id as the app loaded it; the other side needs it to address this
        // user.
        return nValue.getGlobal().getLoginData().getUserInfo().getId();
    }

    int session(String from) {
        // Calls createSession for the sender and this user and reads sessionID from the JSON
        // reply. It runs before every send or read, so the other side never has to keep a session
        // id.
        return JsonParser.parseString(post(from, "chat/createSession", "{userID:" + me() + "}")).getAsJsonObject().get("sessionID").getAsInt();
    }

    void say(String from, String text) {
        // The text must not contain a single quote, since it is placed inside single-quoted JSON.
        post(from, "chat/sendChat", "{sessionID:" + session(from) + ",message:'" + text + "'}");
    }

    String seenBy(String other) {
        // Returns the other side's raw getChat reply, so tests use contains to check what reached
        // the server.
        return post(other, "chat/getChat", "{sessionID:" + session(other) + "}");
    }

    /** Time passes: the chat and the list poll on the clock. */
    static boolean tick(int ms) {
        // idleFor advances the main looper's clock and runs whatever falls due, such as the next
        // poll. Returning true lets the call sit inside a && chain in waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return true;
    }

    void network(boolean up) {
        // Keeps the key and changes only the base URL. Requests started after this call use or
        // drop the down/ prefix, while queued ones keep their snapshot.
        Presenter.OnCreate(a, server.url() + (up ? "" : "down/"), Presenter.get_global().getSERVER_KEY());
    }

    RecyclerView list(int id) {
        // Waits until the view exists and has at least one row, since the list fills only after a
        // reply arrives.
        waitFor(() -> a.findViewById(id) instanceof RecyclerView && ((RecyclerView) a.findViewById(id)).getChildCount() > 0);
        return a.findViewById(id);
    }

    View row(int listId, String text) {
        RecyclerView rv = list(listId);
        // Matches a row by substring of its shown text, so the first row containing it wins.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        throw new AssertionError(text);
    }

    void chatTab() {
        // Inside a chat, the back arrow returns to the list; anywhere else, the chats tab button
        // opens it.
        a.findViewById(a.getCurrentFragment() instanceof FragMessage ? R.id.img_back : R.id.linChats).performClick();
        waitFor(() -> a.getCurrentFragment() instanceof FragChatList);
    }

    /** Opens the chat with whoever wrote last, from the chat tab. */
    void openChat() {
        chatTab();
        // Child 0 is the top row, which the first test below shows is the session with the newest
        // message.
        list(R.id.chatsRv).getChildAt(0).performClick();
        waitFor(() -> a.getCurrentFragment() instanceof FragMessage);
        // Waits until the chat history shows at least one message.
        list(R.id.recycler_chat);
    }

    /** Signs in, lets a new user write first and opens that chat; gives the other's token. */
    String chatWith(String first) {
        a = launchSignedIn("من");
        // Created after sign-in and writing at once, so its session is the newest row that
        // openChat taps.
        String other = server.newUserToken("او", 1);
        say(other, first);
        openChat();
        return other;
    }

    static List<String> shown() {
        // The app's message list in order, as message strings, for comparing with what was sent.
        return nValue.getGlobal().getMessageList().stream().map(Message_Item::getMessage).toList();
    }

    void send(String text) {
        ((EditText) a.findViewById(R.id.edt_message)).setText(text);
        // Clicking send is what runs the app's checks on the text, so the EditText is filled
        // first.
        a.findViewById(R.id.img_send_message).performClick();
    }

    static void scrollTo(RecyclerView rv, int position) {
        rv.smoothScrollToPosition(position);
        // Thirty ticks of 100 ms give three seconds of looper time in small steps, so each
        // animation frame gets to run.
        for (int i = 0; i < 30; i++) tick(100);  // the scroll settles and the list hears it stop
    }

    @Test
    public void chatTabListsSessionsNewestFirstAndRefreshes() throws Exception {
        // Both senders exist before sign-in and write after launch, so the chat tab lists two
        // sessions.
        String sepide = server.newUserToken("سپیده", 2), nima = server.newUserToken("نیما", 1);
        a = launchSignedIn("آرش");
        say(sepide, "از سپیده");
        say(nima, "از نیما");
        chatTab();
        String rows = texts(list(R.id.chatsRv));
        // texts ends every name with a newline, so indexOf finds the name row itself. The later
        // sender must come first, with a marker text directly above its last message.
        assertTrue(rows, rows.indexOf("نیما\n") < rows.indexOf("سپیده\n") && rows.contains("جدید\nاز نیما"));

        say(sepide, "باز من");
        // The list polls on the clock: ticking a second at a time, the first sender returns to the
        // top once its new message is fetched.
        waitFor(() -> tick(1000) && texts(list(R.id.chatsRv)).startsWith("سپیده"));

        say(server.newUserToken("کیان", 1), "سلام");
        // No tick here, so the new sender can reach the list only through the pull.
        pull();
        waitFor(() -> texts(list(R.id.chatsRv)).startsWith("کیان"));
    }

    /** The pull's spinner animation ends by drawing, which Robolectric does not do; it then calls this listener. */
    void pull() throws Exception {
        // mListener is a private field of the androidx class; if it is ever renamed,
        // getDeclaredField throws NoSuchFieldException and this test fails.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(a.findViewById(R.id.refresh_chatPrivate))).onRefresh();
    }

    @Test
    public void chatListPagesAtTheBottomAndAsksAgainAfterAFailedPage() throws Exception {
        a = launchSignedIn("پرستو");
        // 21 sessions, one more than the 20 rows a page brings, so a second page is needed.
        for (int i = 1; i <= 21; i++) say(server.newUserToken("دوست" + i, 1), "پیام " + i);
        chatTab();
        RecyclerView rv = list(R.id.chatsRv);
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        // The next page request goes to the down/ path and fails.
        network(false);
        scrollTo(rv, 19);
        // Confirms the page request was actually sent, and failed, before the network comes back.
        waitFor(() -> server.count("down/chat") > 0);
        network(true);
        // Scrolling to the top and back to the bottom triggers the end-of-list check again, which
        // must ask for the failed page once more.
        scrollTo(rv, 0);
        scrollTo(rv, 19);
        waitFor(() -> rv.getAdapter().getItemCount() == 21);
        // Index 20 is the oldest session, the first one written, loaded by the second page.
        assertEquals("پیام 1", nValue.getGlobal().getChatsList().get(20).getLastMessage());

        // an empty page at the end: polling goes on and its page 0 pages on, a pull lets the list page again, a chat's back shows page 0 and pages on
        int asked = server.count("chat/getSession");
        // Position 20 is the last row; reaching it asks for a third page.
        scrollTo(rv, 20);
        waitFor(() -> server.count("chat/getSession") > asked);
        say(server.newUserToken("دوست22", 1), "پیام 22");
        // Polling still runs after the empty page and brings the new session to the top.
        waitFor(() -> tick(1000) && texts(list(R.id.chatsRv)).startsWith("دوست22"));
        scrollTo(rv, 19);
        // 22 rows: polling reloaded page 0, and scrolling to 19 paged on to the rest.
        waitFor(() -> rv.getAdapter().getItemCount() == 22);
        pull();
        // Waits for the spinner to stop, so the refreshed page 0 has landed before scrolling.
        waitFor(() -> !((SwipeRefreshLayout) a.findViewById(R.id.refresh_chatPrivate)).isRefreshing());
        scrollTo(rv, 19);
        waitFor(() -> rv.getAdapter().getItemCount() == 22);
        int atEnd = server.count("chat/getSession");
        scrollTo(rv, 21);
        // At the end again, the list still asks the server instead of treating the earlier empty
        // page as final.
        waitFor(() -> server.count("chat/getSession") > atEnd);
        // Opening a chat and coming back reloads page 0, giving 20 rows and then 22 after paging.
        rv.getChildAt(0).performClick();
        list(R.id.recycler_chat);
        chatTab();
        waitFor(() -> list(R.id.chatsRv).getAdapter().getItemCount() == 20);
        scrollTo(list(R.id.chatsRv), 19);
        waitFor(() -> list(R.id.chatsRv).getAdapter().getItemCount() == 22);
    }

    @Test
    public void privateChatWithASuggestedUser() {
        // Created before sign-in so that the chat tab can list this user in suggestedRv.
        String tara = server.newUserToken("تارا", 2);
        a = launchSignedIn("بردیا");
        chatTab();
        row(R.id.suggestedRv, "تارا").performClick();
        // startChat opens a chat with no messages yet, shown as relEmptyChat.
        a.findViewById(R.id.startChat).performClick();
        waitFor(() -> a.findViewById(R.id.relEmptyChat) != null && a.findViewById(R.id.relEmptyChat).isShown());

        a.findViewById(R.id.btnSendSuggest).performClick();
        say(tara, "سلام");  // the empty chat hears her first message
        waitFor(() -> tick(1000) && shown().contains("سلام"));
        // Child 1 of recyclerViewSuggest is the second suggested text; btnSend sends it, and the
        // other side's getChat must then contain it.
        list(R.id.recyclerViewSuggest).getChildAt(1).performClick();
        a.findViewById(R.id.btnSend).performClick();
        waitFor(() -> seenBy(tara).contains("از آشنایی باهات خوشحالم"));

        send("خوبی؟");
        waitFor(() -> seenBy(tara).contains("خوبی؟"));

        waitFor(() -> tick(1000) && texts(list(R.id.recycler_chat)).contains("خوبی؟"));
        // img_menu_self sits on the user's own rows and opens FragMessage's popup menu.
        row(R.id.recycler_chat, "خوبی؟").findViewById(R.id.img_menu_self).performClick();
        FragMessage chat = (FragMessage) a.getCurrentFragment();
        assertTrue(chat.mypopupWindow.isShowing());
        chat.popupView.findViewById(R.id.btn_delete_chat).performClick();
        // btnOk confirms the delete; the message must then be gone from the app's list and from
        // the server.
        a.findViewById(R.id.btnOk).performClick();
        waitFor(() -> !shown().contains("خوبی؟"));
        assertFalse(seenBy(tara).contains("خوبی؟"));
        chatTab();  // the first back after a ready message leaves the chat
    }

    @Test
    public void blockBarShowsForTheBlockerOnlyAndSendingIsRefused() {
        String omid = chatWith("سلام");
        a.findViewById(R.id.img_menu_chat_private).performClick();
        // Blocking from the chat menu shows RelBlock and hides txt_is_type.
        a.findViewById(R.id.btn_block_chat).performClick();
        waitFor(() -> a.findViewById(R.id.RelBlock).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.txt_is_type).getVisibility());

        send("هستی؟");
        // A send while blocking produces a dialog in relShopMainDialogs instead of a message;
        // imgBgg is clicked to leave it.
        waitFor(() -> texts(a.findViewById(R.id.relShopMainDialogs)).length() > 0);
        assertFalse(seenBy(omid).contains("هستی؟"));
        a.findViewById(R.id.imgBgg).performClick();

        // Tapping the bar unblocks, after which messages flow both ways again.
        a.findViewById(R.id.RelBlock).performClick();
        waitFor(() -> a.findViewById(R.id.RelBlock).getVisibility() == View.GONE);
        say(omid, "اینجام");
        waitFor(() -> tick(1000) && shown().contains("اینجام"));
        send("هستی؟");
        waitFor(() -> seenBy(omid).contains("هستی؟"));

        // Now the other side blocks this user over HTTP, but the bar shows only for the blocker,
        // and txt_is_type stays visible here.
        post(omid, "chat/blockSession", "{userID:" + me() + "}");
        openChat();
        assertEquals(View.GONE, a.findViewById(R.id.RelBlock).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.txt_is_type).getVisibility());
    }

    @Test
    public void textsWithLinksAreRefused() {
        chatWith("سلام");
        // Counting sendChat before and after proves that none of the three texts left the app.
        int sent = server.count("chat/sendChat");
        // Three link forms: a URL with a scheme, a www prefix and a bare domain.
        for (String link : new String[]{"ببین http://a.ir", "www.a.ir", "a.com"}) {
            send(link);
            assertTrue(texts(a.findViewById(android.R.id.content)).contains("لینک"));
            // The send button staying visible shows that the refused text left nothing in flight.
            assertEquals(View.VISIBLE, a.findViewById(R.id.img_send_message).getVisibility());
        }
        assertEquals(sent, server.count("chat/sendChat"));
    }

    @Test
    public void historyPagesOlderAtTheTopAndNewerAsTheyArrive() {
        a = launchSignedIn("نازنین");
        String kaveh = server.newUserToken("کاوه", 1);
        // 25 messages; the chat opens with the newest 20, so the first one shown is the sixth (25
        // - 20 + 1).
        for (int i = 1; i <= 25; i++) say(kaveh, "م" + i);
        openChat();
        assertEquals("م6", shown().get(0));
        // Scrolling to the top loads the older page, bringing all 25 in order.
        scrollTo(a.findViewById(R.id.recycler_chat), 0);
        waitFor(() -> shown().size() == 25);
        say(kaveh, "م26");
        waitFor(() -> tick(1000) && shown().size() == 26);
        // Index i holds message i + 1, oldest first, with the polled message last.
        for (int i = 0; i < 26; i++) assertEquals("م" + (i + 1), shown().get(i));

        // read higher up, a new message is counted; seen at the bottom, the badge goes and its count starts afresh
        TextView unread = a.findViewById(R.id.txtUnreadCount);
        // The new message arrived while the list sat at the top, so the badge counts 1.
        assertEquals("1", unread.getText().toString());
        // Position 25 is the newest of 26 messages; bringing it into view hides the badge.
        scrollTo(a.findViewById(R.id.recycler_chat), 25);
        assertEquals(View.GONE, unread.getVisibility());
        scrollTo(a.findViewById(R.id.recycler_chat), 5);
        say(kaveh, "م27");
        waitFor(() -> tick(1000) && shown().size() == 27);
        // The count starts again at 1 instead of continuing from before.
        assertEquals("1", unread.getText().toString());
    }

    @Test
    public void pollingGoesOnAfterAFailedSendOrUpdate() {
        String pedram = chatWith("سلام");
        network(false);
        send("جواب");
        // Waits until the failed send has reached the down/ path and the send button is back.
        waitFor(() -> server.count("down/chat") > 0 && a.findViewById(R.id.img_send_message).getVisibility() == View.VISIBLE);
        network(true);
        say(pedram, "یک");
        waitFor(() -> tick(1000) && shown().contains("یک"));

        int failed = server.count("down/chat");
        network(false);
        // A poll itself fails here; the next poll after the network returns must still pick up new
        // messages.
        waitFor(() -> tick(1000) && server.count("down/chat") > failed);
        network(true);
        say(pedram, "دو");
        waitFor(() -> tick(1000) && shown().contains("دو"));

        // Fifteen more messages are fetched by polling before the older-page request at the top is
        // made to fail.
        for (int i = 1; i <= 15; i++) say(pedram, "پ" + i);
        waitFor(() -> tick(1000) && shown().contains("پ15"));
        network(false);
        scrollTo(list(R.id.recycler_chat), 0);  // an older page fails
        network(true);
        say(pedram, "سه");
        waitFor(() -> tick(1000) && shown().contains("سه"));
    }

    @Test
    public void pollStopsOnceTheActivityIsDestroyed() {
        chatWith("سلام");
        // Destroyed inside the test, so the tick below runs with no activity left.
        controller.pause().stop().destroy();
        controller = null;  // nothing left for closeApp to close
        tick(3000);  // past the poll's delay: the pending poll finds no activity and stops
    }

    /** Picks the gallery's picture for the chat; it is uploaded and the photo dialog opens with it. */
    String pickPhoto(Uri picture) {
        // img_file opens the attach options, and gallery opens FragCropPhoto.
        a.findViewById(R.id.img_file).performClick();
        a.findViewById(R.id.gallery).performClick();
        waitFor(() -> a.getCurrentFragment() instanceof FragCropPhoto && a.getCurrentFragment().isResumed());
        TextView gallery = a.getCurrentFragment().getView().findViewById(R.id.gallery);
        gallery.performClick();
        // The crop screen's gallery button starts an ACTION_PICK intent, which Robolectric records
        // instead of launching anything.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeds the Gallery provider's URI back as the picked result.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The button text changes to the confirm label once the picture is loaded; clicking it
        // again confirms the picture.
        waitFor(() -> gallery.getText().toString().equals(a.getString(R.string.Photo_confirmation)));
        gallery.performClick();

        waitFor(() -> a.getCurrentFragment() instanceof FragMessage);
        list(R.id.recycler_chat);
        // attachedImage holds the uploaded picture's link, returned so the test can compare
        // messages against it.
        return ((FragMessage) a.getCurrentFragment()).attachedImage;
    }

    @Test
    public void photoIsPickedUploadedSentAndZoomed() throws Exception {
        Uri picture = galleryPicture();
        // The permission is granted up front, so no permission prompt interrupts the pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        String sina = chatWith("عکس؟");

        pickPhoto(picture);
        // Cancels the photo dialog; the next plain send must then carry only the text.
        a.findViewById(R.id.btnCancel).performClick();
        send("سلام");  // not the cancelled photo
        waitFor(() -> shown().equals(List.of("عکس؟", "سلام")));
        String link = pickPhoto(picture);
        // The upload reply is a link under the server's img/ path.
        assertTrue(link, link.startsWith(server.url() + "img/"));
        // gallery in the photo dialog sends the photo link as a message.
        a.findViewById(R.id.gallery).performClick();
        waitFor(() -> seenBy(sina).contains(link) && shown().equals(List.of("عکس؟", "سلام", link)));

        say(sina, link);
        waitFor(() -> tick(1000) && shown().size() == 4);
        RecyclerView rv = list(R.id.recycler_chat);
        // Positions 2 and 3 hold this user's photo and the other side's photo, after the two text
        // messages.
        View mine = rv.findViewHolderForAdapterPosition(2).itemView, theirs = rv.findViewHolderForAdapterPosition(3).itemView;
        // The self image view keeps the link in its tag, which is how the test reads which picture
        // it shows.
        assertEquals(link, mine.findViewById(R.id.img_msg_self).getTag());
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.img_msg_other).getVisibility());
        theirs.findViewById(R.id.img_msg_other).performClick();
        // Tapping the other side's photo opens the zoom view with the same link.
        assertEquals(link, a.findViewById(R.id.img_msg_zoom).getTag());
    }
}
