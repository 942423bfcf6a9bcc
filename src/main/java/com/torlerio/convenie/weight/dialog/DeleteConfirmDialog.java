/*
 * Shows a bottom-anchored confirmation sheet with a delete button and a cancel button. Cancel only
 * dismisses. Delete notifies the registered DeleteListener and then dismisses. Text passed to the
 * constructor or to setContent replaces the delete button's label, but only if it is set before
 * onCreate runs, because the label is applied there.
 */
package com.torlerio.convenie.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.net.utils.StringUtils2;

public class DeleteConfirmDialog extends Dialog {

	public interface DeleteListener {
		public void onDelete();
	}

	public int pendingIndex = 0;

	DeleteListener listener;

	String content;

	TextView deleteButton;
	TextView cancelButton;

	public DeleteConfirmDialog(Context context) {
		super(context, R.style.dialogFull);
	}

	public DeleteConfirmDialog(Context context, String content) {
		super(context, R.style.dialogFull);
		this.content = content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_delete_something);
		this.getWindow().setGravity(Gravity.BOTTOM);

		deleteButton = (TextView) findViewById(R.id.delete_sometion_delete);
		cancelButton = (TextView) findViewById(R.id.delete_sometion_cancel);

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// A null or empty content keeps the label from the layout on the delete button.
		if (!StringUtils2.isEmpty(content)) {
			deleteButton.setText(content);
		}

		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The listener is optional; the dialog still closes when none is set.
				if (listener != null) {
					listener.onDelete();
				}

				dismiss();
			}
		});
	}

	public void setListener(DeleteListener listener) {
		this.listener = listener;
	}
}
