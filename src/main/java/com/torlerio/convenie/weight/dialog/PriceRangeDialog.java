/*
 * Centered dialog for picking a price range with a MaterialRangeSlider. initViews styles the
 * window, sets a 0 to 10000 range and mirrors slider moves into two price labels as "¥" plus the
 * value. The select button passes both label texts to OnPriceSelectListener and closes. Back
 * presses go to an OnBackListener when one is set and otherwise close the dialog, while showSafely
 * and dismissSafely post show and dismiss to the main thread.
 */
package com.torlerio.convenie.weight.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.exception.BaseException;

/**
 * 价格范围弹出选择框
 */
public class PriceRangeDialog extends BaseDialog {
    private MaterialRangeSlider priceSlider;
    private TextView minPriceView, maxPriceView;
    private OnPriceSelectListener selectListener;
    private OnBackListener backListener;

    public PriceRangeDialog(Context context){
        this(context, 0);
    }

    public PriceRangeDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public View createView() {
        return View.inflate(context, R.layout.dialog_price_range, null);
    }

    @Override
    public void initViews() {
        setFeatureDrawableAlpha(0, 0);
        // Edited in place; the setAttributes call at the end of this method applies it together
        // with the width.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        // Back is still handled, by the onBackPressed override below.
        setCancelable(false);
        GradientDrawable drawableView = new GradientDrawable();
        drawableView.setColor(Color.parseColor("#00000000"));
        getWindow().setBackgroundDrawable(drawableView);
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) getWindow().setDimAmount(0.5f);


        priceSlider = (MaterialRangeSlider) findViewById(R.id.price_slider);
        minPriceView = (TextView) findViewById(R.id.min_price_txt);
        maxPriceView = (TextView) findViewById(R.id.max_price_txt);

        // Default range; a later setRange call replaces it.
        setRange(0, 10000);

        priceSlider.setRangeSliderListener(new MaterialRangeSlider.OnRangeChangeListener() {
            @Override
            public void onMaxChanged(int value) {
                // Example: the slider's max moving to 2500 shows "¥2500".
                maxPriceView.setText("¥" + value);
            }

            @Override
            public void onMinChanged(int value) {
                minPriceView.setText("¥" + value);
            }
        });

        findViewById(R.id.price_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectListener != null){
                    // Sends the labels' text, with the currency sign once the slider has moved,
                    // rather than numbers.
                    selectListener.onSelect(minPriceView.getText().toString(), maxPriceView.getText().toString());
                }
                dismiss();
            }
        });
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // 80% of the display width, so a 1080-pixel display gives 864.
        attributes.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        getWindow().setAttributes(attributes);
    }

    /**
     * Posts to the main looper so it can be called from any thread; a BaseException from show is
     * dropped without output.
     */
    public void showSafely(){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try{
                    PriceRangeDialog.this.show();
                } catch (BaseException e) {

                }
            }
        });
    }

    /**
     * Same pattern as showSafely but for dismiss, and it prints the stack trace of a
     * BaseException.
     */
    public void dismissSafely(){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try{
                    PriceRangeDialog.this.dismiss();
                }catch(BaseException e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if(backListener != null){
            backListener.onBack();
        }else {
            dismiss();
        }
    }

    public void setBackListener(OnBackListener backListener){
        this.backListener = backListener;
    }

    /**
     * Has no effect until initViews has found the slider.
     */
    public void setRange(int min, int max){
        if(priceSlider != null) priceSlider.setRange(min, max);
    }

    public OnPriceSelectListener getSelectListener() {
        return selectListener;
    }

    public void setSelectListener(OnPriceSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnPriceSelectListener{
        void onSelect(String min, String max);
    }

    public interface OnBackListener{
        void onBack();
    }
}
