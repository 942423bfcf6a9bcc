/*
 * View contract for a drug detail screen: a loading-start signal, delivery of the detail entity,
 * and delivery of an image upload result.
 */
package com.valterio.plugin.medicineRemind.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity;
import com.valterio.plugin.medicineRemind.entity.UploadDrugImgEntity;

public interface DrugDetailView extends BaseView {

    void onLoadStarted();

    void showDrugDetail(DrugDetailEntity drugDetailEntity);

    void showUploadedImage(UploadDrugImgEntity drugImgEntity);
}
