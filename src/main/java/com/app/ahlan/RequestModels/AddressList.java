/*
 * Gson model of one saved address as the server sends it. It covers the ids and names of the
 * address type, city, country and location, the coordinates and delivery charge, and finer details
 * such as flat, block, street and house. Callers get only getters, so the values come from
 * deserialisation. Serializable lets a whole address be handed between screens.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressList implements Serializable {

    /**
     * Ids use boxed Integer, so a missing key stays null instead of becoming 0.
     */
    @SerializedName("address_id")
    @Expose
    private Integer addressId;
    @SerializedName("address_type")
    @Expose
    private String addressType;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("country_id")
    @Expose
    private Integer countryId;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    @SerializedName("location_id")
    @Expose
    private Integer locationId;
    /**
     * Coordinates arrive as strings and must be parsed before any numeric use.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longtitude")
    @Expose
    private String longtitude;
    @SerializedName("delivery_charge")
    @Expose
    private String deliveryCharge;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("flat")
    @Expose
    private String flat;
    @SerializedName("flat_number")
    @Expose
    private String flatNumber;
    @SerializedName("block")
    @Expose
    private String block;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("house")
    @Expose
    private String house;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("status")
    @Expose
    private String status;

    public String getLatitude() {
        return latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getFlat() {
        return flat;
    }

    public String getBlock() {
        return block;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getStreet() {
        return street;
    }

    public String getName() {
        return name;
    }

    public String getHouse() {
        return house;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Includes only five fields (company name, landmark, flat, name and status), so ids,
     * coordinates and city data never appear in text built from it.
     */
    @Override
    public String toString() {
        return "AddressList{" +
                "companyName='" + companyName + '\'' +
                ", landmark='" + landmark + '\'' +
                ", flat='" + flat + '\'' +
                ", name='" + name + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
