/*
 * Builds the message box on the rel_message_box layout and fills it through setters that each
 * return the box, so a caller can configure it and hand it to MainActivity.ShowMessageBox in one
 * expression. ExitButton and RetryButton both go through ExitButtonWithClick, which sets the icon,
 * the text and the OK listener. ButtonWithListeners sets every part itself, title and cancel
 * included.
 */
package com.allefen.friendship.Dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mAnimation;
import com.allefen.friendship._Core.IView;

/**
 * Message box shown through MainActivity.ShowMessageBox. Its buttons hide it through
 * HideMessageBox, except where a caller's own listener does.
 */
public class RelMessageBox extends CustomRel {

    public RelMessageBox(Context context) {
        super(context, R.layout.rel_message_box);
        // Title and cancel start hidden, and only ButtonWithListeners shows them again.
        findViewById(R.id.txtTitle).setVisibility(GONE);
        findViewById(R.id.btnCancel).setVisibility(GONE);
    }

    /**
     * msg with an icon for type ("success", "connectionError", anything else an error) and an OK
     * button that hides the box.
     */
    public RelMessageBox ExitButton(String type, String msg) {
        // Unlike RetryButton's listener, this one plays the press animation on the button before
        // hiding the box.
        return ExitButtonWithClick(type, msg, v -> {
            mAnimation.PressClick(v);
            MainActivity.getGlobal().HideMessageBox();
        });
    }

    /**
     * Any type other than "success" or "connectionError", such as "error", gets the sad icon; type
     * must not be null.
     */
    public RelMessageBox ExitButtonWithClick(String type, String msg, OnClickListener okListener) {
        ((ImageView) findViewById(R.id.imgIcon)).setImageResource(type.equals("success") ? R.drawable.happy
                : type.equals("connectionError") ? R.drawable.ic_no_wifi : R.drawable.sad);
        ((TextView) findViewById(R.id.txtContent)).setText(msg);
        findViewById(R.id.btnOk).setOnClickListener(okListener);
        return this;
    }

    /**
     * A failed request's message, with a try-again button that hides the box and sends it again.
     */
    public RelMessageBox RetryButton(IView iView) {
        // The box is hidden before SendRequest, so a box that the repeated request shows is not
        // removed by this hide.
        return ExitButtonWithClick("connectionError", getContext().getString(R.string.error2), v -> {
            MainActivity.getGlobal().HideMessageBox();
            iView.SendRequest();
        }).setTextBtnOk(getContext().getString(R.string.tryAgain));
    }

    public RelMessageBox setTextBtnOk(String text) {
        ((TextView) findViewById(R.id.btnOk)).setText(text);
        return this;
    }

    /**
     * title (hidden when empty) and msg over an ok button in colorHex and, when showCancel, a
     * cancel button; each runs its listener. icon is a drawable shown above, 0 for none.
     */
    public RelMessageBox ButtonWithListeners(boolean showCancel, String title, String msg, String ok, String cancel,
                                             OnClickListener okListener, OnClickListener cancelListener, String colorHex, int icon) {
        // title must not be null: an empty one hides the title view, and anything else shows it.
        findViewById(R.id.txtTitle).setVisibility(title.isEmpty() ? GONE : VISIBLE);
        ((TextView) findViewById(R.id.txtTitle)).setText(title);
        ((TextView) findViewById(R.id.txtContent)).setText(msg);
        // icon 0 hides the image view.
        findViewById(R.id.imgIcon).setVisibility(icon == 0 ? GONE : VISIBLE);
        ((ImageView) findViewById(R.id.imgIcon)).setImageResource(icon);
        ((TextView) findViewById(R.id.btnOk)).setText(ok);
        // colorHex goes through Color.parseColor twice, so it must be a form that method accepts,
        // such as "#4CAF50"; anything else throws IllegalArgumentException.
        findViewById(R.id.btnOk).setBackground(new Setting().setBackWithStroke(getContext(), Color.parseColor(colorHex),
                Color.parseColor(colorHex), getResources().getDimension(R.dimen._10sdp)));
        findViewById(R.id.btnOk).setOnClickListener(okListener);
        // The cancel text and listener are set even when the button stays hidden.
        findViewById(R.id.btnCancel).setVisibility(showCancel ? VISIBLE : GONE);
        ((TextView) findViewById(R.id.btnCancel)).setText(cancel);
        findViewById(R.id.btnCancel).setOnClickListener(cancelListener);
        return this;
    }
}
