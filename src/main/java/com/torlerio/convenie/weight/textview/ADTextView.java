/*
 * Rotates one line of text through a list of strings. setTexts resets to the first string and
 * posts mNext, which advances mIndex every 3000 ms and re-posts itself while more than one string
 * is held. A tap reports the string at mIndex. Pending posts are removed on detach.
 */
package com.torlerio.convenie.weight.textview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line notice board: shows its texts one after another (every 3 s); a tap reports the text
 * shown.
 */
public class ADTextView extends AppCompatTextView {

    public interface OnItemClickListener {
        void onTextItemClick(String text, int position);
    }

    private final List<String> mTexts = new ArrayList<>();
    /**
     * Posts run on the main looper, where setText may be called.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mIndex;
    private OnItemClickListener mListener;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // With zero or one string the runnable stops re-posting, and rotation stays stopped
            // until the next setTexts.
            if (mTexts.size() > 1) {
                // Wraps around: with three texts the index runs 0, 1, 2, 0.
                mIndex = (mIndex + 1) % mTexts.size();
                setText(mTexts.get(mIndex));
                mHandler.postDelayed(this, 3000);
            }
        }
    };

    public ADTextView(Context context) {
        this(context, null);
    }

    public ADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && !mTexts.isEmpty()) mListener.onTextItemClick(mTexts.get(mIndex), mIndex);
            }
        });
    }

    public void setTexts(List<String> texts) {
        // Removing the pending post first keeps a single chain; otherwise each call would add
        // another chain and the text would change faster.
        mHandler.removeCallbacks(mNext);
        mTexts.clear();
        if (texts != null) mTexts.addAll(texts);
        mIndex = 0;
        // A null or empty list shows an empty text, and taps then report nothing.
        setText(mTexts.isEmpty() ? "" : mTexts.get(0));
        mHandler.postDelayed(mNext, 3000);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // After detach the rotation stays stopped until setTexts is called again.
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
