package com.allefen.friendship._Core.requset.Sycn.TODO;

import java.util.List;

/**
 * listTodo is null until setList runs, and getList returns the stored list itself.
 */
public class TODOList {

    List<TODO> listTodo;

    public List<TODO> getList() {
        return listTodo;
    }

    public void setList(List<TODO> listTodo) {
        this.listTodo = listTodo;
    }
}
