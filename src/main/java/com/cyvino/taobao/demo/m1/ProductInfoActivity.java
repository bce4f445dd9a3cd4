/*
 * Shows one item's basic details and its images. onCreate reads the "num_iid" extra, wires the
 * buttons and the gallery, creates the handler and starts an ItemLoadThread behind the progress
 * dialog. bindItemTo then fills the text views, builds one indicator dot per image, passes the
 * image addresses to the gallery and starts a timed slideshow. The slideshow timer is stopped on
 * pause and destroy and started again on restart.
 */
package com.cyvino.taobao.demo.m1;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.api.domain.Item;

import java.util.Timer;

import unnamed.ItemHandler;
import unnamed.ShareProductClickListener;
import unnamed.GallerySelectedListener;
import unnamed.GalleryItemClickListener;
import unnamed.ButtonClickListener;
import unnamed.SlideshowTask;
import unnamed.ItemLoadThread;
import unnamed.ImageGalleryAdapter;

/**
 * this activity is for showing the basic item info and the item images
 */
public class ProductInfoActivity extends BaseActivity {
	/**
	 * Stays empty until an item with images is bound, and the gallery has no adapter before then.
	 */
	private String[] imageUrls = {};
	private Handler handler;
	private Gallery gallery;
	private long numIid;
	private String logTag = "ProductInfoActivity";
	private Item item;
	private Timer slideTimer;

	private ViewPager viewPager;

	/**
	 * currentIndex and imageCount are public, so any code holding the activity can read them.
	 * imageCount starts at 1 and becomes the number of images once an item with images is bound.
	 */
	public int currentIndex;
	public int imageCount = 1;

	private Button descriptionButton;
	private Button commentButton;
	private Button buttonC;
	private Button buyButton;

	private final int maxIndex = 999;

