/*
 * Turns order status codes "0" to "6" into Chinese labels, using a map filled once in a static
 * initializer and read by getStatusName.
 */
package com.lorvivan.homesignuser.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单状态码转中文映射类
 * 将订单状态码转换为中文描述
 */
public class PayStatusNames {

    /** 订单状态名称映射表，键为状态码，值为中文描述 */
    private static final Map<String, String> STATUS_NAMES = new HashMap<>();

    static {
        STATUS_NAMES.clear();
        STATUS_NAMES.put("0", "待付款");
        STATUS_NAMES.put("1", "已付款");
        STATUS_NAMES.put("2", "退款中");
        STATUS_NAMES.put("3", "已退款");
        STATUS_NAMES.put("4", "已取消");
        STATUS_NAMES.put("5", "交易完成");
        STATUS_NAMES.put("6", "申请退款");
    }

    /**
     * 根据状态码获取对应的中文状态名称
     * @param statusCode 订单状态码字符串
     * @return 状态码对应的中文描述，未找到则返回“未知状态”
     */
    public static String getStatusName(String statusCode) {
        // The lookup is exact: "3" gives 已退款, but " 3", "7" or null give 未知状态, since no null key
        // is ever put into the map.
        if (STATUS_NAMES.containsKey(statusCode)) {
            return STATUS_NAMES.get(statusCode);
        }
        return "未知状态";
    }
}
