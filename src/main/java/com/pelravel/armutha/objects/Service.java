/*
 * Describes one service as returned in JSON, mapped field by field by Gson through the
 * annotations. It also implements Parcelable so a Service can be passed between Android
 * components. The Parcel transfer works only because writeToParcel and the Parcel constructor
 * handle the same fields in the same order with matching types. A field added to one must be added
 * to the other at the same position, or every later read gets the wrong data. Group ids travel as
 * nested Parcelables through GroupIds.CREATOR. Apart from getLongName, the getters return fields
 * as stored.
 */
package com.pelravel.armutha.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Service implements Parcelable {

@SerializedName("service_id")
    private int serviceId;

@SerializedName("name")
    private String name;

@SerializedName("long_name")
    private String longName;

@SerializedName("image_url")
    private String imageUrl;

/**
 * The availability and requirement flags are ints rather than booleans, so they keep whatever
 * number the JSON carries and stay 0 when the key is absent.
 */
@SerializedName("quote_model_available")
    private int quoteModelAvailable;

@SerializedName("instant_booking_model_available")
    private int instantBookingModelAvailable;

@SerializedName("escrow_payments_model_available")
    private int escrowPaymentsModelAvailable;

/**
 * The formulas are kept as raw strings; nothing in this class parses or evaluates them.
 */
@SerializedName("unit_price_update_formula")
    private String unitPriceUpdateFormula;

@SerializedName("quantity_update_formula")
    private String quantityUpdateFormula;

@SerializedName("quantity_question_id")
    private int quantityQuestionId;

@SerializedName("phone_call_required")
    private int phoneCallRequired;

@SerializedName("currency")
    private String currency;

@SerializedName("group_ids")
    private ArrayList<GroupIds> groupIds;

    /**
     * Without an annotation, Gson looks for a JSON key spelled backgroundColor; the field is still
     * carried through the Parcel.
     */
    private String backgroundColor;

/**
 * Unlike the int flags this one is a boolean, so it is parceled as a single byte.
 */
@SerializedName("ask_photo")
    private boolean askPhoto;

@SerializedName("service_business_model")
    private int serviceBusinessModel;

@SerializedName("discount_rate_text")
    private String discountRateText;

@SerializedName("discount_rate_detail_text")
    private String discountRateDetailText;

/**
 * Gson can build instances through this no-argument constructor before it sets the annotated
 * fields.
 */
public Service(){}

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDiscountRateDetailText() {
        return discountRateDetailText;
    }

    public String getDiscountRateText() {
        return discountRateText;
    }

    public int getEscrowPaymentsModelAvailable() {
        return escrowPaymentsModelAvailable;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it alter this Service.
     */
    public ArrayList<GroupIds> getGroupIds() {
        return groupIds;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getInstantBookingModelAvailable() {
        return instantBookingModelAvailable;
    }

    public String getLongName() {
        // Null comes back as an empty string, so callers can use the long name without a null
        // check. The field itself stays null and is parceled as null.
        return longName == null ? "" : longName;
    }

    public String getName() {
        return name;
    }

    public int getPhoneCallRequired() {
        return phoneCallRequired;
    }

    public int getQuantityQuestionId() {
        return quantityQuestionId;
    }

    public String getQuantityUpdateFormula() {
        return quantityUpdateFormula;
    }

    public int getQuoteModelAvailable() {
        return quoteModelAvailable;
    }

    public int getServiceBusinessModel() {
        return serviceBusinessModel;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getUnitPriceUpdateFormula() {
        return unitPriceUpdateFormula;
    }


    public boolean isAskPhoto() {
        return askPhoto;
    }

    public void setAskPhoto(boolean askPhoto) {
        this.askPhoto = askPhoto;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscountRateDetailText(String discountRateDetailText) {
        this.discountRateDetailText = discountRateDetailText;
    }

    public void setDiscountRateText(String discountRateText) {
        this.discountRateText = discountRateText;
    }

    public void setEscrowPaymentsModelAvailable(int escrowPaymentsModelAvailable) {
        this.escrowPaymentsModelAvailable = escrowPaymentsModelAvailable;
    }

    public void setGroupIds(ArrayList<GroupIds> groupIds) {
        this.groupIds = groupIds;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInstantBookingModelAvailable(int instantBookingModelAvailable) {
        this.instantBookingModelAvailable = instantBookingModelAvailable;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneCallRequired(int phoneCallRequired) {
        this.phoneCallRequired = phoneCallRequired;
    }

    public void setQuantityQuestionId(int quantityQuestionId) {
        this.quantityQuestionId = quantityQuestionId;
    }

    public void setQuantityUpdateFormula(String quantityUpdateFormula) {
        this.quantityUpdateFormula = quantityUpdateFormula;
    }

    public void setQuoteModelAvailable(int quoteModelAvailable) {
        this.quoteModelAvailable = quoteModelAvailable;
    }

    public void setServiceBusinessModel(int serviceBusinessModel) {
        this.serviceBusinessModel = serviceBusinessModel;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setUnitPriceUpdateFormula(String unitPriceUpdateFormula) {
        this.unitPriceUpdateFormula = unitPriceUpdateFormula;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.serviceId);
        dest.writeString(this.name);
        dest.writeString(this.longName);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.quoteModelAvailable);
        dest.writeInt(this.instantBookingModelAvailable);
        dest.writeInt(this.escrowPaymentsModelAvailable);
        dest.writeString(this.unitPriceUpdateFormula);
        dest.writeString(this.quantityUpdateFormula);
        dest.writeInt(this.quantityQuestionId);
        dest.writeInt(this.phoneCallRequired);
        dest.writeString(this.currency);
        // writeTypedList writes the list size, or -1 for a null list, followed by each GroupIds
        // through its own writeToParcel.
        dest.writeTypedList(this.groupIds);
        dest.writeString(this.backgroundColor);
        // The boolean becomes 1 or 0 because it is written as a byte; the constructor turns any
        // non-zero byte back into true.
        dest.writeByte(this.askPhoto ? (byte) 1 : (byte) 0);
        dest.writeInt(this.serviceBusinessModel);
        dest.writeString(this.discountRateText);
        dest.writeString(this.discountRateDetailText);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. For example, serviceId
     * is the first int, and name, longName and imageUrl are the next three strings.
     */
    public Service(Parcel in) {
        this.serviceId = in.readInt();
        this.name = in.readString();
        this.longName = in.readString();
        this.imageUrl = in.readString();
        this.quoteModelAvailable = in.readInt();
        this.instantBookingModelAvailable = in.readInt();
        this.escrowPaymentsModelAvailable = in.readInt();
        this.unitPriceUpdateFormula = in.readString();
        this.quantityUpdateFormula = in.readString();
        this.quantityQuestionId = in.readInt();
        this.phoneCallRequired = in.readInt();
        this.currency = in.readString();
        // createTypedArrayList returns null when -1 was written for a null list, so a missing
        // groupIds list stays null after the round trip.
        this.groupIds = in.createTypedArrayList(GroupIds.CREATOR);
        this.backgroundColor = in.readString();
        this.askPhoto = in.readByte() != 0;
        this.serviceBusinessModel = in.readInt();
        this.discountRateText = in.readString();
        this.discountRateDetailText = in.readString();
    }

    /**
     * Android calls this creator to rebuild a Service from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<Service> CREATOR = new Parcelable.Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel source) {
            return new Service(source);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };
}
