package com.newland.mtype.module.common.swiper;

/**
 * 磁条卡读取内容
 */
public enum SwiperReadModel {
    READ_FIRST_TRACK, READ_SECOND_TRACK, READ_THIRD_TRACK
}
