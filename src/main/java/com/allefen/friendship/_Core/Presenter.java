/*
 * Runs every HTTP call of the app on a four-thread pool and hands the result back on the main
 * thread. The GET, POST and file entry points only build a body and a content type. All of them
 * then go through send, which snapshots the URL, key and cancel generation at call time, makes the
 * request and passes a success or failure Runnable to deliver. deliver posts that Runnable to the
 * main looper and runs it only if the request is not cancelable or no cancelReq came in between.
 * OnCreate sets the base URL and key on the shared instance; requests start from these values.
 */
package com.allefen.friendship._Core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's only way to the server. Each call goes to base + controller + "/" + action (+ "/" + param
 * when param is not empty) with the SERVER_KEY in the "token" header. The reply is parsed by Gson into
 * the given class (String.class gives the raw body) and handed to the IView on the main thread; a
 * non-2xx code, an I/O failure or an unreadable reply goes to OnError with the HTTP code (0 if none).
 * SendRequest is never called here: it is the callers' retry hook.
 */
public class Presenter {
    /**
     * The single instance that get_global returns and OnCreate configures; all state lives on it
     * rather than in static fields.
     */
    private static final Presenter global = new Presenter();

    /**
     * Four worker threads: a fifth concurrent request waits in the queue, and replies can arrive
     * in a different order from the calls.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    /**
     * Bound to the main looper, so every OnSucceed and OnError runs on the UI thread, whichever
     * worker finished the request.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private String baseUrl = "";
    private String SERVER_KEY = "";
    // cancelReq moves this on; a request started before that drops its callbacks.
    private int generation;

    public static Presenter get_global() {
        return global;
    }

    /**
     * Writes onto the shared instance only. Requests already queued keep the base URL and key they
     * captured when they were sent.
     */
    public static void OnCreate(Context context, String baseUrl, String key) {
        global.baseUrl = baseUrl;
        global.SERVER_KEY = key;
    }

    public String getSERVER_KEY() {
        return SERVER_KEY;
    }

    public void setSERVER_KEY(String SERVER_KEY) {
        this.SERVER_KEY = SERVER_KEY;
    }

    /**
     * Drops the callbacks of every pending request except those started by GetActionNotCancel.
     */
    public void cancelReq() {
        // Bumping the counter is enough because deliver compares it on the main thread, so even a
        // callback already posted but not yet run is dropped. Example: a request starts at
        // generation 3, cancelReq makes it 4, and its callback sees 3 != 4 and is skipped.
        generation++;
    }

    /**
     * Passes no body, so the request stays a GET, and it is cancelable by a later cancelReq.
     */
    public <T> void GetAction(IView<T> view, String controller, String action, String param, Class<T> cls) {
        send(view, controller, action, param, null, null, cls, true);
    }

    /**
     * The same GET, but flagged not cancelable, so its callback still runs after cancelReq.
     */
    public <T> void GetActionNotCancel(IView<T> view, String controller, String action, String param, Class<T> cls) {
        send(view, controller, action, param, null, null, cls, false);
    }

    public <T> void PostAction(IView<T> view, String controller, String action, String param, Object body, Class<T> cls) {
        // Gson turns the object into JSON, so its field names become the keys; the JSON is sent as
        // UTF-8 bytes with a JSON content type.
        send(view, controller, action, param, "application/json; charset=utf-8",
                gson.toJson(body).getBytes(StandardCharsets.UTF_8), cls, true);
    }

