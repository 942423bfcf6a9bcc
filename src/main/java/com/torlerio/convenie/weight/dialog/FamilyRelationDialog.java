/*
 * Lists family relations as a column of tappable buttons, each labelled with the relation's
 * from-honorific, and reports the tapped relation through RelationSelectListener. Both
 * setRelations and onCreate call refreshButtons to rebuild the column, so relations can be
 * supplied before or after the dialog is created. The button handler passes the relation on but
 * does not dismiss the dialog itself.
 */
package com.torlerio.convenie.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torlerio.convenie.R;
import com.torlerio.convenie.family.bean.FamilyRelation;
import com.torlerio.convenie.utils.DensityUtils;
import com.torlerio.convenie.weight.listview.MultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class FamilyRelationDialog extends Dialog {

	public interface RelationSelectListener {
		public void onClick(FamilyRelation relation);
	}

	LinearLayout container;

	public RelationSelectListener relationListener;

	List<FamilyRelation> relations = new ArrayList<>();

	public FamilyRelationDialog(Context context) {
		this(context, 0);
	}

	public FamilyRelationDialog(Context context, int theme) {
		super(context, R.style.alert_dialog);

		// Back press cancels the dialog, but touches outside it are ignored.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(false);
	}

	public List<FamilyRelation> getRelations() {
		return relations;
	}

	public void setRelations(List<FamilyRelation> relations) {
		this.relations = relations;
		refreshButtons();
	}

	public void refreshButtons() {

		// Before onCreate the container is null, so nothing is built; onCreate calls this again
		// once the layout exists.
		if (container != null) {

			// Clearing first keeps repeated calls from stacking duplicate buttons.
			container.removeAllViews();

			if (relations != null && relations.size() > 0) {
				for (int i = 0; i < relations.size(); i++) {
					final FamilyRelation relation = relations.get(i);

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 100),
							DensityUtils.dp2px(getContext(), 40));

					// Only buttons after the first get a 10dp top margin, so the gaps fall between
					// buttons and not above the first one.
					if (i != 0) {
						params.setMargins(0, DensityUtils.dp2px(getContext(), 10), 0, 0);
					}

					Button button = new Button(getContext());
					button.setBackgroundResource(R.drawable.shape_white_radius_20_stroke_theme);
					button.setTextSize(15);
					button.setTextColor(getContext().getResources().getColor(R.color.theme));
					button.setText(relation.getFromHonorific());
					button.setLayoutParams(params);
					button.setOnClickListener(new MultiClickListener() {
						@Override
						public void onMultiClick(View v) {
							// The relation comes from the final local captured for this button, so
							// each button reports its own entry.
							if (relationListener != null) {
								relationListener.onClick(relation);
							}
						}
					});

					container.addView(button);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_change_relation);

		container = (LinearLayout) findViewById(R.id.change_relation_layout);
		refreshButtons();
	}

	public RelationSelectListener getRelationListener() {
		return relationListener;
	}

	public void setRelationListener(RelationSelectListener relationListener) {
		this.relationListener = relationListener;
	}
}
