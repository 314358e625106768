/*
 * Loading indicator layout that swaps with a content view while a request runs and becomes a retry
 * button on error. sendReq starts the mAnimation cycle on two images, optionally hiding the
 * content view it keeps in view. onSucceed shows that view again and hides this layout. The
 * onError and onErrorButton calls stop the animations, animate txtRetry in and make this whole
 * layout clickable to restart through IView.SendRequest or a given listener. isLoading is shared
 * so animation callbacks that end late do not undo a newer state.
 */
package com.allefen.friendship.Setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship._Core.IView;

public class mProgress extends RelativeLayout {

    ImageView PinkKamane;

    ImageView PurpleKamane;

    ImageView logo;

    TextView txtRetry;
    View view;

    public mProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rel_progress, this, true);
        PinkKamane = findViewById(R.id.img_pink);
        txtRetry = findViewById(R.id.btnRetry);
        PurpleKamane = findViewById(R.id.img_purple);
        logo = findViewById(R.id.img_logo_progress);

        setAttrs(attrs);

    }

    /**
     * Reads mProgressAttrs once from the constructor. Both images share one centred LayoutParams
     * of imgWidth pixels (default 80).
     */
    public void setAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.mProgressAttrs);

            int Size = typedArray.getDimensionPixelSize(R.styleable.mProgressAttrs_imgWidth,80);
        RelativeLayout.LayoutParams KamanesLayouts = new LayoutParams(Size, Size);
        KamanesLayouts.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Padding is 20 px when 160 < Size < 239 and 10 px below 160. Exactly 160 or 239 and above
        // leave the padding from the layout.
        if (Size < 239 && Size > 160) {
            PinkKamane.setPadding(20, 20, 20, 20);
        } else if (Size < 160) {
            PinkKamane.setPadding(10, 10, 10, 10);
        }
        PinkKamane.setLayoutParams(KamanesLayouts);
        PurpleKamane.setLayoutParams(KamanesLayouts);

      int logoSize;
        // Logo is centred: 80 px gives 80/2.5 = 32, and 400 px gives 400/2 = 200.
        if(Size <341){
            logoSize = (int) (Size / 2.5);
        }else {
            logoSize = Size / 2;
        }

        RelativeLayout.LayoutParams LogoLayouts = new LayoutParams( logoSize , logoSize);
        LogoLayouts.addRule(RelativeLayout.CENTER_IN_PARENT);
        logo.setLayoutParams(LogoLayouts);
        txtRetry.setText(typedArray.getString(R.styleable.mProgressAttrs_text));
        txtRetry.setTextColor(MainActivity.getGlobal().getResources().getColor(R.color.white));
        // getDimension returns pixels, hence COMPLEX_UNIT_PX; the fallback 12 is likewise 12 px.
        txtRetry.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.mProgressAttrs_txtSize, 12));
        txtRetry.setBackgroundResource(R.drawable.pink_10);
        new Setting().setTypeFace(txtRetry);
        // Recycled last, after every attribute read, since the TypedArray must not be used once
        // recycled.
        typedArray.recycle();
    }

    boolean isLoading=true;
    /**
     * Hides the given content view and shows this layout with both images animating without end.
     * The view is stored so onSucceed and onError can restore or hide it.
     */
    public void sendReq(View view) {
        isLoading=true;
        setVisibility(VISIBLE);
        this.view=view;
        // A null view throws here and is only logged, so this.view stays null and the later null
        // checks skip it.
        try {
            view.setVisibility(GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
        PinkKamane.setVisibility(VISIBLE);
        PurpleKamane.setVisibility(VISIBLE);
        mAnimation.mpCycleRollReverse(PinkKamane, Animation.INFINITE);
        mAnimation.mpCycleRollReverse(PurpleKamane, Animation.INFINITE);
        txtRetry.setVisibility(GONE);
        // Not clickable while loading, so a tap cannot start a retry mid-request.
        setClickable(false);
    }

    /**
     * Restarts loading without touching the stored content view, e.g. for a retry from the same
     * error screen.
     */
    public void sendReq() {
        isLoading=true;
        PinkKamane.setVisibility(VISIBLE);
        PurpleKamane.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        mAnimation.mpCycleRollReverse(PinkKamane, Animation.INFINITE);
        mAnimation.mpCycleRollReverse(PurpleKamane, Animation.INFINITE);
        if (txtRetry.getVisibility() == VISIBLE) {
            // Runs if the retry text is still showing. The end callback hides it only while
            // loading is still in progress, so a faster onError is not overridden.
            mAnimation.mProgressAnim(txtRetry, 200, 1, 0, 1, 1, 1, 0).setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if(isLoading) {
                        txtRetry.setVisibility(INVISIBLE);

                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        txtRetry.setVisibility(INVISIBLE);
        setClickable(false);
    }


    /**
     * Shows the content view again, hides this layout and makes it clickable again.
     */
    public void onSucceed() {
        isLoading=false;
        if(view!=null)
        view.setVisibility(VISIBLE);
        setVisibility(GONE);
        setClickable(true);
    }

    int percent;
    /**
     * Hides the content view too and replaces both images with the animated retry text. A tap
     * animates the text again and calls iView.SendRequest only when that animation ends.
     */
    public void onError(IView iView) {
        isLoading = false;
        if(view!=null)
            view.setVisibility(GONE);
        PinkKamane.clearAnimation();
        PurpleKamane.clearAnimation();
        txtRetry.clearAnimation();
        txtRetry.setVisibility(VISIBLE);
        mAnimation.mProgressAnim(txtRetry, 500, 0, 1, 1, 1, 0, 1).setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Becomes clickable only after the entry animation, so a tap cannot interrupt it.
                setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        PinkKamane.clearAnimation();
        PurpleKamane.clearAnimation();
        PinkKamane.setVisibility(GONE);
        PurpleKamane.setVisibility(GONE);
        setOnClickListener(v -> {
            mAnimation.mProgressAnim(txtRetry, 500, 1, 0, 1, 1, 1,
                    0).setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    iView.SendRequest();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        });
        // setOnClickListener makes the view clickable; it waits for the fade-in above.
        setClickable(false);
    }

    int count = 0;

    /**
     * Unlike onError, the content view keeps its visibility. The pink image runs one more cycle
     * before being hidden, and the layout is clickable at once, with a tap calling SendRequest
     * directly without a leaving animation.
     */
    public void onErrorButton(IView iView) {
        isLoading = false;
        PinkKamane.clearAnimation();
        PurpleKamane.clearAnimation();
        txtRetry.clearAnimation();
        txtRetry.setVisibility(VISIBLE);
        mAnimation.mProgressAnim(txtRetry, 500, 0, 1, 1, 1, 0, 1).setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setClickable(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        mAnimation.mpCycleRollReverse(PinkKamane, 1).setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    PinkKamane.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        setClickable(true);
        setOnClickListener(v -> iView.SendRequest());
    }
    /**
     * Same as the IView overload, but a tap goes to the caller's listener.
     */
    public void onErrorButton(View.OnClickListener listener) {
        isLoading = false;
        PinkKamane.clearAnimation();
        PurpleKamane.clearAnimation();
        txtRetry.clearAnimation();
        txtRetry.setVisibility(VISIBLE);
        mAnimation.mProgressAnim(txtRetry, 500, 0, 1, 1, 1, 0, 1).setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mAnimation.mpCycleRollReverse(PinkKamane, 1).setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                PinkKamane.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        setClickable(true);
        setOnClickListener(listener);
    }
    /**
     * new Handler() binds to the Looper of the thread that builds this view.
     */
    Handler handler = new Handler();


}
