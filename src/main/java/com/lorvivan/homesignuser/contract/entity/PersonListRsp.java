/*
 * A reply listing persons, each with sex, phone, name, ID card, address, birthday, nation and
 * relation as strings, all null until set.
 */
package com.lorvivan.homesignuser.contract.entity;

import java.io.Serializable;
import java.util.List;

public class PersonListRsp extends BaseRsp {
    /**
     * Null until set; this list is named persons, unlike the entity or data lists of the other
     * replies.
     */
    private List<Person> persons;

    public List<Person> getPersons() {
        return persons;
    }

    public void setPersons(List<Person> persons) {
        this.persons = persons;
    }

    /**
     * An inner, not static, class: each Person holds a reference to its PersonListRsp, must be
     * created through one, and carries it along when serialized.
     */
    public class Person implements Serializable {
    private String sex;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String idCard;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Kept as text; no date format is imposed here.
     */
    private String birthday;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    private String nation;

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    private String relation;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    }
}
