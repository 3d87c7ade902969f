/*
 * Top level of a network payload: a "networkTree" list of ModelNetworkTreeItem nodes, each of
 * which can nest further nodes, and a "hasNetworkTree" flag that Gson reads separately from the
 * list.
 */
package com.calmenex.stu.model;

import java.util.List;

public class ModelNetworkData {

    @com.google.gson.annotations.SerializedName("networkTree")
    private List<ModelNetworkTreeItem> networkTree;
    @com.google.gson.annotations.SerializedName("hasNetworkTree")
    private boolean hasNetworkTree;

    public List<ModelNetworkTreeItem> getNetworkTree() {
        return networkTree;
    }

    public boolean isHasNetworkTree() {
        return hasNetworkTree;
    }
}
