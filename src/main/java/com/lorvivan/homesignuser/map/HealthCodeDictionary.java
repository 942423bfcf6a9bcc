/*
 * Maps the code strings stored in health-record fields to Chinese display labels, and turns a code
 * back into its label. Each get… method builds and returns a new HashMap of code to label on every
 * call, with no state shared between calls. Each labelOf… method passes one of those maps and the
 * caller's code to lookupLabel, which returns the label or an empty string. labelForCategory first
 * picks one of the developmental-warning maps by a category character and then does the same
 * lookup. Codes are exact string keys, so "01" or " 1" match nothing.
 */
package com.lorvivan.homesignuser.map;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 健康档案 code -> 中文 label 字典。
 */
public class HealthCodeDictionary {

    // ============ 基础信息 ============

    /** 性别 */
    public static Map<String, String> getGenders() {
        // A new map is built on every call, so a caller may add or remove entries without changing
        // what other callers get, and each label lookup builds the map again. HashMap keeps no
        // insertion order, so iterating this map to fill a list does not list codes 1, 2, 3 in
        // order.
        Map<String, String> map = new HashMap<>();
        map.put("1", "男");
        map.put("2", "女");
        map.put("3", "不详");
        return map;
    }

    /** 户籍类型 */
    public static Map<String, String> getResidenceTypes() {
        // Only codes 1 and 2 exist here, so any other value, such as "0", gives an empty label
        // through labelOfResidenceType.
        Map<String, String> map = new HashMap<>();
        map.put("1", "户籍");
        map.put("2", "非户籍");
        return map;
    }

    /** 婚姻状况 */
    public static Map<String, String> getMaritalStatuses() {
        // Codes run from 1 to 5 with 5 as the catch-all. There is no blank entry, so an empty code
        // is handled only by the empty-input check in lookupLabel.
        Map<String, String> map = new HashMap<>();
        map.put("1", "未婚");
        map.put("2", "已婚");
        map.put("3", "丧偶");
        map.put("4", "离婚");
        map.put("5", "其他");
        return map;
    }

    /** 血型 */
    public static Map<String, String> getBloodTypes() {
        // Here "unknown" is code 5, while in getGenders it is code 3. The code for an unknown
        // value differs from one dictionary to the next and must be checked per map.
        Map<String, String> map = new HashMap<>();
        map.put("1", "O型");
        map.put("2", "A型");
        map.put("3", "B型");
        map.put("4", "AB型");
        map.put("5", "不详");
        return map;
    }

    /** 文化程度 */
    public static Map<String, String> getEducationLevels() {
        // Code 4 packs three school types into one label separated by slashes, and code 6 is the
        // unknown value.
        Map<String, String> map = new HashMap<>();
        map.put("1", "文盲或半文盲");
        map.put("2", "小学");
        map.put("3", "初中");
        map.put("4", "高中/技校/中专");
        map.put("5", "大学专科及以上");
        map.put("6", "不详");
        return map;
    }

    /** 燃料类型 */
    public static Map<String, String> getFuelTypes() {
        // Code 6 is the catch-all "other". Codes outside 1 to 6 give "" through labelOfFuelType.
        Map<String, String> map = new HashMap<>();
        map.put("1", "液化气");
        map.put("2", "煤");
        map.put("3", "天然气");
        map.put("4", "沼气");
        map.put("5", "柴火");
        map.put("6", "其他");
        return map;
    }

    /** 饮水来源 */
    public static Map<String, String> getDrinkingWaterSources() {
        // Code 6 is the catch-all "other". There is no blank or 0 entry, so an unset field gives
        // "" only through lookupLabel's own checks.
        Map<String, String> map = new HashMap<>();
        map.put("1", "自来水");
        map.put("2", "经净化过滤的水");
        map.put("3", "井水");
        map.put("4", "河湖水");
        map.put("5", "塘水");
        map.put("6", "其他");
        return map;
    }

    /** 厨房排风设施 */
    public static Map<String, String> getKitchenVentilationTypes() {
        // "None" is a real option with code 1, not an absent code. A caller that stores "0" for no
        // ventilation gets "" instead of the none label.
        Map<String, String> map = new HashMap<>();
        map.put("1", "无");
        map.put("2", "油烟机");
        map.put("3", "换气扇");
        map.put("4", "烟囱");
        return map;
    }

    /** 卫生厕所类型 */
    public static Map<String, String> getToiletTypes() {
        // Codes 1 to 5 each map to one toilet construction type, and there is no entry for none or
        // unknown.
        Map<String, String> map = new HashMap<>();
        map.put("1", "卫生厕所");
        map.put("2", "一格或二格粪池式");
        map.put("3", "马桶");
        map.put("4", "露天粪坑");
        map.put("5", "简易棚厕");
        return map;
    }

    /** 设置位置（单设/室内/室外/无） */
    public static Map<String, String> getKitchenSettings() {
        // The labels are placement choices: separate, indoor, outdoor and none, with none as code
        // 4. labelOfKitchenSetting reads this map.
        Map<String, String> map = new HashMap<>();
        map.put("1", "单设");
        map.put("2", "室内");
        map.put("3", "室外");
        map.put("4", "无");
        return map;
    }

    /** 职业 */
    public static Map<String, String> getOccupations() {
        // Nine codes, with code 9 meaning no occupation. Code 8 is the catch-all for work that
        // fits no other class.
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

    // ============ 生活方式 ============

    /** 吸烟状况 */
    public static Map<String, String> getSmokingStatuses() {
        Map<String, String> map = new HashMap<>();
        // The empty key maps to an empty label. lookupLabel returns "" for an empty code before it
        // reads the map, so this entry matters only to code that uses the map directly, for
        // example as a blank first choice.
        map.put("", "");
        map.put("1", "从不");
        map.put("2", "已戒烟");
        map.put("3", "吸烟");
        return map;
    }

    /** 饮酒状况：戒酒状态 */
    public static Map<String, String> getAlcoholAbstinenceStatuses() {
        Map<String, String> map = new HashMap<>();
        // Code 0 is a blank placeholder. labelOfAlcoholAbstinence("0") finds "" and lookupLabel
        // returns "", the same result as an unlisted code such as "9".
        map.put("0", "");
        map.put("1", "未戒酒");
        map.put("2", "已戒酒");
        return map;
    }

    /** 饮酒频率 */
    public static Map<String, String> getOccurrenceFrequencies() {
        // Codes climb from never (1) to daily (4), and 0 is the blank placeholder.
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "从不");
        map.put("2", "偶尔");
        map.put("3", "经常");
        map.put("4", "每天");
        return map;
    }

