package nodes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;

import tree.TreeAdapter;
import tree.TreeNode;

/**
 * Draws StudentItem rows: the member's name.
 */
public class HeaderNodeType extends TreeAdapter.NodeType<HeaderNodeType.ViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.item_network_student;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, TreeNode node) {
        holder.name.setText(((StudentItem) node.content).student);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvNetworkStudent_name);
        }
    }
}
