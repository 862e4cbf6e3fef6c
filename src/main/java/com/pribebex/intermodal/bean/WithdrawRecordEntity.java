/*
 * Filled by field name from the JSON data object, so a key missing from the JSON leaves its field
 * null, as with a row sent with only an amount.
 */
package com.pribebex.intermodal.bean;

import java.util.List;

/**
 * One page of the user's withdrawals, with the total of the settled ones.
 */
public class WithdrawRecordEntity {

    private String total_success;
    private List<DataBean> list;

    public String getTotal_success() {
        return total_success;
    }

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        private String amount;
        private String time;
        private String status;

        public String getAmount() {
            return amount;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }
    }
}
