/*
 * Feeds a RecyclerView from two parallel arrays, captions and image resource ids, inflating each
 * row from card_captioned_image. The row count comes from the captions alone, so imageIds needs at
 * least as many entries. Each bind also installs a click handler that reports the row's current
 * position to the listener set at that moment.
 */
package com.lorsadex.poegems;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row per caption, with the image of the same index beside it. A tap hands the row's adapter
 * position to the listener.
 */
class CaptionedImagesAdapter extends RecyclerView.Adapter<CaptionedImagesAdapter.ViewHolder> {

    private String[] captions;
    private int[] imageIds;
    private Listener listener;

    interface Listener {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View v) {
            super(v);
        }
    }

    CaptionedImagesAdapter(String[] captions, int[] imageIds) {
        this.captions = captions;
        this.imageIds = imageIds;
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return captions.length;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_captioned_image, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ImageView imageView = holder.itemView.findViewById(R.id.info_image);
        imageView.setImageResource(imageIds[position]);
        TextView textView = holder.itemView.findViewById(R.id.info_text);
        textView.setText(captions[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time rather than using the position captured
                // at bind, so a row that has moved since binding reports where it is now. The
                // listener field is also read then, so a listener set after binding is the one
                // called.
                listener.onClick(holder.getAdapterPosition());
            }
        });
    }
}
