package com.calmenex.stu.model;

import java.util.List;

/**
 * Network tree payload with its own presence flag.
 */
public class ModelNetworkData {

    @ld.b_2("networkTree")
    private List<ModelNetworkTreeItem> networkTree;
    @ld.b_2("hasNetworkTree")
    private boolean hasNetworkTree;

    public List<ModelNetworkTreeItem> getNetworkTree() {
        return networkTree;
    }

    public boolean isHasNetworkTree() {
        return hasNetworkTree;
    }
}
