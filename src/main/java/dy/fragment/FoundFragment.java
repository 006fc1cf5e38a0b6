/*
 * Shows the found tab: two entry buttons and an article list whose adapter is bound once to the
 * articles list. onCreateView posts the article request with the base map, and articleHandler
 * receives the reply. The static onArticles refills that same list in place and notifies the
 * adapter. The static showEmptyState reveals the hint.
 */
package dy.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dy.bean.ArticleListItem;
import dy.bean.ArticleResp;
import dy.controller.CommonController;
import dy.job.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FoundAcademyClickListener;
import unnamed.FoundArticleAdapter;
import unnamed.FoundFragmentHandler;
import unnamed.FoundPinClickListener;

/** The found tab: the academy and pin entries, and the list of articles. */
public class FoundFragment extends SuperFragment {

    private ListView articleList;
    /**
     * The adapter holds this same instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<ArticleListItem> articles = new ArrayList<ArticleListItem>();
    private Handler articleHandler = new FoundFragmentHandler(this);
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_default).showImageForEmptyUri(R.drawable.image_default)
            .showImageOnFail(R.drawable.image_default).cacheInMemory(true).build();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_found, container, false);
        view.findViewById(R.id.found_academy).setOnClickListener(new FoundAcademyClickListener(this));
        view.findViewById(R.id.found_pin).setOnClickListener(new FoundPinClickListener(this));
        articleList = (ListView) view.findViewById(R.id.found_article_list);
        articleList.setAdapter(new FoundArticleAdapter(this, context, R.layout.item_found_article, articles));
        // Posts whatever the base map holds, since nothing is put into it here; the reply goes to
        // articleHandler as ArticleResp.
        CommonController.getInstance().postNoProgressDialog("http://api.jobs.example/Article/article_list", map, context, articleHandler, ArticleResp.class);
        return view;
    }

    public static DisplayImageOptions displayOptions(FoundFragment f) {
        return f.displayOptions;
    }

    /**
     * resp must not be null. When resp.list is null or empty, the list ends up holding exactly one
     * blank item after the clear.
     */
    public static void onArticles(FoundFragment f, ArticleResp resp) {
        f.articles.clear();
        if (resp.list != null) {
            f.articles.addAll(resp.list);
        }
        if (f.articles.isEmpty()) {
            // an article without id is the empty-list row
            f.articles.add(new ArticleListItem());
        }
        ((FoundArticleAdapter) f.articleList.getAdapter()).notifyDataSetChanged();
    }

    /** The list came back empty: the hint under the entries says so. */
    public static void showEmptyState(FoundFragment f) {
        // Looks the hint up in f.view, so the view must already be built.
        f.view.findViewById(R.id.found_empty_hint).setVisibility(View.VISIBLE);
    }
}
