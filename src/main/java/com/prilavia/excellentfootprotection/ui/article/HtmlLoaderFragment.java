/*
 * Shows one article passed in the fragment arguments, with its title in the toolbar and its HTML
 * content in a WebView. The toolbar's navigation button goes back up the nav graph.
 */
package com.prilavia.excellentfootprotection.ui.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.prilavia.excellentfootprotection.data.pojo.bo.Article;
import com.prilavia.excellentfootprotection.databinding.FragmentHtmlLoaderBinding;

/**
 * 文章详情：标题栏显示标题，WebView 显示文章的 HTML 内容
 */
public class HtmlLoaderFragment extends Fragment {

    public static final String ARG_ARTICLE = "article";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentHtmlLoaderBinding binding = FragmentHtmlLoaderBinding.inflate(inflater, container, false);
        // requireArguments throws if the fragment was opened without arguments, and the article
        // must be stored under ARG_ARTICLE.
        Article article = (Article) requireArguments().getSerializable(ARG_ARTICLE);
        binding.toolbar.setTitle(article.getTitle());
        binding.toolbar.setNavigationOnClickListener(v -> Navigation.findNavController(v).navigateUp());
        // Both the base URL and the history URL are null, and the string is rendered as UTF-8
        // HTML.
        binding.wvContent.loadDataWithBaseURL(null, article.getContent(), "text/html", "utf-8", null);
        return binding.getRoot();
    }
}
