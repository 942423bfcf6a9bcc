/*
 * Turns stored code strings from health-record forms into Chinese display labels. Each
 * get...Labels method builds a new HashMap from code to label on every call. Each translate method
 * pairs one of those maps with lookupLabel, which turns every miss into an empty string, so a
 * translate call never returns null. The class keeps no state, so calls can come in any order, and
 * a caller may change a returned map without affecting later calls. assignKeyValue is a separate
 * helper that writes a key and value onto a Result item.
 */
package com.lorvivan.homesignuser.map;

import android.text.TextUtils;

import com.lorvivan.homesignuser.entity.Result;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static and no field is declared, so nothing is shared between callers beyond the
 * literal tables below.
 */
public class CodeLabels {

    /**
     * Codes "1" to "5" run from most to least satisfied. There is no "0" entry, so a "0" code
     * translates to an empty string, the same as an unknown code.
     */
    public static Map<String, String> getSatisfactionLabels() {
        // A fresh map is built here and in every other getter, so editing one caller's copy never
        // leaks into another lookup.
        Map<String, String> map = new HashMap<>();
        map.put("1", "满意");
        map.put("2", "基本满意");
        map.put("3", "说不清楚");
        map.put("4", "不太清楚");
        map.put("5", "不满意");
        return map;
    }

