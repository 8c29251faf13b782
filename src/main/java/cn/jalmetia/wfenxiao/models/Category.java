/*
 * Maps a category tree from JSON, with id, name, parentId and a list of child categories of the
 * same type. The five boolean flags have no SerializedName and are meant to be set on the client,
 * as layout markers, for each category once the tree is flattened into cells.
 */
package cn.jalmetia.wfenxiao.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Product category of a shop, with its sub-categories. The flags below the JSON fields are set by
 * CategoryVM when it flattens the tree into grid cells.
 */
public class Category implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("parent_id")
    private int parentId;
    /**
     * Gson leaves this list null when the JSON has no sub_categories, so callers must allow for
     * null as well as for an empty list.
     */
    @SerializedName("sub_categories")
    private List<Category> subCategories;

    /**
     * Client-side cell markers, all false until set. lastRow can be set but has no getter in this
     * class.
     */
    private boolean hasChildren;
    private boolean isParent;
    private boolean lastRow;
    private boolean lastRowInParent;
    private boolean lastColInParent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public List<Category> getSubCategories() {
        return subCategories;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public boolean isParent() {
        return isParent;
    }

    public void setIsParent(boolean isParent) {
        this.isParent = isParent;
    }

    public void setLastRow(boolean lastRow) {
        this.lastRow = lastRow;
    }

    public boolean isLastRowInParent() {
        return lastRowInParent;
    }

    public void setLastRowInParent(boolean lastRowInParent) {
        this.lastRowInParent = lastRowInParent;
    }

    public boolean isLastColInParent() {
        return lastColInParent;
    }

    public void setLastColInParent(boolean lastColInParent) {
        this.lastColInParent = lastColInParent;
    }
}
