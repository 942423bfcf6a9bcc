/*
 * Builds a fixed-layout alert with content text, a title, an image and enter/cancel buttons.
 * initViews looks these views up once during construction, so the setters work before show. Either
 * button first dismisses the dialog, then forwards the click to its optional listener. The window
 * width is the screen width minus horizontalMargin pixels. showWithAnimation starts the modal_in
 * animation on the content view before showing. The dialog ignores back press and outside touches.
 */
package com.torlerio.convenie.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.utils.AnimationHelper;

public class NormalDialog extends Dialog {

	private View contentView;
	private AnimationSet enterAnimation;

	private TextView contentText;
	private ImageView imageView;
	private TextView titleView;
	private Button enterButton;
	private Button cancelButton;

	private View.OnClickListener cancelListener;
	private View.OnClickListener enterListener;

	/**
	 * Pixels taken off the screen width to size the window; for example, a 1080px-wide screen with
	 * the default 100 gives a 980px-wide dialog.
	 */
	private int horizontalMargin = 100;

	public NormalDialog(Context context) {
		super(context, R.style.dialogFull);
		initViews();
	}

	public NormalDialog(Context context, int themeResId) {
		super(context, themeResId);
		initViews();
	}

	public NormalDialog(Context context, int themeResId, int horizontalMargin) {

		this(context, themeResId);
		this.horizontalMargin = horizontalMargin;

		// initViews() already ran with the default margin, so apply the given one
		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		getWindow().getAttributes().width = dm.widthPixels - horizontalMargin;

	}

	public void initViews() {

		setContentView(R.layout.normal_dialog_enter_canel);

		setCanceledOnTouchOutside(false);
		setCancelable(false);

		ViewGroup.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值

		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

		p.width = dm.widthPixels - horizontalMargin; // 宽度为屏幕宽度减去水平边距

		// android.R.id.content is the frame holding the inflated layout, so animating it moves the
		// whole dialog body.
		contentView = getWindow().getDecorView().findViewById(android.R.id.content);
		// The cast requires the modal_in resource to load as an AnimationSet.
		enterAnimation = (AnimationSet)AnimationHelper.loadAnimation(getContext(), R.anim.modal_in);
		contentText = (TextView) getWindow().findViewById(R.id.dialog_content);
		imageView = (ImageView) getWindow().findViewById(R.id.dialog_image);
		titleView = (TextView) getWindow().findViewById(R.id.dialog_title);

		enterButton = (Button) getWindow().findViewById(R.id.enter);
		enterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing before calling the listener means a listener that opens another
				// dialog does so after this one has closed.
				dismiss();
				if (enterListener != null) {
					enterListener.onClick(v);
				}
			}
		});

		cancelButton = (Button) getWindow().findViewById(R.id.canel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (cancelListener != null) {
					cancelListener.onClick(v);
				}
			}
		});
	}

 	/**
 	 * Usable right after construction, because initViews has already bound contentText.
 	 */
 	public void setContent(String _text) {
		contentText.setText(_text);
	}

	public void setCancelText(String text) {
		cancelButton.setText(text);
	}

	public void setEnterText(String text) {
		enterButton.setText(text);
	}

	/**
	 * Left empty, so the base class start-up step does not run when the dialog starts.
	 */
	@Override
	protected void onStart() {
	}

	public void showWithAnimation() {
		contentView.startAnimation(enterAnimation);
		show();
	}

	/**
	 * hide keeps the dialog and its views, so show or showWithAnimation can display it again.
	 */
	public void hideDialog() {
		hide();
	}

	public void setCancelListener(View.OnClickListener listener) {
		cancelListener = listener;
	}

	public void setEnterListener(View.OnClickListener listener) {
		enterListener = listener;
	}

    public TextView getContentText() {
        return contentText;
    }

	public Button getEnterButton() {
		return enterButton;
	}
}
