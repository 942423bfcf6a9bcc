package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class PersonalHealthFile implements Serializable {
    private String df_id;

    public String getDf_id() {
        return df_id;
    }

    public void setDf_id(String df_id) {
        this.df_id = df_id;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String sex;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    private String folk;

    public String getFolk() {
        return folk;
    }

    public void setFolk(String folk) {
        this.folk = folk;
    }

    private String telphone;

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    private String birthday;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    private String idcardno;

    public String getIdcardno() {
        return idcardno;
    }

    public void setIdcardno(String idcardno) {
        this.idcardno = idcardno;
    }

    private String rprtype;

    public String getRprtype() {
        return rprtype;
    }

    public void setRprtype(String rprtype) {
        this.rprtype = rprtype;
    }

    private String workstatus;

    public String getWorkstatus() {
        return workstatus;
    }

    public void setWorkstatus(String workstatus) {
        this.workstatus = workstatus;
    }

    private String workplace;

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    private String bloodtype;

    public String getBloodtype() {
        return bloodtype;
    }

    public void setBloodtype(String bloodtype) {
        this.bloodtype = bloodtype;
    }

    private String rhxx;

    public String getRhxx() {
        return rhxx;
    }

    public void setRhxx(String rhxx) {
        this.rhxx = rhxx;
    }

    private String cdegree;

    public String getCdegree() {
        return cdegree;
    }

    public void setCdegree(String cdegree) {
        this.cdegree = cdegree;
    }

    private String mstatus;

    public String getMstatus() {
        return mstatus;
    }

    public void setMstatus(String mstatus) {
        this.mstatus = mstatus;
    }

    private String namecode;

    public String getNamecode() {
        return namecode;
    }

    public void setNamecode(String namecode) {
        this.namecode = namecode;
    }

    private String telphonetype;

    public String getTelphonetype() {
        return telphonetype;
    }

    public void setTelphonetype(String telphonetype) {
        this.telphonetype = telphonetype;
    }

    private String adress_pro;

    public String getAdress_pro() {
        return adress_pro;
    }

    public void setAdress_pro(String adress_pro) {
        this.adress_pro = adress_pro;
    }

    private String adress_city;

    public String getAdress_city() {
        return adress_city;
    }

    public void setAdress_city(String adress_city) {
        this.adress_city = adress_city;
    }

    private String adress_county;

    public String getAdress_county() {
        return adress_county;
    }

    public void setAdress_county(String adress_county) {
        this.adress_county = adress_county;
    }

    private String adress_rural;

    public String getAdress_rural() {
        return adress_rural;
    }

    public void setAdress_rural(String adress_rural) {
        this.adress_rural = adress_rural;
    }

    private String adress_village;

    public String getAdress_village() {
        return adress_village;
    }

    public void setAdress_village(String adress_village) {
        this.adress_village = adress_village;
    }

    private String adrss_hnumber;

    public String getAdrss_hnumber() {
        return adrss_hnumber;
    }

    public void setAdrss_hnumber(String adrss_hnumber) {
        this.adrss_hnumber = adrss_hnumber;
    }

    private String zrysxm;

    public String getZrysxm() {
        return zrysxm;
    }

    public void setZrysxm(String zrysxm) {
        this.zrysxm = zrysxm;
    }

    private String orgname;

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    private String jdrq00;

    public String getJdrq00() {
        return jdrq00;
    }

    public void setJdrq00(String jdrq00) {
        this.jdrq00 = jdrq00;
    }

    private String rllx;

    public String getRllx() {
        return rllx;
    }

    public void setRllx(String rllx) {
        this.rllx = rllx;
    }

    private String ys;

    public String getYs() {
        return ys;
    }

    public void setYs(String ys) {
        this.ys = ys;
    }

    private String cs;

    public String getCs() {
        return cs;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    private String qcl;

    public String getQcl() {
        return qcl;
    }

    public void setQcl(String qcl) {
        this.qcl = qcl;
    }

    private String cfpfss;

    public String getCfpfss() {
        return cfpfss;
    }

    public void setCfpfss(String cfpfss) {
        this.cfpfss = cfpfss;
    }

    private String ycbs00;

    public String getYcbs00() {
        return ycbs00;
    }

    public void setYcbs00(String ycbs00) {
        this.ycbs00 = ycbs00;
    }

    private String jwbsss;

    public String getJwbsss() {
        return jwbsss;
    }

    public void setJwbsss(String jwbsss) {
        this.jwbsss = jwbsss;
    }

    private String jwbsws;

    public String getJwbsws() {
        return jwbsws;
    }

    public void setJwbsws(String jwbsws) {
        this.jwbsws = jwbsws;
    }

    private String jwbssx;

    public String getJwbssx() {
        return jwbssx;
    }

    public void setJwbssx(String jwbssx) {
        this.jwbssx = jwbssx;
    }

    private String jzsfq;

    public String getJzsfq() {
        return jzsfq;
    }

    public void setJzsfq(String jzsfq) {
        this.jzsfq = jzsfq;
    }

    private String jzsmq;

    public String getJzsmq() {
        return jzsmq;
    }

    public void setJzsmq(String jzsmq) {
        this.jzsmq = jzsmq;
    }

    private String jzsxm;

    public String getJzsxm() {
        return jzsxm;
    }

    public void setJzsxm(String jzsxm) {
        this.jzsxm = jzsxm;
    }

    private String jzszn;

    public String getJzszn() {
        return jzszn;
    }

    public void setJzszn(String jzszn) {
        this.jzszn = jzszn;
    }

    private String czzgbx;

    public String getCzzgbx() {
        return czzgbx;
    }

    public void setCzzgbx(String czzgbx) {
        this.czzgbx = czzgbx;
    }

    private String czjmbx;

    public String getCzjmbx() {
        return czjmbx;
    }

    public void setCzjmbx(String czjmbx) {
        this.czjmbx = czjmbx;
    }

    private String xrhzyl;

    public String getXrhzyl() {
        return xrhzyl;
    }

    public void setXrhzyl(String xrhzyl) {
        this.xrhzyl = xrhzyl;
    }

    private String pkjz;

    public String getPkjz() {
        return pkjz;
    }

    public void setPkjz(String pkjz) {
        this.pkjz = pkjz;
    }

    private String syylbx;

    public String getSyylbx() {
        return syylbx;
    }

    public void setSyylbx(String syylbx) {
        this.syylbx = syylbx;
    }

    private String qgf;

    public String getQgf() {
        return qgf;
    }

    public void setQgf(String qgf) {
        this.qgf = qgf;
    }

    private String qzf;

    public String getQzf() {
        return qzf;
    }

    public void setQzf(String qzf) {
        this.qzf = qzf;
    }

    private String qtfs00;

    public String getQtfs00() {
        return qtfs00;
    }

    public void setQtfs00(String qtfs00) {
        this.qtfs00 = qtfs00;
    }

    private String sensitive;

    public String getSensitive() {
        return sensitive;
    }

    public void setSensitive(String sensitive) {
        this.sensitive = sensitive;
    }

    private String expose;

    public String getExpose() {
        return expose;
    }

    public void setExpose(String expose) {
        this.expose = expose;
    }

    private String cjqk0;

    public String getCjqk0() {
        return cjqk0;
    }

    public void setCjqk0(String cjqk0) {
        this.cjqk0 = cjqk0;
    }

    private String jwbsjb;

    public String getJwbsjb() {
        return jwbsjb;
    }

    public void setJwbsjb(String jwbsjb) {
        this.jwbsjb = jwbsjb;
    }
}
