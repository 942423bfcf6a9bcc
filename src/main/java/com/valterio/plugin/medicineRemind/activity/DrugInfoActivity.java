/*
 * Edits or adds one drug entry of a plan: the intent supplies a mode string and a PlanDetailChild,
 * whose fields prefill the form in edit mode. The user picks reminder times, which are kept as a
 * sorted, duplicate-free list of "HH:mm" strings backing the swipe list. The user also picks a
 * dosage from a dialog and a photo that arrives by EventBus from the camera screen. On submit the
 * form is compared with planChild, the changes are written into it, and the presenter either
 * uploads the new photo first or saves directly. Presenter callbacks then lead to a summary
 * screen, an add-again prompt or the plan list.
 */
package com.valterio.plugin.medicineRemind.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.lorvivan.ehui.image.utils.ImageDisplayHelper;
import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.dialog.ConfirmDialog;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.AppContext;
import com.lorvivan.ehui.utils.DensityUtils;
import com.lorvivan.ehui.utils.StringUtils2;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.plugin.medicineRemind.R;
import com.valterio.plugin.medicineRemind.adapter.CreateRemindTimesAdapter;
import com.valterio.plugin.medicineRemind.dialog.ChoiceDosageDialog;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity;
import com.valterio.plugin.medicineRemind.entity.MessageEvent;
import com.valterio.plugin.medicineRemind.entity.UploadDrugImgEntity;
import com.valterio.plugin.medicineRemind.presenter.DrugPresenter;
import com.valterio.plugin.medicineRemind.date.DrugTimeUtils;
import com.valterio.plugin.medicineRemind.date.TimeStringComparator;
import com.valterio.plugin.medicineRemind.view.DrugDetailView;
import com.valterio.plugin.medicineRemind.widget.picker.builder.TimePickerBuilder;
import com.valterio.plugin.medicineRemind.widget.picker.listener.OnTimeSelectListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * desc：药品信息，编辑模式下展示已有信息、添加模式下展示空白界面
 */
public class DrugInfoActivity extends BaseActivity<DrugPresenter> implements View.OnClickListener, SwipeMenuItemClickListener, DrugDetailView {
    /**
     * Intent extra key for the serialized PlanDetailChild; newIntent writes it and
     * onInitialization reads it back.
     */
    public static final String PLAN_DETAIL_CHILD_KEY = "planDetailChild";
    /**
     * Request code given to EasyPermissions; the AfterPermissionGranted annotation uses it to tie
     * the permission result back to requestCameraPermission.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 0x71;
    private FlexibleTitleBar viewHolder;
    /**
     * Replaced by the intent's "model" extra in onInitialization, so this default holds only until
     * then; a missing extra leaves it null, which counts as add mode.
     */
    private String modelType = "addModel"; // 默认是添加模式
    private SwipeMenuRecyclerView timesList;
    /**
     * The entry being edited; submit writes form changes into it and hands it to the presenter, so
     * it must be non-null from the intent onward.
     */
    private DrugDetailEntity.PlanDetailChild planChild;
    private ConfirmDialog deleteDialog;
    /**
     * 时间列表
     */
    private CreateRemindTimesAdapter timesAdapter;
    /**
     * Backing list shared with timesAdapter: sorted "HH:mm" strings with no duplicates, changed in
     * place and followed by adapter notifications.
     */
    private List<String> timeList;
    /**
     * 用药量
     */
    private List<String> quantityList;
    private List<String> decimalList;
    private List<String> dosageUnitList;
    private TimeStringComparator timeComparator;
    private TextView dosageText;
    private TextView remindCountText;
    private ImageView drugPicView;
    private EditText drugNameEdit;
    private EditText remarkEdit;
    /**
     * 拍照后记录图片地址，提交时先上传该图片
     */
    private String uploadedImageUrl;
    /**
     * Subscription for the throttled add-time clicks; disposed in onDestroy.
     */
    private Disposable timesDisposable;

