package nodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;

import tree.TreeAdapter;
import tree.TreeNode;

/**
 * Draws ExpandableStudentItem rows: the member's name and the open/close icon (minus, turned, when
 * open; the expand icon when closed).
 */
public class ExpandableNodeType extends TreeAdapter.NodeType<ExpandableNodeType.ViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.item_network_group;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, TreeNode node) {
        holder.name.setText(((ExpandableStudentItem) node.content).student);
        holder.expandIcon.animate().cancel();
        if (node.expanded) {
            holder.expandIcon.setImageResource(R.drawable.ic_minus);
            holder.expandIcon.setRotation(90);
        } else {
            holder.expandIcon.setImageResource(R.drawable.ic_expand);
            holder.expandIcon.setRotation(0);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView expandIcon;
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            expandIcon = itemView.findViewById(R.id.ivNetworkGroup_expand);
            name = itemView.findViewById(R.id.tvNetworkGroup_name);
        }
    }
}