	/**
	 * The field is static, so every indicator dot in every instance shares this one params object.
	 */
	private static LinearLayout.LayoutParams galleryParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);

	/**
	 * One listener instance serves the description, comment and buy buttons.
	 */
	View.OnClickListener clickListener = new ButtonClickListener(this);

	private LinearLayout indicatorLayout;

	@Override
	public void refresh() {
		loadItem();

	}

	private void loadItem() {
		showProgress();
		loadThread = new ItemLoadThread(this);
		loadThread.start();
	}


	/**
	 * Resets every dot from id 0 to imageCount - 1 to the normal drawable, then marks the dot
	 * whose id is index as selected. For example, with 3 images and index 2, dots 0 and 1 end
	 * normal and dot 2 ends selected.
	 */
	private void updateIndicator(int index) {
		Drawable normal = getResources().getDrawable(R.drawable.page_normal);
		Drawable selected = getResources().getDrawable(R.drawable.page_selected);

		for(int i = 0; i < imageCount; i++) {
			ImageView imageView = (ImageView) indicatorLayout.findViewById(i);
			imageView.setImageDrawable(normal);
		}

		ImageView imageView = (ImageView) indicatorLayout.findViewById(index);
		imageView.setImageDrawable(selected);
	}


	/**
	 * Fills the text fields first, so they appear even for an item without images. In that case
	 * the method returns before it touches the indicator, the gallery or the slideshow.
	 */
	private void bindItem(Item item) {
		TextView titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(item.getTitle());

		TextView priceView = (TextView) findViewById(R.id.tv_price);
		priceView.setText(""+item.getPrice());

		TextView feeView  = (TextView) findViewById(R.id.tv_fee);
		// Builds one fixed-format label from the express and EMS fees.
		feeView.setText("快递"+item.getExpressFee()+"元，ems"+item.getEmsFee()+"元");

		TextView statusView  = (TextView) findViewById(R.id.tv_status);
		// stuffStatus, type and freightPayer are compared against "new", "fixed" and "seller", and
		// each comparison picks one of two fixed labels; any other value gets the second label.
		statusView.setText(item.getStuffStatus().equals("new")?"全新":"旧");

		TextView cityView  = (TextView) findViewById(R.id.tv_city);
		cityView.setText(item.getLocation().getCity());

		TextView typeView  = (TextView) findViewById(R.id.tv_type);
		typeView.setText(item.getType().equals("fixed")?"一口价":"拍卖");

		TextView freightView  = (TextView) findViewById(R.id.tv_freight);
		freightView.setText(item.getPostFee()+"元");

		TextView payView  = (TextView) findViewById(R.id.tv_pay);
		payView.setText(item.getFreightPayer().equals("seller")?"卖家":"买家");

		TextView salesView  = (TextView) findViewById(R.id.tv_sales);
		salesView.setText(""+item.getNum());

		if (item.getItemImgs() == null || item.getItemImgs().isEmpty()) {
			return;
		}
		// The array is sized to the image list and the old dots are removed, so binding another
		// item leaves no extra dots behind.
		imageUrls = new String[item.getItemImgs().size()];
		indicatorLayout.removeAllViews();
		for(int i = 0; i < item.getItemImgs().size(); i++){
			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(galleryParams);
			// The id equals the position, which is how updateIndicator finds dot i with
			// findViewById(i).
			imageView.setId(i);
			imageView.setImageDrawable(getResources().getDrawable(R.drawable.page_normal));
			indicatorLayout.addView(imageView,i);
			imageUrls[i] = item.getItemImgs().get(i).getUrl();
		}
		// imageCount has to be set before updateIndicator(0) below, because that loop walks the
		// dots by this count.
		imageCount = imageUrls.length;

		for (int i = 0;i < imageUrls.length;i++) {
			System.out.println(imageUrls[i]);
		}
		setupGallery(imageUrls);

		updateIndicator(0);

		// The slideshow starts only after the gallery and the indicator have been built.
		startSlideshow();
	}

	private void setupGallery(String[] imageUrls) {
		gallery.setAdapter(new ImageGalleryAdapter(context, gallery, imageUrls));
	}

	private void initViews() {

		viewPager = (ViewPager) findViewById(R.id.vp_gallery);

		gallery = (Gallery) findViewById(R.id.gl_images);

		indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);

		descriptionButton = (Button) findViewById(R.id.btn_a);

		commentButton = (Button) findViewById(R.id.lv_comment);

		buyButton = (Button) findViewById(R.id.btn_d);


		descriptionButton.setOnClickListener(clickListener);

		commentButton.setOnClickListener(clickListener);

		buyButton.setOnClickListener(clickListener);

		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("分享");
		rightButton.setOnClickListener(new ShareProductClickListener(this));

		gallery.setOnItemSelectedListener(new GallerySelectedListener(this));
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		super.setupLayout(savedInstanceState,R.layout.product_view);

		Intent intent = getIntent();
		numIid = (Long) intent.getSerializableExtra("num_iid");

		initViews();

		// The handler is created before loadItem starts the thread, so getHandler already returns
		// it once loading begins.
		handler = new ItemHandler(this);


		loadItem();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopSlideshow();
	}

	@Override
	protected void onPause() {
		// The timer is cancelled whenever the activity pauses; it starts again only through
		// onRestart, which runs when a stopped activity comes back.
		super.onPause();
		stopSlideshow();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		startSlideshow();
	}


	public static String getLogTag(ProductInfoActivity productInfoActivity) {
		return productInfoActivity.logTag;
	}


	public static Handler getHandler(ProductInfoActivity productInfoActivity) {
		return productInfoActivity.handler;
	}

	public static void updateIndicatorAt(ProductInfoActivity productInfoActivity, int position) {
		productInfoActivity.updateIndicator(position);
	}

	public static Gallery getGallery(ProductInfoActivity productInfoActivity) {
		return productInfoActivity.gallery;
	}

	public static void bindItemTo(ProductInfoActivity productInfoActivity, Item item) {
		productInfoActivity.bindItem(item);
	}

	public static Button getDescriptionButton(ProductInfoActivity productInfoActivity) {
		return productInfoActivity.descriptionButton;
	}

	public static Button getCommentButton(ProductInfoActivity productInfoActivity) {
		return productInfoActivity.commentButton;
	}

	public static Button getButtonC(ProductInfoActivity productInfoActivity) {
		return productInfoActivity.buttonC;
	}

	public static Button getBuyButton(ProductInfoActivity productInfoActivity) {
		return productInfoActivity.buyButton;
	}

	public static Item getItem(ProductInfoActivity productInfoActivity) {
		return productInfoActivity.item;
	}


	public static long getNumIid(ProductInfoActivity productInfoActivity) {
		return productInfoActivity.numIid;
	}

	public static Item setItem(ProductInfoActivity productInfoActivity, Item item) {
		productInfoActivity.item = item;
		return item;
	}

	private void startSlideshow() {
		// Cancels any earlier timer first so that at most one runs. The task first runs 5000 ms
		// after scheduling and then every 8000 ms.
		stopSlideshow();
		slideTimer = new Timer();
		slideTimer.schedule(new SlideshowTask(this), 5000, 8000);

	}

	private void stopSlideshow() {
		// cancel leaves the field pointing at the finished timer; startSlideshow replaces it with
		// a new one.
		if (slideTimer != null) {
			slideTimer.cancel();
		}

	}

}
