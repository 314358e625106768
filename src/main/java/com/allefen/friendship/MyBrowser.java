/*
 * WebViewClient that loads each requested URL in the same WebView and registers a JavaScript
 * object named "login"; its performClick logs and shows a toast. Page start and finish are printed
 * to standard output.
 */
package com.allefen.friendship;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class MyBrowser extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Returning true after loadUrl keeps the navigation inside this WebView. The "login"
        // object is registered again on each navigation.
        view.loadUrl(url);

        view.addJavascriptInterface(new Object()
        {
            @JavascriptInterface
            public void performClick() throws Exception
            {
                Log.d("LOGIN::", "Clicked");
                Toast.makeText(MainActivity.getGlobal(), "Login clicked", Toast.LENGTH_LONG).show();
            }
        }, "login");


        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        System.out.println("started");
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        System.out.println("ends");
        super.onPageFinished(view, url);
    }
}
