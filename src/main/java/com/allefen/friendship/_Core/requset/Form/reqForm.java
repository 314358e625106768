/*
 * Form submission holding a formID and its answer list. The list is stored by reference, so later
 * changes the caller makes to it show through here.
 */
package com.allefen.friendship._Core.requset.Form;

import java.util.List;

public class reqForm {
    List<form_item> list;
    int formID;

    public reqForm(List<form_item> list,int formID){
        this.list= list;
        this.formID=formID;
    }
}
