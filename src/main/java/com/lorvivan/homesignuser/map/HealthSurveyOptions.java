/*
 * Holds the coded-option tables a health-signing client uses to turn stored codes into display
 * labels, choice lists and menu entries. Each table is a static method that builds a fresh HashMap
 * on every call, so no state is shared between calls and a caller may change the map it gets
 * without affecting anyone else. A matching lookup method rebuilds its table and passes it, with a
 * key, to the inherited getValue or getMenuRoleValue, or to the local findRelative or
 * findMessageBrief. Most tables map a code to a label, but the meal-timing, diabetes-symptom and
 * hypertension-symptom tables map a label to a code. The message tables are linked to each other
 * through MessageBrief, as explained where they are built.
 */
package com.lorvivan.homesignuser.map;

import android.text.TextUtils;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.MessageBrief;
import com.lorvivan.homesignuser.entity.Relative;
import com.fenbetor.library.entity.MenuRole;
import com.fenbetor.library.map.BaseOptionsMap;
import com.fenbetor.library.widget.recyclerview.ItemRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields and no instance methods, so every member is static and is called without an
 * instance. Through BaseOptionsMap it reaches the getValue and getMenuRoleValue helpers that the
 * lookups below call unqualified.
 */
public class HealthSurveyOptions extends BaseOptionsMap {

    // ==================== 餐次时机 ====================
    private static Map<String, String> getMealTimingOptions() {
        // Keyed by label and valued by code, the reverse of most tables here.
        // lookupMealTiming("早餐后") therefore yields "2", while a call with "2" looks for a label
        // that is not a key.
        Map<String, String> map = new HashMap<>();
        map.put("空腹", "1");
        map.put("早餐后", "2");
        map.put("午餐前", "3");
        map.put("午餐后", "4");
        map.put("晚餐前", "5");
        map.put("晚餐后", "6");
        map.put("睡前", "7");
        map.put("凌晨", "8");
        map.put("随机", "9");
        return map;
    }

    // ==================== 糖尿病症状 ====================
    private static Map<String, String> getDiabetesSymptomOptions() {
        // Also label to code, with codes "0" to "8", so lookupDiabetesSymptom expects the Chinese
        // label as its key and returns the digit string.
        Map<String, String> map = new HashMap<>();
        map.put("无症状", "0");
        map.put("多饮", "1");
        map.put("多食", "2");
        map.put("多尿", "3");
        map.put("视力模糊", "4");
        map.put("感染", "5");
        map.put("手脚麻木", "6");
        map.put("下肢浮肿", "7");
        map.put("体重下降", "8");
        return map;
    }

    // ==================== 高血压症状 ====================
    private static Map<String, String> getHypertensionSymptomOptions() {
        // Label to code with the same "0" to "8" range as the diabetes table but different labels,
        // so a code such as "1" names a different symptom depending on which table produced it.
        Map<String, String> map = new HashMap<>();
        map.put("无症状", "0");
        map.put("头晕头痛", "1");
        map.put("恶心呕吐", "2");
        map.put("眼花耳鸣", "3");
        map.put("呼吸困难", "4");
        map.put("心悸胸闷", "5");
        map.put("鼻衄出血", "6");
        map.put("四肢发麻", "7");
        map.put("下肢水肿", "8");
        return map;
    }

    // ==================== 燃料类型 ====================
    public static Map<String, String> getFuelTypeOptions() {
        // From here on the key is the stored code and the value is the text shown, so "3" reads
        // back as 天然气. Keys are decimal strings, and a numeric code must be turned into its
        // string, for example 3 into "3", before lookup.
        Map<String, String> map = new HashMap<>();
        map.put("1", "液化气");
        map.put("2", "煤");
        map.put("3", "天然气");
        map.put("4", "沼气");
        map.put("5", "柴火");
        map.put("6", "其他");
        return map;
    }

    // ==================== 饮用水 ====================
    public static Map<String, String> getDrinkingWaterOptions() {
        // Six codes, with "6" as the catch-all. A stored value outside "1" to "6" has no entry.
        Map<String, String> map = new HashMap<>();
        map.put("1", "自来水");
        map.put("2", "经净化过滤的水");
        map.put("3", "井水");
        map.put("4", "河湖水");
        map.put("5", "塘水");
        map.put("6", "其他");
        return map;
    }

    // ==================== 厨房排风 ====================
    public static Map<String, String> getKitchenVentilationOptions() {
        // Here "1" is the none choice, while the kitchen-location table puts its none choice at
        // "4". A test for "no facility" must therefore use the code from the table in question.
        Map<String, String> map = new HashMap<>();
        map.put("1", "无");
        map.put("2", "油烟机");
        map.put("3", "换气扇");
        map.put("4", "烟囱");
        return map;
    }

    // ==================== 厕所类型 ====================
    public static Map<String, String> getToiletTypeOptions() {
        // Five codes, "1" to "5", read through lookupToiletType.
        Map<String, String> map = new HashMap<>();
        map.put("1", "卫生厕所");
        map.put("2", "一格或二格粪池式");
        map.put("3", "马桶");
        map.put("4", "露天粪坑");
        map.put("5", "简易棚厕");
        return map;
    }

    // ==================== 设置位置 ====================
    public static Map<String, String> getKitchenLocationOptions() {
        // Read through lookupKitchenLocation. Its none value is "4", not "1" as in the ventilation
        // table.
        Map<String, String> map = new HashMap<>();
        map.put("1", "单设");
        map.put("2", "室内");
        map.put("3", "室外");
        map.put("4", "无");
        return map;
    }

    // ==================== 性别 ====================
    public static Map<String, String> getGenderOptions() {
        // Three codes, with "3" for unknown. A numeric gender field must be converted, for example
        // 2 into "2", because the keys are strings.
        Map<String, String> map = new HashMap<>();
        map.put("1", "男");
        map.put("2", "女");
        map.put("3", "不详");
        return map;
    }

    // ==================== 户籍 ====================
    public static Map<String, String> getHouseholdRegisterOptions() {
        // Only two codes. Any other key, including "0", has no entry.
        Map<String, String> map = new HashMap<>();
        map.put("1", "户籍");
        map.put("2", "非户籍");
        return map;
    }

    // ==================== 婚姻 ====================
    public static Map<String, String> getMaritalStatusOptions() {
        // Five codes, with "5" as the catch-all, read through lookupMaritalStatus.
        Map<String, String> map = new HashMap<>();
        map.put("1", "未婚");
        map.put("2", "已婚");
        map.put("3", "丧偶");
        map.put("4", "离婚");
        map.put("5", "其他");
        return map;
    }

    // ==================== 血型 ====================
    public static Map<String, String> getBloodTypeOptions() {
        // Blood-group codes "1" to "4", with "5" for unknown. The Rh sign is kept apart in the
        // table built by getRhFactorOptions.
        Map<String, String> map = new HashMap<>();
        map.put("1", "O型");
        map.put("2", "A型");
        map.put("3", "B型");
        map.put("4", "AB型");
        map.put("5", "不详");
        return map;
    }

    // ==================== 学历 ====================
    public static Map<String, String> getEducationOptions() {
        // Six codes in rising order of schooling, with "6" for unknown.
        Map<String, String> map = new HashMap<>();
        map.put("1", "文盲或半文盲");
        map.put("2", "小学");
        map.put("3", "初中");
        map.put("4", "高中/技校/中专");
        map.put("5", "大学专科及以上");
        map.put("6", "不详");
        return map;
    }

    // ==================== 职业 ====================
    public static Map<String, String> getOccupationOptions() {
        // Nine codes, with "9" for no occupation. Only the label is stored; there is no grouping
        // beyond the single code.
        Map<String, String> map = new HashMap<>();
        map.put("1", "农、林、牧、渔、水利业生产人员");
        map.put("2", "商业、服务业人员");
        map.put("3", "专业技术人员");
        map.put("4", "生产、运输设备操作人员及有关人员");
        map.put("5", "办事人员和有关人员");
        map.put("6", "国家机关、党群组织、企业、事业单位负责人");
        map.put("7", "军人");
        map.put("8", "不便分类的其他从业人员");
        map.put("9", "无职业");
        return map;
    }