    /**
     * Sends the bitmap as JPEG in a multipart part named "file" (file name image.jpg).
     */
    public <T> void PostFileAction(IView<T> view, String controller, String action, String filePath, Bitmap bitmap, Class<T> cls) {
        // nanoTime makes the boundary differ per call. The boundary text must not occur inside the
        // JPEG bytes, or the multipart body would be split early.
        String boundary = "----friendship" + System.nanoTime();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"image.jpg\"\r\n"
                + "Content-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8);
        // Uses the three-argument write because ByteArrayOutputStream declares no IOException on
        // it, so no try block is needed here.
        out.write(head, 0, head.length);
        // Quality 90 of 100. compress appends the JPEG straight after the part headers in the same
        // buffer, before the closing boundary.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        out.write(tail, 0, tail.length);
        // Always a POST with no path param, since the body is non-null and param is empty.
        send(view, controller, action, "", "multipart/form-data; boundary=" + boundary, out.toByteArray(), cls, true);
    }

    private <T> void send(IView<T> view, String controller, String action, String param, String contentType,
                          byte[] body, Class<T> cls, boolean cancelable) {
        // These snapshots are taken on the calling thread. A later cancelReq, OnCreate or
        // setSERVER_KEY does not change a request already queued.
        final int started = generation;
        // Example: baseUrl "B/", controller "chat", action "getChat" and param "7" give
        // "B/chat/getChat/7". A null or empty param drops the trailing slash and value.
        final String url = baseUrl + controller + "/" + action + (param != null && !param.isEmpty() ? "/" + param : "");
        final String key = SERVER_KEY;
        executor.execute(() -> {
            // Stays 0 if the failure comes before a response code is read, such as a refused or
            // timed-out connection. After that it holds the real code, even when parsing fails
            // later.
            int code = 0;
            try {
                HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
                // Allows 15 seconds each for connecting and for reading. Passing either limit
                // throws, and the exception ends up in OnError.
                con.setConnectTimeout(15000);
                con.setReadTimeout(15000);
                con.setRequestProperty("token", key);
                // A body switches the request to POST; without one, HttpURLConnection stays at its
                // default GET.
                if (body != null) {
                    con.setRequestMethod("POST");
                    con.setDoOutput(true);
                    con.setRequestProperty("Content-Type", contentType);
                    try (OutputStream os = con.getOutputStream()) {
                        os.write(body);
                    }
                }
                code = con.getResponseCode();
                boolean ok = code >= 200 && code < 300;
                // Non-2xx replies carry their text on the error stream, which can be null; read
                // returns an empty string then.
                String text = read(ok ? con.getInputStream() : con.getErrorStream());
                con.disconnect();
                // Example: a 404 with body "missing" becomes the message "HTTP 404: missing", and
                // OnError gets code 404.
                if (!ok)
                    throw new IOException("HTTP " + code + (text.isEmpty() ? "" : ": " + text));
                // String.class skips Gson and passes the raw body. Any other class is parsed, and
                // malformed JSON throws into the catch below with the 2xx code still set.
                T model = cls == String.class ? cls.cast(text) : gson.fromJson(text, cls);
                // Gson returns null for an empty body, so a 200 with nothing in it also reaches
                // OnError, with code 200.
                if (model == null)
                    throw new IOException("empty reply");
                deliver(cancelable, started, () -> view.OnSucceed(model));
            } catch (Exception e) {
                // Copied into a final local because the lambda cannot capture code, which is
                // reassigned above.
                final int failCode = code;
                // String.valueOf turns a null exception message into the text "null" rather than
                // passing null to the view.
                deliver(cancelable, started, () -> view.OnError(String.valueOf(e.getMessage()), failCode));
            }
        });
    }

    private void deliver(boolean cancelable, int started, Runnable callback) {
        // The cancel check runs inside the posted Runnable, when the main thread reaches it, not
        // when the worker finishes.
        handler.post(() -> {
            if (!cancelable || started == generation)
                callback.run();
        });
    }

    private static String read(InputStream in) throws IOException {
        if (in == null)
            return "";
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; the buffer is never
            // empty, so a 0 count does not occur.
            for (int n; (n = is.read(buf)) > 0; )
                out.write(buf, 0, n);
            // The whole body is decoded as UTF-8, whatever charset the reply declares.
            return out.toString("UTF-8");
        }
    }
}
