/*
 * Connects OutPatientBillDetailActivity to its layout through ButterKnife's Unbinder. The
 * constructors find the PDF view and the list by id and store them in the activity's fields, and
 * unbind clears them. The one-argument constructor searches from the window's decor view.
 */
package com.torlerio.convenie.guide.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.github.barteksc.pdfviewer.PDFView;

public class OutPatientBillDetailActivity_ViewBinding implements Unbinder {
    private OutPatientBillDetailActivity target;

    public OutPatientBillDetailActivity_ViewBinding(OutPatientBillDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OutPatientBillDetailActivity_ViewBinding(OutPatientBillDetailActivity target, View source) {
        this.target = target;

        target.mPdfView = Utils.findRequiredViewAsType(source, R.id.out_patient_patient_bill_detail_pdf, "field 'mPdfView'", PDFView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.out_patient_patient_bill_detail_list, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        OutPatientBillDetailActivity target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mPdfView = null;
        target.mListView = null;

    }
}
