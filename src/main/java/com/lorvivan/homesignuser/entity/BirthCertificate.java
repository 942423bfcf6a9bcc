/*
 * A Serializable holder of twenty-six String fields, each with a getter that returns the stored
 * reference and a setter that replaces it, with no checks, defaults or derived values. Nothing is
 * computed between fields, so a record can be filled in any order, and a field never set reads
 * back as null. Every field name is six characters long, with shorter ones padded by trailing
 * zeros, and two prefixed groups repeat the same suffixes, as marked below.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

/**
 * With Serializable and no declared serialVersionUID, Java serialization derives the version id
 * from the class's members, so adding, removing or renaming a field changes it and copies
 * serialized before the change no longer read back.
 */
public class BirthCertificate implements Serializable {
    /**
     * Each field is declared directly above its getter and setter, so a field, its getter and its
     * setter can be moved or removed together.
     */
    private String ysxm00;

    public String getYsxm00() {
        return ysxm00;
    }

    public void setYsxm00(String ysxm00) {
        this.ysxm00 = ysxm00;
    }

    private String xb0000;

    public String getXb0000() {
        return xb0000;
    }

    public void setXb0000(String xb0000) {
        this.xb0000 = xb0000;
    }

    private String csrq00;

    public String getCsrq00() {
        return csrq00;
    }

    public void setCsrq00(String csrq00) {
        this.csrq00 = csrq00;
    }

    private String csyz00;

    public String getCsyz00() {
        return csyz00;
    }

    public void setCsyz00(String csyz00) {
        this.csyz00 = csyz00;
    }

    private String tz0000;

    public String getTz0000() {
        return tz0000;
    }

    public void setTz0000(String tz0000) {
        this.tz0000 = tz0000;
    }

    private String sc0000;

    public String getSc0000() {
        return sc0000;
    }

    public void setSc0000(String sc0000) {
        this.sc0000 = sc0000;
    }

    private String jsjg00;

    public String getJsjg00() {
        return jsjg00;
    }

    public void setJsjg00(String jsjg00) {
        this.jsjg00 = jsjg00;
    }

    /**
     * The mq-prefixed fields from mqzjlx to mqhkd0 mirror the fq-prefixed fields further down
     * suffix for suffix and in the same order: zjlx, sfz0, bh00, nl00, gj00, mz00, hkd0.
     */
    private String mqzjlx;

    public String getMqzjlx() {
        return mqzjlx;
    }

    public void setMqzjlx(String mqzjlx) {
        this.mqzjlx = mqzjlx;
    }

    private String mqsfz0;

    public String getMqsfz0() {
        return mqsfz0;
    }

    public void setMqsfz0(String mqsfz0) {
        this.mqsfz0 = mqsfz0;
    }

    private String mqbh00;

    public String getMqbh00() {
        return mqbh00;
    }

    public void setMqbh00(String mqbh00) {
        this.mqbh00 = mqbh00;
    }

    private String mqnl00;

    public String getMqnl00() {
        return mqnl00;
    }

    public void setMqnl00(String mqnl00) {
        this.mqnl00 = mqnl00;
    }

    private String mqgj00;

    public String getMqgj00() {
        return mqgj00;
    }

    public void setMqgj00(String mqgj00) {
        this.mqgj00 = mqgj00;
    }

    private String mqmz00;

    public String getMqmz00() {
        return mqmz00;
    }

    public void setMqmz00(String mqmz00) {
        this.mqmz00 = mqmz00;
    }

    private String mqhkd0;

    public String getMqhkd0() {
        return mqhkd0;
    }

    public void setMqhkd0(String mqhkd0) {
        this.mqhkd0 = mqhkd0;
    }

    /**
     * Starts the fq group, which lines up one to one with the mq group above, fqzjlx with mqzjlx
     * through fqhkd0 with mqhkd0; the two groups share no code, so each field is set on its own.
     */
    private String fqzjlx;

    public String getFqzjlx() {
        return fqzjlx;
    }

    public void setFqzjlx(String fqzjlx) {
        this.fqzjlx = fqzjlx;
    }

    private String fqsfz0;

    public String getFqsfz0() {
        return fqsfz0;
    }

    public void setFqsfz0(String fqsfz0) {
        this.fqsfz0 = fqsfz0;
    }

    private String fqbh00;

    public String getFqbh00() {
        return fqbh00;
    }

    public void setFqbh00(String fqbh00) {
        this.fqbh00 = fqbh00;
    }

    private String fqnl00;

    public String getFqnl00() {
        return fqnl00;
    }

    public void setFqnl00(String fqnl00) {
        this.fqnl00 = fqnl00;
    }

    private String fqgj00;

    public String getFqgj00() {
        return fqgj00;
    }

    public void setFqgj00(String fqgj00) {
        this.fqgj00 = fqgj00;
    }

    private String fqmz00;

    public String getFqmz00() {
        return fqmz00;
    }

    public void setFqmz00(String fqmz00) {
        this.fqmz00 = fqmz00;
    }

    private String fqhkd0;

    public String getFqhkd0() {
        return fqhkd0;
    }

    public void setFqhkd0(String fqhkd0) {
        this.fqhkd0 = fqhkd0;
    }

    /**
     * qfdw00 and ffrq00 belong to neither prefixed group and have no counterpart.
     */
    private String qfdw00;

    public String getQfdw00() {
        return qfdw00;
    }

    public void setQfdw00(String qfdw00) {
        this.qfdw00 = qfdw00;
    }

    private String ffrq00;

    public String getFfrq00() {
        return ffrq00;
    }

    public void setFfrq00(String ffrq00) {
        this.ffrq00 = ffrq00;
    }

    /**
     * csdxia, csdshi and csdshe share the csd prefix but, like every other field, are independent,
     * so setting one leaves the other two untouched.
     */
    private String csdxia;

    public String getCsdxia() {
        return csdxia;
    }

    public void setCsdxia(String csdxia) {
        this.csdxia = csdxia;
    }

    private String csdshi;

    public String getCsdshi() {
        return csdshi;
    }

    public void setCsdshi(String csdshi) {
        this.csdshi = csdshi;
    }

    private String csdshe;

    public String getCsdshe() {
        return csdshe;
    }

    public void setCsdshe(String csdshe) {
        this.csdshe = csdshe;
    }
}