    /** 锻炼方式 */
    public static Map<String, String> getExerciseTypes() {
        Map<String, String> map = new HashMap<>();
        // The keys are the labels themselves, so the stored value is the Chinese text and not a
        // number. labelOfExerciseType("散步") returns "散步", and "1" returns "".
        map.put("", "");
        map.put("散步", "散步");
        map.put("游泳", "游泳");
        map.put("慢跑", "慢跑");
        map.put("跳舞", "跳舞");
        map.put("打太极拳", "打太极拳");
        map.put("其他", "其他");
        return map;
    }

    /** 锻炼频率 */
    public static Map<String, String> getExerciseFrequencies() {
        Map<String, String> map = new HashMap<>();
        // The order runs the other way from getOccurrenceFrequencies: code 1 is daily and code 4
        // is no exercise.
        map.put("0", "");
        map.put("1", "每天");
        map.put("2", "每周一次以上");
        map.put("3", "偶尔");
        map.put("4", "不锻炼");
        return map;
    }

    /** 阳性/阴性 */
    public static Map<String, String> getNegativePositiveOptions() {
        Map<String, String> map = new HashMap<>();
        // Code 1 is negative and code 2 is positive, and 0 is the blank placeholder that
        // lookupLabel turns into "".
        map.put("0", "");
        map.put("1", "阴性");
        map.put("2", "阳性");
        return map;
    }

    /** 程度等级（- 到 ++++） */
    public static Map<String, String> getSignGrades() {
        Map<String, String> map = new HashMap<>();
        // Code 1 is a single minus sign. From code 2 on, the label has code minus one plus signs,
        // so "4" gives "+++" and "5" gives "++++".
        map.put("0", "");
        map.put("1", "-");
        map.put("2", "+");
        map.put("3", "++");
        map.put("4", "+++");
        map.put("5", "++++");
        return map;
    }

