/*
 * Generic serializable holder for one page of results: four int counters and a list of items, all
 * set independently through setters with no paging arithmetic inside.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;
import java.util.List;

/** One page of a paged list: where it starts, how many pages there are, and its items. */
public class Page<T> implements Serializable {
    private int pageStartNo;
    /**
     * pageCount is never computed from total and pageSize: with total 45 and pageSize 10 a caller
     * must set pageCount to 5 itself, otherwise it stays 0.
     */
    private int pageCount;
    private int pageSize;
    private int total;
    private List<T> list;

    public int getPageStartNo() {
        return pageStartNo;
    }

    public void setPageStartNo(int pageStartNo) {
        this.pageStartNo = pageStartNo;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
