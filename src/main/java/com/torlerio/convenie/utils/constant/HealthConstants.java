/*
 * Holds app-wide constants: response and type codes as strings, text shown to users, limits, two
 * built-in service lists as JSON arrays, and lookup tables from code strings to display names. In
 * the JSON lists each entry has title, icon path, url, sort and type fields. The url holds a
 * relative page path in some entries and a class or package name in others, with type differing
 * between them. The lookup tables are created once during class initialization by private builder
 * methods and exposed as public static final fields.
 */
package com.torlerio.convenie.utils.constant;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class HealthConstants {


    public final static String APP_NAME = "健康通";
    /**
     * Codes are compared as strings, so leading zeros matter: "01" and "1" are different codes.
     */
    public static final String CODE_200010 = "200010";
    public static final String CODE_200003 = "200003";
    public static final String CODE_200002 = "200002";
    /**
     * Several names share one value: CODE_01_FIRST, CODE_01_SECOND, CODE_01_THIRD and
     * CODE_01_FOURTH are all "01". equals() therefore cannot tell which of them a value came from,
     * and the suffix exists only in the name.
     */
    public static final String CODE_01_FIRST = "01";
    public static final String CODE_02_FIRST = "02";
    public static final String CODE_030001 = "030001";
    public static final String CODE_050048 = "050048";
    public static final String CODE_050004 = "050004";
    public static final String CODE_050073 = "050073";
    public static final String CODE_110002 = "110002";

    public static final String CODE_14 = "14";
    public static final String CODE_16 = "16";
    public static final String CODE_18 = "18";
    public static final String CODE_97 = "97";
    public static final String CODE_98 = "98";
    public static final String CODE_99_FIRST = "99";

    public static final String CODE_04 = "04";
    public static final String CODE_01_FOURTH = "01";
    public static final String CODE_02_FOURTH = "02";
    public static final String CODE_03_FOURTH = "03";

        public final static String CODE_01_SECOND = "01";
        public final static String CODE_02_SECOND = "02";
        public final static String CODE_99_SECOND = "99";


    public final static String CODE_05 = "05";
    public final static String CODE_06 = "06";
    public final static String CODE_07 = "07";
    public final static String CODE_08 = "08";
    public final static String CODE_09 = "09";
    public final static String CODE_12 = "12";
    public final static String CODE_13 = "13";

    /**
     * CODE_1_FIRST, CODE_1_SECOND and CODE_1_THIRD all equal "1"; likewise for the CODE_2_ and
     * CODE_3_ variants.
     */
    public final static String CODE_1_FIRST = "1";
    public final static String CODE_2_FIRST = "2";
    public final static String CODE_3_FIRST = "3";
    public final static String CODE_4 = "4";
    public final static String CODE_5 = "5";
    public final static String CODE_6 = "6";
    public final static String CODE_7 = "7";
public final static String DEFAULT_CODE = "000000";
    public  final static String CODE_03 = "03";
    public  final static String CODE_1_SECOND = "1";
    public  final static String CODE_2_SECOND = "2";
    public  final static String CODE_3_SECOND = "3";
    public  final static String CODE_99_THIRD = "99";
    public  final static String CODE_02_THIRD = "02";
    public  final static String CODE_01_THIRD = "01";
    public  final static String CODE_1_THIRD = "1";
    public static final int BUFFER_SIZE = 512;

    public static final String DELIVERY_TIME_TEXT = "2-3个工作日";

    /**
     * 服务列表
     */
    public static final String SERVICE_LIST_JSON = "[{\"crtDate\":\"20150817\",\"crtTime\":\"101839\",\"icon\":\"/images/appicon/ReportCard.png?v=1\",\"id\":\"1\",\"platform\":\"1\",\"sort\":\"01\",\"state\":\"1\",\"subTitle\":\"在线提取报告单,更便捷\",\"title\":\"提取报告单\",\"type\":\"1\",\"url\":\"/report/province.html\",\"useRange\":\"1\"},"
            + "{\"crtDate\":\"20150817\",\"crtTime\":\"102233\",\"icon\":\"/images/appicon/MedicalInsurance.png?v=2\",\"id\":\"21\",\"platform\":\"1\",\"sort\":\"02\",\"state\":\"1\",\"subTitle\":\"查询医保账户详细信息\",\"title\":\"医疗保险查询\",\"type\":\"1\",\"url\":\"/normal/enterHealthInsAccount.html?type=1\",\"useRange\":\"1\"},"
            + "{\"crtDate\":\"20150817\",\"crtTime\":\"102233\",\"icon\":\"/images/appicon/Yanglao.png?v=2\",\"id\":\"22\",\"platform\":\"1\",\"sort\":\"03\",\"state\":\"1\",\"subTitle\":\"查询养老保险详细信息\",\"title\":\"养老保险查询\",\"type\":\"1\",\"url\":\"/normal/enterEndowmentInsAccount.html\",\"useRange\":\"1\"},"
            + "{\"crtDate\":\"20150817\",\"crtTime\":\"102233\",\"icon\":\"/images/appicon/Website.png?v=2\",\"id\":\"23\",\"platform\":\"1\",\"sort\":\"04\",\"state\":\"1\",\"subTitle\":\"全省联网定点医疗机构和定点药店查询\",\"title\":\"网点查询\",\"type\":\"1\",\"url\":\"/normal/enterQueryPoiMedOnlineCondition.html\",\"useRange\":\"1\"},"
            + "{\"crtDate\":\"20150817\",\"crtTime\":\"102233\",\"icon\":\"/images/appicon/Drug.png?v=2\",\"id\":\"24\",\"platform\":\"1\",\"sort\":\"05\",\"state\":\"1\",\"subTitle\":\"药品目录查询\",\"title\":\"药品查询\",\"type\":\"1\",\"url\":\"/normal/enterQueryDrugsCondition.html\",\"useRange\":\"1\"},"
            + "{\"attrUrl\":\"http://www.download.example/m/download.html\",\"crtDate\":\"20150817\",\"crtTime\":\"102233\",\"icon\":\"/images/appicon/icon_yjy.png?v=1\",\"id\":\"3\",\"platform\":\"1\",\"sort\":\"13\",\"state\":\"1\",\"subTitle\":\"医就医,把医院装进口袋!\",\"title\":\"易就医\",\"type\":\"3\",\"url\":\"com.ylzinfo.palmhospital\",\"useRange\":\"1\"}]";

    /**
     * 账户服务列表
     */
    public static final String FAMILY_SERVICE_LIST_JSON ="[{\"crtDate\":\"20151010\",\"crtTime\":\"161032\",\"icon\":\"/images/appicon/icon_family.png?v=1\",\"id\":\"10041\",\"platform\":\"1\",\"sort\":\"1\",\"state\":\"1\",\"title\":\"亲情账户\",\"type\":\"2\",\"url\":\"com.ylzinfo.ylzpayment.app.ui.FamilyMainActivity#{title:亲情账户}\",\"useRange\":\"2\"},"
                            +"{\"crtDate\":\"20150817\",\"crtTime\":\"102232\",\"icon\":\"/images/appicon/icon_search.png?v=1\",\"id\":\"10007\",\"platform\":\"1\",\"sort\":\"2\",\"state\":\"1\",\"subTitle\":\"查询医保账户余额\",\"title\":\"医保查询\",\"type\":\"1\",\"url\":\"/normal/enterHealthInsAccount.html?type=1\",\"useRange\":\"2\"},"
                            +"{\"crtDate\":\"20151010\",\"crtTime\":\"161032\",\"icon\":\"/images/appicon/icon_zdsearch.png?v=1\",\"id\":\"10045\",\"platform\":\"1\",\"sort\":\"3\",\"state\":\"1\",\"title\":\"账单查询\",\"type\":\"2\",\"url\":\"com.ylzinfo.ylzpayment.app.ui.RecordActivity\",\"useRange\":\"2\"},"
                            +"{\"crtDate\":\"20151010\",\"crtTime\":\"161032\",\"icon\":\"/images/appicon/icon_transfer.png?v=1\",\"id\":\"10044\",\"platform\":\"1\",\"sort\":\"4\",\"state\":\"1\",\"title\":\"转账\",\"type\":\"2\",\"url\":\"com.ylzinfo.ylzpayment.app.ui.TranferUserListActivity\",\"useRange\":\"2\"},"
                            +"{\"crtDate\":\"20151010\",\"crtTime\":\"161032\",\"icon\":\"/images/appicon/icon_card.png?v=1\",\"id\":\"10043\",\"platform\":\"1\",\"sort\":\"5\",\"state\":\"1\",\"title\":\"银行卡包\",\"type\":\"2\",\"url\":\"com.ylzinfo.ylzpayment.app.ui.CardV2Activity\",\"useRange\":\"2\"},"
                            +"{\"crtDate\":\"20151010\",\"crtTime\":\"161032\",\"icon\":\"/images/appicon/icon_rollout.png?v=1\",\"id\":\"10042\",\"platform\":\"1\",\"sort\":\"6\",\"state\":\"1\",\"title\":\"余额转出\",\"type\":\"2\",\"url\":\"com.ylzinfo.ylzpayment.app.ui.ToBankcardActivity\",\"useRange\":\"2\"}]";


    public static final String UMENG_SHARE_PACKAGE = "com.umeng.share";
    public static final int TIMEOUT_SECONDS = 60;
    public static final int PAGE_SIZE = 25;
    public static final int MAX_RETRY_COUNT = 3;
    public static final int RETRY_INTERVAL = 5;
    public static final int DEFAULT_FLAG = 1;
    public static final String WA_CODE = "WA";
    public static final String APP_KEY = "5bxjcj";
    public static final String ALPHABET_SAMPLE = "abcdefgh";
    public static final String REQUEST_FAILED_MSG = "请求失败";
    /**
     * Matches exactly 11 characters: '1', then one character from the class [3,4,5,8] (the commas
     * are members of that class), then nine digits. For example, 13812345678 matches, while
     * 17012345678 fails at the second character.
     */
    public static final String PHONE_PATTERN = "^[1][3,4,5,8][0-9]{9}$";
    public static final String IMAGE_CACHE_DIR = "image_sdcard_cache";
    public static final String ANDROID_PREFIX = "ANDROID-";


    //绑定的业务类型
    public static final Map<String, String> BIND_TYPE_NAMES = buildBindTypeNames();

    /**
     * The static builders run while the class initializes, in field order. Each returns a new
     * HashMap that stays mutable through its public field, so a put() by any caller is seen by all
     * later readers.
     */
    private static Map<String, String> buildBindTypeNames() {
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("01", "绑定");
        mMap.put("04", "解绑");

        return mMap;
    }


    //交易类型
    public static final Map<String, String> TRANSACTION_TYPE_NAMES = buildTransactionTypeNames();

    /**
     * Keys run from "00" to "12". A code outside this set, such as "13", gives null from get().
     */
    private static Map<String, String> buildTransactionTypeNames() {
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("00", "其他");
        mMap.put("01", "充值");
        mMap.put("02", "余额转出(现金)");
        mMap.put("03", "消费");
        mMap.put("04", "消费冲正");
        mMap.put("05", "退货");
        mMap.put("06", "冻结");
        mMap.put("07", "解冻");
        mMap.put("08", "转账(转出)");
        mMap.put("09", "转账(转入)");
        mMap.put("10", "余额转出(银行卡)");
        mMap.put("11", "充值(医院退回)");
        mMap.put("12", "充值(医保返还)");
        return mMap;
    }


    //交易状态
    public static final Map<String, String> TRADE_STATUS_NAMES = buildTradeStatusNames();

    /**
     * HashMap iteration order is not insertion order, so these tables suit lookup by code, not
     * ordered listing.
     */
    private static Map<String, String> buildTradeStatusNames() {
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("00", "待交易");
        mMap.put("01", "正在交易");
        mMap.put("02", "交易成功");
        mMap.put("03", "交易失败");

        return mMap;
    }


    //性别
    public static final Map<String, String> GENDER_NAMES = buildGenderNames();

    /**
     * The empty string maps to the unknown label. A null code finds no entry and gets null, as
     * does any other unlisted code such as "0".
     */
    private static Map<String, String> buildGenderNames() {
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("1", "男");
        mMap.put("2", "女");
        mMap.put("", "未知");
        return mMap;
    }

    //实名级别
    public static final Map<String, String> REAL_NAME_LEVEL_NAMES = buildRealNameLevelNames();

    /**
     * Unlike the other tables, this is a TreeMap, so iterating yields the levels sorted by key,
     * "00" through "03". get(null) on it throws NullPointerException.
     */
    private static Map<String, String> buildRealNameLevelNames() {
        Map<String, String> mMap = new TreeMap<String, String>();
        mMap.put("00", "未实名");
        mMap.put("01", "初级实名");
        mMap.put("02", "中级实名");
        mMap.put("03", "高级实名");
        return mMap;
    }

}
