/*
 * Plain holder that pairs a catalog heading with a name inside it, read and written only through
 * getters and setters.
 */
package com.lorvivan.homesignuser.widget.ortlistview;

/**
 * 生成一个目录名称的实体类
 */
public class CatalogItem {

    private String catalog; //目录
    private String name; //目录中的名称

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
