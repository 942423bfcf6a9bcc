/*
 * Response body for the contribution history, nested three levels deep. PayHistory holds the
 * overall total and a list of years, each year holds its month count and a list of months, and
 * each month lists the insurance types paid. PayHistoryAdapter reads the years, prints total on
 * every card and shows a month's items in a dialog.
 */
package com.valterio.plugin.socialsecquery.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 缴费历程：累计缴费月数和逐年、逐月的缴费险种
 */
public class PayHistoryEntity extends BaseEntity<PayHistoryEntity.PayHistory> {

    public class PayHistory implements Serializable {

        /**
         * Cumulative paid months as a string. PayHistoryAdapter wraps it in text and shows nothing
         * when it is empty.
         */
        private String total;
        private List<PayHistoryList> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<PayHistoryList> getList() {
            return list;
        }

        public void setList(List<PayHistoryList> list) {
            this.list = list;
        }

    }

    public class PayHistoryList implements Serializable {

        private String year;
        /**
         * Months paid that year, as sent. It is not recomputed from the size of list.
         */
        private String count;
        private List<PayHistoryDetail> list;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<PayHistoryDetail> getList() {
            return list;
        }

        public void setList(List<PayHistoryDetail> list) {
            this.list = list;
        }

    }

    public class PayHistoryDetail implements Serializable {

        private String month;
        private List<PayHistoryItem> list;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<PayHistoryItem> getList() {
            return list;
        }

        public void setList(List<PayHistoryItem> list) {
            this.list = list;
        }

    }

    /**
     * A single insurance type paid in a month, identified only by its name.
     */
    public class PayHistoryItem implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
