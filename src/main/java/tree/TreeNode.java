package tree;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of an expandable tree: its content, its children and whether it is open.
 */
public class TreeNode<T extends TreeNode.Content> {

    /**
     * What a node shows; the layout id picks the TreeAdapter.NodeType that draws it.
     */
    public interface Content {
        int getLayoutId();
    }

    public final T content;
    public TreeNode parent;
    public final List<TreeNode> children = new ArrayList<>();
    public boolean expanded;

    public TreeNode(T content) {
        this.content = content;
    }

    public TreeNode<T> addChild(TreeNode child) {
        child.parent = this;
        children.add(child);
        return this;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * 0 for a top-level node, 1 for its children, and so on.
     */
    public int getDepth() {
        return parent == null ? 0 : parent.getDepth() + 1;
    }
}
