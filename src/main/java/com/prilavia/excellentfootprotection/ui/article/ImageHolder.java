/*
 * Holds one carousel item whose root view must itself be an ImageView; the constructor's cast
 * fails for any other view type.
 */
package com.prilavia.excellentfootprotection.ui.article;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**viewHolder*/
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            // the item view itself is the image
            this.imageView = (ImageView) itemView;
        }
    }
