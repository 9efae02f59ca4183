/*
 * Holds one selectable answer of a ServiceQuestion. Gson fills it from the JSON keys named in its
 * annotations, and plain getters and setters sit around the fields. It keeps two separate ids,
 * controlId from the JSON "id" key and generated_id, and it holds a reference back to the question
 * it belongs to.
 */
package com.pelravel.armutha.objects;

import com.google.gson.annotations.SerializedName;

public class ControlValue {

@SerializedName("id")
    private int controlId;

@SerializedName("value")
    private String value;

@SerializedName("value_order")
    private int valueOrder;

@SerializedName("value_subtitle")
    private String valueSubtitle;

@SerializedName("value_multiplier")
    private Float multiplier;

@SerializedName("redirect_to_service_id")
    private int redirectToService;

    /**
     * This field has no annotation, so Gson matches it to a JSON key of the same name. getId and
     * setId read and write this field, not controlId.
     */
    private int generated_id;

    private ServiceQuestion serviceQuestion;

    public ControlValue(){
        super();
    }

    public int getControlId() {
        return controlId;
    }
    public int getId() {
        return generated_id;
    }

    public Float getMultiplier() {
        return multiplier;
    }

    public int getRedirectToService() {
        return redirectToService;
    }

    public ServiceQuestion getServiceQuestion() {
        return serviceQuestion;
    }

    public String getValue() {
        return value;
    }

    public int getValueOrder() {
        return valueOrder;
    }

    public String getValueSubtitle() {
        return valueSubtitle;
    }

    public void setControlId(int controlId) {
        this.controlId = controlId;
    }
    public void setId(int generated_id) {
        this.generated_id = generated_id;
    }


    public void setMultiplier(Float multiplier) {
        // A null multiplier is stored as 1, so a value set through here is never null. Gson fills
        // fields directly, so this substitution does not happen when the object comes from JSON.
        if(multiplier == null)
            multiplier = Float.valueOf(1);
        this.multiplier = multiplier;
    }

    public void setRedirectToService(int service) {
        this.redirectToService = service;
    }

    public void setServiceQuestion(ServiceQuestion serviceQuestion) {
        this.serviceQuestion = serviceQuestion;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueOrder(int valueOrder) {
        this.valueOrder = valueOrder;
    }

    public void setValueSubtitle(String valueSubtitle) {
        this.valueSubtitle = valueSubtitle;
    }
}
