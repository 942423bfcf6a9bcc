/*
 * Screen for adding a family member: the user types or scans a name, ID-card number and
 * social-security card number, and the relative type arrives from the launching Intent. Input goes
 * out through HomeSignFacade calls whose replies come back asynchronously as DataEvent codes
 * handled in onDataEvent. An 18-character ID number starts a card-number lookup whose reply then
 * starts a sign-status check; a scanned photo is Base64-encoded and sent for OCR, whose reply
 * fills the fields through fillFromOcr; the confirm button validates the fields and sends the save
 * request. The field idCardText carries the ID number from the text watcher to the lookup reply,
 * and isScanRequest tells onActivityResult to treat a picked image as a scan.
 */
package com.lorvivan.homesignuser.activity.profile.family;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.common.WebUrls;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.activity.base.CommonH5Activity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.CardResult;
import com.lorvivan.homesignuser.entity.OcrInfo;
import com.lorvivan.homesignuser.entity.SignStatus;
import com.lorvivan.homesignuser.entrance.AppManager;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.util.GlideEngine;
import com.lorvivan.homesignuser.util.HsuUtils;
import com.lorvivan.homesignuser.util.IdCardValidator;
import com.lorvivan.homesignuser.util.JsonUtil;
import com.lorvivan.homesignuser.util.SpHelper;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.BitmapUtil;
import com.fenbetor.library.util.EventBusUtil;
import com.fenbetor.library.util.LogUtil;
import com.fenbetor.library.util.PermissionUtil;
import com.fenbetor.library.util.StringUtil;
import com.fenbetor.library.widget.edittext.ClearEditText;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

