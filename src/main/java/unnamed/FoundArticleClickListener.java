/*
 * On a tap, posts the article id to the article_detail endpoint and opens UrlFragmentActivity with
 * the article's title and content_url. The screen opens without waiting for the request.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import dy.bean.ArticleListItem;
import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.job.UrlFragmentActivity;

class FoundArticleClickListener implements View.OnClickListener{
	
	final FoundArticleAdapter adapter;
	
	final ArticleListItem item;
	
	FoundArticleClickListener(FoundArticleAdapter adapter,ArticleListItem item){
		
		this.adapter = adapter;
		this.item = item;
		
	}
	
	@Override
	public void onClick(View v) {
		
		// The id goes into the fragment's shared map, so other entries already in it are posted as
		// well, and the id stays there for later uses of the map.
		adapter.fragment.map.put("id", item.id);
		
		// A plain Handler receives the reply, so the response is not acted on.
		CommonController.getInstance().postNoProgressDialog("http://api.jobs.example/Article/article_detail", adapter.fragment.map, adapter.fragment.getActivity(), new Handler(), BaseBean.class);
		
		Intent intent = new Intent(adapter.fragment.getActivity(), UrlFragmentActivity.class);
		
		intent.putExtra("title", item.title);
		intent.putExtra("url_string", item.content_url);
		
		adapter.fragment.startActivity(intent);
		
	}
	
}
