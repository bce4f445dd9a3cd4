/*
 * Lists the comments for one item, whose numeric id arrives as the "num_iid" intent extra. A
 * footer view under the list has its own click listener. onCreate builds the handler and the
 * views, shows the progress dialog and calls refresh, which starts a new CommentLoadThread. The
 * paging state, the comment list and its adapter sit in private fields reached through static
 * accessors, so anything holding the activity can move the page and call refresh for the next
 * load.
 */
package com.cyvino.taobao.demo.m1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProductCommentHandler;
import unnamed.CommentFooterClickListener;
import unnamed.CommentLoadThread;
import unnamed.ProductCommentAdapter;

public class ProductCommentActivity extends BaseActivity {
	private String logTag = "ProductCommentActivity";
	private List comments = new ArrayList();
	private Long itemNumId;
	private Handler handler;
	private ProductCommentAdapter commentAdapter;
	private ListView commentList;
	private View footerView;

	/**
	 * Comments are paged 20 at a time starting from page 1; incrementPage and decrementPage change
	 * the page by one and return the new value, e.g. 1 becomes 2.
	 */
	private long pageSize = 20;
	private long page = 1;


	@Override
	public void refresh() {
		// refresh does not show the progress dialog itself; onCreate calls showProgress just
		// before calling it.
		loadThread = new CommentLoadThread(this);
		loadThread.start();
	}

	private void initViews() {
		commentList =(ListView) findViewById(R.id.lv_comment);
		footerView = LayoutInflater.from(context).inflate(R.layout.listview_footer, null);
		commentList.addFooterView(footerView);

		footerView.setOnClickListener(new CommentFooterClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		super.setupLayout(savedInstanceState, R.layout.comment);

		Intent intent = getIntent();

		// The extra is cast to Long, so itemNumId is null when the intent does not carry it.
		itemNumId = (Long) intent.getSerializableExtra("num_iid");

		// The handler is created before refresh starts the thread, so getHandler already returns
		// it when loading begins.
		handler = new ProductCommentHandler(this);

		initViews();

		showProgress();

		refresh();

	}

	public static long decrementPage(ProductCommentActivity productCommentActivity) {
		return productCommentActivity.page -= 1;
	}

	public static ProductCommentAdapter setCommentAdapter(ProductCommentActivity productCommentActivity, ProductCommentAdapter productCommentAdapter) {
		productCommentActivity.commentAdapter = productCommentAdapter;
		return productCommentAdapter;
	}

	public static List setComments(ProductCommentActivity productCommentActivity, List comments) {
		productCommentActivity.comments = comments;
		return comments;
	}

	public static ProductCommentAdapter getCommentAdapter(ProductCommentActivity productCommentActivity) {
		return productCommentActivity.commentAdapter;
	}

	public static ListView getCommentList(ProductCommentActivity productCommentActivity) {
		return productCommentActivity.commentList;

	}

	public static List getComments(ProductCommentActivity productCommentActivity) {
		return productCommentActivity.comments;
	}

	public static long incrementPage(ProductCommentActivity productCommentActivity) {
		return productCommentActivity.page +=1;

	}

	public static Long getItemNumId(ProductCommentActivity productCommentActivity) {
		return productCommentActivity.itemNumId;
	}

	public static long getPage(ProductCommentActivity productCommentActivity) {
		return productCommentActivity.page;
	}

	public static long getPageSize(ProductCommentActivity productCommentActivity) {
		return productCommentActivity.pageSize;
	}

	public static String getLogTag(ProductCommentActivity productCommentActivity) {
		return productCommentActivity.logTag;
	}

	public static Handler getHandler(ProductCommentActivity productCommentActivity) {
		return productCommentActivity.handler;
	}

	/**
	 * Empties the current list in place instead of replacing it, then notifies the adapter only if
	 * one has been set. Before the first adapter is assigned, only the list is cleared.
	 */
	public static void clearComments(ProductCommentActivity productCommentActivity) {
		productCommentActivity.comments.clear();
		if (productCommentActivity.commentAdapter != null) {
			productCommentActivity.commentAdapter.notifyDataSetChanged();
		}
	}

}
