package nodes;

import com.calmenex.stu.R;

import tree.TreeNode;

/**
 * A member of the network with members below them; the row opens and closes.
 */
public class ExpandableStudentItem implements TreeNode.Content {
    public final String student;

    public ExpandableStudentItem(String student) {
        this.student = student;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_network_group;
    }
}
