/*
 * One node of a recursive tree: Gson fills "children" with more instances of this same class, so
 * the nesting goes as deep as the JSON does. Each node also carries its own id, its parent's id
 * and a level as plain ints, so a node can be related to its parent without walking the nested
 * lists.
 */
package com.calmenex.stu.model;

import java.util.List;

public class ModelNetworkTreeItem {

    @com.google.gson.annotations.SerializedName("nodeID")
    private int nodeID;
    @com.google.gson.annotations.SerializedName("parentID")
    private int parentID;
    /**
     * Mapped from "node_amount"; a missing key reads as 0.
     */
    @com.google.gson.annotations.SerializedName("node_amount")
    private int nodeAmount;
    @com.google.gson.annotations.SerializedName("level")
    private int level;
    @com.google.gson.annotations.SerializedName("student")
    private String student;
    @com.google.gson.annotations.SerializedName("member_name")
    private String memberName;
    @com.google.gson.annotations.SerializedName("children")
    private List<ModelNetworkTreeItem> children;

    public int getNodeID() {
        return nodeID;
    }

    public int getParentID() {
        return parentID;
    }

    public int getNodeAmount() {
        return nodeAmount;
    }

    public int getLevel() {
        return level;
    }

    public String getStudent() {
        return student;
    }

    public String getMemberName() {
        return memberName;
    }

    /**
     * Returns null when the JSON omits "children", so code that recurses through the tree has to
     * handle null as well as an empty list.
     */
    public List<ModelNetworkTreeItem> getChildren() {
        return children;
    }
}
