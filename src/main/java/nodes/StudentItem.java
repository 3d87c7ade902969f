package nodes;

import com.calmenex.stu.R;

import tree.TreeNode;

/**
 * A member of the network with no one below them (a leaf of the tree).
 */
public class StudentItem implements TreeNode.Content {
    public final String student;

    public StudentItem(String student) {
        this.student = student;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_network_student;
    }
}
