/*
 * Pairs stored settings for one input with live Android UI objects: beside int and String fields
 * it keeps a View and a Dialog reference. Each getter returns the stored reference and each setter
 * replaces it, so the bean shares those UI objects with whatever created them. No field is
 * initialized, so references and strings read null and ints read 0 until set.
 */
package com.bc.bean;

import android.app.Dialog;
import android.view.View;

public class ProjectGroupInputCustom {

    /**
     * control holds a reference to an Android View; while this bean is reachable the View stays
     * reachable too, so setControl(null) or dropping the bean is what releases it from here.
     */
    private View control;
    private String defaultvalue;
    /**
     * setDialog only stores the reference; it does not show, dismiss or configure the Dialog.
     */
    private Dialog dialog;
    private int id;
    private String inputname;
    private int inputtype;
    private String placeholder;
    private int projectid;
    /**
     * required and requiredmessage are stored side by side, but nothing here ties the message to
     * the flag or reads either.
     */
    private int required;
    private String requiredmessage;
    private String select;
    private String selecttext;
    /**
     * sort is stored only; the class does not implement Comparable, so ordering by sort is left to
     * callers.
     */
    private int sort;
    /**
     * value and defaultvalue are separate: setting value does not touch defaultvalue, and neither
     * is filled from the other here.
     */
    private String value;

    public View getControl() {
        return control;
    }

    public String getDefaultvalue() {
        return defaultvalue;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public int getId() {
        return id;
    }

    public String getInputname() {
        return inputname;
    }

    public int getInputtype() {
        return inputtype;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public int getProjectid() {
        return projectid;
    }

    public int getRequired() {
        return required;
    }

    public String getRequiredmessage() {
        return requiredmessage;
    }

    public String getSelect() {
        return select;
    }

    public String getSelecttext() {
        return selecttext;
    }

    public int getSort() {
        return sort;
    }

    public String getValue() {
        return value;
    }

    public void setControl(View control_) {
        control = control_;
    }

    public void setDefaultvalue(String defaultvalue_) {
        defaultvalue = defaultvalue_;
    }

    public void setDialog(Dialog dialog_) {
        dialog = dialog_;
    }

    public void setId(int id_) {
        id = id_;
    }

    public void setInputname(String inputname_) {
        inputname = inputname_;
    }

    public void setInputtype(int inputtype_) {
        inputtype = inputtype_;
    }

    public void setPlaceholder(String placeholder_) {
        placeholder = placeholder_;
    }

    public void setProjectid(int projectid_) {
        projectid = projectid_;
    }

    public void setRequired(int required_) {
        required = required_;
    }

    public void setRequiredmessage(String requiredmessage_) {
        requiredmessage = requiredmessage_;
    }

    public void setSelect(String select_) {
        select = select_;
    }

    public void setSelecttext(String selecttext_) {
        selecttext = selecttext_;
    }

    public void setSort(int sort_) {
        sort = sort_;
    }

    public void setValue(String value_) {
        value = value_;
    }
}
