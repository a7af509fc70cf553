/*
 * Builds the article page. When the view is created, it fetches a banner list and a list of
 * article topics through two repositories. Banners feed an image carousel. Topics feed a
 * ViewPager2 whose tabs are labelled with each topic's name, and each topic becomes one page built
 * by ItemFragment. The tab mediator is attached before any topics arrive, so the tabs appear only
 * once updateDataSource fills the adapter. Both requests join one CompositeDisposable, which is
 * cleared when the view is destroyed, so a late reply no longer runs its callback.
 */
package com.prilavia.excellentfootprotection.ui.article;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.youth.banner.indicator.CircleIndicator;
import com.prilavia.excellentfootprotection.data.pojo.bo.ArticleTopic;
import com.prilavia.excellentfootprotection.data.pojo.bo.Banner;
import com.prilavia.excellentfootprotection.data.responsitory.ArticleResponsitory;
import com.prilavia.excellentfootprotection.data.responsitory.BannerResponsitory;
import com.prilavia.excellentfootprotection.data.responsitory.UserResponsitory;
import com.prilavia.excellentfootprotection.databinding.FragmentArticleBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class ArticleFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public ArticleFragment() {
        // Required empty public constructor
    }

    /**
     * Both repositories are created again on every onCreateView, using the fragment's current
     * context.
     */
    ArticleResponsitory articleResponsitory;

    BannerResponsitory bannerResponsitory;

    UserResponsitory userResponsitory;
    // 页面的视图销毁时取消还没返回的请求
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ArticleTopic articleTopic=(ArticleTopic) getArguments().getSerializable(ARG_PARAM1);
            Log.d("articleFragment","");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        FragmentArticleBinding binding = FragmentArticleBinding.inflate(inflater, container, false);

        articleResponsitory = new ArticleResponsitory(requireContext());
        bannerResponsitory = new BannerResponsitory(requireContext());

        // Only a response code of 200 sets up the carousel; any other code leaves it with no
        // adapter. The lifecycle observer ties the carousel to this fragment's lifecycle.
        disposables.add(bannerResponsitory.bannerList().subscribe(bannerList -> {
            if (bannerList.getCode() == 200) {
                List<Banner> data = bannerList.getData();
                binding.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                        .setAdapter(new ImageAdapter(data))
                        .setIntercept(false)
                        .setIndicator(new CircleIndicator(requireContext()));
            }
        }));

        ArticleListAdapter articleListAdapter = new ArticleListAdapter(this);
        binding.vp2.setAdapter(articleListAdapter);

        // The label lambda indexes the same dataList that getItemCount counts, so a tab position
        // always has a matching topic.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.vp2,
                (tab, position) -> tab.setText(articleListAdapter.getDataList().get(position).getTopicName()));
        tabLayoutMediator.attach();

        // A non-200 code leaves the adapter empty, which means no pages and no tabs.
        disposables.add(articleResponsitory.articleList().subscribe(articleTopicList -> {
            if (articleTopicList.getCode() == 200) {
                articleListAdapter.updateDataSource(articleTopicList.getData());
            }
        }));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the pending requests but keeps the container usable, so the next
        // onCreateView can add new ones.
        disposables.clear();
    }


    /**
     * Pages are created on demand by position from dataList, so the list must be filled before the
     * pager asks for a page.
     */
    class ArticleListAdapter extends FragmentStateAdapter {

        public List<ArticleTopic> getDataList() {
            return dataList;
        }

        private List<ArticleTopic> dataList = new ArrayList<ArticleTopic>();

        public ArticleListAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        /**
         * The list is refilled in place rather than replaced, so the reference handed out by
         * getDataList stays current for the tab labels. notifyDataSetChanged then rebuilds the
         * pages, and the mediator rebuilds the tabs.
         */
        public void updateDataSource(List<ArticleTopic> dataList) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            this.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return ItemFragment.newInstance(this.dataList.get(position));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }
}
