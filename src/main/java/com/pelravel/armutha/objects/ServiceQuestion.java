/*
 * Models one question of a service form as mapped by Gson, including its selectable ControlValue
 * answers. compareTo sorts by pageNumber first and then by controlOrder, so sorting a list of
 * questions lays them out page by page in display order. Answers either come from JSON through the
 * "values" key or are added one at a time through addControlValue.
 */
package com.pelravel.armutha.objects;

import android.os.Build;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;

public class ServiceQuestion implements Comparable<ServiceQuestion> {

@SerializedName("max_character_length")
    private int characterLength;

@SerializedName("service_id")
    private int controlServiceId;

@SerializedName("order")
    private int controlOrder;

@SerializedName("excluded_service_id")
    private int[] excludedServiceIds;

@SerializedName("type_id")
    private int controlTypeId;

@SerializedName("label")
    private String question;

@SerializedName("required")
    private boolean required;

@SerializedName("place_holder")
    private String placeholder;

/**
 * The JSON "id" key lands here and is exposed through getControlId and setControlId.
 */
@SerializedName("id")
    private int id;

@SerializedName("values")
    private Collection<ControlValue> values;

@SerializedName("unit")
    private String unit;

@SerializedName("page_number")
    private int pageNumber;

    /**
     * This field has no annotation, so Gson maps it from a key of the same name; otherwise it is
     * only set and read through its accessors.
     */
    private String compositeId;

public ServiceQuestion(){
    super();
}

    public void addControlValue(ControlValue value) {
        // The list is created lazily on the first add, so a question that got no values from JSON
        // can still collect them. getControlValues returns null until this method or a setter has
        // supplied a collection.
        if(values == null)
            values = new ArrayList<>();
        this.values.add(value);
    }

    public int getCharacterLength() {
        return characterLength;
    }

    public String getCompositeId() {
        return compositeId;
    }

    public int getControlId() {
        return id;
    }

    public int getControlOrder() {
        return controlOrder;
    }

    public int getControlServiceId() {
        return controlServiceId;
    }

    public int getControlTypeId() {
        return controlTypeId;
    }

    public Collection<ControlValue> getControlValues() {
        return values;
    }

    public int[] getExcludedServiceIds() {
        return excludedServiceIds;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getQuestion() {
        return question;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isRequired() {
        return required;
    }

    public void setCharacterLength(int characterLength) {
        this.characterLength = characterLength;
    }

    public void setCompositeId(String compositeId) {
        this.compositeId = compositeId;
    }

    public void setControlId(int id) {
        this.id = id;
    }

    public void setControlOrder(int controlOrder) {
        this.controlOrder = controlOrder;
    }

    public void setControlServiceId(int controlServiceId) {
        this.controlServiceId = controlServiceId;
    }

    public void setControlTypeId(int controlTypeId) {
        this.controlTypeId = controlTypeId;
    }

    public void setControlValues(ArrayList<ControlValue> values) {
        this.values = values;
    }

    public void setExcludedServiceIds(int[] excludedServiceIds) {
        this.excludedServiceIds = excludedServiceIds;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int compareTo(@NonNull ServiceQuestion other) {
        // The result stays zero when page number and order are both equal, so such questions sort
        // as equal.
        int compare = 0;
        // Both branches give the same sign: Integer.compare is used from KITKAT on, and the
        // explicit comparisons are used before it, returning at once when the pages differ. For
        // example, page 1 against page 3 gives a negative result.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            compare = Integer.compare(this.pageNumber,other.pageNumber);
        else{
            if(this.pageNumber > other.pageNumber)
                return 1;
            else if(this.pageNumber < other.pageNumber)
                return -1;
        }

        // The order inside the page decides only when the pages match. For example, page 2 order 5
        // against page 2 order 3 gives a positive result, so order 3 comes first.
        if(compare == 0){//page numbers are equal
            //they are in the same page
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                compare = Integer.compare(this.controlOrder,other.controlOrder);
            else{
                if(this.controlOrder > other.controlOrder)
                    return 1;
                else if(this.controlOrder < other.controlOrder)
                    return -1;
            }
        }

        return compare;
    }
}
