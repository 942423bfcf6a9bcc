/*
 * Shows a bottom-anchored list of medical cards. Each card gets a row with a default avatar, a
 * name line and an ID-number line, and thin dividers separate the rows. setCards supplies the
 * cards and renderCards draws them. onCreate calls onDialogCreate on the listener before
 * renderCards, so cards set inside that callback still appear on first show. Tapping a row passes
 * its index and card to onItemClick and then closes the dialog. Once the dialog is created, back
 * press cannot cancel it.
 */
package com.torlerio.convenie.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.utils.DensityUtils;
import com.torlerio.convenie.utils.image.ImageLoaderHelper;

import java.util.List;

public class MedicalCardDialog extends Dialog {

	public interface MedicalCardListener {
		void onItemClick(int index, MedicalCardDTO cardInfo);
		void onDialogDismiss();
		void onDialogCreate();
	}

	public int selectedIndex = 0;

	MedicalCardListener listener;

	List<MedicalCardDTO> cards;

	LinearLayout container;

	public MedicalCardDialog(Context context) {
		super(context, R.style.dialogFull);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_change_user_info);

		this.getWindow().setGravity(Gravity.BOTTOM);
		container = (LinearLayout) findViewById(R.id.change_user_info_layout);

		if (listener != null) {
			listener.onDialogCreate();
		}

		renderCards();

		setCancelable(false);
	}

	@Override
	public void dismiss() {
		// The listener hears onDialogDismiss after the base dismissal on every dismiss call,
		// including the one issued by a row tap.
		super.dismiss();

		if (listener != null) {
			listener.onDialogDismiss();
		}
	}

	public void setListener(MedicalCardListener listener) {
		this.listener = listener;
	}

	/**
	 * Only stores the list; rows are rebuilt when renderCards runs, either from onCreate or from
	 * an explicit call.
	 */
	public void setCards(List<MedicalCardDTO> cards) {
		this.cards = cards;
	}

	public void renderCards() {

		// Before onCreate the container is null and nothing is drawn.
		if (container != null) {

			container.removeAllViews();

			if (cards != null && cards.size() > 0) {
				for (int i = 0; i < cards.size(); i++) {

					final MedicalCardDTO cardInfo = cards.get(i);

					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							DensityUtils.dp2px(getContext(), 60));
					LinearLayout parentLayout = new LinearLayout(getContext());
					parentLayout.setPadding(DensityUtils.dp2px(getContext(), 12), 0, DensityUtils.dp2px(getContext(), 12), 0);
					parentLayout.setBackgroundResource(R.drawable.button_click);
					parentLayout.setGravity(Gravity.CENTER_VERTICAL);
					parentLayout.setOrientation(LinearLayout.HORIZONTAL);
					parentLayout.setLayoutParams(layoutParams);

					// 头像
					LinearLayout.LayoutParams paramImage = new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 35), DensityUtils.dp2px(getContext(), 35));
					paramImage.rightMargin = DensityUtils.dp2px(getContext(), 5);
					ImageView headerImageView = new ImageView(getContext());
					headerImageView.setLayoutParams(paramImage);
					headerImageView.setImageResource(ImageLoaderHelper.getDefaultAvatar(false));
					parentLayout.addView(headerImageView);

					// 名字、身份证
					LinearLayout.LayoutParams nameParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					LinearLayout vContainer = new LinearLayout(getContext());
					// A weight of 1 lets the text column take the row width left over after the
					// 35dp avatar and its 5dp margin.
					nameParam.weight = 1.0f;
					vContainer.setOrientation(LinearLayout.VERTICAL);
					vContainer.setLayoutParams(nameParam);

					LinearLayout.LayoutParams nameTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					TextView nameView = new TextView(getContext());
					nameView.setTextSize(15);
					nameView.setTextColor(getContext().getResources().getColor(R.color.text_common));
					nameView.setLayoutParams(nameTextParam);
					StringBuilder stringBuilder = new StringBuilder();
					if (!TextUtils.isEmpty(cardInfo.getName())) {
						stringBuilder.append(cardInfo.getName());
					}

					// If the card number contains a dot, only the part between the first and
					// second dot is shown in brackets; otherwise the whole number is bracketed.
					// For example, name Ann with "A.123" gives "Ann(123)", and "123" also gives
					// "Ann(123)". "A." adds nothing, because split drops the trailing empty part
					// and leaves one element.
					if (!TextUtils.isEmpty(cardInfo.getCardNo())) {
						if (cardInfo.getCardNo().contains(".")) {
							String[] cardInfos = cardInfo.getCardNo().split("\\.");
							if (cardInfos.length > 1 && cardInfos[1] != null) {
								stringBuilder.append("(");
								stringBuilder.append(cardInfos[1]);
								stringBuilder.append(")");
							}
						} else {
							stringBuilder.append("(");
							stringBuilder.append(cardInfo.getCardNo());
							stringBuilder.append(")");
						}
					}

					nameView.setText(stringBuilder.toString());

					LinearLayout.LayoutParams idTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					TextView idView = new TextView(getContext());
					idView.setTextSize(15);
					idView.setTextColor(getContext().getResources().getColor(R.color.text_common));
					idView.setLayoutParams(idTextParam);
					if (!TextUtils.isEmpty(cardInfo.getIdNo())) {
						idView.setText(cardInfo.getIdNo());
					}

					vContainer.addView(nameView);
					vContainer.addView(idView);
					parentLayout.addView(vContainer);

					// 单击事件
					final int index = i;
					parentLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The card is read from cards by index when the tap happens, not from
							// the captured cardInfo.
							listener.onItemClick(index, cards.get(index));
							dismiss();
						}
					});

					container.addView(parentLayout);

					// After every row, including the last, comes a 1px-high divider inset 10dp on
					// each side.
					LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
					lineParam.leftMargin = DensityUtils.dp2px(getContext(), 10);
					lineParam.rightMargin = DensityUtils.dp2px(getContext(), 10);
					View lineView = new View(getContext());
					lineView.setBackgroundColor(getContext().getResources().getColor(R.color.bg_line));
					lineView.setLayoutParams(lineParam);
					container.addView(lineView);
				}
			}
		}
	}
}
