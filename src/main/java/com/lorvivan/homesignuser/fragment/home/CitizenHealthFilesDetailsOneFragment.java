/*
 * Shows and edits the first page of a resident's health record: identity, address, coded personal
 * attributes, insurance, allergy, exposure, genetic, disability, past-illness, surgery and family
 * history, and living conditions. Data flows both ways through one shared HealthFileDetail.
 * setDetail and fillDetail, or fillLoginUser, push values into the views and into Result fields
 * that hold code/label pairs. collectDetail later reads those same views and Results back into
 * that object. Checkbox groups are kept in lists rebuilt by initData, and the index order of each
 * list must match the handler indices and the CheckStatusMapper label lists used when restoring.
 * The host feeds towns and communities in through loadTowns and loadCommunities, and is notified
 * through ISelectCb when the next button passes validateInput.
 */
package com.lorvivan.homesignuser.fragment.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.Community;
import com.lorvivan.homesignuser.entity.HealthFileDetail;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.entity.Result;
import com.lorvivan.homesignuser.entity.Town;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.lorvivan.homesignuser.listener.ISelectCb;
import com.lorvivan.homesignuser.map.CheckStatusMapper;
import com.lorvivan.homesignuser.map.CodeLabels;
import com.lorvivan.homesignuser.util.IdCardValidator;
import com.lorvivan.homesignuser.widget.ActionSheetHelper;
import com.lorvivan.homesignuser.widget.HsuDatePicker;
import com.lorvivan.homesignuser.widget.OptionPickerBuilder;
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.library.util.RegexUtils;
import com.fenbetor.library.util.StringUtil;
import com.fenbetor.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the button callback for the add-record dialog, so both its positive and negative
 * buttons arrive in onClick(MaterialDialog, DialogAction).
 */
