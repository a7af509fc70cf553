/*
 * Binds a list of articles to recycled rows built from FragmentItemBinding, filling in title,
 * author and source and loading the cover with Glide. A row click passes that row's article to the
 * listener given at construction. The list is held by reference, so the count and rows follow
 * whatever the caller's list contains when the view asks.
 */
package com.prilavia.excellentfootprotection.ui.article;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilavia.excellentfootprotection.data.pojo.bo.Article;
import com.prilavia.excellentfootprotection.databinding.FragmentItemBinding;

import java.util.List;

/**
 * 文章列表：标题、作者、来源、封面
 */
public class ArticleRecyclerViewAdapter extends RecyclerView.Adapter<ArticleRecyclerViewAdapter.ViewHolder> {

    public interface OnArticleClickListener {
        void onArticleClick(Article article);
    }

    private final List<Article> mValues;
    private final OnArticleClickListener mListener;

    public ArticleRecyclerViewAdapter(List<Article> items, OnArticleClickListener listener) {
        mValues = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(FragmentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Article article = mValues.get(position);
        holder.binding.itemTitle.setText(article.getTitle());
        holder.binding.itemAuthor.setText(article.getAuthor());
        holder.binding.itemSource.setText(article.getSource());
        Glide.with(holder.itemView).load(article.getCoverUrl()).into(holder.binding.itemCoverUrl);
        // The listener is reset on every bind so a recycled row reports the article it now shows,
        // not an earlier one.
        holder.itemView.setOnClickListener(v -> mListener.onArticleClick(article));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final FragmentItemBinding binding;

        public ViewHolder(FragmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
