/*
 * Wraps a list of QuerySSCardEntity records; the getter returns the stored list itself, which may
 * be null.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;
import java.util.List;

public class QuerySSCardVO implements Serializable{

    /**
     * 医保身份信息
     */
    private List<QuerySSCardEntity> entity;

    public List<QuerySSCardEntity> getEntity(){
        return entity;
    }

    public void setEntity(List<QuerySSCardEntity> _entity){
        entity = _entity;
    }
}
