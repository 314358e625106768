/*
 * Builds an in-app dialog panel from a server-supplied dialog object: the message, colors and
 * button labels come from that object, and its style type decides whether an icon image is loaded.
 * The constructor inflates the layout through the superclass and paints two backgrounds with
 * setBackStroke and setBack. It then wires the OK button, the Cancel button and the outer area,
 * and each of these hides the dialog through the main activity. OK actions starting with "#" go to
 * DeepLinks and may log a click through SendClick; any other action is opened as a URI.
 */
package com.allefen.friendship.Dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomRel;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship._Core.DeepLinks;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core._Network.globalNotification.dialog;
import com.allefen.friendship._Core.globalResult;

public class RelTargetDialog extends CustomRel {

    public RelTargetDialog(Context context, dialog dialog) {
        super(context, R.layout._rel_target_dialog);

        ((TextView) findViewById(R.id.txtContent)).setText(dialog.getMessage());
        // Every color string goes straight to Color.parseColor, which throws
        // IllegalArgumentException on an unparseable value, so one bad style color makes the whole
        // constructor fail.
        findViewById(R.id.parentBg).setBackground(setBackStroke(dialog.getStyle().getBackground()));

        findViewById(R.id.relContent).setBackground(setBack(dialog.getStyle().getContentColor()));

        ((TextView) findViewById(R.id.txtContent)).setTextColor(Color.parseColor(dialog.getStyle().getContentTextColor()));

        // equals is called on the type itself, so the type must not be null. Every branch shows
        // relOK. Only a type other than "success", "danger", "info" or empty also shows the icon,
        // and that type string is what gets passed to the image loader.
        if (dialog.getStyle().getType().equals("success"))
            findViewById(R.id.relOK).setVisibility(VISIBLE);
        else if (dialog.getStyle().getType().equals("danger"))
            findViewById(R.id.relOK).setVisibility(VISIBLE);
        else if (dialog.getStyle().getType().equals("info") || dialog.getStyle().getType().equals("")) {
            findViewById(R.id.relOK).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.icon).setVisibility(VISIBLE);
            new Setting().LoadImageWhitoutSize(getContext(), (ImageView) findViewById(R.id.icon), dialog.getStyle().getType(), 0);
            findViewById(R.id.relOK).setVisibility(VISIBLE);
        }
        // With no OK object the OK row is hidden, which overrides the visibility set by the style
        // branches above.
        if (dialog.getOk() != null) {
            ((TextView) findViewById(R.id.btnOk)).setText(dialog.getOk().getText());
            findViewById(R.id.btnOk).setOnClickListener(v -> {
                // Removing the listener before anything else makes the button fire once, so a
                // double tap cannot run the action twice.
                v.setOnClickListener(null);
                MainActivity.getGlobal().HideMyRelDialog();
                if (dialog.getOk().getAction().startsWith("#")) {
                    new DeepLinks(dialog.getOk().getAction()).onStart();
                    // An id of 0 means there is nothing to log, so no click request is sent.
                    if (dialog.getId() != 0)
                        SendClick(dialog.getId() + "");
                } else {
                    // Any action without a leading "#" is parsed as a URI and started as
                    // ACTION_VIEW from the main activity.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.getOk().getAction()));
                    MainActivity.getGlobal().startActivity(i);
                }

            });
        } else {
            findViewById(R.id.relOK).setVisibility(GONE);
        }
        ((TextView) findViewById(R.id.btnCancel)).setText(dialog.getCancle().getText());
        findViewById(R.id.btnCancel).setOnClickListener(v -> {
            v.setOnClickListener(null);
            MainActivity.getGlobal().HideMyRelDialog();
            new DeepLinks(dialog.getCancle().getAction()).onStart();

        });

        // A tap on the outer base area only hides the dialog and runs neither button's action.
        findViewById(R.id.RelBase).setClickable(true);
        findViewById(R.id.RelBase).setOnClickListener(v -> {
            MainActivity.getGlobal().HideMyRelDialog();
        });
    }

    public Drawable setBackStroke(String colorCustom) {
        GradientDrawable gd = new GradientDrawable();
        // Changes this drawbale to use a single color instead of a gradient
        gd.setColor(Color.parseColor(colorCustom));
        // A single radius rounds all four corners of the outer frame.
        gd.setCornerRadius(getResources().getDimension(R.dimen._13sdp));
        return gd;
    }

    public Drawable setBack(String colorCustom) {
        //call this method for create background and change color
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor(colorCustom)); // Changes this drawbale to use a single color instead of a gradient
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setGradientRadius(45f);
        // The array holds four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so [r,r,0,0,0,0,r,r] rounds only the left corners and leaves the right
        // corners square.
        gd.setCornerRadii(new float[]{getResources().getDimension(R.dimen._13sdp), getResources().getDimension(R.dimen._13sdp), 0
                , 0, 0, 0, getResources().getDimension(R.dimen._13sdp), getResources().getDimension(R.dimen._13sdp)});

        return gd;
    }

    /**
     * Sends a "dialog"/"logClick" request carrying the id through the global presenter. All three
     * callbacks are empty, so the result is never checked and errors are dropped.
     */
    private void SendClick(String id) {
        Presenter.get_global().GetAction(new IView<globalResult>() {
            @Override
            public void OnError(String error, int code) {

            }

            @Override
            public void OnSucceed(globalResult Model) {

            }

            @Override
            public void SendRequest() {

            }
        }, "dialog", "logClick", id, globalResult.class);
    }
}