    /** 未发现/是 */
    public static Map<String, String> getDetectionStatuses() {
        // Code 1 means nothing found and code 2 means yes, so a positive finding is code 2, not 1.
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "未发现");
        map.put("2", "是");
        return map;
    }

    /** 无异常/有异常 */
    public static Map<String, String> getAbnormalityPresences() {
        // As in getDetectionStatuses, code 1 is the normal result and code 2 the abnormal one.
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "无异常");
        map.put("2", "有异常");
        return map;
    }

    /** 听力 */
    public static Map<String, String> getHearingStatuses() {
        // Code 1 means the sound is heard. Code 2 covers both unclear hearing and no hearing in
        // one label.
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "听见");
        map.put("2", "听不清或无法听见");
        return map;
    }

    /** 充血/淋巴滤泡增生 */
    public static Map<String, String> getVascularStatuses() {
        // Three states with 0 as a blank. Code 3, lymph follicle hyperplasia, is a separate choice
        // and not a stronger grade of code 2.
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "无充血");
        map.put("2", "充血");
        map.put("3", "淋巴滤泡增生");
        return map;
    }

    /** 皮肤 */
    public static Map<String, String> getSkinConditions() {
        // Codes 1 to 5 list skin findings, and code 1 is the rosy, normal appearance.
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "红润");
        map.put("2", "苍白");
        map.put("3", "发干");
        map.put("4", "皲裂");
        map.put("5", "疱疹");
        return map;
    }

    /** 动作完成情况 */
    public static Map<String, String> getTaskCompletionStatuses() {
        Map<String, String> map = new HashMap<>();
        // Code 1 means the actions are done smoothly. Code 2 means none of them can be done alone,
        // and no partial case exists.
        map.put("0", "");
        map.put("1", "可顺利完成");
        map.put("2", "无法独立完成其中任何一个动作");
        return map;
    }

    // ============ 用药管理 ============

    /** 用药依从性 */
    public static Map<String, String> getMedicationAdherences() {
        // No blank entry. Codes 1 to 3 run from regular dosing to not taking the medicine.
        Map<String, String> map = new HashMap<>();
        map.put("1", "规律");
        map.put("2", "渐断");
        map.put("3", "不服药");
        return map;
    }

    /** 用药频率缩写 */
    public static Map<String, String> getDosingFrequencies() {
        Map<String, String> map = new HashMap<>();
        // Codes map to Latin dosing abbreviations as stored, not to Chinese text. For example "4"
        // gives "qd" and "6" gives "tid".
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

    /** 健康建议（晒太阳、补钙等） */
    public static Map<String, String> getHealthAdvices() {
        // Codes 1 to 5 each name one piece of advice.
        Map<String, String> map = new HashMap<>();
        map.put("1", "晒太阳");
        map.put("2", "适当补充钙片");
        map.put("3", "多食贝类食品");
        map.put("4", "多食豆类食品");
        map.put("5", "多喝牛奶");
        return map;
    }

    /** 生活方式建议 */
    public static Map<String, String> getLifestyleAdvices() {
        // Codes 1 to 7 each name one lifestyle advice, four diets followed by weight loss,
        // exercise and sleep. This map holds no combinations of codes.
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

    /** 适应情况 */
    public static Map<String, String> getAdaptationStatuses() {
        // Unlike most maps here, code 0 carries a real label. labelOfAdaptationStatus("0") returns
        // "无不适应", not "".
        Map<String, String> map = new HashMap<>();
        map.put("0", "无不适应");
        map.put("1", "新出现症状");
        map.put("2", "原症状持续");
        map.put("3", "需转诊");
        return map;
    }

    /** 心理健康 */
    public static Map<String, String> getMentalHealthStatuses() {
        // Code 0 is a real value meaning good, so a 0 read from a record shows a label here
        // instead of a blank.
        Map<String, String> map = new HashMap<>();
        map.put("0", "好");
        map.put("1", "可疑抑郁");
        map.put("2", "心理指导");
        map.put("3", "需转诊");
        return map;
    }

    /** 良好/一般/差 */
    public static Map<String, String> getRatingLevels() {
        // Holds the same codes and labels as getEvaluationLevels. The two are separate maps, so
        // changing one leaves the other as it is.
        Map<String, String> map = new HashMap<>();
        map.put("1", "良好");
        map.put("2", "一般");
        map.put("3", "差");
        return map;
    }

    /** 合理性 */
    public static Map<String, String> getReasonablenessLevels() {
        // Codes 1 to 3 run from reasonable to unreasonable, with "basically reasonable" in the
        // middle.
        Map<String, String> map = new HashMap<>();
        map.put("1", "合理");
        map.put("2", "基本合理");
        map.put("3", "不合理");
        return map;
    }

    /** 评价 */
    public static Map<String, String> getEvaluationLevels() {
        // Same content as getRatingLevels. labelOfEvaluationLevel reads this one.
        Map<String, String> map = new HashMap<>();
        map.put("1", "良好");
        map.put("2", "一般");
        map.put("3", "差");
        return map;
    }

    /** 控制情况 */
    public static Map<String, String> getControlStatuses() {
        // Codes 3 and 4, adverse reaction and complication, sit in the same list as the two
        // control outcomes, so a single code holds only one of these four states.
        Map<String, String> map = new HashMap<>();
        map.put("1", "控制满意");
        map.put("2", "控制不满意");
        map.put("3", "不良反应");
        map.put("4", "并发症");
        return map;
    }

    /** 就诊方式 */
    public static Map<String, String> getVisitTypes() {
        // Three contact modes, and no blank or unknown entry.
        Map<String, String> map = new HashMap<>();
        map.put("1", "门诊");
        map.put("2", "家庭");
        map.put("3", "电话");
        return map;
    }

    /** 轻/中/重 */
    public static Map<String, String> getSeverityLevels() {
        Map<String, String> map = new HashMap<>();
        // The keys are the one-character labels themselves, so labelOfSeverityLevel("中") returns
        // "中", and numeric codes such as "2" return "".
        map.put("轻", "轻");
        map.put("中", "中");
        map.put("重", "重");
        return map;
    }

    /** 触及状态 */
    public static Map<String, String> getTouchStatuses() {
        // Code 1 means not palpable and 2 means palpable, with no blank entry. Compare
        // getDorsalPulseStatuses, which adds a 0 blank and side details.
        Map<String, String> map = new HashMap<>();
        map.put("1", "未触及");
        map.put("2", "触及");
        return map;
    }

    /** 服务类别 */
    public static Map<String, String> getServiceTypes() {
        Map<String, String> map = new HashMap<>();
        // Code 0 is a real "all" choice and not a blank, so labelOfServiceType("0") returns "全部".
        map.put("0", "全部");
        map.put("1", "健康档案");
        map.put("2", "健康体检");
        map.put("3", "老年人随访");
        map.put("4", "高血压随访");
        map.put("5", "糖尿病随访");
        return map;
    }

    /** 面色 */
    public static Map<String, String> getComplexionTypes() {
        // Code 2 here is yellowish, while in getSimpleComplexionTypes code 2 is "other". The same
        // stored code reads differently depending on which map is used.
        Map<String, String> map = new HashMap<>();
        map.put("1", "红润");
        map.put("2", "黄染");
        map.put("3", "其他");
        return map;
    }

    /** 面色（红润/其他） */
    public static Map<String, String> getSimpleComplexionTypes() {
        // Two choices only. For example "2" gives "其他", and "3", which is "other" in
        // getComplexionTypes, gives "".
        Map<String, String> map = new HashMap<>();
        map.put("1", "红润");
        map.put("2", "其他");
        return map;
    }

    /** 闭合状态 */
    public static Map<String, String> getClosureStatuses() {
        // Code 1 is closed and code 2 not closed, and there is no blank entry.
        Map<String, String> map = new HashMap<>();
        map.put("1", "闭合");
        map.put("2", "未闭");
        return map;
    }

    /** 脐带 */
    public static Map<String, String> getSkinSheddingStatuses() {
        // The labels describe umbilical cord states: not yet off, fallen off, oozing at the navel,
        // and other.
        Map<String, String> map = new HashMap<>();
        map.put("1", "未脱");
        map.put("2", "脱落");
        map.put("3", "脐部有渗出");
        map.put("4", "其他");
        return map;
    }

    /** 症状 */
    public static Map<String, String> getSleepSymptoms() {
        Map<String, String> map = new HashMap<>();
        // Code 0 maps to the text "0", not to an empty string, so labelOfSleepSymptoms("0")
        // returns "0", where blank-0 maps such as getSignGrades give "".
        map.put("0", "0");
        map.put("1", "无");
        map.put("2", "夜惊");
        map.put("3", "多汗");
        map.put("4", "烦躁");
        return map;
    }

    /** 颅骨软化 */
    public static Map<String, String> getNeckBoneStatuses() {
        Map<String, String> map = new HashMap<>();
        // As in getSleepSymptoms, code 0 returns the literal "0". Code 1 is none and code 2 is
        // skull softening.
        map.put("0", "0");
        map.put("1", "无");
        map.put("2", "颅骨软化");
        return map;
    }

    /** 体征 */
    public static Map<String, String> getRicketsSigns() {
        Map<String, String> map = new HashMap<>();
        // Code 0 returns the literal "0". Codes 2 to 7 each name a sign, and skull softening here
        // is code 6, not code 2 as in getNeckBoneStatuses.
        map.put("0", "0");
        map.put("1", "无");
        map.put("2", "肋串珠");
        map.put("3", "肋软骨沟");
        map.put("4", "鸡胸");
        map.put("5", "手足镯");
        map.put("6", "颅骨软化");
        map.put("7", "方颅");
        return map;
    }

    /** 体征（含腿型） */
    public static Map<String, String> getLegShapes() {
        Map<String, String> map = new HashMap<>();
        // Codes 0 to 5 match getRicketsSigns, but 6 and 7 are O-shaped and X-shaped legs here. In
        // the other map they are skull softening and square skull, so the two maps can't stand in
        // for each other at codes 6 and 7.
        map.put("0", "0");
        map.put("1", "无");
        map.put("2", "肋串珠");
        map.put("3", "肋软骨沟");
        map.put("4", "鸡胸");
        map.put("5", "手足镯");
        map.put("6", "“O”型腿");
        map.put("7", "“X”型腿");
        return map;
    }

    /** 营养状况 */
    public static Map<String, String> getNutritionalStatuses() {
        // Code 1 is normal. Codes 2 to 6 are abnormal states, from underweight through growth
        // delay to obesity.
        Map<String, String> map = new HashMap<>();
        map.put("1", "正常");
        map.put("2", "低体重");
        map.put("3", "消瘦");
        map.put("4", "生长迟缓");
        map.put("5", "超重");
        map.put("6", "肥胖");
        return map;
    }

    /** 声音反应 */
    public static Map<String, String> getSoundResponses() {
        // Read by labelForCategory for category "2" and for any category that no case matches.
        // Each of the four codes is one warning sign.
        Map<String, String> map = new HashMap<>();
        map.put("1", "对很大声音没有反应");
        map.put("2", "逗引时不发音或不会微笑");
        map.put("3", "不注视人脸，不追视移动人或物品");
        map.put("4", "俯卧时不会抬头");
        return map;
    }

    /** 运动技能 */
    public static Map<String, String> getMotorSkills() {
        // Selected by labelForCategory when the category is "3".
        Map<String, String> map = new HashMap<>();
        map.put("1", "发音少，不会笑出声");
        map.put("2", "不会伸手抓物");
        map.put("3", "紧握拳松不开");
        map.put("4", "不能扶坐");
        return map;
    }

    /** 社交参与 */
    public static Map<String, String> getSocialEngagements() {
        // Selected by labelForCategory when the category is "4".
        Map<String, String> map = new HashMap<>();
        map.put("1", "听到声音无应答");
        map.put("2", "不会区分生人和熟人");
        map.put("3", "双手间不会传递玩具");
        map.put("4", "不会独坐");
        return map;
    }

    /** 呼名反应 */
    public static Map<String, String> getNameResponses() {
        // Selected by labelForCategory when the category is "5".
        Map<String, String> map = new HashMap<>();
        map.put("1", "呼唤名字无反应");
        map.put("2", "不会模仿“再见”或“欢迎”动作");
        map.put("3", "不会用拇食指对捏小物品");
        map.put("4", "不会扶物站立");
        return map;
    }

    /** 叫父母反应 */
    public static Map<String, String> getParentCallResponses() {
        // Selected by labelForCategory when the category is "6".
        Map<String, String> map = new HashMap<>();
        map.put("1", "不会有意识叫“爸爸”或“妈妈”");
        map.put("2", "不会按要求指人或物");
        map.put("3", "与人无目光交流");
        map.put("4", "不会独走");
        return map;
    }

    /** 发育警示征象 - 词汇 */
    public static Map<String, String> getVocabularyMilestones() {
        // Selected by labelForCategory when the category is "7".
        Map<String, String> map = new HashMap<>();
        map.put("1", "不会说3个物品的名称");
        map.put("2", "不会按吩咐做简单事情");
        map.put("3", "不会用勺吃饭");
        map.put("4", "不会扶栏上楼梯/台阶");
        return map;
    }

    /** 发育警示征象 - 短语 */
    public static Map<String, String> getPhraseMilestones() {
        // Selected by labelForCategory when the category is "8".
        Map<String, String> map = new HashMap<>();
        map.put("1", "不会说2-3个字的短语");
        map.put("2", "兴趣单一、刻板");
        map.put("3", "不会示意大小便");
        map.put("4", "不会跑");
        return map;
    }

    /** 发育警示征象 - 说自己的名字 */
    public static Map<String, String> getSelfNameMilestones() {
        // Selected by labelForCategory when the category is "9".
        Map<String, String> map = new HashMap<>();
        map.put("1", "不会说自己的名字");
        map.put("2", "不会玩“拿棍当马骑”的等假想游戏");
        map.put("3", "不会模仿画图");
        map.put("4", "不会双脚跳");
        return map;
    }

    /** 发育警示征象 - 形容词句子 */
    public static Map<String, String> getAdjectiveMilestones() {
        // Selected by labelForCategory when the category is "a".
        Map<String, String> map = new HashMap<>();
        map.put("1", "不会说带形容词的句子");
        map.put("2", "不能按要求等待或轮流");
        map.put("3", "不能独立穿衣");
        map.put("4", "不会单脚站立");
        return map;
    }

    /** 发育警示征象 - 叙说 */
    public static Map<String, String> getNarrativeMilestones() {
        // Selected by labelForCategory when the category is "b".
        Map<String, String> map = new HashMap<>();
        map.put("1", "不能简单叙说事情经过");
        map.put("2", "不知道自己的性别");
        map.put("3", "不会用筷子吃饭");
        map.put("4", "不会单脚跳");
        return map;
    }

    /** 发育警示征象 - 表达感受 */
    public static Map<String, String> getEmotionalMilestones() {
        // Selected by labelForCategory when the category is "c".
        Map<String, String> map = new HashMap<>();
        map.put("1", "不会表达自己的感受或想法");
        map.put("2", "不会玩角色扮演的集体游戏");
        map.put("3", "不会画方形");
        map.put("4", "不会奔跑");
        return map;
    }

    /** 腹部检查 */
    public static Map<String, String> getAbdominalFindings() {
        // Code 0 is the blank placeholder, code 1 no abnormality, and codes 2 and 3 name findings.
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "未见异常");
        map.put("2", "触痛");
        map.put("3", "包块");
        return map;
    }

    /** 健康指导（科学喂养） */
    public static Map<String, String> getChildCareTopicsA() {
        // The labels carry their own number prefix, so code "1" returns "1.科学喂养" with the digit
        // included. Only code 1 differs from getChildCareTopicsB.
        Map<String, String> map = new HashMap<>();
        map.put("1", "1.科学喂养");
        map.put("2", "2.生长发育");
        map.put("3", "3.疾病预防");
        map.put("4", "4.预防伤害");
        map.put("5", "5.口腔保健");
        return map;
    }

    /** 健康指导（合理膳食） */
    public static Map<String, String> getChildCareTopicsB() {
        // Same as getChildCareTopicsA except code 1, which is balanced diet instead of scientific
        // feeding.
        Map<String, String> map = new HashMap<>();
        map.put("1", "1.合理膳食");
        map.put("2", "2.生长发育");
        map.put("3", "3.疾病预防");
        map.put("4", "4.预防伤害");
        map.put("5", "5.口腔保健");
        return map;
    }

    /** 疾病史 */
    public static Map<String, String> getDiseaseHistories() {
        // Code 1 means none, and codes 2 to 4 are the kinds of history. There is no blank entry.
        Map<String, String> map = new HashMap<>();
        map.put("1", "无");
        map.put("2", "糖尿病");
        map.put("3", "妊娠期高血压");
        map.put("4", "其他");
        return map;
    }

    /** 分娩方式 */
    public static Map<String, String> getDeliveryTypes() {
        // Seven codes. Code 7 is the catch-all, and twins or multiples (5) and breech (6) are
        // separate choices.
        Map<String, String> map = new HashMap<>();
        map.put("1", "顺产");
        map.put("2", "胎头吸引");
        map.put("3", "产钳");
        map.put("4", "剖宫");
        map.put("5", "双多胎");
        map.put("6", "臀位");
        map.put("7", "其他");
        return map;
    }

    /** 筛查结果 */
    public static Map<String, String> getScreeningResults() {
        // Code 3, not screened, and code 4, unknown, are distinct from a failed result (2).
        Map<String, String> map = new HashMap<>();
        map.put("1", "通过");
        map.put("2", "未通过");
        map.put("3", "未筛查");
        map.put("4", "不详");
        return map;
    }

    /** 新生儿疾病筛查 */
    public static Map<String, String> getNeonatalScreenings() {
        // Code 1 means not done and code 2 means all negative. Codes 3 to 5 each name a detected
        // condition.
        Map<String, String> map = new HashMap<>();
        map.put("1", "未进行");
        map.put("2", "检查均阴性");
        map.put("3", "甲低");
        map.put("4", "苯丙酮尿症");
        map.put("5", "其他遗传代谢病");
        return map;
    }

    /** 喂养方式 */
    public static Map<String, String> getFeedingMethods() {
        // Three feeding modes: exclusive breast milk, mixed and formula.
        Map<String, String> map = new HashMap<>();
        map.put("1", "纯母乳");
        map.put("2", "混合");
        map.put("3", "人工");
        return map;
    }

    /** 大便性状 */
    public static Map<String, String> getStoolConsistencies() {
        // Code 3 is the catch-all for other stool forms.
        Map<String, String> map = new HashMap<>();
        map.put("1", "糊状");
        map.put("2", "稀");
        map.put("3", "其他");
        return map;
    }

    /** 部位 */
    public static Map<String, String> getAbnormalMovementAreas() {
        // Code 1 means none. Codes 2 to 5 name body areas.
        Map<String, String> map = new HashMap<>();
        map.put("1", "无");
        map.put("2", "面部");
        map.put("3", "躯干");
        map.put("4", "四肢");
        map.put("5", "手足");
        return map;
    }

    /** 正常/膨隆/凹陷 */
    public static Map<String, String> getChestWallStatuses() {
        // Code 4 is the catch-all beyond normal, bulging and sunken.
        Map<String, String> map = new HashMap<>();
        map.put("1", "正常");
        map.put("2", "膨隆");
        map.put("3", "凹陷");
        map.put("4", "其他");
        return map;
    }

    /** 皮肤状态 */
    public static Map<String, String> getSkinRashStatuses() {
        // Code 1 means no abnormality, and code 4 is the catch-all.
        Map<String, String> map = new HashMap<>();
        map.put("1", "未见异常");
        map.put("2", "湿疹");
        map.put("3", "糜烂");
        map.put("4", "其他");
        return map;
    }

    // ----- 反向查询便捷方法（code → label，通用）-----

    /** 皮肤状态标签 */
    public static String labelOfSkinRash(String code) { return lookupLabel(getSkinRashStatuses(), code); }
    /** 正常/膨隆/凹陷标签 */
    public static String labelOfChestWall(String code) { return lookupLabel(getChestWallStatuses(), code); }
    /** 部位标签 */
    public static String labelOfAbnormalMovementArea(String code) { return lookupLabel(getAbnormalMovementAreas(), code); }
    /** 大便性状标签 */
    public static String labelOfStoolConsistency(String code) { return lookupLabel(getStoolConsistencies(), code); }
    /** 喂养方式标签 */
    public static String labelOfFeedingMethod(String code) { return lookupLabel(getFeedingMethods(), code); }
    /** 新生儿疾病筛查标签 */
    public static String labelOfNeonatalScreening(String code) { return lookupLabel(getNeonatalScreenings(), code); }
    /** 筛查结果标签 */
    public static String labelOfScreeningResult(String code) { return lookupLabel(getScreeningResults(), code); }
    /** 分娩方式标签 */
    public static String labelOfDeliveryType(String code) { return lookupLabel(getDeliveryTypes(), code); }
    /** 疾病史标签 */
    public static String labelOfDiseaseHistory(String code) { return lookupLabel(getDiseaseHistories(), code); }
    /** 健康指导标签 */
    public static String labelOfChildCareTopicsA(String code) { return lookupLabel(getChildCareTopicsA(), code); }
    /**
     * Works like labelOfChildCareTopicsA but over getChildCareTopicsB, so "1" gives "1.合理膳食" and
     * codes 2 to 5 give the same labels as the A map.
     */
    public static String labelOfChildCareTopicsB(String code) { return lookupLabel(getChildCareTopicsB(), code); }

    /**
     * 根据 category（"2"-"9"、"a"-"c"）选择发育警示征象字典，返回 value 对应的标签；
     * 其他 category 使用 getSoundResponses。
     */
    public static String labelForCategory(String value, String category) {
        // A String switch compares with equals, so matching is case-sensitive and "A" falls to
        // default. A null category throws NullPointerException before any case is tried, while a
        // null value just returns "" from lookupLabel.
        switch (category) {
            case "2": return lookupLabel(getSoundResponses(), value);
            case "3": return lookupLabel(getMotorSkills(), value);
            case "4": return lookupLabel(getSocialEngagements(), value);
            case "5": return lookupLabel(getNameResponses(), value);
            case "6": return lookupLabel(getParentCallResponses(), value);
            case "7": return lookupLabel(getVocabularyMilestones(), value);
            case "8": return lookupLabel(getPhraseMilestones(), value);
            case "9": return lookupLabel(getSelfNameMilestones(), value);
            // After "9" the categories go on with the lowercase letters a, b and c, so eleven
            // categories in all, "2" to "c", select a map.
            case "a": return lookupLabel(getAdjectiveMilestones(), value);
            case "b": return lookupLabel(getNarrativeMilestones(), value);
            case "c": return lookupLabel(getEmotionalMilestones(), value);
            default:
                // Any category not listed, such as "1", "0" or "d", silently uses the same map as
                // "2", so the result can't reveal a bad category.
                return lookupLabel(getSoundResponses(), value);
        }
    }

    /** 营养状况标签 */
    public static String labelOfNutritionalStatus(String code) { return lookupLabel(getNutritionalStatuses(), code); }
    /** 症状标签 */
    public static String labelOfSleepSymptoms(String code) { return lookupLabel(getSleepSymptoms(), code); }
    /** 颅骨软化标签 */
    public static String labelOfNeckBone(String code) { return lookupLabel(getNeckBoneStatuses(), code); }
    /** 体征标签 */
    public static String labelOfRicketsSigns(String code) { return lookupLabel(getRicketsSigns(), code); }
    /** 体征（含腿型）标签 */
    public static String labelOfLegShape(String code) { return lookupLabel(getLegShapes(), code); }
    /** 脐带标签 */
    public static String labelOfSkinShedding(String code) { return lookupLabel(getSkinSheddingStatuses(), code); }
    /** 闭合状态标签 */
    public static String labelOfClosureStatus(String code) { return lookupLabel(getClosureStatuses(), code); }
    /** 面色标签 */
    public static String labelOfComplexionType(String code) { return lookupLabel(getComplexionTypes(), code); }
    /** 面色标签（红润/其他） */
    public static String labelOfSimpleComplexion(String code) { return lookupLabel(getSimpleComplexionTypes(), code); }

    /** 满意度 */
    public static Map<String, String> getSatisfactionLevels() {
        // Five levels from satisfied to dissatisfied. Codes 3 and 4 are two different "unclear"
        // answers.
        Map<String, String> map = new HashMap<>();
        map.put("1", "满意");
        map.put("2", "基本满意");
        map.put("3", "说不清楚");
        map.put("4", "不太清楚");
        map.put("5", "不满意");
        return map;
    }

    /** 满意度/单字段反向查询 */
    public static String labelOfSatisfactionLevel(String code) { return lookupLabel(getSatisfactionLevels(), code); }
    /** 满意度（别名） */
    public static String labelOfSatisfactionGrade(String code) { return lookupLabel(getSatisfactionLevels(), code); }

    /** 自理能力 */
    public static Map<String, String> getSelfCareLevels() {
        // Four levels from self-care to unable to care for oneself, with no blank entry.
        Map<String, String> map = new HashMap<>();
        map.put("1", "可自理");
        map.put("2", "轻度依赖");
        map.put("3", "中度依赖");
        map.put("4", "不能自理");
        return map;
    }

    /** 粗筛结果 */
    public static Map<String, String> getRoughScreenResults() {
        Map<String, String> map = new HashMap<>();
        // Code 0 is a blank placeholder. Code 1 is a negative screen and code 2 a positive one.
        map.put("0", "");
        map.put("1", "粗筛阴性");
        map.put("2", "粗筛阳性");
        return map;
    }

    /** 有无（0/1） */
    public static Map<String, String> getHasOrNotOptions() {
        // Zero-based: "0" gives "无" and "1" gives "有". Compare getHasOrNotOneBasedOptions, where
        // "1" means none.
        Map<String, String> map = new HashMap<>();
        map.put("0", "无");
        map.put("1", "有");
        return map;
    }

    /** 是/否（含空值，""=空, 0=否, 1=是） */
    public static Map<String, String> getYesNoOptionsWithBlank() {
        Map<String, String> map = new HashMap<>();
        // As with getSmokingStatuses, the empty key is only for direct map users, since
        // lookupLabel returns "" for an empty code without a lookup.
        map.put("", "");
        map.put("0", "否");
        map.put("1", "是");
        return map;
    }

    /** 是/否（0-based，0=否, 1=是） */
    public static Map<String, String> getYesNoOptions() {
        // Zero-based yes/no. "0" gives a real label, "否", not a blank.
        Map<String, String> map = new HashMap<>();
        map.put("0", "否");
        map.put("1", "是");
        return map;
    }

    /** 有无（1-based, 1=无, 2=有） */
    public static Map<String, String> getHasOrNotOneBasedOptions() {
        // One-based: "1" gives "无" and "2" gives "有". Reading a zero-based has/not code with this
        // map turns "1" (有) into "无".
        Map<String, String> map = new HashMap<>();
        map.put("1", "无");
        map.put("2", "有");
        return map;
    }

    /** 正常/异常（二选一） */
    public static Map<String, String> getNormalAbnormalOptions() {
        Map<String, String> map = new HashMap<>();
        // Code 0 is the blank placeholder. Codes 1 and 2 are normal and abnormal.
        map.put("0", "");
        map.put("1", "正常");
        map.put("2", "异常");
        return map;
    }

    /** 未见异常/异常（二选一） */
    public static Map<String, String> getUnseenAbnormalOptions() {
        Map<String, String> map = new HashMap<>();
        // Same layout as getNormalAbnormalOptions, but code 1 reads as "nothing abnormal seen".
        map.put("0", "");
        map.put("1", "未见异常");
        map.put("2", "异常");
        return map;
    }

    /** 双侧对称 */
    public static Map<String, String> getBilateralSymmetryOptions() {
        // Codes 1 to 4 carry the same labels as getEdemaStatuses. This map adds the 0 blank, which
        // that one lacks.
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "无");
        map.put("2", "单侧");
        map.put("3", "双侧不对称");
        map.put("4", "双侧对称");
        return map;
    }

    /** 皮肤颜色 */
    public static Map<String, String> getSkinColors() {
        // Code 0 is blank, code 1 normal, and codes 2 to 7 name colour changes, with 7 as the
        // catch-all.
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

    /** 齐/不齐/绝对不齐 */
    public static Map<String, String> getDentalAlignments() {
        // Code 0 is blank. Codes 1 to 3 run from regular to completely irregular.
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "齐");
        map.put("2", "不齐");
        map.put("3", "绝对不齐");
        return map;
    }

    /** 足背动脉搏动 */
    public static Map<String, String> getDorsalPulseStatuses() {
        // Code 1 means not palpable. Codes 3 and 4 record a weak or absent pulse on the left or on
        // the right side.
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "未触及");
        map.put("2", "触及双侧对称");
        map.put("3", "触及左侧弱或消失");
        map.put("4", "触及右侧弱或消失");
        return map;
    }

    /** 巩膜 */
    public static Map<String, String> getScleraStatuses() {
        // Code 0 is blank, code 1 normal, and code 4 is the catch-all.
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "正常");
        map.put("2", "黄染");
        map.put("3", "充血");
        map.put("4", "其他");
        return map;
    }

    /** 浅表淋巴结 */
    public static Map<String, String> getLymphNodeStatuses() {
        // Code 1 means not palpable. Codes 2 to 4 name where nodes were felt.
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "未触及");
        map.put("2", "锁骨上");
        map.put("3", "腋窝");
        map.put("4", "其他");
        return map;
    }

    /** 乳腺 */
    public static Map<String, String> getBreastExamResults() {
        // No blank entry. Code 1 means nothing abnormal and code 5 is the catch-all.
        Map<String, String> map = new HashMap<>();
        map.put("1", "未见异常");
        map.put("2", "乳房切除");
        map.put("3", "异常泌乳");
        map.put("4", "乳腺包快");
        map.put("5", "其他");
        return map;
    }

    /** 罗音 */
    public static Map<String, String> getRalesTypes() {
        // Code 0 is blank and code 1 none. Codes 2 and 3 are dry and moist rales.
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "无");
        map.put("2", "干罗音");
        map.put("3", "湿罗音");
        map.put("4", "其他");
        return map;
    }

    /** 是/倾向是 */
    public static Map<String, String> getTendencyStatuses() {
        // Code 1 is a definite yes and code 2 a leaning yes. There is no "no" code.
        Map<String, String> map = new HashMap<>();
        map.put("0", "");
        map.put("1", "是");
        map.put("2", "倾向是");
        return map;
    }

    /** 家庭成员关系 */
    public static Map<String, String> getFamilyRelations() {
        // Codes run from "1" to "50" as strings, so a lookup with "05" finds nothing.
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

    // ============ 反向查询便捷方法（code → label） ============

    public static String labelOfGender(String code) {
        // A null, empty or unlisted code gives "", while code "3" gives the explicit unknown
        // label. Callers see those two cases as different results.
        return lookupLabel(getGenders(), code);
    }

    /**
     * Only "1" and "2" give a label here. Anything else returns "".
     */
    public static String labelOfResidenceType(String code) {
        return lookupLabel(getResidenceTypes(), code);
    }

    /**
     * Delegates to lookupLabel over a freshly built getMaritalStatuses map, so each call builds
     * the map again.
     */
    public static String labelOfMaritalStatus(String code) {
        return lookupLabel(getMaritalStatuses(), code);
    }

    /**
     * "5" gives the unknown label. An empty or unlisted code gives "".
     */
    public static String labelOfBloodType(String code) {
        return lookupLabel(getBloodTypes(), code);
    }

    public static String labelOfEducationLevel(String code) {
        return lookupLabel(getEducationLevels(), code);
    }

    /**
     * Codes "1" to "50" give labels, and the string must match exactly, with no leading zeros or
     * spaces.
     */
    public static String labelOfFamilyRelation(String code) {
        return lookupLabel(getFamilyRelations(), code);
    }

    public static String labelOfSmokingStatus(String code) {
        // The map's "" entry is never reached here, because lookupLabel returns "" for an empty
        // code before looking it up.
        return lookupLabel(getSmokingStatuses(), code);
    }

    public static String labelOfAlcoholAbstinence(String code) {
        // "0" and unlisted codes both return "", because the 0 entry's label is empty.
        return lookupLabel(getAlcoholAbstinenceStatuses(), code);
    }

    public static String labelOfOccurrenceFrequency(String code) {
        return lookupLabel(getOccurrenceFrequencies(), code);
    }

    public static String labelOfExerciseType(String code) {
        // Takes the Chinese text as the code, since this map's keys are its labels.
        return lookupLabel(getExerciseTypes(), code);
    }

    public static String labelOfExerciseFrequency(String code) {
        return lookupLabel(getExerciseFrequencies(), code);
    }

    public static String labelOfNegativePositive(String code) {
        return lookupLabel(getNegativePositiveOptions(), code);
    }

    public static String labelOfSignGrade(String code) {
        // For example "1" gives "-", "3" gives "++", and "0" gives "".
        return lookupLabel(getSignGrades(), code);
    }

    public static String labelOfDorsalPulse(String code) {
        // "2" gives palpable and symmetric on both sides. "0" gives "".
        return lookupLabel(getDorsalPulseStatuses(), code);
    }

    public static String labelOfDentalAlignment(String code) {
        return lookupLabel(getDentalAlignments(), code);
    }

    public static String labelOfBilateralSymmetry(String code) {
        // Uses the map with the 0 blank. labelOfEdema reads the map without it, but both give ""
        // for "0".
        return lookupLabel(getBilateralSymmetryOptions(), code);
    }

    public static String labelOfSkinColor(String code) {
        return lookupLabel(getSkinColors(), code);
    }

    public static String labelOfAbdominalFindings(String code) {
        return lookupLabel(getAbdominalFindings(), code);
    }

    public static String labelOfLymphNodeStatus(String code) {
        return lookupLabel(getLymphNodeStatuses(), code);
    }

    public static String labelOfSkinCondition(String code) {
        return lookupLabel(getSkinConditions(), code);
    }

    public static String labelOfVascularStatus(String code) {
        return lookupLabel(getVascularStatuses(), code);
    }

    public static String labelOfHearingStatus(String code) {
        return lookupLabel(getHearingStatuses(), code);
    }

    public static String labelOfMedicationAdherence(String code) {
        // No blank code exists, so only "1" to "3" give a label.
        return lookupLabel(getMedicationAdherences(), code);
    }

    public static String labelOfDosingFrequency(String code) {
        // Returns the Latin abbreviation, for example "5" gives "bid".
        return lookupLabel(getDosingFrequencies(), code);
    }

    public static String labelOfHealthAdvice(String code) {
        return lookupLabel(getHealthAdvices(), code);
    }

    public static String labelOfLifestyleAdvice(String code) {
        return lookupLabel(getLifestyleAdvices(), code);
    }

    public static String labelOfAdaptationStatus(String code) {
        // "0" gives a real label here, unlike most lookups in this class.
        return lookupLabel(getAdaptationStatuses(), code);
    }

    public static String labelOfMentalHealthStatus(String code) {
        // "0" gives the label meaning good, not a blank.
        return lookupLabel(getMentalHealthStatuses(), code);
    }

    public static String labelOfRatingLevel(String code) {
        return lookupLabel(getRatingLevels(), code);
    }

    public static String labelOfReasonableness(String code) {
        return lookupLabel(getReasonablenessLevels(), code);
    }

    public static String labelOfEvaluationLevel(String code) {
        return lookupLabel(getEvaluationLevels(), code);
    }

    public static String labelOfControlStatus(String code) {
        return lookupLabel(getControlStatuses(), code);
    }

    public static String labelOfVisitType(String code) {
        return lookupLabel(getVisitTypes(), code);
    }

    public static String labelOfSeverityLevel(String code) {
        // Expects the one-character severity text as the code.
        return lookupLabel(getSeverityLevels(), code);
    }

    /** 下肢水肿 */
    public static Map<String, String> getEdemaStatuses() {
        // No 0 entry. Codes 1 to 4 match getBilateralSymmetryOptions.
        Map<String, String> map = new HashMap<>();
        map.put("1", "无");
        map.put("2", "单侧");
        map.put("3", "双侧不对称");
        map.put("4", "双侧对称");
        return map;
    }

    public static String labelOfEdema(String code) {
        return lookupLabel(getEdemaStatuses(), code);
    }

    public static String labelOfTouchStatus(String code) {
        return lookupLabel(getTouchStatuses(), code);
    }

    public static String labelOfServiceType(String code) {
        // "0" gives "全部".
        return lookupLabel(getServiceTypes(), code);
    }

    public static String labelOfRoughScreen(String code) {
        return lookupLabel(getRoughScreenResults(), code);
    }

    public static String labelOfHasOrNot(String code) {
        // Zero-based: "1" gives "有".
        return lookupLabel(getHasOrNotOptions(), code);
    }

    public static String labelOfHasOrNotOneBased(String code) {
        // One-based: "1" gives "无" and "2" gives "有".
        return lookupLabel(getHasOrNotOneBasedOptions(), code);
    }

    public static String labelOfNormalAbnormal(String code) {
        return lookupLabel(getNormalAbnormalOptions(), code);
    }

    public static String labelOfUnseenAbnormal(String code) {
        return lookupLabel(getUnseenAbnormalOptions(), code);
    }

    public static String labelOfRalesType(String code) {
        return lookupLabel(getRalesTypes(), code);
    }

    public static String labelOfYesNoWithBlank(String code) {
        // "0" gives "否" and "1" gives "是". An empty code gives "" through lookupLabel's early
        // return, not through the map's blank entry.
        return lookupLabel(getYesNoOptionsWithBlank(), code);
    }

    public static String labelOfYesNo(String code) {
        // Same results as labelOfYesNoWithBlank for "0" and "1", since both maps agree on those
        // codes.
        return lookupLabel(getYesNoOptions(), code);
    }

    public static String labelOfScleraStatus(String code) {
        return lookupLabel(getScleraStatuses(), code);
    }

    public static String labelOfTaskCompletion(String code) {
        return lookupLabel(getTaskCompletionStatuses(), code);
    }

    public static String labelOfTendencyStatus(String code) {
        return lookupLabel(getTendencyStatuses(), code);
    }

    public static String labelOfDetectionStatus(String code) {
        return lookupLabel(getDetectionStatuses(), code);
    }

    public static String labelOfAbnormalityPresence(String code) {
        return lookupLabel(getAbnormalityPresences(), code);
    }

    public static String labelOfKitchenSetting(String code) {
        return lookupLabel(getKitchenSettings(), code);
    }

    public static String labelOfToiletType(String code) {
        return lookupLabel(getToiletTypes(), code);
    }

    public static String labelOfKitchenVentilation(String code) {
        return lookupLabel(getKitchenVentilationTypes(), code);
    }

    public static String labelOfDrinkingWaterSource(String code) {
        return lookupLabel(getDrinkingWaterSources(), code);
    }

    public static String labelOfFuelType(String code) {
        return lookupLabel(getFuelTypes(), code);
    }

    public static String labelOfOccupation(String code) {
        return lookupLabel(getOccupations(), code);
    }

    public static String labelOfVaccineType(String code) {
        // Calls getVaccineTypes, declared just below. A static method in Java can be called before
        // its declaration in the file.
        return lookupLabel(getVaccineTypes(), code);
    }

    /** 接种疫苗类型 */
    public static Map<String, String> getVaccineTypes() {
        // Two vaccine kinds only. Any other code, including "0", gives "".
        Map<String, String> map = new HashMap<>();
        map.put("1", "流感疫苗");
        map.put("2", "肺炎疫苗");
        return map;
    }

    /**
     * 通用反向查询：code → label。
     *
     * <p>入参为空/不在字典中时返回空串 ""。</p>
     *
     * @param map  字典映射
     * @param code 字典 code
     * @return 中文标签，找不到返回空串
     */
    public static String lookupLabel(Map<String, String> map, String code) {
        // TextUtils.isEmpty treats both null and a zero-length string as empty. A code of only
        // spaces is not empty, so it goes on to the map, finds nothing and returns "".
        if (map == null
                || TextUtils.isEmpty(code)) {
            return "";
        }
        // HashMap.get returns null for an absent key, and a null code never reaches this line.
        String label = map.get(code);
        // A null label and an entry mapped to "" both become "". Unknown codes, blank placeholders
        // and empty input all look the same to callers: getSignGrades with "0" gives "", and with
        // "9" it also gives "".
        return TextUtils.isEmpty(label) ? "" : label;
    }

}
