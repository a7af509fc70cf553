/*
 * Lists the articles of one topic. newInstance stores the topic in the arguments, onCreate reads
 * it back, and onCreateView hands its article list to ArticleRecyclerViewAdapter. Clicking an
 * article navigates to htmlLoaderFragment with the article under HtmlLoaderFragment.ARG_ARTICLE.
 */
package com.prilavia.excellentfootprotection.ui.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.data.pojo.bo.ArticleTopic;
import com.prilavia.excellentfootprotection.databinding.FragmentItemListBinding;

/**
 * 一个专题下的文章列表，点击文章打开其内容
 */
public class ItemFragment extends Fragment {

    private static final String ARG_TOPIC = "topic";

    private ArticleTopic topic;

    /**
     * Kept public and empty because the framework recreates fragments with it, so state travels
     * only through the arguments.
     */
    public ItemFragment() {
    }

    public static ItemFragment newInstance(ArticleTopic topic) {
        ItemFragment fragment = new ItemFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TOPIC, topic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the topic in onCreate lets a recreated fragment restore it from its saved
        // arguments.
        topic = (ArticleTopic) requireArguments().getSerializable(ARG_TOPIC);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentItemListBinding binding = FragmentItemListBinding.inflate(inflater, container, false);
        binding.list.setAdapter(new ArticleRecyclerViewAdapter(topic.getArticleList(), article -> {
            Bundle args = new Bundle();
            args.putSerializable(HtmlLoaderFragment.ARG_ARTICLE, article);
            NavHostFragment.findNavController(this).navigate(R.id.htmlLoaderFragment, args);
        }));
        return binding.getRoot();
    }
}
