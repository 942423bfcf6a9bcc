package com.taltalio.plannedimmunity.entity;

/**
 * Holds one vaccination queue ticket. Only sort, waitNum and deptName have getters, so the other
 * fields cannot be read from outside this class.
 */
public class Queue {
    private String id;
    //取号序号
    private int queueNo;
    //顺序号
    private int sort;
    private String status;
    //排队时间
    private String timePeriod;
    //接种人名字
    private String name;
    //前面等待人数
    private int waitNum;
    //科室名称
    private String deptName;

    public int getSort() {
        return sort;
    }

    public int getWaitNum() {
        return waitNum;
    }

    public String getDeptName() {
        return deptName;
    }
}
