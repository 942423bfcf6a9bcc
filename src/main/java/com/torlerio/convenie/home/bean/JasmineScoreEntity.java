/*
 * Types a BaseEntity response whose payload is JasmineScore: a channelId, an open flag and an
 * Extra wrapping an MlfJson. Reaching the score means calling getExtra, getMlfJson and
 * getCountMark in turn, and either of the first two may return null.
 */
package com.torlerio.convenie.home.bean;

import com.lorvivan.ehui.http.base.BaseEntity;

/**
 * The credit sign status (portal.creditmedical.creditSignQuery): the Jasmine (茉莉分) score is in
 * extra.mlfJson.countMark.
 */
public class JasmineScoreEntity extends BaseEntity<JasmineScoreEntity.JasmineScore> {

    /**
     * Unlike most beans here, these nested classes are not Serializable, so they cannot be put in
     * an Intent as Serializable extras.
     */
    public static class JasmineScore {
        private String channelId;
        private boolean open;
        private Extra extra;

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public Extra getExtra() {
            return extra;
        }

        public void setExtra(Extra extra) {
            this.extra = extra;
        }
    }

    public static class Extra {
        private MlfJson mlfJson;

        public MlfJson getMlfJson() {
            return mlfJson;
        }

        public void setMlfJson(MlfJson mlfJson) {
            this.mlfJson = mlfJson;
        }
    }

    public static class MlfJson {
        /**
         * Starts at -1, not 0, so an MlfJson whose score was never set reads -1 and stays distinct
         * from a real score of 0.
         */
        private int countMark = -1;

        public int getCountMark() {
            return countMark;
        }

        public void setCountMark(int countMark) {
            this.countMark = countMark;
        }
    }
}
