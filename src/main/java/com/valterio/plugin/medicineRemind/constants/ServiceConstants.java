/*
 * Holds the medicine reminder module's server settings and shared keys. These are a base URL and
 * service path, controller method names for loading, saving and deleting settings and plans and
 * for device and message handling, and string status flags. The rest are model and action keys and
 * the module root path.
 */
package com.valterio.plugin.medicineRemind.constants;

public class ServiceConstants {
    /**
     * 第一步
     */
    public static final String baseUrl = "http://service.example:8070/";

    // 第二步
    public static final String servicePath = "ma-app/api/v1.0/service/";
    public static final String loadSettingsMethod = "app.ma.service.controller.loadSettings";   // 下载提醒定义
    public static final String loadPlansMethod = "app.ma.service.controller.loadPlans";         // 下载用药计划
    public static final String loadMsgMethod = "app.ma.service.controller.loadMsg";             // 推送消息下载
    public static final String saveSettingRpdMethod = "app.ma.service.controller.saveSettingRPD";   // 提醒定义提交
    public static final String savePlanMethod = "app.ma.service.controller.savePlan";               // 用药计划提交
    public static final String deletePlanMethod = "app.ma.service.controller.deletePlan";           // 计划删除
    public static final String deleteSettingMethod = "app.ma.service.controller.deleteSetting";     // 提醒删除(解除绑定)
    /**
     * Unlike the entries around it, this is a path under ma-app rather than a controller method
     * name.
     */
    public static final String saveFilesPath = "ma-app/api/v1.0/saveFiles";                             // 资源上传
    public static final String deviceOnMethod = "app.ma.service.controller.deviceOn";                   // 绑定设备上线
    public static final String doProcessMsgMethod = "app.ma.service.controller.doProcessMsg";           // 处理消息
    public static final String chgMedicineStateMethod = "app.ma.service.controller.chgMedicineState";   // 用药状态修改。用户服药确认


    // 第三步
    public static final String statusOff = "0";  // 关闭业务
    public static final String statusOn = "1";   // 开启业务
    public static final String defaultCode = "000000"; // 给所有定时器用

    /**
     *  第四步
     */
    public static final String modelKey = "model";        // vo model_v层
    public static final String addModelAction = "addModel";                    // vo新增model_v层
    public static final String editModelAction = "editModel";                  // vo修改model_v层
    public static final String groupEntityKey = "groupEntity";                  // vo 重绑定

    /**
     *      次模块要用到的
     */
    /*moduleRootPath 模块跟路径  */
    public static final String moduleRootPath = "/medicineRemind/";
    /**
     * Not final, unlike the other fields here, so code can replace this value at run time.
     */
    public static   String buildVersion = "202004261349";

}
