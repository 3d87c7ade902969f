package tree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree of TreeNodes as a flat list: the top-level nodes first, and a node's children
 * right below it while it is open. Tapping a node with children opens or closes it and tells the
 * OnExpandListener.
 */
public class TreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int INDENT_DP = 24;

    public interface OnExpandListener {
        void onExpandChanged(RecyclerView.ViewHolder holder, boolean expanded);
    }

    /**
     * Draws the nodes whose content has this type's layout id.
     */
    public abstract static class NodeType<VH extends RecyclerView.ViewHolder> {
        public abstract int getLayoutId();

        public abstract VH createViewHolder(View itemView);

        public abstract void bindView(VH holder, TreeNode node);
    }

    public final List<TreeNode> visibleNodes = new ArrayList<>();
    public final List<? extends NodeType> nodeTypes;
    public OnExpandListener onExpandListener;

    public TreeAdapter(List<TreeNode> nodes, List<? extends NodeType> nodeTypes) {
        this.nodeTypes = nodeTypes;
        for (TreeNode node : nodes) {
            collectVisible(node, visibleNodes);
        }
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    @Override
    public int getItemViewType(int position) {
        return visibleNodes.get(position).content.getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return typeFor(viewType).createViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TreeNode node = visibleNodes.get(position);
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        holder.itemView.setPaddingRelative((int) (node.getDepth() * INDENT_DP * density),
                holder.itemView.getPaddingTop(), holder.itemView.getPaddingEnd(), holder.itemView.getPaddingBottom());
        typeFor(getItemViewType(position)).bindView(holder, node);
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            TreeNode clicked = visibleNodes.get(current);
            if (clicked.isLeaf()) {
                return;
            }
            boolean expand = !clicked.expanded;
            if (expand) {
                clicked.expanded = true;
                List<TreeNode> opened = new ArrayList<>();
                for (Object child : clicked.children) {
                    collectVisible((TreeNode) child, opened);
                }
                visibleNodes.addAll(current + 1, opened);
                notifyItemRangeInserted(current + 1, opened.size());
            } else {
                int removed = countVisibleDescendants(clicked);
                clicked.expanded = false;
                for (int i = 0; i < removed; i++) {
                    visibleNodes.remove(current + 1);
                }
                notifyItemRangeRemoved(current + 1, removed);
            }
            if (onExpandListener != null) {
                onExpandListener.onExpandChanged(holder, expand);
            }
        });
    }

    private static void collectVisible(TreeNode node, List<TreeNode> out) {
        out.add(node);
        if (node.expanded) {
            for (Object child : node.children) {
                collectVisible((TreeNode) child, out);
            }
        }
    }

    private static int countVisibleDescendants(TreeNode node) {
        if (!node.expanded) {
            return 0;
        }
        int count = 0;
        for (Object child : node.children) {
            count += 1 + countVisibleDescendants((TreeNode) child);
        }
        return count;
    }

    private NodeType typeFor(int layoutId) {
        for (NodeType type : nodeTypes) {
            if (type.getLayoutId() == layoutId) {
                return type;
            }
        }
        throw new IllegalStateException("No node type for layout " + layoutId);
    }

    @Override
    public int getItemCount() {
        return visibleNodes.size();
    }
}
