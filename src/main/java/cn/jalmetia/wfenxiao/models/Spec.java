package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A product specification (e.g. colour) with the values a buyer picks from.
 */
public class Spec implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("spec_values")
    private List<SpecValue> specValues;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SpecValue> getSpecValues() {
        return specValues;
    }
}
