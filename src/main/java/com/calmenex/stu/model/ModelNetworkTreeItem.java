package com.calmenex.stu.model;

import java.util.List;

/**
 * One node of a recursive tree. Each child is the same type, so a full walk needs recursion or an
 * explicit stack.
 */
public class ModelNetworkTreeItem {

    /**
     * Both ids default to 0 when unfilled.
     */
    @ld.b_2("nodeID")
    private int nodeID;
    @ld.b_2("parentID")
    private int parentID;
    @ld.b_2("node_amount")
    private int nodeAmount;
    @ld.b_2("level")
    private int level;
    @ld.b_2("student")
    private String student;
    @ld.b_2("member_name")
    private String memberName;
    @ld.b_2("children")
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
     * Returns the live list. A null list should be treated as a node with no children.
     */
    public List<ModelNetworkTreeItem> getChildren() {
        return children;
    }
}
