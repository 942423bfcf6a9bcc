/*
 * Horizontal LinearLayout holding an EditText, which takes the spare width, and a 32 dp square
 * ImageView. Tapping the image opens a ListPopupWindow over the adapter; the popup is built on
 * first use and reused after that. Picking an item writes its String.valueOf text into the box and
 * closes the popup. Text, hint, input type, filters and focus calls are passed on to the inner
 * EditText.
 */
package com.torlerio.convenie.weight.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;

/**
 * An edit box with a drop mark: a tap on the mark lists the adapter's items (e.g. the phones used
 * before) and a chosen one fills the box.
 */
public class DropEditText extends LinearLayout implements AdapterView.OnItemClickListener {

    private final EditText mEditText;
    private final ImageView mDropImage;
    private BaseAdapter mAdapter;
    private ListPopupWindow mPopup;

    public DropEditText(Context context) {
        this(context, null);
    }

    public DropEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        // Removes the EditText's own background.
        mEditText.setBackground(null);
        // Width 0 with weight 1 lets the box fill whatever width the image leaves.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mDropImage = new ImageView(context);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        addView(mDropImage, new LayoutParams(size, size));
        mDropImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    private void showDropDown() {
        // Nothing opens when there is no adapter or the adapter is empty.
        if (mAdapter == null || mAdapter.getCount() == 0) return;
        if (mPopup == null) {
            mPopup = new ListPopupWindow(getContext());
            // Anchored to the whole widget, not the image, so the list drops below the full box.
            mPopup.setAnchorView(this);
            mPopup.setAdapter(mAdapter);
            mPopup.setOnItemClickListener(this);
        }
        mPopup.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // String.valueOf uses the item's toString() and gives "null" for a null item.
        mEditText.setText(String.valueOf(mAdapter.getItem(position)));
        if (mPopup != null) mPopup.dismiss();
    }

    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        // A popup that is already built gets the new adapter too; otherwise the popup takes
        // mAdapter when it is first made.
        if (mPopup != null) mPopup.setAdapter(adapter);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
        // Moves the cursor to the end of the new text.
        mEditText.setSelection(mEditText.getText().length());
    }

    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    public void setInputType(int type) {
        mEditText.setInputType(type);
    }

    public void setFilters(InputFilter[] filters) {
        mEditText.setFilters(filters);
    }

    public void setImageDrawable(int resId) {
        mDropImage.setImageResource(resId);
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Focus requests on the layout go to the inner box, so typing lands there.
        return mEditText.requestFocus(direction, previouslyFocusedRect);
    }
}
