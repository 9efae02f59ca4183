/*
 * Describes a saved payment card as received in JSON through LoganSquare or Gson: its id, creation
 * date, default flag and the first six and last four digits. Two fields, index and selected, have
 * no JsonField annotation, so LoganSquare never maps them. They change only through their setters
 * or direct field access.
 */
package com.pelravel.data.service.models.usermodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class CreditCardInfo {

    @SerializedName(value = "create_date")
    @JsonField(name = {"create_date"})
    public String createDate;

    @SerializedName(value = "first_six_digits")
    @JsonField(name = {"first_six_digits"})
    public String firstSixDigits;

    @SerializedName(value = "id")
    @JsonField(name = {"id"})
    public int id;

    /**
     * Defaults to 0 and is never read from JSON by LoganSquare, because it has no JsonField
     * annotation.
     */
    public int index;

    @SerializedName(value = "is_default")
    @JsonField(name = {"is_default"})
    public boolean isDefault;

    /**
     * Has two equivalent getters, getSelected and isSelected, and both read this flag.
     */
    public boolean selected = false;

    @SerializedName(value = "last_four_digits")
    @JsonField(name = {"last_four_digits"})
    public String lastFourDigits;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Exposes the JSON id under the name creditCardId; setCreditCardId writes the same field.
     */
    public int getCreditCardId() {
        return id;
    }

    public String getFirstSixDigits() {
        return firstSixDigits;
    }

    public int getIndex() {
        return index;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreditCardId(int id) {
        this.id = id;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setFirstSixDigits(String firstSixDigits) {
        this.firstSixDigits = firstSixDigits;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }
}