    /**
     * Builds the launch intent from the application context; child is optional here, but
     * onInitialization reads child.getGroup() at once, so callers must pass one whose group is
     * set.
     */
    public static Intent newIntent(String mode, DrugDetailEntity.PlanDetailChild child) {
        Intent intent = new Intent(AppContext.getContext(), DrugInfoActivity.class);
        intent.putExtra("model", mode);

        if (null != child) {
            intent.putExtra(PLAN_DETAIL_CHILD_KEY, child);
        }
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.medicine_activity_add_drug;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // Both extras are read before the title bar is built, because the title needs planChild's
        // group name.
        modelType = getIntent().getStringExtra("model");
        planChild = (DrugDetailEntity.PlanDetailChild) getIntent().getSerializableExtra(PLAN_DETAIL_CHILD_KEY);

        viewHolder = new FlexibleTitleBar.Builder(getRootView())
                .enableHelperHeader()
                .enableHelperFooter()
                .setRightIconBackground(isEditMode() ? R.drawable.medicine_delete_icon : 0)
                .setTitle(planChild.getGroup().getName())
                .setCustomView(ViewFactory.inflateLayout(R.layout.medicine_activity_add_drug_child))
                .setRightIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops a second tap from showing the dialog again while it is already
                        // visible.
                        if (deleteDialog != null && deleteDialog.isVisible()) return;
                        showDeleteDialog();
                    }
                })
                .build();

        //SwipeMenuRecyclerView
        timesList = (SwipeMenuRecyclerView) viewHolder.findCustomViewById(R.id.rv_create_remind_times);
        timesList.setSwipeMenuItemClickListener(this);
        // Each row gets one right-swipe delete item, 63dp wide and full row height; taps on it
        // arrive in onItemClick.
        timesList.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem item = new SwipeMenuItem(DrugInfoActivity.this)
                        .setBackground(R.drawable.medicine_selector_delete_red)
                        .setImage(R.drawable.medicine_delete_red)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(DensityUtils.dp2px(63.0F));
                rightMenu.addMenuItem(item);
            }
        });

        dosageText = (TextView) viewHolder.findCustomViewById(R.id.tv_drug_info_dosage);
        remindCountText = (TextView) viewHolder.findCustomViewById(R.id.tv_create_remind_time_count);
        drugPicView = (ImageView) viewHolder.findCustomViewById(R.id.iv_add_drug_pic);
        drugNameEdit = (EditText) viewHolder.findCustomViewById(R.id.iv_add_drug_name);
        remarkEdit = (EditText) viewHolder.findCustomViewById(R.id.iv_add_drug_remark);

        // throttleFirst passes the first tap and drops further taps for two seconds, so a quick
        // double tap opens only one time picker.
        timesDisposable = RxView.clicks(viewHolder.findCustomViewById(R.id.tv_create_remind_add_times))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showTimePicker();
                    }
                });
        findViewById(R.id.btn_add_drug_submit).setOnClickListener(this);
        drugPicView.setOnClickListener(this);
        dosageText.setOnClickListener(this);

        // Must run before the edit-mode block, which fills the timeList that this creates.
        initTimesAdapter();

        // 如果是编辑模式
        if (isEditMode()) {
            drugNameEdit.setText(planChild.getMedicineName());
            // Shows the stored dosage text as-is; submit later compares this text with planChild's
            // dosage.
            dosageText.setText(planChild.getDosage());
            remarkEdit.setText(planChild.getRemark());
            ImageDisplayHelper.getInstance()
                    .display(drugPicView, planChild.getFileUrl(), true, R.drawable.medicine_camera_icon);

            remindCountText.setText(this.formatTimes("" + planChild.getTimes()));
            // 时间重新格式化并去重
            for (DrugDetailEntity.TimeTable table : planChild.getTimetables()) {
                String time = DrugTimeUtils.formatTime(table.getTime());
                if (timeList.contains(time)) continue;
                timeList.add(time);
            }
            // 添加之后排序
            Collections.sort(timeList, timeComparator);
            timesList.setNestedScrollingEnabled(timeList.size() > 0);
        }
        timesList.setLayoutManager(new LinearLayoutManager(this));
        timesList.setNestedScrollingEnabled(false);
        // The photo taken in MyTakePhotoActivity arrives as a MessageEvent (handleEvent).
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != timesDisposable && !timesDisposable.isDisposed()) {
            timesDisposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.tv_drug_info_dosage) {
            showDosagePicker();
        } else if (id == R.id.iv_add_drug_pic) {
            // A freshly taken photo wins over the stored file URL; with neither, the tap starts
            // the camera flow instead of the viewer.
            String url = StringUtils2.isEmpty(uploadedImageUrl) ? planChild.getFileUrl() : uploadedImageUrl;
            // 有图片就看图片
            if (!StringUtils2.isEmpty(url)) {
                ActivityStack.getInstance().startActivity(this, PhotoViewActivity.createIntent(url));
            } else {
                // 申请权限
                requestCameraPermission();
            }
        } else if (id == R.id.btn_add_drug_submit) {
            submit();
        }
    }

    @Override
    public void onError(String error) {
        // Clears planChild's name, dosage, times and remark, so a later submit compares the form
        // against empty values and treats every non-empty field and the time list as changed.
        resetFields();
        dismissDialog();
        ToastUtils2.showError(error);
    }

    /**
     * 重置planChild 数据
     */
    private void resetFields() {
        planChild.setMedicineName("");
        planChild.setDosage("");
        planChild.setTimes(0);
        if (null != planChild.getTimetables()) {
            planChild.getTimetables().clear();
        }
        planChild.setRemark("");
    }

    /**
     * 提交数据
     */
    private void submit() {
        String medicineName = drugNameEdit.getText().toString();
        String dosage = dosageText.getText().toString();
        String remark = remarkEdit.getText().toString();
        // A new photo alone counts as a change, even when no text field differs.
        boolean isChangedDatas = !StringUtils2.isEmpty(uploadedImageUrl);

        if (StringUtils2.isEmpty(medicineName)) {
            ToastUtils2.showToast("请输入药品名称");
            return;
        }

        // At least one reminder time is required before anything is compared or sent.
        if (timeList.size() == 0) {
            ToastUtils2.showToast("请编辑服药次数");
            return;
        }

        if (!medicineName.equals(planChild.getMedicineName())) {
            planChild.setMedicineName(medicineName);
            isChangedDatas = true;
        }
        if (!dosage.equals(planChild.getDosage())) {
            planChild.setDosage(dosage);
            isChangedDatas = true;
        }
        // Time tables are rebuilt when they are null or their count differs; otherwise each sorted
        // entry is compared by position with the stored time reformatted to HH:mm, and the first
        // mismatch triggers a rebuild.
        if (null == planChild.getTimetables() || timeList.size() != planChild.getTimetables().size()) {
            syncTimeTables();
            isChangedDatas = true;
        } else {
            boolean isChangedTimeTables = false;
            for (int i = 0; i < timeList.size(); i++) {
                if (!timeList.get(i).equals(DrugTimeUtils.formatTime(planChild.getTimetables().get(i).getTime()))) {
                    isChangedTimeTables = true;
                    break;
                }
            }
            if (isChangedTimeTables) {
                syncTimeTables();
                isChangedDatas = true;
            }
        }
        // An empty remark never overwrites the stored one; only a non-empty, different remark
        // counts as a change.
        if (!StringUtils2.isEmpty(remark) && !remark.equals(planChild.getRemark())) {
            planChild.setRemark(remark);
            isChangedDatas = true;
        }

        // 没有修改数据
        if (!isChangedDatas) {
            // Nothing differs, so no request is sent and the screen just goes back.
            doBack();
            return;
        }

        // With a new photo, the upload result arrives in showUploadedImage, which stores the file
        // id and then saves; otherwise planChild is saved directly. Both paths end in
        // showDrugDetail or onError.
        showDialog();
        if (!StringUtils2.isEmpty(uploadedImageUrl)) {
            getPresenter().uploadDrugImage(uploadedImageUrl);
        } else {
            getPresenter().saveDrug(planChild);
        }
    }

    /**
     * Replaces planChild's time tables with one entry per list item with the colon removed
     * ("08:30" becomes "0830"), and sets times to the list size.
     */
    private void syncTimeTables() {
        List<DrugDetailEntity.TimeTable> tables = new ArrayList<>();
        for (String time : timeList) {
            tables.add(new DrugDetailEntity.TimeTable(time.replace(":", "")));
        }
        planChild.setTimetables(tables);
        planChild.setTimes(timeList.size());
    }

    /**
     * 获取设备权限
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERMISSION)
    private void requestCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            ActivityStack.getInstance().startActivity((Context) this, MyTakePhotoActivity.class);
        } else {
            EasyPermissions.requestPermissions(this, "需要打开相机拍照，请允许授权。", REQUEST_CAMERA_PERMISSION, perms);
        }
    }

    /*time picker*/
    private void showTimePicker() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                addTime(date);
            }
        }).setType(new boolean[]{false, false, false, true, true, false})//只显示时、分
                .setDimAmount(0.7F)
                .setLineSpacingMultiplier(2F)
                .setTitleText("选择时间")
                .build()
                .show();
    }

    /**
     * Turns the picked Date into zero-padded "HH:mm" (7:05 becomes "07:05"), ignores a duplicate,
     * then re-sorts and refreshes the count and the whole list, since sorting may move the new
     * item to any position.
     */
    private void addTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        StringBuilder builder = new StringBuilder();
        builder.append(String.format("%02d", hour));
        builder.append(":");
        builder.append(String.format("%02d", minute));

        // 避免重复添加
        if (timeList.contains(builder.toString())) return;

        timeList.add(builder.toString());
        // 添加之后排序
        Collections.sort(timeList, timeComparator);
        timesList.setNestedScrollingEnabled(timeList.size() > 0);
        remindCountText.setText(formatTimes(String.valueOf(timeList.size())));
        timesAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the list, comparator and adapter only once; the adapter is given timeList itself, so
     * later in-place changes to that list show after a notify.
     */
    private void initTimesAdapter() {
        if (null == timeList) {
            timeList = new ArrayList<>();
        }
        if (null == timeComparator) {
            timeComparator = new TimeStringComparator();
        }
        if (null == timesAdapter) {
            timesAdapter = new CreateRemindTimesAdapter(this, R.layout.medicine_item_times, timeList);
            timesList.setAdapter(timesAdapter);
        }
    }

    /*Dosage picker*/
    private void showDosagePicker() {
        if (quantityList == null) {
            quantityList = new ArrayList<>();
            for (int i = 1; i < 10; i++) {
                quantityList.add(String.valueOf(i));
            }
        }
        if (decimalList == null) {
            decimalList = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                decimalList.add("." + i);
            }
        }
        if (dosageUnitList == null) {
            dosageUnitList = new ArrayList<>();
            dosageUnitList.add("片");
            dosageUnitList.add("粒");
            dosageUnitList.add("颗");
            dosageUnitList.add("滴");
            dosageUnitList.add("勺");
            dosageUnitList.add("杯");
            dosageUnitList.add("瓶");
            dosageUnitList.add("袋");
            dosageUnitList.add("副");
            dosageUnitList.add("帖");
            dosageUnitList.add("盒");
            dosageUnitList.add("ml");
            dosageUnitList.add("克");
            dosageUnitList.add("毫克");
            dosageUnitList.add("gr");
            dosageUnitList.add("挤压");
            dosageUnitList.add("喷洒");
        }

        ChoiceDosageDialog.newInstance(dosageUnitList)
                .setDosageSelectListener(new ChoiceDosageDialog.DosageSelectListener() {
                    @Override
                    public void onDosageSelected(String dosage) {
                        dosageText.setText(dosage);
                    }
                })
                .show(this);
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        //点击侧滑菜单后的处理
        menuBridge.closeMenu();
        int adapterPosition = menuBridge.getAdapterPosition();
        timeList.remove(adapterPosition);
        remindCountText.setText(formatTimes(String.valueOf(timeList.size())));
        timesAdapter.notifyItemRemoved(adapterPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent<String> event) {
        if (event.getWhat() == 1073741824) {
            uploadedImageUrl = event.getObj();
            ImageDisplayHelper.getInstance().display(drugPicView, uploadedImageUrl, true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private boolean isEditMode() {
        // Any other value, including null when the extra is missing, means add mode.
        return "editModel".equals(modelType);
    }

    /**
     * For example "3" becomes "3 次".
     */
    private String formatTimes(String content) { // 格式化服药次数
        return String.format("%s 次", content);
    }

    @Override
    public void showDrugDetail(DrugDetailEntity model) {
        if (isEditMode()) {
            showSummary(model);
        } else {
            showAddSuccessDialog(model);
        }
    }

    @Override
    public void onLoadStarted() {
        ToastUtils2.showToast("删除成功");
        ActivityStack.getInstance().startActivity((Context) this, DrugRemindActivity.class);
    }

    @Override
    public void showUploadedImage(UploadDrugImgEntity model) {
        this.planChild.setFileId(model.getParam().getId());
        getPresenter().saveDrug(this.planChild);
    }

    /**
     * No opens the summary built from the saved result; Yes clears the form to enter another drug.
     */
    private void showAddSuccessDialog(final DrugDetailEntity model) {
        new ConfirmDialog.Creater().setTitle("温馨提示").setMessage("添加成功，是否继续添加")
                .setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSummary(model);
                    }
                })
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearForm();
                    }
                }).create().show(this);
    }

    /**
     * Built once and cached; its confirming button shows progress and asks the presenter to delete
     * this child by its id.
     */
    private void showDeleteDialog() {
        if (null == deleteDialog) {
            deleteDialog = new ConfirmDialog.Creater().setTitle("温馨提示").setMessage("是否删除药品详情信息")
                    .setNegativeButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog();
                            getPresenter().deleteSetting(planChild.getId());
                        }
                    }).create();
        }
        deleteDialog.show(this);
    }

    /**
     * Dismisses progress and clears name, remark and photo in both the views and planChild, plus
     * dosage and file id on planChild; timeList and the dosage text are not touched.
     */
    private void clearForm() {
        dismissDialog();
        // 清空内容
        drugNameEdit.setText("");
        planChild.setMedicineName("");
        planChild.setDosage("");
        planChild.setFileId("");
        uploadedImageUrl = "";
        planChild.setFileUrl("");
        drugPicView.setImageResource(R.drawable.medicine_remind_bottle);
        remarkEdit.setText("");
        planChild.setRemark("");
    }

    /**
     * Does nothing without a group; otherwise gives the group to each child that lacks one and
     * opens the summary for that group.
     */
    private void showSummary(DrugDetailEntity model) {
        DrugDetailEntity.PlanDetailGroup group = model.getParam();
        if (group == null) return;
        for (DrugDetailEntity.PlanDetailChild child : group.getChilds()) {
            if (child.getGroup() == null) { // 补全子项所属的 group
                child.setGroup(group);
            }
        }
        ActivityStack.getInstance().startActivity(this, DrugSummaryActivity.createIntent(group));
    }
}