    // ==================== 阴阳性 ====================
    public static Map<String, String> getRhFactorOptions() {
        // Code "0" is present but maps to an empty label, so it shows as blank text rather than
        // finding no entry. "1" and "2" carry the negative and positive readings.
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "阴性");
        map.put("2", "阳性");
        return map;
    }

    // ==================== 残疾 ====================
    public static Map<String, String> getDisabilityOptions() {
        // Codes go from "0" straight to "7" through "12"; keys "1" to "6" have no entry.
        Map<String, String> map = new HashMap<>();
        map.put("0", "无残疾");
        map.put("7", "视力残疾");
        map.put("8", "听力残疾");
        map.put("9", "言语残疾");
        map.put("10", "智力残疾");
        map.put("11", "肢体残疾");
        map.put("12", "精神残疾");
        return map;
    }

    // ==================== 民族 ====================
    public static Map<String, String> getEthnicityOptions() {
        // Codes run "1" to "57" and then "59" and "60", with no "58", for 59 entries. With the
        // default HashMap settings the map passes its resize points at 12, 24 and 48 entries while
        // it is filled and ends with 128 buckets. This happens again on every lookupEthnicity
        // call.
        Map<String, String> map = new HashMap<>();
        map.put("1", "汉族");
        map.put("2", "彝族");
        map.put("3", "白族");
        map.put("4", "藏族");
        map.put("5", "傣族");
        map.put("6", "佤族");
        map.put("7", "侗族");
        map.put("8", "哈尼族");
        map.put("9", "苗族");
        map.put("10", "拉祜族");
        map.put("11", "纳西族");
        map.put("12", "景颇族");
        map.put("13", "水族");
        map.put("14", "怒族");
        map.put("15", "傈僳族");
        map.put("16", "独龙族");
        map.put("17", "布朗族");
        map.put("18", "基诺族");
        map.put("19", "羌族");
        map.put("20", "门巴族");
        map.put("21", "德昂族");
        map.put("22", "阿昌族");
        map.put("23", "普米族");
        map.put("24", "布依族");
        map.put("25", "珞巴族");
        map.put("26", "仡佬族");
        map.put("27", "回族");
        map.put("28", "东乡族");
        map.put("29", "撒拉族");
        map.put("30", "保安族");
        map.put("31", "维吾尔族");
        map.put("32", "土族");
        map.put("33", "裕固族");
        map.put("34", "锡伯族");
        map.put("35", "俄罗斯族");
        map.put("36", "塔塔尔族");
        map.put("37", "哈萨克族");
        map.put("38", "柯尔克孜族");
        map.put("39", "塔吉克族");
        map.put("40", "乌孜别克族");
        map.put("41", "高山族");
        map.put("42", "畲族");
        map.put("43", "黎族");
        map.put("44", "壮族");
        map.put("45", "瑶族");
        map.put("46", "京族");
        map.put("47", "仫佬族");
        map.put("48", "毛南族");
        map.put("49", "土家族");
        map.put("50", "满族");
        map.put("51", "朝鲜族");
        map.put("52", "赫哲族");
        map.put("53", "蒙古族");
        map.put("54", "达斡尔族");
        map.put("55", "鄂温克族");
        map.put("56", "鄂伦春族");
        map.put("57", "其他");
        // These two keys come after the gap at "58", so any code-range check must allow for the
        // missing value.
        map.put("59", "亻革家人");
        map.put("60", "穿青人");
        return map;
    }

    // ==================== 地区健康平台名称 ====================
    private static Map<String, String> getHealthAreaNameOptions() {
        // Keyed by a region name (the province or one of its cities) and valued by the title to
        // show for that region. lookupHealthAreaName falls back to the province key when it gets
        // no region.
        Map<String, String> map = new HashMap<>();
        map.put("福建省", "健康八闽");
        map.put("福州市", "健康闽都");
        map.put("莆田市", "健康莆田");
        map.put("泉州市", "健康泉州");
        map.put("厦门市", "健康鹭岛");
        map.put("漳州市", "健康漳州");
        map.put("龙岩市", "健康龙岩");
        map.put("三明市", "健康三明");
        map.put("南平市", "健康南平");
        map.put("宁德市", "健康宁德");
        return map;
    }

    // ==================== 症状频率 ====================
    public static Map<String, String> getSymptomFrequencyOptions() {
        // Letter keys "A" to "E" run from never to always. These answer tables use letters, so a
        // digit key such as "1" finds nothing.
        Map<String, String> map = new HashMap<>();
        map.put("A", "没有（根本不/从来没有）");
        map.put("B", "很少（有一点/偶尔）");
        map.put("C", "有时（有些/少数时间）");
        map.put("D", "经常（相当/多数时间）");
        map.put("E", "总是（非常/每天）");
        return map;
    }

    // ==================== BMI 分类 ====================
    public static Map<String, String> getBmiCategoryOptions() {
        // The labels are half-open ranges that cover the whole axis without gaps: a BMI of 24
        // falls in B, 25 in C, 27.5 in D and 28 in E. Only the labels are stored, and nothing in
        // this class works out the letter from a measured value.
        Map<String, String> map = new HashMap<>();
        map.put("A", "BMI<24");
        map.put("B", "24≤BMI<25");
        map.put("C", "25≤BMI<26");
        map.put("D", "26≤BMI<28");
        map.put("E", "BMI≥28");
        return map;
    }

    // ==================== 感冒频率 ====================
    public static Map<String, String> getColdFrequencyOptions() {
        // Letters "A" to "D" only. This table has no "E" key, unlike the other letter tables.
        Map<String, String> map = new HashMap<>();
        map.put("A", "一年＜2次");
        map.put("B", "一年感冒2-4次");
        map.put("C", "一年感冒5-6次");
        map.put("D", "一年8次以上,几乎每月");
        return map;
    }

    // ==================== 过敏频率 ====================
    public static Map<String, String> getNeverFrequencyOptions() {
        // Letters "A" to "E" rise from never to every exposure, and are read through
        // lookupNeverFrequency.
        Map<String, String> map = new HashMap<>();
        map.put("A", "从来没有");
        map.put("B", "一年1、2次");
        map.put("C", "一年3、4次");
        map.put("D", "一年5、6次");
        map.put("E", "每次遇到上述原因都过敏");
        return map;
    }

    // ==================== 腹围 ====================
    public static Map<String, String> getWaistCircumferenceOptions() {
        // Each label gives centimetres together with the equivalent in chi. The bands step at 80,
        // 85, 90 and 105, so a waist of 88 cm reads as C and one of 110 cm as E.
        Map<String, String> map = new HashMap<>();
        map.put("A", "腹围＜80cm，相当于2.4尺");
        map.put("B", "腹围80-85cm，2.4-2.55尺");
        map.put("C", "腹围86-90cm，2.56-2.7尺");
        map.put("D", "腹围91-105cm，2.71-3.15尺");
        map.put("E", "腹围＞105cm或3.15尺");
        return map;
    }

    // ==================== 与本人关系 ====================
    private static Map<String, Relative> getRelativeOptions() {
        // The values are Relative objects whose second argument repeats the map key. Key "49" is
        // the self entry, and it carries the same default icon that findRelative uses for an
        // unmatched key, so the icon alone does not tell self apart from unmatched.
        Map<String, Relative> map = new HashMap<>();
        map.put("0", new Relative("老公", "0", R.drawable.hsu_icon_husband));
        map.put("1", new Relative("妻子", "1", R.drawable.hsu_icon_wife));
        map.put("2", new Relative("儿子", "2", R.drawable.hsu_icon_son));
        map.put("3", new Relative("女儿", "3", R.drawable.hsu_icon_daughter));
        map.put("4", new Relative("父亲", "4", R.drawable.hsu_icon_father));
        map.put("5", new Relative("母亲", "5", R.drawable.hsu_icon_mother));
        map.put("6", new Relative("祖父", "6", R.drawable.hsu_icon_grandfa));
        map.put("7", new Relative("祖母", "7", R.drawable.hsu_icon_grandma));
        // Here "49" is the self entry. In getFamilyRelationOptions the same code names a different
        // relation, so a code's meaning belongs to its table.
        map.put("49", new Relative("本人", "49", R.drawable.hsu_icon_relative_default));
        return map;
    }

    // ==================== 就诊类型 ====================
    public static Map<String, String> getVisitTypeOptions() {
        // Three codes for how a visit took place, read through lookupVisitType.
        Map<String, String> map = new HashMap<>();
        map.put("1", "门诊");
        map.put("2", "家庭");
        map.put("3", "电话");
        return map;
    }

    // ==================== 居民主页(患者)菜单 ====================
    public static Map<String, MenuRole> getPatientHomeMenuRoles() {
        // An initial capacity of 32 holds the 20 entries without a resize, because 32 × 0.75 = 24
        // exceeds 20. A twenty-fifth entry would trigger one. Every entry passes "1" as its first
        // argument, repeats its map key as the third, and takes the fourth from the name() of a
        // MenuRolePatientHomeLab constant, so renaming a constant changes the stored string.
        Map<String, MenuRole> map = new HashMap<>(32);
        map.put("1", new MenuRole("1", "签约管理", "1", MenuRolePatientHomeLab.SIGN_MANAGER.name(), R.drawable.hsu_icon_sign_manager_jk));
        map.put("2", new MenuRole("1", "就诊记录", "2", MenuRolePatientHomeLab.BUILD_FILE.name(), R.drawable.hsu_icon_build_file_jk));
        map.put("3", new MenuRole("1", "健康咨询", "3", MenuRolePatientHomeLab.HEALTH_CONSULT.name(), R.drawable.hsu_icon_consult_online_jk));
        map.put("4", new MenuRole("1", "预约挂号", "4", MenuRolePatientHomeLab.APPOINTMENT_REGISTER.name(), R.drawable.hsu_icon_appointment_register_jk));
        map.put("5", new MenuRole("1", "健康指导", "5", MenuRolePatientHomeLab.HEALTH_GUIDE.name(), R.drawable.hsu_icon_health_consult_jk));
        map.put("6", new MenuRole("1", "健康监测", "6", MenuRolePatientHomeLab.HEALTH_MONITOR.name(), R.drawable.hsu_icon_health_monitor_jk));
        map.put("7", new MenuRole("1", "家庭药箱", "7", MenuRolePatientHomeLab.MEDICINE_USAGE_GUIDE.name(), R.drawable.hsu_icon_medicine_chest_jk));
        map.put("8", new MenuRole("1", "医社保查询", "8", MenuRolePatientHomeLab.HEALTH_CARE_SEARCH.name(), R.drawable.hsu_icon_health_care_search_jk));
        map.put("9", new MenuRole("1", "计划免疫", "9", MenuRolePatientHomeLab.VACCINE.name(), R.drawable.hsu_icon_vaccine_jk));
        map.put("10", new MenuRole("1", "儿童保健", "10", MenuRolePatientHomeLab.CHILD_HEALTH_CARE.name(), R.drawable.hsu_icon_child_health_care_jk));
        map.put("11", new MenuRole("1", "孕产妇保健", "11", MenuRolePatientHomeLab.PREGNANT_HEALTH_CARE.name(), R.drawable.hsu_icon_pregnant_health_care_jk));
        map.put("12", new MenuRole("1", "健康教育", "12", MenuRolePatientHomeLab.HEALTH_EDUCATION.name(), R.drawable.hsu_icon_health_education_jk));
        map.put("13", new MenuRole("1", "智能导诊", "13", MenuRolePatientHomeLab.INTELLIGENT_GUIDE.name(), R.drawable.hsu_icon_auto_guide_jk));
        map.put("14", new MenuRole("1", "健康档案", "14", MenuRolePatientHomeLab.HEALTH_RECORD.name(), R.drawable.hsu_icon_health_record));
        map.put("15", new MenuRole("1", "便民惠民", "15", MenuRolePatientHomeLab.FACILITATE.name(), R.drawable.hsu_ic_service_facilitate));
        // The label holds a newline, so any code that measures or compares labels sees two lines
        // for this entry.
        map.put("16", new MenuRole("1", "国家基本公共\n卫生服务项目", "16", MenuRolePatientHomeLab.FACILITATE2.name(), R.drawable.hsu_ic_service_facilitate2));
        map.put("17", new MenuRole("1", "干预处方", "17", MenuRolePatientHomeLab.FORMULARY_INTERVENTION.name(), R.drawable.hsu_icon_formulary_invertention));
        map.put("18", new MenuRole("1", "问卷调查", "18", MenuRolePatientHomeLab.QUESTION.name(), R.drawable.hsu_ic_question));
        map.put("19", new MenuRole("1", "档案校对", "19", MenuRolePatientHomeLab.MODIFY_INFO.name(), R.drawable.hsu_ic_check_profile));
        map.put("20", new MenuRole("1", "家庭病床", "20", MenuRolePatientHomeLab.HOME_SICKBED.name(), R.drawable.hsu_ic_home_sickbed));
        return map;
    }

    // ==================== 居民主页(特色服务)菜单 ====================
    public static Map<String, MenuRole> getSpecialServiceMenuRoles() {
        // Every entry passes "2" as its first argument and takes its fourth from an
        // ItemRecyclerView.MenuRoleSpecialServiceLab name. Keys "1" to "10" repeat as the third
        // argument.
        Map<String, MenuRole> map = new HashMap<>();
        map.put("1", new MenuRole("2", "健康资讯", "1", ItemRecyclerView.MenuRoleSpecialServiceLab.HEALTH_MESSAGE.name(), R.drawable.hsu_icon_health_message));
        map.put("2", new MenuRole("2", "网上购药", "2", ItemRecyclerView.MenuRoleSpecialServiceLab.BUY_MEDICINE.name(), R.drawable.hsu_icon_buy_midicine));
        map.put("3", new MenuRole("2", "药具申领", "3", ItemRecyclerView.MenuRoleSpecialServiceLab.APPLY_MEDICINE_TOOL.name(), R.drawable.hsu_icon_apply_medicine_tool));
        map.put("4", new MenuRole("2", "生育证登记", "4", ItemRecyclerView.MenuRoleSpecialServiceLab.BIRTH_REGISTER.name(), R.drawable.hsu_icon_birth_register));
        map.put("5", new MenuRole("2", "BMI自测", "5", ItemRecyclerView.MenuRoleSpecialServiceLab.BMI.name(), R.drawable.hsu_icon_bmi));
        map.put("6", new MenuRole("2", "预产期自测", "6", ItemRecyclerView.MenuRoleSpecialServiceLab.PRE_PRODUCTION.name(), R.drawable.hsu_icon_pre_production));
        map.put("7", new MenuRole("2", "乙肝自测", "7", ItemRecyclerView.MenuRoleSpecialServiceLab.HEPATITIS_B.name(), R.drawable.hsu_icon_hepatitis_b));
        map.put("8", new MenuRole("2", "吸烟危害自测", "8", ItemRecyclerView.MenuRoleSpecialServiceLab.SMOKE_HARM.name(), R.drawable.hsu_icon_smoke_harm));
        map.put("9", new MenuRole("2", "家庭医生签约政策", "9", ItemRecyclerView.MenuRoleSpecialServiceLab.HOME_DOCTOR_SIGN_POLICY.name(), R.drawable.hsu_icon_home_doctor_sign_policy));
        map.put("10", new MenuRole("2", "运动热卡", "10", ItemRecyclerView.MenuRoleSpecialServiceLab.SPORT_CALORIE.name(), R.drawable.hsu_icon_sport_calorie));
        return map;
    }

    // ==================== 我的消息菜单 ====================
    public static Map<String, MenuRole> getPatientMessageMenuRoles() {
        // Keyed by positions "1" to "13", which are also passed as the third argument, with "2" as
        // the first argument of every entry. The same thirteen roles appear in
        // getPatientMessageMenuRolesAlt under a different key set.
        Map<String, MenuRole> map = new HashMap<>();
        map.put("1", new MenuRole("2", "系统消息", "1", ItemRecyclerView.MenuRolePatientMessageLab.SYSTEM_MSG.name(), R.drawable.hsu_my10));
        map.put("2", new MenuRole("2", "体检提醒", "2", ItemRecyclerView.MenuRolePatientMessageLab.BODY_CHECK_TIP.name(), R.drawable.hsu_my11));
        map.put("3", new MenuRole("2", "健康监测异常提醒", "3", ItemRecyclerView.MenuRolePatientMessageLab.HEALTH_EXCEPTION.name(), R.drawable.hsu_icon_msg3));
        map.put("4", new MenuRole("2", "健康咨询", "4", ItemRecyclerView.MenuRolePatientMessageLab.HEALTH_CONSULT.name(), R.drawable.hsu_icon_msg1));
        map.put("5", new MenuRole("2", "用药短缺提醒", "5", ItemRecyclerView.MenuRolePatientMessageLab.MEDICINE_LACK_TIP.name(), R.drawable.hsu_icon_msg5));
        map.put("6", new MenuRole("2", "健康教育", "6", ItemRecyclerView.MenuRolePatientMessageLab.HEALTH_EDUCATION.name(), R.drawable.hsu_icon_msg_health_education));
        map.put("7", new MenuRole("2", "健康指导", "7", ItemRecyclerView.MenuRolePatientMessageLab.HEALTH_INDICATION.name(), R.drawable.hsu_icon_msg_health_indicator));
        map.put("8", new MenuRole("2", "签约提醒", "8", ItemRecyclerView.MenuRolePatientMessageLab.SIGN_MSG.name(), R.drawable.hsu_icon_sign_remind));
        map.put("9", new MenuRole("2", "用药指导", "9", ItemRecyclerView.MenuRolePatientMessageLab.MEDICINE_GUIDE.name(), R.drawable.hsu_icon_msg9));
        map.put("10", new MenuRole("2", "计划免疫提醒", "10", ItemRecyclerView.MenuRolePatientMessageLab.VACCINE_TIP.name(), R.drawable.hsu_icon_msg8));
        map.put("11", new MenuRole("2", "用药提醒", "11", ItemRecyclerView.MenuRolePatientMessageLab.MEDICINE_USAGE_REMIND.name(), R.drawable.hsu_icon_medicine_usage_remind));
        map.put("12", new MenuRole("2", "建档消息", "12", ItemRecyclerView.MenuRolePatientMessageLab.CREATE_HEALTH_FILE.name(), R.drawable.hsu_icon_create_health_file));
        map.put("13", new MenuRole("2", "慢病干预处方", "13", ItemRecyclerView.MenuRolePatientMessageLab.FORMULARY_INTERVENTION.name(), R.drawable.hsu_icon_msg_formulary_invertention));
        return map;
    }

    /**
     * Holds the same thirteen roles, with the same third arguments, as getPatientMessageMenuRoles,
     * but keyed by another code set: "0" to "6", "9", "11", "13", "16", "19" and "21". For
     * example, key "4" here gives the role whose third argument is "1", which is the entry stored
     * under "1" in the plain table. getMessageBriefs holds the pairing in the other direction, so
     * a change to one key set must be mirrored in the other.
     */
    public static Map<String, MenuRole> getPatientMessageMenuRolesAlt() {
        Map<String, MenuRole> map = new HashMap<>();
        // Alt key "4" is the one held by MessageBrief("4"), which getMessageBriefs stores under
        // "1".
        map.put("4", new MenuRole("2", "系统消息", "1", ItemRecyclerView.MenuRolePatientMessageLab.SYSTEM_MSG.name(), R.drawable.hsu_my10));
        map.put("1", new MenuRole("2", "体检提醒", "2", ItemRecyclerView.MenuRolePatientMessageLab.BODY_CHECK_TIP.name(), R.drawable.hsu_my11));
        map.put("3", new MenuRole("2", "健康监测异常提醒", "3", ItemRecyclerView.MenuRolePatientMessageLab.HEALTH_EXCEPTION.name(), R.drawable.hsu_icon_msg3));
        map.put("5", new MenuRole("2", "健康咨询", "4", ItemRecyclerView.MenuRolePatientMessageLab.HEALTH_CONSULT.name(), R.drawable.hsu_icon_msg1));
        map.put("9", new MenuRole("2", "用药短缺提醒", "5", ItemRecyclerView.MenuRolePatientMessageLab.MEDICINE_LACK_TIP.name(), R.drawable.hsu_icon_msg5));
        map.put("11", new MenuRole("2", "健康教育", "6", ItemRecyclerView.MenuRolePatientMessageLab.HEALTH_EDUCATION.name(), R.drawable.hsu_icon_msg_health_education));
        map.put("13", new MenuRole("2", "健康指导", "7", ItemRecyclerView.MenuRolePatientMessageLab.HEALTH_INDICATION.name(), R.drawable.hsu_icon_msg_health_indicator));
        map.put("6", new MenuRole("2", "签约提醒", "8", ItemRecyclerView.MenuRolePatientMessageLab.SIGN_MSG.name(), R.drawable.hsu_icon_sign_remind));
        // Alt key "0" belongs to the role at position "9", so a zero here is a real code and not
        // an absent value.
        map.put("0", new MenuRole("2", "用药指导", "9", ItemRecyclerView.MenuRolePatientMessageLab.MEDICINE_GUIDE.name(), R.drawable.hsu_icon_msg9));
        map.put("2", new MenuRole("2", "计划免疫提醒", "10", ItemRecyclerView.MenuRolePatientMessageLab.VACCINE_TIP.name(), R.drawable.hsu_icon_msg8));
        map.put("16", new MenuRole("2", "用药提醒", "11", ItemRecyclerView.MenuRolePatientMessageLab.MEDICINE_USAGE_REMIND.name(), R.drawable.hsu_icon_medicine_usage_remind));
        map.put("19", new MenuRole("2", "建档消息", "12", ItemRecyclerView.MenuRolePatientMessageLab.CREATE_HEALTH_FILE.name(), R.drawable.hsu_icon_create_health_file));
        map.put("21", new MenuRole("2", "慢病干预处方", "13", ItemRecyclerView.MenuRolePatientMessageLab.FORMULARY_INTERVENTION.name(), R.drawable.hsu_icon_msg_formulary_invertention));
        return map;
    }

    /**
     * Maps each position of the plain message table to the key of the same role in the Alt table.
     * Position "1" holds MessageBrief("4"), and Alt key "4" is again the 系统消息 role. Checked key by
     * key, all thirteen pairs agree, so this table and getPatientMessageMenuRolesAlt must be
     * edited together.
     */
    public static Map<String, MessageBrief> getMessageBriefs() {
        Map<String, MessageBrief> map = new HashMap<>();
        map.put("1", new MessageBrief("4"));
        map.put("2", new MessageBrief("1"));
        map.put("3", new MessageBrief("3"));
        map.put("4", new MessageBrief("5"));
        map.put("5", new MessageBrief("9"));
        map.put("6", new MessageBrief("11"));
        map.put("7", new MessageBrief("13"));
        map.put("8", new MessageBrief("6"));
        map.put("9", new MessageBrief("0"));
        map.put("10", new MessageBrief("2"));
        map.put("11", new MessageBrief("16"));
        map.put("12", new MessageBrief("19"));
        map.put("13", new MessageBrief("21"));
        return map;
    }

    // ==================== 我的-个人主页菜单 ====================
    public static Map<String, MenuRole> getPatientProfileMenuRoles() {
        // Keys start at "0" and equal the third argument, and every entry passes "4" as its first
        // argument. The fourth argument comes from ItemRecyclerView.MenuRolePatientProfileLab
        // names.
        Map<String, MenuRole> map = new HashMap<>();
        map.put("0", new MenuRole("4", "电子健康卡", "0", ItemRecyclerView.MenuRolePatientProfileLab.ELECTRONIC_HEALTHCARE_CARD.name(), R.drawable.hsu_electronic_healthcare_card));
        map.put("1", new MenuRole("4", "我的设备", "1", ItemRecyclerView.MenuRolePatientProfileLab.MY_EQUIPMENT.name(), R.drawable.hsu_my2));
        map.put("2", new MenuRole("4", "我的预约", "2", ItemRecyclerView.MenuRolePatientProfileLab.MY_APPOINTMENT.name(), R.drawable.hsu_my3));
        map.put("3", new MenuRole("4", "我的家庭", "3", ItemRecyclerView.MenuRolePatientProfileLab.MY_FAMILY.name(), R.drawable.hsu_my4));
        map.put("4", new MenuRole("4", "我的收藏", "4", ItemRecyclerView.MenuRolePatientProfileLab.MY_START.name(), R.drawable.hsu_my6));
        map.put("5", new MenuRole("4", "提醒设置", "5", ItemRecyclerView.MenuRolePatientProfileLab.REMIND_SET.name(), R.drawable.hsu_my9));
        map.put("6", new MenuRole("4", "支付记录", "6", ItemRecyclerView.MenuRolePatientProfileLab.PAY_RECORD.name(), R.drawable.hsu_my7));
        map.put("7", new MenuRole("4", "个人资料", "7", ItemRecyclerView.MenuRolePatientProfileLab.PERSONAL_DATA.name(), R.drawable.hsu_icon_pay_record));
        map.put("8", new MenuRole("4", "评价记录", "8", ItemRecyclerView.MenuRolePatientProfileLab.EVALUATE.name(), R.drawable.hsu_my5));
        map.put("9", new MenuRole("4", "安全设置", "9", ItemRecyclerView.MenuRolePatientProfileLab.LIMITED_SETTINGS.name(), R.drawable.hsu_icon_limited_settings));
        map.put("10", new MenuRole("4", "关于我们", "10", ItemRecyclerView.MenuRolePatientProfileLab.ABOUT_US.name(), R.drawable.hsu_icon_about_us));
        return map;
    }

    // ==================== 签约状态 ====================
    public static Map<String, String> getSignStatusOptions() {
        // Both "0" and "2" read as the same signed label, so this table cannot be turned round
        // from label to code without ambiguity. "99" stands apart from the "0" to "9" run and
        // holds the not-signed label.
        Map<String, String> map = new HashMap<>();
        map.put("0", "已签约");
        map.put("1", "待签约");
        map.put("2", "已签约");
        map.put("3", "解约中");
        map.put("4", "已解约");
        map.put("5", "改签解约中");
        map.put("6", "改签申请中");
        map.put("7", "已退约");
        map.put("8", "拒签");
        map.put("9", "删除");
        map.put("99", "未签约");
        return map;
    }

    // ==================== 缴费状态 ====================
    public static Map<String, String> getPaymentStatusOptions() {
        // Code "99" has an entry with an empty label, so it shows as blank text rather than being
        // absent.
        Map<String, String> map = new HashMap<>();
        map.put("0", "未缴费");
        map.put("1", "已缴费");
        map.put("2", "已登记");
        map.put("99", "");
        return map;
    }

    // ==================== 第N次 ====================
    public static Map<String, String> getVisitOrderOptions() {
        // Keys start at "2", so key "1" has no entry.
        Map<String, String> map = new HashMap<>();
        map.put("2", "第2次");
        map.put("3", "第3次");
        map.put("4", "第4次");
        map.put("5", "第5次");
        return map;
    }

    // ==================== 异常状态 ====================
    public static Map<String, String> getAbnormalStatusOptions() {
        // Two codes, "1" for nothing abnormal and "2" for abnormal. "0" is not a key.
        Map<String, String> map = new HashMap<>();
        map.put("1", "未见异常");
        map.put("2", "异常");
        return map;
    }

    // ==================== 健康教育类型 ====================
    public static Map<String, String> getHealthEducationTypeOptions() {
        // Six codes, with "6" as the catch-all, read through lookupHealthEducationType.
        Map<String, String> map = new HashMap<>();
        map.put("1", "个人卫生");
        map.put("2", "心理");
        map.put("3", "营养");
        map.put("4", "母乳喂养");
        map.put("5", "新生儿护理与喂养");
        map.put("6", "其他");
        return map;
    }

    // ==================== 健康指导类型 ====================
    public static Map<String, String> getHealthGuidanceTypeOptions() {
        // Five codes, with "5" as the catch-all, read through lookupHealthGuidanceType.
        Map<String, String> map = new HashMap<>();
        map.put("1", "心理保健");
        map.put("2", "性保健与避孕");
        map.put("3", "婴儿喂养");
        map.put("4", "产妇营养");
        map.put("5", "其他");
        return map;
    }

    // ==================== 是/否 ====================
    public static Map<String, String> getYesNoOptions() {
        // Here "1" is the positive answer. A boolean or int must be converted to "0" or "1" before
        // lookup.
        Map<String, String> map = new HashMap<>();
        map.put("0", "无");
        map.put("1", "有");
        return map;
    }

    // ==================== 恢复情况 ====================
    public static Map<String, String> getRecoveryStatusOptions() {
        // "0" means recovered and "1" not recovered, the opposite sense to the yes/no table, where
        // "1" is the positive answer.
        Map<String, String> map = new HashMap<>();
        map.put("0", "已恢复");
        map.put("1", "未恢复");
        return map;
    }

    // ==================== 蛋白尿 ====================
    public static Map<String, String> getProteinuriaOptions() {
        // Keys mix the plain digits "0" and "1" with the prefixed codes "fy02" to "fy07". A grade
        // stored as the digit "2" does not match, because only "fy02" is a key.
        Map<String, String> map = new HashMap<>();
        map.put("0", "阴性");
        map.put("1", "微量");
        map.put("fy02", "+-");
        map.put("fy03", "+");
        map.put("fy04", "++");
        map.put("fy05", "+++");
        map.put("fy06", "++++");
        map.put("fy07", "++++以上");
        return map;
    }

    // ==================== 胎方位 ====================
    public static Map<String, String> getVisionCodeOptions() {
        // Code "0" is the unclear choice and "1" to "22" are position abbreviations. The keys are
        // strings, so "1" and "10" are separate entries.
        Map<String, String> map = new HashMap<>();
        map.put("0", "不清");
        map.put("1", "LOA");
        map.put("2", "LOT");
        map.put("3", "LOP");
        map.put("4", "ROA");
        map.put("5", "ROT");
        map.put("6", "ROP");
        map.put("7", "LST");
        map.put("8", "LSA");
        map.put("9", "LSP");
        map.put("10", "RSA");
        map.put("11", "RST");
        map.put("12", "RSP");
        map.put("13", "LMA");
        map.put("14", "LMT");
        map.put("15", "LMP");
        map.put("16", "RMA");
        map.put("17", "RMT");
        map.put("18", "RMP");
        map.put("19", "LSCA");
        map.put("20", "LSCP");
        map.put("21", "RSCA");
        map.put("22", "RSCP");
        return map;
    }

    // ==================== 孕期指导 ====================
    public static Map<String, String> getPregnancyGuidanceOptions(int yunCi) {
        // Keys "1" to "4" are the same for every yunCi; the rest of the table depends on its
        // value.
        Map<String, String> map = new HashMap<>();
        map.put("1", "生活方式");
        map.put("2", "营养");
        map.put("3", "心理");
        map.put("4", "运动");
        // yunCi 3 adds two entries, while 4 or 5 add three and shift the meaning of "6". Key "6"
        // reads 母乳喂养 for yunCi 3 but 分娩准备 for 4 and 5, where 母乳喂养 moves to "7". Any other yunCi,
        // for example 2, leaves only the four shared keys.
        if (yunCi == 3) {
            map.put("5", "自我监护");
            map.put("6", "母乳喂养");
        } else if (yunCi == 4 || yunCi == 5) {
            // Key "5" also changes wording between the two branches, so a label stored for one
            // visit number need not match the label for another.
            map.put("5", "自我监测");
            map.put("6", "分娩准备");
            map.put("7", "母乳喂养");
        }
        return map;
    }

    // ==================== 分度 ====================
    public static Map<String, String> getCardiacGradeOptions() {
        // Four grades, "1" to "4", shown with Roman numerals.
        Map<String, String> map = new HashMap<>();
        map.put("1", "Ⅰ度");
        map.put("2", "Ⅱ度");
        map.put("3", "Ⅲ度");
        map.put("4", "Ⅳ度");
        return map;
    }

    // ==================== 孕前指导 ====================
    public static Map<String, String> getPrePregnancyGuidanceOptions() {
        // Five codes with no yunCi dependence, unlike getPregnancyGuidanceOptions.
        Map<String, String> map = new HashMap<>();
        map.put("1", "生活方式");
        map.put("2", "心理");
        map.put("3", "营养");
        map.put("4", "避免致畸因素和疾病对胚胎的不良影响");
        map.put("5", "产前筛查宣传告知");
        return map;
    }

    // ==================== 疾病史 ====================
    public static Map<String, String> getDiseaseHistoryOptions() {
        // "0" means none, and "1" and "2" name the two kinds of history.
        Map<String, String> map = new HashMap<>();
        map.put("0", "无");
        map.put("1", "遗传性疾病史");
        map.put("2", "精神性疾病史");
        return map;
    }

    // ==================== 生活方式风险 ====================
    public static Map<String, String> getLifestyleRiskOptions() {
        // "0" means nothing special, and "1" to "5" name the risk kinds.
        Map<String, String> map = new HashMap<>();
        map.put("0", "无特殊");
        map.put("1", "吸烟");
        map.put("2", "饮酒");
        map.put("3", "服用药物");
        map.put("4", "接触有毒有害物质");
        map.put("5", "接触放射线");
        return map;
    }

    // ==================== 精神症状 ====================
    public static Map<String, String> getMentalSymptomOptions() {
        // Differs from getMentalSymptomAltOptions only at key "10"; the other ten entries match.
        // Use whichever table the stored code was written against.
        Map<String, String> map = new HashMap<>();
        map.put("1", "幻觉");
        map.put("2", "交流困难");
        map.put("3", "猜疑");
        map.put("4", "喜怒无常");
        map.put("5", "行为怪异");
        map.put("6", "兴奋话多");
        map.put("7", "伤人毁物");
        map.put("8", "悲观厌世");
        map.put("9", "无故外走");
        map.put("10", "自言自语");
        map.put("11", "孤僻懒散");
        return map;
    }

    // ==================== 关锁情况 ====================
    public static Map<String, String> getLockStatusOptions() {
        // Three codes: no locking, locked, and locking lifted.
        Map<String, String> map = new HashMap<>();
        map.put("1", "无关锁");
        map.put("2", "关锁");
        map.put("3", "关锁已解除");
        return map;
    }

    // ==================== 治疗效果 ====================
    public static Map<String, String> getTreatmentEffectOptions() {
        // Same codes as getRecoveryEffectOptions, with three of the four labels the same. Only "1"
        // is worded differently.
        Map<String, String> map = new HashMap<>();
        map.put("1", "临床痊愈");
        map.put("2", "好转");
        map.put("3", "无变化");
        map.put("4", "加重");
        return map;
    }

    // ==================== 治疗种类 ====================
    public static Map<String, String> getTreatmentTypeOptions() {
        // Three codes, from untreated to continuous outpatient care.
        Map<String, String> map = new HashMap<>();
        map.put("1", "未治");
        map.put("2", "间断门诊治疗");
        map.put("3", "连续门诊治疗");
        return map;
    }

    // ==================== 家庭关系 ====================
    public static Map<String, String> getFamilyRelationOptions() {
        // Codes "1" to "50". Here "49" names a relation that differs from the self entry stored
        // under "49" in the Relative table.
        Map<String, String> map = new HashMap<>();
        map.put("1", "户主");
        map.put("2", "父亲");
        map.put("3", "母亲");
        map.put("4", "丈夫");
        map.put("5", "妻子");
        map.put("6", "儿子");
        map.put("7", "女儿");
        map.put("8", "侄儿");
        map.put("9", "侄女");
        map.put("10", "孙子");
        map.put("11", "孙女");
        map.put("12", "女婿");
        map.put("13", "儿媳");
        map.put("14", "外甥");
        map.put("15", "外甥女");
        map.put("16", "爷爷");
        map.put("17", "奶奶");
        map.put("18", "妹妹");
        map.put("19", "哥哥");
        map.put("20", "姐姐");
        map.put("21", "弟弟");
        map.put("22", "嫂子");
        map.put("23", "姐夫");
        map.put("24", "弟媳");
        map.put("25", "妹夫");
        map.put("26", "孙女婿");
        map.put("27", "曾孙");
        map.put("28", "孙媳妇");
        map.put("29", "外孙");
        map.put("30", "外孙女");
        map.put("31", "岳父");
        map.put("32", "岳母");
        map.put("33", "外公");
        map.put("34", "外婆");
        map.put("35", "曾孙女");
        map.put("36", "公公");
        map.put("37", "婆婆");
        map.put("38", "小姨子");
        map.put("39", "小舅子");
        map.put("40", "姑妈");
        map.put("41", "叔叔");
        map.put("42", "婶婶");
        map.put("43", "伯父");
        map.put("44", "伯母");
        map.put("45", "祖父");
        map.put("46", "祖母");
        map.put("47", "亲家公");
        map.put("48", "亲家母");
        map.put("49", "民政代养");
        map.put("50", "集体成员");
        return map;
    }

    // ==================== 等级 ====================
    public static Map<String, String> getLevelOptions() {
        // Keys "0" to "5" map to the same digit followed by 级, so the label always repeats its
        // key.
        Map<String, String> map = new HashMap<>();
        map.put("0", "0级");
        map.put("1", "1级");
        map.put("2", "2级");
        map.put("3", "3级");
        map.put("4", "4级");
        map.put("5", "5级");
        return map;
    }

    // ==================== 自知力 ====================
    public static Map<String, String> getInsightOptions() {
        // Three codes, from complete insight at "1" to absent insight at "3".
        Map<String, String> map = new HashMap<>();
        map.put("1", "自知力完全");
        map.put("2", "自知力不全");
        map.put("3", "自知力缺失");
        return map;
    }

    // ==================== 情况 ====================
    public static Map<String, String> getConditionOptions() {
        // Ordered from good at "1" to poor at "3".
        Map<String, String> map = new HashMap<>();
        map.put("1", "良好");
        map.put("2", "一般");
        map.put("3", "较差");
        return map;
    }

    // ==================== 稳定情况 ====================
    public static Map<String, String> getStabilityOptions() {
        // Ordered from unstable at "1" to stable at "3", the reverse of the condition table, where
        // "1" is the best rating.
        Map<String, String> map = new HashMap<>();
        map.put("1", "不稳定");
        map.put("2", "基本稳定");
        map.put("3", "稳定");
        return map;
    }

    // ==================== 康复疗效 ====================
    public static Map<String, String> getRecoveryEffectOptions() {
        // Four codes, from recovered at "1" to worse at "4".
        Map<String, String> map = new HashMap<>();
        map.put("1", "痊愈");
        map.put("2", "好转");
        map.put("3", "无变化");
        map.put("4", "加重");
        return map;
    }

    // ==================== 用药情况 ====================
    public static Map<String, String> getMedicationUsageOptions() {
        // Four codes. "4" records that no medicine was ordered, which is different from "3", where
        // medicine is not being taken.
        Map<String, String> map = new HashMap<>();
        map.put("1", "按医嘱规律用药");
        map.put("2", "间断用药");
        map.put("3", "不用药");
        map.put("4", "医嘱勿需用药");
        return map;
    }

    // ==================== 住院情况 ====================
    public static Map<String, String> getHospitalizationOptions() {
        // Three codes; "3" covers a past stay with no current one.
        Map<String, String> map = new HashMap<>();
        map.put("1", "未住院");
        map.put("2", "目前正在住院");
        map.put("3", "曾住院,现未住院");
        return map;
    }

    // ==================== 精神症状（替代） ====================
    public static Map<String, String> getMentalSymptomAltOptions() {
        // Same as getMentalSymptomOptions except for the wording at "10".
        Map<String, String> map = new HashMap<>();
        map.put("1", "幻觉");
        map.put("2", "交流困难");
        map.put("3", "猜疑");
        map.put("4", "喜怒无常");
        map.put("5", "行为怪异");
        map.put("6", "兴奋话多");
        map.put("7", "伤人毁物");
        map.put("8", "悲观厌世");
        map.put("9", "无故外走");
        map.put("10", "自语自笑");
        map.put("11", "孤僻懒散");
        return map;
    }

    // ==================== 证件类型 ====================
    public static Map<String, String> getIdCardTypeOptions() {
        // Three document kinds, "1" to "3".
        Map<String, String> map = new HashMap<>();
        map.put("1", "身份证");
        map.put("2", "护照");
        map.put("3", "军官证");
        return map;
    }

    // ==================== 起病类型 ====================
    public static Map<String, String> getOnsetTypeOptions() {
        // Two codes, acute and chronic.
        Map<String, String> map = new HashMap<>();
        map.put("1", "急性");
        map.put("2", "慢性");
        return map;
    }

    // ==================== 病例类型 ====================
    public static Map<String, String> getCaseTypeOptions() {
        // Four codes, from suspected at "1" to carrier at "4".
        Map<String, String> map = new HashMap<>();
        map.put("1", "疑似病例");
        map.put("2", "临床诊断病例");
        map.put("3", "实验室确诊病例");
        map.put("4", "病原携带者");
        return map;
    }

    // ==================== 传染病分类 ====================
    public static Map<String, String> getInfectiousClassOptions() {
        // Three class codes, "1" to "3".
        Map<String, String> map = new HashMap<>();
        map.put("1", "甲类");
        map.put("2", "乙类");
        map.put("3", "丙类");
        return map;
    }

    // ==================== 控制情况 ====================
    public static Map<String, String> getControlStatusOptions() {
        // Four codes; "3" and "4" record adverse reactions and complications rather than degrees
        // of control.
        Map<String, String> map = new HashMap<>();
        map.put("1", "控制满意");
        map.put("2", "控制不满意");
        map.put("3", "不良反应");
        map.put("4", "并发症");
        return map;
    }

    // ==================== 用药频次 ====================
    public static Map<String, String> getDosageFrequencyOptions() {
        // Keys "1" to "7" map to lower-case frequency abbreviations. The codes are not ordered by
        // how often a dose is taken.
        Map<String, String> map = new HashMap<>();
        map.put("1", "qod");
        map.put("2", "prn");
        map.put("3", "qn");
        map.put("4", "qd");
        map.put("5", "bid");
        map.put("6", "tid");
        map.put("7", "qid");
        return map;
    }

    // ==================== 频次 ====================
    public static Map<String, String> getFrequencyOptions() {
        // Three codes, from none at "1" to frequent at "3".
        Map<String, String> map = new HashMap<>();
        map.put("1", "无");
        map.put("2", "偶尔");
        map.put("3", "频繁");
        return map;
    }

    // ==================== 慢性疾病史 ====================
    public static Map<String, String> getChronicDiseaseOptions() {
        // Code "1" is absent; the codes run "0" and then "2" to "7".
        Map<String, String> map = new HashMap<>();
        map.put("0", "无");
        map.put("2", "心脏病");
        map.put("3", "肾脏疾病");
        map.put("4", "肝脏疾病");
        map.put("5", "高血压");
        map.put("6", "贫血");
        map.put("7", "糖尿病");
        return map;
    }

    // ==================== 健康事业服务类型 ====================
    public static Map<String, String> getHealthServiceTypeOptions() {
        // Sixteen service codes, "1" to "16", read through no lookup in this class.
        Map<String, String> map = new HashMap<>();
        map.put("1", "健康教育");
        map.put("2", "健康指导");
        map.put("3", "健康咨询");
        map.put("4", "新生儿家庭访视");
        map.put("5", "0-6岁健康检查");
        map.put("6", "高血压随访服务");
        map.put("7", "糖尿病随访服务");
        map.put("8", "重性精神疾病随访服务");
        map.put("9", "肺结核病随访服务");
        map.put("10", "孕期保健服务");
        map.put("11", "产后视访");
        map.put("12", "预防接种");
        map.put("13", "中医药健康指导（0-36月龄）");
        map.put("14", "健康体检");
        map.put("15", "中医体质辨识");
        map.put("16", "用药指导");
        return map;
    }

    // local lookup wrappers
    public static String lookupChronicDisease(String key) {
        // Each getValue wrapper below has this shape. It rebuilds its table on every call and
        // passes it with the key to the inherited getValue, so the result for a null, empty or
        // unknown key is whatever getValue returns. Every call pays the cost of building the map
        // again.
        return getValue(getChronicDiseaseOptions(), key);
    }

    public static String lookupFrequency(String key) {
        return getValue(getFrequencyOptions(), key);
    }

    public static String lookupDosageFrequency(String key) {
        return getValue(getDosageFrequencyOptions(), key);
    }

    public static String lookupControlStatus(String key) {
        return getValue(getControlStatusOptions(), key);
    }

    public static String lookupInfectiousClass(String key) {
        return getValue(getInfectiousClassOptions(), key);
    }

    public static String lookupCaseType(String key) {
        return getValue(getCaseTypeOptions(), key);
    }

    public static String lookupOnsetType(String key) {
        return getValue(getOnsetTypeOptions(), key);
    }

    public static String lookupIdCardType(String key) {
        return getValue(getIdCardTypeOptions(), key);
    }

    public static String lookupMentalSymptomAlt(String key) {
        return getValue(getMentalSymptomAltOptions(), key);
    }

    public static String lookupHospitalization(String key) {
        return getValue(getHospitalizationOptions(), key);
    }

    public static String lookupMedicationUsage(String key) {
        return getValue(getMedicationUsageOptions(), key);
    }

    public static String lookupRecoveryEffect(String key) {
        return getValue(getRecoveryEffectOptions(), key);
    }

    public static String lookupStability(String key) {
        return getValue(getStabilityOptions(), key);
    }

    public static String lookupCondition(String key) {
        return getValue(getConditionOptions(), key);
    }

    public static String lookupInsight(String key) {
        return getValue(getInsightOptions(), key);
    }

    public static String lookupLevel(String key) {
        return getValue(getLevelOptions(), key);
    }

    public static String lookupVisitType(String key) {
        return getValue(getVisitTypeOptions(), key);
    }

    /**
     * Uses the family-relation table, not the Relative one, so "49" gives a different answer here
     * than in lookupRelative.
     */
    public static String lookupFamilyRelation(String key) {
        return getValue(getFamilyRelationOptions(), key);
    }

    public static String lookupTreatmentType(String key) {
        return getValue(getTreatmentTypeOptions(), key);
    }

    public static String lookupTreatmentEffect(String key) {
        return getValue(getTreatmentEffectOptions(), key);
    }

    public static String lookupLockStatus(String key) {
        return getValue(getLockStatusOptions(), key);
    }

    public static String lookupMentalSymptom(String key) {
        return getValue(getMentalSymptomOptions(), key);
    }

    public static String lookupLifestyleRisk(String key) {
        return getValue(getLifestyleRiskOptions(), key);
    }

    public static String lookupDiseaseHistory(String key) {
        return getValue(getDiseaseHistoryOptions(), key);
    }

    public static String lookupPrePregnancyGuidance(String key) {
        // Uses the table with no yunCi argument, so the result does not depend on a visit number.
        return getValue(getPrePregnancyGuidanceOptions(), key);
    }

    public static String lookupCardiacGrade(String key) {
        return getValue(getCardiacGradeOptions(), key);
    }

    /**
     * Passes yunCi through, so the same key can give different labels: ("6", 3) gives 母乳喂养 and
     * ("6", 4) gives 分娩准备.
     */
    public static String lookupPregnancyGuidance(String key, int yunCi) {
        return getValue(getPregnancyGuidanceOptions(yunCi), key);
    }

    public static String lookupVisionCode(String key) {
        return getValue(getVisionCodeOptions(), key);
    }

    /**
     * Codes "2" and above must be passed in their fy-prefixed form, for example "fy03", to match.
     */
    public static String lookupProteinuria(String key) {
        return getValue(getProteinuriaOptions(), key);
    }

    public static String lookupRecoveryStatus(String key) {
        return getValue(getRecoveryStatusOptions(), key);
    }

    public static String lookupYesNo(String key) {
        return getValue(getYesNoOptions(), key);
    }

    public static String lookupHealthGuidanceType(String key) {
        return getValue(getHealthGuidanceTypeOptions(), key);
    }

    public static String lookupHealthEducationType(String key) {
        return getValue(getHealthEducationTypeOptions(), key);
    }

    public static String lookupAbnormalStatus(String key) {
        return getValue(getAbnormalStatusOptions(), key);
    }

    public static String lookupSymptomFrequency(String key) {
        return getValue(getSymptomFrequencyOptions(), key);
    }

    public static String lookupNeverFrequency(String key) {
        return getValue(getNeverFrequencyOptions(), key);
    }

    public static String lookupBmiCategory(String key) {
        return getValue(getBmiCategoryOptions(), key);
    }

    public static String lookupColdFrequency(String key) {
        return getValue(getColdFrequencyOptions(), key);
    }

    public static String lookupWaistCircumference(String key) {
        return getValue(getWaistCircumferenceOptions(), key);
    }

    /**
     * Takes a label, not a code, because the meal-timing table is keyed by label; the result is
     * the code string.
     */
    public static String lookupMealTiming(String key) {
        return getValue(getMealTimingOptions(), key);
    }

    /**
     * Also takes the label and returns the code, in the same direction as lookupMealTiming.
     */
    public static String lookupDiabetesSymptom(String key) {
        return getValue(getDiabetesSymptomOptions(), key);
    }

    public static String lookupKitchenLocation(String key) {
        return getValue(getKitchenLocationOptions(), key);
    }

    public static String lookupToiletType(String key) {
        return getValue(getToiletTypeOptions(), key);
    }

    public static String lookupKitchenVentilation(String key) {
        return getValue(getKitchenVentilationOptions(), key);
    }

    public static String lookupDrinkingWater(String key) {
        return getValue(getDrinkingWaterOptions(), key);
    }

    public static String lookupFuelType(String key) {
        return getValue(getFuelTypeOptions(), key);
    }

    public static String lookupGender(String key) {
        return getValue(getGenderOptions(), key);
    }

    public static String lookupHouseholdRegister(String key) {
        return getValue(getHouseholdRegisterOptions(), key);
    }

    public static String lookupMaritalStatus(String key) {
        return getValue(getMaritalStatusOptions(), key);
    }

    public static String lookupBloodType(String key) {
        return getValue(getBloodTypeOptions(), key);
    }

    public static String lookupEducation(String key) {
        return getValue(getEducationOptions(), key);
    }

    public static String lookupOccupation(String key) {
        return getValue(getOccupationOptions(), key);
    }

    /**
     * A key of "0" finds the empty-label entry, not a missing one.
     */
    public static String lookupRhFactor(String key) {
        return getValue(getRhFactorOptions(), key);
    }

    /**
     * A key of "58" finds no entry, because that code is not in the table.
     */
    public static String lookupEthnicity(String key) {
        return getValue(getEthnicityOptions(), key);
    }

    public static String lookupDisability(String key) {
        return getValue(getDisabilityOptions(), key);
    }

    public static String lookupHealthAreaName(String key) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both fall back to
        // the province key. A key made only of spaces is not empty and is looked up as given.
        if (TextUtils.isEmpty(key)) {
            key = "福建省";
        }
        // Any non-empty key goes through unchanged, so "厦门市" gives its city title, while a region
        // not in the table has no entry.
        return getValue(getHealthAreaNameOptions(), key);
    }

    public static Relative lookupRelative(String key) {
        // Unlike the getValue lookups, this never returns null: an empty or unmatched key gives a
        // new placeholder Relative from findRelative.
        return findRelative(getRelativeOptions(), key);
    }

    public static MenuRole lookupPatientHomeMenuRole(String key) {
        // The menu-role lookups pass a freshly built table and the key to the inherited
        // getMenuRoleValue.
        return getMenuRoleValue(getPatientHomeMenuRoles(), key);
    }

    public static MenuRole lookupSpecialServiceMenuRole(String key) {
        return getMenuRoleValue(getSpecialServiceMenuRoles(), key);
    }

    public static MenuRole lookupPatientMessageMenuRole(String key) {
        return getMenuRoleValue(getPatientMessageMenuRoles(), key);
    }

    public static MenuRole lookupPatientProfileMenuRole(String key) {
        return getMenuRoleValue(getPatientProfileMenuRoles(), key);
    }

    /**
     * Expects a key from the Alt code set, such as the string held by a MessageBrief, and not a
     * position from "1" to "13".
     */
    public static MenuRole lookupPatientMessageMenuRoleAlt(String key) {
        return getMenuRoleValue(getPatientMessageMenuRolesAlt(), key);
    }

    public static MessageBrief lookupMessageBrief(String key) {
        // Returns null for an empty key and also for a key outside "1" to "13", so the result must
        // be checked for null before use.
        return findMessageBrief(getMessageBriefs(), key);
    }

    private static Relative findRelative(Map<String, Relative> map, String key) {
        // The checks run in order: map not null, key not empty, key present. Any failure leads to
        // the placeholder, and containsKey keeps an unknown key from returning null.
        if (map != null && !TextUtils.isEmpty(key) && map.containsKey(key)) {
            // Returns the instance stored in the map. The map is built on each call, so two
            // callers never receive the same Relative object.
            return map.get(key);
        } else {
            // Builds a new placeholder each time, with an empty label, an empty code and the
            // default icon, which is the same icon the self entry "49" uses.
            return new Relative("", "", R.drawable.hsu_icon_relative_default);
        }
    }

    private static MessageBrief findMessageBrief(Map<String, MessageBrief> map, String key) {
        // There is no containsKey check, unlike in findRelative. map.get returns null for an
        // absent key, so unknown and empty keys both come back as null.
        if (map != null && !TextUtils.isEmpty(key)) {
            return map.get(key);
        } else {
            return null;
        }
    }
}