public class AddMyFamilyActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.edt_name)
    ClearEditText mEdtName;
    @BindView(R.id.edt_id_card)
    ClearEditText mEdtIdCard;
    @BindView(R.id.edt_card_id)
    ClearEditText mEdtCardId;
    @BindView(R.id.edt_vaccine_card_id)
    ClearEditText mEdtVaccineCardId;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    @BindView(R.id.tv_relative)
    TextView mTvRelative;
    @BindView(R.id.line_vaccine)
    View mLineVaccine;
    @BindView(R.id.ll_vaccine)
    LinearLayout mLlVaccine;
    @BindView(R.id.tv_start_scan)
    TextView mTvStartScan;

    /**
     * Tags handed to FamilyInputWatcher so the one watcher class knows whether it sits on the name
     * field or on the ID-card field.
     */
    private static final int NAME_WATCH_TYPE = 1;
    private static final int ID_CARD_WATCH_TYPE = 2;
    /**
     * Markers that fillFromOcr searches for in OCR lines: for the _PREFIX ones the value is taken
     * after the first COLON, while the _KEYWORD ones are cut off by a fixed length of 2 or 6
     * characters, which is each keyword's own length.
     */
    private static final String NAME_PREFIX = "名:";
    private static final String NAME_KEYWORD = "姓名";
    private static final String NUMBER_PREFIX = "号:";
    private static final String NUMBER_KEYWORD = "卡号";
    private static final String ID_CARD_PREFIX = "身份证:";
    private static final String SOCIAL_CARD_KEYWORD = "社会保障号码";
    private static final String COLON = ":";

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_add_my_family;
    }

    /**
     * Taken from the launching Intent; it picks the avatar icon and is sent with the save request.
     */
    private String relativeCode;
    /**
     * Set to true by the scan link before the picker opens; onActivityResult reads it to choose
     * between sending the image for OCR and storing the paths in selectedImages.
     */
    private boolean isScanRequest;
    /**
     * Latest raw text of the ID-card field, written by the lookup watcher in initData; the
     * find_card_address reply uses its trimmed value for the follow-up sign-status request, so it
     * holds whatever the field contained last.
     */
    private String idCardText;

    @Override
    public void initViews() {

        // Underlines the scan link text so it reads as a link.
        mTvStartScan.getPaint().setUnderlineText(true);
        // When HsuUtils.isHomeSignApp() is true the vaccine row and its divider are hidden, the
        // vaccine field stays empty and an empty vaccine number is sent on save.
        if (HsuUtils.isHomeSignApp()) {
            mLineVaccine.setVisibility(View.GONE);
            mLlVaccine.setVisibility(View.GONE);
        }

        // getStringExtra returns null for an absent extra, so both values can be null; the code is
        // passed to HealthSurveyOptions.lookupRelative below to choose the avatar.
        String relativeName = getIntent().getStringExtra("intent_family_relative");
        relativeCode = getIntent().getStringExtra("intent_family_relative_code");
        mTvRelative.setText(relativeName);

        // Each field gets a watcher tagged with its own type, so the confirm button's state is
        // recomputed after an edit to either field.
        mEdtName.addTextChangedListener(new FamilyInputWatcher(NAME_WATCH_TYPE));
        mEdtIdCard.addTextChangedListener(new FamilyInputWatcher(ID_CARD_WATCH_TYPE));

        mIvAvatar.setImageResource(HealthSurveyOptions.lookupRelative(relativeCode)
                .getIconRes());
    }

    /**
     * Keeps the confirm button enabled while the name field or the ID-card field has text; only
     * afterTextChanged does any work.
     */
    private class FamilyInputWatcher implements TextWatcher {

        private int watchType;

        private FamilyInputWatcher(int watchType) {
            this.watchType = watchType;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSureButton(watchType, s.toString());
        }

        // 只有姓名和身份证号都为空时才禁用确认按钮
        private void updateSureButton(int watchType, String changeText) {
            // The edited field is judged by its raw text, so spaces count, and the other field by
            // its trimmed text. Example: clearing the name while the ID field holds two spaces
            // gives idCard false and name false, which disables the button; typing one space into
            // an empty name leaves name true, which enables it.
            boolean name = true;
            String inputText;
            boolean idCard = false;
            if (watchType == NAME_WATCH_TYPE) {
                inputText = mEdtIdCard.getText().toString().trim();
                if (!TextUtils.isEmpty(inputText)) {
                    idCard = true;
                }
                if (!idCard && changeText.length() <= 0) {
                    name = false;
                }
            } else {
                inputText = mEdtName.getText().toString().trim();
                name = !TextUtils.isEmpty(inputText);
                if (!name && changeText.length() <= 0) {
                    idCard = false;
                } else {
                    idCard = true;
                }
            }

            if (name || idCard) {
                mBtnSure.setEnabled(true);
            } else {
                mBtnSure.setEnabled(false);
            }
        }
    }

    @Override
    public void initData() {

        // Second watcher on the ID-card field, next to the FamilyInputWatcher: once the trimmed
        // text is exactly 18 characters it hides the keyboard, shows the waiting indicator and
        // asks HomeSignFacade for the card number that matches this ID and the current name; the
        // reply arrives as find_card_address.
        mEdtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored untrimmed; the code that reads it trims it.
                idCardText = s.toString();
                if (!TextUtils.isEmpty(idCardText) && idCardText.trim().length() == 18) {

                    hideSoftInput();
                    showWaiting();
                    HomeSignFacade.getInstance().findCardAddresses(idCardText.trim(), mEdtName.getText().toString());
                }
            }
        });
    }

    /**
     * Handles both bound clicks; the scan link asks for the camera permission because the picker
     * is opened with capture enabled.
     */
    @OnClick({R.id.btn_sure, R.id.tv_start_scan})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_sure) {
            saveFamilyMember();
        } else if (id == R.id.tv_start_scan) {
            // Set before the permission request so that the image returned to onActivityResult is
            // handled as an OCR scan.
            isScanRequest = true;
            PermissionUtil.requestPermission(this, new String[]{Manifest.permission.CAMERA}, new PermissionUtil.PermissionAction() {
                @Override
                public void onGranted() {
                    // Opens a single-image picker with in-picker camera capture; photos are saved
                    // through the FileProvider authority built from the package name plus
                    // ".fileprovider", and the result returns with request code 100, which equals
                    // pickRequestCode.
                    Matisse.from(AddMyFamilyActivity.this)
                            .choose(MimeType.ofImage())
                            .maxSelectable(1)
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true, AddMyFamilyActivity.this.getApplicationContext().getPackageName() + ".fileprovider"))
                            .imageEngine(new GlideEngine())
                            .forResult(100);
                }

                @Override
                public void onDenied() {
                    showShortToast("请在应用管理中打开“相机”访问权限！");
                }
            });
        }
    }

    /**
     * Reads the four fields trimmed; the vaccine card number is not validated and may be empty,
     * and a successful request is answered by the add_family_relative event.
     */
    private void saveFamilyMember() {
        //保存信息
        String idCard = mEdtIdCard.getText().toString().trim();
        String name = mEdtName.getText().toString().trim();
        String cardNo = mEdtCardId.getText().toString().trim();
        String vaccineCardNo = mEdtVaccineCardId.getText().toString().trim();
        boolean flag = validateInput(idCard, name, cardNo);

        if (flag) {
            showWaiting();
            // Arguments go in the order name, ID card, relative code, vaccine card,
            // social-security card, which is not the order the fields are read above.
            HomeSignFacade.getInstance().addFamilyRelative(name, idCard, relativeCode, vaccineCardNo, cardNo);
        }
    }

    /**
     * Checks run in order: name present, ID card present, ID card format, social-security card
     * number present; the first failure shows a toast and returns false.
     */
    private boolean validateInput(String idCard, String name, String cardNo) {
        if (TextUtils.isEmpty(name)) {
            showShortToast("姓名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(idCard)) {
            showShortToast("身份证号不能为空");
            return false;
        }

        // validate fills this object, and its message becomes the toast text when the format check
        // fails.
        IdCardValidator.ValidationResult result = new IdCardValidator.ValidationResult();
        boolean validateFlag = IdCardValidator.validate(idCard, result);

        if (!validateFlag) {
            showShortToast(result.getMessage());
            return false;
        }

        if (TextUtils.isEmpty(cardNo)) {
            showShortToast("社保卡号不能为空");
            return false;
        }

        return true;
    }

    /**
     * Accepts successful results for request code 100 (pickRequestCode) or 666; when data is null,
     * resultPath stays null, so the scan branch does nothing and the other branch only empties
     * selectedImages.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickRequestCode ||
                    requestCode == 666) {
                List<String> resultPath = null;
                if (data != null) {
                    resultPath = Matisse.obtainPathResult(data);
                }

                if (isScanRequest) {
                    if (resultPath != null) {
                        showLoadingDialog("正在识别中...");
                        // Only the first picked path is used: the image is loaded, compressed by
                        // BitmapUtil with the argument 2048, Base64-encoded and sent for OCR,
                        // whose reply comes back as generalocr.
                        Bitmap bmp = BitmapUtil.getImage(resultPath.get(0));
                        byte[] byteArray = BitmapUtil.compressImageQuality(bmp, 2048);
                        String scan = Base64.encodeToString(byteArray, Base64.DEFAULT);
                        HomeSignFacade.getInstance().recognizeGeneralOcr(scan);
                    }
                } else {
                    // A pick that is not a scan replaces the stored paths.
                    selectedImages.clear();
                    if (resultPath != null) {
                        selectedImages.addAll(resultPath);
                    }
                }
            }
        }
    }

    /**
     * Handles asynchronous replies from HomeSignFacade by event code; on failure each case shows
     * the server's error message.
     */
    @Override
    public void onDataEvent(DataEvent dataEvent) {
        switch (dataEvent.getEventCode()) {
            case "add_family_relative":
                if (dataEvent.isSuccess()) {
                    showShortToast("保存成功");
                    // Broadcasts the success event, then closes any MyFamilyRelativeActivity found
                    // in AppManager's activity list before navigateAfterSave picks the next
                    // screen.
                    EventBusUtil.sendEvent("add_family_relative_success");

                    List<Activity> previous = AppManager.getInstance().getActivities();
                    for (Activity activity : previous) {
                        if (activity instanceof MyFamilyRelativeActivity) {
                            //关闭之前的界面
                            activity.finish();
                        }
                    }

                    navigateAfterSave();
                } else {
                    showShortToast(dataEvent.getErrMessage());
                }

                // Dismissed whether the save succeeded or failed.
                dismissLoadingDialog();
                break;

            case "get_sign_status":
                dismissLoadingDialog();
                if (dataEvent.isSuccess()) {
                    SignStatus status = (SignStatus) dataEvent.getResult();
                    // A signState that StringUtil.isNull does not treat as null means the person
                    // is already signed; only a toast is shown and the form stays as it is.
                    if (status != null && !StringUtil.isNull(status.getSignState())) {
                        showShortToast("该居民已签约！");
                    }
                } else {
                    showShortToast(dataEvent.getErrMessage());
                }
                break;

            case "find_card_address":
                if (dataEvent.isSuccess()) {

                    // The result is cast unchecked to List<CardResult> and only the first entry's
                    // userCard is used, with null replaced by an empty string; a null or empty
                    // result clears the card field and asks for manual entry.
                    if (dataEvent.getResult() != null) {
                        List<CardResult> result = (List<CardResult>) dataEvent.getResult();

                        if (result != null && result.size() > 0) {
                            CardResult cardResult = result.get(0);
                            String cardNO = cardResult.getUserCard();

                            mEdtCardId.setText(StringUtil.checkNull(cardNO, ""));
                        } else {
                            showShortToast("查无社保卡，请手动输入");
                            mEdtCardId.setText("");
                        }
                    } else {
                        showShortToast("查无社保卡，请手动输入");
                        mEdtCardId.setText("");
                    }
                } else {
                    showShortToast(dataEvent.getErrMessage());
                }
                // Runs after every find_card_address reply, success or not, so each lookup is
                // followed by a sign-status check on the trimmed idCardText; that reply dismisses
                // the loading dialog.
                HomeSignFacade.getInstance().fetchSignStatus(idCardText.trim());

                break;

            case "generalocr":
                if (dataEvent.isSuccess()) {
                    // Unchecked cast of the OCR reply.
                    List<OcrInfo> ocrInfoList = (List<OcrInfo>) dataEvent.getResult();
                    fillFromOcr(ocrInfoList);
                } else {
                    showShortToast(dataEvent.getErrMessage());
                }
                dismissLoadingDialog();
                break;
        }
    }

    /**
     * Goes through the OCR lines in order, and each line fills at most one field, chosen by the
     * first test that matches. Example: "姓名:ABC" contains NAME_PREFIX, so the text after the first
     * colon, "ABC", goes to the name field; "姓名ABC" has no colon, matches NAME_KEYWORD, and
     * substring(2) also gives "ABC".
     */
    private void fillFromOcr(List<OcrInfo> ocrInfoList) {
        if (ocrInfoList != null && ocrInfoList.size() > 0) {
            LogUtil.d(JsonUtil.toJson(ocrInfoList));
            // Stays true only when no line matched any marker; the user is then asked to scan
            // again.
            boolean notIdentityInfo = true;
            for (OcrInfo ocrInfo : ocrInfoList) {
                String itemString = ocrInfo.getItemstring();
                if (TextUtils.isEmpty(itemString)) {
                    continue;
                }

                if (itemString.contains(NAME_PREFIX)) {
                    mEdtName.setText(itemString.substring(itemString.indexOf(COLON) + 1));
                    notIdentityInfo = false;
                } else if (itemString.contains(ID_CARD_PREFIX)) {
                    // setText fires the ID-card watchers, so an 18-character number filled in here
                    // also starts the card lookup set up in initData.
                    mEdtIdCard.setText(itemString.substring(itemString.indexOf(COLON) + 1));
                    notIdentityInfo = false;
                } else if (itemString.contains(NUMBER_PREFIX) && itemString.length() < 15) {
                    mEdtCardId.setText(itemString.substring(itemString.indexOf(COLON) + 1));
                    notIdentityInfo = false;
                } else if (itemString.contains(NAME_KEYWORD)) {
                    mEdtName.setText(itemString.substring(2));
                    notIdentityInfo = false;
                } else if (itemString.contains(SOCIAL_CARD_KEYWORD)) {
                    // The social-security number line goes into the ID-card field, with its
                    // six-character keyword removed.
                    mEdtIdCard.setText(itemString.substring(6));
                    notIdentityInfo = false;
                } else if (itemString.contains(NUMBER_KEYWORD)) {
                    mEdtCardId.setText(itemString.substring(2));
                    notIdentityInfo = false;
                }

                // This check runs after every line, not once after the loop, so once the ID field
                // holds 18 characters each following line sends another fetchSignStatus request.
                String idCard = mEdtIdCard.getText().toString().trim();
                if (!TextUtils.isEmpty(idCard) && idCard.length() == 18) {

                    showWaiting();
                    HomeSignFacade.getInstance().fetchSignStatus(idCard);
                }
            }

            if (notIdentityInfo) {
                showShortToast("未识别到信息，请重新识别");
            }

        } else {
            // A null or empty list gets a different toast from a list in which no marker was
            // found.
            showShortToast("识别错误，请重新识别");
        }
    }

    /**
     * Picks the next screen from the string SpHelper holds under sp_interactive_h5: two values
     * open CommonH5Activity with a title and a WebUrls address, and any other value, including a
     * missing one, just finishes this screen.
     */
    private void navigateAfterSave() {
        String interactive = SpHelper.getInstance().getString("sp_interactive_h5", null);
        if ("data_vaccine_h5".equals(interactive)) {
            Intent intent = new Intent(this, CommonH5Activity.class);
            intent.putExtra("intent_title_h5", "孕产妇保健");
            intent.putExtra("intent_url_h5", WebUrls.dueDateUrl());
            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing CommonH5Activity in
            // the task, this one included; if there is none, this screen stays below the new page.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if ("data_child_health_h5".equals(interactive)) {
            Intent intent = new Intent(this, CommonH5Activity.class);
            intent.putExtra("intent_title_h5", "儿童保健");
            intent.putExtra("intent_url_h5", WebUrls.childPhysicalUrl());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            //关闭当前界面
            finish();
        }
    }

    /**
     * Equals the code passed to forResult(100) by the scan picker.
     */
    public final int pickRequestCode = 100;
    /**
     * Paths from a pick that is not a scan; written only in onActivityResult.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
}
