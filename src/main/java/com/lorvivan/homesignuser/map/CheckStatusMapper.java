/*
 * Builds the fixed lists the health-file screens bind to their views: numbered codes for
 * examination option groups, Chinese label lists for the resident file, and two MenuRole menus.
 * Every method is static and builds a fresh list on each call, so callers share nothing. The code
 * lists are growable ArrayLists, while the label lists come from Arrays.asList and are fixed-size.
 * Callers match entries to views by index, so the order of entries matters.
 */
package com.lorvivan.homesignuser.map;

import com.fenbetor.library.entity.MenuRole;
import com.fenbetor.library.widget.recyclerview.ItemRecyclerView;
import com.fenbetor.library.widget.viewpager.ViewPagerWithIndicator;
import com.lorvivan.homesignuser.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The code and label lists the health-file screens pair with their check views by position (so
 * each list keeps the order of its views), and the health-record and dweller menus.
 */
public class CheckStatusMapper {

    /** "1".."n": the codes of an option group whose options are numbered in view order. */
    private static List<String> codes(int n) {
        // Counting starts at 1, not 0, so the code at index i is i + 1. For example, codes(4)
        // gives ["1", "2", "3", "4"], and an n of 0 or less gives an empty list.
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) list.add(String.valueOf(i));
        return list;
    }

    // ---- health examination (体检) option groups ----

    /** 症状: 1 无症状 … 25 其他. */
    public static List<String> getSymptomOptions() {
        // There are twenty-five entries, so the symptom views must number exactly 25 for the
        // positions to line up.
        return codes(25);
    }

    /** 饮食习惯: 荤素均衡, 荤食为主, 素食为主, 嗜盐, 嗜油, 嗜糖. */
    public static List<String> getLifeWayStatuses() {
        return codes(6);
    }

    /** 口唇/口腔: 正常, 缺齿, 龋齿, 义齿. */
    public static List<String> getOralStatuses() {
        return codes(4);
    }

    /** 乳腺: 未见异常, 乳房切除, 异常泌乳, 乳腺包块, 其他. */
    public static List<String> breastConditionCodes() {
        return codes(5);
    }

    /** 脑血管疾病: 未发现 … 其他. */
    public static List<String> getCbsCodes() {
        return codes(5);
    }

    /** 肾脏疾病. */
    public static List<String> getKidneyCodes() {
        return codes(5);
    }

    /** 心脏疾病. */
    public static List<String> getHeartCodes() {
        return codes(6);
    }

    /** 血管疾病. */
    public static List<String> getVesselCodes() {
        return codes(3);
    }

    /** 眼部疾病. */
    public static List<String> getEyeCodes() {
        return codes(4);
    }

    /** 危险因素控制: 戒烟, 健康饮酒, 饮食, 锻炼. */
    public static List<String> getRiskFactorCodes() {
        return codes(4);
    }

    /** 其他危险因素控制: 减体重, 建议接种疫苗 … 其他. */
    public static List<String> getElementCodes() {
        return codes(7);
    }

    // ---- resident health file (健康档案) label groups ----

    public static List<String> getDisableLabels() {
        // This list is fixed-size: set works, but add or remove throws
        // UnsupportedOperationException, so a caller that needs to edit it must copy it first.
        return Arrays.asList("无残疾", "视力残疾", "听力残疾", "言语残疾", "智力残疾", "肢体残疾", "精神残疾", "其他残疾");
    }

    /**
     * There are eleven labels, and a new list is made per call, so changing one result never
     * affects another.
     */
    public static List<String> getFamilyHistoryLabels() {
        return Arrays.asList("高血压", "糖尿病", "冠心病", "慢性阻塞性肺疾病", "恶性肿瘤", "脑卒中", "重性精神疾病", "结核病",
                "肝炎", "先天畸形", "其他");
    }

    public static List<String> getAllergyLabels() {
        return Arrays.asList("无", "青霉素", "磺胺", "链霉素", "其他");
    }

    public static List<String> getExposeLabels() {
        return Arrays.asList("无", "化学品", "毒物", "射线");
    }

    // ---- menus ----

    /** The health-record entries, in the order of the server's flag list (findHomeServiceItems). */
    public static List<MenuRole> getHealthRecordMenus() {
        List<MenuRole> list = new ArrayList<>();
        // Each row is {label, enum constant name}. The row index decides the menu id, so inserting
        // a row renumbers every entry after it.
        String[][] items = {
                {"个人基本信息表", "PERSONAL_BASIC_INFO"}, {"转诊记录", "TRANSFER_RECORD"}, {"健康体检", "ADULT_HEALTH_CHECK"},
                {"高血压随访", "HIGH_BLOOD_PRESSURE_FOLLOW_UP"}, {"2型糖尿病随访", "DIABETES_2_FOLLOW_UP"},
                {"第1次产前随访", "FIRST_PRENATAL_FOLLOW_UP"}, {"第2-5次产前随访", "PRENATAL_FOLLOW_UP"},
                {"产后访视", "AFTER_CHILDBIRTH_INTERVIEW"}, {"产后42天健康检查", "AFTER_CHILDBIRTH_42_HEALTH_CHECK"},
                {"重性精神疾病个人信息", "MENTAL_DISEASE_PERSONAL_INFO"}, {"重性精神疾病随访", "MENTAL_DISEASE_FOLLOW_UP"},
                {"出生医学证明", "BIRTH_MEDICAL_EVIDENCE"}, {"儿童健康检查", "CHILDREN_HEALTH_CHECK"},
                {"新生儿家庭访视", "NEWBORN_FAMILY_INTERVIEW"}, {"传染病报告", "INFECTION_REPORT"}};
        for (int i = 0; i < items.length; i++) {
            // Ids run from "1" to "15" by position. valueOf throws IllegalArgumentException if a
            // name is not a MenuRoleHealthRecordLab constant, and name() then gives back the same
            // text, so a misspelt row fails when the menu is built rather than later.
            list.add(new MenuRole("3", items[i][0], String.valueOf(i + 1),
                    ItemRecyclerView.MenuRoleHealthRecordLab.valueOf(items[i][1]).name(), R.drawable.hsu_icon_health_record));
        }
        return list;
    }

    /** The resident's service menu on the health-file screen; a family member gets fewer entries. */
    public static List<MenuRole> getMenuRoles(boolean isFamilyMode) {
        List<MenuRole> list = new ArrayList<>();
        list.add(dweller("1", "门诊记录", ViewPagerWithIndicator.MenuRoleDwellerLab.OUT_DEPARTMENT_RECORD));
        list.add(dweller("2", "住院记录", ViewPagerWithIndicator.MenuRoleDwellerLab.IN_DEPARTMENT_RECORD));
        list.add(dweller("3", "检验检查", ViewPagerWithIndicator.MenuRoleDwellerLab.EXAMINATION_INFO));
        list.add(dweller("4", "体检记录", ViewPagerWithIndicator.MenuRoleDwellerLab.BODY_CHECK));
        list.add(dweller("5", "基本信息", ViewPagerWithIndicator.MenuRoleDwellerLab.BASE_INFO));
        list.add(dweller("6", "中医体质", ViewPagerWithIndicator.MenuRoleDwellerLab.TCM));
        // In family mode the list stops at six entries, ids "1" to "6"; otherwise entry "7" is
        // appended last.
        if (!isFamilyMode) {
            list.add(dweller("7", "预约挂号", ViewPagerWithIndicator.MenuRoleDwellerLab.APPOINTMENT_REGISTER));
        }
        return list;
    }

    /**
     * This is the shared builder for the dweller menu. Every entry gets the group value "5", the
     * enum's name as its key, and the same health-record icon.
     */
    private static MenuRole dweller(String id, String name, ViewPagerWithIndicator.MenuRoleDwellerLab lab) {
        return new MenuRole("5", name, id, lab.name(), R.drawable.hsu_icon_health_record);
    }
}
