/*
 * Lists resource files by name. Tapping a row's container hands the file and its position to an
 * optional listener. The list is stored as given, and each bind reads both the name and the click
 * target from it by position.
 */
package com.calnotec.loupan.hn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.common.bean.BizData.ResourceFile;

import java.util.List;

public class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.FilesHolder> {

    private final List<ResourceFile> files;

    public FilesAdapter(List<ResourceFile> files) {
        this.files = files;
    }

    @NonNull
    @Override
    public FilesHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated without a parent, so the inflater does not apply the file_item root's layout
        // parameters.
        View view = inflater.inflate(R.layout.file_item, null);
        return new FilesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilesHolder holder, int position) {
        holder.name.setText(files.get(position).getName());
        // The whole fileLL container is the tap target, not just the name text.
        holder.fileLL.setOnClickListener(view -> {
            // Taps made before a listener is set do nothing.
            if (onItemClickListtener != null) {
                // Looks the file up again at tap time using the bind-time position, so the list
                // must still hold that index when tapped.
                onItemClickListtener.onItemClick(files.get(position), position);
            }
        });
    }

    public OnItemClickListtener onItemClickListtener;

    public void setOnItemClickListtener(OnItemClickListtener onItemClickListtener) {
        this.onItemClickListtener = onItemClickListtener;
    }

    public interface OnItemClickListtener {
        void onItemClick(ResourceFile file, int position);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class FilesHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout fileLL;

        FilesHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            fileLL = itemView.findViewById(R.id.fileLL);
        }
    }
}