    /**
     * Codes grade increasing dependence, from "1" (can care for self) to "4" (cannot care for
     * self). Any other code, including "0", falls through to an empty label.
     */
    public static Map<String, String> getSelfCareLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "可自理");
        map.put("2", "轻度依赖");
        map.put("3", "中度依赖");
        map.put("4", "不能自理");
        return map;
    }

    /**
     * "0" is mapped to an empty label, so lookupLabel returns "" for it, exactly as it would for a
     * missing code. Only "1" (negative) and "2" (positive) produce text.
     */
    public static Map<String, String> getRoughScreenLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "粗筛阴性");
        map.put("2", "粗筛阳性");
        return map;
    }

    /**
     * Here "0" carries a real label (none) and "1" means present, unlike the many maps where "0"
     * is blank.
     */
    public static Map<String, String> getPresenceLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "无");
        map.put("1", "有");
        return map;
    }

    /**
     * "0" is blank, "1" is normal and "2" is abnormal. translateNormal("2") therefore returns the
     * abnormal label and translateNormal("0") returns "".
     */
    public static Map<String, String> getNormalLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "正常");
        map.put("2", "异常");
        return map;
    }

    /**
     * Same layout as the normal map: "0" blank, "1" no abnormality seen, "2" abnormal, but the "1"
     * label text differs.
     */
    public static Map<String, String> getFindingLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "未见异常");
        map.put("2", "异常");
        return map;
    }

    /**
     * Rales findings: "1" none, "2" dry, "3" moist, "4" other, with "0" blank.
     */
    public static Map<String, String> getRalesLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "无");
        map.put("2", "干罗音");
        map.put("3", "湿罗音");
        map.put("4", "其他");
        return map;
    }

    /**
     * Holds the same "0"/"1" pairs as getYesNoLabels plus an empty-key entry. lookupLabel returns
     * early on an empty key, so that entry only matters when the map itself is read, for example
     * by iterating its entries.
     */
    public static Map<String, String> getBooleanLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        map.put("0", "否");
        map.put("1", "是");
        return map;
    }

    /**
     * Plain no/yes pair with no blank entry; "0" gives no and "1" gives yes.
     */
    public static Map<String, String> getYesNoLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "否");
        map.put("1", "是");
        return map;
    }

    /**
     * Sclera state: normal, yellowing, congestion or other, keyed "1" to "4", with "0" blank.
     */
    public static Map<String, String> getScleraLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "正常");
        map.put("2", "黄染");
        map.put("3", "充血");
        map.put("4", "其他");
        return map;
    }

    /**
     * Lymph node palpation: not felt, supraclavicular, axillary or other, keyed "1" to "4".
     */
    public static Map<String, String> getLymphNodeLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "未触及");
        map.put("2", "锁骨上");
        map.put("3", "腋窝");
        map.put("4", "其他");
        return map;
    }

    /**
     * Palpation results: "1" nothing abnormal, "2" tenderness, "3" mass, with "0" blank.
     */
    public static Map<String, String> getPalpationLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "未见异常");
        map.put("2", "触痛");
        map.put("3", "包块");
        return map;
    }

    /**
     * Distinguishes none, one side, both sides asymmetric and both sides symmetric, keyed "1" to
     * "4". "0" stays blank.
     */
    public static Map<String, String> getSymmetryLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "无");
        map.put("2", "单侧");
        map.put("3", "双侧不对称");
        map.put("4", "双侧对称");
        return map;
    }

    /**
     * The largest of the exam maps, with seven coded complexions from "1" normal to "7" other and
     * a blank "0".
     */
    public static Map<String, String> getComplexionLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "正常");
        map.put("2", "潮红");
        map.put("3", "苍白");
        map.put("4", "发绀");
        map.put("5", "黄染");
        map.put("6", "色素沉着");
        map.put("7", "其他");
        return map;
    }

    /**
     * Rhythm alignment: "1" regular, "2" irregular, "3" absolutely irregular.
     */
    public static Map<String, String> getAlignmentLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "齐");
        map.put("2", "不齐");
        map.put("3", "绝对不齐");
        return map;
    }

    /**
     * Pulse palpation: "1" not felt, "2" felt on both sides symmetrically, "3" left weak or
     * absent, "4" right weak or absent.
     */
    public static Map<String, String> getPulseLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "未触及");
        map.put("2", "触及双侧对称");
        map.put("3", "触及左侧弱或消失");
        map.put("4", "触及右侧弱或消失");
        return map;
    }

    /**
     * Starts at "1" with no blank "0" entry, so a "0" code yields "" only because the key is
     * missing.
     */
    public static Map<String, String> getBreastConditionLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "未见异常");
        map.put("2", "乳房切除");
        map.put("3", "异常泌乳");
        map.put("4", "乳腺包快");
        map.put("5", "其他");
        return map;
    }

    /**
     * Negative/positive pair keyed "1" and "2"; the same shape as the rough-screen map but with
     * shorter label text.
     */
    public static Map<String, String> getPolarityLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "阴性");
        map.put("2", "阳性");
        return map;
    }

    /**
     * Each code maps to a graded strip reading, and the code is one more than the number of plus
     * signs. For example, "3" gives "++" and "1" gives "-".
     */
    public static Map<String, String> getSignLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "-");
        map.put("2", "+");
        map.put("3", "++");
        map.put("4", "+++");
        map.put("5", "++++");
        return map;
    }

    /**
     * Frequency decreases as the code rises: "1" daily down to "4" no exercise.
     */
    public static Map<String, String> getExerciseFrequencyLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "每天");
        map.put("2", "每周一次以上");
        map.put("3", "偶尔");
        map.put("4", "不锻炼");
        return map;
    }

    /**
     * Frequency rises with the code, the opposite direction to the exercise map: "1" never up to
     * "4" daily.
     */
    public static Map<String, String> getDrinkingFrequencyLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "从不");
        map.put("2", "偶尔");
        map.put("3", "经常");
        map.put("4", "每天");
        return map;
    }

    /**
     * "1" not quit and "2" quit, with "0" blank.
     */
    public static Map<String, String> getAlcoholQuitLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "未戒酒");
        map.put("2", "已戒酒");
        return map;
    }

    /**
     * Keys are the label text itself, so the map acts as a whitelist. translateExerciseType("慢跑")
     * returns the same text, while a numeric code such as "1" returns "".
     */
    public static Map<String, String> getExerciseTypeLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        map.put("散步", "散步");
        map.put("游泳", "游泳");
        map.put("慢跑", "慢跑");
        map.put("跳舞", "跳舞");
        map.put("打太极拳", "打太极拳");
        map.put("其他", "其他");
        return map;
    }

    /**
     * No "0" entry: "1" never, "2" quit, "3" smokes. The empty-key entry is unreachable through
     * lookupLabel for the same reason as in getBooleanLabels.
     */
    public static Map<String, String> getSmokingLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        map.put("1", "从不");
        map.put("2", "已戒烟");
        map.put("3", "吸烟");
        return map;
    }

    /**
     * Keys are the unpadded decimal strings "1" through "50" with no gaps. Matching is exact
     * string equality, so "01" misses and translates to "".
     */
    public static Map<String, String> getFamilyRelationLabels() {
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

    /**
     * Three codes, with "3" for unknown. A numeric 1 must be turned into the string "1" before
     * lookup.
     */
    public static Map<String, String> getGenderLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "男");
        map.put("2", "女");
        map.put("3", "不详");
        return map;
    }

    /**
     * Two codes: "1" registered household, "2" not registered.
     */
    public static Map<String, String> getHouseholdLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "户籍");
        map.put("2", "非户籍");
        return map;
    }

    /**
     * Marital status from "1" unmarried to "5" other.
     */
    public static Map<String, String> getMaritalStatusLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "未婚");
        map.put("2", "已婚");
        map.put("3", "丧偶");
        map.put("4", "离婚");
        map.put("5", "其他");
        return map;
    }

    /**
     * "1" to "4" are the ABO groups in the order O, A, B, AB, and "5" is unknown.
     */
    public static Map<String, String> getBloodTypeLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "O型");
        map.put("2", "A型");
        map.put("3", "B型");
        map.put("4", "AB型");
        map.put("5", "不详");
        return map;
    }

    /**
     * Levels rise with the code from "1" (illiterate or semi-literate) to "5" (college and above),
     * and "6" is unknown.
     */
    public static Map<String, String> getEducationLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "文盲或半文盲");
        map.put("2", "小学");
        map.put("3", "初中");
        map.put("4", "高中/技校/中专");
        map.put("5", "大学专科及以上");
        map.put("6", "不详");
        return map;
    }

    /**
     * Cooking fuel types keyed "1" to "6", with "6" as other.
     */
    public static Map<String, String> getCookingFuelLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "液化气");
        map.put("2", "煤");
        map.put("3", "天然气");
        map.put("4", "沼气");
        map.put("5", "柴火");
        map.put("6", "其他");
        return map;
    }

    /**
     * Drinking water sources keyed "1" to "6", with "6" as other.
     */
    public static Map<String, String> getWaterSourceLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "自来水");
        map.put("2", "经净化过滤的水");
        map.put("3", "井水");
        map.put("4", "河湖水");
        map.put("5", "塘水");
        map.put("6", "其他");
        return map;
    }

    /**
     * Here "1" means none, so the absence of a vent is a real code rather than a blank "0".
     */
    public static Map<String, String> getKitchenVentLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "无");
        map.put("2", "油烟机");
        map.put("3", "换气扇");
        map.put("4", "烟囱");
        return map;
    }

    /**
     * Toilet types keyed "1" to "5"; no blank entry exists.
     */
    public static Map<String, String> getToiletTypeLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "卫生厕所");
        map.put("2", "一格或二格粪池式");
        map.put("3", "马桶");
        map.put("4", "露天粪坑");
        map.put("5", "简易棚厕");
        return map;
    }

    /**
     * Livestock pen placement; "4" means none, again a coded answer rather than an empty label.
     */
    public static Map<String, String> getLivestockPenLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "单设");
        map.put("2", "室内");
        map.put("3", "室外");
        map.put("4", "无");
        return map;
    }

    /**
     * Nine occupation categories, where "9" means no occupation.
     */
    public static Map<String, String> getOccupationLabels() {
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

    /**
     * Skin findings keyed "1" to "5" with "0" blank.
     */
    public static Map<String, String> getSkinLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "红润");
        map.put("2", "苍白");
        map.put("3", "发干");
        map.put("4", "皲裂");
        map.put("5", "疱疹");
        return map;
    }

    /**
     * Pharynx: "1" no congestion, "2" congestion, "3" lymphoid follicle hyperplasia.
     */
    public static Map<String, String> getPharynxLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "无充血");
        map.put("2", "充血");
        map.put("3", "淋巴滤泡增生");
        return map;
    }

    /**
     * Hearing: "1" heard, "2" unclear or cannot hear.
     */
    public static Map<String, String> getHearingLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "听见");
        map.put("2", "听不清或无法听见");
        return map;
    }

    /**
     * "1" completes smoothly, "2" cannot finish any of the movements on their own.
     */
    public static Map<String, String> getActivityCompletionLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "可顺利完成");
        map.put("2", "无法独立完成其中任何一个动作");
        return map;
    }

    /**
     * "1" yes, "2" leaning towards yes, with "0" blank.
     */
    public static Map<String, String> getTendencyLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "是");
        map.put("2", "倾向是");
        return map;
    }

    /**
     * "1" not found, "2" yes, with "0" blank.
     */
    public static Map<String, String> getFoundLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "未发现");
        map.put("2", "是");
        return map;
    }

    /**
     * "1" no abnormality, "2" abnormality present.
     */
    public static Map<String, String> getAbnormalityLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "无异常");
        map.put("2", "有异常");
        return map;
    }

    /**
     * Only two vaccines are coded: "1" influenza and "2" pneumonia.
     */
    public static Map<String, String> getVaccineLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "流感疫苗");
        map.put("2", "肺炎疫苗");
        return map;
    }

    /**
     * Medication adherence: "1" regular, "2" intermittent, "3" not taking medicine.
     */
    public static Map<String, String> getMedicationAdherenceLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "规律");
        map.put("2", "渐断");
        map.put("3", "不服药");
        return map;
    }

    /**
     * Labels are the standard Latin dosing abbreviations, ordered from every other day ("1")
     * through as needed and nightly to four times daily ("7"). The empty-key entry behaves as in
     * getBooleanLabels.
     */
    public static Map<String, String> getMedicationFrequencyLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        map.put("1", "qod");
        map.put("2", "prn");
        map.put("3", "qn");
        map.put("4", "qd");
        map.put("5", "bid");
        map.put("6", "tid");
        map.put("7", "qid");
        return map;
    }

    /**
     * Seven lifestyle interventions keyed "1" to "7", each a single advice item.
     */
    public static Map<String, String> getLifestyleInterventionLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "低脂饮食");
        map.put("2", "低蛋白饮食");
        map.put("3", "低盐饮食");
        map.put("4", "低胆固醇饮食");
        map.put("5", "减肥");
        map.put("6", "多运动");
        map.put("7", "保持充足睡眠");
        return map;
    }

    /**
     * Five advice items keyed "1" to "5".
     */
    public static Map<String, String> getLifestyleAdviceLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "晒太阳");
        map.put("2", "适当补充钙片");
        map.put("3", "多食贝类食品");
        map.put("4", "多食豆类食品");
        map.put("5", "多喝牛奶");
        return map;
    }

    /**
     * Three-step scale: "1" good, "2" fair, "3" poor.
     */
    public static Map<String, String> getQualityLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "良好");
        map.put("2", "一般");
        map.put("3", "差");
        return map;
    }

    /**
     * Three-step scale: "1" reasonable, "2" mostly reasonable, "3" unreasonable.
     */
    public static Map<String, String> getReasonablenessLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "合理");
        map.put("2", "基本合理");
        map.put("3", "不合理");
        return map;
    }

    /**
     * Same keys and labels as getQualityLabels, built as a separate map.
     */
    public static Map<String, String> getRatingLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "良好");
        map.put("2", "一般");
        map.put("3", "差");
        return map;
    }

    /**
     * Starts at "0" with a real label, so translateMentalHealth("0") returns the "good" text
     * rather than "". "3" means referral needed.
     */
    public static Map<String, String> getMentalHealthLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "好");
        map.put("1", "可疑抑郁");
        map.put("2", "心理指导");
        map.put("3", "需转诊");
        return map;
    }

    /**
     * Also uses "0" for a real answer (no maladjustment), and "3" means referral needed.
     */
    public static Map<String, String> getAdaptationLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "无不适应");
        map.put("1", "新出现症状");
        map.put("2", "原症状持续");
        map.put("3", "需转诊");
        return map;
    }

    /**
     * Control outcome: "1" satisfactory, "2" unsatisfactory, "3" adverse reaction, "4"
     * complication.
     */
    public static Map<String, String> getControlLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "控制满意");
        map.put("2", "控制不满意");
        map.put("3", "不良反应");
        map.put("4", "并发症");
        return map;
    }

    /**
     * Follow-up method: "1" clinic, "2" home, "3" phone.
     */
    public static Map<String, String> getFollowUpMethodLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "门诊");
        map.put("2", "家庭");
        map.put("3", "电话");
        return map;
    }

    /**
     * Like the exercise-type map, keys equal the label text. translateSeverity("中") returns "中",
     * and any other input returns "".
     */
    public static Map<String, String> getSeverityLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("轻", "轻");
        map.put("中", "中");
        map.put("重", "重");
        return map;
    }

    /**
     * "1" not palpable, "2" palpable.
     */
    public static Map<String, String> getTouchLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("1", "未触及");
        map.put("2", "触及");
        return map;
    }

    /**
     * "0" maps to the all label, so here zero reads as a filter choice and not as a blank.
     */
    public static Map<String, String> getServiceTypeLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("0", "全部");
        map.put("1", "健康档案");
        map.put("2", "健康体检");
        map.put("3", "老年人随访");
        map.put("4", "高血压随访");
        map.put("5", "糖尿病随访");
        return map;
    }

    /**
     * Keys run "1" to "57" and then jump to "59" and "60"; there is no "58", so
     * translateEthnicity("58") returns "".
     */
    public static Map<String, String> getEthnicityLabels() {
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
        map.put("59", "亻革家人");
        map.put("60", "穿青人");
        return map;
    }

    /**
     * Apart from "0" (no disability), keys start at "7" and run to "12". Codes "1" to "6" are
     * absent and translate to "".
     */
    public static Map<String, String> getDisabilityLabels() {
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

    /**
     * Like every translate method below, this rebuilds its map and delegates to lookupLabel, so
     * the result is never null. For example, "10" gives the intellectual-disability label and null
     * gives "".
     */
    public static String translateDisability(String value) {
        return lookupLabel(getDisabilityLabels(), value);
    }

    public static String translateEthnicity(String value) {
        return lookupLabel(getEthnicityLabels(), value);
    }

    public static String translateSatisfaction(String value) {
        return lookupLabel(getSatisfactionLabels(), value);
    }

    public static String translateSatisfactionAlt(String value) {
        return lookupLabel(getSatisfactionLabels(), value);
    }

    /**
     * Returns "" both for the blank code "0" and for unknown codes, so the result cannot tell them
     * apart.
     */
    public static String translateRoughScreen(String value) {
        return lookupLabel(getRoughScreenLabels(), value);
    }

    public static String translatePresence(String value) {
        return lookupLabel(getPresenceLabels(), value);
    }

    public static String translateNormal(String value) {
        return lookupLabel(getNormalLabels(), value);
    }

    public static String translateFinding(String value) {
        return lookupLabel(getFindingLabels(), value);
    }

    public static String translateRales(String value) {
        return lookupLabel(getRalesLabels(), value);
    }

    /**
     * An empty or null value returns "" from lookupLabel's guard before the map's own empty-key
     * entry is consulted.
     */
    public static String translateBoolean(String value) {
        return lookupLabel(getBooleanLabels(), value);
    }

    public static String translateYesNo(String value) {
        return lookupLabel(getYesNoLabels(), value);
    }

    public static String translateScleraState(String value) {
        return lookupLabel(getScleraLabels(), value);
    }

    public static String translatePalpation(String value) {
        return lookupLabel(getPalpationLabels(), value);
    }

    public static String translateLymphNode(String value) {
        return lookupLabel(getLymphNodeLabels(), value);
    }

    public static String translateComplexion(String value) {
        return lookupLabel(getComplexionLabels(), value);
    }

    public static String translateSymmetry(String value) {
        return lookupLabel(getSymmetryLabels(), value);
    }

    public static String translateAlignment(String value) {
        return lookupLabel(getAlignmentLabels(), value);
    }

    public static String translatePulse(String value) {
        return lookupLabel(getPulseLabels(), value);
    }

    /**
     * Example: translateSign("5") looks up "5" and returns "++++".
     */
    public static String translateSign(String value) {
        return lookupLabel(getSignLabels(), value);
    }

    public static String translatePolarity(String value) {
        return lookupLabel(getPolarityLabels(), value);
    }

    public static String translateMedicationFrequency(String value) {
        return lookupLabel(getExerciseFrequencyLabels(), value);
    }

    public static String translateDrinkingFrequency(String value) {
        return lookupLabel(getDrinkingFrequencyLabels(), value);
    }

    public static String translateAlcoholQuit(String value) {
        return lookupLabel(getAlcoholQuitLabels(), value);
    }

    public static String translateExerciseType(String value) {
        return lookupLabel(getExerciseTypeLabels(), value);
    }

    public static String translateSmoking(String value) {
        return lookupLabel(getSmokingLabels(), value);
    }

    public static String translateFamilyRelation(String value) {
        return lookupLabel(getFamilyRelationLabels(), value);
    }

    public static String translateGender(String value) {
        return lookupLabel(getGenderLabels(), value);
    }

    public static String translateHousehold(String value) {
        return lookupLabel(getHouseholdLabels(), value);
    }

    public static String translateMaritalStatus(String value) {
        return lookupLabel(getMaritalStatusLabels(), value);
    }

    public static String translateBloodType(String value) {
        return lookupLabel(getBloodTypeLabels(), value);
    }

    public static String translateEducation(String value) {
        return lookupLabel(getEducationLabels(), value);
    }

    public static String translateLivestockPen(String value) {
        return lookupLabel(getLivestockPenLabels(), value);
    }

    public static String translateToiletType(String value) {
        return lookupLabel(getToiletTypeLabels(), value);
    }

    public static String translateKitchenVent(String value) {
        return lookupLabel(getKitchenVentLabels(), value);
    }

    public static String translateWaterSource(String value) {
        return lookupLabel(getWaterSourceLabels(), value);
    }

    public static String translateCookingFuel(String value) {
        return lookupLabel(getCookingFuelLabels(), value);
    }

    public static String translateOccupation(String value) {
        return lookupLabel(getOccupationLabels(), value);
    }

    public static String translateSkin(String value) {
        return lookupLabel(getSkinLabels(), value);
    }

    public static String translatePharynx(String value) {
        return lookupLabel(getPharynxLabels(), value);
    }

    public static String translateHearing(String value) {
        return lookupLabel(getHearingLabels(), value);
    }

    public static String translateActivityCompletion(String value) {
        return lookupLabel(getActivityCompletionLabels(), value);
    }

    public static String translateTendency(String value) {
        return lookupLabel(getTendencyLabels(), value);
    }

    public static String translateFound(String value) {
        return lookupLabel(getFoundLabels(), value);
    }

    public static String translateAbnormality(String value) {
        return lookupLabel(getAbnormalityLabels(), value);
    }

    public static String translateVaccine(String value) {
        return lookupLabel(getVaccineLabels(), value);
    }

    public static String translateMedicationAdherence(String value) {
        return lookupLabel(getMedicationAdherenceLabels(), value);
    }

    /**
     * Reads the dosing-abbreviation map. For example, "4" returns "qd", while "" and unknown codes
     * return "".
     */
    public static String translateMedicationFrequencyCode(String value) {
        return lookupLabel(getMedicationFrequencyLabels(), value);
    }

    public static String translateLifestyleAdvice(String value) {
        return lookupLabel(getLifestyleAdviceLabels(), value);
    }

    public static String translateLifestyleIntervention(String value) {
        return lookupLabel(getLifestyleInterventionLabels(), value);
    }

    public static String translateAdaptation(String value) {
        return lookupLabel(getAdaptationLabels(), value);
    }

    /**
     * Unlike most translate methods, "0" here returns visible text because the map gives "0" a
     * non-empty label.
     */
    public static String translateMentalHealth(String value) {
        return lookupLabel(getMentalHealthLabels(), value);
    }

    public static String translateFamilyRelationCode(String value) {
        return lookupLabel(getRatingLabels(), value);
    }

    public static String translateReasonableness(String value) {
        return lookupLabel(getReasonablenessLabels(), value);
    }

    public static String translateQuality(String value) {
        return lookupLabel(getQualityLabels(), value);
    }

    public static String translateControl(String value) {
        return lookupLabel(getControlLabels(), value);
    }

    public static String translateFollowUpMethod(String value) {
        return lookupLabel(getFollowUpMethodLabels(), value);
    }

    /**
     * Expects the severity text itself as input, not a numeric code.
     */
    public static String translateSeverity(String value) {
        return lookupLabel(getSeverityLabels(), value);
    }

    public static String translateTouch(String value) {
        return lookupLabel(getTouchLabels(), value);
    }

    /**
     * "0" returns the all label, so a caller filtering on the result sees text rather than an
     * empty string for that code.
     */
    public static String translateServiceType(String value) {
        return lookupLabel(getServiceTypeLabels(), value);
    }

    /**
     * Shared by every translate method. The result is the mapped label, or "" whenever no usable
     * label exists, and it is never null.
     */
    public static String lookupLabel(Map<String, String> labels, String key) {
        // TextUtils.isEmpty is true for both null and "", so a null map, a null key and an empty
        // key all return before any lookup.
        if (labels == null || TextUtils.isEmpty(key)) {
            return "";
        }
        // HashMap.get returns null for a key that is not present, which the next line turns into
        // "".
        String label = labels.get(key);
        // A null label (missing key) and an empty label (blank "0" entries) both become "". For
        // example, with the normal map, key "0" maps to "" and key "9" maps to null, and both
        // return "".
        return TextUtils.isEmpty(label) ? "" : label;
    }

    /**
     * Writes the key first and then the value onto the given item, with no check on either string.
     */
    public static void assignKeyValue(Result item, String key, String value) {
        // A null item is skipped without any error, so the call does nothing in that case.
        if (item != null) {
            item.setKey(key);
            item.setValue(value);
        }
    }
}
