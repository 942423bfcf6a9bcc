/*
 * Shows a three-page intro in a ViewPager. Each page has two images that bounce down from above
 * and a picture and text that slide in from the side. doInitView inflates the pages, looks up
 * their twelve image views and then calls initAnim, which builds one ObjectAnimator per view and
 * plays the first page's four. When a page is selected, all bounce views and the other pages'
 * picture and text are hidden, then the selected page's bounce pair plays. onTouch follows the
 * drag direction from the touch-down point and plays the next page's slide-in from that side once
 * per gesture. The canDoAnim flag controls this. The button on the third page saves a preference
 * and moves to MainActivity.
 */
package com.torlerio.convenie;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.home.adapter.SplashAdapter;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.DensityUtils;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    @BindView(R.id.vp_splash)
    ViewPager mViewPager;
    @BindView(R.id.circle_indicator)
    CirclePageIndicator mCircleIndicator;
    //Tag of general
    private ImageView ivGeneralGreen, ivGeneralBlue, ivGeneralPic, ivGeneralText;
    //Tag of payment
    private ImageView ivPaymentGreen, ivPaymentBlue, ivPaymentPic, ivPaymentText;
    //Tag of service
    private ImageView ivServiceGreen, ivServiceBlue, ivServicePic, ivServiceText;
    private ObjectAnimator GeneralGreenAnim, GeneralBlueAnim, PaymentGreenAnim, PaymentBlueAnim, ServiceGreenAnim, ServiceBlueAnim,
            GeneralPicAnim, GeneralTextAnim, PaymentPicAnim, PaymentTextAnim, ServicePicAnim, ServiceTextAnim;

    /**
     * Page index captured at ACTION_DOWN. The slide handlers work out the next page from it, not
     * from the pager's live position.
     */
    private int curItem = 0;
    /**
     * Raw screen X at ACTION_DOWN. Each ACTION_MOVE measures its drag from this point.
     */
    private float startX = 0;
    /**
     * Set again to true on ACTION_DOWN and ACTION_UP, and set to false once a slide-in starts.
     * Without it, every ACTION_MOVE in one drag would restart the same animation.
     */
    private boolean canDoAnim;
    /**
     * Set from the page list size in doInitView, which is 3. The last index, totalPage - 1, stops
     * left drags on the final page.
     */
    private int totalPage;
    private static final int PAGE_General = 0;
    private static final int PAGE_Payment = 1;
    private static final int PAGE_Service = 2;
    private static final int ANIM_DELAY = 150;
    private static final int ANIM_DURATION = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists for anything the base
        // class does in its own onCreate.
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化动画
     */
    private void initAnim() {
        // Each listener makes its view visible when the animation starts, because onPageSelected
        // hides these views. In each pair, blue drops with no delay and green 150 ms later. The
        // picture slides in at once and the text 150 ms later.
        GeneralGreenAnim = createBounceAnim(ivGeneralGreen, ANIM_DELAY);
        GeneralGreenAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisible(true, ivGeneralGreen);
            }
        });
        GeneralBlueAnim = createBounceAnim(ivGeneralBlue, 0);
        GeneralBlueAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisible(true, ivGeneralBlue);
            }
        });
        GeneralPicAnim = createTransxAnim(ivGeneralPic, 0);
        GeneralPicAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisible(true, ivGeneralPic);
            }
        });
        GeneralTextAnim = createTransxAnim(ivGeneralText, ANIM_DELAY);
        GeneralTextAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisible(true, ivGeneralText);
            }
        });
        PaymentGreenAnim = createBounceAnim(ivPaymentGreen, ANIM_DELAY);
        PaymentGreenAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisible(true, ivPaymentGreen);
            }
        });
        PaymentBlueAnim = createBounceAnim(ivPaymentBlue, 0);
        PaymentBlueAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisible(true, ivPaymentBlue);
            }
        });
        PaymentPicAnim = createTransxAnim(ivPaymentPic, 0);
        PaymentPicAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisible(true, ivPaymentPic);
            }
        });
        PaymentTextAnim = createTransxAnim(ivPaymentText, ANIM_DELAY);
        PaymentTextAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisible(true, ivPaymentText);
            }
        });
        ServiceGreenAnim = createBounceAnim(ivServiceGreen, ANIM_DELAY);
        ServiceGreenAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisible(true, ivServiceGreen);
            }
        });
        ServiceBlueAnim = createBounceAnim(ivServiceBlue, 0);
        ServiceBlueAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisible(true, ivServiceBlue);
            }
        });
        ServicePicAnim = createTransxAnim(ivServicePic, 0);
        ServicePicAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisible(true, ivServicePic);
            }
        });
        ServiceTextAnim = createTransxAnim(ivServiceText, ANIM_DELAY);
        ServiceTextAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisible(true, ivServiceText);
            }
        });
        // Only the first page plays here because it is the one shown first. Other pages play from
        // onPageSelected or the slide handlers.
        startAnims(GeneralGreenAnim, GeneralBlueAnim, GeneralPicAnim, GeneralTextAnim);
    }

    /**
     * 下落弹跳动画
     */
    private ObjectAnimator createBounceAnim(View view, long startDelay) {
        // The drop starts one layout-param height above the resting place. For example, a 200 px
        // image goes from translationY -200 to 0 over 1500 ms with a bounce. The height must be a
        // fixed size for this to be a real distance.
        ObjectAnimator bounceAnim = ObjectAnimator.ofFloat(view, "translationY", -view.getLayoutParams().height, 0);
        bounceAnim.setInterpolator(new BounceInterpolator());
        bounceAnim.setDuration(ANIM_DURATION);
        bounceAnim.setStartDelay(startDelay);
        return bounceAnim;
    }

    /**
     * 位移平换动画
     */
    private ObjectAnimator createTransxAnim(View view, long startDelay) {
        // Starts half a screen to the right. For example, on a 1080 px wide screen it goes from
        // translationX 540 to 0 over 750 ms. The slide handlers later swap the start value to set
        // the direction.
        ObjectAnimator transxAnim = ObjectAnimator.ofFloat(view, "translationX", DensityUtils.getScreenWidth(this) / 2.0F, 0);
        transxAnim.setDuration(750);
        transxAnim.setStartDelay(startDelay);
        return transxAnim;
    }

    /**
     * The generic return type lets each assignment take its field's view type without a cast.
     */
    private <T extends View> T generateViewById(View parent, int viewId) {
        return parent.findViewById(viewId);
    }

    /**
     * 开始动画
     *
     * @param anims
     */
    private void startAnims(ObjectAnimator... anims) {
        // An animator that is still running is ended first, which moves it to its final value,
        // then started again from its start value. This way a replay always runs the full motion.
        if (anims != null && anims.length > 0) {
            for (ObjectAnimator anim : anims) {
                if (anim.isRunning()) {
                    anim.end();
                }
                anim.start();
            }
        }
    }

    /**
     * 设置控件可见性
     *
     * @param isVisible
     * @param views
     */
    private void setVisible(boolean isVisible, View... views) {
        // Uses INVISIBLE, not GONE, so hidden views keep their space and the page layout does not
        // shift.
        if (views != null && views.length > 0) {
            for (View view : views) {
                view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                canDoAnim = true;
                startX = event.getRawX();
                curItem = mViewPager.getCurrentItem();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive drag means the finger moved right, toward the previous page, so page
                // 0 is excluded. A negative drag moves toward the next page, so the last page is
                // excluded.
                float transx = event.getRawX() - startX;
                if (transx > 0 && curItem != PAGE_General) {
                    handleSlideToRight();
                } else if (transx < 0 && curItem != totalPage - 1) {
                    handleSlideToLeft();
                }
                break;
            case MotionEvent.ACTION_UP:
                canDoAnim = true;
                break;
        }
        // Returns false so the ViewPager still gets the event and pages normally.
        return false;
    }

    /**
     * 处理向右滑动
     */
    private void handleSlideToRight() {
        if (!canDoAnim) {
            return;
        }
        // A negative half screen width makes the previous page's content slide in from the left.
        float transx = -DensityUtils.getScreenWidth(this) / 2.0F;
        // The target is the previous page. For example, curItem 2 gives 1, which plays the Payment
        // slide-in. The caller never lets curItem be 0.
        switch (curItem - 1) {
            case PAGE_General:
                // The same animators are used for both directions, so each handler sets the start
                // value again before it plays.
                GeneralPicAnim.setFloatValues(transx, 0);
                GeneralTextAnim.setFloatValues(transx, 0);
                startAnims(GeneralPicAnim, GeneralTextAnim);
                canDoAnim = false;
                break;
            case PAGE_Payment:
                PaymentPicAnim.setFloatValues(transx, 0);
                PaymentTextAnim.setFloatValues(transx, 0);
                startAnims(PaymentPicAnim, PaymentTextAnim);
                canDoAnim = false;
                break;
            default:
                break;
        }
    }

    /**
     * 处理向左滑动
     */
    private void handleSlideToLeft() {
        if (!canDoAnim) {
            return;
        }
        float transx = DensityUtils.getScreenWidth(this) / 2.0F;
        // The target is the next page. For example, curItem 0 gives 1, which plays the Payment
        // slide-in from the right.
        switch (curItem + 1) {
            case PAGE_Payment:
                PaymentPicAnim.setFloatValues(transx, 0);
                PaymentTextAnim.setFloatValues(transx, 0);
                startAnims(PaymentPicAnim, PaymentTextAnim);
                canDoAnim = false;
                break;
            case PAGE_Service:
                ServicePicAnim.setFloatValues(transx, 0);
                ServiceTextAnim.setFloatValues(transx, 0);
                startAnims(ServicePicAnim, ServiceTextAnim);
                canDoAnim = false;
                break;
            default:
                break;
        }
    }

    /**
     * 点击“立即体验”
     */
    @Override
    public void onClick(View v) {
        // Saves false under SP_SPLASH_SCANED before leaving the intro.
        PaymentPrefs.putValue("SP_SPLASH_SCANED", false);
        // The intro is finished, so Back from MainActivity does not return here.
        ActivityNavigator.startActivityAndFinish(this, MainActivity.class);
    }

    @Override
    protected int initStatusBarColor() {
        return 0;
    }

    @Override
    public void doInitView() {
        // Runs the setup in a fixed order: inflate the pages, find the views, attach the adapter
        // and listeners, and finally create the animators. The animators need the view fields to
        // be set.
        List<View> pics = new ArrayList<View>();
        View pageFirst = View.inflate(this, R.layout.view_splash_first, null);
        View pageSecond = View.inflate(this, R.layout.view_splash_second, null);
        View pageThree = View.inflate(this, R.layout.view_splash_third, null);
        ivGeneralGreen = generateViewById(pageFirst, R.id.iv_general_green);
        ivGeneralBlue = generateViewById(pageFirst, R.id.iv_general_blue);
        ivGeneralPic = generateViewById(pageFirst, R.id.iv_general_pic);
        ivGeneralText = generateViewById(pageFirst, R.id.iv_general_text);
        ivPaymentGreen = generateViewById(pageSecond, R.id.iv_payment_green);
        ivPaymentBlue = generateViewById(pageSecond, R.id.iv_payment_blue);
        ivPaymentPic = generateViewById(pageSecond, R.id.iv_payment_pic);
        ivPaymentText = generateViewById(pageSecond, R.id.iv_payment_text);
        ivServiceGreen = generateViewById(pageThree, R.id.iv_service_green);
        ivServiceBlue = generateViewById(pageThree, R.id.iv_service_blue);
        ivServicePic = generateViewById(pageThree, R.id.iv_service_pic);
        ivServiceText = generateViewById(pageThree, R.id.iv_service_text);
        pics.add(pageFirst);
        pics.add(pageSecond);
        pics.add(pageThree);
        totalPage = pics.size();
        SplashAdapter mContentAdapter = new SplashAdapter(pics);
        mViewPager.setAdapter(mContentAdapter);
        // With three pages, a limit of 2 keeps every page in the pager, so the views the animators
        // hold stay in a live page.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setOnTouchListener(this);
        mCircleIndicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // All bounce views are hidden so the selected page's pair falls in again. Each
                // page's picture and text stay visible, because the drag already slid them in.
                setVisible(false, ivGeneralGreen, ivGeneralBlue, ivPaymentGreen, ivPaymentBlue, ivServiceGreen, ivServiceBlue);
                switch (position) {
                    case PAGE_General:
                        setVisible(false, ivPaymentPic, ivPaymentText, ivServicePic, ivServiceText);
                        startAnims(GeneralGreenAnim, GeneralBlueAnim);
                        break;
                    case PAGE_Payment:
                        setVisible(false, ivGeneralPic, ivGeneralText, ivServicePic, ivServiceText);
                        startAnims(PaymentGreenAnim, PaymentBlueAnim);
                        break;
                    case PAGE_Service:
                        setVisible(false, ivGeneralPic, ivGeneralText, ivPaymentPic, ivPaymentText);
                        startAnims(ServiceGreenAnim, ServiceBlueAnim);
                        break;
                    default:
                        break;
                }
            }
        });
        // The button is only on the third page, so it can only be reached at the end of the intro.
        Button bt_use_now = generateViewById(pageThree, R.id.bt_use_now);
        bt_use_now.setOnClickListener(this);
        initAnim();
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