public class CitizenHealthFilesDetailsOneFragment extends BaseFragment implements
    MaterialDialog.SingleButtonCallback {

    // --- 数据选择 ---
    // 乡镇
    private Result townResult;
    // 性别
    private Result sexResult;
    // 居委会
    private Result communityResult;
    // 户口
    private Result residentTypeResult;
    // 民族
    private Result nationResult;
    // 文化程度
    private Result educationResult;
    // 就业情况
    private Result jobStatusResult;
    // 血型
    private Result bloodTypeResult;
    // Rh血型
    private Result rhBloodTypeResult;
    // 婚姻状况
    private Result marryStatusResult;

    // 燃料类型
    private Result fuelType;
    // 饮水
    private Result drinkType;
    // 厕所
    private Result toiletType;
    // 禽畜栏
    private Result animalType;
    // 厨房排风设施
    private Result kitchenType;

    // 民族选择
    private OptionPicker nationPicker;
    // 居委会选择
    private OptionPicker communityPicker;

    // 健康档案数据模型
    private HealthFileDetail healthFileDetail;
    // 居委会id
    private String communityId;


    // --- 基本信息 ---
    @BindView(2131427711)
    EditText mEditName;
    /**
     * Checked by IdCardValidator in validateInput, which shows the validator's own message when
     * the number is rejected.
     */
    @BindView(2131427708)
    EditText mEditIdCard;
    /**
     * Displays sexResult's label; collectDetail saves sexResult's key, not this text.
     */
    @BindView(2131428816)
    TextView mTvSex;
    /**
     * Read-only record number, filled from getDf_id and written back unchanged by collectDetail.
     */
    @BindView(2131428551)
    TextView mTvCitizenFileId;
    /**
     * Holds a dashed date; collectDetail strips the dashes before saving, and validateInput
     * rejects an empty value.
     */
    @BindView(2131428524)
    TextView mTvBirthday;
    /**
     * Its current text is passed to the nation picker as the selected item each time the picker
     * opens.
     */
    @BindView(2131428704)
    TextView mTvNation;
    /**
     * Optional phone number; when non-empty it must pass RegexUtils.checkMobileOrPhone or the next
     * button is blocked.
     */
    @BindView(2131427737)
    EditText mEditTel;
    /**
     * Stays unclickable until loadCommunities receives a non-empty list, so the community picker
     * cannot open with no entries.
     */
    @BindView(R.id.ll_community)
    LinearLayout mLlCommunity;
    /**
     * validateInput requires this to be non-empty; its text comes from the community picker or
     * from updateCommunityText.
     */
    @BindView(2131428554)
    TextView mTvCommunity;
    /**
     * Required village or street text, saved with setAdress_village and restored from
     * getAdress_village.
     */
    @BindView(2131427695)
    TextView mEditCountry;
    /**
     * Shows either the chosen town name or the full address joined by buildAddress; tapping it
     * opens the town picker once towns are loaded.
     */
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    /**
     * Displays residentTypeResult's label; the key is what collectDetail stores.
     */
    @BindView(2131428805)
    TextView mTvResidentType;
    /**
     * Required house number; an empty value stops validateInput.
     */
    @BindView(2131427685)
    EditText mEditAddressDetail;
    @BindView(2131427746)
    EditText mEditWorkUnit;
    /**
     * Starts with the default job label from initResults, set by setDefaultResultTexts.
     */
    @BindView(2131428680)
    TextView mTvJobStatus;
    @BindView(2131428592)
    TextView mTvEducation;
    @BindView(2131428697)
    TextView mTvMarryStatus;
    @BindView(2131428530)
    TextView mTvBloodType;
    @BindView(2131428807)
    TextView mTvRhBloodType;
    /**
     * Emergency contact name, saved through setNamecode.
     */
    @BindView(2131427709)
    EditText mEditLinkmanName;
    /**
     * Optional contact phone, validated the same way as the resident's phone only when something
     * was entered.
     */
    @BindView(2131427710)
    EditText mEditLinkmanTel;
    // 厨房排风设施
    @BindView(2131428683)
    TextView mTvKitchenType;
    // 燃料类型
    @BindView(2131428652)
    TextView mTvFuelType;
    // 饮水
    @BindView(2131428582)
    TextView mTvDrinkType;
    // 厕所
    @BindView(2131428846)
    TextView mTvToiletType;
    // 禽畜栏
    @BindView(2131428511)
    TextView mTvAnimalType;
    // 医保相关
    @BindView(R.id.ctv_labour_medical_treatment_insurance)
    AppCompatCheckedTextView mCtvLabourMedicalTreatmentInsurance;
    /**
     * Each insurance box toggles on its own with no exclusivity, and collectDetail saves it as a
     * "1" or "0" flag.
     */
    @BindView(R.id.ctv_citizen_medical_treatment_insurance)
    AppCompatCheckedTextView mCtvCitizenMedicalTreatmentInsurance;
    @BindView(R.id.ctv_country_cooperation_medical_treatment)
    AppCompatCheckedTextView mCtvCountryCooperationMedicalTreatment;
    @BindView(R.id.ctv_poor_help)
    AppCompatCheckedTextView mCtvPoorHelp;
    @BindView(R.id.ctv_business_medical_treatment_insurance)
    AppCompatCheckedTextView mCtvBusinessMedicalTreatmentInsurance;
    @BindView(R.id.ctv_policy_pay)
    AppCompatCheckedTextView mCtvPolicyPay;
    @BindView(R.id.ctv_self_pay)
    AppCompatCheckedTextView mCtvSelfPay;
    @BindView(R.id.ctv_others)
    AppCompatCheckedTextView mCtvOthers;

    // --- 遗传病史 ---
    @BindView(R.id.ctv_no_genetic_history)
    AppCompatCheckedTextView mCtvNoGeneticHistory;
    /**
     * When this is checked, geneticHistoryValue saves the text of mEditGeneticHistoryName as the
     * genetic history.
     */
    @BindView(R.id.ctv_genetic_history)
    AppCompatCheckedTextView mCtvGeneticHistory;
    /**
     * Free-text genetic condition, only read while the genetic-history box is checked.
     */
    @BindView(2131427701)
    EditText mEditGeneticHistoryName;

    // --- 残疾情况 ---
    @BindView(R.id.ctv_no_disable)
    AppCompatCheckedTextView mCtvNoDisable;
    /**
     * Index 1 of disableViews; the handler indices and the disability label list must follow the
     * same order.
     */
    @BindView(R.id.ctv_vision)
    AppCompatCheckedTextView mCtvVision;
    @BindView(R.id.ctv_listen)
    AppCompatCheckedTextView mCtvListen;
    @BindView(R.id.ctv_language)
    AppCompatCheckedTextView mCtvLanguage;
    @BindView(R.id.ctv_knowledge)
    AppCompatCheckedTextView mCtvKnowledge;
    @BindView(R.id.ctv_body)
    AppCompatCheckedTextView mCtvBody;
    @BindView(R.id.ctv_mental)
    AppCompatCheckedTextView mCtvMental;
    @BindView(R.id.ctv_others_disable)
    AppCompatCheckedTextView mCtvOthersDisable;
    /**
     * Visible only while the other-disability box is checked; collectDetail saves its text only in
     * that case.
     */
    @BindView(2131427718)
    EditText mEditOtherDisable;

    // --- 暴露史 ---
    @BindView(R.id.ctv_no_expose)
    AppCompatCheckedTextView mCtvNoExpose;
    /**
     * Exposure boxes share one list whose first entry is the none box, so any exposure choice
     * clears none.
     */
    @BindView(R.id.ctv_chemicals)
    AppCompatCheckedTextView mCtvChemicals;
    @BindView(R.id.ctv_poison)
    AppCompatCheckedTextView mCtvPoison;
    @BindView(R.id.ctv_radial)
    AppCompatCheckedTextView mCtvRadial;

    // --- 过敏史 ---
    @BindView(R.id.ctv_no_drug_allergy)
    AppCompatCheckedTextView mCtvNoDrugAllergy;
    /**
     * Allergy boxes follow the same none-first pattern; the last one is the other-allergy box.
     */
    @BindView(R.id.ctv_penicillin)
    AppCompatCheckedTextView mCtvPenicillin;
    @BindView(R.id.ctv_aktisol_weiss)
    AppCompatCheckedTextView mCtvAktisolWeiss;
    @BindView(R.id.ctv_streptomycin)
    AppCompatCheckedTextView mCtvStreptomycin;
    @BindView(R.id.ctv_other_allergy)
    AppCompatCheckedTextView mCtvOtherAllergy;

    // --- 家族史 ---
    // 父亲
    @BindView(R.id.ctv_father_hypertension)
    AppCompatCheckedTextView mCtvFatherHypertension;
    @BindView(R.id.ctv_father_diabetes)
    AppCompatCheckedTextView mCtvFatherDiabetes;
    @BindView(R.id.ctv_father_coronary_disease)
    AppCompatCheckedTextView mCtvFatherCoronaryDisease;
    @BindView(R.id.ctv_father_pulmonary_disease)
    AppCompatCheckedTextView mCtvFatherPulmonaryDisease;
    @BindView(R.id.ctv_father_malignancy)
    AppCompatCheckedTextView mCtvFatherMalignancy;
    @BindView(R.id.ctv_father_cerebral_stroke)
    AppCompatCheckedTextView mCtvFatherCerebralStroke;
    @BindView(R.id.ctv_father_severe_mental_illness)
    AppCompatCheckedTextView mCtvFatherSevereMentalIllness;
    @BindView(R.id.ctv_father_phthisis)
    AppCompatCheckedTextView mCtvFatherPhthisis;
    @BindView(R.id.ctv_father_hepatitis)
    AppCompatCheckedTextView mCtvFatherHepatitis;
    @BindView(R.id.ctv_father_congenital_monstrosity)
    AppCompatCheckedTextView mCtvFatherCongenitalMonstrosity;
    /**
     * Kept as the last entry of fatherViews because checkByValues maps any saved value containing
     * "其他" (other) to the last list item; the same holds for the other three family lists.
     */
    @BindView(R.id.ctv_father_other_disease)
    AppCompatCheckedTextView mCtvFatherOtherDisease;
    // 母亲
    @BindView(R.id.ctv_mother_hypertension)
    AppCompatCheckedTextView mCtvMotherHypertension;
    @BindView(R.id.ctv_mother_diabetes)
    AppCompatCheckedTextView mCtvMotherDiabetes;
    @BindView(R.id.ctv_mother_coronary_disease)
    AppCompatCheckedTextView mCtvMotherCoronaryDisease;
    @BindView(R.id.ctv_mother_pulmonary_disease)
    AppCompatCheckedTextView mCtvMotherPulmonaryDisease;
    @BindView(R.id.ctv_mother_malignancy)
    AppCompatCheckedTextView mCtvMotherMalignancy;
    @BindView(R.id.ctv_mother_cerebral_stroke)
    AppCompatCheckedTextView mCtvMotherCerebralStroke;
    @BindView(R.id.ctv_mother_severe_mental_illness)
    AppCompatCheckedTextView mCtvMotherSevereMentalIllness;
    @BindView(R.id.ctv_mother_phthisis)
    AppCompatCheckedTextView mCtvMotherPhthisis;
    @BindView(R.id.ctv_mother_hepatitis)
    AppCompatCheckedTextView mCtvMotherHepatitis;
    @BindView(R.id.ctv_mother_congenital_monstrosity)
    AppCompatCheckedTextView mCtvMotherCongenitalMonstrosity;
    @BindView(R.id.ctv_mother_other_disease)
    AppCompatCheckedTextView mCtvMotherOtherDisease;
    // 同胞兄弟姐妹
    @BindView(R.id.ctv_brother_hypertension)
    AppCompatCheckedTextView mCtvBrotherHypertension;
    @BindView(R.id.ctv_brother_diabetes)
    AppCompatCheckedTextView mCtvBrotherDiabetes;
    @BindView(R.id.ctv_brother_coronary_disease)
    AppCompatCheckedTextView mCtvBrotherCoronaryDisease;
    @BindView(R.id.ctv_brother_pulmonary_disease)
    AppCompatCheckedTextView mCtvBrotherPulmonaryDisease;
    @BindView(R.id.ctv_brother_malignancy)
    AppCompatCheckedTextView mCtvBrotherMalignancy;
    @BindView(R.id.ctv_brother_cerebral_stroke)
    AppCompatCheckedTextView mCtvBrotherCerebralStroke;
    @BindView(R.id.ctv_brother_severe_mental_illness)
    AppCompatCheckedTextView mCtvBrotherSevereMentalIllness;
    @BindView(R.id.ctv_brother_phthisis)
    AppCompatCheckedTextView mCtvBrotherPhthisis;
    @BindView(R.id.ctv_brother_hepatitis)
    AppCompatCheckedTextView mCtvBrotherHepatitis;
    @BindView(R.id.ctv_brother_congenital_monstrosity)
    AppCompatCheckedTextView mCtvBrotherCongenitalMonstrosity;
    @BindView(R.id.ctv_brother_other_disease)
    AppCompatCheckedTextView mCtvBrotherOtherDisease;
    // 子女
    @BindView(R.id.ctv_child_hypertension)
    AppCompatCheckedTextView mCtvChildHypertension;
    @BindView(R.id.ctv_child_diabetes)
    AppCompatCheckedTextView mCtvChildDiabetes;
    @BindView(R.id.ctv_child_coronary_disease)
    AppCompatCheckedTextView mCtvChildCoronaryDisease;
    @BindView(R.id.ctv_child_pulmonary_disease)
    AppCompatCheckedTextView mCtvChildPulmonaryDisease;
    @BindView(R.id.ctv_child_malignancy)
    AppCompatCheckedTextView mCtvChildMalignancy;
    @BindView(R.id.ctv_child_cerebral_stroke)
    AppCompatCheckedTextView mCtvChildCerebralStroke;
    @BindView(R.id.ctv_child_severe_mental_illness)
    AppCompatCheckedTextView mCtvChildSevereMentalIllness;
    @BindView(R.id.ctv_child_phthisis)
    AppCompatCheckedTextView mCtvChildPhthisis;
    @BindView(R.id.ctv_child_hepatitis)
    AppCompatCheckedTextView mCtvChildHepatitis;
    @BindView(R.id.ctv_child_congenital_monstrosity)
    AppCompatCheckedTextView mCtvChildCongenitalMonstrosity;
    @BindView(R.id.ctv_child_other_disease)
    AppCompatCheckedTextView mCtvChildOtherDisease;

    // --- 既往史 ---
    @BindView(R.id.ctv_no_anamnesis)
    AppCompatCheckedTextView mCtvNoAnamnesi;
    // 高血压
    @BindView(R.id.ctv_hypertension)
    AppCompatCheckedTextView mCtvHypertension;
    // 高血压诊断信息
    @BindView(2131428053)
    LinearLayout mLLHypertensionDiagnose;
    /**
     * Initialised to today's date in initView and written into the past-illness text with its
     * dashes removed.
     */
    @BindView(R.id.tv_hypertension_diagnose_date)
    TextView mTvHypertensionDiagnoseDate;
    // 糖尿病
    @BindView(R.id.ctv_diabetes)
    AppCompatCheckedTextView mCtvDiabetes;
    // 糖尿病诊断信息
    @BindView(2131428000)
    LinearLayout mLLDiabetesnDiagnose;
    /**
     * Diabetes diagnosis date, shown with the diabetes row only while the diabetes box is checked.
     */
    @BindView(R.id.tv_diabetes_diagnose_date)
    TextView mTvDiabetesDiagnoseDate;
    // 其他
    @BindView(R.id.ctv_others_anamnesis)
    AppCompatCheckedTextView mCtvOthersAnamnesis;
    // 其他诊断信息
    @BindView(2131428120)
    LinearLayout mLLOthersDiagnose;
    // 其他疾病
    @BindView(2131427715)
    EditText mEditOtherAnamnesis;
    /**
     * Date for the free-text other illness, saved alongside mEditOtherAnamnesis's text.
     */
    @BindView(R.id.tv_others_diagnose_date)
    TextView mTvOthersDiagnoseDate;

    // --- 手术史 ---
    // 手术信息容器
    @BindView(2131428116)
    LinearLayout mLLOperationContainer;
    /**
     * Holds surgery names joined by ";", built by the add dialog, and paired by position with the
     * dates in mEditOperationDate.
     */
    @BindView(2131427713)
    EditText mEditOperationName;
    /**
     * Surgery dates joined by ";"; the n-th date belongs to the n-th name.
     */
    @BindView(2131427712)
    EditText mEditOperationDate;
    // 外伤
    @BindView(2131428155)
    LinearLayout mLLWoundContainer;
    /**
     * Injury names joined by ";", paired by position with mEditWoundDate.
     */
    @BindView(2131427748)
    EditText mEditWounsName;
    /**
     * Injury dates joined by ";".
     */
    @BindView(2131427747)
    EditText mEditWoundDate;
    // 输血信息容器
    @BindView(2131427987)
    LinearLayout mLLBloodTransfusionContainer;
    /**
     * Transfusion reasons joined by ";", paired by position with mEditBloodTransfusionDate.
     */
    @BindView(2131427688)
    EditText mEditBloodTransfusionReason;
    /**
     * Transfusion dates joined by ";".
     */
    @BindView(2131427687)
    EditText mEditBloodTransfusionDate;

    // 添加对话框中的名称输入框
    private EditText dialogNameEdit;
    // 添加对话框中的日期
    private TextView dialogDateText;
    // 标识是添加手术、外伤还是输血
    private int addType;
    /**
     * The three TYPE values are stored in addType before the add dialog opens, and the dialog
     * callback uses them to pick which name/date pair to append to.
     */
    private static final int TYPE_OPERATION = 0;
    private static final int TYPE_WOUND = 1;
    private static final int TYPE_TRANSFUSION = 2;

    // 展示详细信息区域-健康档案基本信息
    @BindView(2131427999)
    LinearLayout mLlDetailInfo;
    /**
     * Tapping this icon toggles mLlDetailInfo through setViewVisibility and
     * setShowAndHideIndicator; each section below pairs a container with its icon the same way.
     */
    @BindView(R.id.iv_detail_info)
    ImageView mIvDetailInfo;
    // 医保信息区域
    @BindView(2131428063)
    LinearLayout mLlMedicalPayMethod;
    @BindView(R.id.iv_medical_pay_method)
    ImageView mIvMedicalPayMethod;
    // 既往史相关
    @BindView(2131427979)
    LinearLayout mLlAnamnesisHistory;
    @BindView(R.id.iv_anamnesis_history)
    ImageView mIvAnamnesisHistory;
    // 过敏史相关
    @BindView(2131428003)
    LinearLayout mLlDrugAllergyHistory;
    @BindView(R.id.iv_drug_allergy_history)
    ImageView mIvDrugAllergyHistory;
    // 暴露信息栏
    @BindView(2131428041)
    LinearLayout mLlExposeHistory;
    @BindView(R.id.iv_expose_history)
    ImageView mIvExposeHistory;
    // 残疾信息栏
    @BindView(2131428001)
    LinearLayout mLlDisableStatus;
    @BindView(R.id.iv_disable_status)
    ImageView mIvDisableStatus;
    // 手术信息栏
    @BindView(2131428117)
    LinearLayout mLlOperationStatus;
    @BindView(R.id.iv_operation_status)
    ImageView mIvOperationStatus;
    // 家族信息栏
    @BindView(2131428042)
    LinearLayout mLlFamilyStatus;
    @BindView(R.id.iv_family_status)
    ImageView mIvFamilyStatus;
    // 居住情况栏
    @BindView(2131428127)
    LinearLayout mLlResidenceStatus;
    @BindView(R.id.iv_residence_info)
    ImageView mIvResidenceInfo;

    // 缓存所有既往史CheckedTextView的列表
    private List<AppCompatCheckedTextView> anamnesisViews = new ArrayList<>();
    // 缓存所有暴露史CheckedTextView的列表
    private List<AppCompatCheckedTextView> exposeViews = new ArrayList<>();
    // 缓存所有过敏史CheckedTextView列表
    private List<AppCompatCheckedTextView> drugAllergyViews = new ArrayList<>();
    // 缓存所有遗传病史CheckedTextView列表
    private List<AppCompatCheckedTextView> geneticViews = new ArrayList<>();
    // 缓存所有残疾状况CheckedTextView列表
    private List<AppCompatCheckedTextView> disableViews = new ArrayList<>();
    // 缓存所有父亲疾病状况CheckedTextView列表
    private List<AppCompatCheckedTextView> fatherViews = new ArrayList<>();
    // 缓存所有母亲疾病状况CheckedTextView列表
    private List<AppCompatCheckedTextView> motherViews = new ArrayList<>();
    // 缓存所有兄弟姐妹疾病状况CheckedTextView列表
    private List<AppCompatCheckedTextView> brotherViews = new ArrayList<>();
    // 缓存所有子女疾病状况CheckedTextView列表
    private List<AppCompatCheckedTextView> childViews = new ArrayList<>();

    // 按所在区或街道的返回数据建立的居委会缓存
    private Map<String, String> communityNames = new HashMap<>();
    // 按规定的民族名称和相对应的下标建立的缓存
    private Map<String, String> nationNames = new HashMap<>();
    // 城镇列表缓存
    private Map<String, String> townNames = new HashMap<>();

    /**
     * Null until setSelectCallback is called; the next button checks for null before using it.
     */
    private ISelectCb selectCallback;

    /**
     * Supplies the layout whose views the BindView fields are bound to.
     */
    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_citizen_health_files_details_one;
    }

    /**
     * The first block sets defaults only while the inherited isLoaded flag is false: town and
     * community start unclickable, nation names are loaded and the Result fields get starting
     * values. The checkbox lists after it are rebuilt on every call.
     */
    @Override
    public void initData() {
        if (!isLoaded) {
            isLoaded = false;
            // 设置乡镇选择为false
            setAddressClickable(false);
            // 设置居委会选择可用状态
            setCommunityClickable(false);
            // Fills nationNames, which fillDetail relies on to turn a saved nation code back into
            // a name.
            loadNations();
            // Gives each Result field a non-null starting value; the pickers,
            // setDefaultResultTexts and collectDetail all call getKey or getValue on them.
            initResults();
        }

        // Each bind method calls clearList on its list before adding views, and the order of the
        // adds fixes the indices used by selectExclusive and by the label lookups when restoring.
        bindAnamnesisViews();
        bindExposeViews();
        bindDrugViews();
        bindGeneticViews();
        bindDisableViews();

        // Family lists hold eleven views each in the same disease order, with the other-disease
        // view last.
        bindFatherViews();
        bindMotherViews();
        bindBrotherViews();
        bindChildViews();
    }

    /**
     * For a non-empty list, defaults townResult to the first town only when nothing is shown yet,
     * caches every town and makes the address clickable. For a null or empty list the address
     * becomes unclickable and townResult is left as it was.
     */
    public void loadTowns(List<Town> towns) {
        if (towns != null && towns.size() > 0) {
            String address = mTvAddress.getText().toString().trim();
            // Prevents an address already filled by fillDetail from being overwritten by the first
            // town in the list.
            if (StringUtil.isNull(address)) {
                Town town = towns.get(0);
                townResult = new Result(town.getXzbh00(), town.getXzmc00());
                mTvAddress.setText(townResult.getValue());
            }
            // The town picker is built from townNames, so this cache must be filled before the
            // address becomes clickable.
            cacheTowns(towns);
            setAddressClickable(true);
        } else {
            // With no towns the picker would have nothing to show, so the address tap is disabled.
            setAddressClickable(false);
        }
    }

    /**
     * 缓存乡镇编号和名称
     */
    private void cacheTowns(List<Town> towns) {
        // Keys are town codes; a repeated code keeps the last name, and entries from earlier calls
        // stay because the map is never cleared here.
        if (towns != null && towns.size() > 0) {
            for (Town town : towns) {
                townNames.put(town.getXzbh00(), town.getXzmc00());
            }
        }
    }

    /**
     * Maps each nation name to a code string. Positions 0 to 56 get code i+1, and later positions
     * get i+2, so index 56 maps to "57", index 57 maps to "59", and "58" is never produced.
     */
    private void loadNations() {
        String[] nation = getResources().getStringArray(R.array.lib_nation);
        for (int i = 0; i < nation.length; i++) {
            // The threshold shifts every code from position 57 onward up by one extra step.
            if (i >= 57) {
                nationNames.put(String.valueOf(i + 2), nation[i]);
            } else {
                nationNames.put(String.valueOf(i + 1), nation[i]);
            }
        }
    }

    /**
     * Adds each community id with its name to communityNames without clearing earlier entries,
     * then updates the label from the stored communityId, so a record loaded before the
     * communities now shows its community name.
     */
    public void loadCommunities(List<Community> communities) {
        if (communities != null && communities.size() > 0) {
            for (Community community : communities) {
                communityNames.put(community.getId(), community.getJname());
            }
            // 更新居委会显示
            updateCommunityText();
            // Enables the community row only when at least one community was received.
            setCommunityClickable(true);
        } else {
            setCommunityClickable(false);
        }
    }

    /**
     * Public so the host can disable community selection, for example while communities are
     * reloading.
     */
    public void setCommunityClickable(boolean clickable) {
        mLlCommunity.setClickable(clickable);
    }

    /**
     * Toggles whether tapping the address opens the town picker.
     */
    public void setAddressClickable(boolean clickable) {
        mTvAddress.setClickable(clickable);
    }

    /**
     * 初始化其他结果
     */
    private void initResults() {
        // 初始化燃料类型
        fuelType = new Result("", "请选择");
        // 初始化饮水
        drinkType = new Result("", "请选择");
        // 厕所
        toiletType = new Result("", "请选择");
        // 禽畜栏
        animalType = new Result("", "请选择");
        // 厨房排风
        kitchenType = new Result("", "请选择");
        // 居委会
        communityResult = new Result("", "请选择");
        // 民族
        nationResult = new Result("1", "汉族");
        // 性别
        sexResult = new Result("3", CodeLabels.translateGender("3"));
        // 就业情况
        jobStatusResult = new Result("8", CodeLabels.translateOccupation("8"));
        // 户口性质
        residentTypeResult = new Result("1", CodeLabels.translateHousehold("1"));
        // 教育水平
        educationResult = new Result("6", CodeLabels.translateEducation("6"));
        // 婚姻状况
        marryStatusResult = new Result("5", CodeLabels.translateMaritalStatus("5"));
        // 血型
        bloodTypeResult = new Result("5", CodeLabels.translateBloodType("5"));
        // 阴性或阳性
        rhBloodTypeResult = new Result("0", CodeLabels.translatePolarity("0"));
    }

    /**
     * Index 0 is the no-disability box and indexes 1 to 6 are the listed kinds. The
     * other-disability box is not in this list, so selectExclusive on the none box cannot reach
     * it; onClick and handleDisable clear it explicitly instead.
     */
    private void bindDisableViews() {
        // 清除list中所有控件
        clearList(disableViews);
        // Must stay first, because selectExclusive treats element 0 as the exclusive none option.
        disableViews.add(mCtvNoDisable);
        disableViews.add(mCtvVision);
        disableViews.add(mCtvListen);
        disableViews.add(mCtvLanguage);
        disableViews.add(mCtvKnowledge);
        disableViews.add(mCtvBody);
        disableViews.add(mCtvMental);
        // 其他残疾单独处理，不在列表中
    }

    /**
     * Two entries only: index 0 is none and index 1 is has-history, matching handleGenetic and
     * geneticHistoryValue.
     */
    private void bindGeneticViews() {
        clearList(geneticViews);
        geneticViews.add(mCtvNoGeneticHistory);
        geneticViews.add(mCtvGeneticHistory);
    }

    /**
     * Order must match CheckStatusMapper.getAllergyLabels, because applyDrugAllergy checks the
     * view at the index where a saved label is found.
     */
    private void bindDrugViews() {
        clearList(drugAllergyViews);
        drugAllergyViews.add(mCtvNoDrugAllergy);
        drugAllergyViews.add(mCtvPenicillin);
        drugAllergyViews.add(mCtvAktisolWeiss);
        drugAllergyViews.add(mCtvStreptomycin);
        drugAllergyViews.add(mCtvOtherAllergy);
    }

    /**
     * Order must match CheckStatusMapper.getExposeLabels for the same index-based restore in
     * applyExpose.
     */
    private void bindExposeViews() {
        clearList(exposeViews);
        exposeViews.add(mCtvNoExpose);
        exposeViews.add(mCtvChemicals);
        exposeViews.add(mCtvPoison);
        exposeViews.add(mCtvRadial);
    }

    /**
     * Indices 0 to 3 are none, hypertension, diabetes and other, as used by handleAnamnesis.
     */
    private void bindAnamnesisViews() {
        clearList(anamnesisViews);
        anamnesisViews.add(mCtvNoAnamnesi);
        anamnesisViews.add(mCtvHypertension);
        anamnesisViews.add(mCtvDiabetes);
        anamnesisViews.add(mCtvOthersAnamnesis);
    }

    /**
     * Order must match CheckStatusMapper.getFamilyHistoryLabels, which checkByValues indexes into.
     */
    private void bindChildViews() {
        clearList(childViews);
        childViews.add(mCtvChildHypertension);
        childViews.add(mCtvChildDiabetes);
        childViews.add(mCtvChildCoronaryDisease);
        childViews.add(mCtvChildPulmonaryDisease);
        childViews.add(mCtvChildMalignancy);
        childViews.add(mCtvChildCerebralStroke);
        childViews.add(mCtvChildSevereMentalIllness);
        childViews.add(mCtvChildPhthisis);
        childViews.add(mCtvChildHepatitis);
        childViews.add(mCtvChildCongenitalMonstrosity);
        childViews.add(mCtvChildOtherDisease);
    }

    /**
     * Same disease order as the other family lists, so one label list serves all four.
     */
    private void bindBrotherViews() {
        clearList(brotherViews);
        brotherViews.add(mCtvBrotherHypertension);
        brotherViews.add(mCtvBrotherDiabetes);
        brotherViews.add(mCtvBrotherCoronaryDisease);
        brotherViews.add(mCtvBrotherPulmonaryDisease);
        brotherViews.add(mCtvBrotherMalignancy);
        brotherViews.add(mCtvBrotherCerebralStroke);
        brotherViews.add(mCtvBrotherSevereMentalIllness);
        brotherViews.add(mCtvBrotherPhthisis);
        brotherViews.add(mCtvBrotherHepatitis);
        brotherViews.add(mCtvBrotherCongenitalMonstrosity);
        brotherViews.add(mCtvBrotherOtherDisease);
    }

    /**
     * Same order again; moving an entry here without changing the label list would restore the
     * wrong box.
     */
    private void bindMotherViews() {
        clearList(motherViews);
        motherViews.add(mCtvMotherHypertension);
        motherViews.add(mCtvMotherDiabetes);
        motherViews.add(mCtvMotherCoronaryDisease);
        motherViews.add(mCtvMotherPulmonaryDisease);
        motherViews.add(mCtvMotherMalignancy);
        motherViews.add(mCtvMotherCerebralStroke);
        motherViews.add(mCtvMotherSevereMentalIllness);
        motherViews.add(mCtvMotherPhthisis);
        motherViews.add(mCtvMotherHepatitis);
        motherViews.add(mCtvMotherCongenitalMonstrosity);
        motherViews.add(mCtvMotherOtherDisease);
    }

    /**
     * Same order as the child, sibling and mother lists.
     */
    private void bindFatherViews() {
        clearList(fatherViews);
        fatherViews.add(mCtvFatherHypertension);
        fatherViews.add(mCtvFatherDiabetes);
        fatherViews.add(mCtvFatherCoronaryDisease);
        fatherViews.add(mCtvFatherPulmonaryDisease);
        fatherViews.add(mCtvFatherMalignancy);
        fatherViews.add(mCtvFatherCerebralStroke);
        fatherViews.add(mCtvFatherSevereMentalIllness);
        fatherViews.add(mCtvFatherPhthisis);
        fatherViews.add(mCtvFatherHepatitis);
        fatherViews.add(mCtvFatherCongenitalMonstrosity);
        fatherViews.add(mCtvFatherOtherDisease);
    }

    /**
     * Puts today's date into the birthday and the three diagnosis dates, then shows the default
     * labels for the five coded fields that have non-empty defaults.
     */
    @Override
    public void initView() {
        // 出生日期
        DateUtils.PATTERN = "yyyy-MM-dd";
        // DateUtils.PATTERN is static and shared, and other methods here set it to "yyyyMMdd", so
        // it is assigned right before this call.
        String currentDate = DateUtils.getCurrentDate();
        // A placeholder that fillLoginUser or fillDetail replace when real data arrives.
        mTvBirthday.setText(currentDate);
        // 高血压
        mTvHypertensionDiagnoseDate.setText(currentDate);
        // 其他疾病
        mTvOthersDiagnoseDate.setText(currentDate);
        // 糖尿病
        mTvDiabetesDiagnoseDate.setText(currentDate);

        // 设置默认的就业状况、血型、教育水平、血型正负、婚姻状况
        setDefaultResultTexts();
    }

    /**
     * Copies the labels of the default Results into their views, so these fields show valid
     * defaults before the user picks anything.
     */
    private void setDefaultResultTexts() {
        mTvJobStatus.setText(jobStatusResult.getValue());
        mTvBloodType.setText(bloodTypeResult.getValue());
        mTvEducation.setText(educationResult.getValue());
        mTvRhBloodType.setText(rhBloodTypeResult.getValue());
        mTvMarryStatus.setText(marryStatusResult.getValue());
    }

    /**
     * Handles every bound click. The first switch covers navigation, pickers, dates and the add
     * buttons. After it, the id is passed to every group handler, and each handler acts only on
     * ids in its own switch.
     */
    @OnClick({R.id.btn_next, R.id.tv_address,
        R.id.iv_detail_info, R.id.iv_medical_pay_method, R.id.iv_anamnesis_history, R.id.iv_drug_allergy_history, R.id.iv_expose_history, R.id.iv_disable_status, R.id.iv_operation_status, R.id.iv_family_status, R.id.iv_residence_info,
        R.id.tv_operation_add, R.id.tv_wound_add, R.id.tv_blood_transfusion_add,
        R.id.ll_fuel_type, R.id.ll_drink_type, R.id.ll_toilet_type, R.id.ll_animal_type, R.id.ll_kitchen_type,
        R.id.ll_sex, R.id.ll_resident_type, R.id.ll_job_status, R.id.ll_education, R.id.ll_blood_type, R.id.ll_rh_blood_type, R.id.ll_marry_status, R.id.ll_birthday, R.id.ll_nation, R.id.ll_community,
        R.id.tv_hypertension_diagnose_date, R.id.tv_diabetes_diagnose_date, R.id.tv_others_diagnose_date,
        // 父亲
        R.id.ctv_father_hypertension, R.id.ctv_father_malignancy, R.id.ctv_father_severe_mental_illness, R.id.ctv_father_pulmonary_disease, R.id.ctv_father_phthisis, R.id.ctv_father_coronary_disease, R.id.ctv_father_other_disease, R.id.ctv_father_hepatitis, R.id.ctv_father_cerebral_stroke, R.id.ctv_father_congenital_monstrosity, R.id.ctv_father_diabetes,
        // 母亲
        R.id.ctv_mother_hypertension, R.id.ctv_mother_malignancy, R.id.ctv_mother_severe_mental_illness, R.id.ctv_mother_pulmonary_disease, R.id.ctv_mother_phthisis, R.id.ctv_mother_coronary_disease, R.id.ctv_mother_other_disease, R.id.ctv_mother_hepatitis, R.id.ctv_mother_cerebral_stroke, R.id.ctv_mother_congenital_monstrosity, R.id.ctv_mother_diabetes,
        // 兄弟姐妹
        R.id.ctv_brother_hypertension, R.id.ctv_brother_malignancy, R.id.ctv_brother_severe_mental_illness, R.id.ctv_brother_pulmonary_disease, R.id.ctv_brother_phthisis, R.id.ctv_brother_coronary_disease, R.id.ctv_brother_other_disease, R.id.ctv_brother_hepatitis, R.id.ctv_brother_cerebral_stroke, R.id.ctv_brother_congenital_monstrosity, R.id.ctv_brother_diabetes,
        // 子女
        R.id.ctv_child_hypertension, R.id.ctv_child_malignancy, R.id.ctv_child_severe_mental_illness, R.id.ctv_child_pulmonary_disease, R.id.ctv_child_phthisis, R.id.ctv_child_coronary_disease, R.id.ctv_child_other_disease, R.id.ctv_child_hepatitis, R.id.ctv_child_cerebral_stroke, R.id.ctv_child_congenital_monstrosity, R.id.ctv_child_diabetes,
        // 医疗保险
        R.id.ctv_labour_medical_treatment_insurance, R.id.ctv_citizen_medical_treatment_insurance, R.id.ctv_country_cooperation_medical_treatment, R.id.ctv_poor_help, R.id.ctv_business_medical_treatment_insurance, R.id.ctv_policy_pay, R.id.ctv_self_pay, R.id.ctv_others,
        // 残疾
        R.id.ctv_no_disable, R.id.ctv_vision, R.id.ctv_listen, R.id.ctv_language, R.id.ctv_knowledge, R.id.ctv_body, R.id.ctv_mental, R.id.ctv_others_disable,
        // 暴露史
        R.id.ctv_no_expose, R.id.ctv_chemicals, R.id.ctv_poison, R.id.ctv_radial,
        // 过敏史
        R.id.ctv_no_drug_allergy, R.id.ctv_penicillin, R.id.ctv_aktisol_weiss, R.id.ctv_streptomycin, R.id.ctv_other_allergy,
        // 既往史
        R.id.ctv_no_anamnesis, R.id.ctv_hypertension, R.id.ctv_diabetes, R.id.ctv_others_anamnesis,
        // 遗传病史
        R.id.ctv_no_genetic_history, R.id.ctv_genetic_history})
    public void onClick(View view) {
        // Ids found here do not appear in the group handlers, so each click changes state only
        // once.
        switch (view.getId()) {
        case R.id.btn_next:
            // The host is notified only after every required field and optional phone check
            // passes.
            if (validateInput()) {
                if (selectCallback != null) {
                    // Asks the host to move on by calling select(1) on the callback.
                    selectCallback.select(1);
                }
            }
            break;
        case R.id.tv_address:
            // Reachable only after loadTowns has made the address clickable, and the picker opens
            // at the current townResult.
            showPicker(mTvAddress, townResult, "乡镇选择");
            break;
        case R.id.iv_detail_info:
            // The same toggle-and-indicator pair is repeated for each collapsible section below.
            setViewVisibility(mLlDetailInfo);
            setShowAndHideIndicator(mLlDetailInfo, mIvDetailInfo);
            break;
        case R.id.iv_medical_pay_method:
            setViewVisibility(mLlMedicalPayMethod);
            setShowAndHideIndicator(mLlMedicalPayMethod, mIvMedicalPayMethod);
            break;
        case R.id.iv_anamnesis_history:
            setViewVisibility(mLlAnamnesisHistory);
            setShowAndHideIndicator(mLlAnamnesisHistory, mIvAnamnesisHistory);
            break;
        case R.id.iv_drug_allergy_history:
            setViewVisibility(mLlDrugAllergyHistory);
            setShowAndHideIndicator(mLlDrugAllergyHistory, mIvDrugAllergyHistory);
            break;
        case R.id.iv_expose_history:
            setViewVisibility(mLlExposeHistory);
            setShowAndHideIndicator(mLlExposeHistory, mIvExposeHistory);
            break;
        case R.id.iv_disable_status:
            setViewVisibility(mLlDisableStatus);
            setShowAndHideIndicator(mLlDisableStatus, mIvDisableStatus);
            break;
        case R.id.iv_operation_status:
            setViewVisibility(mLlOperationStatus);
            setShowAndHideIndicator(mLlOperationStatus, mIvOperationStatus);
            break;
        case R.id.iv_family_status:
            setViewVisibility(mLlFamilyStatus);
            setShowAndHideIndicator(mLlFamilyStatus, mIvFamilyStatus);
            break;
        case R.id.iv_residence_info:
            setViewVisibility(mLlResidenceStatus);
            setShowAndHideIndicator(mLlResidenceStatus, mIvResidenceInfo);
            break;
        case R.id.tv_operation_add:
            // addType must be set before the dialog opens, because the positive-button callback
            // reads it to decide which fields to append to.
            addType = TYPE_OPERATION;
            showAddDialog("手术");
            break;
        case R.id.tv_wound_add:
            addType = TYPE_WOUND;
            showAddDialog("外伤");
            break;
        case R.id.tv_blood_transfusion_add:
            addType = TYPE_TRANSFUSION;
            showAddDialog("输血");
            break;
        case R.id.ll_fuel_type:
            showFuelPicker();
            break;
        case R.id.ll_drink_type:
            showDrinkPicker();
            break;
        case R.id.ll_toilet_type:
            showToiletPicker();
            break;
        case R.id.ll_animal_type:
            showAnimalPicker();
            break;
        case R.id.ll_kitchen_type:
            showKitchenPicker();
            break;
        case R.id.ll_sex:
            showSexPicker();
            break;
        case R.id.ll_resident_type:
            showResidentTypePicker();
            break;
        case R.id.ll_job_status:
            showJobPicker();
            break;
        case R.id.ll_education:
            showEducationPicker();
            break;
        case R.id.ll_blood_type:
            showBloodTypePicker();
            break;
        case R.id.ll_rh_blood_type:
            showRhPicker();
            break;
        case R.id.ll_marry_status:
            showMarryPicker();
            break;
        case R.id.ll_birthday:
            // A new date picker is created on every tap and seeded with the date currently shown.
            HsuDatePicker dp = new HsuDatePicker(getActivity(), mTvBirthday);
            dp.showWithTitle("出生日期", mTvBirthday.getText().toString());
            break;
        case R.id.ll_nation:
            showNationPicker();
            break;
        case R.id.ll_community:
            showCommunityPicker();
            break;
        case R.id.tv_hypertension_diagnose_date:
            // Each diagnosis date gets its own picker writing back into the matching text view.
            HsuDatePicker fp = new HsuDatePicker(getActivity(), mTvHypertensionDiagnoseDate);
            // 默认显示 当前日期即可
            fp.showWithTitle("确诊时间", mTvHypertensionDiagnoseDate.getText().toString());
            break;
        case R.id.tv_diabetes_diagnose_date:
            HsuDatePicker sp = new HsuDatePicker(getActivity(), mTvDiabetesDiagnoseDate);
            sp.showWithTitle("确诊时间", mTvDiabetesDiagnoseDate.getText().toString());
            break;
        case R.id.tv_others_diagnose_date:
            HsuDatePicker top = new HsuDatePicker(getActivity(), mTvOthersDiagnoseDate);
            top.showWithTitle("确诊时间", mTvOthersDiagnoseDate.getText().toString());
            break;
        case R.id.ctv_others_disable:
            // The other-disability box is outside disableViews, so it is toggled here; it also
            // clears the none box and shows or hides its text field to match.
            toggleChecked(mCtvOthersDisable);
            // 点击其他残疾时取消无残疾
            setUnChecked(mCtvNoDisable);
            // The field's text stays when hidden, but collectDetail ignores it unless the box is
            // checked.
            mEditOtherDisable.setVisibility(mCtvOthersDisable.isChecked() ? EditText.VISIBLE : EditText.GONE);
            break;
        default:
            break;
        }
        // Every click reaches all of these handlers in turn. An id added to more than one of their
        // switches would be handled more than once per click.
        toggleInsurance(view.getId());
        handleFather(view.getId());
        handleMother(view.getId());
        handleBrother(view.getId());
        handleChild(view.getId());
        handleAnamnesis(view.getId());
        handleExpose(view.getId());
        handleDrugAllergy(view.getId());
        handleGenetic(view.getId());
        handleDisable(view.getId());
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast: name, birthday,
     * ID card, community, village, house number, then the two optional phone numbers.
     */
    private boolean validateInput() {
        String name = mEditName.getText().toString().trim();
        String idCard = mEditIdCard.getText().toString().trim();
        String phone = mEditTel.getText().toString().trim();
        String birthday = mTvBirthday.getText().toString().trim();
        final String telephone = mEditLinkmanTel.getText().toString().trim();

        // validate writes its failure text into this object, which is then shown to the user.
        IdCardValidator.ValidationResult validationResult = new IdCardValidator.ValidationResult();


        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showShort("请选择出生日期");
            return false;
        }
        if (!IdCardValidator.validate(idCard, validationResult)) {
            ToastUtil.showShort(validationResult.getMessage());
            return false;
        }
        // Community text is set by the picker or by updateCommunityText, so it stays empty until a
        // community is chosen or resolved.
        if (TextUtils.isEmpty(mTvCommunity.getText().toString().trim())) {
            ToastUtil.showShort("请选择居委会");
            return false;
        }
        if (TextUtils.isEmpty(mEditCountry.getText().toString().trim())) {
            ToastUtil.showShort("请输入村(街、路、弄)地址");
            return false;
        }

        if (TextUtils.isEmpty(mEditAddressDetail.getText().toString().trim())) {
            ToastUtil.showShort("请输入门牌号");
            return false;
        }
        // An empty phone is allowed; only a non-empty value must match the phone pattern.
        if (!TextUtils.isEmpty(phone)) {
            if (!RegexUtils.checkMobileOrPhone(phone)) {
                ToastUtil.showShort("电话号码有误");
                return false;
            }
        }
        // The contact phone follows the same optional rule.
        if (!TextUtils.isEmpty(telephone)) {
            if (!RegexUtils.checkMobileOrPhone(telephone)) {
                ToastUtil.showShort("联系人电话有误");
                return false;
            }
        }
        return true;
    }

    /**
     * The picker is built once, from communityNames and communityResult, on first use and then
     * reused; later opens only move the selection to communityResult's label when it has one.
     */
    private void showCommunityPicker() {
        if (communityPicker == null) {
            OptionPickerBuilder builder = new OptionPickerBuilder(getActivity(), "居委会");
            communityPicker = builder.buildPicker(mTvCommunity, communityNames, communityResult);
        }
        // Skips setting a selection when no community label is known, such as the initial
        // placeholder-free state after updateCommunityText finds no name.
        if (!TextUtils.isEmpty(communityResult.getValue())) {
            communityPicker.setSelectedItem(communityResult.getValue());
        }
        communityPicker.show();
    }

    /**
     * Built once as a sorted picker over nationNames; each open selects the nation text currently
     * shown.
     */
    private void showNationPicker() {
        if (nationPicker == null) {
            OptionPickerBuilder builder = new OptionPickerBuilder(getActivity(), "民族");
            nationPicker = builder.buildSortedPicker(mTvNation, nationNames, nationResult, false);
        }
        // 设置选中文本
        nationPicker.setSelectedItem(mTvNation.getText().toString().trim());
        nationPicker.show();
    }

    /**
     * Shows a new action sheet on each tap, built from the gender code-to-label map, mTvSex and
     * the current sexResult.
     */
    private void showSexPicker() {
        new ActionSheetHelper(getActivity(), getChildFragmentManager())
            .showMapSheet(mTvSex, CodeLabels.getGenderLabels(), sexResult)
            .show();
    }

    /**
     * Same action-sheet pattern for household type, using residentTypeResult, whose key
     * collectDetail saves.
     */
    private void showResidentTypePicker() {
        new ActionSheetHelper(getActivity(), getChildFragmentManager())
            .showMapSheet(mTvResidentType, CodeLabels.getHouseholdLabels(), residentTypeResult)
            .show();
    }

    /**
     * Occupation sheet tied to jobStatusResult and mTvJobStatus.
     */
    private void showJobPicker() {
        new ActionSheetHelper(getActivity(), getChildFragmentManager())
            .showMapSheet(mTvJobStatus, CodeLabels.getOccupationLabels(), jobStatusResult)
            .show();
    }

    /**
     * Education sheet tied to educationResult and mTvEducation.
     */
    private void showEducationPicker() {
        new ActionSheetHelper(getActivity(), getChildFragmentManager())
            .showMapSheet(mTvEducation, CodeLabels.getEducationLabels(), educationResult)
            .show();
    }

    /**
     * Blood-type sheet tied to bloodTypeResult.
     */
    private void showBloodTypePicker() {
        new ActionSheetHelper(getActivity(), getChildFragmentManager())
            .showMapSheet(mTvBloodType, CodeLabels.getBloodTypeLabels(), bloodTypeResult)
            .show();
    }

    /**
     * Rh sheet tied to rhBloodTypeResult.
     */
    private void showRhPicker() {
        new ActionSheetHelper(getActivity(), getChildFragmentManager())
            .showMapSheet(mTvRhBloodType, CodeLabels.getPolarityLabels(), rhBloodTypeResult)
            .show();
    }

    /**
     * Marital-status sheet tied to marryStatusResult.
     */
    private void showMarryPicker() {
        new ActionSheetHelper(getActivity(), getChildFragmentManager())
            .showMapSheet(mTvMarryStatus, CodeLabels.getMaritalStatusLabels(), marryStatusResult)
            .show();
    }

    /**
     * Cooking-fuel sheet tied to fuelType, whose key becomes the record's fuel code.
     */
    private void showFuelPicker() {
        new ActionSheetHelper(getActivity(), getChildFragmentManager())
            .showMapSheet(mTvFuelType, CodeLabels.getCookingFuelLabels(), fuelType)
            .show();
    }

    /**
     * Water-source sheet tied to drinkType.
     */
    private void showDrinkPicker() {
        new ActionSheetHelper(getActivity(), getChildFragmentManager())
            .showMapSheet(mTvDrinkType, CodeLabels.getWaterSourceLabels(), drinkType)
            .show();
    }

    /**
     * Toilet-type sheet tied to toiletType.
     */
    private void showToiletPicker() {
        new ActionSheetHelper(getActivity(), getChildFragmentManager())
            .showMapSheet(mTvToiletType, CodeLabels.getToiletTypeLabels(), toiletType)
            .show();
    }

    /**
     * Livestock-pen sheet tied to animalType.
     */
    private void showAnimalPicker() {
        new ActionSheetHelper(getActivity(), getChildFragmentManager())
            .showMapSheet(mTvAnimalType, CodeLabels.getLivestockPenLabels(), animalType)
            .show();
    }

    /**
     * Kitchen-vent sheet tied to kitchenType.
     */
    private void showKitchenPicker() {
        new ActionSheetHelper(getActivity(), getChildFragmentManager())
            .showMapSheet(mTvKitchenType, CodeLabels.getKitchenVentLabels(), kitchenType)
            .show();
    }

    /**
     * Each insurance id flips only its own box; several payment methods can be checked together.
     */
    private void toggleInsurance(int viewId) {
        switch (viewId) {
        // ------------医保 --------------

        case R.id.ctv_labour_medical_treatment_insurance:
            toggleChecked(mCtvLabourMedicalTreatmentInsurance);
            break;
        case R.id.ctv_citizen_medical_treatment_insurance:
            toggleChecked(mCtvCitizenMedicalTreatmentInsurance);
            break;
        case R.id.ctv_country_cooperation_medical_treatment:
            toggleChecked(mCtvCountryCooperationMedicalTreatment);
            break;
        case R.id.ctv_poor_help:
            toggleChecked(mCtvPoorHelp);
            break;
        case R.id.ctv_business_medical_treatment_insurance:
            toggleChecked(mCtvBusinessMedicalTreatmentInsurance);
            break;
        case R.id.ctv_policy_pay:
            toggleChecked(mCtvPolicyPay);
            break;
        case R.id.ctv_self_pay:
            toggleChecked(mCtvSelfPay);
            break;
        case R.id.ctv_others:
            toggleChecked(mCtvOthers);
            break;
        }
    }

    /**
     * Applies none-versus-kind exclusivity to the disability group. For example, with vision
     * checked, pressing none turns none on and clears indexes 1 to 6. Pressing body instead clears
     * none and flips body.
     */
    private void handleDisable(int viewId) {
        switch (viewId) {
        case R.id.ctv_no_disable:
            selectExclusive(disableViews, 0);
            // 无控件被点击设置其他残疾为未选中状态
            setUnChecked(mCtvOthersDisable);
            // Hides the other-disability field together with unchecking its box, so a none choice
            // leaves no visible other entry.
            mEditOtherDisable.setVisibility(EditText.GONE);
            break;
        case R.id.ctv_vision:
            selectExclusive(disableViews, 1);
            break;
        case R.id.ctv_listen:
            selectExclusive(disableViews, 2);
            break;
        case R.id.ctv_language:
            selectExclusive(disableViews, 3);
            break;
        case R.id.ctv_knowledge:
            selectExclusive(disableViews, 4);
            break;
        case R.id.ctv_body:
            selectExclusive(disableViews, 5);
            break;
        case R.id.ctv_mental:
            selectExclusive(disableViews, 6);
            break;
        }
    }

    /**
     * Family boxes have no none option, so each id just flips its own box.
     */
    private void handleChild(int viewId) {
        switch (viewId) {

        // ---------------- 子女--------------------
        case R.id.ctv_child_hypertension:
            toggleChecked(mCtvChildHypertension);
            break;
        case R.id.ctv_child_malignancy:
            toggleChecked(mCtvChildMalignancy);
            break;
        case R.id.ctv_child_severe_mental_illness:
            toggleChecked(mCtvChildSevereMentalIllness);
            break;
        case R.id.ctv_child_pulmonary_disease:
            toggleChecked(mCtvChildPulmonaryDisease);
            break;
        case R.id.ctv_child_phthisis:
            toggleChecked(mCtvChildPhthisis);
            break;
        case R.id.ctv_child_coronary_disease:
            toggleChecked(mCtvChildCoronaryDisease);
            break;
        case R.id.ctv_child_other_disease:
            toggleChecked(mCtvChildOtherDisease);
            break;
        case R.id.ctv_child_hepatitis:
            toggleChecked(mCtvChildHepatitis);
            break;
        case R.id.ctv_child_cerebral_stroke:
            toggleChecked(mCtvChildCerebralStroke);
            break;
        case R.id.ctv_child_congenital_monstrosity:
            toggleChecked(mCtvChildCongenitalMonstrosity);
            break;
        case R.id.ctv_child_diabetes:
            toggleChecked(mCtvChildDiabetes);
            break;
        }
    }

    /**
     * Sibling boxes toggle independently like the other family groups.
     */
    private void handleBrother(int viewId) {
        switch (viewId) {
        // ----------------------兄弟姐妹--------------------
        case R.id.ctv_brother_hypertension:
            toggleChecked(mCtvBrotherHypertension);
            break;
        case R.id.ctv_brother_malignancy:
            toggleChecked(mCtvBrotherMalignancy);
            break;
        case R.id.ctv_brother_severe_mental_illness:
            toggleChecked(mCtvBrotherSevereMentalIllness);
            break;
        case R.id.ctv_brother_pulmonary_disease:
            toggleChecked(mCtvBrotherPulmonaryDisease);
            break;
        case R.id.ctv_brother_phthisis:
            toggleChecked(mCtvBrotherPhthisis);
            break;
        case R.id.ctv_brother_coronary_disease:
            toggleChecked(mCtvBrotherCoronaryDisease);
            break;
        case R.id.ctv_brother_other_disease:
            toggleChecked(mCtvBrotherOtherDisease);
            break;
        case R.id.ctv_brother_hepatitis:
            toggleChecked(mCtvBrotherHepatitis);
            break;
        case R.id.ctv_brother_cerebral_stroke:
            toggleChecked(mCtvBrotherCerebralStroke);
            break;
        case R.id.ctv_brother_congenital_monstrosity:
            toggleChecked(mCtvBrotherCongenitalMonstrosity);
            break;
        case R.id.ctv_brother_diabetes:
            toggleChecked(mCtvBrotherDiabetes);
            break;
        }
    }

    /**
     * Mother's boxes toggle independently.
     */
    private void handleMother(int viewId) {
        switch (viewId) {

        // -----------------------母亲 ---------------------
        case R.id.ctv_mother_hypertension:
            toggleChecked(mCtvMotherHypertension);
            break;
        case R.id.ctv_mother_malignancy:
            toggleChecked(mCtvMotherMalignancy);
            break;
        case R.id.ctv_mother_severe_mental_illness:
            toggleChecked(mCtvMotherSevereMentalIllness);
            break;
        case R.id.ctv_mother_pulmonary_disease:
            toggleChecked(mCtvMotherPulmonaryDisease);
            break;
        case R.id.ctv_mother_phthisis:
            toggleChecked(mCtvMotherPhthisis);
            break;

        case R.id.ctv_mother_coronary_disease:
            toggleChecked(mCtvMotherCoronaryDisease);
            break;
        case R.id.ctv_mother_other_disease:
            toggleChecked(mCtvMotherOtherDisease);
            break;
        case R.id.ctv_mother_hepatitis:
            toggleChecked(mCtvMotherHepatitis);
            break;
        case R.id.ctv_mother_cerebral_stroke:
            toggleChecked(mCtvMotherCerebralStroke);
            break;
        case R.id.ctv_mother_congenital_monstrosity:
            toggleChecked(mCtvMotherCongenitalMonstrosity);
            break;
        case R.id.ctv_mother_diabetes:
            toggleChecked(mCtvMotherDiabetes);
            break;
        }
    }

    /**
     * Father's boxes toggle independently.
     */
    private void handleFather(int viewId) {
        switch (viewId) {
        // -------------------父亲---------------------
        case R.id.ctv_father_hypertension:
            toggleChecked(mCtvFatherHypertension);
            break;
        case R.id.ctv_father_malignancy:
            toggleChecked(mCtvFatherMalignancy);
            break;
        case R.id.ctv_father_severe_mental_illness:
            toggleChecked(mCtvFatherSevereMentalIllness);
            break;
        case R.id.ctv_father_pulmonary_disease:
            toggleChecked(mCtvFatherPulmonaryDisease);
            break;
        case R.id.ctv_father_phthisis:
            toggleChecked(mCtvFatherPhthisis);
            break;
        case R.id.ctv_father_coronary_disease:
            toggleChecked(mCtvFatherCoronaryDisease);
            break;
        case R.id.ctv_father_other_disease:
            toggleChecked(mCtvFatherOtherDisease);
            break;
        case R.id.ctv_father_hepatitis:
            toggleChecked(mCtvFatherHepatitis);
            break;
        case R.id.ctv_father_cerebral_stroke:
            toggleChecked(mCtvFatherCerebralStroke);
            break;
        case R.id.ctv_father_congenital_monstrosity:
            toggleChecked(mCtvFatherCongenitalMonstrosity);
            break;
        case R.id.ctv_father_diabetes:
            toggleChecked(mCtvFatherDiabetes);
            break;
        }
    }

    /**
     * Pressing has-history clears none and flips itself. Pressing none flips none and, when that
     * turns it on, clears has-history. Both can end up unchecked, which geneticHistoryValue saves
     * as null.
     */
    private void handleGenetic(int viewId) {
        switch (viewId) {
        // ---------------既往遗传病史--------------
        case R.id.ctv_no_genetic_history:
            selectExclusive(geneticViews, 0);
            break;
        case R.id.ctv_genetic_history:
            selectExclusive(geneticViews, 1);
            break;

        }
    }

    /**
     * Keeps none exclusive against the three illnesses, and shows each illness's diagnosis row
     * only while its box is checked.
     */
    private void handleAnamnesis(int viewId) {
        switch (viewId) {
        // ---------------- 既往史 ----------------------
        case R.id.ctv_no_anamnesis:
            // true为无 false为有
            selectExclusive(anamnesisViews, 0);
            // Rows are hidden only when none ends up checked; turning none off leaves the rows as
            // they were.
            if (mCtvNoAnamnesi.isChecked()) {
                setViewVisibility(mLLHypertensionDiagnose, false);
                setViewVisibility(mLLDiabetesnDiagnose, false);
                setViewVisibility(mLLOthersDiagnose, false);
                setViewVisibility(mEditOtherAnamnesis, false);
            }
            break;
        case R.id.ctv_hypertension:
            selectExclusive(anamnesisViews, 1);
            // Visibility follows the box's state after selectExclusive has flipped it.
            setViewVisibility(mLLHypertensionDiagnose, mCtvHypertension.isChecked());
            break;
        case R.id.ctv_diabetes:
            selectExclusive(anamnesisViews, 2);
            setViewVisibility(mLLDiabetesnDiagnose, mCtvDiabetes.isChecked());
            break;
        case R.id.ctv_others_anamnesis:
            selectExclusive(anamnesisViews, 3);
            setViewVisibility(mLLOthersDiagnose, mCtvOthersAnamnesis.isChecked());
            // The other-illness name field is shown and hidden together with its date row.
            mEditOtherAnamnesis.setVisibility(mCtvOthersAnamnesis.isChecked() ? EditText.VISIBLE : EditText.GONE);
            break;
        }
    }

    /**
     * Index 0 is none and index 4 is other; any specific allergy clears none.
     */
    private void handleDrugAllergy(int viewId) {
        switch (viewId) {
        // --------------------过敏史----------------------
        case R.id.ctv_no_drug_allergy:
            selectExclusive(drugAllergyViews, 0);
            break;
        case R.id.ctv_penicillin:
            selectExclusive(drugAllergyViews, 1);
            break;
        case R.id.ctv_aktisol_weiss:
            selectExclusive(drugAllergyViews, 2);
            break;
        case R.id.ctv_streptomycin:
            selectExclusive(drugAllergyViews, 3);
            break;
        case R.id.ctv_other_allergy:
            selectExclusive(drugAllergyViews, 4);
            break;

        }
    }

    /**
     * 切换暴露史的状态
     * @param viewId 点击的控件id
     */
    public void handleExpose(int viewId) {
        // Indices follow exposeViews: 0 none, 1 chemicals, 2 poison, 3 radiation.
        switch (viewId) {
        case R.id.ctv_no_expose:
            selectExclusive(exposeViews, 0);
            break;
        case R.id.ctv_chemicals:
            selectExclusive(exposeViews, 1);
            break;
        case R.id.ctv_poison:
            selectExclusive(exposeViews, 2);
            break;
        case R.id.ctv_radial:
            selectExclusive(exposeViews, 3);
            break;
        }
    }

    /**
     * 设置选择回调接口
     * @param selectCallback 回调
     */
    public void setSelectCallback(ISelectCb selectCallback) {
        // The stored callback is used only by the next button after validation passes.
        this.selectCallback = selectCallback;
    }


    /**
     * 根据传入的CheckTextView控件组进行选择设置
     * @param textViewsList 控件组
     * @param excludedIndex 需要排他处理的控件的在控件数组中的下标
     */
    private void selectExclusive(List<AppCompatCheckedTextView> textViewsList, int excludedIndex) {
        // Element 0 is always the exclusive none option. For a list of none, A and B with A
        // checked, pressing none checks it and clears A and B. Pressing B instead unchecks none
        // and flips B, leaving A as it was. An index past the end of the list throws.
        AppCompatCheckedTextView mCtvExclusive = textViewsList.get(0);
        if (excludedIndex == 0) {
            // Turning none off clears nothing else; only turning it on resets the other boxes.
            mCtvExclusive.setChecked(!mCtvExclusive.isChecked());
            // 为选中时
            if (mCtvExclusive.isChecked()) {
                // 清除其他选择
                for (int i = 1; i < textViewsList.size(); i++) {
                    textViewsList.get(i).setChecked(false);
                }
            }
        } else {
            // 如果当前选中的为其他 则设置第一个为未选中状态
            mCtvExclusive.setChecked(false);
            // Any non-zero choice is a toggle, so pressing a checked item again unchecks it.
            AppCompatCheckedTextView viewSelected = textViewsList.get(excludedIndex);
            // 设置为相反状态
            viewSelected.setChecked(!viewSelected.isChecked());
        }
    }

    /**
     * 显示手术、外伤、输血的添加操作对话框
     * @param title 对话框标题
     */
    private void showAddDialog(String title) {
        // Inflates a fresh dialog view on each open and keeps its name field and date text in
        // fields, so the button callback reads the inputs of the dialog now showing.
        final int color = getResources().getColor(R.color.hsu_bg_app);
        final int textcolor = getResources().getColor(R.color.lib_text_black_light);

        // 添加手术输血的布局myview
        View myview = LayoutInflater.from(getActivity()).inflate(R.layout.hsu_layout_add_operation, null);

        // These references are replaced on every open, which is why the callback must only run for
        // the latest dialog.
        dialogNameEdit = myview.findViewById(R.id.edt_operation_name);
        dialogDateText = myview.findViewById(R.id.tv_operation_date);

        // 设置默认添加信息日期为当前日期
        DateUtils.PATTERN = "yyyy-MM-dd";
        // The pattern is set again here because fillDetail and applyAnamnesis leave it at
        // "yyyyMMdd".
        String currentDate = DateUtils.getCurrentDate();
        dialogDateText.setText(currentDate);

        // 添加日期点击监听
        dialogDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date picker writes the chosen date back into the dialog's date text.
                HsuDatePicker dp = new HsuDatePicker(getActivity(), dialogDateText);
                dp.showWithDate(dialogDateText.getText().toString());
            }
        });

        // autoDismiss(false) keeps the dialog open after a positive press with an empty name, so
        // the callback dismisses it itself. cancelable(false) and canceledOnTouchOutside(false)
        // mean only the two buttons can close it.
        new MaterialDialog.Builder(getActivity())
            // 将布局直接传进去
            .customView(myview, false)
            // 确定键
            .positiveText(getString(R.string.lib_new_add))
            // 设置取消键
            .negativeText(getString(R.string.hsu_cancel))
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .titleColor(color)
            // 设置title
            .title((CharSequence) title)
            .positiveColor(color)
            .autoDismiss(false)
            .negativeColor(textcolor)
            .onNegative(this)
            .onPositive(this)
            .build()
            .show();
    }

    /**
     * 回调用户的选择 无论是点击确定键或者取消键
     * @param dialog 对话框
     * @param which 点击的按钮
     */
    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // 如果是确定键 则将对话框内的文字返回给对应的文本
        if (which.ordinal() == 0) {
            // Ordinal 0 is treated as the positive button. An empty name shows a toast and returns
            // without dismissing, so the user can keep typing.
            if (TextUtils.isEmpty(dialogNameEdit.getText().toString().trim())) {
                ToastUtil.showShort("请输入名称");
                return;
            }
            // addType, set by the add button before the dialog opened, decides which name/date
            // pair receives the new entry.
            switch (addType) {
            case TYPE_OPERATION:
                // Appends to the existing list: with "a" already present and "b" entered, the name
                // becomes "a;b" and the date field gains the matching date, so positions stay
                // paired.
                mEditOperationName.setText(joinWithSemicolon(mEditOperationName.getText().toString().trim(), dialogNameEdit.getText().toString().trim()));
                mEditOperationDate.setText(joinWithSemicolon(mEditOperationDate.getText().toString().trim(), dialogDateText.getText().toString().trim()));
                mLLOperationContainer.setVisibility(View.VISIBLE);
                break;
            case TYPE_WOUND:
                mEditWounsName.setText(joinWithSemicolon(mEditWounsName.getText().toString().trim(), dialogNameEdit.getText().toString().trim()));
                // Injury entries are appended the same way and their container is made visible.
                mEditWoundDate.setText(joinWithSemicolon(mEditWoundDate.getText().toString().trim(), dialogDateText.getText().toString().trim()));
                mLLWoundContainer.setVisibility(View.VISIBLE);
                break;
            case TYPE_TRANSFUSION:
                mEditBloodTransfusionReason.setText(joinWithSemicolon(mEditBloodTransfusionReason.getText().toString().trim(), dialogNameEdit.getText().toString().trim()));
                // Transfusion entries are appended the same way.
                mEditBloodTransfusionDate.setText(joinWithSemicolon(mEditBloodTransfusionDate.getText().toString().trim(), dialogDateText.getText().toString().trim()));
                mLLBloodTransfusionContainer.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Reached for the negative button and for a successful add, both of which close the
        // dialog.
        dialog.dismiss();
    }

    /**
     * Returns targetValue alone when originValue is null or empty, otherwise joins them with ";".
     * For example (null, "x") gives "x" and ("x", "y") gives "x;y", which lets splitOperation
     * start from null results.
     */
    private String joinWithSemicolon(String originValue, String targetValue) {
        StringBuilder sb = new StringBuilder();
        // dialog中输入的名字+发生时间
        if (TextUtils.isEmpty(originValue)) {
            sb.append(targetValue);
        } else {
            // 添加;拼接在一起
            sb.append(originValue).append(";").append(targetValue);
        }
        return sb.toString();
    }

    /**
     * 查看指定CheckTextView是否选中，1为选中，0为未选中
     * @param view 控件
     * @return 选中标识
     */
    private String checkedFlag(AppCompatCheckedTextView view) {
        // Produces the string flag format the insurance fields use.
        return view.isChecked() ? "1" : "0";
    }

    /**
     * 根据有或无的标识判断是否选中
     * @param flagView 需要设置状态的CheckedTextView
     * @param flag 存在或者不存在标识
     */
    private void setCheckedByFlag(AppCompatCheckedTextView flagView, String flag) {
        // A null view or flag changes nothing; any flag other than "1" unchecks the box.
        if (flagView != null && flag != null) {
            flagView.setChecked("1".equals(flag));
        }
    }

    /**
     * 拼接控件组中选中控件的文本
     * @param views 要遍历的控件组
     * @param pattern 分隔符
     * @return 拼接起来的字符串
     */
    private String joinCheckedTexts(List<AppCompatCheckedTextView> views, String pattern) {
        // Joins the texts of checked views with the separator. For example, two checked boxes with
        // "、" give "textA、textB" after the trailing separator is removed. No checked view gives
        // "", and a null or empty list gives null.
        if (views != null && views.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (AppCompatCheckedTextView view : views) {
                if (view.isChecked()) {
                    sb.append(getCheckedTextViewText(view));
                    sb.append(pattern);
                }
            }
            String textResult = sb.toString();
            if (!TextUtils.isEmpty(textResult)) {
                // Drops the separator appended after the last checked text.
                textResult = textResult.substring(0, textResult.lastIndexOf(pattern));
            }
            return textResult;
        }
        return null;
    }

    /**
     * Returns "" when none is checked, the typed condition when has-history is checked, and null
     * when neither is checked.
     */
    private String geneticHistoryValue(List<AppCompatCheckedTextView> geneticViews) {
        if (geneticViews != null && geneticViews.size() > 0) {
            if (geneticViews.get(0).isChecked()) {
                return "";
            } else if (geneticViews.get(1).isChecked()) {
                return mEditGeneticHistoryName.getText().toString().trim();
            }
        }
        return null;
    }

    /**
     * Builds ";"-joined illness codes: none gives "0"; otherwise hypertension adds "1", diabetes
     * "3" and other "-1". For example, hypertension plus other gives "1;-1", and nothing checked
     * gives "".
     */
    private String buildAnamnesisCodes() {
        StringBuilder sb = new StringBuilder();
        if (mCtvNoAnamnesi.isChecked()) {
            sb.append("0");
            sb.append(";");
        } else {
            // 1:高血压 3:糖尿病 -1:其他 0:无
            if (mCtvHypertension.isChecked()) {
                sb.append("1");
                sb.append(";");
            }
            if (mCtvDiabetes.isChecked()) {
                sb.append("3");
                sb.append(";");
            }
            if (mCtvOthersAnamnesis.isChecked()) {
                sb.append("-1");
                sb.append(";");
            }
        }
        String anamnesis = sb.toString();
        // Removes only the final ";" so inner separators stay.
        if (!TextUtils.isEmpty(anamnesis) && anamnesis.contains(";")) {
            anamnesis = anamnesis.substring(0, anamnesis.lastIndexOf(";"));
        }
        return anamnesis;
    }

    /**
     * Builds the readable counterpart of the codes: each checked illness becomes a name with "
     * 时间:" (time) and an undashed date, joined with ",". applyAnamnesis parses this form back.
     */
    private String buildAnamnesisText() {
        StringBuilder sb = new StringBuilder();
        if (mCtvNoAnamnesi.isChecked()) {
            sb.append(getCheckedTextViewText(mCtvNoAnamnesi));
            sb.append(",");
        } else {
            if (mCtvHypertension.isChecked()) {
                sb.append(formatDiagnosis(mCtvHypertension, mTvHypertensionDiagnoseDate));
                sb.append(",");
            }
            if (mCtvDiabetes.isChecked()) {
                sb.append(formatDiagnosis(mCtvDiabetes, mTvDiabetesDiagnoseDate));
                sb.append(",");
            }
            if (mCtvOthersAnamnesis.isChecked()) {
                sb.append(formatOtherAnamnesis());
                sb.append(",");
            }
        }
        String anamnesisText = sb.toString();
        // Trims the trailing comma left by the loop.
        if (!TextUtils.isEmpty(anamnesisText) && anamnesisText.contains(",")) {
            anamnesisText = anamnesisText.substring(0, anamnesisText.lastIndexOf(","));
        }
        return anamnesisText;
    }

    /**
     * Uses the box's label as the illness name, followed by the date with all dashes removed.
     */
    private String formatDiagnosis(AppCompatCheckedTextView view, TextView dateText) {
        return getCheckedTextViewText(view) + " 时间:" + dateText.getText().toString().replaceAll("-", "");
    }

    /**
     * Uses the typed illness name rather than the box label, so on restore any name other than the
     * two known illnesses is mapped back to other.
     */
    private String formatOtherAnamnesis() {
        return mEditOtherAnamnesis.getText().toString().trim() + " 时间:" + mTvOthersDiagnoseDate.getText().toString().replaceAll("-", "");
    }

    /**
     * Splits names and dates on ";" and pairs them by position, filling an empty date when dates
     * run out. For example, names "a;b" with dates "d1" give "a 时间:d1;b 时间:". Empty names give
     * null.
     */
    private String joinOperationEntries(String names, String dates) {
        if (!TextUtils.isEmpty(names)) {
            StringBuilder sb = new StringBuilder();
            String[] nameArray = names.split(";");
            String[] dateArray = dates.split(";");
            for (int i = 0; i < nameArray.length; i++) {
                sb.append(nameArray[i]).append(" 时间:").append(i < dateArray.length ? dateArray[i] : "").append(";");
            }
            // Removes the final ";" appended after the last pair.
            return sb.toString().substring(0, sb.toString().lastIndexOf(";"));
        }
        return null;
    }

    /**
     * 根据以逗号分隔的家族史字符串回填控件组的选中状态
     * @param viewsList 家族史控件组
     * @param values 家族史字符串
     */
    private void checkByValues(List<AppCompatCheckedTextView> viewsList, String values) {
        // Splits the saved family string on "," and checks the box at the index where each value
        // appears in the shared family label list. Any value containing "其他" (other) also checks
        // the last box. Boxes are only checked here, never cleared.
        if (viewsList != null && !TextUtils.isEmpty(values)) {
            String[] valueArray = getValueFromJointStr(values, ",");
            List<String> diseaseLabels = CheckStatusMapper.getFamilyHistoryLabels();
            for (int j = 0; j < valueArray.length; j++) {
                String value = valueArray[j];
                if (diseaseLabels.contains(value)) {
                    viewsList.get(diseaseLabels.indexOf(value)).setChecked(true);
                }
                if (value.contains("其他")) {
                    viewsList.get(viewsList.size() - 1).setChecked(true);
                }
            }
        }
    }

    /**
     * Empty or null history checks none. Otherwise it checks has-history, unchecks none and puts
     * the saved text into the name field.
     */
    private void applyGeneticHistory(HealthFileDetail detail) {
        String labels = detail.getYcbs00();
        if (TextUtils.isEmpty(labels)) {
            mCtvNoGeneticHistory.setChecked(true);
        } else {
            // 有遗传病史
            mCtvNoGeneticHistory.setChecked(false);
            mCtvGeneticHistory.setChecked(true);
            mEditGeneticHistoryName.setText(labels);
        }
    }

    /**
     * 从当前居民填报信息中生成
     * @return 返回健康档案数据模型
     */
    public HealthFileDetail collectDetail() {
        // Reuses the object given to setDetail, so fields this method never writes, such as
        // province and city, keep their loaded values; without a prior setDetail a new object is
        // created.
        if (healthFileDetail == null) {
            healthFileDetail = new HealthFileDetail();
        }
        // -----------------------基本信息---------------------
        // 性别
        healthFileDetail.setSex(sexResult.getKey());
        // 户口
        healthFileDetail.setRprtype(residentTypeResult.getKey());
        // 民族
        healthFileDetail.setFolk(nationResult.getKey());
        // 居委会
        healthFileDetail.setRef_cjid(communityResult.getKey());
        // 出生日期
        healthFileDetail.setBirthday(mTvBirthday.getText().toString().trim().replaceAll("-", ""));
        // 档案编号
        healthFileDetail.setDf_id(mTvCitizenFileId.getText().toString().trim());
        // 姓名
        healthFileDetail.setName(mEditName.getText().toString().trim());
        // 身份证号码
        healthFileDetail.setIdcardno(mEditIdCard.getText().toString().trim());
        // 手机号码
        healthFileDetail.setTelphone(mEditTel.getText().toString().trim());
        // 城镇编号
        if (townResult != null) {
            // Town code and name are written only when a town was chosen or loaded; otherwise the
            // object's existing values stay.
            healthFileDetail.setXzbh00(townResult.getKey());
            // 城镇名称
            healthFileDetail.setAdress_rural(townResult.getValue());
        }
        // 地址
        healthFileDetail.setAdress_village(mEditCountry.getText().toString().trim());
        // 门牌号
        healthFileDetail.setAdrss_hnumber(mEditAddressDetail.getText().toString().trim());
        // 工作状况
        healthFileDetail.setWorkstatus(jobStatusResult.getKey());
        // 文化程度
        healthFileDetail.setCdegree(educationResult.getKey());
        // 婚姻状况
        healthFileDetail.setMstatus(marryStatusResult.getKey());
        // 血型
        healthFileDetail.setBloodtype(bloodTypeResult.getKey());
        // Rh血型
        healthFileDetail.setRhxx(rhBloodTypeResult.getKey());
        // 工作单位
        healthFileDetail.setWorkplace(mEditWorkUnit.getText().toString().trim());
        // 联系人姓名
        healthFileDetail.setNamecode(mEditLinkmanName.getText().toString().trim());
        // 联系人电话
        healthFileDetail.setTelphonetype(mEditLinkmanTel.getText().toString().trim());

        // ----------------------居住情况-------------------
        // 燃料类型
        healthFileDetail.setRllx(fuelType.getKey());
        // 饮水
        healthFileDetail.setYs(drinkType.getKey());
        // 厕所
        healthFileDetail.setCs(toiletType.getKey());
        // 禽畜栏
        healthFileDetail.setQcl(animalType.getKey());
        // 厨房排风
        healthFileDetail.setCfpfss(kitchenType.getKey());

        // ----------------------医保信息-----------------
        // 城镇职工医保
        healthFileDetail.setCzzgbx(checkedFlag(mCtvLabourMedicalTreatmentInsurance));
        // 城镇居民医保
        healthFileDetail.setCzjmbx(checkedFlag(mCtvCitizenMedicalTreatmentInsurance));
        // 贫困救助
        healthFileDetail.setPkjz(checkedFlag(mCtvPoorHelp));
        // 全公费
        healthFileDetail.setQgf(checkedFlag(mCtvPolicyPay));
        // 全自费
        healthFileDetail.setQzf(checkedFlag(mCtvSelfPay));
        // 其他方式
        healthFileDetail.setQtfs00(checkedFlag(mCtvOthers));
        // 新型合作医疗
        healthFileDetail.setXrhzyl(checkedFlag(mCtvCountryCooperationMedicalTreatment));
        // 商业医疗保险
        healthFileDetail.setSyylbx(checkedFlag(mCtvBusinessMedicalTreatmentInsurance));

        // ----------------------过敏史--------------------
        healthFileDetail.setSensitive(joinCheckedTexts(drugAllergyViews, "、"));

        // ----------------------暴露史--------------------
        healthFileDetail.setExpose(joinCheckedTexts(exposeViews, "、"));

        // ----------------------遗传病史--------------------
        healthFileDetail.setYcbs00(geneticHistoryValue(geneticViews));

        // ----------------------家族史--------------------
        healthFileDetail.setJzsfq(joinCheckedTexts(fatherViews, ","));
        // Each family group is saved as comma-joined box labels, the format checkByValues reads
        // back.
        healthFileDetail.setJzsmq(joinCheckedTexts(motherViews, ","));
        healthFileDetail.setJzsxm(joinCheckedTexts(brotherViews, ","));
        healthFileDetail.setJzszn(joinCheckedTexts(childViews, ","));

        // ----------------------残疾情况--------------------
        healthFileDetail.setCjqk0(getCheckedTextViewValue(disableViews, CheckStatusMapper.getDisableLabels()));
        // 其他残疾情况
        String otherDisable = "";
        // Saving "" when the box is unchecked clears any text left over from a hidden field.
        if (mCtvOthersDisable.isChecked()) {
            otherDisable = mEditOtherDisable.getText().toString().trim();
        }
        healthFileDetail.setCjqt0(otherDisable);

        // The code list and the readable text are both derived from the same past-illness boxes,
        // so they always describe the same selection.
        healthFileDetail.setJwbsbh(buildAnamnesisCodes());
        healthFileDetail.setJwbsjb(buildAnamnesisText());
        // Surgery, injury and transfusion are each saved as "name 时间:date" items joined by ";",
        // which splitOperation parses back.
        healthFileDetail.setJwbsss(joinOperationEntries(mEditOperationName.getText().toString().trim(), mEditOperationDate.getText().toString().trim()));
        healthFileDetail.setJwbsws(joinOperationEntries(mEditWounsName.getText().toString().trim(), mEditWoundDate.getText().toString().trim()));
        healthFileDetail.setJwbssx(joinOperationEntries(mEditBloodTransfusionReason.getText().toString().trim(), mEditBloodTransfusionDate.getText().toString().trim()));

        // Returns the same instance every time, so callers share it with this fragment.
        return healthFileDetail;
    }

    /**
     * 将传递过来的健康档案详情信息进行展示在页面上
     * @param detail 健康档案详情数据模型
     */
    public void setDetail(HealthFileDetail detail) {
        // A null detail is ignored and the earlier record stays in place; otherwise the record
        // becomes the object collectDetail later writes into.
        if (detail != null) {
            healthFileDetail = detail;
            // 填充页面
            fillDetail(healthFileDetail);
        }
    }

    /**
     * Prefills name, gender, phone, birthday and ID number from the logged-in user held by
     * HomeSignFacade; the gender label is translated from its code so sexResult stays consistent
     * with the view.
     */
    public void fillLoginUser() {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        mEditName.setText(loginUser.getPatientName());
        sexResult = new Result(loginUser.getPatientGender(), CodeLabels.translateGender(loginUser.getPatientGender()));
        mTvSex.setText(sexResult.getValue());
        mEditTel.setText(loginUser.getPatientTel());
        mTvBirthday.setText(loginUser.getPatientBirthday());
        mEditIdCard.setText(loginUser.getPatientIdno());
    }

    /**
     * 将传递过来的健康档案数据进行分发赋值
     * @param detail 健康档案详情数据模型
     */
    public void fillDetail(HealthFileDetail detail) {
        // Copies every part of the record into views and Result fields. Check groups are only set,
        // never cleared first, and the other-disability state is applied before applyDisable so
        // both can show together.
        if (detail != null) {
            // 档案编号
            mTvCitizenFileId.setText(detail.getDf_id());
            // 姓名
            mEditName.setText(detail.getName());
            // 性别
            sexResult = new Result(detail.getSex(), CodeLabels.translateGender(detail.getSex()));
            // sexResult is rebuilt from the saved code so collectDetail writes the same code back.
            mTvSex.setText(sexResult.getValue());
            // 联系电话
            mEditTel.setText(detail.getTelphone());
            // 出生日期
            DateUtils.PATTERN = "yyyyMMdd";
            // The pattern is set to the undashed form before formatting the saved birthday into
            // the dashed display form.
            mTvBirthday.setText(DateUtils.format(detail.getBirthday(), "yyyy-MM-dd"));
            // 身份证号
            mEditIdCard.setText(detail.getIdcardno());
            // 民族
            nationResult = new Result(detail.getFolk(), nationNames.get(detail.getFolk()));
            // Needs nationNames filled by loadNations; an unknown code gives a null label.
            mTvNation.setText(nationResult.getValue());
            // 居委会
            communityId = detail.getRef_cjid();
            // Keeping communityId lets loadCommunities resolve the name later if communities
            // arrive after this record.
            updateCommunityText();
            // 户口性质
            residentTypeResult = new Result(detail.getRprtype(), CodeLabels.translateHousehold(detail.getRprtype()));
            // Household type is rebuilt from its code so the key round-trips.
            mTvResidentType.setText(residentTypeResult.getValue());
            // 地址城镇编号、城镇名称设置
            townResult = new Result(detail.getXzbh00(), detail.getAdress_rural());

            // The view shows the joined address, while townResult keeps only the town code and
            // rural name for saving.
            mTvAddress.setText(buildAddress(detail));
            // 详细地址
            mEditCountry.setText(detail.getAdress_village());
            // 门牌号
            mEditAddressDetail.setText(detail.getAdrss_hnumber());
            // 工作状况
            if (!StringUtil.isErrorDefaultInt(detail.getWorkstatus())) {
                // Replaced only when isErrorDefaultInt returns false; otherwise the default from
                // initResults stays.
                jobStatusResult = new Result(String.valueOf(detail.getWorkstatus()), CodeLabels.translateOccupation(detail.getWorkstatus()));
                mTvJobStatus.setText(jobStatusResult.getValue());
            }
            // 血型
            if (!StringUtil.isErrorDefaultInt(detail.getBloodtype())) {
                bloodTypeResult = new Result(String.valueOf(detail.getBloodtype()), CodeLabels.translateBloodType(detail.getBloodtype()));
                mTvBloodType.setText(bloodTypeResult.getValue());
            }
            // Rh血型
            if (!StringUtil.isErrorDefaultStr(detail.getRhxx())) {
                // Rh uses the string check because its code is held as a string.
                rhBloodTypeResult = new Result(detail.getRhxx(), CodeLabels.translatePolarity(detail.getRhxx()));
                mTvRhBloodType.setText(rhBloodTypeResult.getValue());
            }

            // 文化程度
            if (!StringUtil.isErrorDefaultInt(detail.getCdegree())) {
                educationResult = new Result(String.valueOf(detail.getCdegree()), CodeLabels.translateEducation(detail.getCdegree()));
                mTvEducation.setText(educationResult.getValue());
            }

            // 婚姻状况
            if (!StringUtil.isErrorDefaultInt(detail.getMstatus())) {
                marryStatusResult = new Result(String.valueOf(detail.getMstatus()), CodeLabels.translateMaritalStatus(detail.getMstatus()));
                mTvMarryStatus.setText(marryStatusResult.getValue());
            }

            mEditWorkUnit.setText(detail.getWorkplace());

            mEditLinkmanName.setText(detail.getNamecode());

            mEditLinkmanTel.setText(detail.getTelphonetype());

            // 医保信息回填
            setCheckedByFlag(mCtvCitizenMedicalTreatmentInsurance, detail.getCzjmbx());
            setCheckedByFlag(mCtvLabourMedicalTreatmentInsurance, detail.getCzzgbx());
            setCheckedByFlag(mCtvPoorHelp, detail.getPkjz());
            setCheckedByFlag(mCtvPolicyPay, detail.getQgf());
            setCheckedByFlag(mCtvSelfPay, detail.getQzf());
            setCheckedByFlag(mCtvOthers, detail.getQtfs00());
            setCheckedByFlag(mCtvCountryCooperationMedicalTreatment, detail.getXrhzyl());
            setCheckedByFlag(mCtvBusinessMedicalTreatmentInsurance, detail.getSyylbx());

            // 居住情况回填
            // 燃料类型
            fuelType = new Result(detail.getRllx(), CodeLabels.translateCookingFuel(detail.getRllx()));
            // Living-condition Results are rebuilt from saved codes with their translated labels.
            mTvFuelType.setText(fuelType.getValue());
            // 饮水
            drinkType = new Result(detail.getYs(), CodeLabels.translateWaterSource(detail.getYs()));
            mTvDrinkType.setText(drinkType.getValue());
            // 厕所
            toiletType = new Result(detail.getCs(), CodeLabels.translateToiletType(detail.getCs()));
            mTvToiletType.setText(toiletType.getValue());
            // 禽畜栏
            animalType = new Result(detail.getQcl(), CodeLabels.translateLivestockPen(detail.getQcl()));
            mTvAnimalType.setText(animalType.getValue());
            // 厨房排风
            kitchenType = new Result(detail.getCfpfss(), CodeLabels.translateKitchenVent(detail.getCfpfss()));
            mTvKitchenType.setText(kitchenType.getValue());

            // 家族史
            checkByValues(fatherViews, detail.getJzsfq());
            // All four family groups use the same comma format and the same label list.
            checkByValues(motherViews, detail.getJzsmq());
            checkByValues(brotherViews, detail.getJzsxm());
            checkByValues(childViews, detail.getJzszn());

            // 将遗传病史进行回填
            applyGeneticHistory(detail);

            // 将手术、外伤、输血进行回填
            applyOperations(detail);

            // 如果有其他选项
            if (!TextUtils.isEmpty(detail.getCjqt0())) {
                // 设置其他
                mCtvOthersDisable.setChecked(true);
                // The other-disability text and box are restored together and the field is made
                // visible.
                mEditOtherDisable.setText(detail.getCjqt0());
                mEditOtherDisable.setVisibility(View.VISIBLE);
                // Unchecks none so the restored other entry does not appear alongside it.
                mCtvNoDisable.setChecked(false);
            }

            // 设置残疾选中状态
            applyDisable(detail);

            // 设置暴露史选中状态
            applyExpose(detail);

            // 设置过敏史选中状态
            applyDrugAllergy(detail);

            // 设置既往史选中状态
            applyAnamnesis(detail);
        }
    }

    /**
     * Builds communityResult from communityId and its cached name; before communities load, or
     * with no id, the label is null.
     */
    private void updateCommunityText() {
        String id = communityId;
        communityResult = new Result(id, communityNames.get(id));
        mTvCommunity.setText(communityResult.getValue());
    }

    /**
     * Concatenates province, city, county and rural parts with no separator, skipping any part
     * StringUtil.isNull rejects.
     */
    private String buildAddress(HealthFileDetail detail) {
        StringBuilder addressBuilder = new StringBuilder();
        String province = detail.getAdress_pro();
        if (!StringUtil.isNull(province)) {
            addressBuilder.append(province);
        }
        String city = detail.getAdress_city();
        if (!StringUtil.isNull(city)) {
            addressBuilder.append(city);
        }
        String county = detail.getAdress_county();
        if (!StringUtil.isNull(county)) {
            addressBuilder.append(county);
        }
        String rural = detail.getAdress_rural();
        if (!StringUtil.isNull(rural)) {
            addressBuilder.append(rural);
        }
        return addressBuilder.toString();
    }

    /**
     * 应用既往史的选中状态
     * @param detail 健康档案详情数据模型
     */
    private void applyAnamnesis(HealthFileDetail detail) {
        // Splits the saved text on "," and leaves the defaults alone when the first item is "无"
        // (none). Otherwise it unchecks none and parses each item into a name and date.
        // Hypertension and diabetes fill their own rows, and any other name fills the other row,
        // so a second unknown name replaces the first.
        String jwbsjb = detail.getJwbsjb();
        String[] jwbsjbArray = getValueFromJointStr(jwbsjb, ",");
        if (jwbsjbArray != null) {
            // 处理无既往史信息
            if ("无".equals(jwbsjbArray[0])) {
                return;
            }
            setUnChecked(mCtvNoAnamnesi);
            // The pattern is set once before the loop, since every date in the saved text is
            // undashed.
            DateUtils.PATTERN = "yyyyMMdd";
            for (int i = 0; i < jwbsjbArray.length; i++) {
                String item = jwbsjbArray[i];
                String[] testItem = RegexUtils.getNameAndDate(item);
                // Stops at the first item that cannot be parsed, so later items are not restored.
                if (testItem == null) {
                    return;
                }
                if ("高血压".equals(testItem[0])) {
                    mCtvHypertension.setChecked(true);
                    mTvHypertensionDiagnoseDate.setText(DateUtils.format(testItem[1], "yyyy-MM-dd"));
                    mLLHypertensionDiagnose.setVisibility(View.VISIBLE);
                } else if ("糖尿病".equals(testItem[0])) {
                    mCtvDiabetes.setChecked(true);
                    mTvDiabetesDiagnoseDate.setText(DateUtils.format(testItem[1], "yyyy-MM-dd"));
                    mLLDiabetesnDiagnose.setVisibility(View.VISIBLE);
                } else {
                    mCtvOthersAnamnesis.setChecked(true);
                    mEditOtherAnamnesis.setText(testItem[0]);
                    mEditOtherAnamnesis.setVisibility(View.VISIBLE);
                    mTvOthersDiagnoseDate.setText(DateUtils.format(testItem[1], "yyyy-MM-dd"));
                    mLLOthersDiagnose.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Splits on "、" and returns early for no data or a leading "无" (none). Each known label checks
     * the view at its label-list index, and any item containing "其他" (other) checks the last view.
     */
    private void applyDrugAllergy(HealthFileDetail detail) {
        // 处理过敏
        String sensitive = detail.getSensitive();
        String[] sensitiveArray = getValueFromJointStr(sensitive, "、");
        if (sensitiveArray == null) {
            return;
        }
        if ("无".equals(sensitiveArray[0])) {
            return;
        }
        // 获取标签对应list
        List<String> drugAllergyLabels = CheckStatusMapper.getAllergyLabels();
        // 将无过敏信息的CheckedTextView设置为false
        setUnChecked(mCtvNoDrugAllergy);
        for (int i = 0; i < sensitiveArray.length; i++) {
            if (drugAllergyLabels.contains(sensitiveArray[i])) {
                drugAllergyViews.get(drugAllergyLabels.indexOf(sensitiveArray[i])).setChecked(true);
            }
            if (sensitiveArray[i].contains("其他")) {
                drugAllergyViews.get(drugAllergyViews.size() - 1).setChecked(true);
            }
        }
    }

    /**
     * Same pattern as the allergy restore, but without an other case, since the exposure list has
     * none.
     */
    private void applyExpose(HealthFileDetail detail) {
        // 处理暴露
        String expose = detail.getExpose();
        String[] exposeArray = getValueFromJointStr(expose, "、");
        if (exposeArray == null) {
            return;
        }
        if ("无".equals(exposeArray[0])) {
            return;
        }
        List<String> exposeLabels = CheckStatusMapper.getExposeLabels();
        // 将无暴露信息的CheckedTextView设置为false
        setUnChecked(mCtvNoExpose);
        for (int i = 0; i < exposeArray.length; i++) {
            if (exposeLabels.contains(exposeArray[i])) {
                exposeViews.get(exposeLabels.indexOf(exposeArray[i])).setChecked(true);
            }
        }
    }


    /**
     * Splits the saved disability codes on ";" and returns when the first is "0", meaning none.
     * Each value found in the disability label list checks the view at that index.
     */
    private void applyDisable(HealthFileDetail detail) {
        String cjqk0 = detail.getCjqk0();
        String[] cjqk0Array = getValueFromJointStr(cjqk0, ";");
        if (cjqk0Array == null) {
            return;
        }
        if ("0".equals(cjqk0Array[0])) {
            return;
        }
        List<String> disableLabels = CheckStatusMapper.getDisableLabels();
        // 将无残疾信息的CheckedTextView设置为false
        setUnChecked(mCtvNoDisable);
        for (int i = 0; i < cjqk0Array.length; i++) {
            if (disableLabels.contains(cjqk0Array[i])) {
                disableViews.get(disableLabels.indexOf(cjqk0Array[i])).setChecked(true);
            }
        }
    }

    /**
     * 设置手术、外伤、输血的内容和发生时间
     * @param detail 健康档案详情数据模型
     */
    private void applyOperations(HealthFileDetail detail) {
        // Each field is parsed separately, and its container is shown only when the saved value
        // was non-empty.
        String jwbsss = detail.getJwbsss();
        String jwbsws = detail.getJwbsws();
        String jwbssx = detail.getJwbssx();

        String[] operationArray = splitOperation(jwbsss);
        String[] woundArray = splitOperation(jwbsws);
        String[] transfusionArray = splitOperation(jwbssx);

        // Index 0 holds the joined names and index 1 the joined dates, as splitOperation returns
        // them.
        if (operationArray != null) {
            mLLOperationContainer.setVisibility(View.VISIBLE);
            mEditOperationName.setText(operationArray[0]);
            mEditOperationDate.setText(operationArray[1]);
        }
        if (woundArray != null) {
            mLLWoundContainer.setVisibility(View.VISIBLE);
            mEditWounsName.setText(woundArray[0]);
            mEditWoundDate.setText(woundArray[1]);
        }
        if (transfusionArray != null) {
            mLLBloodTransfusionContainer.setVisibility(View.VISIBLE);
            mEditBloodTransfusionReason.setText(transfusionArray[0]);
            mEditBloodTransfusionDate.setText(transfusionArray[1]);
        }
    }

    /**
     * 将手术、外伤、输血信息进行切割，然后按名称和发生时间分别拼接
     * @param value 信息和发生时间的联合字段，以;分割
     * @return 长度为2的数组，0为名称，1为发生时间
     */
    private String[] splitOperation(String value) {
        // Reverses joinOperationEntries: "a 时间:d1;b 时间:d2" becomes ["a;b", "d1;d2"]. Items that
        // getNameAndDate cannot parse are skipped, and if all are skipped both elements stay null.
        // Empty input gives null.
        if (!TextUtils.isEmpty(value)) {
            String[] operationArray = value.split(";");
            String[] result = new String[2];
            for (int i = 0; i < operationArray.length; i++) {
                String item = operationArray[i];
                String[] extractArray = RegexUtils.getNameAndDate(item);
                if (extractArray == null) {
                    continue;
                }
                // Starting from null relies on joinWithSemicolon treating an empty origin as no
                // prefix.
                result[0] = joinWithSemicolon(result[0], extractArray[0]);
                result[1] = joinWithSemicolon(result[1], extractArray[1]);
            }
            return result;
        }
        return null;
    }

    /**
     * 展示地址选择器
     */
    private void showPicker(TextView tv, Result defaultValue, String title) {
        // Unlike the community and nation pickers, a new picker is built on each tap, so towns
        // cached by a later loadTowns call appear next time it opens.
        OptionPickerBuilder builder = new OptionPickerBuilder(getActivity(), title);
        OptionPicker townPicker = builder.buildPicker(tv, townNames, defaultValue);
        // 设置选中文本
        if (!TextUtils.isEmpty(defaultValue.getValue())) {
            // Preselects the current town's name only when it has one.
            townPicker.setSelectedItem(defaultValue.getValue());
        }
        townPicker.show();
    }


}
