package com.taltalio.plannedimmunity.entity;

/**
 * Binds BaseTokenEntity to one Notice, a nested read-only record of a hospital notice whose title,
 * content, status and timestamps are all strings.
 */
public class NoticeEntity extends BaseTokenEntity<NoticeEntity.Notice> {

    /**
     * Notice is a non-static inner class, so each instance holds a reference to an enclosing
     * NoticeEntity; it has no setters.
     */
    public class Notice {
        private String hospitalId;
        private String hospitalName;
        private String status;
        private String id;
        private String updateTime;
        private String title;
        private String content;
        private String createTime;


        public String getCreateTime() {
            return createTime;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }
    }
}
