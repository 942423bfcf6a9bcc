/*
 * Shows a titled single-column wheel of strings and, on submit, reports the selected index through
 * WheelSelectListener before closing. Title and items can be set before or after the views exist.
 * The setters store the values and push them to the views only once initViews has bound them, and
 * initViews applies whatever was stored.
 */
package com.torlerio.convenie.weight.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.exception.BaseException;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.pl.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelPickerDialog extends BaseDialog {
	public interface WheelSelectListener {
		public void onSelected(int index);
	}

	private TextView submitButton;
	private TextView titleView;
	private WheelView wheelView;

	private String title;

	/**
	 * initViews hands this same list instance to the wheel, so setItems refills it in place
	 * instead of replacing it.
	 */
	ArrayList<String> items = new ArrayList<>();

	WheelSelectListener selectListener;

	public WheelPickerDialog(Context context) {
		this(context, 0);
	}

	public WheelPickerDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	@Override
	public View createView() {
		return View.inflate(context, R.layout.dialog_change_something, null);
	}

	public void setTitle(String title) {
		this.title = title;
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	@Override
	public void initViews() {
		submitButton = (TextView) this.findViewById(R.id.change_something_submit);
		titleView = (TextView) this.findViewById(R.id.change_something_title);
		wheelView = (WheelView) this.findViewById(R.id.change_something_wheel);

		if (!StringUtils2.isEmpty(title)) {
			titleView.setText(title);
		}

		wheelView.setData(items);
		wheelView.setCyclic(false);

		submitButton.setOnClickListener(new MultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				if (selectListener != null) {
					// A negative index is not reported, but the dialog still closes.
					if (wheelView.getSelected() >= 0) {
						selectListener.onSelected(wheelView.getSelected());
					}
				}

				dismiss();
			}
		});

		setCanceledOnTouchOutside(false);
		GradientDrawable colorDrawable = new GradientDrawable();  
        colorDrawable.setColor(Color.parseColor("#00000000"));  
        getWindow().setBackgroundDrawable(colorDrawable);

		if (Build.VERSION.SDK_INT >= 14) {
			getWindow().setDimAmount(0.5f);
		}
	}

	/**
	 * Posts the dismiss to the main thread so callers on any thread can close the dialog; a
	 * BaseException thrown there is ignored.
	 */
	public void dismissSafely() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					dismiss();
				} catch (BaseException e) {
					
				}
			}
		});
	}

	public void setItems(List<String> _items) {
		if (items != null) {
			items.clear();
			items.addAll(_items);
		}
		// Before initViews the wheel is null, so the items are only stored and are handed over
		// later by setData.
		if (wheelView != null) {
			wheelView.refreshData(items);
		}
	}

	public void setSelectListener(WheelSelectListener selectListener) {
		this.selectListener = selectListener;
	}
}
