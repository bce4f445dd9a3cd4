/*
 * Checks the product screens against ServiceStub. This covers the item page's fields, gallery, dot
 * indicator and slideshow, the links to the description, comments, seller page and sharing, the
 * full-size image screen, description images, paged comments, and the error for an unknown item.
 * The info helper waits for either a loaded item or an alert, so tests of both outcomes can share
 * it.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.LevelListDrawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvino.taobao.demo.m1.share.WebViewActivity;
import com.cyvino.taobao.demo.m1.share.WeiboSplashActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SlideshowTask;

public class ProductTest extends AppTest {
	private static ProductInfoActivity info(long numIid) {
		ProductInfoActivity info = start(ProductInfoActivity.class, new Intent().putExtra("num_iid", numIid));
		waitFor(() -> ProductInfoActivity.getItem(info) != null || ShadowAlertDialog.getLatestAlertDialog() != null);
		return info;
	}

	private static String text(ProductInfoActivity info, int id) {
		return ((TextView) info.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the drawable resource id the dot was created from, which tells selected dots from
	 * normal ones.
	 */
	private static int dotOf(LinearLayout dots, int index) {
		return shadowOf(((ImageView) dots.getChildAt(index)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void productShowsTheItemAndOpensItsScreens() {
		ProductInfoActivity info = info(1001);
		assertEquals("碎花雪纺连衣裙", text(info, R.id.tv_title));
		assertEquals("快递10.00元，ems20.00元", text(info, R.id.tv_fee));
		assertEquals("全新杭州一口价8.00元卖家50", text(info, R.id.tv_status) + text(info, R.id.tv_city) + text(info, R.id.tv_type)
			+ text(info, R.id.tv_freight) + text(info, R.id.tv_pay) + text(info, R.id.tv_sales));
		Gallery gallery = info.findViewById(R.id.gl_images);
		LinearLayout dots = info.findViewById(R.id.ll_indicator);
		assertEquals(3, gallery.getAdapter().getCount());
		assertEquals(3, dots.getChildCount());
		// Runs one slideshow step directly instead of waiting for its timer. It must move
		// currentIndex to 1 and hand the selected dot over from 0 to 1.
		new SlideshowTask(info).run();
		waitFor(() -> info.currentIndex == 1);
		assertEquals(R.drawable.page_selected, dotOf(dots, 1));
		assertEquals(R.drawable.page_normal, dotOf(dots, 0));
		click(info.findViewById(R.id.btn_a));
		assertTrue(shadowOf(info).getNextStartedActivity().getStringExtra("productdetail").startsWith("<p>碎花"));
		click(info.findViewById(R.id.lv_comment));
		assertEquals(1001L, shadowOf(info).getNextStartedActivity().getSerializableExtra("num_iid"));
		click(info.findViewById(R.id.btn_d));
		assertEquals("http://service.example/item/1001.html", shadowOf(info).getNextStartedActivity().getStringExtra("webviewurl"));
	}

	/**
	 * Counts live threads with the default java.util.Timer thread name, "Timer-" followed by a
	 * number.
	 */
	private static long timers() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
	}

	@Test
	public void refreshKeepsOneSlideshow() {
		ProductInfoActivity info = info(1001);
		long timers = timers();
		// Clearing the item first lets the wait below see when the refreshed load finishes.
		ProductInfoActivity.setItem(info, null);
		info.refresh();
		waitFor(() -> ProductInfoActivity.getItem(info) != null);
		// The Timer thread count must fall back to at most its earlier value, so a refresh may not
		// leave a second slideshow running.
		waitFor(() -> timers() <= timers);
	}

	@Test
	public void productWithoutImagesShowsNone() throws Exception {
		// The product at index 1, later loaded as 1002, first loses its itemImgs key and then gets
		// an empty array. The missing case and the empty case must both give no dots.
		service.data.getJSONArray("products").getJSONObject(1).remove("itemImgs");
		assertEquals(0, ((LinearLayout) start(ProductInfoDetailImgActivity.class, new Intent().putExtra("productinfoimgs",
			ProductInfoActivity.getItem(info(1002)))).findViewById(R.id.ll_indicator)).getChildCount());
		service.data.getJSONArray("products").getJSONObject(1).put("itemImgs", new JSONArray());
		ProductInfoActivity info = info(1002);
		assertEquals("修身针织连衣裙", text(info, R.id.tv_title));
		assertEquals(0, ((LinearLayout) info.findViewById(R.id.ll_indicator)).getChildCount());
	}

	@Test
	public void descriptionImagesLoad() {
		ProductDetailActivity detail = start(ProductDetailActivity.class,
			new Intent().putExtra("productdetail", "<p>描述</p><img src=\"http://service.example/img/d1001.jpg\">"));
		Spanned text = (Spanned) ((TextView) detail.findViewById(R.id.tv_detail)).getText();
		// The description's img tag becomes an ImageSpan holding a LevelListDrawable. It must have
		// non-empty bounds before the image arrives, and keep them once its level turns to 1.
		LevelListDrawable image = (LevelListDrawable) text.getSpans(0, text.length(), ImageSpan.class)[0].getDrawable();
		assertFalse(image.getBounds().isEmpty());
		waitFor(() -> image.getLevel() == 1);
		assertFalse(image.getBounds().isEmpty());
	}

	@Test
	public void commentsListAndTheFooterAppends() throws Exception {
		// With twenty extra comments for 1001, the list holds 21 entries. Clicking the view at
		// position 20, the footer, must bring it to 24.
		for (int i = 0; i < 20; i++) {
			service.data.getJSONArray("comments").put(new JSONObject("{numIid:1001,nick:n,role:buyer,content:好,created:'2026-11-09 10:00:00'}"));
		}
		ProductCommentActivity comments = start(ProductCommentActivity.class, new Intent().putExtra("num_iid", 1001L));
		ListView list = list(comments, R.id.lv_comment, 21);
		// A row's name line shows the role as 买家 or 卖家, then the nick, then the created time in
		// parentheses.
		assertTrue(text(list, 0, R.id.tv_commentName).matches("(买家|卖家):\\S+\\(2026-11-0\\d 10:00:00\\)"));
		click(list.getAdapter().getView(20, null, list));
		list(comments, R.id.lv_comment, 24);
	}

	@Test
	public void noCommentsTellsThereAreNone() {
		start(ProductCommentActivity.class, new Intent().putExtra("num_iid", 1002L));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void imagesScreenShowsAllImagesAndGoesBack() {
		ProductInfoActivity info = info(1001);
		Gallery gallery = info.findViewById(R.id.gl_images);
		gallery.performItemClick(null, 0, 0);
		ProductInfoDetailImgActivity images = opened(info, ProductInfoDetailImgActivity.class);
		assertEquals(3, ((Gallery) images.findViewById(R.id.gl_detail_images)).getAdapter().getCount());
		assertEquals(3, ((LinearLayout) images.findViewById(R.id.ll_indicator)).getChildCount());
		click(images.findViewById(R.id.tv_navigator_back));
		assertTrue(images.isFinishing());
	}

	@Test
	public void shareOpensTheWeiboPageWithTheText() {
		ProductInfoActivity info = info(1002);
		// rightButton opens WeiboSplashActivity with the title between # marks in its content.
		// That screen in turn opens WebViewActivity on the Weibo share URL, and the page progress
		// is shown in the title.
		click(info.rightButton);
		WeiboSplashActivity splash = opened(info, WeiboSplashActivity.class);
		assertTrue(splash.getIntent().getStringExtra("content").contains("#修身针织连衣裙#"));
		WebViewActivity share = opened(splash, WebViewActivity.class);
		WebView page = (WebView) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://service.weibo.com/share/share.php?title=%E6%88%91"));
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
		assertEquals("请等待，微博分享加载中...40%", share.getTitle());
	}

	@Test
	public void unknownItemShowsTheNetworkError() {
		// ServiceStub answers an unknown numIid with an empty JSON object, which the app must
		// report with the network error dialog.
		info(9999);
		assertEquals("网络连接失败，请检查网络", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
