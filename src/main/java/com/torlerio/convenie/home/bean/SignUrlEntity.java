/*
 * Carries the data part of a signing reply through BaseEntity, typed as SignUrl: open numbers, a
 * url, a form string and an extra object holding alipaysUrl.
 */
package com.torlerio.convenie.home.bean;

import com.lorvivan.ehui.http.base.BaseEntity;

/**
 * 用于获取data中的url
 */
public class SignUrlEntity extends BaseEntity<SignUrlEntity.SignUrl> {
    /**
     * Non-static inner class, so creating one with new needs an enclosing SignUrlEntity; every
     * field is stored as given with no checks.
     */
    public class SignUrl {
        private String openNo;
        private String outOpenNo;
        private String url;
        private ExtraEntity extra;
        private String form;


        public String getOpenNo() {
            return openNo;
        }

        public void setOpenNo(String _openNo) {
            openNo = _openNo;
        }

        public String getOutOpenNo() {
            return outOpenNo;
        }

        public void setOutOpenNo(String _outOpenNo) {
            outOpenNo = _outOpenNo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String _url) {
            url = _url;
        }

        public ExtraEntity getExtra(){
            return extra;
        }

        public void setExtra(ExtraEntity _extra){
            extra=_extra;
        }

        public String getForm(){
            return form;
        }

        public void setForm(String _form){
            form=_form;
        }
    }
    /**
     * Nested inside SignUrlEntity rather than SignUrl, though only SignUrl's extra field refers to
     * it here.
     */
    public class ExtraEntity{
        private String alipaysUrl;

        public String getAlipaysUrl(){
            return alipaysUrl;
        }

        public void setAlipaysUrl(String _alipaysUrl){
            alipaysUrl=_alipaysUrl;
        }
    }
}
